/*
 * Drives an Android form that adds or updates a driver record, a yayunyuan record, or a driver who
 * also holds the yayunyuan role, across the three business types "化工", "化肥" and "气体". init reads
 * the intent extras, builds the photo grid and the visible sections, starts OCR and the
 * bank-choice subscription, and in update mode asks the presenter for the stored record. The
 * answer arrives in setInfo or getYaYunYuanDetailSuccess, which refill the form and rebuild the
 * grid. A photo tap opens a chooser that starts the camera or gallery with a request code;
 * onActivityResult runs OCR to prefill fields and uploads the image, and setUploadSuccess stores
 * the returned URL in the grid row and in picHashMap, which changeShenFenPic, toJudgeItemDelClick
 * and toCheckSubmit all read. Submitting runs toCheckSubmit, which stops at the first failed check
 * with a toast, and then toSubmitDriver, which builds postParams and picks a presenter call from
 * the role and operate type.
 */
package com.jy.logistics.activity.info_for_driver

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jy.logistics.R
import com.jy.logistics.activity.ChooseBankSecondActivity
import com.jy.logistics.adapter.ModifyDriverGridAdapter
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.AreaCodeBean
import com.jy.logistics.bean.ChooseBankBean
import com.jy.logistics.bean.DriverInfoBean
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.SupercargoPostBean
import com.jy.logistics.bean.YaYunYuanDetailModel
import com.jy.logistics.bean.a_enum.SiJiLeiXingEnum
import com.jy.logistics.contract.ModifyDriverActivityContract
import com.jy.logistics.msg.RefreshDriverInfo
import com.jy.logistics.presenter.ModifyDriverActivityPresenter
import com.jy.logistics.util.BdOcrUtil
import com.jy.logistics.util.ImageUtils
import com.jy.logistics.util.MyTimeUtil
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.util.PickerViewUtil
import com.jy.logistics.util.image.FilePath
import com.jy.logistics.util.myutil.MyDebounceUtils
import com.jy.logistics.util.myutil.MyLoadingUtils
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PhotoChooseWithLookDialog
import com.jy.logistics.widget.dialog.SafeExamDialog
import com.jy.logistics.widget.dialog.SafeExamDialogOnClickButton
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxRegTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool
import java.io.File
import java.text.SimpleDateFormat

/**
 *@Description: 修改司机信息为司机
 *
 * Edit screen for a driver or escort record. It fills the form from the server detail, picks
 * photos and dates, and locks fields once the record has passed review.
 */
class ModifyDriverActivity : BaseMvpActivity<ModifyDriverActivityPresenter>(),
    ModifyDriverActivityContract.View, View.OnClickListener {
    /**
     * Built in initOcr with a callback that splits each result on "*" and writes the pieces into
     * form fields by position. onActivityResult calls its recognizers after a capture or pick.
     * Because the property is lateinit, initOcr has to run before any photo result is handled;
     * init does this before the user can tap a grid row.
     */
    private lateinit var ocr: BdOcrUtil

    /**
     * Role taken from the "role" extra. The code branches on "siji", "chengyunshang" and
     * "yayunyuan" to choose the checkbox defaults, the first grid titles, which examine code
     * controls photo deletion, which detail request getDetail sends and which presenter call
     * submits. Any other value matches none of these branches, so the form keeps the layout
     * defaults and submit calls no presenter method.
     */
    private var getRole: String = ""
    /**
     * Business type shown in tv_siji_shenfen and compared with the literals "化工", "化肥" and "气体"
     * throughout. It starts from the intent, is replaced from the capacity code when a detail
     * arrives, and changes when the user picks from the "选择身份" list. Nearly every grid,
     * visibility, validation and submit branch keys on this text, so a value outside the three
     * literals falls through most of them.
     */
    private var getSelectedShenFen: String = ""
    /**
     * Compared only with "add" and "update". "update" makes getDetail load the record, makes
     * changeShenFenPic set canDel on each grid row from the examine codes, and makes
     * toSubmitDriver add id, lastModifyTime and supercargoCode before it calls a modify method.
     */
    private var getOperateType: String = ""
    /**
     * Record ids used only by getDetail. getDriverId goes with the siji and chengyunshang roles,
     * and getYaYunYuanId goes with the yayunyuan role.
     */
    private var getDriverId: String = ""
    private var getYaYunYuanId: String = ""
    /**
     * Page title read from the "title" extra and handed back unchanged by getTitleStr.
     */
    private var getTitle: String = ""

    /**
     * Mirrors cb_siji. It is set by initView from the role, by the checkbox listener, and by
     * getYaYunYuanDetailSuccess. Together with isYaYunYuanChecked it picks one of three
     * combinations (siji only, yayunyuan only, both), which decide the grid titles, the visible
     * sections, the request codes a grid tap uses and the validation branch toCheckSubmit runs.
     */
    private var isSiJiChecked: Boolean = false

    /**
     * Mirrors cb_yayunyuan. It is set by initView, by its listener, by setInfo from isSupercargo
     * and by getYaYunYuanDetailSuccess. toSubmitDriver sends it as isSupercargo. With both flags
     * false, the "化工" and "气体" grid and section code matches no branch and keeps its previous
     * state.
     */
    private var isYaYunYuanChecked: Boolean = false


    /**
     * Rows of the photo grid, one per itemGridTitle entry and in the same order, so a position has
     * meaning only through the current title list. initView fills the list once. changeShenFenPic
     * clears it and rebuilds it with paths from picHashMap, and updateGrid and toJudgeItemDelClick
     * edit single rows in place without changing the count.
     */
    private var gridList: MutableList<ModifyDriverGridBean> = mutableListOf()
    /**
     * Adapter over gridList, created in initView. Because it is lateinit, initView must run before
     * changeShenFenPic, updateGrid or any notify call; init guarantees this order before getDetail
     * can trigger a rebuild.
     */
    private lateinit var mGridAdapter: ModifyDriverGridAdapter
    /**
     * Titles of the grid rows in display order. This default five-entry list survives only when
     * getSelectedShenFen matches no branch in initView, and changeShenFenPic replaces it on every
     * layout change. The position of each title is the index that toJudgeItemClick,
     * toJudgeItemDelClick and setUploadSuccess hard-code, so the title lists and those indexes
     * have to change together.
     */
    private var itemGridTitle = arrayOf(
        "身份证人像面",
        "身份证国徽面",
        "驾驶证正面",
        "司机银行卡正面",
        "从业资格证"
    )

    /**
     * Local path of the last image. openCapture sets it to the file the camera writes into, and
     * processPhotoChooserResult sets it to the path resolved from the gallery Uri.
     * onActivityResult passes it to both OCR and upload, so a second capture started before the
     * first result is handled overwrites it.
     */
    private var imagePaths = ""


    //拍照
    private var cameraUri: Uri? = null

    /**
     * Photo URL or server path per document. Every write uses a CAMERA_RESULT_CODE_* constant as
     * the key, including gallery results, because setUploadSuccess passes the camera code to
     * updateGrid. The map is filled from the detail callbacks and uploads, and a delete sets the
     * entry to an empty string. changeShenFenPic matches entries to rows by title, and
     * toCheckSubmit copies all seven into postParams.
     */
    private val picHashMap = HashMap<Int, String>()

    /**
     * Camera request codes. openCapture passes one to startActivityForResult, onActivityResult
     * matches it, and the same value is the picHashMap key for that document. Each value must
     * differ from every other camera and gallery code, because onActivityResult and
     * setUploadSuccess route results only by equality with these constants.
     */
    private val CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG = 111
    private val CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI = 121
    private val CAMERA_RESULT_CODE_JIASHIZHENG = 131

    /**
     * Camera code for the "司机银行卡正面" row, which only the "化肥" grid contains. onActivityResult runs
     * ocr.getBankCardInfo for it, and setUploadSuccess always places the result at grid index 3.
     */
    private val CAMERA_RESULT_CODE_YINHANGKA = 141

    //从业资格证
    private val CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG = 151
    /**
     * Camera code for the "危驶证" row, which appears only in the "化工" grids with the siji box
     * ticked. onActivityResult runs ocr.getWeiShiZheng for it, and setUploadSuccess places the
     * result at index 3.
     */
    private val CAMERA_RESULT_CODE_WEI_SHI_ZHENG = 161

    /**
     * Camera code for the "押运员证" row. setUploadSuccess puts its URL at index 2 when only the
     * yayunyuan box is ticked and at index 4 when both boxes are. It stores nothing for other
     * combinations or for "化肥".
     */
    private val CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG = 171

    //相册
    private val PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_RENXIANG = 112
    /**
     * Gallery request codes. openPick passes them and onActivityResult matches them. They are
     * never picHashMap keys: setUploadSuccess accepts either code of a pair and always stores
     * under the camera twin, so a document has one entry whichever source it came from.
     */
    private val PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_GUOHUI = 122
    private val PHOTO_CHOOSER_RESULT_CODE_JIASHIZHENG = 132

    private val PHOTO_CHOOSER_RESULT_CODE_YINHANGKA = 142

    //从业资格证
    private val PHOTO_CHOOSER_RESULT_CODE_CONGYE_ZIGE_ZHENG = 152
    private val PHOTO_CHOOSER_RESULT_CODE_WEI_SHI_ZHENG = 162
    private val PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG = 172

    /**
     * Options for the "选择身份" picker when the siji box is ticked or neither box is. The chosen
     * string becomes getSelectedShenFen verbatim, so each entry must equal one of the literals the
     * branches compare against.
     */
    private var shenFenArray = arrayOf("化工", "化肥", "气体")
    /**
     * Options offered instead when only the yayunyuan box is ticked. "化肥" is left out, matching
     * getYaYunYuanDetailSuccess, which maps only capacity 1 and 3.
     */
    private var yaYunYuanShenFenArray = arrayOf("化工", "气体")
    /**
     * Options for tv_leixing. changeLeiXingList switches on these exact strings, toCheckSubmit
     * compares tv_leixing with "自有" and "外部", and toSubmitDriver converts the shown text to
     * driverType through SiJiLeiXingEnum.getTypeFromName.
     */
    private var leiXingArray = arrayOf("自有", "外部", "自提")
    /**
     * Options for tv_xingbie. Both submit shapes send 1 for "男" and 2 for any other text, and the
     * detail callbacks show "男" only for the value 1.
     */
    private var xingBieArray = arrayOf("男", "女")
    /**
     * Shared by every yes/no picker. Other code compares the shown text with "是" or "否" literally,
     * both in the picker callback and in the validity checks of toCheckSubmit, so these entries
     * and those comparisons have to stay identical.
     */
    private var yesOrNoArray = arrayOf("是", "否")
    /**
     * Choices for tv_jiashizheng_leixing. The chosen text is submitted unchanged as licenseType,
     * and OCR type 3 can also write free text into the same field.
     */
    private var jiaShiZhengLeiXingArray = arrayOf(
        "A1", "A2", "A3", "B1", "B2", "C1", "C2", "C3", "C4", "D", "E", "F", "M", "N", "P"
    )

    /**
     * Request body built in two passes: toCheckSubmit first writes the seven photo keys, and
     * toSubmitDriver then adds the form fields. The map is a field and nothing here clears it, so
     * keys put by an earlier submit attempt, such as the update id or fields from the other body
     * shape, remain in it on a later attempt.
     */
    private val postParams = HashMap<String, Any>()
    /**
     * Values copied from the loaded detail and sent back on an update. postSupercargoCode is set
     * only by getYaYunYuanDetailSuccess, so an update loaded through setInfo sends it as the empty
     * default.
     */
    private var postId = ""
    private var postLastModifyTime = ""
    private var postSupercargoCode = ""

    /**
     * Loading indicator. toSubmitDriver shows it just before the presenter call, and
     * setSubmitSuccess or setSubmitFailed dismisses it.
     */
    private var myLoadingUtils = MyLoadingUtils()

    /**
     * Bank key sent as "bank". It is set from the detail's bank field and replaced when a
     * ChooseBankBean.ListBean arrives on RxBus, together with the shown bank name. OCR type 10
     * changes only the shown name and leaves this id as it was.
     */
    private var bankId = ""

    /**
     * Region options from setAreaCode, appended on every call and never cleared. showOptionsSelect
     * lists them, and toSubmitDriver recovers a regionCode by matching the shown name. The list
     * stays empty until the presenter answers the request made at the start of init.
     */
    private var areaData: MutableList<OptionsBaseBean> = mutableListOf()

    /**
     * Examine codes read from the loaded record. They stay -1 when there is no detail (add mode)
     * or, for the yayunyuan code, when the driver record has no supercargo entity. A value of 2
     * disables the matching inputs in setInfo and getYaYunYuanDetailSuccess and, in update mode,
     * sets canDel to false on rebuilt grid rows.
     */
    private var siJiExamineCode = -1
    private var yaYunYuanExamineCode = -1

    /**
     * Supplies the presenter to BaseMvpActivity. init dereferences mPresenter with !!, so this has
     * to return an instance.
     */
    override fun initPresenter(): ModifyDriverActivityPresenter? {
        return ModifyDriverActivityPresenter()
    }

    override fun getTitleStr(): String {
        return getTitle
    }

    /**
     * Order matters here. initGetPageParams must come before initView, because the role, type and
     * operate type shape the checkboxes, grid and sections. initView creates mGridAdapter, which
     * later rebuilds use. initOcr creates the OCR helper used by onActivityResult. getDetail runs
     * last, so its callbacks find the views and adapter ready.
     */
    override fun init(savedInstanceState: Bundle?) {
        mPresenter!!.getAreaCode()

        initGetPageParams()
        initView()
        initViewClick()
        initOcr()
        initRxBus()
        getDetail()
    }

    /**
     * Reads six string extras. Each one goes through toString() on a nullable String, so an absent
     * extra is stored as the text "null" rather than as null. That text then matches none of the
     * role, type or operate-type literals.
     */
    private fun initGetPageParams() {
        getRole = (intent.getStringExtra("role") as String?).toString()
        getSelectedShenFen = (intent.getStringExtra("selectedShenFen") as String?).toString()
        getOperateType = (intent.getStringExtra("operateType") as String?).toString()
        getDriverId = (intent.getStringExtra("driverId") as String?).toString()
        getYaYunYuanId = (intent.getStringExtra("yaYunYuanId") as String?).toString()
        getTitle = (intent.getStringExtra("title") as String?).toString()


    }

    /**
     * Builds the first screen from the intent values alone: phone prefill, checkbox state, the
     * first grid, then section visibility through changeShenFenList(true). In update mode the
     * detail callbacks later call changeShenFen, which rebuilds the grid and sections from the
     * loaded record.
     */
    private fun initView() {
        findViewById<TextView>(R.id.tv_siji_shenfen).text = getSelectedShenFen

        // For the siji and yayunyuan roles the phone is taken from the stored "phone" preference
        // and the field is disabled. setInfo and getYaYunYuanDetailSuccess later overwrite the
        // text with the record's mobile or phone, and the field stays disabled.
        if (getRole == "siji" || getRole == "yayunyuan") {
            //司机登录
            //手机号
            findViewById<EditText>(R.id.et_shoujihao).setText(RxSPTool.getString(this, "phone"))
            findViewById<EditText>(R.id.et_shoujihao).isEnabled = false

        }

        // Sets the box state per role before the change listeners below are attached, so these
        // isChecked assignments do not call changeShenFen. For siji and chengyunshang the siji box
        // is ticked and locked, and the yayunyuan box stays free. Any other role leaves both flags
        // false and the boxes at their layout defaults.
        when (getRole) {
            "siji", "chengyunshang" -> {
                //司机
                findViewById<CheckBox>(R.id.cb_siji).isChecked = true
                findViewById<CheckBox>(R.id.cb_yayunyuan).isChecked = false
                isSiJiChecked = true
                isYaYunYuanChecked = false

                findViewById<CheckBox>(R.id.cb_siji).isEnabled = false
                findViewById<CheckBox>(R.id.cb_yayunyuan).isEnabled = true
            }

            "yayunyuan" -> {
                //押运员
                findViewById<CheckBox>(R.id.cb_siji).isChecked = false
                findViewById<CheckBox>(R.id.cb_yayunyuan).isChecked = true
                isSiJiChecked = false
                isYaYunYuanChecked = true

                // For the yayunyuan role the siji box is locked in "add" mode and free in "update"
                // mode. In update mode, ticking it makes toSubmitDriver build the driver-shaped
                // body and call mPresenter.submit instead of updateYaYunYuan.
                findViewById<CheckBox>(R.id.cb_siji).isEnabled = getOperateType != "add"
                findViewById<CheckBox>(R.id.cb_yayunyuan).isEnabled = false
            }
        }


        // Every toggle stores the new state and calls changeShenFen, which rebuilds the grid from
        // picHashMap and re-applies section visibility. setInfo also sets cb_yayunyuan.isChecked,
        // which fires the listener below when the state changes. That produces an intermediate
        // rebuild before the examine codes are read; the changeShenFen call at the end of setInfo
        // then replaces it.
        findViewById<CheckBox>(R.id.cb_siji).setOnCheckedChangeListener { buttonView, isChecked ->
            isSiJiChecked = isChecked
            changeShenFen()
        }

        findViewById<CheckBox>(R.id.cb_yayunyuan).setOnCheckedChangeListener { buttonView, isChecked ->
            isYaYunYuanChecked = isChecked
            changeShenFen()
        }


        // Picks the first grid titles from the intent's type and the role. "化肥" gets five rows
        // regardless of role. "化工" and "气体" get four rows for siji and chengyunshang and three for
        // yayunyuan, and the fourth row differs: "危驶证" for "化工", "从业资格证" for "气体". Any other type
        // keeps the default list.
        when (getSelectedShenFen) {
            "化工" -> {
                when (getRole) {
                    "siji", "chengyunshang" -> {
                        itemGridTitle = arrayOf(
                            "身份证人像面",
                            "身份证国徽面",
                            "驾驶证正面",
                            "危驶证"
                        )
                    }

                    "yayunyuan" -> {
                        itemGridTitle = arrayOf(
                            "身份证人像面",
                            "身份证国徽面",
                            "押运员证"
                        )
                    }
                }

            }

            "化肥" -> {
                itemGridTitle = arrayOf(
                    "身份证人像面",
                    "身份证国徽面",
                    "驾驶证正面",
                    "司机银行卡正面",
                    "从业资格证"
                )
            }

            "气体" -> {
                when (getRole) {
                    "siji", "chengyunshang" -> {
                        itemGridTitle = arrayOf(
                            "身份证人像面",
                            "身份证国徽面",
                            "驾驶证正面",
                            "从业资格证"
                        )
                    }

                    "yayunyuan" -> {
                        itemGridTitle = arrayOf(
                            "身份证人像面",
                            "身份证国徽面",
                            "押运员证"
                        )
                    }
                }
            }
        }


        // Each title becomes a row with only its type set. Pictures are added later by
        // setUploadSuccess or, when a detail arrives, by changeShenFenPic reading picHashMap.
        for (title in itemGridTitle) {
            val modifyBean = ModifyDriverGridBean()
            modifyBean.type = title
            gridList.add(modifyBean)
        }
        // The row layout item_photo_grid is shown in a two-column grid, so rows 0 and 1 share the
        // first line and row 4, when present, sits alone on the third.
        mGridAdapter =
            ModifyDriverGridAdapter(R.layout.item_photo_grid, gridList)
        val layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rv_driver_modify_grid).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_driver_modify_grid).adapter = mGridAdapter

        findViewById<RecyclerView>(R.id.rv_driver_modify_grid).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_driver_modify_grid).isNestedScrollingEnabled = false

        // A tap on a row passes only its position. toJudgeItemClick derives the request codes from
        // that position plus the type and boxes, not from the row's title.
        mGridAdapter.setOnItemClickListener { _, _, position ->
            toJudgeItemClick(position)
        }

        // Only the close icon deletes a picture. Its id comes from com.jy.hypt.R rather than the
        // app's own R, the same class showLookDialog uses for its close icon.
        mGridAdapter.setOnItemChildClickListener { adapter, view, position ->

            if (view.id == com.jy.hypt.R.id.iv_close) {
                // The delete clears one row and its picHashMap entry. It does not check canDel;
                // whether the close icon is offered for rows with canDel false is left to
                // ModifyDriverGridAdapter.
                toJudgeItemDelClick(position)
            }
        }


        // true lets changeShenFenList write the default tv_leixing text and, for "气体", set the
        // first visibility of the employee-code and own/external rows. Later calls pass false and
        // keep what the user or the detail set.
        changeShenFenList(true)
    }

    /**
     * 点击事件
     */
    private fun initViewClick() {
        // Every picker row and the submit text share this activity's onClick, which dispatches on
        // view id. Rows disabled by the examine-code locks keep their listener, but a disabled
        // view does not perform clicks, so their pickers stay closed.
        findViewById<LinearLayout>(R.id.ll_select_siji_shenfen).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_leixing).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_is_getihu_siji).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_xingbie).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_kaishi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_youxiao).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_weishizheng_kaishi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_weishizheng_jieshu).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_shouci_jiazhao_qianfa_riqi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_leixing).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youxiao_kaishi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_kaihuhang_mingcheng).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_sheng_xingzheng_quhua).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_congyezheng_youxiaoqi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youxiao).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_yayunyuan_zhengjian_daoqi_riqi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_shifou_chezhang).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_ruzhi_shijian).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_zhuanzheng_shijian).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_driver_submit).setOnClickListener(this)
    }



    /**
     * The callback receives a type number and a "*"-joined string and writes the pieces into
     * fields by index. Types 1, 2 and 3 are the values onActivityResult passes to getIdCardInfo,
     * getIdCardInfoFix and getDriveCardInfo. The other recognizers are called without a type
     * argument. OCR only fills fields; the user can still edit them, and toCheckSubmit validates
     * whatever text ends up in them.
     */
    private fun initOcr() {
        ocr = BdOcrUtil { type, json ->
            // OCR result fields are joined with "*"
            val infoList = json.split("*")
            when (type) {
                1 -> {
                    // Type 1 order: pieces 0 to 3 go to et_xingming, et_shenfenzhenghao,
                    // tv_xingbie and et_jiating_zhuzhi. tv_xingbie receives the recognized text as
                    // is, and toSubmitDriver sends 1 only if that text is exactly "男".
                    findViewById<EditText>(R.id.et_xingming).setText(infoList[0])
                    findViewById<EditText>(R.id.et_shenfenzhenghao).setText(infoList[1])
                    findViewById<TextView>(R.id.tv_xingbie).setText(infoList[2])
                    findViewById<EditText>(R.id.et_jiating_zhuzhi).setText(infoList[3])
                }
                2 -> {
                    findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).setText(infoList[0])
                    // A "长期" end value sets tv_shenfenzheng_youxiao to "是", clears the end date
                    // and disables its picker, the same state the "身份证是否永久有效" picker produces by
                    // hand. Any other value is written as the end date and the picker is enabled
                    // again.
                    if ("长期" == infoList[1]) {
                        findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).setText("是")
                        findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).setText("")
                        findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).isEnabled = false
                    } else {
                        findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).setText(infoList[1])
                        findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).isEnabled = true
                    }
                }
                3 -> {
                    // Type 3 fills the licence block. Pieces 0 to 3 are the licence number, first
                    // issue date, licence type and validity start; 4, 5 and 6 are handled below.
                    findViewById<EditText>(R.id.et_jiashizheng_hao).setText(infoList[0])
                    findViewById<TextView>(R.id.tv_shouci_jiazhao_qianfa_riqi).setText(infoList[1])
                    findViewById<TextView>(R.id.tv_jiashizheng_leixing).setText(infoList[2])
                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).setText(infoList[3])
                    // Index 6 is tested for "长期". Index 4 supplies the end date only when index 6
                    // is something else, and index 5 fills et_jiashizheng_fazheng_jiguan in both
                    // cases. A "长期" match clears the end date and disables its picker, as for the
                    // identity dates.
                    if ("长期" == infoList[6]) {
                        findViewById<TextView>(R.id.tv_jiashizheng_youxiao).setText("是")
                        findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).setText("")
                        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).isEnabled = false
                    } else {
                        findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).setText(infoList[4])
                        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).isEnabled = true
                    }
                    findViewById<EditText>(R.id.et_jiashizheng_fazheng_jiguan).setText(infoList[5])
                }
                7 -> {
                    // Spaces inside the recognized account number are removed before it is shown,
                    // so the value later sent as bankAccount has no spaces.
                    findViewById<EditText>(R.id.et_yinhangka_zhanghao).setText(infoList[0].replace(" ", ""))
                }
                10 -> {
                    // Type 10 sets only the shown bank name. bankId keeps its earlier value, so
                    // the submitted "bank" key is still the one from the detail or the last RxBus
                    // pick.
                    findViewById<TextView>(R.id.tv_kaihuhang_mingcheng).setText(infoList[0])
                }
                20 -> {
                    // Type 20 fills the shared certificate block. Those fields carry different
                    // labels per type and are submitted as dangerDriverPermit* for "化工" and
                    // qualificationCertificate* for "气体", so the same recognized values go out
                    // under whichever keys the current type uses.
                    findViewById<EditText>(R.id.et_congye_zige_leibie).setText(infoList[0])
                    findViewById<EditText>(R.id.et_weishizheng_hao).setText(infoList[1])
                    findViewById<EditText>(R.id.et_zhunjia_chexing).setText(infoList[2])
                    // These two dates are converted with MyTimeUtil.getYMDFromY年M月D日 before
                    // display, whereas the identity and licence dates above are shown exactly as
                    // recognized.
                    findViewById<TextView>(R.id.tv_weishizheng_kaishi).setText(MyTimeUtil.getYMDFromY年M月D日(infoList[3]))
                    findViewById<TextView>(R.id.tv_weishizheng_jieshu).setText(MyTimeUtil.getYMDFromY年M月D日(infoList[4]))
                }

                23 -> {
                    // Type 23 fills the three yayunyuan inputs that toCheckSubmit requires for any
                    // combination with the yayunyuan box ticked. Its date piece is converted the
                    // same way as type 20's.
                    findViewById<EditText>(R.id.et_yayunyuan_zhenghao).setText(infoList[0])
                    findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).setText(infoList[1])
                    findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).setText(MyTimeUtil.getYMDFromY年M月D日(infoList[2]))
                }
            }
        }
        // The token request starts as soon as the helper exists, ahead of any recognizer call from
        // onActivityResult.
        ocr?.getAccessToken()
    }

    /**
     * Subscribes with this activity as the tag to ChooseBankBean.ListBean events on the default
     * bus. The bank row in onClick opens ChooseBankSecondActivity without reading an activity
     * result, so this subscription is the only path through which a picked bank reaches the form.
     */
    private fun initRxBus() {
        RxBus.getDefault().subscribe(
                this,
                object : RxBus.Callback<ChooseBankBean.ListBean>() {
                    override fun onEvent(listBean: ChooseBankBean.ListBean?) {
                        findViewById<TextView>(R.id.tv_kaihuhang_mingcheng).text = listBean!!.banName
                        // The name and the key are written together, so the shown bank and the
                        // submitted bank stay paired.
                        bankId = listBean.banPk
                    }
                }
        )
    }

    /**
     * Only "update" loads a record. siji and chengyunshang request a driver by getDriverId, and
     * yayunyuan requests getYaYunYuanDetail by getYaYunYuanId; the answers come back in setInfo or
     * getYaYunYuanDetailSuccess. In "add" mode the form keeps the defaults from initView.
     */
    private fun getDetail() {
        if (getOperateType == "update") {
            when (getRole) {
                "siji", "chengyunshang" -> mPresenter.getInfo(getDriverId)
                "yayunyuan" -> mPresenter.getYaYunYuanDetail(getYaYunYuanId)
            }
        }
    }

    /**
     * Maps a grid position to a camera and gallery code pair using the position,
     * getSelectedShenFen and the boxes. These must agree with the titles changeShenFenPic put at
     * that position. Example: "化工" with both boxes builds "身份证人像面", "身份证国徽面", "驾驶证正面", "危驶证",
     * "押运员证". Position 2 then opens the 驾驶证 codes because isSiJiChecked is true, and position 4
     * opens the 押运员证 codes.
     */
    private fun toJudgeItemClick(position: Int) {
        when (position) {
            0 -> {
                showChooseDialog(
                    CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG,
                    PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_RENXIANG,
                    position
                )
            }
            1 -> {
                showChooseDialog(
                    CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI,
                    PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_GUOHUI,
                    position
                )
            }
            2 -> {
                when (getSelectedShenFen) {
                    "化工" -> {
                        // Position 2 is "驾驶证正面" when the siji box is ticked or neither box is. It
                        // is "押运员证" only in the three-row grid for yayunyuan alone, which is the
                        // else case.
                        if (isSiJiChecked || !isYaYunYuanChecked) {
                            showChooseDialog(
                                CAMERA_RESULT_CODE_JIASHIZHENG,
                                PHOTO_CHOOSER_RESULT_CODE_JIASHIZHENG,
                                position
                            )
                        } else {
                            showChooseDialog(
                                CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG,
                                PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG,
                                position
                            )
                        }
                    }
                    "化肥" -> {
                        showChooseDialog(
                            CAMERA_RESULT_CODE_JIASHIZHENG,
                            PHOTO_CHOOSER_RESULT_CODE_JIASHIZHENG,
                            position
                        )
                    }
                    "气体" -> {
                        if (isSiJiChecked || !isYaYunYuanChecked) {
                            showChooseDialog(
                                CAMERA_RESULT_CODE_JIASHIZHENG,
                                PHOTO_CHOOSER_RESULT_CODE_JIASHIZHENG,
                                position
                            )
                        } else {
                            showChooseDialog(
                                CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG,
                                PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG,
                                position
                            )
                        }
                    }
                }
            }
            // Position 3 holds "危驶证" for "化工", "司机银行卡正面" for "化肥" and "从业资格证" for "气体", in every
            // grid long enough to have a fourth row.
            3 -> {
                when (getSelectedShenFen) {
                    "化工" -> {
                        showChooseDialog(
                            CAMERA_RESULT_CODE_WEI_SHI_ZHENG,
                            PHOTO_CHOOSER_RESULT_CODE_WEI_SHI_ZHENG,
                            position
                        )
                    }
                    "化肥" -> {
                        showChooseDialog(
                            CAMERA_RESULT_CODE_YINHANGKA,
                            PHOTO_CHOOSER_RESULT_CODE_YINHANGKA,
                            position
                        )
                    }
                    "气体" -> {
                        showChooseDialog(
                            CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG,
                            PHOTO_CHOOSER_RESULT_CODE_CONGYE_ZIGE_ZHENG,
                            position
                        )
                    }
                }
            }
            // Position 4 exists only in five-row grids: "化肥", where it is "从业资格证", or "化工" and
            // "气体" with both boxes ticked, where it is "押运员证".
            4 -> {
                when (getSelectedShenFen) {
                    "化工" -> {
                        showChooseDialog(
                            CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG,
                            PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG,
                            position
                        )
                    }
                    "气体" -> {
                        showChooseDialog(
                            CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG,
                            PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG,
                            position
                        )
                    }
                    "化肥" -> {
                        showChooseDialog(
                            CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG,
                            PHOTO_CHOOSER_RESULT_CODE_CONGYE_ZIGE_ZHENG,
                            position
                        )
                    }
                }
            }
        }
    }

    /**
     * Clears the row's picture and the matching picHashMap entry, picking the key with the same
     * position rules as toJudgeItemClick. The entry is set to an empty string rather than removed,
     * so toCheckSubmit copies an empty value into postParams, and any required-photo check for
     * that document stops the submit until a new upload arrives.
     */
    private fun toJudgeItemDelClick(position: Int) {
        gridList[position].picPath = ""
        mGridAdapter.notifyItemChanged(position)
        // The else branches under positions 2 to 4 cover "气体" and any type other than the two
        // named literals.
        when (position) {
            0 -> {
                picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG] = ""
            }
            1 -> {
                picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI] = ""
            }
            2 -> {
                when (getSelectedShenFen) {
                    "化肥" -> {
                        picHashMap[CAMERA_RESULT_CODE_JIASHIZHENG] = ""
                    }
                    "化工" -> {
                        if (isSiJiChecked || !isYaYunYuanChecked) {
                            picHashMap[CAMERA_RESULT_CODE_JIASHIZHENG] = ""
                        } else {
                            picHashMap[CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG] = ""
                        }
                    }
                    else -> {
                        if (isSiJiChecked || !isYaYunYuanChecked) {
                            picHashMap[CAMERA_RESULT_CODE_JIASHIZHENG] = ""
                        } else {
                            picHashMap[CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG] = ""
                        }
                    }
                }
            }
            3 -> {
                when (getSelectedShenFen) {
                    "化工" -> {
                        picHashMap[CAMERA_RESULT_CODE_WEI_SHI_ZHENG] = ""
                    }
                    "化肥" -> {
                        picHashMap[CAMERA_RESULT_CODE_YINHANGKA] = ""
                    }
                    else -> {
                        picHashMap[CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG] = ""
                    }
                }

            }
            4 -> {
                when (getSelectedShenFen) {
                    "化肥" ->
                        picHashMap[CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG] = ""
                    "化工" ->
                        picHashMap[CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG] = ""
                    else ->
                        picHashMap[CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG] = ""
                }

            }
        }
    }

    /**
     * Runs after any change of type or boxes. The grid is rebuilt first, then section visibility
     * is re-applied with isFirstInit false, so tv_leixing keeps its current text.
     */
    private fun changeShenFen() {
        changeShenFenPic()
        changeShenFenList(false)
    }

	/**
	 * 切换身份证类型的item，对应显示图片页面
	 */
	private fun changeShenFenPic() {
		// Chooses titles per type and box combination. "化肥" always gets five rows. "化工" and "气体"
		// get three rows for yayunyuan only, four for siji only and five for both, with "危驶证"
		// versus "从业资格证" as the difference. With neither box ticked, no inner branch matches and
		// itemGridTitle keeps its previous list.
		when(getSelectedShenFen){
			"化肥"->{// 化肥不区分司机和押运员
				itemGridTitle = arrayOf(
					"身份证人像面",
					"身份证国徽面",
					"驾驶证正面",
					"司机银行卡正面",// 需要上传银行卡
					"从业资格证"
				)
			}
			"化工"->{
				when {
					!isSiJiChecked && isYaYunYuanChecked -> {
						itemGridTitle = arrayOf(
							"身份证人像面",
							"身份证国徽面",
							"押运员证"
						)
					}
					isSiJiChecked && !isYaYunYuanChecked -> {
						itemGridTitle = arrayOf(
							"身份证人像面",
							"身份证国徽面",
							"驾驶证正面",
							"危驶证"
						)
					}

					isSiJiChecked && isYaYunYuanChecked -> {
						itemGridTitle = arrayOf(
							"身份证人像面",
							"身份证国徽面",
							"驾驶证正面",
							"危驶证",
							"押运员证"
						)
					}
				}
			}
			"气体"->{
				when{
					!isSiJiChecked && isYaYunYuanChecked -> {
						itemGridTitle = arrayOf(
							"身份证人像面",
							"身份证国徽面",
							"押运员证"
						)
					}
					isSiJiChecked && !isYaYunYuanChecked -> {
						itemGridTitle = arrayOf(
							"身份证人像面",
							"身份证国徽面",
							"驾驶证正面",
							"从业资格证"
						)
					}

					isSiJiChecked && isYaYunYuanChecked -> {
						itemGridTitle = arrayOf(
							"身份证人像面",
							"身份证国徽面",
							"驾驶证正面",
							"从业资格证",
							"押运员证"
						)
					}
				}
			}
		}

		// The grid is rebuilt from scratch, so pictures survive only through picHashMap. A photo
		// whose row disappears, for example "押运员证" after the yayunyuan box is unticked, stays in
		// the map, comes back if the row returns, and is still copied into postParams by
		// toCheckSubmit.
		gridList.clear()
		for (i in itemGridTitle.indices) {
			val modifyDriverGridBean = ModifyDriverGridBean()
			modifyDriverGridBean.type = itemGridTitle[i]
			// Pictures are matched by title rather than position, so a document keeps its picture
			// when it moves, for example "从业资格证" moving from index 4 under "化肥" to index 3 under
			// "气体".
			when (modifyDriverGridBean.type) {
				"身份证人像面" -> {
					modifyDriverGridBean.picPath =
						picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG]
				}
				"身份证国徽面" -> {
					modifyDriverGridBean.picPath =
						picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI]
				}
				"驾驶证正面" -> {
					modifyDriverGridBean.picPath = picHashMap[CAMERA_RESULT_CODE_JIASHIZHENG]
				}
				"危驶证" -> {
					modifyDriverGridBean.picPath = picHashMap[CAMERA_RESULT_CODE_WEI_SHI_ZHENG]
				}
				"押运员证" -> {
					modifyDriverGridBean.picPath =
						picHashMap[CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG]
				}
				"从业资格证" -> {
					modifyDriverGridBean.picPath =
						picHashMap[CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG]
				}
				"司机银行卡正面" -> {
					modifyDriverGridBean.picPath = picHashMap[CAMERA_RESULT_CODE_YINHANGKA]
				}
			}
			// canDel is set only in update mode; in add mode each row keeps the bean's default.
			// chengyunshang follows the siji code. Example: after setInfo with examineCode 2,
			// every rebuilt row gets canDel false, whichever document it shows.
			if (getOperateType == "update") {// 修改时根据角色的审核状态判断图片是否可以删除
				when (getRole) {
					"siji" -> {
						modifyDriverGridBean.canDel = siJiExamineCode != 2
					}
					"yayunyuan" -> {
						modifyDriverGridBean.canDel = yaYunYuanExamineCode != 2
					}
					"chengyunshang" -> {// 承运商按司机的审核状态判断
						modifyDriverGridBean.canDel = siJiExamineCode != 2
					}
				}
			}
			gridList.add(modifyDriverGridBean)
		}
		// A full refresh is used because both the row count and any row's content may have
		// changed.
		mGridAdapter.notifyDataSetChanged()
	}

	/**
	 * 切换身份类型，驾驶证号，驾驶证开始日期，驾驶证结束日期等等信息的显示
	 */
	private fun changeShenFenList(isFirstInit: Boolean) {
		// Sets section visibility, the labels of the shared certificate block and the default type
		// text. The same inputs (et_weishizheng_hao, tv_weishizheng_kaishi, tv_weishizheng_jieshu)
		// hold "资格证" data for "气体" and "危驶证" data for the other types, so only their labels change
		// here; toSubmitDriver sends them under different keys per type.
		when(getSelectedShenFen){
			"气体"->{
				// On the first call for "气体", tv_leixing defaults to "自有", and the own/external
				// row is hidden when only the yayunyuan box is ticked. changeLeiXingList then runs
				// on every call and re-applies the employee-code and own/external rows from the
				// current type text.
				if (isFirstInit) {
					findViewById<TextView>(R.id.tv_leixing).text = "自有"
					findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility = View.VISIBLE// 员工编码

					if (!isSiJiChecked && isYaYunYuanChecked) {// 只选择了押运员则隐藏自有或外部
						findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility = View.GONE
					} else {
						findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility = View.VISIBLE
					}
				}
				// This call is the only place where a later "气体" layout change shows the
				// employee-code rows again, because those rows are set here only when isFirstInit
				// is true.
				changeLeiXingList(findViewById<TextView>(R.id.tv_leixing).text.toString().trim())

				// These four labels are restored to the "危驶证" wording by the "化工" and "化肥"
				// branches, so switching type back and forth keeps them consistent.
				findViewById<TextView>(R.id.tv_title_weishizheng_or_congye_zige).text = "资格证信息"
				findViewById<TextView>(R.id.tv_desc_weishizheng_hao_or_zigezheng_hao).text = "资格证号"
				findViewById<TextView>(R.id.tv_desc_weishizheng_kaishi_or_zigezheng_kaishi).text = "资格证有效期开始日期"
				findViewById<TextView>(R.id.tv_desc_weishizheng_jieshu_or_xingshizheng_jieshu).text = "资格证有效期结束日期"

				findViewById<LinearLayout>(R.id.ll_input_jiashizheng_fazheng_jiguan).visibility = View.GONE// 驾驶证的发证机关
				findViewById<LinearLayout>(R.id.ll_huagong_select_siji_and_yayunyuan).visibility = View.VISIBLE// 选择司机和押运员

				findViewById<LinearLayout>(R.id.ll_root_jiben_xinxi).visibility = View.VISIBLE// 基本信息显示
				findViewById<LinearLayout>(R.id.ll_is_geti).visibility = View.GONE// 是否是个体隐藏
				when {
					!isSiJiChecked && isYaYunYuanChecked -> {// 只选择了押运员则只显示基本信息和押运员证信息
						findViewById<LinearLayout>(R.id.ll_shenfenzheng_jiatingzhuzhi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_weishizheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_jiashizheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_yayunyuan).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yinhangka_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_zigezheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_youshi_quyu).visibility = View.GONE
					}
					isSiJiChecked && !isYaYunYuanChecked -> {// 只选择了司机则显示司机相关信息
						findViewById<LinearLayout>(R.id.ll_shenfenzheng_jiatingzhuzhi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_weishizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_jiashizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yayunyuan).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_yinhangka_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_zigezheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_youshi_quyu).visibility = View.GONE
					}
					isSiJiChecked && isYaYunYuanChecked -> {// 选择了司机和押运员则显示两者的信息
						findViewById<LinearLayout>(R.id.ll_shenfenzheng_jiatingzhuzhi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_weishizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_jiashizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yayunyuan).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yinhangka_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_zigezheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_youshi_quyu).visibility = View.GONE
					}
				}
			}
			"化工"->{
				// For "化工" the default type is "外部". Both the employee-code row and the
				// own/external row are hidden on every call, and changeLeiXingList acts only for
				// "气体", so nothing shows them again under this type.
				if (isFirstInit) {
					findViewById<TextView>(R.id.tv_leixing).text = "外部"
				}
				// Hiding these rows also removes the inputs that the "化工" validation never checks
				// for employment data.
				findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility = View.GONE// 员工编码
				findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility = View.GONE// 自有或外部

				findViewById<TextView>(R.id.tv_title_weishizheng_or_congye_zige).text = "危驶证信息"
				findViewById<TextView>(R.id.tv_desc_weishizheng_hao_or_zigezheng_hao).text = "危驶证号"
				findViewById<TextView>(R.id.tv_desc_weishizheng_kaishi_or_zigezheng_kaishi).text = "危驶证有效期开始日期"
				findViewById<TextView>(R.id.tv_desc_weishizheng_jieshu_or_xingshizheng_jieshu).text = "危驶证有效期结束日期"

				findViewById<LinearLayout>(R.id.ll_input_jiashizheng_fazheng_jiguan).visibility = View.VISIBLE// 驾驶证的发证机关
				findViewById<LinearLayout>(R.id.ll_huagong_select_siji_and_yayunyuan).visibility = View.VISIBLE// 选择司机和押运员

				findViewById<LinearLayout>(R.id.ll_root_jiben_xinxi).visibility = View.VISIBLE// 基本信息显示
				findViewById<LinearLayout>(R.id.ll_is_geti).visibility = View.GONE// 是否是个体隐藏
				when {
					!isSiJiChecked && isYaYunYuanChecked -> {// 只选择了押运员则只显示基本信息和押运员证信息
						findViewById<LinearLayout>(R.id.ll_shenfenzheng_jiatingzhuzhi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_weishizheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_jiashizheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_yayunyuan).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yinhangka_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_zigezheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_youshi_quyu).visibility = View.GONE
					}
					isSiJiChecked && !isYaYunYuanChecked -> {// 只选择了司机则显示司机相关信息
						findViewById<LinearLayout>(R.id.ll_shenfenzheng_jiatingzhuzhi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_weishizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_jiashizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yayunyuan).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_yinhangka_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_zigezheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_youshi_quyu).visibility = View.GONE
					}
					isSiJiChecked && isYaYunYuanChecked -> {// 选择了司机和押运员则显示两者的信息
						findViewById<LinearLayout>(R.id.ll_shenfenzheng_jiatingzhuzhi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_weishizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_jiashizheng_xinxi).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yayunyuan).visibility = View.VISIBLE
						findViewById<LinearLayout>(R.id.ll_root_yinhangka_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_zigezheng_xinxi).visibility = View.GONE
						findViewById<LinearLayout>(R.id.ll_root_youshi_quyu).visibility = View.GONE
					}
				}
			}
			"化肥"->{
				if (isFirstInit) {
					findViewById<TextView>(R.id.tv_leixing).text = "外部"
				}
				findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility = View.GONE// 员工编码
				findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility = View.GONE// 自有或外部

				findViewById<TextView>(R.id.tv_title_weishizheng_or_congye_zige).text = "危驶证信息"
				findViewById<TextView>(R.id.tv_desc_weishizheng_hao_or_zigezheng_hao).text = "危驶证号"
				findViewById<TextView>(R.id.tv_desc_weishizheng_kaishi_or_zigezheng_kaishi).text = "危驶证有效期开始日期"
				findViewById<TextView>(R.id.tv_desc_weishizheng_jieshu_or_xingshizheng_jieshu).text = "危驶证有效期结束日期"

				findViewById<LinearLayout>(R.id.ll_input_jiashizheng_fazheng_jiguan).visibility = View.VISIBLE// 驾驶证的发证机关
				// The box selector is hidden for "化肥", so the boxes keep whatever state they had.
				// The "化肥" checks in toCheckSubmit do not read them, but toSubmitDriver still
				// sends isSupercargo from isYaYunYuanChecked.
				findViewById<LinearLayout>(R.id.ll_huagong_select_siji_and_yayunyuan).visibility = View.GONE// 选择司机和押运员

				findViewById<LinearLayout>(R.id.ll_root_jiben_xinxi).visibility = View.VISIBLE// 基本信息显示
				// ll_shenfen_leixing is made visible only in this branch and is never hidden by
				// this method, so it stays visible after switching from "化肥" to another type.
				findViewById<LinearLayout>(R.id.ll_shenfen_leixing).visibility = View.VISIBLE// 身份证信息-身份类型显示
				findViewById<LinearLayout>(R.id.ll_shenfenzheng_jiatingzhuzhi).visibility = View.VISIBLE
				findViewById<LinearLayout>(R.id.ll_root_jiashizheng_xinxi).visibility = View.VISIBLE// 驾驶证信息显示
				findViewById<LinearLayout>(R.id.ll_is_geti).visibility = View.VISIBLE// 是否是个体显示
				findViewById<LinearLayout>(R.id.ll_root_weishizheng_xinxi).visibility = View.GONE
				findViewById<LinearLayout>(R.id.ll_root_yinhangka_xinxi).visibility = View.VISIBLE
				findViewById<LinearLayout>(R.id.ll_root_zigezheng_xinxi).visibility = View.VISIBLE
				findViewById<LinearLayout>(R.id.ll_root_youshi_quyu).visibility = View.VISIBLE
				findViewById<LinearLayout>(R.id.ll_root_yayunyuan).visibility = View.GONE
			}
		}
	}

    /**
     * Acts only for "气体". When the siji box is ticked or neither box is, "外部" and "自有" show the
     * employee-code row with its red marker plus the own/external row, and "自提" hides both. Any
     * type text other than these three leaves the rows unchanged.
     */
    private fun changeLeiXingList(leiXing: String) { // 类型选择后页面改变
        if (getSelectedShenFen == "气体") {
            if (isSiJiChecked || !isYaYunYuanChecked) { // 是司机或者不是押运员
                when (leiXing) {
                    "外部" -> { // 外部
                        findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tv_red_point_yuangong_bianma).visibility =
                            View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility =
                            View.VISIBLE
                    }
                    "自提" -> { // 自提
                        findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility =
                            View.GONE
                    }
                    "自有" -> { // 自有
                        findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tv_red_point_yuangong_bianma).visibility =
                            View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility =
                            View.VISIBLE
                    }
                }
            } else { // 不是司机且是押运员
                // With only the yayunyuan box ticked, the own/external row stays hidden. "外部"
                // shows the employee code without the red marker, while "自有" shows it with the
                // marker. This matches toCheckSubmit, which for this combination requires the
                // employee code only when the type reads "自有".
                when (leiXing) {
                    "外部" -> { // 外部
                        findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tv_red_point_yuangong_bianma).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility =
                            View.GONE
                    }
                    "自提" -> { // 自提
                        findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility =
                            View.GONE
                    }
                    "自有" -> { // 自有
                        findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tv_red_point_yuangong_bianma).visibility =
                            View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility =
                            View.GONE
                    }
                }
            }
        }
    }

    /**
     * Posts RefreshDriverInfo on the default RxBus, then chooses between SafeExamDialog and
     * closing the screen from the opreateType string the presenter passes back. "司机提交" shows the
     * dialog for "气体" and "化工" and finishes for "化肥". "押运员提交" always shows the dialog, and any
     * other string finishes at once.
     */
    override fun setSubmitSuccess(opreateType: String) {
        myLoadingUtils.dismiss()
        EToastUtils.show("提交成功，等待审核")
        RxBus.getDefault().post(RefreshDriverInfo()) // 通知刷新司机信息
        // With "司机提交" and a type other than the three literals, neither the dialog nor finish
        // runs, and the screen stays open with the loading view already dismissed.
        if (opreateType == "司机提交") { // 司机提交
            when (getSelectedShenFen) {
                "气体", "化工" -> {
                    showSafeExamDialog()
                }
                "化肥" -> {
                    finish()
                }
            }
        } else {
            if (opreateType.equals("押运员提交")) {
                showSafeExamDialog()
            } else {
                finish()
            }
        }
    }

    /**
     * Only hides the loading view. The form fields and postParams keep their values, so the next
     * submit revalidates and sends the same map again.
     */
    override fun setSubmitFailed() {
        myLoadingUtils.dismiss()

    }

    /**
     * Only toSure is overridden, and it closes this screen, so after a successful submit that
     * shows the dialog the screen closes only from that button.
     */
    private fun showSafeExamDialog() {
        // 友情提示 我们要进行安全考试
        SafeExamDialog(this, object : SafeExamDialogOnClickButton {
            override fun toSure(dialog: SafeExamDialog) { // 确定
                finish()
            }

        }).show()
    }

    /**
     * Appends one option per region, with regionName as the shown item and regionCode as the id.
     * toSubmitDriver reverses this by name. Because nothing clears areaData, a second call would
     * append the regions again.
     */
    override fun setAreaCode(value: AreaCodeBean?) {
        for (bean in value!!.list){
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = bean.regionName
            optionsBaseBean.id = bean.regionCode
            areaData.add(optionsBaseBean)
        }
    }

    /**
     * Fills the form from a driver record in a fixed order: update ids, type from capacity (1
     * "化工", 2 "化肥", 3 "气体"), six photos, the yayunyuan sub-record when isSupercargo is 1, every
     * text field, the examine-code locks, and finally changeShenFen and changeLeiXingList. A
     * capacity outside 1 to 3 leaves the intent's type.
     */
    override fun setInfo(driverInfoBean: DriverInfoBean?){
        postId = driverInfoBean!!.id
        postLastModifyTime = driverInfoBean.lastModifyTime

        // Set ShenFen
        when(driverInfoBean.capacity){
            1 -> getSelectedShenFen = "化工"
            2 -> getSelectedShenFen = "化肥"
            3 -> getSelectedShenFen = "气体"
        }
        // Only the label is updated here. The grid and sections follow the new type through
        // changeShenFen at the end of this method.
        findViewById<TextView>(R.id.tv_siji_shenfen).text = getSelectedShenFen

        // Set LeiXing
        val leiXing = SiJiLeiXingEnum.getNameFromType(driverInfoBean.driverType)
        findViewById<TextView>(R.id.tv_leixing).text = leiXing

        // Set Pics
        picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG] = driverInfoBean.identityFront
        picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI] = driverInfoBean.identityBack
        picHashMap[CAMERA_RESULT_CODE_JIASHIZHENG] = driverInfoBean.licensePhoto
        picHashMap[CAMERA_RESULT_CODE_YINHANGKA] = driverInfoBean.bankPhoto
        picHashMap[CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG] = driverInfoBean.qualificationCertificate
        picHashMap[CAMERA_RESULT_CODE_WEI_SHI_ZHENG] = driverInfoBean.dangerDriverPermitPic

        // isSupercargo 1 ticks and locks the yayunyuan box, and only the first supercargoEntities
        // entry is read. isSiJiChecked is not touched, so it keeps the value initView gave from
        // the role.
        if(1 == driverInfoBean.isSupercargo){
            isYaYunYuanChecked = true
            findViewById<CheckBox>(R.id.cb_yayunyuan).isChecked = isYaYunYuanChecked
            findViewById<CheckBox>(R.id.cb_yayunyuan).isEnabled = false

            val supercargoEntities = driverInfoBean.supercargoEntities
            if(!supercargoEntities.isNullOrEmpty()) {
                val supercargoEntitie = supercargoEntities[0]

                // This is the only place the yayunyuan code is set for a driver record. With an
                // empty entity list it stays -1, and no yayunyuan lock applies.
                yaYunYuanExamineCode = supercargoEntitie.examineCode

                picHashMap[CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG] = supercargoEntitie.supercargoCard
                findViewById<EditText>(R.id.et_yayunyuan_zhenghao).setText(supercargoEntitie.supercargoNumber)
                findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).setText(supercargoEntitie.requirements)
                findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text = supercargoEntitie.supercargoValidity
            }
        } else {
            // Any other isSupercargo value unticks the box and leaves it editable, so the user can
            // tick it and submit the combined driver and yayunyuan body.
            isYaYunYuanChecked = false
            findViewById<CheckBox>(R.id.cb_yayunyuan).isChecked = isYaYunYuanChecked
            findViewById<CheckBox>(R.id.cb_yayunyuan).isEnabled = true
        }

        // Integer flags become "是"/"否" text here, and toSubmitDriver turns them back into 1 or 0
        // by comparing with "是". Gender is the exception: the submit sends 1 for "男" and 2
        // otherwise.
        findViewById<TextView>(R.id.tv_is_getihu_siji).text = if (1 == driverInfoBean.taxRegistrationNeed) "是" else "否"
        findViewById<EditText>(R.id.et_xingming).setText(driverInfoBean.driverName)
        findViewById<TextView>(R.id.tv_xingbie).text = if (1 == driverInfoBean.gender) "男" else "女"
        findViewById<EditText>(R.id.et_shenfenzhenghao).setText(driverInfoBean.identityNo)
        // The record's mobile replaces the preference value initView wrote. For the siji role the
        // field was disabled there and stays disabled.
        findViewById<EditText>(R.id.et_shoujihao).setText(driverInfoBean.mobile)
        findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).text = if (1 == driverInfoBean.endless) "是" else "否"
        // identityNoValidity is stored as "start,end", the same form toSubmitDriver builds. The
        // start is always taken, and the end only when endless is not 1, in which case the end
        // picker is enabled. Example: "S,E" with endless 0 shows S and E; with endless 1 only S is
        // shown and the end row is disabled.
        findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text = if ("" == driverInfoBean.identityNoValidity) "" else driverInfoBean.identityNoValidity.split(",")[0]
        if (1 != driverInfoBean.endless) {
            findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text = if ("" == driverInfoBean.identityNoValidity) "" else driverInfoBean.identityNoValidity.split(",")[1]
            findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).isEnabled = true
        } else {
            findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).isEnabled = false
        }
        findViewById<EditText>(R.id.et_jiating_zhuzhi).setText(driverInfoBean.address)
        findViewById<EditText>(R.id.et_yuangong_bianma).setText(driverInfoBean.employeeCode)
        findViewById<TextView>(R.id.tv_shifou_chezhang).text = if (driverInfoBean.isCarManager != null && 1 == driverInfoBean.isCarManager) "是" else "否"
        findViewById<EditText>(R.id.et_cankahao).setText(driverInfoBean.mealCardNumber)
        findViewById<TextView>(R.id.tv_ruzhi_shijian).text = driverInfoBean.employDate
        findViewById<TextView>(R.id.tv_zhuanzheng_shijian).text = driverInfoBean.confirmDate
        findViewById<EditText>(R.id.et_congye_zige_leibie).setText(driverInfoBean.qualificationCategory)
        // "气体" reads the certificate number and dates from the qualificationCertificate* fields.
        // Other types read dangerDriverPermitNo and the dangerDriverPermitValiditys list. These
        // are the same keys toSubmitDriver writes for each type.
        if (getSelectedShenFen == "气体") {
            findViewById<EditText>(R.id.et_weishizheng_hao).setText(driverInfoBean.qualificationCertificateNo)
            findViewById<TextView>(R.id.tv_weishizheng_kaishi).text = driverInfoBean.qualificationCertificateStartDate
            findViewById<TextView>(R.id.tv_weishizheng_jieshu).text = driverInfoBean.qualificationCertificateEndDate
        } else {
            findViewById<EditText>(R.id.et_weishizheng_hao).setText(driverInfoBean.dangerDriverPermitNo)

            // The validity list is applied only when it holds exactly two entries. Otherwise the
            // start and end fields keep whatever text they already had.
            if (driverInfoBean.dangerDriverPermitValiditys != null && driverInfoBean.dangerDriverPermitValiditys.size == 2) {
                findViewById<TextView>(R.id.tv_weishizheng_kaishi).text = driverInfoBean.dangerDriverPermitValiditys[0]
                findViewById<TextView>(R.id.tv_weishizheng_jieshu).text = driverInfoBean.dangerDriverPermitValiditys[1]
            }
        }
        findViewById<EditText>(R.id.et_zhunjia_chexing).setText(driverInfoBean.approveDriverModel)
        findViewById<EditText>(R.id.et_jiashizheng_hao).setText(driverInfoBean.licenseNo)
        findViewById<TextView>(R.id.tv_shouci_jiazhao_qianfa_riqi).text = driverInfoBean.licenseNoDate
        findViewById<TextView>(R.id.tv_jiashizheng_leixing).text = driverInfoBean.licenseType
        findViewById<TextView>(R.id.tv_jiashizheng_youxiao).text = if (1 == driverInfoBean.licenseNoEndless) "是" else "否"
        // effectiveDate uses the same "start,end" form as identityNoValidity, and licenseNoEndless
        // decides whether the end date is shown and its picker enabled.
        findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).text = if ("" == driverInfoBean.effectiveDate) "" else driverInfoBean.effectiveDate.split(",")[0]
        if (1 != driverInfoBean.licenseNoEndless) {
            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).text = if ("" == driverInfoBean.effectiveDate) "" else driverInfoBean.effectiveDate.split(",")[1]
            findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).isEnabled = true
        } else {
            findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).isEnabled = false
        }
        findViewById<EditText>(R.id.et_jiashizheng_fazheng_jiguan).setText(driverInfoBean.approveOrganization)
        findViewById<EditText>(R.id.et_yinhangka_zhanghao).setText(driverInfoBean.bankAccount)
        findViewById<TextView>(R.id.tv_kaihuhang_mingcheng).text = driverInfoBean.bankName
        // The stored key is kept together with the shown bank name, so an unchanged bank is sent
        // back as it came.
        bankId = driverInfoBean.bank
        // Only the region name is shown. toSubmitDriver looks up the code in areaData by this
        // name, so it resolves only if setAreaCode has delivered a matching name by the time of
        // submit.
        findViewById<TextView>(R.id.tv_sheng_xingzheng_quhua).text = driverInfoBean.regionName
        // tv_congyezheng_youxiaoqi shows qualificationCertificateEndDate for every type, but
        // toSubmitDriver sends that field back under this key only for "化肥". For "气体" the key is
        // filled from tv_weishizheng_jieshu instead.
        findViewById<TextView>(R.id.tv_congyezheng_youxiaoqi).text = driverInfoBean.qualificationCertificateEndDate
        findViewById<EditText>(R.id.et_youshi_quyu).setText(driverInfoBean.advantageArea)

        // An examine code of 2 disables the driver inputs listed below. Pickers are LinearLayout
        // rows whose disabled state blocks their clicks, and edits are EditText fields. The
        // identity and licence end rows enabled just above are disabled again here.
        siJiExamineCode = driverInfoBean.examineCode
        if (2 == siJiExamineCode) {
            findViewById<LinearLayout>(R.id.ll_select_siji_shenfen).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_leixing).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_is_getihu_siji).isEnabled = false
            findViewById<EditText>(R.id.et_xingming).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_xingbie).isEnabled = false
            findViewById<EditText>(R.id.et_shenfenzhenghao).isEnabled = false
            findViewById<EditText>(R.id.et_shoujihao).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_kaishi).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_youxiao).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).isEnabled = false
            findViewById<EditText>(R.id.et_yuangong_bianma).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_shifou_chezhang).isEnabled = false
            findViewById<EditText>(R.id.et_cankahao).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_ruzhi_shijian).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_zhuanzheng_shijian).isEnabled = false
            findViewById<EditText>(R.id.et_jiating_zhuzhi).isEnabled = false
            findViewById<EditText>(R.id.et_congye_zige_leibie).isEnabled = false
            findViewById<EditText>(R.id.et_weishizheng_hao).isEnabled = false
            findViewById<EditText>(R.id.et_zhunjia_chexing).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_weishizheng_kaishi).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_weishizheng_jieshu).isEnabled = false
            findViewById<EditText>(R.id.et_jiashizheng_hao).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_shouci_jiazhao_qianfa_riqi).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_jiashizheng_leixing).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youxiao).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youxiao_kaishi).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).isEnabled = false
            findViewById<EditText>(R.id.et_jiashizheng_fazheng_jiguan).isEnabled = false
            findViewById<EditText>(R.id.et_yinhangka_zhanghao).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_kaihuhang_mingcheng).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_sheng_xingzheng_quhua).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_congyezheng_youxiaoqi).isEnabled = false
            findViewById<EditText>(R.id.et_youshi_quyu).isEnabled = false
        }

        // A yayunyuan code of 2 locks the shared identity inputs plus the three yayunyuan fields.
        // The code comes from the first supercargoEntities entry, so it can lock a combined record
        // even when the driver code does not.
        if(2 == yaYunYuanExamineCode){
            findViewById<LinearLayout>(R.id.ll_select_siji_shenfen).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_leixing).isEnabled = false
            findViewById<EditText>(R.id.et_xingming).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_xingbie).isEnabled = false
            findViewById<EditText>(R.id.et_shenfenzhenghao).isEnabled = false
            findViewById<EditText>(R.id.et_shoujihao).isEnabled = false
            findViewById<EditText>(R.id.et_yuangong_bianma).isEnabled = false
            findViewById<EditText>(R.id.et_yayunyuan_zhenghao).isEnabled = false
            findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_yayunyuan_zhengjian_daoqi_riqi).isEnabled = false
        }

        // changeShenFen rebuilds the grid, now with the loaded photos and with canDel from the
        // examine codes, and the sections for the loaded type. changeLeiXingList then applies the
        // "气体" rows for the loaded type text.
        changeShenFen()
        changeLeiXingList(leiXing)
    }

    /**
     * Fills the form from a YaYunYuanDetailModel. It forces the yayunyuan-only flags without
     * touching the checkboxes, which initView already set for this role. It keeps id,
     * lastModifyTime and supercargoCode for the update, loads three photos and the shared fields,
     * locks inputs when the code is 2, and rebuilds through changeShenFen and changeLeiXingList.
     */
    override fun getYaYunYuanDetailSuccess(detailBean: YaYunYuanDetailModel?) {
        isYaYunYuanChecked = true
        isSiJiChecked = false
        postId = detailBean!!.id
        postLastModifyTime = detailBean.lastModifyTime
        postSupercargoCode = detailBean.supercargoCode
        picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG] = detailBean.identityFront
        picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI] = detailBean.identityBack
        picHashMap[CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG] = detailBean.supercargoCard
        // Only capacity 1 and 3 are mapped. Any other value leaves the type from the intent.
        when(detailBean.capacity) {
            1 -> getSelectedShenFen = "化工"
            3 -> getSelectedShenFen = "气体"
        }
        findViewById<TextView>(R.id.tv_siji_shenfen).text = getSelectedShenFen
        val name = SiJiLeiXingEnum.getNameFromType(detailBean.driverType)
        findViewById<TextView>(R.id.tv_leixing).text = name
        findViewById<EditText>(R.id.et_xingming).setText(detailBean.supercargoName)
        // supercargoSex 1 shows "男" and any other value "女". This matches toSubmitDriver, which
        // sends 1 for "男" and 2 otherwise.
        findViewById<TextView>(R.id.tv_xingbie).text = if(detailBean.supercargoSex == 1) "男" else "女"
        findViewById<EditText>(R.id.et_shenfenzhenghao).setText(detailBean.identityId)
        findViewById<EditText>(R.id.et_shoujihao).setText(detailBean.phone)
        findViewById<EditText>(R.id.et_yuangong_bianma).setText(detailBean.employeeCode)
        findViewById<EditText>(R.id.et_yayunyuan_zhenghao).setText(detailBean.supercargoNumber)
        findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).setText(detailBean.requirements)
        findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text = detailBean.supercargoValidity
        // Unlike setInfo, this path leaves siJiExamineCode at -1, so only this code can lock
        // inputs or turn off canDel for the yayunyuan role.
        yaYunYuanExamineCode = detailBean.examineCode
        if(yaYunYuanExamineCode == 2) {
            findViewById<LinearLayout>(R.id.ll_select_siji_shenfen).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_leixing).isEnabled = false
            findViewById<EditText>(R.id.et_xingming).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_xingbie).isEnabled = false
            findViewById<EditText>(R.id.et_shenfenzhenghao).isEnabled = false
            findViewById<EditText>(R.id.et_shoujihao).isEnabled = false
            findViewById<EditText>(R.id.et_yuangong_bianma).isEnabled = false
            findViewById<EditText>(R.id.et_yayunyuan_zhenghao).isEnabled = false
            findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_yayunyuan_zhengjian_daoqi_riqi).isEnabled =false
        }
        // The grid rebuilt here is the three-row yayunyuan layout for "化工" or "气体", with canDel
        // from yaYunYuanExamineCode because the role is yayunyuan.
        changeShenFen()
        changeLeiXingList(name)



    }



    /**
     * Opens the chooser for one grid row. The camera needs CAMERA plus both storage permissions,
     * and the gallery needs only the storage pair. The dialog closes and the picker starts only
     * when every requested permission is granted; otherwise the dialog stays open and nothing
     * starts.
     */
    fun showChooseDialog(cameraResultCodeHead: Int, photoChooserResultCodeHead: Int, position: Int) {
        val mDialog = PhotoChooseWithLookDialog(this)

        mDialog.show()
        mDialog.setOnClickListener { result ->
            when (result) {
                // The camera code is captured by the callback, so the result comes back to
                // onActivityResult under the code chosen by toJudgeItemClick.
                R.id.txt_camera->XXPermissions.with(this).permission(Manifest.permission.CAMERA)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(
                        object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    openCapture(cameraResultCodeHead)
                                    mDialog.dismiss()
                                }
                            }
                        })

                R.id.txt_look->{
                    // Preview reads the row's own picPath, an uploaded URL or a server path. A
                    // null or empty path shows a toast and keeps the dialog open.
                    if(gridList[position].picPath != null && gridList[position].picPath != "") {
                        mDialog.dismiss()
                        showLookDialog(gridList[position].picPath)
                    }else {
                        EToastUtils.show("请先选择图片后，再查看")
                    }
                }
                // Gallery choice runs the same grant check as the camera, with the gallery code of
                // the pair.
                R.id.txt_photo ->{XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(
                        object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                if (all) {
                                    openPick(photoChooserResultCodeHead)
                                    mDialog.dismiss()
                                }
                            }
                        })}
                R.id.txt_cancel->mDialog.dismiss()
            }
        }

    }

    /**
     * Picks from external images with ACTION_PICK. The chosen content Uri comes back in the result
     * Intent under the given gallery code.
     */
    override fun openPick(photoChooserResultCodeHead: Int) {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(pickIntent, photoChooserResultCodeHead)
    }


    /**
     * Prepares a cache file, passes its Uri as EXTRA_OUTPUT with read and write grants so the
     * camera app writes the full image there, and stores the path in imagePaths for
     * onActivityResult. An exception before the launch is printed, and no camera starts.
     */
    internal  fun openCapture(cameraResultCodeHead: Int) {
        try {
            imagePaths = FilePath.getCacheImageFilePath()

            val file = File(imagePaths)

            // The file is created, or reused if it already exists, before the Uri is built from
            // it.
            FileUtils.createOrExistsFile(file)
            // cameraUri is also overwritten by processPhotoChooserResult, so it refers to
            // whichever source was used last.
            this.cameraUri = UriUtils.file2Uri(file)
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.cameraUri)
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(captureIntent, cameraResultCodeHead)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**弹出查看图片*/
    private fun showLookDialog(picPath: String?) {
        val dialog = BaseDialog(this)
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_look_pic, null)
        val iv_look = contentView.findViewById<ImageView>(R.id.iv_look)
        val iv_close = contentView.findViewById<ImageView>(com.jy.hypt.R.id.iv_close)
        iv_close.setOnClickListener{dialog.dismiss()}
        // Paths containing "/api" are treated as server-relative and get Api.baseUrl prepended,
        // and the replace collapses a doubled slash at the join. Example: base "B/" plus "/api/p"
        // joins to "B//api/p" and becomes "B/api/p". Any other path loads unchanged.
        // showChooseDialog calls this only after its non-empty check.
        if(picPath!!.contains("/api")) {
            Glide.with(this).load((Api.baseUrl + picPath).replace("//api", "/api")).into(iv_look)
        }else {
            Glide.with(this).load(picPath).into(iv_look)
        }
        dialog.setContentView(contentView)
        dialog.show()
    }



    /**显示底部列表*/
    private fun showBottomSingleChoose(title: String, array: Array<String>) {
        // One bottom picker for every text list. The title both labels the sheet and selects, in
        // the callback, which field receives option1, so callers must pass exactly one of the
        // titles matched below. "选择身份" and "选择类型" also rerun the layout logic.
        val pickerViewUtil = PickerViewUtil(this@ModifyDriverActivity)
        val list = array.toList()
        pickerViewUtil.showOptionPickerView(title, list as ArrayList<String>){ option1, option2 ->
            when (title) {
                "选择是否为车长" -> {
                    findViewById<TextView>(R.id.tv_shifou_chezhang).text = option1
                }
                "选择驾驶证类型" -> {

                    findViewById<TextView>(R.id.tv_jiashizheng_leixing).text = option1
                }
                "驾驶证是否永久有效" -> {

                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao).text = option1
                    // "是" clears the licence end date and disables its picker. Any other choice
                    // re-enables the picker but keeps a date that is already there.
                    if(findViewById<TextView>(R.id.tv_jiashizheng_youxiao).text == "是") {
                        findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).text = ""
                        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).isEnabled = false
                    }else {
                        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).isEnabled = true
                    }
                }
                "选择是否为个体户司机" -> {
                    findViewById<TextView>(R.id.tv_is_getihu_siji).text = option1
                }
                "身份证是否永久有效" -> {

                    findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).text = option1
                    // Same rule for the identity end date, which toCheckSubmit requires only while
                    // this field reads "否".
                    if(findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).text == "是") {
                        findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text = ""
                        findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).isEnabled = false
                    }else {
                        findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).isEnabled = true
                    }
                }
                "选择身份" -> {

                    // The chosen text becomes the type itself, so changeShenFen switches the whole
                    // grid and section layout. Photos already in picHashMap reappear in matching
                    // rows of the new grid.
                    getSelectedShenFen = option1
                    findViewById<TextView>(R.id.tv_siji_shenfen).text = option1
                    changeShenFen()

                }
                "选择类型" -> {

                    // Only "气体" reacts to a type change; for other types changeLeiXingList changes
                    // nothing.
                    findViewById<TextView>(R.id.tv_leixing).text = option1
                    changeLeiXingList(option1)
                }
                "选择性别" -> {

                    findViewById<TextView>(R.id.tv_xingbie).text = option1
                }
            }
        }
    }


    private fun showBottomTimeChoose(title: String) {

        // Shows year, month and day only (the booleans turn off hour, minute and second) and
        // formats the result as yyyy-MM-dd, the same pattern toCheckSubmit passes to
        // MyUtilJava.getTimeCompareSize. As with the list picker, the title picks the target field
        // and must match a case exactly.
        TimePickerBuilder(this@ModifyDriverActivity, OnTimeSelectListener { date, v ->
            val formatDate =
                RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
            when (title) {

                "首次驾照签发日期"->{

                    findViewById<TextView>(R.id.tv_shouci_jiazhao_qianfa_riqi).text = formatDate
                }
                "危驶证有效期开始日期" -> {

                    findViewById<TextView>(R.id.tv_weishizheng_kaishi).text = formatDate

                }
                "驾驶证有效开始时间" -> {
                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).text = formatDate

                }
                "危驶证有效期结束日期" -> {

                    findViewById<TextView>(R.id.tv_weishizheng_jieshu).text = formatDate

                }
                "证件到期日期" -> {
                    findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text = formatDate

                }
                "驾驶证有效结束时间" -> {
                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).text = formatDate

                }
                "从业证有效期" -> {
                    findViewById<TextView>(R.id.tv_congyezheng_youxiaoqi).text = formatDate

                }
                "身份证有效期开始日期" -> {
                    findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text = formatDate

                }
                "身份证有效期结束日期" -> {
                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text = formatDate

                }
                "入职时间" -> {
                    findViewById<TextView>(R.id.tv_ruzhi_shijian).text = formatDate

                }
                "转正时间" -> {
                    findViewById<TextView>(R.id.tv_zhuanzheng_shijian).text = formatDate

                }
            }
        }).setTitleText(title)
            .setType(booleanArrayOf(true, true, true,false,false,false))
            .build()
            .show()


    }

    /**展示省市区*/
    private fun showOptionsSelect(data: List<OptionsBaseBean>) {

        // Single-level picker over the region options. The isNotEmpty guard makes a selection from
        // an empty list do nothing. Only the name is written; toSubmitDriver recovers the code by
        // name, and when two regions share a name the forEach there keeps the last match.
        val pvOptions =
        OptionsPickerBuilder(this@ModifyDriverActivity, OnOptionsSelectListener { options1, option2, options3, v ->
            if(data.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_sheng_xingzheng_quhua).text = data[options1].pickerViewText
            }

        }).setTitleText("选择行政区划")
            .build<OptionsBaseBean>()
        pvOptions.setPicker(data)//添加一级菜单数据

        pvOptions.show()

    }

    /**
     * Maps each row id to a picker with a fixed title, and the bank row to the bank list screen.
     * Submit is ignored when MyDebounceUtils reports a fast repeat click; otherwise toCheckSubmit
     * runs and calls toSubmitDriver only when every check passes.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // 选择身份（司机和押运员的数据可能不同）
            R.id.ll_select_siji_shenfen -> {
                // 未选中司机而选中押运员时，显示押运员的身份数据
                if (!isSiJiChecked && isYaYunYuanChecked) {
                    // The yayunyuan-only combination gets the two-item list, so in that state the
                    // type cannot be switched to "化肥" from here.
                    showBottomSingleChoose("选择身份", yaYunYuanShenFenArray)
                } else {
                    showBottomSingleChoose("选择身份", shenFenArray)
                }
            }
            // 选择类型
            R.id.ll_select_leixing -> {
                showBottomSingleChoose("选择类型", leiXingArray)
            }
            // 选择是否为个体户司机
            R.id.ll_select_is_getihu_siji -> {
                showBottomSingleChoose("选择是否为个体户司机", yesOrNoArray)
            }
            // 选择是否为车长
            R.id.ll_select_shifou_chezhang -> {
                showBottomSingleChoose("选择是否为车长", yesOrNoArray)
            }
            // 选择性别
            R.id.ll_select_xingbie -> {
                showBottomSingleChoose("选择性别", xingBieArray)
            }
            // 选择身份证有效开始日期
            R.id.ll_select_shenfenzheng_kaishi -> {
                showBottomTimeChoose("身份证有效期开始日期")
            }
            // 选择身份证是否永久有效
            R.id.ll_select_shenfenzheng_youxiao -> {
                showBottomSingleChoose("身份证是否永久有效", yesOrNoArray)
            }
            // 驾驶证是否永久有效
            R.id.ll_select_jiashizheng_youxiao -> {
                showBottomSingleChoose("驾驶证是否永久有效", yesOrNoArray)
            }
            // 选择身份证有效结束日期
            R.id.ll_select_shenfenzheng_jieshu -> {
                showBottomTimeChoose("身份证有效期结束日期")
            }
            // 危驶证有效期开始日期
            R.id.ll_select_weishizheng_kaishi -> {
                showBottomTimeChoose("危驶证有效期开始日期")
            }
            // 危驶证有效期结束日期
            R.id.ll_select_weishizheng_jieshu -> {
                showBottomTimeChoose("危驶证有效期结束日期")
            }
            // 首次驾照签发日期
            R.id.ll_select_shouci_jiazhao_qianfa_riqi -> {
                showBottomTimeChoose("首次驾照签发日期")
            }
            // 驾驶证类型
            R.id.ll_select_jiashizheng_leixing -> {
                showBottomSingleChoose("选择驾驶证类型", jiaShiZhengLeiXingArray)
            }
            // 驾驶证有效开始时间
            R.id.ll_select_jiashizheng_youxiao_kaishi -> {
                showBottomTimeChoose("驾驶证有效开始时间")
            }
            // 驾驶证有效结束时间
            R.id.ll_select_jiashizheng_youixiao_jieshu -> {
                showBottomTimeChoose("驾驶证有效结束时间")
            }
            // 开户行
            R.id.ll_select_kaihuhang_mingcheng -> {
                // No activity result is read for this screen. The bank name and bankId change only
                // through the RxBus subscription in initRxBus.
                RxActivityTool.skipActivity(this, ChooseBankSecondActivity::class.java)
            }
            // 选择省行政区划
            R.id.ll_select_sheng_xingzheng_quhua -> {
                // areaData may still be empty if setAreaCode has not arrived, in which case the
                // picker opens with no items.
                showOptionsSelect(areaData)
            }
            // 选择从业证有效期
            R.id.ll_select_congyezheng_youxiaoqi -> {
                showBottomTimeChoose("从业证有效期")
            }
            // 押运员证件到期日期
            R.id.ll_select_yayunyuan_zhengjian_daoqi_riqi -> {
                showBottomTimeChoose("证件到期日期")
            }
            // 入职时间
            R.id.ll_select_ruzhi_shijian -> {
                showBottomTimeChoose("入职时间")
            }
            // 转正时间
            R.id.ll_select_zhuanzheng_shijian -> {
                showBottomTimeChoose("转正时间")
            }
            // 提交
            R.id.tv_driver_submit -> {
                if (MyDebounceUtils.isFastClick()) {
                    return
                }
                toCheckSubmit()

            }
            else -> Unit
        }
    }

    /**
     * This screen collects a driver's or escort's details and photos. toCheckSubmit validates them
     * against the selected business type before handing them to toSubmitDriver.
     */
    // 按所选业务类型校验必填项，第一个缺失或不合法的字段会吐司提示，全部通过后提交司机信息
    private fun toCheckSubmit() {
        // 0、身份证正面照
        if (picHashMap.get(CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG) != null) {
            // All seven photo keys are copied into postParams before any check, whatever the type,
            // so every submit carries them. A null entry becomes an empty string, and an entry
            // emptied by a delete stays empty. Either one fails the TextUtils.isEmpty check for
            // that photo where it is required.
            postParams["identityFront"] =
                picHashMap.get(CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG).toString()
        } else {
            postParams["identityFront"] = ""
        }
        // 1、身份证国徽照
        if (picHashMap.get(CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI) != null) {
            postParams["identityBack"] =
                picHashMap.get(CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI).toString()
        } else {
            postParams["identityBack"] = ""
        }
        //2、驾驶证正面照
        if (picHashMap.get(CAMERA_RESULT_CODE_JIASHIZHENG) != null) {
            postParams["licensePhoto"] = picHashMap.get(CAMERA_RESULT_CODE_JIASHIZHENG).toString()
        } else {
            postParams["licensePhoto"] = ""
        }
        // 3、银行卡正面照
        if (picHashMap.get(CAMERA_RESULT_CODE_YINHANGKA) != null) {
            postParams["bankPhoto"] = picHashMap.get(CAMERA_RESULT_CODE_YINHANGKA).toString()
        } else {
            postParams["bankPhoto"] = ""
        }
        // 4、从业资格证
        if (picHashMap.get(CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG) != null) {
            postParams["qualificationCertificate"] =
                picHashMap.get(CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG).toString()
        } else {
            postParams["qualificationCertificate"] = ""
        }
        // 5、危险品运输证
        if (picHashMap.get(CAMERA_RESULT_CODE_WEI_SHI_ZHENG) != null) {
            postParams["dangerDriverPermitPic"] =
                picHashMap.get(CAMERA_RESULT_CODE_WEI_SHI_ZHENG).toString()
        } else {
            postParams["dangerDriverPermitPic"] = ""
        }
        // 6、押运员证
        if (picHashMap.get(CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG) != null) {
            postParams["supercargoCard"] =
                picHashMap.get(CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG).toString()
        } else {
            postParams["supercargoCard"] = ""
        }

        // Branches on the type. For "气体" and "化工", the photo checks run first, then one of three
        // field branches for yayunyuan only, siji only or both; with neither box ticked only the
        // two identity photos are required before submit. "化肥" ignores the boxes, and any other
        // type skips every check and goes straight to toSubmitDriver.
        when (getSelectedShenFen) {
            "气体" -> {
                // 1、身份证人像页照片，身份证国徽面照片
                if (TextUtils.isEmpty(
                        postParams["identityFront"].toString()
                    )
                ) {
                    // Both identity photos are required for every combination under this type.
                    EToastUtils.show("请上传身份证人像页照片")
                    return
                }
                if (TextUtils.isEmpty(
                        postParams["identityBack"].toString()
                    )
                ) {
                    EToastUtils.show("请上传身份证国徽面照片")
                    return
                }
                // 2、选了司机时，驾驶证正面照和从业资格证必传
                if ((isSiJiChecked && !isYaYunYuanChecked) || (isSiJiChecked && isYaYunYuanChecked)) {
                    if (TextUtils.isEmpty(
                            postParams["licensePhoto"].toString()
                        )
                    ) {
                        EToastUtils.show("请上传驾驶证正面照片")
                        return
                    }
                    //从业资格证
                    if (TextUtils.isEmpty(
                            postParams["qualificationCertificate"].toString()
                        )
                    ) {
                        EToastUtils.show("请上传从业资格证照片")
                        return
                    }
                }
                // 选了押运员时，押运员证件必传
                if ((!isSiJiChecked && isYaYunYuanChecked) || (isSiJiChecked && isYaYunYuanChecked)) {
                    // Likewise this reduces to isYaYunYuanChecked alone, so the yayunyuan card is
                    // required whenever that box is ticked.
                    if (TextUtils.isEmpty(
                            postParams["supercargoCard"].toString()
                        )
                    ) {
                        EToastUtils.show("请上传押运员证件")
                        return
                    }
                }

                /** --------------------------------------------------------------------只选了押运员，没选司机  开始 --------------------------------------------------------------------  */
                if (!isSiJiChecked && isYaYunYuanChecked) {
                    val etXingming =
                        findViewById<EditText>(R.id.et_xingming)
                    val xingming = etXingming.text.toString().trim()
                    val etShenfenzhenghao =
                        findViewById<EditText>(R.id.et_shenfenzhenghao)
                    val shenfenzhenghao = etShenfenzhenghao.text.toString().trim()
                    val etShoujihao = findViewById<EditText>(R.id.et_shoujihao)
                    val checkPhone = etShoujihao.text.toString().trim()
                    //员工编码
                    val et_yuangong_bianma =
                        findViewById<EditText>(R.id.et_yuangong_bianma)

                    // 押运员证件
                    val yayunyuan_leibie_zhengjian =
                        findViewById<EditText>(R.id.et_yayunyuan_zhenghao)
                    val yayunyuan_leibie_zhengjian_hao =
                        yayunyuan_leibie_zhengjian.text.toString().trim()
                    //从业资格类别
                    val congye_zige_leibie =
                        findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan)
                    val congye_zige_leibie_hao =
                        congye_zige_leibie.text.toString().trim()
                    // 证件到期日期
                    val congye_youxiao_qixian =
                        findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi)
                            .text.toString().trim()

                    //3 判断是否为空
                    if (TextUtils.isEmpty(xingming)) {
                        EToastUtils.show("请输入姓名")
                        return
                    } else if (TextUtils.isEmpty(shenfenzhenghao)) {
                        EToastUtils.show("请输入身份证号")
                        return
                    } else if (TextUtils.isEmpty(checkPhone)) {
                        EToastUtils.show("请输入手机号")
                        return
                    } else if (!RegexUtils.isMobileSimple(checkPhone)) {
                        // 手机号格式不正确时只提示
                        EToastUtils.show("手机号格式不正确")
                    }
                    // The comparison uses trimmed text, and only "自有" requires the employee code
                    // here. That matches the red marker changeLeiXingList shows for this
                    // combination.
                    if (findViewById<TextView>(R.id.tv_leixing).text.toString().trim() == "自有") {
                        if (TextUtils.isEmpty(et_yuangong_bianma.text.toString()
                                .trim())
                        ) {
                            EToastUtils.show("请输入员工编码")
                            return
                        }
                    }
                    if (TextUtils.isEmpty(yayunyuan_leibie_zhengjian_hao)) {
                        EToastUtils.show("请输入押运员证号")
                        return
                    } else if (TextUtils.isEmpty(congye_zige_leibie_hao)) {
                        EToastUtils.show("请输入从业资格类别")
                        return
                    } else if (TextUtils.isEmpty(congye_youxiao_qixian)) {
                        EToastUtils.show("请选择证件到期日期")
                        return
                    }
                } else if (isSiJiChecked && !isYaYunYuanChecked) {
                    //------------------------------------------------------------------------ 只选了司机，没选押运员 开始 ------------------------------------------------------------------------
                    // 身份
                    if (TextUtils.isEmpty(
                            findViewById<TextView>(R.id.tv_siji_shenfen).text.toString()
                                .trim())
                    ) {
                        // From here the siji-only chain runs through nested else blocks. Each
                        // failed check shows one toast and returns, so the user always sees the
                        // first missing or invalid field in this order.
                        EToastUtils.show("请选择身份")
                        return
                    } else {
                        if (TextUtils.isEmpty(
                                findViewById<TextView>(R.id.tv_leixing).text.toString()
                                    .trim())
                        ) {
                            EToastUtils.show("请选择类型")
                            return
                        }
                    }

                    // 姓名
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_xingming).text.toString()
                            .trim())
                    ) {
                        EToastUtils.show("请输入姓名")
                        return
                    } else {
                        // 身份证号
                        if (TextUtils.isEmpty(
                                findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                        ) {
                            EToastUtils.show("请输入身份证号")
                            return
                        } else {
                            // 此处需要判断一下身份证是否正确
                            if (!RxRegTool.isIDCard(findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                            ) {
                                // RxRegTool.isIDCard validates the identity number format on every
                                // siji combination. The yayunyuan-only branches only require the
                                // field to be non-empty.
                                EToastUtils.show("身份证格式不正确")
                                return
                            } else {
                                // 手机号
                                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                        .trim())
                                ) {
                                    EToastUtils.show("请输入手机号")
                                    return
                                } else {
                                    //正则校验手机号格式，不正确时只提示
                                    val mobile = findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                        .trim()
                                    // This toast does not return, so a later failing check's toast
                                    // replaces it. If all later checks pass, the submit goes ahead
                                    // with the phone as typed.
                                    if (!RegexUtils.isMobileSimple(mobile)) EToastUtils.show("请输入合法手机号")
                                    // 身份证有效期 开始
                                    if (TextUtils.isEmpty(
                                            findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                .trim())
                                    ) {
                                        EToastUtils.show("请选择身份证有效期开始日期")
                                        return
                                    } else {
                                        // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                        if (findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).getText().toString().trim() == "否") {
                                            // 判断结束日期时间
                                            if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text.toString()
                                                        .trim())

                                            ) {
                                                EToastUtils.show("请选择身份证有效期结束日期")
                                                return
                                            } else {
                                                // 判断 结束日期时间 是否比 开始日期时间 早
                                                val year_day = MyUtilJava.getTimeCompareSize(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                        .trim(),
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).getText().toString()
                                                        .trim(),
                                                    "yyyy-MM-dd"
                                                )
                                                // getTimeCompareSize receives the start, the end and
                                                // the pattern. Any result other than 1 shows the
                                                // toast asking for the end to be later than the
                                                // start and stops, so only a result of 1 lets the
                                                // chain go on. The same rule guards the certificate,
                                                // licence and employment date pairs below.
                                                if (year_day != 1) {
                                                    EToastUtils.show("身份证有效期结束日期需晚于开始日期，请检查")
                                                    return
                                                }
                                            }
                                        }
                                        // 如果这个司机 是 自有 或 外部
                                        if (findViewById<TextView>(R.id.tv_leixing).getText() == "自有" || findViewById<TextView>(
                                                R.id.tv_leixing
                                            ).getText() == "外部"
                                        ) {
                                            // For "自有" and "外部" the employment group is required
                                            // in order: employee code, tv_shifou_chezhang,
                                            // et_cankahao, tv_ruzhi_shijian,
                                            // tv_zhuanzheng_shijian, then the two dates compared
                                            // with the same rule. "自提" skips the whole group.
                                            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_yuangong_bianma).getText().toString().trim())) {
                                                EToastUtils.show("请输入员工编码")
                                                return
                                            } else {
                                                if (TextUtils.isEmpty(
                                                        findViewById<TextView>(R.id.tv_shifou_chezhang).getText().toString()
                                                            .trim())
                                                ) {
                                                    EToastUtils.show("请选择是否车长")
                                                    return
                                                } else {
                                                    // 餐卡号
                                                    if (TextUtils.isEmpty(
                                                            findViewById<EditText>(R.id.et_cankahao).text.toString()
                                                                .trim())
                                                    ) {
                                                        EToastUtils.show("请输入餐卡号")
                                                        return
                                                    } else {
                                                        // 入职时间
                                                        if (TextUtils.isEmpty(
                                                                findViewById<TextView>(R.id.tv_ruzhi_shijian).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("请选择入职时间")
                                                            return
                                                        } else {
                                                            // 转正时间
                                                            if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_zhuanzheng_shijian).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择转正时间")
                                                                return
                                                            } else {
                                                                // 判断 转正时间 是否比 入职时间 早
                                                                val ruzhi_zhuanzheng = MyUtilJava.getTimeCompareSize(
                                                                    findViewById<TextView>(R.id.tv_ruzhi_shijian).getText().toString()
                                                                        .trim(),
                                                                    findViewById<TextView>(R.id.tv_zhuanzheng_shijian).getText().toString()
                                                                        .trim(),
                                                                    "yyyy-MM-dd"
                                                                )
                                                                if (ruzhi_zhuanzheng != 1) {
                                                                    EToastUtils.show("转正时间需晚于入职时间，请检查")
                                                                    return
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        //从业资格证类别
                                        if (TextUtils.isEmpty(
                                                findViewById<EditText>(R.id.et_congye_zige_leibie).getText().toString()
                                                    .trim())
                                        ) {
                                            // The shared certificate block comes next:
                                            // et_congye_zige_leibie, et_weishizheng_hao,
                                            // et_zhunjia_chexing, the two certificate dates and
                                            // their comparison. The toasts use the "资格证" wording
                                            // that changeShenFenList shows for "气体".
                                            EToastUtils.show("请输入从业资格类别")
                                            return
                                        } else {
                                            //3.3微视证号
                                            if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_weishizheng_hao).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入资格证号")
                                                return  //3.4准驾车型
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_zhunjia_chexing).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入准驾车型")
                                                return  //3.5微视证有效期开始时间
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请选择资格证有效期开始日期")
                                                return
                                            } else {//3.6微视证有效期结束时间
                                                if (TextUtils.isEmpty(
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim())
                                                ) {
                                                    EToastUtils.show("请选择资格证有效期结束日期")
                                                    return
                                                } else {
                                                    // 判断 结束日期时间 是否比 开始日期时间 早
                                                    val weishizheng_year_day = MyUtilJava.getTimeCompareSize(
                                                        findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                            .trim(),
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim(),
                                                        "yyyy-MM-dd"
                                                    )
                                                    if (weishizheng_year_day != 1) {
                                                        EToastUtils.show("资格证有效期结束日期需晚于开始日期，请检查")
                                                        return
                                                    } else {//3.7驾驶证号
                                                        if (TextUtils.isEmpty(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("请输入驾驶证号")
                                                            return  // 驾驶证号的验证
                                                        } else if (!RxRegTool.isIDCard(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            // The licence number goes through the same
                                                            // RxRegTool.isIDCard format check as the identity
                                                            // number, so a value that fails that check is
                                                            // rejected here too.
                                                            EToastUtils.show("驾驶证号格式不正确")
                                                            return
                                                        } else {//3.8 // 初次领证日期
                                                            // For siji only, the first issue date is required
                                                            // before the licence type and start date. The
                                                            // combined branch below leaves it out.
                                                            if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_shouci_jiazhao_qianfa_riqi).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择首次驾照签发日期")
                                                                return  // 	驾驶证类型
                                                            } else if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_leixing).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证类型")
                                                                return  // 驾驶证有效期开始
                                                            } else if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证有效开始时间")
                                                                return
                                                            } else {
                                                                // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                                                if (findViewById<TextView>(R.id.tv_jiashizheng_youxiao).getText().toString().trim() == "否") {
                                                                    // 判断结束日期时间
                                                                    if (TextUtils.isEmpty(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText().toString()
                                                                                .trim())
                                                                    ) {
                                                                        // The licence end date is required and compared only
                                                                        // when tv_jiashizheng_youxiao reads "否". A blank
                                                                        // field, neither "是" nor "否", skips both end-date
                                                                        // checks.
                                                                        EToastUtils.show("请选择驾驶证有效结束时间")
                                                                        return
                                                                    } else {
                                                                        // 判断 结束日期时间 是否比 开始日期时间 早
                                                                        val year_day2 = MyUtilJava.getTimeCompareSize(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                                                                .toString().trim(),
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                                                                .toString().trim(),
                                                                            "yyyy-MM-dd"
                                                                        )
                                                                        if (year_day2 != 1) {
                                                                            EToastUtils.show("驾驶证有效期结束日期需晚于开始日期，请检查")
                                                                            return
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (isSiJiChecked && isYaYunYuanChecked) {
                    //------------------------------------------------------------------------ 司机和押运员都选了 开始 ------------------------------------------------------------------------
                    // 身份
                    if (TextUtils.isEmpty(
                            findViewById<TextView>(R.id.tv_siji_shenfen).text.toString()
                                .trim())
                    ) {
                        // Both boxes ticked: the same siji checks as above, except that tv_leixing
                        // emptiness and tv_shouci_jiazhao_qianfa_riqi are not checked. After the
                        // licence dates, the three yayunyuan fields are required.
                        EToastUtils.show("请选择身份")
                        return
                    }

                    // 姓名
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_xingming).text.toString()
                            .trim())
                    ) {
                        EToastUtils.show("请输入姓名")
                        return
                    } else {
                        // 身份证号
                        if (TextUtils.isEmpty(
                                findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                        ) {
                            EToastUtils.show("请输入身份证号")
                            return
                        } else {
                            // 此处需要判断一下身份证是否正确
                            if (!RxRegTool.isIDCard(findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                            ) {
                                EToastUtils.show("身份证格式不正确")
                                return
                            } else {
                                // 手机号
                                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                        .trim())
                                ) {
                                    EToastUtils.show("请输入手机号")
                                    return
                                } else {
                                    //正则校验手机号格式，不正确时只提示
                                    val mobile = findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                        .trim()
                                    if (!RegexUtils.isMobileSimple(mobile)) EToastUtils.show("手机号格式不正确")
                                    // 身份证有效期 开始
                                    if (TextUtils.isEmpty(
                                            findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                .trim())
                                    ) {
                                        EToastUtils.show("请选择身份证有效期开始日期")
                                        return
                                    } else {
                                        // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                        if (findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).getText().toString().trim() == "否") {
                                            // 判断结束日期时间
                                            if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text.toString()
                                                        .trim())

                                            ) {
                                                EToastUtils.show("请选择身份证有效期结束日期")
                                                return
                                            } else {
                                                // 判断 结束日期时间 是否比 开始日期时间 早
                                                val year_day = MyUtilJava.getTimeCompareSize(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                        .trim(),
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).getText().toString()
                                                        .trim(),
                                                    "yyyy-MM-dd"
                                                )
                                                if (year_day != 1) {
                                                    EToastUtils.show("身份证有效期结束日期需晚于开始日期，请检查")
                                                    return
                                                }
                                            }
                                        }
                                        // 如果这个司机 是 自有 或 外部
                                        if (findViewById<TextView>(R.id.tv_leixing).getText() == "自有" || findViewById<TextView>(
                                                R.id.tv_leixing
                                            ).getText() == "外部"
                                        ) {
                                            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_yuangong_bianma).getText().toString().trim())) {
                                                EToastUtils.show("请输入员工编码")
                                                return
                                            } else {
                                                if (TextUtils.isEmpty(
                                                        findViewById<TextView>(R.id.tv_shifou_chezhang).getText().toString()
                                                            .trim())
                                                ) {
                                                    EToastUtils.show("请选择是否车长")
                                                    return
                                                } else {
                                                    // 餐卡号
                                                    if (TextUtils.isEmpty(
                                                            findViewById<EditText>(R.id.et_cankahao).text.toString()
                                                                .trim())
                                                    ) {
                                                        EToastUtils.show("请输入餐卡号")
                                                        return
                                                    } else {
                                                        // 入职时间
                                                        if (TextUtils.isEmpty(
                                                                findViewById<TextView>(R.id.tv_ruzhi_shijian).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("请选择入职时间")
                                                            return
                                                        } else {
                                                            // 转正时间
                                                            if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_zhuanzheng_shijian).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择转正时间")
                                                                return
                                                            } else {
                                                                // 判断 转正时间 是否比 入职时间 早
                                                                val ruzhi_zhuanzheng = MyUtilJava.getTimeCompareSize(
                                                                    findViewById<TextView>(R.id.tv_ruzhi_shijian).getText().toString()
                                                                        .trim(),
                                                                    findViewById<TextView>(R.id.tv_zhuanzheng_shijian).getText().toString()
                                                                        .trim(),
                                                                    "yyyy-MM-dd"
                                                                )
                                                                if (ruzhi_zhuanzheng != 1) {
                                                                    EToastUtils.show("转正时间需晚于入职时间，请检查")
                                                                    return
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        //从业资格证类别
                                        if (TextUtils.isEmpty(
                                                findViewById<EditText>(R.id.et_congye_zige_leibie).getText().toString()
                                                    .trim())
                                        ) {
                                            EToastUtils.show("请输入从业资格类别")
                                            return
                                        } else {
                                            //3.3微视证号
                                            if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_weishizheng_hao).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入资格证号")
                                                return  //3.4准驾车型
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_zhunjia_chexing).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入准驾车型")
                                                return  //3.5微视证有效期开始时间
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请选择资格证有效期开始日期")
                                                return
                                            } else {//3.6微视证有效期结束时间
                                                if (TextUtils.isEmpty(
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim())
                                                ) {
                                                    EToastUtils.show("请选择资格证有效期结束日期")
                                                    return
                                                } else {
                                                    // 判断 结束日期时间 是否比 开始日期时间 早
                                                    val weishizheng_year_day = MyUtilJava.getTimeCompareSize(
                                                        findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                            .trim(),
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim(),
                                                        "yyyy-MM-dd"
                                                    )
                                                    if (weishizheng_year_day != 1) {
                                                        EToastUtils.show("资格证有效期结束日期需晚于开始日期，请检查")
                                                        return
                                                    } else {//3.7驾驶证号
                                                        if (TextUtils.isEmpty(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("请输入驾驶证号")
                                                            return  // 驾驶证号的验证
                                                        } else if (!RxRegTool.isIDCard(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("驾驶证号格式不正确")
                                                            return
                                                        } else {
                                                            // 	驾驶证类型
                                                            if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_leixing).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证类型")
                                                                return  // 驾驶证有效期开始
                                                            } else if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                                                        .toString().trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证有效开始时间")
                                                                return
                                                            } else {
                                                                // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                                                if (findViewById<TextView>(R.id.tv_jiashizheng_youxiao).getText().toString().trim() == "否") {
                                                                    // 判断结束日期时间
                                                                    if (TextUtils.isEmpty(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                                                                .toString().trim())
                                                                    ) {
                                                                        EToastUtils.show("请选择驾驶证有效结束时间")
                                                                        return
                                                                    } else {
                                                                        // 判断 结束日期时间 是否比 开始日期时间 早
                                                                        val year_day2 = MyUtilJava.getTimeCompareSize(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                                                                .toString().trim(),
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                                                                .toString().trim(),
                                                                            "yyyy-MM-dd"
                                                                        )
                                                                        if (year_day2 != 1) {
                                                                            EToastUtils.show("驾驶证有效期结束日期需晚于开始日期，请检查")
                                                                            return
                                                                        }
                                                                    }
                                                                }

                                                                // 押运员证件
                                                                val yayunyuan_leibie_zhengjian_hao =
                                                                    findViewById<EditText>(R.id.et_yayunyuan_zhenghao).text.toString().trim()
                                                                //从业资格类别
                                                                val congye_zige_leibie_hao =
                                                                    findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).text.toString().trim()
                                                                // 证件到期日期
                                                                val congye_youxiao_qixian =
                                                                    findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text.toString().trim()
                                                                // The yayunyuan fields are checked last, so these
                                                                // toasts appear only after every siji check has
                                                                // passed.
                                                                if (TextUtils.isEmpty(yayunyuan_leibie_zhengjian_hao)) {
                                                                    EToastUtils.show("请输入押运员证号")
                                                                    return
                                                                } else if (TextUtils.isEmpty(congye_zige_leibie_hao)) {
                                                                    EToastUtils.show("请输入从业资格类别")
                                                                    return
                                                                } else if (TextUtils.isEmpty(congye_youxiao_qixian)) {
                                                                    EToastUtils.show("请选择证件到期日期")
                                                                    return
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            "化肥" -> {
                // 0、首先 身份证人像，国徽必须传
                if (TextUtils.isEmpty(
                        postParams["identityFront"].toString()
                    )
                ) {
                    // "化肥" requires only the two identity photos and the licence photo. The bank
                    // and qualification photos are copied into postParams but not required.
                    EToastUtils.show("请上传身份证人像页照片")
                    return
                }
                if (TextUtils.isEmpty(
                        postParams["identityBack"].toString()
                    )
                ) {
                    EToastUtils.show("请上传身份证国徽面照片")
                    return
                }
                // 1、驾驶证正面照 一定必须传
                if (TextUtils.isEmpty(
                        postParams["licensePhoto"].toString()
                    )
                ) {
                    // After the photos, the order is: tv_siji_shenfen, tv_leixing, name, phone,
                    // identity number and format, identity dates, licence number and format, first
                    // issue date, licence type and dates, issuing field and et_youshi_quyu. The
                    // bank account, bank, region and tv_congyezheng_youxiaoqi are not checked.
                    EToastUtils.show("请上传驾驶证正面照片")
                    return
                }

                // 身份
                if (TextUtils.isEmpty(
                        findViewById<TextView>(R.id.tv_siji_shenfen).text.toString()
                            .trim())
                ) {
                    // This else-if chain stops at the first empty field among type text, name and
                    // phone, so the phone format branch below runs only when all four are filled.
                    EToastUtils.show("请选择身份")
                    return
                } // 类型
                else if (TextUtils.isEmpty(
                        findViewById<TextView>(R.id.tv_leixing).text.toString()
                            .trim())
                ) {
                    EToastUtils.show("请选择类型")
                    return
                } // 姓名
                else if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_xingming).text.toString()
                        .trim())
                ) {
                    EToastUtils.show("请输入司机姓名")
                    return
                } //手机号
                else if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_shoujihao).text.toString()
                        .trim())
                ) {
                    EToastUtils.show("请输入手机号")
                    return
                } else {
                    //正则校验手机号格式，不正确时只提示
                    val mobile = findViewById<EditText>(R.id.et_shoujihao).text.toString()
                        .trim()
                    // The format check sits in an else branch without a return, so the identity
                    // checks below run whatever the result.
                    if (!RegexUtils.isMobileSimple(mobile))
                        EToastUtils.show("手机号格式不正确")
                } //身份证号
                if (TextUtils.isEmpty(
                        findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                            .trim())
                ) {
                    EToastUtils.show("请输入身份证号")
                    return
                } else {  // 此处需要判断一下身份证是否正确
                    if (!RxRegTool.isIDCard(findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                            .trim())
                    ) {
                        EToastUtils.show("身份证格式不正确")
                        return
                    }
                } // 身份证有效期开始
                if (TextUtils.isEmpty(
                        findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                            .trim())
                ) {
                    EToastUtils.show("请选择身份证有效期开始日期")
                    return
                } else {
                    // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                    if (findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).getText().toString().trim() == "否") {
                        // 判断结束日期时间
                        if (TextUtils.isEmpty(
                                findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text.toString()
                                    .trim())

                        ) {
                            EToastUtils.show("请选择身份证有效期结束日期")
                            return
                        } else {
                            // 判断 结束日期时间 是否比 开始日期时间 早
                            val year_day = MyUtilJava.getTimeCompareSize(
                                findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                    .trim(),
                                findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).getText().toString()
                                    .trim(),
                                "yyyy-MM-dd"
                            )
                            if (year_day != 1) {
                                EToastUtils.show("身份证有效期结束日期需晚于开始日期，请检查")
                                return
                            }
                        }
                    }
                }
                //驾驶证号的验证
                if (TextUtils.isEmpty(
                        findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString().trim())) {
                    // The licence number is format-checked with RxRegTool.isIDCard here as well,
                    // before the first issue date, licence type and validity dates.
                    EToastUtils.show("请输入驾驶证号")
                    return
                } else if (!RxRegTool.isIDCard(findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                        .trim())) {
                    EToastUtils.show("驾驶证号格式不正确")
                    return
                } // 初次领证日期
                else if (TextUtils.isEmpty(
                        findViewById<TextView>(R.id.tv_shouci_jiazhao_qianfa_riqi).getText()
                            .toString().trim())
                ) {
                    EToastUtils.show("请选择首次驾照签发日期")
                    return
                } // 驾驶证类型
                else if (TextUtils.isEmpty(
                        findViewById<TextView>(R.id.tv_jiashizheng_leixing).getText()
                            .toString().trim())
                ) {
                    EToastUtils.show("请选择驾驶证类型")
                    return
                } // 驾驶证有效开始
                else if (TextUtils.isEmpty(
                        findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                            .toString().trim())
                ) {
                    EToastUtils.show("请选择驾驶证有效开始时间")
                    return
                } else {
                    // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                    if (findViewById<TextView>(R.id.tv_jiashizheng_youxiao).getText().toString()
                            .trim() == "否"
                    ) {
                        // 判断结束日期时间
                        if (TextUtils.isEmpty(
                                findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                    .toString().trim())
                        ) {
                            EToastUtils.show("请选择驾驶证有效结束时间")
                            return
                        } else {
                            // 判断 结束日期时间 是否比 开始日期时间 早
                            val chaxin_year_day = MyUtilJava.getTimeCompareSize(
                                findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                    .toString().trim(),
                                findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                    .toString().trim(),
                                "yyyy-MM-dd"
                            )
                            if (chaxin_year_day != 1) {
                                EToastUtils.show("驾驶证有效期结束日期需晚于开始日期，请检查")
                                return
                            }
                        }
                    }
                } // 驾照发证机关
                // The issuing field and et_youshi_quyu are required only for "化肥", the type whose
                // sections show both.
                if (TextUtils.isEmpty(
                        findViewById<EditText>(R.id.et_jiashizheng_fazheng_jiguan).getText()
                            .toString().trim())
                ) {
                    EToastUtils.show("请输入驾驶证发证机关")
                    return
                } // 优势区域
                else if (TextUtils.isEmpty(
                        findViewById<EditText>(R.id.et_youshi_quyu).getText().toString()
                            .trim())
                ) {
                    EToastUtils.show("请输入优势区域")
                    return
                }
            }

            "化工" -> {
                //0 身份证正面照
                if (TextUtils.isEmpty(
                        postParams["identityFront"].toString()
                    )
                ) {
                    // "化工" photo rules: the identity sides always, the licence photo when the siji
                    // box is ticked and the yayunyuan card when that box is ticked. The 危驶证 photo
                    // is copied into postParams but never required.
                    EToastUtils.show("请上传身份证人像页照片")
                    return
                }
                // 身份证国徽面照片
                if (TextUtils.isEmpty(
                        postParams["identityBack"].toString()
                    )
                ) {
                    EToastUtils.show("请上传身份证国徽面照片")
                    return
                }
                //  1驾驶证正面照，选了司机时必传
                if ((isSiJiChecked == true && isYaYunYuanChecked == false) || isSiJiChecked == true && isYaYunYuanChecked == true) {
                    if (TextUtils.isEmpty(
                            postParams["licensePhoto"].toString()
                        )
                    ) {
                        EToastUtils.show("请上传驾驶证正面照片")
                        return
                    }
                }
                // 押运员证件，选了押运员时必传
                if ((isSiJiChecked == false && isYaYunYuanChecked == true) || isSiJiChecked == true && isYaYunYuanChecked == true) {
                    if (TextUtils.isEmpty(
                            postParams["supercargoCard"].toString()
                        )
                    ) {
                        EToastUtils.show("请上传押运员证件")
                        return
                    }
                }

                /**----------------------------------------------------------------------------------------只选了押运员，没选司机  开始 */
                if (isSiJiChecked == false && isYaYunYuanChecked == true) {
                    // "化工" yayunyuan only: the same checks as the "气体" case, but with no
                    // employee-code check at all; changeShenFenList hides ll_root_yuangong_bianma
                    // for "化工".
                    val etXingming =
                        findViewById<EditText>(R.id.et_xingming)
                    val xingming = etXingming.text.toString().trim()
                    val etShenfenzhenghao =
                        findViewById<EditText>(R.id.et_shenfenzhenghao)
                    val shenfenzhenghao = etShenfenzhenghao.text.toString().trim()
                    val etShoujihao = findViewById<EditText>(R.id.et_shoujihao)
                    val checkPhone = etShoujihao.text.toString().trim()

                    // 押运员证件
                    val yayunyuan_leibie_zhengjian =
                        findViewById<EditText>(R.id.et_yayunyuan_zhenghao)
                    val yayunyuan_leibie_zhengjian_hao =
                        yayunyuan_leibie_zhengjian.text.toString().trim()
                    //从业资格类别
                    val congye_zige_leibie =
                        findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan)
                    val congye_zige_leibie_hao =
                        congye_zige_leibie.text.toString().trim()
                    // 证件到期日期
                    val congye_youxiao_qixian =
                        findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text.toString().trim()

                    // 判断是否为空
                    if (TextUtils.isEmpty(xingming)) {
                        EToastUtils.show("请输入姓名")
                        return
                    } else if (TextUtils.isEmpty(shenfenzhenghao)) {
                        EToastUtils.show("请输入身份证号")
                        return
                    } else if (TextUtils.isEmpty(checkPhone)) {
                        EToastUtils.show("请输入手机号")
                        return
                    } else if (!RegexUtils.isMobileSimple(checkPhone)) {
                        // 手机号格式不正确时只提示
                        EToastUtils.show("手机号格式不正确")
                    }

                    if (TextUtils.isEmpty(yayunyuan_leibie_zhengjian_hao)) {
                        EToastUtils.show("请输入押运员证号")
                        return
                    } else if (TextUtils.isEmpty(congye_zige_leibie_hao)) {
                        EToastUtils.show("请输入从业资格类别")
                        return
                    } else if (TextUtils.isEmpty(congye_youxiao_qixian)) {
                        EToastUtils.show("请选择证件到期日期")
                        return
                    }
                } else if (isSiJiChecked == true && isYaYunYuanChecked == false) {
                    //----------------------------------------------------------------------------------------只选了司机，没选押运员 开始
                    // 身份
                    if (TextUtils.isEmpty(
                            findViewById<TextView>(R.id.tv_siji_shenfen).text.toString()
                                .trim())
                    ) {
                        // "化工" siji only: the employment group (employee code, tv_shifou_chezhang
                        // and the rest) is never checked, and the certificate toasts name "危驶证".
                        // Otherwise the order matches the "气体" siji-only chain, including the
                        // first issue date.
                        EToastUtils.show("请选择身份")
                        return
                    } else {
                        if (TextUtils.isEmpty(
                                findViewById<TextView>(R.id.tv_leixing).text.toString()
                                    .trim())
                        ) {
                            EToastUtils.show("请选择类型")
                            return
                        }
                    }
                    // 姓名
                    if (TextUtils.isEmpty(
                            findViewById<EditText>(R.id.et_xingming).text.toString().trim())
                    ) {
                        EToastUtils.show("请输入姓名")
                        return
                    } else {
                        // 身份证号
                        if (TextUtils.isEmpty(
                                findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                        ) {
                            EToastUtils.show("请输入身份证号")
                            return
                        } else {
                            // 此处需要判断一下身份证是否正确
                            if (!RxRegTool.isIDCard(findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                            ) {
                                EToastUtils.show("身份证格式不正确")
                                return
                            } else {
                                // 手机号
                                if (TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                            .trim())
                                ) {
                                    EToastUtils.show("请输入手机号")
                                    return
                                } else {
                                    //正则校验手机号格式，不正确时只提示
                                    val mobile = findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                        .trim()
                                    if (!RegexUtils.isMobileSimple(mobile)) EToastUtils.show("手机号格式不正确")
                                    // 身份证有效期 开始
                                    if (TextUtils.isEmpty(
                                            findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                .trim())
                                    ) {
                                        EToastUtils.show("请选择身份证有效期开始日期")
                                        return
                                    } else {
                                        // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                        if (findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).getText().toString().trim() == "否") {
                                            // 判断结束日期时间
                                            if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text.toString()
                                                        .trim())

                                            ) {
                                                EToastUtils.show("请选择身份证有效期结束日期")
                                                return
                                            } else {
                                                // 判断 结束日期时间 是否比 开始日期时间 早
                                                val year_day = MyUtilJava.getTimeCompareSize(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                        .trim(),
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).getText().toString()
                                                        .trim(),
                                                    "yyyy-MM-dd"
                                                )
                                                if (year_day != 1) {
                                                    EToastUtils.show("身份证有效期结束日期需晚于开始日期，请检查")
                                                    return
                                                }
                                            }
                                        }

                                        //从业资格证类别
                                        if (TextUtils.isEmpty(
                                                findViewById<EditText>(R.id.et_congye_zige_leibie).getText().toString()
                                                    .trim())
                                        ) {
                                            EToastUtils.show("请输入从业资格类别")
                                            return
                                        } else {//危驶证号  et_weishizheng_hao
                                            // These inputs are the shared certificate block, sent
                                            // later as dangerDriverPermitNo and
                                            // dangerDriverPermitValiditys for this type.
                                            if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_weishizheng_hao).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入危驶证号")
                                                return  //3.4准驾车型 et_zhunjia_chexing
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_zhunjia_chexing).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入准驾车型")
                                                return  //3.5微视证有效期开始时间
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请选择危驶证有效期开始日期")
                                                return
                                            } else {
                                                // 危驶证有效期结束时间   tv_weishizheng_jieshu
                                                if (TextUtils.isEmpty(
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim())
                                                ) {
                                                    EToastUtils.show("请选择危驶证有效期结束日期")
                                                    return
                                                } else {
                                                    // 判断 结束日期时间 是否比 开始日期时间 早
                                                    val weishizheng_year_day = MyUtilJava.getTimeCompareSize(
                                                        findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                            .trim(),
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim(),
                                                        "yyyy-MM-dd"
                                                    )
                                                    if (weishizheng_year_day != 1) {
                                                        EToastUtils.show("危驶证有效期结束日期需晚于开始日期，请检查")
                                                        return
                                                    } else {
                                                        // 驾驶证号
                                                        if (TextUtils.isEmpty(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("请输入驾驶证号")
                                                            return  // 驾驶证号的验证
                                                        } else if (!RxRegTool.isIDCard(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("驾驶证号格式不正确")
                                                            return
                                                        } else {
                                                            // 初次领证日期   tv_shouci_jiazhao_qianfa_riqi
                                                            if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_shouci_jiazhao_qianfa_riqi).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择首次驾照签发日期")
                                                                return  // 	驾驶证类型
                                                            } else if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_leixing).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证类型")
                                                                return  // 驾驶证有效期开始
                                                            } else if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                                                        .toString().trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证有效开始时间")
                                                                return
                                                            } else {
                                                                // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                                                if (findViewById<TextView>(R.id.tv_jiashizheng_youxiao).getText().toString().trim() == "否") {
                                                                    // 判断结束日期时间
                                                                    if (TextUtils.isEmpty(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                                                                .toString().trim())
                                                                    ) {
                                                                        EToastUtils.show("请选择驾驶证有效结束时间")
                                                                        return
                                                                    } else {
                                                                        // 判断 结束日期时间 是否比 开始日期时间 早
                                                                        val year_day2 = MyUtilJava.getTimeCompareSize(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                                                                .toString().trim(),
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                                                                .toString().trim(),
                                                                            "yyyy-MM-dd"
                                                                        )
                                                                        if (year_day2 != 1) {
                                                                            EToastUtils.show("驾驶证有效期结束日期需晚于开始日期，请检查")
                                                                            return
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (isSiJiChecked == true && isYaYunYuanChecked == true) {
                    /**-----------------------------------------------------------------------------------------------------------------------身份相关H */
                    // 身份
                    if (TextUtils.isEmpty(
                            findViewById<TextView>(R.id.tv_siji_shenfen).text.toString()
                                .trim())
                    ) {
                        // "化工" both: type and tv_leixing, identity, certificate and licence checks
                        // as for siji only but without tv_shouci_jiazhao_qianfa_riqi, then the
                        // three yayunyuan fields.
                        EToastUtils.show("请选择身份")
                        return
                    } else {
                        if (TextUtils.isEmpty(
                                findViewById<TextView>(R.id.tv_leixing).text.toString()
                                    .trim())
                        ) {
                            EToastUtils.show("请选择类型")
                            return
                        }
                    }

                    // 姓名
                    if (TextUtils.isEmpty(
                            findViewById<EditText>(R.id.et_xingming).text.toString().trim())
                    ) {
                        EToastUtils.show("请输入姓名")
                        return
                    } else {
                        // 身份证号
                        if (TextUtils.isEmpty(
                                findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                        ) {
                            EToastUtils.show("请输入身份证号")
                            return
                        } else {
                            // 此处需要判断一下身份证是否正确
                            if (!RxRegTool.isIDCard(findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                            ) {
                                EToastUtils.show("身份证格式不正确")
                                return
                            } else {
                                // 手机号
                                if (TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                            .trim())
                                ) {
                                    EToastUtils.show("请输入手机号")
                                    return
                                } else {
                                    //正则校验手机号格式，不正确时只提示
                                    val mobile = findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                        .trim()
                                    if (!RegexUtils.isMobileSimple(mobile)) EToastUtils.show("手机号格式不正确")
                                    // 身份证有效期 开始
                                    if (TextUtils.isEmpty(
                                            findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                .trim())
                                    ) {
                                        EToastUtils.show("请选择身份证有效期开始日期")
                                        return
                                    } else {
                                        // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                        if (findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).getText().toString().trim() == "否") {
                                            // 判断结束日期时间
                                            if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text.toString()
                                                        .trim())

                                            ) {
                                                EToastUtils.show("请选择身份证有效期结束日期")
                                                return
                                            } else {
                                                // 判断 结束日期时间 是否比 开始日期时间 早
                                                val year_day = MyUtilJava.getTimeCompareSize(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                        .trim(),
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).getText().toString()
                                                        .trim(),
                                                    "yyyy-MM-dd"
                                                )
                                                if (year_day != 1) {
                                                    EToastUtils.show("身份证有效期结束日期需晚于开始日期，请检查")
                                                    return
                                                }
                                            }
                                        }

                                        //------------------------------------------------------------------------
                                        //从业资格证类别
                                        if (TextUtils.isEmpty(
                                                findViewById<EditText>(R.id.et_congye_zige_leibie).getText().toString()
                                                    .trim())
                                        ) {
                                            EToastUtils.show("请输入从业资格类别")
                                            return
                                        } else { // 危驶证号
                                            if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_weishizheng_hao).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入危驶证号")
                                                return  // 准驾车型
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_zhunjia_chexing).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入准驾车型")
                                                return  //微视证有效期开始时间
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请选择危驶证有效期开始日期")
                                                return
                                            } else {
                                                // 微视证有效期结束时间
                                                if (TextUtils.isEmpty(
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim())
                                                ) {
                                                    EToastUtils.show("请选择危驶证有效期结束日期")
                                                    return
                                                } else {
                                                    // 判断 结束日期时间 是否比 开始日期时间 早
                                                    val weishizheng_year_day = MyUtilJava.getTimeCompareSize(
                                                        findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                            .trim(),
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim(),
                                                        "yyyy-MM-dd"
                                                    )
                                                    if (weishizheng_year_day != 1) {
                                                        EToastUtils.show("危驶证有效期结束日期需晚于开始日期，请检查")
                                                        return
                                                    } else {
                                                        // 驾驶证号
                                                        if (TextUtils.isEmpty(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("请输入驾驶证号")
                                                            return  // 驾驶证号的验证
                                                        } else if (!RxRegTool.isIDCard(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("驾驶证号格式不正确")
                                                            return
                                                        } else {
                                                            // 	驾驶证类型
                                                            if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_leixing).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证类型")
                                                                return  // 驾驶证有效期开始
                                                            } else if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                                                        .toString().trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证有效开始时间")
                                                                return
                                                            } else {
                                                                // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                                                if (findViewById<TextView>(R.id.tv_jiashizheng_youxiao).getText().toString()
                                                                        .trim() == "否"
                                                                ) {
                                                                    // 判断结束日期时间
                                                                    if (TextUtils.isEmpty(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                                                                .toString().trim())
                                                                    ) {
                                                                        EToastUtils.show("请选择驾驶证有效结束时间")
                                                                        return
                                                                    } else {
                                                                        // 判断 结束日期时间 是否比 开始日期时间 早
                                                                        val year_day2 = MyUtilJava.getTimeCompareSize(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                                                                .toString().trim(),
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                                                                .toString().trim(),
                                                                            "yyyy-MM-dd"
                                                                        )
                                                                        if (year_day2 != 1) {
                                                                            EToastUtils.show("驾驶证有效期结束日期需晚于开始日期，请检查")
                                                                            return
                                                                        }
                                                                    }
                                                                }

                                                                // 押运员证件
                                                                val yayunyuan_leibie_zhengjian_hao =
                                                                    findViewById<EditText>(R.id.et_yayunyuan_zhenghao).text.toString().trim()
                                                                //从业资格类别
                                                                val congye_zige_leibie_hao =
                                                                    findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).text.toString().trim()
                                                                // 证件到期日期
                                                                val congye_youxiao_qixian =
                                                                    findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text.toString().trim()
                                                                if (TextUtils.isEmpty(yayunyuan_leibie_zhengjian_hao)) {
                                                                    EToastUtils.show("请输入押运员证号")
                                                                    return
                                                                } else if (TextUtils.isEmpty(congye_zige_leibie_hao)) {
                                                                    EToastUtils.show("请输入从业资格类别")
                                                                    return
                                                                } else if (TextUtils.isEmpty(congye_youxiao_qixian)) {
                                                                    EToastUtils.show("请选择证件到期日期")
                                                                    return
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when no branch returned. toSubmitDriver reads every field from the views
        // again rather than reusing the values checked above.
        toSubmitDriver()
    }

    /**
     * Adds the form fields to postParams in one of two shapes, shows the loading view and calls
     * the presenter method chosen by operate type and role. The photo keys are already in the map
     * from toCheckSubmit.
     */
    private fun toSubmitDriver(){
        // The driver shape is used for any type other than "化工" and "气体", or whenever the siji box
        // is ticked, or whenever the yayunyuan box is not. Only "化工" or "气体" with the yayunyuan
        // box alone ticked takes the second shape. Example: "气体" with both boxes uses the driver
        // shape with isSupercargo 1 and a one-item supercargoEntities list.
        if ((getSelectedShenFen != "化工"&&getSelectedShenFen != "气体")||isSiJiChecked||!isYaYunYuanChecked){
            postParams.apply {
                //身份
                var juese : String = ""
                // capacity reverses setInfo's mapping and is sent as a string: "化工" "1", "化肥" "2",
                // "气体" "3", and an empty string for anything else.
                when(getSelectedShenFen){
                    "化肥" -> juese = "2"
                    "化工" -> juese = "1"
                    "气体" -> juese = "3"
                }
                put("capacity", juese)

                //卡证类别
                put("driverType",SiJiLeiXingEnum.getTypeFromName(findViewById<TextView>(R.id.tv_leixing).text.toString().trim()))

                // taxRegistrationNeed is sent only for "化肥", the only type whose ll_is_geti row is
                // shown.
                if (getSelectedShenFen == "化肥")
                    put("taxRegistrationNeed",if(findViewById<TextView>(R.id.tv_is_getihu_siji).text.toString().trim() == "是") 1 else 0)
                //个人驾驶信息
                put("driverName", findViewById<EditText>(R.id.et_xingming).text.toString().trim())
                // Yes/no and gender text go out as integers by comparison with "是" or "男", so any
                // other text, including a blank field, becomes 0 or 2.
                put("gender", if (findViewById<TextView>(R.id.tv_xingbie).text.toString().trim() == "男") 1 else 2)
                put("identityNo",findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString().trim())

                put("mobile",findViewById<EditText>(R.id.et_shoujihao).text.toString().trim())
                // Dates are joined as "start,end", the form setInfo splits. With the no-expiry
                // flag the end is blank, giving a value like "S,", and endless carries the flag.
                put("identityNoValidity","${findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString().trim()},${findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text.toString().trim()}")
                put("endless", if (findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).text.toString().trim() == "是") 1 else 0)
                put("employeeCode",findViewById<EditText>(R.id.et_yuangong_bianma).text.toString().trim())
                put("isCarManager", if (findViewById<TextView>(R.id.tv_shifou_chezhang).text.toString().trim() == "是") 1 else 0)
                put("mealCardNumber",findViewById<EditText>(R.id.et_cankahao).text.toString().trim())
                put("employDate",findViewById<TextView>(R.id.tv_ruzhi_shijian).text.toString().trim())
                put("confirmDate",findViewById<TextView>(R.id.tv_zhuanzheng_shijian).text.toString().trim())
                put("address",findViewById<EditText>(R.id.et_jiating_zhuzhi).text.toString().trim())
                // The shared certificate fields go out as dangerDriverPermit* for "化工", with
                // validity as a two-item list, and as qualificationCertificate* for "气体". "化肥"
                // sends neither from this block.
                when (getSelectedShenFen) {
                    "化工" -> {
                        put("qualificationCategory", findViewById<EditText>(R.id.et_congye_zige_leibie).text.toString().trim())
                        put("dangerDriverPermitNo", findViewById<EditText>(R.id.et_weishizheng_hao).text.toString().trim())
                        put("approveDriverModel", findViewById<EditText>(R.id.et_zhunjia_chexing).text.toString().trim())
                        put(
                            "dangerDriverPermitValiditys",
                            listOf(findViewById<TextView>(R.id.tv_weishizheng_kaishi).text.toString().trim(),findViewById<TextView>(R.id.tv_weishizheng_jieshu).text.toString().trim())
                        )
                    }
                    "气体" -> {
                        put("qualificationCategory", findViewById<EditText>(R.id.et_congye_zige_leibie).text.toString().trim())
                        put("qualificationCertificateNo", findViewById<EditText>(R.id.et_weishizheng_hao).text.toString().trim())
                        put("approveDriverModel", findViewById<EditText>(R.id.et_zhunjia_chexing).text.toString().trim())
                        put("qualificationCertificateStartDate", findViewById<TextView>(R.id.tv_weishizheng_kaishi).text.toString().trim())
                        put("qualificationCertificateEndDate", findViewById<TextView>(R.id.tv_weishizheng_jieshu).text.toString().trim())
                    }
                }
                put("licenseNo", findViewById<EditText>(R.id.et_jiashizheng_hao).text.toString().trim())
                put("licenseNoDate", findViewById<TextView>(R.id.tv_shouci_jiazhao_qianfa_riqi).text.toString().trim())
                put("licenseType", findViewById<TextView>(R.id.tv_jiashizheng_leixing).text.toString().trim())
                // The licence validity uses the same "start,end" form as the identity validity,
                // with licenseNoEndless carrying the flag.
                put("effectiveDate", "${findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).text.toString().trim()},${findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).text.toString().trim()}")
                put("licenseNoEndless", if (findViewById<TextView>(R.id.tv_jiashizheng_youxiao).text.toString().trim() == "是") 1 else 0)
                put("approveOrganization", findViewById<EditText>(R.id.et_jiashizheng_fazheng_jiguan).text.toString().trim())

                put("bankAccount", findViewById<EditText>(R.id.et_yinhangka_zhanghao).text.toString().trim())
                // bankId is sent as it stands, whether it came from the detail, an RxBus pick or
                // its empty default.
                put("bank", bankId)
                var qiyebianma : String = ""
                // Looks the region code up by the shown name. No match, or no selection, sends an
                // empty regionCode next to the shown regionName.
                areaData.forEach { if (it.item == findViewById<TextView>(R.id.tv_sheng_xingzheng_quhua).text.toString().trim()) qiyebianma = it.id }
                put("regionCode", qiyebianma)
                put("regionName", findViewById<TextView>(R.id.tv_sheng_xingzheng_quhua).text.toString().trim())
                if (getSelectedShenFen == "化肥")
                    // For "化肥" the qualification end date comes from tv_congyezheng_youxiaoqi; for
                    // "气体" the same key was already filled above from the certificate block.
                    put("qualificationCertificateEndDate",findViewById<TextView>(R.id.tv_congyezheng_youxiaoqi).text.toString().trim())
                put("advantageArea", findViewById<EditText>(R.id.et_youshi_quyu).text.toString().trim())
                //押运员信息
                put("isSupercargo", if (isYaYunYuanChecked) 1 else 0)
                //押运员（证件）
                val yayunyuanList = ArrayList<SupercargoPostBean>()
                // One SupercargoPostBean is always built from the yayunyuan inputs and the 押运员证
                // entry of picHashMap, even when isSupercargo is 0. The card value may be null or
                // empty.
                val tempYayunyuanBean = SupercargoPostBean()
                tempYayunyuanBean.apply {
                    supercargoCard = picHashMap.get(CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG)
                    supercargoNumber = findViewById<EditText>(R.id.et_yayunyuan_zhenghao).text.toString().trim()
                    requirements = findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).text.toString().trim()
                    supercargoValidity = findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text.toString().trim()
                }
                yayunyuanList.add(tempYayunyuanBean)
                // supercargoEntities is always a one-item list in this shape, mirroring setInfo,
                // which reads only the first entry.
                put("supercargoEntities",yayunyuanList)
            }
        }else{
            // Yayunyuan-only shape for "化工" and "气体": the shared inputs go out under supercargo
            // names (supercargoName, supercargoSex, identityId, phone). No photo keys are added
            // here because toCheckSubmit already put all seven into the map.
            postParams.apply {
                put("capacity", when(getSelectedShenFen) {
                    "化工" -> "1"
                    "气体" -> "3"
                    else -> ""
                })
                put("driverType",SiJiLeiXingEnum.getTypeFromName(findViewById<TextView>(R.id.tv_leixing).text.toString().trim()))

                //押运员信息
                put("supercargoName", findViewById<EditText>(R.id.et_xingming).text.toString().trim())
                // The same "男" to 1, otherwise 2 mapping as the driver shape, under the supercargo
                // key.
                put("supercargoSex", if (findViewById<TextView>(R.id.tv_xingbie).text.toString().trim() == "男") 1 else 2)
                put("identityId", findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString().trim())
                put("phone",findViewById<EditText>(R.id.et_shoujihao).text.toString().trim())

                put("employeeCode",findViewById<EditText>(R.id.et_yuangong_bianma).text.toString().trim())
                put("supercargoNumber",findViewById<EditText>(R.id.et_yayunyuan_zhenghao).text.toString().trim())
                put("requirements",findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).text.toString().trim())
                put("supercargoValidity",findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text.toString().trim())

            }
        }
        // The loading view is shown before the call, and only setSubmitSuccess or setSubmitFailed
        // hides it.
        myLoadingUtils.show(this)
        // "add" makes one presenter call per role. "update" first adds id, lastModifyTime and
        // supercargoCode, then calls carrierModify or modify for the driver roles.
        when (getOperateType) {
            "add" -> {
                when (getRole) {
                    "chengyunshang" -> mPresenter.carrierSubmit(postParams)
                    "siji" -> mPresenter.submit(postParams)
                    "yayunyuan" -> mPresenter.addYaYunYuan(postParams)
                }
            }
            "update" -> {
                // 修改时附带id、修改时间和押运员编码
                postParams.put("id", postId)
                postParams.put("lastModifyTime", postLastModifyTime)
                postParams.put("supercargoCode", postSupercargoCode)
                when (getRole) {
                    "chengyunshang" -> mPresenter.carrierModify(postParams)
                    "siji" -> mPresenter.modify(postParams)
                    "yayunyuan" -> {
                        // For the yayunyuan role, updateYaYunYuan runs when only that box is
                        // ticked. When the siji box was also ticked, the driver-shaped body goes
                        // to mPresenter.submit rather than to modify.
                        if (!isSiJiChecked&&isYaYunYuanChecked)
                            mPresenter.updateYaYunYuan(postParams)
                        else if (isSiJiChecked&&isYaYunYuanChecked)
                            mPresenter.submit(postParams)
                    }
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_modify_driver
    }

    /**
     * Routes a finished capture or pick by request code: camera results use the path saved by
     * openCapture, and gallery results resolve the returned Uri first. Each document then runs its
     * OCR call and uploads. The "从业资格证" codes upload without OCR.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only RESULT_OK is handled. A cancelled capture leaves the cache file created by
        // openCapture in place and the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            //拍照
            if (requestCode == CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG) {
                Log.e("lyd", "onActivityResult: $imagePaths")
                processCameraResult(imagePaths, requestCode) {
                    // Types 1, 2 and 3 passed here are the values the initOcr callback switches on
                    // for the identity sides and the licence.
                    ocr.getIdCardInfo(imagePaths, 1)
                }
            } else if (requestCode == CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI) {
                processCameraResult(imagePaths, requestCode) {
                    ocr.getIdCardInfoFix(imagePaths, 2)
                }
            } else if (requestCode == CAMERA_RESULT_CODE_JIASHIZHENG) {
                processCameraResult(imagePaths, requestCode) {
                    ocr.getDriveCardInfo(imagePaths, 3)
                }
            } else if (requestCode == CAMERA_RESULT_CODE_YINHANGKA) {
                processCameraResult(imagePaths, requestCode) {
                    // getBankCardInfo, getWeiShiZheng and getYaYunYuanZheng take no type argument
                    // here, so which callback branch they fill is decided inside BdOcrUtil.
                    ocr.getBankCardInfo(imagePaths)
                }
            } else if (requestCode == CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG) {
                // The "从业资格证" document has no OCR call, so its fields stay whatever the user or
                // the detail put there.
                processCameraResult(imagePaths, requestCode)
            } else if (requestCode == CAMERA_RESULT_CODE_WEI_SHI_ZHENG) {
                processCameraResult(imagePaths, requestCode) {
                    ocr.getWeiShiZheng(imagePaths)
                }
            } else if (requestCode == CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG) {
                processCameraResult(imagePaths, requestCode) {
                    ocr.getYaYunYuanZheng(imagePaths)
                }
            }

            //相册
            if (requestCode == PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_RENXIANG) {
                // Gallery results run the same OCR calls as the camera codes, after
                // processPhotoChooserResult has set imagePaths, which the lambdas read.
                processPhotoChooserResult(intent, requestCode) {
                    ocr.getIdCardInfo(imagePaths, 1)
                }
            } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_GUOHUI) {
                processPhotoChooserResult(intent, requestCode) {
                    ocr.getIdCardInfoFix(imagePaths, 2)
                }
            } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_JIASHIZHENG) {
                processPhotoChooserResult(intent, requestCode) {
                    ocr.getDriveCardInfo(imagePaths, 3)
                }
            } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_YINHANGKA) {
                processPhotoChooserResult(intent, requestCode) {
                    ocr.getBankCardInfo(imagePaths)
                }
            } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_CONGYE_ZIGE_ZHENG) {
                processPhotoChooserResult(intent, requestCode)
            } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_WEI_SHI_ZHENG) {
                processPhotoChooserResult(intent, requestCode) {
                    ocr.getWeiShiZheng(imagePaths)
                }
            } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG) {
                processPhotoChooserResult(intent, requestCode) {
                    ocr.getYaYunYuanZheng(imagePaths)
                }
            }
        }
    }

    /**
     * 拍照
     */
    private fun processCameraResult(
        imagePaths: String,
        requestCode: Int,
        ocrAction: (() -> Unit)? = null
    ) {
        // If the file at the saved path does not exist, the method returns before the image step,
        // OCR and upload, so the grid stays as it was.
        val file = File(imagePaths)
        if (!file.exists()) {
            cameraUri = Uri.parse("")
            return
        }
        // ImageUtils.afterOpenCamera runs on the file before the OCR call and the upload, so both
        // see the file as it leaves that step.
        ImageUtils.afterOpenCamera(imagePaths, this)
        ocrAction?.invoke()//执行那个ocr方法
        Log.e("lyd", "processCameraResult: ==$imagePaths")
        // The request code travels with the upload so setUploadSuccess can route the returned URL
        // to the right row and picHashMap key.
        mPresenter.uploadPic(imagePaths, requestCode)
    }

    /**
     * 相册
     */
    private fun processPhotoChooserResult(
        data: Intent?,
        requestCode: Int,
        ocrAction: (() -> Unit)? = null
    ) {
        // data?.data.let runs even when the Intent is null; the inner cameraUri?.let is what skips
        // a null Uri, and then neither OCR nor upload happens.
        data?.data.let {
            cameraUri = it
            cameraUri?.let {
                val path = getPath(cameraUri!!)
                // imagePaths has to be set before ocrAction runs, because the OCR lambdas in
                // onActivityResult read this field rather than the local path.
                imagePaths = path!!
                ImageUtils.afterOpenCamera(path, this as Context)
                ocrAction?.invoke()
                mPresenter.uploadPic(imagePaths, requestCode)
            }
        }
    }

    /**
     * Accepts either code of a pair, stores the URL under the camera code and writes it to a fixed
     * grid index that assumes the layout in which the document appears. The licence goes to 2,
     * "司机银行卡正面" and "危驶证" go to 3, and "从业资格证" and "押运员证" go to the positions chosen below.
     */
    override fun setUploadSuccess(picUrl: String, cameraRequestCode: Int) {
        if (cameraRequestCode == CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_RENXIANG) {
            updateGrid(0, picUrl, CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG)
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_GUOHUI) {
            updateGrid(1, picUrl, CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI)
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_JIASHIZHENG || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_JIASHIZHENG) {
            updateGrid(2, picUrl, CAMERA_RESULT_CODE_JIASHIZHENG)
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_YINHANGKA || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_YINHANGKA) {
            updateGrid(3, picUrl, CAMERA_RESULT_CODE_YINHANGKA)
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_CONGYE_ZIGE_ZHENG) {
            // "从业资格证" is the fifth row of the "化肥" grid but the fourth row of the "气体" siji grids,
            // hence index 3 only for "气体".
            updateGrid(
                if (getSelectedShenFen != "气体") {
                    4
                } else {
                    3
                }, picUrl, CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG
            )
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_WEI_SHI_ZHENG || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_WEI_SHI_ZHENG) {
            updateGrid(3, picUrl, CAMERA_RESULT_CODE_WEI_SHI_ZHENG)
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG) {
            // 身份类型-危化品运输 化工、气体
            if (getSelectedShenFen == "化工" || getSelectedShenFen == "气体") {
                // "押运员证" is the third row for yayunyuan alone and the fifth with both boxes. For
                // other combinations or types nothing is written, neither to the grid nor to
                // picHashMap.
                if (!isSiJiChecked && isYaYunYuanChecked) {
                    updateGrid(2, picUrl, CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG)
                } else if (isSiJiChecked && isYaYunYuanChecked) {
                    updateGrid(4, picUrl, CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG)
                }
            }
        }
    }

    /**
     * Writes the URL to the shown row and to picHashMap. The map entry is what changeShenFenPic
     * restores after a layout change and what toCheckSubmit sends.
     */
    private fun updateGrid(index: Int, picUrl: String, requestCode: Int) {
        gridList[index].picPath = picUrl
        mGridAdapter.notifyItemChanged(index)
        picHashMap[requestCode] = picUrl
    }

    /**
     * The overrides for loadMore and refreshData have empty bodies, so neither does anything on
     * this screen.
     */
    override fun loadMore() {

    }

    override fun refreshData() {
    }
}

