/*
 * Shows a paged list of call records for one partition and lets the user filter it by plate number
 * and by a date range. Every query goes through the presenter's getList with five values: the
 * page, the organize ID from shared preferences, the partition from the intent, the plate text and
 * the two-slot date list. Results come back through setList, which replaces the rows on page 1 and
 * appends them on later pages. Pull-to-refresh, search, date picks and reset all set currentPage
 * to 1 before the call, while load-more increments it. Buttons in each row dial a phone number or
 * open the waybill detail screen.
 */
package com.jy.logistics.activity.jiangxi_jiaohao

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.adapter.jiangxi_jiaohao.JiangXiJiaoHaoLiShiJiLuListAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiJiaoHaoJiLuListBean
import com.jy.logistics.contract.jiangxi_jiaohao.JiangXiJiaoHaoJiLuListActivityContract
import com.jy.logistics.presenter.jiangxi_jiaohao.JiangXiJiaoHaoJiLuListActivityPresenter
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool
import kotlinx.android.synthetic.main.activity_jiangxi_jiaohao_jilu_list.*

import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * 江西叫号记录列表页面
 */
class JiangXiJiaoHaoJiLuListActivity : BaseMvpActivity<JiangXiJiaoHaoJiLuListActivityPresenter>(), JiangXiJiaoHaoJiLuListActivityContract.View, View.OnClickListener {
    /**
     * Created once in initRv over mData, so setList changes mData and notifies the adapter instead
     * of building a new one.
     */
    private var mAdapter: JiangXiJiaoHaoLiShiJiLuListAdapter? = null
    /**
     * Page sent to getList; when it is 1, setList clears mData before adding the new rows.
     */
    private var currentPage = 1

    //当前登录人的组织ID
    private var baseOrganize = ""
    private var licensePlateNo = ""//车牌号
    private var virtualPartition = ""//分区
    /**
     * Slot 0 is the start bound and slot 1 the end bound; an empty string leaves that bound unset.
     */
    private val listCallTimeRange = ArrayList<String>()//操作日期区间
    private val mData: MutableList<JiangXiJiaoHaoJiLuListBean.ListBean> = ArrayList()
    override fun initPresenter(): JiangXiJiaoHaoJiLuListActivityPresenter {
        return JiangXiJiaoHaoJiLuListActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra becomes the text "null" here, because toString on a null String? returns
        // that text.
        virtualPartition = intent.getStringExtra("archivesStoreZone").toString()
        initViewClick()
        initSRLRefresh()
        initRv()
        // These two placeholders must exist before any date is picked, because showSelectTime
        // writes by index 0 and 1 and would throw on an empty list.
        listCallTimeRange.add("")
        listCallTimeRange.add("")
        baseOrganize = RxSPTool.getString(this, "organizeId")
        mPresenter!!.getList(
            currentPage,
            baseOrganize,
            virtualPartition,
            licensePlateNo,
            listCallTimeRange
        )
    }

    /**
     * Stops both the refresh and load-more indicators, whichever gesture started the request. For
     * example, after page 2 loads, its rows are added after the page 1 rows already in mData.
     */
    override fun setList(value: JiangXiJiaoHaoJiLuListBean?) {
        srl_list.finishRefresh()
        srl_list.finishLoadMore()
        if (currentPage == 1) {
            mData.clear()
        }
        // Throws if the presenter passes null.
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun getLayout(): Int {
        return R.layout.activity_jiangxi_jiaohao_jilu_list
    }

    override fun getTitleStr(): String {
        return "叫号记录"
    }

    private fun initViewClick() {
        tv_search.setOnClickListener(this)
        tv_start_time.setOnClickListener(this)
        tv_end_time.setOnClickListener(this)
        tv_reset.setOnClickListener(this)

    }

    override fun refreshData() {

    }

    override fun loadMore() {

    }

    private fun initSRLRefresh() {
        //刷新
        srl_list.setOnRefreshListener {
            // Refresh keeps the current plate and date filters and only goes back to the first
            // page.
            currentPage = 1
            mPresenter!!.getList(
                currentPage,
                baseOrganize,
                virtualPartition,
                licensePlateNo,
                listCallTimeRange
            )
        }
        srl_list.setOnLoadMoreListener {
            // Incremented before the request, so setList sees a page above 1 and appends.
            currentPage++
            mPresenter!!.getList(
                currentPage,
                baseOrganize,
                virtualPartition,
                licensePlateNo,
                listCallTimeRange
            )
        }
    }

    private fun initRv() {
        if (mAdapter == null) {
            mAdapter = JiangXiJiaoHaoLiShiJiLuListAdapter(mData)
            val manager = LinearLayoutManager(this)
            rv_list.layoutManager = manager
            rv_list.adapter = mAdapter
            // Shown while mData is empty.
            mAdapter!!.setEmptyView(R.layout.layout_empty, rv_list)
            mAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                // The index i is used directly on mData, because the adapter is bound to that same
                // list.
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    when (view.id) {
                        //业务员电话
                        R.id.tv_yewuyuan_dianhua -> {
                            MyPhoneUtils.callPhone(this@JiangXiJiaoHaoJiLuListActivity,mData[i].salesPhone)
                        }
                        //多物料
                        R.id.tv_duowuliao -> {
                            val bundle = Bundle()
                            // The detail screen reads these two extras in init; it uses the
                            // waybill header ID for its query and passes "jilu" on to its adapter.
                            bundle.putString("logisticsDelivbillH", mData[i].logisticsDelivbillH)
                            bundle.putString("pageType", "jilu")
                            RxActivityTool.skipActivity(
                                this@JiangXiJiaoHaoJiLuListActivity,
                                JiangXiYunDanXiangQiangActivity::class.java,
                                bundle
                            )
                        }
                        //司机手机号
                        R.id.tv_shoujihao -> {
                            MyPhoneUtils.callPhone(this@JiangXiJiaoHaoJiLuListActivity,mData[i].driverMobile)
                        }
                    }
                }
            })
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_search -> {
                // An empty plate is rejected with a toast, so search cannot clear the plate
                // filter; only reset clears it.
                licensePlateNo = et_search.text.toString().trim()
                if (TextUtils.isEmpty(licensePlateNo)) {
                    EToastUtils.show("请输入搜索的车牌号")
                    return
                }
                currentPage = 1
                mPresenter!!.getList(
                    currentPage,
                    baseOrganize,
                    virtualPartition,
                    licensePlateNo,
                    listCallTimeRange
                )
            }
            R.id.tv_start_time -> {
                showSelectTime("开始时间")
            }
            R.id.tv_end_time -> {
                showSelectTime("结束时间")
            }
            // Clears the plate and both dates, rebuilds the two empty date slots so that index
            // writes still work, then reloads page 1.
            R.id.tv_reset -> {
                et_search.setText("")
                tv_start_time.hint = "开始时间"
                tv_end_time.hint = "结束时间"
                tv_start_time.text = ""
                tv_end_time.text = ""
                currentPage = 1
                licensePlateNo = ""
                listCallTimeRange.clear()
                listCallTimeRange.add("")
                listCallTimeRange.add("")
                mPresenter!!.getList(
                    currentPage,
                    baseOrganize,
                    virtualPartition,
                    licensePlateNo,
                    listCallTimeRange
                )
            }
        }
    }

    /**
     * The title is both the picker heading and the key that picks which slot to fill. Only year,
     * month and day are shown. A start pick gets " 00:00:00" appended and an end pick gets "
     * 23:59:59", so the range covers whole days. Each pick reloads page 1 at once, even when only
     * one bound is set.
     */
    private fun showSelectTime(title: String) {
        //时间选择器
        val pvTime = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, v ->
                val format = SimpleDateFormat("yyyy-MM-dd")
                val date2String = RxTimeTool.date2String(date, format)
                if (title == "开始时间") {
                    tv_start_time.text = date2String
                    listCallTimeRange[0] = "$date2String 00:00:00"
                } else if (title == "结束时间") {
                    tv_end_time.text = date2String
                    listCallTimeRange[1] = "$date2String 23:59:59"
                }
                currentPage = 1
                mPresenter!!.getList(
                    currentPage,
                    baseOrganize,
                    virtualPartition,
                    licensePlateNo,
                    listCallTimeRange
                )
            }
        )
            .setTitleText(title)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
        // A new picker is built on every tap.
        pvTime.show()
    }
}
