/*
 * Shows a paged list of registration records, filtered by plate number and date range, with a
 * delete button on each row. init wires the clicks, pull-to-refresh and list, sets both dates to
 * today, then requests page 1. Results arrive in setList, and a finished delete arrives in
 * setDelete. Every request reads the shared currentPage, licensePlateNo and listRegistDateRange.
 * Each filter change resets currentPage to 1, so setList replaces the rows instead of appending.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.jy.logistics.R
import com.jy.logistics.adapter.NoPickupInfoListAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.NoPickupInfoListBean
import com.jy.logistics.contract.NoPickupInfoListActivityContract
import com.jy.logistics.presenter.NoPickupInfoListActivityPresenter
import com.jy.logistics.util.MyTimeUtil
import com.jy.logistics.util.myutil.MySelectTimeUtils
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.vondear.rxtool.RxTimeTool
import kotlinx.android.synthetic.main.activity_no_pickup_info_list.*

import java.text.SimpleDateFormat

class NoPickupInfoListActivity : BaseMvpActivity<NoPickupInfoListActivityPresenter>(), NoPickupInfoListActivityContract.View, View.OnClickListener {
    override fun initPresenter() = NoPickupInfoListActivityPresenter()
    private var mAdapter: NoPickupInfoListAdapter? = null
    /**
     * The adapter is built on this list in initRv, so it is changed in place and never reassigned;
     * notifyDataSetChanged then shows the new rows.
     */
    var mData = mutableListOf<NoPickupInfoListBean.ListBean>()
    private var currentPage = 1
    private var licensePlateNo = ""
    /**
     * Once init has run it holds exactly two entries, the start bound at index 0 and the end bound
     * at index 1; showSelectTime writes by index, so both slots must exist.
     */
    private val listRegistDateRange = ArrayList<String>()
    override fun init(savedInstanceState: Bundle?) {
        initViewClick()
        initSRLRefresh()
        initRv()
        // Must run before the first request and before any date pick, because it fills both range
        // slots.
        initDefaultSelectTime()
        mPresenter.getList(currentPage, licensePlateNo, listRegistDateRange)
    }

    private fun initDefaultSelectTime() {
        tv_start_time.text = MyTimeUtil.getNowDay()
        tv_end_time.text = MyTimeUtil.getNowDay()
        listRegistDateRange.add(MySelectTimeUtils.getStartTime(tv_start_time.text.toString().trim()))
        listRegistDateRange.add(MySelectTimeUtils.getEndTime(tv_end_time.text.toString().trim()))
    }

    private fun initRv() {
        if (mAdapter == null) {
            mAdapter = NoPickupInfoListAdapter(mData)
            val manager = LinearLayoutManager(this)
            rv_no_pickup_list.layoutManager = manager
            rv_no_pickup_list.adapter = mAdapter
            mAdapter!!.setEmptyView(R.layout.layout_empty, rv_no_pickup_list)
            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.bt_del_record -> {
                        SureCancelDialog(this, "是否删除记录", object : OnClickButton {
                            override fun onSure(s: SureCancelDialog) {
                                // The dialog goes to the presenter and comes back to setDelete,
                                // which dismisses it once the delete returns.
                                mPresenter.delete(mData[position].id, s)
                            }

                            override fun onCancel(s: SureCancelDialog) {
                                s.dismiss()
                            }
                        }).show()
                    }
                }
            }
        }
    }

    private fun initSRLRefresh() {
        srl_no_pickup_list.setOnRefreshListener {
            currentPage = 1
            mPresenter.getList(currentPage, licensePlateNo, listRegistDateRange)
        }

        srl_no_pickup_list.setOnLoadMoreListener {
            // The counter is raised before the request, so setList sees a page above 1 and
            // appends.
            currentPage++
            mPresenter.getList(currentPage, licensePlateNo, listRegistDateRange)
        }
    }

    private fun initViewClick() {
        tv_search.setOnClickListener(this)
        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)
        tv_reset.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.tv_search -> {
                // The plate is stored before the empty check, so an empty search clears the saved
                // plate for later refreshes and paging without starting a request.
                licensePlateNo = et_search.text.toString().trim()
                if (TextUtils.isEmpty(licensePlateNo)) {
                    EToastUtils.show("请输入搜索的车牌号")
                    return
                }
                currentPage = 1
                mPresenter.getList(currentPage, licensePlateNo, listRegistDateRange)
            }
            R.id.tv_start_time -> {
                showSelectTime("开始时间")
            }
            R.id.tv_end_time -> {
                showSelectTime("结束时间")
            }
            R.id.tv_reset -> {
                et_search.setText("")
                tv_start_time.hint = "开始时间"
                tv_end_time.hint = "结束时间"
                tv_start_time.text = ""
                tv_end_time.text = ""
                currentPage = 1
                licensePlateNo = ""
                // Two empty strings replace the bounds instead of leaving the list empty, so
                // indexes 0 and 1 stay valid for later date picks.
                listRegistDateRange.clear()
                listRegistDateRange.add("")
                listRegistDateRange.add("")
                mPresenter.getList(currentPage, licensePlateNo, listRegistDateRange)
            }
        }
    }

    private fun showSelectTime(title: String) {
        // The setType flags show only the year, month and day columns.
        val pvTimePickerView = TimePickerBuilder(
            this@NoPickupInfoListActivity
        ) { date, _ ->
            val stime = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
            // A start pick is stored as "yyyy-MM-dd 00:00:00" and an end pick as "yyyy-MM-dd
            // 23:59:59", so the range covers both whole days; any other title changes no bound but
            // still reloads page 1.
            when(title) {
                "开始时间" -> {
                    tv_start_time.text = stime
                    listRegistDateRange[0] = "$stime 00:00:00"
                }
                "结束时间" -> {
                    tv_end_time.text = stime
                    listRegistDateRange[1] = "$stime 23:59:59"
                }
            }
            currentPage = 1
            mPresenter.getList(currentPage, licensePlateNo, listRegistDateRange)
        }.setTitleText(title)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
        pvTimePickerView.show()
    }

    override fun setList(value: NoPickupInfoListBean?) {
        // Both finish calls run whichever gesture started the request, so the refresh or load-more
        // indicator always stops.
        srl_no_pickup_list.finishRefresh()
        srl_no_pickup_list.finishLoadMore()
        // Page 1 (refresh, search, date change, reset or delete) replaces the rows and later pages
        // are appended; a null value throws at the !! below.
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun setDelete(s: SureCancelDialog?) {
        s!!.dismiss()
        currentPage = 1
        mPresenter.getList(currentPage, licensePlateNo, listRegistDateRange)
    }

    /**
     * Paging is driven by the listeners set in initSRLRefresh, so these hooks do nothing here.
     */
    override fun refreshData() {
    }

    override fun loadMore() {
    }

    override fun getLayout() = R.layout.activity_no_pickup_info_list

    override fun getTitleStr() = "登记记录"
}
