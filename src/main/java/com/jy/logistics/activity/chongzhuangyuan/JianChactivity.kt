/*
 * Shows inspection items in exactly three groups, bound to rv_chongzhuang_qian,
 * rv_chongzhuang_zhong and rv_chongzhuang_hou, and lets the user tick items, save the result or
 * refuse with a reason. init sends intent extras to the presenter through toCheckJianCha. The
 * presenter replies through toCheckJianChaSuccess, which binds each group and installs a tap
 * handler that toggles the tapped item in place. bt_tongguo and bt_zancun both flatten the three
 * groups into PostJianChaXiangBean rows for saveJianCha. bt_bu_tongguo opens a dialog that
 * requires a reason before calling refuseFill. saveSuccess and refuseFillSuccess both finish the
 * screen.
 */
package com.jy.logistics.activity.chongzhuangyuan

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jy.logistics.R
import com.jy.logistics.adapter.chongzhuangyuan.JianChaXiangListAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.chongzhuangyuan.HuaYanXiangListBean
import com.jy.logistics.bean.chongzhuangyuan.JianChaXiangListBean
import com.jy.logistics.bean.chongzhuangyuan.PostJianChaXiangBean
import com.jy.logistics.contract.chongzhuangyuan.JianChaXiangListContract
import com.jy.logistics.presenter.chongzhuangyuan.JianChaXiangListPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.chongzhuanyuan.BuTongGuoYuanYinDialog
import com.jy.logistics.widget.dialog.chongzhuanyuan.BuTongGuoYuanYinOnClickButton

/**
 * 检查项
 */
class JianChactivity : BaseMvpActivity<JianChaXiangListPresenter>(), JianChaXiangListContract.View, View.OnClickListener {

    override fun initPresenter(): JianChaXiangListPresenter {
        return JianChaXiangListPresenter()
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    /**
     * Read once in init and reused in both the load map and the refuse map.
     */
    private var getBusinessType = ""

    /**
     * Written only by toCheckHuaYanSuccess; nothing in this class reads it.
     */
    private var huaYanXiangListBeans: List<HuaYanXiangListBean>? = null
    /**
     * Set only when a reply has exactly three groups; onClick reads it to build the payload.
     */
    private var jianChaXiangListBeans: List<JianChaXiangListBean>? = null

    override fun init(savedInstanceState: Bundle?) {
        getBusinessType = intent.getStringExtra("businessType").toString()
        initViewClick()
        toGetJianChaXiang()
    }

    private fun initViewClick() {
        findViewById<Button>(R.id.bt_bu_tongguo).setOnClickListener(this)
        findViewById<Button>(R.id.bt_tongguo).setOnClickListener(this)
        findViewById<Button>(R.id.bt_zancun).setOnClickListener(this)
    }

    /**
     * 获取检查项
     */
    private fun toGetJianChaXiang() {
        val map = HashMap<String, Any>()
        map["businessType"] = getBusinessType
        map["logisticsDelivbillH"] = intent.getStringExtra("logisticsDelivbillH").toString()
        map["shippingNo"] = intent.getStringExtra("shippingNo").toString()
        map["baseOrganize"] = intent.getStringExtra("baseOrganize").toString()
        map["archivesMaterialClassification"] = intent.getStringExtra("archivesMaterialClassification").toString()
        mPresenter.toCheckJianCha(map, getBusinessType)
    }

    override fun toCheckJianChaSuccess(jianChaXiangListBeans: List<JianChaXiangListBean>?) {
        // A null reply, or a group count other than 3, leaves the lists unbound and the field
        // unchanged. For example, a reply with two groups binds nothing, and a later save posts an
        // empty list.
        if (jianChaXiangListBeans == null || jianChaXiangListBeans.size != 3){
            return
        }
        this.jianChaXiangListBeans = jianChaXiangListBeans

        // The server's group order decides the placement: index 0 goes to the qian list, 1 to
        // zhong and 2 to hou.
        val chongzhuang_qian_List = jianChaXiangListBeans[0].children
        val chongzhuang_qian_adapter = JianChaXiangListAdapter(chongzhuang_qian_List)
        findViewById<RecyclerView>(R.id.rv_chongzhuang_qian).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_chongzhuang_qian).adapter = chongzhuang_qian_adapter
        chongzhuang_qian_adapter.setOnItemClickListener { adapter, view, position ->
            val jianChaXiangListBean = jianChaXiangListBeans[0].children[position]
            // Empty or null insValue becomes "1" and any other value becomes "". isSelect is
            // flipped separately, so the two stay in whatever relation they started in: insValue
            // "1" with isSelect false turns into "" with true.
            if (TextUtils.isEmpty(jianChaXiangListBean.insValue)) {
                jianChaXiangListBean.insValue = "1"
            }else{
                jianChaXiangListBean.insValue = ""
            }
            jianChaXiangListBean.isSelect = !jianChaXiangListBean.isSelect
            // Redraws the whole group, not just the tapped row.
            adapter.notifyDataSetChanged()
        }

        val chongzhuang_zhong_List = jianChaXiangListBeans[1].children
        val chongzhuang_zhong_adapter = JianChaXiangListAdapter(chongzhuang_zhong_List)
        findViewById<RecyclerView>(R.id.rv_chongzhuang_zhong).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_chongzhuang_zhong).adapter = chongzhuang_zhong_adapter
        chongzhuang_zhong_adapter.setOnItemClickListener { adapter, view, position ->
            val jianChaXiangListBean = jianChaXiangListBeans[1].children[position]
            if (TextUtils.isEmpty(jianChaXiangListBean.insValue)) {
                jianChaXiangListBean.insValue = "1"
            }else{
                jianChaXiangListBean.insValue = ""
            }
            jianChaXiangListBean.isSelect = !jianChaXiangListBean.isSelect
            adapter.notifyDataSetChanged()
        }

        val chongzhuang_hou_List = jianChaXiangListBeans[2].children
        val chongzhuang_hou_adapter = JianChaXiangListAdapter(chongzhuang_hou_List)
        findViewById<RecyclerView>(R.id.rv_chongzhuang_hou).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_chongzhuang_hou).adapter = chongzhuang_hou_adapter
        chongzhuang_hou_adapter.setOnItemClickListener { adapter, view, position ->
            val jianChaXiangListBean = jianChaXiangListBeans[2].children[position]
            if (TextUtils.isEmpty(jianChaXiangListBean.insValue)) {
                jianChaXiangListBean.insValue = "1"
            }else{
                jianChaXiangListBean.insValue = ""
            }
            jianChaXiangListBean.isSelect = !jianChaXiangListBean.isSelect
            adapter.notifyDataSetChanged()
        }


    }


    override fun toCheckHuaYanSuccess(huaYanXiangListBeans: List<HuaYanXiangListBean>?) {
        this.huaYanXiangListBeans = huaYanXiangListBeans
    }

    override fun saveSuccess() {
        finish()
    }

    override fun refuseFillSuccess() {
        finish()
    }

    override fun getLayout(): Int {
        return R.layout.activity_chong_zhuang_yuan_jian_cha
    }

    override fun getTitleStr(): String {
        return "充装检查"
    }

    override fun onClick(v: View) {
        when (v.id){
            R.id.bt_bu_tongguo -> showBuTongGuoDialog()
            // Both buttons build the same list and make the same saveJianCha call.
            R.id.bt_tongguo, R.id.bt_zancun -> {
                val postList = ArrayList<PostJianChaXiangBean>()

                // If the groups never loaded, the loops are skipped but the save below still runs
                // with an empty list.
                if (jianChaXiangListBeans != null && jianChaXiangListBeans!!.size == 3) {

                    val chongzhuang_qian_List = jianChaXiangListBeans!![0].children
                    val chongzhuang_zhong_List = jianChaXiangListBeans!![1].children
                    val chongzhuang_hou_List = jianChaXiangListBeans!![2].children

                    for (bean in chongzhuang_qian_List) {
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
                        // The posted value comes from isSelect, not from the bean's insValue: a
                        // selected item sends "1" and an unselected one sends "".
                        postBean.insValue = if(bean.isSelect) "1" else ""
                        postList.add(postBean)
                    }

                    for (bean in chongzhuang_zhong_List) {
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
                        postBean.insValue = if(bean.isSelect) "1" else ""
                        postList.add(postBean)
                    }

                    for (bean in chongzhuang_hou_List) {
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
                        postBean.insValue = if(bean.isSelect) "1" else ""
                        postList.add(postBean)
                    }
                }

                // The bill extra is passed raw here and can be null, unlike the map values, which
                // are converted with toString().
                mPresenter.saveJianCha(intent.getStringExtra("logisticsDelivbillH"), postList)
            }
        }

    }

    /**
     * 显示不通过原因弹框
     */
    private fun showBuTongGuoDialog() {
        val buTongGuoDialog = BuTongGuoYuanYinDialog(this, object : BuTongGuoYuanYinOnClickButton{
            override fun onSure(dialog: BuTongGuoYuanYinDialog, edit_content: EditText) {
                // A blank or whitespace-only reason shows a toast and returns, so the dialog stays
                // open for input.
                if (TextUtils.isEmpty(edit_content.text.toString().trim())) {
                    EToastUtils.show("请输入不通过原因")
                    return
                }
                // The dialog is dismissed only after the reason passes the check.
                dialog.dismiss()
                val map = HashMap<String, Any>()
                map["businessType"] = getBusinessType
                map["logisticsDelivbillH"] = intent.getStringExtra("logisticsDelivbillH").toString()
                // A missing checkTime extra is sent as the text "null".
                map["checkTime"] = intent.getStringExtra("checkTime").toString()
                // The reason field always carries this fixed text; the user's trimmed input goes
                // in refuseFillRemark.
                map["refuseFillReason"] = "检查不通过"
                map["refuseFillRemark"] = edit_content.text.toString().trim()
                mPresenter!!.refuseFill(map)
            }
        })
        buTongGuoDialog.show()
    }
}
