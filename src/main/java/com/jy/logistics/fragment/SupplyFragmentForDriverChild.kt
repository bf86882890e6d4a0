/*
 * Shows a paged, refreshable list of goods-supply entries for one `type`, loaded through the
 * presenter into `mData`, the list the adapter displays. Row buttons cancel an offer after
 * confirmation, run a price check that may lead to `OfferPriceActivity`, or open the detail
 * screen. Every reload asks for page 1 with an empty cursor, and `setData` clears the list only
 * for page 1. `loadMore` sends the last item's `indexMark` as the cursor. The parent fragment is
 * kept in the companion by `newInstance`, and the refresh paths read its `current` and
 * `searchData` with `!!`, so the fragment must be built through `newInstance`.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.OfferPriceActivity
import com.jy.logistics.activity.SupplyForDriverDetailActivity
import com.jy.logistics.adapter.SupplyForDriverAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.CheckPriceResultBean
import com.jy.logistics.bean.GoodsSupplyBean
import com.jy.logistics.contract.SupplyFragmentForDriverChildContract
import com.jy.logistics.msg.RefreshCarrierCount
import com.jy.logistics.msg.RefreshGoods
import com.jy.logistics.presenter.SupplyFragmentForDriverChildPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxActivityTool

class SupplyFragmentForDriverChild  : BaseMvpFragment<SupplyFragmentForDriverChildPresenter>(), SupplyFragmentForDriverChildContract.View {
    override fun getLayout(): Int {
        return R.layout.layout_refresh_recycler
    }

    override fun initPresenter(): SupplyFragmentForDriverChildPresenter {
        return SupplyFragmentForDriverChildPresenter()
    }

    /**
     * Built once in `init`; the null check stops the adapter and its listeners from being set up
     * again if `init` runs a second time.
     */
    private var mAdapter: SupplyForDriverAdapter? = null
    private var type:Int = 0

    /**
     * The adapter gets this same list instance, so `setData` changes it in place and notifies the
     * adapter instead of replacing it.
     */
    var mData: MutableList<GoodsSupplyBean.ListBean> = mutableListOf()


    /**
     * Page sent to the presenter; the value 1 also tells `setData` to clear the old rows before
     * adding the new ones.
     */
    private var currentPage = 1


    companion object{
        /**
         * Shared by every instance of this class, and each `newInstance` call replaces it, so all
         * children read the most recently passed parent.
         */
        private  var parent: SupplyFragmentForDriver?=null
        fun newInstance(type: Int,supplyFragmentForDriver:SupplyFragmentForDriver):SupplyFragmentForDriverChild{
            parent=supplyFragmentForDriver
            val fragment = SupplyFragmentForDriverChild()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun init(savedInstanceState: Bundle?) {
        // `requireArguments` throws if the fragment was created without `newInstance`, because
        // then no bundle is present.
        type=requireArguments().getInt("type")
        mRootView!!.findViewById<RecyclerView>(R.id.rclView).setPadding(0,0,0,20)
        if (mAdapter==null){
            mAdapter= SupplyForDriverAdapter(R.layout.item_supply_driver,mData,type)
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).layoutManager= LinearLayoutManager(activity)
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).adapter=mAdapter
            mRootView!!.findViewById<RecyclerView>(R.id.rclView).setHasFixedSize(true)
            mAdapter!!.setEmptyView(R.layout.layout_empty_gray,mRootView!!.findViewById<RecyclerView>(R.id.rclView))

            mAdapter!!.setOnItemClickListener { adapter, view, position ->
            }
            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    com.jy.hypt.R.id.tv_cancel -> {
                        SureCancelDialog(requireActivity(), "确定取消报价", object : OnClickButton {
                            // Sends the row's `id` and `lastModifyTime` and passes the dialog on,
                            // so it stays open until `cancelSuccess` dismisses it.
                            override fun onSure(dialog: SureCancelDialog) {
                                (mPresenter as SupplyFragmentForDriverChildPresenter).cancel(
                                    mData[position].id,mData[position].lastModifyTime,
                                    dialog
                                )

                            }

                            override fun onCancel(dialog: SureCancelDialog) {
                                dialog.dismiss()
                            }

                        }).show()
                    }
                    // The presenter's answer comes back in `setCheckPrice` together with this same
                    // row bean.
                    com.jy.hypt.R.id.tv_control -> {
                        (mPresenter as SupplyFragmentForDriverChildPresenter).checkPrice(
                            mData[position]
                        )
                    }
                    R.id.tv_detail -> {
                        val bundle= Bundle()
                        bundle.putSerializable("detail",mData[position])
                        bundle.putInt("type",type)
                        // `showSecond` is true only when `type` is 0 and `baseOrganize` differs
                        // from this fixed value. For example, any row with `type` 2 gets false,
                        // whatever its `baseOrganize` is.
                        if(type==0&&mData[position].baseOrganize!="0001AK10000000004ZFM"){
                            bundle.putBoolean("showSecond",true)
                        }else{
                            bundle.putBoolean("showSecond",false)
                        }

                        RxActivityTool.skipActivity(activity,SupplyForDriverDetailActivity::class.java,bundle)
                    }

                }
            };
        }
        // Each child subscribes with itself as the key, but only one child reloads for a given
        // parent tab. The rules are: `current` 0 with `type` 0, `current` 1 with `type` 2, and
        // `current` 2 with `type` 1. Any other pair is ignored.
        RxBus.getDefault().subscribe(this,object :RxBus.Callback<RefreshGoods>(){
            override fun onEvent(t: RefreshGoods?) {
                if (parent!!.current==0 &&type==0){
                    currentPage=1
                    (mPresenter as SupplyFragmentForDriverChildPresenter).getList(currentPage,parent!!.searchData,type,"")
                }else if (parent!!.current==1&&type==2){
                    currentPage=1
                    (mPresenter as SupplyFragmentForDriverChildPresenter).getList(currentPage,parent!!.searchData,type,"")
                }else if(parent!!.current==2&&type==1){
                    currentPage=1
                    (mPresenter as SupplyFragmentForDriverChildPresenter).getList(currentPage,parent!!.searchData,type,"")
                }
            }
        })

    }

    override fun loadMore() {
        // The page is raised before the request. For example, with 10 rows shown, page 2 is asked
        // for with the 10th row's `indexMark`. With no rows, the cursor is an empty string.
        currentPage++
        if(mData.size>0){
            (mPresenter as SupplyFragmentForDriverChildPresenter).getList(currentPage,parent!!.searchData,type,mData.get(mData.size-1).indexMark)
        }else{
            (mPresenter as SupplyFragmentForDriverChildPresenter).getList(currentPage,parent!!.searchData,type,"")
        }

    }

    override fun refreshData() {
        currentPage = 1
        (mPresenter as SupplyFragmentForDriverChildPresenter).getList(currentPage,parent!!.searchData,type,"")
    }

    /**
     * Called back after `checkPrice`; `bean` is the tapped row, and it is forwarded as "detail"
     * whenever this method opens the offer screen.
     */
    override fun setCheckPrice(
        value: CheckPriceResultBean,
        bean:GoodsSupplyBean.ListBean
    ) {
        //1 提示  2  弹框后跳转  3  直接跳转
        when (value.promptStatus) {
            1 -> {
                EToastUtils.show(value.message)
            }
            2 -> {
                // Only the confirm button goes on to the offer screen; cancel just closes the
                // dialog.
                SureCancelDialog(
                    requireActivity(),
                    value.message,object :OnClickButton{
                        override fun onSure(dialog: SureCancelDialog) {
                            dialog.dismiss()
                            val bundle = Bundle()
                            bundle.putSerializable("detail", bean)
                            RxActivityTool.skipActivity(activity, OfferPriceActivity::class.java, bundle)
                        }

                        override fun onCancel(dialog: SureCancelDialog) {
                            dialog.dismiss()
                        }

                    })
                    .show()
            }
            // Any `promptStatus` other than 1, 2 or 3 does nothing.
            3 -> {
                val bundle = Bundle()
                bundle.putSerializable("detail", bean)
                RxActivityTool.skipActivity(activity, OfferPriceActivity::class.java, bundle)
            }
        }
    }

    override fun cancelSuccess(value: GoodsSupplyBean?, dialog: SureCancelDialog?) {
        EToastUtils.show("取消成功")
        dialog!!.dismiss()
        // Posting `RefreshCarrierCount` lets other subscribers update their counts before this
        // list reloads from page 1.
        RxBus.getDefault().post(RefreshCarrierCount())
        currentPage = 1
        (mPresenter as SupplyFragmentForDriverChildPresenter).getList(currentPage,parent!!.searchData,type,"")
    }

    /**
     * A page-1 result replaces the rows and later pages are appended. `value!!` throws if the
     * presenter passes null.
     */
    override fun setData(value: GoodsSupplyBean?) {
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Asks again from page 1 with no cursor, so the list is cleared and refilled.
        currentPage = 1
        if(mData.size>0){
            (mPresenter as SupplyFragmentForDriverChildPresenter).getList(currentPage,parent!!.searchData,type,"")
        }else{
            (mPresenter as SupplyFragmentForDriverChildPresenter).getList(currentPage,parent!!.searchData,type,"")
        }
    }
}
