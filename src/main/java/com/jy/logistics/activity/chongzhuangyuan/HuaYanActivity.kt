/*
 * Loads the lab-test items for one delivery bill and saves them back unchanged. init reads
 * businessType from the intent, wires the cancel and confirm buttons, then sends a map of intent
 * extras to the presenter through toCheckHuaYan. The presenter answers through
 * toCheckHuaYanSuccess, which stores the list and binds it to rv_huayan. On confirm, each stored
 * bean is copied field by field into a PostJianChaXiangBean and the list goes to saveHuaYan;
 * saveSuccess then closes the screen.
 */
package com.jy.logistics.activity.chongzhuangyuan

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jy.logistics.R
import com.jy.logistics.adapter.chongzhuangyuan.HuaYanXiangListAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.chongzhuangyuan.HuaYanXiangListBean
import com.jy.logistics.bean.chongzhuangyuan.PostJianChaXiangBean
import com.jy.logistics.contract.chongzhuangyuan.HuaYanXiangListContract
import com.jy.logistics.presenter.chongzhuangyuan.HuaYanXiangListPresenter

/**
 * 化验单数据
 */

class HuaYanActivity : BaseMvpActivity<HuaYanXiangListPresenter>(), HuaYanXiangListContract.View, View.OnClickListener {

    override fun initPresenter(): HuaYanXiangListPresenter {
        return HuaYanXiangListPresenter()
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    /**
     * Read once in init; it is sent both inside the request map and as a separate argument to
     * toCheckHuaYan.
     */
    private var getBusinessType = ""

    /**
     * Written only by toCheckHuaYanSuccess; onClick reads it to build the save payload.
     */
    private var huaYanXiangListBeans: List<HuaYanXiangListBean>? = null

    override fun init(savedInstanceState: Bundle?) {
        // toString() on a missing extra gives the text "null", not a null value, and the same
        // holds for each extra put in the map below.
        getBusinessType = intent.getStringExtra("businessType").toString()
        initViewClick()
        toGetHuaYanXiang()
    }

    private fun initViewClick() {
        findViewById<Button>(R.id.bt_cancel).setOnClickListener(this)
        findViewById<Button>(R.id.bt_sure).setOnClickListener(this)
    }

    /**
     * 获取化验单数据
     */
    private fun toGetHuaYanXiang() {
        val map = HashMap<String, Any>()
        map["businessType"] = getBusinessType
        map["logisticsDelivbillH"] = intent.getStringExtra("logisticsDelivbillH").toString()
        map["shippingNo"] = intent.getStringExtra("shippingNo").toString()
        map["baseOrganize"] = intent.getStringExtra("baseOrganize").toString()
        map["archivesMaterialClassification"] = intent.getStringExtra("archivesMaterialClassification").toString()
        mPresenter.toCheckHuaYan(map, getBusinessType)
    }

    override fun toCheckHuaYanSuccess(huaYanXiangListBeans: List<HuaYanXiangListBean>?) {
        this.huaYanXiangListBeans = huaYanXiangListBeans
        val adapter = HuaYanXiangListAdapter(huaYanXiangListBeans)
        // The layout manager and adapter are set again on every callback, so a second reply
        // replaces the list shown.
        findViewById<RecyclerView>(R.id.rv_huayan).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_huayan).adapter = adapter
    }

    override fun saveSuccess() {
        finish()
    }

    override fun getLayout(): Int {
        return R.layout.activity_chong_zhuang_yuan_hua_yan
    }

    override fun getTitleStr(): String {
        return "化验单数据"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_cancel -> finish();
            R.id.bt_sure -> {
                val postList = ArrayList<PostJianChaXiangBean>()
                // Precondition: the list has loaded. Before toCheckHuaYanSuccess runs, or if it
                // delivered null, nothing is saved.
                for (bean in huaYanXiangListBeans ?: return) {
                    val postBean = PostJianChaXiangBean()
                    postBean.id = bean.id
                    postBean.logisticsDelivbillH = bean.logisticsDelivbillH
                    postBean.shippingNo = bean.shippingNo
                    postBean.insPk = bean.insPk
                    postBean.insName = bean.insName
                    postBean.insBasClassPk = bean.insBasClassPk
                    postBean.insBasClassCode = bean.insBasClassCode
                    postBean.insBasClassName = bean.insBasClassName
                    postBean.insBasClassParentPk = bean.insBasClassParentPk
                    // insValue is copied as the bean holds it, so the saved values are exactly the
                    // loaded ones.
                    postBean.insValue = bean.insValue
                    postList.add(postBean)
                }
                // This extra is passed raw, without toString(), so it can be null here.
                mPresenter.saveHuaYan(intent.getStringExtra("logisticsDelivbillH"), postList)
            }
        }
    }
}
