/*
 * Lets a carrier view and edit its verification data: company and contact details, licence and ID
 * card images with their validity dates, receipt images, transport contract files and a
 * power-of-attorney file. init wires the views and asks the presenter for the product options and
 * the current record, which come back through setChengYunChanPinList and setInfo. Each pick starts
 * an outside activity with a request code. onActivityResult reads the chosen file, may run OCR on
 * it, and passes the path and that same code to uploadPic. The server path comes back to
 * setUploadSuccess keyed by that code and is stored in one of the path_* fields or list rows.
 * Submit checks the form, copies it into the bean loaded by setInfo and sends it with
 * updateCarrier.
 */
package com.jy.logistics.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jy.logistics.R
import com.jy.logistics.adapter.HuizhiGridAdapter
import com.jy.logistics.adapter.TransListAdapter
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierModifyBean
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean
import com.jy.logistics.contract.CarrierRecognizeActivityContract
import com.jy.logistics.presenter.CarrierRecognizeActivityPresenter
import com.jy.logistics.util.BdOcrUtil
import com.jy.logistics.util.ImageUtils
import com.jy.logistics.util.image.FilePath
import com.jy.logistics.util.permission.PermissionInterceptor
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PhotoChooseDialog
import com.jy.logistics.widget.multichoice.MultipleChoiceBean
import com.jy.logistics.widget.multichoice.MultipleChoiceDialog
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxFileTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool
import kotlinx.android.synthetic.main.carrier_recognize.*
import java.io.File
import java.text.SimpleDateFormat

/**
 * Presenter-backed screen holding the whole editing state in plain fields: one server path per
 * single document, two row lists for receipts and transport files, and two indices that tie a
 * pending upload to its row.
 */
class CarrierRecognizeActivity : BaseMvpActivity<CarrierRecognizeActivityPresenter>(), CarrierRecognizeActivityContract.View {
    override fun initPresenter(): CarrierRecognizeActivityPresenter {
        return CarrierRecognizeActivityPresenter()

    }

    /**
     * Nothing here is paged or refreshed, so both list callbacks are left empty.
     */
    override fun refreshData() {

    }

    override fun loadMore() {

    }

    /**
     * Created in init. Its callback writes OCR validity dates into the date fields. It is used
     * with !!, so it must not be called before init has run.
     */
    private var ocr: BdOcrUtil?=null
    private var mGridAdapter: HuizhiGridAdapter? = null
    private var mTransAdapter: TransListAdapter? = null
    /**
     * Request codes, one per document slot and source (camera, gallery or file picker).
     * onActivityResult and setUploadSuccess choose their branch by plain equality on these values,
     * so each value must stay distinct.
     */
    private val CAMERA_RESULT_CODE_YINGYE = 0x65
    private val CAMERA_RESULT_CODE_DAOLU = 111
    private val CAMERA_RESULT_CODE_YUNSHU = 121
    private val CAMERA_RESULT_CODE_FAREN_GUOHUI = 131
    private val CAMERA_RESULT_CODE_FAREN_RENXIANG = 141
    private val CAMERA_RESULT_CODE_HUIZHI = 151
    private val PHOTO_CHOOSER_RESULT_CODE_YINGYE = 0x66
    private val PHOTO_CHOOSER_RESULT_CODE_DAOLU = 112
    private val PHOTO_CHOOSER_RESULT_CODE_YUNSHU = 122
    private val PHOTO_CHOOSER_RESULT_CODE_FAREN_GUOHUI = 132
    private val PHOTO_CHOOSER_RESULT_CODE_FAREN_RENXIANG = 142
    private val FILE_CHOOSER_RESULT_CODE_WEITUO = 161
    private val FILE_CHOOSER_RESULT_CODE_YUNSHU = 171
    private val PHOTO_CHOOSER_RESULT_CODE_HUIZHI = 152
    private val CAMERA_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA = 1002
    private val PHOTO_CHOOSER_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA = 10002

    /**
     * Last URI handed to or returned from the camera or a picker. It is set to an empty Uri when
     * the camera leaves no file behind.
     */
    private var cameraUri: Uri? = null
    /**
     * Local path of the file being uploaded. openCapture sets it before the camera starts and
     * onActivityResult reads it back, so only one capture can be in flight at a time.
     */
    private var imagePaths: String? = null
    /**
     * Server paths of the single documents. "" means none is set. Submit requires the licence,
     * road permit and both ID card paths, while this one and path_weituo may stay empty.
     */
    private var path_daolu_yunshu_biaozhunhua: String = ""
    private var path_yingye: String = ""
    private var path_daolu: String = ""
    private var path_weituo: String = ""
    private var path_guohui: String = ""
    private var path_renxiang: String = ""

    /**
     * Adapters are built here before setInfo can arrive, because setInfo calls
     * notifyDataSetChanged on both of them with !!.
     */
    override fun init(savedInstanceState: Bundle?) {
        // The reply fills chengYunChanPinList, which the product picker shows.
        mPresenter.getChengYunChanPinList()
        if (mGridAdapter == null) {
            mGridAdapter = HuizhiGridAdapter(R.layout.item_pic_grid, gridList)
            rv_huizhi.layoutManager = GridLayoutManager(this,2)
            rv_huizhi.adapter = mGridAdapter
            rv_huizhi.setHasFixedSize(true)
            rv_huizhi.isNestedScrollingEnabled = false

            // Tapping a receipt cell remembers its position, so the upload result can later be
            // written into that row.
            mGridAdapter!!.setOnItemClickListener { adapter, view, p ->
                this.uploadIndex = p
                this.showChooseDialog(this.CAMERA_RESULT_CODE_HUIZHI, this.PHOTO_CHOOSER_RESULT_CODE_HUIZHI, "")
            }

            // Removing a row keeps uploadIndex pointing at the same item. With uploadIndex 3,
            // removing row 1 makes it 2, removing row 3 makes it -1, and removing row 5 leaves it
            // at 3.
            mGridAdapter!!.setOnItemChildClickListener { adapter, view, p ->
                if (view.id == com.jy.hypt.R.id.iv_close) {
                    gridList.removeAt(p)
                    if (p < uploadIndex) uploadIndex-- else if (p == uploadIndex) uploadIndex = -1
                    mGridAdapter!!.notifyDataSetChanged()
                }
            }
        }

        if (mTransAdapter == null) {
            mTransAdapter = TransListAdapter(R.layout.item_trans_upload, transportList)
            rv_yunshu.layoutManager = LinearLayoutManager(this)
            rv_yunshu.adapter = mTransAdapter
            rv_yunshu.setHasFixedSize(true)
            rv_yunshu.isNestedScrollingEnabled = false
            // Each transport row has three actions: delete (with the same index shift as
            // receipts), add a file for this row, or open the file already uploaded.
            mTransAdapter!!.setOnItemChildClickListener { adapter, view, p ->
                if (view.id == com.jy.hypt.R.id.iv_file_delete) {
                    transportList.removeAt(p)
                    if (p < uploadTransIndex) uploadTransIndex-- else if (p == uploadTransIndex) uploadTransIndex = -1
                    mTransAdapter!!.notifyDataSetChanged()
                } else if (view.id == com.jy.hypt.R.id.iv_file_add) {
                    this.uploadTransIndex = p
                    this.pickFile(FILE_CHOOSER_RESULT_CODE_YUNSHU)
                } else if (view.id == com.jy.hypt.R.id.tv_file_name) {
                    // An empty path means nothing has been uploaded to this row, so a tap does
                    // nothing.
                    if (transportList[p].picPath != "") {
                        val picPath = transportList[p].picPath
                        // Any path that contains "pdf" anywhere opens in PDFViewActivity by full
                        // URL. Anything else is shown as an image.
                        if (picPath.contains("pdf")) {
                            val b = Bundle()
                            b.putString("title", transportList[p].title)
                            // If baseUrl ends with "/" and the path starts with "/api", joining
                            // them gives "//api". The replace turns that into one slash.
                            b.putString("url", (Api.baseUrl + transportList[p].picPath).replace("//api", "/api"))
                            RxActivityTool.skipActivity(this@CarrierRecognizeActivity, PDFViewActivity::class.java, b)
                        } else {
                            showLookDialog(transportList[p].picPath)
                        }

                    }

                }
            }
        }

        // The reply fills the form through setInfo.
        mPresenter.getCarrier(RxSPTool.getString(this, "identity"))

        // Recognition result arrives as "start*end"; type 9 is the business licence, type 2 the ID card
        ocr= BdOcrUtil { type, json ->
            val list = json.split("*")
            when (type) {
                9 -> {
                    tv_start_yingye.text = list[0]
                    tv_end_yingye.text = list[1]
                }
                2 -> {
                    tv_start_faren_guohui.text = list[0]
                    tv_end_faren_guohui.text = list[1]
                }
            }

        }

        // The token is requested as the screen opens, before any image can be picked for OCR.
        ocr!!.getAccessToken()


        // Each image tap passes the slot's current path, so the chooser's view option can preview
        // it.
        iv_yingye.setOnClickListener {
            showChooseDialog(CAMERA_RESULT_CODE_YINGYE, PHOTO_CHOOSER_RESULT_CODE_YINGYE, path_yingye)
        }
        iv_daolu.setOnClickListener {
            showChooseDialog(CAMERA_RESULT_CODE_DAOLU, PHOTO_CHOOSER_RESULT_CODE_DAOLU, path_daolu)
        }
        iv_faren_guohui.setOnClickListener {
            showChooseDialog(CAMERA_RESULT_CODE_FAREN_GUOHUI, PHOTO_CHOOSER_RESULT_CODE_FAREN_GUOHUI, path_guohui)
        }
        iv_faren_renxiang.setOnClickListener {
            showChooseDialog(CAMERA_RESULT_CODE_FAREN_RENXIANG, PHOTO_CHOOSER_RESULT_CODE_FAREN_RENXIANG, path_renxiang)
        }
        // Adds an empty receipt cell. It stays empty until the user taps it and an upload
        // succeeds.
        ll_add_huizhi.setOnClickListener {
            gridList.add(ModifyDriverGridBean())
            mGridAdapter!!.notifyDataSetChanged()
        }

        tv_select_chengyun_chanpin.setOnClickListener {
            showBottomSelectChengYunChanPin()
        }

        rl_daolu_yunshu_biaozhunhua.setOnClickListener {
            showChooseDialog(CAMERA_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA, PHOTO_CHOOSER_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA, path_daolu_yunshu_biaozhunhua)
        }

        // Adds an empty transport row to be filled through its add-file action.
        ll_add_yunshu.setOnClickListener {
            transportList.add(ModifyDriverGridBean())
            mTransAdapter!!.notifyDataSetChanged()
        }

        // Checks run in order and the first failure shows its toast and stops. Only the required
        // documents and their dates are checked here.
        tv_submit.setOnClickListener {
            if (et_name.text.toString().trim() == "") {
                EToastUtils.show("请输入承运商名称")
                return@setOnClickListener
            }
            if (et_contact_name.text.toString().trim() == "") {
                EToastUtils.show("请输入联系人")
                return@setOnClickListener
            }

            if (et_phone.text.toString().trim() == "") {
                EToastUtils.show("请输入联系方式")
                return@setOnClickListener
            }

            if (path_yingye == "") {
                EToastUtils.show("请上传营业执照")
                return@setOnClickListener

            }
            // A date pair counts as unset if either side is blank or still shows the default text
            // 开始日期 or 结束日期.
            if (tv_start_yingye.text.toString().trim() == "" || tv_end_yingye.text.toString().trim() == "" || tv_start_yingye.text.toString().trim() == "开始日期" || tv_end_yingye.text.toString().trim() == "结束日期") {
                EToastUtils.show("请选择营业期限有效时间")
                return@setOnClickListener
            }

            if (path_daolu == "") {
                EToastUtils.show("请上传道路运输许可证")
                return@setOnClickListener
            }
            if (tv_start_daolu.text.toString().trim() == "" || tv_end_daolu.text.toString().trim() == "" || tv_start_daolu.text.toString().trim() == "开始日期" || tv_end_daolu.text.toString().trim() == "结束日期") {
                EToastUtils.show("请选择道路运输许可证有效时间")
                return@setOnClickListener
            }
            if (path_guohui == "") {
                EToastUtils.show("请上传法人身份证（国徽面）")
                return@setOnClickListener
            }
            if (tv_start_faren_guohui.text.toString().trim() == "" || tv_end_faren_guohui.text.toString().trim() == "" || tv_start_faren_guohui.text.toString().trim() == "开始日期" || tv_end_faren_guohui.text.toString().trim() == "结束日期") {
                EToastUtils.show("请选择身份证有效时间")
                return@setOnClickListener
            }

            if (path_renxiang == "") {
                EToastUtils.show("请上传法人身份证（人像面）")
                return@setOnClickListener
            }
            // Empty receipt cells are allowed, but at least one must hold an uploaded path. Empty
            // cells are skipped below.
            if (!gridList.any { it.picPath != "" }) {
                EToastUtils.show("请上传至少一张回执")
                return@setOnClickListener
            }
            // Nothing is sent until setInfo has run. The loaded bean is changed in place, so fields
            // not set here keep their loaded values.
            val carrierModifyBean = carrierBean ?: return@setOnClickListener
            // This saves the selected product codes kept in the tag, joined with ",".
            carrierModifyBean.carryingProducts = tv_select_chengyun_chanpin.tag?.toString() ?: carrierModifyBean.carryingProducts
            // May be "" when no standardisation certificate was uploaded.
            carrierModifyBean.standConstructLevelCertificate = path_daolu_yunshu_biaozhunhua
            carrierModifyBean.carrierName = et_name.text.toString().trim()
            carrierModifyBean.contact = et_contact_name.text.toString().trim()
            carrierModifyBean.fixedPhone = et_phone.text.toString().trim()
            carrierModifyBean.businessLicense = path_yingye
            // Validity pairs are stored as "start,end". setInfo splits them on the comma when
            // loading.
            carrierModifyBean.businessLicenseValidity = tv_start_yingye.text.toString().trim() + "," + tv_end_yingye.text.toString().trim()
            carrierModifyBean.roadPermit = path_daolu
            carrierModifyBean.roadPermitValidity = tv_start_daolu.text.toString().trim() + "," + tv_end_daolu.text.toString().trim()
            carrierModifyBean.identityFront = path_guohui
            carrierModifyBean.identityValidity = tv_start_faren_guohui.text.toString().trim() + "," + tv_end_faren_guohui.text.toString().trim()
            carrierModifyBean.identityBack = path_renxiang
            // The bean's receipt list is emptied, then pointed at receiptArrayData, which holds
            // the paths of the non-empty cells.
            if (carrierModifyBean.receiptArray != null) {
                carrierModifyBean.receiptArray.clear()
            }
            for (item in gridList) {
                if (item.picPath != "") {
                    receiptArrayData.add(item.picPath)
                }
            }

            carrierModifyBean.receiptArray = receiptArrayData

            // Rebuilt from scratch as a comma-joined list with a trailing comma. For paths a and b
            // it becomes "a,b,". setInfo skips the empty piece after the last comma.
            carrierModifyBean.transportContract = ""
            for (item in transportList) {
                if (item.picPath != "") {
                    carrierModifyBean.transportContract = carrierModifyBean.transportContract + item.picPath + ","

                }
            }
            carrierModifyBean.advantageArea = et_area.text.toString().trim()
            carrierModifyBean.transportContractSignDate = et_trans_time.text.toString().trim()
            carrierModifyBean.attorneyPower = path_weituo
            // A side still showing its default text is saved as empty. If neither date was picked,
            // the value is just ",".
            carrierModifyBean.attorneyPowerValidity = (if (tv_start_weituo.text.toString().trim() == "开始日期") ""
            else tv_start_weituo.text.toString().trim()) +
                    ',' +
                    (if (tv_end_weituo.text.toString().trim() != "结束日期")
                        tv_end_weituo.text.toString().trim()
                    else "")
            // The presenter confirms through setUpdateSuccess.
            mPresenter.updateCarrier(carrierModifyBean)
        }

        // Dates can be picked by hand or filled by OCR. Both write yyyy-MM-dd text into the same
        // fields.
        tv_start_yingye.setOnClickListener { showTimeSelect(tv_start_yingye) }
        tv_end_yingye.setOnClickListener { showTimeSelect(tv_end_yingye) }
        tv_start_daolu.setOnClickListener { showTimeSelect(tv_start_daolu) }
        tv_end_daolu.setOnClickListener { showTimeSelect(tv_end_daolu) }
        tv_start_faren_guohui.setOnClickListener { showTimeSelect(tv_start_faren_guohui) }
        tv_end_faren_guohui.setOnClickListener { showTimeSelect(tv_end_faren_guohui) }

        // Clearing a document also clears its dates, so submit asks for both again.
        iv_close_yingye.setOnClickListener {
            path_yingye = ""
            Glide.with(this@CarrierRecognizeActivity).clear(iv_pic_yingye)
            tv_start_yingye.text = ""
            tv_end_yingye.text = ""
        }
        iv_close_daolu.setOnClickListener {
            path_daolu = ""
            Glide.with(this@CarrierRecognizeActivity).clear(iv_pic_daolu)
            tv_start_daolu.text = ""
            tv_end_daolu.text = ""
        }
        iv_close_faren_guohui.setOnClickListener {
            path_guohui = ""
            Glide.with(this@CarrierRecognizeActivity).clear(iv_pic_faren_guohui)
            tv_start_faren_guohui.text = ""
            tv_end_faren_guohui.text = ""
        }
        // This side of the ID card has no dates, so only the path and the image are cleared.
        iv_close_faren_renxiang.setOnClickListener {
            path_renxiang = ""
            Glide.with(this@CarrierRecognizeActivity).clear(iv_pic_faren_renxiang)
        }

        iv_close_daolu_yunshu_biaozhunhua.setOnClickListener {
            path_daolu_yunshu_biaozhunhua = ""
            Glide.with(this@CarrierRecognizeActivity).clear(iv_pic_daolu_yunshu_biaozhunhua)
        }

        // Picks an image or PDF for the power of attorney. The result is handled under
        // FILE_CHOOSER_RESULT_CODE_WEITUO.
        iv_file_add.setOnClickListener {
            pickFile(FILE_CHOOSER_RESULT_CODE_WEITUO)
        }

        // Only local state is reset here. The emptied path is saved on the next submit.
        iv_file_delete.setOnClickListener {
            path_weituo = ""
            iv_file_delete.visibility = View.GONE
            iv_file_add.visibility = View.VISIBLE
            tv_file_name.text = "未上传"
        }

        // Same preview rule as the transport rows: PDFs open in PDFViewActivity and other files in
        // the image dialog.
        tv_file_name.setOnClickListener {
            if (path_weituo!="") {
                if (path_weituo.contains("pdf")) {
                    val b = Bundle()
                    b.putString("title", tv_file_name.text.toString())
                    b.putString("url", (Api.baseUrl + path_weituo).replace("//api", "/api"))
                    RxActivityTool.skipActivity(this@CarrierRecognizeActivity, PDFViewActivity::class.java, b)

                }else{
                    showLookDialog(path_weituo)
                }
            }

        }

        tv_start_weituo.setOnClickListener {
            showTimeSelect(tv_start_weituo)
        }
        tv_end_weituo.setOnClickListener {
            showTimeSelect(tv_end_weituo)
        }

    }

    override fun getTitleStr(): String {
        return "认证资料修改"
    }

    override fun getLayout(): Int {
        return R.layout.carrier_recognize
    }

    /**
     * Null until setInfo runs. Submit returns early while it is null, and once set, the same
     * object is edited and sent.
     */
    private var carrierBean: CarrierModifyBean? = null

    /**
     * Fills every field from the loaded record. Each image is loaded by its server path joined to
     * baseUrl, and that path is kept so an untouched document is sent back as is. Receipt and
     * transport rows are appended to the current lists, not replacing them.
     */
    override fun setInfo(value: CarrierModifyBean?) {
        carrierBean = value!!
        path_daolu_yunshu_biaozhunhua=value.standConstructLevelCertificate

        Glide.with(this).load((Api.baseUrl+path_daolu_yunshu_biaozhunhua).replace("//api", "/api")).into(iv_pic_daolu_yunshu_biaozhunhua)

        tv_select_chengyun_chanpin.text = value.carryingProductsName
        // The tag keeps the product codes that submit saves, while the text shows their names.
        tv_select_chengyun_chanpin.tag = value.carryingProducts
        et_name.setText(value.carrierName)
        et_contact_name.setText(value.contact)
        tv_login.text = value.contactPhone
        et_phone.setText(value.fixedPhone)
        et_area.setText(value.advantageArea)


        Glide.with(this).load((Api.baseUrl + value.businessLicense).replace("//api", "/api")).into(iv_pic_yingye)
        path_yingye = value.businessLicense
        // A non-empty validity must contain a comma. "start,end" fills both fields, and an empty
        // value leaves the default texts in place.
        if ("" != value.businessLicenseValidity) {
            tv_start_yingye.text = value.businessLicenseValidity.split(",")[0]
            tv_end_yingye.text = value.businessLicenseValidity.split(",")[1]
        }

        Glide.with(this).load((Api.baseUrl + value.roadPermit).replace("//api", "/api")).into(iv_pic_daolu)
        path_daolu = value.roadPermit
        if ("" != value.roadPermitValidity) {
            tv_start_daolu.text = value.roadPermitValidity.split(",")[0]
            tv_end_daolu.text = value.roadPermitValidity.split(",")[1]
        }

        Glide.with(this).load((Api.baseUrl + value.identityFront).replace("//api", "/api")).into(iv_pic_faren_guohui)
        path_guohui = value.identityFront
        if ("" != value.identityValidity) {
            tv_start_faren_guohui.text = value.identityValidity.split(",")[0]
            tv_end_faren_guohui.text = value.identityValidity.split(",")[1]
        }

        Glide.with(this).load((Api.baseUrl + value.identityBack).replace("//api", "/api")).into(iv_pic_faren_renxiang)
        path_renxiang = value.identityBack
        // Each stored receipt path becomes one grid cell that already holds its path.
        if (value.receiptArray!=null&&value.receiptArray.size>0){
            for (item in value.receiptArray){
                gridList.add(ModifyDriverGridBean().also {
                    it.picPath=item
                })
            }
        }

        // Empty pieces, such as the one after a trailing comma, are skipped. Each row's title is
        // the path with its first 25 characters dropped.
        val items = value.transportContract.split(",")
        for (item in items) {
            if (item != "") {
                transportList.add(ModifyDriverGridBean().also {
                    it.picPath = item
                    it.title = item.substring(25)
                })

            }
        }
        mGridAdapter!!.notifyDataSetChanged()
        mTransAdapter!!.notifyDataSetChanged()

        // An empty attorney path shows the add button. Otherwise the delete button and the file
        // name (the path from its 26th character on) are shown.
        path_weituo = value.attorneyPower
        if (path_weituo == ""){
            iv_file_add.visibility = View.VISIBLE
            iv_file_delete.visibility = View.GONE
        } else {
            iv_file_add.visibility = View.GONE
            iv_file_delete.visibility = View.VISIBLE
            tv_file_name.text = value.attorneyPower.substring(25)

        }
        et_trans_time.setText(value.transportContractSignDate)
        if ("" != value.attorneyPowerValidity) {
            tv_start_weituo.text = value.attorneyPowerValidity.split(",")[0]
            tv_end_weituo.text = value.attorneyPowerValidity.split(",")[1]
        }

    }

    override fun setUpdateSuccess() {
        EToastUtils.show("更新成功")
    }

    /**
     * Options for the product picker, each pairing a display text with a code. Every call to
     * setChengYunChanPinList appends to it.
     */
    private val chengYunChanPinList = ArrayList<MultipleChoiceBean>()
    override fun setChengYunChanPinList(wuLiaoBeans: List<WuLiaoBean>?) {
        if (wuLiaoBeans != null) {
            for (item in wuLiaoBeans) {
                chengYunChanPinList.add(MultipleChoiceBean(item.text, item.value))
            }
        }

    }

    /**
     * Shows the server's message and hides submit, so the form cannot be sent from this screen.
     */
    override fun setCheckFail(message: String?) {
        tv_status.text = message!!
        tv_status.visibility = View.VISIBLE
        tv_submit.visibility = View.GONE

    }

    /**
     * Shows the camera / gallery / cancel / view chooser for one slot. Permissions are asked only
     * when camera or gallery is tapped. On grant the picker opens and the dialog closes. On denial
     * a toast is shown and the dialog stays open.
     */
    fun showChooseDialog(cameraResultCodeHead: Int, photoChooserResultCodeHead: Int, picPath: String) {
        val dialog = PhotoChooseDialog(this)
        dialog.show()
        dialog.setOnClickListener {
            when (it) {
                R.id.txt_camera -> {
                    XXPermissions.with(this)
                            .permission(Manifest.permission.CAMERA)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .interceptor(PermissionInterceptor())
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                    openCapture(cameraResultCodeHead)
                                    dialog.dismiss()
                                }

                                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                    EToastUtils.show("请开启拍照和存储权限")

                                }
                            })

                }
                R.id.txt_photo -> {
                    XXPermissions.with(this)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .interceptor(PermissionInterceptor())
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                    openPick(photoChooserResultCodeHead)
                                    dialog.dismiss()
                                }

                                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                    EToastUtils.show("请开启存储权限")

                                }
                            })
                }
                // Cancelling clears the pending receipt index, so no row is waiting for an upload.
                R.id.txt_cancel -> {
                    uploadIndex = -1
                    dialog.dismiss()
                }
                // View needs a path for the slot. Receipt cells pass "", so for them this option
                // only shows the toast.
                R.id.txt_look -> {
                    if (picPath == "") {
                        EToastUtils.show("请先选择图片后，再查看")
                        return@setOnClickListener

                    }
                    dialog.dismiss()
                    showLookDialog(picPath)
                }
            }
        }
    }

    /**
     * Paths containing "/api" are treated as server paths and joined to baseUrl. Other paths are
     * loaded as given, for example a local file.
     */
    private fun showLookDialog(picPath: String) {
        //创建dialog
        val lookDialog = BaseDialog(this)

        //获取view
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_look_pic, null)

        val ivLook = contentView.findViewById<ImageView>(R.id.iv_look)
        contentView.findViewById<ImageView>(com.jy.hypt.R.id.iv_close).setOnClickListener { lookDialog.dismiss() }

        if (picPath.contains("/api")) {
            Glide.with(this).load((Api.baseUrl + picPath).replace("//api", "/api")).into(ivLook)
        } else {
            Glide.with(this).load(picPath).into(ivLook)
        }

        lookDialog.setContentView(contentView)

        lookDialog.show()
    }

    /**
     * Camera results read the file at imagePaths that openCapture prepared. Gallery and file
     * results get their path from the returned URI through getPath. Every accepted result is
     * uploaded with its original request code, so setUploadSuccess can route it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == CAMERA_RESULT_CODE_DAOLU || requestCode == CAMERA_RESULT_CODE_FAREN_RENXIANG || requestCode == CAMERA_RESULT_CODE_HUIZHI || requestCode == CAMERA_RESULT_CODE_YUNSHU || requestCode == CAMERA_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA) {
            // A cancelled capture is dropped. If the camera returns OK without writing the file,
            // the URI is reset and nothing is uploaded.
            if (resultCode != Activity.RESULT_OK) {
                return
            }

            val mFile = File(imagePaths)
            if (!mFile!!.exists()) {
                cameraUri = Uri.parse("")
                return
            }
            ImageUtils.afterOpenCamera(imagePaths, this)
            mPresenter.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == CAMERA_RESULT_CODE_YINGYE) {//营业执照
            if (resultCode != Activity.RESULT_OK) {
                return
            }
            val mFile = File(imagePaths)
            if (!mFile!!.exists()) {
                cameraUri = Uri.parse("")
                return
            }
            ImageUtils.afterOpenCamera(imagePaths, this)
            // The business licence image also goes to OCR, whose callback fills the licence dates.
            // This runs alongside the upload, not after it.
            ocr!!.getBusinessInfo(imagePaths!!)
            mPresenter.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == CAMERA_RESULT_CODE_FAREN_GUOHUI) {//法人国徽
            if (resultCode != Activity.RESULT_OK) {
                return
            }
            val mFile = File(imagePaths)
            if (!mFile!!.exists()) {
                cameraUri = Uri.parse("")
                return
            }
            ImageUtils.afterOpenCamera(imagePaths, this)
            // Type 2 is passed so the callback in init writes the ID card dates.
            ocr!!.getIdCardInfo(imagePaths!!, 2)
            mPresenter.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_HUIZHI || requestCode == PHOTO_CHOOSER_RESULT_CODE_YUNSHU || requestCode == PHOTO_CHOOSER_RESULT_CODE_FAREN_RENXIANG || requestCode == PHOTO_CHOOSER_RESULT_CODE_DAOLU || requestCode == PHOTO_CHOOSER_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA) {
            cameraUri = intent?.data
            if (cameraUri == null) {
                return
            }
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            mPresenter.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_YINGYE) {
            cameraUri = intent?.data
            if (cameraUri == null) {
                return
            }
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            ocr!!.getBusinessInfo(imagePaths!!)
            mPresenter.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_FAREN_GUOHUI) {//法人国徽

            cameraUri = intent?.data
            if (cameraUri == null) {
                return
            }
            imagePaths = getPath(cameraUri!!)
            ImageUtils.afterOpenCamera(imagePaths, this)
            ocr!!.getIdCardInfo(imagePaths!!, 2)
            mPresenter.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE_WEITUO) {
            cameraUri = intent?.data
            if (cameraUri == null) {
                return
            }
            imagePaths = getPath(cameraUri!!)
            if (!imagePaths!!.contains("pdf")) {
                ImageUtils.afterOpenCamera(imagePaths, this)
            }
            tv_file_name.text = RxFileTool.getFileName(imagePaths)
            mPresenter.uploadPic(imagePaths!!, requestCode)

        } else if (requestCode == FILE_CHOOSER_RESULT_CODE_YUNSHU) {
            val uri = intent?.data
            cameraUri = uri
            val path = uri?.path
            if (cameraUri == null) {
                return
            }
            imagePaths = getPath(cameraUri!!)
            if (!imagePaths!!.contains("pdf")) {
                ImageUtils.afterOpenCamera(imagePaths, this)
            }
            transportList[uploadTransIndex].title = RxFileTool.getFileName(imagePaths)
            mPresenter.uploadPic(imagePaths!!, requestCode)

        }
    }

    /**
     * The picker shows year, month and day only. The text is written as yyyy-MM-dd, the form the
     * validity checks and the "start,end" values use.
     */
    private fun showTimeSelect(tv: TextView) {
        val pvTime = TimePickerBuilder(this@CarrierRecognizeActivity) { date, v ->
            tv.text = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
        }.setTitleText("请选择时间")
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
        pvTime.show()

    }

    /**
     * Rows waiting for an upload result. -1 means none, and setUploadSuccess then drops the result
     * through its range checks.
     */
    private var uploadIndex = -1
    private var uploadTransIndex = -1
    /**
     * Routes an uploaded server path to the slot named by the request code. Single documents store
     * the path and show it: paths with "/api" are joined to baseUrl, and others are loaded as
     * given.
     */
    override fun setUploadSuccess(url: String?, code: Int) {
        if (code == CAMERA_RESULT_CODE_YINGYE || code == PHOTO_CHOOSER_RESULT_CODE_YINGYE) {
            path_yingye = url!!
            if (url.contains("/api")) {
                Glide.with(this).load((Api.baseUrl + path_yingye).replace("//api", "/api")).into(iv_pic_yingye)

            } else {
                Glide.with(this).load(path_yingye).into(iv_pic_yingye)
            }
        } else if (code == CAMERA_RESULT_CODE_HUIZHI || code == PHOTO_CHOOSER_RESULT_CODE_HUIZHI) {
            // uploadIndex is a list position, kept in step when earlier rows are removed. If the
            // tapped receipt was removed, the path is dropped. The index is then reset to -1.
            if (uploadIndex in gridList.indices) gridList[uploadIndex].picPath = url!!
            uploadIndex = -1
            mGridAdapter!!.notifyDataSetChanged()

        } else if (code == CAMERA_RESULT_CODE_DAOLU || code == PHOTO_CHOOSER_RESULT_CODE_DAOLU) {
            path_daolu = url!!
            if (url.contains("/api")) {
                Glide.with(this).load((Api.baseUrl + path_daolu).replace("//api", "/api")).into(iv_pic_daolu)

            } else {
                Glide.with(this).load(path_daolu).into(iv_pic_daolu)
            }
        } else if (code == CAMERA_RESULT_CODE_FAREN_GUOHUI || code == PHOTO_CHOOSER_RESULT_CODE_FAREN_GUOHUI) {//法人国徽
            path_guohui = url!!
            if (url.contains("/api")) {
                Glide.with(this).load((Api.baseUrl + path_guohui).replace("//api", "/api")).into(iv_pic_faren_guohui)
            } else {
                Glide.with(this).load(path_guohui).into(iv_pic_faren_guohui)
            }
        } else if (code == CAMERA_RESULT_CODE_FAREN_RENXIANG || code == PHOTO_CHOOSER_RESULT_CODE_FAREN_RENXIANG) {//法人人像
            path_renxiang = url!!
            if (url.contains("/api")) {
                Glide.with(this).load((Api.baseUrl + path_renxiang).replace("//api", "/api")).into(iv_pic_faren_renxiang)
            } else {
                Glide.with(this).load(path_renxiang).into(iv_pic_faren_renxiang)
            }
        } else if (code == CAMERA_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA || code == PHOTO_CHOOSER_RESULT_CODE_DAOLU_YUNSHU_BIAOZHUNHUA) {//道路运输标准化
            path_daolu_yunshu_biaozhunhua = url!!
            if (url.contains("/api")) {
                Glide.with(this).load((Api.baseUrl + path_daolu_yunshu_biaozhunhua).replace("//api", "/api")).into(iv_pic_daolu_yunshu_biaozhunhua)
            } else {
                Glide.with(this).load(path_daolu_yunshu_biaozhunhua).into(iv_pic_daolu_yunshu_biaozhunhua)
            }
        } else if (code == FILE_CHOOSER_RESULT_CODE_YUNSHU) {
            // Same rule as receipts: the path lands only if the row still exists, and the index is
            // then cleared.
            if (uploadTransIndex in transportList.indices) transportList[uploadTransIndex].picPath = url!!
            uploadTransIndex = -1
            mTransAdapter!!.notifyDataSetChanged()
        } else if (code == FILE_CHOOSER_RESULT_CODE_WEITUO) {
            // The file name was already set in onActivityResult. Here the path is stored and the
            // delete button is shown.
            path_weituo = url!!
            iv_file_delete.visibility = View.VISIBLE
            iv_file_add.visibility = View.GONE
        }
    }

    /**
     * Clearing both indices means a failed upload leaves no row waiting for a result.
     */
    override fun setUploadFail() {
        uploadIndex = -1
        uploadTransIndex = -1

    }

    /**
     * Makes a cache file first and passes its URI as the camera's output, with read and write
     * grants. imagePaths is set before the camera starts so onActivityResult can find the file.
     * Any exception is only printed, and then no camera opens.
     */
    fun openCapture(cameraResultCodeHead: Int) {
        try {
            imagePaths = FilePath.getCacheImageFilePath()
            val mFile = File(imagePaths)
            FileUtils.createOrExistsFile(mFile)
            //*************其他应用调用本地拍照************
            cameraUri = UriUtils.file2Uri(mFile)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, cameraResultCodeHead)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * EXTRA_MIME_TYPES limits the picker to images and PDFs. The request code decides whether the
     * result goes to the attorney slot or a transport row.
     */
    private fun pickFile(requestCode: Int) {
        val mimeTypes = arrayOf("image/*", "application/pdf") //未知 mime 类型时使用 */*即可
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*|application/pdf"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Row lists behind the two adapters. A row with an empty picPath has no upload yet and is
     * skipped at submit.
     */
    private var gridList: MutableList<ModifyDriverGridBean> = ArrayList()
    private var transportList: MutableList<ModifyDriverGridBean> = ArrayList()
    /**
     * Passed to the bean as its receipt list at submit. This one list object is kept for the
     * screen's lifetime.
     */
    private val receiptArrayData: MutableList<String> = ArrayList()

    /**
     * Selected names are joined with "," into the text, and their codes are joined the same way
     * into the tag that submit saves.
     */
    private fun showBottomSelectChengYunChanPin() {
        val dialog = MultipleChoiceDialog(this, "选择承运产品", false, chengYunChanPinList, object : MultipleChoiceDialog.OnSureClickListener {
            override fun sureClick(contentList: List<String>, codeList: List<String>) {
                tv_select_chengyun_chanpin.text = contentList.joinToString(",")
                tv_select_chengyun_chanpin.tag = codeList.joinToString(",")
            }

        })
        dialog.show()

    }
}
