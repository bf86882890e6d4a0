/*
 * Shows a paged, searchable list of bank branches for one bank and hands the tapped branch back
 * through RxBus. The bank id comes from the launching intent. Every presenter request also carries
 * the current page and the search text, and the presenter answers through setBank. currentPage and
 * searchStr are shared by the search button, pull-to-refresh and load-more, so each request reuses
 * the filter last committed by the search button.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.ChooseBankAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.ChooseBankBean
import com.jy.logistics.contract.ChooseBankSecondActivityContract
import com.jy.logistics.presenter.ChooseBankSecondActivityPresenter
import com.jy.logistics.util.MyUtilJava

import kotlinx.android.synthetic.main.activity_choose_bank.*

class ChooseBankSecondActivity : BaseMvpActivity<ChooseBankSecondActivityPresenter>(),
    ChooseBankSecondActivityContract.View {

    // Backing list handed to the adapter by reference; setBank changes it in place and then
    // notifies the adapter.
    private val mData = mutableListOf<ChooseBankBean.ListBean>()
    private var mAdapter: ChooseBankAdapter? = null
    private var currentPage = 1
    private var searchStr = ""//搜索内容字符
    // Empty string when the intent carries no "bankId" extra.
    private var bankId = ""

    override fun initPresenter(): ChooseBankSecondActivityPresenter =
        ChooseBankSecondActivityPresenter()

    override fun getLayout(): Int = R.layout.activity_choose_bank

    override fun getTitleStr(): String = "分行选择"

    override fun init(savedInstanceState: Bundle?) {
        if (mAdapter == null) {
            mAdapter = ChooseBankAdapter(R.layout.item_choose_bank, mData, 1)
            val manager = LinearLayoutManager(this)
            rclView.layoutManager = manager
            rclView.adapter = mAdapter
            rclView.setHasFixedSize(true)
            rclView.isNestedScrollingEnabled = false

            // Posting the chosen ListBean on the default RxBus delivers it to subscribers of that
            // type; this screen and ChooseBankActivity are then both closed so neither picker
            // stays on the stack.
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                RxBus.getDefault().post(mData[position])
                finish()

                MyUtilJava.finishActivity(ChooseBankActivity::class.java)
            }
        }
        bankId = intent.getStringExtra("bankId") ?: ""
        mPresenter!!.getBankList(currentPage, searchStr, bankId)

        et_search.addTextChangedListener(object : TextWatcher {
            // Only clearing happens here; typed text takes effect when tv_search is tapped, and an
            // emptied box just makes later refresh or load-more requests unfiltered without
            // sending a request itself.
            override fun afterTextChanged(s: Editable?) {
                if (et_search.text.toString().trim() == "") {
                    searchStr = ""
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        tv_search.setOnClickListener {
            // A new search restarts at page 1 so setBank replaces the list instead of appending to
            // it.
            currentPage = 1
            searchStr = et_search.text.toString().trim()
            mPresenter!!.getBankList(currentPage, searchStr, bankId)
        }
    }

    override fun loadMore() {
        currentPage++
        mPresenter!!.getBankList(currentPage, searchStr, bankId)
    }

    override fun refreshData() {
        currentPage = 1
        mPresenter!!.getBankList(currentPage, searchStr, bankId)
    }

    // Stops both the refresh and load-more indicators because either could have sent the request.
    // On page 1 the list is replaced and on later pages appended, so page 2's rows follow page
    // 1's. A null list throws from !!.
    override fun setBank(list: MutableList<ChooseBankBean.ListBean>?) {
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()

        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(list!!)
        mAdapter!!.notifyDataSetChanged()
    }
}
