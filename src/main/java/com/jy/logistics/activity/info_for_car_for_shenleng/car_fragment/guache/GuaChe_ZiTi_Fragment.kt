/*
 * Collects the details of a trailer vehicle on the self-pickup ownership page. It shows six
 * document photos in a two-column grid and a list of labelled fields. Tapping a field opens an
 * option picker, a plate keyboard, a date picker or a multi-choice dialog. Photos taken or picked
 * come back through onActivityResult, which uploads them through the presenter; for the licence
 * main page and the secondary-page front it also runs OCR, which fills the matching fields. Both
 * lists start from the carBean in the activity-scoped shared view model, and they are written back
 * into it before the parent activity swaps fragments on a type or ownership change. Submitting
 * checks that every photo is present and every red-dot field is filled, then flattens both lists
 * into one parameter map for an add or a modify call.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.guache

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
 * 挂车 自提 的车辆信息页面
 *
 */
class GuaChe_ZiTi_Fragment : BaseMvpFragment<ModifyCarForShenLengPresenter>(), ModifyCarForShenLengContract.View,
    ShenLengCarContentListAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Assigned in initContentList. The OCR callback, the pickers and the dialogs all call
     * notifyDataSetChanged on it, so they depend on init having run first.
     */
    lateinit var contentListAdapter: ShenLengCarContentListAdapter
    private lateinit var picAdapter: ShenLengCarPicListAdapter

    /**
     * Labels shown by the vehicle type picker. The posted id is found by matching the chosen label
     * against cheLiangLeiXingList, so a label with no equal typeName from the server posts an
     * empty string.
     */
    private var cheLiangLeiXingArray = arrayOf("牵引车", "挂车", "单车")
    /**
     * Filled by setCarType from the server, which clears it first. Each entry pairs a typeName
     * (item) with its id.
     */
    private var cheLiangLeiXingList = ArrayList<OptionsBaseBean>()
    /**
     * Labels shown by the ownership picker. The posted code is not kept here; it comes from
     * CheLiangGuiShuEnum.getTypeFromName(label).
     */
    private var cheLiangGuiShuArray = arrayOf("自有", "承运", "自提")
    /**
     * Labels for the 燃油类型 picker branch. The chosen label is turned into a post code through
     * FuelTypeShenLengEnum.
     */
    private var ranYouLeiXingArray = arrayOf("汽油", "柴油", "天然气")
    /**
     * Emission standards filled by setCarEmission. The 排放标准 branch only opens its picker when this
     * list is non-empty.
     */
    private var paiFangBiaoZhunBeanList = ArrayList<OptionsBaseBean>()
    /**
     * Options for the transport medium multi-choice dialog, appended by setTransportableMedia
     * without clearing.
     */
    private var yunShuJieZhiList = ArrayList<MultipleChoiceBean>()

    /**
     * One entry per document photo, in the order set by initPicList. An entry's index is also its
     * key in actionMap, the index passed to uploadPic and the position used by setUploadSuccess,
     * so reordering must change all four together.
     */
    private var picList = ArrayList<ShenLengCarPicListBean>()

    //拍摄图片的临时URI
    private var cameraUri: Uri? = null
    /**
     * Absolute path of the current camera target file or the resolved gallery image. A second
     * request started before the first result arrives overwrites it.
     */
    private var imagePaths = ""
    /**
     * Created in initOcr; its recognition callback writes OCR text into contentList.
     */
    private lateinit var bdOcrUtil: BdOcrUtil

    //拍摄相片的requestCode
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE = 1001
    /**
     * Camera request codes; each one identifies the photo slot the result belongs to.
     */
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 1002
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 1003
    private val CAMERA_RESULT_CODE_YINGYUNZHENG = 1004
    private val CAMERA_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN = 1009
    private val CAMERA_RESULT_CODE_GUANTI_BAOGAO_JIELUN = 11001
    /**
     * Checked with `in` so onActivityResult can tell camera results from gallery results. No value
     * may also appear in photoChooserResultArray.
     */
    private val cameraResultArray = arrayOf(
        CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE,
        CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
        CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
        CAMERA_RESULT_CODE_YINGYUNZHENG,
        CAMERA_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN,
        CAMERA_RESULT_CODE_GUANTI_BAOGAO_JIELUN
    )

    //打开相册的requestCode
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE = 10001
    /**
     * Gallery request codes, paired one-to-one with the camera codes above.
     */
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 10002
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 10003
    private val PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG = 10004
    private val PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN = 10009
    private val PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_JIELUN = 110001
    /**
     * Membership here routes a result to the gallery branch, which reads the picked URI from the
     * returned intent.
     */
    private val photoChooserResultArray = arrayOf(
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE,
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
        PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG,
        PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN,
        PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_JIELUN
    )

    // 创建一个 Map，将相机拍摄和相册选择的 requestCode 与事件关联
    private val actionMap = mapOf(
        0 to (CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE to PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE),
        1 to (CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN to PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN),
        2 to (CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN to PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN),
        3 to (CAMERA_RESULT_CODE_YINGYUNZHENG to PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG),
        4 to (CAMERA_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN to PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN),
        5 to (CAMERA_RESULT_CODE_GUANTI_BAOGAO_JIELUN to PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_JIELUN)
    )

    /**
     * Holds header rows (only contentName set) and field rows. The parent activity helpers are
     * given a row's Chinese label together with this list to read or write that row's values.
     */
    var contentList = ArrayList<ShenLengCarContentListBean>()

    /**
     * Scoped to the activity, so carBean and the page parameters outlive this fragment when the
     * parent swaps in another type/ownership fragment.
     */
    private val sharedViewModel: ShenLengCarShareViewModel by activityViewModels()
    /**
     * Lazy cast to the host activity; hosting this fragment in any other activity throws
     * ClassCastException on first use.
     */
    val getParentActivity: ModifyCarForShenLengActivity by lazy { activity as ModifyCarForShenLengActivity }
    private var myLoadingUtils: MyLoadingUtils = MyLoadingUtils()

    override fun initPresenter(): ModifyCarForShenLengPresenter {
        return ModifyCarForShenLengPresenter()
    }

    /**
     * Starts the three option requests first, whose results arrive through the set* callbacks. It
     * then builds the OCR helper and both lists from carBean and wires the submit button. The
     * adapters only exist once the init calls have run.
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

    private fun initOcr() {
        // The OCR result is one string with fields separated by "*". picType 5 fills the licence
        // main-page fields from parts 0–6, and 6 fills the secondary-page fields from parts 0–3. A
        // result with fewer parts throws IndexOutOfBounds on split access.
        bdOcrUtil = BdOcrUtil { picType, autoRecognitionResult ->
            val split = autoRecognitionResult.split("*")
            when (picType) {
                5 -> {
                    // 行驶证主页
                    getParentActivity.setShowContentValue("车牌号", split[0], contentList)
                    getParentActivity.setShowContentValue("车辆所有人", split[1], contentList)
                    getParentActivity.setShowContentValue("使用性质", split[2], contentList)
                    getParentActivity.setShowContentValue("车辆品牌型号", split[3], contentList)
                    getParentActivity.setShowContentValue("车架号", split[4], contentList)
                    getParentActivity.setShowContentValue("发动机号", split[5], contentList)

                    // The start date goes through MyTimeUtil.getYMDFromYMD, while the end date
                    // below is written exactly as recognised.
                    getParentActivity.setShowContentValue("行驶证核验开始时间", MyTimeUtil.getYMDFromYMD(split[6]), contentList)
                }

                6 -> {
                    // 行驶证副页
                    val s = split[0]
                    val s1 = split[1]
                    // Strips a trailing "kg", ignoring case, so "1500KG" becomes "1500". A value
                    // without that suffix leaves the field untouched.
                    if (s.endsWith("kg", true)) {
                        getParentActivity.setShowContentValue("整备质量", s.substring(0, s.length - 2), contentList)
                    }
                    if (s1.endsWith("kg", true)) {
                        getParentActivity.setShowContentValue("核定载质量", s1.substring(0, s1.length - 2), contentList)
                    }
                    getParentActivity.setShowContentValue("行驶证核验结束时间", split[2], contentList)
                    getParentActivity.setShowContentValue("核定载人数", split[3], contentList)
                }
            }
            contentListAdapter.notifyDataSetChanged()
        }
        // Requests the OCR access token during init, before any photo can be sent for recognition.
        bdOcrUtil.getAccessToken()
    }

    //初始化 图片的列表
    private fun initPicList() {
        // Each bean is (label, post key, current value from carBean). The post key is both the
        // submit parameter name and the carBean property written back by reflection.
        picList.add(
            ShenLengCarPicListBean(
                "行驶证主页", "vehicleLicenseMain", sharedViewModel.carBean.vehicleLicenseMain
            )
        )
        picList.add(
            ShenLengCarPicListBean(
                "行驶证副页正面", "vehicleLicenseFront", sharedViewModel.carBean.vehicleLicenseFront
            )
        )
        picList.add(
            ShenLengCarPicListBean(
                "行驶证副页反面", "vehicleLicenseBack", sharedViewModel.carBean.vehicleLicenseBack
            )
        )
        picList.add(
            ShenLengCarPicListBean(
                "营运证", "dangerousChemicalsTradingCardImg",
                sharedViewModel.carBean.dangerousChemicalsTradingCardImg
            )
        )
        picList.add(
            ShenLengCarPicListBean(
                "罐体体验报告封面", "tankReportCoverImg", sharedViewModel.carBean.tankReportCoverImg
            )
        )
        picList.add(
            ShenLengCarPicListBean(
                "罐体体验报告结论页", "tankReportConclusionImg",
                sharedViewModel.carBean.tankReportConclusionImg
            )
        )

        picAdapter = ShenLengCarPicListAdapter(picList)
        // A tap on a photo cell opens the camera/gallery/view chooser for that slot.
        picAdapter.setOnItemClickListener { adapter, view, position ->
            onPicItemClicked(position)
        }

        // The close icon clears the stored URL, so toCheckSubmit asks for that photo again.
        picAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == com.jy.hypt.R.id.iv_close) {
                picList[position].postPicValue = ""
                picAdapter.notifyItemChanged(position)
            }
        }

        val rvPic = mRootView.findViewById<RecyclerView>(R.id.rv_pic)
        // Two photos per row.
        rvPic.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvPic.adapter = picAdapter

    }

    //初始化 弹窗列表
    private fun initContentList() {
        // Field rows take a type first (1 = chosen through a picker and prompted "请选择", 2 = typed
        // in and prompted "请输入", as toCheckSubmit shows), then a red-dot required flag, the label,
        // a show key and a show value. Rows such as type, ownership and medium add a post key and
        // value that carry a code apart from the displayed name. The 身份 row's "气体" is later
        // overwritten by useNature = 3 in toSubmit.
        val carBean = sharedViewModel.carBean

        // 车辆信息
        contentList.add(ShenLengCarContentListBean(contentName = "车辆信息"))

        // 使用性质
        contentList.add(
            ShenLengCarContentListBean(1, true, "身份", "useNature", "气体")
        )

        // 车辆类型
        contentList.add(
            ShenLengCarContentListBean(
                1, true,
                "车辆类型",
                "archivesCarTypeName", carBean.archivesCarTypeName,
                "archivesCarType", carBean.archivesCarType, false
            )
        )

        // 车牌号
        contentList.add(
            ShenLengCarContentListBean(
                1, true, "车牌号", "licensePlateNo", carBean.licensePlateNo
            )
        )

        // 车辆归属
        contentList.add(
            ShenLengCarContentListBean(
                1, true, "车辆归属",
                "ownershipName", carBean.ownershipName,
                "ownership", carBean.ownership.toString(), false
            )
        )

        // Typed row (type 2) whose show key is also what gets posted.
        contentList.add(
            //  车辆品牌型号
            ShenLengCarContentListBean(
                2, true, "车辆品牌型号",
                "brand", carBean.brand
            )

        )

        //  整备质量
        contentList.add(
            ShenLengCarContentListBean(
                2, true, "整备质量",
                "tareWeight", carBean.tareWeight.toEmptyString()
            )
        )

        // 核定载质量
        contentList.add(
            ShenLengCarContentListBean(
                2, false, "核定载质量",
                "loadWeight", carBean.loadWeight.toEmptyString()
            )
        )

        // 运输介质
        contentList.add(
            ShenLengCarContentListBean(
                1, true, "运输介质",
                "transportableMediaName", carBean.transportableMediaName,
                "transportableMedia", carBean.transportableMedia, false
            )
        )

        //  备注
        contentList.add(
            ShenLengCarContentListBean(
                2, false, "备注",
                "remark", carBean.remark
            )
        )

        // 证件信息
        contentList.add(
            ShenLengCarContentListBean(contentName = "证件信息")
        )

        // 车架号
        contentList.add(
            ShenLengCarContentListBean(
                2, true, "车架号", "carIdentityCode",
                carBean.carIdentityCode,
            )
        )

        //  初次登记日期
        contentList.add(
            ShenLengCarContentListBean(
                1, true, "初次登记日期",
                "initialRegistrationDate", carBean.initialRegistrationDate
            )
        )

        // 强制报废日期
        contentList.add(
            ShenLengCarContentListBean(
                1, true, "强制报废日期",
                "mandatoryScrappingDate", carBean.mandatoryScrappingDate
            )
        )

        // 营运证号
        contentList.add(
            ShenLengCarContentListBean(
                2, true, "营运证号",
                "operationCertificateNumber", carBean.operationCertificateNumber
            )
        )

        //  行驶证核验开始时间
        contentList.add(
            ShenLengCarContentListBean(
                1, true, "行驶证核验开始时间",
                "xingShiZhengStartTime", carBean.xingShiZhengStartTime
            )
        )

        //  行驶证核验结束时间
        contentList.add(
            ShenLengCarContentListBean(
                1, true, "行驶证核验结束时间",
                "xingShiZhengEndTime", carBean.xingShiZhengEndTime
            )
        )

        //  营运证核验日期
        contentList.add(
            ShenLengCarContentListBean(
                1, true, "营运证核验日期",
                "operationCertificateCerificationDate", carBean.operationCertificateCerificationDate
            )
        )

        //  罐体报告编号
        contentList.add(
            ShenLengCarContentListBean(
                2, true, "罐体报告编号",
                "tankReportCode", carBean.tankReportCode
            )
        )

        //  罐体检验日期
        contentList.add(
            ShenLengCarContentListBean(
                1, true, "罐体检验日期",
                "tankReportCheckDate", carBean.tankReportCheckDate
            )
        )

        // Passing this as the listener routes row taps to onContentItemClicked.
        contentListAdapter = ShenLengCarContentListAdapter(contentList, this)
        val rvContent = mRootView.findViewById<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(requireActivity())
        rvContent.adapter = contentListAdapter

    }

    private fun initViewClick() {
        // Only the submit button is handled here; onClick dispatches it to toCheckSubmit.
        mRootView.findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
    }

    /**
     * Looks up the camera/gallery code pair for positions 0–5. Any other position yields null and
     * nothing happens.
     */
    private fun onPicItemClicked(position: Int) {
        // 根据 position 获取相机拍摄和相册选择的 requestCode
        val actionPair = actionMap[position]

        actionPair?.let { (cameraResultCode, photoChooserResultCode) ->
            // 调用函数处理选择拍摄或相册的逻辑
            showChooseDialog(cameraResultCode, photoChooserResultCode, position)
        }
    }

    fun showChooseDialog(cameraResultCode: Int, photoChooserResultCode: Int, position: Int) {
        // The dialog offers camera, gallery, view and cancel; the clicked view id is delivered to
        // the listener below.
        val dialog = PhotoChooseWithLookDialog(
            requireActivity()
        )
        dialog.show()

        dialog.setOnClickListener {
            when (it) {
                R.id.txt_camera -> {
                    // 检查拍照和存储权限
                    XXPermissions.with(this)
                        .permission(Permission.CAMERA).permission(Permission.READ_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(PermissionInterceptor()).request(object : OnPermissionCallback {
                            // The dialog is dismissed only after permission is granted. On denial
                            // a toast is shown and the dialog stays open for another choice.
                            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                openTakePhoto(cameraResultCode)
                                dialog.dismiss()
                            }

                            override fun onDenied(
                                permissions: List<String>, doNotAskAgain: Boolean
                            ) {
                                EToastUtils.show("请开启拍照和存储权限")
                            }
                        })
                }
                // 检查存储权限后打开相册
                R.id.txt_photo -> XXPermissions.with(this)
                    .permission(Permission.READ_EXTERNAL_STORAGE)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(PermissionInterceptor())
                    .request(object : OnPermissionCallback {
                        // Same flow as the camera branch, but only storage permissions are needed
                        // to open the gallery.
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            openSelectPhoto(photoChooserResultCode)
                            dialog.dismiss()
                        }

                        override fun onDenied(
                            permissions: List<String>, doNotAskAgain: Boolean
                        ) {
                            EToastUtils.show("请开启存储权限")
                        }
                    })
                // 取消按钮
                R.id.txt_cancel -> dialog.dismiss()
                // Viewing needs a stored URL. An empty value shows a toast and keeps the dialog
                // open.
                R.id.txt_look -> {
                    if (TextUtils.isEmpty(picList[position].postPicValue)) {
                        EToastUtils.show("请先选择图片后，再查看")
                    } else {
                        dialog.dismiss()
                        with(picList[position].postPicValue) {
                            showLookDialog(this)
                        }
                    }
                }
            }
        }

    }

    /**
     * ACTION_PICK on external images returns the chosen image's content URI in the result intent's
     * data.
     */
    fun openSelectPhoto(photoChooserResultCode: Int) {
        val intent = Intent(
            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(intent, photoChooserResultCode)
    }

    @SuppressLint("QueryPermissionsNeeded", "IntentReset")
    internal fun openTakePhoto(cameraResultCode: Int) {
        try {
            //create new file handle the photo
            imagePaths = FilePath.getCacheImageFilePath()
            val imageFile = File(imagePaths)
            FileUtils.createOrExistsFile(imageFile)
            cameraUri = UriUtils.file2Uri(imageFile)

            // create Intent to take a picture and return control to the call application
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // set the image file name
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            takePictureIntent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            startActivityForResult(takePictureIntent, cameraResultCode)
        } catch (e: Exception) {
            e.printStackTrace()
            EToastUtils.show("无法打开相机，请重试")
        }


    }

    /**
     * picPath is forced non-null; the only caller checks for empty first.
     */
    private fun showLookDialog(picPath: String?) {
        val dialog = BaseDialog(
            requireActivity()
        )
        val inflate: View = LayoutInflater.from(dialog.context).inflate(R.layout.dialog_look_pic, null)
        val lookImg: ImageView = inflate.findViewById(R.id.iv_look)
        val ivClose: ImageView = inflate.findViewById(com.jy.hypt.R.id.iv_close)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        // 服务器相对路径需拼接 baseUrl
        val url = if (picPath!!.contains("/api")) {
            (Api.baseUrl + picPath).replace("//api", "/api")
        } else {
            picPath
        }
        Glide.with(inflate.context).load(url).into(lookImg)
        dialog.setContentView(inflate)
        dialog.show()
    }


    /**
     * Dispatches on the row's label text, so a renamed label must be renamed here too. Labels with
     * no branch do nothing when tapped.
     */
    override fun onContentItemClicked(position: Int, item: ShenLengCarContentListBean) {
        when (item.contentName) {
            "车辆类型" -> {
                showBottomSingleChoose(item.contentName, cheLiangLeiXingArray.toList() as ArrayList<String>)
            }

            "车辆归属" -> {
                showBottomSingleChoose(item.contentName, cheLiangGuiShuArray.toList() as ArrayList<String>)
            }

            "车牌号" -> {
                showPlate()
            }

            "燃油类型" -> {
                showBottomSingleChoose(item.contentName, ranYouLeiXingArray.toList() as ArrayList<String>)
            }

            "排放标准" -> {
                // Only the display names go to the picker; the id is found again by name when the
                // choice returns.
                val list =
                    paiFangBiaoZhunBeanList.map { it.item }.toCollection(ArrayList<String>())
                if (CollectionUtils.isNotEmpty(list)) {
                    showBottomSingleChoose(item.contentName, list)
                }
            }

            "运输介质" -> {
                showMultiChoice()
            }

            "监控安装日期", "初次登记日期", "强制报废日期", "行驶证核验开始时间", "行驶证核验结束时间", "营运证核验日期",
            "强险开始日期", "强险结束日期", "商业保险开始日期", "商业保险结束日期", "登记证书发证日期", "罐体检验日期" -> {
                // 显示底部时间选择
                showBottomTimeChoose(item.contentName)
            }
        }
    }

    /**
     * The plate keyboard dialog starts empty. onDone writes only the show value, so the plate row
     * posts what it displays.
     */
    private fun showPlate() {
        object : PlateNumDialog(
            requireActivity(), ""
        ) {
            override fun onDone(str: StringBuilder) {
                getParentActivity.setShowContentValue("车牌号", str.toString(), contentList)
                contentListAdapter.notifyDataSetChanged()
            }

            override fun onCancle() {
            }
        }.builder().show()
    }

    private fun showBottomSingleChoose(title: String, list: ArrayList<String>) {
        val pickerViewUtil = PickerViewUtil(requireActivity())
        // The picker returns the chosen label (msg). The index argument is not used; every branch
        // maps the label to its post value.
        pickerViewUtil.showOptionPickerView(title, list) { msg: String, code: Int ->
            var postValue = ""
            when (title) {
                "车辆类型" -> {
                    // There is no break, so if two types share a name the last one's id wins.
                    for (bean in cheLiangLeiXingList) {
                        if (msg == bean.item) {
                            postValue = bean.id
                        }
                    }
                    // Passes ownership as the related field, so the replacement fragment is chosen
                    // from the new type plus the current ownership.
                    handleVehicleChange(title, msg, postValue, "车辆归属")
                }

                "车辆归属" -> {
                    // Ownership labels map to codes through the enum. The related field is vehicle
                    // type.
                    val typeFromName = CheLiangGuiShuEnum.getTypeFromName(msg)
                    handleVehicleChange(title, msg, typeFromName.toString(), "车辆类型")
                }

                "燃油类型" -> {
                    val typeFromName = FuelTypeShenLengEnum.getTypeFromName(msg)
                    updateContentAndRefresh(title, msg, typeFromName.toString())
                }

                "排放标准" -> {
                    // Stops at the first emission name that matches; no match posts an empty
                    // string.
                    for (bean in paiFangBiaoZhunBeanList) {
                        if (msg == bean.item) {
                            postValue = bean.id
                            break
                        }
                    }
                    updateContentAndRefresh(title, msg, postValue)

                }
            }

        }
    }

    // 车辆类型与车辆归属变化时，保存当前数据并切换对应页面
    private fun handleVehicleChange(fieldName: String, selectedValue: String, postValue: String, relatedField: String) {
        // 1. 检查值是否实际变化
        if (!getParentActivity.isValueChanged(fieldName, selectedValue, contentList)) return

        // 2. 更新显示和提交值
        getParentActivity.setShowContentValue(fieldName, selectedValue, contentList)
        // The post value is the code (type id or ownership enum code), while the line above sets
        // the name shown to the user.
        getParentActivity.setPostContentValue(fieldName, postValue, contentList)

        // 3. 获取关联字段值
        val relatedValue = getParentActivity.getShowContentValue(relatedField, contentList)

        // 4. 将当前图片和内容写回共享的车辆数据
        with(sharedViewModel.carBean) {
            // Copies every photo URL and field value into the shared carBean through reflection,
            // by property name. This must finish before the fragment swap so the incoming fragment
            // can rebuild its lists from carBean.
            picList.forEach { ast ->
                getParentActivity.setReflectValue(this, ast.postPicKey, ast.postPicValue)
            }
            contentList.forEach { ast ->
                val showKey = ast.showContentKey
                val showVal = ast.showContentValue
                val postKey = ast.postContentKey
                val postVal = ast.postContentValue
                // Rows whose display and post values match write only the show key. Coded rows
                // write both the display-name property and the code property.
                if (ast.isShowAndPostEqual) {
                    getParentActivity.setReflectValue(this, showKey, showVal)
                } else {
                    getParentActivity.setReflectValue(this, showKey, showVal)
                    getParentActivity.setReflectValue(this, postKey, postVal)
                }
            }
            // Publishes the updated bean through the view model so other fragments of the activity
            // see it.
            sharedViewModel.updateCarBean(this)
        }

        // 5. 根据字段类型切换页面
        when (fieldName) {
            "车辆类型" -> {
                if ("车辆类型" == fieldName) {
                    // Arguments are always (type, ownership). Here the new value is the type.
                    getParentActivity.replaceDifferentTypeFragment(selectedValue, relatedValue)
                }
            }

            "车辆归属" -> {
                if ("车辆归属" == fieldName) {
                    // Same argument order as above, so the new ownership goes second and the
                    // current type first.
                    getParentActivity.replaceDifferentTypeFragment(relatedValue, selectedValue)
                }
            }
        }
    }

    // 通用内容更新方法
    private fun updateContentAndRefresh(fieldName: String, selectedValue: String, postValue: String) {
        // Unlike handleVehicleChange, this updates the row in place and does not swap fragments.
        getParentActivity.setShowContentValue(fieldName, selectedValue, contentList)
        getParentActivity.setPostContentValue(fieldName, postValue, contentList)
        contentListAdapter.notifyDataSetChanged()
    }

    @SuppressLint("InvalidWeekDataUsage")
    private fun showBottomTimeChoose(title: String) {
        // Year, month and day columns only. The chosen date is written as a zero-padded yyyy-MM-dd
        // string into the row's show value, which is the posted value for these single-key rows.
        TimePickerBuilder(
            requireActivity()
        ) { date, v ->
            val dateString = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
            getParentActivity.setShowContentValue(title, dateString, contentList)
            contentListAdapter.notifyDataSetChanged()
        }.setTitleText(title).setType(booleanArrayOf(true, true, true, false, false, false)).build().show()

    }


    /**
     * The dialog is built on yunShuJieZhiList. The false argument is passed through to
     * MultipleChoiceDialog unchanged.
     */
    private fun showMultiChoice() {
        MultipleChoiceDialog(
            requireActivity(),
            "运输介质",
            false,
            yunShuJieZhiList,
            object : MultipleChoiceDialog.OnSureClickListener {
                // Names and codes are joined with commas in the same order. Picking two media A
                // and B shows "A,B" and posts their codes as "a,b". The parameter named
                // contentList shadows the field, hence the qualified this@ reference.
                override fun sureClick(contentList: List<String>, codeList: List<String>) {
                    getParentActivity.setShowContentValue("运输介质", contentList.joinToString(","), this@GuaChe_ZiTi_Fragment.contentList)
                    getParentActivity.setPostContentValue("运输介质", codeList.joinToString(","), this@GuaChe_ZiTi_Fragment.contentList)
                    contentListAdapter.notifyDataSetChanged()
                }
            }
        ).show()
    }

    /**
     * value is forced non-null. Entries are appended without clearing, so a repeated call leaves
     * duplicates in the picker.
     */
    override fun setCarEmission(value: List<CarEmissionBean>?) {
        for (i in 0 until value!!.size) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = value[i].emissionName
            optionsBaseBean.id = value[i].id
            paiFangBiaoZhunBeanList.add(optionsBaseBean)
        }

    }

    /**
     * Each option keeps the server text as its label and value as its code.
     */
    override fun setTransportableMedia(value: List<WuLiaoBean>?) {
        for (bean in value!!) {
            yunShuJieZhiList.add(MultipleChoiceBean(bean.text, bean.value));
        }
    }

    /**
     * Clears first, so a later call replaces the list instead of appending to it.
     */
    override fun setCarType(list: List<CarTypeBean>?) {
        cheLiangLeiXingList.clear()
        for (bean in list!!) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = bean.typeName
            optionsBaseBean.id = bean.id
            cheLiangLeiXingList.add(optionsBaseBean)
        }

    }

    /**
     * postion is the picList index sent with uploadPic, so the returned URL lands in the slot that
     * was photographed.
     */
    override fun setUploadSuccess(picUrl: String, postion: Int) {
        picList[postion].postPicValue = picUrl
        picAdapter.notifyItemChanged(postion)
    }

    /**
     * After a save, RxBus tells car-list screens to refresh, then the whole parent activity
     * closes.
     */
    override fun setSubmitSuccess() {
        EToastUtils.show("保存成功")
        myLoadingUtils.dismiss()
        RxBus.getDefault().post(RefreshCarList())
        getParentActivity.finish()
    }

    /**
     * On failure only the loading dialog is closed; the page and its values stay for another try.
     */
    override fun setSubmitFailed() {
        myLoadingUtils.dismiss()

    }

    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == Activity.RESULT_OK) {
            //拍摄照片时
            if (requestCode in cameraResultArray) {
                // A camera that reports success without writing the file ends handling here, with
                // no upload and no OCR.
                if (!File(imagePaths).exists()) {
                    cameraUri = Uri.parse("")
                    return
                }
                // The image is run through ImageUtils.afterOpenCamera before being sent for OCR or
                // upload.
                ImageUtils.afterOpenCamera(imagePaths, requireActivity())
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
                } else if (requestCode == CAMERA_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN) {
                    mPresenter.uploadPic(imagePaths, 4)
                } else if (requestCode == CAMERA_RESULT_CODE_GUANTI_BAOGAO_JIELUN) {
                    mPresenter.uploadPic(imagePaths, 5)
                }
            }

            //相册选择照片时
            if (requestCode in photoChooserResultArray) {
                // Gallery results carry the picked image's URI; with no data, nothing further
                // happens.
                cameraUri = intent?.data // 将返回的照片的 Uri 赋值给 cameraUri

                if (cameraUri == null) return
                // Turns the content URI into a file path so the same path-based OCR and upload
                // calls can be used.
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
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN) {
                    mPresenter.uploadPic(imagePaths, 4)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_JIELUN) {
                    mPresenter.uploadPic(imagePaths, 5)
                }
            }
        }

    }

    override fun refreshData() {
    }

    override fun loadMore() {
    }

    /**
     * Compares against com.jy.hypt.R.id.tv_submit.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.tv_submit -> toCheckSubmit()
        }
    }

    private fun toCheckSubmit() {
        // Photos are checked first, in picList order, so the first missing photo is named before
        // any field.
        val picLackFirst = picList.firstOrNull { it.postPicValue.isNullOrEmpty() }
        if (picLackFirst != null) {
            EToastUtils.show("请上传${picLackFirst.picName}照片")
            return
        }
        // Only red-dot rows count. The row's type picks the prompt verb: select for 1, enter for
        // 2.
        val contentLackFirst = contentList.firstOrNull { it.isShowRedPoint && it.showContentValue.isNullOrEmpty() }
        if (contentLackFirst != null) {
            when (contentLackFirst.type) {
                1 -> {
                    EToastUtils.show("请选择${contentLackFirst.contentName}")
                }

                2 -> {
                    EToastUtils.show("请输入${contentLackFirst.contentName}")
                }

                else -> {
                    EToastUtils.show("")
                }
            }
            return
        }
        toSubmit()

    }

    private fun toSubmit() {
        // Photo keys go in first, then one entry per row: the show key/value for plain rows, the
        // post key/value for coded rows. Header rows add their own keys too. useNature is set to 3
        // after the loop, so it replaces the 身份 row's value.
        val postParams = HashMap<String?, Any?>()
        // 添加照片参数
        for (ast in picList) {
            postParams[ast.postPicKey] = ast.postPicValue
        }

        val xingShiZhengStartTimeList = ArrayList<String?>()
        val mandatoryInsuranceDateList = ArrayList<String?>()
        val commercialInsuranceDateList = ArrayList<String?>()
        // 处理内容参数
        for (bean in contentList) {
            val showKey: String?
            val showVal: String?
            if (bean.isShowAndPostEqual) {
                showKey = bean.showContentKey
                showVal = bean.showContentValue
                postParams[showKey] = showVal
            } else {
                showKey = bean.postContentKey
                showVal = bean.postContentValue
                postParams[showKey] = showVal
            }
            // 处理行驶证核验日期 vehicleLicenseValiditys
            // 处理强险日期 mandatoryInsuranceDates
            // 处理商业保险日期 commercialInsuranceDates
            when (bean.contentName) {
                "强险开始日期", "强险结束日期" -> {
                    mandatoryInsuranceDateList.add(showVal)
                }

                "行驶证核验开始时间", "行驶证核验结束时间" -> {
                    // Rows are visited in list order, so the start time is added before the end
                    // time and the list is sent as [start, end].
                    xingShiZhengStartTimeList.add(showVal)
                }

                "商业保险开始日期", "商业保险结束日期" -> {
                    commercialInsuranceDateList.add(showVal)
                }
            }
        }

        // 构建日期相关参数
        postParams["useNature"] = 3
        // No row on this page carries an insurance label, so the two insurance lists are sent
        // empty.
        postParams["vehicleLicenseValiditys"] = xingShiZhengStartTimeList
        postParams["mandatoryInsuranceDates"] = mandatoryInsuranceDateList
        postParams["commercialInsuranceDates"] = commercialInsuranceDateList
        // Closed again by setSubmitSuccess or setSubmitFailed.
        myLoadingUtils.show(requireActivity())

        // Chooses the endpoint: add versus modify from operateType, and carrier versus the default
        // from role.
        val getPageParamsBean = sharedViewModel.getPageParamsBean
        // 根据操作类型和角色提交，修改时带上车辆 ID
        if ("add" == getPageParamsBean.operateType) {
            if ("chengyunshang" == getPageParamsBean.role) {
                mPresenter.carrierSubmit(postParams)
            } else {
                mPresenter.submit(postParams)
            }
        } else {
            // Modify requests also carry the car id and lastModifyTime from the shared bean.
            postParams["id"] = sharedViewModel.carBean.id
            postParams["lastModifyTime"] = sharedViewModel.carBean.lastModifyTime
            if ("chengyunshang" == getPageParamsBean.role) {
                mPresenter.carrierModify(postParams)
            } else {
                mPresenter.modify(postParams)
            }
        }
        // Logs the full parameter map as JSON after the request has been handed to the presenter.
        Log.e("lyd", "postParams==" + GsonUtils.toJson(postParams))

    }

    /**
     * Layout whose root holds rv_pic, rv_content and tv_submit, all looked up through mRootView
     * during init.
     */
    override fun getLayout(): Int {
        return R.layout.a_fragment_car
    }

}
