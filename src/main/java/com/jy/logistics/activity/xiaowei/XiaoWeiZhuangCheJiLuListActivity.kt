/*
 * Shows a paged, filterable list of records fetched through the presenter. init sets up the filter
 * button, pull-to-refresh and the list, seeds the time range, requests page 1, then builds the
 * filter dialog. Every request passes the shared currentPage, material code, plate number and
 * two-element listTimeRange. Refresh and the dialog's confirm reset the page to 1, and load-more
 * increments it. The presenter answers through setList, which replaces or extends mData and then
 * notifies the adapter.
 */
package com.jy.logistics.activity.xiaowei

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.jy.logistics.R
import com.jy.logistics.adapter.xiaowei.XiaoWeiZhuangCheJiLuListAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.XiaoWeiZhuangCheJiLuListBean
import com.jy.logistics.contract.xiaowei.XiaoWeiZhuangCheJiLuListActivityContract
import com.jy.logistics.presenter.xiaowei.XiaoWeiZhuangCheJiLuListActivityPresenter
import com.jy.logistics.util.myutil.MyNewTimeUtils
import com.jy.logistics.util.myutil.MySelectTimeUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vondear.rxtool.RxTimeTool

import java.text.SimpleDateFormat
import java.util.ArrayList

class XiaoWeiZhuangCheJiLuListActivity : BaseMvpActivity<XiaoWeiZhuangCheJiLuListActivityPresenter>(),
    XiaoWeiZhuangCheJiLuListActivityContract.View, View.OnClickListener {

    /**
     * Created once in initRv around mData; setList calls notifyDataSetChanged on it after every
     * change to mData.
     */
    private var mAdapter: XiaoWeiZhuangCheJiLuListAdapter? = null
    private var currentPage = 1
    /**
     * Mutated in place and never reassigned, because this object is the one handed to the adapter
     * at construction.
     */
    private var mData: MutableList<XiaoWeiZhuangCheJiLuListBean.ListDTO> = ArrayList()
    private var archivesMaterialCode = ""
    private var licensePlateNo = ""
    /**
     * Index 0 holds the start time and index 1 the end time. The dialog's confirm writes both by
     * index, so the list must always hold exactly two elements.
     */
    private var listTimeRange: ArrayList<String> = ArrayList()

    override fun getLayout(): Int {
        return R.layout.activity_xiaowei_zhuangche_jilu_list
    }

    override fun getTitleStr(): String {
        return "装车记录"
    }

    override fun initPresenter(): XiaoWeiZhuangCheJiLuListActivityPresenter {
        return XiaoWeiZhuangCheJiLuListActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        initMore()
        initSRLRefresh()
        initRv()
        initTimeRange()
        mPresenter.getList(currentPage, archivesMaterialCode, licensePlateNo, listTimeRange)
        initFilterDialog()
    }

    /**
     * Assigned in initFilterDialog during init, so it exists before the filter button's click can
     * be handled in onClick.
     */
    private lateinit var dialog: BaseDialog

    private fun initFilterDialog() {
        dialog = BaseDialog(this, 0.0f, Gravity.TOP)
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.dialog_zhuangche_jilu_filter, null)
        val img_dialog_dismiss = inflate.findViewById<ImageView>(R.id.img_dialog_dismiss)
        val et_wuliao_bianma = inflate.findViewById<EditText>(R.id.et_wuliao_bianma)
        val et_chepaihao = inflate.findViewById<EditText>(R.id.et_chepaihao)
        val startTime_tv = inflate.findViewById<TextView>(R.id.tv_start_time_jieshu_zhuangche)
        val endTime_tv = inflate.findViewById<TextView>(R.id.tv_end_time_jieshu_zhuangche)

        // Pre-filled to match the one-week-ago start that initTimeRange seeds. The end field stays
        // blank, matching the empty end entry.
        startTime_tv.text = MyNewTimeUtils.getOneWeekAgoFormatted()

        val tv_clear = inflate.findViewById<TextView>(R.id.tv_clear)
        val tv_sure = inflate.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)

        img_dialog_dismiss.setOnClickListener { v ->
            dialog.dismiss()
        }

        startTime_tv.setOnClickListener { v ->
            showTimeSelect(startTime_tv)
        }
        endTime_tv.setOnClickListener { v ->
            showTimeSelect(endTime_tv)
        }
        // Resets only the dialog fields and the range, keeping two empty entries so the indexed
        // writes in the confirm handler still work. No request is sent until confirm is tapped.
        tv_clear.setOnClickListener {
            et_wuliao_bianma.setText("")
            et_chepaihao.setText("")
            startTime_tv.text = ""
            endTime_tv.text = ""
            startTime_tv.hint = "开始日期"
            endTime_tv.hint = "结束日期"

            listTimeRange.clear()
            listTimeRange.add("")
            listTimeRange.add("")
        }
        // Reads the trimmed field values, converts both date texts through MySelectTimeUtils, and
        // sends a fresh page-1 request with them.
        tv_sure.setOnClickListener { v ->
            dialog.dismiss()
            archivesMaterialCode = et_wuliao_bianma.text.toString().trim()
            licensePlateNo = et_chepaihao.text.toString().trim()
            listTimeRange[0] = MySelectTimeUtils.getStartTime(startTime_tv.text.toString().trim())//开始时间
            listTimeRange[1] = MySelectTimeUtils.getEndTime(endTime_tv.text.toString().trim())//结束时间

            currentPage = 1
            mPresenter.getList(currentPage, archivesMaterialCode, licensePlateNo, listTimeRange)
        }
        dialog.setContentView(inflate)
        dialog.setFullScreenWidth()
    }

    private fun initTimeRange() {
        // Pairs the week-ago date with a midnight time, so the first query starts at the beginning
        // of that day.
        listTimeRange.add(MyNewTimeUtils.getOneWeekAgoFormatted() + " 00:00:00")//开始时间
        listTimeRange.add("")//结束时间
    }

    private fun initSRLRefresh() {
        // Pull-to-refresh restarts at page 1 with the current filters, so setList replaces the
        // list instead of appending.
        findViewById<SmartRefreshLayout>(R.id.srl_list).setOnRefreshListener {
            currentPage = 1
            mPresenter.getList(currentPage, archivesMaterialCode, licensePlateNo, listTimeRange)
        }
        // The page is raised before the request, so the response arrives with currentPage above 1
        // and is appended.
        findViewById<SmartRefreshLayout>(R.id.srl_list).setOnLoadMoreListener {
            currentPage++
            mPresenter.getList(currentPage, archivesMaterialCode, licensePlateNo, listTimeRange)
        }
    }

    private fun initRv() {
        // The guard makes the layout manager, adapter and empty view get attached only once.
        if (mAdapter == null) {
            mAdapter = XiaoWeiZhuangCheJiLuListAdapter(mData)
            val manager: LinearLayoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_list).layoutManager = manager
            findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
            // The layout_empty view is shown by the adapter whenever mData has no items.
            mAdapter!!.setEmptyView(R.layout.layout_empty, findViewById<RecyclerView>(R.id.rv_list))
        }
    }

    private fun initMore() {
        right_tv.text = "筛选"
        right_tv.visibility = View.VISIBLE
        right_tv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.right_tv -> {
                dialog.show()
            }
        }
    }

    override fun loadMore() {

    }

    override fun refreshData() {
    }


    private fun showTimeSelect(tv: TextView) {
        // The picker shows only year, month and day columns. The chosen date is written into
        // whichever TextView was passed in, as yyyy-MM-dd.
        TimePickerBuilder(this) { date, v ->
            tv.text = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
        }.isDialog(true).setTitleText("请选择时间").setType(booleanArrayOf(true, true, true, false, false, false))
            .build().show()
    }

    override fun setList(value: XiaoWeiZhuangCheJiLuListBean?) {
        // Both indicators are stopped because the same callback serves refresh and load-more.
        findViewById<SmartRefreshLayout>(R.id.srl_list).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl_list).finishLoadMore()
        // For example, a refresh or confirm sets currentPage to 1 and the old rows are cleared. A
        // load-more sets it to 2, so the new rows are added after the existing ones.
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }
}
