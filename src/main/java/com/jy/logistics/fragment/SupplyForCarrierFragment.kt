/*
 * Shows a paged list of goods-supply entries for a carrier, with one fragment instance per list
 * type. Pages are requested through the presenter on pull-to-refresh, load-more, resume, cancel
 * success or a RefreshCarrierGoods bus event, and the presenter calls back into setData,
 * setCheckPrice or cancelSuccess. currentPage and mData are shared by all of these paths: page 1
 * replaces the list and any later page appends to it. The fragment must be hosted by
 * SupplyForCarrierActivity, because every reload casts the activity to read search data and the
 * current tab.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.CarrierOfferPriceActivity
import com.jy.logistics.activity.GoodsDetailActivity
import com.jy.logistics.activity.SupplyForCarrierActivity
import com.jy.logistics.adapter.GoodsSupplyAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.CheckPriceResultBean
import com.jy.logistics.bean.GoodsSupplyBean
import com.jy.logistics.contract.SupplyForCarrierFragmentContract
import com.jy.logistics.msg.RefreshCarrierCount
import com.jy.logistics.msg.RefreshCarrierGoods
import com.jy.logistics.presenter.SupplyForCarrierFragmentPresenter
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool
import kotlinx.android.synthetic.main.fragment_supply_for_carrier.view.*

class SupplyForCarrierFragment : BaseMvpFragment<SupplyForCarrierFragmentPresenter>(),
    SupplyForCarrierFragmentContract.View {
    // Page requested last; setData reads it to decide between replacing and appending, so it must
    // be set before each getList call.
    private var currentPage: Int = 1
    // Backing list for mAdapter; the adapter holds this same instance, so it is changed in place
    // and never reassigned.
    var mData: MutableList<GoodsSupplyBean.ListBean> = ArrayList()
    private var mAdapter: GoodsSupplyAdapter? = null
    // List type read from the "type" argument that newInstance sets; it is passed to the adapter
    // and to every getList call.
    private var type = 0

    override fun refreshData() {

    }

    override fun loadMore() {

    }


    override fun initPresenter(): SupplyForCarrierFragmentPresenter? {
        return SupplyForCarrierFragmentPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        initSRLRefresh()
        type = requireArguments().getInt("type")
        // The guard stops the list and its listeners from being wired a second time, but the RxBus
        // subscription below is registered on every init call.
        if (mAdapter == null) {
            mAdapter = GoodsSupplyAdapter(mData, type)
            val manager = LinearLayoutManager(activity)
            mRootView.rv_sfc.layoutManager = manager
            mRootView.rv_sfc.adapter = mAdapter
            mRootView.rv_sfc.setHasFixedSize(true)
            mRootView.rv_sfc.isNestedScrollingEnabled = false
            mAdapter!!.setEmptyView(R.layout.layout_empty, mRootView.rv_sfc)
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                val bundle = Bundle()
                bundle.putSerializable("detail", mData[position])
                bundle.putInt("type", 3)
                // showSecond is true only when the list type is 0 and the entry's baseOrganize
                // differs from the fixed id; for any other type it is false.
                if (type == 0 && mData[position].baseOrganize != "0001AK10000000004ZFM") bundle.putBoolean(
                    "showSecond",
                    true
                ) else bundle.putBoolean("showSecond", false)
                RxActivityTool.skipActivity(activity, GoodsDetailActivity::class.java, bundle)
            }

            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    // checkPrice sends the result back through setCheckPrice, together with the
                    // same entry.
                    com.jy.hypt.R.id.tv_control -> mPresenter!!.checkPrice(mData[position])
                    com.jy.hypt.R.id.tv_cancel -> SureCancelDialog(
                        requireActivity(),
                        "确定取消报价",
                        object : OnClickButton {
                            override fun onSure(dialog: SureCancelDialog) {
                                // The dialog is handed to the presenter so that cancelSuccess can
                                // dismiss it after the request succeeds.
                                mPresenter!!.cancel(
                                    mData[position].id,
                                    mData[position].lastModifyTime,
                                    dialog
                                )
                            }

                            override fun onCancel(dialog: SureCancelDialog) {
                                dialog.dismiss()

                            }

                        }).show()

                    R.id.ll_lianxi_dianhua -> {
                        MyPhoneUtils.callPhone(context, mData[position].creatorUserPhone)
                    }
                }
            }
        }

        //接收刷新
        RxBus.getDefault().subscribe(this,
            object : RxBus.Callback<RefreshCarrierGoods>() {
                override fun onEvent(t: RefreshCarrierGoods?) {
                    // Each fragment reloads only when the host's selected tab matches its own
                    // type: tab 0 reloads type 0, tab 1 reloads type 2 and tab 2 reloads type 1.
                    // For example, an event on tab 1 reloads only the type-2 fragment.
                    if ((activity as SupplyForCarrierActivity).getCurrent() == 0
                        && type == 0
                    ) {
                        currentPage = 1
                        mPresenter!!.getList(
                            currentPage,
                            (activity as SupplyForCarrierActivity).getSearchData(),
                            type,
                            ""
                        )
                    } else if ((activity as SupplyForCarrierActivity).getCurrent() == 1
                        && type == 2
                    ) {
                        currentPage = 1
                        mPresenter!!.getList(
                            currentPage,
                            (activity as SupplyForCarrierActivity).getSearchData(),
                            type,
                            ""
                        )
                    } else if ((activity as SupplyForCarrierActivity).getCurrent() == 2
                        && type == 1
                    ) {
                        currentPage = 1
                        mPresenter!!.getList(
                            currentPage,
                            (activity as SupplyForCarrierActivity).getSearchData(),
                            type, ""
                        )
                    }
                }
            })

    }

    override fun getLayout(): Int {
        return R.layout.fragment_supply_for_carrier
    }


    // Sets up both swipe actions. Refresh restarts at page 1 with no cursor, while load-more
    // advances the page and sends a cursor.
    private fun initSRLRefresh() {
        mRootView.srl_sfc.setOnRefreshListener {
            currentPage = 1
            mPresenter!!.getList(
                currentPage,
                (activity as SupplyForCarrierActivity).getSearchData(),
                type,
                ""
            )
        }
        mRootView.srl_sfc.setOnLoadMoreListener {
            // The page is advanced before the request. With 10 items loaded, page 2 is requested
            // with mData[9].indexMark as the cursor, and setData then appends the result to give
            // 20 items.
            currentPage++
            if (mData.size > 0) {
                mPresenter!!.getList(
                    currentPage,
                    (activity as SupplyForCarrierActivity).getSearchData(),
                    type,
                    mData[mData.size - 1].indexMark
                )
            } else {
                // When the list is empty there is no last item to read indexMark from, so an empty
                // cursor is sent.
                mPresenter!!.getList(
                    currentPage,
                    (activity as SupplyForCarrierActivity).getSearchData(),
                    type,
                    ""
                )
            }
        }

    }


    // Both finish calls run on every result, whichever swipe started the request.
    override fun setData(value: GoodsSupplyBean?) {
        //结束刷新
        mRootView.srl_sfc.finishRefresh()
        mRootView.srl_sfc.finishLoadMore()
        // Only page 1 clears the list, so refreshes replace the data and later pages add to it.
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun setCheckPrice(value: CheckPriceResultBean?, bean: GoodsSupplyBean.ListBean?) {
        // Status 1 only shows a toast, 2 asks for confirmation before opening the offer page, and
        // 3 opens it directly. Any other value does nothing.
        when (value!!.promptStatus) {
            1 -> EToastUtils.show(value.message)
            2 -> SureCancelDialog(requireActivity(), value.message, object :
                OnClickButton {
                override fun onSure(dialog: SureCancelDialog) {
                    dialog.dismiss()
                    val bundle1 = Bundle()
                    bundle1.putSerializable("detail", bean)
                    RxActivityTool.skipActivity(activity, CarrierOfferPriceActivity::class.java, bundle1)
                }

                override fun onCancel(dialog: SureCancelDialog) {
                    dialog.dismiss()
                }
            }).show()
            3 -> {
                val bundle1 = Bundle()
                bundle1.putSerializable("detail", bean)
                RxActivityTool.skipActivity(activity, CarrierOfferPriceActivity::class.java, bundle1)
            }
        }

    }

    // Dismisses the confirm dialog passed in by the item's cancel action, then reloads page 1 so
    // the cancelled entry's new state is shown.
    override fun cancelSuccess(value: GoodsSupplyBean?, dialog: SureCancelDialog?) {
        EToastUtils.show("取消成功")
        dialog!!.dismiss()
        currentPage = 1
        mPresenter!!.getList(
            currentPage,
            (activity as SupplyForCarrierActivity).getSearchData(),
            type,
            ""
        )
        // Lets subscribers to RefreshCarrierCount update their counts after a cancellation.
        RxBus.getDefault().post(RefreshCarrierCount())

    }

    companion object {
        /**
         * Stores the type under the "type" key that init reads with requireArguments, so the
         * fragment has to be created through this method.
         */
        fun newInstance(type: Int): SupplyForCarrierFragment {
            val fragment = SupplyForCarrierFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Each resume reloads page 1 from the start, so the list picks up changes made on other
    // screens.
    override fun onResume() {
        super.onResume()
        // The reset makes setData replace the list instead of appending to it.
        currentPage = 1
        if (mData.size > 0) {
            mPresenter!!.getList(
                currentPage,
                (activity as SupplyForCarrierActivity).getSearchData(),
                type,
                ""
            )
        } else {
            mPresenter!!.getList(
                currentPage,
                (activity as SupplyForCarrierActivity).getSearchData(),
                type,
                ""
            )
        }
    }
}
