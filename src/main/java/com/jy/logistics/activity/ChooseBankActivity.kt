/*
 * Pages through a bank list with an optional search term and opens a second picker for the tapped
 * bank. currentPage and searchStr are shared by search, refresh and load-more, and every request
 * goes through getBankList(currentPage, searchStr). setBank replaces mData when the page is 1 and
 * appends otherwise. It also ends both refresh indicators.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.adapter.ChooseBankAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.ChooseBankBean
import com.jy.logistics.contract.ChooseBankActivityContract
import com.jy.logistics.presenter.ChooseBankActivityPresenter
import com.vondear.rxtool.RxActivityTool

class ChooseBankActivity : BaseMvpActivity<ChooseBankActivityPresenter>(), ChooseBankActivityContract.View {
    override fun initPresenter(): ChooseBankActivityPresenter {
        return ChooseBankActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        if(mAdapter==null){
            // The adapter wraps mData directly, so setBank's in-place changes show after notify.
            mAdapter= ChooseBankAdapter(R.layout.item_choose_bank,mData,0)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rclView).layoutManager = manager
            findViewById<RecyclerView>(R.id.rclView).adapter = mAdapter
            findViewById<RecyclerView>(R.id.rclView).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rclView).isNestedScrollingEnabled = false
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                var bundle= Bundle()
                // The position is used as a direct index into mData; the tapped bank's banClassPk
                // goes to ChooseBankSecondActivity as "bankId".
                bundle.putString("bankId",mData.get(position).banClassPk)
                RxActivityTool.skipActivity(this,ChooseBankSecondActivity::class.java,bundle)
            }
        }

        (mPresenter as ChooseBankActivityPresenter).getBankList(currentPage, searchStr)
        // Clearing the box only resets searchStr to ""; nothing reloads until a search, refresh or
        // load-more runs.
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (findViewById<EditText>(R.id.et_search).text.toString().trim()!!.equals("")) {
                    searchStr = ""
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        // Resetting to page 1 makes setBank replace the list instead of appending the search
        // results.
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            currentPage = 1;
            searchStr = findViewById<EditText>(R.id.et_search).text.toString().trim()
            (mPresenter as ChooseBankActivityPresenter).getBankList(currentPage, searchStr)
        }
    }

    /**
     * The page is incremented before the request, so for example the page-2 results are appended
     * after page 1's.
     */
    override fun loadMore() {
        currentPage++;
        (mPresenter as ChooseBankActivityPresenter).getBankList(currentPage, searchStr)
    }

    override fun refreshData() {
        currentPage = 1;
        (mPresenter as ChooseBankActivityPresenter).getBankList(currentPage, searchStr)
    }

    /**
     * Both indicators are ended whichever action triggered the call. A null list throws at list!!.
     */
    override fun setBank(list: MutableList<ChooseBankBean.ListBean>?) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if(currentPage==1){
            mData.clear()
        }
        mData.addAll(list!!)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun getLayout(): Int {
        return R.layout.activity_choose_bank
    }

    override fun getTitleStr(): String {
        return "开户行选择"
    }

    /**
     * Starts at 1, so the first load replaces mData.
     */
    private var currentPage = 1;
    private var searchStr = ""
    private var mAdapter: ChooseBankAdapter? = null
    private var mData = mutableListOf<ChooseBankBean.ListBean>()
}
