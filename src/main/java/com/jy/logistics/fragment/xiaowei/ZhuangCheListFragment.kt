/*
 * Shows a paged, pull-to-refresh list of loading entries for one type. Each row lets the user
 * start, finish, cancel or delete loading, call the driver, or open details. init reads the type
 * and zone from the arguments and the organisation from shared preferences, requests page 1, then
 * wires the bus, the refresh layout and the list. Pages come back through setList, which replaces
 * the rows on page 1 and appends them otherwise. Successful operations and pull-to-refresh both
 * post XiaoWeiOperateSuccessMsg, and this fragment's subscriber then reloads page 1 with the
 * current plate filter.
 */
package com.jy.logistics.fragment.xiaowei

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.activity.xiaowei.XiaoWeiDetailActivity
import com.jy.logistics.activity.xiaowei.XiaoWeiZhuangCheDetailActivity
import com.jy.logistics.adapter.xiaowei.ZhuangCheListAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.chongzhuangyuan.LineUpFromsBean
import com.jy.logistics.bean.jiangxi_jiaohao.PaiDuiListBean
import com.jy.logistics.contract.xiaowei.ZhuangCheListContract
import com.jy.logistics.msg.XiaoWeiOperateSuccessMsg
import com.jy.logistics.msg.XiaoWeiSearchMsg
import com.jy.logistics.presenter.xiaowei.ZhuangCheListFragmentPresenter
import com.jy.logistics.util.myutil.MyDebounceUtils
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

import java.util.HashMap

/**
 * Serves as the contract's view for the presenter and as the child-click listener for every row
 * button.
 */
class ZhuangCheListFragment() : BaseMvpFragment<ZhuangCheListFragmentPresenter>(),
    ZhuangCheListContract.View, BaseQuickAdapter.OnItemChildClickListener {
    override fun initPresenter(): ZhuangCheListFragmentPresenter {
        return ZhuangCheListFragmentPresenter()
    }

    /**
     * Null until initRv builds it, and built only once.
     */
    private var mAdapter: ZhuangCheListAdapter? = null

    /**
     * Read from the "type" argument and passed both to the adapter and to every getList call.
     */
    private var type: Int = 0
    /**
     * Plate filter, empty until a XiaoWeiSearchMsg sets it. It is kept for refresh and load-more,
     * so paging stays inside the same search.
     */
    private var licensePlateNo: String = ""
    /**
     * Loaded from the "organizeId" preference and sent as baseOrganize with list requests and row
     * operations.
     */
    private var baseOrganize: String = ""
    private var archivesStoreZone: String = ""
    /**
     * 1-based page. At 1 the next setList replaces the rows, and above 1 it appends them. After
     * two load-mores it is 3.
     */
    private var currentPage = 1
    /**
     * Handed to the adapter when it is built and changed in place by setList. Click handlers index
     * it by adapter position.
     */
    private val mData: MutableList<PaiDuiListBean.ListBean> = mutableListOf()

    companion object {
        // Only "type" is stored here, so init falls back to its defaults for any other argument.
        fun newInstance(type: Int): ZhuangCheListFragment {
            return ZhuangCheListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        type = requireArguments().getInt("type")
        // newInstance puts only "type", so when "archivesStoreZone" is absent this is the text
        // "null", which is later sent as virtualPartition.
        archivesStoreZone = requireArguments().getString("archivesStoreZone", "null")
        baseOrganize = RxSPTool.getString(context, "organizeId")

        // First request, made with the empty plate filter.
        mPresenter.getList(type, currentPage, baseOrganize, licensePlateNo)

        initRxBus()

        initSRLRefresh()
        initRv()
    }

    private fun initRxBus() {
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<XiaoWeiSearchMsg>() {
            override fun onEvent(msg: XiaoWeiSearchMsg) {
                // The page is reset with the new plate so the search result replaces the rows
                // instead of being appended.
                licensePlateNo = msg.licensePlateNo
                currentPage = 1
                mPresenter.getList(type, currentPage, baseOrganize, licensePlateNo)
            }
        })

        // Shared reload path for pull-to-refresh and for every successful operation. It keeps the
        // current plate filter.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<XiaoWeiOperateSuccessMsg>() {
            override fun onEvent(msg: XiaoWeiOperateSuccessMsg) {
                currentPage = 1
                mPresenter.getList(type, currentPage, baseOrganize, licensePlateNo)
            }
        })
    }

    private fun initRv() {
        if (mAdapter == null) {
            mAdapter = ZhuangCheListAdapter(type, mData)
            val linearLayoutManager = LinearLayoutManager(context)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_paidui_list).layoutManager =
                linearLayoutManager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_paidui_list).adapter = mAdapter
            // The adapter shows layout_empty whenever mData is empty, for example after a page-1
            // response with no rows.
            mAdapter!!.setEmptyView(
                R.layout.layout_empty,
                mRootView!!.findViewById<RecyclerView>(R.id.rv_paidui_list)
            )
            mAdapter!!.setOnItemChildClickListener(this)
        }
    }

    private fun initSRLRefresh() {
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_paidui_list)
            .setOnRefreshListener {
                // Refresh does not call the presenter itself. It posts the success message, so the
                // reload runs through the subscriber in initRxBus and in any other subscriber of
                // that message.
                currentPage = 1
                RxBus.getDefault().post(XiaoWeiOperateSuccessMsg())
            }
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_paidui_list).setOnLoadMoreListener {
            // The page advances before the request, for example from 1 to 2, so setList appends
            // the result.
            currentPage += 1
            mPresenter.getList(type, currentPage, baseOrganize, licensePlateNo)
        }
    }

    override fun setList(list: PaiDuiListBean?) {
        // Both finish calls run because setList cannot tell whether a refresh or a load-more
        // started the request.
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_paidui_list).finishRefresh()
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_paidui_list).finishLoadMore()

        if (currentPage == 1) {
            mData.clear()
        }

        // A null response adds nothing, so on page 1 the list stays cleared and the empty view
        // shows.
        if (list != null) {
            mData.addAll(list.list)
        }
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Each success callback posts the same message, which reloads page 1 so rows show their new
     * state.
     */
    override fun startSuccess() {
        RxBus.getDefault().post(XiaoWeiOperateSuccessMsg())
    }

    override fun cancelSuccess() {
        RxBus.getDefault().post(XiaoWeiOperateSuccessMsg())
    }

    override fun endSuccess() {
        RxBus.getDefault().post(XiaoWeiOperateSuccessMsg())
    }

    override fun delSuccess() {
        RxBus.getDefault().post(XiaoWeiOperateSuccessMsg())
    }

    override fun getLayout(): Int {
        return R.layout.fragment_paidui_list
    }

    override fun loadMore() {
    }

    override fun refreshData() {
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.tv_duowuliao -> {
                val bundle = Bundle()
                // Only the header id is passed to the detail screen.
                bundle.putString("logisticsDelivbillH", mData[position].logisticsDelivbillH)
                RxActivityTool.skipActivity(
                    context, XiaoWeiDetailActivity::class.java, bundle
                )
            }

            R.id.tv_kaishi_zhuangche -> {
                // Rapid repeat taps are dropped so the same request is not sent twice.
                if (MyDebounceUtils.isFastClick()) {
                    return
                }
                val map = HashMap<String, Any>()
                map["id"] = mData[position].logisticsDelivbillH
                map["baseOrganize"] = baseOrganize
                // The row's last modify time as currently displayed is sent along with the header
                // id.
                map["lastModifyTime"] = mData[position].getLogisticsDelivbillHLastModifyTime()

                mPresenter.xiaoWeiStartLoading(map)
            }

            R.id.tv_shoujihao -> {
                MyPhoneUtils.callPhone(context, mData[position].driverMobile)
            }

            com.jy.hypt.R.id.tv_jieshu_zhuangche -> {
                if (MyDebounceUtils.isFastClick()) {
                    return
                }
                // When multipleMark is 1, the finish is carried out on
                // XiaoWeiZhuangCheDetailActivity, which gets type "jieshu_zhuangche" and the zone
                // as virtualPartition. Any other value ends loading directly from here.
                if (1 == mData[position].multipleMark) {
                    val bundle = Bundle()
                    bundle.putString("pageType", "jiaohao")
                    bundle.putString("logisticsDelivbillH", mData[position].logisticsDelivbillH)
                    bundle.putString(
                        "lastModifyTime",
                        mData[position].getLogisticsDelivbillHLastModifyTime()
                    )
                    bundle.putString("virtualPartition", archivesStoreZone)
                    bundle.putString("type", "jieshu_zhuangche")

                    RxActivityTool.skipActivity(
                        context, XiaoWeiZhuangCheDetailActivity::class.java, bundle
                    )
                } else {
                    // lineupFroms holds exactly one entry: the row's own id, not the header id,
                    // with the header's last modify time as checkTime.
                    val list: MutableList<LineUpFromsBean> = mutableListOf()
                    val baseDto = LineUpFromsBean()
                    baseDto.id = mData[position].id
                    baseDto.checkTime = mData[position].getLogisticsDelivbillHLastModifyTime()
                    list.add(baseDto)

                    val map = HashMap<String, Any>()
                    map["id"] = mData[position].logisticsDelivbillH
                    map["baseOrganize"] = baseOrganize
                    map["lastModifyTime"] = mData[position].getLogisticsDelivbillHLastModifyTime()
                    map["lineupFroms"] = list

                    // A successful result comes back through endSuccess.
                    mPresenter.xiaoWeiEndLoading(map)
                }

            }

            com.jy.hypt.R.id.tv_quxiao_zhuangche -> {
                if (MyDebounceUtils.isFastClick()) {
                    return
                }
                // Same split as finish: multi-mark rows are cancelled on the detail screen with
                // type "quxiao_zhuangche", and other rows are cancelled directly.
                if (1 == mData[position].multipleMark) {
                    val bundle = Bundle()
                    bundle.putString("logisticsDelivbillH", mData[position].logisticsDelivbillH)
                    bundle.putString(
                        "lastModifyTime",
                        mData[position].getLogisticsDelivbillHLastModifyTime()
                    )
                    bundle.putString("virtualPartition", archivesStoreZone)
                    bundle.putString("type", "quxiao_zhuangche")

                    RxActivityTool.skipActivity(
                        context, XiaoWeiZhuangCheDetailActivity::class.java, bundle
                    )
                } else {
                    val list: MutableList<LineUpFromsBean> = mutableListOf()
                    val baseDto = LineUpFromsBean()
                    baseDto.id = mData[position].id
                    baseDto.checkTime = mData[position].getLogisticsDelivbillHLastModifyTime()
                    list.add(baseDto)

                    val map = HashMap<String, Any>()
                    map["id"] = mData[position].logisticsDelivbillH
                    map["baseOrganize"] = baseOrganize
                    map["lastModifyTime"] = mData[position].getLogisticsDelivbillHLastModifyTime()
                    map["lineupFroms"] = list

                    // A successful result comes back through cancelSuccess.
                    mPresenter.xiaoWeiCancelLoading(map)
                }
            }

            com.jy.hypt.R.id.tv_shanchu_chuku -> {   //如果是删除,执行删除出库单
                if (MyDebounceUtils.isFastClick()) {
                    return
                }
                // Same split again, with type "shanchu_chuku" for rows whose multipleMark is 1.
                if (1 == mData[position].multipleMark) {
                    val bundle = Bundle()
                    bundle.putString("logisticsDelivbillH", mData[position].logisticsDelivbillH)
                    bundle.putString(
                        "lastModifyTime", mData[position].getLogisticsDelivbillHLastModifyTime()
                    )
                    bundle.putString("virtualPartition", archivesStoreZone)
                    bundle.putString("type", "shanchu_chuku")

                    RxActivityTool.skipActivity(
                        context, XiaoWeiZhuangCheDetailActivity::class.java, bundle
                    )
                } else {
                    val list: MutableList<LineUpFromsBean> = mutableListOf()
                    val baseDto = LineUpFromsBean()
                    baseDto.id = mData[position].id
                    baseDto.checkTime = mData[position].getLogisticsDelivbillHLastModifyTime()
                    list.add(baseDto)

                    val map = HashMap<String, Any>()
                    map["id"] = mData[position].logisticsDelivbillH
                    map["baseOrganize"] = baseOrganize
                    map["lastModifyTime"] = mData[position].getLogisticsDelivbillHLastModifyTime()
                    map["lineupFroms"] = list


                    // A successful result comes back through delSuccess.
                    mPresenter.xiaoWeiDeleteOutboundOrder(map)
                }
            }
        }
    }


}
