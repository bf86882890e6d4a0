/*
 * Shows a paged list of goods-supply entries in a RecyclerView, filtered by a type integer from
 * the arguments and by search data taken from the host GoodsSupplyActivity. The presenter loads
 * pages through getList and calls back setData or onError, while currentPage and loadingMore track
 * paging so that a failed load-more rolls the page back. Tapping a row opens GoodsDetailActivity.
 * Child buttons either confirm and cancel a quote or ask the presenter to check pricing, and
 * setCheckPrice turns that result into navigation, a dialog or a toast. The host must be a
 * GoodsSupplyActivity, since it is cast to that type throughout.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.GoodsDetailActivity
import com.jy.logistics.activity.GoodsSupplyActivity
import com.jy.logistics.activity.OfferPriceActivity
import com.jy.logistics.adapter.GoodsSupplyAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.CheckPriceResultBean
import com.jy.logistics.bean.GoodsSupplyBean
import com.jy.logistics.contract.GoodsSupplyFragmentContract
import com.jy.logistics.msg.RefreshGoods
import com.jy.logistics.presenter.GoodsSupplyFragmentPresenter
import com.jy.logistics.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool

class GoodsSupplyFragment :
    BaseMvpFragment<GoodsSupplyFragmentPresenter>(),
    GoodsSupplyFragmentContract.View {
    private var mAdapter: GoodsSupplyAdapter?=null
    /**
     * Backing list shared with the adapter by reference; setData changes it in place and then
     * notifies, so it must not be reassigned.
     */
    var mData = mutableListOf<GoodsSupplyBean.ListBean>()
    /**
     * One-based page index, reset to 1 on refresh and incremented by loadMore.
     */
    private var currentPage = 1
    /**
     * True only while a load-more request is outstanding; onError reads it to decide whether to
     * roll the page back.
     */
    private var loadingMore = false
    /**
     * Filter type read from the arguments and passed to the adapter, every getList call and
     * setTitle.
     */
    private var type = 0
    override fun initPresenter(): GoodsSupplyFragmentPresenter {
        return GoodsSupplyFragmentPresenter()
    }
    override fun getLayout(): Int {
        return R.layout.layout_refresh_recycler
    }

    override fun init(savedInstanceState: Bundle?) {
        // Requires arguments, as newInstance sets them; a fragment created without them throws
        // here.
        type = arguments!!.getInt("type")
        // Adapter and listener setup runs once per instance, so a repeated init keeps the existing
        // adapter, while the list fetch below runs every time.
        if(mAdapter==null){
            mAdapter= GoodsSupplyAdapter(mData,type)
            val manager =LinearLayoutManager(activity)
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).layoutManager=manager
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).adapter = mAdapter
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).setHasFixedSize(true)
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).isNestedScrollingEnabled=false
            mAdapter!!.setEmptyView(R.layout.layout_empty, mRootView!!.findViewById<RecyclerView>(R.id.rclView))
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                val activity=activity as GoodsSupplyActivity
                activity.hideMore()
                val bundle = Bundle()
                bundle.putSerializable("detail",mData[position])
                bundle.putInt("type",type)
                // showSecond is true only for type 0 when the row's baseOrganize differs from this
                // fixed value; for example, type 1 always gets false.
                if (type == 0&&mData[position].baseOrganize!="0001AK10000000004ZFM") {
                    bundle.putBoolean("showSecond",true)
                }else{
                    bundle.putBoolean("showSecond",false)
                }
                RxActivityTool.skipActivity(activity,GoodsDetailActivity::class.java,bundle)
            }
            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    com.jy.hypt.R.id.tv_cancel->{
                        SureCancelDialog(activity!!,"确定取消报价", object : OnClickButton {
                            override fun onSure(dialog: SureCancelDialog) {
                                // The dialog is handed to the presenter so cancelSuccess can
                                // dismiss it after the request succeeds; the row's lastModifyTime
                                // is sent along with its id.
                                mPresenter!!.cancel(mData[position].id,mData[position].lastModifyTime,dialog)
                            }

                            override fun onCancel(dialog: SureCancelDialog) {
                                dialog.dismiss()
                            }
                        }).show()
                    }
                    com.jy.hypt.R.id.tv_control->{
                        // Passing the row lets setCheckPrice receive it back and forward it to
                        // OfferPriceActivity.
                        mPresenter!!.checkPrice(mData[position])
                    }
                }
            }
        }
        mPresenter!!.getList(currentPage,(activity as GoodsSupplyActivity).getSearchData(),type)
        // Any RefreshGoods post, including the one from cancelSuccess, reloads page 1 with the
        // current search data.
        RxBus.getDefault().subscribe(activity, object : RxBus.Callback<RefreshGoods>() {
            override fun onEvent(show: RefreshGoods) {
                currentPage = 1
                mPresenter!!.getList(currentPage, (activity as GoodsSupplyActivity).getSearchData(),type)
            }
        })
    }

    override fun onError(throwable: Throwable) {
        // If loadMore moved the page from 2 to 3 and the request failed, the page returns to 2, so
        // the next loadMore asks for 3 again. A failure on page 1 leaves the page alone.
        if (loadingMore && currentPage > 1) {
            currentPage--
        }
        loadingMore = false
    }

    override fun loadMore(){
        currentPage++
        loadingMore = true
        mPresenter!!.getList(currentPage,(activity as GoodsSupplyActivity).getSearchData(),type)
    }

    override fun refreData() {
        currentPage=1
        mPresenter!!.getList(currentPage,(activity as GoodsSupplyActivity).getSearchData(),type)
    }

    override fun setCheckPrice(value: CheckPriceResultBean?, bean: GoodsSupplyBean.ListBean?) {
        // value must be non-null; a promptStatus other than 1, 2 or 3 does nothing.
        when(value!!.promptStatus){
            //不弹提示（直接跳转）
            3->{
                val bundle= Bundle()
                bundle.putSerializable("detail",bean)
                RxActivityTool.skipActivity(activity,OfferPriceActivity::class.java,bundle)
            }
            //弹提示=》确定=》跳转
            2->{
                SureCancelDialog(activity!!, value.message, object : OnClickButton {
                    override fun onSure(dialog: SureCancelDialog) {
                        dialog.dismiss()
                        val bundle= Bundle()
                        bundle.putSerializable("detail",bean)
                        RxActivityTool.skipActivity(activity,OfferPriceActivity::class.java,bundle)
                    }

                    override fun onCancel(dialog: SureCancelDialog) {
                        dialog.dismiss()
                    }
                }).show()
            }
            //只提示
            1->{
                EToastUtils.show(value.message)
            }
        }
    }

    override fun cancelSuccess(value: GoodsSupplyBean?, dialog: SureCancelDialog?) {
        EToastUtils.show("取消成功")
        dialog!!.dismiss()
        RxBus.getDefault().post(RefreshGoods())
    }

    override fun setData(value: GoodsSupplyBean?) {
        loadingMore = false
        // Page 1 replaces the list and later pages append to it; the pagination total then goes to
        // the host title for this type.
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
        (activity as GoodsSupplyActivity).setTitle(type,value.pagination.total)
    }

    companion object {
        /**
         * The id argument becomes the "type" that init reads.
         */
        fun newInstance(id: Int): GoodsSupplyFragment {
            val fragment = GoodsSupplyFragment()
            val bundle = Bundle()
            bundle.putInt("type",id)
            fragment.arguments=bundle
            return fragment
        }
    }

}
