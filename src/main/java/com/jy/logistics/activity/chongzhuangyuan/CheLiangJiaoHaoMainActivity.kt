/*
 * Shows a paged list of vehicles waiting to be called, with filters for organization, partition
 * and keyword, and lets the operator call or cancel the call of one vehicle. init asks the
 * presenter for organizations. setZuZhiListSuccess then fixes the organization ids and requests
 * the partition options and the first page. The presenter callbacks fill mData, listFenQuOption
 * and listZhuangXieKouOption, which the click handlers and dialogs later read. Every list request
 * sends the same filters (currentPage, keyword, pkPartition, businessType, organizeIdList). Each
 * filter change resets currentPage to 1 so that setList replaces the rows instead of appending.
 */
package com.jy.logistics.activity.chongzhuangyuan

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.adapter.chongzhuangyuan.JiaoHaoMainAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.OversidePortAreaBean
import com.jy.logistics.bean.OversidePortBean
import com.jy.logistics.bean.RelateOrganizeBean
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoOrChongZhuangMainBean
import com.jy.logistics.bean.chongzhuangyuan.LineUpFromsBean
import com.jy.logistics.contract.chongzhuangyuan.CheLiangJiaoHaoContract
import com.jy.logistics.presenter.chongzhuangyuan.CheLiangJiaoHaoPresenter
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.jy.logistics.util.myutil.toEmptyString
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.chongzhuanyuan.JiaoHaoDialog
import com.jy.logistics.widget.dialog.chongzhuanyuan.JiaoHaoOnClickButton
import com.jy.logistics.widget.dialog.chongzhuanyuan.QuXiaoJiaoHaoDialog
import com.jy.logistics.widget.dialog.chongzhuanyuan.QuXiaoJiaoHaoOnClickButton
import com.jy.logistics.widget.multichoice.MultipleChoiceBean
import com.jy.logistics.widget.multichoice.MultipleChoiceDialog
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import kotlinx.android.synthetic.main.activity_chong_zhuang_yuan_cheliang_jiaohao_main.*

class CheLiangJiaoHaoMainActivity : BaseMvpActivity<CheLiangJiaoHaoPresenter>(), CheLiangJiaoHaoContract.View, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    // Index into mData of the row whose button was last tapped. The call and cancel dialogs read
    // it only when confirmed and do not capture the row, so they use whatever row sits at this
    // index at that moment.
    private var selectPosition = 0

    override fun refreshData() {

    }

    override fun loadMore() {

    }

    // Options for the organization dialog, one name and id pair per organization whose relation
    // flag is true in setZuZhiListSuccess.
    private var transportableMediaList = ArrayList<MultipleChoiceBean>()

    override fun initPresenter(): CheLiangJiaoHaoPresenter {
        return CheLiangJiaoHaoPresenter()
    }

    // Read once from the launch intent. It goes to the adapter, every list request and both call
    // payloads, and is forwarded to the call-record screen.
    private val businessType: String by lazy {
        intent.getStringExtra("businessType").toString()
    }
    // Returned by getTitleStr as the screen title.
    private val pageTitle: String by lazy {
        toEmptyString(intent.getStringExtra("pageTitle"))
    }

    // Views and the adapter are set up before getZuZhiList, because its callback chain ends in
    // setList, which needs mAdapter to exist.
    override fun init(savedInstanceState: Bundle?) {
        initMore()
        initViewClick()
        initSRLRefresh()
        initRv()
        mPresenter.getZuZhiList()
    }

    // The top-right text opens the call-record screen through onClick.
    private fun initMore() {
        right_tv.text = "叫号记录"
        right_tv.visibility = View.VISIBLE
        right_tv.setOnClickListener(this)
    }

    private fun initViewClick() {
        tv_search.setOnClickListener(this)
        tv_select_zuzhi.setOnClickListener(this)
        tv_select_fenqu.setOnClickListener(this)
    }

    // Refresh sets page 1 so setList clears the rows first. Load-more increments the page so
    // setList appends. Both keep the current filters.
    private fun initSRLRefresh() {
        srl_main.setOnRefreshListener {
            currentPage = 1
            mPresenter.getJiaoHaoList(currentPage, keyword, pkPartition, businessType,organizeIdList)
        }
        srl_main.setOnLoadMoreListener {
            currentPage++
            mPresenter.getJiaoHaoList(currentPage, keyword, pkPartition, businessType,organizeIdList)
        }
    }

    // Page sent with the next list request; 1 means setList replaces mData. After two load-mores
    // it is 3, and any search, partition or organization change sets it back to 1.
    private var currentPage = 1
    private var mAdapter: JiaoHaoMainAdapter? = null
    // Backing list shared with the adapter and mutated in place, so the adapter shows changes
    // after notifyDataSetChanged.
    private var mData: MutableList<JiaoHaoOrChongZhuangMainBean.ListBean> = java.util.ArrayList()
    private fun initRv() {
        // Guard so the adapter, layout manager and listeners are attached only once.
        if (mAdapter == null) {
            mAdapter = JiaoHaoMainAdapter(businessType,mData)
            rv_main.layoutManager = LinearLayoutManager(this)
            rv_main.adapter = mAdapter
            mAdapter!!.setEmptyView(R.layout.layout_empty, rv_main)
            mAdapter!!.setOnItemChildClickListener(this)
        }
    }

    override fun getTitleStr(): String {
        return pageTitle
    }

    // An empty string means no filter. For pkPartition this matches the empty-id first option
    // built in setFenQuList.
    private var keyword = ""
    private var pkPartition = ""
    // Ends both the refresh and the load-more indicator whichever one started the request, and
    // shows the server total rather than the loaded count. Page 1 with 10 rows followed by page 2
    // with 10 rows leaves 20 rows.
    override fun setList(value: JiaoHaoOrChongZhuangMainBean?) {
        tv_total_count.text="${value!!.pagination.total}单"
        srl_main.finishRefresh()
        srl_main.finishLoadMore()
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(value.list)
        mAdapter!!.notifyDataSetChanged()
    }

    // Organization ids sent with every list and partition request. It is always cleared and
    // refilled in place, never reassigned.
    private var organizeIdList= ArrayList<String>()
    private lateinit var listFenQuOption: ArrayList<OptionsBaseBean>
    // Rebuilds the partition options on each callback. The first entry has an empty id so that
    // picking it clears the partition filter, and the rest map each area's id and storeZoneName.
    // Until the first call the lateinit list is uninitialized, which onClick checks.
    override fun setFenQuList(listBean: OversidePortAreaBean) {
        listFenQuOption = ArrayList()
        val allBean = OptionsBaseBean()
        allBean.id = ""
        allBean.item = "全部"
        listFenQuOption.add(allBean)
        for (listBean in listBean.list) {
            val areasBean = OptionsBaseBean()
            areasBean.id = listBean.id
            areasBean.item = listBean.storeZoneName
            listFenQuOption.add(areasBean)
        }
    }

    private lateinit var listZhuangXieKouOption: ArrayList<OptionsBaseBean>
    // Reply to the call button's getZhuangXieKouList request. It builds the dock options, then
    // opens the call dialog for the row at selectPosition, prefilled with its partition name and
    // appointed dock id and name. The first label differs when the row's baseOrganize equals one
    // fixed organization id.
    override fun setZhuangXieKouList(listBean: OversidePortBean) {
        listZhuangXieKouOption = ArrayList()
        for (listBean in listBean.list) {
            val areasBean = OptionsBaseBean()
            areasBean.id = listBean.id
            areasBean.item = listBean.dockName
            listZhuangXieKouOption.add(areasBean)
        }
        JiaoHaoDialog(this,
            if (mData[selectPosition].baseOrganize == "0001AK10000000004ZFM") "充装区" else "装卸口",
            mData[selectPosition].pkPartitionName,
            mData[selectPosition].appointLoadingDock,
            mData[selectPosition].appointLoadingDockName,
            object : JiaoHaoOnClickButton {
                override fun onSelectZhuangXieKou(tvZhuangXieKou: TextView) {
                    // The picked id is stored in the TextView tag and the name in its text. onSure
                    // sends the tag as the dock id.
                    PickerViewUtilNew(this@CheLiangJiaoHaoMainActivity).showOptionPickerView("选择装卸口",
                        listZhuangXieKouOption,true) { id, item, pos ->
                        tvZhuangXieKou.text = item
                        tvZhuangXieKou.tag = id
                    }
                }

                // Refuses to send if no dock text is shown. Otherwise it builds one
                // LineUpFromsBean and a payload with the row's delivery bill, organization,
                // partition and chosen dock. The dialog is handed to the presenter and is
                // dismissed in setJiaoHaoSuccess, not here.
                override fun onSure(dialog: JiaoHaoDialog, tvZhuangXieKou: TextView) {
                    if (TextUtils.isEmpty(tvZhuangXieKou.text.toString().trim())) {
                        EToastUtils.show("请选择装卸口")
                        return
                    }
                    val lineupFromsList = ArrayList<LineUpFromsBean>()
                    val lineUpFromsBean = LineUpFromsBean()
                    lineUpFromsBean.id = mData[selectPosition].id
                    lineUpFromsBean.unlplace = tvZhuangXieKou.tag.toString()
                    lineUpFromsBean.logisticsDelivbillH = mData[selectPosition].logisticsDelivbillH
                    lineUpFromsBean.shippingNo = mData[selectPosition].shippingNo
                    lineUpFromsBean.checkTime = mData[selectPosition].lastModifyTime
                    lineupFromsList.add(lineUpFromsBean)
                    val param = hashMapOf<String, Any>()
                    param["id"] = mData[selectPosition].logisticsDelivbillH
                    param["lastModifyTime"] = mData[selectPosition].checkTime
                    param["callType"] = "1"//0-取消叫号、1-叫号
                    param["baseOrganize"] = mData[selectPosition].baseOrganize
                    param["pk_partition"] = mData[selectPosition].pkPartition
                    param["unlplace"] = tvZhuangXieKou.tag.toString()
                    param["lineupFroms"] = lineupFromsList
                    param["businessType"] = businessType
                    mPresenter.toDoJiaoHao(param,dialog)
                }

                override fun onCancel(dialog: JiaoHaoDialog) {
                    dialog.dismiss()
                }

            }).show()
    }

    // After a successful call, reloads page 1 with the current filters so the row shows its new
    // state.
    override fun setJiaoHaoSuccess(dialog: JiaoHaoDialog) {
        dialog.dismiss()
        currentPage = 1
        mPresenter.getJiaoHaoList(currentPage, keyword, pkPartition, businessType,organizeIdList)
    }

    // The cancel dialog is already dismissed in showQuXiaoJiaoHaoDialog, so this only reloads page
    // 1.
    override fun setQuXiaoJiaoHaoSuccess() {
        currentPage = 1
        mPresenter.getJiaoHaoList(currentPage, keyword, pkPartition, businessType,organizeIdList)
    }

    // Collects the related organizations into ids, display names and dialog options. If ids were
    // saved in shared preferences by an earlier selection, they replace the collected ids and the
    // saved names are shown. A saved "a,b" gives organizeIdList [a, b] whatever the server marked
    // as related. The partitions and the first page are then requested with those ids.
    override fun setZuZhiListSuccess(value: RelateOrganizeBean?) {
        val nameList = ArrayList<String>()
        for (chongZhuangZhanListBean in value!!.organizeList) {
            if (chongZhuangZhanListBean.relation){
                organizeIdList.add(chongZhuangZhanListBean.id)
                nameList.add(chongZhuangZhanListBean.fullName)
                transportableMediaList.add(MultipleChoiceBean(chongZhuangZhanListBean.fullName, chongZhuangZhanListBean.id))
            }
        }
        // The list's toString gives "[A, B]", and removing the brackets leaves "A, B".
        tv_select_zuzhi.text = nameList.toString().replace("[", "").replace("]", "")
        val zuZhiId = RxSPTool.getString(this, "chongzhuang_zuzhi_id")
        if (!TextUtils.isEmpty(zuZhiId)) {
            val split = zuZhiId.split(",")
            organizeIdList.clear()
            organizeIdList.addAll(split)
            tv_select_zuzhi.text=RxSPTool.getString(this, "chongzhuang_zuzhi_name")
        }
        mPresenter.getFenQuList(organizeIdList)
        mPresenter.getJiaoHaoList(currentPage, keyword, pkPartition, businessType,organizeIdList)
    }

    // Handles the record link, search, partition picker and organization picker. The row buttons
    // go through onItemChildClick.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.right_tv -> {
                val bundle = Bundle()
                bundle.putString("businessType", businessType)
                RxActivityTool.skipActivity(this, JiaoHaoJiLuListActivity::class.java, bundle)
            }
            R.id.tv_search -> {
                // keyword is assigned before the empty check, so an empty search sends no request
                // but still clears the keyword for later refreshes.
                keyword = et_search.text.toString().trim()
                if (TextUtils.isEmpty(keyword)) {
                    EToastUtils.show("请输入搜索物料编码，车牌号")
                    return
                }
                currentPage = 1
                mPresenter.getJiaoHaoList(currentPage, keyword, pkPartition, businessType,organizeIdList)
            }
            R.id.tv_select_fenqu -> {
                // Does nothing until setFenQuList has built the options.
                if (!::listFenQuOption.isInitialized) return
                PickerViewUtilNew(this).showOptionPickerView("选择分区", listFenQuOption) { id, item, position ->
                    tv_select_fenqu.text = item
                    pkPartition = id
                    currentPage = 1
                    mPresenter.getJiaoHaoList(currentPage, keyword, pkPartition, businessType,organizeIdList)
                }
            }
            // A new organization choice resets the partition to all, because partitions depend on
            // organizations. It then reloads the partition options and page 1, and saves the names
            // and ids that setZuZhiListSuccess restores on the next launch.
            R.id.tv_select_zuzhi -> {
                MultipleChoiceDialog(this, "选择组织",false, transportableMediaList, object : MultipleChoiceDialog.OnSureClickListener {
                    override fun sureClick(contentList: List<String>, codeList: List<String>) {
                        tv_select_zuzhi.text = contentList.joinToString(",")
                        tv_select_zuzhi.tag = codeList.joinToString(",")
                        tv_select_fenqu.text="全部"
                        pkPartition=""
                        organizeIdList.clear()
                        organizeIdList.addAll(codeList)
                        currentPage = 1
                        mPresenter.getFenQuList(organizeIdList)
                        mPresenter.getJiaoHaoList(currentPage, keyword, pkPartition, businessType,organizeIdList)
                        RxSPTool.putString(this@CheLiangJiaoHaoMainActivity,"chongzhuang_zuzhi_name",contentList.joinToString(", "))
                        // Stored ids are split on "," when read back
                        RxSPTool.putString(this@CheLiangJiaoHaoMainActivity,"chongzhuang_zuzhi_id",codeList.joinToString(","))
                    }
                }).show()
            }

        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_chong_zhuang_yuan_cheliang_jiaohao_main
    }


    // The cancel payload matches the call payload except for the call type and the dock, which
    // comes from the row's existing unlplace. The dialog closes right after sending, and the list
    // is reloaded in setQuXiaoJiaoHaoSuccess.
    private fun showQuXiaoJiaoHaoDialog() {
        QuXiaoJiaoHaoDialog(this, object : QuXiaoJiaoHaoOnClickButton {
            override fun onSure(dialog: QuXiaoJiaoHaoDialog) {
                val lineupFromsList = ArrayList<LineUpFromsBean>()
                val lineUpFromsBean = LineUpFromsBean()
                lineUpFromsBean.id = mData[selectPosition].id
                lineUpFromsBean.unlplace = mData[selectPosition].unlplace
                lineUpFromsBean.logisticsDelivbillH = mData[selectPosition].logisticsDelivbillH
                lineUpFromsBean.shippingNo = mData[selectPosition].shippingNo
                lineUpFromsBean.checkTime = mData[selectPosition].lastModifyTime
                lineupFromsList.add(lineUpFromsBean)
                val param = hashMapOf<String, Any>()
                param["id"] = mData[selectPosition].logisticsDelivbillH
                param["lastModifyTime"] = mData[selectPosition].checkTime
                param["callType"] = "0"//0-取消叫号、1-叫号
                param["baseOrganize"] = mData[selectPosition].baseOrganize
                param["pk_partition"] = mData[selectPosition].pkPartition
                param["unlplace"] = mData[selectPosition].unlplace
                param["lineupFroms"] = lineupFromsList
                param["businessType"] = businessType
                mPresenter.toDoQuXiaoJiaoHao(param)
                dialog.dismiss()
            }

            override fun onCancel(dialog: QuXiaoJiaoHaoDialog) {
                dialog.dismiss()
            }

        }).show()
    }

    // Records the position first so that both the immediate handlers and the later dialog
    // callbacks use the same row. The call button only fetches the docks for the row's partition,
    // and the dialog opens in setZhuangXieKouList. The phone fields dial the driver, escort or
    // commander number of that row.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        selectPosition = position
        when (view.id) {
            R.id.bt_jiaohao -> {
                mPresenter.getZhuangXieKouList(mData[selectPosition].pkPartition)
            }
            R.id.bt_cancel_jiaohao -> {
                showQuXiaoJiaoHaoDialog()
            }
            R.id.tv_siji_dianhua -> {
                MyPhoneUtils.callPhone(this, mData[selectPosition].driverMoble)
            }
            R.id.tv_yayunyuan_dianhua -> {
                MyPhoneUtils.callPhone(this, mData[selectPosition].archivesSupercargoPhone)
            }
            R.id.tv_chezhang_dianhua -> {
                MyPhoneUtils.callPhone(this, mData[selectPosition].vehicleCommanderMobile)
            }

        }
    }

}
