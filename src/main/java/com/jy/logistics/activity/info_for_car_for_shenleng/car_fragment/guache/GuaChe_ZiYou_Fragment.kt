/*
 * Builds and submits a vehicle-information form for a trailer (挂车 自有). The form has a picture grid
 * and a list of labelled content rows, both seeded from the car bean held in the activity-scoped
 * ShenLengCarShareViewModel. Row taps open pickers, a plate dialog, a date picker or a
 * multi-choice dialog, and each result is written back through helpers on the hosting
 * ModifyCarForShenLengActivity before the list is redrawn. Picture taps launch the camera or
 * gallery with a per-slot request code; onActivityResult turns that code into an upload slot
 * index, and for the two driving-licence pages it also runs OCR, whose callback fills rows.
 * Changing the vehicle type or ownership copies the form into the shared bean and asks the
 * activity to swap fragments, while submit validates, flattens everything into a parameter map and
 * calls the add or modify presenter method.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.guache

import android.app.Activity.RESULT_OK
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
 * 挂车 自有 车辆信息录入
 */
class GuaChe_ZiYou_Fragment : BaseMvpFragment<ModifyCarForShenLengPresenter>(), ModifyCarForShenLengContract.View
    , ShenLengCarContentListAdapter.OnItemClickListener, View.OnClickListener {

    // Created in initOcr; its callback receives the tag that was passed to getCarCardInfo,
    // together with a recognised string whose fields are separated by '*'.
    private lateinit var bdOcrUtil: BdOcrUtil
    // Adapter over contentList; rows are changed in place through the parent activity helpers, so
    // each such change is followed by notifyDataSetChanged.
    lateinit var contentListAdapter: ShenLengCarContentListAdapter
    // Fixed labels shown in the vehicle-type picker; the id to post is looked up afterwards in
    // cheLiangLeiXingList by matching these labels against the server typeName.
    private val cheLiangLeiXingArray =
        arrayOf(
            "牵引车",
            "挂车",
            "单车"
        )
    // Filled by setCarType from the server response; until that arrives it is empty, and a chosen
    // type then gets an empty post value.
    private val cheLiangLeiXingList = ArrayList<OptionsBaseBean>()
    // Labels for the ownership picker; CheLiangGuiShuEnum.getTypeFromName turns the chosen label
    // into the posted value.
    private val cheLiangGuiShuArray = arrayOf("自有", "承运", "自提")
    // Labels for the fuel-type picker, converted with FuelTypeShenLengEnum.getTypeFromName when
    // chosen.
    private val ranYouLeiXingArray = arrayOf("汽油", "柴油", "天然气")
    // Emission-standard options (label plus id) appended by setCarEmission; the 排放标准 picker opens
    // only when this holds at least one entry.
    private val paiFangBiaoZhunBeanList = ArrayList<OptionsBaseBean>()

    // Choices for the 运输介质 multi-choice dialog, appended by setTransportableMedia as label/value
    // pairs.
    private val yunShuJieZhiList = ArrayList<MultipleChoiceBean>()
    // Picture slots in display order, eight entries built in initPicList; an entry's index is the
    // slot index used by uploadPic and setUploadSuccess.
    private val picList = ArrayList<ShenLengCarPicListBean>()
    private lateinit var picAdapter: ShenLengCarPicListAdapter

    // Local path of the image being handled; kept in a field because the camera writes to it in
    // another activity and the path is only read back in onActivityResult.
    private var imagePaths = ""
    // Uri passed to the camera as EXTRA_OUTPUT, or the Uri returned by the gallery pick.
    private var cameraUri: Uri? = null
    // Camera request codes, one per picture slot; none of them equals a gallery code below, so one
    // request code identifies both the source and the slot.
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE = 1001
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 1002
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 1003
    private val CAMERA_RESULT_CODE_YINGYUNZHENG = 1004
    private val CAMERA_RESULT_CODE_DENGJI_ZHENGSHU = 1005
    private val CAMERA_RESULT_CODE_DENGJI_FUYE = 1006
    private val CAMERA_RESULT_CODE_QIANGXIAN = 1007
    private val CAMERA_RESULT_CODE_SHANGYEXIAN = 1008
    private val CAMERA_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN = 1009
    private val CAMERA_RESULT_CODE_GUANTI_BAOGAO_JIELUN = 11001
    // Membership in this array routes a result into the camera branch of onActivityResult.
    private val cameraResultArray = arrayOf(
        CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE,
        CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
        CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
        CAMERA_RESULT_CODE_YINGYUNZHENG,
        CAMERA_RESULT_CODE_DENGJI_ZHENGSHU,
        CAMERA_RESULT_CODE_DENGJI_FUYE,
        CAMERA_RESULT_CODE_QIANGXIAN,
        CAMERA_RESULT_CODE_SHANGYEXIAN,
        CAMERA_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN,
        CAMERA_RESULT_CODE_GUANTI_BAOGAO_JIELUN
    )
    // Gallery request codes, in the same slot order as the camera codes.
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
    // Membership in this array routes a result into the gallery branch of onActivityResult.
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
        PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_JIELUN
    )
    // Maps a tapped picture position to its (camera, gallery) request codes; position 1 gives 1002
    // and 10002, and a result with either code is uploaded as slot 1. Positions with no entry are
    // ignored by onPicItemClicked.
    private val actionMap = mapOf(
        0 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE),
        1 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN),
        2 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN),
        3 to Pair(CAMERA_RESULT_CODE_YINGYUNZHENG, PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG),
        4 to Pair(CAMERA_RESULT_CODE_DENGJI_ZHENGSHU, PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU),
        5 to Pair(CAMERA_RESULT_CODE_DENGJI_FUYE, PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE),
        6 to Pair(CAMERA_RESULT_CODE_QIANGXIAN, PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN),
        7 to Pair(CAMERA_RESULT_CODE_SHANGYEXIAN, PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN),
        8 to Pair(CAMERA_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN, PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN),
        9 to Pair(CAMERA_RESULT_CODE_GUANTI_BAOGAO_JIELUN, PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_JIELUN)
    )

    // Form rows; header rows carry only contentName. Rows are addressed by their label string,
    // both in the parent activity helpers and in onContentItemClicked.
    var contentList = ArrayList<ShenLengCarContentListBean>()
    // Activity-scoped, so whichever fragment the activity shows after a type or ownership change
    // sees the same carBean and page parameters.
    private val sharedViewModel: ShenLengCarShareViewModel by activityViewModels()
    override fun getLayout(): Int {
        return R.layout.a_fragment_car
    }

    // Cast on first use; the fragment assumes its host is ModifyCarForShenLengActivity, and any
    // other host makes the cast throw ClassCastException.
    private val getParentActivity: ModifyCarForShenLengActivity by lazy {
        activity as ModifyCarForShenLengActivity
    }

    override fun initPresenter(): ModifyCarForShenLengPresenter =
        ModifyCarForShenLengPresenter()

    // Loading indicator shown in toSubmit and dismissed by setSubmitSuccess or setSubmitFailed.
    private var myLoadingUtils = MyLoadingUtils()
    // Starts the three option requests first; their results arrive later through setCarEmission,
    // setTransportableMedia and setCarType. The setup that follows reads sharedViewModel.carBean,
    // so pictures and rows start from whatever that bean holds, including values saved by
    // handleVehicleChange before a fragment swap.
    override fun init(savedInstanceState: Bundle?){
        Log.e("dev", "牵引车 自有 页面")
        mPresenter.getEmission()
        mPresenter.getTransportableMedia()
        mPresenter.getCarType()
        initOcr()
        initPicList()
        initContentList()
        initViewClick()
    }

    // Registers the OCR callback first and then requests the access token.
    private fun initOcr() {
        bdOcrUtil = BdOcrUtil { index, recognizeResult ->
            val result = recognizeResult.split("*")
            when (index) {
                5 -> {
                    // 行驶证主页
                    getParentActivity.setShowContentValue("车牌号", result[0], contentList)
                    getParentActivity.setShowContentValue("车辆所有人", result[1], contentList)
                    getParentActivity.setShowContentValue("使用性质", result[2], contentList)
                    getParentActivity.setShowContentValue("车辆品牌型号", result[3], contentList)
                    getParentActivity.setShowContentValue("车架号", result[4], contentList)
                    getParentActivity.setShowContentValue("发动机号", result[5], contentList)
                    // The date part goes through MyTimeUtil.getYMDFromYMD before it is shown.
                    getParentActivity.setShowContentValue(
                        "行驶证核验开始时间",
                        MyTimeUtil.getYMDFromYMD(result[6]),
                        contentList
                    )
                }

                6 -> {
                    // 行驶证副页正面
                    val tareWeight = result[0]
                    val loadWeight = result[1]
                    if (tareWeight.endsWith("kg", true)) {
                        val str = tareWeight.substring(0, tareWeight.length - 2)
                        getParentActivity.setShowContentValue("整备质量", str, contentList)

                    }
                    if (loadWeight.endsWith("kg", true)) {
                        val str = loadWeight.substring(0, loadWeight.length - 2)
                        getParentActivity.setShowContentValue("核定载质量", str, contentList)

                    }
                    // The end date is stored as recognised, without the conversion applied to the
                    // start date.
                    getParentActivity.setShowContentValue("行驶证核验结束时间", result[2], contentList)
                    getParentActivity.setShowContentValue("核定载人数", result[3], contentList)

                }
            }
            // Runs after either branch so the list shows what the callback wrote; an unknown tag
            // only triggers this refresh.
            contentListAdapter.notifyDataSetChanged()
        }
        bdOcrUtil.getAccessToken()
    }

    // Builds the picture slots from the bean's stored values; each entry keeps a display name, the
    // key used in the bean and in the post map, and the current value.
    private fun initPicList() {
        picList.add(ShenLengCarPicListBean("行驶证主页", "vehicleLicenseMain", sharedViewModel.carBean.vehicleLicenseMain))
        picList.add(ShenLengCarPicListBean("行驶证副页正面", "vehicleLicenseFront", sharedViewModel.carBean.vehicleLicenseFront))
        picList.add(ShenLengCarPicListBean("行驶证副页反面", "vehicleLicenseBack", sharedViewModel.carBean.vehicleLicenseBack))
        picList.add(ShenLengCarPicListBean("营运证", "dangerousChemicalsTradingCardImg", sharedViewModel.carBean.dangerousChemicalsTradingCardImg))
        picList.add(ShenLengCarPicListBean("登记证书", "vehicleRegistration", sharedViewModel.carBean.vehicleRegistration))
        picList.add(ShenLengCarPicListBean("登记副页", "vehicleRegistrationBack", sharedViewModel.carBean.vehicleRegistrationBack))
        picList.add(ShenLengCarPicListBean("罐体体验报告封面", "tankReportCoverImg", sharedViewModel.carBean.tankReportCoverImg))
        picList.add(ShenLengCarPicListBean("罐体体验报告结论页", "tankReportConclusionImg", sharedViewModel.carBean.tankReportConclusionImg))
        picAdapter = ShenLengCarPicListAdapter(picList)
        // Tapping a slot opens the camera, gallery or view dialog for that position.
        picAdapter.setOnItemClickListener { adapter, view, position ->
            onPicItemClicked(position)
        }
        // Clearing sets the value to an empty string, which toCheckSubmit then reports as a
        // missing picture.
        picAdapter.setOnItemChildClickListener { adapter, view, pos ->
            if (view.id == R.id.iv_close) {
                // 清除图片
                picList[pos].postPicValue = ""
                picAdapter.notifyItemChanged(pos)
            }
        }
        val rv_pic = mRootView.findViewById<RecyclerView>(R.id.rv_pic)
        rv_pic.layoutManager = GridLayoutManager(requireActivity(), 2)
        rv_pic.adapter = picAdapter
    }

    // Seeds the rows from the shared bean. The order of additions is both the display order and
    // the order in which toCheckSubmit looks for the first missing value.
    private fun initContentList() {
        val shenLengCarInfoBean = sharedViewModel.carBean
        contentList.add(ShenLengCarContentListBean(contentName = "车辆信息"))
        // Identity row with a fixed shown value; toSubmit later sets the useNature parameter to 3,
        // whatever this row put there.
        contentList.add(ShenLengCarContentListBean(1, true, "身份", "useNature", "气体"))
        // Type and ownership rows carry both a shown label and a separate code; picking a new
        // value for either goes through handleVehicleChange, which can replace this fragment.
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "车辆类型",
                "archivesCarTypeName",
                shenLengCarInfoBean.archivesCarTypeName,
                "archivesCarType",
                shenLengCarInfoBean.archivesCarType,
                false
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "车牌号",
                "licensePlateNo",
                shenLengCarInfoBean.licensePlateNo
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "车辆归属",
                "ownershipName",
                shenLengCarInfoBean.ownershipName,
                "ownership",
                shenLengCarInfoBean.ownership.toString(),
                false
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "车辆品牌型号",
                "brand",
                shenLengCarInfoBean.brand
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "整备质量",
                "tareWeight",
                toEmptyString(shenLengCarInfoBean.tareWeight)
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                false,
                "核定载质量",
                "loadWeight",
                toEmptyString(shenLengCarInfoBean.loadWeight)
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "运输介质",
                "transportableMediaName",
                shenLengCarInfoBean.transportableMediaName,
                "transportableMedia",
                shenLengCarInfoBean.transportableMedia,
                false
            )
        )

        contentList.add(
            ShenLengCarContentListBean(
                2,
                false,
                "备注",
                "remark",
                shenLengCarInfoBean.remark
            )
        )
        // Header row that starts the certificate section.
        contentList.add(ShenLengCarContentListBean(contentName = "证件信息"))


        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "车架号",
                "carIdentityCode",
                shenLengCarInfoBean.carIdentityCode
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "初次登记日期",
                "initialRegistrationDate",
                shenLengCarInfoBean.initialRegistrationDate
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "强制报废日期",
                "mandatoryScrappingDate",
                shenLengCarInfoBean.mandatoryScrappingDate
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "营运证号",
                "operationCertificateNumber",
                shenLengCarInfoBean.operationCertificateNumber
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "行驶证核验开始时间",
                "xingShiZhengStartTime",
                shenLengCarInfoBean.xingShiZhengStartTime
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "行驶证核验结束时间",
                "xingShiZhengEndTime",
                shenLengCarInfoBean.xingShiZhengEndTime
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "营运证核验日期",
                "operationCertificateCerificationDate",
                shenLengCarInfoBean.operationCertificateCerificationDate
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "承运人责任险",
                "carrierLiabilityInsurance",
                shenLengCarInfoBean.carrierLiabilityInsurance
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "罐体报告编号",
                "tankReportCode",
                shenLengCarInfoBean.tankReportCode
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "罐体检验日期",
                "tankReportCheckDate",
                shenLengCarInfoBean.tankReportCheckDate
            )
        )
        // The fragment itself is the click listener, so row taps land in onContentItemClicked.
        contentListAdapter = ShenLengCarContentListAdapter(contentList, this)
        val rv_content = mRootView.findViewById<RecyclerView>(R.id.rv_content)
        rv_content.layoutManager = LinearLayoutManager(requireActivity())
        rv_content.adapter = contentListAdapter
    }

    // Submit is the only view click wired here; onClick forwards it to toCheckSubmit.
    private fun initViewClick() {
        val tv_submit = mRootView.findViewById<TextView>(R.id.tv_submit)
        tv_submit.setOnClickListener(this)
    }

    // Looks up the request codes for the tapped position; a position without a map entry does
    // nothing.
    private fun onPicItemClicked(pos: Int) {
        // 检查 pos 是否在 actionMap 的范围内
        val actions = actionMap[pos]
        if (actions != null) {
            showChooseDialog(actions.first, actions.second, pos)
        }
    }

    /**
     * 选择拍照、相册或查看图片
     */
    fun showChooseDialog(
        cameraResultCode: Int,
        photoChooserResultCode: Int,
        position: Int
    ) {
        // Options dialog for one slot. The camera and gallery branches ask for permissions first
        // and close the dialog only once these are granted, so a denial leaves it open with a
        // toast.
        val dialog = PhotoChooseWithLookDialog(requireActivity())
        dialog.show()
        dialog.setOnClickListener { viewId: Int ->
            when (viewId) {
                R.id.txt_cancel -> dialog.dismiss()
                R.id.txt_camera -> {
                    // A camera capture needs the camera permission and both storage permissions.
                    XXPermissions.with(this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: List<String>,
                                all: Boolean
                            ) {
                                openTakePhoto(cameraResultCode)
                                dialog.dismiss()
                            }

                            override fun onDenied(
                                permissions: List<String>,
                                never: Boolean
                            ) {
                                EToastUtils.show("请开启拍照和存储权限")
                            }
                        })
                }

                R.id.txt_photo -> {
                    // A gallery pick needs only the two storage permissions.
                    XXPermissions.with(this)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: List<String>,
                                all: Boolean
                            ) {
                                openSelectPhoto(photoChooserResultCode)
                                dialog.dismiss()
                            }

                            override fun onDenied(
                                permissions: List<String>,
                                never: Boolean
                            ) {
                                EToastUtils.show("请开启存储权限")
                            }
                        })
                }

                R.id.txt_look -> {
                    // Viewing needs a stored value; that value may be a server path or a local
                    // path, and showLookDialog resolves either.
                    if ((TextUtils.isEmpty(picList[position].postPicValue))) {
                        EToastUtils.show("请先选择图片后，再查看")
                    } else {
                        dialog.dismiss()
                        showLookDialog(picList[position].postPicValue)
                    }
                }
            }
        }
    }

    // ACTION_PICK on the external images collection; the chosen Uri comes back as data.data in
    // onActivityResult, under the given request code.
    fun openSelectPhoto(photoChooserResultCode: Int) {
        val intent1 =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent1, photoChooserResultCode)
    }

    // Creates a cache file and passes its Uri as EXTRA_OUTPUT, so the camera writes the full image
    // there. It also grants read and write access on that Uri to the camera app. The path stays in
    // imagePaths for onActivityResult, and any failure while preparing shows a toast instead of
    // launching.
    fun openTakePhoto(cameraResultCode: Int) {
        try {
            imagePaths = FilePath.getCacheImageFilePath()
            val file = File(imagePaths)
            FileUtils.createOrExistsFile(file)
            cameraUri = UriUtils.file2Uri(file)
            val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(openCameraIntent, cameraResultCode)
        } catch (e: Exception) {
            e.printStackTrace()
            EToastUtils.show("无法打开相机，请重试")
        }
    }


    /**
     * showLookDialog 查看
     *
     * @param picPath
     */
    private fun showLookDialog(picPath: String?) {
        val basicDialog = BaseDialog(requireActivity())
        val addPhotoView = LayoutInflater.from(basicDialog.context)
            .inflate(R.layout.dialog_look_pic, null)
        val look = addPhotoView.findViewById<ImageView>(R.id.iv_look)

        val iv_close = addPhotoView.findViewById<ImageView>(R.id.iv_close)
        iv_close.setOnClickListener {
            basicDialog.dismiss()
        }
        // Server paths containing /api get Api.baseUrl in front, and the doubled slash is
        // collapsed: a base "h/" plus "/api/a.jpg" gives "h//api/a.jpg", then "h/api/a.jpg". Other
        // values, such as local file paths, go to Glide unchanged. picPath must not be null here.
        val picUrl = if (picPath!!.contains("/api")) {
            (Api.baseUrl + picPath).replace("//api", "/api")
        } else {
            picPath
        }
        Glide.with(addPhotoView.context).load(picUrl)
            .into(look)
        basicDialog.setContentView(addPhotoView)
        basicDialog.show()
    }

    // Dispatches on the row label; labels without a branch get no action here. All date rows share
    // one date picker, keyed by the label.
    override fun onContentItemClicked(position: Int, item: ShenLengCarContentListBean) {
        when (item.contentName) {
            "车辆类型" -> {
                showBottomSingleChoose(item.contentName, ArrayList(cheLiangLeiXingArray.toList()))
            }

            "车辆归属" -> {
                showBottomSingleChoose(item.contentName, ArrayList(cheLiangGuiShuArray.toList()))
            }

            "车牌号" -> {
                showPlate()
            }

            "燃油类型" -> {
                showBottomSingleChoose(item.contentName, ArrayList(ranYouLeiXingArray.toList()))
            }

            "排放标准" -> {
                // Option labels come from the server list; until setCarEmission has filled it, the
                // tap does nothing.
                val strOptions = ArrayList<String>()
                for (item in paiFangBiaoZhunBeanList) {
                    strOptions.add(item.item)
                }
                if (CollectionUtils.isNotEmpty(strOptions))
                    showBottomSingleChoose(item.contentName, strOptions)
            }

            "运输介质" -> {
                showMultiChoice()
            }

            "监控安装日期", "初次登记日期", "强制报废日期", "行驶证核验开始时间",
            "行驶证核验结束时间", "营运证核验日期",
            "强险开始日期", "强险结束日期", "商业保险开始日期", "商业保险结束日期",
            "登记证书发证日期", "承运人责任险", "罐体检验日期" -> {
                showBottomTimeChoose(item.contentName)
            }
        }
    }

    private fun showPlate() {
        // On confirmation the plate string becomes the shown value; cancelling leaves the row as
        // it was.
        object : PlateNumDialog(requireActivity(), "") {
            override fun onDone(str: StringBuilder?) {
                getParentActivity.setShowContentValue("车牌号", str.toString(), contentList)
                contentListAdapter.notifyDataSetChanged()
            }

            override fun onCancle() {

            }
        }.builder().show()
    }

    // Shows a single-column picker and turns the chosen label into the value to post. Type uses
    // the server id lookup, ownership and fuel use their enums, and emission uses an id lookup.
    private fun showBottomSingleChoose(
        title: String,
        typeArr: ArrayList<String>
    ) {
        PickerViewUtil(requireActivity()).showOptionPickerView(
            title,
            typeArr
        ) { str1, str2 ->
            var postValue = ""
            when (title) {
                "车辆类型" -> {
                    // Scans all entries and keeps the last match; with no match, for example
                    // before setCarType has run, the posted id stays empty.
                    for (bean in cheLiangLeiXingList) {
                        if (str1 == bean.item) {
                            postValue = bean.id
                        }
                    }
                    // Ownership is passed as the related field, so the fragment swap can pair the
                    // new type with the current ownership.
                    handleVehicleChange(title, str1, postValue, "车辆归属")
                }

                "车辆归属" -> {
                    val type = CheLiangGuiShuEnum.getTypeFromName(str1)
                    // Type is the related field here, the mirror of the type branch.
                    handleVehicleChange(title, str1, type.toString(), "车辆类型")

                }

                "燃油类型" -> {
                    val type = FuelTypeShenLengEnum.getTypeFromName(str1)
                    updateContentAndRefresh(title, str1, type.toString())
                }

                "排放标准" -> {
                    // Stops at the first label match.
                    for (item in paiFangBiaoZhunBeanList) {
                        if (str1 == item.item) {
                            postValue = item.id
                            break
                        }
                    }
                    updateContentAndRefresh(title, str1, postValue)
                }
            }
        }
    }

    // Does nothing unless isValueChanged reports a difference for the row, so picking the current
    // option again keeps this fragment and its state.
    private fun handleVehicleChange(
        fieldName: String,
        selectedValue: String,
        postValue: String,
        relatedField: String
    ) {
        val isChanged = getParentActivity.isValueChanged(fieldName, selectedValue, contentList)
        if (isChanged) {
            getParentActivity.setShowContentValue(fieldName, selectedValue, contentList)
            getParentActivity.setPostContentValue(fieldName, postValue, contentList)
            // Read after the new value is set. The related field is the other of type and
            // ownership, so this update leaves it unchanged.
            val relatedValue =
                getParentActivity.getShowContentValue(relatedField, contentList)
            // Copies every picture value and every row into the shared bean, so the fragment that
            // replaces this one can rebuild its lists from carBean in its own init.
            val shenLengCarInfoBean = sharedViewModel.carBean
            for (item in picList) {
                getParentActivity.setReflectValue(
                    shenLengCarInfoBean,
                    item.postPicKey,
                    item.postPicValue
                )
            }
            for (item in contentList) {
                val showContentKey = item.showContentKey
                val showContentValue = item.showContentValue
                val postContentKey = item.postContentKey
                val postContentValue = item.postContentValue
                // Rows whose shown and posted values match store only the show key. The rest store
                // both the label under the show key and the code under the post key.
                if (item.isShowAndPostEqual) {
                    getParentActivity.setReflectValue(
                        shenLengCarInfoBean,
                        showContentKey,
                        showContentValue
                    )
                } else {
                    getParentActivity.setReflectValue(
                        shenLengCarInfoBean,
                        showContentKey,
                        showContentValue
                    )
                    getParentActivity.setReflectValue(
                        shenLengCarInfoBean,
                        postContentKey,
                        postContentValue
                    )
                }
            }
            // Publishes the bean before the swap, so the next fragment reads the updated copy.
            sharedViewModel.updateCarBean(shenLengCarInfoBean)
            // replaceDifferentTypeFragment takes type first and ownership second, so the argument
            // order depends on which field changed.
            if ("车辆类型" == fieldName) {
                getParentActivity.replaceDifferentTypeFragment(
                    selectedValue,
                    relatedValue
                )
            } else if ("车辆归属" == fieldName) {
                getParentActivity.replaceDifferentTypeFragment(
                    relatedValue,
                    selectedValue
                )
            }
        }
    }

    // Writes both the label and the code into the row, then redraws the list.
    private fun updateContentAndRefresh(fieldName: String, showValue: String, postValue: String) {
        getParentActivity.setShowContentValue(fieldName, showValue, contentList)
        getParentActivity.setPostContentValue(fieldName, postValue, contentList)
        contentListAdapter.notifyDataSetChanged()
    }

    // Date-only picker (year, month and day, no time fields). The result is formatted as
    // yyyy-MM-dd and stored as the shown value only.
    private fun showBottomTimeChoose(title: String) {
        val endDatePicker = TimePickerBuilder(
            requireActivity()
        ) { date: Date?, v: View? ->
            val endDate =
                RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
            getParentActivity.setShowContentValue(title, endDate, contentList)
            contentListAdapter.notifyDataSetChanged()
        }
            .setTitleText(title)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
        endDatePicker.show()
    }

    // Labels and codes are joined with commas into the shown and posted values; labels A and B
    // with codes 1 and 2 give "A,B" and "1,2". The listener parameter named contentList shadows
    // the field, hence the qualified this@ reference.
    private fun showMultiChoice() {

        MultipleChoiceDialog(
            requireActivity(),
            "运输介质",
            false,
            yunShuJieZhiList,
            object : MultipleChoiceDialog.OnSureClickListener {
                override fun sureClick(contentList: List<String>, codeList: List<String>) {
                    getParentActivity.setShowContentValue(
                        "运输介质",
                        contentList.joinToString(","),
                        this@GuaChe_ZiYou_Fragment.contentList
                    )
                    getParentActivity.setPostContentValue(
                        "运输介质",
                        codeList.joinToString(","),
                        this@GuaChe_ZiYou_Fragment.contentList
                    )
                    contentListAdapter.notifyDataSetChanged()
                }
            }
        ).show()

    }

    override fun loadMore() {
    }

    override fun refreshData() {
    }

    // Appends each emission entry as a label/id option; expects a non-null list.
    override fun setCarEmission(value: MutableList<CarEmissionBean>?) {

        for (item in value!!) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = item.emissionName
            optionsBaseBean.id = item.id
            paiFangBiaoZhunBeanList.add(optionsBaseBean)
        }
    }

    // Appends each material as a label/value choice for showMultiChoice.
    override fun setTransportableMedia(value: MutableList<WuLiaoBean>?) {

        for (item in value!!) {
            yunShuJieZhiList.add(MultipleChoiceBean(item.text, item.value))
        }
    }

    // Clears the list before refilling, so a repeated response replaces the type options.
    override fun setCarType(list: MutableList<CarTypeBean>?) {
        cheLiangLeiXingList.clear()
        for (bean in list!!) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = bean.typeName
            optionsBaseBean.id = bean.id
            cheLiangLeiXingList.add(optionsBaseBean)
        }
    }

    // Called after an upload finishes. The slot index is the one passed to uploadPic, and the
    // stored value is the returned URL, which showLookDialog later resolves for viewing.
    override fun setUploadSuccess(picUrl: String, postion: Int) {
        picList[postion].postPicValue = picUrl
        picAdapter.notifyItemChanged(postion)
    }

    // Dismisses loading, then posts RefreshCarList on RxBus so subscribed list screens can reload,
    // and closes the activity.
    override fun setSubmitSuccess() {
        EToastUtils.show("保存成功")
        myLoadingUtils.dismiss()
        RxBus.getDefault().post(RefreshCarList())
        getParentActivity.finish()
    }

    override fun setSubmitFailed() {
        myLoadingUtils.dismiss()
    }

    // Ignores any result other than RESULT_OK, so a cancelled camera or gallery leaves the slot
    // untouched.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Camera branch: the image sits at the path saved by openTakePhoto. If the camera
            // wrote nothing, the Uri is reset and the result is dropped.
            if (requestCode in cameraResultArray) {
                val file = File(imagePaths)
                if (!file.exists()) {
                    cameraUri = Uri.parse("")
                    return
                } else {
                    // ImageUtils.afterOpenCamera is applied to the file before OCR and upload.
                    ImageUtils.afterOpenCamera(imagePaths, requireActivity())
                }
                // Both licence pages go to OCR with tags 5 and 6, which the initOcr callback uses
                // to choose the rows to fill. Each branch uploads with the slot index at which
                // actionMap holds that code.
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
                } else if (requestCode == CAMERA_RESULT_CODE_DENGJI_ZHENGSHU) {
                    mPresenter.uploadPic(imagePaths, 4)
                } else if (requestCode == CAMERA_RESULT_CODE_DENGJI_FUYE) {
                    mPresenter.uploadPic(imagePaths, 5)
                } else if (requestCode == CAMERA_RESULT_CODE_QIANGXIAN) {
                    mPresenter.uploadPic(imagePaths, 6)
                } else if (requestCode == CAMERA_RESULT_CODE_SHANGYEXIAN) {
                    mPresenter.uploadPic(imagePaths, 7)
                } else if (requestCode == CAMERA_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN) {
                    mPresenter.uploadPic(imagePaths, 8)
                } else if (requestCode == CAMERA_RESULT_CODE_GUANTI_BAOGAO_JIELUN) {
                    mPresenter.uploadPic(imagePaths, 9)
                }
            }
            // Gallery branch: a result without a Uri means nothing was picked. Otherwise the Uri
            // is resolved to a file path and handled like a capture, including the same OCR tags
            // and slot indices.
            if (requestCode in photoChooserResultArray) {
                cameraUri = data?.data
                if (cameraUri == null) {
                    return
                }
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
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU) {
                    mPresenter.uploadPic(imagePaths, 4)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE) {
                    mPresenter.uploadPic(imagePaths, 5)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN) {
                    mPresenter.uploadPic(imagePaths, 6)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN) {
                    mPresenter.uploadPic(imagePaths, 7)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_FENGMIAN) {
                    mPresenter.uploadPic(imagePaths, 8)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_GUANTI_BAOGAO_JIELUN) {
                    mPresenter.uploadPic(imagePaths, 9)
                }
            }
        }
    }

    // Only the submit button is registered with this listener.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_submit -> {
                toCheckSubmit()
            }
        }
    }

    // Validates in a fixed order: first the first picture slot with no value, then the first row
    // flagged isShowRedPoint whose shown value is empty. Only one toast is shown, and submission
    // stops at the first gap.
    private fun toCheckSubmit() {
        val firstPic = picList.find {
            it.postPicValue.isNullOrEmpty()
        }
        if (firstPic != null) {
            EToastUtils.show("请上传${firstPic.picName}照片")
            return
        }
        val firstCon = contentList.find {
            it.isShowRedPoint && it.showContentValue.isNullOrEmpty()
        }
        if (firstCon != null) {
            // The row type chooses the wording: 1 asks the user to choose, 2 asks the user to
            // enter.
            when (firstCon.type) {
                1 -> {
                    EToastUtils.show("请选择${firstCon.contentName}")
                }

                2 -> {
                    EToastUtils.show("请输入${firstCon.contentName}")
                }

                else -> {
                    EToastUtils.show("")
                }
            }

            return
        }
        toSubmit()
    }

    // Flattens pictures and rows into one map keyed by the bean field names, then picks the
    // presenter call from the operation and the role.
    private fun toSubmit() {

        val postParams = HashMap<String, Any?>()
        for (item in picList) {
            postParams[item.postPicKey] = item.postPicValue
        }
        val timeIsOnlyTime = ArrayList<String?>()
        val timeIsOnlyDangerousChemicalsTrading = ArrayList<String?>()
        val tankReportRecheckDateOnly = ArrayList<String?>()
        // Rows with equal show and post values send the shown text under the show key; the others
        // send the code under the post key.
        for (item in contentList) {
            val key: String
            val value: String?
            if (item.isShowAndPostEqual) {
                key = item.showContentKey
                value = item.showContentValue
            } else {
                key = item.postContentKey
                value = item.postContentValue
            }
            postParams[key] = value
            // Each date list receives the values of rows with matching labels, in row order, so
            // the 行驶证 list holds the start date before the end date.
            when (item.contentName) {
                "行驶证核验开始时间", "行驶证核验结束时间" -> {
                    timeIsOnlyTime.add(value)
                }

                "强险开始日期", "强险结束日期" -> {
                    timeIsOnlyDangerousChemicalsTrading.add(value)
                }

                "商业保险开始日期", "商业保险结束日期" -> {
                    tankReportRecheckDateOnly.add(value)
                }
            }
        }

        // Set after the loop, so it replaces any useNature value a row put into the map.
        postParams["useNature"] = 3
        postParams["vehicleLicenseValiditys"] = timeIsOnlyTime
        postParams["mandatoryInsuranceDates"] = timeIsOnlyDangerousChemicalsTrading
        postParams["commercialInsuranceDates"] = tankReportRecheckDateOnly

        // Shown before the presenter call; setSubmitSuccess or setSubmitFailed hides it.
        myLoadingUtils.show(requireActivity())
        val pageParams = sharedViewModel.getPageParamsBean
        // operateType "add" creates a record; any other value modifies the existing one and also
        // sends its id and lastModifyTime from the shared bean.
        if ("add" == pageParams.operateType) {
            // Role "chengyunshang" selects the carrier variants of the calls.
            if ("chengyunshang" == pageParams.role) {
                mPresenter.carrierSubmit(postParams)
            } else {
                mPresenter.submit(postParams)
            }

        } else {
            postParams["id"] = sharedViewModel.carBean.id
            postParams["lastModifyTime"] = sharedViewModel.carBean.lastModifyTime
            if ("chengyunshang" == pageParams.role) {
                mPresenter.carrierModify(postParams)
            } else {
                mPresenter.modify(postParams)
            }
        }
        Log.e("dev", "postParams==" + GsonUtils.toJson(postParams))
    }
}
