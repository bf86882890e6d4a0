/*
 * Lets a driver quote a price for, or grab, the goods-supply listing passed in the intent under
 * "detail". init fills the labels from that listing and wires the price field, car picker and
 * submit button, then asks the presenter for driver info and the car list. setInfo and setCarList
 * fill driver and chooseCar, which submit checks before it calls sendPrice. setSuccess posts
 * RefreshCarrierCount over RxBus and closes the screen, while setFail only hides the loading
 * dialog.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarManageListBean
import com.jy.logistics.bean.DriverInfoBean
import com.jy.logistics.bean.GoodsSupplyBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.contract.OfferPriceActivityContract
import com.jy.logistics.msg.RefreshCarrierCount
import com.jy.logistics.presenter.OfferPriceActivityPresenter
import com.jy.logistics.util.CashierInputFilter
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.util.myutil.MyLoadingUtils
import com.jy.logistics.util.toast.EToastUtils
import java.math.BigDecimal

class OfferPriceActivity : BaseMvpActivity<OfferPriceActivityPresenter>(), OfferPriceActivityContract.View {
    private var myLoadingUtils: MyLoadingUtils = MyLoadingUtils()
    private var carList: MutableList<ShenLengCarInfoBean> = ArrayList()
    /**
     * Set by the default car in setCarList or by a pick in showOptionsSelect; submit refuses while
     * it is null.
     */
    private var chooseCar: ShenLengCarInfoBean? = null
    private var detail: GoodsSupplyBean.ListBean? = null
    /**
     * Stays null until setInfo receives a non-null value, and submit refuses until then.
     */
    private var driver: DriverInfoBean? = null
    override fun initPresenter(): OfferPriceActivityPresenter {
        return OfferPriceActivityPresenter()
    }


    override fun init(savedInstanceState: Bundle?) {
        // The caller must put a GoodsSupplyBean.ListBean under "detail", because the cast is to a
        // non-null type.
        detail = intent.getSerializableExtra("detail") as GoodsSupplyBean.ListBean
        detail?.let {
            // With accepType 1 the price is fixed: unitPrice is written into the field, the field
            // is locked and the unit-price row is hidden. Otherwise the driver types a price and
            // unitPrice is only shown for reference.
            if (it.accepType == 1) {
                findViewById<EditText>(R.id.et_price).setText(detail!!.unitPrice.toString())
                findViewById<EditText>(R.id.et_price).isFocusable = false
                findViewById<EditText>(R.id.et_price).isFocusableInTouchMode = false
                findViewById<LinearLayout>(R.id.ll_price_unit).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_price_unit).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_price_unit).text = detail!!.unitPrice.toString() + "元"
            }
            findViewById<TextView>(R.id.tv_org).text = detail!!.baseOrganizeName
            findViewById<TextView>(R.id.tv_price).text = detail!!.totalAmount.toString() + "元"
            findViewById<TextView>(R.id.tv_weight).text = detail!!.totalHaulage.toString()

            var unitStr = ""
            // Joins measdocName values with a backslash and skips a name the text already
            // contains, so units [t, t, kg] give "t\kg".
            detail!!.dataDetailsEntities.forEach { it2 ->
                if (detail!!.dataDetailsEntities.indexOf(it2) == 0) {
                    unitStr += it2.measdocName
                } else {
                    if (!unitStr.contains(it2.measdocName)) {
                        unitStr += "\\" + it2.measdocName
                    }
                }
            }
            findViewById<TextView>(R.id.tv_unit).text = unitStr
            findViewById<TextView>(R.id.tv_remark).text = detail!!.remarkUnloadPoint
            // Only 1 and 2 change the button label; any other accepType keeps the layout's text.
            when (detail!!.accepType) {
                1 -> {
                    findViewById<TextView>(R.id.tv_submit).text = "抢单"
                }
                2 -> {
                    findViewById<TextView>(R.id.tv_submit).text = "报价"
                }
                else -> {
                }
            }
        }
        findViewById<EditText>(R.id.et_price).filters = arrayOf(CashierInputFilter())

        findViewById<EditText>(R.id.et_price).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // An empty field leaves the total label as it was.
                if (s.toString() != "") {
                    val index = s.toString().contains(".")
                    if (index) {
                        // Any decimal point cuts the entry to its integer part, so "12.5" becomes
                        // "12". setText fires this watcher again with "12", and that second call
                        // takes the else branch.
                        val sequence = s.subSequence(0, s.indexOf(".")).toString()
                        EToastUtils.show("只可输入整数")
                        findViewById<EditText>(R.id.et_price).setText(sequence)
                        findViewById<EditText>(R.id.et_price).setSelection(sequence.length)
                        // The total is price times the tv_weight text, which holds totalHaulage,
                        // so 12 × 30 shows getIntPoint("360") followed by "元". An entry of ".5"
                        // leaves an empty field and an unchanged total.
                        if (sequence != "") findViewById<TextView>(R.id.tv_price).text = MyUtilJava.getIntPoint(BigDecimal(sequence).multiply(BigDecimal(findViewById<TextView>(R.id.tv_weight).text.toString())).toString()) + "元"
                    } else {
                        findViewById<TextView>(R.id.tv_price).text = MyUtilJava.getIntPoint(BigDecimal(s.toString()).multiply(BigDecimal(findViewById<TextView>(R.id.tv_weight).text.toString())).toString()) + "元"
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })


        findViewById<LinearLayout>(R.id.ll_choose_car).setOnClickListener {


            // Plates are added in carList order, so the index the picker returns is an index into
            // carList.
            val options2Beans: MutableList<OptionsBaseBean> = ArrayList()
            carList.forEach {
                val optionsBaseBean = OptionsBaseBean()
                optionsBaseBean.item = it.licensePlateNo
                options2Beans.add(optionsBaseBean)
            }

            showOptionsSelect("选择车辆", options2Beans)

        }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {

            // The checks run in a fixed order: driver present, taxRegistrationNeed equal to 1,
            // price not blank or ".", price not zero, car chosen. The first one that fails shows a
            // toast and stops.
            if (driver == null) {
                EToastUtils.show("请先注册司机")
                return@setOnClickListener
            }
            if (driver!!.taxRegistrationNeed != 1) {
                EToastUtils.show("非个体户司机，不能进行报价")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.et_price).text.toString().trim() == ""
                || findViewById<EditText>(R.id.et_price).text.toString().trim() == "."
            ) {
                EToastUtils.show("请填写报价")
                return@setOnClickListener
            }
            // Compares as a double, so "0" and "00" are both rejected.
            if (findViewById<EditText>(R.id.et_price).text.toString().toDouble() == 0.0) {
                EToastUtils.show("报价不能为0")
                return@setOnClickListener
            }
            if (chooseCar == null) {
                EToastUtils.show("请选择车辆")
                return@setOnClickListener
            }


            // The dialog is closed by setSuccess or setFail.
            myLoadingUtils.show(this)
            mPresenter!!.sendPrice(
                    findViewById<EditText>(R.id.et_price).text.toString().trim(), detail!!, driver, chooseCar)
        }




        // Both requests start after the listeners are set, and their results arrive through
        // setInfo and setCarList.
        mPresenter!!.getDriverInfo()
        mPresenter!!.getCar()
    }


    override fun setInfo(value: DriverInfoBean?) {
        // A null result keeps driver unset, so submit keeps refusing.
        if (value != null) {
            driver = value
            findViewById<TextView>(R.id.tv_drive_name).text = driver!!.driverName
        }
    }

    override fun setSuccess() {
        myLoadingUtils.dismiss()
        // Posted before finish so other subscribers can refresh their carrier counts.
        RxBus.getDefault().post(RefreshCarrierCount())

        EToastUtils.show("报价成功")
        finish()
    }

    override fun setFail() {
        myLoadingUtils.dismiss()
    }

    override fun setCarList(value: CarManageListBean?) {
        // Only cars with enabledMark == 1 go into the picker. The default pick checks carDefault
        // and enabledMark, and the last enabled car with carDefault != 0 wins.
        value!!.list.forEach {
            if (it.enabledMark == 1) {
                carList.add(it)
            }
            if (it.enabledMark == 1 && it.carDefault != 0) {
                chooseCar = it
                findViewById<TextView>(R.id.tv_car_num).text = it.licensePlateNo
            }
        }
    }

    private fun showOptionsSelect(title: String, data: List<OptionsBaseBean>) {
        val pvOptions: OptionsPickerView<OptionsBaseBean> = OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
            if (carList.size != 0) {
                chooseCar = carList[options1]
                findViewById<TextView>(R.id.tv_car_num).text = chooseCar!!.licensePlateNo
            }

        }
                .setTitleText(title)
                .build()

        pvOptions.setPicker(data)

        pvOptions.show()
    }


    override fun refreshData() {
    }

    override fun loadMore() {
    }

    override fun getTitleStr(): String {
        return "报价"
    }

    override fun getLayout(): Int {
        return R.layout.activity_offerprice
    }


}
