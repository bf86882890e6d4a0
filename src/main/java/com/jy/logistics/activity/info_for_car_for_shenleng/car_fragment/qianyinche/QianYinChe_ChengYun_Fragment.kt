/*
 * Builds and submits an editable vehicle record made of eight document-photo slots and a list of
 * labelled form rows, both seeded from the shared view model's carBean and hosted inside
 * ModifyCarForShenLengActivity. A slot position from 0 to 7 ties together actionMap, the camera
 * and gallery request codes, the picList index and the index passed to uploadPic, so an image
 * result always lands in the slot that was tapped. Images for the first two driving-licence slots
 * are also sent to OCR, whose callback writes parsed values into contentList through helpers on
 * the parent activity that find rows by their label. Changing vehicle type or ownership copies
 * every current value back into carBean before the parent swaps fragments. Submitting first checks
 * photos, then required rows, then flattens both lists into one parameter map for one of four
 * presenter calls.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.qianyinche

import android.Manifest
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
 * Acts as the presenter's view, as the row click target of the content adapter and as the click
 * listener of the submit button.
 */
class QianYinChe_ChengYun_Fragment : BaseMvpFragment<ModifyCarForShenLengPresenter>(), ModifyCarForShenLengContract.View,
    ShenLengCarContentListAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Assigned in initPicList and refreshed per item when a photo is cleared or an upload
     * finishes.
     */
    private lateinit var picAdapter: ShenLengCarPicListAdapter
    /**
     * Names offered by the vehicle-type picker; the id that is posted comes from
     * cheLiangLeiXingList, matched by name.
     */
    private val cheLiangLeiXingArray = arrayOf("牵引车", "挂车", "单车")
    /**
     * Filled by setCarType from the presenter; each entry pairs a type name (item) with its server
     * id.
     */
    private val cheLiangLeiXingList = ArrayList<OptionsBaseBean>()
    /**
     * Ownership names; a picked name is turned into its posted code by
     * CheLiangGuiShuEnum.getTypeFromName.
     */
    private val cheLiangGuiShuArray = arrayOf("自有", "承运", "自提")
    /**
     * Fuel names; a picked name is turned into its posted code by
     * FuelTypeShenLengEnum.getTypeFromName.
     */
    private val ranYouLeiXingArray = arrayOf("汽油", "柴油", "天然气")
    /**
     * Filled by setCarEmission, which appends without clearing first, so every call adds its
     * entries after the existing ones.
     */
    private val paiFangBiaoZhunBeanList = ArrayList<OptionsBaseBean>()
    /**
     * Options for the multi-choice dialog of the "运输介质" row, filled by setTransportableMedia.
     */
    private val yunShuJieZhiList = ArrayList<MultipleChoiceBean>()
    /**
     * Eight photo slots in a fixed order; a slot's index is the position used by actionMap,
     * uploadPic and setUploadSuccess.
     */
    private val picList = ArrayList<ShenLengCarPicListBean>()
    /**
     * Holds the output URI of the last camera launch, or the URI returned by the gallery.
     */
    private var cameraUri: Uri? = null
    /**
     * Path of the image being handled; set before the camera starts and read back in
     * onActivityResult, so only one pending capture is tracked at a time.
     */
    private var imagePaths: String = ""
    /**
     * Camera request codes 1001 to 1008, one per photo slot in picList order.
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
     * Lets onActivityResult tell with one membership check whether a result came from the camera.
     */
    private val cameraResultArray = arrayOf(
        CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE,
        CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
        CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
        CAMERA_RESULT_CODE_YINGYUNZHENG,
        CAMERA_RESULT_CODE_DENGJI_ZHENGSHU,
        CAMERA_RESULT_CODE_DENGJI_FUYE,
        CAMERA_RESULT_CODE_QIANGXIAN,
        CAMERA_RESULT_CODE_SHANGYEXIAN
    )
    /**
     * Gallery request codes 10001 to 10008; this range does not overlap the camera codes, so a
     * result can match only one of the two arrays.
     */
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE = 10001
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 10002
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 10003
    private val PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG = 10004
    private val PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU = 10005
    private val PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE = 10006
    private val PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN = 10007
    private val PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN = 10008
    /**
     * Lets onActivityResult tell with one membership check whether a result came from the gallery.
     */
    private val photoChooserResultArray = arrayOf(
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE,
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
        PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG,
        PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU,
        PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE,
        PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN,
        PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN
    )
    /**
     * Maps a photo slot position to its (camera, gallery) request codes; position 3, for example,
     * gives (1004, 10004). A position outside 0..7 yields null and the tap is ignored.
     */
    private val actionMap = mapOf(
        0 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE),
        1 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN),
        2 to Pair(CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN, PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN),
        3 to Pair(CAMERA_RESULT_CODE_YINGYUNZHENG, PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG),
        4 to Pair(CAMERA_RESULT_CODE_DENGJI_ZHENGSHU, PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU),
        5 to Pair(CAMERA_RESULT_CODE_DENGJI_FUYE, PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE),
        6 to Pair(CAMERA_RESULT_CODE_QIANGXIAN, PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN),
        7 to Pair(CAMERA_RESULT_CODE_SHANGYEXIAN, PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN)
    )

    /**
     * Assigned in initContentList; the OCR, picker and dialog callbacks all call
     * notifyDataSetChanged on it, which is safe because those only fire after init has run.
     */
    lateinit var contentListAdapter: ShenLengCarContentListAdapter
    override fun getLayout(): Int {
        return R.layout.a_fragment_car
    }

    override fun initPresenter(): ModifyCarForShenLengPresenter {
        return ModifyCarForShenLengPresenter()
    }

    /**
     * The three presenter requests load picker options asynchronously, so their pickers may be
     * empty until setCarEmission, setTransportableMedia and setCarType arrive. The OCR callback
     * refers to contentListAdapter, which initContentList assigns later, but that callback can
     * only run after an image result, well after init finishes.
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
     * The OCR callback receives a type and one string of fields joined by "*"; it splits the
     * string and writes each part into the row with the matching label.
     */
    private fun initOcr() {
        bdOcrUtil = BdOcrUtil { type, string ->
            val list = string.split("*")
            // Type 5 is requested for the driving-licence main page; parts 0 to 6 fill plate,
            // owner, use nature, brand, frame number, engine number and the check start time, the
            // last one converted by MyTimeUtil.getYMDFromYMD.
            when (type) {
                5 -> {
                    getParentActivity.setShowContentValue("车牌号", list[0], contentList)
                    getParentActivity.setShowContentValue("车辆所有人", list[1], contentList)
                    getParentActivity.setShowContentValue("使用性质", list[2], contentList)
                    getParentActivity.setShowContentValue("车辆品牌型号", list[3], contentList)
                    getParentActivity.setShowContentValue("车架号", list[4], contentList)
                    getParentActivity.setShowContentValue("发动机号", list[5], contentList)
                    getParentActivity.setShowContentValue(
                        "行驶证核验开始时间",
                        MyTimeUtil.getYMDFromYMD(list[6]),
                        contentList
                    )
                }

                // Type 6 is requested for the front of the secondary page; parts 0 and 1 are
                // weights, parts 2 and 3 are the check end time and the seating capacity.
                6 -> {
                    val zhengbeiStr = list[0]
                    val heduanStr = list[1]
                    // The weight is written only when it ends in "kg", compared
                    // case-insensitively, with those two characters removed; "1850kg" becomes
                    // "1850", while a value without the suffix leaves the row unchanged.
                    if (zhengbeiStr.endsWith("kg", true)) {
                        val str0 = zhengbeiStr.substring(0, zhengbeiStr.length - 2)
                        getParentActivity.setShowContentValue("整备质量", str0, contentList)
                    }
                    if (heduanStr.endsWith("kg", true)) {
                        val str1 = heduanStr.substring(0, heduanStr.length - 2)
                        getParentActivity.setShowContentValue("核定载质量", str1, contentList)
                    }
                    getParentActivity.setShowContentValue("行驶证核验结束时间", list[2], contentList)
                    getParentActivity.setShowContentValue("核定载人数", list[3], contentList)
                }
            }
            // Several rows may change in one OCR result, so the whole list is refreshed rather
            // than single items.
            contentListAdapter.notifyDataSetChanged()
        }
        //调用初始化接口
        bdOcrUtil.getAccessToken()
    }

    /**
     * Declared lateinit and assigned in initOcr, which init calls before any image can be picked.
     */
    private lateinit var bdOcrUtil: BdOcrUtil

    /**
     * Each bean holds a label, the carBean property name used as the post key, and the current
     * value taken from carBean. The order of the adds must match actionMap and the uploadPic
     * indices in onActivityResult.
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
        // A tap on a slot opens the camera, gallery or preview dialog for that position.
        picAdapter.setOnItemClickListener { adapter, view, position ->
            onPicItemClicked(position)
        }
        // The close icon empties the slot's value, so toCheckSubmit asks for that photo again
        // before a submit can go through.
        picAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == com.jy.hypt.R.id.iv_close) {
                picList[position].postPicValue = ""
                picAdapter.notifyItemChanged(position)
            }
        }
        // Shows the eight slots in two columns.
        mRootView.findViewById<RecyclerView>(R.id.rv_pic).apply {
            layoutManager = GridLayoutManager(requireActivity(), 2)
            adapter = picAdapter
        }
    }

    /**
     * Shared with the parent activity's helpers, which look rows up by label, so each label here
     * must be unique and must match the strings used in the click, picker and OCR code.
     */
    val contentList = ArrayList<ShenLengCarContentListBean>()
    /**
     * The first argument is the row type (0 header, 1 chosen through a picker or dialog, 2 typed
     * in) and the second marks the row as required for toCheckSubmit. Rows with a separate post
     * key, post value and a final false keep the displayed text and the posted code apart.
     */
    private fun initContentList() {
        val carBean = sharedViewModel.carBean
        // Header rows are not required, so they never block a submit.
        contentList.add(ShenLengCarContentListBean(0, false, "车辆信息"))
        // The "身份" row always starts at this fixed text; its useNature key is overwritten with 3
        // in toSubmit after the row loop.
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "身份",
                "useNature",
                "气体"
            )
        )
        // Vehicle type shows the name and posts the id kept in archivesCarType; changing it goes
        // through handleVehicleChange.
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
        // Filled by the plate dialog or by type 5 OCR.
        contentList.add(
            ShenLengCarContentListBean(
                1,
                true,
                "车牌号",
                "licensePlateNo",
                carBean.licensePlateNo
            )
        )
        // Ownership, like vehicle type, goes through handleVehicleChange when changed.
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
        // Weights are passed through toEmptyString so the row is built from a String.
        contentList.add(
            ShenLengCarContentListBean(
                2,
                true,
                "整备质量",
                "tareWeight",
                toEmptyString(carBean.tareWeight)
            )
        )
        // The rated load is not marked required, so it can be left empty.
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
        // Shows names joined by commas and posts codes joined by commas, both set in
        // showMultiChoice.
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
        // The remark is not marked required.
        contentList.add(
            ShenLengCarContentListBean(
                2,
                false,
                "备注",
                "remark",
                carBean.remark
            )
        )
        // Header that opens the certificate section.
        contentList.add(ShenLengCarContentListBean(0, false, "证件信息"))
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
        // The check start and end rows are also gathered into vehicleLicenseValiditys in toSubmit,
        // in the order they appear here.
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
        // The compulsory insurance start and end rows are gathered into mandatoryInsuranceDates in
        // toSubmit.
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
        // The commercial insurance start and end rows are gathered into commercialInsuranceDates
        // in toSubmit.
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
                "登记证书发证日期",
                "registrationCertificateIssuanceDate",
                carBean.registrationCertificateIssuanceDate
            )
        )
        // Passing this makes row taps arrive at onContentItemClicked.
        contentListAdapter = ShenLengCarContentListAdapter(contentList, this)
        mRootView.findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = contentListAdapter
        }
    }

    /**
     * Only the submit button is wired here; its clicks go to onClick.
     */
    private fun initViewClick() {
        mRootView.findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
    }

    private fun onPicItemClicked(position: Int) {
        actionMap[position]?.let { (cameraCode, photoChooserCode) ->
            showChooseDialog(cameraCode, photoChooserCode, position)
        }
    }

    /**
     * Offers camera, gallery, preview and cancel for one slot. The camera path asks for camera and
     * storage permissions, the gallery path for storage only, and each closes the dialog only once
     * permission is granted, so after a denial the dialog stays open and a toast is shown.
     */
    fun showChooseDialog(cameraResultCode: Int, photoChooserResultCode: Int, position: Int) {
        val dialog = PhotoChooseWithLookDialog(requireActivity())
        dialog.show()
        dialog.setOnClickListener { viewId ->
            when (viewId) {
                R.id.txt_camera -> {
                    //相机
                    XXPermissions.with(this)
                        .permission(Manifest.permission.CAMERA)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                openTakePhoto(cameraResultCode)
                                dialog.dismiss()
                            }

                            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                                EToastUtils.show("请开启拍照和存储权限")
                            }
                        })

                }

                R.id.txt_photo -> {
                    //相册
                    XXPermissions.with(this)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                openSelectPhoto(photoChooserResultCode)
                                dialog.dismiss()
                            }

                            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                                EToastUtils.show("请开启存储权限")
                            }
                        })
                }

                // Preview needs a value in the slot, which may be a local path from a new pick or
                // a server path from carBean or an upload.
                R.id.txt_look -> {
                    //查看
                    if (TextUtils.isEmpty(picList[position].postPicValue)) {
                        EToastUtils.show("请先选择图片后，再查看")
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                    showLookDialog(picList[position].postPicValue)
                }

                R.id.txt_cancel -> dialog.dismiss()
            }
        }
    }

    /**
     * Opens the system picker for external images; the chosen URI comes back in onActivityResult
     * under the given request code.
     */
    fun openSelectPhoto(photoChooserResultCode: Int) {
        val intent1 = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent1, photoChooserResultCode)
    }

    /**
     * Creates a cache file and passes its URI as EXTRA_OUTPUT, so the camera writes the full image
     * there. imagePaths is remembered for onActivityResult, and the grant flags let the camera app
     * write through the URI. Any exception is caught and reported with a toast.
     */
    fun openTakePhoto(cameraResultCode: Int) {
        try {
            imagePaths = FilePath.getCacheImageFilePath()
            val cameraFile = File(imagePaths)
            FileUtils.createOrExistsFile(cameraFile)
            cameraUri = UriUtils.file2Uri(cameraFile)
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
     * A path containing "/api" is treated as a server path and prefixed with Api.baseUrl, then a
     * doubled slash before api is collapsed, so a base ending in "/" joined with "/api/x.jpg"
     * still yields a single "/api/". Any other path is handed to Glide as it is.
     */
    private fun showLookDialog(picPath: String?) {
        val dialog = BaseDialog(requireActivity())
        val rootView = LayoutInflater.from(dialog.context).inflate(R.layout.dialog_look_pic, null)
        val iv_look = rootView.findViewById<ImageView>(R.id.iv_look)
        rootView.findViewById<ImageView>(com.jy.hypt.R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        val picUrl = if (picPath!!.contains("/api")) {
            (Api.baseUrl + picPath).replace("//api", "/api")
        } else {
            picPath
        }
        Glide.with(rootView.context).load(picUrl).into(iv_look)
        dialog.setContentView(rootView)
        dialog.show()
    }

    /**
     * Routes a row tap by label to the matching picker or dialog; labels not listed here, such as
     * typed rows, do nothing in this method.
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
                // Emission options come from the server, so the picker only opens once
                // setCarEmission has filled the list.
                val list = paiFangBiaoZhunBeanList.map { it.item }.toCollection(ArrayList())
                if (CollectionUtils.isNotEmpty(list)) {
                    showBottomSingleChoose(item.contentName, list as ArrayList<String>)
                }
            }

            "运输介质" -> {
                showMultiChoice()
            }

            "监控安装日期", "初次登记日期", "强制报废日期", "行驶证核验开始时间", "行驶证核验结束时间", "营运证核验日期",
            "强险开始日期", "强险结束日期", "商业保险开始日期", "商业保险结束日期", "登记证书发证日期" -> {
                showBottomTimeChoose(item.contentName)
            }

            else -> {}
        }
    }

    /**
     * The plate dialog starts empty and overwrites the plate row when done.
     */
    private fun showPlate() {
        object : PlateNumDialog(requireActivity(), "") {
            override fun onDone(builder: StringBuilder?) {
                getParentActivity.setShowContentValue("车牌号", builder.toString(), contentList)
                contentListAdapter.notifyDataSetChanged()
            }

            override fun onCancle() {}
        }.builder().show()
    }

    /**
     * The picker returns the selected text; the title decides how that text becomes the posted
     * code.
     */
    private fun showBottomSingleChoose(title: String, list: ArrayList<String>) {
        PickerViewUtil(requireActivity()).showOptionPickerView(title, list) { selectValue, index ->
            var postValue = ""
            when (title) {
                "车辆类型" -> {
                    // Looks up the type id by name; with no match, postValue stays empty.
                    for (v in cheLiangLeiXingList) {
                        if (selectValue == v.item) postValue = v.id
                    }
                    // Changing the vehicle type reads the current ownership as the related field,
                    // and the ownership branch below does the reverse.
                    handleVehicleChange(title, selectValue, postValue, "车辆归属")
                }
                "车辆归属" -> {
                    val enumType = CheLiangGuiShuEnum.getTypeFromName(selectValue).toString()
                    handleVehicleChange(title, selectValue, enumType, "车辆类型")
                }
                "燃油类型" -> {
                    val enumType = FuelTypeShenLengEnum.getTypeFromName(selectValue).toString()
                    updateContentAndRefresh(title, selectValue, enumType)
                }
                "排放标准" -> {
                    // Stops at the first emission whose name matches the selection.
                    for (v in paiFangBiaoZhunBeanList) {
                        if (selectValue == v.item) {
                            postValue = v.id
                            break
                        }
                    }
                    updateContentAndRefresh(title, selectValue, postValue)
                }
            }
        }
    }

    /**
     * Does nothing when the picked value equals the current one. Otherwise it updates the row,
     * reads the other field's current display value, copies every photo and row value into carBean
     * by property name through setReflectValue, stores carBean in the view model and asks the
     * parent to replace the fragment, so the next fragment starts from the user's current edits.
     * No adapter refresh is done here.
     */
    private fun handleVehicleChange(
        fieldName: String,
        selectedValue: String,
        postValue: String,
        relatedField: String
    ) {
        if (getParentActivity.isValueChanged(fieldName, selectedValue, contentList)) {
            getParentActivity.setShowContentValue(fieldName, selectedValue, contentList)
            getParentActivity.setPostContentValue(fieldName, postValue, contentList)

            val showContentValue = getParentActivity.getShowContentValue(
                relatedField,
                contentList
            )

            val carBean = sharedViewModel.carBean
            //设置图片post值
            picList.forEach {
                getParentActivity.setReflectValue(carBean, it.postPicKey, it.postPicValue)
            }

            //设置内容post值
            contentList.forEach {
                val showContentKey = it.showContentKey
                val showContentValue = it.showContentValue
                val postContentKey = it.postContentKey
                val postContentValue = it.postContentValue
                // Rows whose shown and posted values are the same write one property; other rows
                // write both the display property and the code property.
                if (it.isShowAndPostEqual) {
                    getParentActivity.setReflectValue(carBean, showContentKey, showContentValue)
                } else {
                    getParentActivity.setReflectValue(carBean, showContentKey, showContentValue)
                    getParentActivity.setReflectValue(carBean, postContentKey, postContentValue)
                }
            }

            sharedViewModel.updateCarBean(carBean)
            // replaceDifferentTypeFragment takes the vehicle type first and the ownership second,
            // so the two branches pass their values in opposite order.
            when (fieldName) {
                "车辆类型" -> getParentActivity.replaceDifferentTypeFragment(
                    selectedValue,
                    showContentValue
                )

                "车辆归属" -> getParentActivity.replaceDifferentTypeFragment(
                    showContentValue,
                    selectedValue
                )
            }
        }
    }

    /**
     * Used for pickers that do not change the fragment: the display and post values are set and
     * the whole list is refreshed.
     */
    private fun updateContentAndRefresh(fieldName: String, selectedValue: String, postValue: String) {
        getParentActivity.setShowContentValue(fieldName, selectedValue, contentList)
        getParentActivity.setPostContentValue(fieldName, postValue, contentList)
        contentListAdapter.notifyDataSetChanged()
    }

    /**
     * Scoped to the activity, so carBean and the page parameters are shared with the host activity
     * and any fragment swapped in.
     */
    private val sharedViewModel: ShenLengCarShareViewModel by activityViewModels()

    /**
     * The cast runs on first access and requires the host activity to be
     * ModifyCarForShenLengActivity.
     */
    val getParentActivity: ModifyCarForShenLengActivity by lazy {
        activity as ModifyCarForShenLengActivity
    }

    /**
     * The picker shows year, month and day only and formats the result as yyyy-MM-dd. Only the
     * display value is written, so what gets posted depends on how the row pairs its show and post
     * values.
     */
    private fun showBottomTimeChoose(title: String) {
        val pvTime = TimePickerBuilder(
            requireActivity()
        ) { date, v ->
            val format = SimpleDateFormat("yyyy-MM-dd")
            val postTime = RxTimeTool.date2String(date, format)
            getParentActivity.setShowContentValue(title, postTime, contentList)
            contentListAdapter.notifyDataSetChanged()
        }.setTitleText(title).setType(booleanArrayOf(true, true, true, false, false, false)).build()
        pvTime.show()
    }

    /**
     * Shows the selected names joined by commas and posts the selected codes joined by commas, in
     * the same order. The callback parameter named contentList hides the field, which is why the
     * field is reached through this@QianYinChe_ChengYun_Fragment.
     */
    private fun showMultiChoice() {
        MultipleChoiceDialog(requireActivity(),
            "运输介质", false,
            yunShuJieZhiList,
            object : MultipleChoiceDialog.OnSureClickListener {
                override fun sureClick(contentList: List<String>, codeList: List<String>) {
                    getParentActivity.setShowContentValue(
                        "运输介质",
                        contentList.joinToString(","),
                        this@QianYinChe_ChengYun_Fragment.contentList
                    )
                    getParentActivity.setPostContentValue(
                        "运输介质",
                        codeList.joinToString(","),
                        this@QianYinChe_ChengYun_Fragment.contentList
                    )
                    contentListAdapter.notifyDataSetChanged()
                }
            }).show()
    }

    /**
     * Turns each emission into an option with the display name as item and the server id as id.
     */
    override fun setCarEmission(value: MutableList<CarEmissionBean>?) {
        for (v in value!!) {
            val levelBean = OptionsBaseBean()
            levelBean.item = v.emissionName
            levelBean.id = v.id
            paiFangBiaoZhunBeanList.add(levelBean)
        }
    }

    /**
     * Each medium becomes a choice pairing its display text with its value code.
     */
    override fun setTransportableMedia(value: MutableList<WuLiaoBean>?) {
        for (v in value!!) {
            yunShuJieZhiList.add(MultipleChoiceBean(v.text, v.value))
        }
    }

    /**
     * Clears the list first, so a repeated response replaces the types instead of adding
     * duplicates.
     */
    override fun setCarType(list: MutableList<CarTypeBean>?) {
        cheLiangLeiXingList.clear()
        for (v in list!!) {
            val levelBean = OptionsBaseBean()
            levelBean.item = v.typeName
            levelBean.id = v.id
            cheLiangLeiXingList.add(levelBean)
        }
    }

    /**
     * The position is the slot index passed to uploadPic, so the server URL replaces the local
     * path in the slot that was picked.
     */
    override fun setUploadSuccess(picUrl: String, postion: Int) {
        picList[postion].postPicValue = picUrl
        picAdapter.notifyItemChanged(postion)
    }

    /**
     * Closes the loading dialog, posts RefreshCarList so subscribers can reload their vehicle
     * lists, and finishes the host activity.
     */
    override fun setSubmitSuccess() {
        EToastUtils.show("保存成功")
        myLoadingUtils.dismiss()
        RxBus.getDefault().post(RefreshCarList())
        getParentActivity.finish()
    }

    /**
     * On failure only the loading dialog is closed, so the form stays open with its values intact.
     */
    override fun setSubmitFailed() {
        myLoadingUtils.dismiss()
    }

    override fun refreshData() {
    }

    override fun loadMore() {
    }

    /**
     * Only RESULT_OK is handled. The camera branch reads the file at imagePaths, and the gallery
     * branch resolves the returned URI to a path. In both, ImageUtils.afterOpenCamera runs before
     * OCR and upload, and the upload index equals the slot position.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (cameraResultArray.contains(requestCode)) {
                /****************** 拍照 */
                val imageFile = File(imagePaths)
                // With no file at imagePaths, the URI is reset and neither OCR nor upload runs.
                if (!imageFile.exists()) {
                    cameraUri = Uri.parse("")
                    return
                }
                ImageUtils.afterOpenCamera(imagePaths, requireActivity())
                if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE) { //行驶证主页
                    // Only the main page (OCR type 5) and the front of the secondary page (type 6)
                    // are sent to OCR; the other slots are only uploaded.
                    bdOcrUtil.getCarCardInfo(imagePaths, 5)
                    mPresenter.uploadPic(imagePaths, 0)
                } else if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN) { //行驶证副页正面
                    bdOcrUtil.getCarCardInfo(imagePaths, 6)
                    mPresenter.uploadPic(imagePaths, 1)
                } else if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN) { //行驶证副页反面
                    mPresenter.uploadPic(imagePaths, 2)
                } else if (requestCode == CAMERA_RESULT_CODE_YINGYUNZHENG) { //营运证
                    mPresenter.uploadPic(imagePaths, 3)
                } else if (requestCode == CAMERA_RESULT_CODE_DENGJI_ZHENGSHU) { //登记证书
                    mPresenter.uploadPic(imagePaths, 4)
                } else if (requestCode == CAMERA_RESULT_CODE_DENGJI_FUYE) { //登记证书副页
                    mPresenter.uploadPic(imagePaths, 5)
                } else if (requestCode == CAMERA_RESULT_CODE_QIANGXIAN) { //强险
                    mPresenter.uploadPic(imagePaths, 6)
                } else if (requestCode == CAMERA_RESULT_CODE_SHANGYEXIAN) { //商业险
                    mPresenter.uploadPic(imagePaths, 7)
                }
            }
            if (photoChooserResultArray.contains(requestCode)) {
                /***************** 相册 */
                cameraUri = data?.data
                // A gallery result without a URI is ignored.
                if (cameraUri == null) {
                    return
                }
                imagePaths = ImageUtils.getPath(cameraUri!!, activity)
                ImageUtils.afterOpenCamera(imagePaths, requireActivity())
                if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE) { //行驶证主页
                    bdOcrUtil.getCarCardInfo(imagePaths, 5)
                    mPresenter.uploadPic(imagePaths, 0)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN) { //行驶证副页正面
                    bdOcrUtil.getCarCardInfo(imagePaths, 6)
                    mPresenter.uploadPic(imagePaths, 1)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN) { //行驶证副页反面
                    mPresenter.uploadPic(imagePaths, 2)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG) { //营运证
                    mPresenter.uploadPic(imagePaths, 3)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU) { //登记证书
                    mPresenter.uploadPic(imagePaths, 4)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE) { //登记证书副页
                    mPresenter.uploadPic(imagePaths, 5)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN) { //强险
                    mPresenter.uploadPic(imagePaths, 6)
                } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN) { //商业险
                    mPresenter.uploadPic(imagePaths, 7)
                }
            }
        }
    }

    /**
     * Only the submit button id is handled.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.tv_submit -> {
                toCheckSubmit()
            }
        }
    }

    /**
     * Photos are checked first, in slot order, and the first empty one is named in the toast. Rows
     * are checked next: the first required row with an empty display value stops the submit. A
     * type 1 row such as "车牌号" yields "请选择车牌号", a type 2 row yields "请输入…", and any other type
     * shows an empty toast.
     */
    private fun toCheckSubmit() {
        val picTips = picList.firstOrNull { it.postPicValue.isNullOrEmpty() }
        if (picTips != null) {
            EToastUtils.show("请上传${picTips.picName}照片")
            return
        }

        val contentTips1 = contentList.firstOrNull { it.isShowRedPoint && it.showContentValue.isNullOrEmpty() }
        if (contentTips1 != null) {
            val tips1 = when (contentTips1.type) {
                1 -> "请选择" + contentTips1.contentName
                2 -> "请输入" + contentTips1.contentName
                else -> ""
            }
            EToastUtils.show(tips1)
            return
        }

        toSubmit()
    }

    /**
     * Shown in toSubmit and closed in setSubmitSuccess or setSubmitFailed.
     */
    private var myLoadingUtils = MyLoadingUtils()
    /**
     * Builds one flat map from the photo keys and the row keys, then picks the endpoint from the
     * operation type and role.
     */
    private fun toSubmit() {
        val postParams = HashMap<String?, Any?>()
        picList.forEach {
            postParams[it.postPicKey] = it.postPicValue
        }

        val listExpire1 = ArrayList<String?>()
        val listExpire2 = ArrayList<String?>()
        val listExpire3 = ArrayList<String?>()
        contentList.forEach {
            val contentKey: String?
            val contentValue: String?
            if (it.isShowAndPostEqual) {
                contentKey = it.showContentKey
                contentValue = it.showContentValue
            } else {
                contentKey = it.postContentKey
                contentValue = it.postContentValue
            }
            postParams[contentKey] = contentValue

            // Start rows come before end rows in contentList, so each list holds the start value
            // first and the end value second.
            when (it.contentName) {
                "行驶证核验开始时间", "行驶证核验结束时间" -> {
                    listExpire1.add(contentValue)
                }
                "强险开始日期", "强险结束日期" -> {
                    listExpire2.add(contentValue)
                }
                "商业保险开始日期", "商业保险结束日期" -> {
                    listExpire3.add(contentValue)
                }
            }
        }
        // Set after the row loop, so 3 overrides whatever the useNature row put into the map.
        postParams["useNature"] = 3
        postParams["vehicleLicenseValiditys"] = listExpire1
        postParams["mandatoryInsuranceDates"] = listExpire2
        postParams["commercialInsuranceDates"] = listExpire3

        myLoadingUtils.show(requireActivity())
        val pageParamsBean = sharedViewModel.getPageParamsBean
        val operateType = pageParamsBean.operateType // 操作类型
        val role = pageParamsBean.role // 角色
        // "add" leads to a create call and any other operation type to a modify call; within each,
        // a "chengyunshang" role uses the carrier endpoint.
        if ("add" == operateType) {
            if ("chengyunshang" == role) { //承运商用户
                mPresenter.carrierSubmit(postParams)
            } else {
                mPresenter.submit(postParams)
            }
        } else {
            // Modify calls also send the record's id and lastModifyTime from carBean.
            postParams["id"] = sharedViewModel.carBean.id
            postParams["lastModifyTime"] = sharedViewModel.carBean.lastModifyTime
            if ("chengyunshang" == role) { //承运商用户
                mPresenter.carrierModify(postParams)
            } else {
                mPresenter.modify(postParams)
            }
        }
        Log.e("lyd", "postParams==${GsonUtils.toJson(postParams)}")
    }
}
