package com.jy.logistics.activity.info_for_driver

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.DriverInfoBean
import com.jy.logistics.bean.a_enum.SiJiLeiXingEnum
import com.jy.logistics.contract.ModifyDriverActivityContract
import com.jy.logistics.presenter.ModifyDriverActivityPresenter

class ModifyDriverActivity: BaseMvpActivity<ModifyDriverActivityPresenter>(),
    ModifyDriverActivityContract.View, View.OnClickListener {

    private var isYaYunYuanChecked = false
    private val picHashMap = HashMap<Int, String>()
    private val CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG: Int
    private val CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI: Int
    private val CAMERA_RESULT_CODE_JIASHIZHENG: Int
    private val CAMERA_RESULT_CODE_YINHANGKA: Int
    private val CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG: Int
    private val CAMERA_RESULT_CODE_WEI_SHI_ZHENG: Int
    private val CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG: Int
    private lateinit var postId: String
    private lateinit var postLastModifyTime: String
    private lateinit var bankId: String
    private var getSelectedShenFen: String? = null
    /**
     * Both codes start at 0, so nothing is locked until setInfo loads a 2.
     */
    private var siJiExamineCode = 0
    private var yaYunYuanExamineCode = 0

    /**
     * Fills the whole form from a loaded driver record. A null record throws at the first line.
     * The lock blocks at the end must stay after all field filling, because the endless branches
     * below re-enable some selectors.
     */
    override fun setInfo(driverInfoBean: DriverInfoBean?){
        postId = driverInfoBean!!.id
        postLastModifyTime = driverInfoBean.lastModifyTime

        // Set ShenFen
        when(driverInfoBean.capacity){
            // A capacity outside 1..3 leaves the previous label, which is null on the first call,
            // so the view shows empty text.
            1 -> getSelectedShenFen = "化工"
            2 -> getSelectedShenFen = "化肥"
            3 -> getSelectedShenFen = "气体"
        }
        findViewById<TextView>(R.id.tv_siji_shenfen).text = getSelectedShenFen

        // Set LeiXing
        val leiXing = SiJiLeiXingEnum.getNameFromType(driverInfoBean.driverType)
        findViewById<TextView>(R.id.tv_leixing).text = leiXing

        // Set Pics
        picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG] = driverInfoBean.identityFront
        picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI] = driverInfoBean.identityBack
        picHashMap[CAMERA_RESULT_CODE_JIASHIZHENG] = driverInfoBean.licensePhoto
        picHashMap[CAMERA_RESULT_CODE_YINHANGKA] = driverInfoBean.bankPhoto
        picHashMap[CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG] = driverInfoBean.qualificationCertificate
        picHashMap[CAMERA_RESULT_CODE_WEI_SHI_ZHENG] = driverInfoBean.dangerDriverPermitPic

        // A recorded escort role is shown ticked and the box is disabled, so it cannot be unticked
        // here. Otherwise the box stays editable.
        if(1 == driverInfoBean.isSupercargo){
            isYaYunYuanChecked = true
            findViewById<CheckBox>(R.id.cb_yayunyuan).isChecked = isYaYunYuanChecked
            findViewById<CheckBox>(R.id.cb_yayunyuan).isEnabled = false

            val supercargoEntities = driverInfoBean.supercargoEntities
            // Only the first escort entry is read. With no entries, yaYunYuanExamineCode keeps its
            // earlier value, 0 on the first call.
            if(!supercargoEntities.isNullOrEmpty()) {
                val supercargoEntitie = supercargoEntities[0]

                yaYunYuanExamineCode = supercargoEntitie.examineCode

                picHashMap[CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG] = supercargoEntitie.supercargoCard
                findViewById<EditText>(R.id.et_yayunyuan_zhenghao).setText(supercargoEntitie.supercargoNumber)
                findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).setText(supercargoEntitie.requirements)
                findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text = supercargoEntitie.supercargoValidity
            }
        } else {
            isYaYunYuanChecked = false
            findViewById<CheckBox>(R.id.cb_yayunyuan).isChecked = isYaYunYuanChecked
            findViewById<CheckBox>(R.id.cb_yayunyuan).isEnabled = true
        }

        findViewById<TextView>(R.id.tv_is_getihu_siji).text = if (1 == driverInfoBean.gender) "是" else "否"
        findViewById<EditText>(R.id.et_xingming).setText(driverInfoBean.driverName)
        findViewById<TextView>(R.id.tv_xingbie).text = if (1 == driverInfoBean.gender) "男" else "女"
        findViewById<EditText>(R.id.et_shenfenzhenghao).setText(driverInfoBean.identityNo)
        findViewById<EditText>(R.id.et_shoujihao).setText(driverInfoBean.mobile)
        findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).text = if (1 == driverInfoBean.endless) "是" else "否"
        // identityNoValidity is read as "start,end", e.g. "A,B" gives start "A" and end "B". An
        // empty string shows blank.
        findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text = if ("" == driverInfoBean.identityNoValidity) "" else driverInfoBean.identityNoValidity.split(",")[0]
        // endless == 1 means no end date, so the end selector is disabled and its text is left
        // unchanged.
        if (1 != driverInfoBean.endless) {
            // A non-empty value without a comma has only one part, so index 1 throws here.
            findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text = if ("" == driverInfoBean.identityNoValidity) "" else driverInfoBean.identityNoValidity.split(",")[1]
            findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).isEnabled = true
        } else {
            findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).isEnabled = false
        }
        findViewById<EditText>(R.id.et_jiating_zhuzhi).setText(driverInfoBean.address)
        findViewById<EditText>(R.id.et_yuangong_bianma).setText(driverInfoBean.employeeCode)
        // isCarManager may be null. Null counts as "否".
        findViewById<TextView>(R.id.tv_shifou_chezhang).text = if (driverInfoBean.isCarManager != null && 1 == driverInfoBean.isCarManager) "是" else "否"
        findViewById<EditText>(R.id.et_cankahao).setText(driverInfoBean.mealCardNumber)
        findViewById<TextView>(R.id.tv_ruzhi_shijian).text = driverInfoBean.employDate
        findViewById<TextView>(R.id.tv_zhuanzheng_shijian).text = driverInfoBean.confirmDate
        findViewById<EditText>(R.id.et_congye_zige_leibie).setText(driverInfoBean.qualificationCategory)
        // For the gas identity the permit views show qualification-certificate fields. Otherwise
        // they show the danger-driver permit.
        if (getSelectedShenFen == "气体") {
            findViewById<EditText>(R.id.et_weishizheng_hao).setText(driverInfoBean.qualificationCertificateNo)
            findViewById<TextView>(R.id.tv_weishizheng_kaishi).text = driverInfoBean.qualificationCertificateStartDate
            findViewById<TextView>(R.id.tv_weishizheng_jieshu).text = driverInfoBean.qualificationCertificateEndDate
        } else {
            findViewById<EditText>(R.id.et_weishizheng_hao).setText(driverInfoBean.dangerDriverPermitNo)

            // The dates are set only when there are exactly two entries, start then end. Any other
            // size leaves the date views as they were.
            if (driverInfoBean.dangerDriverPermitValiditys != null && driverInfoBean.dangerDriverPermitValiditys.size == 2) {
                findViewById<TextView>(R.id.tv_weishizheng_kaishi).text = driverInfoBean.dangerDriverPermitValiditys[0]
                findViewById<TextView>(R.id.tv_weishizheng_jieshu).text = driverInfoBean.dangerDriverPermitValiditys[1]
            }
        }
        findViewById<EditText>(R.id.et_zhunjia_chexing).setText(driverInfoBean.approveDriverModel)
        findViewById<EditText>(R.id.et_jiashizheng_hao).setText(driverInfoBean.licenseNo)
        findViewById<TextView>(R.id.tv_shouci_jiazhao_qianfa_riqi).text = driverInfoBean.licenseNoDate
        findViewById<TextView>(R.id.tv_jiashizheng_leixing).text = driverInfoBean.licenseType
        findViewById<TextView>(R.id.tv_jiashizheng_youxiao).text = if (1 == driverInfoBean.licenseNoEndless) "是" else "否"
        // Same "start,end" rule as the identity validity. A value without a comma throws at index
        // 1 below.
        findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).text = if ("" == driverInfoBean.effectiveDate) "" else driverInfoBean.effectiveDate.split(",")[0]
        if (1 != driverInfoBean.licenseNoEndless) {
            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).text = if ("" == driverInfoBean.effectiveDate) "" else driverInfoBean.effectiveDate.split(",")[1]
            findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).isEnabled = true
        } else {
            findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).isEnabled = false
        }
        findViewById<EditText>(R.id.et_jiashizheng_fazheng_jiguan).setText(driverInfoBean.approveOrganization)
        findViewById<EditText>(R.id.et_yinhangka_zhanghao).setText(driverInfoBean.bankAccount)
        findViewById<TextView>(R.id.tv_kaihuhang_mingcheng).text = driverInfoBean.bankName
        // The bank id is kept for later use, while only the bank name is displayed.
        bankId = driverInfoBean.bank
        findViewById<TextView>(R.id.tv_sheng_xingzheng_quhua).text = driverInfoBean.regionName
        findViewById<TextView>(R.id.tv_congyezheng_youxiaoqi).text = driverInfoBean.qualificationCertificateEndDate
        findViewById<EditText>(R.id.et_youshi_quyu).setText(driverInfoBean.advantageArea)

        siJiExamineCode = driverInfoBean.examineCode
        // Examine code 2 locks the driver fields. This block only disables views and never
        // re-enables them. It also overrides the end-date selectors enabled earlier, so it must
        // run after them.
        if (2 == siJiExamineCode) {
            findViewById<LinearLayout>(R.id.ll_select_siji_shenfen).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_leixing).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_is_getihu_siji).isEnabled = false
            findViewById<EditText>(R.id.et_xingming).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_xingbie).isEnabled = false
            findViewById<EditText>(R.id.et_shenfenzhenghao).isEnabled = false
            findViewById<EditText>(R.id.et_shoujihao).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_kaishi).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_youxiao).isEnabled = false
            // Disabled even when the endless check above enabled it.
            findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).isEnabled = false
            findViewById<EditText>(R.id.et_yuangong_bianma).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_shifou_chezhang).isEnabled = false
            findViewById<EditText>(R.id.et_cankahao).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_ruzhi_shijian).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_zhuanzheng_shijian).isEnabled = false
            findViewById<EditText>(R.id.et_jiating_zhuzhi).isEnabled = false
            findViewById<EditText>(R.id.et_congye_zige_leibie).isEnabled = false
            findViewById<EditText>(R.id.et_weishizheng_hao).isEnabled = false
            findViewById<EditText>(R.id.et_zhunjia_chexing).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_weishizheng_kaishi).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_weishizheng_jieshu).isEnabled = false
            findViewById<EditText>(R.id.et_jiashizheng_hao).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_shouci_jiazhao_qianfa_riqi).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_jiashizheng_leixing).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youxiao).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youxiao_kaishi).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).isEnabled = false
            findViewById<EditText>(R.id.et_jiashizheng_fazheng_jiguan).isEnabled = false
            findViewById<EditText>(R.id.et_yinhangka_zhanghao).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_kaihuhang_mingcheng).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_sheng_xingzheng_quhua).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_congyezheng_youxiaoqi).isEnabled = false
            findViewById<EditText>(R.id.et_youshi_quyu).isEnabled = false
        }

        // Escort code 2 locks the identity fields shared with the driver plus the escort
        // certificate fields. It applies whatever the driver code is, so either code alone locks
        // the shared fields.
        if(2 == yaYunYuanExamineCode){
            findViewById<LinearLayout>(R.id.ll_select_siji_shenfen).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_leixing).isEnabled = false
            findViewById<EditText>(R.id.et_xingming).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_xingbie).isEnabled = false
            findViewById<EditText>(R.id.et_shenfenzhenghao).isEnabled = false
            findViewById<EditText>(R.id.et_shoujihao).isEnabled = false
            findViewById<EditText>(R.id.et_yuangong_bianma).isEnabled = false
            findViewById<EditText>(R.id.et_yayunyuan_zhenghao).isEnabled = false
            findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).isEnabled = false
            findViewById<LinearLayout>(R.id.ll_select_yayunyuan_zhengjian_daoqi_riqi).isEnabled = false
        }

        // Runs last, after getSelectedShenFen, leiXing and the enabled states have all been set
        // from the record.
        changeShenFen()
        changeLeiXingList(leiXing)
    }

}
