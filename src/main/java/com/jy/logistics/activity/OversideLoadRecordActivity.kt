/*
 * Shows a paged list of loading records for the partition passed in as "pkPartition", filtered by
 * a date range. Every request passes the page number, a "start,end" string built from the two date
 * labels, pkPartition and organizeId from shared preferences. The presenter hands results to
 * setRecord, which maps each record into a MultipleChoiceBean held in data, the adapter's own
 * list. Page 1 replaces the list and higher pages append to it.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.jy.logistics.R
import com.jy.logistics.adapter.OverrideLoadAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.MultipleChoiceBean
import com.jy.logistics.bean.OversideLoadRecordBean
import com.jy.logistics.contract.OversideLoadRecordActivityContract
import com.jy.logistics.presenter.OversideLoadRecordActivityPresenter
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool
import java.text.SimpleDateFormat

class OversideLoadRecordActivity : BaseMvpActivity<OversideLoadRecordActivityPresenter>(), OversideLoadRecordActivityContract.View {

    override fun initPresenter(): OversideLoadRecordActivityPresenter {
        return OversideLoadRecordActivityPresenter()
    }

    private var mAdapter: OverrideLoadAdapter? = null
    /**
     * Reset to 1 by confirm, cancel and refresh, and raised by loadMore before it requests.
     */
    private var currentPage = 1
    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged must follow every
     * change.
     */
    var data: MutableList<MultipleChoiceBean> = ArrayList()
    var pkPartition = ""
    override fun init(savedInstanceState: Bundle?) {
        // A missing extra turns into the text "null" here, because toString is called on a null
        // value.
        pkPartition = intent.getStringExtra("pkPartition").toString()
        // Keeps the first ten characters of the current time string, the same width as the
        // picker's yyyy-MM-dd output.
        findViewById<TextView>(R.id.tv_start).text = RxTimeTool.getCurTimeString().substring(0, 10)
        findViewById<TextView>(R.id.tv_end).text = RxTimeTool.getCurTimeString().substring(0, 10)
        // The adapter and RecyclerView setup run only once.
        if (mAdapter == null) {
            mAdapter = OverrideLoadAdapter(R.layout.item_overside_load, data)
            val linearLayoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rclView).layoutManager = linearLayoutManager
            // The empty layout shows whenever data has no items.
            mAdapter!!.setEmptyView(R.layout.layout_empty, findViewById<RecyclerView>(R.id.rclView))
            findViewById<RecyclerView>(R.id.rclView).adapter = mAdapter
            findViewById<RecyclerView>(R.id.rclView).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rclView).isNestedScrollingEnabled = false
        }
        findViewById<TextView>(R.id.tv_start).setOnClickListener {
            showTimePicker(findViewById<TextView>(R.id.tv_start))
        }
        findViewById<TextView>(R.id.tv_end).setOnClickListener {
            showTimePicker(findViewById<TextView>(R.id.tv_end))
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            currentPage = 1
            mPresenter!!.getRecordList(currentPage,
                    findViewById<TextView>(R.id.tv_start).text.toString().trim() + "," + findViewById<TextView>(R.id.tv_end).text.toString().trim(), pkPartition,RxSPTool.getString(this,"organizeId"))
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            currentPage = 1
            // The placeholder labels are put back, and the request below sends those labels,
            // joined by a comma, as the range.
            findViewById<TextView>(R.id.tv_start).text = "起始时间"
            findViewById<TextView>(R.id.tv_end).text = "截止时间"
            mPresenter!!.getRecordList(currentPage,
                    findViewById<TextView>(R.id.tv_start).text.toString().trim() + "," + findViewById<TextView>(R.id.tv_end).text.toString().trim(), pkPartition,RxSPTool.getString(this,"organizeId"))
        }

        mPresenter!!.getRecordList(currentPage,
                findViewById<TextView>(R.id.tv_start).text.toString().trim() + "," + findViewById<TextView>(R.id.tv_end).text.toString().trim(), pkPartition,RxSPTool.getString(this,"organizeId"))
    }

    private fun showTimePicker(tv: TextView) {//弹出时间选择器
        val pvTime = TimePickerBuilder(this) { date, _ ->//选中事件回调
            tv.text = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
        }
                .setTitleText("请选择时间")
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
        pvTime.show()
    }

    override fun loadMore() {
        // The filter is read from the labels as they stand now, so a date change without
        // confirming also affects the next page.
        currentPage++
        mPresenter!!.getRecordList(currentPage,
                findViewById<TextView>(R.id.tv_start).text.toString().trim() + "," + findViewById<TextView>(R.id.tv_end).text.toString().trim(), pkPartition,RxSPTool.getString(this,"organizeId"))
    }

    override fun refreshData() {
        currentPage = 1
        mPresenter!!.getRecordList(currentPage,
                findViewById<TextView>(R.id.tv_start).text.toString().trim() + "," + findViewById<TextView>(R.id.tv_end).text.toString().trim(), pkPartition,RxSPTool.getString(this,"organizeId"))
    }

    override fun setRecord(value: OversideLoadRecordBean?) {
        // Both indicators are stopped, whichever of refresh or load-more started the request.
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
        // Clearing on page 1 makes a refresh or a new filter replace the list instead of appending
        // to it.
        if (currentPage == 1) {
            data.clear()
        }
        value!!.list.forEach {
            val multipleChoiceBean = MultipleChoiceBean()
            multipleChoiceBean.showStr = it.licensePlateNo
            multipleChoiceBean.id = it.id
            multipleChoiceBean.lineupNo = it.lineupNo
            multipleChoiceBean.goods = it.archivesMaterialName
            // Shown as "spec / type"; weight below joins lineupNum and measdocName with no space,
            // so 30 and "t" give "30t".
            multipleChoiceBean.size = it.archivesMaterialSpec + " / " + it.archivesMaterialType
            multipleChoiceBean.length = it.carLength
            multipleChoiceBean.weight = it.lineupNum.toString() + it.measdocName
            multipleChoiceBean.multipleMark = it.multipleMark
            multipleChoiceBean.startLoadingTime = it.startLoadingTime
            multipleChoiceBean.endLoadingTime = it.endLoadingTime
            multipleChoiceBean.registTime = it.registTime
            multipleChoiceBean.archivesMaterialCode = it.archivesMaterialCode
            data.add(multipleChoiceBean)
        }
        mAdapter!!.notifyDataSetChanged()
    }

    override fun getLayout(): Int {
        return R.layout.activity_overside_load
    }

    override fun getTitleStr(): String {
        return "装车记录"
    }


}
