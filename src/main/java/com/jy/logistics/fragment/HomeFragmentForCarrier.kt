/*
 * Drives the carrier home screen: a goods list, a notice line, three counters and shortcut tiles,
 * each gated by menu codes read from the children of the first entry in
 * AppConstant.organizeBean.appMenuList. The presenter fetches data and answers through the set*
 * callbacks, which refill shared lists in place and notify their adapters. Tapping a goods row's
 * child view asks the presenter to check the price, and setCheckPrice then toasts, confirms or
 * opens the offer page. The driver and car pickers are full-screen dialogs whose search button
 * calls the presenter again; the reply comes back through setDriver or setCar with the search flag
 * set and only refreshes the dialog already on screen. The picked driver and car stay in fields
 * that showAddDialog and skipCarDetailActivity read later.
 */
package com.jy.logistics.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.activity.AnnouncementListActivity
import com.jy.logistics.activity.CarrierBillRunActivity
import com.jy.logistics.activity.CarrierOfferPriceActivity
import com.jy.logistics.activity.CarrierSettlementActivity
import com.jy.logistics.activity.GoodsDetailActivity
import com.jy.logistics.activity.SupplyForCarrierActivity
import com.jy.logistics.activity.info_for_car.CarDetailActivity
import com.jy.logistics.activity.info_for_driver.DriverDetailActivity
import com.jy.logistics.adapter.CarrierAdapter
import com.jy.logistics.adapter.DialogChooseAdapter
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.CarrierCarInfoBean
import com.jy.logistics.bean.CarrierDriverInfoBean
import com.jy.logistics.bean.CheckPriceResultBean
import com.jy.logistics.bean.Children
import com.jy.logistics.bean.GoodsSupplyBean
import com.jy.logistics.bean.HomeOrderBean
import com.jy.logistics.bean.HomeTotalBean
import com.jy.logistics.bean.NoticeBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.contract.CarrierFragmentContract
import com.jy.logistics.presenter.CarrierFragmentPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.jy.logistics.widget.view.MyTextView
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

class HomeFragmentForCarrier : BaseMvpFragment<CarrierFragmentPresenter>(),
    CarrierFragmentContract.View {
    /**
     * Set only by the driver dialog's confirm button and reset to null whenever setDriver receives
     * a new list; showAddDialog reads its id.
     */
    private var chooseDriver: CarrierDriverInfoBean.ListBean? = null
    private var mDriverAdapter: DialogChooseAdapter? = null
    /**
     * Set only by the car dialog's confirm button and reset to null whenever setCar receives a new
     * list; skipCarDetailActivity reads its id.
     */
    private var chooseCar: CarrierCarInfoBean.ListBean? = null
    private var mCarAdapter: DialogChooseAdapter? = null
    private var goodsAdapter: CarrierAdapter? = null
    /**
     * Handed to goodsAdapter by reference, so setGoods refills it in place and the click handlers
     * index it by adapter position.
     */
    private val goodsData: MutableList<GoodsSupplyBean.ListBean> = ArrayList()
    /**
     * Display rows for the driver dialog, built in the same order as driverShowList, so a row
     * index in one selects the bean at the same index in the other.
     */
    private val driverItem: MutableList<OptionsBaseBean> = ArrayList()
    private val carItem: MutableList<OptionsBaseBean> = ArrayList()
    /**
     * Parallel to carItem: index i here is the car shown as row i in the car dialog.
     */
    private val carShowList: MutableList<CarrierCarInfoBean.ListBean> = ArrayList()
    private val driverShowList: MutableList<CarrierDriverInfoBean.ListBean> = ArrayList()

    override fun initPresenter(): CarrierFragmentPresenter {
        return CarrierFragmentPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Paging is off; loadMore is empty and setGoods replaces the whole list.
        refreshLayout.setEnableLoadMore(false)
        mRootView!!.findViewById<RelativeLayout>(R.id.home_fragment_notice_arrow)
            .setOnClickListener(View.OnClickListener {
                RxActivityTool.skipActivity(
                    activity,
                    AnnouncementListActivity::class.java
                )
            })
        // The adapter and its click handlers are bound once per instance; the tile listeners below
        // are set on every init.
        if (goodsAdapter == null) {
            goodsAdapter = CarrierAdapter(R.layout.item_carrier_goods, goodsData)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_home_goods)!!
                .setLayoutManager(LinearLayoutManager(activity))
            mRootView!!.findViewById<RecyclerView>(R.id.rv_home_goods)!!.setAdapter(goodsAdapter)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_home_goods)!!.setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_home_goods)!!
                .setNestedScrollingEnabled(false)
            // Shown by the adapter whenever goodsData is empty.
            goodsAdapter!!.setEmptyView(
                R.layout.layout_empty,
                mRootView!!.findViewById<View>(R.id.rv_home_goods) as ViewGroup?
            )
            goodsAdapter!!.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
                val bundle = Bundle()
                // The detail page gets the tapped row's bean plus the number 3 under "type".
                bundle.putSerializable("detail", goodsData[position])
                bundle.putSerializable("type", 3)
                RxActivityTool.skipActivity(activity, GoodsDetailActivity::class.java, bundle)
            }
            goodsAdapter!!.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?,
                                                         _: View?,
                                                         position: Int ->
                mPresenter!!.checkPrice(
                    goodsData[position]
                )
            }
        }
        mRootView!!.findViewById<LinearLayout>(R.id.ll_supply)
            .setOnClickListener(View.OnClickListener {
                // Permission gate shared by all tiles: with no organizeBean or an empty
                // appMenuList a toast is shown; otherwise only the first menu's children are
                // searched for the code "hydt", and a miss shows the same toast.
                if (AppConstant.organizeBean == null || AppConstant.organizeBean.appMenuList.size <= 0) {
                    EToastUtils.show("未获取相应权限，无法查看")
                    return@OnClickListener
                }
                val menuList: List<Children> = AppConstant.organizeBean.appMenuList[0].children
                var isSee = false
                for (bean in menuList) {
                    if (bean.enCode == "hydt") {
                        RxActivityTool.skipActivity(
                            activity,
                            SupplyForCarrierActivity::class.java
                        )
                        isSee = true
                        break
                    }
                }
                if (!isSee) {
                    EToastUtils.show("未获取相应权限，无法查看")
                }
            })
        // Same gate and the same target activity as the ll_supply tile, keyed on "hydt".
        mRootView!!.findViewById<TextView>(R.id.tv_more_goods).setOnClickListener {
            if (AppConstant.organizeBean == null || AppConstant.organizeBean.appMenuList.size <= 0) {
                EToastUtils.show("未获取相应权限，无法查看")
                return@setOnClickListener
            }
            val menuList: List<Children> = AppConstant.organizeBean.appMenuList[0].children
            var isSee = false
            for (bean in menuList) {
                if (bean.enCode == "hydt") {
                    RxActivityTool.skipActivity(activity, SupplyForCarrierActivity::class.java)
                    isSee = true
                    break
                }
            }
            if (!isSee) {
                EToastUtils.show("未获取相应权限，无法查看")
            }
        }
        // Same gate and target as ll_supply, keyed on "hydt".
        mRootView!!.findViewById<LinearLayout>(R.id.ll_search)
            .setOnClickListener(View.OnClickListener {
                if (AppConstant.organizeBean == null || AppConstant.organizeBean.appMenuList.size <= 0) {
                    EToastUtils.show("未获取相应权限，无法查看")
                    return@OnClickListener
                }
                val menuList: List<Children> = AppConstant.organizeBean.appMenuList[0].children
                var isSee = false
                for (bean in menuList) {
                    if (bean.enCode == "hydt") {
                        RxActivityTool.skipActivity(
                            activity,
                            SupplyForCarrierActivity::class.java
                        )
                        isSee = true
                        break
                    }
                }
                if (!isSee) {
                    EToastUtils.show("未获取相应权限，无法查看")
                }
            })
        // Gated on "ydgl" instead and opens CarrierBillRunActivity.
        mRootView!!.findViewById<LinearLayout>(R.id.ll_run)
            .setOnClickListener(View.OnClickListener {
                if (AppConstant.organizeBean == null || AppConstant.organizeBean.appMenuList.size <= 0) {
                    EToastUtils.show("未获取相应权限，无法查看")
                    return@OnClickListener
                }
                val menuList: List<Children> = AppConstant.organizeBean.appMenuList[0].children
                var isSee = false
                for (bean in menuList) {
                    if (bean.enCode == "ydgl") {
                        RxActivityTool.skipActivity(activity, CarrierBillRunActivity::class.java)
                        isSee = true
                        break
                    }
                }
                if (!isSee) {
                    EToastUtils.show("未获取相应权限，无法查看")
                }
            })
        // Gated on "jsgl" and opens CarrierSettlementActivity.
        mRootView!!.findViewById<LinearLayout>(R.id.ll_settle)
            .setOnClickListener(View.OnClickListener {
                if (AppConstant.organizeBean == null || AppConstant.organizeBean.appMenuList.size <= 0) {
                    EToastUtils.show("未获取相应权限，无法查看")
                    return@OnClickListener
                }
                val menuList: List<Children> = AppConstant.organizeBean.appMenuList[0].children
                var isSee = false
                for (bean in menuList) {
                    if (bean.enCode == "jsgl") {
                        RxActivityTool.skipActivity(activity, CarrierSettlementActivity::class.java)
                        isSee = true
                        break
                    }
                }
                if (!isSee) {
                    EToastUtils.show("未获取相应权限，无法查看")
                }
            })
    }

    override fun refreshData() {
        // Unlike onResume and setPermission, a missing organizeBean here just skips the reload
        // without asking the presenter for permissions.
        if (AppConstant.organizeBean == null || AppConstant.organizeBean.appMenuList.size <= 0) {
            return
        }
        // Only load the sections the user's menu permissions grant
        val menuList: List<Children> = AppConstant.organizeBean.appMenuList[0].children
        for (bean in menuList) {
            // Each matching child issues its own request, so a code listed twice triggers two
            // requests; codes other than these two load nothing.
            when (bean.enCode) {
                "ydgl" -> {
                    mPresenter!!.getTotal()
                }
                "hydt" -> {
                    mPresenter!!.getGoods()
                }
            }
        }
    }

    override fun setPermission() {
        // Without organizeBean the presenter is asked for the permission data and nothing is
        // loaded yet; a bean with an empty menu list loads nothing at all.
        if (AppConstant.organizeBean == null) {
            mPresenter!!.getIsOpenForPermission()
            return
        }
        if (AppConstant.organizeBean.appMenuList.size <= 0) {
            return
        }
        val menuList: List<Children> = AppConstant.organizeBean.appMenuList[0].children
        for (bean in menuList) {
            when (bean.enCode) {
                "ydgl" -> {
                    mPresenter!!.getTotal()
                }
                "hydt" -> {
                    mPresenter!!.getGoods()
                }
            }
        }
    }

    override fun setDriver(
        value: CarrierDriverInfoBean,
        tvDriver: TextView,
        baseOrganize: String,
        isSearch: Boolean
    ) {
        // Clearing the pick and the label first keeps a driver from an earlier list from surviving
        // a new result, including a search result.
        chooseDriver = null
        tvDriver!!.text = "-选择司机-"
        driverItem.clear()
        for (bean in value.list) {
            val item = OptionsBaseBean()
            item.item = bean.driverName + "　(" + bean.mobile + ")"
            driverItem.add(item)
        }
        showDriverSelect("选择司机", value.list, tvDriver, baseOrganize, isSearch)
    }

    private fun showDriverSelect(
        title: String,
        list: List<CarrierDriverInfoBean.ListBean>,
        tvDriver: TextView,
        baseOrganize: String,
        isSearch: Boolean
    ) {
        // Each call has its own chooseIndex; the listeners of an open dialog keep the one from the
        // call that built that dialog.
        var chooseIndex = -1
        // Replaced in place on every call, so an already open dialog sees the new list through the
        // same reference.
        driverShowList.clear()
        driverShowList.addAll(list)
        // A normal call builds and shows the dialog; a search reply only refreshes the open
        // dialog, whose adapter is bound to driverItem, already refilled by setDriver.
        if (!isSearch) {
            val dialog = BaseDialog(activity)
            val contentView: View = LayoutInflater.from(activity).inflate(
                R.layout.dialog_choose_platenum,
                null
            )
            val rv_choice: RecyclerView = contentView.findViewById(R.id.rv_choice)
            val tv_cancel: TextView = contentView.findViewById(com.jy.hypt.R.id.tv_cancel)
            val tv_sure: TextView = contentView.findViewById(com.jy.hypt.R.id.tv_sure)
            val tv_search: TextView = contentView.findViewById(com.jy.hypt.R.id.tv_search)
            val et_search: EditText = contentView.findViewById(com.jy.hypt.R.id.et_search)
            rv_choice!!.layoutManager = LinearLayoutManager(activity)
            // A new adapter per dialog, but always over the shared driverItem list.
            mDriverAdapter =
                DialogChooseAdapter(R.layout.item_choose_driver, driverItem)
            rv_choice.adapter = mDriverAdapter
            rv_choice.setHasFixedSize(true)
            rv_choice.isNestedScrollingEnabled = false
            // The highlight lives only on the row view's selected state. getViewByPosition returns
            // null for a row that is not currently bound, and that row is then skipped.
            mDriverAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (chooseIndex != -1) {
                    // getViewByPosition returns null for a row that is not currently bound, so the
                    // old highlight is cleared only when that row is on screen.
                    val oldView =
                        adapter.getViewByPosition(rv_choice, chooseIndex, R.id.item_choose_driver)
                    oldView?.isSelected = false
                }
                chooseIndex = position
                val newView =
                    adapter.getViewByPosition(rv_choice, position, R.id.item_choose_driver)

                newView!!.isSelected = true
            }
            // Clearing the highlight and resetting the index before searching matters because the
            // reply replaces the list, and an old index would then point at a different driver.
            tv_search.setOnClickListener(View.OnClickListener {
                if (chooseIndex != -1) {
                    val oldView =
                        mDriverAdapter!!.getViewByPosition(
                            rv_choice,
                            chooseIndex,
                            R.id.item_choose_driver
                        )
                    oldView?.isSelected = false
                }
                chooseIndex = -1
                // Passes true as the search flag so the reply refreshes this dialog rather than
                // opening another.
                mPresenter!!.getDriver(
                    tvDriver, baseOrganize,
                    et_search.text.toString().trim(), true
                )
            })
            tv_cancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })
            tv_sure.setOnClickListener(View.OnClickListener {
                // Confirm with no rows or no pick only closes the dialog, leaving chooseDriver
                // null as setDriver left it.
                if (driverItem.size > 0 && chooseIndex != -1) {
                    chooseDriver = driverShowList[chooseIndex]
                    tvDriver.text = chooseDriver!!.driverName
                }
                dialog.dismiss()
            })
            dialog.setFullScreen()
            dialog.setContentView(contentView)
            dialog.show()
        } else {
            // Search path: driverItem and driverShowList were refilled before this call, so a
            // notify is enough.
            mDriverAdapter!!.notifyDataSetChanged()
        }
    }

    override fun setGoods(value: GoodsSupplyBean?) {
        // Stores the user's identity in shared preferences under "identity" each time goods
        // arrive; organizeBean must be non-null here.
        RxSPTool.putString(activity, "identity", AppConstant.organizeBean.userInfo.identity)

        goodsData.clear()
        // The list is replaced, not appended; value must be non-null.
        goodsData.addAll(value!!.list)
        goodsAdapter!!.notifyDataSetChanged()
    }

    /**
     * Left empty: the appoint result needs no action on this screen.
     */
    override fun setAppointSuccess(dialog: Dialog) {
    }

    override fun setCheckSuccess(
        listBean: HomeOrderBean.ListBean,
        chooseDriver: CarrierDriverInfoBean.ListBean,
        chooseCar: CarrierCarInfoBean.ListBean,
        dialog: Dialog,
        mark: String
    ) {
        // A passed check goes straight on to appoint with the same driver, car, dialog and mark.
        mPresenter!!.appoint(listBean, chooseDriver, chooseCar, dialog, mark)
    }

    override fun setCheckFail(message: String?) {
        // The failure message itself picks which buttons the dialog shows.
        showAddDialog(message)
    }

    private fun showAddDialog(message: String?) {
        val dialog = BaseDialog(activity)
        val contentView: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_appoint_info, null)
        val tvLeft: TextView = contentView.findViewById(R.id.tv_left)
        val tvRight: TextView = contentView.findViewById(R.id.tv_right)
        val tvInfo: TextView = contentView.findViewById(R.id.tv_info)
        val ivClose: ImageView = contentView.findViewById(com.jy.hypt.R.id.iv_close)
        ivClose.setOnClickListener { dialog.dismiss() }
        // Checked in order: a message naming both driver and vehicle gets two fill-in buttons,
        // then vehicle only, then driver only; a message naming neither keeps the layout's button
        // text with no listeners. The driver button needs chooseDriver set and the vehicle button
        // needs chooseCar set.
        if (message!!.contains("司机") && message.contains("车辆")) {
            tvRight.text = "补充司机信息"
            tvRight.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("driverId", chooseDriver!!.id)
                bundle.putString("role", "chengyunshang")
                RxActivityTool.skipActivity(activity, DriverDetailActivity::class.java, bundle)
            }

            tvLeft.text = "补充车辆信息"
            tvLeft.setOnClickListener { skipCarDetailActivity() }
        } else if (message.contains("车辆")) {
            tvRight.text = "补充车辆信息"
            tvRight.setOnClickListener { skipCarDetailActivity() }

            tvLeft.text = "取消"
            tvLeft.setOnClickListener { dialog.dismiss() }
        } else if (message.contains("司机")) {
            tvRight.text = "补充司机信息"
            tvRight.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("driverId", chooseDriver!!.id)
                bundle.putString("role", "chengyunshang")
                RxActivityTool.skipActivity(activity, DriverDetailActivity::class.java, bundle)
            }

            tvLeft.text = "取消"
            tvLeft.setOnClickListener { dialog.dismiss() }
        }
        // The info line prefixes the raw message, so its wording is shown to the user as received.
        tvInfo.text = "请先补充$message"
        dialog.setContentView(contentView)
        dialog.show()
    }

    override fun setCar(
        value: CarrierCarInfoBean,
        tvCar: TextView,
        baseOrganize: String,
        isSearch: Boolean
    ) {
        // Same reset as setDriver, so an earlier car pick never survives a new list.
        chooseCar = null
        tvCar!!.text = "-选择车辆-"
        carItem.clear()
        for (bean in value.list) {
            val item = OptionsBaseBean()
            // Car rows show only the licence plate number.
            item.item = bean.licensePlateNo
            carItem.add(item)
        }
        showCarSelect("选择车辆", value.list, tvCar, baseOrganize, isSearch)
    }

    private fun showCarSelect(
        title: String,
        list: List<CarrierCarInfoBean.ListBean>,
        tvCar: TextView,
        baseOrganize: String,
        isSearch: Boolean
    ) {
        var chooseIndex = -1
        carShowList.clear()
        carShowList.addAll(list)
        if (!isSearch) {
            val dialog = BaseDialog(activity)
            val contentView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_choose_platenum, null)
            val rvChoice: RecyclerView = contentView.findViewById(R.id.rv_choice)
            val tvCancel: TextView = contentView.findViewById(com.jy.hypt.R.id.tv_cancel)
            val tvSure: TextView = contentView.findViewById(com.jy.hypt.R.id.tv_sure)
            val tvSearch: TextView = contentView.findViewById(com.jy.hypt.R.id.tv_search)
            val et_search: EditText = contentView.findViewById(com.jy.hypt.R.id.et_search)
            rvChoice.layoutManager = LinearLayoutManager(activity)
            // Same shared-list pattern as the driver dialog, using carItem.
            mCarAdapter = DialogChooseAdapter(R.layout.item_choose, carItem)
            rvChoice.adapter = mCarAdapter
            rvChoice.setHasFixedSize(true)
            rvChoice.isNestedScrollingEnabled = false
            // Unlike the driver dialog, the clicked row view is highlighted directly instead of
            // being looked up by child id.
            mCarAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (chooseIndex != -1) {
                    val oldView =
                        adapter.getViewByPosition(rvChoice, chooseIndex, R.id.item_choose_base)
                    oldView?.isSelected = false
                }
                chooseIndex = position
                view.isSelected = true
            }
            // Resets the pick before searching for the same reason as the driver dialog: the reply
            // replaces carItem and carShowList.
            tvSearch.setOnClickListener {
                if (chooseIndex != -1) {
                    val oldView =
                        mCarAdapter!!.getViewByPosition(rvChoice, chooseIndex, R.id.item_choose_base)
                    oldView?.isSelected = false
                }
                chooseIndex = -1
                mPresenter!!.getCar(
                    tvCar, baseOrganize,
                    et_search.text.toString().trim(), true
                )
            }
            tvCancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })
            tvSure.setOnClickListener {
                // Confirm with no rows or no pick only closes the dialog, leaving chooseCar null.
                if (carItem.size > 0 && chooseIndex != -1) {
                    chooseCar = carShowList[chooseIndex]
                    tvCar.text = chooseCar!!.licensePlateNo
                }
                dialog.dismiss()
            }

            dialog.setFullScreen()
            dialog.setContentView(contentView)
            dialog.show()
        } else {
            // Search path: setCar refilled carItem and carShowList before this call.
            mCarAdapter!!.notifyDataSetChanged()
        }
    }

    override fun setNoticeData(value: NoticeBean?) {
        // Only the first notice is shown, as title and creatorTime joined by two spaces, e.g. "T"
        // and "t" give "T  t"; an empty list leaves the previous text.
        if (value!!.list.size > 0) {
            val title = value.list[0].title
            val content = value.list[0].creatorTime
            (mRootView!!.findViewById<View>(R.id.carrier_home_fragment_notice_content) as MyTextView).text =
                "$title  $content"
        }
    }

    override fun setTotal(value: HomeTotalBean?) {
        // A null total leaves the counters as they were.
        if (value == null) {
            return
        }
        mRootView!!.findViewById<TextView>(R.id.labelCode1).text =
            value.labelCode1.toString()
        mRootView!!.findViewById<TextView>(R.id.labelCode2).text =
            value.labelCode3.toString()
        mRootView!!.findViewById<TextView>(R.id.labelCode3).text =
            value.labelCode2.toString()
    }

    override fun setCheckPrice(value: CheckPriceResultBean?, bean: GoodsSupplyBean.ListBean?) {
        // promptStatus 1 only toasts, 2 asks for confirmation before opening the offer page, 3
        // opens it directly, and any other value does nothing.
        if (value!!.promptStatus == 1) {
            EToastUtils.show(value.message)
        } else if (value.promptStatus == 2) {
            SureCancelDialog(requireActivity(), value.message,
                object : OnClickButton {
                    override fun onSure(dialog: SureCancelDialog) {
                        dialog.dismiss()
                        val bundle = Bundle()
                        bundle.putSerializable("detail", bean)
                        RxActivityTool.skipActivity(
                            activity,
                            CarrierOfferPriceActivity::class.java,
                            bundle
                        )
                    }

                    override fun onCancel(dialog: SureCancelDialog) {
                        dialog.dismiss()
                    }
                }).show()
        } else if (value.promptStatus == 3) {
            val bundle = Bundle()
            bundle.putSerializable("detail", bean)
            RxActivityTool.skipActivity(
                activity,
                CarrierOfferPriceActivity::class.java, bundle
            )
        }
    }

    /**
     * Layout inflated by the base fragment as mRootView.
     */
    override fun getLayout(): Int {
        return R.layout.fragment_carrier
    }

    override fun loadMore() {}
    /**
     * Clearing the cached instance makes the next newInstance build a new fragment instead of
     * returning a destroyed one.
     */
    override fun onDestroy() {
        super.onDestroy()
        carrierFragment = null
    }

    override fun onResume() {
        super.onResume()
        // The first page of notices is requested on every resume, with or without menu
        // permissions.
        mPresenter!!.getNoticeList(1)
        // isNullOrEmpty also covers a null menu list; with no permission data the presenter is
        // asked for it and no sections load.
        if (AppConstant.organizeBean == null || AppConstant.organizeBean.appMenuList.isNullOrEmpty()) {
            mPresenter!!.getIsOpenForPermission()
            return
        }
        // Only the first menu's children are consulted, as in the tile gates.
        val bean = AppConstant.organizeBean.appMenuList[0]
        val menuList: List<Children> = bean.children
        for (menu in menuList) {
            when (menu.enCode) {
                "ydgl" -> {
                    mPresenter!!.getTotal()
                }
                "hydt" -> {
                    mPresenter!!.getGoods()
                }
            }
        }
    }

    /**
     * Requires chooseCar to have been set by the car dialog; its id is passed under "carId" with
     * the role string.
     */
    private fun skipCarDetailActivity() {
        val bundle = Bundle()
        bundle.putString("role", "chengyunshang")
        bundle.putSerializable("carId", chooseCar!!.id)
        RxActivityTool.skipActivity(activity, CarDetailActivity::class.java, bundle)
    }

    companion object {
        /**
         * Holds the one instance that newInstance hands out until onDestroy clears it.
         */
        private var carrierFragment: HomeFragmentForCarrier? = null

        /**
         * Returns the cached fragment, creating it only when none is cached, so repeated calls
         * give the same object.
         */
        fun newInstance(): HomeFragmentForCarrier? {
            if (carrierFragment == null) {
                carrierFragment = HomeFragmentForCarrier()
            }
            return carrierFragment
        }
    }
}
