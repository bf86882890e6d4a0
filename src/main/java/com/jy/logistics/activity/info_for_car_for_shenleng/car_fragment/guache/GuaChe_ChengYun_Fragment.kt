/*
 * Edits one vehicle record held in ShenLengCarShareViewModel, inside a
 * ModifyCarForShenLengActivity host. It builds a two-column grid of document photos and a list of
 * labelled fields from sharedViewModel.carBean, and fills those fields through pickers, a
 * plate-number dialog, a date picker, a multi-choice dialog and two OCR passes. A photo from the
 * camera or the gallery comes back in onActivityResult under its request code. The presenter
 * uploads it, and setUploadSuccess writes the returned value into picList at the same index.
 * Picking a new 车辆类型 or 车辆归属 copies every entered value back into carBean and asks the activity to
 * swap fragments. Submitting checks photos and required rows, builds a parameter map and calls one
 * of four presenter methods chosen by operateType and role.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.guache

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
import com.bigkoo.pickerview.view.TimePickerView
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

/**
 * Besides the presenter contract callbacks, this class receives content-row clicks through
 * ShenLengCarContentListAdapter.OnItemClickListener and the submit button click through
 * View.OnClickListener.
 */
class GuaChe_ChengYun_Fragment :
    BaseMvpFragment<ModifyCarForShenLengPresenter>(), ModifyCarForShenLengContract.View,
    ShenLengCarContentListAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Creates the OCR helper with a callback that receives a result type and one string whose
     * fields are joined by "*", then requests an access token. init runs this first, so bdOcrUtil
     * is set before any photo result calls getCarCardInfo.
     */
    private fun initOcr() {
        bdOcrUtil = BdOcrUtil { ocrType: Int, nameValue: String ->
            val strings =
                nameValue.split("*").toTypedArray()
            if (ocrType == 5) {  //info:行驶证
                setShowContentValue("车牌号", strings[0])
                setShowContentValue("车辆所有人", strings[1])
                setShowContentValue("使用性质", strings[2])
                setShowContentValue("车辆品牌型号", strings[3])
                setShowContentValue("车架号", strings[4])
                setShowContentValue("发动机号", strings[5])
                // Only the start time goes through MyTimeUtil.getYMDFromYMD. The end time set in
                // the type 6 branch is stored as it arrives.
                setShowContentValue("行驶证核验开始时间", MyTimeUtil.getYMDFromYMD(strings[6]))
            } else if (ocrType == 6) { //info:副页（含核定载质量信息）
                val weight1 = strings[0]
                val weight2 = strings[1]
                // A weight such as "1500kg" or "1500KG" is stored as "1500". A weight without that
                // suffix leaves the row's current value unchanged.
                if (weight1.endsWith("kg", ignoreCase = true)) {
                    setShowContentValue(
                        "整备质量",
                        weight1.substring(0, weight1.length - 2)
                    )
                }
                if (weight2.endsWith("kg", ignoreCase = true)) {
                    setShowContentValue(
                        "核定载质量",
                        weight2.substring(0, weight2.length - 2)
                    )
                }
                setShowContentValue("行驶证核验结束时间", strings[2])
                setShowContentValue("核定载人数", strings[3])
            }
            // setShowContentValue only changes the row beans, so the list must be refreshed to
            // show the OCR values.
            contentListAdapter.notifyDataSetChanged()
        }
        // The token is requested up front, so it can be in place by the time a license photo is
        // taken or picked.
        bdOcrUtil.getAccessToken()
    }

    /**
     * Assigned in initPicList. setUploadSuccess uses it to redraw a single cell.
     */
    private lateinit var picAdapter: ShenLengCarPicListAdapter
    private lateinit var bdOcrUtil: BdOcrUtil
    /**
     * Filled by setCarType from the server. showBottomSingleChoose matches the picked display text
     * against item here to find the id that is posted.
     */
    private var cheLiangLeiXingList = ArrayList<OptionsBaseBean>()
    /**
     * The 车辆类型 picker shows these fixed names. If a name has no matching item in
     * cheLiangLeiXingList, the posted id stays "".
     */
    private var cheLiangLeiXingArray = arrayOf("牵引车", "挂车", "单车")
    /**
     * Choices for 车辆归属. The posted value comes from CheLiangGuiShuEnum.getTypeFromName, not from a
     * server list.
     */
    private var cheLiangGuiShuArray = arrayOf("自有", "承运", "自提")

    /**
     * Filled by setCarEmission. The 排放标准 picker opens only once this list holds entries.
     */
    private var paiFangBiaoZhunBeanList = ArrayList<OptionsBaseBean>()
    /**
     * Filled by setTransportableMedia and passed to MultipleChoiceDialog as the 运输介质 options.
     */
    private var yunShuJieZhiList = ArrayList<MultipleChoiceBean>()

    /**
     * Adds eight photo entries, each holding a label, the carBean property name used as the post
     * key, and that property's current value. An existing record therefore starts with its photos
     * filled in. The order of the entries is the index that onPicItemClicked, onActivityResult,
     * uploadPic and setUploadSuccess all share.
     */
    private fun initPicList() {
        picList.add(
            ShenLengCarPicListBean("行驶证主页", "vehicleLicenseMain", sharedViewModel.carBean.vehicleLicenseMain)
        )
        picList.add(
            ShenLengCarPicListBean("行驶证副页正面", "vehicleLicenseFront", sharedViewModel.carBean.vehicleLicenseFront)
        )
        picList.add(
            ShenLengCarPicListBean("行驶证副页反面", "vehicleLicenseBack", sharedViewModel.carBean.vehicleLicenseBack)
        )
        picList.add(
            ShenLengCarPicListBean("营运证", "dangerousChemicalsTradingCardImg", sharedViewModel.carBean.dangerousChemicalsTradingCardImg)
        )
        picList.add(
            ShenLengCarPicListBean("登记证书", "vehicleRegistration", sharedViewModel.carBean.vehicleRegistration)
        )
        picList.add(
            ShenLengCarPicListBean("登记副页", "vehicleRegistrationBack", sharedViewModel.carBean.vehicleRegistrationBack)
        )
        picList.add(
            ShenLengCarPicListBean("罐体体验报告封面", "tankReportCoverImg", sharedViewModel.carBean.tankReportCoverImg)
        )
        picList.add(
            ShenLengCarPicListBean("罐体体验报告结论页", "tankReportConclusionImg", sharedViewModel.carBean.tankReportConclusionImg)
        )

        // Tapping a cell opens the source chooser for that index. Tapping iv_close empties the
        // value, and toCheckSubmit then blocks saving until that photo is uploaded again.
        picAdapter = ShenLengCarPicListAdapter(picList).apply {
            setOnItemClickListener { _, _, position ->
                onPicItemClicked(position)
            }
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    com.jy.hypt.R.id.iv_close -> {
                        picList[position].postPicValue = ""
                        notifyItemChanged(position)
                    }
                }
            }
        }
        mRootView.findViewById<RecyclerView>(R.id.rv_pic).apply {
            // Two columns, so the eight photos form four rows.
            layoutManager = GridLayoutManager(requireActivity(), 2)
            adapter = picAdapter
        }
    }

    /**
     * Builds the form rows from carBean, with rows that carry only contentName acting as section
     * headers. The first positional number decides the missing-value tip in toCheckSubmit: 1 gives
     * "请选择" and 2 gives "请输入". The boolean after it marks the row as required. Rows that also
     * carry a post key and value keep a display text and a separate code, as 车辆类型, 车辆归属 and 运输介质
     * do.
     */
    private fun initContentList() {
        contentList.apply {
            val carBean = sharedViewModel.carBean

            //info:车辆信息
            add(
                ShenLengCarContentListBean(contentName = "车辆信息")
            )
            // This row shows a fixed "气体" under key useNature. toSubmit writes params["useNature"]
            // = 3 after its loop, so the map holds 3 for that key.
            add(
                ShenLengCarContentListBean(
                    1, isShowRedPoint = true, contentName = "身份",
                    showContentKey = "useNature", showContentValue = "气体"
                )
            )
            // The picker changes the display name and the id together, and handleVehicleChange
            // writes both back to carBean under their two keys.
            add(
                ShenLengCarContentListBean(
                    1, true, "车辆类型", "archivesCarTypeName", carBean.archivesCarTypeName,
                    "archivesCarType", carBean.archivesCarType, false
                )
            )
            add(
                ShenLengCarContentListBean(
                    1, true, "车牌号", "licensePlateNo", carBean.licensePlateNo
                )
            )
            add(
                ShenLengCarContentListBean(
                    1, true, "车辆归属", "ownershipName", carBean.ownershipName,
                    "ownership", carBean.ownership.toString(), false
                )
            )
            add(
                ShenLengCarContentListBean(
                    2, true, "车辆品牌型号", "brand", carBean.brand
                )
            )
            add(
                ShenLengCarContentListBean(
                    2, true, "整备质量", "tareWeight", toEmptyString(carBean.tareWeight)
                )
            )
            add(
                ShenLengCarContentListBean(
                    2, false, "核定载质量", "loadWeight", toEmptyString(carBean.loadWeight)
                )
            )
            // showMultiChoice fills both values as comma-joined text, names for display and codes
            // for posting.
            add(
                ShenLengCarContentListBean(
                    1, true, "运输介质", "transportableMediaName", carBean.transportableMediaName,
                    "transportableMedia", carBean.transportableMedia, false
                )
            )
            add(
                ShenLengCarContentListBean(2, false, "备注", "remark", carBean.remark)
            )

            //info:证件信息
            add(
                ShenLengCarContentListBean(contentName = "证件信息")
            )
            add(
                ShenLengCarContentListBean(2, true, "车架号", "carIdentityCode", carBean.carIdentityCode)
            )
            add(
                ShenLengCarContentListBean(
                    1, true, "初次登记日期", "initialRegistrationDate",
                    carBean.initialRegistrationDate
                )
            )
            add(
                ShenLengCarContentListBean(
                    1, true, "强制报废日期", "mandatoryScrappingDate",
                    carBean.mandatoryScrappingDate
                )
            )
            add(
                ShenLengCarContentListBean(
                    2, true, "营运证号", "operationCertificateNumber",
                    carBean.operationCertificateNumber
                )
            )
            add(
                ShenLengCarContentListBean(
                    1, true, "行驶证核验开始时间", "xingShiZhengStartTime",
                    carBean.xingShiZhengStartTime
                )
            )
            add(
                ShenLengCarContentListBean(
                    1, true, "行驶证核验结束时间", "xingShiZhengEndTime", carBean.xingShiZhengEndTime
                )
            )
            add(
                ShenLengCarContentListBean(
                    1, true, "营运证核验日期", "operationCertificateCerificationDate",
                    carBean.operationCertificateCerificationDate
                )
            )
            add(
                ShenLengCarContentListBean(
                    1, true, "承运人责任险", "carrierLiabilityInsurance",
                    carBean.carrierLiabilityInsurance
                )
            )
            add(
                ShenLengCarContentListBean(
                    2, true, "罐体报告编号", "tankReportCode", carBean.tankReportCode
                )
            )
            add(
                ShenLengCarContentListBean(
                    1, true, "罐体检验日期", "tankReportCheckDate", carBean.tankReportCheckDate
                )
            )
        }

        // The fragment passes itself as the click listener, so row taps arrive in
        // onContentItemClicked.
        contentListAdapter = ShenLengCarContentListAdapter(contentList, this)
        mRootView.findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = contentListAdapter
        }
    }

    private fun initViewClick() {
        mRootView.findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
    }

    /**
     * The parent activity finds the row by contentName in contentList and sets its display value.
     * It does not refresh the adapter, so every caller calls notifyDataSetChanged afterwards.
     */
    private fun setShowContentValue(contentName: String, value: String) =
        getParentActivity.setShowContentValue(contentName, value, contentList)

    /**
     * Same lookup as above, but it sets the row's post value, the code that toSubmit sends for
     * rows whose display and post keys differ.
     */
    private fun setPostContentValue(contentName: String, value: String) =
        getParentActivity.setPostContentValue(contentName, value, contentList)

    /**
     * Maps a grid index to its pair of camera and gallery request codes. For example, index 3
     * opens the chooser with 1004 and 10004, and either code comes back in onActivityResult as
     * uploadPic(path, 3). An index with no entry in the map opens nothing.
     */
    private fun onPicItemClicked(position: Int) {
        val actionMap = mapOf(
            0 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE),
            1 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN),
            2 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN),
            3 to Pair(CAMERA_RESULT_CODE_YINGYUNZHENG, PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG),
            4 to Pair(CAMERA_RESULT_CODE_DENGJI_ZHENGSHU, PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU),
            5 to Pair(CAMERA_RESULT_CODE_DENGJI_FUYE, PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE),
            6 to Pair(CAMERA_RESULT_CODE_QIANGXIAN, PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN),
            7 to Pair(CAMERA_RESULT_CODE_SHANGYEXIAN, PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN),
            8 to Pair(CAMERA_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN,PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN),
            9 to Pair(CAMERA_RESULT_CODE_GUANTI_BAOGAO_JIELUN,PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_JIELUN),
        )
        actionMap[position]?.let { (cameraCode, photoCode) ->
            showChooseDialog(cameraCode, photoCode, position)
        }
    }

    private var picList = ArrayList<ShenLengCarPicListBean>()
    private lateinit var contentListAdapter: ShenLengCarContentListAdapter

    /**
     * The base MVP fragment calls this to create mPresenter.
     */
    override fun initPresenter(): ModifyCarForShenLengPresenter {
        return ModifyCarForShenLengPresenter()
    }

    /**
     * The three presenter calls are asynchronous, and their lists arrive later through
     * setCarEmission, setTransportableMedia and setCarType. Until then, the 排放标准 picker stays
     * closed and the 运输介质 dialog has no options. initPicList and initContentList read
     * sharedViewModel.carBean, so the activity must fill it before this fragment initialises.
     */
    override fun init(savedInstanceState: Bundle?) {
        Log.e("lyd", "牵引车 自有 页面")

        mPresenter.getEmission()
        mPresenter.getTransportableMedia()
        mPresenter.getCarType()

        initOcr()
        initPicList()
        initContentList()
        initViewClick()
    }

    /**
     * These two fields carry state across the trip to the camera or gallery app. openTakePhoto
     * sets imagePaths before launching, and onActivityResult reads it back, so only one pending
     * photo is tracked at a time.
     */
    private var cameraUri: Uri? = null
    private var imagePaths: String = ""

    private val CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE = 1001
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN= 1002
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 1003
    private val CAMERA_RESULT_CODE_YINGYUNZHENG = 1004
    private val CAMERA_RESULT_CODE_DENGJI_ZHENGSHU = 1005
    private val CAMERA_RESULT_CODE_DENGJI_FUYE = 1006
    private val CAMERA_RESULT_CODE_QIANGXIAN = 1007
    private val CAMERA_RESULT_CODE_SHANGYEXIAN = 1008
    private val CAMERA_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN = 1009
    private val CAMERA_RESULT_CODE_GUANTI_BAOGAO_JIELUN = 11001
    /**
     * Used only in onActivityResult to tell camera results apart from gallery results. The camera
     * codes and the gallery codes use separate numbers, so a result never matches both arrays.
     */
    private val cameraResultArray= arrayOf(
        CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE,
        CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
        CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
        CAMERA_RESULT_CODE_YINGYUNZHENG,
        CAMERA_RESULT_CODE_DENGJI_ZHENGSHU,
        CAMERA_RESULT_CODE_DENGJI_FUYE,
        CAMERA_RESULT_CODE_QIANGXIAN,
        CAMERA_RESULT_CODE_SHANGYEXIAN,
        CAMERA_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN,
        CAMERA_RESULT_CODE_GUANTI_BAOGAO_JIELUN,
    )

    /**
     * Gallery request codes for the same ten indexes as the camera codes, matched the same way in
     * onActivityResult.
     */
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE = 10001
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 10002
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 10003
    private val PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG = 10004
    private val PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU = 10005
    private val PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE = 10006
    private val PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN = 10007
    private val PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN = 10008
    private val PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN = 10009
    private val PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_JIELUN = 110001
    private val photoChooserResultArray = arrayOf(
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE,
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
        PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG,
        PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU,
        PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE,
        PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN,
        PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN,
        PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN,
        PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_JIELUN,
    )

    //info:选择照片
    fun showChooseDialog(cameraResultCode: Int, photoChooserResultCode: Int, position: Int) {

        // Opens a four-action chooser for the photo at position. The camera action needs camera
        // and storage permissions, and the gallery action needs storage only. The dialog closes
        // only after permission is granted, so after a denial it stays open for another try. The
        // look action needs a value already stored for that position.
        val photoChooseWithLookDialog = PhotoChooseWithLookDialog(requireActivity())
        photoChooseWithLookDialog.show()
        photoChooseWithLookDialog.setOnClickListener { id ->
            when (id) {
                R.id.txt_camera -> {
                    // The camera writes into a cache file, so storage permissions are requested
                    // along with CAMERA.
                    XXPermissions.with(this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                openTakePhoto(cameraResultCode)
                                photoChooseWithLookDialog.dismiss()
                            }

                            override fun onDenied(permissions: List<String>, never: Boolean) {
                                EToastUtils.show("请开启拍照和存储权限")
                            }
                        })
                }
                R.id.txt_photo -> {
                    XXPermissions.with(this)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                openSelectPhoto(photoChooserResultCode)
                                photoChooseWithLookDialog.dismiss()
                            }

                            override fun onDenied(permissions: List<String>, never: Boolean) {
                                EToastUtils.show("请开启存储权限")
                            }
                        })
                }
                R.id.txt_look->{
                    // Returning here keeps the chooser open, so the user can pick a source
                    // instead.
                    if (TextUtils.isEmpty(picList[position].postPicValue)) {
                        EToastUtils.show("请先选择图片后，再查看")
                        return@setOnClickListener
                    }
                    photoChooseWithLookDialog.dismiss()
                    showLookDialog(picList[position].postPicValue)
                }
                R.id.txt_cancel -> {
                    photoChooseWithLookDialog.dismiss()
                }
            }
        }
    }

    /**
     * Launches the system image picker. The chosen image's content Uri comes back as data.data in
     * onActivityResult.
     */
    fun openSelectPhoto(photoChooserResultCode: Int) {
        val albumIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(albumIntent, photoChooserResultCode)
    }

    /**
     * Creates a cache file and passes its Uri as EXTRA_OUTPUT, so the camera app writes the full
     * image there, and onActivityResult reads it through imagePaths. The grant flags let the
     * camera app read and write that Uri. Any exception shows a toast and launches nothing.
     */
    fun openTakePhoto(cameraResultCode: Int) {
        try {
            imagePaths = FilePath.getCacheImageFilePath()
            var imageFile = File(imagePaths)
            FileUtils.createOrExistsFile(imageFile)
            cameraUri = UriUtils.file2Uri(imageFile)
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            cameraIntent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            startActivityForResult(cameraIntent, cameraResultCode)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            EToastUtils.show("无法打开相机，请重试")
        }
    }

    /**
     * A stored value can be a server path or a local file path. A value that contains "/api" gets
     * Api.baseUrl put in front. When the base ends in "/", the join gives "//api", which the
     * replace turns back into "/api". Other values go straight to Glide as local paths. The only
     * caller passes a value already checked to be non-empty.
     */
    private fun showLookDialog(picPath: String?) {
        val baseDialog = BaseDialog(requireActivity())
        val dialogView = LayoutInflater.from(baseDialog.context).inflate(R.layout.dialog_look_pic, null)
        val iv_look = dialogView.findViewById<ImageView>(R.id.iv_look)
        val iv_close = dialogView.findViewById<ImageView>(com.jy.hypt.R.id.iv_close)
        iv_close.setOnClickListener { baseDialog.dismiss() }
        val url = if (picPath!!.contains("/api")) {
            val catUrl = Api.baseUrl + picPath
            catUrl.replace("//api", "/api")
        } else {
            picPath
        }
        Glide.with(dialogView.context).load(url).into(iv_look)

        baseDialog.setContentView(dialogView)
        baseDialog.show()
    }

    /**
     * The same layout supplies rv_pic, rv_content and tv_submit, which the init steps look up in
     * mRootView.
     */
    override fun getLayout(): Int {
        return R.layout.a_fragment_car
    }

    // 获取父Activity的引用
    private val getParentActivity: ModifyCarForShenLengActivity by lazy {
        // The cast requires the host activity to be ModifyCarForShenLengActivity. lazy defers it
        // to first use, when the fragment is attached.
        activity as ModifyCarForShenLengActivity
    }
    /**
     * Scoped to the host activity, so this fragment and whichever fragment replaces it read and
     * write the same carBean.
     */
    private val sharedViewModel: ShenLengCarShareViewModel by activityViewModels()

    //data
    var contentList = ArrayList<ShenLengCarContentListBean>()
    /**
     * Required by the base fragment and left empty, since this form has no paging.
     */
    override fun refreshData() {
    }
    override fun loadMore() {
    }

    /**
     * Dispatches on the row's label. Selection rows open a single-choice picker, 车牌号 opens the
     * plate keyboard, 运输介质 opens the multi-choice dialog, and every listed date label opens a
     * year-month-day picker. A label that matches no branch does nothing.
     */
    override fun onContentItemClicked(position: Int, item: ShenLengCarContentListBean) {
        when (item.contentName) {
            "车辆类型" -> showBottomSingleChoose(
                item.contentName,
                cheLiangLeiXingArray.toList() as ArrayList<String>
            )
            "车辆归属" -> showBottomSingleChoose(
                item.contentName,
                cheLiangGuiShuArray.toList() as ArrayList<String>
            )
            "车牌号" -> showPlate()
            "燃油类型" -> showBottomSingleChoose(
                item.contentName,
                ranYouLeiXingArray.toList() as ArrayList<String>
            )
            "排放标准" -> {
                // The list arrives asynchronously from setCarEmission. While it is empty, tapping
                // the row has no effect.
                val paiFangBiaoZhunBeanArray =
                    paiFangBiaoZhunBeanList.map { it.item }.toCollection(ArrayList())
                if (CollectionUtils.isNotEmpty(paiFangBiaoZhunBeanArray)) {
                    showBottomSingleChoose(item.contentName, paiFangBiaoZhunBeanArray)
                }
            }
            "运输介质" -> {
                showMultiChoice()
            }
            "监控安装日期",
            "初次登记日期",
            "强制报废日期",
            "行驶证核验开始时间",
            "行驶证核验结束时间",
            "营运证核验日期",
            "强险开始日期",
            "强险结束日期",
            "商业保险开始日期",
            "商业保险结束日期",
            "登记证书发证日期",
            "承运人责任险",
            "罐体检验日期",
            ->

                showBottomTimeChoose(item.contentName)
        }
    }

    /**
     * Writes the entered plate as the display value of 车牌号. Cancelling leaves the row as it was.
     */
    private fun showPlate() {
        object : PlateNumDialog(requireActivity(), "") {

            override fun onDone(str: StringBuilder) {
                setShowContentValue("车牌号", str.toString())
                contentListAdapter.notifyDataSetChanged()
            }

            override fun onCancle() {
            }
        }.builder().show()
    }

    /**
     * Options for the 燃油类型 picker, mapped to post values through FuelTypeShenLengEnum.
     */
    private var ranYouLeiXingArray = arrayOf("汽油", "柴油", "天然气")
    /**
     * Shows a picker with the given labels, and its callback turns the picked text into a post
     * value for each field. 车辆类型 and 车辆归属 go through handleVehicleChange, because changing either
     * one can change which fragment the activity shows. The other fields only update and refresh
     * the list.
     */
    private fun showBottomSingleChoose(_contentName: String, contentList: ArrayList<String>?) {
        PickerViewUtil(requireActivity()).showOptionPickerView(_contentName, contentList)
        { item, position ->
            when (_contentName) {
                "车辆类型" -> {
                    // With no break, the last matching item wins. The 排放标准 lookup below breaks at
                    // the first match instead, and the two give the same result when names are
                    // unique.
                    var postValue = ""
                    for (optionsBaseBean in cheLiangLeiXingList) {
                        if (item == optionsBaseBean.item) {
                            postValue = optionsBaseBean.id
                        }
                    }
                    // The related label 车辆归属 is passed so that handleVehicleChange can read the
                    // current ownership and pair it with the new type.
                    handleVehicleChange(_contentName, item, postValue, "车辆归属")
                }
                "车辆归属" -> {
                    // The enum result is converted to text because row post values are strings.
                    val postValue = CheLiangGuiShuEnum.getTypeFromName(item).toString()
                    handleVehicleChange(_contentName, item, postValue, "车辆类型")
                }
                "燃油类型" -> {
                    val postValue = FuelTypeShenLengEnum.getTypeFromName(item).toString()
                    updateContentAndRefresh(_contentName, item, postValue)
                }
                "排放标准" -> {
                    var postContentValue = ""
                    for (optionsBaseBean in paiFangBiaoZhunBeanList) {
                        if (item == optionsBaseBean.item) {
                            postContentValue = optionsBaseBean.id
                            break
                        }
                    }
                    updateContentAndRefresh(_contentName, item, postContentValue)
                }
            }
        }
    }

    // 处理车辆类型和车辆归属的变化
    private fun handleVehicleChange(
        contentName: String,
        itemValue: String,
        postValue: String,
        relatedContentName: String
    ) {
        // Acts only when the picked value differs from the row's current value, so re-picking the
        // same option changes nothing and triggers no refresh. It then stores the new values and
        // reads the related field. All photo and row values are copied into carBean by property
        // name through setReflectValue, and the bean is pushed into the ViewModel. Finally it
        // calls replaceDifferentTypeFragment with arguments ordered as type, then ownership. For
        // example, picking 单车 while 车辆归属 shows 承运 calls replaceDifferentTypeFragment("单车", "承运").
        if (getParentActivity.isValueChanged(contentName, itemValue, contentList)) {
            setShowContentValue(contentName, itemValue)
            setPostContentValue(contentName, postValue)

            // 获取关联内容值
            val relatedValue = getParentActivity.getShowContentValue(relatedContentName, contentList)
            val _carBean: ShenLengCarInfoBean = sharedViewModel.carBean
            val _picList = this.picList
            // Each postPicKey is a carBean property name, so the photo values land on the matching
            // fields of the bean.
            _picList.forEach { picBean ->
                getParentActivity.setReflectValue(_carBean, picBean.postPicKey, picBean.postPicValue)
            }
            val _dataList = this.contentList
            _dataList.forEach { contentItem ->
                val showKey = contentItem.showContentKey
                val showValue = contentItem.showContentValue
                val postKey = contentItem.postContentKey
                val postValue = contentItem.postContentValue

                // A row whose display and post values are the same writes one property. Other rows
                // write the display text under showContentKey and the code under postContentKey.
                if (contentItem.isShowAndPostEqual) {
                    getParentActivity.setReflectValue(_carBean, showKey, showValue)
                } else {
                    getParentActivity.setReflectValue(_carBean, showKey, showValue)
                    getParentActivity.setReflectValue(_carBean, postKey, postValue)
                }
            }
            // This runs before the activity call, so whatever that call shows next reads a bean
            // that already holds the entered values.
            sharedViewModel.updateCarBean(_carBean)
            // 根据不同的内容名称调用不同的方法
            when (contentName) {
                "车辆类型" -> getParentActivity.replaceDifferentTypeFragment(itemValue, relatedValue)
                "车辆归属" -> getParentActivity.replaceDifferentTypeFragment(relatedValue, itemValue)
            }
        }
    }

    // 更新内容并刷新界面
    private fun updateContentAndRefresh(contentName: String, itemValue: String, postValue: String) {
        // The display and post values are set together, then the list is redrawn.
        setShowContentValue(contentName, itemValue)
        setPostContentValue(contentName, postValue)
        contentListAdapter.notifyDataSetChanged()
    }

    /**
     * Shows a date-only picker titled with the row label, with hours, minutes and seconds hidden.
     * The picked date is formatted as yyyy-MM-dd and written only as the row's display value.
     */
    private fun showBottomTimeChoose(_contentName: String) {
        val mTime: TimePickerView = TimePickerBuilder(
            requireActivity()
        ) { date, v ->
            val format = SimpleDateFormat("yyyy-MM-dd")
            val time = RxTimeTool.date2String(date, format)
            //选中事件回调
            setShowContentValue(_contentName, time)
            contentListAdapter.notifyDataSetChanged()
            //必须选时分秒的话 (2及后边的参数代表 年月日是否显示,false表示影藏) /分/秒
        }.setTitleText(_contentName)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
        mTime.show()
    }

    /**
     * The confirm callback gets parallel lists of names and codes. For example, names ["A","B"]
     * with codes ["1","2"] store "A,B" for display and "1,2" for posting.
     */
    private fun showMultiChoice() {
        MultipleChoiceDialog(
            requireActivity(),
            "运输介质", false, yunShuJieZhiList,
            object : MultipleChoiceDialog.OnSureClickListener {
                override fun sureClick(contentList: List<String>, codeList: List<String>) {
                    setShowContentValue("运输介质", contentList.joinToString(","))
                    setPostContentValue("运输介质", codeList.joinToString(","))
                    contentListAdapter.notifyDataSetChanged()
                }
            }
        ).show()
    }

//    presenter
    override fun setCarEmission(value: MutableList<CarEmissionBean>?) {
        // Each call appends to paiFangBiaoZhunBeanList without clearing it first, unlike
        // setCarType. The display text and id are copied into OptionsBaseBean so the picker code
        // can match on item.
        for (carEmissionBean in value!!) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = carEmissionBean.emissionName
            optionsBaseBean.id = carEmissionBean.id
            paiFangBiaoZhunBeanList.add(optionsBaseBean)
        }
    }
    override fun setTransportableMedia(value: MutableList<WuLiaoBean>?) {
        // Appends each material's text and value as one option of the multi-choice dialog.
        for (wuLiaoBean in value!!) {
            yunShuJieZhiList.add(MultipleChoiceBean(wuLiaoBean.text, wuLiaoBean.value))
        }
    }
    override fun setCarType(list: MutableList<CarTypeBean>?) {
        // Clearing first means a repeated load replaces the type list instead of growing it.
        cheLiangLeiXingList.clear()
        for (carTypeBean in list!!) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = carTypeBean.typeName
            optionsBaseBean.id = carTypeBean.id
            cheLiangLeiXingList.add(optionsBaseBean)
        }
    }

    /**
     * postion is the index passed to uploadPic in onActivityResult, so the returned value lands in
     * the photo cell that started the upload.
     */
    override fun setUploadSuccess(picUrl: String, postion: Int) {
        picList[postion].postPicValue = picUrl
        picAdapter.notifyItemChanged(postion)
    }
    /**
     * Shown in toSubmit, and dismissed by both setSubmitSuccess and setSubmitFailed.
     */
    private var myLoadingUtils = MyLoadingUtils()

    /**
     * Posts RefreshCarList on the default RxBus, so subscribers can reload their car lists, then
     * closes the host activity.
     */
    override fun setSubmitSuccess() {
        EToastUtils.show("保存成功")
        myLoadingUtils.dismiss()
        RxBus.getDefault().post(RefreshCarList())
        getParentActivity.finish()
    }
    /**
     * Only the loading dialog is dismissed, so the form stays open with its values for a retry.
     */
    override fun setSubmitFailed() {
        myLoadingUtils.dismiss()
    }

    /**
     * Ignores every result other than RESULT_OK. For a camera code, the image is read from
     * imagePaths, the file set before launch. For a gallery code, the path is resolved from the
     * returned Uri. In both cases the request code selects the picList index for uploadPic, and
     * only the two license codes also run OCR.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (cameraResultArray.contains(requestCode)) {
                // If the capture file is not there, cameraUri is reset and nothing is uploaded.
                if (!File(imagePaths).exists()) {
                    cameraUri = Uri.parse("")
                    return
                }
                ImageUtils.afterOpenCamera(imagePaths, requireActivity())
                if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE) {
                    // OCR type 5 fills the license front-page rows through the callback in
                    // initOcr. The upload runs on its own and fills photo index 0 later.
                    bdOcrUtil.getCarCardInfo(imagePaths,5)
                    mPresenter.uploadPic(imagePaths, 0)
                }else if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN) {
                    // OCR type 6 fills the weight, end time and seat rows, and the upload fills
                    // photo index 1.
                    bdOcrUtil.getCarCardInfo(imagePaths,6)
                    mPresenter.uploadPic(imagePaths, 1)
                }else if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN) {
                    mPresenter.uploadPic(imagePaths, 2)
                }else if (requestCode == CAMERA_RESULT_CODE_YINGYUNZHENG) {
                    mPresenter.uploadPic(imagePaths, 3)
                }else if (requestCode == CAMERA_RESULT_CODE_DENGJI_ZHENGSHU) {
                    mPresenter.uploadPic(imagePaths, 4)
                }else if (requestCode == CAMERA_RESULT_CODE_DENGJI_FUYE) {
                    mPresenter.uploadPic(imagePaths, 5)
                }else if (requestCode == CAMERA_RESULT_CODE_QIANGXIAN) {
                    mPresenter.uploadPic(imagePaths, 6)
                }else if (requestCode == CAMERA_RESULT_CODE_SHANGYEXIAN) {
                    mPresenter.uploadPic(imagePaths, 7)
                }else if (requestCode == CAMERA_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN) {
                    mPresenter.uploadPic(imagePaths, 8)
                }else if (requestCode == CAMERA_RESULT_CODE_GUANTI_BAOGAO_JIELUN) {
                    mPresenter.uploadPic(imagePaths, 9)
                }
            }
            if (photoChooserResultArray.contains(requestCode)) {
                // A result without a Uri stops here, and nothing is uploaded.
                cameraUri = data?.data
                cameraUri?: return
                val imagePath = ImageUtils.getPath(cameraUri!!, activity)
                // The path is also kept in imagePaths, because the branches below pass imagePaths
                // to OCR and upload.
                imagePaths = imagePath
                ImageUtils.afterOpenCamera(imagePath, requireActivity())

                if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE) {
                    bdOcrUtil.getCarCardInfo(imagePaths,5)
                    mPresenter.uploadPic(imagePaths, 0)
                }else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN) {
                    bdOcrUtil.getCarCardInfo(imagePaths,6)
                    mPresenter.uploadPic(imagePaths, 1)
                }else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN) {
                    mPresenter.uploadPic(imagePaths, 2)
                }else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG) {
                    mPresenter.uploadPic(imagePaths, 3)
                }else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU) {
                    mPresenter.uploadPic(imagePaths, 4)
                }else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE) {
                    mPresenter.uploadPic(imagePaths, 5)
                }else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN) {
                    mPresenter.uploadPic(imagePaths, 6)
                }else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN) {
                    mPresenter.uploadPic(imagePaths, 7)
                }else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN) {
                    mPresenter.uploadPic(imagePaths, 8)
                }else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_JIELUN) {
                    mPresenter.uploadPic(imagePaths, 9)
                }
            }
        }
    }

    /**
     * Only the submit button is registered to this listener, in initViewClick.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.tv_submit -> toCheckSubmit()
        }
    }

    /**
     * Checks in a fixed order and stops at the first problem, showing a single toast. Photos are
     * checked first, in grid order, then required rows in list order. For example, an empty
     * required 车架号 row, which is type 2, shows "请输入车架号".
     */
    private fun toCheckSubmit() {
        // 检查图片列表
        picList.firstOrNull { it.postPicValue.isNullOrEmpty() }?.let {
            EToastUtils.show("请上传${it.picName}照片")
            return
        }

        // 检查必填内容
        contentList.firstOrNull { it.isShowRedPoint && it.showContentValue.isNullOrEmpty() }
            ?.let {
                val tipMsg = when (it.type) {
                    1 -> "请选择" + it.contentName
                    2 -> "请输入" + it.contentName
                    else -> ""
                }
                EToastUtils.show(tipMsg)
                return
            }

        toSubmit()
    }

    /**
     * Builds the request map: each photo under its postPicKey, then each row under its display key
     * or its post key. The display-or-post choice follows isShowAndPostEqual.
     */
    private fun toSubmit() {
        val params = HashMap<String, Any?>()
        for (bean in picList) {
            params[bean.postPicKey] = bean.postPicValue
        }

        // 收集不同类型的日期数据
        val vehicleLicenseTimes = arrayListOf<String?>()
        val commercialInsuranceDates = arrayListOf<String?>()
        val mandatoryInsuranceDates = arrayListOf<String?>()

        // 处理content list中的数据
        contentList.forEach { item ->
            val (key, value) = if (item.isShowAndPostEqual) {
                item.showContentKey to item.showContentValue
            } else {
                item.postContentKey to item.postContentValue
            }

            params[key] = value

            // 根据类型收集特殊字段
            when (item.contentName) {
                "强险开始日期", "强险结束日期" -> mandatoryInsuranceDates.add(value)
                "行驶证核验开始时间", "行驶证核验结束时间" -> vehicleLicenseTimes.add(value)
                "商业保险开始日期", "商业保险结束日期" -> commercialInsuranceDates.add(value)
            }
        }

        // Set after the row loop, so 3 replaces whatever the useNature row put in the map.
        params["useNature"] = 3
        params["vehicleLicenseValiditys"] = vehicleLicenseTimes
        params["mandatoryInsuranceDates"] = mandatoryInsuranceDates
        params["commercialInsuranceDates"] = commercialInsuranceDates

        myLoadingUtils.show(requireActivity())
        // operateType "add" creates a record, and any other value edits one, sending carBean's id
        // and lastModifyTime as well. In both cases, role "chengyunshang" selects the carrier
        // presenter methods.
        val pageParamsBean = sharedViewModel.getPageParamsBean
        // 提交逻辑
        if ("add" == pageParamsBean.operateType) {
            if ("chengyunshang" == pageParamsBean.role) {
                mPresenter.carrierSubmit(params)
            } else {
                mPresenter.submit(params)
            }
        } else {
            params["id"] = sharedViewModel.carBean.id
            params["lastModifyTime"] = sharedViewModel.carBean.lastModifyTime
            if ("chengyunshang" == pageParamsBean.role) {
                mPresenter.carrierModify(params)
            } else {
                mPresenter.modify(params)
            }
        }
        // Logs the map as JSON after the request has been handed to the presenter.
        Log.e("lyd", "postParams==" + GsonUtils.toJson(params))
    }
}
