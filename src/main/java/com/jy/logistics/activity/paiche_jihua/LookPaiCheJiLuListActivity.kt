/*
 * Shows the dispatch records of one large order, whose id comes from the launching intent. init
 * asks the presenter for both the record list and the order detail, then builds the list with a
 * header for the order's fields. The presenter answers through setPaiCheJiLuList and setDetail.
 * Those calls write to the adapter and header views made in initRv, so they must arrive after it
 * has run. Deleting a record opens a confirm dialog and sends a cancel request with fields saved
 * from the detail; on success setCancelSuccess closes the dialog and reloads both requests.
 */
package com.jy.logistics.activity.paiche_jihua

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jy.logistics.R
import com.jy.logistics.adapter.paiche_jihua.LookPaiCheJiHuaListAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.paiche_jihua.LargeOrderSupplyDispatchVOBean
import com.jy.logistics.bean.paiche_jihua.LookPaiCheJiLuListBean
import com.jy.logistics.bean.paiche_jihua.PaiCheJiHuaYunDanXiangQingBean
import com.jy.logistics.contract.paiche_jihua.LookPaiCheJiLuListActivityContract
import com.jy.logistics.presenter.paiche_jihua.LookPaiCheJiLuListActivityPresenter
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog

class LookPaiCheJiLuListActivity :
    BaseMvpActivity<LookPaiCheJiLuListActivityPresenter>(), LookPaiCheJiLuListActivityContract.View,
    BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private lateinit var tv_huoyuan_danhao: TextView
    private lateinit var tv_fahuo_gongsi: TextView
    private lateinit var tv_huoyuan_shuliang: TextView
    private lateinit var tv_shouhuo_dizhi: TextView
    private lateinit var tv_yipai: TextView
    private lateinit var tv_beizhu: TextView
    private lateinit var tv_fukuan_leixing: TextView
    /**
     * The large order id; the string template turns a missing extra into the text "null".
     */
    private var getId: String = ""
    private var keyWord: String = ""
    /**
     * Backing list handed to the adapter once; it is refilled in place so the adapter keeps seeing
     * the same list.
     */
    private val mData = mutableListOf<LookPaiCheJiLuListBean>()
    private var mAdapter: LookPaiCheJiHuaListAdapter? = null
    /**
     * baseOrganize and lastModifyTime are copied from the detail in setDetail and sent with every
     * cancel request.
     */
    private var baseOrganize = ""
    private var lastModifyTime = ""
    override fun initPresenter(): LookPaiCheJiLuListActivityPresenter {
        return LookPaiCheJiLuListActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        getId = "${intent.getStringExtra("id")}"
        mPresenter.getLargeOrderDispatchList(getId, keyWord)
        mPresenter.getDetail(getId)
        initViewClick()
        initRv()
    }

    override fun refreshData() {

    }

    override fun loadMore() {
    }

    private fun initRv() {
        // The null check makes the adapter and header get built only once.
        if (mAdapter == null) {
            mAdapter = LookPaiCheJiHuaListAdapter(mData)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_list).run {
                layoutManager = manager
                adapter = mAdapter
            }
            mAdapter?.run {
                setEmptyView(R.layout.layout_empty, findViewById<RecyclerView>(R.id.rv_list))
                onItemChildClickListener = this@LookPaiCheJiLuListActivity
                // Header showing the large order's details above the dispatch records
                val view = View.inflate(this@LookPaiCheJiLuListActivity, R.layout.header_paiche_jilu, null)
                tv_huoyuan_danhao = view.findViewById(R.id.tv_huoyuan_danhao)
                tv_fahuo_gongsi = view.findViewById(R.id.tv_fahuo_gongsi)
                tv_huoyuan_shuliang = view.findViewById(R.id.tv_huoyuan_shuliang)
                tv_shouhuo_dizhi = view.findViewById(R.id.tv_shouhuo_dizhi)
                tv_yipai = view.findViewById(R.id.tv_yipai)
                tv_beizhu = view.findViewById(R.id.tv_beizhu)
                tv_fukuan_leixing = view.findViewById(R.id.tv_fukuan_leixing)
                addHeaderView(view)
                // Keeps the header shown together with the empty view when there are no records.
                setHeaderAndEmpty(true)
            }
        }
    }

    private fun initViewClick() {
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
    }

    /**
     * Replaces the whole list rather than appending, so a repeated search does not duplicate rows.
     */
    override fun setPaiCheJiLuList(value: MutableList<LookPaiCheJiLuListBean>?) {
        Log.e("lyd", "list==" + value!!.size)
        mData.clear()
        mData.addAll(value)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun setDetail(value: PaiCheJiHuaYunDanXiangQingBean?) {
        baseOrganize = value!!.baseOrganize
        // The order-level time sent with cancels is refreshed here after each successful cancel,
        // because setCancelSuccess requests the detail again.
        lastModifyTime = value.lastModifyTime
        tv_huoyuan_danhao.text = value.largeOrderNo
        tv_fahuo_gongsi.text = value.baseOrganizeName
        tv_huoyuan_shuliang.text = "${value.actualTotalQuantity}吨"
        tv_shouhuo_dizhi.text = value.archivesRegionName
        tv_yipai.text = "${value.dispatchQuantity}吨"
        tv_beizhu.text = value.remarks
        // Maps payment type codes 0 to 3 to their labels; any other value leaves the label's
        // earlier text unchanged.
        when (value.paymentType) {
            0 -> {
                tv_fukuan_leixing.text = "回单付"
            }
            1 -> {
                tv_fukuan_leixing.text = "月结"
            }
            2 -> {
                tv_fukuan_leixing.text = "到付"
            }
            3 -> {
                tv_fukuan_leixing.text = "现付"
            }
        }
    }

    /**
     * Reloading the detail updates the dispatched quantity and the saved order fields, and
     * reloading the list drops the removed record.
     */
    override fun setCancelSuccess(dialog: SureCancelDialog) {
        dialog.dismiss()
        mPresenter.getDetail(getId)
        mPresenter.getLargeOrderDispatchList(getId, keyWord)
    }

    override fun getLayout(): Int {
        return R.layout.activity_look_paiche_jilu_list
    }

    /**
     * The position indexes mData directly in showDelDialog; only the tv_del child triggers an
     * action.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (view.id == R.id.tv_del) {
            showDelDialog(position)
        }
    }

    private fun showDelDialog(position: Int) {
        SureCancelDialog(this, "确定删除派车?", object : OnClickButton {
            override fun onSure(dialog: SureCancelDialog) {
                // The request carries a one-element list holding the chosen record's id and its
                // own lastModifyTime. The order's saved lastModifyTime is passed separately.
                val list = ArrayList<LargeOrderSupplyDispatchVOBean>()
                val bean = LargeOrderSupplyDispatchVOBean().apply {
                    id = mData[position].id
                    lastModifyTime = mData[position].lastModifyTime
                }
                list.add(bean)
                // The dialog is handed to the presenter so setCancelSuccess can dismiss it once
                // the request succeeds.
                mPresenter.cancelLargeOrderDispatch(getId, baseOrganize,lastModifyTime, list, dialog)
            }

            override fun onCancel(dialog: SureCancelDialog) {
                dialog.dismiss()
            }

        }).show()
    }


    override fun getTitleStr(): String {
        return "查看派车记录"
    }

    /**
     * Search re-requests the list with the current keyWord for the same order id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.tv_search -> {
                mPresenter.getLargeOrderDispatchList(getId, keyWord)
            }
        }
    }
}
