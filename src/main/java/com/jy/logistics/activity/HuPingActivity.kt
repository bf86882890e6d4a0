/*
 * Shows a mutual evaluation for one delivery bill, either as a form to fill in and submit or as a
 * read-only detail view. On start it reads the evaluating role and the serialized bill bean from
 * the intent and asks the presenter for an existing evaluation, and getDetailSuccess then picks
 * the mode. A null detail triggers a fetch of rating dimensions, which arrive in
 * setPingJia_WeiDuList and build the adapter in submit mode. A non-null detail builds a
 * detail-mode adapter from the saved results. Submitting reads the ratings back out of the
 * adapter, posts them through the presenter, and on success broadcasts HuPingSuccessMsg over RxBus
 * before closing.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.HuPingAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.EvaluateDimensionListBean
import com.jy.logistics.bean.HuPingDetailBean
import com.jy.logistics.bean.PingJiaJsonObjBean
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean
import com.jy.logistics.contract.HuPingActivityContract
import com.jy.logistics.msg.HuPingSuccessMsg
import com.jy.logistics.presenter.HuPingActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import kotlinx.android.synthetic.main.activity_hu_ping.*

/**
 * 发表互评页面
 */
class HuPingActivity : BaseMvpActivity<HuPingActivityPresenter>(), HuPingActivityContract.View, View.OnClickListener {
    private lateinit var pingJiaJsonObjBean: PingJiaJsonObjBean
    // -1 is the default when the intent has no "evaluateRole" extra, and it is passed unchanged to
    // both presenter calls.
    private var evaluateRole = -1
    // Assigned only in setPingJia_WeiDuList or getDetailSuccess, so it exists only after the
    // presenter has answered.
    private lateinit var huPingAdapter: HuPingAdapter
    override fun initPresenter(): HuPingActivityPresenter {
        return HuPingActivityPresenter()
    }

    override fun refreshData() {

    }

    override fun loadMore() {

    }

    override fun getLayout(): Int {
        return R.layout.activity_hu_ping
    }

    override fun init(savedInstanceState: Bundle?) {
        initViewClick()
        getPageParams()
        // Must run after getPageParams, because getDetail needs the role and the bill id that
        // getPageParams reads.
        toJudgeIsSubmitOrDetail()
    }

    private fun initViewClick() {
        tv_cancel.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
    }

    private fun getPageParams() {
        evaluateRole = intent.getIntExtra("evaluateRole", -1)
        // The caller must supply this extra; the non-null cast fails when it is absent.
        pingJiaJsonObjBean = intent.getSerializableExtra("pingJiaJsonObjBean") as PingJiaJsonObjBean
    }

    private fun toJudgeIsSubmitOrDetail() {
        mPresenter.getDetail(evaluateRole, pingJiaJsonObjBean.logisticsDelivbillH)
    }

    override fun getTitleStr(): String {
        return "发表评价"
    }


    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.tv_cancel ->
                finish()
            com.jy.hypt.R.id.tv_submit ->
                toSubmit()
        }
    }

    private fun toSubmit() {

        //检查是否所有维度都已评价
        for ((_, value) in huPingAdapter.hashMap) {
            if (value == 0) {
                EToastUtils.show("请评价所有")
                return
            }
        }

        val hashMap: HashMap<String, Any?> = HashMap()
        hashMap["baseOrganize"] = pingJiaJsonObjBean.baseOrganize
        hashMap["logisticsDelivbillH"] = pingJiaJsonObjBean.logisticsDelivbillH
        hashMap["shippingNo"] = pingJiaJsonObjBean.shippingNo
        hashMap["shippingCreatorTime"] = pingJiaJsonObjBean.shippingCreatorTime
        hashMap["archivesCar"] = pingJiaJsonObjBean.archivesCar
        hashMap["archivesCarName"] = pingJiaJsonObjBean.archivesCarName
        hashMap["archivesCarrier"] = pingJiaJsonObjBean.archivesCarrier
        hashMap["archivesCarrierName"] = pingJiaJsonObjBean.archivesCarrierName
        hashMap["evaluateRole"] = evaluateRole
        hashMap["evaluateContent"] = et_pingjia?.text.toString().trim()

        // Ratings are looked up by each dimension's row index, so the adapter's hashMap is
        // expected to be keyed 0..size-1; each entry pairs the dimension's value text with its
        // rating.
        val list = ArrayList<EvaluateDimensionListBean>()
        for ((index, itemBean) in huPingAdapter.data.withIndex()) {
            val bean = EvaluateDimensionListBean()
            bean.evaluateDimension = itemBean.value
            bean.evaluateResult = huPingAdapter.hashMap[index]!!
            list.add(bean)
        }
        hashMap["evaluateDimensionList"] = list

        mPresenter.submitPingJia(hashMap)
    }

    // Called back after getPingJia_WeiDu and builds the adapter in "submit" mode for a bill that
    // has no evaluation yet.
    override fun setPingJia_WeiDuList(listWuLiao: List<WuLiaoBean>) {
        huPingAdapter = HuPingAdapter("submit", listWuLiao)
        rv_list.adapter = huPingAdapter
        rv_list.layoutManager = LinearLayoutManager(this@HuPingActivity)
    }

    override fun setPingJia_Success() {
        EToastUtils.show("评价成功")
        // Posting the message lets subscribers of HuPingSuccessMsg react before this screen
        // closes.
        RxBus.getDefault().post(HuPingSuccessMsg())
        finish()
    }

    override fun getDetailSuccess(detailBean: HuPingDetailBean?) {
        // A null detail means this role has not evaluated the bill yet, so the form is shown and
        // the editable dimension list is requested.
        if (detailBean == null) {//没有评价
            Log.e("lyd", "提交执行")
            mPresenter.getPingJia_WeiDu(evaluateRole)
            ll_bottom_pingjia.visibility = View.VISIBLE
            title_tv.text = "发表评价"
            et_pingjia.isEnabled = true
        } else {
            Log.e("lyd", "详情执行")
            ll_bottom_pingjia.visibility = View.GONE
            title_tv.text="评价详情"
            et_pingjia.isEnabled = false
            //评价显示
            val list = ArrayList<WuLiaoBean>()
            // Each saved dimension and result is copied into a WuLiaoBean so the same adapter type
            // can display them in "detail" mode.
            for (item in detailBean.evaluateDimensionList) {
                val bean = WuLiaoBean()
                bean.value = item.evaluateDimension
                bean.rating = item.evaluateResult
                list.add(bean)
            }
            et_pingjia.setText(detailBean.evaluateContent)
            huPingAdapter = HuPingAdapter("detail", list)
            rv_list.adapter = huPingAdapter
            rv_list.layoutManager = LinearLayoutManager(this@HuPingActivity)
        }

    }

}
