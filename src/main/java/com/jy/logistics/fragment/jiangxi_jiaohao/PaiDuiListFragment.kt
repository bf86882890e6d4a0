/*
 * Shows a paged, pull-to-refresh queue list for one store zone and lets the user call a row,
 * cancel its call, assign it a loading dock, phone the driver or sales contact, or open its
 * waybill detail. init reads the type and zone arguments and the organize id, asks the presenter
 * for page 1 and the dock options, then wires RxBus, refresh and the adapter. Presenter callbacks
 * fill the shared mData list, clearing it only when currentPage is 1, or rebuild the dock options.
 * Successful call and cancel post PaiDuiListOperateSuccessMsg, and this fragment's own
 * subscription answers it by reloading page 1.
 */
package com.jy.logistics.fragment.jiangxi_jiaohao

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.activity.jiangxi_jiaohao.DuoWuLiaoJiaoHaoActivity
import com.jy.logistics.activity.jiangxi_jiaohao.JiangXiYunDanXiangQiangActivity
import com.jy.logistics.adapter.jiangxi_jiaohao.PaiDuiListAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.OversidePortBean
import com.jy.logistics.bean.chongzhuangyuan.LineUpFromsBean
import com.jy.logistics.bean.jiangxi_jiaohao.PaiDuiListBean
import com.jy.logistics.contract.jiangxi_jiaohao.PaiDuiListContract
import com.jy.logistics.msg.JiangXiJiaoHaoRedPointCount
import com.jy.logistics.msg.PaiDuiJiaoHaoSuccessMsg
import com.jy.logistics.msg.PaiDuiListOperateSuccessMsg
import com.jy.logistics.msg.PaiDuiSearchMsg
import com.jy.logistics.presenter.jiangxi_jiaohao.PaiDuiListFragmentPresenter
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.jy.logistics.widget.dialog.chongzhuanyuan.QuXiaoJiaoHaoDialog
import com.jy.logistics.widget.dialog.chongzhuanyuan.QuXiaoJiaoHaoOnClickButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

/*
 *
 * 排队列表
 *
 * */
class PaiDuiListFragment : BaseMvpFragment<PaiDuiListFragmentPresenter>(),
    PaiDuiListContract.View, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Created once in initRv over mData; setList dereferences it with !!.
     */
    private var mAdapter: PaiDuiListAdapter? = null
    /**
     * List type from the arguments, sent with every getList call and handed to the adapter.
     */
    private var type = 0

    /**
     * Starts empty and is replaced by each PaiDuiSearchMsg; every list request carries the current
     * value, so refresh and load-more keep the active search.
     */
    private var keyword = ""
    /**
     * organizeId from shared preferences, sent with list requests and with every call, cancel and
     * dock map.
     */
    private var baseOrganize = ""
    /**
     * Zone from the arguments, used for the list and dock requests and forwarded as
     * virtualPartition to the multi-material activity.
     */
    private var archivesStoreZone = ""
    /**
     * Page of the latest request: search, refresh, operation success and dock assignment reset it
     * to 1, load-more adds 1, and setList reads it to choose between replacing and appending.
     */
    private var currentPage = 1
    /**
     * The adapter keeps this same list, so rows are changed in place and never by reassigning the
     * field.
     */
    private val mData: MutableList<PaiDuiListBean.ListBean> = ArrayList()

    // 装卸口集合
    private var listZhuangXieKouOption: ArrayList<OptionsBaseBean> = ArrayList()


    override fun getLayout(): Int {
        return R.layout.fragment_paidui_list
    }


    override fun initPresenter(): PaiDuiListFragmentPresenter {
        return PaiDuiListFragmentPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // requireArguments throws when the fragment has no arguments bundle; newInstance supplies
        // both keys, and a missing zone string becomes "null" through toString.
        type = requireArguments().getInt("type")
        archivesStoreZone = requireArguments().getString("archivesStoreZone").toString()
        baseOrganize = RxSPTool.getString(context, "organizeId")
        // Page 1 is requested before the listeners and adapter are set up.
        mPresenter.getList(type, archivesStoreZone, currentPage, baseOrganize, keyword)
        // 获取装卸口列表
        mPresenter.getZhuangXieKouList(archivesStoreZone)
        initRxBus()
        initSRLRefresh()
        initRv()
    }

    private fun initRxBus() {
        // A new keyword restarts paging at page 1 so results from the old search are cleared in
        // setList.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<PaiDuiSearchMsg>() {
            override fun onEvent(msg: PaiDuiSearchMsg) {
                keyword = msg.keyword
                currentPage = 1
                mPresenter.getList(type, archivesStoreZone, currentPage, baseOrganize, keyword)
            }
        })
        // Any successful operation reloads page 1 with the current keyword.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<PaiDuiListOperateSuccessMsg>() {
            override fun onEvent(msg: PaiDuiListOperateSuccessMsg) {
                currentPage = 1
                mPresenter.getList(type, archivesStoreZone, currentPage, baseOrganize, keyword)
            }
        })
    }

    private fun initRv() {
        // The guard keeps a second init call from creating a new adapter and losing the click
        // listener.
        if (null == mAdapter) {
            mAdapter = PaiDuiListAdapter(type, mData)
            val manager = LinearLayoutManager(context)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_paidui_list).layoutManager = manager
            mRootView!!.findViewById<RecyclerView>(R.id.rv_paidui_list).adapter = mAdapter
            // The empty layout shows whenever mData holds no rows, including after a page-1 result
            // with a null list.
            mAdapter!!.setEmptyView(R.layout.layout_empty, mRootView!!.findViewById<RecyclerView>(R.id.rv_paidui_list))
            mAdapter!!.setOnItemChildClickListener(this)
        }
    }

    private fun initSRLRefresh() {
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_paidui_list).setOnRefreshListener { refreshLayout ->
            currentPage = 1
            mPresenter.getList(type, archivesStoreZone, currentPage, baseOrganize, keyword)
        }
        // Example: after two load-mores currentPage is 3; a pull-to-refresh sets it back to 1, so
        // the next setList clears before adding.
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_paidui_list).setOnLoadMoreListener {
            currentPage += 1
            mPresenter.getList(type, archivesStoreZone, currentPage, baseOrganize, keyword)
        }
    }

    /**
     * Left empty; paging runs through the SmartRefreshLayout listeners instead.
     */
    override fun refreshData() {
    }

    override fun loadMore() {
    }

    override fun setList(list: PaiDuiListBean?) {
        // 刷新排队红点
        RxBus.getDefault().post(JiangXiJiaoHaoRedPointCount())
        // Both animations are finished because the same callback serves refresh and load-more.
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_paidui_list).finishRefresh()
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_paidui_list).finishLoadMore()
        // Example: page 1 with 10 rows leaves 10; a load-more returning 5 rows makes 15; a later
        // refresh clears back to that page's rows.
        if (currentPage == 1) {
            mData.clear()
        }
        // A null result adds nothing, but on page 1 the list has already been cleared.
        if (null != list) {
            mData.addAll(list.list)
        }
        mAdapter!!.notifyDataSetChanged()
    }


    override fun setZhuangXieKouList(listBean: OversidePortBean) {
        // A fresh list each time keeps repeated loads from duplicating options; dock id and
        // dockName become the picker's id and text.
        listZhuangXieKouOption = ArrayList()
        for (bean in listBean.list) {
            val bean1 = OptionsBaseBean()
            bean1.id = bean.id
            bean1.item = bean.dockName
            listZhuangXieKouOption.add(bean1)
        }
    }

    override fun setJiaoHaoSuccess() {
        // Also triggers this fragment's own page-1 reload through its subscription.
        RxBus.getDefault().post(PaiDuiListOperateSuccessMsg())
        RxBus.getDefault().post(PaiDuiJiaoHaoSuccessMsg())
    }

    override fun setQuXiaoJiaoHaoSuccess() {
        RxBus.getDefault().post(PaiDuiListOperateSuccessMsg())
    }

    override fun setZhiDingZhuangXieKouSuccess() {
        // Reloads directly instead of posting the operation message.
        currentPage = 1
        mPresenter.getList(type, archivesStoreZone, currentPage, baseOrganize, keyword)
    }

    /**
     * layoutPosition indexes mData directly.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, layoutPosition: Int) {
        when (view.id) {
            R.id.tv_quxiao_jiaohao_one, R.id.tv_quxiao_jiaohao_two -> {
                // Rows with wholeVehicleCall 0 and multipleMark 1 cancel through
                // DuoWuLiaoJiaoHaoActivity with pageType quxiao_jiaohao; any other row gets the
                // confirm dialog.
                if (mData[layoutPosition].wholeVehicleCall == 0 && 1 == mData[layoutPosition].multipleMark) {
                    val bundle = Bundle()
                    bundle.putString("pageType", "quxiao_jiaohao")
                    bundle.putString("logisticsDelivbillH", mData[layoutPosition].logisticsDelivbillH)
                    bundle.putString("lastModifyTime", mData[layoutPosition].logisticsDelivbillHLastModifyTime)
                    bundle.putString("virtualPartition", archivesStoreZone)
                    bundle.putString("type", type.toString())
                    RxActivityTool.skipActivity(
                        context, DuoWuLiaoJiaoHaoActivity::class.java,
                        bundle
                    )
                } else {
                    // 取消叫号二次确认
                    showQuXiaoJiaoHaoDialog(layoutPosition)
                }
            }
            R.id.tv_zhiding_zhuangxiekou -> {
                // 指定装卸口
                val pvun = PickerViewUtilNew(context)
                val item = mData[layoutPosition]
                // The options come from setZhuangXieKouList; they stay empty until the dock list
                // has arrived.
                pvun.showOptionPickerView("选择装卸口", listZhuangXieKouOption) { id, _, _ ->
                    // 调指定装卸口接口
                    val lineupFroms = ArrayList<LineUpFromsBean>()
                    val bean = LineUpFromsBean()
                    // The row is read from mData when the picker opens, not when it returns.
                    bean.id = item.id
                    // The picker's first callback value fills both bean.unlplace and the map's
                    // unlplace.
                    bean.unlplace = id
                    // Row-level checkTime uses the row's lastModifyTime, while the map carries the
                    // waybill header's own modify time.
                    bean.checkTime = item.lastModifyTime
                    lineupFroms.add(bean)
                    val map1 = HashMap<String, Any>()
                    map1["id"] = item.logisticsDelivbillH
                    map1["lastModifyTime"] =
                        item.logisticsDelivbillHLastModifyTime
                    map1["baseOrganize"] = baseOrganize
                    map1["unlplace"] = id
                    // The row's current dock is sent as oldUnlplace beside the new one.
                    map1["oldUnlplace"] = item.unlplace
                    map1["lineupFroms"] = lineupFroms
                    mPresenter.designatedLoadingDock(map1)
                }
            }
            com.jy.hypt.R.id.tv_jiaohao -> {
                // 叫号，调接口
                if (mData[layoutPosition].wholeVehicleCall == 0 && 1 == mData[layoutPosition].multipleMark) {
                    val bundle = Bundle()
                    bundle.putString("pageType", "jiaohao")
                    bundle.putString("logisticsDelivbillH", mData[layoutPosition].logisticsDelivbillH)
                    bundle.putString("lastModifyTime", mData[layoutPosition].logisticsDelivbillHLastModifyTime)
                    bundle.putString("virtualPartition", archivesStoreZone)
                    bundle.putString("type", type.toString())
                    RxActivityTool.skipActivity(
                        context, DuoWuLiaoJiaoHaoActivity::class.java,
                        bundle
                    )
                } else {
                    // 选择装卸口后叫号
                    val pvun = PickerViewUtilNew(context)
                    val item = mData[layoutPosition]
                    // Other rows pick a dock and call in one request.
                    pvun.showOptionPickerView("选择装卸口", listZhuangXieKouOption) { id, _, _ ->
                        val lineupFroms: MutableList<LineUpFromsBean> = ArrayList()
                        val bean = LineUpFromsBean()
                        bean.id = item.id
                        bean.unlplace = id
                        bean.checkTime = item.lastModifyTime
                        lineupFroms.add(bean)
                        val map1 = HashMap<String, Any>()
                        map1["id"] = item.logisticsDelivbillH
                        map1["lastModifyTime"] =
                            item.logisticsDelivbillHLastModifyTime
                        // 1 marks a call; the cancel request sends 0.
                        map1["callType"] = 1
                        map1["baseOrganize"] = baseOrganize
                        map1["unlplace"] = id
                        map1["lineupFroms"] = lineupFroms
                        mPresenter.appAppointCall(map1)
                    }
                }
            }
            R.id.tv_yewuyuan_dianhua ->                 //业务员电话
                MyPhoneUtils.callPhone(context, mData[layoutPosition].salesPhone)
            R.id.tv_shoujihao ->                 //司机电话
                MyPhoneUtils.callPhone(context, mData[layoutPosition].driverMobile)
            R.id.tv_duowuliao -> {
                // 跳到运单详情页
                val bundle = Bundle()
                // Only the waybill header id and pageType list are passed to the detail page.
                bundle.putString("logisticsDelivbillH", mData[layoutPosition].logisticsDelivbillH)
                bundle.putString("pageType", "list")
                RxActivityTool.skipActivity(
                    context,
                    JiangXiYunDanXiangQiangActivity::class.java,
                    bundle
                )
            }
            else -> {
            }
        }
    }

    // 取消叫号二次确认
    private fun showQuXiaoJiaoHaoDialog(position: Int) {
        // requireContext throws if the fragment is no longer attached.
        val context: Context = requireContext()
        // The row is captured when the dialog opens, so later list reloads do not change what is
        // cancelled.
        val item = mData[position]
        val quXiaoJiaoHaoOnClickButton: QuXiaoJiaoHaoOnClickButton =
            object : QuXiaoJiaoHaoOnClickButton {
                override fun onSure(dialog: QuXiaoJiaoHaoDialog) {
                    val list = ArrayList<LineUpFromsBean>()
                    val bean = LineUpFromsBean()
                    bean.id = item.id
                    // Cancelling keeps the row's current dock rather than choosing a new one.
                    bean.unlplace = item.unlplace
                    bean.checkTime = item.lastModifyTime
                    list.add(bean)
                    val map1 = HashMap<String, Any>()
                    map1["id"] = item.logisticsDelivbillH
                    map1["lastModifyTime"] = item.logisticsDelivbillHLastModifyTime
                    map1["callType"] = 0
                    map1["baseOrganize"] = baseOrganize
                    map1["unlplace"] = item.unlplace
                    map1["lineupFroms"] = list
                    mPresenter.appCancleAppointCall(map1)
                    // The result arrives separately through setQuXiaoJiaoHaoSuccess.
                    dialog.dismiss()
                }

                override fun onCancel(dialog: QuXiaoJiaoHaoDialog) {
                    dialog.dismiss()
                }
            }
        QuXiaoJiaoHaoDialog(context, quXiaoJiaoHaoOnClickButton).show()
    }

    companion object {
        /**
         * Supplies the type and archivesStoreZone arguments that init reads with requireArguments.
         */
        fun newInstance(type: Int, archivesStoreZone: String): PaiDuiListFragment {
            val fragment = PaiDuiListFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("archivesStoreZone", archivesStoreZone)
            fragment.arguments = args
            return fragment
        }
    }
}
