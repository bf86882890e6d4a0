package com.jy.logistics.activity.info_for_driver

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.contract.ModifyDriverActivityContract
import com.jy.logistics.presenter.ModifyDriverActivityPresenter
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxRegTool

/**
 * This screen collects a driver's or escort's details and photos. toCheckSubmit validates them
 * against the selected business type before handing them to toSubmitDriver.
 */
class ModifyDriverActivity : BaseMvpActivity<ModifyDriverActivityPresenter>(),
    ModifyDriverActivityContract.View, View.OnClickListener {
    /**
     * Each key is one of the CAMERA_RESULT_CODE_* request codes, and a missing key means no
     * picture of that kind yet. toCheckSubmit turns each entry into a postParams field.
     */
    private val picHashMap = HashMap<Int, String>() // 包含所有图片 的 map，key是请求码，value是图片地址
    /**
     * These request codes double as keys in picHashMap. They must all differ, or a picture of one
     * kind would replace another and be sent under the wrong field.
     */
    private val CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG: Int // 拍（或选）身份证人像面的成功后的请求码
    private val CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI: Int // 拍（或选）身份证国徽面的成功后的请求码
    private val CAMERA_RESULT_CODE_JIASHIZHENG: Int // 拍（或选）驾驶证的成功后的请求码
    private val CAMERA_RESULT_CODE_YINHANGKA: Int // 拍（或选）银行卡的成功后的请求码
    private val CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG: Int // 拍（或选）从业资格证的成功后的请求码
    /**
     * The picture stored under this code is submitted as dangerDriverPermitPic.
     */
    private val CAMERA_RESULT_CODE_WEI_SHI_ZHENG: Int // 拍（或选）微视证的成功后的请求码
    private val CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG: Int // 拍（或选）押运员证的成功后的请求码
    /**
     * This map is a field and keeps its entries between taps. toCheckSubmit rewrites all seven
     * photo keys on each call, so only those are sure to be current.
     */
    private val postParams: HashMap<String, Any> // 提交表单时，拼装参数
    /**
     * Together with isYaYunYuanChecked, this picks which sub-path runs in 气体 and 化工. With both
     * false, those branches check nothing beyond the ID photos.
     */
    private var isSiJiChecked = false // 司机是否被选择，默认 没有被选择 false
    private var isYaYunYuanChecked = false // 押运员是否被选择，默认没有被选择 false

    /**
     * This selects the rule set in toCheckSubmit. Only the exact texts 气体, 化肥 and 化工 have rules.
     */
    private var getSelectedShenFen: String

    // 按所选业务类型校验必填项，第一个缺失或不合法的字段会吐司提示，全部通过后提交司机信息
    private fun toCheckSubmit() {
        // 0、身份证正面照
        if (picHashMap.get(CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG) != null) {
            // Any non-null path is copied as it is. An empty path still fails the upload checks
            // below, because they test for emptiness, not presence.
            postParams["identityFront"] =
                picHashMap.get(CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG).toString()
        } else {
            // Writing "" here instead of leaving the key out matters: postParams["identityFront"]
            // would otherwise be null, and calling toString() on a null value gives the
            // four-letter text "null". That text is not empty, so the upload checks below would
            // pass with no picture. The same "" also replaces a path left from an earlier attempt,
            // because postParams is a field that outlives each call.
            postParams["identityFront"] = ""
        }
        // 1、身份证国徽照
        if (picHashMap.get(CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI) != null) {
            postParams["identityBack"] =
                picHashMap.get(CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI).toString()
        } else {
            postParams["identityBack"] = ""
        }
        //2、驾驶证正面照
        if (picHashMap.get(CAMERA_RESULT_CODE_JIASHIZHENG) != null) {
            // The licence photo is required in 化肥 for everyone, and in 气体 and 化工 whenever the
            // driver role is picked.
            postParams["licensePhoto"] = picHashMap.get(CAMERA_RESULT_CODE_JIASHIZHENG).toString()
        } else {
            postParams["licensePhoto"] = ""
        }
        // 3、银行卡正面照
        if (picHashMap.get(CAMERA_RESULT_CODE_YINHANGKA) != null) {
            // The bank card picture is sent when present, but no branch requires it.
            postParams["bankPhoto"] = picHashMap.get(CAMERA_RESULT_CODE_YINHANGKA).toString()
        } else {
            postParams["bankPhoto"] = ""
        }
        // 4、从业资格证
        if (picHashMap.get(CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG) != null) {
            // The qualification-certificate picture is required only in the 气体 branch, when the
            // driver role is picked.
            postParams["qualificationCertificate"] =
                picHashMap.get(CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG).toString()
        } else {
            postParams["qualificationCertificate"] = ""
        }
        // 5、危险品运输证
        if (picHashMap.get(CAMERA_RESULT_CODE_WEI_SHI_ZHENG) != null) {
            // The 危驶证 picture is copied into postParams, but no branch requires it.
            postParams["dangerDriverPermitPic"] =
                picHashMap.get(CAMERA_RESULT_CODE_WEI_SHI_ZHENG).toString()
        } else {
            postParams["dangerDriverPermitPic"] = ""
        }
        // 6、押运员证
        if (picHashMap.get(CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG) != null) {
            // The escort card picture is required in 气体 and 化工 whenever the escort role is picked.
            // 化肥 never asks for it.
            postParams["supercargoCard"] =
                picHashMap.get(CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG).toString()
        } else {
            postParams["supercargoCard"] = ""
        }

        // Only the exact texts 气体, 化肥 and 化工 have rules. Any other value of getSelectedShenFen, an
        // empty one included, matches no branch. Then no field or photo is checked at all and
        // toSubmitDriver runs at once.
        when (getSelectedShenFen) {
            "气体" -> {
                // 1、身份证人像页照片，身份证国徽面照片
                if (TextUtils.isEmpty(
                        postParams["identityFront"].toString()
                    )
                ) {
                    EToastUtils.show("请上传身份证人像页照片")
                    return
                }
                if (TextUtils.isEmpty(
                        postParams["identityBack"].toString()
                    )
                ) {
                    EToastUtils.show("请上传身份证国徽面照片")
                    return
                }
                // 2、选了司机时，驾驶证正面照和从业资格证必传
                if ((isSiJiChecked && !isYaYunYuanChecked) || (isSiJiChecked && isYaYunYuanChecked)) {
                    if (TextUtils.isEmpty(
                            postParams["licensePhoto"].toString()
                        )
                    ) {
                        EToastUtils.show("请上传驾驶证正面照片")
                        return
                    }
                    //从业资格证
                    if (TextUtils.isEmpty(
                            postParams["qualificationCertificate"].toString()
                        )
                    ) {
                        EToastUtils.show("请上传从业资格证照片")
                        return
                    }
                }
                // 选了押运员时，押运员证件必传
                if ((!isSiJiChecked && isYaYunYuanChecked) || (isSiJiChecked && isYaYunYuanChecked)) {
                    if (TextUtils.isEmpty(
                            postParams["supercargoCard"].toString()
                        )
                    ) {
                        EToastUtils.show("请上传押运员证件")
                        return
                    }
                }

                /** --------------------------------------------------------------------只选了押运员，没选司机  开始 --------------------------------------------------------------------  */
                if (!isSiJiChecked && isYaYunYuanChecked) {
                    // In the escort-only path the ID number is checked only for being non-empty.
                    // It is not passed through RxRegTool.isIDCard, as it is in the driver paths.
                    val etXingming =
                        findViewById<EditText>(R.id.et_xingming)
                    val xingming = etXingming.text.toString().trim()
                    val etShenfenzhenghao =
                        findViewById<EditText>(R.id.et_shenfenzhenghao)
                    val shenfenzhenghao = etShenfenzhenghao.text.toString().trim()
                    val etShoujihao = findViewById<EditText>(R.id.et_shoujihao)
                    val checkPhone = etShoujihao.text.toString().trim()
                    //员工编码
                    val et_yuangong_bianma =
                        findViewById<EditText>(R.id.et_yuangong_bianma)

                    // 押运员证件
                    val yayunyuan_leibie_zhengjian =
                        findViewById<EditText>(R.id.et_yayunyuan_zhenghao)
                    // These escort values are read once here and only tested for being non-empty.
                    val yayunyuan_leibie_zhengjian_hao =
                        yayunyuan_leibie_zhengjian.text.toString().trim()
                    //从业资格类别
                    val congye_zige_leibie =
                        findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan)
                    val congye_zige_leibie_hao =
                        congye_zige_leibie.text.toString().trim()
                    // 证件到期日期
                    val congye_youxiao_qixian =
                        findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi)
                            .text.toString().trim()

                    //3 判断是否为空
                    if (TextUtils.isEmpty(xingming)) {
                        EToastUtils.show("请输入姓名")
                        return
                    } else if (TextUtils.isEmpty(shenfenzhenghao)) {
                        EToastUtils.show("请输入身份证号")
                        return
                    } else if (TextUtils.isEmpty(checkPhone)) {
                        EToastUtils.show("请输入手机号")
                        return
                    } else if (!RegexUtils.isMobileSimple(checkPhone)) {
                        // 手机号格式不正确时只提示
                        EToastUtils.show("手机号格式不正确")
                    }
                    // Execution gets here even when the mobile number failed its format check,
                    // because that branch shows a toast without returning. The employee code is
                    // required only when tv_leixing, trimmed, reads exactly 自有. In this
                    // escort-only path a type of 外部 does not require it.
                    if (findViewById<TextView>(R.id.tv_leixing).text.toString().trim() == "自有") {
                        if (TextUtils.isEmpty(et_yuangong_bianma.text.toString()
                                .trim())
                        ) {
                            EToastUtils.show("请输入员工编码")
                            return
                        }
                    }
                    // The escort card number, escort qualification class and expiry date are
                    // checked in that order. The first empty one stops with its own toast.
                    if (TextUtils.isEmpty(yayunyuan_leibie_zhengjian_hao)) {
                        EToastUtils.show("请输入押运员证号")
                        return
                    } else if (TextUtils.isEmpty(congye_zige_leibie_hao)) {
                        EToastUtils.show("请输入从业资格类别")
                        return
                    } else if (TextUtils.isEmpty(congye_youxiao_qixian)) {
                        // The escort document expiry date is only checked for having been chosen.
                        // It is not compared with any other date.
                        EToastUtils.show("请选择证件到期日期")
                        return
                    }
                } else if (isSiJiChecked && !isYaYunYuanChecked) {
                    //------------------------------------------------------------------------ 只选了司机，没选押运员 开始 ------------------------------------------------------------------------
                    // 身份
                    if (TextUtils.isEmpty(
                            findViewById<TextView>(R.id.tv_siji_shenfen).text.toString()
                                .trim())
                    ) {
                        // The identity is checked before the type. The type prompt appears only
                        // once an identity has been chosen.
                        EToastUtils.show("请选择身份")
                        return
                    } else {
                        if (TextUtils.isEmpty(
                                findViewById<TextView>(R.id.tv_leixing).text.toString()
                                    .trim())
                        ) {
                            EToastUtils.show("请选择类型")
                            return
                        }
                    }

                    // 姓名
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_xingming).text.toString()
                            .trim())
                    ) {
                        EToastUtils.show("请输入姓名")
                        return
                    } else {
                        // 身份证号
                        if (TextUtils.isEmpty(
                                findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                        ) {
                            EToastUtils.show("请输入身份证号")
                            return
                        } else {
                            // 此处需要判断一下身份证是否正确
                            if (!RxRegTool.isIDCard(findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                            ) {
                                // A non-empty ID number must also pass RxRegTool.isIDCard before
                                // the mobile number is looked at.
                                EToastUtils.show("身份证格式不正确")
                                return
                            } else {
                                // 手机号
                                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                        .trim())
                                ) {
                                    EToastUtils.show("请输入手机号")
                                    return
                                } else {
                                    //正则校验手机号格式，不正确时只提示
                                    val mobile = findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                        .trim()
                                    // A bad mobile format shows this toast but does not return, so
                                    // the remaining checks run and can reach toSubmitDriver with
                                    // that number. RegexUtils.isMobileSimple accepts 11 digits
                                    // starting with 1. So 13800138000 passes, while the ten-digit
                                    // 1380013800 triggers the toast.
                                    if (!RegexUtils.isMobileSimple(mobile)) EToastUtils.show("请输入合法手机号")
                                    // 身份证有效期 开始
                                    if (TextUtils.isEmpty(
                                            findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                .trim())
                                    ) {
                                        EToastUtils.show("请选择身份证有效期开始日期")
                                        return
                                    } else {
                                        // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                        if (findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).getText().toString().trim() == "否") {
                                            // 判断结束日期时间
                                            if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text.toString()
                                                        .trim())

                                            ) {
                                                // The end date is asked for and compared only when
                                                // tv_shenfenzheng_youxiao reads exactly 否 after
                                                // trimming. Any other text, an empty one included,
                                                // skips both the end-date prompt and the order
                                                // check. Validation then goes straight on to the
                                                // type-dependent fields.
                                                EToastUtils.show("请选择身份证有效期结束日期")
                                                return
                                            } else {
                                                // 判断 结束日期时间 是否比 开始日期时间 早
                                                val year_day = MyUtilJava.getTimeCompareSize(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                        .trim(),
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).getText().toString()
                                                        .trim(),
                                                    "yyyy-MM-dd"
                                                )
                                                // Only a result of exactly 1 lets validation
                                                // continue. Any other value from
                                                // MyUtilJava.getTimeCompareSize is treated as an end
                                                // date that is not later than the start. Both texts
                                                // are read with the pattern yyyy-MM-dd. For example,
                                                // with start 2019-05-01 and end 2039-05-01, the call
                                                // must return 1 for the remaining checks to run.
                                                if (year_day != 1) {
                                                    EToastUtils.show("身份证有效期结束日期需晚于开始日期，请检查")
                                                    return
                                                }
                                            }
                                        }
                                        // 如果这个司机 是 自有 或 外部
                                        if (findViewById<TextView>(R.id.tv_leixing).getText() == "自有" || findViewById<TextView>(
                                                R.id.tv_leixing
                                            ).getText() == "外部"
                                        ) {
                                            // The employee code, team-leader choice, meal card,
                                            // hire date and confirmation date are checked only
                                            // when tv_leixing is 自有 or 外部. For any other type they
                                            // are all skipped, and validation moves on to the
                                            // qualification class. Within the block the first
                                            // empty field stops, in the order listed.
                                            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_yuangong_bianma).getText().toString().trim())) {
                                                EToastUtils.show("请输入员工编码")
                                                return
                                            } else {
                                                if (TextUtils.isEmpty(
                                                        findViewById<TextView>(R.id.tv_shifou_chezhang).getText().toString()
                                                            .trim())
                                                ) {
                                                    EToastUtils.show("请选择是否车长")
                                                    return
                                                } else {
                                                    // 餐卡号
                                                    if (TextUtils.isEmpty(
                                                            findViewById<EditText>(R.id.et_cankahao).text.toString()
                                                                .trim())
                                                    ) {
                                                        EToastUtils.show("请输入餐卡号")
                                                        return
                                                    } else {
                                                        // 入职时间
                                                        if (TextUtils.isEmpty(
                                                                findViewById<TextView>(R.id.tv_ruzhi_shijian).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("请选择入职时间")
                                                            return
                                                        } else {
                                                            // 转正时间
                                                            if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_zhuanzheng_shijian).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择转正时间")
                                                                return
                                                            } else {
                                                                // 判断 转正时间 是否比 入职时间 早
                                                                val ruzhi_zhuanzheng = MyUtilJava.getTimeCompareSize(
                                                                    findViewById<TextView>(R.id.tv_ruzhi_shijian).getText().toString()
                                                                        .trim(),
                                                                    findViewById<TextView>(R.id.tv_zhuanzheng_shijian).getText().toString()
                                                                        .trim(),
                                                                    "yyyy-MM-dd"
                                                                )
                                                                // As with the ID dates, only a result of exactly 1
                                                                // continues. The hire date is the first argument and
                                                                // the confirmation date the second, the same order
                                                                // as start and end above.
                                                                if (ruzhi_zhuanzheng != 1) {
                                                                    EToastUtils.show("转正时间需晚于入职时间，请检查")
                                                                    return
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        //从业资格证类别
                                        if (TextUtils.isEmpty(
                                                findViewById<EditText>(R.id.et_congye_zige_leibie).getText().toString()
                                                    .trim())
                                        ) {
                                            // The driver paths read the qualification class from
                                            // et_congye_zige_leibie. The escort paths use the
                                            // separate field et_congye_zige_leibie_yayunyuan.
                                            EToastUtils.show("请输入从业资格类别")
                                            return
                                        } else {
                                            //3.3微视证号
                                            if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_weishizheng_hao).getText().toString()
                                                        .trim())
                                            ) {
                                                // The same et_weishizheng_hao field is asked for as
                                                // 资格证号 in 气体 and as 危驶证号 in 化工.
                                                EToastUtils.show("请输入资格证号")
                                                return  //3.4准驾车型
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_zhunjia_chexing).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入准驾车型")
                                                return  //3.5微视证有效期开始时间
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请选择资格证有效期开始日期")
                                                return
                                            } else {//3.6微视证有效期结束时间
                                                if (TextUtils.isEmpty(
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim())
                                                ) {
                                                    EToastUtils.show("请选择资格证有效期结束日期")
                                                    return
                                                } else {
                                                    // 判断 结束日期时间 是否比 开始日期时间 早
                                                    val weishizheng_year_day = MyUtilJava.getTimeCompareSize(
                                                        findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                            .trim(),
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim(),
                                                        "yyyy-MM-dd"
                                                    )
                                                    // Unlike the ID and licence validity, this
                                                    // certificate has no 否 switch. Its end date is
                                                    // always required, and it is always compared with
                                                    // the start.
                                                    if (weishizheng_year_day != 1) {
                                                        EToastUtils.show("资格证有效期结束日期需晚于开始日期，请检查")
                                                        return
                                                    } else {//3.7驾驶证号
                                                        if (TextUtils.isEmpty(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("请输入驾驶证号")
                                                            return  // 驾驶证号的验证
                                                        } else if (!RxRegTool.isIDCard(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            // The driving licence number must pass the same
                                                            // RxRegTool.isIDCard check as the ID number. A
                                                            // non-empty number in any other form stops here with
                                                            // the licence-format message.
                                                            EToastUtils.show("驾驶证号格式不正确")
                                                            return
                                                        } else {//3.8 // 初次领证日期
                                                            if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_shouci_jiazhao_qianfa_riqi).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                // The first-licence issue date is required in the
                                                                // driver-only path of 气体.
                                                                EToastUtils.show("请选择首次驾照签发日期")
                                                                return  // 	驾驶证类型
                                                            } else if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_leixing).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证类型")
                                                                return  // 驾驶证有效期开始
                                                            } else if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证有效开始时间")
                                                                return
                                                            } else {
                                                                // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                                                if (findViewById<TextView>(R.id.tv_jiashizheng_youxiao).getText().toString().trim() == "否") {
                                                                    // 判断结束日期时间
                                                                    if (TextUtils.isEmpty(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText().toString()
                                                                                .trim())
                                                                    ) {
                                                                        // The licence end date is asked for and compared
                                                                        // only when tv_jiashizheng_youxiao reads exactly 否
                                                                        // after trimming. Otherwise the licence checks end
                                                                        // with the start date.
                                                                        EToastUtils.show("请选择驾驶证有效结束时间")
                                                                        return
                                                                    } else {
                                                                        // 判断 结束日期时间 是否比 开始日期时间 早
                                                                        val year_day2 = MyUtilJava.getTimeCompareSize(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                                                                .toString().trim(),
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                                                                .toString().trim(),
                                                                            "yyyy-MM-dd"
                                                                        )
                                                                        if (year_day2 != 1) {
                                                                            EToastUtils.show("驾驶证有效期结束日期需晚于开始日期，请检查")
                                                                            return
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (isSiJiChecked && isYaYunYuanChecked) {
                    //------------------------------------------------------------------------ 司机和押运员都选了 开始 ------------------------------------------------------------------------
                    // 身份
                    if (TextUtils.isEmpty(
                            findViewById<TextView>(R.id.tv_siji_shenfen).text.toString()
                                .trim())
                    ) {
                        // In the combined path only the identity is required; tv_leixing may stay
                        // empty here, unlike the driver-only path. When it is empty, the 自有/外部
                        // block below is skipped, and none of its employee fields are asked for.
                        EToastUtils.show("请选择身份")
                        return
                    }

                    // 姓名
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_xingming).text.toString()
                            .trim())
                    ) {
                        EToastUtils.show("请输入姓名")
                        return
                    } else {
                        // 身份证号
                        if (TextUtils.isEmpty(
                                findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                        ) {
                            EToastUtils.show("请输入身份证号")
                            return
                        } else {
                            // 此处需要判断一下身份证是否正确
                            if (!RxRegTool.isIDCard(findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                            ) {
                                EToastUtils.show("身份证格式不正确")
                                return
                            } else {
                                // 手机号
                                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                        .trim())
                                ) {
                                    EToastUtils.show("请输入手机号")
                                    return
                                } else {
                                    //正则校验手机号格式，不正确时只提示
                                    val mobile = findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                        .trim()
                                    // As in the driver-only path, a bad mobile format only shows
                                    // this toast, and the checks go on.
                                    if (!RegexUtils.isMobileSimple(mobile)) EToastUtils.show("手机号格式不正确")
                                    // 身份证有效期 开始
                                    if (TextUtils.isEmpty(
                                            findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                .trim())
                                    ) {
                                        EToastUtils.show("请选择身份证有效期开始日期")
                                        return
                                    } else {
                                        // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                        if (findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).getText().toString().trim() == "否") {
                                            // 判断结束日期时间
                                            if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text.toString()
                                                        .trim())

                                            ) {
                                                // The ID end date is checked here under the same 否
                                                // rule as in the driver-only path.
                                                EToastUtils.show("请选择身份证有效期结束日期")
                                                return
                                            } else {
                                                // 判断 结束日期时间 是否比 开始日期时间 早
                                                val year_day = MyUtilJava.getTimeCompareSize(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                        .trim(),
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).getText().toString()
                                                        .trim(),
                                                    "yyyy-MM-dd"
                                                )
                                                if (year_day != 1) {
                                                    EToastUtils.show("身份证有效期结束日期需晚于开始日期，请检查")
                                                    return
                                                }
                                            }
                                        }
                                        // 如果这个司机 是 自有 或 外部
                                        if (findViewById<TextView>(R.id.tv_leixing).getText() == "自有" || findViewById<TextView>(
                                                R.id.tv_leixing
                                            ).getText() == "外部"
                                        ) {
                                            // The 自有/外部 rule is the same as in the driver-only
                                            // path. An empty type from the skipped type check
                                            // falls outside it.
                                            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_yuangong_bianma).getText().toString().trim())) {
                                                EToastUtils.show("请输入员工编码")
                                                return
                                            } else {
                                                if (TextUtils.isEmpty(
                                                        findViewById<TextView>(R.id.tv_shifou_chezhang).getText().toString()
                                                            .trim())
                                                ) {
                                                    EToastUtils.show("请选择是否车长")
                                                    return
                                                } else {
                                                    // 餐卡号
                                                    if (TextUtils.isEmpty(
                                                            findViewById<EditText>(R.id.et_cankahao).text.toString()
                                                                .trim())
                                                    ) {
                                                        EToastUtils.show("请输入餐卡号")
                                                        return
                                                    } else {
                                                        // 入职时间
                                                        if (TextUtils.isEmpty(
                                                                findViewById<TextView>(R.id.tv_ruzhi_shijian).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("请选择入职时间")
                                                            return
                                                        } else {
                                                            // 转正时间
                                                            if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_zhuanzheng_shijian).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择转正时间")
                                                                return
                                                            } else {
                                                                // 判断 转正时间 是否比 入职时间 早
                                                                val ruzhi_zhuanzheng = MyUtilJava.getTimeCompareSize(
                                                                    findViewById<TextView>(R.id.tv_ruzhi_shijian).getText().toString()
                                                                        .trim(),
                                                                    findViewById<TextView>(R.id.tv_zhuanzheng_shijian).getText().toString()
                                                                        .trim(),
                                                                    "yyyy-MM-dd"
                                                                )
                                                                if (ruzhi_zhuanzheng != 1) {
                                                                    EToastUtils.show("转正时间需晚于入职时间，请检查")
                                                                    return
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        //从业资格证类别
                                        if (TextUtils.isEmpty(
                                                findViewById<EditText>(R.id.et_congye_zige_leibie).getText().toString()
                                                    .trim())
                                        ) {
                                            EToastUtils.show("请输入从业资格类别")
                                            return
                                        } else {
                                            //3.3微视证号
                                            if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_weishizheng_hao).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入资格证号")
                                                return  //3.4准驾车型
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_zhunjia_chexing).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入准驾车型")
                                                return  //3.5微视证有效期开始时间
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请选择资格证有效期开始日期")
                                                return
                                            } else {//3.6微视证有效期结束时间
                                                if (TextUtils.isEmpty(
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim())
                                                ) {
                                                    EToastUtils.show("请选择资格证有效期结束日期")
                                                    return
                                                } else {
                                                    // 判断 结束日期时间 是否比 开始日期时间 早
                                                    val weishizheng_year_day = MyUtilJava.getTimeCompareSize(
                                                        findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                            .trim(),
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim(),
                                                        "yyyy-MM-dd"
                                                    )
                                                    if (weishizheng_year_day != 1) {
                                                        EToastUtils.show("资格证有效期结束日期需晚于开始日期，请检查")
                                                        return
                                                    } else {//3.7驾驶证号
                                                        if (TextUtils.isEmpty(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("请输入驾驶证号")
                                                            return  // 驾驶证号的验证
                                                        } else if (!RxRegTool.isIDCard(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            // The combined path goes from the licence number
                                                            // straight to the licence type. The first-licence
                                                            // issue date is not required here, although the
                                                            // driver-only path asks for it.
                                                            EToastUtils.show("驾驶证号格式不正确")
                                                            return
                                                        } else {
                                                            // 	驾驶证类型
                                                            if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_leixing).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证类型")
                                                                return  // 驾驶证有效期开始
                                                            } else if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                                                        .toString().trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证有效开始时间")
                                                                return
                                                            } else {
                                                                // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                                                if (findViewById<TextView>(R.id.tv_jiashizheng_youxiao).getText().toString().trim() == "否") {
                                                                    // 判断结束日期时间
                                                                    if (TextUtils.isEmpty(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                                                                .toString().trim())
                                                                    ) {
                                                                        EToastUtils.show("请选择驾驶证有效结束时间")
                                                                        return
                                                                    } else {
                                                                        // 判断 结束日期时间 是否比 开始日期时间 早
                                                                        val year_day2 = MyUtilJava.getTimeCompareSize(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                                                                .toString().trim(),
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                                                                .toString().trim(),
                                                                            "yyyy-MM-dd"
                                                                        )
                                                                        if (year_day2 != 1) {
                                                                            EToastUtils.show("驾驶证有效期结束日期需晚于开始日期，请检查")
                                                                            return
                                                                        }
                                                                    }
                                                                }

                                                                // 押运员证件
                                                                val yayunyuan_leibie_zhengjian_hao =
                                                                    findViewById<EditText>(R.id.et_yayunyuan_zhenghao).text.toString().trim()
                                                                //从业资格类别
                                                                val congye_zige_leibie_hao =
                                                                    findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).text.toString().trim()
                                                                // 证件到期日期
                                                                val congye_youxiao_qixian =
                                                                    findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text.toString().trim()
                                                                // The escort fields are read and checked last, after
                                                                // every driver field has passed. So a driver error
                                                                // is always reported before any escort error. Only
                                                                // the escort-specific class field
                                                                // et_congye_zige_leibie_yayunyuan is used here, not
                                                                // the driver's et_congye_zige_leibie.
                                                                if (TextUtils.isEmpty(yayunyuan_leibie_zhengjian_hao)) {
                                                                    EToastUtils.show("请输入押运员证号")
                                                                    return
                                                                } else if (TextUtils.isEmpty(congye_zige_leibie_hao)) {
                                                                    EToastUtils.show("请输入从业资格类别")
                                                                    return
                                                                } else if (TextUtils.isEmpty(congye_youxiao_qixian)) {
                                                                    EToastUtils.show("请选择证件到期日期")
                                                                    return
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            "化肥" -> {
                // 0、首先 身份证人像，国徽必须传
                if (TextUtils.isEmpty(
                        postParams["identityFront"].toString()
                    )
                ) {
                    // The 化肥 branch ignores both role flags. The two ID photos and the licence
                    // photo are required for every user, and no escort card or
                    // qualification-certificate picture is asked for.
                    EToastUtils.show("请上传身份证人像页照片")
                    return
                }
                if (TextUtils.isEmpty(
                        postParams["identityBack"].toString()
                    )
                ) {
                    EToastUtils.show("请上传身份证国徽面照片")
                    return
                }
                // 1、驾驶证正面照 一定必须传
                if (TextUtils.isEmpty(
                        postParams["licensePhoto"].toString()
                    )
                ) {
                    EToastUtils.show("请上传驾驶证正面照片")
                    return
                }

                // 身份
                if (TextUtils.isEmpty(
                        findViewById<TextView>(R.id.tv_siji_shenfen).text.toString()
                            .trim())
                ) {
                    // Identity, type, name and mobile form one chain. The first empty one stops,
                    // and the mobile format is looked at only once all four are set.
                    EToastUtils.show("请选择身份")
                    return
                } // 类型
                else if (TextUtils.isEmpty(
                        findViewById<TextView>(R.id.tv_leixing).text.toString()
                            .trim())
                ) {
                    EToastUtils.show("请选择类型")
                    return
                } // 姓名
                else if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_xingming).text.toString()
                        .trim())
                ) {
                    // This branch's name prompt asks for the driver's name, since 化肥 has no escort
                    // role.
                    EToastUtils.show("请输入司机姓名")
                    return
                } //手机号
                else if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_shoujihao).text.toString()
                        .trim())
                ) {
                    EToastUtils.show("请输入手机号")
                    return
                } else {
                    //正则校验手机号格式，不正确时只提示
                    val mobile = findViewById<EditText>(R.id.et_shoujihao).text.toString()
                        .trim()
                    // This mobile-format toast does not return either. In this branch the ID
                    // number is checked after the phone number, the reverse of the order used in
                    // 气体 and 化工.
                    if (!RegexUtils.isMobileSimple(mobile))
                        EToastUtils.show("手机号格式不正确")
                } //身份证号
                // The ID number must be present and pass RxRegTool.isIDCard.
                if (TextUtils.isEmpty(
                        findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                            .trim())
                ) {
                    EToastUtils.show("请输入身份证号")
                    return
                } else {  // 此处需要判断一下身份证是否正确
                    if (!RxRegTool.isIDCard(findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                            .trim())
                    ) {
                        EToastUtils.show("身份证格式不正确")
                        return
                    }
                } // 身份证有效期开始
                // The ID validity start is always required. The end date follows the same 否 rule
                // as in the other branches.
                if (TextUtils.isEmpty(
                        findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                            .trim())
                ) {
                    EToastUtils.show("请选择身份证有效期开始日期")
                    return
                } else {
                    // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                    if (findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).getText().toString().trim() == "否") {
                        // 判断结束日期时间
                        if (TextUtils.isEmpty(
                                findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text.toString()
                                    .trim())

                        ) {
                            EToastUtils.show("请选择身份证有效期结束日期")
                            return
                        } else {
                            // 判断 结束日期时间 是否比 开始日期时间 早
                            val year_day = MyUtilJava.getTimeCompareSize(
                                findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                    .trim(),
                                findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).getText().toString()
                                    .trim(),
                                "yyyy-MM-dd"
                            )
                            // The same rule as above: only a result of exactly 1 from
                            // getTimeCompareSize continues.
                            if (year_day != 1) {
                                EToastUtils.show("身份证有效期结束日期需晚于开始日期，请检查")
                                return
                            }
                        }
                    }
                }
                //驾驶证号的验证
                if (TextUtils.isEmpty(
                        findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString().trim())) {
                    // The licence number is required here and must pass the ID-card format check,
                    // as in the other branches.
                    EToastUtils.show("请输入驾驶证号")
                    return
                } else if (!RxRegTool.isIDCard(findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                        .trim())) {
                    EToastUtils.show("驾驶证号格式不正确")
                    return
                } // 初次领证日期
                else if (TextUtils.isEmpty(
                        findViewById<TextView>(R.id.tv_shouci_jiazhao_qianfa_riqi).getText()
                            .toString().trim())
                ) {
                    // 化肥 requires the first-licence issue date for every user.
                    EToastUtils.show("请选择首次驾照签发日期")
                    return
                } // 驾驶证类型
                else if (TextUtils.isEmpty(
                        findViewById<TextView>(R.id.tv_jiashizheng_leixing).getText()
                            .toString().trim())
                ) {
                    EToastUtils.show("请选择驾驶证类型")
                    return
                } // 驾驶证有效开始
                else if (TextUtils.isEmpty(
                        findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                            .toString().trim())
                ) {
                    EToastUtils.show("请选择驾驶证有效开始时间")
                    return
                } else {
                    // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                    if (findViewById<TextView>(R.id.tv_jiashizheng_youxiao).getText().toString()
                            .trim() == "否"
                    ) {
                        // 判断结束日期时间
                        if (TextUtils.isEmpty(
                                findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                    .toString().trim())
                        ) {
                            EToastUtils.show("请选择驾驶证有效结束时间")
                            return
                        } else {
                            // 判断 结束日期时间 是否比 开始日期时间 早
                            val chaxin_year_day = MyUtilJava.getTimeCompareSize(
                                findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                    .toString().trim(),
                                findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                    .toString().trim(),
                                "yyyy-MM-dd"
                            )
                            // Only a result of exactly 1 continues. The licence end date is
                            // compared only when tv_jiashizheng_youxiao reads 否.
                            if (chaxin_year_day != 1) {
                                EToastUtils.show("驾驶证有效期结束日期需晚于开始日期，请检查")
                                return
                            }
                        }
                    }
                } // 驾照发证机关
                // The issuing authority and the advantage area are required only in 化肥. This
                // branch checks no qualification class, no 危驶证 fields, no employee fields and no
                // escort fields.
                if (TextUtils.isEmpty(
                        findViewById<EditText>(R.id.et_jiashizheng_fazheng_jiguan).getText()
                            .toString().trim())
                ) {
                    EToastUtils.show("请输入驾驶证发证机关")
                    return
                } // 优势区域
                else if (TextUtils.isEmpty(
                        findViewById<EditText>(R.id.et_youshi_quyu).getText().toString()
                            .trim())
                ) {
                    EToastUtils.show("请输入优势区域")
                    return
                }
            }

            "化工" -> {
                //0 身份证正面照
                if (TextUtils.isEmpty(
                        postParams["identityFront"].toString()
                    )
                ) {
                    EToastUtils.show("请上传身份证人像页照片")
                    return
                }
                // 身份证国徽面照片
                if (TextUtils.isEmpty(
                        postParams["identityBack"].toString()
                    )
                ) {
                    EToastUtils.show("请上传身份证国徽面照片")
                    return
                }
                //  1驾驶证正面照，选了司机时必传
                if ((isSiJiChecked == true && isYaYunYuanChecked == false) || isSiJiChecked == true && isYaYunYuanChecked == true) {
                    if (TextUtils.isEmpty(
                            postParams["licensePhoto"].toString()
                        )
                    ) {
                        EToastUtils.show("请上传驾驶证正面照片")
                        return
                    }
                }
                // 押运员证件，选了押运员时必传
                if ((isSiJiChecked == false && isYaYunYuanChecked == true) || isSiJiChecked == true && isYaYunYuanChecked == true) {
                    if (TextUtils.isEmpty(
                            postParams["supercargoCard"].toString()
                        )
                    ) {
                        EToastUtils.show("请上传押运员证件")
                        return
                    }
                }

                /**----------------------------------------------------------------------------------------只选了押运员，没选司机  开始 */
                if (isSiJiChecked == false && isYaYunYuanChecked == true) {
                    // The escort-only path of 化工 has no employee-code rule at all, unlike the 自有
                    // rule in 气体. Apart from that, it checks the same name, ID number, mobile and
                    // escort fields.
                    val etXingming =
                        findViewById<EditText>(R.id.et_xingming)
                    val xingming = etXingming.text.toString().trim()
                    val etShenfenzhenghao =
                        findViewById<EditText>(R.id.et_shenfenzhenghao)
                    val shenfenzhenghao = etShenfenzhenghao.text.toString().trim()
                    val etShoujihao = findViewById<EditText>(R.id.et_shoujihao)
                    val checkPhone = etShoujihao.text.toString().trim()

                    // 押运员证件
                    val yayunyuan_leibie_zhengjian =
                        findViewById<EditText>(R.id.et_yayunyuan_zhenghao)
                    val yayunyuan_leibie_zhengjian_hao =
                        yayunyuan_leibie_zhengjian.text.toString().trim()
                    //从业资格类别
                    val congye_zige_leibie =
                        findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan)
                    val congye_zige_leibie_hao =
                        congye_zige_leibie.text.toString().trim()
                    // 证件到期日期
                    val congye_youxiao_qixian =
                        findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text.toString().trim()

                    // 判断是否为空
                    if (TextUtils.isEmpty(xingming)) {
                        EToastUtils.show("请输入姓名")
                        return
                    } else if (TextUtils.isEmpty(shenfenzhenghao)) {
                        EToastUtils.show("请输入身份证号")
                        return
                    } else if (TextUtils.isEmpty(checkPhone)) {
                        EToastUtils.show("请输入手机号")
                        return
                    } else if (!RegexUtils.isMobileSimple(checkPhone)) {
                        // 手机号格式不正确时只提示
                        EToastUtils.show("手机号格式不正确")
                    }

                    // These escort fields are the same three as in the 气体 escort-only path,
                    // checked in the same order.
                    if (TextUtils.isEmpty(yayunyuan_leibie_zhengjian_hao)) {
                        EToastUtils.show("请输入押运员证号")
                        return
                    } else if (TextUtils.isEmpty(congye_zige_leibie_hao)) {
                        EToastUtils.show("请输入从业资格类别")
                        return
                    } else if (TextUtils.isEmpty(congye_youxiao_qixian)) {
                        EToastUtils.show("请选择证件到期日期")
                        return
                    }
                } else if (isSiJiChecked == true && isYaYunYuanChecked == false) {
                    //----------------------------------------------------------------------------------------只选了司机，没选押运员 开始
                    // 身份
                    if (TextUtils.isEmpty(
                            findViewById<TextView>(R.id.tv_siji_shenfen).text.toString()
                                .trim())
                    ) {
                        // The identity is checked before the type, as in the 气体 driver-only path.
                        EToastUtils.show("请选择身份")
                        return
                    } else {
                        if (TextUtils.isEmpty(
                                findViewById<TextView>(R.id.tv_leixing).text.toString()
                                    .trim())
                        ) {
                            EToastUtils.show("请选择类型")
                            return
                        }
                    }
                    // 姓名
                    if (TextUtils.isEmpty(
                            findViewById<EditText>(R.id.et_xingming).text.toString().trim())
                    ) {
                        EToastUtils.show("请输入姓名")
                        return
                    } else {
                        // 身份证号
                        if (TextUtils.isEmpty(
                                findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                        ) {
                            EToastUtils.show("请输入身份证号")
                            return
                        } else {
                            // 此处需要判断一下身份证是否正确
                            if (!RxRegTool.isIDCard(findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                            ) {
                                EToastUtils.show("身份证格式不正确")
                                return
                            } else {
                                // 手机号
                                if (TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                            .trim())
                                ) {
                                    EToastUtils.show("请输入手机号")
                                    return
                                } else {
                                    //正则校验手机号格式，不正确时只提示
                                    val mobile = findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                        .trim()
                                    // A bad mobile format shows a toast only, and validation
                                    // continues.
                                    if (!RegexUtils.isMobileSimple(mobile)) EToastUtils.show("手机号格式不正确")
                                    // 身份证有效期 开始
                                    if (TextUtils.isEmpty(
                                            findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                .trim())
                                    ) {
                                        EToastUtils.show("请选择身份证有效期开始日期")
                                        return
                                    } else {
                                        // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                        if (findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).getText().toString().trim() == "否") {
                                            // 判断结束日期时间
                                            if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text.toString()
                                                        .trim())

                                            ) {
                                                EToastUtils.show("请选择身份证有效期结束日期")
                                                return
                                            } else {
                                                // 判断 结束日期时间 是否比 开始日期时间 早
                                                val year_day = MyUtilJava.getTimeCompareSize(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                        .trim(),
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).getText().toString()
                                                        .trim(),
                                                    "yyyy-MM-dd"
                                                )
                                                // Only a result of exactly 1 continues, under the
                                                // same 否 rule for the ID end date.
                                                if (year_day != 1) {
                                                    EToastUtils.show("身份证有效期结束日期需晚于开始日期，请检查")
                                                    return
                                                }
                                            }
                                        }

                                        //从业资格证类别
                                        if (TextUtils.isEmpty(
                                                findViewById<EditText>(R.id.et_congye_zige_leibie).getText().toString()
                                                    .trim())
                                        ) {
                                            // The driver-only path of 化工 goes from the ID validity
                                            // straight to the qualification class. Employee code,
                                            // team-leader choice, meal card, hire date and
                                            // confirmation date are never required here, whatever
                                            // the type.
                                            EToastUtils.show("请输入从业资格类别")
                                            return
                                        } else {//危驶证号  et_weishizheng_hao
                                            if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_weishizheng_hao).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入危驶证号")
                                                return  //3.4准驾车型 et_zhunjia_chexing
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_zhunjia_chexing).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入准驾车型")
                                                return  //3.5微视证有效期开始时间
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请选择危驶证有效期开始日期")
                                                return
                                            } else {
                                                // 危驶证有效期结束时间   tv_weishizheng_jieshu
                                                if (TextUtils.isEmpty(
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim())
                                                ) {
                                                    EToastUtils.show("请选择危驶证有效期结束日期")
                                                    return
                                                } else {
                                                    // 判断 结束日期时间 是否比 开始日期时间 早
                                                    val weishizheng_year_day = MyUtilJava.getTimeCompareSize(
                                                        findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                            .trim(),
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim(),
                                                        "yyyy-MM-dd"
                                                    )
                                                    // The 危驶证 end date is always required and must
                                                    // compare as later than its start.
                                                    if (weishizheng_year_day != 1) {
                                                        EToastUtils.show("危驶证有效期结束日期需晚于开始日期，请检查")
                                                        return
                                                    } else {
                                                        // 驾驶证号
                                                        if (TextUtils.isEmpty(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("请输入驾驶证号")
                                                            return  // 驾驶证号的验证
                                                        } else if (!RxRegTool.isIDCard(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            // The licence number must pass RxRegTool.isIDCard,
                                                            // as in every other driver path.
                                                            EToastUtils.show("驾驶证号格式不正确")
                                                            return
                                                        } else {
                                                            // 初次领证日期   tv_shouci_jiazhao_qianfa_riqi
                                                            if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_shouci_jiazhao_qianfa_riqi).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                // The driver-only path of 化工 requires the
                                                                // first-licence issue date.
                                                                EToastUtils.show("请选择首次驾照签发日期")
                                                                return  // 	驾驶证类型
                                                            } else if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_leixing).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证类型")
                                                                return  // 驾驶证有效期开始
                                                            } else if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                                                        .toString().trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证有效开始时间")
                                                                return
                                                            } else {
                                                                // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                                                if (findViewById<TextView>(R.id.tv_jiashizheng_youxiao).getText().toString().trim() == "否") {
                                                                    // 判断结束日期时间
                                                                    if (TextUtils.isEmpty(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                                                                .toString().trim())
                                                                    ) {
                                                                        EToastUtils.show("请选择驾驶证有效结束时间")
                                                                        return
                                                                    } else {
                                                                        // 判断 结束日期时间 是否比 开始日期时间 早
                                                                        val year_day2 = MyUtilJava.getTimeCompareSize(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                                                                .toString().trim(),
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                                                                .toString().trim(),
                                                                            "yyyy-MM-dd"
                                                                        )
                                                                        // Only a result of exactly 1 continues. The licence
                                                                        // end date is compared only under the 否 rule.
                                                                        if (year_day2 != 1) {
                                                                            EToastUtils.show("驾驶证有效期结束日期需晚于开始日期，请检查")
                                                                            return
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (isSiJiChecked == true && isYaYunYuanChecked == true) {
                    /**-----------------------------------------------------------------------------------------------------------------------身份相关H */
                    // 身份
                    if (TextUtils.isEmpty(
                            findViewById<TextView>(R.id.tv_siji_shenfen).text.toString()
                                .trim())
                    ) {
                        // Unlike the combined path in 气体, the combined path in 化工 requires the
                        // type as well as the identity.
                        EToastUtils.show("请选择身份")
                        return
                    } else {
                        if (TextUtils.isEmpty(
                                findViewById<TextView>(R.id.tv_leixing).text.toString()
                                    .trim())
                        ) {
                            EToastUtils.show("请选择类型")
                            return
                        }
                    }

                    // 姓名
                    if (TextUtils.isEmpty(
                            findViewById<EditText>(R.id.et_xingming).text.toString().trim())
                    ) {
                        EToastUtils.show("请输入姓名")
                        return
                    } else {
                        // 身份证号
                        if (TextUtils.isEmpty(
                                findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                        ) {
                            EToastUtils.show("请输入身份证号")
                            return
                        } else {
                            // 此处需要判断一下身份证是否正确
                            if (!RxRegTool.isIDCard(findViewById<EditText>(R.id.et_shenfenzhenghao).text.toString()
                                    .trim())
                            ) {
                                EToastUtils.show("身份证格式不正确")
                                return
                            } else {
                                // 手机号
                                if (TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                            .trim())
                                ) {
                                    EToastUtils.show("请输入手机号")
                                    return
                                } else {
                                    //正则校验手机号格式，不正确时只提示
                                    val mobile = findViewById<EditText>(R.id.et_shoujihao).text.toString()
                                        .trim()
                                    // A bad mobile format shows a toast only, and validation
                                    // continues.
                                    if (!RegexUtils.isMobileSimple(mobile)) EToastUtils.show("手机号格式不正确")
                                    // 身份证有效期 开始
                                    if (TextUtils.isEmpty(
                                            findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                .trim())
                                    ) {
                                        EToastUtils.show("请选择身份证有效期开始日期")
                                        return
                                    } else {
                                        // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                        if (findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).getText().toString().trim() == "否") {
                                            // 判断结束日期时间
                                            if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).text.toString()
                                                        .trim())

                                            ) {
                                                EToastUtils.show("请选择身份证有效期结束日期")
                                                return
                                            } else {
                                                // 判断 结束日期时间 是否比 开始日期时间 早
                                                val year_day = MyUtilJava.getTimeCompareSize(
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).text.toString()
                                                        .trim(),
                                                    findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).getText().toString()
                                                        .trim(),
                                                    "yyyy-MM-dd"
                                                )
                                                // Only a result of exactly 1 continues for the ID
                                                // validity dates.
                                                if (year_day != 1) {
                                                    EToastUtils.show("身份证有效期结束日期需晚于开始日期，请检查")
                                                    return
                                                }
                                            }
                                        }

                                        //------------------------------------------------------------------------
                                        //从业资格证类别
                                        if (TextUtils.isEmpty(
                                                findViewById<EditText>(R.id.et_congye_zige_leibie).getText().toString()
                                                    .trim())
                                        ) {
                                            // The combined path of 化工 has no employee-field block.
                                            // After the ID validity it goes straight to the
                                            // qualification class, whatever the type is.
                                            EToastUtils.show("请输入从业资格类别")
                                            return
                                        } else { // 危驶证号
                                            if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_weishizheng_hao).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入危驶证号")
                                                return  // 准驾车型
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<EditText>(R.id.et_zhunjia_chexing).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请输入准驾车型")
                                                return  //微视证有效期开始时间
                                            } else if (TextUtils.isEmpty(
                                                    findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                        .trim())
                                            ) {
                                                EToastUtils.show("请选择危驶证有效期开始日期")
                                                return
                                            } else {
                                                // 微视证有效期结束时间
                                                if (TextUtils.isEmpty(
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim())
                                                ) {
                                                    EToastUtils.show("请选择危驶证有效期结束日期")
                                                    return
                                                } else {
                                                    // 判断 结束日期时间 是否比 开始日期时间 早
                                                    val weishizheng_year_day = MyUtilJava.getTimeCompareSize(
                                                        findViewById<TextView>(R.id.tv_weishizheng_kaishi).getText().toString()
                                                            .trim(),
                                                        findViewById<TextView>(R.id.tv_weishizheng_jieshu).getText().toString()
                                                            .trim(),
                                                        "yyyy-MM-dd"
                                                    )
                                                    // The 危驶证 end date must compare as later than its
                                                    // start, with no 否 switch.
                                                    if (weishizheng_year_day != 1) {
                                                        EToastUtils.show("危驶证有效期结束日期需晚于开始日期，请检查")
                                                        return
                                                    } else {
                                                        // 驾驶证号
                                                        if (TextUtils.isEmpty(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("请输入驾驶证号")
                                                            return  // 驾驶证号的验证
                                                        } else if (!RxRegTool.isIDCard(
                                                                findViewById<EditText>(R.id.et_jiashizheng_hao).getText().toString()
                                                                    .trim())
                                                        ) {
                                                            EToastUtils.show("驾驶证号格式不正确")
                                                            return
                                                        } else {
                                                            // 	驾驶证类型
                                                            if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_leixing).getText().toString()
                                                                        .trim())
                                                            ) {
                                                                // The first-licence issue date is not required in
                                                                // this combined path, as in the combined path of 气体.
                                                                EToastUtils.show("请选择驾驶证类型")
                                                                return  // 驾驶证有效期开始
                                                            } else if (TextUtils.isEmpty(
                                                                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                                                        .toString().trim())
                                                            ) {
                                                                EToastUtils.show("请选择驾驶证有效开始时间")
                                                                return
                                                            } else {
                                                                // 若认定 有效期为否时，那直接就可以走下一步 判断 拿到结束日期时间
                                                                if (findViewById<TextView>(R.id.tv_jiashizheng_youxiao).getText().toString()
                                                                        .trim() == "否"
                                                                ) {
                                                                    // 判断结束日期时间
                                                                    if (TextUtils.isEmpty(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                                                                .toString().trim())
                                                                    ) {
                                                                        EToastUtils.show("请选择驾驶证有效结束时间")
                                                                        return
                                                                    } else {
                                                                        // 判断 结束日期时间 是否比 开始日期时间 早
                                                                        val year_day2 = MyUtilJava.getTimeCompareSize(
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).getText()
                                                                                .toString().trim(),
                                                                            findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).getText()
                                                                                .toString().trim(),
                                                                            "yyyy-MM-dd"
                                                                        )
                                                                        // The licence end date check follows the same 否 rule
                                                                        // and result-of-1 rule as the other paths.
                                                                        if (year_day2 != 1) {
                                                                            EToastUtils.show("驾驶证有效期结束日期需晚于开始日期，请检查")
                                                                            return
                                                                        }
                                                                    }
                                                                }

                                                                // 押运员证件
                                                                val yayunyuan_leibie_zhengjian_hao =
                                                                    findViewById<EditText>(R.id.et_yayunyuan_zhenghao).text.toString().trim()
                                                                //从业资格类别
                                                                val congye_zige_leibie_hao =
                                                                    findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).text.toString().trim()
                                                                // 证件到期日期
                                                                val congye_youxiao_qixian =
                                                                    findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).text.toString().trim()
                                                                // The escort fields come after every driver field,
                                                                // so they are reached only when the whole driver
                                                                // part passed.
                                                                if (TextUtils.isEmpty(yayunyuan_leibie_zhengjian_hao)) {
                                                                    EToastUtils.show("请输入押运员证号")
                                                                    return
                                                                } else if (TextUtils.isEmpty(congye_zige_leibie_hao)) {
                                                                    EToastUtils.show("请输入从业资格类别")
                                                                    return
                                                                } else if (TextUtils.isEmpty(congye_youxiao_qixian)) {
                                                                    EToastUtils.show("请选择证件到期日期")
                                                                    return
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when the selected branch never hit a return. Every failed required check
        // shows its toast and leaves before this line. The mobile-format toasts are the exception,
        // so a bad-format number alone does not stop the submission.
        toSubmitDriver()
    }
}
