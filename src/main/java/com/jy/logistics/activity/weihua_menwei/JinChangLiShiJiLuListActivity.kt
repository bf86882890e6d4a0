/*
 * Shows a paged list of gate entry history records with a filter dialog, and opens the rating
 * screen or dials contacts from each row. Every query goes through the presenter with four inputs:
 * the page number, the waybill date range, the pickup date range and the plate text. The first
 * load, pull-to-refresh, load-more, the dialog's confirm button and a RxBus rating-done event all
 * send one. Confirm, refresh and the RxBus event reset currentPage to 1; load-more increments it.
 * setListSuccess uses the page to decide whether results replace mData or are appended to it.
 */
package com.jy.logistics.activity.weihua_menwei

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.activity.HuPingActivity
import com.jy.logistics.adapter.weihua_menwei.WeiHuaJinChangLiShiJiLuListAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.PingJiaJsonObjBean
import com.jy.logistics.bean.weihua_menwei.WeiHuaMenWeiJinChangLiShiJiLuListBean
import com.jy.logistics.contract.weihua_menwei.JinChangLiShiJiLuContract
import com.jy.logistics.msg.HuPingSuccessMsg
import com.jy.logistics.presenter.weihua_menwei.JinChangLiShiJiLuActivityPresenter
import com.jy.logistics.util.MyTimeUtil
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.jy.logistics.util.myutil.MySelectTimeUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxTimeTool
import java.io.Serializable
import java.text.SimpleDateFormat

/**
 * 门卫 进厂历史记录
 */
class JinChangLiShiJiLuListActivity : BaseMvpActivity<JinChangLiShiJiLuActivityPresenter>(),
        JinChangLiShiJiLuContract.View, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Built lazily on the first open of the filter and then reused, so its chips, dates and plate
     * text keep their last state between openings.
     */
    private var dialog: BaseDialog? = null
    private var mAdapter: WeiHuaJinChangLiShiJiLuListAdapter? = null
    /**
     * One-based page sent to the presenter; setListSuccess treats the value 1 as "replace the
     * list", so every reload path sets it back to 1 before requesting.
     */
    private var currentPage = 1
    /**
     * The same list instance is handed to the adapter in initRv and then mutated in place,
     * followed by notifyDataSetChanged, so it must not be reassigned.
     */
    private val mData = ArrayList<WeiHuaMenWeiJinChangLiShiJiLuListBean.ListBean>()

    /**
     * Each range list holds exactly two slots, index 0 for the start and index 1 for the end; the
     * confirm handler uses set(0) and set(1), which would throw on a list with fewer than two
     * elements.
     */
    private val listShippingTimeRange = ArrayList<String>()//运单 时间范围
    private val listLiftingTimeRange = ArrayList<String>()//提货 时间范围
    /**
     * Starts empty and changes only when the confirm button copies the trimmed plate input into
     * it.
     */
    private var accessCp = ""//车牌号

    override fun initPresenter(): JinChangLiShiJiLuActivityPresenter {
        return JinChangLiShiJiLuActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_jinchang_lishi_jilu
    }

    /**
     * initTimeRange fills both range lists with their two slots before the first query uses them,
     * and initRv creates mAdapter before any result reaches setListSuccess.
     */
    override fun init(savedInstanceState: Bundle?) {
        initMore()
        initSRLRefresh()
        initRv()
        initTimeRange()
        initRxBus()
        mPresenter!!.getJinChangLiShiJiLu(currentPage, listShippingTimeRange, listLiftingTimeRange, accessCp)
    }

    /**
     * 互评完成 刷新列表
     */
    private fun initRxBus() {
        // Subscribed with this activity as the tag; each HuPingSuccessMsg reloads page 1 with
        // whatever filters are currently stored.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<HuPingSuccessMsg>() {
            override fun onEvent(t: HuPingSuccessMsg) {
                currentPage = 1
                mPresenter!!.getJinChangLiShiJiLu(currentPage, listShippingTimeRange, listLiftingTimeRange, accessCp)
            }
        })
    }

    private fun initTimeRange() {
        // Seeds the start and end slots with empty strings, the same state the dialog's clear
        // button restores.
        listShippingTimeRange.add("")
        listShippingTimeRange.add("")
        listLiftingTimeRange.add("")
        listLiftingTimeRange.add("")
    }

    private fun initSRLRefresh() {
        findViewById<SmartRefreshLayout>(R.id.srl_jinchang_jilu_list).setOnRefreshListener {
            currentPage = 1
            mPresenter!!.getJinChangLiShiJiLu(currentPage, listShippingTimeRange, listLiftingTimeRange, accessCp)
        }
        findViewById<SmartRefreshLayout>(R.id.srl_jinchang_jilu_list).setOnLoadMoreListener {
            // Load-more raises the page before requesting, so the result is appended to mData
            // rather than replacing it.
            currentPage++
            mPresenter!!.getJinChangLiShiJiLu(currentPage, listShippingTimeRange, listLiftingTimeRange, accessCp)
        }
    }

    private fun initRv() {
        // The null check means repeated calls do not rebuild the adapter or reattach the listener.
        if (null == mAdapter) {
            mAdapter = WeiHuaJinChangLiShiJiLuListAdapter(mData)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_jinchang_jilu_list).layoutManager = manager
            findViewById<RecyclerView>(R.id.rv_jinchang_jilu_list).adapter = mAdapter
            // The layout_empty view is shown by the adapter whenever mData has no rows.
            mAdapter!!.setEmptyView(R.layout.layout_empty, findViewById<RecyclerView>(R.id.rv_jinchang_jilu_list))
            mAdapter!!.onItemChildClickListener = this
        }
    }

    private fun initMore() {
        // The "筛选" text is the only trigger for the filter dialog, routed through onClick.
        right_tv.text = "筛选"
        right_tv.visibility = View.VISIBLE
        right_tv.setOnClickListener(this)
    }

    /**
     * Left empty because paging is driven by the SmartRefreshLayout listeners set up in
     * initSRLRefresh.
     */
    override fun refreshData() {

    }

    override fun loadMore() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            // The id is taken from com.jy.hypt.R rather than the module's own R; this branch
            // handles the click registered in initMore.
            com.jy.hypt.R.id.right_tv -> {
                showChooseDialog()
            }
        }
    }

    private fun showChooseDialog() {
        if (null == dialog) {
            // Everything inside this branch runs only on the first open; later opens go to the
            // else branch and only show the existing dialog.
            dialog = BaseDialog(this, 0.0f, 48)
            var view = LayoutInflater.from(this).inflate(R.layout.dialog_jinchang_lishi_jilu_shaixuan, null)
            val img_dialog_dismiss = view.findViewById<ImageView>(R.id.img_dialog_dismiss)
            //运单时间 点击
            val tv_time_buxian_yundan = view.findViewById<TextView>(R.id.tv_time_buxian_yundan)
            val tv_time_jinri_yundan = view.findViewById<TextView>(R.id.tv_time_jinri_yundan)
            val tv_time_benzhou_yundan = view.findViewById<TextView>(R.id.tv_time_benzhou_yundan)
            val tv_time_benyue_yundan = view.findViewById<TextView>(R.id.tv_time_benyue_yundan)
            //运单 开始和结束 时间 点击
            val tv_start_time_yundan = view.findViewById<TextView>(R.id.tv_start_time_yundan)
            val tv_end_time_yundan = view.findViewById<TextView>(R.id.tv_end_time_yundan)
            //提货时间 点击
            val tv_time_buxian_taigan = view.findViewById<TextView>(R.id.tv_time_buxian_taigan)
            val tv_time_jinri_taigan = view.findViewById<TextView>(R.id.tv_time_jinri_taigan)
            val tv_time_benzhou_taigan = view.findViewById<TextView>(R.id.tv_time_benzhou_taigan)
            val tv_time_benyue_taigan = view.findViewById<TextView>(R.id.tv_time_benyue_taigan)
            //提货 开始和结束 时间 点击
            val tv_start_time_taigan = view.findViewById<TextView>(R.id.tv_start_time_taigan)
            val tv_end_time_taigan = view.findViewById<TextView>(R.id.tv_end_time_taigan)
            //车牌号 输入框
            val et_chepaihao = view.findViewById<EditText>(R.id.et_chepaihao)
            //清空 确定
            val tv_clear = view.findViewById<TextView>(R.id.tv_clear)
            val tv_sure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
            //关闭
            img_dialog_dismiss.setOnClickListener {
                dialog!!.dismiss()
            }
            //运单时间 点击 不限
            tv_time_buxian_yundan.setOnClickListener {
                // The four preset chips in each group act as a single choice: each handler selects
                // itself and deselects the other three. "不限" blanks both dates and restores the
                // hints, while the other chips fill both dates from MyTimeUtil.
                tv_time_buxian_yundan.isSelected = true
                tv_time_jinri_yundan.isSelected = false
                tv_time_benzhou_yundan.isSelected = false
                tv_time_benyue_yundan.isSelected = false
                tv_start_time_yundan.text = ""
                tv_end_time_yundan.text = ""
                tv_start_time_yundan.hint = "开始日期"
                tv_end_time_yundan.hint = "结束日期"
            }
            //运单时间 点击 今日
            tv_time_jinri_yundan.setOnClickListener {
                tv_time_buxian_yundan.isSelected = false
                tv_time_jinri_yundan.isSelected = true
                tv_time_benzhou_yundan.isSelected = false
                tv_time_benyue_yundan.isSelected = false
                // For "今日" the start and end fields get the same day, so the range covers a single
                // date.
                tv_start_time_yundan.text = MyTimeUtil.getNowDay()
                tv_end_time_yundan.text = MyTimeUtil.getNowDay()
            }
            //运单时间 点击 本周
            tv_time_benzhou_yundan.setOnClickListener {
                tv_time_buxian_yundan.isSelected = false
                tv_time_jinri_yundan.isSelected = false
                tv_time_benzhou_yundan.isSelected = true
                tv_time_benyue_yundan.isSelected = false
                tv_start_time_yundan.text = MyTimeUtil.getWeekFirstDay()
                tv_end_time_yundan.text = MyTimeUtil.getWeekLastDay()
            }
            //运单时间 点击 本月
            tv_time_benyue_yundan.setOnClickListener {
                tv_time_buxian_yundan.isSelected = false
                tv_time_jinri_yundan.isSelected = false
                tv_time_benzhou_yundan.isSelected = false
                tv_time_benyue_yundan.isSelected = true
                tv_start_time_yundan.text = MyTimeUtil.getMonthFirstDay()
                tv_end_time_yundan.text = MyTimeUtil.getMonthLastDay()
            }
            //运单时间 点击 开始时间
            tv_start_time_yundan.setOnClickListener {
                //时间选择器
                showTimeSelect(tv_start_time_yundan)
            }
            //运单时间 点击 结束时间
            tv_end_time_yundan.setOnClickListener {
                //时间选择器
                showTimeSelect(tv_end_time_yundan)
            }
            //提货时间 点击 不限
            tv_time_buxian_taigan.setOnClickListener {
                // The pickup group repeats the waybill group's chip logic on its own views; the
                // two groups do not affect each other.
                tv_time_buxian_taigan.isSelected = true
                tv_time_jinri_taigan.isSelected = false
                tv_time_benzhou_taigan.isSelected = false
                tv_time_benyue_taigan.isSelected = false
                tv_start_time_taigan.text = ""
                tv_end_time_taigan.text = ""
                tv_start_time_taigan.hint = "开始日期"
                tv_end_time_taigan.hint = "结束日期"
            }
            //提货时间 点击 今日
            tv_time_jinri_taigan.setOnClickListener {
                tv_time_buxian_taigan.isSelected = false
                tv_time_jinri_taigan.isSelected = true
                tv_time_benzhou_taigan.isSelected = false
                tv_time_benyue_taigan.isSelected = false
                tv_start_time_taigan.text = MyTimeUtil.getNowDay()
                tv_end_time_taigan.text = MyTimeUtil.getNowDay()
            }
            //提货时间 点击 本周
            tv_time_benzhou_taigan.setOnClickListener {
                tv_time_buxian_taigan.isSelected = false
                tv_time_jinri_taigan.isSelected = false
                tv_time_benzhou_taigan.isSelected = true
                tv_time_benyue_taigan.isSelected = false
                tv_start_time_taigan.text = MyTimeUtil.getWeekFirstDay()
                tv_end_time_taigan.text = MyTimeUtil.getWeekLastDay()
            }
            //提货时间 点击 本月
            tv_time_benyue_taigan.setOnClickListener {
                tv_time_buxian_taigan.isSelected = false
                tv_time_jinri_taigan.isSelected = false
                tv_time_benzhou_taigan.isSelected = false
                tv_time_benyue_taigan.isSelected = true
                tv_start_time_taigan.text = MyTimeUtil.getMonthFirstDay()
                tv_end_time_taigan.text = MyTimeUtil.getMonthLastDay()
            }
            //提货时间 点击 开始时间
            tv_start_time_taigan.setOnClickListener {
                //时间选择器
                showTimeSelect(tv_start_time_taigan)
            }
            //提货时间 点击 结束时间
            tv_end_time_taigan.setOnClickListener {
                //时间选择器
                showTimeSelect(tv_end_time_taigan)
            }
            //清空 监听事件
            tv_clear.setOnClickListener {
                // Clear resets every dialog view and puts the two range lists back to two empty
                // slots. It does not touch accessCp or currentPage and sends no request, so the
                // list changes only after confirm.
                et_chepaihao.setText("")
                tv_time_buxian_yundan.isSelected = false
                tv_time_jinri_yundan.isSelected = false
                tv_time_benzhou_yundan.isSelected = false
                tv_time_benyue_yundan.isSelected = false
                tv_start_time_yundan.text = ""
                tv_end_time_yundan.text = ""
                tv_start_time_yundan.hint = "开始日期"
                tv_end_time_yundan.hint = "结束日期"
                tv_time_buxian_taigan.isSelected = false
                tv_time_jinri_taigan.isSelected = false
                tv_time_benzhou_taigan.isSelected = false
                tv_time_benyue_taigan.isSelected = false
                tv_start_time_taigan.text = ""
                tv_end_time_taigan.text = ""
                tv_start_time_taigan.hint = "开始日期"
                tv_end_time_taigan.hint = "结束日期"
                listShippingTimeRange.clear()
                listShippingTimeRange.add("")
                listShippingTimeRange.add("")
                listLiftingTimeRange.clear()
                listLiftingTimeRange.add("")
                listLiftingTimeRange.add("")
            }
            //确定 监听事件
            tv_sure.setOnClickListener {
                // Confirm is the only place where dialog input is copied into the query fields. It
                // takes the trimmed plate, turns each date text into a start or end value through
                // MySelectTimeUtils, resets to page 1 and requests.
                dialog!!.dismiss()
                accessCp = et_chepaihao.text.toString().trim()
                // Dates typed into these fields by showTimeSelect are in yyyy-MM-dd form; index 0
                // takes the start value and index 1 the end value.
                listShippingTimeRange.set(0, MySelectTimeUtils.getStartTime(tv_start_time_yundan.text.toString().trim()))
                listShippingTimeRange.set(1, MySelectTimeUtils.getEndTime(tv_end_time_yundan.text.toString().trim()))
                listLiftingTimeRange.set(0, MySelectTimeUtils.getStartTime(tv_start_time_taigan.text.toString().trim()))
                listLiftingTimeRange.set(1, MySelectTimeUtils.getEndTime(tv_end_time_taigan.text.toString().trim()))
                currentPage = 1
                mPresenter!!.getJinChangLiShiJiLu(currentPage, listShippingTimeRange, listLiftingTimeRange, accessCp)
            }
            // The content view and full-width setting are applied only when the dialog is first
            // built.
            dialog!!.setContentView(view)
            dialog!!.setFullScreenWidth()
            dialog!!.show()
        } else {
            dialog!!.show()
        }

    }

    //时间选择器
    private fun showTimeSelect(tv: TextView) {
        // A new picker is built on every tap. Its callback formats the chosen date as yyyy-MM-dd
        // and writes it into whichever TextView was passed in, so one method serves all four date
        // fields.
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->//选中事件回调
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val strDate = RxTimeTool.date2String(date, sdf)
            tv.text=strDate
        }).isDialog(true)
                .setTitleText("请选择时间")
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
        pvTime.show()
    }

    override fun setListSuccess(value: WeiHuaMenWeiJinChangLiShiJiLuListBean?) {
        // Both the refresh and load-more indicators are stopped on every result, whichever gesture
        // started the request.
        findViewById<SmartRefreshLayout>(R.id.srl_jinchang_jilu_list).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl_jinchang_jilu_list).finishLoadMore()
        // Page 1 replaces the rows and higher pages append them. For example, a refresh clears
        // mData and adds page 1, then a load-more with currentPage 2 adds page 2 after it.
        if (1 == currentPage) {
            mData.clear()
        }
        val list = value!!.list
        mData.addAll(list)
        // A full notifyDataSetChanged also updates the empty view when the new list has no rows.
        mAdapter!!.notifyDataSetChanged()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            //评价
            R.id.tv_pingjia -> {
                // Copies the clicked record's fields into the bean sent to HuPingActivity; the car
                // name field is filled from licensePlateNo.
                val bean = PingJiaJsonObjBean()
                bean.baseOrganize = mData[position].baseOrganize
                bean.logisticsDelivbillH = mData[position].logisticsDelivbillH
                bean.shippingNo = mData[position].shippingNo
                bean.shippingCreatorTime = mData[position].shippingCreatorTime
                bean.archivesCar = mData[position].archivesCar
                bean.archivesCarName = mData[position].licensePlateNo
                bean.archivesCarrier = mData[position].archivesCarrier
                bean.archivesCarrierName = mData[position].archivesCarrierName
                val bundle = Bundle()
                //评价角色
                bundle.putInt("evaluateRole", 2)
                bundle.putSerializable("pingJiaJsonObjBean", bean as Serializable)
                // When a HuPingSuccessMsg arrives on RxBus, the subscriber from initRxBus reloads
                // page 1 so the list reflects the rating.
                RxActivityTool.skipActivity(this, HuPingActivity::class.java, bundle)
            }
            //司机 拨打电话
            R.id.tv_siji_dianhua -> {
                // position indexes mData directly, the same list the adapter displays, to get the
                // driver's mobile number for MyPhoneUtils.
                MyPhoneUtils.callPhone(this, mData[position].driverMobile)
            }
            //押运员 拨打电话
            R.id.tv_yayunyuan_dianhua -> {
                // Same lookup as the driver call, but dialling the escort's number held in
                // supercargoMobile.
                MyPhoneUtils.callPhone(this, mData[position].supercargoMobile)
            }
        }
    }
}
