/*
 * Runs an editable vehicle form. Four certificate-photo slots and a list of form rows are seeded
 * from the carBean of the activity-scoped ShenLengCarShareViewModel, the user fills them in, and
 * the result goes out through ModifyCarForShenLengPresenter. Tapping a photo slot maps its
 * position to a camera request code and a gallery request code. onActivityResult then uploads the
 * image, and for the first two slots also runs OCR, whose fields are written into matching rows.
 * Row edits go through helpers on the host ModifyCarForShenLengActivity, which find rows by
 * contentName in contentList. Submission first checks the photos and the required rows, then
 * flattens both lists into one request map.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng.car_fragment.qianyinche

import android.app.Activity
import android.content.Context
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
 * The fragment is its own presenter view, its content-list adapter's item listener and the submit
 * button's click listener. All three roles read and write the same picList and contentList.
 */
class QianYinChe_ZiTi_Fragment :
    BaseMvpFragment<ModifyCarForShenLengPresenter>(),
    ModifyCarForShenLengContract.View,
    ShenLengCarContentListAdapter.OnItemClickListener,
    View.OnClickListener {

    override fun initPresenter(): ModifyCarForShenLengPresenter? {
        return ModifyCarForShenLengPresenter()
    }

    /**
     * The three presenter requests fill the option lists used by the pickers. Until their
     * callbacks arrive those lists are empty, so the emission picker will not open and a
     * vehicle-type pick resolves to an empty id. initOcr runs before the lists are built so
     * bdOcrUtil is set before any image can come back.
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
     * Turns each emission record into an OptionsBaseBean, with the name as item and the id as id,
     * and appends it to paiFangBiaoZhunBeanList without clearing the list first. A null list
     * throws at the non-null assertion.
     */
    override fun setCarEmission(value: MutableList<CarEmissionBean>?) {
        for (carEmissionBean in value!!) {
            val optionBean =
                OptionsBaseBean()
            optionBean.item = carEmissionBean.emissionName
            optionBean.id = carEmissionBean.id
            paiFangBiaoZhunBeanList.add(optionBean)
        }
    }

    /**
     * Wraps each medium as a MultipleChoiceBean of its text and value. These are the choices
     * showMultiChoice offers, and the dialog hands back labels and values taken from them.
     */
    override fun setTransportableMedia(value: List<WuLiaoBean>?) {
        for (wuLiaoBean in value!!) {
            yunShuJieZhiList.add(MultipleChoiceBean(wuLiaoBean.text, wuLiaoBean.value))
        }
    }

    /**
     * Rebuilds cheLiangLeiXingList from scratch, so a repeated call replaces the entries rather
     * than appending. The picker shows the fixed cheLiangLeiXingArray labels and uses this list
     * only to look up the id whose typeName equals the chosen label.
     */
    override fun setCarType(list: List<CarTypeBean>?) {
        cheLiangLeiXingList.clear()
        for (carTypeBean in list!!) {
            val carTypeBeanOptions =
                OptionsBaseBean()
            carTypeBeanOptions.item = carTypeBean.typeName
            carTypeBeanOptions.id = carTypeBean.id
            cheLiangLeiXingList.add(carTypeBeanOptions)
        }
    }

    /**
     * position is the picList index that onActivityResult passed to uploadPic (0 to 3), so the
     * returned URL lands in the slot the image was taken for. A non-empty postPicValue is what
     * toCheckSubmit and the look action require.
     */
    override fun setUploadSuccess(picUrl: String, position: Int) {
        picList[position].postPicValue = picUrl
        picAdapter.notifyItemChanged(position)
    }

    /**
     * Closes the loading dialog shown in toSubmit, tells other screens through a RefreshCarList
     * event on RxBus, and finishes the host activity.
     */
    override fun setSubmitSuccess() {
        EToastUtils.show("保存成功")
        myLoadingUtils.dismiss()
        RxBus.getDefault().post(RefreshCarList())
        getParentActivity.finish()
    }

    /**
     * Only closes the loading dialog, leaving the form as filled so the user can submit again.
     */
    override fun setSubmitFailed() {
        myLoadingUtils.dismiss()
    }

    override fun refreshData() {
    }

    override fun loadMore() {
    }

    /**
     * Lazy, so the cast runs on first use rather than at construction. It throws
     * ClassCastException if the host is not a ModifyCarForShenLengActivity.
     */
    val getParentActivity by lazy {
        activity as ModifyCarForShenLengActivity
    }

    //--------------init ocr--------------
    private lateinit var bdOcrUtil: BdOcrUtil

    //识别结果写入 contentList
    private fun initOcr() {
        // The callback receives the type that was passed to getCarCardInfo and one string whose
        // fields are separated by "*". Each field goes, by its position in that string, into the
        // row with the given contentName. A result with fewer fields than the indices read here
        // throws an index exception.
        bdOcrUtil = BdOcrUtil { type, result ->
            val array = result.split("*").toTypedArray()
            when (type) {
                // Type 5 results supply seven fields, indices 0 to 6. The last one is reformatted
                // through MyTimeUtil.getYMDFromYMD before it is written as the start date.
                5 -> {
                    getParentActivity.setShowContentValue("车牌号", array[0], contentList)
                    getParentActivity.setShowContentValue("车辆所有人", array[1], contentList)
                    getParentActivity.setShowContentValue("使用性质", array[2], contentList)
                    getParentActivity.setShowContentValue("车辆品牌型号", array[3], contentList)
                    getParentActivity.setShowContentValue("车架号", array[4], contentList)
                    getParentActivity.setShowContentValue("发动机号", array[5], contentList)

                    //有效期区间 --> 行驶证核验
                    getParentActivity.setShowContentValue("行驶证核验开始时间", MyTimeUtil.getYMDFromYMD(array[6]), contentList)
                }
                // Type 6 results supply four fields. Each of the two weights is written only when
                // it ends in "kg" in any case, and the suffix is cut off first, e.g. "1500KG"
                // becomes "1500". A weight without the suffix leaves its row untouched. The end
                // date and the seat count are written as read.
                6 -> {
                    val s6 = array[0]
                    val s7 = array[1]
                    if (s6.endsWith("kg", true)) {
                        val substring = s6.substring(0, s6.length - 2)
                        getParentActivity.setShowContentValue("整备质量", substring, contentList)
                    }
                    if (s7.endsWith("kg", true)) {
                        val substring = s7.substring(0, s7.length - 2)
                        getParentActivity.setShowContentValue("核定载质量", substring, contentList)
                    }
                    //有效期区间 --> 行驶证核验
                    getParentActivity.setShowContentValue("行驶证核验结束时间", array[2], contentList)
                    getParentActivity.setShowContentValue("核定载人数", array[3], contentList)
                }
            }
            // Redraws the whole list once, after every field of one result has been written.
            contentListAdapter.notifyDataSetChanged()
        }
        // The access token is requested as soon as the callback is set, before the user can pick
        // any image.
        bdOcrUtil.getAccessToken()
    }

    //--------------init rv_pic--------------
    private val picList = ArrayList<ShenLengCarPicListBean>()
    private lateinit var picAdapter: ShenLengCarPicListAdapter
    /**
     * Set by openTakePhoto before the camera starts and read back in onActivityResult, because the
     * camera result intent does not carry the file path. A gallery result overwrites it with the
     * picked image's path.
     */
    private var imagePaths = "" //照片的path
    /**
     * Holds the camera output URI, or the URI returned by the gallery, which onActivityResult
     * resolves into imagePaths.
     */
    private var cameraUri: Uri? = null

    //请求-----------相机  请求映射
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE = 1001
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 1002
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 1003
    private val CAMERA_RESULT_CODE_YINGYUNZHENG = 1004
    /**
     * onActivityResult checks the request code against this array to treat a result as a camera
     * capture. The gallery codes 10001 to 10004 never overlap 1001 to 1004, so a code matches
     * exactly one branch.
     */
    private val cameraResultArray = arrayOf(
        CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE,
        CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
        CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
        CAMERA_RESULT_CODE_YINGYUNZHENG
    )

    //请求-----------相册  请求映射
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE = 10001
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 10002
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 10003
    private val PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG = 10004
    /**
     * Membership in this array makes onActivityResult read the image from the result intent's data
     * URI instead of from imagePaths.
     */
    private val photoChooserResultArray = arrayOf(
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE,
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
        PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
        PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG
    )

    //图片位置 --> (相机请求码, 相册请求码)
    private val actionMap =
        mapOf(
            0 to Pair(
                CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE,
                PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE
            ),
            1 to Pair(
                CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
                PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN
            ),
            2 to Pair(
                CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
                PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN
            ),
            3 to Pair(
                CAMERA_RESULT_CODE_YINGYUNZHENG,
                PHOTO_CHOOSER_RESULT_CODE_YINGYUNZHENG
            )
        )

    /**
     * The slot order here fixes the positions 0 to 3 that actionMap, uploadPic and
     * setUploadSuccess all use. Each slot starts from the carBean value stored under the key it is
     * later posted with.
     */
    private fun initPicList() {
        picList.add(
            ShenLengCarPicListBean(
                "行驶证主页", "vehicleLicenseMain",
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
        // Tapping a cell opens the chooser dialog for its position. The close icon clears that
        // slot's postPicValue, which makes toCheckSubmit reject the form until a new image is
        // uploaded.
        picAdapter = ShenLengCarPicListAdapter(picList).apply {
            this.setOnItemClickListener { adapter, view, position ->
                onPicItemClicked(position)
            }
            this.setOnItemChildClickListener { adapter, view, childPosition ->
                when (view.id) {
                    com.jy.hypt.R.id.iv_close -> {
                        picList[childPosition].postPicValue = ""
                        picAdapter.notifyItemChanged(childPosition)
                    }
                }

            }
        }
        // Two columns, so the four slots appear as a 2 by 2 grid.
        mRootView.findViewById<RecyclerView>(R.id.rv_pic).apply {
            layoutManager = GridLayoutManager(requireActivity(), 2)
            adapter = picAdapter
        }
    }

    //--------------init rv_content--------------
    internal val contentList = ArrayList<ShenLengCarContentListBean>()
    /**
     * Internal like contentList. The OCR callback and every picker redraw it with
     * notifyDataSetChanged after rows change.
     */
    internal lateinit var contentListAdapter: ShenLengCarContentListAdapter

    /**
     * Labels shown in the vehicle-type picker. The chosen label is matched against
     * cheLiangLeiXingList items to find the id to post.
     */
    private val cheLiangLeiXingArray = arrayOf("牵引车", "挂车", "单车")
    private val cheLiangLeiXingList: ArrayList<OptionsBaseBean> = ArrayList()

    /**
     * Labels for the ownership picker. CheLiangGuiShuEnum.getTypeFromName turns the chosen label
     * into the posted value.
     */
    private val cheLiangGuiShuArray = arrayOf("自有", "承运", "自提")

    /**
     * Labels for the fuel picker. FuelTypeShenLengEnum.getTypeFromName turns the chosen label into
     * the posted value.
     */
    private val ranYouLeiXingArray = arrayOf("汽油", "柴油", "天然气")
    /**
     * Filled by setCarEmission. Both the picker labels and the id lookup for 排放标准 come from this
     * list.
     */
    private val paiFangBiaoZhunBeanList: ArrayList<OptionsBaseBean> = ArrayList()

    /**
     * Filled by setTransportableMedia and passed to MultipleChoiceDialog as the selectable media.
     */
    private val yunShuJieZhiList: ArrayList<MultipleChoiceBean> = ArrayList()

    /**
     * Builds the form rows in display order from carBean. Rows are found later only by
     * contentName, so each label here must exactly match the strings used in onContentItemClicked,
     * the OCR callback and toSubmit. The type value selects which prompt prefix toCheckSubmit uses
     * when a required row is empty.
     */
    private fun initContentList() {
        sharedViewModel.carBean.apply {
            contentList.add(
                ShenLengCarContentListBean(
                    contentName = "车辆信息"
                )
            )
            // Shows a fixed value. Any value the submit loop puts under "useNature" is replaced
            // afterwards, because toSubmit puts 3 under that key after the loop.
            contentList.add(
                ShenLengCarContentListBean(
                    type = 1,
                    isShowRedPoint = true,
                    contentName = "身份",
                    showContentKey = "useNature",
                    showContentValue = "气体"
                )
            )

            // With isShowAndPostEqual false, the row keeps the displayed name and the posted id
            // apart. handleVehicleChange copies both into carBean, but toSubmit sends only
            // postContentKey with postContentValue.
            contentList.add(
                ShenLengCarContentListBean(
                    type = 1,
                    isShowRedPoint = true,
                    contentName = "车辆类型",
                    showContentKey = "archivesCarTypeName",
                    showContentValue = archivesCarTypeName,
                    postContentKey = "archivesCarType",
                    postContentValue = archivesCarType,
                    isShowAndPostEqual = false
                )
            )

            contentList.add(
                ShenLengCarContentListBean(
                    type = 2,
                    isShowRedPoint = true,
                    contentName = "车辆所有人",
                    showContentKey = "owner",
                    showContentValue = owner
                )
            )
            contentList.add(
                ShenLengCarContentListBean(
                    type = 2,
                    isShowRedPoint = true,
                    contentName = "使用性质",
                    showContentKey = "natureType",
                    showContentValue = natureType
                )
            )
            contentList.add(
                ShenLengCarContentListBean(
                    type = 1,
                    isShowRedPoint = true,
                    contentName = "车牌号",
                    showContentKey = "licensePlateNo",
                    showContentValue = licensePlateNo
                )
            )
            // ownership is held as a string for posting. The picker later replaces it with
            // CheLiangGuiShuEnum's result, also converted to a string.
            contentList.add(
                ShenLengCarContentListBean(
                    type = 1,
                    isShowRedPoint = true,
                    contentName = "车辆归属",
                    showContentKey = "ownershipName",
                    showContentValue = ownershipName,
                    postContentKey = "ownership",
                    postContentValue = ownership.toString(),
                    isShowAndPostEqual = false
                )
            )
            contentList.add(
                ShenLengCarContentListBean(
                    type = 2,
                    isShowRedPoint = true,
                    contentName = "车辆品牌型号",
                    showContentKey = "brand",
                    showContentValue = brand
                )
            )
            contentList.add(
                ShenLengCarContentListBean(
                    type = 1,
                    isShowRedPoint = true,
                    contentName = "燃油类型",
                    showContentKey = "fuelTypeName",
                    showContentValue = fuelTypeName,
                    postContentKey = "fuelType",
                    postContentValue = fuelType.toString(),
                    isShowAndPostEqual = false
                )
            )
            contentList.add(
                ShenLengCarContentListBean(
                    type = 1,
                    isShowRedPoint = true,
                    contentName = "排放标准",
                    showContentKey = "archivesCarEmissionName",
                    showContentValue = archivesCarEmissionName,
                    postContentKey = "archivesCarEmission",
                    postContentValue = archivesCarEmission,
                    isShowAndPostEqual = false
                )
            )
            contentList.add(
                ShenLengCarContentListBean(
                    type = 2,
                    isShowRedPoint = true,
                    contentName = "整备质量",
                    showContentKey = "tareWeight",
                    showContentValue = tareWeight.toEmptyString()
                )
            )
            // isShowRedPoint false makes this row optional, because toCheckSubmit checks only
            // red-point rows for empty values.
            contentList.add(
                ShenLengCarContentListBean(
                    type = 2,
                    isShowRedPoint = false,
                    contentName = "核定载质量",
                    showContentKey = "loadWeight",
                    showContentValue = loadWeight.toEmptyString()
                )
            )
            contentList.add(
                ShenLengCarContentListBean(
                    type = 2,
                    isShowRedPoint = true,
                    contentName = "核定载人数",
                    showContentKey = "seatingCapacity",
                    showContentValue = seatingCapacity
                )
            )
            // showMultiChoice rewrites both sides as comma-joined lists: labels for display,
            // values for posting.
            contentList.add(
                ShenLengCarContentListBean(
                    type = 1,
                    isShowRedPoint = true,
                    contentName = "运输介质",
                    showContentKey = "transportableMediaName",
                    showContentValue = transportableMediaName,
                    postContentKey = "transportableMedia",
                    postContentValue = transportableMedia,
                    isShowAndPostEqual = false
                )
            )

            contentList.add(
                ShenLengCarContentListBean(
                    type = 2,
                    isShowRedPoint = false,
                    contentName = "备注",
                    showContentKey = "remark",
                    showContentValue = remark
                )
            )

            contentList.add(
                ShenLengCarContentListBean(
                    contentName = "证件信息"
                )
            )
            contentList.add(
                ShenLengCarContentListBean(
                    type = 2,
                    isShowRedPoint = true,
                    contentName = "车架号",
                    showContentKey = "carIdentityCode",
                    showContentValue = carIdentityCode
                )
            )
            contentList.add(
                ShenLengCarContentListBean(
                    type = 2,
                    isShowRedPoint = true,
                    contentName = "发动机号",
                    showContentKey = "engineNumber",
                    showContentValue = engineNumber
                )
            )
            contentList.add(
                ShenLengCarContentListBean(
                    type = 1,
                    isShowRedPoint = true,
                    contentName = "初次登记日期",
                    showContentKey = "initialRegistrationDate",
                    showContentValue = initialRegistrationDate
                )
            )
            contentList.add(
                ShenLengCarContentListBean(
                    type = 1,
                    isShowRedPoint = true,
                    contentName = "强制报废日期",
                    showContentKey = "mandatoryScrappingDate",
                    showContentValue = mandatoryScrappingDate
                )
            )
            contentList.add(
                ShenLengCarContentListBean(
                    type = 2,
                    isShowRedPoint = true,
                    contentName = "营运证号",
                    showContentKey = "operationCertificateNumber",
                    showContentValue = operationCertificateNumber
                )
            )
            // The start row is added before the end row, so toSubmit collects
            // vehicleLicenseValiditys as [start, end].
            contentList.add(
                ShenLengCarContentListBean(
                    type = 1,
                    isShowRedPoint = true,
                    contentName = "行驶证核验开始时间",
                    showContentKey = "xingShiZhengStartTime",
                    showContentValue = xingShiZhengStartTime
                )
            )
            contentList.add(
                ShenLengCarContentListBean(
                    type = 1,
                    isShowRedPoint = true,
                    contentName = "行驶证核验结束时间",
                    showContentKey = "xingShiZhengEndTime",
                    showContentValue = xingShiZhengEndTime
                )
            )
            contentList.add(
                ShenLengCarContentListBean(
                    type = 1,
                    isShowRedPoint = true,
                    contentName = "营运证核验日期",
                    showContentKey = "operationCertificateCerificationDate",
                    showContentValue = operationCertificateCerificationDate
                )
            )
        }
        // The fragment itself is passed as the item listener, so row taps arrive in
        // onContentItemClicked.
        contentListAdapter = ShenLengCarContentListAdapter(
            contentList,
            this
        )
        mRootView.findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = contentListAdapter
        }
    }

    private fun initViewClick() {
        //tv submit
        mRootView.findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
    }

    //--------------pic view click--------------
    private fun onPicItemClicked(position: Int) {
        // Positions outside 0 to 3 find no entry in actionMap and do nothing. Otherwise the pair
        // is split into that slot's camera and gallery request codes.
        actionMap[position]?.let { (cameraCode, photoCode) ->
            showChooseDialog(cameraCode, photoCode, position)
        }
    }

    //显示选择相机 查看 相册
    fun showChooseDialog(
        cameraResultCode: Int,
        photoChooserResultCode: Int,
        position: Int
    ) {
        // Camera and gallery first request runtime permissions through XXPermissions with
        // PermissionInterceptor. The dialog closes only after permission is granted, or on look or
        // cancel.
        val dialog = PhotoChooseWithLookDialog(requireActivity())
        dialog.show()
        dialog.setOnClickListener { viewId ->
            when (viewId) {
                R.id.txt_camera -> {
                    //相机
                    XXPermissions.with(this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.READ_EXTERNAL_STORAGE) //存储权限读取
                        .permission(Permission.WRITE_EXTERNAL_STORAGE) //存储权限写入
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                openTakePhoto(cameraResultCode)
                                dialog.dismiss()
                            }

                            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean
                            ) {
                                // On denial only a toast is shown and the dialog stays open, so
                                // the user can try again.
                                EToastUtils.show("请开启拍照和存储权限")
                            }
                        })
                }
                R.id.txt_photo -> {
                    //相册
                    XXPermissions.with(this)
                        .permission(Permission.READ_EXTERNAL_STORAGE) //存储权限读取
                        .permission(Permission.WRITE_EXTERNAL_STORAGE) //存储权限写入
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                openSelectPhoto(photoChooserResultCode)
                                dialog.dismiss()
                            }

                            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean
                            ) {
                                EToastUtils.show("请开启存储权限")
                            }
                        })
                }
                // Look is refused with a toast while the slot has no uploaded URL. Otherwise the
                // chooser closes before the preview opens.
                R.id.txt_look -> {
                    //查看
                    if (TextUtils.isEmpty(picList.get(position).postPicValue)) {
                        EToastUtils.show("请先选择图片后，再查看")
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                    showLookDialog(picList.get(position).postPicValue)
                }
                R.id.txt_cancel -> dialog.dismiss()
            }
        }
    }

    //选择相册
    fun openSelectPhoto(photoChooserResultCode: Int) {
        // ACTION_PICK on the external image store returns a content URI in the result intent's
        // data, which onActivityResult resolves to a file path.
        val intent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, photoChooserResultCode)
    }

    //打开照相机
    internal fun openTakePhoto(cameraResultCode: Int) {
        try {
            // A cache file path is taken for each capture and kept in imagePaths. The file's URI
            // is handed to the camera as EXTRA_OUTPUT, so the photo is written there rather than
            // returned in the intent.
            imagePaths = FilePath.getCacheImageFilePath()
            val f = File(imagePaths)
            FileUtils.createOrExistsFile(f)
            cameraUri = UriUtils.file2Uri(f)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE) //打开相机的Intent
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri) //将拍取的照片保存到指定uri
            // The read and write URI grants let the camera app write into the file behind
            // cameraUri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            startActivityForResult(intent, cameraResultCode)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while preparing the file or starting the camera ends here with a
            // toast.
            EToastUtils.show("无法打开相机，请稍后重试")
        }
    }

    //查看 对话框
    private fun showLookDialog(picPath: String?) {
        // Shows the picture in a BaseDialog built from dialog_look_pic, whose close icon dismisses
        // it.
        val baseDialog = BaseDialog(requireActivity())
        val contentView = LayoutInflater.from(baseDialog.context)
            .inflate(R.layout.dialog_look_pic, null)
        val ivLook =
            contentView.findViewById<ImageView>(R.id.iv_look)
        val ivClose =
            contentView.findViewById<ImageView>(com.jy.hypt.R.id.iv_close)
        ivClose.setOnClickListener { v: View? -> baseDialog.dismiss() }
        var showPath = picPath
        // Paths containing "/api" get Api.baseUrl in front, and a doubled slash at the join is
        // collapsed. For example, a base URL ending in "/" plus "/api/a.jpg" produces
        // "//api/a.jpg", which becomes "/api/a.jpg". Other values go to Glide unchanged.
        if (picPath!!.contains("/api")) {
            showPath = (Api.baseUrl + picPath).replace("//api", "/api")
        }
        Glide.with(contentView.context).load(showPath)
            .into(ivLook)
        baseDialog.setContentView(contentView) //我们自定义的布局文件
        baseDialog.show()
    }

    //activity 回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, leaving the slot as it was.
        if (resultCode == Activity.RESULT_OK) {
            //拍照返回
            if (cameraResultArray.contains(requestCode)) {
                // If the camera wrote no file, the result is dropped and cameraUri is reset.
                if (!File(imagePaths).exists()) {
                    cameraUri = Uri.parse("")
                    return
                }
                // ImageUtils.afterOpenCamera is applied to the file before it is recognised or
                // uploaded. The gallery branch does the same.
                ImageUtils.afterOpenCamera(imagePaths, requireActivity())
                // Each request code maps to its slot index for uploadPic. Only the first two slots
                // also run OCR, with types 5 and 6, and the callback in initOcr writes those
                // results into form rows.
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
            //相册返回
            if (photoChooserResultArray.contains(requestCode)) {
                // A gallery result without a data URI returns early. Otherwise ImageUtils.getPath
                // resolves the URI to a file path and stores it in imagePaths, and the same slot
                // mapping as in the camera branch follows.
                cameraUri = data?.data
                cameraUri = cameraUri ?: return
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

    //--------------content_list view click--------------
    //recycleview点击事件
    override fun onContentItemClicked(position: Int, shenLengCarContentListBean: ShenLengCarContentListBean) {
        // Dispatches on the row label. Labels with no branch here, such as the typed rows, do
        // nothing on tap.
        when (shenLengCarContentListBean.contentName) {
            "车辆类型" -> {
                // The vehicle-type, ownership and fuel pickers show fixed label arrays, while the
                // emission picker shows labels loaded from the server list.
                showBottomSingleChoose(
                    shenLengCarContentListBean.contentName,
                    cheLiangLeiXingArray.toList() as ArrayList<String>
                )
            }

            "车辆归属" -> {
                showBottomSingleChoose(
                    shenLengCarContentListBean.contentName,
                    cheLiangGuiShuArray.toList() as ArrayList<String>
                )
            }

            "车牌号" -> {
                showPlate()
            }

            "燃油类型" -> {
                showBottomSingleChoose(
                    shenLengCarContentListBean.contentName,
                    ranYouLeiXingArray.toList() as ArrayList<String>
                )
            }

            "排放标准" -> {
                // Labels are copied from paiFangBiaoZhunBeanList on each tap, so the picker
                // reflects whatever setCarEmission has loaded so far. With nothing loaded, the tap
                // is ignored.
                val arrayList = ArrayList<String>()
                paiFangBiaoZhunBeanList.forEach { bean ->
                    arrayList.add(bean.item)
                }
                //排放标准数据加载后才弹出
                if (CollectionUtils.isNotEmpty(arrayList)) {
                    showBottomSingleChoose(
                        shenLengCarContentListBean.contentName,
                        arrayList
                    )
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
            "登记证书发证日期" -> {
                // Every date label shares one year-month-day picker titled with the row's label.
                showBottomTimeChoose(
                    shenLengCarContentListBean.contentName,
                )
            }
        }
    }

    /**
     * The plate dialog starts empty. On done, the entered text replaces the 车牌号 row's shown value;
     * cancel leaves the row unchanged.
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

    //显示单选弹窗
    private fun showBottomSingleChoose(title: String, list: ArrayList<String>) {
        // The picker hands back the chosen label, and the title decides how that label becomes the
        // posted value. id starts empty and stays empty if no list entry matches.
        val util = PickerViewUtil(requireActivity())
        util.showOptionPickerView(title, list) { selectedValue, _ ->
            var id = ""
            when (title) {
                "车辆类型" -> {
                    // The loop has no break, so when several types share the chosen name, the last
                    // one's id is used. While cheLiangLeiXingList is still empty, the id stays "".
                    for (typeBean in cheLiangLeiXingList) {
                        if (selectedValue == typeBean.item) {
                            id = typeBean.id
                        }
                    }
                    // Vehicle type and ownership are each passed with the other's row name,
                    // because switching either one needs the current value of the other.
                    handleVehicleChange(title, selectedValue, id, "车辆归属")
                }

                "车辆归属" -> {
                    val type = CheLiangGuiShuEnum.getTypeFromName(selectedValue)
                    handleVehicleChange(title, selectedValue, type.toString(), "车辆类型")
                }

                "燃油类型" -> {
                    val type = FuelTypeShenLengEnum.getTypeFromName(selectedValue)
                    updateContentAndRefresh(title, selectedValue, type.toString())
                }

                "排放标准" -> {
                    // Stops at the first emission entry whose name matches.
                    for (typeBean in paiFangBiaoZhunBeanList) {
                        if (selectedValue == typeBean.item) {
                            id = typeBean.id
                            break
                        }
                    }
                    updateContentAndRefresh(title, selectedValue, id)
                }
            }
        }
    }

    //车辆类型/车辆归属变化: 保存当前数据到 carBean, 再切换对应的 fragment
    private fun handleVehicleChange(
        fieldName: String,
        selectedValue: String,
        postValue: String,
        relatedField: String
    ) {
        // Does nothing when the pick equals the current value. Otherwise it stores the pick, then
        // copies every photo URL and every row's show and post values into carBean through
        // setReflectValue. This keeps the edits made so far in the shared model that initPicList
        // and initContentList read from.
        if (getParentActivity.isValueChanged(fieldName, selectedValue, contentList)) {
            getParentActivity.setShowContentValue(fieldName, selectedValue, contentList)
            getParentActivity.setPostContentValue(fieldName, postValue, contentList)
            // The related value is read after the pick is stored. For example, choosing 挂车 while
            // 车辆归属 shows 自提 leads to replaceDifferentTypeFragment("挂车", "自提").
            val relatedValue = getParentActivity.getShowContentValue(relatedField, contentList)
            val carBean = sharedViewModel.carBean
            for (shenLengCarPicListBean in picList) {
                getParentActivity.setReflectValue(
                    carBean,
                    shenLengCarPicListBean.postPicKey,
                    shenLengCarPicListBean.postPicValue
                )
            }
            for (item in contentList) {
                val showKey = item.showContentKey
                val showValue = item.showContentValue
                val postKey = item.postContentKey
                val postContentValue = item.postContentValue
                // Rows with a separate post key write both keys, so carBean keeps the display name
                // alongside the id.
                if (item.isShowAndPostEqual) {
                    getParentActivity.setReflectValue(carBean, showKey, showValue)
                } else {
                    getParentActivity.setReflectValue(carBean, showKey, showValue)
                    getParentActivity.setReflectValue(carBean, postKey, postContentValue)
                }
            }
            // The mutated carBean is handed back to the view model before the fragment swap, so
            // the stored bean already holds the copied values at that point.
            sharedViewModel.updateCarBean(carBean)
            // replaceDifferentTypeFragment receives the type first and the ownership second. For
            // an ownership change, the related value therefore moves into the first argument.
            if ("车辆类型" == fieldName) {
                getParentActivity.replaceDifferentTypeFragment(selectedValue, relatedValue)
            } else if ("车辆归属" == fieldName) {
                getParentActivity.replaceDifferentTypeFragment(relatedValue, selectedValue)
            }
        }
    }

    //state: 1.set show value 2.set post value 3.notify update ui
    private fun updateContentAndRefresh(
        title: String,
        showValue: String,
        postValue: String
    ) {
        // Fuel and emission changes touch only their own row: the shown label, then the posted
        // value, then a full list redraw.
        getParentActivity.apply {
            setShowContentValue(title, showValue, contentList)
            setPostContentValue(title, postValue, contentList)
        }
        contentListAdapter.notifyDataSetChanged()
    }

    //显示时间选择器
    private fun showBottomTimeChoose(title: String) {
        // Only year, month and day are enabled. The date is written as yyyy-MM-dd text into the
        // row's shown value, and no post value is set.
        val pvTime = TimePickerBuilder(
            requireActivity()
        ) { date, v ->
            val time = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
            getParentActivity.setShowContentValue(title, time, contentList)
            contentListAdapter.notifyDataSetChanged()
        }.setTitleText(title).setType(booleanArrayOf(true, true, true, false, false, false)) //yyyy MM dd
            .build()
        pvTime.show()
    }

    //显示多选弹窗 MultipleChoiceDialog
    private fun showMultiChoice() {
        MultipleChoiceDialog(
            requireActivity(), "运输介质", false, yunShuJieZhiList,
            object : MultipleChoiceDialog.OnSureClickListener {
                override fun sureClick(labelList: List<String>, valueList: List<String>
                ) {
                    // Labels and values are joined with commas in the order the dialog returns
                    // them. For example, two picked media give "A,B" to show and "1,2" to post.
                    getParentActivity.setShowContentValue(
                        "运输介质",
                        labelList.joinToString(","),
                        contentList
                    )
                    getParentActivity.setPostContentValue(
                        "运输介质",
                        valueList.joinToString(","),
                        contentList
                    )
                    contentListAdapter.notifyDataSetChanged()
                }
            }
        ).show()
    }

    //--------------click listener: submit--------------
    override fun onClick(v: View) {
        // Only the submit button is routed here.
        when (v.id) {
            com.jy.hypt.R.id.tv_submit -> toCheckSubmit()
        }
    }

    /**
     * a_fragment_car holds the rv_pic, rv_content and tv_submit views that the init methods look
     * up through mRootView.
     */
    override fun getLayout(): Int {
        return R.layout.a_fragment_car
    }

    //提交校验
    private fun toCheckSubmit() {
        //校验图片
        var bean = picList.firstOrNull {
            it.postPicValue.isNullOrEmpty()
        }
        // Photos are checked first, in slot order, so the message names the first slot still
        // without an uploaded URL.
        if (bean != null) {
            EToastUtils.show("请上传" + bean.picName + "照片")
            return
        }
        //校验必填的选项/输入是否有值
        val firstOrNull = contentList.firstOrNull {
            // Required rows are checked next, in display order, and only the first empty one is
            // reported. type 1 gets the 请选择 prefix, type 2 gets 请输入, and any other type gets an
            // empty message.
            it.isShowRedPoint && it.showContentValue.isNullOrEmpty()
        }
        if (firstOrNull != null) {
            val msg = when (firstOrNull.type) {
                1 -> "请选择" + firstOrNull.contentName
                2 -> "请输入" + firstOrNull.contentName
                else -> ""
            }
            EToastUtils.show(msg)
            return
        }
        toSubmit()
    }

    /**
     * Scoped to the host activity through activityViewModels, so the carBean and page parameters
     * outlive this fragment when the activity swaps fragments.
     */
    private val sharedViewModel: ShenLengCarShareViewModel by activityViewModels<ShenLengCarShareViewModel>()

    //新增或修改提交
    private fun toSubmit() {
        // Photo keys go in first and row keys after, so a row with the same key as a photo would
        // overwrite it in the map.
        val map = HashMap<String, Any?>()
        //图片: postPicKey --> pic_url
        for (bean in picList) {
            map[bean.postPicKey] = bean.postPicValue
        }
        // Date pairs are also posted as lists, built from rows matched by label in contentList
        // order.
        val vehicleLicenseValiditys = ArrayList<String?>()
        val mandatoryInsuranceDates = ArrayList<String?>()
        val commercialInsuranceDates = ArrayList<String?>()
        //内容: showKey/showValue 或 postKey/postValue
        for (item in contentList) {
            // Rows with isShowAndPostEqual send the shown value under the show key, and the others
            // send the posted value under the post key. For example, the 车辆类型 row sends
            // archivesCarType with its id, not the type name.
            val key: String?
            val value: String?
            if (item.isShowAndPostEqual) {
                //isShowAndPostEqual true --> use showKey showValue, 2. false --> use postKey postValue
                key = item.showContentKey
                value = item.showContentValue
            } else {
                //isShowAndPostEqual true --> use showKey showValue, 2. false --> use postKey postValue
                key = item.postContentKey
                value = item.postContentValue
            }
            map[key] = value

            when (item.contentName) {
                "行驶证核验开始时间", "行驶证核验结束时间" -> {
                    vehicleLicenseValiditys.add(value)
                }

                "强险开始日期", "强险结束日期" -> {
                    mandatoryInsuranceDates.add(value)
                }

                "商业保险开始日期", "商业保险结束日期" -> {
                    commercialInsuranceDates.add(value)
                }
            }
        }
        // Set after the loop, so it replaces anything the rows put under the same key.
        map["useNature"] = 3

        map["vehicleLicenseValiditys"] = vehicleLicenseValiditys
        map["mandatoryInsuranceDates"] = mandatoryInsuranceDates
        map["commercialInsuranceDates"] = commercialInsuranceDates

        // Shown before the request starts; setSubmitSuccess and setSubmitFailed close it.
        myLoadingUtils.show(requireActivity())
        val pageParamsBean = sharedViewModel.getPageParamsBean
        // An operateType of "add" creates a record and anything else modifies one. A role of
        // "chengyunshang" chooses the carrier variant of either call.
        if ("add" == pageParamsBean.operateType) {
            if ("chengyunshang" == pageParamsBean.role) {
                mPresenter.carrierSubmit(map)
            } else {
                mPresenter.submit(map)
            }
        } else {
            // Edits carry the existing record's id and lastModifyTime from carBean alongside the
            // form values.
            map["id"] = sharedViewModel.carBean.id
            map["lastModifyTime"] = sharedViewModel.carBean.lastModifyTime
            if ("chengyunshang" == pageParamsBean.role) {
                mPresenter.carrierModify(map)
            } else {
                mPresenter.modify(map)
            }
        }
        // Logs the full request map as JSON after the call has been started.
        Log.e("lyd", "postParams==" + GsonUtils.toJson(map))
    }

    /**
     * One loading-dialog helper per fragment, shared by toSubmit and the two submit callbacks.
     */
    private val myLoadingUtils = MyLoadingUtils()
}
