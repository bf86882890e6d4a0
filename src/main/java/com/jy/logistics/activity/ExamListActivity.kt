/*
 * Lists exam papers page by page and opens ExamActivity for the tapped paper. init, refreshData
 * and loadMore all ask the presenter for the page held in pageNumber, and the presenter answers
 * through setList, which replaces or appends depending on that same page number.
 */
package com.jy.logistics.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.jy.logistics.R
import com.jy.logistics.adapter.ExamListAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.ExamBean
import com.jy.logistics.contract.ExamListActivityContract
import com.jy.logistics.presenter.ExamListActivityPresenter
import com.vondear.rxtool.RxActivityTool

import kotlinx.android.synthetic.main.activity_exam_list.*

class ExamListActivity : BaseMvpActivity<ExamListActivityPresenter>(), ExamListActivityContract.View {

    private val mData = mutableListOf<ExamBean.RecordsBean>()
    private var mAdapter: ExamListAdapter? = null
    private var pageNumber = 1

    override fun initPresenter(): ExamListActivityPresenter = ExamListActivityPresenter()

    override fun getLayout(): Int = R.layout.activity_exam_list

    override fun getTitleStr(): String = "考试列表"

    override fun init(savedInstanceState: Bundle?) {
        if (mAdapter == null) {
            // mData is passed by reference, so the changes setList makes reach the adapter after
            // notifyDataSetChanged.
            mAdapter = ExamListAdapter(R.layout.item_exam, mData as MutableList<ExamBean.RecordsBean?>)

            val manager = LinearLayoutManager(this)
            rv_exam.layoutManager = manager
            rv_exam.adapter = mAdapter
            rv_exam.setHasFixedSize(true)
            rv_exam.isNestedScrollingEnabled = false

            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                RxActivityTool.skipActivity(this, ExamActivity::class.java, Bundle().apply {
                    putString("paperId",mData[position].id)
                })
            }
        }
        mPresenter!!.getList(pageNumber, "")
    }

    override fun loadMore() {
        // The page number is advanced before the request so the next page is fetched, and setList
        // then appends it.
        pageNumber++
        mPresenter!!.getList(pageNumber, "")
    }

    override fun refreshData() {
        pageNumber = 1
        mPresenter!!.getList(pageNumber, "")
    }

    /**
     * 试卷列表
     */
    override fun setList(records: MutableList<ExamBean.RecordsBean>?) {
        // Page 1 (first load or refresh) replaces the list; later pages are appended. A null
        // records list throws from !!.
        if (pageNumber == 1) {
            mData.clear()
        }
        mData.addAll(records!!)
        mAdapter!!.notifyDataSetChanged()
    }
}
