/*
 * Shows a paged, filterable list of orders and lets the user assign a loading dock to one order.
 * init wires up the views and asks the presenter for organizations. setZuZhiListSuccess then fills
 * the organization filter, lets saved ids override it, and requests the partition list and the
 * first page. Filter changes and searches reset currentPage to 1 and reload through
 * getJiaoHaoList, and setList either replaces or appends rows. Tapping an item's assign button
 * records selectPosition and requests that row's docks; setZhuangXieKouList opens the dialog, and
 * a successful submit reloads page 1.
 */
package com.jy.logistics.fragment.approle

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.adapter.chongzhuangyuan.ZhiDingZhuangXieKouMainAdapter
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.OversidePortAreaBean
import com.jy.logistics.bean.OversidePortBean
import com.jy.logistics.bean.RelateOrganizeBean
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoOrChongZhuangMainBean
import com.jy.logistics.contract.approle.HomeFragmentForZhiDingZhuangXieKouContract
import com.jy.logistics.presenter.approle.HomeFragmentForZhiDingZhuangXieKouPresenter
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.chongzhuanyuan.JiaoHaoDialog
import com.jy.logistics.widget.dialog.chongzhuanyuan.JiaoHaoOnClickButton
import com.jy.logistics.widget.multichoice.MultipleChoiceBean
import com.jy.logistics.widget.multichoice.MultipleChoiceDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vondear.rxtool.RxSPTool

/**
 * @Description:指定装卸口
 */
class HomeFragmentForZhiDingZhuangXieKou :
    BaseMvpFragment<HomeFragmentForZhiDingZhuangXieKouPresenter>(),
    HomeFragmentForZhiDingZhuangXieKouContract.View, View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * newInstance is the only place the "type" argument is set; setLeftBack reads it with
     * requireArguments, which throws if the fragment was created without arguments.
     */
    companion object {
        /**
         * @param type activity：表示需要显示左边返回
         */
        fun newInstance(type: String): HomeFragmentForZhiDingZhuangXieKou {
            val fragment = HomeFragmentForZhiDingZhuangXieKou()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The presenter built here is used as mPresenter for every list, partition, dock and
     * assignment request below.
     */
    override fun initPresenter(): HomeFragmentForZhiDingZhuangXieKouPresenter =
        HomeFragmentForZhiDingZhuangXieKouPresenter()


    /**
     * 分区List
     */
    private lateinit var listFenQuOption: ArrayList<OptionsBaseBean>

    /**
     * 装卸口List
     */
    private lateinit var listZhuangXieKouOption: ArrayList<OptionsBaseBean>
    /**
     * Created once in initRv over mData, so later changes to mData's contents show up through
     * notifyDataSetChanged.
     */
    private var mAdapter: ZhiDingZhuangXieKouMainAdapter? = null

    /**
     * 当前选择的item索引
     */
    private var selectPosition = 0
    /**
     * The organization request comes last because its callback, setZuZhiListSuccess, triggers the
     * partition and first-page loads, and those need the views and adapter set up here.
     */
    override fun init(savedInstanceState: Bundle?) {
        setLeftBack()
        initViewClick()
        initSRLRefresh()
        initRv()
        mPresenter.getZuZhiList()
    }


    /**
     * The back row is shown only when type equals "activity"; its click handler is attached either
     * way and finishes the host activity.
     */
    private fun setLeftBack() {
        if ("activity" == requireArguments().getString("type")) {
            mRootView!!.findViewById<LinearLayout>(R.id.left_ll).visibility = View.VISIBLE
        } else {
            mRootView!!.findViewById<LinearLayout>(R.id.left_ll).visibility = View.GONE
        }
        mRootView!!.findViewById<LinearLayout>(R.id.left_ll).setOnClickListener {
            requireActivity().finish()
        }

    }

    /**
     * All three views send their clicks to onClick, which dispatches on the view id.
     */
    private fun initViewClick() {
        mRootView!!.findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
        mRootView!!.findViewById<TextView>(R.id.tv_select_zuzhi).setOnClickListener(this)
        mRootView!!.findViewById<TextView>(R.id.tv_select_fenqu).setOnClickListener(this)
    }

    /**
     * Options for the organization multi-choice dialog. Only setZuZhiListSuccess fills it, with
     * organizations whose relation is true, and it is never cleared.
     */
    private var transportableMediaList: ArrayList<MultipleChoiceBean> = arrayListOf()
    /**
     * A value of 1 means the next setList replaces mData; any higher value makes setList append.
     */
    private var currentPage = 1
    private var mData: MutableList<JiaoHaoOrChongZhuangMainBean.ListBean> = mutableListOf()
    /**
     * Set only by the search button, so refresh, paging and other filters keep reusing the last
     * searched keyword.
     */
    private var keyword = ""

    /**
     * 选择的分区id
     */
    private var pkPartition = ""
    /**
     * Organization ids sent with every list request. They start from the related organizations and
     * can be replaced by saved ids or a dialog choice.
     */
    private var organizeIdList: ArrayList<String> = arrayListOf()
    /**
     * Always sent as -1, because no code here changes it.
     */
    private var isAppointLoadingDock = -1
    /**
     * Pull-to-refresh reloads page 1. Load-more increments the page before requesting it, so
     * setList appends. Both pass the current filter fields unchanged.
     */
    private fun initSRLRefresh() {
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_list).setOnRefreshListener {
            currentPage = 1
            mPresenter.getJiaoHaoList(
                currentPage,
                keyword,
                pkPartition,
                organizeIdList,
                isAppointLoadingDock
            )
        }
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_list).setOnLoadMoreListener {
            currentPage++
            mPresenter.getJiaoHaoList(
                currentPage,
                keyword,
                pkPartition,
                organizeIdList,
                isAppointLoadingDock
            )
        }
    }

    private fun initRv() {
        // The null check keeps a second call from creating another adapter or attaching the empty
        // view and child-click listener twice.
        if (mAdapter == null) {
            mAdapter = ZhiDingZhuangXieKouMainAdapter(mData)
            mRootView!!.findViewById<RecyclerView>(R.id.rv_list)
                .layoutManager = LinearLayoutManager(requireContext())
            mRootView!!.findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
            mAdapter!!.setEmptyView(
                R.layout.layout_empty,
                mRootView!!.findViewById<RecyclerView>(R.id.rv_list)
            )
            mAdapter!!.setOnItemChildClickListener(this)
        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            com.jy.hypt.R.id.tv_select_zuzhi -> {
                MultipleChoiceDialog(
                    requireContext(),
                    "选择组织",
                    false,
                    transportableMediaList,
                    object : MultipleChoiceDialog.OnSureClickListener {
                        // After the user picks organizations, the partition filter is reset to
                        // "全部" with an empty id, because the old partition may not belong to the
                        // new organizations. Then partitions and page 1 are requested again.
                        override fun sureClick(contentList: List<String>, codeList: List<String>) {
                            view!!.findViewById<TextView>(R.id.tv_select_zuzhi).text =
                                contentList.joinToString(",")
                            // The tag joins ids with "," while the saved preference joins with ",
                            // ". setZuZhiListSuccess trims both forms after splitting on ",".
                            view!!.findViewById<TextView>(R.id.tv_select_zuzhi).tag =
                                codeList.joinToString(",")
                            view!!.findViewById<TextView>(R.id.tv_select_fenqu).text = "全部"
                            pkPartition = ""
                            organizeIdList.clear()
                            organizeIdList.addAll(codeList)
                            currentPage = 1
                            mPresenter.getFenQuList(organizeIdList)
                            mPresenter.getJiaoHaoList(
                                currentPage,
                                keyword,
                                pkPartition,
                                organizeIdList,
                                isAppointLoadingDock
                            )
                            // The saved names and ids are read back by setZuZhiListSuccess the
                            // next time the organization list loads, and they replace the default
                            // selection.
                            RxSPTool.putString(
                                requireContext(),
                                "zhuangxiekou_zuzhi_name",
                                contentList.joinToString(", ")
                            )
                            RxSPTool.putString(
                                requireContext(),
                                "zhuangxiekou_zuzhi_id",
                                codeList.joinToString(", ")
                            )
                        }
                    }).show()
            }
            com.jy.hypt.R.id.tv_select_fenqu -> {
                // Does nothing until setFenQuList has run at least once, because listFenQuOption
                // is lateinit.
                if (!::listFenQuOption.isInitialized) return
                val pvun = PickerViewUtilNew(requireContext())
                pvun.showOptionPickerView(
                    "选择分区", listFenQuOption
                ) { pkPartition, s, i ->
                    view!!.findViewById<TextView>(R.id.tv_select_fenqu).text = s
                    // The lambda parameter shadows the field, so the field is assigned through the
                    // qualified this.
                    this@HomeFragmentForZhiDingZhuangXieKou.pkPartition = pkPartition;
                    currentPage = 1
                    mPresenter.getJiaoHaoList(
                        currentPage,
                        keyword,
                        this@HomeFragmentForZhiDingZhuangXieKou.pkPartition,
                        organizeIdList,
                        isAppointLoadingDock
                    )
                }
            }
            com.jy.hypt.R.id.tv_search -> {
                // An empty keyword is rejected with a toast before any request is made. Because
                // the search always needs a keyword, this button cannot clear an earlier keyword.
                keyword = view!!.findViewById<EditText>(R.id.et_search).text.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    EToastUtils.show("请输入搜索物料编码，车牌号")
                    return
                }
                currentPage = 1
                mPresenter.getJiaoHaoList(
                    currentPage,
                    keyword,
                    pkPartition,
                    organizeIdList,
                    isAppointLoadingDock
                )
            }
        }
    }

    /**
     * Paging is driven by the SmartRefreshLayout listeners in initSRLRefresh, not by these
     * overrides.
     */
    override fun refreshData() {

    }

    override fun loadMore() {

    }

    override fun getLayout(): Int = R.layout.fragment_zhiding_zhuangxiekou_home

    /**
     * Both refresh and load-more animations are finished on every response, whichever one started
     * it. The total label shows pagination.total followed by "单".
     */
    override fun setList(value: JiaoHaoOrChongZhuangMainBean?) {
        mRootView!!.findViewById<TextView>(R.id.tv_total_count).text = value!!.pagination.total.toString()+"单"
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_list).finishRefresh()
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.srl_list).finishLoadMore()

        // For example, a filter change sets currentPage to 1, so the old rows are dropped; a
        // load-more to page 2 keeps page 1 and adds the new rows after it.
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(value.list)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Rebuilds the options on each call. A fixed "全部" entry with id "" comes first, so choosing it
     * sends an empty pkPartition, the same value used when the organizations change.
     */
    override fun setFenQuList(listBean: OversidePortAreaBean) {
        listFenQuOption = arrayListOf()
        val allBean = OptionsBaseBean()
        allBean.id = ""
        allBean.item = "全部"
        listFenQuOption.add(allBean)
        listBean.list.forEach { it ->
            val bean = OptionsBaseBean()
            bean.id = it.id
            bean.item = it.storeZoneName
            listFenQuOption.add(bean)
        }
    }

    /**
     * Runs in response to the dock request made in onItemChildClick. It rebuilds the dock options
     * and opens the dialog for mData[selectPosition], so the list must not have changed between
     * the tap and this response.
     */
    override fun setZhuangXieKouList(listBean: OversidePortBean) {
        listZhuangXieKouOption = arrayListOf()
        listBean.list.forEach { it ->
            val bean = OptionsBaseBean()
            bean.id = it.id
            bean.item = it.dockName
            listZhuangXieKouOption.add(bean)
        }
        // The dialog title is "充装区" only when the row's baseOrganize equals this one fixed id;
        // otherwise it is "装卸口".
        val title =
            if (mData[selectPosition].baseOrganize == "0001AK10000000004ZFM") "充装区" else "装卸口";
        JiaoHaoDialog(
            requireContext(),
            title,
            mData[selectPosition].pkPartitionName,
            mData[selectPosition].appointLoadingDock,
            mData[selectPosition].appointLoadingDockName,
            object : JiaoHaoOnClickButton {
                override fun onSelectZhuangXieKou(tvZhuangXieKou: TextView) {
                    val pvun = PickerViewUtilNew(requireContext())
                    pvun.showOptionPickerView(
                        "选择装卸口", listZhuangXieKouOption, true
                    ) { id, s, i ->
                        tvZhuangXieKou.text = s
                        // The chosen dock id is stored in the TextView's tag, and onSure reads it
                        // from there.
                        tvZhuangXieKou.tag = id
                    }
                }

                override fun onSure(
                    dialog: JiaoHaoDialog,
                    tvZhuangXieKou: TextView
                ) {
                    // The check looks at the displayed text, not the tag. The text may come
                    // prefilled from appointLoadingDockName, so the tag may not be set at this
                    // point.
                    if (TextUtils.isEmpty(tvZhuangXieKou.text.toString().trim())) {
                        EToastUtils.show("请选择装卸口")
                        return
                    }

                    val map = HashMap<String, Any>();
                    map["id"] = mData[selectPosition].id;
                    // The request body holds only the row id and the dock id. The dialog is passed
                    // along so that setZhiDingZhuangXieKouSuccess can dismiss it.
                    map["appointLoadingDock"] = tvZhuangXieKou.tag.toString();
                    mPresenter.toDoZhiDingZhuangXieKou(map, dialog);
                }

                override fun onCancel(dialog: JiaoHaoDialog) {
                    dialog.dismiss()
                }
            }).show()
    }

    /**
     * After a successful assignment, page 1 is reloaded with the current filters so the updated
     * row shows up.
     */
    override fun setZhiDingZhuangXieKouSuccess(dialog: JiaoHaoDialog) {
        dialog.dismiss()
        currentPage = 1
        mPresenter.getJiaoHaoList(
            currentPage,
            keyword,
            pkPartition,
            organizeIdList,
            isAppointLoadingDock
        )
    }

    /**
     * First selects every organization whose relation is true. If saved ids exist, they replace
     * that selection, and the saved names replace the label text.
     */
    override fun setZuZhiListSuccess(value: RelateOrganizeBean?) {
        val contentList: ArrayList<String> = arrayListOf()
        value!!.organizeList.forEach {
            if (it.relation == true) {
                organizeIdList.add(it.id);
                contentList.add(it.fullName)
                transportableMediaList.add(MultipleChoiceBean(it.fullName, it.id))
            }
        }
        // The label is built from the List's toString with the brackets removed. For example, [A,
        // B] becomes "A, B".
        mRootView!!.findViewById<TextView>(R.id.tv_select_zuzhi)
            .setText(contentList.toString().replace("[", "").replace("]", ""))

        val id = RxSPTool.getString(requireContext(), "zhuangxiekou_zuzhi_id")

        // For example, a saved "id1, id2" splits on "," into "id1" and " id2", and the trim turns
        // the second into "id2".
        if (!TextUtils.isEmpty(id)) {
            organizeIdList.clear()
            // 保存时以 ", " 连接，读取时去掉空格
            organizeIdList.addAll(id.split(",").map { it.trim() })

            mRootView!!.findViewById<TextView>(R.id.tv_select_zuzhi)
                .setText(
                    RxSPTool.getString(
                        requireContext(),
                        "zhuangxiekou_zuzhi_name"
                    )
                )
        }

        // Uses currentPage as it stands, which is 1 on first load, together with the empty keyword
        // and partition.
        mPresenter.getFenQuList(organizeIdList)
        mPresenter.getJiaoHaoList(currentPage, keyword, pkPartition, organizeIdList, isAppointLoadingDock)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Recorded before the when block so that the asynchronous setZhuangXieKouList callback and
        // the phone actions read the same row.
        selectPosition = position
        when (view.id) {
            // Asks for docks in this row's partition; the dialog opens later in
            // setZhuangXieKouList.
            R.id.bt_zhiding_zhuangxiekou -> {
                mPresenter.getZhuangXieKouList(mData[selectPosition].pkPartition);
            }
            R.id.tv_chezhang_dianhua -> {
                MyPhoneUtils.callPhone(requireContext(), mData[selectPosition].vehicleCommanderMobile)
            }
            R.id.tv_siji_dianhua -> {
                MyPhoneUtils.callPhone(requireContext(), mData[selectPosition].driverMoble)
            }
            R.id.tv_yayunyuan_dianhua -> {
                MyPhoneUtils.callPhone(
                    requireContext(),
                    mData[selectPosition].archivesSupercargoPhone
                )
            }
        }
    }
}
