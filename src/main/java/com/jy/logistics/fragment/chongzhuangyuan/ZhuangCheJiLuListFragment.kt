/*
 * Shows a paged, filterable list of loading records for one tab, chosen by the type and business
 * type passed to newInstance. Every fetch goes through the presenter with the same six values:
 * type, page, partition, date range, plate and business type. The filter fields are therefore
 * shared state that refresh, load-more and bus events all reuse. Filter changes arrive as RxBus
 * messages, pull-to-refresh and load-more only move currentPage, and setList either replaces or
 * appends the rows in mData, which the adapter displays. Row buttons dial contact numbers or open
 * the evaluation screen with a bean built from the row.
 */
package com.jy.logistics.fragment.chongzhuangyuan

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.activity.HuPingActivity
import com.jy.logistics.adapter.chongzhuangyuan.ZhuangCheJiLuListAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.OversidePortAreaBean
import com.jy.logistics.bean.PingJiaJsonObjBean
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoJiLuListBean
import com.jy.logistics.contract.chongzhuangyuan.ZhuangCheJiLuListFragmentContract
import com.jy.logistics.msg.HuPingSuccessMsg
import com.jy.logistics.msg.ZhuangCheJiLuSelectMsg
import com.jy.logistics.presenter.chongzhuangyuan.ZhuangCheJiLuListFragmentPresenter
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vondear.rxtool.RxActivityTool

class ZhuangCheJiLuListFragment : BaseMvpFragment<ZhuangCheJiLuListFragmentPresenter>(),
    ZhuangCheJiLuListFragmentContract.View,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Tab index from the arguments; it is passed on every fetch and compared with a filter
     * message's currentPosition to decide whether that change belongs to this fragment.
     */
    private var getType = 0
    private var mAdapter: ZhuangCheJiLuListAdapter? = null
    /**
     * 1-based page number; setList treats 1 as a fresh load that clears mData and any higher page
     * as an append.
     */
    private var currentPage = 1
    /**
     * Backing list shared with the adapter by reference, so it is changed in place and never
     * reassigned.
     */
    private val mData: MutableList<JiaoHaoJiLuListBean.ListBean> = ArrayList()
    private var getBusinessType = ""
    private var pkPartition = ""
    private var listRegistDateRange: ArrayList<String> = ArrayList()
    private var licensePlateNo = ""

    companion object {
        fun newInstance(type: Int, businessType: String): ZhuangCheJiLuListFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("businessType", businessType)
            val fragment = ZhuangCheJiLuListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_zhuangche_jilu
    }

    override fun init(savedInstanceState: Bundle?) {
        // Two empty entries give the presenter a two-element range before any filter message has
        // supplied one.
        listRegistDateRange.add("")
        listRegistDateRange.add("")
        getType = requireArguments().getInt("type")
        getBusinessType = requireArguments().getString("businessType").toString()
        // This first fetch is issued before initRv creates the adapter, and setList dereferences
        // mAdapter with !!, so the adapter must exist by the time a result is delivered.
        mPresenter.getZhuangCheJiLuList(
            getType,
            currentPage,
            pkPartition,
            listRegistDateRange,
            licensePlateNo,
            getBusinessType
        )
        initSRLRefresh()
        initRv()
        initRxBus()
    }

    private fun initRxBus() {
        // Both subscriptions use this fragment as the RxBus tag. A filter message is ignored
        // unless its currentPosition equals getType, so other tabs on the same bus do not reload.
        // A match resets to page 1 and replaces all three filter values before fetching.
        RxBus.getDefault().subscribe(
            this,
            object : RxBus.Callback<ZhuangCheJiLuSelectMsg>() {
                override fun onEvent(s: ZhuangCheJiLuSelectMsg) {
                    if (getType == s.currentPosition) {
                        currentPage = 1
                        pkPartition = s.pkPartition
                        listRegistDateRange = s.listRegistDateRange
                        licensePlateNo = s.licensePlateNo
                        mPresenter.getZhuangCheJiLuList(
                            getType,
                            currentPage,
                            pkPartition,
                            listRegistDateRange,
                            licensePlateNo,
                            getBusinessType
                        )
                    }
                }
            })
        RxBus.getDefault().subscribe(
            this,
            object : RxBus.Callback<HuPingSuccessMsg>() {
                // No tab check here, so every subscribed instance reloads page 1 after an
                // evaluation succeeds, keeping its current filters.
                override fun onEvent(s: HuPingSuccessMsg) {
                    currentPage = 1
                    mPresenter.getZhuangCheJiLuList(
                        getType,
                        currentPage,
                        pkPartition,
                        listRegistDateRange,
                        licensePlateNo,
                        getBusinessType
                    )
                }
            })
    }

    private fun initSRLRefresh() {
        mRootView.findViewById<SmartRefreshLayout>(R.id.srl_list).setOnRefreshListener {
            currentPage = 1
            mPresenter.getZhuangCheJiLuList(
                getType,
                currentPage,
                pkPartition,
                listRegistDateRange,
                licensePlateNo,
                getBusinessType
            )
        }
        mRootView.findViewById<SmartRefreshLayout>(R.id.srl_list).setOnLoadMoreListener {
            // Load-more moves the page forward before fetching, for example from 2 to 3, and
            // leaves the filters as they were, so the next page continues the same query.
            currentPage += 1
            mPresenter.getZhuangCheJiLuList(
                getType,
                currentPage,
                pkPartition,
                listRegistDateRange,
                licensePlateNo,
                getBusinessType
            )
        }
    }

    private fun initRv() {
        // Guarded so the adapter, layout manager, empty view and child-click listener are set up
        // only once, even if init runs again on the same instance.
        if (mAdapter == null) {
            mAdapter = ZhuangCheJiLuListAdapter(getBusinessType, getType, mData)
            val manager = LinearLayoutManager(context)
            mRootView.findViewById<RecyclerView>(R.id.rv_list).layoutManager = manager
            mRootView.findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
            mAdapter!!.setEmptyView(R.layout.layout_empty, mRootView.findViewById<RecyclerView>(R.id.rv_list))
            mAdapter!!.setOnItemChildClickListener(this)
        }
    }

    override fun initPresenter(): ZhuangCheJiLuListFragmentPresenter {
        return ZhuangCheJiLuListFragmentPresenter()
    }

    override fun setList(value: JiaoHaoJiLuListBean?) {
        // Both spinners are stopped on every result because the same callback serves refresh and
        // load-more.
        mRootView.findViewById<SmartRefreshLayout>(R.id.srl_list).finishRefresh()
        mRootView.findViewById<SmartRefreshLayout>(R.id.srl_list).finishLoadMore()
        // After a refresh currentPage is 1, so old rows are dropped; after two load-mores it is 3,
        // and the new rows are appended after the ones already shown.
        if (currentPage == 1) {
            mData.clear()
        }
        // value and its list are dereferenced without checks, so a null result throws here.
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        when (view.id) {
            // position indexes mData directly, which works because the adapter was built over this
            // same list.
            R.id.tv_chezhang_dianhua ->
                MyPhoneUtils.callPhone(
                    context,
                    mData[position].vehicleCommanderMobile
                )
            R.id.tv_siji_dianhua ->
                MyPhoneUtils.callPhone(
                    context,
                    mData[position].driverMoble
                )
            R.id.tv_yayunyuan_dianhua ->
                MyPhoneUtils.callPhone(
                    context,
                    mData[position].archivesSupercargoPhone
                )
            // Copies selected fields of the row into a bean and passes it as a serializable extra
            // to HuPingActivity, together with evaluateRole 3.
            R.id.tv_pingjia -> {
                val pingJiaJsonObjBean = PingJiaJsonObjBean()
                pingJiaJsonObjBean.baseOrganize = mData[position].baseOrganize
                pingJiaJsonObjBean.logisticsDelivbillH =
                    mData[position].logisticsDelivbillH
                pingJiaJsonObjBean.shippingNo = mData[position].shippingNo
                pingJiaJsonObjBean.shippingCreatorTime =
                    mData[position].shippingCreatorTime
                pingJiaJsonObjBean.archivesCar = mData[position].archivesCar
                pingJiaJsonObjBean.archivesCarName = mData[position].archivesCarName
                pingJiaJsonObjBean.archivesCarrier = mData[position].archivesCarrier
                pingJiaJsonObjBean.archivesCarrierName = mData[position].archivesCarrierName
                val bundle = Bundle()
                bundle.putInt("evaluateRole", 3)
                bundle.putSerializable("pingJiaJsonObjBean", pingJiaJsonObjBean)
                RxActivityTool.skipActivity(
                    activity,
                    HuPingActivity::class.java,
                    bundle
                )
            }
        }
    }

    /*分区列表*/
    override fun setFenQuList(value: OversidePortAreaBean?) {}
    override fun refreshData() {}
    override fun loadMore() {}
}
