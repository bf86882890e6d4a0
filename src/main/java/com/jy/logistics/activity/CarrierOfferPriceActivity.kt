/*
 * Lets a carrier quote a price for, or grab, one goods-supply entry passed in the intent extra
 * "detail", optionally naming a driver and a car for it. init fills the form from that entry and
 * wires a price watcher that recomputes the total and tax-inclusive total, plus two list dialogs
 * for choosing a driver and a car. The presenter answers through the View callbacks here: setInfo,
 * setDriver, setCar, setCheckSuccess/setCheckFail and setSuccess/setFail. On submit, either both
 * driver and car are chosen or neither is. With neither, the price goes straight to sendPrice;
 * with both, checkAppoint runs first and its success forwards to sendPrice. chooseDriver and
 * chooseCar are shared by the dialogs, the submit handler and the check-failure dialog.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.info_for_car.CarDetailActivity
import com.jy.logistics.activity.info_for_driver.DriverDetailActivity
import com.jy.logistics.adapter.DialogChooseAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierCarInfoBean
import com.jy.logistics.bean.CarrierDriverInfoBean
import com.jy.logistics.bean.CarrierInfoBean
import com.jy.logistics.bean.GoodsSupplyBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.contract.CarrierOfferPriceActivityContract
import com.jy.logistics.msg.RefreshCarrierCount
import com.jy.logistics.presenter.CarrierOfferPriceActivityPresenter
import com.jy.logistics.util.CashierInputFilter
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.util.myutil.MyLoadingUtils
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

import java.math.BigDecimal

/**
 * One offer screen per supply entry; the entry is read once in init and never replaced.
 */
class CarrierOfferPriceActivity : BaseMvpActivity<CarrierOfferPriceActivityPresenter>(),CarrierOfferPriceActivityContract.View{

    /**
     * Created only when the driver dialog is first built. setDriver dereferences it with !!, which
     * holds because getDriver is only requested from inside showDriverSelect after the adapter
     * exists.
     */
    private var mDriverAdapter: DialogChooseAdapter? = null
    /**
     * Created only when the car dialog is first built; setCar relies on it the same way setDriver
     * relies on mDriverAdapter.
     */
    private var mCarAdapter: DialogChooseAdapter? = null
    private var detail: GoodsSupplyBean.ListBean? = null
    private val myLoadingUtils: MyLoadingUtils = MyLoadingUtils()

    /**
     * Null until a driver is confirmed in the dialog, and reset to null whenever setDriver loads a
     * new list.
     */
    private var chooseDriver: CarrierDriverInfoBean.ListBean? = null
    /**
     * Null until a car is confirmed, and reset to null whenever setCar loads a new list.
     */
    private var chooseCar: CarrierCarInfoBean.ListBean? = null

    /**
     * Built on first use and then reused, so its list and listeners survive being dismissed.
     */
    private var carDialog: BaseDialog? = null
    private var driverDialog: BaseDialog? = null

    /**
     * Kept parallel to carItem: carItem[i] is the plate label for carData[i], so an adapter
     * position indexes both.
     */
    private val carData: MutableList<CarrierCarInfoBean.ListBean> = ArrayList()
    /**
     * Kept parallel to driverItem in the same way, so a selected row position picks the matching
     * bean.
     */
    private val driverData: MutableList<CarrierDriverInfoBean.ListBean> = ArrayList()
    private val driverItem: MutableList<OptionsBaseBean> = ArrayList()
    private val carItem: MutableList<OptionsBaseBean> = ArrayList()

    override fun initPresenter(): CarrierOfferPriceActivityPresenter {
        return CarrierOfferPriceActivityPresenter()
    }

    override fun getTitleStr(): String {
        return "报价"
    }

    override fun getLayout(): Int {
        return R.layout.activity_carrierofferprice
    }

    override fun init(savedInstanceState: Bundle?) {
        // The cast fails if the extra is missing or of another type; every later detail!! depends
        // on this succeeding.
        detail = intent.getSerializableExtra("detail") as GoodsSupplyBean.ListBean

        //billType 2 hides the driver and car selection
        if (2 == detail!!.billType) findViewById<LinearLayout>(R.id.ll_choose_driver_and_car).visibility = View.GONE else findViewById<LinearLayout>(R.id.ll_choose_driver_and_car).visibility = View.VISIBLE

        // The carrier record comes back in setInfo, which fills tv_carrier.
        mPresenter!!.getInfo(RxSPTool.getString(this,"identity"))

        // accepType 1 is a fixed-price grab: the unit price is shown in et_price and cannot be
        // edited. Any other type leaves et_price editable and shows the unit price as reference
        // text instead.
        if (detail!!.accepType==1){
            // The text watcher is attached later in init, so this setText does not recompute
            // tv_price; tv_price keeps totalAmount.
            findViewById<EditText>(R.id.et_price).setText(detail!!.unitPrice.toString())

            findViewById<EditText>(R.id.et_price).isFocusable=false
            findViewById<EditText>(R.id.et_price).isFocusableInTouchMode=false

            findViewById<LinearLayout>(R.id.ll_price_unit).visibility=View.GONE
        }else{
            findViewById<LinearLayout>(R.id.ll_price_unit).visibility=View.VISIBLE

            findViewById<TextView>(R.id.tv_price_unit).text = detail!!.unitPrice.toString() + "元"
        }

        findViewById<TextView>(R.id.tv_org).text = detail!!.baseOrganizeName

        // tv_price must be set before showPriceTax, which parses this text minus its 元 suffix.
        findViewById<TextView>(R.id.tv_price).text = detail!!.totalAmount.toString() + "元"

        showPriceTax()

        // tv_weight is reused as the multiplier in the price watcher, so its text must parse as a
        // BigDecimal.
        findViewById<TextView>(R.id.tv_weight).text = detail!!.totalHaulage.toString()

        // Joins the distinct unit names with a backslash; for units A, B, A the result is "A\B". A
        // name counts as a duplicate when it already appears as a substring of the joined text.
        var temp = ""
        for (detailsEntity in detail!!.dataDetailsEntities) {
            if (detail!!.dataDetailsEntities.indexOf(detailsEntity) == 0) temp = temp + detailsEntity.measdocName else if (!temp.contains(detailsEntity.measdocName)) {
                temp = temp + "\\" + detailsEntity.measdocName
            }
        }

        findViewById<TextView>(R.id.tv_unit).text = temp

        findViewById<TextView>(R.id.tv_remark).text = detail!!.remarkUnloadPoint

        // For an accepType other than 1 or 2, the button keeps the text from the layout.
        when(detail!!.accepType){
            1->{
                findViewById<TextView>(R.id.tv_submit).text="抢单"
            }
            2->{
                findViewById<TextView>(R.id.tv_submit).text="报价"
            }
        }

        findViewById<EditText>(R.id.et_price).filters= arrayOf(CashierInputFilter())

        findViewById<EditText>(R.id.et_price).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // An empty field skips the recompute, so tv_price and tv_price_tax keep their last
            // values.
            override fun afterTextChanged(s: Editable?) {

                if (s.toString()!=""){
                    // Decimals are cut to the integer part and a toast is shown. The setText
                    // re-enters this watcher with the integer text, which takes the else branch.
                    // For "12.5" with weight 30, the field becomes "12" and the total comes from
                    // 12 × 30 = 360.
                    if (s.toString().contains(".")){
                        val temp = s!!.subSequence(0,s.toString().indexOf(".")).toString()

                        EToastUtils.show("只可输入整数")

                        findViewById<EditText>(R.id.et_price).setText(temp)
                        findViewById<EditText>(R.id.et_price).setSelection(temp.length)

                        findViewById<TextView>(R.id.tv_price).text = MyUtilJava.getIntPoint(BigDecimal(temp).multiply(BigDecimal(findViewById<TextView>(R.id.tv_weight).text.toString())).toString()).toString() + "元"
                    }else{
                        // The total is the typed price times tv_weight, passed through
                        // MyUtilJava.getIntPoint before 元 is appended.
                        findViewById<TextView>(R.id.tv_price).text = MyUtilJava.getIntPoint(BigDecimal(s.toString()).multiply(BigDecimal(findViewById<TextView>(R.id.tv_weight).text.toString())).toString()).toString() + "元"
                    }
                    // Runs after every recompute so the tax-inclusive figure always follows
                    // tv_price.
                    showPriceTax()
                }
            }
        })

        // Both pickers are scoped by the entry's baseOrganize and tranType.
        findViewById<TextView>(R.id.tv_drive_name).setOnClickListener {
            showDriverSelect("选择司机",findViewById<TextView>(R.id.tv_drive_name),detail!!.baseOrganize,detail!!.tranType)
        }

        findViewById<TextView>(R.id.tv_car_num).setOnClickListener {
            showCarSelect("选择车辆",findViewById<TextView>(R.id.tv_car_num),detail!!.baseOrganize,detail!!.tranType)
        }

        findViewById<TextView>(R.id.tv_submit).setOnClickListener {

            // Submitting is allowed only with no driver and no car, or with both. A partial choice
            // gets a toast naming whichever is missing.
            if (chooseCar==null&&chooseDriver==null||chooseCar!=null&&chooseDriver!=null){
                // Rejects an empty field or a lone "."; the next check rejects values such as "0"
                // or "00" that parse to zero.
                if (findViewById<EditText>(R.id.et_price).text.toString().trim()==""||findViewById<EditText>(R.id.et_price).text.toString().trim()=="."){
                    EToastUtils.show("请填写报价")
                    return@setOnClickListener
                }
                if (findViewById<EditText>(R.id.et_price).text.toString().toDouble() == 0.0) {
                    EToastUtils.show("报价不能为0")
                    return@setOnClickListener
                }

                // The loading view is dismissed in setSuccess, setFail or setCheckFail.
                // setCheckSuccess leaves it shown while sendPrice runs.
                myLoadingUtils.show(this)

                // With no driver or car, no appointment check is needed, and sendPrice receives
                // nulls for both.
                if (chooseCar==null&&chooseDriver==null){
                    // The tax figure is sent as tv_price_tax displays it, including the 元 suffix.
                    mPresenter!!.sendPrice(findViewById<EditText>(R.id.et_price).text.toString().trim(),detail!!,chooseDriver,chooseCar,findViewById<TextView>(R.id.tv_price_tax).text.toString().trim())
                }else{
                    // With both chosen, checkAppoint validates the pair first; its result arrives
                    // in setCheckSuccess or setCheckFail.
                    mPresenter!!.checkAppoint(findViewById<EditText>(R.id.et_price).text.toString().trim(),detail!!,chooseDriver,chooseCar,findViewById<TextView>(R.id.tv_price_tax).text.toString().trim())
                }
            }else{
                if (chooseDriver==null){
                    EToastUtils.show("请选择司机")
                    return@setOnClickListener
                }else if (chooseCar==null){
                    EToastUtils.show("请选择车辆")
                    return@setOnClickListener
                }
            }
        }

    }

    override fun setInfo(value: CarrierInfoBean?) {
        findViewById<TextView>(R.id.tv_carrier).text = value!!.carrierName
    }

    /**
     * RefreshCarrierCount is posted on RxBus so subscribers elsewhere can refresh before this
     * screen closes.
     */
    override fun setSuccess() {
        myLoadingUtils.dismiss()
        RxBus.getDefault().post(RefreshCarrierCount())
        EToastUtils.show("报价成功")
        finish()
    }

    override fun setFail() {
        myLoadingUtils.dismiss()
    }

    // Evaluated from the tv_price text: in init once it is set, and again whenever the typed price
    // recomputes it. For example, 1000 with taxRate 0.09 gives 1000 × 1.09 = 1090.00元.
    private fun showPriceTax() {
        // taxRate goes through toString into BigDecimal, so the product keeps the scales of both
        // operands rather than a fixed two decimals.
        findViewById<TextView>(R.id.tv_price_tax).text = BigDecimal(findViewById<TextView>(R.id.tv_price).text.toString().replace("元","")).multiply(BigDecimal(1).add(BigDecimal(detail!!.taxRate.toString()))).toString() + "元"
    }

    /**
     * chooseIndex is a local captured by the listeners built on the first call. Those listeners
     * keep using that first variable every time the dialog is reopened.
     */
    private fun showDriverSelect(title:String, tvDriver:TextView,baseOrganize:String,tranType:Int) {
        var chooseIndex=-1
        if (driverDialog==null){
            driverDialog = BaseDialog(this)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_platenum, null)
            val rvChoice= view.findViewById<RecyclerView>(R.id.rv_choice)
            val tvCancel = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
            val tvSure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
            val tvSearch=view.findViewById<TextView>(com.jy.hypt.R.id.tv_search)
            val etSearch=view.findViewById<EditText>(com.jy.hypt.R.id.et_search)

            rvChoice.layoutManager=LinearLayoutManager(this)
            mDriverAdapter = DialogChooseAdapter(R.layout.item_choose_driver,driverItem)
            rvChoice.adapter=mDriverAdapter
            rvChoice.setHasFixedSize(true)
            rvChoice.isNestedScrollingEnabled=false
            // Unmarks the previous row only if its view is still bound, since a scrolled-off row
            // has no view, then marks the tapped row.
            mDriverAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (chooseIndex!=-1){
                    if (adapter.getViewByPosition(rvChoice,chooseIndex,R.id.item_choose_driver)!=null)
                    adapter.getViewByPosition(rvChoice,chooseIndex,R.id.item_choose_driver)!!.isSelected=false
                }

                chooseIndex = position

                adapter.getViewByPosition(rvChoice,position,R.id.item_choose_driver)!!.isSelected=true
            }

            // A search clears the highlight and re-queries with the typed keyword. setDriver then
            // replaces the list and clears any confirmed driver.
            tvSearch.setOnClickListener {
                if (chooseIndex!=-1){
                    mDriverAdapter!!.getViewByPosition(rvChoice,chooseIndex,R.id.item_choose_driver)?.isSelected=false
                }
                chooseIndex = -1

                mPresenter!!.getDriver(tvDriver,baseOrganize,etSearch.text.toString().trim(),tranType)
            }

            tvCancel.setOnClickListener {
                driverDialog!!.dismiss()
            }

            // Confirms only when the list is non-empty and a row is selected. driverData is
            // indexed by the same position as driverItem. Otherwise the dialog just closes without
            // changing chooseDriver.
            tvSure.setOnClickListener {
                if (driverItem.size>0&&chooseIndex!=-1){
                    chooseDriver= driverData[chooseIndex]
                    tvDriver.text = chooseDriver!!.driverName
                }
                driverDialog!!.dismiss()
            }
            driverDialog!!.setFullScreen()
            driverDialog!!.setContentView(view)
            driverDialog!!.show()

            // The first load uses an empty keyword; tv_drive_name is the same view the caller
            // passed as tvDriver.
            mPresenter!!.getDriver(findViewById(R.id.tv_drive_name),baseOrganize,"",tranType)
        }else{
            // Reopening does not re-query; the list is whatever was last loaded.
            mDriverAdapter!!.notifyDataSetChanged()
            driverDialog!!.show()
        }
    }


    /**
     * Mirrors showDriverSelect for cars, except that the item click marks the tapped view passed
     * to the listener, not a view looked up by id.
     */
    private fun showCarSelect(title:String, tvCar:TextView, baseOrganize:String, tranType:Int) {
        var chooseIndex=-1
        if (carDialog==null){
            carDialog = BaseDialog(this)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_platenum, null)
            val rvChoice= view.findViewById<RecyclerView>(R.id.rv_choice)
            val tvCancel = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
            val tvSure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
            val tvSearch=view.findViewById<TextView>(com.jy.hypt.R.id.tv_search)
            val etSearch=view.findViewById<EditText>(com.jy.hypt.R.id.et_search)

            rvChoice.layoutManager=LinearLayoutManager(this)
            mCarAdapter = DialogChooseAdapter(R.layout.item_choose,carItem)
            rvChoice.adapter=mCarAdapter
            rvChoice.setHasFixedSize(true)
            rvChoice.isNestedScrollingEnabled=false
            mCarAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (chooseIndex!=-1){
                    if (adapter.getViewByPosition(rvChoice,chooseIndex,R.id.item_choose_base)!=null)
                    adapter.getViewByPosition(rvChoice,chooseIndex,R.id.item_choose_base)!!.isSelected=false
                }

                chooseIndex = position

                view.isSelected=true
            }

            tvSearch.setOnClickListener {
                if (chooseIndex!=-1){
                    mCarAdapter!!.getViewByPosition(rvChoice,chooseIndex,R.id.item_choose_base)?.isSelected=false
                }
                chooseIndex = -1

                mPresenter!!.getCar(tvCar,baseOrganize,etSearch.text.toString().trim(),tranType)
            }

            tvCancel.setOnClickListener {
                carDialog!!.dismiss()
            }

            tvSure.setOnClickListener {
                if (carItem.size>0&&chooseIndex!=-1){
                    chooseCar= carData[chooseIndex]
                    tvCar.text = chooseCar!!.licensePlateNo
                }
                carDialog!!.dismiss()
            }
            carDialog!!.setFullScreen()
            carDialog!!.setContentView(view)
            carDialog!!.show()

            mPresenter!!.getCar(tvCar,baseOrganize,"",tranType)
        }else{
            mCarAdapter!!.notifyDataSetChanged()
            carDialog!!.show()
        }
    }

    /**
     * Replaces carData and carItem together so their positions stay aligned. Any earlier car
     * choice is discarded, so a new search forces a fresh confirmation.
     */
    override fun setCar(value: CarrierCarInfoBean, tvCarNum: TextView, baseOrganize: String) {

        carData.clear()
        carData.addAll(value.list)

        chooseCar=null
        tvCarNum.text = "-选择车辆-"

        carItem.clear()
        for (listBean in value.list){
            val item = OptionsBaseBean()
            item.setItem(listBean.licensePlateNo)
            carItem.add(item)
        }
        mCarAdapter!!.notifyDataSetChanged()
    }

    override fun setDriver(value: CarrierDriverInfoBean, tvDriveName: TextView, baseOrganize: String) {

        driverData.clear()
        driverData.addAll(value.list)

        chooseDriver=null
        tvDriveName.text = "-选择司机-"

        driverItem.clear()
        for (listBean in value.list){
            val item = OptionsBaseBean()
            // Each row label is the driver name followed by the mobile number in parentheses,
            // separated by a full-width space.
            item.setItem(listBean.driverName + "　(" + listBean.mobile + ")")
            driverItem.add(item)
        }
        mDriverAdapter!!.notifyDataSetChanged()
    }

    /**
     * Passes the checked arguments unchanged to sendPrice. The loading view stays up until
     * setSuccess or setFail.
     */
    override fun setCheckSuccess(
        trim: String?,
        detail: GoodsSupplyBean.ListBean?,
        chooseDriver: CarrierDriverInfoBean.ListBean?,
        chooseCar: CarrierCarInfoBean.ListBean?,
        trim1: String?
    ) {
        mPresenter!!.sendPrice(trim!!, detail!!, chooseDriver, chooseCar, trim1!!)
    }

    /**
     * The message text decides which follow-up actions showAddDialog offers.
     */
    override fun setCheckFail(message: String?) {
        myLoadingUtils.dismiss()
        showAddDialog(message)
    }

    /**
     * Builds a new dialog on every call. The branch depends on whether the message mentions the
     * driver word 司机, the vehicle word 车辆, or both. If it mentions neither, the buttons keep their
     * layout text and get no listeners.
     */
    private fun showAddDialog(message: String?) {
        val dialog = BaseDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_appoint_info, null)
        val tvLeft = view.findViewById<TextView>(R.id.tv_left)
        val tvRight = view.findViewById<TextView>(R.id.tv_right)
        val tvInfo = view.findViewById<TextView>(R.id.tv_info)

        val ivClose = view.findViewById<ImageView>(com.jy.hypt.R.id.iv_close)

        ivClose.setOnClickListener { dialog.dismiss() }

        if (message!!.contains("司机") && message.contains("车辆")) {
            tvRight.text = "补充司机信息"
            tvRight.setOnClickListener {
                val bundle = Bundle()
                // chooseDriver is non-null here because checkAppoint, whose failure leads here, is
                // only called when both driver and car are chosen.
                bundle.putString("driverId", chooseDriver!!.id)
                bundle.putString("role", "chengyunshang")
                RxActivityTool.skipActivity(this, DriverDetailActivity::class.java, bundle)
            }
            tvLeft.text = "补充车辆信息"
            tvLeft.setOnClickListener { skipCarDetailActivity() }
            tvInfo.text = "所选车辆(" + (if (chooseCar != null) chooseCar!!.licensePlateNo else "") + ")、" +
                    "司机(" + (if (chooseDriver != null) chooseDriver!!.driverName else "") + ")" + "信息不完善,可不选择车辆、司机直接进行报价，或先去补充车辆、司机信息"
        } else if (message.contains("车辆")) {
            tvRight.text = "补充车辆信息"
            tvRight.setOnClickListener { skipCarDetailActivity() }
            tvLeft.text = "取消"
            tvLeft.setOnClickListener { dialog.dismiss() }
            tvInfo.text = "所选车辆(" + (if (chooseCar != null) chooseCar!!.licensePlateNo else "") + ")信息不完善,可不选择车辆、司机直接进行报价，或先去补充车辆信息"
        } else if (message.contains("司机")) {
            tvRight.text = "补充司机信息"
            tvRight.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("driverId", chooseDriver!!.id)
                bundle.putString("role", "chengyunshang")
                RxActivityTool.skipActivity(this, DriverDetailActivity::class.java, bundle)
            }
            tvLeft.text = "取消"
            tvLeft.setOnClickListener { dialog.dismiss() }
            tvInfo.text = "所选司机(" + (if (chooseDriver != null) chooseDriver!!.driverName else "") + ")信息不完善,可不选择车辆、司机直接进行报价，或先去补充司机信息"
        }

        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * chooseCar is non-null on this path for the same reason. The car id is passed as a
     * Serializable under "carId", and the role string matches the driver branch.
     */
    private fun skipCarDetailActivity() {
        val bundle = Bundle()
        bundle.putString("role", "chengyunshang")
        bundle.putSerializable("carId", chooseCar!!.id)
        RxActivityTool.skipActivity(this, CarDetailActivity::class.java, bundle)
    }

    /**
     * No refresh or paging happens on this screen, so this override and loadMore below are left
     * empty.
     */
    override fun refreshData() {

    }

    override fun loadMore() {

    }
}
