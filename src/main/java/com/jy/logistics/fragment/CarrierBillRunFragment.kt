/*
 * Shows one tab of carrier waybills, loaded page by page through the presenter, with a filter
 * panel whose choices are written into a SearchData held by an activity-scoped MyViewModel.
 * Changing a filter, clearing, confirming, or a successful action posts RefreshYunDanCount on
 * RxBus. The subscriber registered in init then resets to page 1, reloads, and rewrites every
 * filter label from the event's SearchData. Appointing a driver and car runs through the
 * presenter: getDriver/getCar call back setDriver/setCar, confirmed picks land in
 * chooseDriver/chooseCar, and checkAppoint answers with setCheckSuccess (which calls appoint) or
 * setCheckFail.
 */
package com.jy.logistics.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.AgreementActivity
import com.jy.logistics.activity.CarrierBillRunActivity
import com.jy.logistics.activity.RunBillDetailActivity
import com.jy.logistics.activity.info_for_car.CarDetailActivity
import com.jy.logistics.activity.info_for_driver.DriverDetailActivity
import com.jy.logistics.adapter.CarrierBillRunAdapter
import com.jy.logistics.adapter.DialogChooseAdapter
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.CarrierBidderBean
import com.jy.logistics.bean.CarrierBillRunBean
import com.jy.logistics.bean.CarrierCarInfoBean
import com.jy.logistics.bean.CarrierDriverInfoBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.ProvinceCityAreaBean
import com.jy.logistics.bean.SearchData
import com.jy.logistics.contract.CarrierBillRunFragmentContract
import com.jy.logistics.msg.RefreshBillRunCount
import com.jy.logistics.msg.RefreshCarrierGoods
import com.jy.logistics.msg.RefreshYunDanCount
import com.jy.logistics.presenter.CarrierBillRunFragmentPresenter
import com.jy.logistics.util.MyViewModel
import com.jy.logistics.util.myutil.MyNewTimeUtils
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxTimeTool

import java.text.SimpleDateFormat

/**
 * Create instances through newInstance so the "type" argument exists; init reads it with
 * requireArguments, which throws when no arguments were set.
 */
class CarrierBillRunFragment : BaseMvpFragment<CarrierBillRunFragmentPresenter>(),
    CarrierBillRunFragmentContract.View {
    /**
     * Built once inside init's null check, so running init again on the same instance does not add
     * a second adapter or repeat the listeners registered on it.
     */
    private var mAdapter: CarrierBillRunAdapter? = null
    /**
     * Tab number taken from the arguments and passed to getList and the adapter. It is compared as
     * type - 1 against the activity's current index, so tabs count from 1 while that index counts
     * from 0.
     */
    private var type = 0
    /**
     * Backing list shared with mAdapter; click handlers index it by adapter position, so it must
     * stay in step with what the adapter shows.
     */
    private val mData: MutableList<CarrierBillRunBean.ListBean> = ArrayList()
    /**
     * Reset to 1 by every RefreshYunDanCount and raised by loadMore; setAppoint reads it to decide
     * between replacing and appending rows, so it must already hold the requested page when the
     * response arrives.
     */
    private var currentPage = 1
    /**
     * Display rows for the driver dialog, rebuilt in setDriver in the same order as
     * driverShowList, so index i in one is the driver at index i in the other.
     */
    private val driverItem: MutableList<OptionsBaseBean> = ArrayList()
    private var mDriverAdapter: DialogChooseAdapter? = null
    /**
     * Display rows for the car dialog, rebuilt in setCar in the same order as carShowList so a
     * picked index maps to the matching car.
     */
    private val carItem: MutableList<OptionsBaseBean> = ArrayList()
    private var mCarAdapter: DialogChooseAdapter? = null
    /**
     * Hold the full driver and car records behind the picker rows; replaced on every load or
     * search so confirm can turn chooseIndex back into a record.
     */
    private val carShowList: MutableList<CarrierCarInfoBean.ListBean> = ArrayList()
    private val driverShowList: MutableList<CarrierDriverInfoBean.ListBean> = ArrayList()
    /**
     * Set only when a row is confirmed in the driver or car dialog and cleared by each
     * setDriver/setCar; checkAppoint receives them, and showAddDialog and skipCarDetailActivity
     * dereference them with !!.
     */
    private var chooseDriver: CarrierDriverInfoBean.ListBean? = null
    private var chooseCar: CarrierCarInfoBean.ListBean? = null
    override fun initPresenter(): CarrierBillRunFragmentPresenter {
        return CarrierBillRunFragmentPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_billrun
    }

    override fun setCarrierData(value: List<CarrierBidderBean>?) {}

    /**
     * Scoped to the activity, so every fragment of the same activity reads and writes one shared
     * searchData; it must be assigned before initTiHuoStartTime writes into it.
     */
    private lateinit var mViewModel: MyViewModel

    /**
     * The order matters: the view model first, then the default pickup start date, then the tab
     * type, and only then the first getList, so the first request already carries the default date
     * and the right type.
     */
    override fun init(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(requireActivity()).get(MyViewModel::class.java)
        initTiHuoStartTime()
        type = requireArguments().getInt("type")
        // First page request; the empty last argument stands for "no previous row", while loadMore
        // passes the last row's indexMark.
        mPresenter.getList(currentPage, mViewModel.searchData, type, "")
        if (mAdapter == null) {
            mAdapter = CarrierBillRunAdapter(R.layout.item_carrier_billrun, mData, type)
            val manager = LinearLayoutManager(activity)
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).setLayoutManager(manager)
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).setAdapter(mAdapter)
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).setNestedScrollingEnabled(false)
            // Layout shown by the adapter while mData is empty, such as before the first response
            // or after a reload that finds no rows.
            mAdapter!!.setEmptyView(
                R.layout.layout_empty,
                (mRootView!!.findViewById<RecyclerView>(R.id.rclView) as ViewGroup)
            )

            // Routes row-button clicks by view id; position comes from the adapter and indexes
            // mData directly.
            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    // Opens a confirmation first; the green-channel request is sent only when the
                    // user confirms in showChangeDialog.
                    R.id.tv_user_green -> showChangeDialog(mData[position])
                    R.id.tv_detail -> {
                        val bundle = Bundle()
                        bundle.putString("id", mData[position].id)
                        // The detail screen receives the tab type as a string, not an int.
                        bundle.putString("type", type.toString())
                        RxActivityTool.skipActivity(activity, RunBillDetailActivity::class.java, bundle)
                    }
                    R.id.tv_cancel -> {
                        // The presenter's answer arrives in setCheckCancel, which opens the cancel
                        // confirmation with either its message or the default text.
                        mPresenter.checkCancel(mData[position])
                    }
                    R.id.tv_control -> {
                        // The button text picks the action: "派车" opens the appoint dialog, and any
                        // other text opens the flow preview page for the row's taskId.
                        if ((view as TextView).text == "派车") {
                            showAppointDialog(mData[position])
                        } else {
                            val bundle = Bundle()
                            bundle.putString("title", "环节预览")
                            // The URL is FlowShowUrl + "/?taskId=" + taskId, after which every
                            // "//transport" in the whole string becomes "/transport"; for example
                            // "a//transport/?taskId=7" turns into "a/transport/?taskId=7".
                            bundle.putString(
                                "url",
                                (AppConstant.FlowShowUrl + "/?taskId=" + mData[position].taskId).replace("//transport", "/transport")
                            )
                            RxActivityTool.skipActivity(
                                activity,
                                AgreementActivity::class.java,
                                bundle
                            )
                        }
                    }
                }
            }
        }
        // Driver and car filters draw on the lists held by CarrierBillRunActivity; the picker
        // callback in showOptionsSelect stores the choice and posts a refresh at once.
        mRootView!!.findViewById<LinearLayout>(R.id.ll_driver).setOnClickListener {
            showOptionsSelect(
                mRootView!!.findViewById<TextView>(R.id.tv_driver),
                "选择司机",
                (activity as CarrierBillRunActivity).allDriver
            )
        }
        mRootView!!.findViewById<LinearLayout>(R.id.ll_car).setOnClickListener {
            showOptionsSelect(
                mRootView!!.findViewById<TextView>(R.id.tv_car),
                "选择车辆",
                (activity as CarrierBillRunActivity).allCar
            )
        }
        // Bidder filter; the pick sets offerUserld and offerUserName and refreshes immediately.
        mRootView!!.findViewById<LinearLayout>(R.id.ll_bidder).setOnClickListener {
            showBidderSelect(
                "选择报价人",
                (activity as CarrierBillRunActivity).allCarrier
            )
        }
        // Toggles the extra filter panel that holds the address, date and subsidy fields.
        mRootView!!.findViewById<LinearLayout>(R.id.ll_gengduo).setOnClickListener {
            mRootView!!.findViewById<LinearLayout>(R.id.ll_more)
                .setVisibility(if (mRootView!!.findViewById<LinearLayout>(R.id.ll_more).visibility == View.VISIBLE) View.GONE else View.VISIBLE)
        }
        // Resets every label to its placeholder and swaps in a new SearchData. This also drops the
        // default pickup start date from initTiHuoStartTime and leaves the radio group's checked
        // state as it was. The posted refresh then rewrites the labels from the empty data.
        mRootView!!.findViewById<LinearLayout>(R.id.ll_clear).setOnClickListener {
            mRootView!!.findViewById<TextView>(R.id.tv_driver).setText("司机")
            mRootView!!.findViewById<TextView>(R.id.tv_car).setText("车辆")
            mRootView!!.findViewById<TextView>(R.id.tv_start).setText("发货地")
            mRootView!!.findViewById<TextView>(R.id.tv_end).setText("收货地")
            mRootView!!.findViewById<TextView>(R.id.tv_tihuo_start).setText("开始日期")
            mRootView!!.findViewById<TextView>(R.id.tv_tihuo_end).setText("结束日期")
            mRootView!!.findViewById<TextView>(R.id.tv_daohuo_start).setText("开始日期")
            mRootView!!.findViewById<TextView>(R.id.tv_daohuo_end).setText("结束日期")
            mRootView!!.findViewById<TextView>(R.id.tv_bidder).setText("报价人")
            // The fresh SearchData replaces the instance for every fragment that shares this view
            // model, not just this tab.
            mViewModel.searchData = (SearchData())
            RxBus.getDefault().post(RefreshYunDanCount(mViewModel.searchData))
        }
        // Address and date pickers only write into searchData and the label; no refresh is posted
        // until tv_sure confirms the panel.
        mRootView!!.findViewById<TextView>(R.id.tv_start).setOnClickListener {
            showPickerView(mRootView!!.findViewById<TextView>(R.id.tv_start))
        }
        mRootView!!.findViewById<TextView>(R.id.tv_end)
            .setOnClickListener { showPickerView(mRootView!!.findViewById<TextView>(R.id.tv_end)) }

        mRootView!!.findViewById<TextView>(R.id.tv_tihuo_start).setOnClickListener {
            showTimePicker(
                mRootView!!.findViewById<TextView>(R.id.tv_tihuo_start)
            )
        }
        mRootView!!.findViewById<TextView>(R.id.tv_tihuo_end).setOnClickListener {
            showTimePicker(
                mRootView!!.findViewById<TextView>(R.id.tv_tihuo_end)
            )
        }
        mRootView!!.findViewById<TextView>(R.id.tv_daohuo_start).setOnClickListener {
            showTimePicker(
                mRootView!!.findViewById<TextView>(R.id.tv_daohuo_start)
            )
        }
        mRootView!!.findViewById<TextView>(R.id.tv_daohuo_end).setOnClickListener {
            showTimePicker(
                mRootView!!.findViewById<TextView>(R.id.tv_daohuo_end)
            )
        }
        // Maps the three radio buttons to 0, 1 and -1 in searchData; like the panel's other
        // fields, this takes effect only when tv_sure posts a refresh.
        mRootView!!.findViewById<RadioGroup>(R.id.rg_gongsi_butie)
            .setOnCheckedChangeListener { radioGroup, i ->
                when (i) {
                    R.id.rb_gongsi_butie_fou -> mViewModel.searchData.setIsCompanySubsidies(0)
                    R.id.rb_gongsi_butie_shi -> mViewModel.searchData.setIsCompanySubsidies(1)
                    R.id.rb_gongsi_butie_buxian -> mViewModel.searchData.setIsCompanySubsidies(-1)
                }
            }

        // Hides the panel without undoing values already written into searchData, so the next
        // refresh still uses them.
        mRootView!!.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            mRootView!!.findViewById<LinearLayout>(R.id.ll_more).setVisibility(View.GONE)
        }
        // Applies the panel's pending address, date and subsidy values by posting a refresh that
        // every subscribed tab receives.
        mRootView!!.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            mRootView!!.findViewById<LinearLayout>(R.id.ll_more).setVisibility(View.GONE)
            RxBus.getDefault().post(RefreshYunDanCount(mViewModel.searchData))
        }
        // Copies the activity's search text into the shared searchData, but only the visible tab
        // posts the refresh. For example, a fragment with type 2 reacts when the activity's
        // current is 1. The subscription is keyed to the activity, not the fragment.
        RxBus.getDefault().subscribe<RefreshCarrierGoods>(
            activity,
            object : RxBus.Callback<RefreshCarrierGoods>() {
                override fun onEvent(t: RefreshCarrierGoods) {
                    mViewModel.searchData.setSearchStr((getActivity() as CarrierBillRunActivity).search)
                    if ((getActivity() as CarrierBillRunActivity).current == type - 1) {
                        RxBus.getDefault().post(RefreshYunDanCount(mViewModel.searchData))
                    }
                }
            });
        // Reloads page 1 with the event's SearchData rather than reading mViewModel directly, then
        // syncs each label. A null or empty field shows its placeholder, so labels always match
        // the data just used.
        RxBus.getDefault()
            .subscribe<RefreshYunDanCount>(activity, object : RxBus.Callback<RefreshYunDanCount>() {
                override fun onEvent(t: RefreshYunDanCount) {
                    currentPage = 1
                    (mPresenter as CarrierBillRunFragmentPresenter).getList(
                        currentPage,
                        t.searchData,
                        type,
                        ""
                    )
                    if (!t.searchData.getDriver().isNullOrEmpty()) {
                        mRootView!!.findViewById<TextView>(R.id.tv_driver)
                            .setText(t.searchData.driver)
                    } else {
                        mRootView!!.findViewById<TextView>(R.id.tv_driver).setText("司机")
                    }
                    if (!t.searchData.getCar().isNullOrEmpty()) {
                        mRootView!!.findViewById<TextView>(R.id.tv_car).setText(t.searchData.car)
                    } else {
                        mRootView!!.findViewById<TextView>(R.id.tv_car).setText("车辆")
                    }
                    if (!t.searchData.getStartAdd().isNullOrEmpty()) {
                        mRootView!!.findViewById<TextView>(R.id.tv_start)
                            .setText(t.searchData.startAdd)
                    } else {
                        mRootView!!.findViewById<TextView>(R.id.tv_start).setText("发货地")
                    }
                    if (!t.searchData.getEndAdd().isNullOrEmpty()) {
                        mRootView!!.findViewById<TextView>(R.id.tv_end)
                            .setText(t.searchData.endAdd)
                    } else {
                        mRootView!!.findViewById<TextView>(R.id.tv_end).setText("收货地")
                    }
                    if (!t.searchData.getUploadStartTime().isNullOrEmpty()) {
                        mRootView!!.findViewById<TextView>(R.id.tv_tihuo_start)
                            .setText(t.searchData.uploadStartTime)
                    } else {
                        mRootView!!.findViewById<TextView>(R.id.tv_tihuo_start).setText("开始日期")
                    }
                    if (!t.searchData.getUploadEndTime().isNullOrEmpty()) {
                        mRootView!!.findViewById<TextView>(R.id.tv_tihuo_end)
                            .setText(t.searchData.uploadEndTime)
                    } else {
                        mRootView!!.findViewById<TextView>(R.id.tv_tihuo_end).setText("结束日期")
                    }
                    if (!t.searchData.getUnloadStartTime().isNullOrEmpty()) {
                        mRootView!!.findViewById<TextView>(R.id.tv_daohuo_start)
                            .setText(t.searchData.unloadStartTime)
                    } else {
                        mRootView!!.findViewById<TextView>(R.id.tv_daohuo_start).setText("开始日期")
                    }
                    if (!t.searchData.getUnloadEndTime().isNullOrEmpty()) {
                        mRootView!!.findViewById<TextView>(R.id.tv_daohuo_end)
                            .setText(t.searchData.unloadEndTime)
                    } else {
                        mRootView!!.findViewById<TextView>(R.id.tv_daohuo_end).setText("结束日期")
                    }
                    if (!t.searchData.getOfferUserName().isNullOrEmpty()) {
                        mRootView!!.findViewById<TextView>(R.id.tv_bidder)
                            .setText(t.searchData.offerUserName)
                    } else {
                        mRootView!!.findViewById<TextView>(R.id.tv_bidder).setText("报价人")
                    }
                }
            });
    }

    /**
     * Builds the appoint dialog for one row. Driver and car labels start as layout placeholders
     * and are filled by the select dialogs. The confirm button then hands the row, picks, dialog
     * and insurance choice to checkAppoint.
     */
    private fun showAppointDialog(listBean: CarrierBillRunBean.ListBean) {
        val dialog = BaseDialog(activity)
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.dialog_appoint, null)
        val tvDriver = inflate.findViewById<TextView>(R.id.tv_driver)
        val tvCar = inflate.findViewById<TextView>(R.id.tv_car)
        val tvSure = inflate.findViewById<TextView>(R.id.tv_sure)
        val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)
        val llBaoxian = inflate.findViewById<LinearLayout>(R.id.ll_baoxian)
        // tranType 1 hides the insurance row; any other value shows it.
        if (1 == listBean.tranType) {
            llBaoxian.visibility = View.GONE
        } else {
            llBaoxian.visibility = View.VISIBLE
        }
        val tvSafe = inflate.findViewById<TextView>(R.id.tv_safe)
        // With insuranceMark 0 the label starts as "否" and can be switched through a picker. Any
        // other value fixes it to "是" with no click handler.
        if (listBean.insuranceMark == 0) {
            //不必须购买保险
            tvSafe.text = "否"
            tvSafe.setOnClickListener {
                val baseBeans: ArrayList<OptionsBaseBean> = ArrayList()
                val bean_1 = OptionsBaseBean()
                bean_1.setItem("是")
                baseBeans.add(bean_1)
                val bean_2 = OptionsBaseBean()
                bean_2.setItem("否")
                baseBeans.add(bean_2)
                showOptionsSelectDialog(tvSafe, "选择是否必须购买保险", baseBeans)
            }
        } else {
            tvSafe.text = "是"
        }
        // An empty keyword with isSearch false makes the presenter's reply open a new selection
        // dialog through setDriver/showDriverSelect.
        tvDriver.setOnClickListener {
            mPresenter.getDriver(
                tvDriver,
                listBean.baseOrganize,
                "",
                false,
                listBean.tranType
            )
        }
        // Same flow for cars: the reply reaches setCar, which opens showCarSelect.
        tvCar.setOnClickListener {
            mPresenter.getCar(
                tvCar,
                listBean.baseOrganize,
                "",
                false,
                listBean.tranType
            )
        }
        // The label holds a placeholder (the layout's 请选择指派司机 or setDriver's -选择司机-) until a
        // driver is confirmed. setDriver resets chooseDriver and the label together, so a
        // non-placeholder label means chooseDriver is set.
        tvSure.setOnClickListener {
            if (tvDriver.text.contains("选择司机") || tvDriver.text.contains("选择指派司机")) {
                EToastUtils.show("请选择指派司机")
                return@setOnClickListener
            }
            // Same placeholder test for cars: the layout's 请选择指派车辆 or setCar's -选择车辆- both mean no
            // car has been confirmed yet.
            if (tvCar.text.contains("选择车辆") || tvCar.text.contains("选择指派车辆")) {
                EToastUtils.show("请选择指派车辆")
                return@setOnClickListener
            }
            // The trimmed insurance label ("是" or "否") goes as the mark. The dialog is passed
            // along so setAppointSuccess can dismiss it after the appoint call returns.
            mPresenter.checkAppoint(listBean, chooseDriver, chooseCar, dialog, tvSafe.text.toString().trim())
        }
        tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(inflate)
        dialog.show()
    }

    /**
     * The picker rows come from the activity's allCarrier while the callback indexes data; the
     * only caller passes that same list, so options1 points at the chosen bidder. An empty list
     * makes the callback do nothing.
     */
    private fun showBidderSelect(title: String, data: ArrayList<OptionsBaseBean>) {
        val build = OptionsPickerBuilder(activity) { options1, options2, options3, v ->
            if (data.size != 0) {
                mRootView!!.findViewById<TextView>(R.id.tv_bidder).setText(data[options1].getItem())
                mViewModel.searchData.offerUserld = (data[options1].getId())
                mViewModel.searchData.offerUserName = (data[options1].getItem())
                RxBus.getDefault().post(RefreshYunDanCount(mViewModel.searchData))
            }
        }.setTitleText(title).build<OptionsBaseBean>()
        build.setPicker((activity as CarrierBillRunActivity).allCarrier)
        build.show()
    }

    /**
     * The title decides the target field. "选择司机" stores the item with all spaces removed, for
     * example "A B" becomes "AB"; any other title stores the car item unchanged. Both then post a
     * refresh.
     */
    private fun showOptionsSelect(
        tv: TextView,
        title: String,
        data: ArrayList<OptionsBaseBean>,
    ) {
        val build = OptionsPickerBuilder(activity) { options1, options2, options3, v ->
            if (data.size != 0) {
                var s = data[options1].getItem()
                s = s.replace(" ", "")
                tv.setText(s)
                if (title == "选择司机") {
                    mViewModel.searchData.setDriver(s)
                } else {
                    mViewModel.searchData.setCar(data[options1].getItem())
                }
                RxBus.getDefault().post(RefreshYunDanCount(mViewModel.searchData))
            }
        }.setTitleText(title).build<OptionsBaseBean>()
        build.setPicker(data)
        build.show()
    }

    /**
     * Built with isDialog(true) so the picker opens as a dialog above the appoint dialog; it only
     * changes the label, which showAppointDialog reads when confirming.
     */
    private fun showOptionsSelectDialog(
        tvSafe: TextView,
        title: String,
        data: ArrayList<OptionsBaseBean>,
    ) {
        val build = OptionsPickerBuilder(activity) { options1, options2, options3, v ->
            tvSafe.text = data[options1].pickerViewText
        }.isDialog(true).setTitleText(title).build<OptionsBaseBean>()
        build.setPicker(data)
        build.show()
    }

    /**
     * Three-level region picker. It concatenates the selected province, city and area texts and
     * drops any level whose text is "不限". For example, picking "X" / "不限" / "不限" yields "X", and
     * "X" / "Y" / "Z" yields "XYZ".
     */
    private fun showPickerView(tv: TextView) {
        //条件选择器
        val pvOptions =
            OptionsPickerBuilder(activity) { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                var val_text1 = ""
                var val_text2 = ""
                var val_text3 = ""
                val EMPTY = ""
                val val_text0: String
                // Each level is read only when its data is present; otherwise that part stays
                // empty.
                if (CarrierBillRunActivity.options1Items.size > 0) {
                    val_text1 =
                        (CarrierBillRunActivity.options1Items[options1] as ProvinceCityAreaBean).getPickerViewText()
                }
                val_text0 = val_text1
                if (CarrierBillRunActivity.options2Items.size > 0
                    && (CarrierBillRunActivity.options2Items[options1] as ArrayList<*>).size > 0
                ) {
                    val_text2 = (CarrierBillRunActivity.options2Items[options1] as ArrayList<*>)[option2] as String
                }
                // Both the area list for the province and the chosen city's sublist must be
                // non-empty before options3 is read.
                if (CarrierBillRunActivity.options2Items.size > 0
                    && (CarrierBillRunActivity.options3Items[options1] as ArrayList<*>).size > 0
                    && ((CarrierBillRunActivity.options3Items[options1] as ArrayList<*>)[option2]
                            as ArrayList<*>).size > 0
                ) {
                    val_text3 = (
                            (
                                    CarrierBillRunActivity.options3Items[options1] as ArrayList<*>
                                    )[option2] as ArrayList<*>
                            )[options3] as String
                }
                val val_text =
                    val_text0 + (if (val_text2 == "不限") EMPTY else val_text2) + if (val_text3 == "不限") EMPTY else val_text3
                // Any view other than tv_start is treated as the destination, so tv_end's text
                // goes to endAdd.
                if (tv.id == R.id.tv_start) {
                    mViewModel.searchData.startAdd = (val_text)
                } else {
                    mViewModel.searchData.endAdd = (val_text)
                }
                tv.setText(val_text)
            }
                .setTitleText("城市选择")
                .build<Any>()

        pvOptions.setPicker(
            CarrierBillRunActivity.options1Items,
            CarrierBillRunActivity.options2Items,
            CarrierBillRunActivity.options3Items
        )
        pvOptions.show()
    }

    /**
     * Date-only picker, since only year, month and day are enabled. The text is formatted as
     * yyyy-MM-dd, e.g. 2024-03-05, and copied into whichever of the four date fields matches the
     * view id.
     */
    private fun showTimePicker(tv: TextView) {
        val pvTime = TimePickerBuilder(
            activity
        ) { date, v ->
            tv.text = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
            when (tv.id) {
                R.id.tv_tihuo_start -> mViewModel.searchData.uploadStartTime = tv.text.toString()
                    .trim()
                R.id.tv_tihuo_end -> mViewModel.searchData.uploadEndTime =
                    (tv.text.toString().trim())
                R.id.tv_daohuo_start -> mViewModel.searchData.unloadStartTime =
                    (tv.text.toString().trim())
                R.id.tv_daohuo_end -> mViewModel.searchData.unloadEndTime =
                    (tv.text.toString().trim())
            }
        } //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setTitleText("请选择时间")
            .build()
        pvTime.show()
    }

    /**
     * Advances the page and passes the last loaded row's indexMark as a cursor. With no rows
     * loaded it sends an empty cursor, as the first load does.
     */
    override fun loadMore() {
        currentPage += 1
        if (mData.size > 0) {
            mPresenter.getList(
                currentPage,
                mViewModel.searchData, type,
                mData[mData.size - 1].indexMark
            )
        } else {
            mPresenter.getList(currentPage, mViewModel.searchData, type, "")
        }
    }

    /**
     * Refreshes through the bus rather than calling getList directly, so every subscribed tab
     * reloads and relabels.
     */
    override fun refreshData() {
        RxBus.getDefault().post(RefreshYunDanCount(mViewModel.searchData))
    }

    /**
     * Posts RefreshBillRunCount, then reloads with the activity's current search text copied into
     * searchData.
     */
    override fun cancelSuccess() {
        EToastUtils.show("取消派车成功")
        RxBus.getDefault().post(RefreshBillRunCount())
        mViewModel.searchData.setSearchStr((getActivity() as CarrierBillRunActivity).search)
        RxBus.getDefault().post(RefreshYunDanCount(mViewModel.searchData))
    }

    override fun setDriver(
        value: CarrierDriverInfoBean,
        tvDriver: TextView,
        baseOrganize: String,
        isSearch: Boolean,
        tranType: Int,
    ) {
        chooseDriver = null
        tvDriver.setText("-选择司机-")
        driverItem.clear()
        for (data in value.list) {
            val bean = OptionsBaseBean()
            bean.setItem(data!!.driverName + "　(" + data.mobile + ")")
            driverItem.add(bean)
        }
        showDriverSelect("选择司机", value.list, tvDriver, baseOrganize, isSearch, tranType)
    }

    /**
     * chooseIndex lives per call and is captured by the dialog's listeners. Calls with search true
     * reuse the dialog and adapter from the earlier non-search call and only notify it of the new
     * rows.
     */
    private fun showDriverSelect(
        title: String,
        list: List<CarrierDriverInfoBean.ListBean>,
        tvDriver: TextView,
        baseOrganize: String,
        search: Boolean,
        tranType: Int,
    ) {
        var chooseIndex = -1
        // Replaced on every call so that chooseIndex, an index into driverItem, picks the matching
        // record.
        driverShowList.clear()
        driverShowList.addAll(list)

        if (!search) {
            val dialog = BaseDialog(activity)
            val inflate = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_choose_platenum, null)
            val rvChoice = inflate.findViewById<RecyclerView>(R.id.rv_choice)
            val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)
            val tvSure = inflate.findViewById<TextView>(R.id.tv_sure)
            val tvSearch = inflate.findViewById<TextView>(R.id.tv_search)
            val etSearch = inflate.findViewById<EditText>(R.id.et_search)
            rvChoice.layoutManager = LinearLayoutManager(activity)
            mDriverAdapter = DialogChooseAdapter(R.layout.item_choose_driver, driverItem)
            rvChoice.adapter = mDriverAdapter
            rvChoice.setHasFixedSize(true)
            rvChoice.isNestedScrollingEnabled = false
            // Deselects the previously highlighted row if it is still bound; getViewByPosition can
            // return null for a row scrolled off screen, hence the ?. there.
            mDriverAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (chooseIndex != -1) {
                    val viewByPosition =
                        adapter.getViewByPosition(rvChoice, chooseIndex, R.id.item_choose_driver)
                    viewByPosition?.isSelected = false
                }
                chooseIndex = position
                val viewByPosition =
                    adapter.getViewByPosition(rvChoice, position, R.id.item_choose_driver)
                viewByPosition!!.isSelected = true
            }
            // Clears the highlight before the list is replaced, then searches with isSearch true.
            // The reply returns through setDriver into the else branch below, which also resets
            // chooseDriver and the appoint label.
            tvSearch.setOnClickListener {
                if (chooseIndex != -1) {
                    val viewByPosition = mDriverAdapter!!.getViewByPosition(
                        rvChoice, chooseIndex, R.id.item_choose_driver
                    )
                    viewByPosition?.isSelected = false
                }
                chooseIndex = -1
                mPresenter.getDriver(
                    tvDriver, baseOrganize,
                    etSearch.text.toString().trim(), true, tranType
                )
            }
            tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            // Without a highlighted row, confirm just closes the dialog and leaves the
            // placeholder, which the appoint dialog's confirm then rejects.
            tvSure.setOnClickListener {
                if (driverItem.size > 0) {
                    if (chooseIndex != -1) {
                        val carrierDriverInfoBean = driverShowList[chooseIndex]
                        chooseDriver = (carrierDriverInfoBean)
                        tvDriver.setText(carrierDriverInfoBean.driverName)
                    }
                }
                dialog.dismiss()
            }
            dialog.setFullScreen()
            dialog.setContentView(inflate)
            dialog.show()
        } else {
            // Requires mDriverAdapter from an earlier non-search call; it shows driverItem, which
            // setDriver has just refilled.
            mDriverAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Mirrors setDriver for cars: it clears chooseCar, resets the label, and fills carItem with
     * plate numbers in the same order as value.list.
     */
    override fun setCar(value: CarrierCarInfoBean, tvCar: TextView, baseOrganize: String, isSearch: Boolean, tranType: Int) {
        chooseCar = null
        tvCar.setText("-选择车辆-")
        carItem.clear()
        for (data in value.list) {
            val bean = OptionsBaseBean()
            bean.setItem(data!!.licensePlateNo)
            carItem.add(bean)
        }
        showCarSelect("选择车辆", value.list, tvCar, baseOrganize, isSearch, tranType)
    }

    /**
     * Same flow as showDriverSelect, using the item_choose layout and item_choose_base view id.
     * Here the clicked view is highlighted directly rather than looked up.
     */
    private fun showCarSelect(
        title: String,
        list: List<CarrierCarInfoBean.ListBean>,
        tvCar: TextView,
        baseOrganize: String,
        search: Boolean,
        tranType: Int
    ) {
        var chooseIndex = -1
        carShowList.clear()
        carShowList.addAll(list)
        if (!search) {
            val dialog = BaseDialog(activity)
            val inflate =
                LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_choose_platenum, null)
            val rvChoice = inflate.findViewById<RecyclerView>(R.id.rv_choice)
            val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)
            val tvSure = inflate.findViewById<TextView>(R.id.tv_sure)
            val tvSearch = inflate.findViewById<TextView>(R.id.tv_search)
            val etSearch = inflate.findViewById<EditText>(R.id.et_search)
            rvChoice.layoutManager = LinearLayoutManager(activity)
            mCarAdapter = DialogChooseAdapter(R.layout.item_choose, carItem)
            rvChoice.adapter = mCarAdapter
            rvChoice.setHasFixedSize(true)
            rvChoice.isNestedScrollingEnabled = false
            mCarAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (chooseIndex != -1) {
                    val viewByPosition = adapter.getViewByPosition(
                        rvChoice,
                        chooseIndex,
                        R.id.item_choose_base
                    )
                    viewByPosition?.isSelected = false
                }
                chooseIndex = position
                view.isSelected = true
            }
            // Drops the highlight and index before searching, because the reply replaces
            // carShowList and carItem and old indexes no longer match.
            tvSearch.setOnClickListener {
                if (chooseIndex != -1) {
                    val viewByPosition = mCarAdapter!!.getViewByPosition(
                        rvChoice,
                        chooseIndex,
                        R.id.item_choose_base
                    )
                    viewByPosition?.isSelected = false
                }
                chooseIndex = -1
                mPresenter.getCar(
                    tvCar,
                    baseOrganize,
                    etSearch.text.toString().trim(),
                    true,
                    tranType
                )
            }
            tvCancel.setOnClickListener { dialog.dismiss() }
            // Only a highlighted row becomes chooseCar; the label then shows its plate number.
            tvSure.setOnClickListener {
                if (carItem.size > 0) {
                    if (chooseIndex != -1) {
                        val carInfoBean = carShowList[chooseIndex]
                        chooseCar = (carInfoBean)
                        tvCar.text = carInfoBean.licensePlateNo
                    }
                }
                dialog.dismiss()
            }
            dialog.setFullScreen()
            dialog.setContentView(inflate)
            dialog.show()
        } else {
            mCarAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * An empty message from the presenter falls back to the default cancel warning; any other text
     * is shown as it is.
     */
    override fun setCheckCancel(msg: String, listBean: CarrierBillRunBean.ListBean) {
        if (msg == "") {
            showDialog("确定取消派车后，将需要重新派车", listBean)
        } else {
            showDialog(msg, listBean)
        }
    }

    /**
     * Receives the list pages from getList. Page 1 replaces mData and later pages append to it; a
     * null value throws.
     */
    override fun setAppoint(value: CarrierBillRunBean?) {
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun setCheckFail(message: String?) {
        showAddDialog(message)
    }

    /**
     * The message text picks the buttons. If it names both "司机" and "车辆", the two buttons open
     * driver and car details. If it names only one, one button opens that screen and the other
     * cancels. If it names neither, the buttons keep their layout text with no handlers.
     */
    private fun showAddDialog(message: String?) {
        val dialog = BaseDialog(activity)
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.dialog_appoint_info, null)
        val tvLeft = inflate.findViewById<TextView>(R.id.tv_left)
        val tvRight = inflate.findViewById<TextView>(R.id.tv_right)
        val tvInfo = inflate.findViewById<TextView>(R.id.tv_info)
        inflate.findViewById<View>(R.id.iv_close)
            .setOnClickListener { dialog.dismiss() }
        if (message!!.contains("司机") && message.contains("车辆")) {
            tvRight.text = "补充司机信息"
            tvRight.setOnClickListener {
                val bundle = Bundle()
                // chooseDriver was set before checkAppoint could run, so it holds the driver whose
                // data the check found lacking.
                bundle.putString("driverId", chooseDriver!!.getId())
                bundle.putString("role", "chengyunshang")
                RxActivityTool.skipActivity(
                    activity,
                    DriverDetailActivity::class.java,
                    bundle
                )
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
                bundle.putString("driverId", chooseDriver!!.getId())
                bundle.putString("role", "chengyunshang")
                RxActivityTool.skipActivity(
                    activity,
                    DriverDetailActivity::class.java,
                    bundle
                )
            }
            tvLeft.text = "取消"
            tvLeft.setOnClickListener { dialog.dismiss() }
        }
        tvInfo.text = "请先补充" + message
        dialog.setContentView(inflate)
        dialog.show()
    }

    /**
     * Opens car details for chooseCar; the id goes in as a Serializable extra under "carId", with
     * the same role value the driver screen receives.
     */
    private fun skipCarDetailActivity() {
        val bundle = Bundle()
        bundle.putString("role", "chengyunshang")
        bundle.putSerializable("carId", chooseCar!!.getId())
        RxActivityTool.skipActivity(
            activity,
            CarDetailActivity::class.java,
            bundle
        )
    }

    /**
     * Closes the appoint dialog, posts RefreshBillRunCount, and reloads with the activity's search
     * text, matching what cancelSuccess does.
     */
    override fun setAppointSuccess(dialog: Dialog?) {
        EToastUtils.show("派车成功")
        dialog!!.dismiss()
        RxBus.getDefault().post(RefreshBillRunCount())
        mViewModel.searchData.setSearchStr((getActivity() as CarrierBillRunActivity).search)
        RxBus.getDefault().post(RefreshYunDanCount(mViewModel.searchData))
    }

    /**
     * Reloads after a green-channel exchange; unlike appoint and cancel, it posts no
     * RefreshBillRunCount.
     */
    override fun greenChannelSuccess(dialog: Dialog?) {
        EToastUtils.show("兑换成功")
        dialog!!.dismiss()
        mViewModel.searchData.setSearchStr((getActivity() as CarrierBillRunActivity).search)
        RxBus.getDefault().post(RefreshYunDanCount(mViewModel.searchData))
    }

    /**
     * Second step of appointing: the check passed, so the same row, picks, dialog and mark go on
     * to the appoint request.
     */
    override fun setCheckSuccess(
        listBean: CarrierBillRunBean.ListBean?,
        chooseDriver: CarrierDriverInfoBean.ListBean?,
        chooseCar: CarrierCarInfoBean.ListBean?,
        dialog: Dialog?,
        mark: String?
    ) {
        mPresenter.appoint(listBean!!, chooseDriver, chooseCar, dialog, mark)
    }

    /**
     * Confirmation for cancelling an appointment. The dialog closes as soon as the request is
     * sent; the result arrives later in cancelSuccess.
     */
    private fun showDialog(msg: String, listBean: CarrierBillRunBean.ListBean) {
        val dialog = BaseDialog(activity)
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.dialog_department_change, null)
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
        val tvInfo = inflate.findViewById<TextView>(R.id.tv_info)
        val tvSure = inflate.findViewById<TextView>(R.id.tv_sure)
        val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)
        tvTitle.text = "确定取消派车"
        tvInfo.text = msg
        tvSure.setOnClickListener {
            mPresenter.cancelAppoint(listBean)
            dialog.dismiss()
        }
        tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(inflate)
        dialog.show()
    }

    /**
     * Confirms the green channel and closes right after sending the request. The same dialog is
     * also handed to the presenter, and greenChannelSuccess dismisses it again on success.
     */
    private fun showChangeDialog(listBean: CarrierBillRunBean.ListBean) {
        val dialog = BaseDialog(activity)
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.dialog_department_change, null)
        val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
        val tvInfo = inflate.findViewById<TextView>(R.id.tv_info)
        val tvSure = inflate.findViewById<TextView>(R.id.tv_sure)
        val tvCancel = inflate.findViewById<TextView>(R.id.tv_cancel)

        tvInfo.text = "对该运单使用绿色通道会扣除积分，是否确定？"

        tvSure.setOnClickListener {
            mPresenter.greenChannel(listBean, dialog)
            dialog.dismiss()
        }
        tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(inflate)
        dialog.show()
    }

    companion object {
        /**
         * The only shown place that sets the "type" argument init requires.
         */
        fun newInstance(type: Int): CarrierBillRunFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = CarrierBillRunFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Presets the pickup start date to the value from MyNewTimeUtils.getTwoMonthsAgoFormatted and
     * shows it on the label. The other three dates start unset, and clearing the filters drops
     * this default too.
     */
    private fun initTiHuoStartTime() {
        mViewModel.searchData.uploadStartTime = (MyNewTimeUtils.getTwoMonthsAgoFormatted())
        val tvTiHuoStart = mRootView!!.findViewById<TextView>(R.id.tv_tihuo_start)
        tvTiHuoStart.text = (mViewModel.searchData.uploadStartTime)
    }
}
