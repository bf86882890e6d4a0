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
import com.jy.logistics.adapter.paiche_jihua.PaiCheHeBingAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierCarInfoBean
import com.jy.logistics.bean.CarrierDriverInfoBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.PaiCheHeBingPostBean
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaHomeListBean
import com.jy.logistics.contract.paiche_jihua.PaiCheHeBingActivityContract
import com.jy.logistics.presenter.paiche_jihua.PaiCheHeBingActivityPresenter
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.jy.logistics.widget.popup.PaiCheHeBingPopup

class PaiCheHeBingActivity : BaseMvpActivity<PaiCheHeBingActivityPresenter?>(), PaiCheHeBingActivityContract.View,
    View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private var paiCheHeBingAdapter: PaiCheHeBingAdapter? = null
    /**
     * Backs the row adapter; the first element is the intent's plan row with main mark 1, and
     * later rows come from the add popup.
     */
    private var paiCheHeBingList: ArrayList<PaiCheJiHuaHomeListBean.ListBean> = ArrayList()
    /**
     * These four footer TextViews stay null until initRv inflates the footer; every later use
     * dereferences them with !!.
     */
    private var tv_select_siji: TextView? = null
    private var tv_select_cheliang: TextView? = null
    private var tv_select_baoxian: TextView? = null
    private var tv_fuzhi_danju: TextView? = null
    /**
     * driverItem holds display labels and driverShowList holds the matching beans in the same
     * order, so a dialog index picks both; carItem and carShowList pair up the same way.
     */
    private var driverItem: MutableList<OptionsBaseBean> = ArrayList<OptionsBaseBean>()
    private var driverShowList: MutableList<CarrierDriverInfoBean.ListBean> = ArrayList()
    private var carItem: MutableList<OptionsBaseBean> = ArrayList<OptionsBaseBean>()
    private var carShowList: MutableList<CarrierCarInfoBean.ListBean> = ArrayList()
    private var mDriverAdapter: DialogChooseAdapter? = null
    private var mCarAdapter: DialogChooseAdapter? = null
    private var chooseDriver: CarrierDriverInfoBean.ListBean? = null
    private var chooseCar: CarrierCarInfoBean.ListBean? = null
    /**
     * Organisation of the current plan row, passed to every driver and car query.
     */
    private var baseOrganize: String = ""
    /**
     * Values sent by toCopyOrSave; they stay empty strings until a driver or car is confirmed in
     * its dialog.
     */
    private var archivesDriver: String = ""
    private var driverName: String = ""
    private var driverMoble: String = ""
    private var driverUser: String = ""
    private var archivesCar: String = ""
    private var archivesCarName: String = ""
    /**
     * "1" means insurance is required and "0" means it is not; initRv, the add popup and the
     * picker set it.
     */
    private var insuranceMark: String = ""
    private var selectPosition = 0
    /**
     * lateinit: reading it before getPageParam runs throws UninitializedPropertyAccessException.
     */
    private lateinit var getCurrentItemModel: PaiCheJiHuaHomeListBean.ListBean
    /**
     * Ids of rows already in the list, rebuilt before each add popup so those rows are not offered
     * again.
     */
    private var excludelds: ArrayList<String> = ArrayList<String>()

    override fun initPresenter(): PaiCheHeBingActivityPresenter? {
        return PaiCheHeBingActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_paiche_hebing
    }

    override fun getTitleStr(): String? {
        return "新增派车"
    }

    /**
     * getPageParam must come first, because initRv adds getCurrentItemModel as the first row.
     */
    override fun init(savedInstanceState: Bundle?) {
        getPageParam()
        initViewClick()
        initRv()
    }

    private fun getPageParam() {
        // The cast throws if the extra is missing or of another type; the screen needs this row to
        // start.
        getCurrentItemModel =
            intent.getSerializableExtra("currentItemModel") as PaiCheJiHuaHomeListBean.ListBean
        baseOrganize = getCurrentItemModel.getBaseOrganize()
        // Flags the starting row as the main one; toCopyOrSave sends this value as mainMark for
        // that row.
        getCurrentItemModel.setMainMark(1)
    }

    private fun initRv() {
        // Guard so a second call neither adds the starting row again nor attaches a second footer.
        if (paiCheHeBingAdapter == null) {
            paiCheHeBingList.add(getCurrentItemModel)
            paiCheHeBingAdapter  = PaiCheHeBingAdapter(paiCheHeBingList)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_list).setLayoutManager(manager)
            findViewById<RecyclerView>(R.id.rv_list).setAdapter(paiCheHeBingAdapter)
            paiCheHeBingAdapter !!.setOnItemChildClickListener(this)
            // Although named headView, it is added as a footer and holds the driver, car,
            // insurance and copy controls.
            val headView = View.inflate(this, R.layout.footer_paiche_hebing, null)
            tv_select_siji = headView.findViewById<View>(R.id.tv_select_siji) as TextView
            tv_select_cheliang = headView.findViewById<View>(R.id.tv_select_cheliang) as TextView
            tv_select_baoxian = headView.findViewById<View>(R.id.tv_select_baoxian) as TextView
            tv_fuzhi_danju = headView.findViewById<View>(R.id.tv_fuzhi_danju) as TextView
            paiCheHeBingAdapter !!.addFooterView(headView)
            tv_select_siji!!.setOnClickListener(this)
            tv_select_cheliang!!.setOnClickListener(this)
            tv_select_baoxian!!.setOnClickListener(this)
            tv_fuzhi_danju!!.setOnClickListener(this)
            // A starting row with insurance mark 1 locks the selector at "是"; otherwise it starts
            // at "否" and stays editable.
            if (getCurrentItemModel.getInsuranceMark() == 1) {
                tv_select_baoxian!!.setText("是")
                insuranceMark = "1"
                tv_select_baoxian!!.setEnabled(false)
            } else {
                tv_select_baoxian!!.setText("否")
                insuranceMark = "0"
                tv_select_baoxian!!.setEnabled(true)
            }
        }
    }

    private fun initViewClick() {
        findViewById<ShapeTextView>(R.id.tv_baocun).setOnClickListener(this)
    }

    /**
     * position comes from onItemChildClick; the adapter has only a footer, so it equals the index
     * in paiCheHeBingList.
     */
    private fun showDelDialog(position: Int) {
        SureCancelDialog(this, "是否删除", object : OnClickButton {
            override fun onSure(dialog: SureCancelDialog) {
                dialog.dismiss()
                paiCheHeBingList.removeAt(position)
                paiCheHeBingAdapter!!.notifyDataSetChanged()
            }

            override fun onCancel(dialog: SureCancelDialog) {
                dialog.dismiss()
            }
        }).show()
    }

    /**
     * 显示添加 弹窗
     */
    private fun showAddPopup() {
        // Rebuilt from the current rows each time, so rows deleted since the last popup can be
        // offered again.
        if (excludelds.isNotEmpty()) {
            excludelds.clear()
        }
        for (bean in paiCheHeBingList) {
            excludelds.add(bean.getId())
        }
        PaiCheHeBingPopup(this, excludelds, false, object : PaiCheHeBingPopup.OnSureClickListener {
            override fun sureClick(listPosition: List<Int>, totalList: List<PaiCheJiHuaHomeListBean.ListBean>) {
                // listPosition holds indexes into totalList, the popup's own list, not into
                // paiCheHeBingList.
                for (number in listPosition) {
                    paiCheHeBingList.add(totalList[number])
                }
                // Dedupes the list in place with a LinkedHashSet, keeping the first of any equal
                // entries in their original order.
                removeDuplicationByLargeOrderNo(paiCheHeBingList)
                paiCheHeBingAdapter!!.notifyDataSetChanged()

                // If any row requires insurance, the selector is forced to "是" and locked; nothing
                // here unlocks it again.
                paiCheHeBingList.forEach { item ->
                    if (item.getInsuranceMark() == 1) {
                        tv_select_baoxian!!.text = "是"
                        insuranceMark = "1"

                        tv_select_baoxian!!.isEnabled = false
                    }
                }
            }
        }).showPopupWindow()
    }

    /**
     * 设置司机下拉数据
     */
    override fun setDriver(value: CarrierDriverInfoBean?, baseOrganize: String?, isSearch: Boolean) {
        // Clears the previous pick so a stale bean from an older result set cannot be used.
        chooseDriver = null
        driverItem.clear()
        // value!! throws if the presenter passes null.
        for (item in value!!.getList()) {
            val bean = OptionsBaseBean()
            bean.setItem(item.getDriverName() + "　" + "(" + item.getMobile() + ")")
            driverItem.add(bean)
        }
        // With isSearch true, the already open dialog is refreshed instead of a new one being
        // opened.
        showDriverSelect(value.getList(), isSearch)
    }

    /**
     * 设置车牌号下拉数据
     */
    override fun setCar(value: CarrierCarInfoBean?, baseOrganize: String?, isSearch: Boolean) {
        chooseCar = null
        carItem.clear()
        for (item in value!!.list) {
            val bean = OptionsBaseBean()
            bean.setItem(item.getLicensePlateNo())
            carItem.add(bean)
        }
        showCarSelect(value.list, isSearch)
    }

    /**
     * 复制指令 和保存经过接口返回数据
     */
    override fun setCopyOrSave(operateType: String) {
        EToastUtils.show("合并派车成功")
        // "save" closes the screen. "copy" keeps the rows but blanks these texts (insurance only
        // while it can be changed), so toCopyOrSave refuses the next submit until they hold text again.
        if ("save" == operateType) {
            finish()
        } else if ("copy" == operateType) {
            tv_select_siji!!.setText("")
            tv_select_cheliang!!.setText("")
            if (tv_select_baoxian!!.isEnabled) tv_select_baoxian!!.setText("")
        }
    }

    /**
     * chooseIndex is local to one dialog and captured by its listeners; -1 means nothing is
     * selected.
     */
    private fun showDriverSelect(list: MutableList<CarrierDriverInfoBean.ListBean>, isSearch: Boolean) {
        var chooseIndex = -1
        // Replaced with the latest results in the same order as driverItem, so chooseIndex maps
        // into both lists.
        if (driverShowList.isNotEmpty()) driverShowList.clear()
        driverShowList.addAll(list)
        if (!isSearch) {
            val dialog = BaseDialog(this)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_platenum, null)
            val rvChoice = view.findViewById<RecyclerView>(R.id.rv_choice)
            val tvCancel = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
            val tvSure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
            val tvSearch = view.findViewById<TextView>(com.jy.hypt.R.id.tv_search)
            val etSearch = view.findViewById<EditText>(com.jy.hypt.R.id.et_search)
            rvChoice.layoutManager = LinearLayoutManager(this)
            // The adapter wraps driverItem itself, which setDriver clears and refills, so
            // notifyDataSetChanged in the search branch shows new results.
            mDriverAdapter = DialogChooseAdapter(R.layout.item_choose_driver, driverItem)
            rvChoice.adapter = mDriverAdapter
            rvChoice.setHasFixedSize(true)
            rvChoice.isNestedScrollingEnabled = false
            mDriverAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                if (chooseIndex != -1) {
                    val view =
                        adapter!!.getViewByPosition(rvChoice, chooseIndex, R.id.item_choose_driver)
                    view?.isSelected = false
                }
                chooseIndex = position
                adapter!!.getViewByPosition(rvChoice, position, R.id.item_choose_driver)!!.isSelected = true
            })
            //搜索
            tvSearch.setOnClickListener(View.OnClickListener {
                // A search replaces the list, so the old index would point at a different driver;
                // it is cleared first.
                if (chooseIndex != -1) {
                    val view =
                        mDriverAdapter!!.getViewByPosition(rvChoice, chooseIndex, R.id.item_choose_driver)
                    view?.isSelected = false
                }
                chooseIndex = -1
                // isSearch true makes setDriver refresh this dialog rather than open another one.
                mPresenter!!.getDriver(baseOrganize, etSearch.getText().toString().trim(), true)
            })
            //取消
            tvCancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })
            //确定
            tvSure.setOnClickListener(View.OnClickListener {
                // Confirming without a selection just closes the dialog, and earlier driver values
                // stay as they were.
                if (driverItem.isNotEmpty() && chooseIndex != -1) {
                    chooseDriver = driverShowList[chooseIndex]
                    archivesDriver = chooseDriver!!.getId()
                    driverName = chooseDriver!!.getDriverName()
                    driverMoble = chooseDriver!!.getMobile()
                    driverUser = chooseDriver!!.getBaseUser()
                    tv_select_siji!!.setText(chooseDriver!!.getDriverName())
                }
                dialog.dismiss()
            })
            dialog.setFullScreen()
            dialog.setContentView(view)
            dialog.show()
        } else {
            mDriverAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Works like showDriverSelect with car beans, but a click highlights the clicked view v
     * directly.
     */
    private fun showCarSelect(list: MutableList<CarrierCarInfoBean.ListBean>, isSearch: Boolean) {
        var chooseIndex = -1
        if (carShowList.isNotEmpty()) carShowList.clear()
        carShowList.addAll(list)
        if (!isSearch) {
            val dialog = BaseDialog(this)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_platenum, null)
            val rvChoice = view.findViewById<RecyclerView>(R.id.rv_choice)
            val tvCancel = view.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
            val tvSure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
            val tvSearch = view.findViewById<TextView>(com.jy.hypt.R.id.tv_search)
            val etSearch = view.findViewById<EditText>(com.jy.hypt.R.id.et_search)
            rvChoice.layoutManager = LinearLayoutManager(this)
            mCarAdapter = DialogChooseAdapter(R.layout.item_choose, carItem)
            rvChoice.adapter = mCarAdapter
            rvChoice.setHasFixedSize(true)
            rvChoice.isNestedScrollingEnabled = false
            mCarAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, v, position ->
                if (chooseIndex != -1) {
                    val view =
                        adapter!!.getViewByPosition(rvChoice, chooseIndex, R.id.item_choose_base)
                    view?.isSelected = false
                }
                chooseIndex = position
                v.isSelected = true
            })
            // Same reset as the driver search: the index is dropped before the new car results
            // arrive.
            tvSearch.setOnClickListener(View.OnClickListener {
                if (chooseIndex != -1) {
                    val view =
                        mCarAdapter!!.getViewByPosition(rvChoice, chooseIndex, R.id.item_choose_base)
                    view?.isSelected = false
                }
                chooseIndex = -1
                mPresenter!!.getCar(baseOrganize, etSearch.getText().toString().trim(), true)
            })
            //取消
            tvCancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })
            //确定
            tvSure.setOnClickListener(View.OnClickListener {
                // Only a confirmed selection updates archivesCar, archivesCarName and the footer
                // text.
                if (carItem.isNotEmpty() && chooseIndex != -1) {
                    chooseCar = carShowList[chooseIndex]
                    archivesCar = chooseCar!!.getId()
                    archivesCarName = chooseCar!!.getLicensePlateNo()
                    tv_select_cheliang!!.setText(chooseCar!!.getLicensePlateNo())
                }
                dialog.dismiss()
            })
            dialog.setFullScreen()
            dialog.setContentView(view)
            dialog.show()
        } else {
            mCarAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Builds a two-option picker; the callback maps "是" to "1" and any other choice to "0", and
     * shows the label.
     */
    private fun showSelectBaoXian() {
        val list: MutableList<OptionsBaseBean> = ArrayList()
        var bean = OptionsBaseBean()
        bean.setItem("是")
        list.add(bean)
        bean = OptionsBaseBean()
        bean.setItem("否")
        list.add(bean)
        PickerViewUtilNew(this).showOptionPickerView("选择是否必须购买保险", list, true) { _, item, _ ->
            insuranceMark = if ("是" == item) "1" else "0"
            tv_select_baoxian!!.setText(item)
        }
    }

    /**
     * Mutates and returns the same list, so callers may ignore the return value.
     */
    fun removeDuplicationByLargeOrderNo(list: ArrayList<PaiCheJiHuaHomeListBean.ListBean>):ArrayList<PaiCheJiHuaHomeListBean.ListBean>{
        val set = LinkedHashSet(list)
        list.clear()
        list.addAll(set)
        return list
    }

    /**
     * tv_baocun belongs to the activity layout; the other ids are views in the footer added by
     * initRv.
     */
    override fun onClick(view: View) {
        when (view.id) {
            //保存
            com.jy.hypt.R.id.tv_baocun -> toCopyOrSave("save")
            //复制指令
            R.id.tv_fuzhi_danju -> toCopyOrSave("copy")
            //是否购买保险
            R.id.tv_select_baoxian -> showSelectBaoXian()
            //车辆
            R.id.tv_select_cheliang -> mPresenter!!.getCar(baseOrganize, "", false)
            //司机
            R.id.tv_select_siji -> mPresenter!!.getDriver(baseOrganize, "", false)
            else -> {}
        }
    }

    /**
     * Checks run in order: assign quantities, driver, car, insurance, then each row against the
     * starting row. The first failure shows a toast and stops.
     */
    private fun toCopyOrSave(operateType: String) {
        for (bean in paiCheHeBingList) {
            // Every row, the starting row included, needs an assign quantity before anything else
            // is checked.
            if (TextUtils.isEmpty(bean.getAssignQuantity())) {
                EToastUtils.show("请输入所有的指派数量")
                return
            }
        }
        // These checks read the footer texts, which setCopyOrSave blanks after a copy, so a fresh
        // choice is needed for the next submit.
        if (TextUtils.isEmpty(tv_select_siji!!.text.toString().trim())) {
            EToastUtils.show("请先选择司机")
            return
        }
        if (TextUtils.isEmpty(tv_select_cheliang!!.text.toString().trim())) {
            EToastUtils.show("请先选择车辆")
            return
        }
        if (TextUtils.isEmpty(tv_select_baoxian!!.text.toString().trim())) {
            EToastUtils.show("请先选择是否购买保险")
            return
        }
        for (bean in paiCheHeBingList) {
            // Each row must match the starting row's organisation, freight-bearing department,
            // bill type and payment type; the starting row passes trivially.
            if (getCurrentItemModel.getBaseOrganize() != bean.getBaseOrganize()) {
                EToastUtils.show("组织不同,不允许合并")
                return
            }
            if (getCurrentItemModel.getFreightBearDept() != bean.getFreightBearDept()) {
                EToastUtils.show("承担部门不同，不允许合并")
                return
            }
            if (getCurrentItemModel.getBillType() != bean.getBillType()) {
                EToastUtils.show("单据类型不同，不允许合并")
                return
            }
            if (getCurrentItemModel.getPaymentType() != bean.getPaymentType()) {
                EToastUtils.show("付款类型不同，不允许合并")
                return
            }
            // A row whose merge flag is 0 blocks the whole submit.
            if (bean.getWhetherMergeDispatchVehicles() == 0) {
                EToastUtils.show("该单不允许合并!")
                return
            }
        }
        // One detail entry per row, with the row id sent as largeOrderSupply and its
        // lastModifyTime passed along.
        val listBeans: ArrayList<PaiCheHeBingPostBean> = ArrayList()
        for (bean in paiCheHeBingList) {
            val paiCheHeBingPostBean=PaiCheHeBingPostBean()
            paiCheHeBingPostBean.setLargeOrderSupply(bean.getId())
            paiCheHeBingPostBean.setAssignQuantity(bean.getAssignQuantity())
            paiCheHeBingPostBean.setLastModifyTime(bean.getLastModifyTime())
            paiCheHeBingPostBean.setMainMark(bean.getMainMark())

            listBeans.add(paiCheHeBingPostBean)
        }
        val params = HashMap<String, Any>()
        params["archivesDriver"] = archivesDriver
        params["driverName"] = driverName
        params["driverMoble"] = driverMoble
        params["driverUser"] = driverUser
        params["archivesCar"] = archivesCar
        params["archivesCarName"] = archivesCarName
        params["insuranceMark"] = insuranceMark
        params["detailList"] = listBeans
        // The presenter answers through setCopyOrSave with the same operateType.
        mPresenter!!.toCopyOrSave(operateType, params)
    }

    /**
     * Child clicks on any row open the add popup or the delete dialog for that row.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectPosition = position
        when (view.id) {
            R.id.tv_xinzeng_huoyuan -> showAddPopup()
            R.id.tv_del -> showDelDialog(position)
            else -> {}
        }
    }

    override fun refreshData() {}
    override fun loadMore() {}
}
