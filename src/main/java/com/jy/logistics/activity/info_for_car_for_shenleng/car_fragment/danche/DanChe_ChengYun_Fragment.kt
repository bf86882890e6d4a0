/*
 * Edits one vehicle record for the single-vehicle form: eight document photos on a two-column grid
 * and a list of labelled rows, both seeded from sharedViewModel.carBean. Photos come from the
 * camera or the gallery. The photo path and Uri are kept in fields between the launch and
 * onActivityResult, and each photo is uploaded through the presenter. Photos of the two licence
 * pages are also passed to OCR, which fills rows by label. Picker and dialog choices write values
 * into rows through the host activity's helpers. Submit checks that all photos and required rows
 * are filled, builds a map from both lists and sends it to an add or modify call chosen by operate
 * type and role.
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
 * Acts as the presenter's view: it receives lookup lists, upload URLs and submit outcomes, and it
 * handles row taps from the content adapter and the submit button's click.
 */
class DanChe_ChengYun_Fragment : BaseMvpFragment<ModifyCarForShenLengPresenter>(), ModifyCarForShenLengContract.View,
    ShenLengCarContentListAdapter.OnItemClickListener, View.OnClickListener {
    override fun initPresenter(): ModifyCarForShenLengPresenter {
        return ModifyCarForShenLengPresenter()
    }

    /**
     * Built in initOcr. Its callback writes recognised text into contentList rows.
     */
    private lateinit var bdOcrUtil: BdOcrUtil
    /**
     * Set when a camera launch or gallery result arrives. onActivityResult reads the gallery Uri
     * from it to resolve a file path.
     */
    private var cameraUri: Uri? = null
    lateinit var contentListAdapter: ShenLengCarContentListAdapter

    private lateinit var picAdapter: ShenLengCarPicListAdapter
    /**
     * Fixed options for the 车辆类型 picker. The ids posted for a choice come from
     * cheLiangLeiXingList, which the server fills.
     */
    private val cheLiangLeiXingArray = arrayOf("牵引车", "挂车", "单车")
    /**
     * Filled by setCarType with the server's name/id pairs. A picked name is matched here to find
     * its id.
     */
    private val cheLiangLeiXingList = ArrayList<OptionsBaseBean>()
    private val cheLiangGuiShuArray = arrayOf("自有", "承运", "自提")
    private val ranYouLeiXingArray = arrayOf("汽油", "柴油", "天然气")

    /**
     * Filled by setCarEmission. Until it has entries, tapping 排放标准 opens no picker.
     */
    private val paiFangBiaoZhunBeanList = ArrayList<OptionsBaseBean>()
    /**
     * Options for the 运输介质 multi-choice dialog, filled by setTransportableMedia.
     */
    private val yunShuJieZhiList = ArrayList<MultipleChoiceBean>()
    /**
     * One entry per document photo. Its order matches the positions in actionMap and the upload
     * indices in onActivityResult.
     */
    private val picList = ArrayList<ShenLengCarPicListBean>()

    /**
     * Local file of the latest photo. openTakePhoto sets it before the camera starts, and
     * onActivityResult reads it back once the camera returns.
     */
    private var imagePaths = ""
    /**
     * Camera request codes for the eight photo slots. They are in picList order, so slot n uses
     * 1001 + n.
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
     * Lets onActivityResult tell that a result came from the camera rather than from the gallery.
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
     * Gallery request codes for the same eight slots, 10001 + n for slot n. They do not overlap
     * the camera codes, so the two sources stay apart.
     */
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE = 10001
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
        PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN
    )
    /**
     * Maps a picList position to its pair of camera and gallery codes. For example, position 3
     * (营运证) gives 1004 and 10004.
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
     * Rows shown in rv_content. Public because the host activity's setters and getters look rows
     * up in it by contentName.
     */
    val contentList = ArrayList<ShenLengCarContentListBean>()
    /**
     * Shared with the host activity and its other fragments, so carBean and the page parameters
     * are the same object across fragment swaps.
     */
    private val sharedViewModel: ShenLengCarShareViewModel by activityViewModels()
    /**
     * The cast assumes the host is ModifyCarForShenLengActivity. Being lazy, it is first resolved
     * on use, after the fragment is attached.
     */
    val getParentActivity by lazy { activity as ModifyCarForShenLengActivity }
    private var myLoadingUtils = MyLoadingUtils()
    override fun loadMore() {}

    override fun refreshData() {}
    /**
     * Starts the three lookup requests first, then builds the lists. Their results arrive later
     * through setEmission/setTransportableMedia/setCarType, so pickers that depend on them show
     * nothing or fall back to empty ids until then.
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
     * The OCR callback gets a card type and a '*'-joined string, and splits it by position.
     * getAccessToken is called after the callback is set.
     */
    private fun initOcr() {
        bdOcrUtil = BdOcrUtil { cardType, temContent ->
            val strings = temContent.split("*")
            when (cardType) {
                // Type 5 is what onActivityResult requests for the licence main page. Fields 0–5
                // fill plate, owner, nature, brand, frame number and engine number, and field 6 is
                // reformatted by MyTimeUtil before it becomes the check start time.
                5 -> {
                    getParentActivity.setShowContentValue("车牌号", strings[0], contentList)
                    getParentActivity.setShowContentValue("车辆所有人", strings[1], contentList)
                    getParentActivity.setShowContentValue("使用性质", strings[2], contentList)
                    getParentActivity.setShowContentValue("车辆品牌型号", strings[3], contentList)
                    getParentActivity.setShowContentValue("车架号", strings[4], contentList)
                    getParentActivity.setShowContentValue("发动机号", strings[5], contentList)
                    val validTime = MyTimeUtil.getYMDFromYMD(strings[6])
                    getParentActivity.setShowContentValue("行驶证核验开始时间", validTime, contentList)
                }
                // Type 6 is requested for the front of the licence sub page. Fields 0–3 hold curb
                // weight, rated load, check end time and seat count.
                6 -> {
                    val weightS = strings[0]
                    val loadS = strings[1]
                    // The kg suffix is removed case-insensitively: "1500kg" or "1500KG" becomes
                    // "1500". A value without that suffix leaves its row untouched.
                    if (weightS.endsWith("kg", true)) {
                        val weightSS = weightS.substring(0, weightS.length - 2)
                        getParentActivity.setShowContentValue("整备质量", weightSS, contentList)
                    }
                    if (loadS.endsWith("kg", true)) {
                        val loadSS = loadS.substring(0, loadS.length - 2)
                        getParentActivity.setShowContentValue("核定载质量", loadSS, contentList)
                    }
                    getParentActivity.setShowContentValue("行驶证核验结束时间", strings[2], contentList)
                    getParentActivity.setShowContentValue("核定载人数", strings[3], contentList)
                }
            }
            // Rows are changed in place by label, so the whole adapter is refreshed.
            contentListAdapter.notifyDataSetChanged()
        }
        bdOcrUtil.getAccessToken()
    }

    /**
     * Each slot starts from the URL stored in carBean under the same key that toSubmit posts, so
     * an edit shows the existing photos.
     */
    private fun initPicList() {
        picList.add(ShenLengCarPicListBean("行驶证主页", "vehicleLicenseMain", sharedViewModel.carBean.vehicleLicenseMain))
        picList.add(ShenLengCarPicListBean("行驶证副页正面", "vehicleLicenseFront", sharedViewModel.carBean.vehicleLicenseFront))
        picList.add(ShenLengCarPicListBean("行驶证副页反面", "vehicleLicenseBack", sharedViewModel.carBean.vehicleLicenseBack))
        picList.add(ShenLengCarPicListBean("营运证", "dangerousChemicalsTradingCardImg", sharedViewModel.carBean.dangerousChemicalsTradingCardImg))
        picList.add(ShenLengCarPicListBean("登记证书", "vehicleRegistration", sharedViewModel.carBean.vehicleRegistration))
        picList.add(ShenLengCarPicListBean("登记副页", "vehicleRegistrationBack", sharedViewModel.carBean.vehicleRegistrationBack))
        picList.add(ShenLengCarPicListBean("强险", "mandatoryInsuranceImg", sharedViewModel.carBean.mandatoryInsuranceImg))
        picList.add(ShenLengCarPicListBean("商业险", "commercialInsuranceImg", sharedViewModel.carBean.commercialInsuranceImg))

        picAdapter = ShenLengCarPicListAdapter(picList)
        picAdapter.setOnItemClickListener { adapter, view, position ->
            onPicItemClicked(position)
        }
        // The close icon clears the slot. toCheckSubmit will then ask for that photo again.
        picAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == com.jy.hypt.R.id.iv_close) {
                picList[position].postPicValue = ""
                picAdapter.notifyItemChanged(position)
            }
        }
        mRootView.findViewById<RecyclerView>(R.id.rv_pic).run {
            layoutManager = GridLayoutManager(requireActivity(), 2)
            adapter = picAdapter
        }
    }

    /**
     * Rows with only contentName are section headers. The first number is the row kind that
     * toCheckSubmit uses for its prompt: 1 for picked values, 2 for typed values. Rows that take a
     * second key and value hold a display name and a separate code to post, such as
     * archivesCarTypeName and archivesCarType.
     */
    private fun initContentList() {
        val carBean = sharedViewModel.carBean
        contentList.add(ShenLengCarContentListBean(contentName = "车辆信息"))
        // Fixed display value. toSubmit later sets useNature itself after building params.
        contentList.add(ShenLengCarContentListBean(1, true, "身份", "useNature", "气体"))
        contentList.add(ShenLengCarContentListBean(1, true, "车辆类型", "archivesCarTypeName", carBean.archivesCarTypeName, "archivesCarType", carBean.archivesCarType, false))
        contentList.add(ShenLengCarContentListBean(2, true, "车辆所有人", "owner", carBean.owner))
        contentList.add(ShenLengCarContentListBean(2, true, "使用性质", "natureType", carBean.natureType))
        contentList.add(ShenLengCarContentListBean(1, true, "车牌号", "licensePlateNo", carBean.licensePlateNo))
        // ownership and fuelType are converted with toString() because the post value is held as a
        // string.
        contentList.add(ShenLengCarContentListBean(1, true, "车辆归属", "ownershipName", carBean.ownershipName, "ownership", carBean.ownership.toString(), false))
        contentList.add(ShenLengCarContentListBean(2, true, "车辆品牌型号", "brand", carBean.brand))

        contentList.add(ShenLengCarContentListBean(1, true, "燃油类型", "fuelTypeName", carBean.fuelTypeName, "fuelType", carBean.fuelType.toString(), false))
        contentList.add(ShenLengCarContentListBean(1, true, "排放标准", "archivesCarEmissionName", carBean.archivesCarEmissionName, "archivesCarEmission", carBean.archivesCarEmission, false))
        contentList.add(ShenLengCarContentListBean(2, true, "整备质量", "tareWeight", carBean.tareWeight.toEmptyString()))
        contentList.add(ShenLengCarContentListBean(2, false, "核定载质量", "loadWeight", carBean.loadWeight.toEmptyString()))
        contentList.add(ShenLengCarContentListBean(2, true, "核定载人数", "seatingCapacity", carBean.seatingCapacity))
        contentList.add(ShenLengCarContentListBean(1, true, "运输介质", "transportableMediaName", carBean.transportableMediaName, "transportableMedia", carBean.transportableMedia, false))
        contentList.add(ShenLengCarContentListBean(1, true, "监控安装日期", "monitoringInstallationDate", carBean.monitoringInstallationDate))
        contentList.add(ShenLengCarContentListBean(2, false, "备注", "remark", carBean.remark))
        contentList.add(ShenLengCarContentListBean(contentName = "证件信息"))
        contentList.add(ShenLengCarContentListBean(2, true, "车架号", "carIdentityCode", carBean.carIdentityCode))
        contentList.add(ShenLengCarContentListBean(2, true, "发动机号", "engineNumber", carBean.engineNumber))
        contentList.add(ShenLengCarContentListBean(1, true, "初次登记日期", "initialRegistrationDate", carBean.initialRegistrationDate))
        contentList.add(ShenLengCarContentListBean(1, true, "强制报废日期", "mandatoryScrappingDate", carBean.mandatoryScrappingDate))
        contentList.add(ShenLengCarContentListBean(2, true, "营运证号", "operationCertificateNumber", carBean.operationCertificateNumber))
        contentList.add(ShenLengCarContentListBean(1, true, "行驶证核验开始时间", "xingShiZhengStartTime", carBean.xingShiZhengStartTime))
        contentList.add(ShenLengCarContentListBean(1, true, "行驶证核验结束时间", "xingShiZhengEndTime", carBean.xingShiZhengEndTime))
        contentList.add(ShenLengCarContentListBean(1, true, "营运证核验日期", "operationCertificateCerificationDate", carBean.operationCertificateCerificationDate))

        contentList.add(ShenLengCarContentListBean(1, true, "强险开始日期", "qiangXianStartTime", carBean.qiangXianStartTime))
        contentList.add(ShenLengCarContentListBean(1, true, "强险结束日期", "qiangXianEndTime", carBean.qiangXianEndTime))
        contentList.add(ShenLengCarContentListBean(1, true, "商业保险开始日期", "shangYeXianStartTime", carBean.shangYeXianStartTime))
        contentList.add(ShenLengCarContentListBean(1, true, "商业保险结束日期", "shangYeXianEndTime", carBean.shangYeXianEndTime))
        contentList.add(ShenLengCarContentListBean(2, true, "乘坐人险金额", "passengerInsuranceAmount", carBean.passengerInsuranceAmount))
        contentList.add(ShenLengCarContentListBean(2, true, "三者险金额", "thirdPartyInsuranceAmount", carBean.thirdPartyInsuranceAmount))
        contentList.add(ShenLengCarContentListBean(1, true, "承运人责任险", "carrierLiabilityInsurance", carBean.carrierLiabilityInsurance))
        contentList.add(ShenLengCarContentListBean(1, true, "登记证书发证日期", "registrationCertificateIssuanceDate", carBean.registrationCertificateIssuanceDate))

        // Passes this fragment as the listener, so row taps reach onContentItemClicked.
        contentListAdapter = ShenLengCarContentListAdapter(contentList, this)
        mRootView.findViewById<RecyclerView>(R.id.rv_content).run {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = contentListAdapter
        }
    }

    private fun initViewClick() {
        mRootView.findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
    }

    /**
     * Positions outside 0–7 have no entry, so the tap does nothing.
     */
    private fun onPicItemClicked(position: Int) {
        actionMap[position]?.let { (cameraCode, photoCode) ->
            showChooseDialog(cameraCode, photoCode, position)
        }
    }


    /**
     * 选择图片
     */
    fun showChooseDialog(cameraResultCode: Int, photoChooserResultCode: Int, position: Int) {
        // Camera, gallery, view and cancel share one dialog.
        val dialog = PhotoChooseWithLookDialog(requireActivity())
        dialog.show()
        // The dialog closes only after permission is granted. On denial it stays open and a toast
        // asks for the permission.
        dialog.setOnClickListener { i ->
            when (i) {
                R.id.txt_camera -> {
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
                // Viewing needs a stored value. It can be a server path from carBean or upload,
                // which showLookDialog resolves.
                R.id.txt_look -> {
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
     * 添加图片
     */
    fun openSelectPhoto(photoChooserResultCode: Int) {
        val intent: Intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // The request code tells onActivityResult which slot the picked image belongs to.
        startActivityForResult(intent, photoChooserResultCode)
    }

    /**
     * Creates the target file first and hands its Uri to the camera through EXTRA_OUTPUT, so the
     * camera writes the full image to the path kept in imagePaths. The grant flags let the camera
     * app use that Uri. Any failure is caught and shown as a toast instead of starting the camera.
     */
    internal fun openTakePhoto(cameraResultCode: Int) {
        try {
            val photoPath = FilePath.getCacheImageFilePath().also { imagePaths = it }
            val imageFile: File = File(photoPath)
            FileUtils.createOrExistsFile(imageFile)
            val uri = UriUtils.file2Uri(imageFile).also { cameraUri = it }
            val intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            startActivityForResult(intent, cameraResultCode)
        } catch (e: Exception) {
            e.printStackTrace()
            EToastUtils.show("无法打开相机，请重试")
        }
    }


    /**
     * Shows a stored photo in a dialog with a close button, loaded by Glide.
     */
    private fun showLookDialog(picPath: String?) {
        val lookDialog = BaseDialog(requireActivity())
        val inflate = LayoutInflater.from(lookDialog.context).inflate(R.layout.dialog_look_pic, null)
        val ivLook = inflate.findViewById<ImageView>(R.id.iv_look)
        inflate.findViewById<ImageView>(com.jy.hypt.R.id.iv_close).setOnClickListener { lookDialog.dismiss() }
        // Paths containing "/api" are joined to Api.baseUrl. If the base ends with a slash, the
        // join gives "//api", which the replace reduces to "/api". Other values are loaded as
        // given.
        val imageUrl = if (picPath!!.contains("/api")) {
            var temp = "${Api.baseUrl}${picPath}"
            temp = temp.replace("//api", "/api")
            temp
        } else {
            picPath
        }
        Glide.with(inflate.context).load(imageUrl).into(ivLook)
        lookDialog.setContentView(inflate)
        lookDialog.show()
    }

    /**
     * Dispatches by row label. Labels not listed, such as the typed rows, do nothing here.
     */
    override fun onContentItemClicked(position: Int, item: ShenLengCarContentListBean) {
        when (item.contentName) {
            "车辆类型" -> showBottomSingleChoose(item.contentName, cheLiangLeiXingArray.toList() as ArrayList<String>)
            "车辆归属" -> showBottomSingleChoose(item.contentName, cheLiangGuiShuArray.toList() as ArrayList<String>)
            "车牌号" -> showPlate()
            "燃油类型" -> showBottomSingleChoose(item.contentName, ranYouLeiXingArray.toList() as ArrayList<String>)
            "排放标准" -> {
                // Builds the picker's name list from the server emission list. It stays empty
                // until setCarEmission has run.
                val listOfItem = paiFangBiaoZhunBeanList.map { it.item }.toCollection(ArrayList())
                if (CollectionUtils.isNotEmpty(listOfItem)) {
                    showBottomSingleChoose(item.contentName, listOfItem)
                }
            }
            "运输介质" -> showMultiChoice()
            "监控安装日期", "初次登记日期", "强制报废日期",
            "行驶证核验开始时间", "行驶证核验结束时间",
            "营运证核验日期", "强险开始日期", "强险结束日期", "商业保险开始日期", "商业保险结束日期",
            "承运人责任险", "登记证书发证日期"
                -> showBottomTimeChoose(item.contentName)
        }
    }


    /**
     * Writes the entered plate as the displayed value of the 车牌号 row.
     */
    private fun showPlate() {
        val dialog = object : PlateNumDialog(requireActivity(), "") {
            override fun onDone(str: StringBuilder?) {
                getParentActivity.setShowContentValue("车牌号", str.toString(), contentList)
                contentListAdapter.notifyDataSetChanged()
            }

            override fun onCancle() {

            }
        }.builder()
        dialog.show()
    }

    /**
     * option2 is not used. Each branch turns the picked name into the value to post.
     */
    private fun showBottomSingleChoose(title: String, list: ArrayList<String>) {
        val pickerViewUtil = PickerViewUtil(requireActivity())
        pickerViewUtil.showOptionPickerView(title, list) { t, option2 ->
            var postContentValue = ""
            when (title) {
                "车辆类型" -> {
                    // Looks up the id for the picked name. With no match, postContentValue stays
                    // "" and is saved as such.
                    cheLiangLeiXingList.forEach {
                        if (t == it.item) {
                            postContentValue = it.id
                        }
                    }
                    handleVehicleChange(title, t, postContentValue, "车辆归属")
                }
                "车辆归属" -> {
                    // Ownership and fuel type get their codes from the enums rather than server
                    // lists.
                    postContentValue = CheLiangGuiShuEnum.getTypeFromName(t).toString()
                    handleVehicleChange(title, t, postContentValue, "车辆类型")
                }
                "燃油类型" -> {
                    postContentValue = FuelTypeShenLengEnum.getTypeFromName(t).toString()
                    updateContentAndRefresh(title, t, postContentValue)
                }
                "排放标准" -> {
                    for (bean in paiFangBiaoZhunBeanList) {
                        if (t == bean.item) {
                            postContentValue = bean.id
                            break
                        }
                    }
                    updateContentAndRefresh(title, t, postContentValue)
                }
            }

        }
    }

    /**
     * 车辆类型或车辆归属变化后，保存当前数据并切换到对应的页面
     */
    private fun handleVehicleChange(fieldName: String, selectedValue: String, postValue: String, relatedField: String) {
        // Choosing the value already shown changes nothing and does not rebuild the page.
        if (!getParentActivity.isValueChanged(fieldName, selectedValue, contentList)) {
            return
        }
        getParentActivity.setShowContentValue(fieldName, selectedValue, contentList)
        getParentActivity.setPostContentValue(fieldName, postValue, contentList)

        // The other of the two fields is read after the update, because the activity needs both
        // the type and the ownership to pick a fragment.
        val showContentValue = getParentActivity.getShowContentValue(relatedField, contentList)
        //将页面上要展示的和要上传的值，都赋值给对象
        val tempBean = sharedViewModel.carBean
        // Copies every photo and row value into carBean by reflection, using the same keys as
        // toSubmit. The new fragment builds its lists from carBean in initPicList/initContentList,
        // so these edits carry over.
        picList.forEach { bean ->
            getParentActivity.setReflectValue(tempBean, bean.postPicKey, bean.postPicValue)
        }
        contentList.forEach { bean ->
            val showContentKey = bean.showContentKey
            val showContentValue1 = bean.showContentValue
            val postContentKey = bean.postContentKey
            val postContentValue1 = bean.postContentValue
            if (bean.isShowAndPostEqual) { //展示的key和要上传的key,是否一样,如果一样,则只处理一个,如果不一样,需要做区分
                getParentActivity.setReflectValue(tempBean, showContentKey, showContentValue1)
            } else {
                getParentActivity.setReflectValue(tempBean, showContentKey, showContentValue1)
                getParentActivity.setReflectValue(tempBean, postContentKey, postContentValue1)
            }
        }

        sharedViewModel.updateCarBean(tempBean)
        if ("车辆类型" == fieldName) {
            // The arguments are always passed as (type, ownership). For example, picking 挂车 while
            // ownership shows 承运 calls replaceDifferentTypeFragment("挂车", "承运").
            getParentActivity.replaceDifferentTypeFragment(selectedValue, showContentValue)
        } else if ("车辆归属" == fieldName) {
            getParentActivity.replaceDifferentTypeFragment(showContentValue, selectedValue)
        }
    }

    /**
     * Sets the displayed and posted values of one row by label, then refreshes the list.
     */
    private fun updateContentAndRefresh(title: String, t: String, postContentValue: String) {
        getParentActivity.setShowContentValue(title, t, contentList)
        getParentActivity.setPostContentValue(title, postContentValue, contentList)
        contentListAdapter.notifyDataSetChanged()
    }

    /**
     * Only year, month and day are selectable. The chosen date is written to the row's displayed
     * value as yyyy-MM-dd.
     */
    private fun showBottomTimeChoose(title: String) {
        val pvTime = TimePickerBuilder(requireActivity()) { date, v ->
            val format = SimpleDateFormat("yyyy-MM-dd")
            val time = RxTimeTool.date2String(date, format)
            getParentActivity.setShowContentValue(title, time, contentList)

            contentListAdapter.notifyDataSetChanged()
        }.setTitleText(title)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()

        pvTime.show()
    }

    /**
     * The listener's parameter shadows the contentList field, hence the this@ qualifier. Names and
     * codes are each joined with commas, so picks A and B with codes 1 and 2 give "A,B" and "1,2".
     */
    private fun showMultiChoice() {
        MultipleChoiceDialog(
            requireActivity(),
            "运输介质",
            false,
            yunShuJieZhiList,
            object : MultipleChoiceDialog.OnSureClickListener {
                override fun sureClick(contentList: List<String>, codeList: List<String>) {
                    getParentActivity.setShowContentValue("运输介质", contentList.joinToString(","), this@DanChe_ChengYun_Fragment.contentList)
                    getParentActivity.setPostContentValue("运输介质", codeList.joinToString(","), this@DanChe_ChengYun_Fragment.contentList)
                    contentListAdapter.notifyDataSetChanged()
                }
            }
        ).show()
    }

    /**
     * Appends each emission as a name/id option for the 排放标准 picker.
     */
    override fun setCarEmission(value: MutableList<CarEmissionBean>?) {
        value!!.forEach {
            val currBean = OptionsBaseBean()
            currBean.item = it.emissionName
            currBean.id = it.id
            paiFangBiaoZhunBeanList.add(currBean)
        }
    }

    override fun setTransportableMedia(value: MutableList<WuLiaoBean>?) {
        value!!.forEach {
            yunShuJieZhiList.add(MultipleChoiceBean(it.text, it.value))
        }
    }

    /**
     * Clears first, so a repeat call replaces the list rather than adding to it.
     */
    override fun setCarType(list: MutableList<CarTypeBean>?) {
        cheLiangLeiXingList.clear()
        list!!.forEach {
            val currBean = OptionsBaseBean()
            currBean.item = it.typeName
            currBean.id = it.id
            cheLiangLeiXingList.add(currBean)
        }
    }

    /**
     * Called with the index given to uploadPic. Storing the returned URL fills the slot for submit
     * and for viewing.
     */
    override fun setUploadSuccess(picUrl: String, postion: Int) {
        picList[postion].postPicValue = picUrl
        picAdapter.notifyItemChanged(postion)
    }

    /**
     * Posts RefreshCarList on RxBus so listening screens refresh, then closes the host activity.
     */
    override fun setSubmitSuccess() {
        EToastUtils.show("保存成功")
        myLoadingUtils.dismiss()
        RxBus.getDefault().post(RefreshCarList())
        getParentActivity.finish()
    }

    /**
     * Only hides the loader. The form stays as it was so the user can retry.
     */
    override fun setSubmitFailed() {
        myLoadingUtils.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            if (cameraResultArray.contains(requestCode)) {
                // The camera writes to imagePaths. If no file is there, nothing is uploaded.
                if (!File(imagePaths).exists()) {
                    cameraUri = Uri.parse("")
                    return
                }
                ImageUtils.afterOpenCamera(imagePaths, requireActivity())
                when (requestCode) {
                    // Upload indices match picList positions, so request code 1001 + n uploads to
                    // slot n. The two licence pages also run OCR, with types 5 and 6, to fill
                    // rows.
                    CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE -> {
                        //识别车牌、车辆所有人、品牌型号、车架号、发动机号、行驶证核验开始时间
                        bdOcrUtil.getCarCardInfo(imagePaths, 5)
                        mPresenter.uploadPic(imagePaths, 0)
                    }
                    CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN -> {
                        //识别整备质量、核定载质量、行驶证核验结束时间、核定载人数
                        bdOcrUtil.getCarCardInfo(imagePaths, 6)
                        mPresenter.uploadPic(imagePaths, 1)
                    }
                    CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN -> mPresenter.uploadPic(imagePaths, 2)
                    CAMERA_RESULT_CODE_YINGYUNZHENG -> mPresenter.uploadPic(imagePaths, 3)
                    CAMERA_RESULT_CODE_DENGJI_ZHENGSHU -> mPresenter.uploadPic(imagePaths, 4)
                    CAMERA_RESULT_CODE_DENGJI_FUYE -> mPresenter.uploadPic(imagePaths, 5)
                    CAMERA_RESULT_CODE_QIANGXIAN -> mPresenter.uploadPic(imagePaths, 6)
                    CAMERA_RESULT_CODE_SHANGYEXIAN -> mPresenter.uploadPic(imagePaths, 7)
                }
            }
            if (photoChooserResultArray.contains(requestCode)) {
                // A gallery result with no data Uri returns without changes. Otherwise the Uri is
                // resolved to a file path and handled as in the camera branch.
                val content = intent?.data
                cameraUri = content
                if (cameraUri == null) {
                    return
                }
                imagePaths = ImageUtils.getPath(cameraUri!!, activity)
                ImageUtils.afterOpenCamera(imagePaths, requireActivity())
                when (requestCode) {
                    PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE -> {
                        bdOcrUtil.getCarCardInfo(imagePaths, 5)
                        mPresenter.uploadPic(imagePaths, 0)
                    }
                    PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN -> {
                        bdOcrUtil.getCarCardInfo(imagePaths, 6)
                        mPresenter.uploadPic(imagePaths, 1)
                    }
                    PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN -> mPresenter.uploadPic(imagePaths, 2)
                    PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG -> mPresenter.uploadPic(imagePaths, 3)
                    PHOTO_CHOOSER_RESULT_CODE_DENGJI_ZHENGSHU -> mPresenter.uploadPic(imagePaths, 4)
                    PHOTO_CHOOSER_RESULT_CODE_DENGJI_FUYE -> mPresenter.uploadPic(imagePaths, 5)
                    PHOTO_CHOOSER_RESULT_CODE_QIANGXIAN -> mPresenter.uploadPic(imagePaths, 6)
                    PHOTO_CHOOSER_RESULT_CODE_SHANGYEXIAN -> mPresenter.uploadPic(imagePaths, 7)
                }

            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.tv_submit -> {
                toCheckSubmit()
            }
        }
    }

    /**
     * Photos are checked first, in slot order, and the first missing one is named. After that, the
     * first required row with no displayed value is named, with "请选择" for kind 1 and "请输入" for
     * kind 2.
     */
    private fun toCheckSubmit() {
        val noVal = picList.firstOrNull { it.postPicValue.isNullOrEmpty() }
        if (noVal != null) {
            EToastUtils.show("请上传${noVal.picName}照片")
            return
        }
        val noValueContent = contentList.firstOrNull { it.isShowRedPoint && it.showContentValue.isNullOrEmpty() }
        if (noValueContent != null) {
            EToastUtils.show(
                when (noValueContent.type) {
                    1 -> "请选择${noValueContent.contentName}"
                    2 -> "请输入${noValueContent.contentName}"
                    else -> ""
                }
            )
            return
        }
        toSubmit()
    }

    /**
     * Each photo posts under its key. Each row posts its displayed key and value when the two
     * match, and otherwise its separate post key and code.
     */
    private fun toSubmit() {
        val params = HashMap<String, Any?>()
        picList.forEach {
            params[it.postPicKey] = it.postPicValue
        }
        val xingShiZhengVerifyStartTime = mutableListOf<String?>()//	行驶证时间
        val danHeBaoXianStartTime = mutableListOf<String?>()//	强险时间
        val shangYeBaoXianStartTime = mutableListOf<String?>()//	商业保险时间
        // Rows are visited in list order, and each start-date row comes before its end-date row.
        // Each date list therefore holds [start, end].
        contentList.forEach {
            val key = if (it.isShowAndPostEqual) it.showContentKey else it.postContentKey
            val value = if (it.isShowAndPostEqual) it.showContentValue else it.postContentValue
            params[key] = value
            when (it.contentName) {
                "强险开始日期", "强险结束日期" -> {
                    danHeBaoXianStartTime.add(value)
                }
                "行驶证核验开始时间", "行驶证核验结束时间" -> {
                    xingShiZhengVerifyStartTime.add(value)
                }
                "商业保险开始日期", "商业保险结束日期" -> {
                    shangYeBaoXianStartTime.add(value)
                }
            }
        }
        // Set after the loop, so it overrides any row value written under the same key.
        params["useNature"] = 3
        params["vehicleLicenseValiditys"] = xingShiZhengVerifyStartTime
        params["mandatoryInsuranceDates"] = danHeBaoXianStartTime
        params["commercialInsuranceDates"] = shangYeBaoXianStartTime
        // The loader is shown before the request. setSubmitSuccess or setSubmitFailed hides it.
        myLoadingUtils.show(requireActivity())

        val getPageParamsBean = sharedViewModel.getPageParamsBean
        // Add versus modify comes from the page parameters, and role "chengyunshang" selects the
        // carrier endpoints.
        if ("add" == getPageParamsBean.operateType) {
            if ("chengyunshang" == getPageParamsBean.role) {
                mPresenter.carrierSubmit(params)
            } else {
                mPresenter.submit(params)
            }
        } else {
            // A modify call also sends the record id and its lastModifyTime from carBean.
            params["id"] = sharedViewModel.carBean.id
            params["lastModifyTime"] = sharedViewModel.carBean.lastModifyTime
            //承运商车修改接口
            if ("chengyunshang" == getPageParamsBean.role) {
                mPresenter.carrierModify(params)
            } else {
                mPresenter.modify(params)
            }
        }
        Log.e("lyd", "postParams==${GsonUtils.toJson(params)}")
    }

    override fun getLayout(): Int = R.layout.a_fragment_car
}
