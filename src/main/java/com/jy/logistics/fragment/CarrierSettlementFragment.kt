/*
 * Shows a paged list of settlement entries whose behaviour depends on the type stored in its
 * arguments: type 0 lists waybills that can be added to or removed from the settlement held by the
 * host CarrierSettlementActivity, while types 1 and 2 list settlements that can be voided, viewed,
 * confirmed or checked for a review reason. Requests go through the presenter, which answers
 * through setList, setDepart, setAdjust and removeSuccess. currentPage is shared by every load
 * path and is reset to 1 before any first-page request, so that setList replaces the list instead
 * of appending to it. For type 0, refreshes travel as RefreshSettleMsg on RxBus, and each add or
 * remove toggle posts the changed item itself. The host must be CarrierSettlementActivity, because
 * its searchData, settleData, shipNo and refreshCount are reached through casts.
 */
package com.jy.logistics.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.CarrierSettlementActivity
import com.jy.logistics.activity.CarrierSettlementDetailActivity
import com.jy.logistics.adapter.SettlementAdapterNew
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.DepartmentBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.SettlementBean
import com.jy.logistics.contract.CarrierSettlementFragmentContract
import com.jy.logistics.msg.RefreshSettleMsg
import com.jy.logistics.msg.RemoveSettleMsg
import com.jy.logistics.presenter.CarrierSettlementFragmentPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool

/**
 * View half of CarrierSettlementFragmentContract; mData, declared further down, is the one list
 * that the adapter draws and that every callback mutates.
 */
class CarrierSettlementFragment : BaseMvpFragment<CarrierSettlementFragmentPresenter?>(),
    CarrierSettlementFragmentContract.View {

    companion object {
        @SuppressLint("ValidFragment")
        fun newInstance(type: Int): CarrierSettlementFragment {
            // The type is kept in the arguments rather than passed to a constructor, so init can
            // read it back with requireArguments; the code branches on the values 0, 1 and 2.
            val fragment = CarrierSettlementFragment()
            val bundle = Bundle()
            bundle.putInt(
                "type",
                type
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mAdapter: SettlementAdapterNew? = null
    private var type = 0
    /**
     * Two fixed sort options; the text of the chosen option is written to tv_sort, and every
     * request later sends that text, trimmed, as its sort argument.
     */
    var sortData = ArrayList<OptionsBaseBean>()
    /**
     * Filled by setDepart once the department request returns, so the department picker is empty
     * until then.
     */
    var departData = ArrayList<OptionsBaseBean>()
    /**
     * Id of the chosen department, sent with every request; it starts empty, and picking the first
     * option sets it back to the same empty id.
     */
    var department = ""
    /**
     * 1-based page index: loadMore increments it, every other load path resets it to 1, and
     * setList clears mData only when it is 1.
     */
    private var currentPage = 1
    override fun initPresenter(): CarrierSettlementFragmentPresenter {
        return CarrierSettlementFragmentPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_carrier_settlement
    }

    override fun init(savedInstanceState: Bundle?) {
        // Throws if the fragment was created without arguments, so instances should come from
        // newInstance.
        type = requireArguments().getInt("type")
        // Type 0 turns off pull-up paging and shows the ll_info block; types 1 and 2 keep
        // load-more enabled.
        if (type == 0) {
            refreshLayout.setEnableLoadMore(false)
            mRootView.findViewById<LinearLayout>(R.id.ll_info).visibility = View.VISIBLE
        }
        sortData.add(
            OptionsBaseBean().apply {
                item = "新单在上"
            }
        )
        sortData.add(
            OptionsBaseBean().apply {
                item = "新单在下"
            }
        )
        mRootView.findViewById<TextView>(R.id.tv_department).setOnClickListener {
            showDepartmentSelect(
                mRootView.findViewById(R.id.tv_department),
                "选择部门",
                departData
            )
        }
        mRootView.findViewById<TextView>(R.id.tv_sort).setOnClickListener {
            showOptionsSelect(
                mRootView.findViewById(R.id.tv_sort),
                "选择排序规则",
                sortData
            )
        }
        // The adapter is created and attached only when none exists yet, so the list setup below
        // runs once per fragment instance.
        if (mAdapter == null) {
            mAdapter =
                SettlementAdapterNew(R.layout.item_settlement_new, mData, type)
            val layoutManager = LinearLayoutManager(getActivity())
            mRootView.findViewById<RecyclerView>(R.id.rclView)
                .setLayoutManager(layoutManager)
            mRootView.findViewById<RecyclerView>(R.id.rclView)
                .setAdapter(mAdapter)
            mRootView.findViewById<RecyclerView>(R.id.rclView)
                .setHasFixedSize(true)
            mRootView.findViewById<RecyclerView>(R.id.rclView)
                .setNestedScrollingEnabled(false)
            // Uses layout_empty as the placeholder whenever mData has no rows.
            mAdapter!!.setEmptyView(
                R.layout.layout_empty,
                mRootView.findViewById<RecyclerView>(R.id.rclView) as ViewGroup
            )
            // Every action button in a row is routed through this one listener and chosen by the
            // clicked view's id.
            mAdapter!!.setOnItemChildClickListener{ adapter,view,position ->
             when (view.id) {
                R.id.tv_add_form -> {
                    // A waybill whose lot was modified (hasModifyLot 1) and is still unreviewed
                    // (lotReviewStatus 0) cannot be added yet.
                    if (mData!![position]!!.hasModifyLot==1 && mData!![position]!!.lotReviewStatus== 0) {
                        EToastUtils.show( "此运单已修改标段，请等待审核后进行结算")
                        return@setOnItemChildClickListener
                    }

                    // The checks run in a fixed order, and the first one that fails shows its
                    // toast and stops. Each check compares against the first entry of the
                    // activity's settleData, and an empty settleData lets any waybill in.
                    if (!checkRepeat(mData!![position])) {
                        EToastUtils.show( "只能添加同一运费承担部门下的运单")
                        return@setOnItemChildClickListener
                    }
                    if (!checkType(mData!![position])) {
                        EToastUtils.show( "不同的交易类型不能加入同一个结算单")
                        return@setOnItemChildClickListener
                    }
                    // Only for this base organization must the order number and the organization
                    // also match the entries already added.
                    if (AppConstant.LINGSAN_YEWU_BASE_ORGANIZE== mData!![position].baseOrganize) {
                        if (!checkOrderNumber(mData!![position])) {
                            EToastUtils.show( "不同的订单号不能加入同一个结算单")
                            return@setOnItemChildClickListener
                        }
                        if (!checkBaseOrganize(mData!![position])) {
                            EToastUtils.show( "不同的组织不能加入同一个结算单")
                            return@setOnItemChildClickListener
                        }
                    }
                    // The item is flagged and then posted on RxBus; the redraw then swaps the
                    // row's add and remove buttons.
                    mData!![position].isAddForm=true
                    RxBus.getDefault().post(mData!![position])
                    mAdapter!!.notifyDataSetChanged()
                }

                R.id.tv_remove_form -> {
                    // Clears the flag and posts the same item instance, so anything listening for
                    // it can tell the two actions apart by isAddForm.
                    mData!![position].isAddForm=(false)
                    RxBus.getDefault().post(mData!![position])
                    mAdapter!!.notifyDataSetChanged()
                }

                com.jy.hypt.R.id.tv_zuofei -> {
                    // Voiding needs an explicit confirmation. The dialog is handed to the
                    // presenter so that removeSuccess can dismiss it once the void succeeds.
                    val dialog = SureCancelDialog(
                        requireActivity(),
                        "是否作废结算单",
                        object : OnClickButton {
                            override fun onSure(dialog: SureCancelDialog) {
                                mPresenter!!.remove(
                                    mData!![position]!!.id,dialog
                                )
                            }

                            override fun onCancel(dialog: SureCancelDialog) {
                                dialog.dismiss()
                            }
                        })
                    dialog.show()
                }

                R.id.tv_look -> {
                    val bundle = Bundle()
                    // Passes the whole row to the detail screen as a Serializable under the key
                    // "detail".
                    bundle.putSerializable("detail", mData!![position])
                    RxActivityTool.skipActivity(
                        getActivity(),
                        CarrierSettlementDetailActivity::class.java, bundle
                    )
                }

                // Opens the confirmation dialog showing the adjusted amount and the reason for the
                // adjustment.
                R.id.tv_adjust -> showSureDialog(
                    mData!![position]
                )

                com.jy.hypt.R.id.tv_reason -> EToastUtils.show( mData!![position]!!.reviewReason)
                else -> {
                }
            }
        }
        }
        // Departments are requested once per init; the result arrives in setDepart.
        mPresenter!!.getDepartment()
        // Registered with the activity as subscriber. Any RefreshSettleMsg restarts from page 1
        // with the current sort text, search data and department.
        RxBus.getDefault().subscribe(
            getActivity(),
            object : RxBus.Callback<RefreshSettleMsg?>() {
                override fun onEvent(t: RefreshSettleMsg?) {
                    currentPage = 1
                    when (type) {
                        0 -> mPresenter!!.getList(
                            currentPage,
                            mRootView.findViewById<TextView>(R.id.tv_sort).text.toString().trim { it <= ' ' },
                            (getActivity() as CarrierSettlementActivity).searchData,
                            department
                        )
                        1, 2 -> mPresenter!!.getSettleList(
                            type,
                            currentPage,
                            mRootView.findViewById<TextView>(R.id.tv_sort).text.toString().trim { it <= ' ' },
                            (getActivity() as CarrierSettlementActivity).searchData,
                            department
                        )
                    }

                }
            })

        // Only type 0 reacts. Every row whose shippingNo equals the message's shipNo is unflagged
        // and reposted. A null message would throw at t!!.
        RxBus.getDefault().subscribe(
            getActivity(),
            object : RxBus.Callback<RemoveSettleMsg?>() {
                override fun onEvent(t: RemoveSettleMsg?) {
                    if (type == 0) {
                        for (b in mData) {
                            if (b.shippingNo == t!!.shipNo) {
                                b.isAddForm= false
                                RxBus.getDefault().post(b)
                            }
                        }
                        mAdapter!!.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * Requires the same freightBearDept as the first waybill already in settleData; the elements
     * of settleData are cast to ListBean.
     */
    private fun checkRepeat(listBean: SettlementBean.ListBean): Boolean {
        return (if ((getActivity() as CarrierSettlementActivity).settleData.size == 0) {
            true
        } else {
            ((getActivity() as CarrierSettlementActivity).settleData[0] as SettlementBean.ListBean).freightBearDept == listBean.freightBearDept
        })
    }

    /**
     * Same pattern as checkRepeat, but it compares tranType.
     */
    private fun checkType(listBean: SettlementBean.ListBean): Boolean {
        return (if ((getActivity() as CarrierSettlementActivity).settleData.size == 0) {
            true
        } else {
            ((getActivity() as CarrierSettlementActivity).settleData[0] as SettlementBean.ListBean).tranType == listBean.tranType
        })
    }

    /**
     * Same pattern, comparing orderNumber; called only for the LINGSAN_YEWU_BASE_ORGANIZE branch.
     */
    private fun checkOrderNumber(listBean: SettlementBean.ListBean): Boolean {
        return (if ((getActivity() as CarrierSettlementActivity).settleData.size == 0) {
            true
        } else {
            ((getActivity() as CarrierSettlementActivity).settleData[0] as SettlementBean.ListBean).orderNumber == listBean.orderNumber
        })
    }

    /**
     * Same pattern, comparing baseOrganize.
     */
    private fun checkBaseOrganize(listBean: SettlementBean.ListBean): Boolean {
        return (if ((getActivity() as CarrierSettlementActivity).settleData.size == 0) {
            true
        } else {
            ((getActivity() as CarrierSettlementActivity).settleData[0] as SettlementBean.ListBean).baseOrganize == listBean.baseOrganize
        })
    }

    /**
     * Shows actualAccountMoney and actualAdjustmentReason for the row. Confirming sends the id
     * together with lastModifyTime and closes the dialog straight away, without waiting for the
     * reply; on success the presenter calls setAdjust.
     */
    private fun showSureDialog(data: SettlementBean.ListBean) {
        val dialog =
            BaseDialog(getActivity())
        val areaRootView = LayoutInflater.from(getActivity())
            .inflate(R.layout.dialog_sure_money, null)
        val tvSure = areaRootView.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        val tvMoney = areaRootView.findViewById<TextView>(com.jy.hypt.R.id.tv_money)
        val tvReason = areaRootView.findViewById<TextView>(com.jy.hypt.R.id.tv_reason)
        tvMoney.text =(data.actualAccountMoney.toString())
        tvReason.text =(data.actualAdjustmentReason)
        tvSure.setOnClickListener {
            mPresenter!!.sureAdjust(data.id, data.lastModifyTime)
            dialog.dismiss()
        }
        dialog.setContentView(areaRootView)
        dialog.show()
    }

    override fun loadMore() {
        // The page is incremented before the request, so setList appends the rows it gets back.
        // Example: 10 rows on screen plus a second page of 10 gives 20.
        ++currentPage
        when (type) {
            0 -> mPresenter!!.getList(
                currentPage,
                mRootView.findViewById<TextView>(R.id.tv_sort).text.toString().trim { it <= ' ' },
                (getActivity() as CarrierSettlementActivity).searchData,
                department
            )
            1, 2 -> mPresenter!!.getSettleList(
                type,
                currentPage,
                mRootView.findViewById<TextView>(R.id.tv_sort).text.toString().trim { it <= ' ' },
                (getActivity() as CarrierSettlementActivity).searchData,
                department
            )
        }
    }

    override fun refreshData() {
        currentPage = 1
        when (type) {
            // Type 0 does not call the presenter here; it posts to the bus, so the subscriber
            // registered in init performs the actual reload.
            0 -> RxBus.getDefault().post(RefreshSettleMsg())
            1, 2 -> mPresenter!!.getSettleList(
                type,
                currentPage,
                mRootView.findViewById<TextView>(R.id.tv_sort).text.toString().trim { it <= ' ' },
                (getActivity() as CarrierSettlementActivity).searchData,
                department
            )
        }
    }

    override fun setAdjust(id: String) {
        EToastUtils.show( "确认成功")
        // Marks only the first row whose id matches as confirmed (confirmationMark 1), then
        // redraws.
        for (b in mData) {
            if (b.id == id) {
                b.confirmationMark=1
                break
            }
        }
        mAdapter!!.notifyDataSetChanged()
    }

    override fun setDepart(list: List<DepartmentBean.ListBean>?) {
        // The list is rebuilt on every reply. The "全部" entry comes first with an empty id, so
        // picker index 0 always maps to it and the real departments start at index 1. A null list
        // throws at list!!.
        departData.clear()
        departData.add(
            OptionsBaseBean().apply {
                item = "全部"
                id = ""
            }
        )

        for (value in list!!) {
            departData.add(
                OptionsBaseBean().apply {
                    id = value!!.id
                    item = value.fullName
                }
            )
        }
    }

    override fun removeSuccess(dialog: SureCancelDialog) {
        EToastUtils.show( "作废成功")
        dialog.dismiss()
        // After a void the list reloads from page 1 by way of the bus subscriber.
        currentPage = 1
        RxBus.getDefault().post(RefreshSettleMsg())
    }

    override fun setList(value: SettlementBean?) {
        // Both indicators are stopped, because this method serves refreshes and page loads alike.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        if (currentPage == 1) {
            // On page 1 the list is replaced; later pages are appended.
            mData!!.clear()
        }
        mData!!.addAll(value!!.list)
        // Re-applies the add flag to every row whose shippingNo is already in the activity's
        // shipNo, so selections survive reloads and paging.
        if (type == 0) {
            for (b in mData) {
                if ((getActivity() as CarrierSettlementActivity).shipNo.contains(b.shippingNo)) {
                    b.isAddForm=true
                }
            }
        }

        mAdapter!!.notifyDataSetChanged()
        // Only type 0 reports pagination.total to the activity's counter.
        if (type == 0) {
            (getActivity() as CarrierSettlementActivity).refreshCount(value.pagination.total)
        }
    }

    private fun showOptionsSelect(
        tv: TextView, title: String, data: ArrayList<OptionsBaseBean>
    ) {
        // The label is updated before the request because the request reads the sort value back
        // from tv_sort. An empty option list leaves the label unchanged and sends no request.
        val pvOptions = OptionsPickerBuilder(getActivity()) { options1, _, _, _ ->
            if (data.size != 0) {
                tv.text = data[options1].item
                currentPage = 1
                when (type) {
                    0 -> RxBus.getDefault().post(RefreshSettleMsg())
                    1, 2 -> mPresenter!!.getSettleList(
                        type,
                        currentPage,
                        mRootView.findViewById<TextView>(R.id.tv_sort).text.toString().trim { it <= ' ' },
                        (getActivity() as CarrierSettlementActivity).searchData,
                        department
                    )
                }

            }
        }.setTitleText(title).build<OptionsBaseBean>()
        pvOptions.setPicker(data)
        pvOptions.show()
    }

    private fun showDepartmentSelect(
        tv: TextView, title: String, data: ArrayList<OptionsBaseBean>
    ) {
        val pvOptions = OptionsPickerBuilder(getActivity()) { options1, _, _, _ ->
            when (type) {
                // Type 0 asks for confirmation before changing department. Cancelling leaves both
                // the label and department unchanged, and confirming reloads through the bus.
                0 -> {
                    val dialog = BaseDialog(getActivity())
                    @SuppressLint("InflateParams") val areaRootView = LayoutInflater.from(
                        getActivity()
                    )
                        .inflate(R.layout.dialog_department_change, null)
                    val tvSure = areaRootView.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
                    val tvCancel = areaRootView.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
                    val tvInfo = areaRootView.findViewById<TextView>(R.id.tv_info)
                    tvInfo.text =
                        ("是否切换运费承担部门，\n这样会清空您加入的结算信息")
                    tvSure.setOnClickListener {
                        if (data.size != 0) {
                            tv.text = data[options1].item
                            department = data[options1].id
                            RxBus.getDefault().post(RefreshSettleMsg())
                        }
                        dialog.dismiss()
                    }
                    tvCancel.setOnClickListener { dialog.dismiss() }
                    dialog.setContentView(areaRootView)
                    dialog.show()
                }
                // Types 1 and 2 apply the choice at once and reload from page 1, and they reload
                // even when the option list is empty.
                1, 2 -> {
                    if (data.size != 0) {
                        tv.text = data[options1].item
                        department = data[options1].id
                    }

                    currentPage = 1
                    mPresenter!!.getSettleList(
                        type,
                        currentPage,
                        mRootView.findViewById<TextView>(R.id.tv_sort).text.toString().trim { it <= ' ' },
                        (getActivity() as CarrierSettlementActivity).searchData,
                        department
                    )
                }
            }
        }.setTitleText(title).build<OptionsBaseBean>()
        pvOptions.setPicker(data)
        pvOptions.show()
    }

    /**
     * Initialised at construction even though it is declared here, so it already exists when init
     * hands it to the adapter.
     */
    var mData: MutableList<SettlementBean.ListBean> = ArrayList()
    /**
     * Flags every loaded row as added, redraws, and returns mData itself rather than a copy, so
     * the caller sees later changes to it.
     */
    fun getFormData(): List<SettlementBean.ListBean> {
        for (b in mData) {
            b.isAddForm=true
        }
        mAdapter!!.notifyDataSetChanged()
        return mData
    }

    /**
     * Returns the same live list without changing any flags.
     */
    val formDataNoModify: List<SettlementBean.ListBean>
        get() = mData

    /**
     * Reloads on every resume from page 1 with the current sort, search and department.
     */
    override fun onResume() {
        super.onResume()
        currentPage = 1
        when (type) {
            // Unlike refreshData, type 0 calls the presenter directly here instead of posting
            // RefreshSettleMsg.
            0 -> mPresenter!!.getList(
                currentPage,
                mRootView.findViewById<TextView>(R.id.tv_sort).text.toString().trim { it <= ' ' },
                (getActivity() as CarrierSettlementActivity).searchData,
                department
            )
            1, 2 -> mPresenter!!.getSettleList(
                type,
                currentPage,
                mRootView.findViewById<TextView>(R.id.tv_sort).text.toString().trim { it <= ' ' },
                (getActivity() as CarrierSettlementActivity).searchData,
                department
            )
        }
    }

}
