package com.jy.logistics.activity.info_for_driver

import android.view.View
import com.jy.hypt.R
import com.jy.logistics.activity.ChooseBankSecondActivity
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.contract.ModifyDriverActivityContract
import com.jy.logistics.presenter.ModifyDriverActivityPresenter
import com.jy.logistics.util.myutil.MyDebounceUtils
import com.vondear.rxtool.RxActivityTool

/**
 * One click handler serves every selectable row, dispatching on the view id.
 */
class ModifyDriverActivity : BaseMvpActivity<ModifyDriverActivityPresenter>(), ModifyDriverActivityContract.View, View.OnClickListener {

    // 标志是否为司机
    private var isSiJiChecked = false

    // 标志是否为押运员
    private var isYaYunYuanChecked = false

    // 司机身份数据
    private lateinit var shenFenArray: Array<String>

    // 押运员身份数据
    private lateinit var yaYunYuanShenFenArray: Array<String>

    // 类型数据
    private lateinit var leiXingArray: Array<String>

    // 性别数据
    private lateinit var xingBieArray: Array<String>

    // 是 / 否
    private lateinit var yesOrNoArray: Array<String>

    // 驾驶证类型
    private lateinit var jiaShiZhengLeiXingArray: Array<String>

    // 省行政区域
    private lateinit var areaData : List<OptionsBaseBean>

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch and falls through to the else
        // branch, doing nothing.
        when (v?.id) {
            // 选择身份（司机和押运员的数据可能不同）
            R.id.ll_select_siji_shenfen -> {
                // 未选中司机而选中押运员时，显示押运员的身份数据
                if (!isSiJiChecked && isYaYunYuanChecked) {
                    // The escort's identity list is used only when escort is checked and driver is
                    // not. If both are checked, or neither is, the driver's list below is shown.
                    showBottomSingleChoose("选择身份", yaYunYuanShenFenArray)
                } else {
                    showBottomSingleChoose("选择身份", shenFenArray)
                }
            }
            // 选择类型
            R.id.ll_select_leixing -> {
                showBottomSingleChoose("选择类型", leiXingArray)
            }
            // 选择是否为个体户司机
            R.id.ll_select_is_getihu_siji -> {
                showBottomSingleChoose("选择是否为个体户司机", yesOrNoArray)
            }
            // 选择是否为车长
            R.id.ll_select_shifou_chezhang -> {
                showBottomSingleChoose("选择是否为车长", yesOrNoArray)
            }
            // 选择性别
            R.id.ll_select_xingbie -> {
                showBottomSingleChoose("选择性别", xingBieArray)
            }
            // 选择身份证有效开始日期
            R.id.ll_select_shenfenzheng_kaishi -> {
                showBottomTimeChoose("身份证有效期开始日期")
            }
            // 选择身份证是否永久有效
            R.id.ll_select_shenfenzheng_youxiao -> {
                // The same yes/no list serves every two-way choice, so changing yesOrNoArray
                // changes all of them.
                showBottomSingleChoose("身份证是否永久有效", yesOrNoArray)
            }
            // 驾驶证是否永久有效
            R.id.ll_select_jiashizheng_youxiao -> {
                showBottomSingleChoose("驾驶证是否永久有效", yesOrNoArray)
            }
            // 选择身份证有效结束日期
            R.id.ll_select_shenfenzheng_jieshu -> {
                showBottomTimeChoose("身份证有效期结束日期")
            }
            // 危驶证有效期开始日期
            R.id.ll_select_weishizheng_kaishi -> {
                showBottomTimeChoose("危驶证有效期开始日期")
            }
            // 危驶证有效期结束日期
            R.id.ll_select_weishizheng_jieshu -> {
                showBottomTimeChoose("危驶证有效期结束日期")
            }
            // 首次驾照签发日期
            R.id.ll_select_shouci_jiazhao_qianfa_riqi -> {
                showBottomTimeChoose("首次驾照签发日期")
            }
            // 驾驶证类型
            R.id.ll_select_jiashizheng_leixing -> {
                showBottomSingleChoose("选择驾驶证类型", jiaShiZhengLeiXingArray)
            }
            // 驾驶证有效开始时间
            R.id.ll_select_jiashizheng_youxiao_kaishi -> {
                showBottomTimeChoose("驾驶证有效开始时间")
            }
            // 驾驶证有效结束时间
            R.id.ll_select_jiashizheng_youixiao_jieshu -> {
                showBottomTimeChoose("驾驶证有效结束时间")
            }
            // 开户行
            R.id.ll_select_kaihuhang_mingcheng -> {
                RxActivityTool.skipActivity(this, ChooseBankSecondActivity::class.java)
            }
            // 选择省行政区划
            R.id.ll_select_sheng_xingzheng_quhua -> {
                // areaData is lateinit and must be assigned before this row is tapped, or reading
                // it throws UninitializedPropertyAccessException. The same holds for every
                // lateinit array used in the other branches.
                showOptionsSelect(areaData)
            }
            // 选择从业证有效期
            R.id.ll_select_congyezheng_youxiaoqi -> {
                showBottomTimeChoose("从业证有效期")
            }
            // 押运员证件到期日期
            R.id.ll_select_yayunyuan_zhengjian_daoqi_riqi -> {
                showBottomTimeChoose("证件到期日期")
            }
            // 入职时间
            R.id.ll_select_ruzhi_shijian -> {
                showBottomTimeChoose("入职时间")
            }
            // 转正时间
            R.id.ll_select_zhuanzheng_shijian -> {
                showBottomTimeChoose("转正时间")
            }
            // 提交
            R.id.tv_driver_submit -> {
                // Repeated taps that arrive too quickly return here, so a burst of clicks starts
                // toCheckSubmit only once. This check must stay ahead of the call.
                if (MyDebounceUtils.isFastClick()) {
                    return
                }
                toCheckSubmit()

            }
            else -> Unit
        }
    }


}
