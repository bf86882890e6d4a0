/*
 * Shows storage zones in a two-column grid, each with a count, and opens the queue screen for a
 * tapped zone. The zone list is requested from the presenter with the stored organizeId on start,
 * on pull-to-refresh and whenever a PaiDuiJiaoHaoSuccessMsg arrives on RxBus. Each list result
 * rebuilds the adapter and then asks for the red-point counts. When those counts come back, they
 * are merged into the same data list by zone id before the grid is redrawn.
 */
package com.jy.logistics.fragment.approle

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.activity.jiangxi_jiaohao.PaiDuiMainActivity
import com.jy.logistics.activity.jiangxi_jiaohao.ZhuangXieXinXiActivity
import com.jy.logistics.adapter.jiangxi_jiaohao.JiangXiJiaoHaoListAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiJiaoHaoHomeListBean
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiJiaoHaoRedPointBean
import com.jy.logistics.contract.approle.JiangXiJiaoHaoFragmentContract
import com.jy.logistics.msg.PaiDuiJiaoHaoSuccessMsg
import com.jy.logistics.presenter.approle.JiangXiJiaoHaoFragmentPresenter
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import kotlinx.android.synthetic.main.fragment_home_jiangxi_jiaohao.*
import kotlinx.android.synthetic.main.fragment_home_jiangxi_jiaohao.view.*

/**
 *Describe: 按存放区域展示排队叫号列表的首页面
 */
class HomeFragmentForJiangXiJiaoHao : BaseMvpFragment<JiangXiJiaoHaoFragmentPresenter>(), JiangXiJiaoHaoFragmentContract.View, View.OnClickListener {

    companion object {
        /**
         * Works the same way as the other home fragment: "activity" makes setLeftBack show the
         * back row.
         */
        fun newInstance(type: String): HomeFragmentForJiangXiJiaoHao {
            val args = Bundle()
            val fragment = HomeFragmentForJiangXiJiaoHao()
            args.putString("type",type)//type的值为"activity"时，说明从其他页面进入该界面，此时需要左上角返回键；
            fragment.arguments = args
            return fragment
        }
    }
    override fun initPresenter(): JiangXiJiaoHaoFragmentPresenter {
        return JiangXiJiaoHaoFragmentPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The request is started before the views are wired, and its result comes back through
        // setListSuccess.
        mPresenter.getList(RxSPTool.getString(context,"organizeId"))
        setLeftBack()
        mRootView!!.right_tv.setOnClickListener(this)
        initSrl()
        initRxBus()
    }

    /**
     * 注册广播 注册监听排队叫号成功的事件  接收到消息后,刷新页面列表
     */
    private fun initRxBus() {
        // this is passed as the subscriber, and each event triggers the same reload as a
        // pull-to-refresh.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<PaiDuiJiaoHaoSuccessMsg>() {
                override fun onEvent(msg:PaiDuiJiaoHaoSuccessMsg) {
                    mPresenter.getList(RxSPTool.getString(context,"organizeId"))
                }
            }
        );
    }

    // Both adapter and data are assigned only in setListSuccess, which is also where getRedPoint
    // is requested. setRedPointSuccess reads both of them.
    private lateinit var adapter : JiangXiJiaoHaoListAdapter

    private lateinit var data : List<JiangXiJiaoHaoHomeListBean.ListBean>
    private fun initSrl() {
        // Load-more is turned off because the whole list comes back in one response.
        mRootView!!.srl_list.setEnableLoadMore(false)
        mRootView!!.srl_list.setOnRefreshListener {
            mPresenter.getList(RxSPTool.getString(context,"organizeId"))
        }
    }

    private fun setLeftBack() {
        if ("activity".equals(requireArguments().getString("type"))){
            mRootView!!.left_ll.visibility = View.VISIBLE
        }else{
            mRootView!!.left_ll.visibility = View.GONE
        }

        mRootView!!.left_ll.setOnClickListener {
            requireActivity().finish()
        }
    }

    // The spinner is stopped first, then red points are requested and the adapter is replaced. The
    // click listener captures this list, so a tapped position indexes the list that is on screen.
    override fun setListSuccess(list: JiangXiJiaoHaoHomeListBean?) {
        mRootView!!.srl_list.finishRefresh()
        mPresenter.getRedPoint(RxSPTool.getString(context,"organizeId"))
        data = list!!.list
        adapter = JiangXiJiaoHaoListAdapter(list!!.list)
        var manager = GridLayoutManager(context,2)
        rv_list.layoutManager = manager
        rv_list.adapter = adapter
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            var bundle : Bundle = Bundle()
            bundle.putString("title",list!!.list[position].archivesStoreZoneName) //存放区域名称
            bundle.putString("archivesStoreZone",list!!.list[position].archivesStoreZone) //存服务端的区域id
            RxActivityTool.skipActivity(context,PaiDuiMainActivity::class.java,bundle)
        })
    }

    // For each zone, every red-point entry whose virtualPartition equals the zone id overwrites
    // notCallNum, and when several match, the last one wins. For example, zone "A" with an entry
    // "A" and notCallNum 3 shows 3. Zones with no match keep their previous count, and a null list
    // changes nothing.
    override fun setRedPointSuccess(list: MutableList<JiangXiJiaoHaoRedPointBean>?) {
        if (list!=null){
            for (bean in data){
                for (bean1 in list){
                    if (bean.archivesStoreZone == bean1.virtualPartition){
                        bean.notCallNum = bean1.notCallNum
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }


    }

    override fun getLayout(): Int {
        return R.layout.fragment_home_jiangxi_jiaohao
    }

    // Only right_tv is registered with this listener, in init.
    override fun onClick(v: View) {
        when(v.id){
            com.jy.hypt.R.id.right_tv -> {
                RxActivityTool.skipActivity(requireActivity(),ZhuangXieXinXiActivity::class.java)
            }
        }
    }

    // Reloading is done by the pull-to-refresh listener in initSrl instead.
    override fun refreshData() {

    }

    // Load-more is disabled in initSrl, so this is never needed.
    override fun loadMore() {

    }

}
