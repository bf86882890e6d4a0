/*
 * Shows the result of a registration review, chosen by the int extra "type" in the launching
 * intent. Value 0 shows the pending state, 1 shows the rejection along with the "reason" extra,
 * and 2 shows success that still needs authorization.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.View

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.contract.RecognizeResultActivityContract
import com.jy.logistics.msg.LogOutMsg
import com.jy.logistics.presenter.RecognizeResultActivityPresenter
import kotlinx.android.synthetic.main.activity_recognize_result.*

class RecognizeResultActivity : BaseMvpActivity<RecognizeResultActivityPresenter>(), RecognizeResultActivityContract.View {
    override fun getLayout(): Int {
        return R.layout.activity_recognize_result
    }

    override fun getTitleStr(): String {
        return "欢迎使用星河物流平台"
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    override fun init(savedInstanceState: Bundle?) {
        // Instead of finishing the screen, this posts a LogOutMsg on the default RxBus, so whoever
        // listens for that message handles leaving this screen.
        left_ll.setOnClickListener { RxBus.getDefault().post(LogOutMsg("请重新登录")) }
        // The intent must carry extras, otherwise this non-null assertion throws when the screen
        // opens.
        val extras = intent.extras!!
        // A type other than 0, 1 or 2 leaves the icon, status text and tip as the layout defines
        // them.
        when (extras.getInt("type")) {
            0 -> {//审核中
                iv_status.setImageResource(R.mipmap.icon_result_ok)
                tv_status.text = "提交成功，请等待管理人员审核~"
                tv_tip.visibility=View.VISIBLE
            }
            1 -> {//审核失败
                iv_status.setImageResource(R.mipmap.icon_result_error)
                tv_status.text = "审核未通过：${intent.getStringExtra("reason")}"
            }
            2 -> {//审核成功后
                iv_status.setImageResource(R.mipmap.icon_result_ok)
                tv_status.text = "注册成功，请联系相关承运商账号管理人员进行授权"
                tv_tip.visibility=View.VISIBLE
                tv_tip.text="授权后可查看相关功能"
            }
        }
    }

    override fun initPresenter(): RecognizeResultActivityPresenter {
        return RecognizeResultActivityPresenter()
    }
}
