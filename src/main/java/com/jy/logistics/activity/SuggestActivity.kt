/*
 * Runs a customer-service screen that lists hotlines and collects a problem report. The hotline
 * list is requested during init and shown in setHotLineList, where tapping a row's child view
 * dials that row's value. The two selector rows ask the presenter for data, and its callbacks open
 * a single-choice picker that writes the chosen name as the TextView's text and its id as the tag.
 * Submitting checks four fields and sends the text together with both tag ids.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hjq.shape.layout.ShapeLinearLayout
import com.jy.logistics.R
import com.jy.logistics.adapter.HotLineListAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.MsgBean
import com.jy.logistics.bean.TiHuoDiListBean
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean
import com.jy.logistics.contract.SuggestActivityContract
import com.jy.logistics.presenter.SuggestActivityPresenter
import com.jy.logistics.util.PickerViewUtil
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.jy.logistics.util.toast.EToastUtils

class SuggestActivity : BaseMvpActivity<SuggestActivityPresenter>(), SuggestActivityContract.View,
    View.OnClickListener {
    override fun initPresenter(): SuggestActivityPresenter {
        return SuggestActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_suggest
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    override fun getTitleStr(): String {
        return "客服"
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        // The result arrives asynchronously in setHotLineList.
        mPresenter.getHotLineList()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        findViewById<ShapeLinearLayout>(R.id.ll_select_tihuodi).setOnClickListener(this)
        findViewById<ShapeLinearLayout>(R.id.ll_select_tihuo_chanpin).setOnClickListener(this)
    }

    override fun setBean(value: MsgBean?) {
        EToastUtils.show("提交成功")
        finish()
    }

    override fun setHotLineList(listWuLiao: MutableList<WuLiaoBean>) {
        val adapter = HotLineListAdapter(listWuLiao)
        findViewById<RecyclerView>(R.id.rv_hot_line_list).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_hot_line_list).layoutManager =
            LinearLayoutManager(
                this
            )
        // Whichever child view is clicked, the call goes to the value of the row at position i.
        adapter.setOnItemChildClickListener { adapter1, view, i ->
            MyPhoneUtils.callPhone(this, listWuLiao[i].value)
        }
    }

    override fun setTiHuoDiList(bean: TiHuoDiListBean?) {
        val listStr = arrayListOf<String>()
        val listId = arrayListOf<String>()
        // A null bean throws here. The names and ids are built in parallel, so the same index in
        // listStr and listId refers to one entry.
        for (temBean in bean!!.list) {
            listStr.add(temBean.fullName)
            listId.add(temBean.id)
        }
        showBottomSingleChoose("选择提货地", listStr, listId)
    }

    override fun setTiHuoChanPinList(listWuLiao: MutableList<WuLiaoBean>) {
        val listStr = arrayListOf<String>()
        val listId = arrayListOf<String>()
        for (temBean in listWuLiao) {
            listStr.add(temBean.text)
            listId.add(temBean.value)
        }
        showBottomSingleChoose("选择提货产品", listStr, listId)

    }


    /**
     * The selector rows do not open a picker directly; they request data, and the picker opens
     * from setTiHuoDiList or setTiHuoChanPinList.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_submit -> {
                val tiHuoDi =
                    findViewById<TextView>(R.id.tv_select_tihuodi).text.toString().trim()
                val tiHuoChanPin =
                    findViewById<TextView>(R.id.tv_select_tihuo_chanpin).text.toString().trim()
                val suggest =
                    findViewById<EditText>(R.id.et_suggest).text.toString().trim()
                val contact = findViewById<EditText>(R.id.et_contact).text.toString()
                    .trim()
                // Checks run in on-screen order, and the first empty field shows its toast and
                // stops the submission.
                if (TextUtils.isEmpty(tiHuoDi)) {
                    EToastUtils.show("请选择提货地")
                    return
                }
                if (TextUtils.isEmpty(tiHuoChanPin)) {
                    EToastUtils.show("请选择提货产品")
                    return
                }
                if (TextUtils.isEmpty(suggest)) {
                    EToastUtils.show("请填写您遇到的问题")
                    return
                }
                if (TextUtils.isEmpty(contact)) {
                    EToastUtils.show("请填写您的联系方式")
                    return
                }
                // The arguments are the problem text, contact, pickup-site id from the tag,
                // pickup-site name, then the product id from the tag; the product name is not
                // sent.
                mPresenter!!.sendSuggest(
                    suggest,
                    contact,
                    findViewById<TextView>(R.id.tv_select_tihuodi).tag.toString(),
                    tiHuoDi,
                    findViewById<TextView>(R.id.tv_select_tihuo_chanpin).tag.toString()
                )

            }
            R.id.ll_select_tihuodi -> {
                mPresenter!!.getTiHuoDiList()
            }
            R.id.ll_select_tihuo_chanpin -> {
                mPresenter!!.getTiHuoChanPinList()
            }
        }

    }

    private fun showBottomSingleChoose(
        title: String,
        listStr: ArrayList<String>,
        listId: ArrayList<String>
    ) {

        // The title picks the target field, so it must match exactly the strings passed by the two
        // list callbacks; any other title changes neither field.
        PickerViewUtil(this).showOptionPickerView(title, listStr, listId) { option1, id1 ->
            if (title == "选择提货地") {
                findViewById<TextView>(R.id.tv_select_tihuodi).text = option1
                findViewById<TextView>(R.id.tv_select_tihuodi).tag = id1
            } else if (title == "选择提货产品") {
                findViewById<TextView>(R.id.tv_select_tihuo_chanpin).text = option1
                findViewById<TextView>(R.id.tv_select_tihuo_chanpin).tag = id1
            }
        }

    }

}
