package com.jy.logistics.activity

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.rxbus.RxBus
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.adapter.ModifyDriverGridAdapter
import com.jy.logistics.adapter.ModifyDriverListAdapter
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.AreaCodeBean
import com.jy.logistics.bean.ChooseBankBean
import com.jy.logistics.bean.DriverInfoBean
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.bean.ModifyDriverListBean
import com.jy.logistics.bean.MultipleChoiceBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.OrganizationBean
import com.jy.logistics.contract.ModifyDriverActivityContract
import com.jy.logistics.msg.RefreshDriverInfo
import com.jy.logistics.presenter.ModifyDriverActivityPresenter
import com.jy.logistics.toast.EToastUtils
import com.jy.logistics.util.BdOcrUtil
import com.jy.logistics.util.GsonBinder
import com.jy.logistics.util.ImageUtils
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.widget.dialog.MultipleChoiceDialog
import com.jy.logistics.widget.dialog.PhotoChooseWithLookDialog
import com.jy.logistics.widget.view.CustomEdittext
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxPermissionsTool
import com.vondear.rxtool.RxRegTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool
import kotlinx.android.synthetic.main.activity_modify_driver.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

/**
 * 新增或修改司机信息
 */
class ModifyDriverActivity : BaseMvpActivity<ModifyDriverActivityPresenter>(), ModifyDriverActivityContract.View {
    /**
     * Created once in init behind a null check; the listeners that open the photo dialog or clear
     * a slot are attached in that same block.
     */
    private var mGridAdapter: ModifyDriverGridAdapter? = null
    /**
     * One ModifyDriverGridBean per photo slot, in itemGridTitle order: 0 is the ID portrait side,
     * 1 the emblem side, 2 the driving licence, 3 the bank card and 4 the qualification
     * certificate. Every branch that writes a path relies on that order.
     */
    private var gridList = ArrayList<ModifyDriverGridBean>()
    private val itemGridTitle = arrayOf("身份证人像面", "身份证国徽面", "驾驶证正面", "司机银行卡正面", "从业资格证")//标题
    /**
     * The twenty row titles. itemStar, itemJump, itemEdit, itemUnit and itemType below are
     * parallel arrays indexed the same way, and init zips them into itemList, so moving or adding
     * a row means editing all six arrays and every hard-coded row index in the class. Rows 0–13
     * and 15–17 start required, while 14, 18 and 19 do not; the required flags on rows 8, 16 and
     * 17 are changed at runtime.
     */
    private val itemTitle = arrayOf("类型", "是否为个体户司机(12吨以下车辆选否)", "司机手机", "司机姓名", "身份证号",
            "性别", "身份证有效期开始日期", "身份证是否永久有效", "身份证有效期结束日期", "家庭住址"
            , "驾驶证号", "首次驾照签发日期", "驾驶证类型", "驾驶证有效开始时间", "驾驶证有效结束时间",
            "驾驶证发证机关", "司机银行账号", "开户行名称", "省行政区划", "从业证有效期")
    //标题必填项
    private var itemStar = arrayOf(true, true, true, true, true, true, true, true, true, true, true, true, true, true,
            false, true, true, true, false, false)
    //点击后是否跳转
    private val itemJump = arrayOf(true, true, false, false, false, true, true, true, true, false, false, true, true, true
            , true, false, false, true, true, true)
    //是否可编辑输入
    private val itemEdit = arrayOf(false, false, true, true, true, false, false, false, false, true, true, false, false, false
            , false, true, true, false, false, false)
    //占位单位判断
    private val itemUnit = arrayOf(false, false, false, false, false, false, true, true, true, false, false, true, false, true
            , true, false, false, false, false, false)
    //输入类型
    private val itemType = arrayOf(1, 3, 3, 3, 3, 3, 3, 3, 3, 2, 1, 3, 3, 3, 3, 2, 1, 2, 1, 2)
    /**
     * Runtime form model. Each entry's value is what validation, caching and the presenter calls
     * read, so typed input must first be copied in from the views, as the submit handler and
     * saveDriver both do.
     */
    private var itemList = ArrayList<ModifyDriverListBean>()
    /**
     * Camera request codes, one per photo slot, so that onActivityResult knows which grid index to
     * fill and which recognition to run. Each gallery code below differs from its camera
     * counterpart only in the last digit; for example, 111 and 112 both belong to slot 0.
     */
    private val CAMERA_RESULT_CODE_IDFRONT = 111//拍照
    private val CAMERA_RESULT_CODE_IDBACK = 121//拍照
    private val CAMERA_RESULT_CODE_BANK = 131//拍照
    private val CAMERA_RESULT_CODE_DRIVE = 141//拍照
    private val CAMERA_RESULT_CODE_IDFRONT_TAX = 151//拍照
    private val CAMERA_RESULT_CODE_QUALIFICATION = 161//拍照

    /**
     * Gallery request codes, passed to openPick and matched in onActivityResult alongside the
     * camera codes.
     */
    private val PHOTO_CHOOSER_RESULT_CODE_IDFRONT = 112                       //相册 选择结果
    private val PHOTO_CHOOSER_RESULT_CODE_IDBACK = 122                       //相册 选择结果
    private val PHOTO_CHOOSER_RESULT_CODE_BANK = 132                       //相册 选择结果
    private val PHOTO_CHOOSER_RESULT_CODE_DRIVE = 142                       //相册 选择结果
    private val PHOTO_CHOOSER_RESULT_CODE_TAX = 152                       //相册 选择结果
    private val PHOTO_CHOOSER_RESULT_CODE_QUALIFICATION = 162                       //相册 选择结果

    /**
     * Built in init after itemList is complete. Every value change made outside the row's own
     * input is followed by notifyItemChanged for that row so the screen shows it.
     */
    private var mListAdapter: ModifyDriverListAdapter? = null

    /**
     * Holds the Uri handed to the camera as EXTRA_OUTPUT, or the Uri returned by the gallery; each
     * result in onActivityResult overwrites it.
     */
    private var cameraUri: Uri? = null
    /**
     * Camera request code kept while the CAMERA permission is being requested. -1 means nothing is
     * waiting, and onRequestPermissionsResult resets it to -1 once it has read it.
     */
    private var pendingCameraCode = -1
    private var headPath = ""
    /**
     * Absolute path of the most recent photo. openCapture sets it before launching the camera and
     * getPath sets it after a gallery pick; the camera branches of onActivityResult read the file
     * from here rather than from the result Intent.
     */
    private var imagePaths: String? = null
    /**
     * Choices for the picker rows; each array is copied into its OptionsBaseBean list the first
     * time its row is tapped.
     */
    private var typeItem = arrayOf("外部配送")
    private var sexItem = arrayOf("男", "女")
    private var canableItem = arrayOf("是", "否")
    private var driverPortItem = arrayOf("A1", "A2", "A3", "B1", "B2", "C1", "C2", "C3", "C4", "D", "E", "F", "M", "N", "P")
    /**
     * Organisations picked in showChoiceDialog; they are passed along with every submit and modify
     * call.
     */
    private var chooseOrganizations = ArrayList<MultipleChoiceBean>()
    /**
     * Pick list for showChoiceDialog, cleared and refilled by setOrganization.
     */
    private var organizationList = ArrayList<MultipleChoiceBean>()
    /**
     * Lazily filled picker data: an empty list signals that it has not been built yet.
     */
    private var typeData: MutableList<OptionsBaseBean> = ArrayList()
    private var sexData: MutableList<OptionsBaseBean> = ArrayList()
    /**
     * Shared by row 1 and row 7 because both are the same yes/no choice, so whichever row is
     * tapped first builds it for both.
     */
    private var canableData: MutableList<OptionsBaseBean> = ArrayList()
    private var driverPortData: MutableList<OptionsBaseBean> = ArrayList()
    /**
     * Bank id that pairs with row 17's bank name. It comes from the cached "name,id" string, from
     * the edited driver's bank field, or from the RxBus bank event, and is passed to every submit
     * or modify call.
     */
    private var bankId = ""
    private var areaId = ""
    /**
     * Region name and code pairs filled by setAreaCode. Row 18 shows the region name, and the
     * submit paths turn it back into a code by searching this list.
     */
    private var areaData: MutableList<OptionsBaseBean> = ArrayList()

    /**
     * Recognition helper built in init; onActivityResult calls it after photos for slots 0 to 3
     * are stored.
     */
    private var ocr: BdOcrUtil? = null
    /**
     * Base-class hook that supplies the presenter used as mPresenter.
     */
    override fun initPresenter(): ModifyDriverActivityPresenter {
        return ModifyDriverActivityPresenter()
    }

    /**
     * Sets things up in a fixed order: the submit listener, the photo grid, the row list, cached
     * draft values, values from an edited driver, the row adapter, recognition, the area request
     * and the bank event subscription. The list adapter is created only after itemList is filled,
     * so its first binding already shows restored or edited values. The edited driver is applied
     * after the cache, so its values win where both exist.
     */
    override fun init(savedInstanceState: Bundle?) {
        // Submit handler. It first copies what is typed in each row back into itemList, then runs
        // the checks in order and stops at the first failure with a toast. Only when every check
        // passes does it start an upload or modify call and show the progress dialog.
        tv_modify.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                //检查必填项是否已填写
                for (i in 0 until itemList.size) {
                    // Rows are read by child index of rv_driver_modify_list, so child i is taken
                    // to be row i. When row i's input is empty, its value becomes the text of that
                    // row's unit label instead of staying blank.
                    if (((rv_driver_modify_list.getChildAt(i).findViewById(R.id.cet_driver)) as CustomEdittext).getTextString() == "") {
                        //输入框为空时，先取单位文字
                        itemList[i].value = ((rv_driver_modify_list.getChildAt(i).findViewById(com.jy.hypt.R.id.tv_unit)) as TextView).text.toString()
                        // A unit label reading "吨" starts a second pass over every row. An empty
                        // row with isHaveUnit takes its unit text, an empty row without it becomes
                        // "", any "吨" result is blanked, and a non-empty row takes its input. As a
                        // result "吨" never survives as a value, while other unit-label text can.
                        if (itemList[i].value == "吨") {
                            //存在吨
                            for (j in 0 until itemList.size) {
                                if (((rv_driver_modify_list.getChildAt(j).findViewById(R.id.cet_driver)) as CustomEdittext).getTextString() == "") {
                                    //吨之后依旧为空
                                    if (itemList[j].isHaveUnit) {
                                        //含有单位，获取单位值
                                        itemList[j].value = (mListAdapter!!.getViewByPosition(rv_driver_modify_list, j, R.id.cet_driver)!!.findViewById(com.jy.hypt.R.id.tv_unit) as TextView).text.toString()
                                    } else {
                                        //不含带单位，空字符串（吨）
                                        itemList[j].value = ""
                                    }
                                    if (itemList[j].value == "吨") {
                                        //再次检查
                                        itemList[j].value = ""
                                    }
                                } else {
                                    //不为空则重新赋值
                                    itemList[j].value = (rv_driver_modify_list.getChildAt(j).findViewById(R.id.cet_driver) as CustomEdittext).getTextString()
                                }
                            }
                        }
                    } else {
                        //不为空
                        itemList[i].value = (rv_driver_modify_list.getChildAt(i).findViewById(R.id.cet_driver) as CustomEdittext).getTextString()
                    }
                }
                // Which photos and rows are checked depends on row 1. For a self-employed driver
                // ("是"), slots 0–3 (including the bank card) need a path and starred rows 0–17
                // must be filled; otherwise the check covers slots 0–2 and starred rows 0–15. Slot
                // 4 and rows 18–19 are not checked here.
                if (itemList[1].value == "是") {
                    //是个体司机
                    for (item in gridList.subList(0, 4)) {
                        if (item.picPath == "") {
                            EToastUtils.show("请上传所有所需图片")
                            return
                        }
                    }
                    // A row fails only if it is both empty and starred, so rows 8, 16 and 17 are
                    // enforced according to their current flag. For example, after "是" is chosen
                    // for permanent validity, row 8 is unstarred and cleared, so an empty end date
                    // passes.
                    for (item in itemList.subList(0, 18)) {
                        if (item.value == "" && item.isHaveStar) {
                            EToastUtils.show("请完整填写必填项")
                            return
                        }
                    }
                } else {
                    //不是个体司机
                    for (item in gridList.subList(0, 3)) {
                        if (item.picPath == "") {
                            EToastUtils.show("请上传所有所需图片")
                            return
                        }
                    }
                    for (item in itemList.subList(0, 16)) {
                        if (item.value == "" && item.isHaveStar) {
                            EToastUtils.show("请完整填写必填项")
                            return
                        }
                    }
                }
                // Unless the ID is marked permanent, the start date (row 6) and end date (row 8)
                // are compared in yyyy-MM-dd format, and any result from getTimeCompareSize other
                // than 1 stops submission. This comparison also runs when row 7 is still empty.
                if (itemList[7].value != "是") {
                    //身份证不是永久有效
                    //检查停止日期是否晚于开始日期
                    if (MyUtilJava.getTimeCompareSize(itemList[6].value, itemList[8].value, "yyyy-MM-dd") != 1) {
                        EToastUtils.show("身份证有效期结束日期需晚于开始日期，请检查")
                        return
                    }
                }
                // The driving-licence end date (row 14) is optional, so its comparison with row 13
                // runs only when it has a value.
                if (itemList[14].value != "") {
                    //不为空
                    if (MyUtilJava.getTimeCompareSize(itemList[13].value, itemList[14].value, "yyyy-MM-dd") != 1) {
                        EToastUtils.show("驾驶证有效期结束日期需晚于开始日期，请检查")
                        return
                    }
                }
                // An empty phone skips the pattern; otherwise it must be 11 digits starting with 1
                // and a second digit from 3 to 9. For example, 13812345678 passes, while
                // 12812345678 and 1381234567 fail.
                if (itemList[2].value != "" && !Pattern.matches("^1(3|4|5|6|7|8|9)\\d{9}$", itemList[2].value)) {
                    //存在却格式错误
                    EToastUtils.show("司机手机号格式不正确")
                    return
                }
                // Unlike the phone check, this runs on any value, so an empty ID number is
                // rejected here as well.
                if (!RxRegTool.isIDCard(itemList[4].value)) {
                    //格式错误
                    EToastUtils.show("身份证格式不正确")
                    return
                }
                // The advantage-area field sits outside the list and is required. Whitespace-only
                // input counts as empty, and the trimmed text is what gets sent.
                val string = et_area.text.toString()
                if (string.trim() == "") {
                    EToastUtils.show("请填写优势区域")
                    return
                }
                //上传验证
                if (intent.getExtras().getString("title") == "新增司机") {
                    //新增司机
                    //先开启网络请求
                    val list = ArrayList<String>()
                    // In add mode all five slot paths, including empty ones, are sent to uploadPic
                    // in grid order. setUploadSuccess is the View callback that carries the
                    // returned paths on to the submit call.
                    for (item in gridList) {
                        list.add(item.picPath)
                    }
                    mPresenter!!.uploadPic(list)
                } else {
                    //编辑司机
                    //校验图片是否已上传，路径含http的为已上传图片
                    var upload = false
                    // In edit mode a path containing "http" counts as already uploaded, and any
                    // other path forces a full upload of the list. Even an empty path counts: an
                    // edit with the qualification slot left as "" still goes through
                    // modifyuploadPic.
                    val list = ArrayList<String>()
                    for (item in gridList) {
                        list.add(item.picPath)
                        if (!item.picPath.contains("http")) {
                            upload = true
                        }
                    }
                    if (upload) {
                        //需要上传图片
                        mPresenter!!.modifyuploadPic(list)
                    } else {
                        //无需上传图片
                        var area = ""
                        // Row 18 holds a region name, and this loop maps it back to its code. The
                        // last matching entry wins, and a name with no match leaves area as "".
                        // The "isCarrier" extra then picks the carrier or the freight call, the
                        // same way setUploadSuccess and setModifyUploadSuccess do.
                        for (item in areaData) {
                            if (item.item == itemList[18].value) {
                                area = item.id
                            }
                        }
                        //判断是否是车队版调用
                        if (intent.getExtras().getBoolean("isCarrier")) {
                            //车队版调用
                            mPresenter!!.carrierModify(intent.getExtras().getSerializable("info") as DriverInfoBean, list, itemList, chooseOrganizations, bankId, area, et_area.getText().toString().trim())
                        } else {
                            //货运版调用
                            mPresenter!!.modify(intent.getExtras().getSerializable("info") as DriverInfoBean, list, itemList, chooseOrganizations, bankId, area, et_area.getText().toString().trim())
                        }
                    }
                }
                // Reached only after a call has been dispatched, because every failed check
                // returns earlier; setSubmitSuccess or onError hides the dialog again.
                showProgressDialog()
            }
        })
        //grid列表数据
        for (i in itemGridTitle.indices) {
            // One bean per slot title. The slot's picPath is later compared with "" to decide
            // whether a photo is present.
            gridList.add(ModifyDriverGridBean().apply {
                type = itemGridTitle[i]
            })
        }
        // Two columns, with nested scrolling turned off so the grid lays out fully inside the
        // page's own scroll.
        if (mGridAdapter == null) {
            mGridAdapter = ModifyDriverGridAdapter(R.layout.item_photo_grid, gridList)
            //有多少个选项
            val layoutManager = GridLayoutManager(this, 2)
            rv_driver_modify_grid.layoutManager = layoutManager
            rv_driver_modify_grid.adapter = mGridAdapter
            rv_driver_modify_grid.setHasFixedSize(true)
            //禁止滑动，显示完整视图
            rv_driver_modify_grid.isNestedScrollingEnabled = false
            // Maps the tapped slot to its camera and gallery request codes. The slot index is
            // passed too, so the dialog's view option can show that slot's current picture.
            mGridAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                    when (i) {
                        0 -> {
                            showChooseDialog(CAMERA_RESULT_CODE_IDFRONT,
                                    PHOTO_CHOOSER_RESULT_CODE_IDFRONT, i)
                        }
                        1 -> {
                            showChooseDialog(CAMERA_RESULT_CODE_IDBACK,
                                    PHOTO_CHOOSER_RESULT_CODE_IDBACK, i)
                        }
                        2 -> {
                            showChooseDialog(CAMERA_RESULT_CODE_DRIVE,
                                    PHOTO_CHOOSER_RESULT_CODE_DRIVE, i)
                        }
                        3 -> {
                            showChooseDialog(CAMERA_RESULT_CODE_BANK,
                                    PHOTO_CHOOSER_RESULT_CODE_BANK, i)
                        }
                        4 -> {
                            showChooseDialog(CAMERA_RESULT_CODE_QUALIFICATION,
                                    PHOTO_CHOOSER_RESULT_CODE_QUALIFICATION, i)
                        }
                    }
                }
            })
            // The close icon only blanks the slot's path and redraws it; the slot then counts as
            // missing in the submit check.
            mGridAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                    when (view.id) {
                        com.jy.hypt.R.id.iv_close -> {
                            gridList[i].picPath=""
                            mGridAdapter!!.notifyItemChanged(i)
                        }
                    }
                }
            })
        }
        //初始化列表数据
        for (i in itemTitle.indices) {
            // Copies row i from the parallel arrays. Rows 0, 10, 16 and 18 also get a section name
            // in type, and row 0 is preset to the only type option.
            itemList.add(ModifyDriverListBean().apply {
                title = itemTitle[i]
                isHaveStar = itemStar[i]
                isCanJump = itemJump[i]
                edit = itemEdit[i]
                isHaveUnit = itemUnit[i]
                backType = itemType[i]
                // In add mode row 2 starts with the "phone" extra, which a cached draft or an
                // edited driver below may replace.
                if (intent.getExtras().getString("title") == "新增司机") {
                    //新增司机的时候,司机手机默认设置需填入为登录账户
                    if (i == 2) {
                        value = intent.getExtras().getString("phone")
                    }
                }
                if (i == 0) {
                    //基本信息
                    type = "基本信息"
                    value = "外部配送"
                }
                if (i == 10) {
                    //驾驶证信息
                    type = "驾驶证信息"
                }
                if (i == 16) {
                    //银行卡信息
                    type = "银行卡信息"
                }
                if (i == 18) {
                    //资格证信息
                    type = "资格证信息"
                }
            })
        }
        //判断是否从缓存加载数据（新增司机返回时保存）
        if (RxSPTool.getString(this, "driverjson") != "") {
            // A non-empty "driverjson" preference holds the draft that saveDriver wrote when the
            // user left the add screen; it is read back through GsonBinder as a DriverInfoBean.
            val jsonBean = GsonBinder.toObj(RxSPTool.getString(this, "driverjson"), DriverInfoBean::class.java)

            // Only driverType 1 maps to a type name. saveDriver stores 0 for anything else, and
            // that restores as empty.
            itemList[0].value = if (jsonBean.driverType == 1) "外部配送" else ""
            // saveDriver stores -1 for an unanswered yes/no or gender, which decodes back to ""
            // here. An untouched choice therefore stays empty rather than becoming "否" or "女".
            itemList[1].value = if (jsonBean.taxRegistrationNeed == 1) "是" else if (jsonBean.taxRegistrationNeed == 0) "否" else ""
            itemList[2].value = jsonBean.mobile
            itemList[3].value = jsonBean.driverName
            itemList[4].value = jsonBean.identityNo
            itemList[5].value = if (jsonBean.gender == 1) "男" else if (jsonBean.gender == 2) "女" else ""
            // Validity pairs are stored as "start,end". Kotlin's split keeps trailing empty parts,
            // so a saved "," gives ["", ""] and both rows restore as empty.
            itemList[6].value = jsonBean.identityNoValidity.split(",")[0]
            itemList[7].value = if (jsonBean.endless == 1) "是" else if (jsonBean.endless == 0) "否" else ""
            itemList[8].value = jsonBean.identityNoValidity.split(",")[1]
            itemList[9].value = jsonBean.address
            itemList[10].value = jsonBean.licenseNo
            itemList[11].value = jsonBean.licenseNoDate
            itemList[12].value = jsonBean.licenseType
            itemList[13].value = jsonBean.effectiveDate.split(",")[0]
            itemList[14].value = jsonBean.effectiveDate.split(",")[1]
            itemList[15].value = jsonBean.approveOrganization
            itemList[16].value = jsonBean.bankAccount
            itemList[17].value = jsonBean.bank.split(",")[0]
            itemList[18].value = jsonBean.regionCode
            itemList[19].value = jsonBean.dateStr
            et_area.setText(jsonBean.advantageArea)
            //关联个体户
            if (itemList[1].value == "是") {
                // Rows 16 and 17 (account and bank) are starred exactly when row 1 is "是",
                // matching what showOptionsSelect does when row 1 changes.
                for (item in 16..17) {
                    itemList[item].isHaveStar = true
                }
            } else {
                for (item in 16..17) {
                    itemList[item].isHaveStar = false
                }
            }
            // The cached bank field is "name,id": the name went into row 17 above and the id is
            // restored here.
            bankId = jsonBean.bank.split(",")[1]
            //grid放入图片
            gridList[0].picPath = jsonBean.identityFront
            gridList[1].picPath = jsonBean.identityBack
            gridList[2].picPath = jsonBean.licensePhoto
            gridList[3].picPath = jsonBean.bankPhoto
            gridList[4].picPath = jsonBean.qualificationCertificate
            // The grid adapter already exists at this point, so it must be told about the restored
            // paths. The list adapter is created later and needs no notice.
            mGridAdapter!!.notifyDataSetChanged()
        }
        //判断司机信息是否为空
        if (intent.getExtras().getSerializable("info") != null) {
            //不为空才操作
            val bean = intent.getExtras().getSerializable("info") as DriverInfoBean
            // The edited driver's values overwrite any draft. Unlike the cache path, unknown codes
            // fall to the second option here: any driverType other than 1 shows "外部自提", and any
            // gender other than 1 shows "女".
            itemList[0].value = if (bean.driverType == 1) "外部配送" else "外部自提"
            itemList[1].value = if (bean.taxRegistrationNeed == 1) "是" else "否"
            itemList[2].value = bean.mobile
            itemList[3].value = bean.driverName
            itemList[4].value = bean.identityNo
            itemList[5].value = if (bean.gender == 1) "男" else "女"
            // An empty validity string gives empty rows instead of indexing a part that does not
            // exist.
            itemList[6].value = if (bean.identityNoValidity == "") "" else bean.identityNoValidity.split(",")[0]
            itemList[7].value = if (bean.endless == 1) "是" else "否"
            // For a permanent ID, row 8 keeps whatever it already had and no end date is taken
            // from the record.
            if (bean.endless != 1) {
                //不是永久有效
                itemList[8].value = if (bean.identityNoValidity == "") "" else bean.identityNoValidity.split(",")[1]
            }
            itemList[9].value = bean.address
            itemList[10].value = bean.licenseNo
            itemList[11].value = bean.licenseNoDate
            itemList[12].value = bean.licenseType
            itemList[13].value = if (bean.effectiveDate == "") "" else bean.effectiveDate.split(",")[0]
            itemList[14].value = if (bean.effectiveDate == "") "" else bean.effectiveDate.split(",")[1]
            itemList[15].value = bean.approveOrganization
            itemList[16].value = bean.bankAccount
            itemList[17].value = bean.bankName
            itemList[18].value = bean.regionName
            et_area.setText(bean.advantageArea)
            //关联个体户
            if (itemList[1].value == "是") {
                for (item in 16..17) {
                    itemList[item].isHaveStar = true
                }
            } else {
                for (item in 16..17) {
                    itemList[item].isHaveStar = false
                }
            }
            // The qualification date is copied only when present; otherwise row 19 keeps its
            // previous value.
            if(bean.qualificationCertificateEndDate!=null){
                itemList[19].value=bean.qualificationCertificateEndDate
            }
            // For an edited driver the bank field is taken whole as the id, unlike the cached
            // "name,id" form; row 17 shows bankName instead.
            bankId = bean.bank
            //grid放入图片
            gridList[0].picPath = bean.identityFront
            gridList[1].picPath = bean.identityBack
            gridList[2].picPath = bean.licensePhoto
            gridList[3].picPath = bean.bankPhoto
            gridList[4].picPath = bean.qualificationCertificate
            mGridAdapter!!.notifyDataSetChanged()
        }
        // Created after itemList is complete, and shown as a vertical list that does not scroll on
        // its own.
        if (mListAdapter == null) {
            mListAdapter = ModifyDriverListAdapter(R.layout.item_modify_driver, itemList)
            val layoutManager = LinearLayoutManager(this)
            rv_driver_modify_list.layoutManager = layoutManager
            rv_driver_modify_list.adapter = mListAdapter
            rv_driver_modify_list.setHasFixedSize(true)
            //禁止滑动，显示完整视图
            rv_driver_modify_list.isNestedScrollingEnabled = false
            mListAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                    // Rows without a case here (2, 3, 4, 9, 10, 15 and 16) are typed directly.
                    // Rows 0, 1, 5, 7 and 12 open a one-column picker, and rows 6, 8, 11, 13, 14
                    // and 19 open a date picker. Row 17 opens the bank chooser and row 18 the
                    // region picker.
                    when (i) {
                        0 -> {
                            //选择类型
                            if (typeData.size == 0) {
                                //第一次初始化数据
                                for (item in typeItem) {
                                    typeData.add(OptionsBaseBean().apply {
                                        this.item = item
                                    })
                                }
                            }
                            // Option lists are built on the first tap only; the size check keeps
                            // later taps from adding duplicates.
                            showOptionsSelect(itemList[i], "选择类型", typeData)
                        }
                        1 -> {
                            //选择是否为个体户司机
                            if (canableData.size == 0) {
                                //第一次初始化数据
                                for (item in canableItem) {
                                    canableData.add(OptionsBaseBean().apply {
                                        this.item = item
                                    })
                                }
                            }
                            showOptionsSelect(itemList[i], "选择是否为个体户司机", canableData)
                        }
                        5 -> {
                            //选择司机性别
                            if (sexData.size == 0) {
                                //第一次初始化数据
                                for (item in sexItem) {
                                    sexData.add(OptionsBaseBean().apply {
                                        this.item = item
                                    })
                                }
                            }
                            showOptionsSelect(itemList[i], "选择性别", sexData)
                        }
                        6 -> {
                            //选择身份证有效期开始日期
                            showTimeSelect(itemList[i])
                        }
                        7 -> {
                            //选择身份证是否永久有效
                            if (canableData.size == 0) {
                                //第一次初始化数据
                                for (item in canableItem) {
                                    canableData.add(OptionsBaseBean().apply {
                                        this.item = item
                                    })
                                }
                            }
                            // The title contains "永久有效", which is how showOptionsSelect knows to
                            // update row 8 after this choice.
                            showOptionsSelect(itemList[i], "选择是否永久有效", canableData)
                        }
                        // isCanJump on row 8 is cleared when the ID is marked permanent, so the
                        // date picker is not offered then.
                        8 -> {
                            //选择身份证有效期结束日期
                            if (itemList[8].isCanJump) {
                                //非永久有效时才可选择
                                showTimeSelect(itemList[i])
                            }
                        }
                        11 -> {
                            //选择首次驾驶证签发日期
                            showTimeSelect(itemList[i])
                        }
                        12 -> {
                            //选择 驾驶证类型
                            if (driverPortData.size == 0) {
                                //第一次初始化数据
                                for (item in driverPortItem) {
                                    driverPortData.add(OptionsBaseBean().apply {
                                        this.item = item
                                    })
                                }
                            }
                            showOptionsSelect(itemList[i], "选择驾驶证类型", driverPortData)
                        }
                        13 -> {
                            //选择 驾驶证有效开始时间
                            showTimeSelect(itemList[i])
                        }
                        14 -> {
                            //选择 驾驶证有效结束时间
                            showTimeSelect(itemList[i])
                        }
                        // The chosen bank comes back through the RxBus subscription at the end of
                        // init, not through an activity result.
                        17 -> {
                            //选择 开户行名称
                            RxActivityTool.skipActivity(this@ModifyDriverActivity, ChooseBankSecondActivity::class.java)
                        }
                        // areaData is filled only when setAreaCode runs. Until then the picker
                        // opens empty and its callback ignores any selection.
                        18 -> {
                            //选择行政区划
                            showOptionsSelect(itemList[i], "选择行政区划", areaData)
                        }
                        19 -> {
                            //选择 从业证有效期
                            showTimeSelect(itemList[i])
                        }
                    }
                }
            })
        }
        //百度识别工具
        ocr = BdOcrUtil(object : BdOcrUtil.BdOcrDataListener {
            // A recognition result arrives as one string split on "*", and the type number picks
            // which rows the parts go to; each changed row is redrawn on its own. onActivityResult
            // passes type 1 for slot 0, type 2 for slot 1 and type 3 for slot 2.
            override fun returnData(type: Int, result: String) {
                val data = result.split("*")
                when (type) {
                    // Portrait side: parts 0–3 become the name (row 3), ID number (row 4), gender
                    // (row 5) and address (row 9).
                    1 -> {
                        //身份证识别完成
                        itemList[3].value = data[0]
                        itemList[4].value = data[1]
                        itemList[5].value = data[2]
                        itemList[9].value = data[3]
                        mListAdapter!!.notifyItemChanged(3)
                        mListAdapter!!.notifyItemChanged(4)
                        mListAdapter!!.notifyItemChanged(5)
                        mListAdapter!!.notifyItemChanged(9)

                    }
                    // Emblem side: parts 0 and 1 are the validity start and end dates (rows 6 and
                    // 8).
                    2 -> {
                        //身份证反面2
                        itemList[6].value = data[0]
                        itemList[8].value = data[1]
                        mListAdapter!!.notifyItemChanged(6)
                        mListAdapter!!.notifyItemChanged(8)
                    }
                    10 -> {
                        //开户行10
                        itemList[17].value = data[0]
                        itemList[18].value = data[1]
                        itemList[21].value = data[3]
                    }
                    // Driving licence: six parts fill rows 10 to 15 in order.
                    3 -> {
                        //驾驶证3
                        itemList[10].value = data[0]
                        itemList[11].value = data[1]
                        itemList[12].value = data[2]
                        itemList[13].value = data[3]
                        itemList[14].value = data[4]
                        itemList[15].value = data[5]
                        mListAdapter!!.notifyItemChanged(10)
                        mListAdapter!!.notifyItemChanged(11)
                        mListAdapter!!.notifyItemChanged(12)
                        mListAdapter!!.notifyItemChanged(13)
                        mListAdapter!!.notifyItemChanged(14)
                        mListAdapter!!.notifyItemChanged(15)
                    }
                    // Bank card: only the account number in row 16 is set, with spaces removed, so
                    // "1234 5678" becomes "12345678".
                    7 -> {
                        //银行卡7
                        itemList[16].value = data[0]
                        itemList[16].value = itemList[16].value.replace(" ", "")
                        mListAdapter!!.notifyItemChanged(16)
                    }
                }
            }
        })
        // Called once during setup, before the user can take any photo that would reach the
        // recognition calls.
        ocr!!.getAccessToen()
        //获取行政区域
        mPresenter!!.getAreaCode()
        // Receives the bank picked in ChooseBankSecondActivity. Row 17 shows banName and bankId
        // takes banPk, which later goes to submit and modify calls and into the cached "name,id"
        // string.
        RxBus.getDefault().subscribe(this,
                object : RxBus.Callback<ChooseBankBean.ListBean>() {
                    override fun onEvent(e: ChooseBankBean.ListBean?) {
                        itemList[17].value = e!!.banName
                        bankId = e!!.banPk
                        mListAdapter!!.notifyItemChanged(17)
                    }
                })
    }

    //选择复选框弹窗
    private fun showChoiceDialog() {
        // Rebuilds chooseOrganizations from the selected indexes, replacing any earlier choice,
        // and writes the joined names into row 0.
        MultipleChoiceDialog(this, object : MultipleChoiceDialog.OnSureClickListener {
            override fun sureClick(result: MutableList<Int>) {
                chooseOrganizations.clear()//清空数据
                var string = ""
                for (item in result) {
                    string += "${organizationList[item].showStr},"
                    chooseOrganizations.add(organizationList.get(item))
                }
                // Drops the trailing comma left by the join; for example, picking "A" and "B"
                // builds "A,B," and row 0 gets "A,B".
                string = string.substring(0, string.length - 1)
                itemList[0].value = string
                mListAdapter!!.notifyItemChanged(0)
            }

        }, organizationList).show()
    }

    /**
     * Title extra of the launching Intent. Comparing it with "新增司机", here and in init, decides
     * between add mode and edit mode.
     */
    override fun getTitleStr(): String {
        return intent.getExtras().getString("title")
    }

    /**
     * Appends each region as a name plus code. Both the row 18 picker and the name-to-code lookups
     * before submit read this list.
     */
    override fun setAreaCode(value: AreaCodeBean?) {
        for (item in value!!.list) {
            areaData.add(OptionsBaseBean().apply {
                this.item = item.regionName
                this.id = item.regionCode
            })
        }
    }

    /**
     * Add-mode continuation after uploadPic: picPath holds the uploaded paths, which go into the
     * submit call in place of the local ones. The region code is resolved from row 18 as in the
     * submit handler, and "isCarrier" picks carrierSubmit or submit.
     */
    override fun setUploadSuccess(picPath: MutableList<String>?) {
        var area = ""
        for (item in areaData) {
            if (item.item == itemList[18].value) {
                area = item.id
            }
        }
        //判断是车队版还是货运版
        if (intent.getExtras().getBoolean("isCarrier")) {
            //车队版
            mPresenter!!.carrierSubmit(picPath!!, itemList, chooseOrganizations, bankId, area, et_area.getText().toString().trim())
        } else {
            //货运版
            mPresenter!!.submit(picPath!!, itemList, chooseOrganizations, bankId, area, et_area.getText().toString().trim())
        }
    }

    /**
     * Edit-mode continuation after modifyuploadPic. It matches setUploadSuccess but also passes
     * the edited DriverInfoBean from the Intent to carrierModify or modify.
     */
    override fun setModifyUploadSuccess(picPath: MutableList<String>?) {
        var area = ""
        for (item in areaData) {
            if (item.item == itemList[18].value) {
                area = item.id
            }
        }
        //判断是车队版还是货运版
        if (intent.getExtras().getBoolean("isCarrier")) {
            //车队版
            mPresenter!!.carrierModify(intent.getExtras().getSerializable("info") as DriverInfoBean, picPath!!, itemList, chooseOrganizations, bankId, area, et_area.getText().toString().trim())
        } else {
            //货运界面调用
            mPresenter!!.modify(intent.getExtras().getSerializable("info") as DriverInfoBean, picPath!!, itemList, chooseOrganizations, bankId, area, et_area.getText().toString().trim())
        }
    }

    /**
     * Replaces the organisation choices with each entry's id and fullName, which showChoiceDialog
     * then offers.
     */
    override fun setOrganization(list: MutableList<OrganizationBean.ListBean>?) {
        organizationList.clear()
        for (item in list!!) {
            organizationList.add(MultipleChoiceBean().apply {
                this.id = item.id
                this.showStr = item.fullName
            })
        }
    }

    /**
     * 弹出照片选择dialog
     */
    fun showChooseDialog(cameraResultCodeHead: Int, photoChooserResultCodeHead: Int, position: Int) {
        // The dialog offers camera, gallery, view and cancel; the request codes passed in decide
        // which slot the chosen picture lands in.
        val chooseDialog = PhotoChooseWithLookDialog(this)
        chooseDialog.show()
        chooseDialog.setOnClickListener(object : PhotoChooseWithLookDialog.OnClickListener {
            override fun onClick(type: Int) {
                if (type == R.id.txt_cancel) {
                    chooseDialog.dismiss()
                } else if (type == R.id.txt_camera) {
                    // If the permission is already granted the camera opens at once. Otherwise the
                    // code is parked in pendingCameraCode, and onRequestPermissionsResult opens
                    // the camera when the grant arrives.
                    if (ContextCompat.checkSelfPermission(this@ModifyDriverActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        openCapture(cameraResultCodeHead)
                    } else {
                        pendingCameraCode = cameraResultCodeHead
                        RxPermissionsTool.with(this@ModifyDriverActivity).addPermission(Manifest.permission.CAMERA).initPermission()
                    }
                    chooseDialog.dismiss()
                } else if (type == R.id.txt_photo) {
                    RxPermissionsTool.with(this@ModifyDriverActivity).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).addPermission(Manifest.permission.READ_EXTERNAL_STORAGE).initPermission()
                    openPick(photoChooserResultCodeHead)
                    chooseDialog.dismiss()
                } else if (type == R.id.txt_look) {
                    //查看图片
                    if (gridList.get(position).picPath == "") {
                        // The dialog stays open on this path, because it returns before dismiss.
                        EToastUtils.show("请先选择图片后，再查看")
                        return
                    }
                    //执行查看图片显示
                    chooseDialog.dismiss()
                    showLookDialog(gridList.get(position).picPath)
                }
            }
        })
    }

    /**
     * Shows one slot's picture full-size in a dialog that its close icon dismisses.
     */
    private fun showLookDialog(picPath: String) {
        val lookDialog = BaseDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_look_pic, null)
        val imageView = view.findViewById(R.id.iv_look) as ImageView
        (view.findViewById(com.jy.hypt.R.id.iv_close) as ImageView).setOnClickListener(View.OnClickListener { lookDialog.dismiss() })

        // Paths containing "/api" are treated as server-relative and get Api.baseUrl in front. If
        // the base ends with "/", the join gives "//api", which the replace reduces to "/api"; any
        // other path, such as a local file, is loaded as given.
        if (picPath.contains("/api")) {
            Glide.with(this).load((Api.baseUrl + picPath).replace("//api", "/api"))
                    .into(imageView)
        } else {
            Glide.with(this).load(picPath)
                    .into(imageView)
        }

        lookDialog.setContentView(view)
        lookDialog.show()
    }

    /**
     * 打开相册
     */
    override fun openPick(PHOTO_CHOOSER_RESULT_CODE_HEAD: Int) {
        // ACTION_PICK over external images. onActivityResult later resolves the returned data Uri
        // to a file path through getPath.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, PHOTO_CHOOSER_RESULT_CODE_HEAD)
    }

    /**
     * 打开照相机
     */
    private fun openCapture(CAMERA_RESULT_CODE_HEAD: Int) {
        // Any failure while preparing the file or launching the camera is only printed, and the
        // slot keeps its earlier picture.
        try {
            // 图像捕获的固有动作
            val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            openCameraIntent.action = MediaStore.ACTION_IMAGE_CAPTURE
            // The photo gets a time-stamped file name in a "hypt" folder under external storage,
            // and the folder is created when missing; imagePaths keeps that path for
            // onActivityResult.
            val path = File(Environment.getExternalStorageDirectory().absolutePath)
            //判断图像地址
            imagePaths = "${path.absolutePath}/hypt/hypt_${System.currentTimeMillis()}.jpg"
            val mPhotoFile = File(imagePaths)
            if (!mPhotoFile.exists()) mPhotoFile.parentFile.mkdirs()
            if (Build.VERSION.SDK_INT >= 24)
            //版本不低于24时，为适配android7，uri地址采用安全模式
                cameraUri = FileProvider.getUriForFile(this, packageName, mPhotoFile)
            else
                cameraUri = Uri.fromFile(mPhotoFile)
            Log.e("打印相机路径", cameraUri.toString())
            //指定图像所存储的地址
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            startActivityForResult(openCameraIntent, CAMERA_RESULT_CODE_HEAD)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Answers the camera permission request made in showChooseDialog. The pending code is cleared
     * before the check, so a later permission result cannot reopen the camera, and the camera
     * opens only if the permission is now granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val code = pendingCameraCode
        pendingCameraCode = -1
        if (code != -1 && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCapture(code)
        }
    }

    /**
     * Routes each request code to its grid slot. The camera and gallery codes for the same slot
     * both store the image, redraw that slot and then start recognition. Slot 4 gets no
     * recognition, and the bank card uses getBankCardInfo without a type number.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera results are judged by whether the file at imagePaths exists, not by resultCode; a
        // missing file leaves the slot unchanged.
        if (requestCode == CAMERA_RESULT_CODE_IDFRONT) {
            //通过相机回调
            if (!File(imagePaths).exists()) {
                cameraUri = Uri.parse("")
                return
            }
            Log.e("打印图片地址", imagePaths)
            // ImageUtils.afterOpenCamera runs on the file before its path is stored and sent to
            // recognition.
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[0].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(0)
            //执行图片句柄和路径的传递
            ocr!!.getIdCardInfo(gridList[0].picPath, 1)
        } else if (requestCode == CAMERA_RESULT_CODE_IDBACK) {
            //通过相机回调
            if (!File(imagePaths).exists()) {
                cameraUri = Uri.parse("")
                return
            }
            Log.e("打印图片地址", imagePaths)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[1].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(1)
            //执行图片句柄和路径的传递
            ocr!!.getIdCardInfo(gridList[1].picPath, 2)
        } else if (requestCode == CAMERA_RESULT_CODE_BANK) {
            //通过相机回调
            if (!File(imagePaths).exists()) {
                cameraUri = Uri.parse("")
                return
            }
            Log.e("打印图片地址", imagePaths)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[3].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(3)

            //执行图片句柄和路径的传递
            ocr!!.getBankCardInfo(gridList[3].picPath)
        } else if (requestCode == CAMERA_RESULT_CODE_DRIVE) {
            //通过相机回调
            if (!File(imagePaths).exists()) {
                cameraUri = Uri.parse("")
                return
            }
            Log.e("打印图片地址", imagePaths)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[2].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(2)

            //执行图片句柄和路径的传递
            ocr!!.getDriveCardInfo(gridList[2].picPath, 3)
        } else if (requestCode == CAMERA_RESULT_CODE_QUALIFICATION) {
            //通过相机回调
            if (!File(imagePaths).exists()) {
                cameraUri = Uri.parse("")
                return
            }
            Log.e("打印图片地址", imagePaths)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[4].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(4)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_IDFRONT) {
            //通过相册回调
            cameraUri = data?.data
            // A cancelled pick returns no data Uri, so nothing changes.
            if (cameraUri == null)
                return
            // The picked Uri is turned into a file path, which is then stored and sent to
            // recognition just like a camera photo.
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[0].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(0)
            //执行图片句柄和路径的传递
            ocr!!.getIdCardInfo(gridList[0].picPath, 1)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_IDBACK) {
            //通过相册回调
            cameraUri = data?.data
            if (cameraUri == null)
                return
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[1].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(1)

            //执行图片句柄和路径的传递
            ocr!!.getIdCardInfo(gridList[1].picPath, 2)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_BANK) {
            //通过相册回调
            cameraUri = data?.data
            if (cameraUri == null)
                return
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[3].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(3)

            //执行图片句柄和路径的传递
            ocr!!.getBankCardInfo(gridList[3].picPath)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DRIVE) {
            //通过相册回调
            cameraUri = data?.data
            if (cameraUri == null)
                return
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[2].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(2)

            //执行图片句柄和路径的传递
            ocr!!.getDriveCardInfo(gridList[2].picPath, 3)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_QUALIFICATION) {
            //通过相册回调
            cameraUri = data?.data
            if (cameraUri == null)
                return
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            gridList[4].picPath = imagePaths!!
            mGridAdapter!!.notifyItemChanged(4)
        }
    }

    /**
     * 获取绝对路径
     * @param uri 图片对应Uri
     */
    override fun getPath(uri: Uri): String? {
        // Turns a picked Uri into a file path. Document Uris on API 19+ are resolved by provider:
        // external storage, downloads, media or the TestActivity.isMedia case. Other Uris go by
        // scheme, with content Uris found through a DATA column query and file Uris used directly;
        // every unmatched case ends in null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(mContext, uri)) {
            Log.e("TAG", "uri auth: " + uri.authority)
            // For example, document id "primary:DCIM/a.jpg" splits into "primary" and
            // "DCIM/a.jpg", giving the external storage directory followed by "/DCIM/a.jpg".
            // Volumes other than primary fall through to null.
            if (isExternalStorageDocument(uri)) {
                //document类型
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                }
            } else if (TestActivity.isDownloadsDocument(uri)) {
                //downloads类型
                val id = DocumentsContract.getDocumentId(uri)
                // The document id is parsed as a numeric row id and appended to the public
                // downloads content Uri before the DATA lookup.
                val longId = java.lang.Long.parseLong(id)
                val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), longId)
                return getDataColumn(this, contentUri, null, null)
            } else if (TestActivity.isMediaDocument(uri)) {
                //media文件类型
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                // The part before ":" selects the image, video or audio table; any other type
                // leaves contentUri null.
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                // 查询条件
                val selection = "_id=?"
                // The part after ":" is the row id, passed as a selection argument rather than
                // joined into the query string.
                val selectionArgs = arrayOf(split[1])
                return getDataColumn(this, contentUri, selection, selectionArgs)
            } else if (TestActivity.isMedia(uri)) {
                // managedQuery ties the cursor to the activity, and the DATA column of the first
                // row is returned.
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = managedQuery(uri, proj, null, null, null)
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                //此处的路径就是Uri转换过后的结果
                return cursor.getString(column_index)
            }
        } else {
            // A content Uri matching TestActivity.isGooglePhotosUri returns its last path segment;
            // other content Uris are looked up through the DATA column.
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                //content类型
                return if (TestActivity.isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(this, uri, null, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                //file类型
                return uri.path
            }
        }
        return null
    }

    /**
     * Queries only the DATA column of uri, with an optional selection, and returns the first row's
     * value, or null when there is no row. The finally block closes the cursor, including on the
     * early return.
     */
    private fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(column)
        try {
            //根据Uri路径获取图片
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * 日期选择
     */
    private fun showTimeSelect(bean: ModifyDriverListBean) {
        // Only year, month and day are shown. The chosen date is written to the row as yyyy-MM-dd,
        // the format the submit checks compare with.
        val pvTime = TimePickerBuilder(this,
                OnTimeSelectListener { date, _ ->
                    bean.value = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
                    // The row's position is found with indexOf in itemList so that only that row
                    // is redrawn.
                    mListAdapter!!.notifyItemChanged(itemList.indexOf(bean))
                })
                .setTitleText("请选择时间")
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
        pvTime.show()
    }

    /**
     * 选项选择器
     */
    private fun showOptionsSelect(bean: ModifyDriverListBean, title: String, data: MutableList<OptionsBaseBean>) {
        // Only the first-column index is used, since the picker has a single level. Besides
        // writing the chosen text, the title selects side effects: the self-employed choice sets
        // the required flag on rows 16 and 17, and a validity choice updates row 8.
        var pvOptions = (OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            if (data.size > 0) {
                bean.value = data[options1].getPickerViewText()
                mListAdapter!!.notifyItemChanged(itemList.indexOf(bean))
                if (title == "选择是否为个体户司机") {
                    //需要勾选个体户信息
                    if (bean.value == "是") {
                        //是个体户
                        for (i in 16..17) {
                            itemList[i].isHaveStar = true
                        }
                    } else {
                        for (i in 16..17) {
                            itemList[i].isHaveStar = false
                        }
                    }
                    mListAdapter!!.notifyItemChanged(16)
                    mListAdapter!!.notifyItemChanged(17)
                }
                // Choosing "是" unstars, clears and locks row 8, so it is neither required nor
                // pickable. Choosing "否" makes it required and pickable again, but does not bring
                // back an earlier date.
                if (title.contains("永久有效")) {
                    if (bean.value == "是") {
                        //已永久有效，结束时间清空且不可选择
                        itemList[8].isHaveStar = false
                        itemList[8].value = ""
                        itemList[8].isCanJump = false
                    } else {
                        //非永久有效，结束时间必填且可选择
                        itemList[8].isHaveStar = true
                        itemList[8].isCanJump = true
                    }
                    mListAdapter!!.notifyItemChanged(8)
                }
            }
        })).setTitleText(title)
                .build<OptionsBaseBean>()
        // The callback above captures this same list, so the index it receives maps back into
        // data.
        pvOptions.setPicker(data)
        pvOptions.show()
    }

    /**
     * Runs after a successful submit or modify. Setting "driverjson" to "" makes the next init
     * skip the draft restore, and RefreshDriverInfo is posted on RxBus before the screen closes.
     */
    override fun setSubmitSuccess() {
        hideProgressDialog()
        EToastUtils.show("提交成功，等待审核")
        RxSPTool.putString(this, "driverjson", "")
        tv_status.setVisibility(View.VISIBLE)
        RxBus.getDefault().post(RefreshDriverInfo())
        finish()
    }

    override fun loadMore() {

    }

    override fun refreData() {
    }

    /**
     * Any error passed here ends the progress dialog. The throwable's message is shown, or "提交失败"
     * when it has none.
     */
    override fun onError(throwable: Throwable) {
        hideProgressDialog()
        EToastUtils.show(throwable.message ?: "提交失败")
    }

    override fun getLayout(): Int {
        return R.layout.activity_modify_driver
    }

    /**
     * Both exits save the draft before the base class handles them, while the list's views are
     * still there to read.
     */
    override fun onBackIv() {
        saveDriver()
        super.onBackIv()
    }

    override fun onBackPressed() {
        saveDriver()
        super.onBackPressed()
    }

    /**
     * Stores the add-mode draft; carrier use and edit mode save nothing. Otherwise each row is
     * re-read from its input with the same unit-label handling as the submit button, encoded into
     * a map and stored as JSON under "driverjson", which init reads back.
     */
    fun saveDriver() {
        //车队版无需保存
        if (intent.getExtras().getBoolean("isCarrier")) {
            return
        }
        //编辑司机不保存
        if (getTitleStr() == "新增司机") {
            //读取输入框内容
            for (i in 0 until itemList.size) {
                // Same as in the submit handler, except that the second pass takes the unit text
                // for every empty row, whether or not isHaveUnit is set.
                if (((rv_driver_modify_list.getChildAt(i).findViewById(R.id.cet_driver)) as CustomEdittext).getTextString() == "") {
                    //输入框为空时，先取单位文字
                    itemList[i].value = ((rv_driver_modify_list.getChildAt(i).findViewById(com.jy.hypt.R.id.tv_unit)) as TextView).text.toString()
                    if (itemList[i].value == "吨") {
                        //存在吨
                        for (j in 0 until itemList.size) {
                            if (((rv_driver_modify_list.getChildAt(j).findViewById(R.id.cet_driver)) as CustomEdittext).getTextString() == "") {
                                //吨之后依旧为空
                                itemList[j].value = ((rv_driver_modify_list.getChildAt(j).findViewById(com.jy.hypt.R.id.tv_unit)) as TextView).text.toString()
                                if (itemList[j].value == "吨") {
                                    //再次检查
                                    itemList[j].value = ""
                                }
                            } else {
                                //不为空则重新赋值
                                itemList[j].value = (rv_driver_modify_list.getChildAt(j).findViewById(R.id.cet_driver) as CustomEdittext).getTextString()
                            }
                        }
                    }
                } else {
                    //不为空
                    itemList[i].value = (rv_driver_modify_list.getChildAt(i).findViewById(R.id.cet_driver) as CustomEdittext).getTextString()
                }
            }
            // The encoding matches the restore in init. The yes/no answers are 1 or 0 and gender
            // is 1 or 2, each with -1 for no answer, while driverType is only 1 or 0. Validity and
            // licence dates are stored as "start,end", bank as "name,id", and row 18's region name
            // goes under regionCode.
            var map = HashMap<String, Any>()
            // Photo slots are saved as their current paths, local or remote, and restored into the
            // same grid indexes.
            map.put("identityFront", gridList[0].picPath)
            map.put("identityBack", gridList[1].picPath)
            map.put("licensePhoto", gridList[2].picPath)
            map.put("bankPhoto", gridList[3].picPath)
            //从业资格证上传
            map.put("qualificationCertificate", gridList[4].picPath)
            //是否为外部配送
            map.put("driverType", if (itemList[0].value == "外部配送") 1 else 0)
            //是否为个体户司机
            map.put("taxRegistrationNeed", if (itemList[1].value == "是") 1 else if (itemList[1].value == "否") 0 else -1)
            //司机手机
            map.put("mobile", itemList[2].value)
            //司机姓名
            map.put("driverName", itemList[3].value)
            //身份证号
            map.put("identityNo", itemList[4].value)
            //身份证性别,-1,为其他
            map.put("gender", if (itemList[5].value == "男") 1 else if (itemList[5].value == "女") 2 else -1)
            //身份证有效期
            map.put("identityNoValidity", "${itemList[6].value},${itemList[8].value}")
            //身份证是否永久有效
            map.put("endless", if (itemList[7].value == "是") 1 else if (itemList[7].value == "否") 0 else -1)
            //家庭住址
            map.put("address", itemList[9].value)
            //驾驶证号
            map.put("licenseNo", itemList[10].value)
            //首次驾照签发日期
            map.put("licenseNoDate", itemList[11].value)
            //驾驶证类型
            map.put("licenseType", itemList[12].value)
            //驾驶证有效期
            map.put("effectiveDate", "${itemList[13].value},${itemList[14].value}")
            //驾驶证发证机关
            map.put("approveOrganization", itemList[15].value)
            //开户行名称及id
            map.put("bank", "${itemList[17].value},${bankId}")
            //司机银行账号
            map.put("bankAccount", itemList[16].value)
            //省行政区划
            map.put("regionCode", itemList[18].value)
            //从业证有效期
            map.put("dateStr", itemList[19].value)
            //优势区域
            map.put("advantageArea", et_area.getText().toString().trim())
            //转换json字符串，缓存到sp文件
            RxSPTool.putString(this, "driverjson", GsonBinder.toJsonStr(map))
        }
    }
}
