/*
 * Builds a dispatch plan for one large order: it shows the order's header details and an editable
 * list of dispatch rows, each holding a driver, a car, an insurance choice and a quantity. The
 * presenter loads the order detail first, and setDetail fills the header and seeds one empty row.
 * Row buttons set selectPosition, then open driver or car pickers fed by the presenter's
 * setDriver/setCar callbacks, or an insurance picker, and each choice is written into
 * mData[selectPosition]. Saving checks every row, then sends the order id, organization,
 * last-modify time and all rows to the presenter.
 */
package com.jy.logistics.activity.paiche_jihua

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.adapter.DialogChooseAdapter
import com.jy.logistics.adapter.paiche_jihua.PaiCheJiHuaAddAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierCarInfoBean
import com.jy.logistics.bean.CarrierDriverInfoBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaAddBean
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaYunDanXiangQingBean
import com.jy.logistics.contract.paiche_jihua.PaiCheAddActivityContract
import com.jy.logistics.presenter.paiche_jihua.PaiCheAddActivityPresenter
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog

/**
 * Serves as the MVP view for its presenter, and also handles the save button
 * (View.OnClickListener) and the buttons inside list rows (OnItemChildClickListener).
 */
class PaiCheAddActivity : BaseMvpActivity<PaiCheAddActivityPresenter>(), PaiCheAddActivityContract.View, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private lateinit var tv_huoyuan_danhao: TextView
    private lateinit var tv_fahuo_gongsi: TextView
    private lateinit var tv_huoyuan_shuliang: TextView
    private lateinit var tv_shouhuo_dizhi: TextView
    private lateinit var tv_zhengdan_kepai: TextView
    private lateinit var tv_dangqian_kepai: TextView
    private lateinit var tv_beizhu: TextView
    private lateinit var tv_baoxian: TextView

    /**
     * The row adapter is created once in initRv. The driver and car dialog adapters are replaced
     * each time a picker dialog opens, so search refreshes reach the dialog currently showing.
     */
    private var mAdapter: PaiCheJiHuaAddAdapter?=null
    private var mDriverAdapter: DialogChooseAdapter?=null
    private var mCarAdapter: DialogChooseAdapter?=null

    /**
     * Dispatch rows shown by mAdapter and sent as-is on save; indexes into it come from
     * selectPosition or the clicked position.
     */
    private val mData = ArrayList<PaiCheJiHuaAddBean>()
    /**
     * Order id from the launching intent, used both to load the detail and as "id" in the save
     * request.
     */
    private var getId = ""
    /**
     * Row most recently clicked in the list; the driver, car and insurance pickers write their
     * result into this row.
     */
    private var selectPosition = 0
    /**
     * Filled from the loaded detail. baseOrganize scopes the driver and car queries, and
     * lastModifyTime is echoed back unchanged on save.
     */
    private var baseOrganize = ""
    private var lastModifyTime = ""

    //司机
    private var driverItem = mutableListOf<OptionsBaseBean>()
    /**
     * Kept parallel to driverItem, both built from the same list in the same order, so a dialog
     * index picks the matching driver record; carShowList plays the same role for carItem.
     */
    private var driverShowList = mutableListOf<CarrierDriverInfoBean.ListBean>()
    private var chooseDriver: CarrierDriverInfoBean.ListBean? = null
    //车辆
    private var carItem = mutableListOf<OptionsBaseBean>()
    private var carShowList = mutableListOf<CarrierCarInfoBean.ListBean>()
    private var chooseCar: CarrierCarInfoBean.ListBean? = null

    /**
     * The order's insurance mark as text, copied into every row added with the add button.
     */
    private var getInsuranceMark = ""

    override fun initPresenter(): PaiCheAddActivityPresenter {
        return PaiCheAddActivityPresenter()
    }

    override fun loadMore() {

    }

    override fun refreshData() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // getStringExtra returns null when the extra is missing, and toString() then turns it into
        // the text "null".
        getId = intent.getStringExtra("id").toString()
        // Only the presenter request starts here; the header and first row are filled later, when
        // the presenter calls setDetail.
        mPresenter!!.getDetail(getId)
        initViewClick()
        initRv()
    }

    private fun initRv() {
        // The null check keeps a second call from adding a second header view or replacing the
        // adapter.
        if (mAdapter==null){
            mAdapter=PaiCheJiHuaAddAdapter(mData)
            findViewById<RecyclerView>(R.id.rv_list).layoutManager=LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_list).adapter=mAdapter
            mAdapter!!.setOnItemChildClickListener(this@PaiCheAddActivity)

            // The order summary is a header view of the list, so it scrolls together with the
            // dispatch rows.
            val headView= View.inflate(this,R.layout.header_paiche_add,null)
            tv_huoyuan_danhao = headView.findViewById(R.id.tv_huoyuan_danhao)
            tv_fahuo_gongsi = headView.findViewById(R.id.tv_fahuo_gongsi)
            tv_huoyuan_shuliang = headView.findViewById(R.id.tv_huoyuan_shuliang)
            tv_shouhuo_dizhi = headView.findViewById(R.id.tv_shouhuo_dizhi)
            tv_zhengdan_kepai = headView.findViewById(R.id.tv_zhengdan_kepai)
            tv_dangqian_kepai = headView.findViewById(R.id.tv_dangqian_kepai)
            tv_beizhu = headView.findViewById(R.id.tv_beizhu)
            tv_baoxian = headView.findViewById(R.id.tv_baoxian)
            mAdapter!!.addHeaderView(headView)
        }
    }


    private fun initViewClick(){
        findViewById<ShapeTextView>(R.id.tv_baocun).setOnClickListener(this@PaiCheAddActivity)
    }

    override fun getLayout(): Int {
        return R.layout.activity_paiche_add
    }

    override fun getTitleStr(): String {
        return "新增派车"
    }

    /**
     * Receives the loaded order. It stores the values needed for queries and saving, then writes
     * quantities with a 吨 suffix; for example, totalAssignableQuantity 30 shows as "30吨".
     * insuranceMark equal to 1 shows the must-insure text, and any other value shows the optional
     * text.
     */
    override fun setDetail(value: PaiCheJiHuaYunDanXiangQingBean?) {
        baseOrganize = value!!.baseOrganize
        lastModifyTime = value.lastModifyTime
        tv_huoyuan_danhao.text = value.largeOrderNo
        tv_fahuo_gongsi.text = value.baseOrganizeName
        tv_huoyuan_shuliang.text = "${value.actualTotalQuantity}吨"
        tv_shouhuo_dizhi.text = value.archivesRegionName
        tv_zhengdan_kepai.text = "${value.totalAssignableQuantity}吨"
        tv_dangqian_kepai.text = "${value.currentAssignableQuantity}吨"
        tv_beizhu.text = value.remarks
        // Saved as text because rows keep insuranceMark as a string, and save validation treats an
        // empty string as not chosen.
        getInsuranceMark = value.insuranceMark.toString()
        if (value.insuranceMark==1){
            tv_baoxian.text = "必须购买保险"
        }else{
            tv_baoxian.text = "非必须购买保险"
        }
        //默认插入一条派车数据
        val addBean = PaiCheJiHuaAddBean()
        addBean.insuranceMark = value.insuranceMark.toString()
        // Seeds the first row, which already carries the order's insurance mark, so the user
        // starts with one row to fill.
        mData.add(0,addBean)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Presenter callback for a driver query. It drops any previous choice and rebuilds the
     * dialog's label list, which is the same list object the dialog adapter displays. isSearch
     * decides whether a new dialog opens or the open one just refreshes.
     */
    override fun setDriver(value: CarrierDriverInfoBean?, baseOrganize: String?, isSearch:Boolean) {
        chooseDriver = null
        driverItem.clear()
        value!!.list.forEach {
            val bean=OptionsBaseBean()
            bean.item = "${it.driverName}　(${it.mobile})"
            driverItem.add(bean)
        }
        showDriverSelect(value.list,isSearch)
    }

    /**
     * With isSearch false it opens a full-screen picker dialog; with isSearch true it only
     * refreshes the adapter of the dialog already open. The click lambdas keep the chooseIndex
     * from the call that opened the dialog, so later refresh calls get a separate variable and
     * never touch it.
     */
    private fun showDriverSelect(data:List<CarrierDriverInfoBean.ListBean>,isSearch: Boolean){
        driverShowList.clear()
        driverShowList.addAll(data)
        // Index of the highlighted row in the dialog; -1 means nothing is chosen yet.
        var chooseIndex =-1
        //显示筛选框
        if (!isSearch){
            val dialog = BaseDialog(this@PaiCheAddActivity)
            val contentView = LayoutInflater.from(this@PaiCheAddActivity).inflate(R.layout.dialog_choose_platenum, null)
            val rv_choice = contentView.findViewById<RecyclerView>(R.id.rv_choice)
            val tv_cancel = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
            val tv_sure = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
            val tv_search = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_search)
            val et_search = contentView.findViewById<EditText>(com.jy.hypt.R.id.et_search)

            rv_choice!!.layoutManager = LinearLayoutManager(this@PaiCheAddActivity)
            mDriverAdapter=DialogChooseAdapter(R.layout.item_choose_driver,driverItem)
            rv_choice.adapter = mDriverAdapter
            rv_choice.setHasFixedSize(true)
            rv_choice.isNestedScrollingEnabled = false
            // Clears the highlight on the previous choice, if that row is still laid out, then
            // highlights the tapped row, so only one row looks selected.
            mDriverAdapter!!.setOnItemClickListener{ adapter, view, position ->
                if (chooseIndex != -1) {
                    val viewByPosition = adapter!!.getViewByPosition(rv_choice, chooseIndex, R.id.item_choose_driver)
                    viewByPosition?.isSelected = false
                }
                chooseIndex = position
                val viewByPosition =  adapter!!.getViewByPosition(rv_choice, position, R.id.item_choose_driver)
                viewByPosition!!.isSelected = true
            }

            //搜索按钮点击
            tv_search.setOnClickListener {
                if (chooseIndex != -1) {
                    val viewByPosition =  mDriverAdapter!!.getViewByPosition(rv_choice, chooseIndex, R.id.item_choose_driver)
                    viewByPosition?.isSelected = false
                }
                // The list is about to be replaced by the search result, so the old index would
                // point at a different driver; it is cleared here.
                chooseIndex = -1
                val content = et_search.text.toString().trim()
                // The result comes back through setDriver with isSearch true, which refills
                // driverItem and driverShowList and refreshes this dialog.
                mPresenter!!.getDriver(baseOrganize,content,true)
            }
            tv_cancel.setOnClickListener {
                dialog.dismiss()
            }
            tv_sure.setOnClickListener {
                // Confirm only takes effect with a non-empty list and a chosen row. It then copies
                // the driver's id, name, mobile and user into the selected dispatch row. The
                // dialog closes either way.
                if (driverItem.size!=0&&chooseIndex!=-1){
                    //本地显示
                    chooseDriver = driverShowList[chooseIndex]
                    mData[selectPosition].archivesDriver = chooseDriver!!.id
                    mData[selectPosition].driverName = chooseDriver!!.driverName
                    mData[selectPosition].driverMoble = chooseDriver!!.mobile
                    mData[selectPosition].driverUser = chooseDriver!!.baseUser
                    mAdapter!!.notifyDataSetChanged()
                }
                dialog.dismiss()
            }
            dialog.setFullScreen()
            dialog.setContentView(contentView)
            dialog.show()
        }
        //刷新筛选框
        else{
            // This works because driverItem was refilled in place in setDriver, and mDriverAdapter
            // was built on that same list.
            mDriverAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Same flow as setDriver, but each label is just the licence plate number.
     */
    override fun setCar(value: CarrierCarInfoBean?, baseOrganize: String?, isSearch: Boolean) {
        chooseCar = null
        carItem.clear()
        value!!.list.forEach {
            val bean= OptionsBaseBean()
            bean.item = it.licensePlateNo
            carItem.add(bean)
        }
        showCarSelect(value.list,isSearch)
    }

    /**
     * Presenter callback after a successful save; it closes the screen.
     */
    override fun saveLargeOrderDispatch() {
        finish()
    }

    /**
     * Mirrors showDriverSelect for cars, using carItem/carShowList and the item_choose_base view
     * for highlighting.
     */
    private fun showCarSelect(data:List<CarrierCarInfoBean.ListBean>,isSearch: Boolean){
        carShowList.clear()
        carShowList.addAll(data)
        var chooseIndex =-1
        //显示筛选框
        if (!isSearch){
            val dialog = BaseDialog(this@PaiCheAddActivity)
            val contentView = LayoutInflater.from(this@PaiCheAddActivity).inflate(R.layout.dialog_choose_platenum, null)
            val rv_choice = contentView.findViewById<RecyclerView>(R.id.rv_choice)
            val tv_cancel = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
            val tv_sure = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
            val tv_search = contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_search)
            val et_search = contentView.findViewById<EditText>(com.jy.hypt.R.id.et_search)

            rv_choice!!.layoutManager = LinearLayoutManager(this@PaiCheAddActivity)
            mCarAdapter=DialogChooseAdapter(R.layout.item_choose,carItem)
            rv_choice.adapter = mCarAdapter
            rv_choice.setHasFixedSize(true)
            rv_choice.isNestedScrollingEnabled = false
            mCarAdapter!!.setOnItemClickListener{ adapter, view, position ->
                if (chooseIndex != -1) {
                    val viewByPosition = adapter!!.getViewByPosition(rv_choice, chooseIndex, R.id.item_choose_base)
                    viewByPosition?.isSelected = false
                }
                chooseIndex = position
                // Highlights the tapped row's view directly; the previous one was cleared by
                // looking up chooseIndex.
                view.isSelected = true
            }

            //搜索按钮点击
            tv_search.setOnClickListener {
                if (chooseIndex != -1) {
                    val viewByPosition =  mCarAdapter!!.getViewByPosition(rv_choice, chooseIndex, R.id.item_choose_base)
                    viewByPosition?.isSelected = false
                }
                chooseIndex = -1
                val content = et_search.text.toString().trim()
                mPresenter!!.getCar(baseOrganize,content,true)
            }
            tv_cancel.setOnClickListener {
                dialog.dismiss()
            }
            tv_sure.setOnClickListener {
                // On confirm, only the car id and plate number go into the selected row.
                if (carItem.size!=0&&chooseIndex!=-1){
                    //本地显示
                    chooseCar = carShowList[chooseIndex]
                    mData[selectPosition].archivesCar = chooseCar!!.id
                    mData[selectPosition].archivesCarName = chooseCar!!.licensePlateNo
                    mAdapter!!.notifyDataSetChanged()
                }
                dialog.dismiss()
            }
            dialog.setFullScreen()
            dialog.setContentView(contentView)
            dialog.show()
        }
        //刷新筛选框
        else{
            mCarAdapter!!.notifyDataSetChanged()
        }
    }


    override fun onClick(v: View) {
        when(v.id){
            // Rows are checked in order, and within each row the driver, car, insurance and
            // quantity are checked in turn. The first empty field shows a toast and stops the
            // save, so nothing is sent while any row is incomplete.
            com.jy.hypt.R.id.tv_baocun->{
                //保存
                for (row in mData) {
                    val dirverName=row.driverName
                    val carName=row.archivesCarName
                    val insuranceMark=row.insuranceMark
                    val assignQuantity=row.assignQuantity

                    if (TextUtils.isEmpty(dirverName)){
                        EToastUtils.show("请先选择司机")
                        return
                    }

                    if (TextUtils.isEmpty(carName)){
                        EToastUtils.show("请先选择车辆")
                        return
                    }

                    if (TextUtils.isEmpty(insuranceMark)){
                        EToastUtils.show("请先选择是否购买保险")
                        return
                    }

                    if (TextUtils.isEmpty(assignQuantity)){
                        EToastUtils.show("请先输入指派数量")
                        return
                    }
                }

                // The request sends the whole mData list, including the ids and names the pickers
                // filled in, together with the order id, organization and the lastModifyTime from
                // the detail.
                val map=HashMap<String,Any>()
                map["id"] = getId
                map["baseOrganize"] = baseOrganize
                map["lastModifyTime"] = lastModifyTime
                map["largeOrderSupplyDispatchVOList"] = mData
                mPresenter.saveLargeOrderDispatch(map)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Stored before the when, so the later picker callbacks write into the row that was
        // clicked.
        selectPosition = position
        when(view.id){
            R.id.tv_paiche_add->{
                // A new row can be added only from a row whose driver, car, insurance and quantity
                // are all filled, so incomplete rows don't pile up.
                val dirverName=mData[selectPosition].driverName
                val carName=mData[selectPosition].archivesCarName
                val insuranceMark=mData[selectPosition].insuranceMark
                val assignQuantity=mData[selectPosition].assignQuantity

                if (TextUtils.isEmpty(dirverName)){
                    EToastUtils.show("请先选择司机")
                    return
                }

                if (TextUtils.isEmpty(carName)){
                    EToastUtils.show("请先选择车辆")
                    return
                }

                if (TextUtils.isEmpty(insuranceMark)){
                    EToastUtils.show("请先选择是否购买保险")
                    return
                }

                if (TextUtils.isEmpty(assignQuantity)){
                    EToastUtils.show("请先输入指派数量")
                    return
                }

                //新增派车
                val addBean = PaiCheJiHuaAddBean()
                // New rows take the order-level insurance mark from setDetail as their default.
                addBean.insuranceMark = getInsuranceMark
                mData.add(addBean)
                mAdapter!!.notifyDataSetChanged()
            }
            R.id.tv_paiche_del->{
                //删除
                val dialog = SureCancelDialog(this@PaiCheAddActivity, "是否删除派车", object : OnClickButton {
                    override fun onSure(dialog: SureCancelDialog) {
                        dialog.dismiss()
                        // The list never becomes empty: deleting the last row replaces it with a
                        // fresh bean that has no fields set.
                        if (1==mData.size){
                            mData.clear()
                            mData.add(0,PaiCheJiHuaAddBean())
                            mAdapter!!.notifyDataSetChanged()
                        }else{
                            // For example, with 3 rows and selectPosition 2, deleting row 2 leaves
                            // 2 rows and sets selectPosition to 1.
                            mData.removeAt(position)
                            // keep the selected row inside the list after removal
                            if (selectPosition >= mData.size) selectPosition = mData.size - 1
                            mAdapter!!.notifyDataSetChanged()
                        }
                    }

                    override fun onCancel(dialog: SureCancelDialog) {
                        dialog.dismiss()
                    }
                })
                dialog.show()
            }
            // The pickers start with an empty search; the dialog opens when setDriver or setCar
            // comes back with isSearch false.
            R.id.tv_select_siji->{
                //选取司机
                mPresenter!!.getDriver(baseOrganize,"",false)
            }
            R.id.tv_select_cheliang->{
                //选取车辆
                mPresenter!!.getCar(baseOrganize,"",false)
            }
            R.id.tv_select_baoxian->{
                //选择保险
                val items = ArrayList<OptionsBaseBean>()
                val ob0= OptionsBaseBean()
                ob0.item ="是"
                items.add(ob0)
                val ob1= OptionsBaseBean()
                ob1.item ="否"
                items.add(ob1)
                // The callback compares option2 with "是" and stores "1" for a match, otherwise
                // "0", in the selected row; these are the same values setDetail compares against.
                PickerViewUtilNew(this@PaiCheAddActivity).showOptionPickerView("选择是否必须购买保险", items,true ) { option1, option2, option3 ->
                    if ("是"==option2){
                        mData[selectPosition].insuranceMark="1"
                    }else{
                        mData[selectPosition].insuranceMark="0"
                    }
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }
}
