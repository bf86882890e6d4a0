/*
 * Shows the handling records for one waybill number, taken from the launching intent or typed into
 * the search box. toDetDetail asks the presenter for the detail, and setDetailSuccess rebuilds the
 * list. The list has a header with shipping number, car and phone, grouped rows per loader, and an
 * optional footer for the first whole-order record. Deleting a nested row or the footer sends a
 * parameter map built from the cached detail. setDelSuccess then fetches again with the current
 * number, so the screen redraws from fresh data.
 */
package com.jy.logistics.activity.jiangxi_jiaohao

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jy.logistics.R
import com.jy.logistics.adapter.jiangxi_jiaohao.ZhuangXieDetailAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.jiangxi_jiaohao.HandlingRecordDetailFormBean
import com.jy.logistics.bean.jiangxi_jiaohao.ZhuangXieDetailBean
import com.jy.logistics.contract.jiangxi_jiaohao.ZhuangXieDetailActivityContract
import com.jy.logistics.presenter.jiangxi_jiaohao.ZhuangXieDetailActivityPresenter
import com.jy.logistics.util.toast.EToastUtils

class ZhuangXieDetailActivity : BaseMvpActivity<ZhuangXieDetailActivityPresenter>(), ZhuangXieDetailActivityContract.View, ZhuangXieDetailAdapter.OnOuterItemClickListener, View.OnClickListener {

    /**
     * Last detail returned by the presenter; both delete handlers read ids and lastModifyTime from
     * it, so they rely on setDetailSuccess having run first.
     */
    private var getDetailBean: ZhuangXieDetailBean? = null
    /**
     * Number used by every fetch and reload; while it is empty, toDetDetail sends no request.
     */
    private var getYunDanHao = ""
    private lateinit var tv_yundanhao: TextView
    private lateinit var tv_shoujihao: TextView
    private lateinit var tv_chepaihao: TextView

    private lateinit var tv_zhuangxie_fangshi: TextView
    private lateinit var tv_zhuangxieren: TextView
    private lateinit var tv_bentiao_zhuangxie_shuliang: TextView
    private lateinit var tv_del: TextView
    override fun getLayout(): Int {
        return R.layout.activity_zhuangxie_detail
    }

    override fun getTitleStr(): String {
        return "装卸详情"
    }

    override fun initPresenter(): ZhuangXieDetailActivityPresenter {
        return ZhuangXieDetailActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
        // The other screen's query button passes an empty string, so the screen opens without
        // fetching until the user searches.
        getYunDanHao = intent.getStringExtra("yunDanHao").toString()
        toDetDetail()
    }

    /**
     * Sends a request only for a non-empty number; the answer comes back through setDetailSuccess,
     * and a delete's answer through setDelSuccess.
     */
    private fun toDetDetail() {
        if (!TextUtils.isEmpty(getYunDanHao)) {
            mPresenter.getDetail(getYunDanHao)
        }
    }

    /**
     * A new adapter, header and footer are created on every result, so a reload after a delete
     * replaces the previous rows instead of adding to them.
     */
    override fun setDetailSuccess(detailBean: ZhuangXieDetailBean?) {
        this.getDetailBean = detailBean
        val loaderMarList: MutableList<ZhuangXieDetailBean.LoaderMarListBean> = getDetailBean!!.loaderMarList
        val adapter = ZhuangXieDetailAdapter(loaderMarList)
        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = manager
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        adapter.setOnOuterItemClickListener(this)
        adapter.setEmptyView(R.layout.layout_empty, findViewById<RecyclerView>(R.id.rv_list))
        val headView: View = View.inflate(this, R.layout.header_zhuangxie_detail, null)
        tv_yundanhao = headView.findViewById(R.id.tv_yundanhao)
        tv_chepaihao = headView.findViewById(R.id.tv_chepaihao)
        tv_shoujihao = headView.findViewById(R.id.tv_shoujihao)
        adapter.addHeaderView(headView)
        tv_yundanhao.text = getDetailBean!!.shippingNo
        tv_chepaihao.text = getDetailBean!!.archivesCarName
        tv_shoujihao.text = getDetailBean!!.driverMoble
        var wholeList = getDetailBean!!.wholeOrderhandlingRecordDetailVOList
        // Only index 0 is shown and later deleted through tv_del; a null or empty list adds no
        // footer, and tv_del then gets no click listener.
        if (wholeList != null && wholeList.size > 0) {
            var bean = wholeList[0]
            val footerView = View.inflate(this, R.layout.item_zhuangxie_detail_child, null)
            tv_zhuangxie_fangshi = footerView.findViewById(R.id.tv_zhuangxie_fangshi)
            tv_zhuangxieren = footerView.findViewById(R.id.tv_zhuangxieren)
            tv_bentiao_zhuangxie_shuliang = footerView.findViewById(R.id.tv_bentiao_zhuangxie_shuliang)
            tv_del = footerView.findViewById(R.id.tv_del)
            adapter.addFooterView(footerView)
            tv_zhuangxie_fangshi.text = bean.handlingModeName
            tv_zhuangxieren.text = bean.stevedores
            tv_bentiao_zhuangxie_shuliang.text = bean.handlingQuantity
            tv_del.setOnClickListener(this)
        }
    }

    /**
     * Reloads with the number currently held in getYunDanHao, which may be a searched number
     * rather than the one from the intent.
     */
    override fun setDelSuccess() {
        //删除成功
        toDetDetail()
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    /**
     * outerPosition indexes loaderMarList and innerPosition that loader's
     * handlingRecordDetailVOList; for example (1, 0) deletes the first record of the second
     * loader. The request pairs the parent bill's id, baseOrganize, logisticsDelivbillH and
     * lastModifyTime with a one-element list holding the record's id and lastModifyTime.
     */
    override fun onOuterItemClick(outerPosition: Int, innerPosition: Int) {
        val list = arrayListOf<HandlingRecordDetailFormBean>()
        var bean = HandlingRecordDetailFormBean()
        bean.id = getDetailBean!!.loaderMarList[outerPosition].handlingRecordDetailVOList[innerPosition].id
        bean.lastModifyTime = getDetailBean!!.loaderMarList[outerPosition].handlingRecordDetailVOList[innerPosition].lastModifyTime
        list.add(bean)
        val params = hashMapOf<String, Any>()
        params["id"] = getDetailBean!!.id
        params["baseOrganize"] = getDetailBean!!.baseOrganize
        params["logisticsDelivbillH"] = getDetailBean!!.logisticsDelivbillH
        params["lastModifyTime"] = getDetailBean!!.lastModifyTime
        params["handlingRecordDetailFormList"] = list

        mPresenter.delItem(params)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_search -> {
                // Stores the typed number only when non-empty, so later reloads use the last
                // number searched.
                val input = findViewById<EditText>(R.id.et_search).text.toString().trim()
                if (TextUtils.isEmpty(input)) {
                    EToastUtils.show("请输入搜索的运单号")
                } else {
                    getYunDanHao = input
                    toDetDetail()
                }
            }
            // Uses the same request shape as onOuterItemClick, but the single record is the
            // footer's entry at index 0 of wholeOrderhandlingRecordDetailVOList.
            R.id.tv_del -> {
                val list = arrayListOf<HandlingRecordDetailFormBean>()
                var bean = HandlingRecordDetailFormBean()
                bean.id = getDetailBean!!.wholeOrderhandlingRecordDetailVOList[0].id
                bean.lastModifyTime = getDetailBean!!.wholeOrderhandlingRecordDetailVOList[0].lastModifyTime
                list.add(bean)
                val params = hashMapOf<String, Any>()
                params["id"] = getDetailBean!!.id
                params["baseOrganize"] = getDetailBean!!.baseOrganize
                params["logisticsDelivbillH"] = getDetailBean!!.logisticsDelivbillH
                params["lastModifyTime"] = getDetailBean!!.lastModifyTime
                params["handlingRecordDetailFormList"] = list
                mPresenter.delItem(params)
            }
        }
    }

}
