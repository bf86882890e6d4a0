/*
 * Lets the user replace the ID card number on an order. It loads the order named by the intent's
 * shipNo, shows its details, and on confirm validates the new number and asks the presenter to
 * update it. The order's id and lastModifyTime arrive in getOrderDetailSuccess and are sent back
 * unchanged with the update, and setChangeSuccess then closes the screen. A custom keyboard is
 * attached to the number field and receives the activity's resume and destroy events.
 */
package com.jy.logistics.activity.weihua_menwei

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.RegexUtils
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.weihua_menwei.ChangeIdCardOrderDetailBean
import com.jy.logistics.contract.weihua_menwei.ChangeIdCardActivityContract
import com.jy.logistics.presenter.weihua_menwei.ChangeIdCardActivityPresenter
import com.jy.logistics.util.toast.EToastUtils
import com.king.keyboard.KingKeyboard

class ChangeIdCardActivity : BaseMvpActivity<ChangeIdCardActivityPresenter>(),
    ChangeIdCardActivityContract.View, View.OnClickListener {

    /**
     * Set in initKingKeyboard. onResume and onDestroy call into it, so init must run before either
     * of them.
     */
    private lateinit var kingKeyboard: KingKeyboard
    override fun initPresenter(): ChangeIdCardActivityPresenter {
        return ChangeIdCardActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        getOrderDetail()
        initViewClick()
        initKingKeyboard()
    }

    private fun getOrderDetail() {
        // A missing extra gives null, which is handed to the presenter as it is.
        val stringExtra = intent.getStringExtra("shipNo")
        mPresenter.getOrderDetail(stringExtra)

    }

    private fun initKingKeyboard() {
        // The keyboard is hosted in the ll_keyboardParent container of this layout.
        kingKeyboard =
            KingKeyboard(this, findViewById<LinearLayout>(R.id.ll_keyboardParent) as ViewGroup)

        // 为身份证号输入框注册自定义键盘
        kingKeyboard.register(findViewById<EditText>(R.id.et_id_card), 772);

    }

    private fun initViewClick() {
        findViewById<ShapeTextView>(R.id.tv_sure_to_change).setOnClickListener(this)
    }

    override fun refreshData() {

    }

    override fun loadMore() {

    }

    override fun getLayout(): Int {
        return R.layout.activity_change_id_card

    }
    override fun getTitleStr(): String {
        return "更换取卡身份证号"
    }

    override fun setChangeSuccess() {
        finish()
    }

    /**
     * These stay empty until getOrderDetailSuccess fills them, so no update is sent before that.
     */
    private var id_2:String=""
    private var lastModifyTime:String =""
    override fun getOrderDetailSuccess(value: ChangeIdCardOrderDetailBean?) {
        // value, its id and its lastModifyTime must all be non-null, or the !! throws before any
        // view is filled.
        id_2=value?.id!!
        lastModifyTime=value?.lastModifyTime!!
        findViewById<TextView>(R.id.tv_ship_no).text = value?.shippingNo
        findViewById<TextView>(R.id.tv_siji_shenfenzhenghao).text = value?.archivesDriverIdentity
        findViewById<TextView>(R.id.tv_siji_xingming).text = value?.archivesDriverName
        findViewById<TextView>(R.id.tv_qianyinche_chepaihao).text = value?.archivesCarName
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_sure_to_change -> {
                val etIdCard =
                    findViewById<EditText>(R.id.et_id_card).text.toString().trim()
                if (TextUtils.isEmpty(etIdCard)) {
                    EToastUtils.show("请输入身份证号")
                    return
                }
                // Only the 18-character ID format is accepted. This check runs after the empty
                // check, so each case gets its own message.
                val isIdCard = RegexUtils.isIDCard18(etIdCard)
                if (!isIdCard) {
                    EToastUtils.show("请输入合法的身份证号")
                    return
                }
                // A confirm tap that comes before the order details arrive stops here with a
                // message.
                if (TextUtils.isEmpty(id_2)) {
                    EToastUtils.show("订单信息未加载")
                    return
                }
                // On success, the contract's setChangeSuccess closes the screen.
                mPresenter.updateIdCard(id_2, etIdCard, lastModifyTime)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        kingKeyboard.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is released after the activity's own teardown.
        kingKeyboard.onDestroy()
    }

}
