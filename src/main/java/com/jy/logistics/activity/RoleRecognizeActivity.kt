/*
 * Runs the carrier certification screen. The user enters carrier details, adds service
 * organizations paired with identities, attaches license photos, receipts and contract files, and
 * submits everything through the presenter. Every attachment follows the same path: a camera,
 * gallery or file picker request, then onActivityResult, then uploadPic with the same request
 * code, then setUploadSuccess, which uses that code to store the returned URL in a path field or a
 * list slot. OCR on the business license and the ID back fills the validity date fields through
 * the callback set in initOcr. The spinner picks the panel shown and the identity code sent to
 * updateIdentity, and setUpdateSuccess then stores identityType and navigates.
 */
package com.jy.logistics.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jy.logistics.R
import com.jy.logistics.activity.info_for_driver.ModifyDriverActivity
import com.jy.logistics.adapter.HuizhiGridAdapter
import com.jy.logistics.adapter.OrganizationChooseAdapter
import com.jy.logistics.adapter.TransListAdapter
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierOrganizationBean
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.UploadOrgBean
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean
import com.jy.logistics.contract.RoleRecognizeActivityContract
import com.jy.logistics.presenter.RoleRecognizeActivityPresenter
import com.jy.logistics.util.BdOcrUtil
import com.jy.logistics.util.ImageUtils
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.image.FilePath
import com.jy.logistics.util.permission.PermissionInterceptor
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.CarrierRecognizeDialog
import com.jy.logistics.widget.dialog.CarrierRecognizeOnClickButton
import com.jy.logistics.widget.dialog.PhotoChooseDialog
import com.jy.logistics.widget.dialog.SelectShenFenDialog
import com.jy.logistics.widget.dialog.SelectShenFenOnClickButton
import com.jy.logistics.widget.dialog.SelectYaYunYuanShenFenDialog
import com.jy.logistics.widget.dialog.SelectYaYunYuanShenFenOnClickButton
import com.jy.logistics.widget.multichoice.MultipleChoiceBean
import com.jy.logistics.widget.multichoice.MultipleChoiceDialog
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxFileTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool
import me.jessyan.autosize.utils.AutoSizeUtils
import java.io.File
import java.text.SimpleDateFormat

//角色认证，承运商
class RoleRecognizeActivity : BaseMvpActivity<RoleRecognizeActivityPresenter>(), RoleRecognizeActivityContract.View {
    /**
     * Created in initOcr during init. The non-null assertions in onActivityResult rely on that
     * call having run before any capture result arrives.
     */
    private var ocr: BdOcrUtil? = null
    /**
     * Options for the organization picker, appended by setOrg. Each option's id becomes the picker
     * TextView's tag and later the baseOrganize of an UploadOrgBean.
     */
    private var orgItem: MutableList<OptionsBaseBean> = mutableListOf()
    /**
     * Index-aligned with selectShenFenList: onSure adds to both, and the close icon removes the
     * same index from both.
     */
    private val selectZuZhiList = mutableListOf<UploadOrgBean>()//已选组织
    private var chooseAdapter: OrganizationChooseAdapter? = null//显示已选组织
    /**
     * Created once in setViewAdapter. The click handlers in initClick and setUploadSuccess
     * dereference these adapters with !!.
     */
    private var mGridAdapter: HuizhiGridAdapter? = null
    private var mTransAdapter: TransListAdapter? = null

    /**
     * Every request code here must differ from every other, because onActivityResult and
     * setUploadSuccess each dispatch on the one code. Each image document has a camera code and a
     * gallery code, and setUploadSuccess treats either code of a pair as the same document.
     */
    private val CAMERA_RESULT_CODE_YINGYE = 101//营业执照
    private val CAMERA_RESULT_CODE_DAOLU = 111//道路经营许可证
    private val CAMERA_RESULT_CODE_FAREN_GUOHUI = 131//法人 国徽
    private val CAMERA_RESULT_CODE_FAREN_RENXIANG = 141//法人 人像
    private val CAMERA_RESULT_CODE_BIAO_ZHUN_HUA_DENG_JI_ZHENG_MING = 1001//标准化等级证明
    private val CAMERA_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA = 1002//道路运输经营标准化达标证明
    private val CAMERA_RESULT_CODE_HUIZHI = 151//回执

    /**
     * Gallery counterparts of the camera codes above. They are passed to showChooseDialog together
     * with their camera code.
     */
    private val PHOTO_CHOOSER_RESULT_CODE_YINGYE = 102
    private val PHOTO_CHOOSER_RESULT_CODE_DAOLU = 112
    private val PHOTO_CHOOSER_RESULT_CODE_FAREN_GUOHUI = 132//法人 国徽
    private val PHOTO_CHOOSER_RESULT_CODE_FAREN_RENXIANG = 142//法人 人像
    private val PHOTO_CHOOSER_RESULT_CODE_BIAO_ZHUN_HUA_DENG_JI_ZHENG_MING = 10001//标准化等级证明
    private val PHOTO_CHOOSER_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA = 10002//道路运输经营标准化达标证明
    private val PHOTO_CHOOSER_RESULT_CODE_HUIZHI = 152

    /**
     * Codes for documents chosen through pickFile, which may be an image or a PDF. These documents
     * have no camera variant.
     */
    private val FILE_CHOOSER_RESULT_CODE_WEITUO = 161//委托书
    private val FILE_CHOOSER_RESULT_CODE_YUNSHU = 171//运输合同


    //营业执照
    private var path_yingye: String = ""
    /**
     * Each path holds the URL returned by the upload, and an empty string means nothing is
     * attached. toCheckSubmit blocks submission only when path_yingye is empty.
     */
    private var path_daolu: String = ""
    private var path_guohui: String = ""
    private var path_renxiang: String = ""

    //标准化等级证明
    private var path_dengji_zhengming: String = ""

    //道路运输经营标准化达标证明
    private var path_daolu_yunshu_biaozhunhua: String = ""

    //委托书
    private var path_weituo: String = ""

    // 回执
    private var gridList: MutableList<ModifyDriverGridBean> = mutableListOf()
    /**
     * Grid cell that the next receipt upload fills, or -1 for none. It is set when a cell is
     * tapped and cleared after a successful upload, on upload failure and on dialog cancel.
     */
    private var uploadIndex = -1//上传回执标记

    //运输合同
    private var transportList: MutableList<ModifyDriverGridBean> = mutableListOf()
    /**
     * Row that the next transport contract upload fills, or -1 for none. It is set when the row's
     * add icon is tapped. onActivityResult reads it to set the row title, and setUploadSuccess
     * reads it to set the row path.
     */
    private var uploadTransIndex = -1//上传运输合同标记

    //保存选择的用户身份类型，用于确认提交后的跳转
    private var selectYongHuShenFenType = ""

    /**
     * Local file handed to uploadPic. openCapture sets it before the camera starts so the result
     * handler can find the photo; gallery and file results overwrite it with the path from
     * getPath.
     */
    private var imagePaths: String? = null
    /**
     * Holds the camera output URI or the content URI of a picked item. It is reset or replaced on
     * every result.
     */
    private var cameraUri: Uri? = null

    /**
     * Requests the product list and the organization list first; their data arrives later through
     * setChengYunChanPinList and setOrg. The phone number comes from the "phone" preference and is
     * later submitted as contactPhone.
     */
    override fun init(savedInstanceState: Bundle?) {
        mPresenter!!.getChengYunChanPinList()
        mPresenter!!.getOrganize()
        findViewById<TextView>(R.id.tv_login_shoujihao).text = RxSPTool.getString(this, "phone")
        setViewAdapter()
        initOcr()
        initClick()
        onBackClick()
    }

    override fun initPresenter(): RoleRecognizeActivityPresenter {
        return RoleRecognizeActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_role_recognize
    }

    /**
     * Both the back gesture and the top-left button finish the screen and write an empty "token"
     * preference. Leaving this screen therefore drops the stored session value.
     */
    private fun onBackClick() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                RxSPTool.putString(this@RoleRecognizeActivity, "token", "")
            }
        })
        left_ll.setOnClickListener {
            finish()
            RxSPTool.putString(this, "token", "")
        }
    }

    /**
     * Each list is wired only if its adapter is still null, so a repeated call does not replace
     * adapters or listeners.
     */
    private fun setViewAdapter() {
        //服务机构
        if (chooseAdapter == null) {
            chooseAdapter = OrganizationChooseAdapter(R.layout.item_organization_choose, selectZuZhiList)
            findViewById<RecyclerView>(R.id.rv_organize).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_organize).adapter = chooseAdapter
            findViewById<RecyclerView>(R.id.rv_organize).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_organize).isNestedScrollingEnabled = false
            chooseAdapter!!.setOnItemChildClickListener { adapter, view, i ->
                if (view.id == com.jy.hypt.R.id.iv_close) {
                    // Removes from both parallel lists at the same index, so later "化工" checks see
                    // only the identities of the rows that remain.
                    selectZuZhiList.removeAt(i)
                    selectShenFenList.removeAt(i)
                    if (selectShenFenList.contains("化工")) {
                        findViewById<LinearLayout>(R.id.ll_biaozhunhua_dengji).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_biaozhunhua_dengji).visibility = View.GONE
                    }
                    chooseAdapter!!.notifyDataSetChanged()
                }
            }
        }

        //回执
        if (mGridAdapter == null) {
            mGridAdapter = HuizhiGridAdapter(R.layout.item_pic_grid, gridList)
            findViewById<RecyclerView>(R.id.rv_huizhi).layoutManager = GridLayoutManager(this, 2)
            findViewById<RecyclerView>(R.id.rv_huizhi).adapter = mGridAdapter
            findViewById<RecyclerView>(R.id.rv_huizhi).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_huizhi).isNestedScrollingEnabled = false
            // The tapped index is remembered before the dialog opens, so the upload result lands
            // in that cell. The empty path means the dialog's view option never previews a
            // receipt.
            mGridAdapter!!.setOnItemClickListener { adapter, view, i ->
                uploadIndex = i
                showChooseDialog(CAMERA_RESULT_CODE_HUIZHI, PHOTO_CHOOSER_RESULT_CODE_HUIZHI, "")
            }
            mGridAdapter!!.setOnItemChildClickListener { adapter, view, i ->
                if (view.id == com.jy.hypt.R.id.iv_close) {
                    gridList.removeAt(i)
                    // Keeps the pending target pointing at the same cell. With uploadIndex 3,
                    // removing cell 1 moves it to 2; removing cell 3 sets it to -1, and that
                    // upload's URL is then dropped.
                    if (i < uploadIndex) uploadIndex-- else if (i == uploadIndex) uploadIndex = -1
                    mGridAdapter!!.notifyDataSetChanged()
                }
            }
        }

        //运输合同
        if (mTransAdapter == null) {
            mTransAdapter = TransListAdapter(R.layout.item_trans_upload, transportList)
            findViewById<RecyclerView>(R.id.rv_yunshu_hetong).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_yunshu_hetong).adapter = mTransAdapter
            findViewById<RecyclerView>(R.id.rv_yunshu_hetong).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_yunshu_hetong).isNestedScrollingEnabled = false
            // Each contract row has three child targets: delete, add a file, and tap the name to
            // preview.
            mTransAdapter!!.setOnItemChildClickListener { adapter, view, i ->
                if (view.id == com.jy.hypt.R.id.iv_file_delete) {
                    transportList.removeAt(i)
                    if (i < uploadTransIndex) uploadTransIndex-- else if (i == uploadTransIndex) uploadTransIndex = -1
                    mTransAdapter!!.notifyDataSetChanged()
                } else if (view.id == com.jy.hypt.R.id.iv_file_add) {
                    uploadTransIndex = i
                    // The pending row index must be set before the picker opens, because
                    // onActivityResult writes the file name into transportList[uploadTransIndex].
                    pickFile(FILE_CHOOSER_RESULT_CODE_YUNSHU)
                } else if (view.id == com.jy.hypt.R.id.tv_file_name) {
                    // A row without an uploaded path ignores the tap.
                    if (transportList[i].picPath != "") {
                        val strPath = transportList[i].picPath
                        // Any path containing "pdf" opens the PDF viewer; other paths show as an
                        // image. The replace collapses the double slash that appears when baseUrl
                        // ends in "/" and the path starts with "/api", so "base/" + "/api/f.pdf"
                        // becomes "base/api/f.pdf".
                        if (strPath.contains("pdf")) {
                            val bundle = Bundle().apply {
                                putString("title", transportList[i].title)
                                putString("url", (Api.baseUrl + transportList[i].picPath).replace("//api", "/api"))
                            }
                            RxActivityTool.skipActivity(this, PDFViewActivity::class.java, bundle)
                        } else showLookDialog(transportList[i].picPath)
                    }
                }
            }
        }
    }

    //初始化文字识别
    private fun initOcr() {
        // The callback gets a type and a string split on "*". Index 0 is written as the start date
        // and index 1 as the end date. Type 2 fills the ID-back fields and type 9 fills the
        // business license fields; other types change nothing.
        ocr = BdOcrUtil { type, items: String ->
            val result = items.split("*")
            when (type) {
                2 -> {  // 身份证反面
                    findViewById<TextView>(R.id.tv_start_faren_guohui).text = result[0]
                    findViewById<TextView>(R.id.tv_end_faren_guohui).text = result[1]

                }
                9 -> {  //营业执照
                    findViewById<TextView>(R.id.tv_start_yingye).text = result[0]
                    findViewById<TextView>(R.id.tv_end_yingye).text = result[1]
                }
            }
        }
        // Called once here, before any getBusinessInfo or getIdCardInfo call can come from
        // onActivityResult.
        ocr!!.getAccessToken()
    }

    //承运产品弹框
    private fun showBottomSelectChengYunChanPin() {
        // Lists chengYunChanPinList, which stays empty until setChengYunChanPinList has run.
        // Picked names are joined into the text and codes into the tag, so choosing two items
        // gives text "A,B" with tag "a,b". toCheckSubmit tests the text and submits the tag.
        MultipleChoiceDialog(this, "选择承运产品", false, chengYunChanPinList, object : MultipleChoiceDialog.OnSureClickListener {
            override fun sureClick(contentList: List<String>, codeList: List<String>) {
                findViewById<TextView>(R.id.tv_select_chengyun_chanpin).text = contentList.joinToString(",")
                findViewById<TextView>(R.id.tv_select_chengyun_chanpin).tag = codeList.joinToString(",")
            }
        }).show()
    }

    /**
     * 认证组织弹框
     */
    private fun showCarrierRecognizeDialog() {
        // Both TextViews start with placeholder prompts. onSure compares their trimmed text
        // against those prompts to detect that nothing was picked.
        CarrierRecognizeDialog(this, object : CarrierRecognizeOnClickButton {
            override fun onSelectZuZHi(tvZuZhi: TextView) {
                toShowSelectZuZHi("选择组织", orgItem, tvZuZhi)
            }

            override fun onSelectShenFen(tvShenFen: TextView) {
                toShowSelectShenFen(tvShenFen)
            }

            override fun onSure(dialog: CarrierRecognizeDialog, tvZuZhi: TextView, tvShenFen: TextView) {
                if ("请选择认证组织" == tvZuZhi.text.toString().trim()) {
                    EToastUtils.show("请选择认证组织")
                    return
                }
                if ("请选择认证身份" == tvShenFen.text.toString().trim()) {
                    EToastUtils.show("请选择认证身份")
                    return
                }
                // The identity is added before the duplicate check and popped off again if the
                // pair is a duplicate. This keeps selectShenFenList the same length as
                // selectZuZhiList.
                selectShenFenList.add(tvShenFen.text.toString().trim())
                Log.e("lyd", "selectShenFenList==$selectShenFenList")
                if (selectShenFenList.contains("化工")) {
                    findViewById<LinearLayout>(R.id.ll_biaozhunhua_dengji).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.ll_biaozhunhua_dengji).visibility = View.GONE
                }


                // Duplicates are matched on the tags, that is the organization id and the identity
                // id, not on display text. Organization X with identity "1" added twice is
                // rejected, while X with "1" and X with "2" are both kept.
                for (i in selectZuZhiList.indices) {
                    val capacity = selectZuZhiList[i].capacity
                    val baseOrganize = selectZuZhiList[i].baseOrganize
                    if (baseOrganize == tvZuZhi.tag.toString() && capacity == tvShenFen.tag.toString()) {
                        EToastUtils.show("同一组织，身份只能添加一次 ")
                        selectShenFenList.removeAt(selectShenFenList.size - 1)
                        return
                    }
                }
                // The label joins the organization name and identity name with a space. The two
                // tags become baseOrganize and capacity, which toCheckSubmit and the duplicate
                // check read.
                val bean = UploadOrgBean(tvZuZhi.text.toString() + " " + tvShenFen.text.toString(), tvZuZhi.tag.toString(), tvShenFen.tag.toString())
                selectZuZhiList.add(bean)
                chooseAdapter!!.notifyDataSetChanged()
                dialog.dismiss()
            }

            override fun onCancel(dialog: CarrierRecognizeDialog) {
                dialog.dismiss()
            }
        }).show()
    }

    //初始化按钮，点击事件监听
    private fun initClick() {
        //承运产品
        findViewById<TextView>(R.id.tv_select_chengyun_chanpin).setOnClickListener {
            showBottomSelectChengYunChanPin()
        }
        //新增服务机构
        findViewById<LinearLayout>(R.id.ll_add).setOnClickListener {
            showCarrierRecognizeDialog()
        }
        //营业执照
        findViewById<RelativeLayout>(R.id.iv_yingye).setOnClickListener {
            // Each document tile passes its current path, so the dialog's view option previews
            // what was uploaded, or asks the user to choose a picture first when the path is
            // empty.
            showChooseDialog(CAMERA_RESULT_CODE_YINGYE, PHOTO_CHOOSER_RESULT_CODE_YINGYE, path_yingye)
        }
        //道路经营许可证
        findViewById<RelativeLayout>(R.id.iv_daolu).setOnClickListener {
            showChooseDialog(CAMERA_RESULT_CODE_DAOLU, PHOTO_CHOOSER_RESULT_CODE_DAOLU, path_daolu)
        }
        //法人国徽
        findViewById<RelativeLayout>(R.id.iv_faren_guohui).setOnClickListener {
            showChooseDialog(CAMERA_RESULT_CODE_FAREN_GUOHUI, PHOTO_CHOOSER_RESULT_CODE_FAREN_GUOHUI, path_guohui)
        }
        //法人人像
        findViewById<RelativeLayout>(R.id.iv_faren_renxiang).setOnClickListener {
            showChooseDialog(CAMERA_RESULT_CODE_FAREN_RENXIANG, PHOTO_CHOOSER_RESULT_CODE_FAREN_RENXIANG, path_renxiang)
        }
        //标准化等级证明
        findViewById<RelativeLayout>(R.id.rl_biao_zhun_hua_deng_ji_zheng_ming).setOnClickListener {
            showChooseDialog(CAMERA_RESULT_CODE_BIAO_ZHUN_HUA_DENG_JI_ZHENG_MING, PHOTO_CHOOSER_RESULT_CODE_BIAO_ZHUN_HUA_DENG_JI_ZHENG_MING, path_dengji_zhengming)
        }
        //道路运输经营标准化达标证明
        findViewById<RelativeLayout>(R.id.rl_daolu_yunshu_biaozhunhua).setOnClickListener {
            showChooseDialog(CAMERA_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA, PHOTO_CHOOSER_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA, path_daolu_yunshu_biaozhunhua)
        }
        //新增回执
        findViewById<LinearLayout>(R.id.ll_add_huizhi).setOnClickListener {
            // Adds an empty cell that the user taps to upload into. Cells still without a path are
            // skipped at submit.
            gridList.add(ModifyDriverGridBean())
            mGridAdapter!!.notifyDataSetChanged()
        }
        //新增运输合同
        findViewById<LinearLayout>(R.id.ll_add_yunshu).setOnClickListener {
            // Adds an empty contract row. Rows without a path are left out of transportContract at
            // submit.
            transportList.add(ModifyDriverGridBean())
            mTransAdapter!!.notifyDataSetChanged()
        }
        //稍后进行
        findViewById<TextView>(R.id.tv_over).setOnClickListener {
            // setUpdateSuccess has a branch for each code sent by these buttons: 4 here, 1 or 5
            // for go-recognize, and 22 or 23 for go-home.
            mPresenter!!.updateIdentity(4)
        }
        //去认证
        findViewById<TextView>(R.id.tv_go_recognize).setOnClickListener {
            if (selectYongHuShenFenType == "司机") {
                //从服务端更新用户认证身份
                mPresenter!!.updateIdentity(1)
            } else {
                //从服务端更新用户认证身份
                mPresenter!!.updateIdentity(5)
            }
        }
        //再逛逛
        findViewById<TextView>(R.id.tv_go_home).setOnClickListener {
            if (selectYongHuShenFenType == "司机") {
                //从服务端更新用户认证身份
                mPresenter!!.updateIdentity(22)
            } else {
                //从服务端更新用户认证身份
                mPresenter!!.updateIdentity(23)
            }
        }
        //确认提交
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            toCheckSubmit()
        }
        //营业执照开始日期
        findViewById<TextView>(R.id.tv_start_yingye).setOnClickListener {
            showTimeSelect(findViewById(R.id.tv_start_yingye))
        }
        //营业执照结束日期
        findViewById<TextView>(R.id.tv_end_yingye).setOnClickListener {
            showTimeSelect(findViewById(R.id.tv_end_yingye))
        }
        //道路营运许可证开始日期
        findViewById<TextView>(R.id.tv_start_daolu).setOnClickListener {
            showTimeSelect(findViewById(R.id.tv_start_daolu))
        }
        //道路营运许可证结束日期
        findViewById<TextView>(R.id.tv_end_daolu).setOnClickListener {
            showTimeSelect(findViewById(R.id.tv_end_daolu))
        }
        //法人国徽开始日期
        findViewById<TextView>(R.id.tv_start_faren_guohui).setOnClickListener {
            showTimeSelect(findViewById(R.id.tv_start_faren_guohui))
        }
        //法人国徽结束日期
        findViewById<TextView>(R.id.tv_end_faren_guohui).setOnClickListener {
            showTimeSelect(findViewById(R.id.tv_end_faren_guohui))
        }
        //删除营业执照
        findViewById<ImageView>(R.id.iv_close_yingye).setOnClickListener {
            // Clearing the license also clears its dates, so the user must pick them again or let
            // OCR refill them. toCheckSubmit refuses empty dates.
            path_yingye = ""
            Glide.with(this)
                .clear(findViewById<ImageView>(R.id.iv_pic_yingye))
            findViewById<TextView>(R.id.tv_start_yingye).text = ""
            findViewById<TextView>(R.id.tv_end_yingye).text = ""
        }
        //删除道路营运许可证
        findViewById<ImageView>(R.id.iv_close_daolu).setOnClickListener {
            path_daolu = ""
            Glide.with(this)
                .clear(findViewById<ImageView>(R.id.iv_pic_daolu))
            findViewById<TextView>(R.id.tv_start_daolu).text = ""
            findViewById<TextView>(R.id.tv_end_daolu).text = ""
        }
        //删除法人国徽
        findViewById<ImageView>(R.id.iv_close_faren_guohui).setOnClickListener {
            path_guohui = ""
            Glide.with(this)
                .clear(findViewById<ImageView>(R.id.iv_pic_faren_guohui))
            findViewById<TextView>(R.id.tv_start_faren_guohui).text = ""
            findViewById<TextView>(R.id.tv_end_faren_guohui).text = ""
        }
        //删除法人人像
        findViewById<ImageView>(R.id.iv_close_faren_renxiang).setOnClickListener {
            // Clears only the path and image, because the portrait side has no date fields.
            path_renxiang = ""
            Glide.with(this)
                .clear(findViewById<ImageView>(R.id.iv_pic_faren_renxiang))
        }
        //删除标准化
        findViewById<ImageView>(R.id.iv_close_biao_zhun_hua_deng_ji_zheng_ming).setOnClickListener {
            path_dengji_zhengming = ""
            Glide.with(this)
                .clear(findViewById<ImageView>(R.id.iv_pic_biao_zhun_hua_deng_ji_zheng_ming))
        }
        //删除道路运输经营标准化达标证明
        findViewById<ImageView>(R.id.iv_close_daolu_yunshu_biaozhunhua).setOnClickListener {
            path_daolu_yunshu_biaozhunhua = ""
            Glide.with(this)
                .clear(findViewById<ImageView>(R.id.iv_pic_daolu_yunshu_biaozhunhua))
        }
        //选择委托书
        findViewById<ImageView>(R.id.iv_file_add).setOnClickListener {
            pickFile(FILE_CHOOSER_RESULT_CODE_WEITUO)
        }
        //删除委托书
        findViewById<ImageView>(R.id.iv_file_delete).setOnClickListener {
            // Returns the attorney row to its empty state. The view handler below checks
            // path_weituo, not the "未上传" text.
            path_weituo = ""
            findViewById<ImageView>(R.id.iv_file_delete).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_file_add).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_file_name).text = "未上传"
        }
        //查看委托书
        findViewById<TextView>(R.id.tv_file_name).setOnClickListener {
            // Uses the same "pdf" rule and URL build as the contract rows.
            if (path_weituo != "") {
                if (path_weituo.contains("pdf")) {
                    val bundle = Bundle().apply {
                        putString("title", findViewById<TextView>(R.id.tv_file_name).text.toString())
                        putString("url", (Api.baseUrl + path_weituo).replace("//api", "/api"))
                    }
                    RxActivityTool.skipActivity(this, PDFViewActivity::class.java, bundle)
                } else showLookDialog(path_weituo)
            }
        }
        //委托书开始时间
        findViewById<TextView>(R.id.tv_start_weituo).setOnClickListener {
            showTimeSelect(findViewById(R.id.tv_start_weituo))
        }
        //委托书结束时间
        findViewById<TextView>(R.id.tv_end_weituo).setOnClickListener {
            showTimeSelect(findViewById(R.id.tv_end_weituo))
        }
    }

    // 需选择承运产品的组织编码
    private val shenLengZuZhiCodeList = arrayListOf("0001A110000000002GRX", "0001A110000000002GTA", "0001A11000000001SE9A", "0001A1100000000CJHXS")

    //认证信息提交
    private fun toCheckSubmit() {
        // Checks run in order: name, contact, contact method, product if required, at least one
        // organization, license uploaded, license dates, and the chemical certificate. The first
        // check that fails shows a toast and returns without submitting.
        val et_chengyunshang_name = findViewById<EditText>(R.id.et_chengyunshang_name).text.toString().trim()
        val et_lianxiren = findViewById<EditText>(R.id.et_lianxiren).text.toString().trim()
        val et_lianxi_fangshi = findViewById<EditText>(R.id.et_lianxi_fangshi).text.toString().trim()
        val tv_select_chengyun_chanpin = findViewById<TextView>(R.id.tv_select_chengyun_chanpin).text.toString().trim()
        if ("" == et_chengyunshang_name) {
            EToastUtils.show("请输入承运商名称")
            return
        }
        if ("" == et_lianxiren) {
            EToastUtils.show("请输入联系人")
            return
        }
        if ("" == et_lianxi_fangshi) {
            EToastUtils.show("请输入联系方式")
            return
        }
        // 所选组织中包含上述编码时，必须选择承运产品
        var isHaveSHENLENGType = false
        for (i in selectZuZhiList.indices) {
            val shenLengType = selectZuZhiList[i].baseOrganize
            if (shenLengZuZhiCodeList.contains(shenLengType)) isHaveSHENLENGType = true
        }
        if (isHaveSHENLENGType && TextUtils.isEmpty(tv_select_chengyun_chanpin)) {
            EToastUtils.show("请选择承运产品")
            return
        }
        if (selectZuZhiList.isEmpty()) {
            EToastUtils.show("请选择认证组织")
            return
        }
        if (path_yingye == "") {
            EToastUtils.show("请上传营业执照")
            return
        }
        // Both license dates count as set only when neither is blank and neither still reads
        // "开始日期" or "结束日期".
        if (findViewById<TextView>(R.id.tv_start_yingye).text.toString().trim() != "" && findViewById<TextView>(R.id.tv_end_yingye).text.toString().trim() != ""
            && findViewById<TextView>(R.id.tv_start_yingye).text.toString().trim() != "开始日期" && findViewById<TextView>(R.id.tv_end_yingye).text.toString().trim() != "结束日期"
        ) {
            // 身份包含化工时，标准化等级证明必填
            if (selectShenFenList.contains("化工") && path_dengji_zhengming == "") {
                EToastUtils.show("请上传标准化建设等级证明")
                return
            }
            // The keys are the field names of the request handed to createCarrier.
            val dataMap = HashMap<Any, Any>()
            dataMap["carrierName"] = et_chengyunshang_name//承运商名称
            dataMap["contactPhone"] = findViewById<TextView>(R.id.tv_login_shoujihao).text.toString().trim()//联系手机号
            dataMap["contact"] = et_lianxiren//联系人
            dataMap["fixedPhone"] = et_lianxi_fangshi//联系方式
            dataMap["advantageArea"] = findViewById<EditText>(R.id.et_youshi_quyu).text.toString().trim()//优势区域
            dataMap["carryingProducts"] = findViewById<TextView>(R.id.tv_select_chengyun_chanpin).tag?.toString()?.trim() ?: ""//承运产品
            dataMap["carrierOrganizeEntities"] = selectZuZhiList//服务组织list

            dataMap["businessLicense"] = path_yingye//营业执照
            // 有效期格式：'开始日期,结束日期'
            dataMap["businessLicenseValidity"] = findViewById<TextView>(R.id.tv_start_yingye).text.toString().trim() + "," + findViewById<TextView>(R.id.tv_end_yingye).text.toString()
                .trim()
            dataMap["roadPermit"] = path_daolu//道路运输许可证
            // 有效期格式：'开始日期,结束日期'
            dataMap["roadPermitValidity"] = findViewById<TextView>(R.id.tv_start_daolu).text.toString().trim() + "," + findViewById<TextView>(R.id.tv_end_daolu).text.toString()
                .trim()

            dataMap["identityFront"] = path_renxiang//法人人像面
            // 有效期格式：'开始日期,结束日期'
            dataMap["identityValidity"] = findViewById<TextView>(R.id.tv_start_faren_guohui).text.toString().trim() + "," + findViewById<TextView>(R.id.tv_end_faren_guohui).text.toString()
                .trim()
            dataMap["identityBack"] = path_guohui//法人国徽面

            //标准化等级证明
            if (!TextUtils.isEmpty(path_dengji_zhengming)) dataMap["standConstructLevelCertificate"] = path_dengji_zhengming
            // 道路运输经营标准化达标证明
            if (!TextUtils.isEmpty(path_daolu_yunshu_biaozhunhua)) dataMap["standConstructLevelCertificate"] = path_daolu_yunshu_biaozhunhua
            // Each uploaded contract path is appended with a trailing comma. Paths a and b give
            // "a,b,", and no uploads give an empty string.
            var transPath = ""
            for (i in transportList.indices) {
                if (transportList[i].picPath != "") transPath = transPath + transportList[i].picPath + ","
            }
            //运输合同
            dataMap["transportContract"] = transPath
            //运输合同签订日期
            dataMap["transportContractSignDate"] = findViewById<EditText>(R.id.et_trans_time).text.toString().trim()
            //委托书
            dataMap["attorneyPowerValidity"] = (if (findViewById<TextView>(R.id.tv_start_weituo).text.toString().trim() == "开始日期") "" else findViewById<TextView>(R.id.tv_start_weituo)
                .text.toString().trim()) + "," +
                    (if (findViewById<TextView>(R.id.tv_end_weituo).text.toString().trim() == "结束日期") "" else findViewById<TextView>(R.id.tv_end_weituo).text.toString().trim())
            dataMap["attorneyPower"] = path_weituo
            // Receipts go as a list of paths, unlike contracts, which are sent as one comma
            // string.
            val fileList = mutableListOf<String>()
            for (i in gridList.indices) {
                if (gridList[i].picPath != "") {
                    fileList.add(gridList[i].picPath)
                }
            }
            dataMap["receiptArray"] = fileList//回执
            //认证信息提交
            mPresenter!!.createCarrier(dataMap)
        } else {
            EToastUtils.show("请选择营业期限有效时间")
        }
    }

    //刷新数据
    override fun refreshData() {

    }

    //上滑加载
    override fun loadMore() {

    }

    //更新身份成功
    override fun setUpdateSuccess(type: Int) {
        // Branches on the identity code. Codes 1 and 22 store identityType 1, while 5 and 23 store
        // 5. Codes 1 and 5 then open an identity dialog, 22 and 23 go to the main screen, and 4
        // opens the result screen with type 2.
        if (type == 1) {
            RxSPTool.putInt(this, "identityType", 1) // 赋值认证身份
            showSelectSiJiShenFenDialog()
        } else if (type == 4) {//暂不认证跳转
            val bundle = Bundle()
            bundle.putInt("type", 2)
            RxActivityTool.skipActivityAndFinish(this, RecognizeResultActivity::class.java, bundle)
        } else if (type == 5) {//押运员去认证
            RxSPTool.putInt(this, "identityType", 5)
            showSelectYaYunYuanShenFenDialog()
        } else if (type == 22) {//司机再逛逛抵达主平台
            RxSPTool.putInt(this, "identityType", 1)
            RxActivityTool.skipActivityAndFinish(this, MainActivity::class.java)
        } else if (type == 23) {//押运员再逛逛抵达主平台
            RxSPTool.putInt(this, "identityType", 5)
            RxActivityTool.skipActivityAndFinish(this, MainActivity::class.java)
        }
    }

    /****
     *选择押运员身份
     */
    private fun showSelectYaYunYuanShenFenDialog() {
        // On confirm this opens MainActivity and then ModifyDriverActivity in escort mode with the
        // chosen identity name. This activity stays open, whereas the driver dialog finishes it.
        val mSelectYaYunYuanShenFenDialog = SelectYaYunYuanShenFenDialog(this, object : SelectYaYunYuanShenFenOnClickButton {
            override fun onSure(dialog: SelectYaYunYuanShenFenDialog, shenFenCode: String, shenFenName: String) {
                dialog.dismiss()
                RxActivityTool.skipActivity(this@RoleRecognizeActivity, MainActivity::class.java)
                RxActivityTool.skipActivity(this@RoleRecognizeActivity, ModifyDriverActivity::class.java, Bundle().apply {
                    putString("role", "yayunyuan")
                    putString("selectedShenFen", shenFenName)
                    putString("operateType", "add")
                    putString("driverId", "")
                    putString("title", "押运员认证")
                })
            }

            override fun onCancel(dialog: SelectYaYunYuanShenFenDialog) {
                dialog.dismiss()
            }
        })
        mSelectYaYunYuanShenFenDialog.show()
    }

    /****
     *选择司机身份
     */
    private fun showSelectSiJiShenFenDialog() {
        val mSelectShenFenDialog = SelectShenFenDialog(this, object : SelectShenFenOnClickButton {
            override fun onSure(dialog: SelectShenFenDialog, shenFen: String) {
                dialog.dismiss()
                RxActivityTool.skipActivity(this@RoleRecognizeActivity, MainActivity::class.java)
                // The driver path finishes this activity after launching ModifyDriverActivity in
                // driver mode. MainActivity was started just before it.
                RxActivityTool.skipActivityAndFinish(this@RoleRecognizeActivity, ModifyDriverActivity::class.java, Bundle().apply {
                    putString("role", "siji")
                    putString("selectedShenFen", shenFen)
                    putString("operateType", "add")
                    putString("driverId", "")
                    putString("title", "司机认证")
                })
            }

            override fun onCancel(dialog: SelectShenFenDialog) {
                dialog.dismiss()
            }
        })
        mSelectShenFenDialog.show()
    }

    //赋值组织
    override fun setOrg(value: CarrierOrganizationBean?) {
        // Each organization adds one option, labelled with fullName and keyed by id. The spinner
        // is set up only after this response arrives.
        value!!.forEach { organize ->
            orgItem.add(OptionsBaseBean().let {
                it.item = organize.fullName
                it.id = organize.id
                it
            })
        }
        initSpinner()
    }

    /**
     * Uses the request code to pick the target. For image documents, a URL containing "/api" is
     * treated as server-relative and prefixed with baseUrl, and any other URL is loaded as given.
     */
    override fun setUploadSuccess(url: String?, code: Int) {
        if (code == CAMERA_RESULT_CODE_YINGYE || code == PHOTO_CHOOSER_RESULT_CODE_YINGYE) {//营业执照
            path_yingye = url!!
            if (path_yingye.contains("/api")) {
                Glide.with(this).load((Api.baseUrl + path_yingye).replace("//api", "/api")).into(findViewById<ImageView>(R.id.iv_pic_yingye))
            } else {
                Glide.with(this).load(path_yingye).into(findViewById<ImageView>(R.id.iv_pic_yingye))
            }
        } else if (code == CAMERA_RESULT_CODE_HUIZHI || code == PHOTO_CHOOSER_RESULT_CODE_HUIZHI) {//回执
            // uploadIndex was set when the grid cell was tapped, so the returned URL lands in that
            // slot. For example, tapping the second receipt cell stores 1 here, and
            // gridList[1].picPath takes the URL. The index is then reset to -1, so an upload needs
            // a fresh tap. Removing an earlier cell shifts the index; if the tapped cell was
            // removed, the URL is dropped.
            if (uploadIndex in gridList.indices) gridList[uploadIndex].picPath = url!!
            uploadIndex = -1
            mGridAdapter!!.notifyDataSetChanged()
        } else if (code == FILE_CHOOSER_RESULT_CODE_YUNSHU) {//运输合同
            // The URL goes to the row whose add icon was tapped, and the index is then cleared so
            // a stray result cannot overwrite another row.
            if (uploadTransIndex in transportList.indices) transportList[uploadTransIndex].picPath = url!!
            uploadTransIndex = -1
            mTransAdapter!!.notifyDataSetChanged()
        } else if (code == CAMERA_RESULT_CODE_DAOLU || code == PHOTO_CHOOSER_RESULT_CODE_DAOLU) {//道路经营许可证
            path_daolu = url!!
            if (path_daolu.contains("/api")) {
                Glide.with(this).load((Api.baseUrl + path_daolu).replace("//api", "/api")).into(findViewById<ImageView>(R.id.iv_pic_daolu))
            } else {
                Glide.with(this).load(path_daolu).into(findViewById<ImageView>(R.id.iv_pic_daolu))
            }
        } else if (code == CAMERA_RESULT_CODE_FAREN_GUOHUI || code == PHOTO_CHOOSER_RESULT_CODE_FAREN_GUOHUI) {//法人 国徽
            path_guohui = url!!
            if (path_guohui.contains("/api")) {
                Glide.with(this).load((Api.baseUrl + path_guohui).replace("//api", "/api")).into(findViewById<ImageView>(R.id.iv_pic_faren_guohui))
            } else {
                Glide.with(this).load(path_guohui).into(findViewById<ImageView>(R.id.iv_pic_faren_guohui))
            }
        } else if (code == CAMERA_RESULT_CODE_FAREN_RENXIANG || code == PHOTO_CHOOSER_RESULT_CODE_FAREN_RENXIANG) {//法人 人像
            path_renxiang = url!!
            if (path_renxiang.contains("/api")) {
                Glide.with(this).load((Api.baseUrl + path_renxiang).replace("//api", "/api")).into(findViewById<ImageView>(R.id.iv_pic_faren_renxiang))
            } else {
                Glide.with(this).load(path_renxiang).into(findViewById<ImageView>(R.id.iv_pic_faren_renxiang))
            }
        } else if (code == CAMERA_RESULT_CODE_BIAO_ZHUN_HUA_DENG_JI_ZHENG_MING || code == PHOTO_CHOOSER_RESULT_CODE_BIAO_ZHUN_HUA_DENG_JI_ZHENG_MING) {
            path_dengji_zhengming = url!!
            if (path_dengji_zhengming.contains("/api")) {
                Glide.with(this).load((Api.baseUrl + path_dengji_zhengming).replace("//api", "/api")).into(findViewById<ImageView>(R.id.iv_pic_biao_zhun_hua_deng_ji_zheng_ming))
            } else {
                Glide.with(this).load(path_dengji_zhengming).into(findViewById<ImageView>(R.id.iv_pic_biao_zhun_hua_deng_ji_zheng_ming))
            }
        } else if (code == CAMERA_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA || code == PHOTO_CHOOSER_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA) {
            path_daolu_yunshu_biaozhunhua = url!!
            if (path_daolu_yunshu_biaozhunhua.contains("/api")) {
                Glide.with(this).load((Api.baseUrl + path_daolu_yunshu_biaozhunhua).replace("//api", "/api")).into(findViewById<ImageView>(R.id.iv_pic_daolu_yunshu_biaozhunhua))
            } else {
                Glide.with(this).load(path_daolu_yunshu_biaozhunhua).into(findViewById<ImageView>(R.id.iv_pic_daolu_yunshu_biaozhunhua))
            }
        } else if (code == FILE_CHOOSER_RESULT_CODE_WEITUO) {//委托书
            // The file name was already shown in onActivityResult; this step only swaps the add
            // and delete icons.
            path_weituo = url!!
            findViewById<ImageView>(R.id.iv_file_delete).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_file_add).visibility = View.GONE
        }
    }

    /**
     * Clears both pending indices so a later upload cannot land in a slot chosen for the failed
     * one.
     */
    override fun setUploadFail() {
        uploadIndex = -1
        uploadTransIndex = -1
    }

    //认证信息提交成功（进入主页）
    override fun createSuccess() {
        //给登陆类型sp赋值，承运商
        RxSPTool.putInt(this, "identityType", 2)
        // Stores identityType 2 for carriers before moving to the main screen and finishing this
        // one.
        RxActivityTool.skipActivityAndFinish(this, MainActivity::class.java)
    }

    override fun getTitleStr(): String? = "欢迎使用心连心物流平台"


    /**
     * Only RESULT_OK is handled, so a cancelled camera or picker leaves all state as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                CAMERA_RESULT_CODE_YINGYE -> {//营业执照
                    // Continues only if the camera output file exists at imagePaths, the path
                    // openCapture prepared.
                    if (!File(imagePaths).exists()) {
                        cameraUri = Uri.parse("")
                        return
                    }
                    ImageUtils.afterOpenCamera(imagePaths, this)
                    // OCR and upload both read the same file. The dates arrive through the initOcr
                    // callback and the URL through setUploadSuccess, in no fixed order.
                    ocr!!.getBusinessInfo(imagePaths!!)
                    mPresenter!!.uploadPic(imagePaths!!, requestCode)
                }
                CAMERA_RESULT_CODE_FAREN_GUOHUI -> {//法人 国徽
                    if (!File(imagePaths).exists()) {
                        cameraUri = Uri.parse("")
                        return
                    }
                    ImageUtils.afterOpenCamera(imagePaths, this)
                    // The argument 2 matches the type-2 branch in the initOcr callback, which
                    // fills the ID-back validity fields.
                    ocr!!.getIdCardInfo(imagePaths!!, 2)
                    mPresenter!!.uploadPic(imagePaths!!, requestCode)
                }
                CAMERA_RESULT_CODE_DAOLU, CAMERA_RESULT_CODE_FAREN_RENXIANG,//道路经营许可证、法人人像
                CAMERA_RESULT_CODE_HUIZHI,
                CAMERA_RESULT_CODE_BIAO_ZHUN_HUA_DENG_JI_ZHENG_MING,
                CAMERA_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA -> {
                    if (!File(imagePaths).exists()) {
                        cameraUri = Uri.parse("")
                        return
                    }
                    ImageUtils.afterOpenCamera(imagePaths, this)
                    mPresenter!!.uploadPic(imagePaths!!, requestCode)
                }
                PHOTO_CHOOSER_RESULT_CODE_DAOLU,
                PHOTO_CHOOSER_RESULT_CODE_FAREN_RENXIANG,
                PHOTO_CHOOSER_RESULT_CODE_HUIZHI,
                PHOTO_CHOOSER_RESULT_CODE_BIAO_ZHUN_HUA_DENG_JI_ZHENG_MING,
                PHOTO_CHOOSER_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA -> {//道路、法人人像、回执、标准化等级证明、道路运输经营标准化达标证明 -------照片选择
                    // Picker results carry a content URI in data. The path from getPath is the one
                    // uploaded, and a null URI stops the handler.
                    cameraUri = data?.data
                    if (cameraUri == null) {
                        return
                    }
                    imagePaths = getPath(cameraUri!!)
                    ImageUtils.afterOpenCamera(imagePaths, this)
                    mPresenter!!.uploadPic(imagePaths!!, requestCode)
                }
                PHOTO_CHOOSER_RESULT_CODE_YINGYE -> {  //营业执照------照片
                    cameraUri = data?.data
                    if (cameraUri == null) {
                        return
                    }
                    imagePaths = getPath(cameraUri!!)
                    ImageUtils.afterOpenCamera(imagePaths, this)
                    ocr!!.getBusinessInfo(imagePaths!!)
                    mPresenter!!.uploadPic(imagePaths!!, requestCode)
                }
                PHOTO_CHOOSER_RESULT_CODE_FAREN_GUOHUI -> {  //法人国徽------照片
                    cameraUri = data?.data
                    if (cameraUri == null) {
                        return
                    }
                    imagePaths = getPath(cameraUri!!)
                    ImageUtils.afterOpenCamera(imagePaths, this)
                    ocr!!.getIdCardInfo(imagePaths!!, 2)
                    mPresenter!!.uploadPic(imagePaths!!, requestCode)
                }
                FILE_CHOOSER_RESULT_CODE_WEITUO -> {  //委托书 获取
                    cameraUri = data?.data
                    if (cameraUri == null) {
                        return
                    }
                    imagePaths = getPath(cameraUri!!)
                    // Paths containing "pdf" skip afterOpenCamera; other picked files are passed
                    // through it the same way as photos.
                    if (!imagePaths!!.contains("pdf")) ImageUtils.afterOpenCamera(imagePaths, this)
                    // The name is shown right away, before the upload result arrives.
                    findViewById<TextView>(R.id.tv_file_name).text = RxFileTool.getFileName(imagePaths)
                    mPresenter!!.uploadPic(imagePaths!!, requestCode)
                }
                FILE_CHOOSER_RESULT_CODE_YUNSHU -> {  //运输合同获取
                    cameraUri = data?.data
                    if (cameraUri == null) {
                        return
                    }
                    imagePaths = getPath(cameraUri!!)
                    if (!imagePaths!!.contains("pdf")) ImageUtils.afterOpenCamera(imagePaths, this)
                    // The row title is set before the upload so the name shows at once. The target
                    // row is the one recorded by uploadTransIndex when its add icon was tapped.
                    transportList[uploadTransIndex].title = RxFileTool.getFileName(imagePaths)
                    mPresenter!!.uploadPic(imagePaths!!, requestCode)
                }
            }
        }
    }

    //选择时间
    private fun showTimeSelect(tv: TextView) {
        // Only the year, month and day wheels are enabled. The choice is written into the tapped
        // field as yyyy-MM-dd text, which toCheckSubmit reads back.
        val pvTime = TimePickerBuilder(this) { date, v ->
            tv.text = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
        }.setTitleText("请选择时间").setType(booleanArrayOf(true, true, true, false, false, false)).build()
        pvTime.show()
    }

    //已选认证身份
    private var selectShenFenList: ArrayList<String> = ArrayList()

    //承运产品
    private var chengYunChanPinList = ArrayList<MultipleChoiceBean>()

    /**
     * A null response leaves the list unchanged. Each call appends, and each item becomes a choice
     * with its text as label and value as code.
     */
    override fun setChengYunChanPinList(wuLiaoBeans: MutableList<WuLiaoBean>?) {
        wuLiaoBeans?.let { beanList ->
            for (item in beanList) chengYunChanPinList.add(MultipleChoiceBean(item.text, item.value))
        }
    }

    //初始化角色和用户身份Spinner
    private fun initSpinner() {
        //角色身份
        val sp_down = findViewById<AppCompatSpinner>(R.id.sp_down)
        // Options come from R.array.recognize_spinner. Positions 0 and 1 show the two supply
        // panels, and positions 2 and 3 show the driver panel and set selectYongHuShenFenType.
        val mAdapter = ArrayAdapter<String>(this, R.layout.spinner_select, sp_down.resources.getStringArray(R.array.recognize_spinner))
        sp_down.adapter = mAdapter
        sp_down.setSelection(-1)
        sp_down.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> {
                        findViewById<LinearLayout>(R.id.ll_supply).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_supply_inside).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_driver).visibility = View.GONE
                    }
                    1 -> {
                        findViewById<LinearLayout>(R.id.ll_supply).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_supply_inside).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_driver).visibility = View.GONE
                    }
                    2 -> {
                        selectYongHuShenFenType = "司机"
                        findViewById<LinearLayout>(R.id.ll_supply).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_supply_inside).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_driver).visibility = View.VISIBLE
                    }
                    3 -> {
                        selectYongHuShenFenType = "押运员"
                        findViewById<LinearLayout>(R.id.ll_supply).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_supply_inside).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_driver).visibility = View.VISIBLE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Offsets the drop-down by 46dp, converted to pixels through AutoSizeUtils.
        sp_down.dropDownVerticalOffset = AutoSizeUtils.dp2px(this, 46f)
    }

    //用户身份
    private val listShenFenOption: ArrayList<OptionsBaseBean> = arrayListOf(
        OptionsBaseBean().also {
            it.id = "1"
            it.item = "化工"
        },
        OptionsBaseBean().also {
            it.id = "2"
            it.item = "化肥"
        }
    )

    /**
     * Uses the same "/api" rule as setUploadSuccess when loading the preview image.
     */
    private fun showLookDialog(picUrl: String?) {
        val dialog: Dialog = BaseDialog(this)
        val dialogView: View = LayoutInflater.from(this).inflate(R.layout.dialog_look_pic, null)
        val imageView = dialogView.findViewById<ImageView>(R.id.iv_look)
        dialogView.findViewById<ImageView>(com.jy.hypt.R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        if (picUrl!!.contains("/api")) {
            Glide.with(this).load((Api.baseUrl + picUrl).replace("//api", "/api")).into(imageView)
        } else {
            Glide.with(this).load(picUrl).into(imageView)
        }
        dialog.setContentView(dialogView)
        dialog.show()
    }

    /**
     * 打开相机拍照
     */
    fun openCapture(cameraResultCodeHead: Int) {
        // Creates the cache file first and passes its URI as EXTRA_OUTPUT, so the camera app
        // writes the photo there. The read and write grant flags let it use that URI. On an
        // exception the stack trace is printed and no camera starts.
        try {
            imagePaths = FilePath.getCacheImageFilePath()
            val cameraFile = File(imagePaths!!)
            FileUtils.createOrExistsFile(cameraFile)
            cameraUri = UriUtils.file2Uri(cameraFile)
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(captureIntent, cameraResultCodeHead)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 选择文件并获取
     */
    private fun pickFile(requestCode: Int) {
        // EXTRA_MIME_TYPES offers both images and PDFs to the chooser. Results come back to
        // onActivityResult under the given request code.
        val mimeTypes = arrayOf("image/*", "application/pdf")
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*|application/pdf"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * 选择组织
     */
    private fun toShowSelectZuZHi(title: String, data: List<OptionsBaseBean>, zuzhi: TextView) {
        // The picker writes the chosen option's item as text and its id as tag; onSure in the
        // organization dialog reads both.
        val pvOptions = OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
            zuzhi.text = data[options1].item
            zuzhi.tag = data[options1].id
        }.setTitleText(title).isDialog(true).build<OptionsBaseBean>()
        pvOptions.setPicker(data)
        pvOptions.show()
    }

    /**
     * 选择身份
     */
    private fun toShowSelectShenFen(shenfen: TextView) {
        // The text gets the identity name and the tag gets its id, which onSure uses for the
        // duplicate check and the bean.
        PickerViewUtilNew(this).showOptionPickerView("选择认证身份", listShenFenOption, true) { id, item, options3 ->
            shenfen.text = item
            shenfen.tag = id
        }
    }

    /**
     *  选择照片并获取 查看
     */
    fun showChooseDialog(cameraResultCodeHead: Int, photoChooserResultCodeHead: Int, picPath: String) {
        // The camera option asks for camera and storage permissions, and the gallery option for
        // storage only. The dialog closes and the action starts only when all requested
        // permissions are granted.
        val mDialog = PhotoChooseDialog(this)
        mDialog.show()
        mDialog.setOnClickListener {
            when (it) {
                R.id.txt_camera -> XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(PermissionInterceptor())
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                mDialog.dismiss()
                                openCapture(cameraResultCodeHead)
                            }
                        }
                    })

                R.id.txt_photo -> XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(PermissionInterceptor())
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            if (all) {
                                mDialog.dismiss()
                                // 从相册选择图片
                                val pickIntent = Intent(Intent.ACTION_PICK)
                                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                                // Gallery results return under the photo chooser code, which
                                // onActivityResult handles separately from the camera code.
                                startActivityForResult(pickIntent, photoChooserResultCodeHead)
                            }
                        }
                    })

                R.id.txt_look -> {//查看
                    // Preview needs an uploaded path. Receipt cells always pass an empty path, so
                    // for them this option only shows the toast.
                    if (picPath == "") {
                        EToastUtils.show("请先选择图片后，再查看")
                        return@setOnClickListener
                    }
                    mDialog.dismiss()
                    showLookDialog(picPath)
                }

                R.id.txt_cancel -> {//取消
                    // Clears the pending receipt index so a later result cannot fill the cell that
                    // was tapped.
                    uploadIndex = -1
                    mDialog.dismiss()
                }
                else -> {}
            }
        }
    }
}
