/*
 * Shows one vehicle's record as a list of title/value rows and offers a button that opens an edit
 * screen for it. init reads role and carId from the intent and fetches the car through
 * RetrofitManager. On a 200 response, setCarDetail picks one of four parallel title/type array
 * pairs by useNature, and for "1" also by archivesCarTypeName. It then rebuilds itemList and
 * refreshes the RecyclerView adapter. A RefreshCarList event on RxBus repeats the fetch, and
 * getCarBean holds the last loaded car, which the edit action reads to choose its target screen
 * and fill its Bundle.
 */
package com.jy.logistics.activity.info_for_car

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.ModifyTransportActivity
import com.jy.logistics.activity.info_for_car_for_shenleng.ModifyCarForShenLengActivity
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean
import com.jy.logistics.adapter.DriverRecognizeAdapter
import com.jy.logistics.base.BaseBean
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.RecognizeDriverBean
import com.jy.logistics.bean.a_enum.CheLiangGuiShuEnum
import com.jy.logistics.bean.a_enum.FuelTypeShenLengEnum
import com.jy.logistics.bean.a_enum.LicensePlateNoColorEnum
import com.jy.logistics.contract.CarDetailActivityContract
import com.jy.logistics.msg.RefreshCarList
import com.jy.logistics.net.RetrofitManager
import com.jy.logistics.presenter.CarDetailActivityPresenter
import com.jy.logistics.util.myutil.toEmptyString
import com.vondear.rxtool.RxActivityTool

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// 车辆详情
class CarDetailActivity: BaseMvpActivity<CarDetailActivityPresenter>(), CarDetailActivityContract.View {
    /**
     * Holds the car shown last and is set only by setCarDetail; toSkipModifyCarActivity reads its
     * id, examineCode, affiliateAuditStatus and useNature, and passes the whole object along on
     * one of its paths.
     */
    private lateinit var getCarBean: ShenLengCarInfoBean
    /**
     * Built once, on the first setCarDetail call, over itemList; later loads reuse it and only
     * call notifyDataSetChanged.
     */
    private var mAdapter: DriverRecognizeAdapter? = null
    /**
     * Rows on screen; each load clears and refills this same list instead of assigning a new one,
     * and the adapter created from it is then notified.
     */
    private var itemList: MutableList<RecognizeDriverBean> = mutableListOf()
    // 化工 - 普通挂车
    private val itemTitle_HuaGongGuaChe = arrayOf("身份",
        "车牌号",
        "所有人",
        "车辆归属", "吨位", "车辆类型", "可拉介质", "使用性质", "车辆型号", "备注", "姓名",
        "手机号", "身份证号", "发动机号", "道路运输证号", "营运证业务名称", "危化品营运证发证日期", "罐体报告编号", "罐体报告检验日期", "行驶证有效期开始日期", "行驶证有效期结束日期")
    /**
     * Parallel to itemTitle_HuaGongGuaChe: setCarDetail walks this array's indices and reads the
     * title at the same index, so both must keep the same length (21 here) and order. Type 1 falls
     * on 身份, 姓名 and 发动机号 (indices 0, 10, 13); every other row is 3.
     */
    private val itemType_HuaGongGuaChe = arrayOf(1,
        3, 3, 3,
        3, 3, 3, 3, 3, 3,
        1, 3, 3, 1, 3, 3, 3, 3, 3, 3, 3)
    // 化工 - 牵引车
    private val itemTitle_HuaGongQianYinChe = arrayOf("身份",
        "车牌号",
        "排放标准",
        "燃油类型", "车牌颜色", "所有人",
        "车辆归属", "吨位", "车辆类型", "使用性质", "车辆型号", "备注",
        "姓名", "手机号", "身份证号", "发动机号", "道路运输证号", "营运证业务名称", "危化品营运证发证日期", "行驶证有效期开始日期", "行驶证有效期结束日期")
    /**
     * Same pairing rule with itemTitle_HuaGongQianYinChe, 21 entries each; type 1 sits at indices
     * 0 (身份), 12 (姓名) and 15 (发动机号).
     */
    private val itemType_HuaGongQianYinChe = arrayOf(1,
        3, 3, 3,
        3, 3, 3,
        3, 3, 3, 3, 3,
        1, 3, 3, 1, 3, 3, 3, 3, 3)
    // 化肥
    private val itemTitle_HuaFei = arrayOf("身份", "车牌号", "所有人", "车辆归属",
        "皮重", "载重", "车长", "车辆类型", "排放标准", "使用性质", "车辆型号", "备注",
        "姓名", "手机号", "身份证号",
        "车架号", "发动机号", "道路运输证号", "道路运输证有效期")
    /**
     * Pairs with itemTitle_HuaFei, 19 entries each; type 1 at indices 0 (身份), 12 (姓名) and 15
     * (车架号).
     */
    private val itemType_HuaFei = arrayOf(1,
        3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
        1, 3, 3,
        1,3,3, 3)
    // 气体
    private val itemTitle_QiTi = arrayOf("身份", "车辆类型", "车辆所有人", "使用性质",
        "车牌号", "车辆归属", "车辆品牌型号", "燃油类型", "排放标准",
        "整备质量", "核定载质量", "核定载人数",
        "运输介质", "监控安装日期", "备注", "车架号", "发动机号", "初次登记日期", "强制报废日期",
        "营运证号", "行驶证核验开始时间", "行驶证核验结束时间", "营运证核验日期", "强险开始日期", "强险结束日期",
        "商业保险开始日期", "商业保险结束日期", "乘坐人险金额", "三者险金额", "登记证书发证日期")
    /**
     * Pairs with itemTitle_QiTi, 30 entries each; type 1 only at indices 0 (身份) and 15 (车架号).
     * setCarDetail writes values by fixed index up to 29, so adding or removing a title means
     * shifting those writes too.
     */
    private val itemType_QiTi = arrayOf(1,
        3, 3, 3,
        3, 3, 3,
        3, 3,
        3, 3, 3,
        3, 3, 3, 1, 3, 3, 3,
        3, 3, 3, 3, 3, 3,
        3, 3, 3, 3, 3)
    override fun initPresenter(): CarDetailActivityPresenter {
        return CarDetailActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_car_detail
    }

    override fun getTitleStr(): String {
        return "车辆详情"
    }
    /**
     * Left empty: this screen has no paging or pull-to-refresh of its own; reloads come only from
     * the RxBus subscription.
     */
    override fun loadMore() {

    }
    override fun refreshData() {

    }

    /**
     * Order matters: initGetPageParams must run before getCarDetail, which sends getCarId;
     * initTitle only wires the header button, whose tap is guarded until a car has loaded.
     */
    override fun init(savedInstanceState: Bundle?) {
        initTitle()
        initGetPageParams()
        getCarDetail()
        initRxBus()
    }

    /**
     * Sends an asynchronous request for getCarId; only a successful HTTP status with a body whose
     * code is 200 reaches setCarDetail. Any other status, a null body, another code or a network
     * failure leaves the screen as it was.
     */
    private fun getCarDetail() {
        RetrofitManager.getApiService().getCarDetail(getCarId)
            .enqueue(object : Callback<BaseBean<ShenLengCarInfoBean>> {
                override fun onResponse(call: Call<BaseBean<ShenLengCarInfoBean>>, response: Response<BaseBean<ShenLengCarInfoBean>>) {
                    if (response.isSuccessful) {
                        val bean = response.body()
                        if (bean != null && bean.code == 200) {
                            setCarDetail(bean.data!!)
                        }
                    }
                }

                // Failures are dropped: no message is shown and no retry is made.
                override fun onFailure(call: Call<BaseBean<ShenLengCarInfoBean>>, t: Throwable) {
                }
            })
    }

    private fun initRxBus() {
        // Subscribes with this activity as the subscriber; every RefreshCarList event triggers a
        // fresh getCarDetail and so a full rebuild of the rows.
        RxBus.getDefault().subscribe(this,object : RxBus.Callback<RefreshCarList>(){
            override fun onEvent(t: RefreshCarList?) {
                getCarDetail()
            }
        })
    }

    private fun initTitle() {
        right_tv.text = "修改"
        right_tv.visibility = View.VISIBLE
        // toSkipModifyCarActivity reads getCarBean. getCarBean is lateinit and is set only by
        // setCarDetail, so the tap does nothing until a car has loaded.
        right_tv.setOnClickListener {
            if (::getCarBean.isInitialized) toSkipModifyCarActivity()
        }
    }

    /**
     * Both start blank and are filled from the intent in initGetPageParams; getRole is forwarded
     * unchanged to the edit screens.
     */
    private var getRole: String = ""
    private var getCarId: String = ""
    private fun initGetPageParams() {
        // getStringExtra gives null for a missing extra, and Kotlin's toString on a null turns
        // that into the text "null", so these fields are never null but may hold "null".
        getRole = intent.getStringExtra("role").toString()
        getCarId = intent.getStringExtra("carId").toString()
    }

    /**
     * Called from the network callback. useNature selects the layout: "1" chemical, split into 牵引车
     * versus every other archivesCarTypeName, "2" fertilizer, "3" gas. Each branch builds fresh
     * rows from its title/type pair, then writes values by fixed index, so value k must match
     * title k.
     */
    fun setCarDetail(car: ShenLengCarInfoBean) {
        getCarBean = car
        findViewById<TextView>(R.id.tv_status).text = car.examineMessage
        // No else branch: a useNature outside "1".."3" leaves itemList untouched, so the previous
        // rows stay (or the list stays empty on a first load) while the status text and buttons
        // still update.
        when (car.useNature) {
            "1" -> {
                itemList.clear()
                if ("牵引车" == car.archivesCarTypeName) {
                    for (i in itemType_HuaGongQianYinChe.indices) {
                        val bean = RecognizeDriverBean()
                        bean.backType = itemType_HuaGongQianYinChe[i]
                        bean.title = itemTitle_HuaGongQianYinChe[i]
                        itemList.add(bean)
                    }
                    // Row 0 (身份) always shows a fixed label for the branch rather than a field of
                    // car.
                    itemList[0].value = "化工"
                    itemList[1].value = car.licensePlateNo
                    itemList[2].value = car.archivesCarEmissionName
                    itemList[3].value = FuelTypeShenLengEnum.getNameFromType(car.fuelType)
                    itemList[4].value = LicensePlateNoColorEnum.getNameFromType(car.licensePlateNoColor)
                    itemList[5].value = car.owner
                    itemList[6].value = CheLiangGuiShuEnum.getNameFromType(car.ownership)
                    itemList[7].value = car.tonnage
                    itemList[8].value = car.archivesCarTypeName
                    itemList[9].value = car.natureType
                    itemList[10].value = car.carModel
                    itemList[11].value = car.remark
                    itemList[12].value = car.contactName
                    itemList[13].value = car.contactMobile
                    itemList[14].value = car.contactIdentityNo
                    itemList[15].value = car.engineNumber
                    itemList[16].value = car.transportLicenseNo
                    itemList[17].value = car.dangerousChemicalsTradingCard
                    itemList[18].value = car.dangerousChemicalsTradingCardIssuanceDate
                    // vehicleLicenseValiditys is read as a start/end pair; rows 19 and 20 are
                    // written only when it holds exactly two entries, otherwise they keep what a
                    // fresh RecognizeDriverBean starts with. Example: a two-date list fills both
                    // rows, a one-date list fills neither.
                    car.vehicleLicenseValiditys?.let { vehicleLicenseValiditys ->
                        if (vehicleLicenseValiditys.size == 2) {
                            itemList[19].value = vehicleLicenseValiditys[0]
                            itemList[20].value = vehicleLicenseValiditys[1]
                        }
                    }
                } else {
                    // Any archivesCarTypeName other than 牵引车, null included, lands here and uses
                    // the trailer layout, which has tank report rows instead of emission, fuel
                    // type and plate color.
                    for (i in itemType_HuaGongGuaChe.indices) {
                        val bean = RecognizeDriverBean()
                        bean.backType = itemType_HuaGongGuaChe[i]
                        bean.title = itemTitle_HuaGongGuaChe[i]
                        itemList.add(bean)
                    }
                    itemList[0].value = "化工"
                    itemList[1].value = car.licensePlateNo
                    itemList[2].value = car.owner
                    itemList[3].value = CheLiangGuiShuEnum.getNameFromType(car.ownership)
                    itemList[4].value = car.tonnage
                    itemList[5].value = car.archivesCarTypeName
                    itemList[6].value = car.transportableMediaName
                    itemList[7].value = car.natureType
                    itemList[8].value = car.carModel
                    itemList[9].value = car.remark
                    itemList[10].value = car.contactName
                    itemList[11].value = car.contactMobile
                    itemList[12].value = car.contactIdentityNo
                    itemList[13].value = car.engineNumber
                    itemList[14].value = car.transportLicenseNo
                    itemList[15].value = car.dangerousChemicalsTradingCard
                    itemList[16].value = car.dangerousChemicalsTradingCardIssuanceDate
                    itemList[17].value = car.tankReportCode
                    itemList[18].value = car.tankReportCheckDate
                    car.vehicleLicenseValiditys?.let { vehicleLicenseValiditys ->
                        if (vehicleLicenseValiditys.size == 2) {
                            itemList[19].value = vehicleLicenseValiditys[0]
                            itemList[20].value = vehicleLicenseValiditys[1]
                        }
                    }
                }
            }
            "2" -> {
                itemList.clear()
                for (i in itemType_HuaFei.indices) {
                    val bean = RecognizeDriverBean()
                    bean.backType = itemType_HuaFei[i]
                    bean.title = itemTitle_HuaFei[i]
                    itemList.add(bean)
                }
                itemList[0].value = "化肥"
                itemList[1].value = car.licensePlateNo
                itemList[2].value = car.owner
                itemList[3].value = CheLiangGuiShuEnum.getNameFromType(car.ownership)
                // Tare and load weight go through toEmptyString, while the other fields are
                // assigned as they are.
                itemList[4].value = toEmptyString(car.tareWeight)
                itemList[5].value = toEmptyString(car.loadWeight)
                itemList[6].value = car.carLength
                itemList[7].value = car.archivesCarTypeName
                itemList[8].value = car.archivesCarEmissionName
                itemList[9].value = car.natureType
                itemList[10].value = car.carModel
                itemList[11].value = car.remark
                itemList[12].value = car.contactName
                itemList[13].value = car.contactMobile
                itemList[14].value = car.contactIdentityNo
                itemList[15].value = car.carIdentityCode
                itemList[16].value = car.engineNumber
                itemList[17].value = car.transportLicenseNo
                itemList[18].value = car.transportLicenseExpireDate

            } "3" -> {
                itemList.clear()
                for (i in itemType_QiTi.indices) {
                    val bean = RecognizeDriverBean()
                    bean.backType = itemType_QiTi[i]
                    bean.title = itemTitle_QiTi[i]
                    itemList.add(bean)
                }
                // The gas layout orders rows differently from the chemical ones: vehicle type is
                // row 1 and the plate number moves to row 4.
                itemList[0].value = "气体"
                itemList[1].value = car.archivesCarTypeName
                itemList[2].value = car.owner
                itemList[3].value = car.natureType
                itemList[4].value = car.licensePlateNo
                itemList[5].value = CheLiangGuiShuEnum.getNameFromType(car.ownership)
                itemList[6].value = car.brand
                itemList[7].value = FuelTypeShenLengEnum.getNameFromType(car.fuelType)
                itemList[8].value = car.archivesCarEmissionName
                itemList[9].value = toEmptyString(car.tareWeight)
                itemList[10].value = toEmptyString(car.loadWeight)
                itemList[11].value = car.seatingCapacity
                itemList[12].value = car.transportableMediaName
                itemList[13].value = car.monitoringInstallationDate
                itemList[14].value = car.remark
                itemList[15].value = car.carIdentityCode
                itemList[16].value = car.engineNumber
                itemList[17].value = car.initialRegistrationDate
                itemList[18].value = car.mandatoryScrappingDate
                itemList[19].value = car.operationCertificateNumber
                // Licence, compulsory insurance and commercial insurance dates each follow the
                // two-entry rule: rows 20-21, 23-24 and 25-26 are set only when the matching list
                // has exactly two items, while row 22 between them is written unconditionally.
                car.vehicleLicenseValiditys?.let { vehicleLicenseValiditys ->
                    if (vehicleLicenseValiditys.size == 2) {
                        itemList[20].value = vehicleLicenseValiditys[0]
                        itemList[21].value = vehicleLicenseValiditys[1]
                    }
                }
                itemList[22].value = car.operationCertificateCerificationDate
                car.mandatoryInsuranceDates?.let { vehicleLicenseValiditys ->
                    if (vehicleLicenseValiditys.size == 2) {
                        itemList[23].value = vehicleLicenseValiditys[0]
                        itemList[24].value = vehicleLicenseValiditys[1]
                    }
                }
                car.commercialInsuranceDates?.let { vehicleLicenseValiditys ->
                    if (vehicleLicenseValiditys.size == 2) {
                        itemList[25].value = vehicleLicenseValiditys[0]
                        itemList[26].value = vehicleLicenseValiditys[1]
                    }
                }
                itemList[27].value = car.passengerInsuranceAmount
                itemList[28].value = car.thirdPartyInsuranceAmount
                itemList[29].value = car.registrationCertificateIssuanceDate
            }
        }
        // RecyclerView setup happens once; on later loads this block is skipped and the refilled
        // itemList is picked up by notifyDataSetChanged at the end.
        if (mAdapter == null) {
            mAdapter = DriverRecognizeAdapter(R.layout.item_recognize_driver, itemList)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_driver).layoutManager = manager
            findViewById<RecyclerView>(R.id.rv_driver).adapter = mAdapter
            findViewById<RecyclerView>(R.id.rv_driver).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_driver).isNestedScrollingEnabled = false
        }
        // 如果审核通过了,就不能修改了
        if (car.examineCode == 2 && car.affiliateAuditStatus == 1) {
            // Locked state when examineCode is 2 and affiliateAuditStatus is 1: the note is shown,
            // the bottom button turns gray with black text, and the header button is hidden. This
            // branch attaches no click listener to tv_modify.
            findViewById<TextView>(R.id.tv_nomodify).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_modify).background = resources.getDrawable(R.drawable.bg_button_gray_10)
            findViewById<TextView>(R.id.tv_modify).setTextColor(Color.parseColor("#000000"))
            right_tv.visibility = View.GONE
        } else {
            // Unlocked for every other combination, e.g. examineCode 2 with affiliateAuditStatus
            // 0, or examineCode 1: blue button with white text, note hidden, and a listener that
            // opens the edit screen.
            findViewById<TextView>(R.id.tv_modify).background = resources.getDrawable(R.drawable.bg_button_blue_10)
            findViewById<TextView>(R.id.tv_modify).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<TextView>(R.id.tv_nomodify).visibility = View.GONE
            findViewById<TextView>(R.id.tv_modify).setOnClickListener {
                toSkipModifyCarActivity()
            }
        }
        // Runs after every branch, including a useNature that left itemList unchanged, so the list
        // repaints once per load.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds one Bundle for all targets: role and carId from this screen, operateType "update",
     * and blank selectedShenFen and selectedCarType. getCarBean must already be set: the header
     * button checks isInitialized, and the bottom button's listener is attached only inside
     * setCarDetail after getCarBean is assigned.
     */
    private fun toSkipModifyCarActivity() {
        val bundle = Bundle()
        bundle.putString("role", getRole)
        bundle.putString("selectedShenFen", "")
        bundle.putString("selectedCarType", "")
        bundle.putString("operateType", "update")
        bundle.putString("carId", getCarBean.id)
        // 审核通过
        if (getCarBean.examineCode == 2 && getCarBean.affiliateAuditStatus != 1) {
            // Reached when examineCode is 2 and affiliateAuditStatus is anything but 1, e.g. 0;
            // this is the only path that also puts the car object into the bundle.
            bundle.putSerializable("car", getCarBean)
            RxActivityTool.skipActivity(this, ModifyTransportActivity::class.java ,bundle)
        } else {
            // 化工、化肥
            if (getCarBean.useNature == "1" || getCarBean.useNature == "2") {
                // Chemical ("1") and fertilizer ("2") cars open ModifyCarActivity, receiving the
                // id and the other strings but not the car object.
                RxActivityTool.skipActivity(this, ModifyCarActivity::class.java ,bundle)
            } else {
                // Any other useNature, "3" included, goes to ModifyCarForShenLengActivity.
                RxActivityTool.skipActivity(this, ModifyCarForShenLengActivity::class.java ,bundle)
            }
        }
    }
}
