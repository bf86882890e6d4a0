package com.jy.logistics.activity.info_for_driver

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.AreaCodeBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.contract.ModifyDriverActivityContract
import com.jy.logistics.msg.RefreshDriverInfo
import com.jy.logistics.presenter.ModifyDriverActivityPresenter
import com.jy.logistics.util.myutil.MyLoadingUtils
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.SafeExamDialog
import com.jy.logistics.widget.dialog.SafeExamDialogOnClickButton

class ModifyDriverActivity : BaseMvpActivity<ModifyDriverActivityPresenter>(),
    ModifyDriverActivityContract.View, View.OnClickListener {

    private lateinit var myLoadingUtils: MyLoadingUtils

    private var isYaYunYuanChecked: Boolean = false
    private var isSiJiChecked: Boolean = false

    private var getSelectedShenFen: String = ""

    private fun changeLeiXingList(leiXing: String) { // 类型选择后页面改变
        // Only the gas identity changes visibility here. Any other identity, or a type outside the
        // three cases, leaves the rows as they were.
        if (getSelectedShenFen == "气体") {
            // This branch covers anyone marked as driver, including someone ticked as both. Only
            // an escort who is not also a driver falls to the else branch.
            if (isSiJiChecked || !isYaYunYuanChecked) { // 是司机或者不是押运员
                when (leiXing) {
                    "外部" -> { // 外部
                        findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tv_red_point_yuangong_bianma).visibility =
                            View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility =
                            View.VISIBLE
                    }
                    "自提" -> { // 自提
                        // The red-point view is not touched in this case, so it keeps whatever
                        // state an earlier selection left.
                        findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility =
                            View.GONE
                    }
                    "自有" -> { // 自有
                        findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tv_red_point_yuangong_bianma).visibility =
                            View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility =
                            View.VISIBLE
                    }
                }
            } else { // 不是司机且是押运员
                when (leiXing) {
                    "外部" -> { // 外部
                        findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tv_red_point_yuangong_bianma).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility =
                            View.GONE
                    }
                    "自提" -> { // 自提
                        findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility =
                            View.GONE
                    }
                    "自有" -> { // 自有
                        findViewById<LinearLayout>(R.id.ll_root_yuangong_bianma).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tv_red_point_yuangong_bianma).visibility =
                            View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_root_ziyou_and_waibu).visibility =
                            View.GONE
                    }
                }
            }
        }
    }

    override fun setSubmitSuccess(opreateType: String) {
        myLoadingUtils.dismiss()
        EToastUtils.show("提交成功，等待审核")
        // This is posted before any finish or dialog, so the refresh happens on every success
        // path.
        RxBus.getDefault().post(RefreshDriverInfo()) // 通知刷新司机信息
        if (opreateType == "司机提交") { // 司机提交
            // A driver submission with an identity other than these three shows no dialog and
            // keeps the screen open.
            when (getSelectedShenFen) {
                "气体", "化工" -> {
                    showSafeExamDialog()
                }
                "化肥" -> {
                    finish()
                }
            }
        } else {
            if (opreateType.equals("押运员提交")) {
                showSafeExamDialog()
            } else {
                finish()
            }
        }
    }

    override fun setSubmitFailed() {
        // Only the loading indicator is dismissed, so the screen stays open for another
        // submission.
        myLoadingUtils.dismiss()

    }

    private fun showSafeExamDialog() {
        // 友情提示 我们要进行安全考试
        SafeExamDialog(this, object : SafeExamDialogOnClickButton {
            override fun toSure(dialog: SafeExamDialog) { // 确定
                // The activity closes only once the exam notice is confirmed.
                finish()
            }

        }).show()
    }

    private var areaData: MutableList<OptionsBaseBean> = mutableListOf()
    override fun setAreaCode(value: AreaCodeBean?) {
        // value must be non-null or this throws. Entries are appended without clearing areaData,
        // so a second call duplicates every region.
        for (bean in value!!.list){
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = bean.regionName
            optionsBaseBean.id = bean.regionCode
            areaData.add(optionsBaseBean)
        }
    }
}
