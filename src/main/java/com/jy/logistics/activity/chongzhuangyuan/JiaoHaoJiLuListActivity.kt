/*
 * Shows a paged list of call records for the business type passed in the intent, with a filter
 * dialog opened from the header's right button. On start it asks the presenter for the partition
 * options and the first page. Pull-to-refresh, load-more and the dialog's confirm button all call
 * getJiaoHaoJiLuList again with the shared filter state held in currentPage, pkPartition,
 * listRegistDateRange, licensePlateNo and getBusinessType. Results come back through setList,
 * which fills mData, the list the adapter reads, and the phone buttons in each row dial numbers
 * taken from mData.
 */
package com.jy.logistics.activity.chongzhuangyuan

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.jy.logistics.R
import com.jy.logistics.adapter.chongzhuangyuan.JiaoHaoJiLuListAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.OversidePortAreaBean
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoJiLuListBean
import com.jy.logistics.bean.chongzhuangyuan.JiaoHaoJiLuListBean.ListBean
import com.jy.logistics.contract.chongzhuangyuan.JiaoHaoJiLuListContract
import com.jy.logistics.presenter.chongzhuangyuan.JiaoHaoJiLuListPresenter
import com.jy.logistics.util.MyTimeUtil
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.jy.logistics.util.myutil.MySelectTimeUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as the contract's view for the presenter, as the click listener for the header's right
 * button and as the item-child listener for the three phone buttons in each row.
 */
class JiaoHaoJiLuListActivity : BaseMvpActivity<JiaoHaoJiLuListPresenter?>(), JiaoHaoJiLuListContract.View,
    View.OnClickListener,
    OnItemChildClickListener {
    private var srlRefresh: SmartRefreshLayout? = null
    private var rvJiaoHaoJiLuList: RecyclerView? = null
    private var mAdapter: JiaoHaoJiLuListAdapter? = null
    /**
     * Page number sent with every request: set to 1 on refresh and on confirm, raised by one on
     * load-more; setList clears mData only when it is 1.
     */
    private var currentPage = 1
    /**
     * This same list object is handed to the adapter in initRv, so rows added here appear after
     * notifyDataSetChanged.
     */
    private val mData: MutableList<ListBean> = ArrayList()
    /**
     * Partition id filter; stays the empty string until the confirm button copies it from
     * tvSelectFenQu's tag.
     */
    private var pkPartition = ""
    /**
     * Holds the start date at index 0 and the end date at index 1; it must hold two elements
     * before confirm runs, because confirm writes by index.
     */
    private var listRegistDateRange = ArrayList<String>()
    private var licensePlateNo = ""
    private lateinit var imgDialogDismiss: ImageView
    private lateinit var tvSelectFenQu: TextView
    private lateinit var listFenQuOption: ArrayList<OptionsBaseBean>
    private lateinit var tvTimeBuxian: TextView
    private lateinit var tvTimeJinri: TextView
    private lateinit var tvTimeBenzhou: TextView
    private lateinit var tvTimeBenyue: TextView
    private lateinit var tvStartTime: TextView
    private lateinit var tvEndTime: TextView
    private lateinit var etChepaihao: EditText
    private lateinit var tvClear: TextView
    private lateinit var tvSure: TextView
    /**
     * Built on first use and then reused, so the dialog's selections stay in place between
     * openings.
     */
    private var dialog: BaseDialog? = null

    /**
     * Read from the intent in init; if the extra is missing, toString() on null gives the text
     * "null", and that text is what gets sent.
     */
    private var getBusinessType = ""

    override fun getLayout(): Int = R.layout.activity_chong_zhuang_yuan_jiao_hao_list

    override fun initPresenter(): JiaoHaoJiLuListPresenter {
        return JiaoHaoJiLuListPresenter()
    }

    override fun getTitleStr(): String = "叫号记录"

    /**
     * Left empty: refreshing and paging are driven by the SmartRefreshLayout listeners set in
     * initSRLRefresh.
     */
    protected override fun refreshData() {}
    protected override fun loadMore() {}
    protected override fun init(savedInstanceState: Bundle?) {
        // Must be read before initRv, because the adapter's constructor receives it.
        getBusinessType = intent.getStringExtra("businessType").toString()
        initMore()
        initSRLRefresh()
        initRv()
        // The two empty strings stand for an unset start date and an unset end date, so the first
        // request goes out with no date range.
        listRegistDateRange.add("")
        listRegistDateRange.add("")
        // The organization id comes from shared preferences; the reply arrives in setFenQuList.
        mPresenter!!.getFenQuList(RxSPTool.getString(this, "organizeId"))
        mPresenter!!.getJiaoHaoJiLuList(currentPage, pkPartition, listRegistDateRange, licensePlateNo,getBusinessType)
    }

    private fun initMore() {
        // right_tv is not declared in this class, so it is expected to come from the base
        // activity's layout.
        right_tv.text = "筛选"
        right_tv.visibility = View.VISIBLE
        right_tv.setOnClickListener(this)
    }

    /**
     * 初始化刷新控件
     */
    private fun initSRLRefresh() {
        srlRefresh = findViewById(R.id.srl_jiahao_jilu_list)
        srlRefresh!!.setOnRefreshListener {
            // A refresh goes back to page 1, so setList replaces the rows instead of appending
            // them.
            currentPage = 1
            mPresenter!!.getJiaoHaoJiLuList(currentPage, pkPartition, listRegistDateRange, licensePlateNo,getBusinessType)
        }
        srlRefresh!!.setOnLoadMoreListener {
            // The page is raised before the request. For example, page 1 becomes 2, and setList
            // then appends the new rows to the ones already shown.
            currentPage += 1
            mPresenter!!.getJiaoHaoJiLuList(currentPage, pkPartition, listRegistDateRange, licensePlateNo,getBusinessType)
        }
    }

    /**
     * 初始化RecyclerView
     * 构造适配器并初始化
     */
    private fun initRv() {
        // Guard so the adapter and layout manager are set up only once.
        if (mAdapter == null) {
            mAdapter = JiaoHaoJiLuListAdapter(getBusinessType,mData)
            val manager = LinearLayoutManager(this)
            rvJiaoHaoJiLuList = findViewById(R.id.rv_jiaohao_jilu_list)
            rvJiaoHaoJiLuList!!.layoutManager = manager
            rvJiaoHaoJiLuList!!.adapter = mAdapter
            mAdapter!!.setEmptyView(R.layout.layout_empty, rvJiaoHaoJiLuList)
            mAdapter!!.setOnItemChildClickListener(this)
        }
    }

    override fun setList(value: JiaoHaoJiLuListBean?) {
        Log.e("lyd", "setList:执行")
        // Both indicators are stopped whichever one started the request; value!! throws if the
        // presenter passes null.
        srlRefresh!!.finishRefresh()
        srlRefresh!!.finishLoadMore()
        // Page 1 replaces the list and any other page appends to it. After a confirm, page is 1,
        // so rows from the earlier filter are dropped.
        if (currentPage == 1) {
            mData.clear()
        }
        val list = value!!.list
        mData.addAll(list)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun setFenQuList(listBean: OversidePortAreaBean) {
        // Rebuilt from scratch on each call. Its first entry "全部" has an empty id, so picking it
        // puts pkPartition back to the empty string, the same as the cleared state.
        listFenQuOption = ArrayList()
        listFenQuOption.add(OptionsBaseBean().apply {
            setId("")
            setItem("全部")
        })
        for (bean in listBean.list) {
            listFenQuOption.add(
                OptionsBaseBean().apply {
                    setId(bean.id)
                    setItem(bean.storeZoneName)
                }
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // This id comes from the com.jy.hypt R class; right_tv is the only view handled here.
            com.jy.hypt.R.id.right_tv -> {
                showChooseDialog()
            }
        }
    }

    /**
     * 展示筛选弹框
     */
    private fun showChooseDialog() {
        if (dialog == null) {
            dialog = BaseDialog(this, 0.0f, Gravity.TOP)
            val dialogView =
                LayoutInflater.from(this).inflate(R.layout.dialog_chongzhuanyuan_shaixuan, null)
            (dialogView.findViewById<View>(com.jy.hypt.R.id.tv_title) as TextView).text = "叫号记录"
            imgDialogDismiss = dialogView.findViewById(R.id.img_dialog_dismiss)
            tvSelectFenQu = dialogView.findViewById(com.jy.hypt.R.id.tv_select_fenqu)
            // An empty tag lets confirm read an empty pkPartition when no partition was picked.
            tvSelectFenQu.tag = ""
            tvTimeBuxian = dialogView.findViewById(R.id.tv_time_buxian)
            tvTimeJinri = dialogView.findViewById(R.id.tv_time_jinri)
            tvTimeBenzhou = dialogView.findViewById(R.id.tv_time_benzhou)
            tvTimeBenyue = dialogView.findViewById(R.id.tv_time_benyue)
            tvStartTime = dialogView.findViewById(com.jy.hypt.R.id.tv_start_time)
            tvEndTime = dialogView.findViewById(com.jy.hypt.R.id.tv_end_time)
            etChepaihao = dialogView.findViewById(R.id.et_chepaihao)
            tvClear = dialogView.findViewById(R.id.tv_clear)
            tvSure = dialogView.findViewById(com.jy.hypt.R.id.tv_sure)
            imgDialogDismiss.setOnClickListener {
                dialog!!.dismiss()
            }
            //选择分区
            tvSelectFenQu.setOnClickListener {
                toShowSelectFenQu(
                    tvSelectFenQu
                )
            }
            //时间选择
            tvTimeBuxian.setOnClickListener {
                // The four range buttons behave as a one-of-four choice. "不限" also empties both
                // date fields and puts back their hints.
                tvTimeBuxian.isSelected = true
                tvTimeJinri.isSelected = false
                tvTimeBenzhou.isSelected = false
                tvTimeBenyue.isSelected = false
                tvStartTime.text = ""
                tvEndTime.text = ""
                tvStartTime.hint = "开始日期"
                tvEndTime.hint = "结束日期"
            }
            tvTimeJinri.setOnClickListener {
                tvTimeBuxian.isSelected = false
                tvTimeJinri.isSelected = true
                tvTimeBenzhou.isSelected = false
                tvTimeBenyue.isSelected = false
                // The preset buttons only fill the two date fields; listRegistDateRange is
                // computed from these fields on confirm.
                tvStartTime.text = MyTimeUtil.getNowDay()
                tvEndTime.text = MyTimeUtil.getNowDay()
            }
            tvTimeBenzhou.setOnClickListener {
                tvTimeBuxian.isSelected = false
                tvTimeJinri.isSelected = false
                tvTimeBenzhou.isSelected = true
                tvTimeBenyue.isSelected = false
                tvStartTime.text = MyTimeUtil.getWeekFirstDay()
                tvEndTime.text = MyTimeUtil.getWeekLastDay()
            }
            tvTimeBenyue.setOnClickListener {
                tvTimeBuxian.isSelected = false
                tvTimeJinri.isSelected = false
                tvTimeBenzhou.isSelected = false
                tvTimeBenyue.isSelected = true
                tvStartTime.text = MyTimeUtil.getMonthFirstDay()
                tvEndTime.text = MyTimeUtil.getMonthLastDay()
            }
            tvStartTime.setOnClickListener {
                showTimeSelect(
                    tvStartTime
                )
            }
            tvEndTime.setOnClickListener { showTimeSelect(tvEndTime) }
            // Clear resets the widgets and the date list but sends no request. pkPartition and
            // licensePlateNo keep their old values until confirm reads the emptied widgets.
            tvClear.setOnClickListener {
                tvSelectFenQu.text = ""
                tvSelectFenQu.tag = ""
                tvTimeBuxian.isSelected = false
                tvTimeJinri.isSelected = false
                tvTimeBenzhou.isSelected = false
                tvTimeBenyue.isSelected = false
                tvStartTime.text = ""
                tvEndTime.text = ""
                tvStartTime.hint = "开始日期"
                tvEndTime.hint = "结束日期"
                listRegistDateRange.clear()
                listRegistDateRange.add("")
                listRegistDateRange.add("")
                etChepaihao.setText("")
            }
            tvSure.setOnClickListener {
                dialog!!.dismiss()
                // Confirm copies the dialog's widgets into the filter fields that refresh and
                // load-more reuse afterwards.
                pkPartition = tvSelectFenQu.tag.toString()
                // The trim lambda strips every character up to and including the space, control
                // characters included, before the text goes to MySelectTimeUtils.
                listRegistDateRange[0] =
                    MySelectTimeUtils.getStartTime(tvStartTime.text.toString().trim { it <= ' ' })
                listRegistDateRange[1] =
                    MySelectTimeUtils.getEndTime(tvEndTime.text.toString().trim { it <= ' ' })
                licensePlateNo = etChepaihao.text.toString().trim { it <= ' ' }
                // The page is reset so that setList replaces the list with the first page of the
                // new filter.
                currentPage = 1
                mPresenter!!.getJiaoHaoJiLuList(
                    currentPage,
                    pkPartition,
                    listRegistDateRange,
                    licensePlateNo,
                    getBusinessType
                )
            }
            dialog!!.setContentView(dialogView)
            // The view is set before show so the dialog opens with its content at full width.
            dialog!!.setFullScreenWidth()
            dialog!!.show()
        } else {
            // Later openings only show the existing dialog, so earlier choices remain.
            dialog!!.show()
        }
    }

    /**
     * 展示选择分区数据
     */
    private fun toShowSelectFenQu(tvSelectFenQu: TextView) {
        // listFenQuOption is lateinit and is assigned only in setFenQuList, so the picker does not
        // open until the partition list has arrived.
        if (!::listFenQuOption.isInitialized) return
        // The picker callback writes the chosen label into the text and its id into the tag;
        // confirm later reads the tag as pkPartition.
        val pvun = PickerViewUtilNew(this)
        pvun.showOptionPickerView("选择分区", listFenQuOption, true
        ) { pkId: String?, item: String?, value: Int ->
            tvSelectFenQu
                .text = item
            tvSelectFenQu.tag = pkId
        }
    }

    /**
     * 展示时间选择弹框
     *
     * @param tv 点击哪个TextView 就将哪个TextView的文本信息更改
     */
    private fun showTimeSelect(tv: TextView) {
        // Only year, month and day are enabled in the picker; the chosen date is written into the
        // clicked field as yyyy-MM-dd.
        TimePickerBuilder(this) { date: Date?, v: View? ->
            tv.text = RxTimeTool.date2String(
                date, SimpleDateFormat("yyyy-MM-dd")
            )
        }.isDialog(true)
            .setTitleText("请选择时间")
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
            .show()
    }

    /**
     * The position indexes mData directly, which works because the adapter was built on this same
     * list.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            // Each button dials a different number field from the same row's record.
            R.id.tv_siji_dianhua -> {
                MyPhoneUtils.callPhone(this, mData[position].driverMoble)
            }

            R.id.tv_chezhang_dianhua -> {
                MyPhoneUtils.callPhone(this, mData[position].vehicleCommanderMobile)
            }

            R.id.tv_yayunyuan_dianhua -> {
                MyPhoneUtils.callPhone(this, mData[position].archivesSupercargoPhone)
            }
        }
    }
}
