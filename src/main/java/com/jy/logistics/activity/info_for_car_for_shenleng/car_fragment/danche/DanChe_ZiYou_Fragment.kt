/*
 * Shows and edits one vehicle record as two lists: a two-column grid of eight document photos and
 * a list of labelled fields. The fields start from the activity-scoped ShenLengCarShareViewModel,
 * and the presenter's callbacks fill the picker option lists. A photo tap opens a
 * camera-or-gallery dialog. The result comes back through onActivityResult, which uploads the
 * image and, for the first two slots, runs text recognition that fills matching fields. Changing
 * vehicle type or ownership writes every edit back to the shared carBean before the host activity
 * swaps in another fragment. Submit checks that all photos and required fields are filled, then
 * flattens both lists into one parameter map for the add or modify call.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.danche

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
import com.jy.logistics.util.myutil.toEmptyString
import com.jy.logistics.util.myutil.MyLoadingUtils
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
 * Acts as the contract's View: the presenter answers getEmission, getTransportableMedia,
 * getCarType, uploadPic and the submit calls through the set* overrides below. It also receives
 * row taps from ShenLengCarContentListAdapter and clicks on the submit button.
 */
class DanChe_ZiYou_Fragment : BaseMvpFragment<ModifyCarForShenLengPresenter>(),
    ModifyCarForShenLengContract.View, ShenLengCarContentListAdapter.OnItemClickListener,
    View.OnClickListener {
    /**
     * Created in initOcr. Its callback is the only place recognised text enters the field list.
     */
    private lateinit var bdOcrUtil: BdOcrUtil


    /**
     * Holds the camera output URI or the gallery result URI, whichever ran last.
     */
    private var cameraUri: Uri? = null
    /**
     * Internal and lateinit. It is assigned at the end of initContentList, and every later
     * notifyDataSetChanged call depends on that having run.
     */
    internal lateinit var contentListAdapter: ShenLengCarContentListAdapter
    private lateinit var picAdapter: ShenLengCarPicListAdapter

    /**
     * Fixed labels shown in the vehicle-type picker. The ids sent to the server come from
     * cheLiangLeiXingList, matched by label text.
     */
    private var cheLiangLeiXingArray = arrayOf("牵引车", "挂车", "单车")
    /**
     * Filled by setCarType. showBottomSingleChoose searches it for the id of the chosen label.
     */
    private var cheLiangLeiXingList = ArrayList<OptionsBaseBean>()

    private var cheLiangGuiShuArray = arrayOf("自有", "承运", "自提")
    private var ranYouLeiXingArray = arrayOf("汽油", "柴油", "天然气")

    /**
     * Emission options filled by setCarEmission. While it is empty, tapping the emission row opens
     * nothing.
     */
    private var paiFangBiaoZhunBeanList = ArrayList<OptionsBaseBean>()

    /**
     * Transport-medium options filled by setTransportableMedia and handed straight to
     * MultipleChoiceDialog.
     */
    private var yunShuJieZhiList = ArrayList<MultipleChoiceBean>()

    /**
     * Photo slots. Index order is fixed by initPicList and must match actionMap keys and the
     * upload indices in onActivityResult.
     */
    private var picList = ArrayList<ShenLengCarPicListBean>()
    /**
     * Carries the image path from openTakePhoto, or from the gallery lookup, into
     * onActivityResult. Both OCR and upload read it there.
     */
    private var imagePaths = ""

    /**
     * Camera request codes, one per photo slot. The 1001–1008 range never overlaps the gallery
     * range 10001–10008, so a single code tells both the source and the slot.
     */
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE = 1001
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 1002
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 1003
    private val CAMERA_RESULT_CODE_YINGYUNZHENG = 1004
    private val CAMERA_RESULT_CODE_DENGJI_ZHENGSHU = 1005
    private val CAMERA_RESULT_CODE_DENGJI_FUYE = 1006
    private val CAMERA_RESULT_CODE_QIANGXIAN = 1007
    private val CAMERA_RESULT_CODE_SHANGYEXIAN = 1008

    /**
     * Used only for a membership test in onActivityResult that routes a result to the camera
     * branch.
     */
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


    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE = 10001
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 10002
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 10003
    private val PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG = 10004
    private val PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU = 10005
    private val PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE = 10006
    private val PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN = 10007
    private val PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN = 10008


    /**
     * Membership test for the gallery branch of onActivityResult.
     */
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
     * Maps a grid position to its (camera, gallery) request-code pair. For example, position 3
     * gives (1004, 10004). Keys 0–7 follow the order in which picList is filled.
     */
    private val actionMap: Map<Int, Pair<Int, Int>> = buildMap {
        put(0, CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE to PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE)
        put(1, CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN to PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN)
        put(2, CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN to PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN)
        put(3, CAMERA_RESULT_CODE_YINGYUNZHENG to PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG)
        put(4, CAMERA_RESULT_CODE_DENGJI_ZHENGSHU to PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU)
        put(5, CAMERA_RESULT_CODE_DENGJI_FUYE to PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE)
        put(6, CAMERA_RESULT_CODE_QIANGXIAN to PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN)
        put(7, CAMERA_RESULT_CODE_SHANGYEXIAN to PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN)
    }

    override fun getLayout(): Int {
        return R.layout.a_fragment_car
    }

    override fun loadMore() {
    }

    override fun refreshData() {
    }

    /**
     * Internal so the host activity's helpers can read and write it. Every setShowContentValue and
     * setPostContentValue call passes this list and addresses the row by its label.
     */
    internal var contentList = ArrayList<ShenLengCarContentListBean>()

    /**
     * Activity-scoped, so this fragment and the host activity share one carBean. A replacement
     * fragment reads the edits from the same instance.
     */
    private val sharedViewModel: ShenLengCarShareViewModel by activityViewModels()
    /**
     * Casts the host on first use. The cast throws if the fragment is attached to any other
     * activity type.
     */
    internal val getParentActivity by lazy {
        activity as ModifyCarForShenLengActivity
    }

    override fun initPresenter(): ModifyCarForShenLengPresenter {
        return ModifyCarForShenLengPresenter()
    }

    /**
     * The three presenter requests finish asynchronously and fill the option lists later.
     * initContentList must run before any OCR, picker or upload callback, because those callbacks
     * touch contentListAdapter.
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
        // The callback receives a type code and one string whose fields are separated by "*". The
        // split keeps positions, so empty fields stay as empty strings.
        bdOcrUtil = BdOcrUtil { type, json ->
            val list: List<String> = json.split("*")
            when (type) {
                // Type 5 comes from the main licence page. It needs at least seven parts, in the
                // order plate, owner, use nature, brand/model, frame number, engine number, then a
                // date.
                5 -> {
                    getParentActivity.setShowContentValue(
                        "车牌号",
                        list[0],
                        contentList
                    )
                    getParentActivity.setShowContentValue(
                        "车辆所有人",
                        list[1],
                        contentList
                    )
                    getParentActivity.setShowContentValue(
                        "使用性质",
                        list[2],
                        contentList
                    )
                    getParentActivity.setShowContentValue(
                        "车辆品牌型号",
                        list[3],
                        contentList
                    )
                    getParentActivity.setShowContentValue(
                        "车架号",
                        list[4],
                        contentList
                    )
                    getParentActivity.setShowContentValue(
                        "发动机号",
                        list[5],
                        contentList
                    )
                    // Only this date is passed through MyTimeUtil.getYMDFromYMD before being
                    // shown. The type 6 date below is stored as it arrives.
                    var formatTime = MyTimeUtil.getYMDFromYMD(
                        list[6]
                    )
                    getParentActivity.setShowContentValue(
                        "行驶证核验开始时间",
                        formatTime,
                        contentList
                    )
                }

                // Type 6 comes from the front of the licence sub-page. It needs at least four
                // parts: curb weight, load weight, an end date and seat count.
                6 -> {
                    val str1 = list[0]
                    val str2 = list[1]
                    // Matching ignores case, so "1800KG" becomes "1800". A value without the
                    // suffix leaves the weight row untouched.
                    if (str1.endsWith("kg", true)) {
                        val str1End = str1.substring(0, str1.length - 2)
                        getParentActivity.setShowContentValue(
                            "整备质量",
                            str1End,
                            contentList
                        )
                    }
                    if (str2.endsWith("kg", true)) {
                        val str2End = str2.substring(0, str2.length - 2)
                        getParentActivity.setShowContentValue(
                            "核定载质量",
                            str2End,
                            contentList
                        )
                    }

                    getParentActivity.setShowContentValue(
                        "行驶证核验结束时间",
                        list[2],
                        contentList
                    )
                    getParentActivity.setShowContentValue(
                        "核定载人数",
                        list[3],
                        contentList
                    )
                }
            }
            // A single full refresh after all rows are set, whichever branch ran.
            contentListAdapter.notifyDataSetChanged()
        }
        // Runs once during init, before any getCarCardInfo call can come from onActivityResult.
        bdOcrUtil.getAccessToken()
    }

    /**
     * Each slot is seeded from carBean, so an edited vehicle shows its stored images. The second
     * argument is the property name used both for submit keys and for the reflective copy in
     * handleVehicleChange.
     */
    private fun initPicList() {
        picList.add(
            ShenLengCarPicListBean(
                "行驶证主页",
                "vehicleLicenseMain",
                sharedViewModel.carBean.vehicleLicenseMain
            )
        )
        picList.add(
            ShenLengCarPicListBean(
                "行驶证副页正面",
                "vehicleLicenseFront",
                sharedViewModel.carBean.vehicleLicenseFront
            )
        )
        picList.add(
            ShenLengCarPicListBean(
                "行驶证副页反面",
                "vehicleLicenseBack",
                sharedViewModel.carBean.vehicleLicenseBack
            )
        )
        picList.add(
            ShenLengCarPicListBean(
                "营运证",
                "dangerousChemicalsTradingCardImg",
                sharedViewModel.carBean.dangerousChemicalsTradingCardImg
            )
        )
        picList.add(
            ShenLengCarPicListBean(
                "登记证书",
                "vehicleRegistration",
                sharedViewModel.carBean.vehicleRegistration
            )
        )
        picList.add(
            ShenLengCarPicListBean(
                "登记副页",
                "vehicleRegistrationBack",
                sharedViewModel.carBean.vehicleRegistrationBack
            )
        )
        picList.add(
            ShenLengCarPicListBean(
                "强险",
                "mandatoryInsuranceImg",
                sharedViewModel.carBean.mandatoryInsuranceImg
            )
        )
        picList.add(
            ShenLengCarPicListBean(
                "商业险",
                "commercialInsuranceImg",
                sharedViewModel.carBean.commercialInsuranceImg
            )
        )


        picAdapter = ShenLengCarPicListAdapter(picList)
        // A tap on a cell routes through actionMap by position.
        picAdapter.setOnItemClickListener { adapter, view, position ->
            this.onPicItemClicked(position)
        }
        picAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Clearing the value empties the slot, and toCheckSubmit then blocks submit until
                // the slot is uploaded again.
                com.jy.hypt.R.id.iv_close -> {
                    picList.get(position).postPicValue = ""
                    picAdapter.notifyItemChanged(position)
                }
            }
        }
        val rv_pic: RecyclerView = mRootView.findViewById(R.id.rv_pic)
        // Two columns, so the eight slots form four rows.
        rv_pic.layoutManager = GridLayoutManager(requireActivity(), 2)
        rv_pic.adapter = picAdapter
    }


    /**
     * Rows built with only contentName act as section headers. Rows such as vehicle type,
     * ownership, fuel, emission and transport medium carry both a display name and a code under
     * separate keys; the other rows carry one value.
     */
    private fun initContentList() {
        val carBean = sharedViewModel.carBean
        contentList.add(ShenLengCarContentListBean(contentName = "车辆信息"))
        // Fixed display value. Its key useNature is overwritten with 3 in toSubmit no matter what
        // this row holds.
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "身份",
                "useNature",
                "气体"
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "车辆类型",
                "archivesCarTypeName",
                carBean.archivesCarTypeName,
                "archivesCarType",
                carBean.archivesCarType,
                false
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "车辆所有人",
                "owner",
                carBean.owner
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "使用性质",
                "natureType",
                carBean.natureType
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "车牌号",
                "licensePlateNo",
                carBean.licensePlateNo
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "车辆归属",
                "ownershipName",
                carBean.ownershipName,
                "ownership",
                carBean.ownership.toString(),
                false
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "车辆品牌型号",
                "brand",
                carBean.brand
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "燃油类型",
                "fuelTypeName",
                carBean.fuelTypeName,
                "fuelType",
                carBean.fuelType.toString(),
                false
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "排放标准",
                "archivesCarEmissionName",
                carBean.archivesCarEmissionName,
                "archivesCarEmission",
                carBean.archivesCarEmission,
                false
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "整备质量",
                "tareWeight",
                toEmptyString(carBean.tareWeight)
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                false,
                "核定载质量",
                "loadWeight",
                toEmptyString(carBean.loadWeight)
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "核定载人数",
                "seatingCapacity",
                carBean.seatingCapacity
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "运输介质",
                "transportableMediaName",
                carBean.transportableMediaName,
                "transportableMedia",
                carBean.transportableMedia,
                false
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "监控安装日期",
                "monitoringInstallationDate",
                carBean.monitoringInstallationDate
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                false,
                "备注",
                "remark",
                carBean.remark
            )
        )
        contentList.add(ShenLengCarContentListBean(contentName = "证件信息"))
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "车架号",
                "carIdentityCode",
                carBean.carIdentityCode
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "发动机号",
                "engineNumber",
                carBean.engineNumber
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "初次登记日期",
                "initialRegistrationDate",
                carBean.initialRegistrationDate
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "强制报废日期",
                "mandatoryScrappingDate",
                carBean.mandatoryScrappingDate
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "营运证号",
                "operationCertificateNumber",
                carBean.operationCertificateNumber
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "行驶证核验开始时间",
                "xingShiZhengStartTime",
                carBean.xingShiZhengStartTime
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "行驶证核验结束时间",
                "xingShiZhengEndTime",
                carBean.xingShiZhengEndTime
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "营运证核验日期",
                "operationCertificateCerificationDate",
                carBean.operationCertificateCerificationDate
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "强险开始日期",
                "qiangXianStartTime",
                carBean.qiangXianStartTime
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "强险结束日期",
                "qiangXianEndTime",
                carBean.qiangXianEndTime
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "商业保险开始日期",
                "shangYeXianStartTime",
                carBean.shangYeXianStartTime
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "商业保险结束日期",
                "shangYeXianEndTime",
                carBean.shangYeXianEndTime
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "乘坐人险金额",
                "passengerInsuranceAmount",
                carBean.passengerInsuranceAmount
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "三者险金额",
                "thirdPartyInsuranceAmount",
                carBean.thirdPartyInsuranceAmount
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "承运人责任险",
                "carrierLiabilityInsurance",
                carBean.carrierLiabilityInsurance
            )
        )
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "登记证书发证日期",
                "registrationCertificateIssuanceDate",
                carBean.registrationCertificateIssuanceDate
            )
        )

        // The fragment passes itself as the listener, so row taps arrive in onContentItemClicked.
        contentListAdapter = ShenLengCarContentListAdapter(contentList, this)
        val rv_content: RecyclerView = mRootView.findViewById(R.id.rv_content)
        rv_content.layoutManager = LinearLayoutManager(requireActivity())
        rv_content.adapter = contentListAdapter
    }


    private fun initViewClick() {
        mRootView.findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
    }


    /**
     * Positions without a map entry are ignored.
     */
    private fun onPicItemClicked(position: Int) {
        actionMap[position]?.let { (cameraCode, photoCode) ->
            showChooseDialog(cameraCode, photoCode, position)
        }
    }


    /**
     * Both request codes are decided before the dialog opens, so the button pressed only decides
     * which one is used. position is kept for the preview button.
     */
    fun showChooseDialog(
        cameraResultCode: Int,
        photoChooserResultCode: Int,
        position: Int
    ) {
        var photoChooseDialog = PhotoChooseWithLookDialog(requireActivity())
        photoChooseDialog.show()
        photoChooseDialog.setOnClickListener { v ->
            when (v) {
                R.id.txt_camera -> {
                    // The camera path asks for camera plus storage. The gallery path below asks
                    // only for storage.
                    XXPermissions.with(this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                openTakePhoto(cameraResultCode)
                                // The dialog closes only when permission is granted. On denial it
                                // stays open after the toast, so the user can pick again.
                                photoChooseDialog.dismiss()
                            }

                            override fun onDenied(
                                permissions: MutableList<String>,
                                doNotAskAgain: Boolean
                            ) {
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
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                openSelectPhoto(photoChooserResultCode)
                                photoChooseDialog.dismiss()
                            }

                            override fun onDenied(
                                permissions: MutableList<String>,
                                doNotAskAgain: Boolean
                            ) {
                                EToastUtils.show("请开启存储权限")
                            }
                        })
                }

                R.id.txt_cancel -> {
                    photoChooseDialog.dismiss()
                }

                R.id.txt_look -> {
                    // An empty slot cannot be previewed. The dialog stays open and the handler
                    // returns early.
                    if (TextUtils.isEmpty(picList.get(position).postPicValue)) {
                        EToastUtils.show("请先选择图片后，再查看")
                        return@setOnClickListener
                    }
                    photoChooseDialog.dismiss()
                    showLookDialog(picList.get(position).postPicValue)
                }
            }
        }
    }


    /**
     * ACTION_PICK on external images returns the chosen image's content URI in intent.data.
     * onActivityResult reads it there.
     */
    fun openSelectPhoto(photoChooserResultCode: Int) {
        val intents = Intent(Intent.ACTION_PICK)
            .setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(
            intents,
            photoChooserResultCode
        )
    }

    /**
     * The camera app writes straight to the cache file through EXTRA_OUTPUT, and the grant flags
     * let it write to that URI. Any exception while preparing shows a toast and launches nothing.
     */
    internal fun openTakePhoto(cameraResultCode: Int) {
        try {
            imagePaths = FilePath.getCacheImageFilePath()
            val file: File = File(imagePaths)
            FileUtils.createOrExistsFile(file)
            cameraUri = UriUtils.file2Uri(file)
            var intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(intent, cameraResultCode)
        } catch (e: Exception) {
            e.printStackTrace()
            EToastUtils.show("无法打开相机，请重试")
        }
    }


    /**
     * Previews either a local file path or a stored server path, chosen by the rule below.
     */
    private fun showLookDialog(picPath: String?) {
        val dialog = BaseDialog(requireActivity())
        val inflate = LayoutInflater.from(dialog.context)
            .inflate(R.layout.dialog_look_pic, null)
        var iv_look = inflate.findViewById<ImageView>(R.id.iv_look)
        inflate.findViewById<ImageView>(com.jy.hypt.R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        // A path containing "/api" is treated as a server path and prefixed with Api.baseUrl. If
        // the base ends in "/", joining gives "//api", which the replace collapses to "/api". Any
        // other path is loaded as given.
        val picUrl = if (picPath!!.contains("/api")) {
            (Api.baseUrl + picPath).replace("//api", "/api")
        } else {
            picPath
        }
        Glide.with(inflate.context).load(picUrl).into(iv_look)
        dialog.setContentView(inflate)
        dialog.show()
    }

    /**
     * Dispatches on the row label. Rows whose labels are not listed, such as free-text rows, do
     * nothing here.
     */
    override fun onContentItemClicked(
        position: Int,
        item: ShenLengCarContentListBean
    ) {
        when (item.contentName) {
            "车辆类型" -> showBottomSingleChoose(item.contentName, cheLiangLeiXingArray.toList() as ArrayList<String>)
            "车辆归属" -> showBottomSingleChoose(item.contentName, cheLiangGuiShuArray.toList() as ArrayList<String>)
            "车牌号" -> showPlate()
            "燃油类型" -> showBottomSingleChoose(item.contentName, ranYouLeiXingArray.toList() as ArrayList<String>)
            "排放标准" -> {
                // Options come from the server-filled list, so this picker opens only after
                // setCarEmission has added at least one entry.
                var dataList = paiFangBiaoZhunBeanList.map {
                    it.item
                }.toCollection(ArrayList())
                if (CollectionUtils.isNotEmpty(dataList)) {
                    showBottomSingleChoose(item.contentName, dataList)
                }
            }

            "运输介质" -> {
                showMultiChoice()
            }

            in listOf(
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
                "承运人责任险",
                "登记证书发证日期"
            ) -> {
                // Every label in the list above, including 承运人责任险, opens the same year-month-day
                // picker.
                showBottomTimeChoose(item.contentName)
            }
        }
    }

    /**
     * PlateNumDialog returns the plate through onDone. Cancelling leaves the row unchanged.
     */
    private fun showPlate() {
        object : PlateNumDialog(requireActivity(), "") {
            override fun onDone(str: StringBuilder?) {
                getParentActivity.setShowContentValue("车牌号", str.toString(), contentList)
                contentListAdapter.notifyDataSetChanged()
            }

            override fun onCancle() {

            }
        }.builder().show()
    }


    /**
     * s is the chosen label. The title decides how that label becomes the code stored as the post
     * value.
     */
    private fun showBottomSingleChoose(title: String, list: ArrayList<String>) {
        PickerViewUtil(requireActivity())
            .showOptionPickerView(title, list) { s, i ->
                var postValue = ""
                when (title) {
                    "车辆类型" -> {
                        // There is no break, so if several server types share the chosen label,
                        // the last one wins. With no match, postValue stays empty.
                        for (bean in cheLiangLeiXingList) {
                            if (s == bean.item) {
                                postValue = bean.id
                            }
                        }
                        // Vehicle type and ownership go through handleVehicleChange, because
                        // either one can swap the fragment. The last argument names the other
                        // field of that pair.
                        handleVehicleChange(title, s, postValue, "车辆归属")
                    }

                    "车辆归属" -> {
                        // Ownership and fuel codes come from enums keyed by label, not from server
                        // lists.
                        var postValue = CheLiangGuiShuEnum.getTypeFromName(s)
                        handleVehicleChange(title, s, postValue.toString(), "车辆类型")
                    }

                    "燃油类型" -> {
                        val typeFromDesc =
                            FuelTypeShenLengEnum.getTypeFromName(s)
                        updateContentAndRefresh(title, s, typeFromDesc.toString())
                    }

                    "排放标准" -> {
                        // Unlike the vehicle-type loop, this stops at the first matching label.
                        for (bean in paiFangBiaoZhunBeanList) {
                            if (s == bean.item) {
                                postValue = bean.id
                                break
                            }
                        }
                        updateContentAndRefresh(title, s, postValue)
                    }
                }
            }
    }

    /**
     * 处理车辆信息的变化并更新 UI 和 ViewModel
     */
    private fun handleVehicleChange(
        fieldName: String,
        selectedValue: String,
        postValue: String,
        relatedField: String
    ) {
        // 检查值是否发生变化
        if (getParentActivity.isValueChanged(fieldName, selectedValue, contentList)) {
            // 更新 UI 内容
            getParentActivity.setShowContentValue(fieldName, selectedValue, contentList)
            // Reached only when isValueChanged reports a difference. Picking the value already
            // shown writes nothing and swaps no fragment.
            getParentActivity.setPostContentValue(fieldName, postValue, contentList)

            // 获取关联字段的当前值
            val currentRelatedValue = getParentActivity.getShowContentValue(relatedField, contentList)

            // 更新 ViewModel 中的数据
            val carBean = sharedViewModel.carBean
            // Every photo value and every row is copied onto carBean by property name. Rows with
            // separate keys write both the name and the code, for example archivesCarTypeName and
            // archivesCarType. Unsaved edits therefore survive the fragment swap.
            for (bean in picList) {
                getParentActivity.setReflectValue(carBean, bean.postPicKey, bean.postPicValue)
            }

            for (bean in contentList) {
                val showContentKey = bean.showContentKey
                val showContentValue = bean.showContentValue
                val postContentKey = bean.postContentKey
                val postContentValue = bean.postContentValue
                if (bean.isShowAndPostEqual) {
                    getParentActivity.setReflectValue(carBean, showContentKey, showContentValue)
                } else {
                    getParentActivity.setReflectValue(carBean, showContentKey, showContentValue)
                    getParentActivity.setReflectValue(carBean, postContentKey, postContentValue)
                }
            }
            // Runs before replaceDifferentTypeFragment so the incoming fragment reads the updated
            // bean. This fragment reads sharedViewModel.carBean in initPicList and
            // initContentList.
            sharedViewModel.updateCarBean(
                carBean
            )

            // 根据字段名称处理不同类型的车辆变化
            if ("车辆类型" == fieldName) {
                // The arguments are always ordered (type, ownership). Choosing 挂车 while ownership
                // shows 自有 passes ("挂车", "自有"). The ownership branch passes the same order with
                // the roles swapped.
                getParentActivity.replaceDifferentTypeFragment(
                    selectedValue,
                    currentRelatedValue
                )
            } else if ("车辆归属" == fieldName) {
                getParentActivity.replaceDifferentTypeFragment(
                    currentRelatedValue,
                    selectedValue
                )
            }
        }
    }

    /**
     * 更新内容项并刷新适配器
     */
    private fun updateContentAndRefresh(fieldName: String, selectedValue: String, postValue: String) {
        // Used for fuel and emission, where a change only updates the two row values and never
        // swaps the fragment.
        getParentActivity.setShowContentValue(fieldName, selectedValue, contentList)
        getParentActivity.setPostContentValue(fieldName, postValue, contentList)
        contentListAdapter.notifyDataSetChanged()
    }


    /**
     * Only year, month and day are enabled. The chosen date is formatted as yyyy-MM-dd.
     */
    private fun showBottomTimeChoose(title: String) {
        TimePickerBuilder(
            requireActivity()
        ) { date, v ->
            val dateString = RxTimeTool.date2String(
                date,
                SimpleDateFormat("yyyy-MM-dd")
            )
            // Only the displayed value is set. These rows have one value, which toSubmit reads
            // from the show side.
            getParentActivity.setShowContentValue("$title", dateString, contentList)
            contentListAdapter.notifyDataSetChanged()
        }.setTitleText(title).setType(
            booleanArrayOf(true, true, true, false, false, false)
        )
            .build().show()
    }

    /**
     * Names and ids are joined in the same order. Picking items with names A, B and ids 1, 2 shows
     * "A,B" and posts "1,2".
     */
    private fun showMultiChoice() {
        val onSureClickListener: MultipleChoiceDialog.OnSureClickListener =
            object : MultipleChoiceDialog.OnSureClickListener {
                override fun sureClick(
                    str: List<String>,
                    id: List<String>
                ) {
                    getParentActivity.setShowContentValue(
                        "运输介质",
                        str.joinToString(","),
                        contentList
                    )

                    getParentActivity.setPostContentValue(
                        "运输介质",
                        id.joinToString(","),
                        contentList
                    )

                    contentListAdapter.notifyDataSetChanged()
                }
            }
        MultipleChoiceDialog(
            requireActivity(),
            "运输介质",
            false,
            yunShuJieZhiList,
            onSureClickListener
        ).show()
    }

    /**
     * Appends one option per emission record, with the name as label and the id as code. The list
     * is not cleared first, so a second call would add duplicate options.
     */
    override fun setCarEmission(value: List<CarEmissionBean>?) {
        for (bean in value!!) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = bean.emissionName
            optionsBaseBean.id = bean.id
            paiFangBiaoZhunBeanList.add(
                optionsBaseBean
            )
        }
    }

    /**
     * Appends text/value pairs for the multi-choice dialog, again without clearing.
     */
    override fun setTransportableMedia(value: List<WuLiaoBean>?) {
        for (bean in value!!) {
            yunShuJieZhiList.add(
                MultipleChoiceBean(
                    bean.text,
                    bean.value
                )
            )
        }
    }

    /**
     * Clears before filling, so repeated calls replace the list instead of adding to it.
     */
    override fun setCarType(list: List<CarTypeBean>?) {
        cheLiangLeiXingList.clear()
        for (bean in list!!) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = bean.typeName
            optionsBaseBean.id = bean.id
            cheLiangLeiXingList.add(
                optionsBaseBean
            )
        }
    }

    /**
     * postion is the index given to uploadPic in onActivityResult, which equals the picList
     * position. The returned URL becomes the slot's submit value.
     */
    override fun setUploadSuccess(picUrl: String, postion: Int) {
        picList.get(postion).postPicValue = picUrl
        picAdapter.notifyItemChanged(postion)
    }

    /**
     * On success the fragment closes the loading dialog, posts RefreshCarList on the default RxBus
     * and finishes the host activity.
     */
    override fun setSubmitSuccess() {
        EToastUtils.show("保存成功")
        myLoadingUtils.dismiss()
        RxBus.getDefault().post(RefreshCarList())
        getParentActivity.finish()
    }

    /**
     * On failure only the loading dialog is closed. The form stays as it was, so the user can
     * submit again.
     */
    override fun setSubmitFailed() {
        myLoadingUtils.dismiss()
    }

    /**
     * Routes photo results by request code. Cancelled or failed results fall through without
     * action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == RESULT_OK) { //返回成功状态
            //拍照返回
            if (cameraResultArray.contains(requestCode)) {
                // If the camera wrote no file, cameraUri is reset and nothing is uploaded or
                // recognised.
                if (!File(imagePaths).exists()) {
                    cameraUri = Uri.parse("")
                    return
                }
                // Runs before OCR and upload, and both of those then read imagePaths.
                ImageUtils.afterOpenCamera(imagePaths, requireActivity())
                // Only the main page (type 5) and the sub-page front (type 6) are recognised.
                // These match the two cases in initOcr. Every slot uploads with its picList index,
                // 0 to 7.
                if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE) {
                    bdOcrUtil.getCarCardInfo(imagePaths, 5)
                    mPresenter.uploadPic(imagePaths, 0)
                } else if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN) {
                    bdOcrUtil.getCarCardInfo(imagePaths, 6)
                    mPresenter.uploadPic(imagePaths, 1)
                }
                //行驶证背面
                else if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN) {
                    mPresenter.uploadPic(imagePaths, 2)
                }
                //营运证
                else if (requestCode == CAMERA_RESULT_CODE_YINGYUNZHENG) {
                    mPresenter.uploadPic(imagePaths, 3)
                }
                //登记证书
                else if (requestCode == CAMERA_RESULT_CODE_DENGJI_ZHENGSHU) {
                    mPresenter.uploadPic(imagePaths, 4)
                }
                //登记证书副页
                else if (requestCode == CAMERA_RESULT_CODE_DENGJI_FUYE) {
                    mPresenter.uploadPic(imagePaths, 5)
                }
                //强险
                else if (requestCode == CAMERA_RESULT_CODE_QIANGXIAN) {
                    mPresenter.uploadPic(imagePaths, 6)
                }
                //商业险
                else if (requestCode == CAMERA_RESULT_CODE_SHANGYEXIAN) {
                    mPresenter.uploadPic(imagePaths, 7)
                }
            }
            //返回为从相册中获取图片
            if (photoChooserResultArray.contains(requestCode)) {
                // A gallery result without a data URI ends handling here.
                cameraUri = intent?.data
                if (cameraUri == null) {
                    return
                }
                // Turns the content URI into a file path so the same afterOpenCamera, OCR and
                // upload steps apply as for the camera.
                imagePaths = ImageUtils.getPath(cameraUri!!, activity)
                ImageUtils.afterOpenCamera(imagePaths, requireActivity())

                if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE) {
                    bdOcrUtil.getCarCardInfo(imagePaths, 5)
                    mPresenter.uploadPic(imagePaths, 0)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN) {
                    bdOcrUtil.getCarCardInfo(imagePaths, 6)
                    mPresenter.uploadPic(imagePaths, 1)
                }
                //行驶证背面
                else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN) {
                    mPresenter.uploadPic(imagePaths, 2)
                }
                //营运证
                else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG) {
                    mPresenter.uploadPic(imagePaths, 3)
                }
                //登记证书
                else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU) {
                    mPresenter.uploadPic(imagePaths, 4)
                }
                //登记证书副页
                else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE) {
                    mPresenter.uploadPic(imagePaths, 5)
                }
                //强险
                else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN) {
                    mPresenter.uploadPic(imagePaths, 6)
                }
                //商业险
                else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN) {
                    mPresenter.uploadPic(imagePaths, 7)
                }
            }
        }
    }

    /**
     * Shown in toSubmit and closed by both submit callbacks.
     */
    private var myLoadingUtils = MyLoadingUtils()
    /**
     * Only the submit button is handled.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.tv_submit -> toCheckSubmit()
        }
    }

    /**
     * Validates in two passes, photos first and then fields. Only the first problem found is
     * shown, and the method stops there.
     */
    private fun toCheckSubmit() {

        // 检查是否有未上传的图片
        val failedPic =
            picList.firstOrNull { it.postPicValue.isNullOrEmpty() }
        // Slots are checked in grid order. If the first three slots are filled and 营运证 is empty,
        // the toast names 营运证.
        if (failedPic != null) {
            EToastUtils.show("请上传${failedPic.picName}照片")
            return
        }

        // 检查是否有未填写的必填项
        val failedProperty = contentList.firstOrNull {
            // Only rows flagged for the red marker are required. An empty optional row passes.
            it.isShowRedPoint && it.showContentValue.isNullOrEmpty()
        }
        if (failedProperty != null) {
            // Row type 1 (picker rows) gets a "选择" message and type 2 (typed rows) an "输入" one.
            // Any other type shows an empty toast.
            var errorMsg = when (failedProperty.type) {
                1 -> {
                    "请选择${failedProperty.contentName}"
                }

                2 -> {
                    "请输入${failedProperty.contentName}"
                }

                else -> {
                    ""
                }
            }
            EToastUtils.show(errorMsg)
            return
        }
        toSubmit()
    }

    /**
     * Builds one flat map: photo URLs by their keys, each row under one key, then date pairs as
     * lists.
     */
    private fun toSubmit() {
        var postParams = HashMap<String, Any?>()
        for (bean in picList) {
            postParams[bean.postPicKey] = bean.postPicValue
        }

        //行驶证核验时间、强险日期、商业保险日期按列表提交
        var vehicleLicenseValiditys = ArrayList<String?>()
        var qiangXianImg = ArrayList<String?>()
        var qiangXianHeFaDate = ArrayList<String?>()
        for (bean in contentList) {
            val realKey: String
            val realValue: String?

            val isShowAndPostEqual = bean.isShowAndPostEqual
            // Rows with a separate code submit the code under the code key. For example, the
            // vehicle-type row posts archivesCarType, not the displayed name.
            if (isShowAndPostEqual) {
                realKey = bean.showContentKey
                realValue = bean.showContentValue
            } else {
                realKey = bean.postContentKey
                realValue = bean.postContentValue
            }

            postParams[realKey] = realValue

            // Each pair is collected in contentList order, so every list comes out as [start, end]
            // because the start row is added first.
            when (bean.contentName) {
                "强险开始日期",
                "强险结束日期" -> {
                    qiangXianImg.add(realValue)
                }

                "行驶证核验开始时间",
                "行驶证核验结束时间" -> {
                    vehicleLicenseValiditys.add(realValue)
                }

                "商业保险开始日期",
                "商业保险结束日期" -> {
                    qiangXianHeFaDate.add(realValue)
                }
            }
        }
        // Set after the loop, so it replaces whatever the useNature row put in.
        postParams["useNature"] = 3
        postParams["vehicleLicenseValiditys"] = vehicleLicenseValiditys
        postParams["mandatoryInsuranceDates"] = qiangXianImg
        postParams["commercialInsuranceDates"] = qiangXianHeFaDate

        myLoadingUtils.show(requireActivity())
        // operateType decides add or modify, and role decides whether the carrier variant of the
        // call is used.
        val getPageParamsBean = sharedViewModel.getPageParamsBean
        //新增 调用接口
        if ("add" == getPageParamsBean.operateType) {
            if ("chengyunshang" == getPageParamsBean.role) {
                mPresenter.carrierSubmit(postParams)
            } else {
                mPresenter.submit(postParams)
            }
        }
        //修改 调用接口
        else {
            // Only modify sends the record id and lastModifyTime, both taken from the shared
            // carBean.
            postParams.put("id", sharedViewModel.carBean.id)
            postParams.put(
                "lastModifyTime",
                sharedViewModel.carBean.lastModifyTime
            )
            if ("chengyunshang" == getPageParamsBean.role) {
                mPresenter.carrierModify(postParams)
            } else {
                mPresenter.modify(postParams)
            }
        }
        // Logs the serialized map after the request has already been handed to the presenter.
        Log.e("lyd", "postParams==" + GsonUtils.toJson(postParams))
    }
}
