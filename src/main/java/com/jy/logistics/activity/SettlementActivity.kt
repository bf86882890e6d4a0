package com.jy.logistics.activity

import android.os.Bundle
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.base.BaseFragment
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.SearchData
import com.jy.logistics.contract.SettlementActivityContract
import com.jy.logistics.fragment.SettlementFragment
import com.jy.logistics.msg.RefreshSettleMsg
import com.jy.logistics.presenter.SettlementActivityPresenter
import com.jy.logistics.widget.view.MyViewPager2
import kotlinx.android.synthetic.main.activity_settlement.*

/**
 * Driver's freight settlement: tabs of SettlementFragment, opened on tab "index" (0 all, 1 settled,
 * 2 unsettled, as the home rows pass it). The fragments read the filter through getSearchData() and
 * reload on RefreshSettleMsg, which the search button posts.
 */
class SettlementActivity : BaseMvpActivity<SettlementActivityPresenter>(), SettlementActivityContract.View {

    private val tabStrs = arrayOf("全部", "已结算", "未结算")
    private val searchData = SearchData()

    override fun initPresenter(): SettlementActivityPresenter {
        return SettlementActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_settlement
    }

    override fun getTitleStr(): String {
        return "运费结算"
    }

    override fun init(savedInstanceState: Bundle?) {
        // The fragment type is the settle state in the list request's path; SettlementAdapter shows
        // the settlement row for type 3, so 3 is settled.
        val fragmentList: List<BaseFragment> = listOf(SettlementFragment.newInstance(1), SettlementFragment.newInstance(3), SettlementFragment.newInstance(2))
        view_pager.adapter = MyViewPager2(supportFragmentManager, fragmentList, tabStrs, 1)
        view_pager.offscreenPageLimit = 3
        tab_layout.setupWithViewPager(view_pager)
        view_pager.currentItem = intent.getIntExtra("index", 0)
        tv_search.setOnClickListener {
            searchData.searchStr = et_search.text.toString().trim()
            RxBus.getDefault().post(RefreshSettleMsg())
        }
    }

    fun getSearchData(): SearchData {
        return searchData
    }

    override fun loadMore() {
    }
}
