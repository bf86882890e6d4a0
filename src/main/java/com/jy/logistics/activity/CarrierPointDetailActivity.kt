/*
 * Shows a paged list of point detail records for the stored identity, with a slide-down filter
 * panel for an upload date range and an organization. Every fetch shares the page number
 * currentPage and the filter object searchData. Refresh and the filter's confirm button reset the
 * page to 1, and loadMore advances it by one. setPoint then replaces or appends to mData,
 * depending on whether page 1 was just requested. The pickers only write into searchData, and
 * nothing is fetched until tv_select is pressed.
 */
package com.jy.logistics.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.jy.logistics.R
import com.jy.logistics.adapter.CarrierPointAdapter
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.PointDetailBean
import com.jy.logistics.bean.SearchData
import com.jy.logistics.contract.CarrierPointDetailActivityContract
import com.jy.logistics.presenter.CarrierPointDetailActivityPresenter
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool
import kotlinx.android.synthetic.main.activity_point_detail.*
import java.text.SimpleDateFormat
import java.util.Date

class CarrierPointDetailActivity : BaseMvpActivity<CarrierPointDetailActivityPresenter>(), CarrierPointDetailActivityContract.View {
    private var mData: MutableList<PointDetailBean.ListBean> = ArrayList()
    private var mAdapter: CarrierPointAdapter? = null
    /**
     * Filter values collected by the pickers. The same instance goes with every page request, so
     * later pages keep the current filter.
     */
    private var searchData = SearchData()
    private var currentPage = 1

    override fun getLayout(): Int = R.layout.activity_point_detail

    override fun getTitleStr(): String = ""

    /**
     * Advances the page before requesting it. For example, after page 1 this asks for page 2, and
     * setPoint appends its rows.
     */
    override fun loadMore() {
        currentPage++
        mPresenter!!.getPoint(currentPage, RxSPTool.getString(this, "identity"), searchData)
    }

    override fun initPresenter(): CarrierPointDetailActivityPresenter = CarrierPointDetailActivityPresenter()

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        ll_back.setOnClickListener {
            finish()
        }
        if (mAdapter == null) {
            mAdapter = CarrierPointAdapter(R.layout.item_point_detail, mData)
            val manager = LinearLayoutManager(this)
            rv_point.layoutManager = manager
            rv_point.adapter = mAdapter
            rv_point.setHasFixedSize(true)
            rv_point.isNestedScrollingEnabled = false
            mAdapter!!.setEmptyView(R.layout.layout_empty, rv_point)
        }
        // The first load requests page 1 with the freshly created filter.
        mPresenter!!.getPoint(currentPage, RxSPTool.getString(this, "identity"), searchData)
        /**筛选**/
        tv_open_select.setOnClickListener {
            ll_select.visibility = View.VISIBLE
            // Opening the panel colors the title bar; every closing path resets it to transparent.
            rl_title.setBackgroundColor(Color.parseColor("#FF6A00"))
        }
        view_shadow.setOnClickListener {
            ll_select.visibility = View.GONE
            rl_title.setBackgroundColor(Color.parseColor("#00000000"))
        }
        // The empty listener makes the panel body clickable, so taps inside it are consumed
        // instead of reaching view_shadow, which would close the panel.
        ll_noclick.setOnClickListener {
        }
        iv_packup.setOnClickListener {
            ll_select.visibility = View.GONE
            rl_title.setBackgroundColor(Color.parseColor("#00000000"))
        }
        tv_time_start.setOnClickListener { showTimePicker(tv_time_start) }
        tv_time_end.setOnClickListener { showTimePicker(tv_time_end) }
        tv_bidder_organize.setOnClickListener { showOptionsSelect("选择组织", true) }
        // Applies the filter by starting again from page 1, so setPoint clears the old rows, then
        // closes the panel.
        tv_select.setOnClickListener {
            currentPage = 1
            mPresenter!!.getPoint(currentPage, RxSPTool.getString(this, "identity"), searchData)
            ll_select.visibility = View.GONE
            rl_title.setBackgroundColor(Color.parseColor("#00000000"))
        }
    }

    override fun refreshData() {
        currentPage = 1
        mPresenter!!.getPoint(currentPage, RxSPTool.getString(this, "identity"), searchData)
    }

    override fun setPoint(value: PointDetailBean?) {
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
        // Only a page-1 response replaces the list; later pages are appended. A non-null value is
        // required.
        if (currentPage == 1) {
            mData.clear()
        }
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * The picker shows dates only: the type array turns on year, month and day and turns off hour,
     * minute and second. The chosen date is written as yyyy-MM-dd into both the TextView and the
     * searchData field picked by the view's id.
     */
    private fun showTimePicker(tv: TextView?) {
        val pvTime = TimePickerBuilder(this) { date: Date, _: View? ->
            tv!!.text = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
            when (tv.id) {
                com.jy.hypt.R.id.tv_time_end -> {
                    searchData.uploadEndTime = tv.text.toString().trim()
                }
                com.jy.hypt.R.id.tv_time_start -> {
                    searchData.uploadStartTime = tv.text.toString().trim()
                }
            }
        }.setTitleText("请选择时间").setType(booleanArrayOf(true, true, true, false, false, false)).build()
        pvTime.show()
    }

    private fun showOptionsSelect(title: String, isBidder: Boolean) {
        val list: MutableList<OptionsBaseBean> = ArrayList()
        // Options come from the organization list held in AppConstant. Each option keeps the full
        // name for display and the id for the filter.
        for (bean in AppConstant.organizeBean.organizeList) {
            val mOptionsBaseBean = OptionsBaseBean()
            mOptionsBaseBean.setItem(bean.fullName)
            mOptionsBaseBean.setId(bean.id)
            list.add(mOptionsBaseBean)
        }
        val pvOptions: OptionsPickerView<OptionsBaseBean> = OptionsPickerBuilder(this) { options1, _, _, _ ->
            //返回的分别是三个级别的选中位置
            tv_bidder_organize.text = list[options1].item
            // options1 indexes list, so the name shown above and orgId come from the same entry.
            searchData.orgId = list[options1].id
        }.setTitleText(title).build<OptionsBaseBean>()
        pvOptions.setPicker(list)
        pvOptions.show()
    }
}
