/*
 * Loads and lists the detail rows of the bill whose id arrives in the "logisticsDelivbillH" extra.
 * init sends that id and the stored organizeId to the presenter. The presenter returns the rows
 * through setList, which builds the adapter and the RecyclerView. Tapping a row's phone field
 * calls that row's driver.
 */
package com.jy.logistics.activity.xiaowei

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jy.logistics.R
import com.jy.logistics.adapter.xiaowei.XiaoWeiDetailAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean
import com.jy.logistics.contract.xiaowei.XiaoWeiDetailActivityContract
import com.jy.logistics.presenter.xiaowei.XiaoWeiDetailActivityPresenter
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.vondear.rxtool.RxSPTool

class XiaoWeiDetailActivity : BaseMvpActivity<XiaoWeiDetailActivityPresenter>(),
    XiaoWeiDetailActivityContract.View {

    /**
     * Read from the intent in init and sent as the first argument of getList.
     */
    private var getLogisticsDelivbillH: String = ""

    override fun initPresenter(): XiaoWeiDetailActivityPresenter {
        return XiaoWeiDetailActivityPresenter()
    }

    override fun refreshData() {
    }

    override fun loadMore() {
    }

    override fun init(savedInstanceState: Bundle?) {
        getLogisticsDelivbillH = intent.getStringExtra("logisticsDelivbillH").toString()
        // The data is loaded once at creation; refreshData is empty, so nothing reloads it later.
        mPresenter!!.getList(getLogisticsDelivbillH,RxSPTool.getString(this, "organizeId"))
    }
    override fun getLayout(): Int {
        return R.layout.activity_xiaowei_detail
    }

    override fun getTitleStr(): String {
        return "运单详情"
    }

    /**
     * The presenter calls this with the result. The list is asserted non-null, and each call
     * replaces the previous adapter.
     */
    override fun setList(list: List<JiangXiYunDanXiangQingBean>?) {
        val adapter = XiaoWeiDetailAdapter(list!!.toMutableList())
        findViewById<RecyclerView>(R.id.rv_list)!!.layoutManager =
            LinearLayoutManager(this@XiaoWeiDetailActivity)
        findViewById<RecyclerView>(R.id.rv_list)!!.adapter = adapter
        // The empty layout is shown in the list when the returned list has no rows.
        adapter.setEmptyView(R.layout.layout_empty, findViewById<RecyclerView>(R.id.rv_list))
        // Only taps on tv_shoujihao are handled. position indexes the list passed in, which
        // matches the adapter's copy while that copy is unchanged.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_shoujihao -> {
                    MyPhoneUtils.callPhone(this@XiaoWeiDetailActivity, list[position].driverMobile)
                }
            }
        }
    }

}
