/*
 * Shows a paged list of settlement rows for one type and lets the user confirm an adjustment or
 * open a row's detail screen. Every load goes through the presenter's getList with the current
 * page, the type from the arguments and the search data from the hosting SettlementActivity, so
 * the fragment must be attached to that activity. Results arrive in setData, which clears mData
 * only when currentPage is 1 and otherwise appends. Pull-to-refresh, a confirmed adjustment and a
 * RefreshSettleMsg event all reset to page 1, while loadMore advances the page.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.SettlementActivity
import com.jy.logistics.activity.SettlementDetailActivity
import com.jy.logistics.adapter.SettlementAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.SettlementBean
import com.jy.logistics.contract.SettlementFragmentContract
import com.jy.logistics.msg.RefreshSettleMsg
import com.jy.logistics.presenter.SettlementFragmentPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool

class SettlementFragment : BaseMvpFragment<SettlementFragmentPresenter>(), SettlementFragmentContract.View {

    /**
     * Passed to the adapter when it is created; setData changes this list in place and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    private val mData = mutableListOf<SettlementBean.ListBean>()
    private var mAdapter: SettlementAdapter? = null
    private var type = 0
    /**
     * One-based page counter; setData treats the value 1 as "replace the list" and any other value
     * as "append".
     */
    private var currentPage = 1
    override fun init(savedInstanceState: Bundle?) {
        type = requireArguments().getInt("type")
        // The null check stops a repeated init from building a second adapter and registering the
        // click listener again.
        if (mAdapter == null) {
            mAdapter = SettlementAdapter(R.layout.item_settlement, mData, type)
            val manager = LinearLayoutManager(activity)
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).layoutManager = manager
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).adapter = mAdapter
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).isNestedScrollingEnabled = false
            mAdapter!!.setEmptyView(R.layout.layout_empty, mRootView!!.findViewById<RecyclerView>(R.id.rclView))
            // position indexes mData directly, so mData must stay in step with the rows the
            // adapter shows.
            mAdapter!!.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_adjust -> {
                        showSureDialog(mData[position])
                    }
                    R.id.tv_detail -> {
                        val bundle = Bundle()
                        bundle.putString("id", mData[position].id)
                        RxActivityTool.skipActivity(activity, SettlementDetailActivity::class.java, bundle)
                    }
                }
            }

        }
        mPresenter!!.getList(currentPage, type, (activity as SettlementActivity).getSearchData())

        // The subscription is keyed to this fragment. Each event restarts at page 1, so
        // setData replaces the list instead of appending to it.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<RefreshSettleMsg>() {
            override fun onEvent(t: RefreshSettleMsg?) {
                currentPage = 1
                mPresenter!!.getList(currentPage, type, (activity as SettlementActivity).getSearchData())
            }

        })
    }

    private fun showSureDialog(data: SettlementBean.ListBean) {
        val dialog = BaseDialog(activity)
        val inflate: View = LayoutInflater.from(activity).inflate(R.layout.dialog_sure_money, null)
        val tv_money = inflate.findViewById<TextView>(com.jy.hypt.R.id.tv_money)
        val tv_reason = inflate.findViewById<TextView>(com.jy.hypt.R.id.tv_reason)
        val tv_sure = inflate.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
        tv_money.setText(data.actualAccountMoney.toString())
        tv_reason.setText(data.actualAdjustmentReason)

        tv_sure.setOnClickListener {
            // The dialog closes as soon as the request is sent; the list reloads only when
            // setAdjust runs.
            mPresenter!!.sureAdjust(data.id, data.lastModifyTime)
            dialog.dismiss()
        }
        dialog.setContentView(inflate)
        dialog.show()
    }

    override fun initPresenter(): SettlementFragmentPresenter {
        return SettlementFragmentPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.layout_refresh_recycler
    }

    override fun loadMore() {
        // For example, with pages 1 and 2 loaded, currentPage becomes 3 and setData appends the
        // third page's rows after the existing ones.
        currentPage += 1
        mPresenter!!.getList(currentPage, type, (activity as SettlementActivity).getSearchData())
    }

    override fun refreshData() {
        currentPage = 1
        mPresenter!!.getList(currentPage, type, (activity as SettlementActivity).getSearchData())
    }

    override fun setAdjust() {
        EToastUtils.show("确认成功")
        // This reloads from page 1, so setData replaces the list with fresh rows.
        currentPage = 1
        mPresenter!!.getList(currentPage, type, (activity as SettlementActivity).getSearchData())
    }

    override fun setData(value: SettlementBean?) {
        // Both indicators are stopped because either a refresh or a load-more may have started
        // this request.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        if (currentPage == 1) {
            mData.clear()
        }
        // value is force-unwrapped, so a null response throws here instead of leaving the list
        // unchanged.
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    companion object {
        /**
         * Stores type in the arguments bundle for init; init calls requireArguments, which throws
         * if the fragment has no arguments, so fragments created without this factory fail in
         * init.
         */
        fun newInstance(type: Int): SettlementFragment {
            val fragment = SettlementFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

}
