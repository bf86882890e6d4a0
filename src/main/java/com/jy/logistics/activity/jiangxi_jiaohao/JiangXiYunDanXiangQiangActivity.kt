/*
 * Shows the lines of one waybill, found by the logisticsDelivbillH extra sent from the record
 * list, and lets the user dial the driver or the salesperson from each row. init asks the
 * presenter for the data with that ID and the stored organize ID. setList then builds a new
 * adapter around the returned list and passes the pageType extra on to it.
 */
package com.jy.logistics.activity.jiangxi_jiaohao

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.adapter.jiangxi_jiaohao.JiangXiYunDanXiangAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean
import com.jy.logistics.contract.jiangxi_jiaohao.JiangXiYunDanXiangQiangActivityContract
import com.jy.logistics.presenter.jiangxi_jiaohao.JiangXiYunDanXiangQiangActivityPresenter
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.vondear.rxtool.RxSPTool
import kotlinx.android.synthetic.main.activity_jiangxi_yundan_xiangqing.*

class JiangXiYunDanXiangQiangActivity : BaseMvpActivity<JiangXiYunDanXiangQiangActivityPresenter>(), JiangXiYunDanXiangQiangActivityContract.View {
    private var getLogisticsDelivbillH = "" //运单号
    private var getPageType = "" //页面类型

    override fun getLayout(): Int {
        return R.layout.activity_jiangxi_yundan_xiangqing
    }

    override fun getTitleStr(): String {
        return "运单详情"
    }

    override fun initPresenter(): JiangXiYunDanXiangQiangActivityPresenter? {
        return JiangXiYunDanXiangQiangActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing extra becomes the text "null", because toString on a null String? returns that
        // text.
        getLogisticsDelivbillH = intent.getStringExtra("logisticsDelivbillH").toString() //运单号
        getPageType = intent.getStringExtra("pageType").toString() //页面类型
        //获取数据
        mPresenter!!.getList(getLogisticsDelivbillH, RxSPTool.getString(this, "organizeId"))
    }

    // Each call makes and binds a new adapter and click listener. Throws if the presenter passes
    // null.
    override fun setList(list: MutableList<JiangXiYunDanXiangQingBean>?) {
        val mAdapter = JiangXiYunDanXiangAdapter(getPageType, list!!)

        val manager = LinearLayoutManager(this)
        rv_list.layoutManager = manager
        rv_list.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty, rv_list)
        mAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.tv_shoujihao -> {
                    // The index i is used on the same list the adapter displays.
                    MyPhoneUtils.callPhone(this@JiangXiYunDanXiangQiangActivity, list[i].driverMobile)
                }
                R.id.tv_yewuyuan_dianhua -> {
                    MyPhoneUtils.callPhone(this@JiangXiYunDanXiangQiangActivity, list[i].salesPhone)
                }
            }
        })

    }

    // Left empty, since this screen loads its data only once in init.
    override fun loadMore() {

    }

    override fun refreshData() {

    }
}
