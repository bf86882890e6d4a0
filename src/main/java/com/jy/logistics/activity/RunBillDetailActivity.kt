/*
 * Shows one waybill's detail and lets the user assign a driver and a vehicle to it. init builds
 * the goods list and asks the presenter for the detail, which arrives in setDetail and fills the
 * header fields, the goods rows and the action button. The button either opens the assignment
 * dialog or opens the flow preview page, depending on the "type" extra. In the assignment dialog,
 * tapping the driver or car field asks the presenter for candidates; setDriver and setCar take the
 * reply and open a picker dialog, or refresh the open one when the reply is a search result. The
 * picks are kept in chooseDriver and chooseCar and are sent with the insurance choice to
 * mPresenter.appoint, and setAppointSuccess closes the dialog.
 */
package com.jy.logistics.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.DialogChooseAdapter
import com.jy.logistics.adapter.RunBillDetailAdapter
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierCarInfoBean
import com.jy.logistics.bean.CarrierDriverInfoBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.SettlementDetailBean
import com.jy.logistics.contract.RunBillDetailActivityContract
import com.jy.logistics.msg.RefreshCarrierGoods
import com.jy.logistics.presenter.RunBillDetailActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool

//运单详情
class RunBillDetailActivity : BaseMvpActivity<RunBillDetailActivityPresenter>(), RunBillDetailActivityContract.View {
    /**
     * The goods adapter is built on this same list object, so setDetail clears and refills it in
     * place instead of replacing it, then notifies the adapter.
     */
    private var mData= mutableListOf<SettlementDetailBean.BodyBean>()
    var billId=""
    /**
     * Label lists shown by the picker adapters; entry i of driverItem/carItem is built from
     * element i of the same response as driverShowList/carShowList, so a picked row index selects
     * the matching bean.
     */
    private var driverItem = mutableListOf<OptionsBaseBean>()
    private var carItem = mutableListOf<OptionsBaseBean>()
    private var carShowList= mutableListOf<CarrierCarInfoBean.ListBean>()
    private var driverShowList= mutableListOf<CarrierDriverInfoBean.ListBean>()
    private var mAdapter:RunBillDetailAdapter?=null
    private var mCarAdapter: DialogChooseAdapter? = null
    private var mDriverAdapter:DialogChooseAdapter? = null
    override fun getLayout(): Int {
        return R.layout.activity_runbill
    }

    override fun getTitleStr(): String {
        return "运单详情"
    }

    override fun initPresenter(): RunBillDetailActivityPresenter {
        return RunBillDetailActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        billId= intent.getStringExtra("id").toString()
        // The null guard keeps the adapter, layout manager and footer from being set up twice.
        if (mAdapter==null) {
            mAdapter = RunBillDetailAdapter(R.layout.item_settlement_goods, mData)
            val linearLayoutManager= LinearLayoutManager(this@RunBillDetailActivity)
            findViewById<RecyclerView>(R.id.rv_goods).layoutManager = linearLayoutManager
            findViewById<RecyclerView>(R.id.rv_goods).adapter=mAdapter
            findViewById<RecyclerView>(R.id.rv_goods).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_goods).isNestedScrollingEnabled=false
            val foodview=View.inflate(this,R.layout.layout_goods_detail_foot,null)
            mAdapter?.addFooterView(foodview)
            // Tapping a goods row flips its isShow flag and redraws only that row.
            mAdapter?.setOnItemClickListener { adapter, view, position ->
                    mData[position].isShow=!mData[position].isShow
                    mAdapter?.notifyItemChanged(position)
            }
        }
        // The reply comes back through setDetail.
        mPresenter.getDetail(billId)
    }
    override fun setDetail(value: SettlementDetailBean?) {
        // value must be non-null; the !! throws otherwise.
        findViewById<TextView>(R.id.tv_bill_num).text=value!!.shippingNo
        mData.clear()
        mData.addAll(value.body)
        mAdapter?.notifyDataSetChanged()
        findViewById<TextView>(R.id.tv_create_time).text=value.creatorTime
        findViewById<TextView>(R.id.tv_takeAddress).text=value.pickUpAddress
        findViewById<TextView>(R.id.tv_upload_time).text=value.requiredPickUpDate
        findViewById<TextView>(R.id.tv_unload_time).text=value.requiredDeliveryDate
        // Distribution and payment codes 0 to 3 each map to a fixed label; any other code leaves
        // the TextView unchanged.
        when(value.distributionMethod){
            0->{
                findViewById<TextView>(R.id.tv_type).text="自营配送"
            }
            1->{
                findViewById<TextView>(R.id.tv_type).text="承运商配送"
            }
            2->{
                findViewById<TextView>(R.id.tv_type).text="自提"
            }
            3->{
                findViewById<TextView>(R.id.tv_type).text="公司配送"
            }
        }
        when(value.paymentType){
            0->{
                findViewById<TextView>(R.id.tv_paytype).text="回单付"
            }
            1->{
                findViewById<TextView>(R.id.tv_paytype).text="月结"
            }
            2->{
                findViewById<TextView>(R.id.tv_paytype).text="到付"
            }
            3->{
                findViewById<TextView>(R.id.tv_paytype).text="现付"
            }
        }
        findViewById<TextView>(R.id.tv_remark).text=value.remarks
        // The button label chosen here also decides the click branch below, because the listener
        // compares the current text with "派车". Changing one label means changing that comparison
        // too.
        if (intent.getStringExtra("type")=="1"){
            findViewById<TextView>(R.id.tv_control).text="派车"
            findViewById<TextView>(R.id.tv_control).setBackgroundResource(R.drawable.bg_button_orange_4)
        }else{
            findViewById<TextView>(R.id.tv_control).text="环节预览"
            findViewById<TextView>(R.id.tv_control).setBackgroundResource(R.drawable.bg_button_blue_4)
        }
        findViewById<TextView>(R.id.tv_control).setOnClickListener {
            if (findViewById<TextView>(R.id.tv_control).text=="派车"){
                showAppointDialog(value)
            }else{
                var bundle=Bundle()
                bundle.putString("title","环节预览")
                // The preview URL is FlowShowUrl followed by "/?taskId=" and the waybill's taskId.
                bundle.putString("url",AppConstant.FlowShowUrl+"/?taskId="+value.taskId)
                RxActivityTool.skipActivity(this, AgreementActivity::class.java,bundle)
            }
        }
        findViewById<TextView>(R.id.tv_org).text=value.baseOrganizeName
    }

    override fun refreshData() {

    }

    override fun loadMore() {
    }

    private fun showAppointDialog(listBean: SettlementDetailBean) {
        val commomDialog = BaseDialog(this)
        val inflate = LayoutInflater.from(this)
                .inflate(R.layout.dialog_appoint, null)
        val tv_driver = inflate.findViewById<TextView>(com.jy.hypt.R.id.tv_driver)
        val tv_car = inflate.findViewById<TextView>(com.jy.hypt.R.id.tv_car)
        val tvSure = inflate.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        val tvCancel = inflate.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
        val ll_baoxian = inflate.findViewById<LinearLayout>(R.id.ll_baoxian)
        // tranType 1 hides the insurance row; every other value shows it.
        if (1 == listBean.tranType) {
            ll_baoxian.visibility=View.GONE
        }else{
            ll_baoxian.visibility=View.VISIBLE
        }
        val tv_safe = inflate.findViewById<TextView>(R.id.tv_safe)
        // With insuranceMark 0 the field starts at "否" and can be changed through a two-item
        // yes/no picker. Any other mark fixes it at "是" with no click handler.
        if (0 == listBean.insuranceMark) {
            tv_safe.text="否"
            tv_safe.setOnClickListener {
                var shList =ArrayList<OptionsBaseBean>()
                var bean= OptionsBaseBean()
                bean.item="是"
                shList.add(bean)
                var beanNo= OptionsBaseBean()
                beanNo.item="否"
                shList.add(beanNo)
                showOptionsSelectDialog(tv_safe, "选择是否必须购买保险", shList)
            }
        }else{
            tv_safe.text="是"
        }
        tv_driver.setOnClickListener {
            // The empty keyword and false search flag make the reply open a new driver picker
            // rather than refresh an existing one.
            mPresenter.getDriver(tv_driver,listBean.baseOrganize,"",false,listBean.tranType)
        }
        tv_car.setOnClickListener {
            mPresenter.getCar(tv_car,listBean.baseOrganize,"",false,listBean.tranType)
        }
        tvSure.setOnClickListener {
            // The field still shows a placeholder when no pick has been confirmed. This covers
            // setDriver's reset text "-选择司机-" and the other compared text; the same holds for the
            // car field.
            if ("请选择指派司机" == tv_driver.text || "-选择司机-" == tv_driver.text) {
                EToastUtils.show("请选择指派司机")
                return@setOnClickListener
            } else if ("请选择指派车辆" == tv_car.text || "-选择车辆-" == tv_car.text) {
                EToastUtils.show("请选择指派车辆")
                return@setOnClickListener
            }
            // The trimmed insurance text ("是" or "否") is passed to appoint together with the
            // dialog, so the success path can dismiss it.
            mPresenter.appoint(listBean, chooseDriver, chooseCar, commomDialog,tv_safe.text.toString().trim())
        }
        tvCancel.setOnClickListener {
            commomDialog.dismiss()
        }
        commomDialog.setContentView(inflate)
        commomDialog.show()
    }
    private var chooseDriver: CarrierDriverInfoBean.ListBean?=null
    fun setDriver(value: CarrierDriverInfoBean,tvDriver:TextView,baseOrganize:String,isSearch:Boolean,tranType:Int){
        chooseDriver=null
        tvDriver.text = "-选择司机-"
        driverItem.clear()
        value.list.map {
            var bean= OptionsBaseBean()
            bean.item=it.driverName+"　("+it.mobile+")"
            driverItem.add(bean)
        }
        showDriverSelect("选择司机",value.list,tvDriver,baseOrganize,isSearch,tranType)
    }
    private fun showOptionsSelectDialog(tvSafe:TextView,title:String,data:ArrayList<OptionsBaseBean>) {
        // The picker has one level, so only options1 is used. It indexes data, and that item's
        // picker text is written into the insurance field.
        val pvOptions = OptionsPickerBuilder(this) { options1: Int, option2: Int, options3: Int, v: View? ->
            tvSafe.setText(data[options1].getPickerViewText())
        }.isDialog(true).setTitleText(title).build<OptionsBaseBean>()
        pvOptions.setPicker(data)
        pvOptions.show()
    }
    /**
     * 选择司机
     */
    private fun showDriverSelect(title: String,list: List<CarrierDriverInfoBean.ListBean>,tvNum: TextView,org: String,isSearch: Boolean,type:Int) {
        // chooseIndex is local to the call that builds the dialog, and that dialog's listeners
        // keep this copy. A later search call makes a new local that those listeners never see,
        // which is why the search handler clears the captured index itself.
        var chooseIndex=-1
        driverShowList.clear()
        driverShowList.addAll(list)
        // A non-search call builds a new dialog and a new mDriverAdapter over driverItem. A search
        // call only notifies the existing adapter, because setDriver has already refilled
        // driverItem in place. This means a non-search call must have created mDriverAdapter
        // first.
        if (!isSearch) {
            val dialog = BaseDialog(this@RunBillDetailActivity)
            val view = LayoutInflater.from(this@RunBillDetailActivity).inflate(R.layout.dialog_choose_platenum, null)
            val rvChoice = view.findViewById<RecyclerView>(R.id.rv_choice)
            val tvCancel = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
            val tvSure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
            val tvSearch = view.findViewById<TextView>(com.jy.hypt.R.id.tv_search)
            val et_search = view.findViewById<EditText>(com.jy.hypt.R.id.et_search)
            rvChoice.layoutManager = LinearLayoutManager(this@RunBillDetailActivity)
            mDriverAdapter = DialogChooseAdapter(R.layout.item_choose_driver, driverItem)
            rvChoice.adapter = mDriverAdapter
            rvChoice.setHasFixedSize(true)
            rvChoice.isNestedScrollingEnabled = false
            // Single selection: the previously selected row view is deselected before the tapped
            // one is selected. For example, tapping 2 and then 5 leaves only row 5 selected and
            // chooseIndex at 5.
            mDriverAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (-1!=chooseIndex) {
                    val viewByPosition = adapter.getViewByPosition(rvChoice, chooseIndex, R.id.item_choose_driver)
                    viewByPosition?.isSelected=false
                }
                chooseIndex=position;
                val viewByPosition = adapter.getViewByPosition(rvChoice, position, R.id.item_choose_driver)
                viewByPosition.isSelected=true
            }
            // The current highlight and index are cleared before the search, because the list is
            // about to be replaced and the old index would point into the new results.
            tvSearch.setOnClickListener {
                if (-1!=chooseIndex) {
                    val viewByPosition = mDriverAdapter!!.getViewByPosition(rvChoice, chooseIndex, R.id.item_choose_driver)
                    viewByPosition?.isSelected=false;
                }
                chooseIndex=-1;
                mPresenter.getDriver(tvNum,org,et_search.text.toString().trim(), true,type)
            }
            tvCancel.setOnClickListener { dialog.dismiss() }
            tvSure.setOnClickListener {
                // A pick is stored only when the list is not empty and a row is selected.
                // Otherwise the dialog closes with chooseDriver still null and the placeholder
                // text still showing, which the assignment dialog's confirm check then rejects.
                if (driverItem.size > 0) {
                    if (-1!=chooseIndex) {
                        var bean=driverShowList[chooseIndex]
                        chooseDriver=bean;
                        tvNum.text = bean.driverName
                    }
                }
                dialog.dismiss()
            }
            dialog.setFullScreen()
            dialog.setContentView(view)
            dialog.show()
        } else {
            mDriverAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * After the dialog is closed, a RefreshCarrierGoods event is posted on the default RxBus so
     * that subscribers can reload their lists.
     */
    fun setAppointSuccess(dialog:Dialog){
        EToastUtils.show("派车成功")
        dialog.dismiss()
        RxBus.getDefault().post(RefreshCarrierGoods())
    }

    private var chooseCar: CarrierCarInfoBean.ListBean?=null
    /**
     * This mirrors setDriver for vehicles: it resets chooseCar and the field text, and uses
     * licensePlateNo alone as the label.
     */
    fun setCar(value: CarrierCarInfoBean,tvCar:TextView,baseOrganize: String,isSearch: Boolean,tranType:Int){
        chooseCar=null
        tvCar.text = "-选择车辆-"
        carItem.clear()
        value.list.map {
            var bean= OptionsBaseBean()
            bean.item=it.licensePlateNo
            carItem.add(bean)
        }
        showCarSelect("选择车辆",value.list,tvCar,baseOrganize,isSearch,tranType)
    }

    /**
     * 选择车辆
     */
    private fun showCarSelect(title:String,list: List<CarrierCarInfoBean.ListBean>, tvNum: TextView,org:String, isSearch: Boolean,type:Int) {
        // Same flow as showDriverSelect, with the car adapter, carItem and carShowList.
        var chooseIndex=-1
        carShowList.clear()
        carShowList.addAll(list)
        if (!isSearch) {
            val dialog = BaseDialog(this@RunBillDetailActivity)
            val view = LayoutInflater.from(this@RunBillDetailActivity).inflate(R.layout.dialog_choose_platenum, null)
            val rvChoice = view.findViewById<RecyclerView>(R.id.rv_choice)
            val tvCancel = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
            val tvSure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
            val tvSearch = view.findViewById<TextView>(com.jy.hypt.R.id.tv_search)
            val et_search = view.findViewById<EditText>(com.jy.hypt.R.id.et_search)
            rvChoice.layoutManager = LinearLayoutManager(this@RunBillDetailActivity)
            mCarAdapter = DialogChooseAdapter(R.layout.item_choose, carItem)
            rvChoice.adapter = mCarAdapter
            rvChoice.setHasFixedSize(true)
            rvChoice.isNestedScrollingEnabled = false
            // Deselection looks up the earlier row's R.id.item_choose_base view through the
            // adapter. Selection marks the view passed in by the click callback directly.
            mCarAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (-1!=chooseIndex) {
                    val viewByPosition = adapter.getViewByPosition(rvChoice, chooseIndex, R.id.item_choose_base)
                    viewByPosition?.isSelected=false
                }
                chooseIndex=position;
                view.isSelected=true;
            }
            tvSearch.setOnClickListener {
                if (-1 != chooseIndex) {
                    val viewByPosition = mCarAdapter!!.getViewByPosition(rvChoice, chooseIndex, R.id.item_choose_base)
                    viewByPosition?.isSelected=false;
                }
                chooseIndex=-1;
                mPresenter.getCar(tvNum,org,et_search.text.toString().trim(), true,type)
            }
            tvCancel.setOnClickListener { dialog.dismiss() }
            tvSure.setOnClickListener {
                // As with drivers, chooseCar is set, and the field shows the plate number, only
                // when a row was confirmed.
                if (carItem.size > 0) {
                    if (-1!=chooseIndex) {
                        var bean=carShowList[chooseIndex]
                        chooseCar=bean;
                        tvNum.text = bean.licensePlateNo
                    }
                }
                dialog.dismiss()
            }
            dialog.setFullScreen()
            dialog.setContentView(view)
            dialog.show()
        } else {
            // This is the search-result path: carItem has already been refilled by setCar, so the
            // open dialog's adapter only needs a refresh.
            mCarAdapter!!.notifyDataSetChanged()
        }
    }

}
