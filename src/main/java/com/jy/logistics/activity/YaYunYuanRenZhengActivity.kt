/*
 * Runs a form screen that gathers a person's identity details, a certificate number, a
 * qualification category, an expiry date and three photos, then sends them to the presenter as a
 * new record or as an update. init reads the intent extras first, because every later step
 * branches on the page source or on getExamineCode. A grid tap opens a camera or gallery chooser.
 * onActivityResult then uploads the image with its request code, and setUploadSuccess uses that
 * code to pick the slot. OCR results fill text fields at the same time. toCheckSubmit validates
 * the form, fills postParams and calls the add or update method. The submit callbacks close the
 * loading view.
 */
package com.jy.logistics.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jy.logistics.R
import com.jy.logistics.adapter.ModifyDriverGridAdapter
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.DriverInfoBean
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.bean.YaYunYuanDetailModel
import com.jy.logistics.contract.YaYunYuanActivityContract
import com.jy.logistics.presenter.YaYunYuanRenZhengActivityPresenter
import com.jy.logistics.util.BdOcrUtil
import com.jy.logistics.util.ImageUtils
import com.jy.logistics.util.MyTimeUtil
import com.jy.logistics.util.PickerViewUtil
import com.jy.logistics.util.image.FilePath
import com.jy.logistics.util.myutil.MyDebounceUtils
import com.jy.logistics.util.myutil.MyLoadingUtils
import com.jy.logistics.util.permission.PermissionInterceptor
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PhotoChooseWithLookDialog
import com.jy.logistics.widget.dialog.SafeExamDialog
import com.jy.logistics.widget.dialog.SafeExamDialogOnClickButton
import com.vondear.rxtool.RxRegTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool

import kotlinx.android.synthetic.main.activity_yayunyuan_renzheng.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

/**
 * Takes presenter results through the YaYunYuanActivityContract.View callbacks and handles taps on
 * the selectors and the submit button itself through onClick.
 */
class YaYunYuanRenZhengActivity : BaseMvpActivity<YaYunYuanRenZhengActivityPresenter>(),YaYunYuanActivityContract.View,View.OnClickListener{
    /**
     * Holds one entry per itemGridTitle, in the same order. Indices 0, 1 and 2 are used directly
     * by setUploadSuccess, the detail callbacks and toCheckSubmit, so itemGridTitle must keep that
     * order. A picPath of "" marks an empty slot.
     */
    private val gridList = mutableListOf<ModifyDriverGridBean>()
    private val itemGridTitle = arrayOf("身份证人像面","身份证国徽面","押运员证")
    private lateinit var myLoadingUtils: MyLoadingUtils
    private var mGridAdapter: ModifyDriverGridAdapter? = null
    private var ocr: BdOcrUtil? = null
    /**
     * Camera and gallery request codes come in pairs, one pair per slot. setUploadSuccess maps
     * either code of a pair to the same slot, so a new slot needs a pair added there and in
     * onActivityResult.
     */
    private val CAMERA_RESULT_CODE_IDFRONT = 111
    private val CAMERA_RESULT_CODE_IDBACK = 121
    private val CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG = 131
    private val PHOTO_CHOOSER_RESULT_CODE_IDFRONT = 112
    private val PHOTO_CHOOSER_RESULT_CODE_IDBACK = 122
    private val PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG = 132
    /**
     * Local path of the photo being handled. openCapture sets it before the camera starts and
     * onActivityResult reads it back, or a gallery pick replaces it. All slots share this field,
     * so only one pick can be in progress at a time.
     */
    private var imagePaths: String? = null
    private var cameraUri: Uri? = null
    /**
     * Sets the screen mode. -1 is the default when the extra is missing and leads to adding a
     * record. 2 hides the submit button and locks the fields after the detail loads. Any other
     * value loads the record and submits it as an update.
     */
    private var getExamineCode = 0 //-1新增
    /**
     * This map is never cleared, so keys written by an earlier submit attempt stay in it for the
     * next one.
     */
    private val postParams = HashMap<String, Any>()
    /**
     * Filled together with id_2 by getYaYunYuanDetailSuccess and sent only on update. Both stay
     * empty if the detail never arrives.
     */
    private var supercargoCode = "" //编码
    private var id_2 = "" //id
    private var getFromPage = ""
    private var getYaYunYuanId = ""
    /**
     * Taken from DriverInfoBean.id in getDriverDetailSuccess. It is sent as archivesDriver only
     * when adding from the "siji" page.
     */
    private var getArchivesDriver = ""
    override fun initPresenter(): YaYunYuanRenZhengActivityPresenter {
        return YaYunYuanRenZhengActivityPresenter()
    }

    override fun refreshData() {
    }

    override fun loadMore() {
    }

    /**
     * getPageParams must run first because the steps after it read getFromPage and getExamineCode.
     * initRvPic fills gridList before the detail requests start, so their callbacks can index
     * slots 0 to 2.
     */
    override fun init(savedInstanceState: Bundle?) {
        myLoadingUtils = MyLoadingUtils()
        getPageParams()
        initPhone()
        initViewClick()
        initRvPic()
        initBottomSubmitBt()
        initIsNeedGetDetail()
        initOcr()
        getDriverDetail()
    }

    private fun getPageParams() {
        // A missing extra becomes the text "null" through toString, not a Kotlin null. It then
        // fails the "siji" comparisons, and a missing yaYunYuanId is passed on as "null".
        getFromPage = intent.getStringExtra("fromPage").toString()
        getExamineCode = intent.getIntExtra("examineCode", -1)
        getYaYunYuanId = (intent.getStringExtra("yaYunYuanId") as String?).toString()
    }

    /**
     * Runs only for the "siji" source. Its callback pre-fills the driver's data and locks those
     * fields.
     */
    private fun getDriverDetail() {
        if ("siji" == getFromPage){
            mPresenter.getDriverDetail()
        }
    }

    private fun initPhone() {
        if ("siji" == getFromPage){
            // Takes the number saved under the "phone" preference key and locks the field, so the
            // submitted phone is that stored value.
            et_mobile_number.setText(RxSPTool.getString(this,"phone"))
            et_mobile_number.isEnabled = false
        }
    }

    private fun initOcr() {
        // The recognizer returns one string with parts split by "*". Type 1 fills name, ID number
        // and sex in that order. Type 23 fills the certificate number, the qualification category
        // and the expiry date, which MyTimeUtil converts first. The index order must match what
        // BdOcrUtil produces.
        ocr = BdOcrUtil{ type, stringRest ->
            val split = stringRest.split("*")
            when(type){
               1 -> {
                   //设置身份证信息
                   et_name.setText(split[0])
                   et_id_number.setText(split[1])
                   tv_select_sex.setText(split[2])
               }
                23 -> {
                    //设置押运员证，从业资格证信息
                    et_yayunyuan_zhenghao.setText(split[0])
                    et_congye_zige_leibie_yayunyuan.setText(split[1])
                    tv_select_zhengjian_daoqi_riqi.setText(MyTimeUtil.getYMDFromY年M月D日(split[2]))
                }
            }
        }
        // Called once during init, before any image can be recognized. From here on, ocr is
        // non-null for the !! uses in onActivityResult.
        ocr!!.getAccessToken()
    }

    private fun initIsNeedGetDetail() {
        // Every code except -1 loads the existing record by getYaYunYuanId, and the 2 branch does
        // the same as else. The differences between modes come from initBottomSubmitBt and
        // getYaYunYuanDetailSuccess.
        when(getExamineCode){
            -1->{
                //新增，不需要回显
            }
            2->{
                //回显信息
                mPresenter.getYaYunYuanDetail(getYaYunYuanId)
            }
            else->{
                //回显信息
                mPresenter.getYaYunYuanDetail(getYaYunYuanId)
            }
        }
    }


    private fun initBottomSubmitBt() {
        // With code 2 the button is hidden, so the screen can only be viewed. -1 and every other
        // code show it with different labels, but the submit path in toCheckSubmit is chosen by
        // the code, not by the label.
        when(getExamineCode){
            -1->{
                //新增，提交按钮文字"提交审核"
                tv_submit.visibility = View.VISIBLE
                tv_submit.text = "提交审核"
            }
            2->{
                //不显示按钮
                tv_submit.visibility = View.GONE
            }
            else->{
                //提交按钮为"修改资料"
                tv_submit.visibility = View.VISIBLE
                tv_submit.text = "修改资料"
            }
        }
    }

    private fun initRvPic() {
        // Adds one bean per title with only its type set, which gives exactly three slots.
        itemGridTitle.forEachIndexed { index, s ->
            val modifyDriverGridBean = ModifyDriverGridBean()
            modifyDriverGridBean.type = s
            gridList.add(modifyDriverGridBean)
        }

        // The adapter is created only once and wraps gridList itself. Later changes to picPath
        // appear after a notify call.
        if (mGridAdapter == null) {
            mGridAdapter = ModifyDriverGridAdapter(R.layout.item_photo_grid, gridList)
        }
        val gridLayoutManager = GridLayoutManager(this, 2)
        rv_yayunyuan_pic.layoutManager = gridLayoutManager
        rv_yayunyuan_pic.adapter = mGridAdapter
        rv_yayunyuan_pic.setHasFixedSize(true)
        rv_yayunyuan_pic.isNestedScrollingEnabled = false

        // The tapped position chooses the request-code pair for that slot. It is also passed on,
        // so the chooser's preview option reads the same slot.
        mGridAdapter!!.setOnItemClickListener { adapter, view, position ->
            when(position){
                0->showChooseDialog(CAMERA_RESULT_CODE_IDFRONT,PHOTO_CHOOSER_RESULT_CODE_IDFRONT,position)
                1->showChooseDialog(CAMERA_RESULT_CODE_IDBACK,PHOTO_CHOOSER_RESULT_CODE_IDBACK,position)
                2->showChooseDialog(CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG,PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG,position)
            }
        }

        // Clearing picPath to "" empties the slot, and toCheckSubmit then refuses to submit until
        // the slot is filled again.
        mGridAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iv_close ->{
                    gridList[position].picPath = ""
                    mGridAdapter!!.notifyItemChanged(position)
                }
            }
        }
    }

    private fun initViewClick() {
        tv_select_shenfen.setOnClickListener(this)
        tv_select_leixing.setOnClickListener(this)
        tv_select_sex.setOnClickListener(this)
        tv_select_zhengjian_daoqi_riqi.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
    }

    /**
     * Codes outside -1, 0 and 2 keep the default title. The -1 title is the same text that
     * setSubmitSuccess checks for.
     */
    override fun getTitleStr(): String {
        var title = "修改押运员"
        when(getExamineCode){
            -1->title = "新增押运员"
            0->title = "修改押运员"
            2->title = "押运员认证"
        }
        return title
    }

    /**
     * The camera option asks for camera and storage permissions, while the gallery option asks
     * only for storage. The dialog closes only after a grant. On denial it stays open and shows a
     * toast, so the user can try again.
     */
    fun showChooseDialog(cameraResultCodeHead:Int,photoChooserResultCodeHead:Int,position: Int){
        val dialog = PhotoChooseWithLookDialog(this)
        dialog.show()
        dialog.setOnClickListener {
            when(it){
                R.id.txt_camera->{
                    XXPermissions.with(this)
                            .permission(Manifest.permission.CAMERA)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .interceptor(PermissionInterceptor())
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                                    openCapture(cameraResultCodeHead)
                                    dialog.dismiss()
                                }

                                override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                                    EToastUtils.show("请开启拍照和存储权限")
                                }
                            })
                }
                R.id.txt_photo->{
                    XXPermissions.with(this)
                            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .interceptor(PermissionInterceptor())
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                                    openPick(photoChooserResultCodeHead)
                                    dialog.dismiss()
                                }

                                override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                                    EToastUtils.show("请开启存储权限")
                                }
                            })
                }
                // Preview is refused while the slot's picPath is "". The return ends only this
                // click handler and leaves the chooser open.
                R.id.txt_look->{
                    //查看大图
                    if (gridList[position].picPath == ""){
                        EToastUtils.show("请先选择图片后，再查看")
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                    showLookDialog(gridList[position].picPath)
                }
                R.id.txt_cancel->dialog.dismiss()
            }
        }
    }

    /**
     * The picked image comes back in onActivityResult as the data URI, under the request code
     * given here.
     */
    override fun openPick(photoChooserResultCodeHead: Int) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, photoChooserResultCodeHead)
    }

    /**
     * The cache file is created first so the camera app can write the full image to it through
     * EXTRA_OUTPUT. The grant flags let that app read and write the URI. If any step throws, the
     * error is only logged, no activity starts and no result comes back.
     */
    fun openCapture(cameraResultCodeHead:Int) {
        try {
            imagePaths = FilePath.getCacheImageFilePath()
            var file = File(imagePaths)
            FileUtils.createOrExistsFile(file)
            cameraUri = UriUtils.file2Uri(file)
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            startActivityForResult(intent, cameraResultCodeHead)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A path containing "/api" is treated as relative to the server and gets Api.baseUrl in front.
     * The replace joins the two parts cleanly: with a base ending in "/", "…/" + "/api/a.jpg"
     * first gives "…//api/a.jpg" and then "…/api/a.jpg". Any other path is loaded as it is.
     */
    private fun showLookDialog(picPath: String?) {
        val builder = BaseDialog(this)
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_look_pic, null)
        val ivShow = inflate.findViewById<ImageView>(R.id.iv_look)
        inflate.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            builder.dismiss()
        }
        if (picPath!!.contains("/api")){
            Glide.with(this).load((Api.baseUrl + picPath).replace("//api","/api")).into(ivShow)
        }else{
            Glide.with(this).load(picPath).into(ivShow)
        }
        builder.setContentView(inflate)
        builder.show()
    }

    /**
     * Each branch uploads with its own requestCode so setUploadSuccess can find the slot. OCR runs
     * only for the ID front (type 1) and the certificate slot. The ID back is uploaded but not
     * recognized.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode === CAMERA_RESULT_CODE_IDFRONT -> {
                // A cancelled or failed capture stops here, and the slot keeps its previous image.
                if (resultCode != Activity.RESULT_OK)
                    return
                val file = File(imagePaths)
                if (!file.exists()) {
                    // If the camera wrote no file, cameraUri is reset and nothing is uploaded.
                    cameraUri = Uri.parse("")
                    return
                }

                //拍照回调
                ImageUtils.afterOpenCamera(imagePaths, this)
                mPresenter.uploadPic(imagePaths!!,requestCode)
                //OCR识别
                ocr!!.getIdCardInfo(imagePaths!!, 1)
            }
            requestCode === CAMERA_RESULT_CODE_IDBACK -> {
                if (resultCode != Activity.RESULT_OK)
                    return
                val file = File(imagePaths)
                if (!file.exists()) {
                    cameraUri = Uri.parse("")
                    return
                }

                //拍照回调
                ImageUtils.afterOpenCamera(imagePaths, this)
                mPresenter.uploadPic(imagePaths!!,requestCode)
            }
            requestCode === CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG -> {
                if (resultCode != Activity.RESULT_OK)
                    return
                val file = File(imagePaths)
                if (!file.exists()) {
                    cameraUri = Uri.parse("")
                    return
                }

                //拍照回调
                ImageUtils.afterOpenCamera(imagePaths, this)
                mPresenter.uploadPic(imagePaths!!,requestCode)
                ocr!!.getYaYunYuanZheng(imagePaths!!)
            }
            //PHOTO_CHOOSER_RESULT_CODE_IDFRONT
            requestCode === PHOTO_CHOOSER_RESULT_CODE_IDFRONT -> {
                // The gallery branches do not check resultCode. A cancelled pick is caught only
                // because the data URI is null. The value getPath returns becomes the local path
                // used for upload and OCR.
                cameraUri = data?.getData()
                if (cameraUri == null) return
                imagePaths = getPath(cameraUri!!)

                //相册回调
                ImageUtils.afterOpenCamera(imagePaths, this)
                mPresenter.uploadPic(imagePaths!!,requestCode)
                //OCR识别
                ocr!!.getIdCardInfo(imagePaths!!, 1)
            }
            //PHOTO_CHOOSER_RESULT_CODE_IDBACK
            requestCode === PHOTO_CHOOSER_RESULT_CODE_IDBACK -> {
                cameraUri = data?.getData()
                if (cameraUri == null) return
                imagePaths = getPath(cameraUri!!)

                //相册回调
                ImageUtils.afterOpenCamera(imagePaths, this)
                mPresenter.uploadPic(imagePaths!!,requestCode)
            }
            //PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG
            requestCode === PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG -> {
                cameraUri = data?.getData()
                if (cameraUri == null) return
                imagePaths = getPath(cameraUri!!)

                //相册回调
                ImageUtils.afterOpenCamera(imagePaths, this)
                mPresenter.uploadPic(imagePaths!!,requestCode)
                //OCR识别
                ocr!!.getYaYunYuanZheng(imagePaths!!)
            }
        }
    }

    /**
     * Either request code of a pair fills the same slot with the returned picUrl, and only that
     * item is redrawn. An unknown code changes nothing.
     */
    override fun setUploadSuccess(picUrl: String?,cameraRequestCode:Int) {
        if(cameraRequestCode == CAMERA_RESULT_CODE_IDFRONT || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_IDFRONT){
            gridList[0].picPath = picUrl
            mGridAdapter!!.notifyItemChanged(0)
        }else if(cameraRequestCode == CAMERA_RESULT_CODE_IDBACK || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_IDBACK){
            gridList[1].picPath = picUrl
            mGridAdapter!!.notifyItemChanged(1)
        }else if (cameraRequestCode == CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG){
            gridList[2].picPath = picUrl
            mGridAdapter!!.notifyItemChanged(2)
        }
    }

    /**
     * An add made from a page other than "siji" shows the safety exam dialog, which closes the
     * screen when confirmed. Every other success shows a toast and closes the screen at once.
     */
    override fun setSubmitSuccess(opreateType:String) {
        myLoadingUtils.dismiss()
        if("新增押运员" == opreateType){
            if ("siji" == getFromPage){
                EToastUtils.show("提交成功，等待审核")
                finish()
            }else{
                showSafeExamDialog()
            }
        }else{
            EToastUtils.show("提交成功，等待审核")
            finish()
        }

    }

    override fun setSubmitFailed() {
        myLoadingUtils.dismiss()
    }


    /**
     * Stores supercargoCode and id_2 for a later update, then fills all three slots and the text
     * fields from the record.
     */
    override fun getYaYunYuanDetailSuccess(detailBean: YaYunYuanDetailModel?) {
        supercargoCode = detailBean!!.supercargoCode
        id_2 = detailBean.id
        gridList[0].picPath = detailBean.identityFront
        gridList[1].picPath = detailBean.identityBack
        gridList[2].picPath = detailBean.supercargoCard
        mGridAdapter!!.notifyDataSetChanged()
        et_name.setText(detailBean.supercargoName)
        // Here 1 is read as male and anything else as female, as submitted.
        if(detailBean.supercargoSex == 1){
            tv_select_sex.text = "男"
        }else{
            tv_select_sex.text = "女"
        }
        et_id_number.setText(detailBean.identityId)
        et_mobile_number.setText(detailBean.phone)

        et_yayunyuan_zhenghao.setText(detailBean.supercargoNumber)
        et_congye_zige_leibie_yayunyuan.setText(detailBean.requirements)
        tv_select_zhengjian_daoqi_riqi.text = detailBean.supercargoValidity

        //设置是否可编辑和是否禁用
        if(2 == getExamineCode){
            et_name.isEnabled = false
            tv_select_sex.isEnabled = false
            et_id_number.isEnabled = false
            et_mobile_number.isEnabled = false

            et_yayunyuan_zhenghao.isEnabled = false
            et_congye_zige_leibie_yayunyuan.isEnabled = false
            tv_select_zhengjian_daoqi_riqi.isEnabled = false

            gridList[0].canDel = false
            gridList[1].canDel = false
            gridList[2].canDel = false
            mGridAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Copies only the two ID photos from the driver. canDel is cleared only for a slot that
     * received a non-empty path, so an empty slot can still be filled.
     */
    override fun getDriverDetailSuccess(value: DriverInfoBean?) {
        gridList[0].picPath = value!!.identityFront
        if (!TextUtils.isEmpty(value.identityFront)){
            gridList[0].canDel = false
        }
        gridList[1].picPath = value.identityBack
        if (!TextUtils.isEmpty(value.identityBack)){
            gridList[1].canDel = false
        }
        mGridAdapter!!.notifyDataSetChanged()
        var select_shenfen = ""
        // Values 1, 2 and 3 map to capacity labels. Any other value leaves the label empty, and
        // since the selector is locked below, toCheckSubmit then stops at the capacity check.
        when(value.capacity){
            1->select_shenfen = "化工"
            2->select_shenfen = "化肥"
            3->select_shenfen = "气体"
        }
        tv_select_shenfen.text = select_shenfen
        var select_leixing = ""
        when(value.driverType){
            0->select_leixing = "自有"
            1->select_leixing = "外部"
            2->select_leixing = "自提"
        }
        tv_select_leixing.text = select_leixing
        // Uses the same visibility rule as toShowSelectLeiXing. "自有" shows the employee-code row
        // with its required marker, "外部" shows it without the marker, and "自提" hides it. This
        // matches toCheckSubmit, which requires the code only for "自有".
        when(select_leixing){
            "外部"->{
                ll_yuangong_bianma.visibility = View.VISIBLE
                tv_red_point_yuangong_bianma.visibility = View.GONE
            }
            "自有"->{
                ll_yuangong_bianma.visibility = View.VISIBLE
                tv_red_point_yuangong_bianma.visibility = View.VISIBLE
            }
            "自提"->{
                ll_yuangong_bianma.visibility = View.GONE
            }
        }
        et_name.setText(value.driverName)
        var select_sex = "男"
        // Gender 1 shows "男" and any other value shows "女".
        if(value.gender == 1) select_sex = "男" else select_sex = "女"
        tv_select_sex.text = select_sex
        et_id_number.setText(value.identityNo)
        et_mobile_number.setText(value.mobile)
        et_yuangong_bianma.setText(value.employeeCode)
        // Locks every field pre-filled from the driver. Only the certificate fields and the
        // certificate photo stay editable.
        tv_select_shenfen.isEnabled = false
        tv_select_leixing.isEnabled = false
        et_name.isEnabled = false
        tv_select_sex.isEnabled = false
        et_id_number.isEnabled = false
        et_mobile_number.isEnabled = false
        et_yuangong_bianma.isEnabled = false
        getArchivesDriver = value.id
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_select_shenfen->toShowSelectShenFen()
            R.id.tv_select_leixing->toShowSelectLeiXing()
            R.id.tv_select_sex->toShowSelectSex()
            R.id.tv_select_zhengjian_daoqi_riqi->toShowSelectDaoQiRiQi()

            R.id.tv_submit->{
                // The debounce check drops a quick repeat tap so a submit is not sent twice.
                if (MyDebounceUtils.isFastClick()){
                    return
                }
                toCheckSubmit()
            }
        }
    }

    /**
     * Offers only two of the three labels that toCheckSubmit maps. "化肥" can appear only when
     * getDriverDetailSuccess sets it.
     */
    private fun toShowSelectShenFen() {
        val list = ArrayList<String>()
        list.add("化工")
        list.add("气体")
        PickerViewUtil(this).showOptionPickerView("选择身份", list) { options1, option2 ->
            tv_select_shenfen.text = options1
        }
    }

    private fun toShowSelectLeiXing() {
        val list = ArrayList<String>()
        list.add("自有")
        list.add("外部")
        list.add("自提")
        // Besides showing the chosen type, this updates the employee-code row at once, using the
        // same rule as getDriverDetailSuccess.
        PickerViewUtil(this).showOptionPickerView("选择类型", list) { options1, option2 ->
            tv_select_leixing.text = options1
            when(options1){
                "外部"->{
                    ll_yuangong_bianma.visibility = View.VISIBLE
                    tv_red_point_yuangong_bianma.visibility = View.GONE
                }
                "自有"->{
                    ll_yuangong_bianma.visibility = View.VISIBLE
                    tv_red_point_yuangong_bianma.visibility = View.VISIBLE
                }
                "自提"->{
                    ll_yuangong_bianma.visibility = View.GONE
                }
            }
        }
    }

    private fun toShowSelectSex() {
        val list = ArrayList<String>()
        list.add("男")
        list.add("女")
        PickerViewUtil(this).showOptionPickerView("选择性别", list) { options1, option2 ->
            tv_select_sex.text = options1
        }
    }

    /**
     * Checks run in order: photos first, then each required field. The first failure shows a toast
     * and stops, and nothing is sent.
     */
    private fun toCheckSubmit() {
        gridList.forEachIndexed { index, modifyDriverGridBean ->
            if (modifyDriverGridBean.picPath == ""){
                EToastUtils.show("请上传所有所需图片")
                // forEachIndexed is inline, so this return leaves toCheckSubmit itself, not just
                // the loop body.
                return
            }
        }
        val select_shenfen = tv_select_shenfen.text.toString().trim()// 化工 气体
        val select_leixing = tv_select_leixing.text.toString().trim()// 自有 外部 自提
        val name = et_name.text.toString().trim()
        val select_sex = tv_select_sex.text.toString().trim()
        val id_number = et_id_number.text.toString().trim()
        val mobile = et_mobile_number.text.toString().trim()
        val yuangong_bianma = et_yuangong_bianma.text.toString().trim()
        val yayunyuan_zheng_hao = et_yayunyuan_zhenghao.text.toString().trim()
        val zige_leibie_cong_ye = et_congye_zige_leibie_yayunyuan.text.toString().trim()
        val select_zhengjian_daoqi_riqi = tv_select_zhengjian_daoqi_riqi.text.toString().trim()

        if (TextUtils.isEmpty(select_shenfen)){
            EToastUtils.show("请选择身份")
            return
        }
        if (TextUtils.isEmpty(select_leixing)){
            EToastUtils.show("请选择类型")
            return
        }
        if (TextUtils.isEmpty(name)){
            EToastUtils.show("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(select_sex)){
            EToastUtils.show("请选择性别")
            return
        }
        if (TextUtils.isEmpty(id_number)){
            EToastUtils.show("请选择身份证号")
            return
        }
        // RxRegTool.isIDCard checks the format only after the empty check above has passed.
        if (id_number != "" && !RxRegTool.isIDCard(id_number)){
            EToastUtils.show("身份证格式不正确")
            return
        }
        if (TextUtils.isEmpty(mobile)){
            EToastUtils.show("请输入手机号")
            return
        }
        // Requires 11 digits that start with 1, followed by a digit from 3 to 9. For example,
        // 13812345678 passes and 12812345678 fails.
        if (!Pattern.matches("^1(3|4|5|6|7|8|9)\\d{9}$", mobile)) {
            EToastUtils.show("请选择合法手机号")
            return
        }
        if ("自有" == select_leixing && TextUtils.isEmpty(yuangong_bianma)){
            EToastUtils.show("请输入员工编码")
            return
        }
        if (TextUtils.isEmpty(yayunyuan_zheng_hao)){
            EToastUtils.show("请输入押运员证号")
            return
        }
        if (TextUtils.isEmpty(zige_leibie_cong_ye)){
            EToastUtils.show("请输入从业资格类别")
            return
        }
        if (TextUtils.isEmpty(select_zhengjian_daoqi_riqi)){
            EToastUtils.show("请选择证件到期日期")
            return
        }
        // An unknown label is sent as an empty capacity instead of being rejected.
        when(select_shenfen){
            "化工"-> postParams["capacity"] = "1"
            "化肥"-> postParams["capacity"] = "2"
            "气体"-> postParams["capacity"] = "3"
            else-> postParams["capacity"] = ""
        }
        when(select_leixing){
            "自有"-> postParams["driverType"] = "0" //0-自有；1-外部;2-自提
            "外部"-> postParams["driverType"] = "1"
            "自提"-> postParams["driverType"] = "2"
            else-> postParams["driverType"] = ""
        }
        postParams["supercargoName"] = name
        // Any text other than "男" is sent as 2, so text filled in by OCR that does not match
        // exactly counts as 2.
        if("男" == select_sex){
            postParams["supercargoSex"] = 1 //1-男；2-女
        }else{
            postParams["supercargoSex"] = 2
        }
        postParams["identityId"] = id_number
        postParams["phone"] = mobile
        postParams["employeeCode"] = yuangong_bianma
        postParams["supercargoNumber"] = yayunyuan_zheng_hao
        postParams["requirements"] = zige_leibie_cong_ye
        postParams["supercargoValidity"] = select_zhengjian_daoqi_riqi
        // These are the paths stored by setUploadSuccess or the detail callbacks, not local file
        // paths.
        val picPath0 = gridList[0].picPath
        postParams["identityFront"] = picPath0
        val picPath1 = gridList[1].picPath
        postParams["identityBack"] = picPath1
        val picPath2 = gridList[2].picPath
        postParams["supercargoCard"] = picPath2
        // The loading view shown here is closed only by setSubmitSuccess or setSubmitFailed. -1
        // adds a record and links archivesDriver for "siji". Every other code updates, using the
        // supercargoCode and id_2 read from the detail.
        when(getExamineCode){
            -1->{
                myLoadingUtils.show(this@YaYunYuanRenZhengActivity)
                if ("siji" == getFromPage){
                    postParams["archivesDriver"] = getArchivesDriver
                }
                mPresenter.addYaYunYuan(postParams)
            }
            else->{
                myLoadingUtils.show(this@YaYunYuanRenZhengActivity)
                postParams["supercargoCode"] = supercargoCode
                postParams["id"] = id_2
                mPresenter.updateYaYunYuan(postParams)
            }
        }
    }

    /**
     * Only year, month and day can be picked. The yyyy-MM-dd text goes into supercargoValidity
     * unchanged, while OCR dates pass through MyTimeUtil before they reach the same view.
     */
    private fun toShowSelectDaoQiRiQi() {
        TimePickerBuilder(this) { date, v -> //选中事件回调
            tv_select_zhengjian_daoqi_riqi.text = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
        }
                .setTitleText("请选择时间")
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build().show()
    }

    /**
     * The screen closes only through toSure. What happens when the dialog is dismissed another way
     * is up to SafeExamDialog.
     */
    private fun showSafeExamDialog() {
        SafeExamDialog(this,object :SafeExamDialogOnClickButton{
            override fun toSure(dialog: SafeExamDialog) {
                EToastUtils.show("提交成功，等待审核")
                finish()
            }
        }).show()
    }

    override fun getLayout(): Int {
        return R.layout.activity_yayunyuan_renzheng
    }
}
