package com.jy.logistics.activity.info_for_driver

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.SupercargoPostBean
import com.jy.logistics.bean.a_enum.SiJiLeiXingEnum
import com.jy.logistics.contract.ModifyDriverActivityContract
import com.jy.logistics.presenter.ModifyDriverActivityPresenter
import com.jy.logistics.util.myutil.MyLoadingUtils

class ModifyDriverActivity : BaseMvpActivity<ModifyDriverActivityPresenter>(), ModifyDriverActivityContract.View, View.OnClickListener {

    /**
     * Keyed by camera result code, e.g. CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG for the 押运员 certificate
     * photo.
     */
    private val picHashMap = HashMap<Int,String>()

    private val CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG: Int
    private lateinit var postParams: HashMap<String,Any?>
    private var postId: String? = null
    private var postLastModifyTime: String? = null
    private var postSupercargoCode: String? = null
    private lateinit var myLoadingUtils: MyLoadingUtils
    //是否勾选的司机
    private var isSiJiChecked: Boolean = false
    //是否勾选的押运员
    private var isYaYunYuanChecked: Boolean = false

    private var bankId: String? = null
    private lateinit var areaData: List<OptionsBaseBean>
    private lateinit var getRole: String
    private lateinit var getSelectedShenFen: String
    private lateinit var getOperateType: String


    private fun toSubmitDriver(){
        // The else branch runs only for 化工 or 气体 with 押运员 checked and 司机 unchecked. Every other
        // combination, including 化肥 or nothing checked, builds the full driver payload.
        if ((getSelectedShenFen != "化工"&&getSelectedShenFen != "气体")||isSiJiChecked||!isYaYunYuanChecked){
            postParams.apply {
                //身份
                var juese : String = ""
                // Any identity outside these three leaves capacity as an empty string.
                when(getSelectedShenFen){
                    "化肥" -> juese = "2"
                    "化工" -> juese = "1"
                    "气体" -> juese = "3"
                }
                put("capacity", juese)

                //卡证类别
                put("driverType",SiJiLeiXingEnum.getTypeFromName(findViewById<TextView>(R.id.tv_leixing).text.toString().trim()))

                if (getSelectedShenFen == "化肥")
                    // taxRegistrationNeed is sent only for 化肥.
                    put("taxRegistrationNeed",if(findViewById<TextView>(R.id.tv_is_getihu_siji).text.toString().trim() == "是") 1 else 0)
                //个人驾驶信息
                put("driverName", findViewById<EditText>(R.id.et_xingming).text.toString().trim())
                // Only "男" maps to 1; any other text, including an empty view, maps to 2.
                put("gender", if (findViewById<TextView>(R.id.tv_xingbie).text.toString().trim() == "男") 1 else 2)
                put("identityNo",findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString().trim())

                put("mobile",findViewById<EditText>(R.id.et_shoujihao).text.toString().trim())
                // Start and end are joined with a comma, e.g. "2020-01-01,2030-01-01"; two empty
                // views give ",".
                put("identityNoValidity","${findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString().trim()},${findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text.toString().trim()}")
                put("endless", if (findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).text.toString().trim() == "是") 1 else 0)
                put("employeeCode",findViewById<EditText>(R.id.et_yuangong_bianma).text.toString().trim())
                put("isCarManager", if (findViewById<TextView>(R.id.tv_shifou_chezhang).text.toString().trim() == "是") 1 else 0)
                put("mealCardNumber",findViewById<EditText>(R.id.et_cankahao).text.toString().trim())
                put("employDate",findViewById<TextView>(R.id.tv_ruzhi_shijian).text.toString().trim())
                put("confirmDate",findViewById<TextView>(R.id.tv_zhuanzheng_shijian).text.toString().trim())
                put("address",findViewById<EditText>(R.id.et_jiating_zhuzhi).text.toString().trim())
                when (getSelectedShenFen) {
                    "化工" -> {
                        put("qualificationCategory", findViewById<EditText>(R.id.et_congye_zige_leibie).text.toString().trim())
                        // The same number field is sent as dangerDriverPermitNo for 化工 but as
                        // qualificationCertificateNo for 气体.
                        put("dangerDriverPermitNo", findViewById<EditText>(R.id.et_weishizheng_hao).text.toString().trim())
                        put("approveDriverModel", findViewById<EditText>(R.id.et_zhunjia_chexing).text.toString().trim())
                        // 化工 sends the permit dates as a two-item list, while 气体 sends the same
                        // two views as separate start and end fields.
                        put(
                            "dangerDriverPermitValiditys",
                            listOf(findViewById<TextView>(R.id.tv_weishizheng_kaishi).text.toString().trim(),findViewById<TextView>(R.id.tv_weishizheng_jieshu).text.toString().trim())
                        )
                    }
                    "气体" -> {
                        put("qualificationCategory", findViewById<EditText>(R.id.et_congye_zige_leibie).text.toString().trim())
                        put("qualificationCertificateNo", findViewById<EditText>(R.id.et_weishizheng_hao).text.toString().trim())
                        put("approveDriverModel", findViewById<EditText>(R.id.et_zhunjia_chexing).text.toString().trim())
                        put("qualificationCertificateStartDate", findViewById<TextView>(R.id.tv_weishizheng_kaishi).text.toString().trim())
                        put("qualificationCertificateEndDate", findViewById<TextView>(R.id.tv_weishizheng_jieshu).text.toString().trim())
                    }
                }
                put("licenseNo", findViewById<EditText>(R.id.et_jiashizheng_hao).text.toString().trim())
                put("licenseNoDate", findViewById<TextView>(R.id.tv_shouci_jiazhao_qianfa_riqi).text.toString().trim())
                put("licenseType", findViewById<TextView>(R.id.tv_jiashizheng_leixing).text.toString().trim())
                // Same "start,end" format as identityNoValidity.
                put("effectiveDate", "${findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).text.toString().trim()},${findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).text.toString().trim()}")
                put("licenseNoEndless", if (findViewById<TextView>(R.id.tv_jiashizheng_youxiao).text.toString().trim() == "是") 1 else 0)
                put("approveOrganization", findViewById<EditText>(R.id.et_jiashizheng_fazheng_jiguan).text.toString().trim())

                put("bankAccount", findViewById<EditText>(R.id.et_yinhangka_zhanghao).text.toString().trim())
                // Sent as null when no bank has been chosen.
                put("bank", bankId)
                var qiyebianma : String = ""
                // Scans the whole list, so the last item whose name matches the selected region
                // wins. With no match regionCode stays "".
                areaData.forEach { if (it.item == findViewById<TextView>(R.id.tv_sheng_xingzheng_quhua).text.toString().trim()) qiyebianma = it.id }
                put("regionCode", qiyebianma)
                put("regionName", findViewById<TextView>(R.id.tv_sheng_xingzheng_quhua).text.toString().trim())
                if (getSelectedShenFen == "化肥")
                    // For 化肥 this end date comes from the 从业证 view, not from the permit date views
                    // used by 化工 and 气体.
                    put("qualificationCertificateEndDate",findViewById<TextView>(R.id.tv_congyezheng_youxiaoqi).text.toString().trim())
                put("advantageArea", findViewById<EditText>(R.id.et_youshi_quyu).text.toString().trim())
                //押运员信息
                put("isSupercargo", if (isYaYunYuanChecked) 1 else 0)
                //押运员（证件）
                val yayunyuanList = ArrayList<SupercargoPostBean>()
                val tempYayunyuanBean = SupercargoPostBean()
                tempYayunyuanBean.apply {
                    // Looked up by the camera result code; null when no photo was stored under
                    // that key.
                    supercargoCard = picHashMap.get(CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG)
                    supercargoNumber = findViewById<EditText>(R.id.et_yayunyuan_zhenghao).text.toString().trim()
                    requirements = findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).text.toString().trim()
                    supercargoValidity = findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text.toString().trim()
                }
                yayunyuanList.add(tempYayunyuanBean)
                // Always holds exactly one entry, even when every 押运员 field is empty.
                put("supercargoEntities",yayunyuanList)
            }
        }else{
            postParams.apply {
                // The else branch is only reached for 化工 or 气体, so the empty fallback is not hit
                // from here.
                put("capacity", when(getSelectedShenFen) {
                    "化工" -> "1"
                    "气体" -> "3"
                    else -> ""
                })
                put("driverType",SiJiLeiXingEnum.getTypeFromName(findViewById<TextView>(R.id.tv_leixing).text.toString().trim()))

                //押运员信息
                put("supercargoName", findViewById<EditText>(R.id.et_xingming).text.toString().trim())
                put("supercargoSex", if (findViewById<TextView>(R.id.tv_xingbie).text.toString().trim() == "男") 1 else 2)
                put("identityId", findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString().trim())
                put("phone",findViewById<EditText>(R.id.et_shoujihao).text.toString().trim())

                put("employeeCode",findViewById<EditText>(R.id.et_yuangong_bianma).text.toString().trim())
                put("supercargoNumber",findViewById<EditText>(R.id.et_yayunyuan_zhenghao).text.toString().trim())
                put("requirements",findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).text.toString().trim())
                put("supercargoValidity",findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text.toString().trim())

            }
        }
        // The loading dialog is shown before the request is dispatched by operate type and role.
        myLoadingUtils.show(this)
        when (getOperateType) {
            "add" -> {
                when (getRole) {
                    "chengyunshang" -> mPresenter.carrierSubmit(postParams)
                    "siji" -> mPresenter.submit(postParams)
                    "yayunyuan" -> mPresenter.addYaYunYuan(postParams)
                }
            }
            "update" -> {
                // 修改时附带id、修改时间和押运员编码
                postParams.put("id", postId)
                // These values are put as they are, so any that were never set go out as null.
                postParams.put("lastModifyTime", postLastModifyTime)
                postParams.put("supercargoCode", postSupercargoCode)
                when (getRole) {
                    "chengyunshang" -> mPresenter.carrierModify(postParams)
                    "siji" -> mPresenter.modify(postParams)
                    "yayunyuan" -> {
                        // In update mode for this role, only-押运员 goes to updateYaYunYuan and 司机
                        // plus 押运员 goes to the driver submit. Other combinations call no presenter
                        // method.
                        if (!isSiJiChecked&&isYaYunYuanChecked)
                            mPresenter.updateYaYunYuan(postParams)
                        else if (isSiJiChecked&&isYaYunYuanChecked)
                            mPresenter.submit(postParams)
                    }
                }
            }
        }
    }
}
