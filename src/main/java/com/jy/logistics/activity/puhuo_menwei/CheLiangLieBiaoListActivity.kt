/*
 * Shows a paged list of vehicles for one gate and lets the user start a manual barrier check on
 * each vehicle. Every query goes through mPresenter.getList with four pieces of shared state:
 * currentPage, baseOrganize, archivesRailing and archivesCarName. Each action that changes a
 * filter resets currentPage to 1 first. Results arrive in setList, which replaces mData on page 1
 * and appends to it otherwise, then redraws the adapter that holds the same list. The gate list
 * arrives separately in setListByUser, which fills the picker options and, when no default gate is
 * saved, picks the first gate and sends the first query.
 */
package com.jy.logistics.activity.puhuo_menwei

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
import com.jy.logistics.adapter.puhuo_menwei.CheLiangLieBiaoListAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.puhuo_menwei.CheLiangLieBiaoListBean
import com.jy.logistics.bean.puhuo_menwei.CheLiangLieBiaoMenJinListBean
import com.jy.logistics.contract.puhuo_menwei.CheLiangLieBiaoActivityContract
import com.jy.logistics.presenter.puhuo_menwei.CheLiangLieBiaoActivityPresenter
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.LiftCheckDialog
import com.jy.logistics.widget.dialog.LiftCheckDialogOnClickButton
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vondear.rxtool.RxSPTool

class CheLiangLieBiaoListActivity : BaseMvpActivity<CheLiangLieBiaoActivityPresenter>(),
    View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener,
    CheLiangLieBiaoActivityContract.View {
    override fun getLayout(): Int {
        return R.layout.activity_cheliang_liebiao_list
    }

    override fun getTitleStr(): String {
        return "车辆列表"
    }

    override fun loadMore() {
    }

    override fun refreshData() {
    }

    override fun initPresenter(): CheLiangLieBiaoActivityPresenter {
        return CheLiangLieBiaoActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // baseOrganize must be read before initDefaultMenJin, because that method may already send
        // a query that uses it.
        baseOrganize = RxSPTool.getString(this, "organizeId")
        initDefaultMenJin()
        mPresenter.getListByUser()
        initViewClick()
        initSRLRefresh()
        initRv()
    }

    /**
     * When a default gate name is saved, the label and the gate filter come from preferences and
     * page 1 is queried at once. When no name is saved, nothing happens here and setListByUser
     * sends the first query. The saved id is used only when the name is not empty.
     */
    private fun initDefaultMenJin() {
        val accessId = RxSPTool.getString(this, "defaultAccessControl")
        val accessName = RxSPTool.getString(this, "defaultAccessControlName")

        if (!TextUtils.isEmpty(accessName)) {
            findViewById<TextView>(R.id.tv_select_menjin).text = accessName
            archivesRailing = accessId
            currentPage = 1
            mPresenter.getList(currentPage, baseOrganize, archivesRailing, archivesCarName)
        }
    }

    private fun initRv() {
        // The null check means the adapter and list wiring are set up once. mData is handed over
        // here and later changed in place, so notifyDataSetChanged in setList is enough to redraw
        // it.
        if (mAdapter == null) {
            mAdapter = CheLiangLieBiaoListAdapter(mData)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_cheliang_liebiao_list).layoutManager = manager
            findViewById<RecyclerView>(R.id.rv_cheliang_liebiao_list).adapter = mAdapter
            mAdapter!!.setEmptyView(
                R.layout.layout_empty,
                findViewById<RecyclerView>(R.id.rv_cheliang_liebiao_list)
            )
            mAdapter!!.onItemChildClickListener = this
        }
    }

    private fun initSRLRefresh() {
        // A refresh resets to page 1, so setList clears the old rows. Load more raises the page,
        // for example from 2 to 3, so setList appends page 3 below the rows already shown.
        findViewById<SmartRefreshLayout>(R.id.srl_cheliang_liebiao_list).setOnRefreshListener {
            currentPage = 1
            mPresenter.getList(currentPage, baseOrganize, archivesRailing, archivesCarName)
        }
        findViewById<SmartRefreshLayout>(R.id.srl_cheliang_liebiao_list).setOnLoadMoreListener {
            currentPage++
            mPresenter.getList(currentPage, baseOrganize, archivesRailing, archivesCarName)
        }
    }

    private fun initViewClick() {
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_menjin).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.ll_select_menjin -> {
                if (!::listMenJin.isInitialized) return
                // The chosen id becomes the gate filter and the query restarts at page 1. The
                // current plate filter stays in effect.
                PickerViewUtilNew(this).showOptionPickerView(
                    "选择门禁",
                    listMenJin
                ) { id, item, position ->
                    archivesRailing = id
                    findViewById<TextView>(R.id.tv_select_menjin).text = item
                    currentPage = 1
                    mPresenter.getList(currentPage, baseOrganize, archivesRailing, archivesCarName)
                }
            }
            com.jy.hypt.R.id.tv_search -> {
                // The trimmed text is stored before the empty check. An empty search therefore
                // still clears archivesCarName for later refreshes and gate changes, even though
                // no query is sent now.
                archivesCarName = findViewById<EditText>(R.id.et_search).text.toString().trim()
                if (TextUtils.isEmpty(archivesCarName)) {
                    EToastUtils.show("请输入搜索的车牌号")
                    return
                }
                currentPage = 1
                mPresenter.getList(currentPage, baseOrganize, archivesRailing, archivesCarName)
            }
        }
    }

    /**
     * Runs the first query only when no default gate name is saved. Otherwise initDefaultMenJin
     * has already sent it. The first gate is preselected whenever the list is not empty.
     */
    override fun setListByUser(list: MutableList<CheLiangLieBiaoMenJinListBean>) {
        if (TextUtils.isEmpty(RxSPTool.getString(this, "defaultAccessControlName"))) {
            if (list.size > 0) {
                archivesRailing = list[0].railing
                findViewById<TextView>(R.id.tv_select_menjin).text = list[0].railingName
            }
            // This uses whatever currentPage holds at this point instead of resetting it. With an
            // empty list, archivesRailing stays empty and the query is still sent.
            mPresenter.getList(currentPage, baseOrganize, archivesRailing, archivesCarName)
        }

        // This is the only place listMenJin is assigned. Tapping the gate picker before this
        // callback does nothing, since the property is lateinit.
        listMenJin = ArrayList()
        for (bean in list) {
            listMenJin.add(OptionsBaseBean().apply {
                id = bean.railing
                item = bean.railingName
            })
        }
    }

    override fun setList(value: CheLiangLieBiaoListBean?) {
        // Both finish calls run whichever gesture started the request, so the layout stops either
        // indicator.
        findViewById<SmartRefreshLayout>(R.id.srl_cheliang_liebiao_list).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl_cheliang_liebiao_list).finishLoadMore()
        // Page 1 replaces the rows, for example after a new search or gate choice. Any higher page
        // is appended.
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun liftCheckSuccess(msg: String?) {
        // Confirming the dialog reloads page 1 with the current filters, so the list is fetched
        // again after the check.
        LiftCheckDialog(
            this,
            msg!!,
            object : LiftCheckDialogOnClickButton {
                override fun toSure(dialog: LiftCheckDialog) {
                    dialog.dismiss()
                    currentPage = 1
                    mPresenter.getList(currentPage, baseOrganize, archivesRailing, archivesCarName)
                }
            }
        ).show()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // The request combines the current gate and organization with the tapped row's id and
        // plate. position indexes mData, which is the list the adapter shows.
        val params = HashMap<String, Any>()
        params["accessId"] = archivesRailing
        params["baseOrganize"] = baseOrganize
        params["logisticsDelivbillH"] = mData[position].id
        params["licensePlateNo"] = mData[position].archivesCarName

        // The first two buttons both send liftingType 1 and the third sends 2. A view id matching
        // none of them sends nothing.
        when (view.id) {
            R.id.tv_ruchang -> {
                params["liftingType"] = 1
                mPresenter.artificialLiftingRodCheck(params)
            }
            R.id.tv_chuchang -> {
                params["liftingType"] = 1
                mPresenter.artificialLiftingRodCheck(params)
            }
            R.id.tv_kongche_chuchang -> {
                params["liftingType"] = 2
                mPresenter.artificialLiftingRodCheck(params)
            }
        }

    }

    // 车辆列表（刷新）
    private var currentPage = 1
    private lateinit var listMenJin: ArrayList<OptionsBaseBean>
    private var baseOrganize = ""
    /**
     * Selected gate id. It stays empty until a default gate is loaded, the first gate is
     * preselected, or the picker is used.
     */
    private var archivesRailing = ""
    /**
     * Plate filter, set only by the search button.
     */
    private var archivesCarName = ""
    private var mAdapter: CheLiangLieBiaoListAdapter? = null
    /**
     * Same list instance the adapter holds. It must be changed in place, never reassigned, or the
     * adapter would keep showing the old list.
     */
    private var mData: MutableList<CheLiangLieBiaoListBean.ListBean> = ArrayList()
}
