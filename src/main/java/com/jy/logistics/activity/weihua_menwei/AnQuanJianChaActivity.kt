/*
 * Shows a checklist the user ticks off and submits a pass or fail result for it. On start, init
 * asks the presenter for the checklist using two intent extras, and setJianChaList receives the
 * list and binds it to the RecyclerView. A pass needs every item ticked and an entered head count,
 * while a fail needs a typed reason from a dialog. Both outcomes go through updateSecureCheck with
 * the intent's id and lastModifyTime, and the answer arrives in updateSecureCheckSuccess or
 * updateSecureCheckFailed.
 */
package com.jy.logistics.activity.weihua_menwei

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jy.logistics.R
import com.jy.logistics.adapter.weihua_menwei.WeiHuaJianChaXiangListAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.weihua_menwei.WeiHuaMenWeiJianChaListBean
import com.jy.logistics.contract.weihua_menwei.AnQuanJianChaContract
import com.jy.logistics.presenter.weihua_menwei.AnQuanJianChaActivityPresenter
import com.jy.logistics.util.myutil.MyDebounceUtils
import com.jy.logistics.util.myutil.MyLoadingUtils
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.chongzhuanyuan.BuTongGuoYuanYinDialog
import com.jy.logistics.widget.dialog.chongzhuanyuan.BuTongGuoYuanYinOnClickButton

class AnQuanJianChaActivity:BaseMvpActivity<AnQuanJianChaActivityPresenter>(),AnQuanJianChaContract.View,View.OnClickListener{

    private lateinit var myLoadingUtils: MyLoadingUtils
    /**
     * Starts at 1, but init overwrites it from the intent, so it is -1 when the caller passes no
     * businessType. It is sent with both the pass and the fail submission.
     */
    private var getBusinessType: Int=1;// 业务类型
    override fun initPresenter(): AnQuanJianChaActivityPresenter {
        return AnQuanJianChaActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        myLoadingUtils=MyLoadingUtils()
        initViewClick()
        getBusinessType = intent.getIntExtra("businessType", -1)
        val baseOrganize:String? = intent.getStringExtra("baseOrganize")
        val archivesMaterialClassification:String? = intent.getStringExtra("archivesMaterialClassification")
        // Both extras may be null and are handed to the presenter unchanged.
        mPresenter!!.getJianChaList(baseOrganize, archivesMaterialClassification)
    }

    private fun initViewClick() {
        findViewById<Button>(R.id.bt_bu_tongguo).setOnClickListener(this)
        findViewById<Button>(R.id.bt_tongguo).setOnClickListener(this)
    }

    /**
     * Null until setJianChaList runs. The pass button reads the isSelect flags from these same
     * objects the adapter shows.
     */
    private var jianChaXiangListBeans:MutableList<WeiHuaMenWeiJianChaListBean>? = null

    override fun setJianChaList(list: MutableList<WeiHuaMenWeiJianChaListBean>?) {
        this.jianChaXiangListBeans = list
        findViewById<RecyclerView>(R.id.rv_weihua_jiancha).layoutManager = LinearLayoutManager(this)

        // list must be non-null here. The adapter and the click handler share the same list, so a
        // toggled isSelect shows up once notifyDataSetChanged redraws.
        val jianChaXiangListAdapter = WeiHuaJianChaXiangListAdapter(list!!)

        findViewById<RecyclerView>(R.id.rv_weihua_jiancha).adapter = jianChaXiangListAdapter
        // Each tap flips one item, so a second tap unticks it. The whole list is redrawn rather
        // than the single row.
        jianChaXiangListAdapter.setOnItemClickListener { adapter, view, position ->
            val weiHuaMenWeiJianChaListBean = list[position]
            weiHuaMenWeiJianChaListBean.isSelect= !(weiHuaMenWeiJianChaListBean.isSelect)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Both branches close the screen, so the mark does not change what the user sees.
     */
    override fun updateSecureCheckSuccess(secureCheckMark:String?) {
        myLoadingUtils.dismiss()
        if ("1" == secureCheckMark) {
            finish()
        } else {
            finish()
        }
    }

    /**
     * Only hides the loading indicator and leaves the screen open, so the user can submit again.
     */
    override fun updateSecureCheckFailed() {
        myLoadingUtils.dismiss()
    }

    override fun refreshData() {

    }

    override fun loadMore() {

    }


    override fun getLayout(): Int {
        return R.layout.activity_weihua_menwei_anquan_jian_cha
    }
    override fun getTitleStr(): String {
        return "安全检查"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_bu_tongguo -> {
                showBuTongGuoDialog()
            }

            // Checks run in order: the fast-click guard, all items ticked, then a head count
            // entered. Any failing check returns before the loading indicator appears.
            R.id.bt_tongguo -> {
                //首先判断检查单全部通过与不通过
                if (MyDebounceUtils.isFastClick()) {
                    // 防止重复点击
                    return
                }
                // Stays true only if every bean is selected. An empty list also passes, because
                // the loop never sets it to false.
                var allIsTein: Boolean = true;
                for (jianChaXiangListBean:WeiHuaMenWeiJianChaListBean in jianChaXiangListBeans!!) {
                    if (!jianChaXiangListBean.isSelect) {
                        allIsTein = false;
                    }
                }

                if (!allIsTein) {
                    //没有全部通过，提示信息
                    EToastUtils.show("请检查所有检查项")
                    return;
                }
                val etJinChangRenShu =
                    findViewById<EditText>(R.id.et_input_benche_jinchang_renshu).text.toString().trim()

                // Only emptiness is checked. The trimmed text is sent as it is, with no numeric
                // parsing.
                if (TextUtils.isEmpty(etJinChangRenShu)) {
                    //没有输入本车进厂人数，提示信息
                    EToastUtils.show("请输入本车进厂人数")
                    return;
                }


                // Shown before the request and dismissed in updateSecureCheckSuccess or
                // updateSecureCheckFailed.
                myLoadingUtils.show(this)
                // Pass submission: "1" as the result, an empty reason, and the entered count in
                // the fifth argument.
                mPresenter.updateSecureCheck(
                    intent.getStringExtra("id"), intent.getStringExtra(
                        "lastModifyTime"
                    ),
                    "1", "", etJinChangRenShu, getBusinessType
                )

            }
        }
    }

    /**
     * Unlike the pass button, this path has no fast-click guard and does not look at the checklist
     * at all.
     */
    private fun showBuTongGuoDialog() {
        BuTongGuoYuanYinDialog(this, object : BuTongGuoYuanYinOnClickButton {
            override fun onSure(dialog: BuTongGuoYuanYinDialog, editText: EditText) {
                // An empty reason returns before dismiss, so the dialog stays open for the user to
                // type one.
                if (TextUtils.isEmpty(editText.text.toString().trim())) {
                    EToastUtils.show("请输入不通过原因")
                    return
                }
                dialog.dismiss()
                // Sends "0" with the trimmed reason, and the fixed "2" in the slot the pass path
                // fills with the head count. No loading indicator is shown first.
                mPresenter.updateSecureCheck(
                    intent.getStringExtra("id"), intent.getStringExtra("lastModifyTime"),
                    "0", editText.text.toString().trim(), "2", getBusinessType
                )
            }
        }).show()
    }

}
