/*
 * Builds a vehicle form with four photo slots and a list of field rows, fills both from the shared
 * view model's carBean, and sends the result to the presenter. Rows are edited through pickers, a
 * plate dialog, a date picker, a multi-choice dialog and OCR results. Photos come from the camera
 * or the gallery and are uploaded through the presenter; setUploadSuccess then writes the returned
 * URL back into the slot with the same index. Submitting checks the photos and then the required
 * rows, turns them into one map and calls one of four presenter methods. Changing vehicle type or
 * ownership first copies every current value into carBean by reflection, then asks the parent
 * activity to swap in another fragment.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.danche

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jy.logistics.R
import com.jy.logistics.activity.info_for_car_for_shenleng.ModifyCarForShenLengActivity
import com.jy.logistics.activity.info_for_car_for_shenleng.ModifyCarForShenLengContract
import com.jy.logistics.activity.info_for_car_for_shenleng.ModifyCarForShenLengPresenter
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarContentListAdapter
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarContentListBean
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarPicListAdapter
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarPicListBean
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarShareViewModel
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.CarEmissionBean
import com.jy.logistics.bean.CarTypeBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.a_enum.CheLiangGuiShuEnum
import com.jy.logistics.bean.a_enum.FuelTypeShenLengEnum
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean
import com.jy.logistics.msg.RefreshCarList
import com.jy.logistics.util.BdOcrUtil
import com.jy.logistics.util.ImageUtils
import com.jy.logistics.util.MyTimeUtil
import com.jy.logistics.util.PickerViewUtil
import com.jy.logistics.util.image.FilePath
import com.jy.logistics.util.myutil.MyLoadingUtils
import com.jy.logistics.util.myutil.toEmptyString
import com.jy.logistics.util.permission.PermissionInterceptor
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PhotoChooseWithLookDialog
import com.jy.logistics.widget.dialog.PlateNumDialog
import com.jy.logistics.widget.multichoice.MultipleChoiceBean
import com.jy.logistics.widget.multichoice.MultipleChoiceDialog
import com.vondear.rxtool.RxTimeTool
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 单车（自提）页面
 */
class DanChe_ZiTi_Fragment : BaseMvpFragment<ModifyCarForShenLengPresenter>(), ModifyCarForShenLengContract.View,
        ShenLengCarContentListAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Options for the 车辆类型 picker; the chosen text is then matched against cheLiangLeiXingList to
     * find the id that is posted.
     */
    private val cheLiangLeiXingArray = arrayOf("牵引车", "挂车", "单车")
    /**
     * Filled by setCarType from the server, with item holding the display name and id holding the
     * value to post.
     */
    private val cheLiangLeiXingList = ArrayList<OptionsBaseBean>() //车辆类型
    /**
     * Options for 车辆归属; the chosen text is turned into a code with
     * CheLiangGuiShuEnum.getTypeFromName.
     */
    private val cheLiangGuiShuArray = arrayOf("自有", "承运", "自提")
    /**
     * Options for 燃油类型; the chosen text is turned into a code with
     * FuelTypeShenLengEnum.getTypeFromName.
     */
    private val ranYouLeiXingArray = arrayOf("汽油", "柴油", "天然气")
    /**
     * Filled by setCarEmission; the 排放标准 picker opens only after this list has entries.
     */
    private val paiFangBiaoZhunBeanList = ArrayList<OptionsBaseBean>() //排放标准
    /**
     * Filled by setTransportableMedia and passed to MultipleChoiceDialog as its choices.
     */
    private val yunShuJieZhiList = ArrayList<MultipleChoiceBean>() //运输介质
    /**
     * Four slots in a fixed order (built in initPicList); the index of a slot is the type passed
     * to uploadPic and read back in setUploadSuccess.
     */
    private val picList = ArrayList<ShenLengCarPicListBean>() //上传的图片
    private lateinit var picAdapter: ShenLengCarPicListAdapter //上传的图片
    private lateinit var bdOcrUtil: BdOcrUtil
    /**
     * Set by openTakePhoto before the camera starts and read in onActivityResult. A gallery result
     * overwrites it with the resolved path of the picked image.
     */
    private var imagePaths = "" //拍照或相册图片的路径
    private var cameraUri: Uri? = null //拍照或相册图片的uri

    /**
     * Camera request codes, one per photo slot, in the same order as picList.
     */
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE = 1001
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 1002
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 1003
    private val CAMERA_RESULT_CODE_YINGYUNZHENG = 1004

    /**
     * Boxed so onActivityResult can test with contains whether a request code came from the
     * camera.
     */
    private val cameraResultArray = intArrayOf(
        CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE,
        CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
        CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
        CAMERA_RESULT_CODE_YINGYUNZHENG
    ).toTypedArray()

    /**
     * Gallery request codes, one per slot. They are kept apart from the camera codes so
     * onActivityResult can tell the two sources apart by code alone.
     */
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE = 10001
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 10002
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 10003
    private val PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG = 10004

    private val photoChooserResultArray = intArrayOf(
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE,
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
        PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG
    ).toTypedArray()

    // 预先定义好每个position对应的两个值对，使用Kotlin提供的to()快捷方式
    private val actionMap = mapOf(
        0 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE),
        1 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN),
        2 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN),
        3 to Pair(CAMERA_RESULT_CODE_YINGYUNZHENG, PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG)
    )

    /**
     * Presenter created by the base fragment; its callbacks come back through the
     * ModifyCarForShenLengContract.View methods below.
     */
    override fun initPresenter(): ModifyCarForShenLengPresenter = ModifyCarForShenLengPresenter()

    /**
     * Only the submit button is routed here; initViewClick registers it.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.tv_submit -> toCheckSubmit()
        }
    }

    /**
     * 提交前校验
     */
    private fun toCheckSubmit() {
        // Photos are checked first, in slot order. For example, if only the main page of the
        // vehicle licence is uploaded, the toast asks for the 行驶证副页正面 photo.
        val picErrorTips = picList.firstOrNull { it.postPicValue.isNullOrEmpty() } //第一张未上传的图片，为null时代表校验通过。
        if (picErrorTips != null) {
            //有图片未上传
            EToastUtils.show("请上传${picErrorTips.picName}照片")
            return
        }

        // A row blocks submit only when it is marked with the red point and its shown value is
        // null or empty.
        val contentErrorTips = contentList.firstOrNull { it.isShowRedPoint && it.showContentValue.isNullOrEmpty() } //第一个未填写的必填项，为null时代表校验通过。
        if (contentErrorTips != null) {
            // Type 1 rows are pickers ("请选择"), type 2 rows are inputs ("请输入"). Any other type
            // leaves the toast text empty.
            var errorTips = ""
            when (contentErrorTips.type) {
                1 -> errorTips = "请选择${contentErrorTips.contentName}"
                2 -> errorTips = "请输入${contentErrorTips.contentName}"
            }
            EToastUtils.show(errorTips)
            return
        }
        toSubmit()
    }

    /**
     * 提交
     */
    private fun toSubmit() {
        // Collects every field sent to the presenter; keys come straight from the beans.
        val postParams = HashMap<String?, Any?>()
        //上传的图片
        for (picBean in picList) {
            // Each slot posts its URL under its own key, e.g. vehicleLicenseMain, even if the URL
            // is an empty string.
            val key = picBean.postPicKey
            val value = picBean.postPicValue
            postParams[key] = value
        }

        //内容列表
        val commercialInsuranceDates = ArrayList<String?>() //商业保险
        val mandatoryInsuranceDates = ArrayList<String?>() //强险
        val vehicleLicenseValiditys = ArrayList<String?>() //行驶证核验 开始时间和结束时间
        contentList.forEach {
            //1.key 和 value
            val key: String?
            val value: String?
            if (it.isShowAndPostEqual) { //key和value相同时为true
                key = it.showContentKey
                value = it.showContentValue
            } else {
                key = it.postContentKey
                value = it.postContentValue
            }
            // Rows whose shown and posted values are the same send the shown key. Other rows send
            // only their post key and value; for example the 车辆归属 row sends ownership with the
            // enum code rather than ownershipName.
            postParams[key] = value

            //2.对特殊值的处理
            when (it.contentName) {
                "商业保险开始日期" -> commercialInsuranceDates.add(value)
                "商业保险结束日期" -> commercialInsuranceDates.add(value)
                "强险开始日期" -> mandatoryInsuranceDates.add(value)
                "强险结束日期" -> mandatoryInsuranceDates.add(value)
                "行驶证核验开始时间" -> vehicleLicenseValiditys.add(value)
                "行驶证核验结束时间" -> vehicleLicenseValiditys.add(value)
            }
        }

        //3. 对列表值的处理
        postParams["useNature"] = 3
        // The useNature assignment above runs after the row loop, so it replaces whatever the 身份
        // row put under the same key. The three date lists only collect rows whose names match
        // exactly; among the rows built in initContentList02, only the two 行驶证核验 rows match.
        postParams["vehicleLicenseValiditys"] = vehicleLicenseValiditys //行驶证有效期
        postParams["mandatoryInsuranceDates"] = mandatoryInsuranceDates //强制保险期限
        postParams["commercialInsuranceDates"] = commercialInsuranceDates //商业保险期限

        // The loading dialog stays up until setSubmitSuccess or setSubmitFailed dismisses it.
        myLoadingUtils.show(requireActivity())
        // operateType "add" means a new vehicle and anything else means edit. Role "chengyunshang"
        // picks the carrier variant in either case, giving four possible presenter calls.
        val carBean = sharedViewModel.getPageParamsBean
        //新增车辆
        if ("add" == carBean.operateType) {
            if ("chengyunshang" == carBean.role) {
                mPresenter.carrierSubmit(postParams)
            } else {
                mPresenter.submit(postParams)
            }
        } else {
            //编辑车辆
            postParams["id"] = sharedViewModel.carBean.id
            // An edit also sends the stored id (set just above) and lastModifyTime from carBean,
            // both taken from the shared view model rather than from the form.
            postParams["lastModifyTime"] = sharedViewModel.carBean.lastModifyTime
            if ("chengyunshang" == carBean.role) {
                mPresenter.carrierModify(postParams)
            } else {
                mPresenter.modify(postParams)
            }
        }

        // Logs the whole request map as JSON after the presenter call has been made.
        Log.e("lyd", "postParams==${GsonUtils.toJson(postParams)}")
    }

    /**
     * 流程开始，这里开始初始化
     */
    override fun init(savedInstanceState: Bundle?) {
        // The three presenter requests fill the option lists asynchronously. A picker opened
        // before its response arrives sees an empty list.
        Log.e("lyd", "牵引车 自有 页面")
        //从服务器获取数据
        mPresenter.getEmission()
        mPresenter.getTransportableMedia()
        mPresenter.getCarType()
        // Must run before any photo result arrives, because onActivityResult calls bdOcrUtil
        // directly.
        initOcr()
        initPicList() //上传图片列表
        initContentList() //内容列表
        initViewClick() //点击事件
    }

    /**
     * 初始化 行驶证 OCR
     */
    private fun initOcr() {
        //OCR识别
        bdOcrUtil = BdOcrUtil { recoginzeType, value ->
            val split = value.split("*")
            // The OCR result arrives as one string with fields joined by "*". Type 5 reads parts 0
            // to 6 and type 6 reads parts 0 to 3, so a shorter result throws on indexing.
            when (recoginzeType) {
                5 -> {
                    //识别行驶证主页
                    getParentActivity.setShowContentValue("车牌号", split[0], contentList)
                    getParentActivity.setShowContentValue("车辆所有人", split[1], contentList)
                    getParentActivity.setShowContentValue("使用性质", split[2], contentList)
                    getParentActivity.setShowContentValue("车辆品牌型号", split[3], contentList)
                    getParentActivity.setShowContentValue("车架号", split[4], contentList)
                    getParentActivity.setShowContentValue("发动机号", split[5], contentList)

                    // The date field is reformatted by MyTimeUtil.getYMDFromYMD before it fills
                    // the 行驶证核验开始时间 row.
                    val initialRegistrationDate = MyTimeUtil.getYMDFromYMD(split[6]) //行驶证核验 开始时间
                    getParentActivity.setShowContentValue("行驶证核验开始时间", initialRegistrationDate, contentList) //行驶证核验 开始时间
                }
                6 -> {
                    //行驶证副页正面
                    val manageRange = split[0] //整备质量
                    val businessInvestmentLease = split[1] //核定载质量
                    val approveTime = split[2] //行驶证核验结束时间
                    val samplePeople = split[3] //核定载人数

                    // A trailing "kg" is removed in any letter case, so "1500KG" becomes "1500". A
                    // value without that suffix leaves the row unchanged.
                    if (manageRange.endsWith("kg", ignoreCase = true)) {
                        val manageRangeNew = manageRange.substring(0, manageRange.length - 2)
                        getParentActivity.setShowContentValue("整备质量", manageRangeNew, contentList)
                    }
                    if (businessInvestmentLease.endsWith("kg", ignoreCase = true)) {
                        val approveCard = businessInvestmentLease.substring(0, businessInvestmentLease.length - 2)
                        getParentActivity.setShowContentValue("核定载质量", approveCard, contentList) //核定载质量
                    }
                    getParentActivity.setShowContentValue("行驶证核验结束时间", approveTime, contentList) //行驶证核验 结束时间
                    getParentActivity.setShowContentValue("核定载人数", samplePeople, contentList) //核定载人数
                }
            }
            // One full refresh after all the rows from this OCR result have been set.
            contentListAdapter.notifyDataSetChanged()
        }

        // Requested once at start-up; getCarCardInfo is called later, once an image is ready.
        bdOcrUtil.getAccessToken()
    }

    private fun initPicList() {
        // Each slot starts with the image already stored in carBean, so an edit shows the existing
        // photos and passes validation without re-uploading.
        picList.add(ShenLengCarPicListBean("行驶证主页", "vehicleLicenseMain", sharedViewModel.carBean.vehicleLicenseMain))
        picList.add(ShenLengCarPicListBean("行驶证副页正面", "vehicleLicenseFront", sharedViewModel.carBean.vehicleLicenseFront))
        picList.add(ShenLengCarPicListBean("行驶证副页反面", "vehicleLicenseBack", sharedViewModel.carBean.vehicleLicenseBack))
        picList.add(ShenLengCarPicListBean("营运证", "dangerousChemicalsTradingCardImg", sharedViewModel.carBean.dangerousChemicalsTradingCardImg))
        picAdapter = ShenLengCarPicListAdapter(picList)
        val rvPic = mRootView.findViewById<RecyclerView>(R.id.rv_pic)
        // Two slots per row.
        rvPic.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvPic.adapter = picAdapter
        picAdapter.setOnItemClickListener { _, _, position ->
            onPicItemClicked(position)
        }

        // The close icon clears the stored URL, so the slot fails the photo check in toCheckSubmit
        // until a new image is uploaded.
        picAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == com.jy.hypt.R.id.iv_close) {
                picList[position].postPicValue = ""
                picAdapter.notifyItemChanged(position)
            }
        }
    }

    private fun initViewClick() {
        mRootView.findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
    }

    //显示弹窗，使用Map存储对应关系
    private fun onPicItemClicked(position: Int) {
        // Only positions 0 to 3 have entries; a click on any other position opens nothing.
        val actionPair = actionMap[position]
        if (actionPair != null) {
            // 从Pair解构出来的值可以直接用于方法调用
            val (code1, code2) = actionPair
            showChooseDialog(code1, code2, position)
        }
    }

    /**
     * 显示选择弹窗
     */
    fun showChooseDialog(cameraResultCode: Int, photoChooserResultCode: Int, position: Int) {
        // One dialog for three actions: camera, gallery and viewing the current image of this
        // slot.
        val dialog = PhotoChooseWithLookDialog(requireActivity())
        dialog.show()
        dialog.setOnClickListener { viewId ->
            when (viewId) {
                R.id.txt_camera -> {
                    // The camera needs camera and storage permissions. The dialog closes only when
                    // they are granted; on denial it stays open with a toast.
                    XXPermissions.with(this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                openTakePhoto(cameraResultCode)
                                dialog.dismiss()
                            }

                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                EToastUtils.show("请开启拍照和存储权限")
                            }
                        })
                }
                R.id.txt_look -> {
                    // Viewing needs an uploaded URL or a URL loaded from carBean in this slot.
                    if (TextUtils.isEmpty(picList[position].postPicValue)) {
                        EToastUtils.show("请先选择图片后，再查看")
                    } else {
                        dialog.dismiss()
                        showLookDialog(picList[position].postPicValue)
                    }
                }
                R.id.txt_photo -> {
                    XXPermissions.with(this)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                openSelectPhoto(photoChooserResultCode)
                                dialog.dismiss()
                            }

                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                EToastUtils.show("请开启存储权限")
                            }
                        })
                }
                R.id.txt_cancel -> {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * 打开相册
     */
    fun openSelectPhoto(photoChooserResultCode: Int) {
        // The result comes back to this fragment's onActivityResult with the slot's gallery code.
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        this.startActivityForResult(photoPickerIntent, photoChooserResultCode)
    }

    /**
     * 打开系统相机
     */
    fun openTakePhoto(cameraResultCode: Int) {
        try {
            // A fresh cache file path for every shot; imagePaths keeps it for onActivityResult.
            imagePaths = FilePath.getCacheImageFilePath()
            val picFile = File(imagePaths)
            FileUtils.createOrExistsFile(picFile)
            // EXTRA_OUTPUT tells the camera to write the full image into this file instead of
            // returning it in the result Intent.
            cameraUri = UriUtils.file2Uri(picFile)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            // Lets the camera app read and write the file behind the Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, cameraResultCode)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while preparing the file or starting the camera ends in this toast; no
            // request is left pending.
            EToastUtils.show("无法打开相机，请重试")
        }
    }

    /**
     * 显示查看图片的弹窗
     */
    private fun showLookDialog(picPath: String?) {
        val dialog = BaseDialog(requireActivity())
        @SuppressLint("InflateParams") val lookView = LayoutInflater.from(dialog.context).inflate(R.layout.dialog_look_pic, null)
        val mQrImg = lookView.findViewById<ImageView>(R.id.iv_look)
        val mTvCancel = lookView.findViewById<ImageView>(com.jy.hypt.R.id.iv_close)
        mTvCancel.setOnClickListener { dialog.dismiss() }
        // The caller has already checked for an empty value, so picPath is non-null here. A server
        // path containing "/api" is prefixed with Api.baseUrl; if baseUrl ends in "/", the joined
        // "//api" is folded back to one slash. Any other value, such as a local path, is loaded as
        // is.
        val mPath = if (picPath!!.contains("/api")) {
            (Api.baseUrl + picPath).replace("//api", "/api")
        } else {
            picPath
        }
        Glide.with(lookView.context).load(mPath).into(mQrImg)
        dialog.setContentView(lookView)
        dialog.show()
    }

    /**
     * 下方的内容列表
     */
    internal val contentList = ArrayList<ShenLengCarContentListBean>()
    /**
     * Shared with the parent activity, so carBean and page parameters survive when a fragment is
     * swapped for another.
     */
    private val sharedViewModel: ShenLengCarShareViewModel by activityViewModels()
    private fun initContentList() {
        val carBean = sharedViewModel.carBean
        initContentList02(carBean)
    }

    //内容列表
    private fun initContentList02(carBean: ShenLengCarInfoBean) {
        // Header row: it has only a name, and toSubmit still writes its key and value into the
        // map.
        contentList.add(ShenLengCarContentListBean(contentName = "车辆信息"))
        // A fixed row whose value is set here rather than read from carBean.
        contentList.add(ShenLengCarContentListBean(1, true, "身份", "useNature", "气体"))
        // Picker rows show a name but post a code under a separate key; the trailing false marks
        // the two as different, which decides how toSubmit and handleVehicleChange treat them.
        contentList.add(ShenLengCarContentListBean(1, true, "车辆类型", "archivesCarTypeName", carBean.archivesCarTypeName, "archivesCarType", carBean.archivesCarType, false))
        contentList.add(ShenLengCarContentListBean(2, true, "车辆所有人", "owner", carBean.owner))
        contentList.add(ShenLengCarContentListBean(2, true, "使用性质", "natureType", carBean.natureType))
        contentList.add(ShenLengCarContentListBean(1, true, "车牌号", "licensePlateNo", carBean.licensePlateNo))
        contentList.add(ShenLengCarContentListBean(1, true, "车辆归属", "ownershipName", carBean.ownershipName, "ownership", carBean.ownership.toString(), false))
        contentList.add(ShenLengCarContentListBean(2, true, "车辆品牌型号", "brand", carBean.brand))
        contentList.add(ShenLengCarContentListBean(1, true, "燃油类型", "fuelTypeName", carBean.fuelTypeName, "fuelType", carBean.fuelType.toString(), false))
        contentList.add(ShenLengCarContentListBean(1, true, "排放标准", "archivesCarEmissionName", carBean.archivesCarEmissionName, "archivesCarEmission", carBean.archivesCarEmission, false))
        // Numeric weights are passed through toEmptyString before they are shown in the row.
        contentList.add(ShenLengCarContentListBean(2, true, "整备质量", "tareWeight", toEmptyString(carBean.tareWeight)))
        contentList.add(ShenLengCarContentListBean(2, false, "核定载质量", "loadWeight", toEmptyString(carBean.loadWeight)))
        contentList.add(ShenLengCarContentListBean(2, true, "核定载人数", "seatingCapacity", carBean.seatingCapacity))
        contentList.add(ShenLengCarContentListBean(1, true, "运输介质", "transportableMediaName", carBean.transportableMediaName, "transportableMedia", carBean.transportableMedia, false))
        contentList.add(ShenLengCarContentListBean(2, false, "备注", "remark", carBean.remark))
        contentList.add(ShenLengCarContentListBean(contentName = "证件信息"))
        contentList.add(ShenLengCarContentListBean(2, true, "车架号", "carIdentityCode", carBean.carIdentityCode))
        contentList.add(ShenLengCarContentListBean(2, true, "发动机号", "engineNumber", carBean.engineNumber))
        contentList.add(ShenLengCarContentListBean(1, true, "初次登记日期", "initialRegistrationDate", carBean.initialRegistrationDate))
        contentList.add(ShenLengCarContentListBean(1, true, "强制报废日期", "mandatoryScrappingDate", carBean.mandatoryScrappingDate))
        contentList.add(ShenLengCarContentListBean(2, true, "营运证号", "operationCertificateNumber", carBean.operationCertificateNumber))

        // These two rows feed the vehicleLicenseValiditys list in toSubmit, start date first,
        // because their order in contentList is the order they are added.
        contentList.add(ShenLengCarContentListBean(1, true, "行驶证核验开始时间", "xingShiZhengStartTime", carBean.xingShiZhengStartTime))
        contentList.add(ShenLengCarContentListBean(1, true, "行驶证核验结束时间", "xingShiZhengEndTime", carBean.xingShiZhengEndTime))

        contentList.add(ShenLengCarContentListBean(1, true, "营运证核验日期", "operationCertificateCerificationDate", carBean.operationCertificateCerificationDate))
        // The adapter reports row clicks to this fragment through onContentItemClicked.
        contentListAdapter = ShenLengCarContentListAdapter(contentList, this)
        val rvContent = mRootView.findViewById<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(requireActivity())
        rvContent.adapter = contentListAdapter
    }

    internal lateinit var contentListAdapter: ShenLengCarContentListAdapter
    /**
     * Resolved on first use; it throws if the host activity is not ModifyCarForShenLengActivity.
     * Every row read or write in this fragment goes through it.
     */
    internal val getParentActivity: ModifyCarForShenLengActivity by lazy { activity as ModifyCarForShenLengActivity }
    /**
     * Shown in toSubmit and dismissed by the submit callbacks.
     */
    private val myLoadingUtils = MyLoadingUtils()

    /**
     * Clicks are routed by row name. Names with no branch do nothing, and some date names listed
     * here have no row in this fragment's list.
     */
    override fun onContentItemClicked(position: Int, shenLengCarContentBean: ShenLengCarContentListBean) {
        val contentName = shenLengCarContentBean.contentName
        when (contentName) {
            "车辆类型" -> showBottomSingleChoose(shenLengCarContentBean.contentName, cheLiangLeiXingArray.toList())
            "车辆归属" -> showBottomSingleChoose(shenLengCarContentBean.contentName, cheLiangGuiShuArray.toList())
            "车牌号" -> showPlate()
            "燃油类型" -> showBottomSingleChoose(shenLengCarContentBean.contentName, ranYouLeiXingArray.toList())
            "排放标准" -> {
                // The picker opens only after setCarEmission has delivered at least one entry.
                val paiFangBiaoZhunList = paiFangBiaoZhunBeanList.map { it.item }
                if (CollectionUtils.isNotEmpty(paiFangBiaoZhunList)) {
                    showBottomSingleChoose(shenLengCarContentBean.contentName, paiFangBiaoZhunList)
                }
            }
            "运输介质" -> showMultiChoice()
            "监控安装日期",
            "初次登记日期",
            "强制报废日期",
            "行驶证核验开始时间",
            "行驶证核验结束时间",
            "营运证核验日期",
            "强险开始日期",
            "强险结束日期",
            "商业保险开始日期", "商业保险结束日期", "登记证书发证日期" -> showBottomTimeChoose(shenLengCarContentBean.contentName)
        }
    }

    //车牌号
    private fun showPlate() {
        // The plate dialog only sets the shown value of the 车牌号 row; that row posts its shown
        // value.
        val dialog: PlateNumDialog = object : PlateNumDialog(requireActivity(), "") {
            override fun onCancle() {}

            override fun onDone(plateNum: StringBuilder) {
                getParentActivity.setShowContentValue("车牌号", plateNum.toString(), contentList)
                contentListAdapter.notifyDataSetChanged()
            }
        }
        dialog.builder().show()
    }

    /**
     * 显示底部单选选择器
     */
    private fun showBottomSingleChoose(title: String, list: List<String?>) {
        // The callback gets the chosen text as option1, and each branch derives the value to post
        // from it.
        PickerViewUtil(requireActivity()).showOptionPickerView(title, list) { option1, _ ->
            var postData = ""
            when (title) {
                "车辆类型" -> {
                    // The loop goes through the whole list, so the last matching entry wins. With
                    // no match the posted value stays "".
                    for (bean in cheLiangLeiXingList) {
                        if (option1 == bean.item) {
                            postData = bean.id
                        }
                    }
                    handleVehicleChange(title, option1, postData, "车辆归属")
                }
                "车辆归属" -> {
                    // The enum lookup result is sent as a string.
                    postData = CheLiangGuiShuEnum.getTypeFromName(option1).toString()
                    handleVehicleChange(title, option1, postData, "车辆类型")
                }
                "燃油类型" -> {
                    postData = FuelTypeShenLengEnum.getTypeFromName(option1).toString()
                    updateContentAndRefresh(title, option1, postData)
                }
                "排放标准" -> {
                    // Stops at the first entry whose name matches.
                    for (bean in paiFangBiaoZhunBeanList) {
                        if (option1 == bean.item) {
                            postData = bean.id
                            break
                        }
                    }
                    updateContentAndRefresh(title, option1, postData)
                }
            }
        }
    }

    /**
     * Changing type or ownership can change which fragment shows the form. The other of the pair
     * is read so the parent gets both values; type always goes first and ownership second.
     */
    private fun handleVehicleChange(fieldName: String, selectedValue: String, postValue: String, relatedField: String) {
        // Picking the value already shown does nothing, so the fragment is not rebuilt.
        if (getParentActivity.isValueChanged(fieldName, selectedValue, contentList)) {
            getParentActivity.setShowContentValue(fieldName, selectedValue, contentList)
            getParentActivity.setPostContentValue(fieldName, postValue, contentList)

            // relatedField is the other field of the pair, so the update just above does not
            // change the value read here.
            val changedValue = getParentActivity.getShowContentValue(relatedField, contentList)
            val carBean = sharedViewModel.carBean

            // 更新图片数据
            picList.forEach { picBean ->
                getParentActivity.setReflectValue(carBean, picBean.postPicKey, picBean.postPicValue)
            }

            // 更新内容数据
            contentList.forEach { bean ->
                val showContentKey = bean.showContentKey
                // Every current value is copied into carBean by reflection, so the fragment
                // swapped in next can start from what the user has already entered.
                val showContentValue = bean.showContentValue
                val postContentKey = bean.postContentKey
                val postContentValue = bean.postContentValue
                if (bean.isShowAndPostEqual) {
                    getParentActivity.setReflectValue(carBean, showContentKey, showContentValue)
                } else {
                    getParentActivity.setReflectValue(carBean, showContentKey, showContentValue)
                    // Rows with separate keys write both the shown name and the posted code, so
                    // the next fragment has both values.
                    getParentActivity.setReflectValue(carBean, postContentKey, postContentValue)
                }
            }

            // Stored in the shared view model before the swap so the new fragment reads the
            // updated bean.
            sharedViewModel.updateCarBean(carBean)

            // 根据字段类型替换碎片
            when (fieldName) {
                "车辆类型" -> getParentActivity.replaceDifferentTypeFragment(selectedValue, changedValue)
                "车辆归属" -> getParentActivity.replaceDifferentTypeFragment(changedValue, selectedValue)
            }
        }
    }

    /**
     * Used for pickers that do not change the fragment: both the shown and posted values are set
     * and the list is refreshed.
     */
    private fun updateContentAndRefresh(fieldName: String, selectedValue: String, postValue: String) {
        getParentActivity.setShowContentValue(fieldName, selectedValue, contentList)
        getParentActivity.setPostContentValue(fieldName, postValue, contentList)
        contentListAdapter.notifyDataSetChanged()
    }

    /**
     * 显示底部时间选择器
     */
    private fun showBottomTimeChoose(title: String) {
        // Only year, month and day are shown in the picker.
        val pvTime = TimePickerBuilder(
            requireActivity()
        ) { date: Date?, _: View? ->
            val dateR = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd")) //内容显示的形式
            // Only the shown value is set, formatted as yyyy-MM-dd; date rows post that same text.
            getParentActivity.setShowContentValue(title, dateR, contentList)
            contentListAdapter.notifyDataSetChanged()
        }
            .setTitleText(title)
            .setType(booleanArrayOf(true, true, true, false, false, false)) //不显示时分秒
            .build()
        pvTime.show()
    }

    /**
     * 显示底部多选选择器
     */
    private fun showMultiChoice() {
        // MultipleChoiceDialog is given yunShuJieZhiList and hands back the chosen names and
        // codes.
        val multipleChoiceDialog = MultipleChoiceDialog(requireActivity(), "运输介质", false, yunShuJieZhiList, object : MultipleChoiceDialog.OnSureClickListener {
            override fun sureClick(contentList: List<String>, codeList: List<String>) {
                // The parameter contentList shadows the field, so the field is reached through
                // this@DanChe_ZiTi_Fragment. Names and codes are joined with commas, e.g. two
                // picks give "A,B" shown and "a,b" posted.
                getParentActivity.setShowContentValue("运输介质", contentList.joinToString(","), this@DanChe_ZiTi_Fragment.contentList)
                getParentActivity.setPostContentValue("运输介质", codeList.joinToString(","), this@DanChe_ZiTi_Fragment.contentList)
                contentListAdapter.notifyDataSetChanged()
            }
        })
        multipleChoiceDialog.show()
    }

    /**
     * Layout holding rv_pic, rv_content and tv_submit.
     */
    override fun getLayout(): Int = R.layout.a_fragment_car

    /**
     * Paging and pull-to-refresh hooks from the base class are left empty here.
     */
    override fun loadMore() {}
    override fun refreshData() {}

    /* -------------------------------------------------------------- 以下是网络请求的回调 ---------------------------------------------------------------- */
    //排放标准 列表
    override fun setCarEmission(value: List<CarEmissionBean>?) {
        // A null list throws here. Entries are appended to the existing list.
        for (data in value!!) {
            val bean = OptionsBaseBean()
            bean.item = data.emissionName
            bean.id = data.id
            paiFangBiaoZhunBeanList.add(bean)
        }
    }

    //运输介质 列表
    override fun setTransportableMedia(value: List<WuLiaoBean>?) {
        // A null list throws here. Each entry's text becomes the name shown in the dialog and its
        // value becomes the code that is posted.
        for (data in value!!) {
            val bean = MultipleChoiceBean(data.text, data.value)
            yunShuJieZhiList.add(bean)
        }
    }

    //车辆类型 列表
    override fun setCarType(list: List<CarTypeBean>?) {
        // The list is cleared first, so a repeated response replaces the old entries instead of
        // adding to them. A null list throws.
        cheLiangLeiXingList.clear()
        for (data in list!!) {
            val bean = OptionsBaseBean()
            bean.item = data.typeName
            bean.id = data.id
            cheLiangLeiXingList.add(bean)
        }
    }

    //上传图片 成功
    override fun setUploadSuccess(picUrl: String, type: Int) {
        // type is the slot index passed to uploadPic, so it must match the order of picList built
        // in initPicList.
        picList[type].postPicValue = picUrl
        picAdapter.notifyItemChanged(type)
    }

    //保存成功
    override fun setSubmitSuccess() {
        // On success the loading dialog is dismissed, RefreshCarList is posted on RxBus, and the
        // parent activity is finished.
        EToastUtils.show("保存成功")
        myLoadingUtils.dismiss()

        //发送刷新列表的消息
        val bus = RxBus.getDefault()
        bus.post(RefreshCarList())

        getParentActivity.finish()
    }

    //保存失败
    override fun setSubmitFailed() {
        // On failure only the loading dialog is dismissed; the form and everything entered stay as
        // they are.
        myLoadingUtils.dismiss()
    }

    /**
     * 回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so a slot keeps its previous image.
        if (resultCode == Activity.RESULT_OK) {
            if (cameraResultArray.contains(requestCode)) {
                // If the camera wrote nothing to the prepared file, nothing is uploaded.
                if (!File(imagePaths).exists()) {
                    cameraUri = Uri.parse("")
                    return
                }
                // Called on the captured file before OCR and upload start.
                ImageUtils.afterOpenCamera(imagePaths, requireActivity())
                // Main licence page: OCR type 5 and slot 0. Front of the secondary page: OCR type
                // 6 and slot 1. The back page and the operating permit are only uploaded, to slots
                // 2 and 3.
                if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE) {
                    bdOcrUtil.getCarCardInfo(imagePaths, 5)
                    mPresenter.uploadPic(imagePaths, 0)
                } else if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN) {
                    bdOcrUtil.getCarCardInfo(imagePaths, 6)
                    mPresenter.uploadPic(imagePaths, 1)
                } else if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN) {
                    mPresenter.uploadPic(imagePaths, 2)
                } else if (requestCode == CAMERA_RESULT_CODE_YINGYUNZHENG) {
                    mPresenter.uploadPic(imagePaths, 3)
                }
            }
            if (photoChooserResultArray.contains(requestCode)) {
                // A gallery result without a data Uri is ignored.
                cameraUri = data?.data
                if (cameraUri == null) return
                // The content Uri is resolved to a file path so the same OCR and upload calls as
                // the camera branch can be used.
                imagePaths = ImageUtils.getPath(cameraUri!!, activity)
                ImageUtils.afterOpenCamera(imagePaths, requireActivity())
                if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE) {
                    bdOcrUtil.getCarCardInfo(imagePaths, 5)
                    mPresenter.uploadPic(imagePaths, 0)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN) {
                    bdOcrUtil.getCarCardInfo(imagePaths, 6)
                    mPresenter.uploadPic(imagePaths, 1)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN) {
                    mPresenter.uploadPic(imagePaths, 2)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG) {
                    mPresenter.uploadPic(imagePaths, 3)
                }
            }
        }
    }

}
