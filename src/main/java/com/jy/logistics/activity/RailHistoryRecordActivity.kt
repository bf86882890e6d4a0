/*
 * Shows a paged list of rail lift history records that can be filtered by lift date, door and lift
 * type. On start, init sets up the list and the filter click handlers, then asks the presenter for
 * the door options, the type options and page one. The presenter answers through setData,
 * setDoorData and setType. Every request sends the shared searchData filter object together with
 * currentPage. Any filter change or reset sets currentPage back to 1, so setData then replaces the
 * list instead of appending to it.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.jy.logistics.R
import com.jy.logistics.adapter.RailHistoryRecordAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.RailHistoryRecordBean
import com.jy.logistics.bean.SaferDoorBean
import com.jy.logistics.bean.SearchData
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean
import com.jy.logistics.contract.RailHistoryRecordActivityContract
import com.jy.logistics.presenter.RailHistoryRecordActivityPresenter
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool
import kotlinx.android.synthetic.main.activity_rail_history_record.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class RailHistoryRecordActivity : BaseMvpActivity<RailHistoryRecordActivityPresenter>(), RailHistoryRecordActivityContract.View {
    override fun getLayout(): Int {
        return R.layout.activity_rail_history_record
    }

    private var mAdapter: RailHistoryRecordAdapter? = null
    private var mData : MutableList<RailHistoryRecordBean.ListBean> = ArrayList()
    /**
     * Page number starting at 1 that goes with each request; setData clears the list only when it
     * is 1, so a later page is appended.
     */
    private var currentPage = 1
    override fun getTitleStr(): String {
        return "抬杆历史记录"
    }

    override fun loadMore() {
        // The next page uses the same searchData, so the filters stay applied while scrolling, and
        // setData appends because the page is now above 1.
        ++currentPage
        mPresenter!!.getRailHistoryRecord(currentPage,searchData)
    }

    /**
     * Clears all three filters back to empty and restores the placeholder labels, then reloads
     * page 1; the reset button also calls this.
     */
    override fun refreshData() {
        currentPage = 1
        searchData.RailDate = ""
        rail_data_value.text = "抬杆日期"
        searchData.DoorType = ""
        rail_door_value.text = "门禁"
        searchData.Door = ""
        rail_type_value.text = "抬杆类型"
        mData.clear()
        mPresenter!!.getRailHistoryRecord(currentPage,searchData)
    }

    override fun init(savedInstanceState: Bundle?) {
        rail_back.setOnClickListener {
            finish()
        }

        //抬杆历史记录设置列表
        if(mAdapter == null){
            // The adapter wraps mData itself, so changing that list and then notifying is how new
            // records reach the screen; the null check means this setup runs once.
            mAdapter = RailHistoryRecordAdapter(R.layout.item_rail_history,mData)
            val manager = LinearLayoutManager(this)
            rclView.layoutManager = manager
            rclView.adapter = mAdapter
            rclView.setHasFixedSize(true)
            rclView.isNestedScrollingEnabled = false
            // The empty layout is shown while mData holds no records.
            mAdapter!!.setEmptyView(R.layout.layout_empty,rclView)
        }

        //抬杆历史记录筛选功能
        rail_data_layout.setOnClickListener {
            showTimePicker(rail_data_layout)
        }
        rail_door_layout.setOnClickListener {
            showOptionsSelect(rail_door_value,"门禁",doorData)
        }
        rail_type_layout.setOnClickListener {
            showOptionsSelect(rail_type_value,"抬杆类型",doorTypeData)
        }
        rail_reset.setOnClickListener {
            refreshData()
        }

        //获取门禁数据和抬杆类型数据
        mPresenter!!.getDoor(RxSPTool.getString(this,"organizeId"))
        mPresenter!!.getType()
        mPresenter!!.getRailHistoryRecord(currentPage,searchData)
    }

    /**
     * For page 1 the old rows are dropped first; e.g. after loadMore (page 2), ten new rows are
     * added to the existing ones.
     */
    override fun setData(value: RailHistoryRecordBean?) {
        if(currentPage == 1){
            mData.clear()
        }
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * 该部分为抬杆查询数据筛选
     * */
    private var searchData = SearchData()

    /**
     * Only the year, month and day columns are shown; the picked day is stored in
     * searchData.RailDate as a yyyy-MM-dd string, then page 1 is reloaded.
     */
    private fun showTimePicker(tv:RelativeLayout){
        TimePickerBuilder(this) { date: Date, _: View? ->
            rail_data_value!!.text =
                RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
            searchData.RailDate = rail_data_value.text.toString().trim()
            currentPage = 1
            mPresenter!!.getRailHistoryRecord(currentPage,searchData)
        }
            .setTitleText("抬杆日期")
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build().show()
    }

    override fun initPresenter(): RailHistoryRecordActivityPresenter =
        RailHistoryRecordActivityPresenter()


    /**
     * 该部分为抬杆时门禁文件数据
     * */
    var doorData = ArrayList<OptionsBaseBean>()

    /**
     * An empty reply returns early and keeps the options already loaded; otherwise the options are
     * rebuilt with railingName as the label and railing as the id sent in searchData.Door.
     */
    override fun setDoorData(value: SaferDoorBean?) {

        if (value!!.list.size == 0){
            return
        }

        doorData.clear()

        for(i in value.list){
            var list = OptionsBaseBean()
            list.item = i.railingName
            list.id = i.railing
            doorData.add(list)
        }
    }

    /**
     * 该部分为抬杆时门禁按钮
     * */
    private fun showOptionsSelect(tv:TextView, title:String, data:ArrayList<OptionsBaseBean>){

        val pvOptions = OptionsPickerBuilder(this
        ) { op1: Int, _: Int, _: Int, _: View? ->
            if(data.size != 0){
                tv.text = data[op1].item
                // The title literal decides which filter field gets the chosen id, so the titles
                // passed in init must match these strings exactly.
                if (title == "门禁"){
                    searchData.Door = data[op1].id
                }else if (title == "抬杆类型"){
                    searchData.DoorType = data[op1].id
                }

                currentPage = 1
                mPresenter!!.getRailHistoryRecord(currentPage,searchData)
            }

        }
            .setTitleText(title)
            .build<OptionsBaseBean>()
        pvOptions.setPicker(data)
        pvOptions.show()
    }

    /**
     * 该部分为抬杆时门禁类型
     * */
    var doorTypeData = ArrayList<OptionsBaseBean>()

    /**
     * Like setDoorData, an empty list keeps the previous lift type options; each entry maps text
     * to the label and value to the id stored in searchData.DoorType.
     */
    override fun setType(value: List<WuLiaoBean>?) {
        if (value!!.size == 0){
            return
        }
        doorTypeData.clear()

        for(i in value){
            var list = OptionsBaseBean()
            list.item = i.text
            list.id = i.value
            doorTypeData.add(list)
        }
    }
}
