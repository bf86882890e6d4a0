/*
 * Edits one vehicle record as two lists: a two-column grid of eight document photos and a list of
 * labelled rows, both seeded from the activity-scoped `sharedViewModel.carBean`. Rows are filled
 * through pickers, dialogs and OCR of captured license photos. Photos go through the camera or
 * gallery, then `onActivityResult`, then `mPresenter.uploadPic`, which reports back through
 * `setUploadSuccess` with the same grid position. Changing 车辆类型 or 车辆归属 first copies every edit
 * back into `carBean` and then asks the parent activity to swap in another fragment. Submit checks
 * for missing photos and required rows, builds one parameter map and sends it through one of four
 * presenter calls chosen by the page's `operateType` and `role`.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.qianyinche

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
 * Serves as the presenter's view (lookup lists, upload and submit callbacks), as the content
 * adapter's row-click listener and as the click listener for the submit button.
 */
class QianYinChe_ZiYou_Fragment : BaseMvpFragment<ModifyCarForShenLengPresenter>(),ModifyCarForShenLengContract.View,
    ShenLengCarContentListAdapter.OnItemClickListener,View.OnClickListener {
    /**
     * Created in `initOcr`; its callback receives a type code and a single string whose fields are
     * separated by '*'.
     */
    private lateinit var bdOcrUtil: BdOcrUtil
    /**
     * Holds the output URI handed to the camera, or the gallery result's data URI; it is reset to
     * an empty Uri when a capture leaves no file behind.
     */
    private var cameraUri: Uri? = null
    private lateinit var picAdapter:ShenLengCarPicListAdapter
    lateinit var contentListAdapter:ShenLengCarContentListAdapter
    /**
     * Labels shown in the picker; the id that gets posted is found by matching the chosen label
     * against `cheLiangLeiXingList`, which `setCarType` fills.
     */
    private val cheLiangLeiXingArray = arrayOf("牵引车", "挂车", "单车")
    private val cheLiangLeiXingList = ArrayList<OptionsBaseBean>()
    /**
     * Labels shown in the picker; the chosen label is turned into a post code by
     * `CheLiangGuiShuEnum.getTypeFromName`.
     */
    private val cheLiangGuiShuArray = arrayOf("自有", "承运", "自提")

    private val ranYouLeiXingArray = arrayOf("汽油","柴油", "天然气")


    /**
     * Filled by `setCarEmission`; until that response arrives the list is empty and the 排放标准
     * picker is not shown.
     */
    private val paiFangBiaoZhunBeanList = ArrayList<OptionsBaseBean>()
    /**
     * Options for the 运输介质 multi-choice dialog, filled by `setTransportableMedia` as label/code
     * pairs.
     */
    private val yunShuJieZhiList = ArrayList<MultipleChoiceBean>()
    /**
     * Order matters: index i here is grid position i, the key i in `actionMap` and the position
     * passed to `uploadPic`, so all three must stay aligned.
     */
    private val picList = ArrayList<ShenLengCarPicListBean>()
    /**
     * One path shared by all eight photo slots; `onActivityResult` reads whatever the most recent
     * camera or gallery launch left here.
     */
    private var imagePaths = ""
    //相机请求码
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE = 1001
    /**
     * Camera request codes 1001–1008, one per photo slot; membership in `cameraResultArray`
     * selects the camera branch of `onActivityResult`.
     */
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 1002
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 1003
    private val CAMERA_RESULT_CODE_YINGYUNZHENG = 1004
    private val CAMERA_RESULT_CODE_DENGJI_ZHENGSHU = 1005
    private val CAMERA_RESULT_CODE_DENGJI_FUYE = 1006
    private val CAMERA_RESULT_CODE_QIANGXIAN = 1007
    private val CAMERA_RESULT_CODE_SHANGYEXIAN = 1008
    private val cameraResultArray = arrayOf(
        CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE,
        CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
        CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
        CAMERA_RESULT_CODE_YINGYUNZHENG,
        CAMERA_RESULT_CODE_DENGJI_ZHENGSHU,
        CAMERA_RESULT_CODE_DENGJI_FUYE,
        CAMERA_RESULT_CODE_QIANGXIAN,
        CAMERA_RESULT_CODE_SHANGYEXIAN,
    )
    //相册请求码
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE = 10001
    /**
     * Gallery codes 10001–10008 sit in a separate range, so a request code is never in both
     * arrays.
     */
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 10002
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 10003
    private val PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG = 10004
    private val PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU = 10005
    private val PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE = 10006
    private val PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN = 10007
    private val PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN = 10008
    private val photoChooserResultArray = arrayOf(
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE,
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
        PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG,
        PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU,
        PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE,
        PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN,
        PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN,
    )
    /**
     * Maps a grid position to its (camera, gallery) request codes; for example, tapping position 3
     * opens the chooser with 1004 and 10004. A position outside 0–7 gets null, and no dialog is
     * shown.
     */
    private val actionMap = mapOf(
        0 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE),
        1 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN),
        2 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN),
        3 to Pair(CAMERA_RESULT_CODE_YINGYUNZHENG, PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG),
        4 to Pair(CAMERA_RESULT_CODE_DENGJI_ZHENGSHU, PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU),
        5 to Pair(CAMERA_RESULT_CODE_DENGJI_FUYE, PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE),
        6 to Pair(CAMERA_RESULT_CODE_QIANGXIAN, PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN),
        7 to Pair(CAMERA_RESULT_CODE_SHANGYEXIAN,PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN)
    )

    /**
     * Shared with the adapter and passed to the parent activity's helpers, which find rows by
     * their `contentName` label; every change must be followed by an adapter notify for it to
     * show.
     */
    var contentList = ArrayList<ShenLengCarContentListBean>()

    /**
     * Scoped to the activity, so `carBean` outlives this fragment when `handleVehicleChange` swaps
     * it for another.
     */
    private val sharedViewModel: ShenLengCarShareViewModel by activityViewModels()
    /**
     * 关联父 Activity 的实例
     */
    private val getParentActivity: ModifyCarForShenLengActivity by lazy { activity as ModifyCarForShenLengActivity }
    /**
     * Shown in `toSubmit` and dismissed in both `setSubmitSuccess` and `setSubmitFailed`.
     */
    private var myLoadingUtils = MyLoadingUtils()
    override fun getLayout(): Int = R.layout.a_fragment_car


    override fun initPresenter(): ModifyCarForShenLengPresenter {
        return ModifyCarForShenLengPresenter()
    }

    override fun loadMore() {

    }

    override fun refreshData() {
    }

    /**
     * The three lookup requests are started first and fill their lists later, when the presenter
     * responds. `initPicList` and `initContentList` read `sharedViewModel.carBean`, so it must
     * already be set when the fragment initialises.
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
     * Type 5 and type 6 come from the `getCarCardInfo` calls in `onActivityResult`; the result
     * string is split on '*' and read by position.
     */
    private fun initOcr() {
        bdOcrUtil = BdOcrUtil { type, result ->
            val resultArray = result.split("*")
            when (type) {
                //行驶证主页--5
                5 -> {
                    // For type 5, fields 0–5 go, in order, to 车牌号, 车辆所有人, 使用性质, 车辆品牌型号, 车架号 and
                    // 发动机号. Field 6 is normalised by `MyTimeUtil.getYMDFromYMD` before it is
                    // written.
                    getParentActivity.setShowContentValue("车牌号",resultArray[0],contentList)
                    getParentActivity.setShowContentValue("车辆所有人",resultArray[1],contentList)
                    getParentActivity.setShowContentValue("使用性质",resultArray[2],contentList)
                    getParentActivity.setShowContentValue("车辆品牌型号",resultArray[3],contentList)
                    getParentActivity.setShowContentValue("车架号",resultArray[4],contentList)
                    getParentActivity.setShowContentValue("发动机号",resultArray[5],contentList)
                    val ymdFromYMD = MyTimeUtil.getYMDFromYMD(resultArray[6])
                    getParentActivity.setShowContentValue("行驶证核验开始时间",ymdFromYMD,contentList)
                }
                //行驶证副页正面--6
                6 -> {
                    var zhengbeiStr = resultArray[0]
                    var heDingStr = resultArray[1]
                    // Strips a trailing unit in either case: "1500kg" or "1500KG" passes the
                    // lowercase check, and the substring drops the last two characters, giving
                    // "1500". A value without that suffix leaves the row unchanged.
                    if (zhengbeiStr.lowercase().endsWith("kg")) {
                        val substring = zhengbeiStr.substring(0, zhengbeiStr.length - 2)
                        getParentActivity.setShowContentValue("整备质量",substring,contentList)
                    }
                    if (heDingStr.lowercase().endsWith("kg")) {
                        val substring = heDingStr.substring(0, heDingStr.length - 2)
                        getParentActivity.setShowContentValue("核定载质量",substring,contentList)
                    }
                    // Written as returned, with no date conversion, unlike the type 5 date.
                    getParentActivity.setShowContentValue("行驶证核验结束时间",resultArray[2],contentList)
                    getParentActivity.setShowContentValue("核定载人数",resultArray[3],contentList)
                }

            }
            // A single full refresh covers every row the callback may have changed.
            contentListAdapter.notifyDataSetChanged()
        }
        //每次重启都 刷 accessToken
        bdOcrUtil.getAccessToken()
    }
    private fun initPicList(){
        // Each bean holds a label, the `carBean` property name (used both as the submit key and as
        // the reflection key in `handleVehicleChange`), and the existing value, so an edited car
        // shows its stored photos.
        picList.add(ShenLengCarPicListBean("行驶证主页","vehicleLicenseMain",sharedViewModel.carBean.vehicleLicenseMain))
        picList.add(ShenLengCarPicListBean("行驶证副页正面","vehicleLicenseFront",sharedViewModel.carBean.vehicleLicenseFront))
        picList.add(ShenLengCarPicListBean("行驶证副页反面","vehicleLicenseBack",sharedViewModel.carBean.vehicleLicenseBack))
        picList.add(ShenLengCarPicListBean("营运证","dangerousChemicalsTradingCardImg",sharedViewModel.carBean.dangerousChemicalsTradingCardImg))
        picList.add(ShenLengCarPicListBean("登记证书","vehicleRegistration",sharedViewModel.carBean.vehicleRegistration))
        picList.add(ShenLengCarPicListBean("登记副页","vehicleRegistrationBack",sharedViewModel.carBean.vehicleRegistrationBack))
        picList.add(ShenLengCarPicListBean("强险","mandatoryInsuranceImg",sharedViewModel.carBean.mandatoryInsuranceImg))
        picList.add(ShenLengCarPicListBean("商业险","commercialInsuranceImg",sharedViewModel.carBean.commercialInsuranceImg))
        picAdapter = ShenLengCarPicListAdapter(picList)
        picAdapter.setOnItemClickListener{_,_,position->
            onPicItemClicked(position)
        }
        // Clearing the value empties the slot, and the photo check in `toCheckSubmit` will then
        // stop submission until a new photo is uploaded.
        picAdapter.setOnItemChildClickListener{_,view,position->
            if (view.id == com.jy.hypt.R.id.iv_close) {
                picList[position].postPicValue = ""
                picAdapter.notifyItemChanged(position)
            }
        }
        val rvPic = mRootView.findViewById<RecyclerView>(R.id.rv_pic)
        rvPic.layoutManager = GridLayoutManager(requireActivity(),2)
        rvPic.adapter = picAdapter
    }
    private fun initContentList(){
        val carBean = sharedViewModel.carBean
        contentList.add(ShenLengCarContentListBean(contentName = "车辆信息"))
        // The first argument is the row kind that `toCheckSubmit` turns into its message (1 gives
        // "请选择", 2 gives "请输入"). This row's fixed "气体" value is written to `useNature`, but
        // `toSubmit` overwrites that key with 3 afterwards.
        contentList.add(ShenLengCarContentListBean(1,true,"身份","useNature","气体"))
        // Rows built with a second key/value pair hold a display name and a separate code; when
        // `isShowAndPostEqual` is false, the code is what `toSubmit` sends.
        contentList.add(ShenLengCarContentListBean(1,true,"车辆类型","archivesCarTypeName",carBean.archivesCarTypeName,"archivesCarType",carBean.archivesCarType,false))
        contentList.add(ShenLengCarContentListBean(2,true,"车辆所有人","owner",carBean.owner))
        contentList.add(ShenLengCarContentListBean(2,true,"使用性质","natureType",carBean.natureType))
        contentList.add(ShenLengCarContentListBean(1,true,"车牌号",  "licensePlateNo",carBean.licensePlateNo))
        contentList.add(ShenLengCarContentListBean(1,true,"车辆归属",  "ownershipName",carBean.ownershipName,"ownership",carBean.ownership.toString(),false))
        contentList.add(ShenLengCarContentListBean(2,true,"车辆品牌型号",  "brand",carBean.brand))
        contentList.add(ShenLengCarContentListBean(1,true,"燃油类型","fuelTypeName",carBean.fuelTypeName,"fuelType",carBean.fuelType.toString(),false))
        contentList.add(ShenLengCarContentListBean(1,true,"排放标准","archivesCarEmissionName",carBean.archivesCarEmissionName,"archivesCarEmission",carBean.archivesCarEmission,false))
        // The weights are turned into strings for display by `toEmptyString`.
        contentList.add(ShenLengCarContentListBean(2,true,"整备质量",  "tareWeight",toEmptyString(carBean.tareWeight)))
        contentList.add(ShenLengCarContentListBean(2,false,"核定载质量",  "loadWeight",toEmptyString(carBean.loadWeight)))
        contentList.add(ShenLengCarContentListBean(2,true,"核定载人数",  "seatingCapacity",carBean.seatingCapacity))
        contentList.add(ShenLengCarContentListBean(1,true,"运输介质",  "transportableMediaName",carBean.transportableMediaName,"transportableMedia",carBean.transportableMedia,false))
        contentList.add(ShenLengCarContentListBean(1,true,"监控安装日期",   "monitoringInstallationDate",carBean.monitoringInstallationDate))
        contentList.add(ShenLengCarContentListBean(2,false,"备注",    "remark",carBean.remark))
        contentList.add(ShenLengCarContentListBean(contentName = "证件信息"))
        contentList.add(ShenLengCarContentListBean(2,true,"车架号",  "carIdentityCode",carBean.carIdentityCode))
        contentList.add(ShenLengCarContentListBean(2,true,"发动机号",  "engineNumber",carBean.engineNumber))
        contentList.add(ShenLengCarContentListBean(1,true,"初次登记日期",  "initialRegistrationDate",carBean.initialRegistrationDate))
        contentList.add(ShenLengCarContentListBean(1,true,"强制报废日期",  "mandatoryScrappingDate",carBean.mandatoryScrappingDate))
        contentList.add(ShenLengCarContentListBean(2,true,"营运证号",  "operationCertificateNumber",carBean.operationCertificateNumber))
        contentList.add(ShenLengCarContentListBean(1,true,"行驶证核验开始时间",  "xingShiZhengStartTime",carBean.xingShiZhengStartTime))
        contentList.add(ShenLengCarContentListBean(1,true,"行驶证核验结束时间",  "xingShiZhengEndTime",carBean.xingShiZhengEndTime))
        contentList.add(ShenLengCarContentListBean(1,true,"营运证核验日期",  "operationCertificateCerificationDate",carBean.operationCertificateCerificationDate))
        contentList.add(ShenLengCarContentListBean(1,true,"强险开始日期",  "qiangXianStartTime",carBean.qiangXianStartTime))
        contentList.add(ShenLengCarContentListBean(1,true,"强险结束日期",  "qiangXianEndTime",carBean.qiangXianEndTime))
        contentList.add(ShenLengCarContentListBean(1,true,"商业保险开始日期",  "shangYeXianStartTime",carBean.shangYeXianStartTime))
        contentList.add(ShenLengCarContentListBean(1,true,"商业保险结束日期",  "shangYeXianEndTime",carBean.shangYeXianEndTime))
        contentList.add(ShenLengCarContentListBean(2,true,"乘坐人险金额",  "passengerInsuranceAmount",carBean.passengerInsuranceAmount))
        contentList.add(ShenLengCarContentListBean(2,true,"三者险金额",  "thirdPartyInsuranceAmount",carBean.thirdPartyInsuranceAmount))
        contentList.add(ShenLengCarContentListBean(1,true,"登记证书发证日期",   "registrationCertificateIssuanceDate",carBean.registrationCertificateIssuanceDate))
        // Passing `this` routes row taps to `onContentItemClicked`.
        contentListAdapter = ShenLengCarContentListAdapter(contentList,this)
        val rvContent = mRootView.findViewById<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(requireActivity())
        rvContent.adapter = contentListAdapter
    }
    private fun initViewClick(){
        mRootView.findViewById<TextView>(R.id.tv_submit).setOnClickListener(this@QianYinChe_ZiYou_Fragment)
    }
    /**
     * 根据图片位置取出相机和相册的请求码，弹出选择框
     */
    private fun onPicItemClicked(position:Int) {
        // Destructures the pair into the camera and gallery codes for this slot.
        actionMap[position]?.let { (requestCode1, requestCode2) -> showChooseDialog(requestCode1, requestCode2,position) }
    }
    /**
     * 展示选择图片dialog
     * @param cameraResultCode 相机的返回码
     * @param photoChooserResultCode 相册的返回码
     * @param position 当前图片位置
     */
    fun showChooseDialog(cameraResultCode: Int, photoChooserResultCode: Int,position:Int) {
        // The dialog stays open until a permission is granted, the user cancels, or a non-empty
        // image is opened for viewing.
        val dialog = PhotoChooseWithLookDialog(requireActivity())
        dialog.show()
        dialog.setOnClickListener { viewId ->
            when (viewId) {
                // The camera path asks for camera plus storage permissions; only a grant launches
                // capture and closes the dialog, while a denial shows a toast and leaves the
                // dialog up.
                R.id.txt_camera -> XXPermissions.with(this@QianYinChe_ZiYou_Fragment).permission(Permission.CAMERA)
                    .permission(Permission.READ_EXTERNAL_STORAGE).permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(PermissionInterceptor()).request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String?>, allGranted: Boolean) {
                            openTakePhoto(cameraResultCode)
                            dialog.dismiss()
                        }

                        override fun onDenied(permissions: MutableList<String?>, doNotAskAgain: Boolean) {
                            EToastUtils.show("请开启拍照和存储权限")
                        }
                    })

                // The gallery path asks only for storage permissions and otherwise behaves like
                // the camera path.
                R.id.txt_photo -> XXPermissions.with(this@QianYinChe_ZiYou_Fragment)
                    .permission(Permission.READ_EXTERNAL_STORAGE).permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(PermissionInterceptor()).request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String?>, allGranted: Boolean) {
                            openSelectPhoto(photoChooserResultCode)
                            dialog.dismiss()
                        }


                        override fun onDenied(permissions: MutableList<String?>, doNotAskAgain: Boolean) {
                            EToastUtils.show("请开启存储权限")
                        }
                    })

                R.id.txt_cancel -> {
                    dialog.dismiss()
                }
                //查看大图
                R.id.txt_look -> {
                    // Uses the slot's current value, which is either the stored value or the URL
                    // from the last upload; when it is empty the lambda returns early and the
                    // dialog stays open.
                    val imageUrl = picList[position].postPicValue
                    if (TextUtils.isEmpty(imageUrl)) {
                        EToastUtils.show("请先选择图片后，再查看")
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                    showLookDialog(imageUrl)
                }
            }
        }
    }

    /**
     * 打开相册
     */
    fun openSelectPhoto(photoChooserResultCode: Int) {
        // `ACTION_PICK` returns the chosen image as a content URI in the result intent's data,
        // which the gallery branch of `onActivityResult` reads.
        startActivityForResult(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), photoChooserResultCode
        )
    }
    /**
     * 打开相机
     */
    private fun openTakePhoto(cameraResultCode: Int) {
        try {
            // Each capture gets a new cache path. The file is created in advance and its URI is
            // passed as `EXTRA_OUTPUT`, so the photo is written straight to `imagePaths`; the
            // grant flags let the camera app write there.
            imagePaths = FilePath.getCacheImageFilePath()
            val file = File(imagePaths)
            FileUtils.createOrExistsFile(file)
            cameraUri = UriUtils.file2Uri(file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, cameraResultCode)
        } catch (e: Exception) {
            e.printStackTrace()
            EToastUtils.show("无法打开相机，请重试")
        }
    }
    /**
     * 查看大图
     * 路径含 /api 时拼接 baseUrl
     */
    private fun showLookDialog(picPath: String?) {
        val baseDialog = BaseDialog(requireActivity())
        val dialogView = LayoutInflater.from(baseDialog.context).inflate(R.layout.dialog_look_pic, null)
        val ivLook = dialogView.findViewById<ImageView>(R.id.iv_look)
        dialogView.findViewById<ImageView>(com.jy.hypt.R.id.iv_close).setOnClickListener {
            baseDialog.dismiss()
        }
        // Server paths are made absolute: a `baseUrl` ending in "/" plus "/api/…" yields
        // "…//api/…", which the replace turns into a single slash. Paths without "/api" are handed
        // to Glide unchanged.
        var finallyPicUrl = picPath
        if (picPath!!.contains("/api")) {
            finallyPicUrl = Api.baseUrl + picPath
            finallyPicUrl = finallyPicUrl.replace("//api", "/api")
        }
        Glide.with(dialogView.context).load(finallyPicUrl).into(ivLook)
        baseDialog.setContentView(dialogView)
        baseDialog.show()
    }

    /**
     * Dispatches on the row label; labels not listed here do nothing in this method.
     */
    override fun onContentItemClicked(position: Int, item: ShenLengCarContentListBean) {
        when(item.contentName){
            "车辆类型"-> showBottomSingleChoose(item.contentName,cheLiangLeiXingArray.toList() as ArrayList<String>)
            "车辆归属" -> showBottomSingleChoose(item.contentName,cheLiangGuiShuArray.toList() as ArrayList<String>)
            "车牌号"-> showPlate()
            "燃油类型"-> showBottomSingleChoose(item.contentName,ranYouLeiXingArray.toList() as ArrayList<String>)
            "排放标准" -> {
                // Only the display names are offered; the picker is skipped while the emission
                // list is still empty.
                val map = paiFangBiaoZhunBeanList.map { it.item }.toCollection(ArrayList<String>())
                if (CollectionUtils.isNotEmpty(map)) {
                    showBottomSingleChoose(item.contentName,map)
                }
            }
            "运输介质"->showMultiChoice()
            in listOf("监控安装日期", "初次登记日期", "强制报废日期",
                "行驶证核验开始时间", "行驶证核验结束时间",
                "营运证核验日期", "强险开始日期", "强险结束日期",
                "商业保险开始日期", "商业保险结束日期", "登记证书发证日期")->{
                showBottomTimeChoose(item.contentName)
            }
        }
    }

    private fun showPlate() {
        // The plate entered in the dialog replaces the 车牌号 display value; cancelling changes
        // nothing.
        object : PlateNumDialog(requireActivity(),""){
            override fun onDone(str: StringBuilder?) {
                getParentActivity.setShowContentValue("车牌号",str.toString(),contentList)
                contentListAdapter.notifyDataSetChanged()
            }
            override fun onCancle() {
            }
        }.builder().show()
    }
    /**
     * 底部单选，选中后按标题更新对应内容
     */
    private fun showBottomSingleChoose(title:String,data: ArrayList<String>){
        // The callback gets the chosen label `s`, and the branch taken depends on which title
        // opened the picker.
        PickerViewUtil(requireActivity()).showOptionPickerView(title,data) { s: String ,i:Int->
            when(title){
                "车辆类型" -> {
                    // Linear search by label; if `setCarType` has not answered yet, `postValue`
                    // stays "". If several entries match, the last one wins.
                    var postValue = ""
                    cheLiangLeiXingList.forEach {
                        if (s==it.item) {
                            postValue = it.id
                        }
                    }
                    // Passes the other field's label so that the replacement fragment can be
                    // chosen from both the type and the ownership.
                    handleVehicleChange(title,s,postValue,"车辆归属")
                }
                "车辆归属" -> {
                    // The enum's `toString` is what gets posted as the ownership code; the fuel
                    // branch below converts its value the same way.
                    val cheLiangGuiShuEnum = CheLiangGuiShuEnum.getTypeFromName(s)
                    handleVehicleChange(title,s,cheLiangGuiShuEnum.toString(),"车辆类型")
                }
                "燃油类型" ->{
                    val fuelTypeShenLengEnum = FuelTypeShenLengEnum.getTypeFromName(s)
                    updateContentAndRefresh(title,s,fuelTypeShenLengEnum.toString())
                }
                "排放标准"->{
                    // Takes the id of the first entry whose name matches the chosen label.
                    var postValue = ""
                    for (bean in paiFangBiaoZhunBeanList) {
                        if (s==bean.item) {
                            postValue = bean.id
                            break
                        }
                    }
                    updateContentAndRefresh(title,s,postValue)
                }
            }
        }
    }
    /**
     * 当 车辆类型或 车辆归属改变后，需要  刷新界面
     */
    private fun handleVehicleChange(
        fieldName: String,
        selectedValue: String,
        postValue: String,
        relatedField: String
    ) {
        // Picking the value already shown does nothing: no write-back and no fragment swap.
        if (getParentActivity.isValueChanged(fieldName, selectedValue, contentList)) {
            getParentActivity.setShowContentValue(fieldName, selectedValue, contentList)
            getParentActivity.setPostContentValue(fieldName, postValue, contentList)

            // Read after the new value is set. For a 车辆归属 change this holds the current 车辆类型; for
            // a 车辆类型 change it holds the current 车辆归属.
            val vehicleType = getParentActivity.getShowContentValue(relatedField, contentList)
            val carBean = sharedViewModel.carBean

            // 更新 图片
            for (bean in picList){
                getParentActivity.setReflectValue(carBean,bean.postPicKey,bean.postPicValue)
            }

            // 数据 复制给 实体bean
            for (bean in contentList){
                val showContentKey = bean.showContentKey
                val showContentValue = bean.showContentValue
                val postContentKey = bean.postContentKey
                val postContentValue = bean.postContentValue

                // The display key is always written; rows with a separate code also write the code
                // under their post key.
                if (bean.isShowAndPostEqual){
                    getParentActivity.setReflectValue(carBean,showContentKey,showContentValue)
                }else{
                    getParentActivity.setReflectValue(carBean,showContentKey,showContentValue)
                    getParentActivity.setReflectValue(carBean,postContentKey,postContentValue)
                }
            }
            sharedViewModel.updateCarBean(carBean)


            // 界面 替换
            if ("车辆类型" == fieldName) {
                getParentActivity.replaceDifferentTypeFragment(selectedValue, vehicleType)
            } else if ("车辆归属" == fieldName) {
                getParentActivity.replaceDifferentTypeFragment(vehicleType, selectedValue)
            }
        }
    }
    /**
     * Used for picks that do not change which fragment is shown: sets both the display value and
     * the post value, then refreshes.
     */
    private fun updateContentAndRefresh(fieldName: String, selectedValue: String, postValue: String) {
        getParentActivity.setShowContentValue(fieldName, selectedValue, contentList)
        getParentActivity.setPostContentValue(fieldName, postValue, contentList)
        contentListAdapter.notifyDataSetChanged()
    }

    /**
     * Only the year, month and day wheels are shown. The date is formatted as yyyy-MM-dd and
     * written as the row's display value.
     */
    private fun showBottomTimeChoose(title:String){
        TimePickerBuilder(requireActivity())
            { date: Date?, _ ->
                // 正确格式化时间
                val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                var timeStr = RxTimeTool.date2String(date, dateFormat)
                getParentActivity.setShowContentValue(title,timeStr,contentList)
                contentListAdapter.notifyDataSetChanged()
            }.setTitleText(title)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build().show()
    }
    private fun showMultiChoice(){
        // The callback's parameter named `contentList` hides the field, so the fragment's own list
        // has to be reached through `this@QianYinChe_ZiYou_Fragment`. Picking options A and B with
        // codes 1 and 2 stores "A,B" for display and "1,2" for posting.
        MultipleChoiceDialog(requireActivity(), "运输介质", false, yunShuJieZhiList, object : MultipleChoiceDialog.OnSureClickListener {
            override fun sureClick(contentList: List<String>, codeList: List<String>) {
                getParentActivity.setShowContentValue("运输介质",contentList.joinToString(","),this@QianYinChe_ZiYou_Fragment.contentList)
                getParentActivity.setPostContentValue("运输介质",codeList.joinToString(","),this@QianYinChe_ZiYou_Fragment.contentList)
                contentListAdapter.notifyDataSetChanged()
            }
        }).show()
    }

    /**
     * Appends without clearing first, unlike `setCarType`; `init` requests this list once.
     */
    override fun setCarEmission(value: List<CarEmissionBean>) {
        for (bean in value){
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = bean.emissionName
            optionsBaseBean.id = bean.id
            paiFangBiaoZhunBeanList.add(optionsBaseBean)
        }
    }

    override fun setTransportableMedia(value: List<WuLiaoBean>) {
        for (bean in value){
            yunShuJieZhiList.add(MultipleChoiceBean(bean.text,bean.value))
        }
    }

    /**
     * Clears the list before refilling, so a repeated response replaces the entries instead of
     * adding duplicates.
     */
    override fun setCarType(list: MutableList<CarTypeBean>) {
        cheLiangLeiXingList.clear()
        for (bean in list){
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = bean.typeName
            optionsBaseBean.id = bean.id
            cheLiangLeiXingList.add(optionsBaseBean)
        }
    }

    /**
     * `position` is the index passed to `uploadPic`, which is the `picList` slot the photo was
     * taken for.
     */
    override fun setUploadSuccess(picUrl: String, position: Int) {
        picList[position].postPicValue = picUrl
        picAdapter.notifyItemChanged(position)
    }

    /**
     * After a successful save it hides the loader, posts `RefreshCarList` on the default RxBus so
     * subscribers can reload, and closes the parent activity.
     */
    override fun setSubmitSuccess() {
        EToastUtils.show("保存成功")
        myLoadingUtils.dismiss()
        RxBus.getDefault().post(RefreshCarList())
        getParentActivity.finish()
    }

    /**
     * A failed submit only hides the loader; the form keeps its values, so the user can submit
     * again.
     */
    override fun setSubmitFailed() {
        myLoadingUtils.dismiss()
    }

    /**
     * Both branches run only on RESULT_OK; a cancelled capture or pick leaves the slot and
     * `imagePaths` as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) { // 这是相机返回数据,camer打开可能 不存在,各种原因
            // The camera result is read from the file prepared in `openTakePhoto`; if that file is
            // missing, the method stops without uploading.
            if (cameraResultArray.contains(requestCode)) {
                val imgFile = File(imagePaths)
                if (!imgFile.exists()) {
                    cameraUri = Uri.parse("")
                    return
                }
                // `ImageUtils.afterOpenCamera` runs on the file before it is read for OCR or
                // upload.
                ImageUtils.afterOpenCamera(imagePaths, requireActivity())
                // Codes 1001–1008 map to upload positions 0–7. Only the first two slots also run
                // OCR, with types 5 and 6, which the callback in `initOcr` handles.
                if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE) {
                    //行驶证主页识别
                    bdOcrUtil.getCarCardInfo(imagePaths, 5)
                    mPresenter.uploadPic(imagePaths,0)
                } else if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN) {
                    //副页正面识别
                    bdOcrUtil.getCarCardInfo(imagePaths, 6)
                    mPresenter.uploadPic(imagePaths,1)
                } else if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN) {
                    //副页反面
                    mPresenter.uploadPic(imagePaths,2)
                } else if (requestCode == CAMERA_RESULT_CODE_YINGYUNZHENG) {
                    //营运证
                    mPresenter.uploadPic(imagePaths,3)
                } else if (requestCode == CAMERA_RESULT_CODE_DENGJI_ZHENGSHU) {
                    // 登记证书
                    mPresenter.uploadPic(imagePaths,4)
                } else if (requestCode == CAMERA_RESULT_CODE_DENGJI_FUYE) {
                    //登记副页
                    mPresenter.uploadPic(imagePaths,5)
                } else if (requestCode == CAMERA_RESULT_CODE_QIANGXIAN) {
                    //强险
                    mPresenter.uploadPic(imagePaths,6)
                } else if (requestCode == CAMERA_RESULT_CODE_SHANGYEXIAN) {
                    //商业险
                    mPresenter.uploadPic(imagePaths,7)
                }
            }
            // The picked content URI is resolved to a file path, and the same slot mapping is
            // applied: 10001–10008 map to positions 0–7, with OCR for the first two.
            if (photoChooserResultArray.contains(requestCode)) {
                cameraUri = intent?.data
                if (cameraUri == null) return
                imagePaths = ImageUtils.getPath(cameraUri!!, activity)
                ImageUtils.afterOpenCamera(imagePaths, requireActivity())
                if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE) {
                    //行驶证主页识别
                    bdOcrUtil.getCarCardInfo(imagePaths, 5)
                    mPresenter.uploadPic(imagePaths,0)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN) {
                    //副页正面识别
                    bdOcrUtil.getCarCardInfo(imagePaths, 6)
                    mPresenter.uploadPic(imagePaths,1)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN) {
                    //副页反面
                    mPresenter.uploadPic(imagePaths,2)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG) {
                    //营运证
                    mPresenter.uploadPic(imagePaths,3)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU) {
                    //登记证书
                    mPresenter.uploadPic(imagePaths,4)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE) {
                    //登记副页
                    mPresenter.uploadPic(imagePaths,5)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN) {
                    //强险
                    mPresenter.uploadPic(imagePaths,6)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN) {
                    //商业险
                    mPresenter.uploadPic(imagePaths,7)
                }
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == com.jy.hypt.R.id.tv_submit) {
            toCheckSubmit()
        }
    }
    /**
     * Checks photos before rows and reports only the first missing item; submission goes ahead
     * only when both checks pass.
     */
    private fun toCheckSubmit(){
        //1. 照片 检查
        val picNoValue = picList.find { bean -> bean.postPicValue.isNullOrEmpty() }
        if (picNoValue != null) {
            EToastUtils.show("请上传" + picNoValue.picName+"照片")
            return
        }
        val contentNoValue = contentList.find { bean ->
            bean.isShowRedPoint &&bean.showContentValue.isNullOrEmpty()
        }
        if (contentNoValue != null) {
            // Row kind 1 gives "请选择" plus the label and kind 2 gives "请输入" plus the label; any
            // other kind shows an empty toast and still blocks submission.
            val text = when (contentNoValue.type) {
                1 -> {"请选择" + contentNoValue.contentName} // 单选
                2 -> {"请输入" + contentNoValue.contentName} // 输入
                else -> ""
            }
            EToastUtils.show(text)
            return
        }
        toSubmit()
    }



    private fun toSubmit(){
        val params = HashMap<String, Any?>()
        // Each photo is sent under its `carBean` property name, holding the current URL or value.
        for (bean in picList){
            params[bean.postPicKey] = bean.postPicValue
        }
        val vehicleLicenseValiditys = ArrayList<String?>()
        val mandatoryInsuranceDates = ArrayList<String?>()
        val commercialInsuranceDates = ArrayList<String?>()

        // 内容参数
        for (bean in contentList){
            var showContentKey = ""
            var showContentValue: String? = ""

            // Rows with a separate code send the code under the post key. For example, the 车辆类型
            // row sends `archivesCarType`, not the type's name.
            if (bean.isShowAndPostEqual){
                showContentKey = bean.showContentKey
                showContentValue = bean.showContentValue
            } else {
                showContentKey = bean.postContentKey
                showContentValue = bean.postContentValue
            }
            params[showContentKey] = showContentValue
            // Each pair is collected in list order, and each start row comes before its end row in
            // `initContentList`, so every list reads [start, end].
            when(bean.contentName){
                "强险开始日期","强险结束日期"-> mandatoryInsuranceDates.add(showContentValue)
                "商业保险开始日期","商业保险结束日期"-> commercialInsuranceDates.add(showContentValue)
                "行驶证核验开始时间","行驶证核验结束时间"-> vehicleLicenseValiditys.add(showContentValue)
            }

        }
        // 额外参数
        params["useNature"] = 3
        // The three date-pair lists are sent alongside the flat keys collected in the loop.
        params["vehicleLicenseValiditys"] = vehicleLicenseValiditys
        params["mandatoryInsuranceDates"] = mandatoryInsuranceDates
        params["commercialInsuranceDates"] = commercialInsuranceDates

        myLoadingUtils.show(requireActivity())
        // 提交啥参数 根据 新增还是编辑
        val getShenLengCarPageParamsBean = sharedViewModel.getPageParamsBean
        if ("add" == getShenLengCarPageParamsBean.operateType ) {
            if ("chengyunshang" == getShenLengCarPageParamsBean.role) {
                mPresenter.carrierSubmit(params)
            } else {
                mPresenter.submit(params)
            }
        } else{
            params["id"] = sharedViewModel.carBean.id
            params["lastModifyTime"] = sharedViewModel.carBean.lastModifyTime
            if ("chengyunshang" == getShenLengCarPageParamsBean.role) {
                mPresenter.carrierModify(params)
            } else {
                mPresenter.modify(params)
            }
        }
        // Logs the full parameter map as JSON after the request has been dispatched.
        Log.e("lyd", "postParams==" + GsonUtils.toJson(params))
    }

}
