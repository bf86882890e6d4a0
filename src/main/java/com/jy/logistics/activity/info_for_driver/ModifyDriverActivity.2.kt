package com.jy.logistics.activity.info_for_driver

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.ModifyDriverGridAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.ChooseBankBean
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.contract.ModifyDriverActivityContract
import com.jy.logistics.presenter.ModifyDriverActivityPresenter
import com.jy.logistics.util.BdOcrUtil
import com.jy.logistics.util.MyTimeUtil

class ModifyDriverActivity : BaseMvpActivity<ModifyDriverActivityPresenter>(),
    ModifyDriverActivityContract.View, View.OnClickListener {

    /**
     * Picture paths keyed by the CAMERA_RESULT_CODE_* value of each certificate, never by the
     * photo-chooser code; an empty string marks a cleared picture.
     */
    private val picHashMap: HashMap<Int, String> = HashMap()
    private var ocr: BdOcrUtil? = null
    private lateinit var mGridAdapter: ModifyDriverGridAdapter
    private var gridList: MutableList<ModifyDriverGridBean> = ArrayList()

    private var getSelectedShenFen = ""
    private var getRole = ""
    private var getDriverId = ""
    private var getOperateType = ""
    private var getYaYunYuanId = ""

    private lateinit var bankId: String

    private var isSiJiChecked: Boolean  = false
    private var isYaYunYuanChecked: Boolean  = false

    /**
     * These codes are map keys in picHashMap, so two equal codes would make their certificates
     * overwrite each other's picture.
     */
    private val CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG: Int
    private val CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI: Int
    private val CAMERA_RESULT_CODE_JIASHIZHENG: Int
    private val CAMERA_RESULT_CODE_YINHANGKA: Int
    private val CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG: Int
    private val CAMERA_RESULT_CODE_WEI_SHI_ZHENG: Int
    private val CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG: Int

    private val PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_RENXIANG: Int
    private val PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_GUOHUI: Int
    private val PHOTO_CHOOSER_RESULT_CODE_JIASHIZHENG: Int
    private val PHOTO_CHOOSER_RESULT_CODE_YINHANGKA: Int
    private val PHOTO_CHOOSER_RESULT_CODE_CONGYE_ZIGE_ZHENG: Int
    private val PHOTO_CHOOSER_RESULT_CODE_WEI_SHI_ZHENG: Int
    private val PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG: Int

    private fun initOcr() {
        ocr = BdOcrUtil { type, json ->
            // OCR result fields are joined with "*"
            val infoList = json.split("*")
            when (type) {
                1 -> {
                    findViewById<EditText>(R.id.et_xingming).setText(infoList[0])
                    findViewById<EditText>(R.id.et_shenfenzhenghao).setText(infoList[1])
                    findViewById<TextView>(R.id.tv_xingbie).setText(infoList[2])
                    findViewById<EditText>(R.id.et_jiating_zhuzhi).setText(infoList[3])
                }
                2 -> {
                    findViewById<TextView>(R.id.tv_shenfenzheng_kaishi).setText(infoList[0])
                    // An open-ended validity clears the end date and disables its picker; the else
                    // branch re-enables it so an earlier scan cannot leave the row locked.
                    if ("长期" == infoList[1]) {
                        findViewById<TextView>(R.id.tv_shenfenzheng_youxiao).setText("是")
                        findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).setText("")
                        findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).isEnabled = false
                    } else {
                        findViewById<TextView>(R.id.tv_shenfenzheng_jieshu).setText(infoList[1])
                        findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).isEnabled = true
                    }
                }
                3 -> {
                    findViewById<EditText>(R.id.et_jiashizheng_hao).setText(infoList[0])
                    findViewById<TextView>(R.id.tv_shouci_jiazhao_qianfa_riqi).setText(infoList[1])
                    findViewById<TextView>(R.id.tv_jiashizheng_leixing).setText(infoList[2])
                    findViewById<TextView>(R.id.tv_jiashizheng_youxiao_kaishi).setText(infoList[3])
                    // The open-ended marker is read from index 6 while the end date comes from
                    // index 4, so this type needs at least seven fields.
                    if ("长期" == infoList[6]) {
                        findViewById<TextView>(R.id.tv_jiashizheng_youxiao).setText("是")
                        findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).setText("")
                        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).isEnabled = false
                    } else {
                        findViewById<TextView>(R.id.tv_jiashizheng_youxiao_jieshu).setText(infoList[4])
                        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).isEnabled = true
                    }
                    findViewById<EditText>(R.id.et_jiashizheng_fazheng_jiguan).setText(infoList[5])
                }
                7 -> {
                    // Spaces are stripped from the account number, e.g. "1234 5678 9012" becomes
                    // "123456789012".
                    findViewById<EditText>(R.id.et_yinhangka_zhanghao).setText(infoList[0].replace(" ", ""))
                }
                10 -> {
                    findViewById<TextView>(R.id.tv_kaihuhang_mingcheng).setText(infoList[0])
                }
                20 -> {
                    findViewById<EditText>(R.id.et_congye_zige_leibie).setText(infoList[0])
                    findViewById<EditText>(R.id.et_weishizheng_hao).setText(infoList[1])
                    findViewById<EditText>(R.id.et_zhunjia_chexing).setText(infoList[2])
                    // Dates are converted by MyTimeUtil.getYMDFromY年M月D日 before display.
                    findViewById<TextView>(R.id.tv_weishizheng_kaishi).setText(MyTimeUtil.getYMDFromY年M月D日(infoList[3]))
                    findViewById<TextView>(R.id.tv_weishizheng_jieshu).setText(MyTimeUtil.getYMDFromY年M月D日(infoList[4]))
                }

                23 -> {
                    findViewById<EditText>(R.id.et_yayunyuan_zhenghao).setText(infoList[0])
                    findViewById<EditText>(R.id.et_congye_zige_leibie_yayunyuan).setText(infoList[1])
                    findViewById<TextView>(R.id.tv_select_yayunyuan_zhengjian_daoqi_riqi).setText(MyTimeUtil.getYMDFromY年M月D日(infoList[2]))
                }
            }
        }
        // The token is requested only after the result callback is in place.
        ocr?.getAccessToken()
    }

    private fun initRxBus() {
        RxBus.getDefault().subscribe(
                this,
                object : RxBus.Callback<ChooseBankBean.ListBean>() {
                    override fun onEvent(listBean: ChooseBankBean.ListBean?) {
                        // The event must be non-null; !! throws on a null bean.
                        findViewById<TextView>(R.id.tv_kaihuhang_mingcheng).text = listBean!!.banName
                        // bankId is lateinit and is assigned here from the chosen bank.
                        bankId = listBean.banPk
                    }
                }
        )
    }

    private fun getDetail() {
        // Details load only in update mode; siji and chengyunshang share the driver lookup,
        // yayunyuan uses getYaYunYuanId, and any other role loads nothing.
        if (getOperateType == "update") {
            when (getRole) {
                "siji", "chengyunshang" -> mPresenter.getInfo(getDriverId)
                "yayunyuan" -> mPresenter.getYaYunYuanDetail(getYaYunYuanId)
            }
        }
    }

    /**
     * Positions 0 and 1 are always the two ID card sides; positions 2 to 4 map to different
     * certificates per getSelectedShenFen, and an unmatched identity opens no dialog.
     */
    private fun toJudgeItemClick(position: Int) {
        when (position) {
            0 -> {
                showChooseDialog(
                    CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG,
                    PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_RENXIANG,
                    position
                )
            }
            1 -> {
                showChooseDialog(
                    CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI,
                    PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_GUOHUI,
                    position
                )
            }
            2 -> {
                when (getSelectedShenFen) {
                    "化工" -> {
                        // True when siji is checked or neither box is checked, so the yayunyuan
                        // certificate is used only when yayunyuan alone is checked.
                        if (isSiJiChecked || !isYaYunYuanChecked) {
                            showChooseDialog(
                                CAMERA_RESULT_CODE_JIASHIZHENG,
                                PHOTO_CHOOSER_RESULT_CODE_JIASHIZHENG,
                                position
                            )
                        } else {
                            showChooseDialog(
                                CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG,
                                PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG,
                                position
                            )
                        }
                    }
                    "化肥" -> {
                        showChooseDialog(
                            CAMERA_RESULT_CODE_JIASHIZHENG,
                            PHOTO_CHOOSER_RESULT_CODE_JIASHIZHENG,
                            position
                        )
                    }
                    "气体" -> {
                        if (isSiJiChecked || !isYaYunYuanChecked) {
                            showChooseDialog(
                                CAMERA_RESULT_CODE_JIASHIZHENG,
                                PHOTO_CHOOSER_RESULT_CODE_JIASHIZHENG,
                                position
                            )
                        } else {
                            showChooseDialog(
                                CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG,
                                PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG,
                                position
                            )
                        }
                    }
                }
            }
            3 -> {
                when (getSelectedShenFen) {
                    "化工" -> {
                        showChooseDialog(
                            CAMERA_RESULT_CODE_WEI_SHI_ZHENG,
                            PHOTO_CHOOSER_RESULT_CODE_WEI_SHI_ZHENG,
                            position
                        )
                    }
                    "化肥" -> {
                        showChooseDialog(
                            CAMERA_RESULT_CODE_YINHANGKA,
                            PHOTO_CHOOSER_RESULT_CODE_YINHANGKA,
                            position
                        )
                    }
                    "气体" -> {
                        showChooseDialog(
                            CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG,
                            PHOTO_CHOOSER_RESULT_CODE_CONGYE_ZIGE_ZHENG,
                            position
                        )
                    }
                }
            }
            // Position 4 takes the yayunyuan certificate for 化工 and 气体, but the congye zige
            // certificate for 化肥.
            4 -> {
                when (getSelectedShenFen) {
                    "化工" -> {
                        showChooseDialog(
                            CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG,
                            PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG,
                            position
                        )
                    }
                    "气体" -> {
                        showChooseDialog(
                            CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG,
                            PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG,
                            position
                        )
                    }
                    "化肥" -> {
                        showChooseDialog(
                            CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG,
                            PHOTO_CHOOSER_RESULT_CODE_CONGYE_ZIGE_ZHENG,
                            position
                        )
                    }
                }
            }
        }
    }

    /**
     * The picHashMap key cleared for each position must match the camera code chosen for it in
     * toJudgeItemClick, or a stale path stays behind.
     */
    private fun toJudgeItemDelClick(position: Int) {
        // The grid cell is blanked and redrawn before the map entry is cleared.
        gridList[position].picPath = ""
        mGridAdapter.notifyItemChanged(position)
        when (position) {
            0 -> {
                // Entries are set to an empty string rather than removed, keeping the key present.
                picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG] = ""
            }
            1 -> {
                picHashMap[CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI] = ""
            }
            2 -> {
                when (getSelectedShenFen) {
                    "化肥" -> {
                        picHashMap[CAMERA_RESULT_CODE_JIASHIZHENG] = ""
                    }
                    "化工" -> {
                        // Same siji/yayunyuan rule as in toJudgeItemClick.
                        if (isSiJiChecked || !isYaYunYuanChecked) {
                            picHashMap[CAMERA_RESULT_CODE_JIASHIZHENG] = ""
                        } else {
                            picHashMap[CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG] = ""
                        }
                    }
                    else -> {
                        if (isSiJiChecked || !isYaYunYuanChecked) {
                            picHashMap[CAMERA_RESULT_CODE_JIASHIZHENG] = ""
                        } else {
                            picHashMap[CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG] = ""
                        }
                    }
                }
            }
            3 -> {
                when (getSelectedShenFen) {
                    "化工" -> {
                        picHashMap[CAMERA_RESULT_CODE_WEI_SHI_ZHENG] = ""
                    }
                    "化肥" -> {
                        picHashMap[CAMERA_RESULT_CODE_YINHANGKA] = ""
                    }
                    else -> {
                        picHashMap[CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG] = ""
                    }
                }

            }
            4 -> {
                when (getSelectedShenFen) {
                    "化肥" ->
                        picHashMap[CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG] = ""
                    "化工" ->
                        picHashMap[CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG] = ""
                    else ->
                        picHashMap[CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG] = ""
                }

            }
        }
    }

    private fun changeShenFen() {
        // Pictures are switched before the list is rebuilt with changeShenFenList(false).
        changeShenFenPic()
        changeShenFenList(false)
    }

}
