package com.jy.logistics.activity.info_for_driver

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jy.logistics.R
import com.jy.logistics.adapter.ModifyDriverGridAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.contract.ModifyDriverActivityContract
import com.jy.logistics.presenter.ModifyDriverActivityPresenter
import com.jy.logistics.util.BdOcrUtil
import com.jy.logistics.util.myutil.MyLoadingUtils
import com.vondear.rxtool.RxSPTool

class ModifyDriverActivity : BaseMvpActivity<ModifyDriverActivityPresenter>(),
    ModifyDriverActivityContract.View, View.OnClickListener {
    private lateinit var ocr: BdOcrUtil

    private var getRole: String = ""
    private var getSelectedShenFen: String = ""
    private var getOperateType: String = ""
    private var getDriverId: String = ""
    private var getYaYunYuanId: String = ""
    private var getTitle: String = ""

    private var isSiJiChecked: Boolean = false

    private var isYaYunYuanChecked: Boolean = false


    private var gridList: MutableList<ModifyDriverGridBean> = mutableListOf()
    private lateinit var mGridAdapter: ModifyDriverGridAdapter
    /**
     * This is the default slot list, used when no category branch in initView() replaces it.
     */
    private var itemGridTitle = arrayOf(
        "身份证人像面",
        "身份证国徽面",
        "驾驶证正面",
        "司机银行卡正面",
        "从业资格证"
    )

    private var imagePaths = ""


    //拍照
    private var cameraUri: Uri? = null

    private val picHashMap = HashMap<Int, String>()

    /**
     * Request codes follow one pattern: the tens digit names the document, and the last digit is 1
     * for camera and 2 for album. For example, the ID portrait side uses 111 and 112.
     */
    private val CAMERA_RESULT_CODE_SHENFENZHENG_RENXIANG = 111
    private val CAMERA_RESULT_CODE_SHENFENZHENG_GUOHUI = 121
    private val CAMERA_RESULT_CODE_JIASHIZHENG = 131

    private val CAMERA_RESULT_CODE_YINHANGKA = 141

    //从业资格证
    private val CAMERA_RESULT_CODE_CONGYE_ZIGE_ZHENG = 151
    private val CAMERA_RESULT_CODE_WEI_SHI_ZHENG = 161

    private val CAMERA_RESULT_CODE_YAYUNYUAN_ZHENG = 171

    //相册
    private val PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_RENXIANG = 112
    private val PHOTO_CHOOSER_RESULT_CODE_SHENFENZHENG_GUOHUI = 122
    private val PHOTO_CHOOSER_RESULT_CODE_JIASHIZHENG = 132

    private val PHOTO_CHOOSER_RESULT_CODE_YINHANGKA = 142

    //从业资格证
    private val PHOTO_CHOOSER_RESULT_CODE_CONGYE_ZIGE_ZHENG = 152
    private val PHOTO_CHOOSER_RESULT_CODE_WEI_SHI_ZHENG = 162
    private val PHOTO_CHOOSER_RESULT_CODE_YAYUNYUAN_ZHENG = 172

    private var shenFenArray = arrayOf("化工", "化肥", "气体")
    private var yaYunYuanShenFenArray = arrayOf("化工", "气体")
    private var leiXingArray = arrayOf("自有", "外部", "自提")
    private var xingBieArray = arrayOf("男", "女")
    private var yesOrNoArray = arrayOf("是", "否")
    private var jiaShiZhengLeiXingArray = arrayOf(
        "A1", "A2", "A3", "B1", "B2", "C1", "C2", "C3", "C4", "D", "E", "F", "M", "N", "P"
    )

    private val postParams = HashMap<String, Any>()
    private var postId = ""
    private var postLastModifyTime = ""
    private var postSupercargoCode = ""

    private var myLoadingUtils = MyLoadingUtils()

    private var bankId = ""

    private var areaData: MutableList<OptionsBaseBean> = mutableListOf()

    private var siJiExamineCode = -1
    private var yaYunYuanExamineCode = -1

    override fun initPresenter(): ModifyDriverActivityPresenter? {
        return ModifyDriverActivityPresenter()
    }

    override fun getTitleStr(): String {
        return getTitle
    }

    override fun init(savedInstanceState: Bundle?) {
        mPresenter!!.getAreaCode()

        // Page parameters must be read before initView(), which branches on role, category and
        // operate type.
        initGetPageParams()
        initView()
        initViewClick()
        initOcr()
        initRxBus()
        getDetail()
    }

    private fun initGetPageParams() {
        // A missing extra turns into the text "null" here, not an empty string, because
        // null.toString() returns "null". Role and category checks below then match no branch, and
        // the title reads "null".
        getRole = intent.getStringExtra("role").toString()
        getSelectedShenFen = intent.getStringExtra("selectedShenFen").toString()
        getOperateType = intent.getStringExtra("operateType").toString()
        getDriverId = intent.getStringExtra("driverId").toString()
        getYaYunYuanId = intent.getStringExtra("yaYunYuanId").toString()
        getTitle = intent.getStringExtra("title").toString()


    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_siji_shenfen).text = getSelectedShenFen

        // Drivers and escorts edit their own record, so the phone comes from the stored "phone"
        // value and is locked.
        if (getRole == "siji" || getRole == "yayunyuan") {
            //司机登录
            //手机号
            findViewById<EditText>(R.id.et_shoujihao).setText(RxSPTool.getString(this, "phone"))
            findViewById<EditText>(R.id.et_shoujihao).isEnabled = false

        }

        // The checkbox for the logged-in role is checked and disabled, so it can't be unticked.
        // The escort may add the driver role only when not adding. Any other role keeps the layout
        // defaults, and both flags stay false.
        when (getRole) {
            "siji", "chengyunshang" -> {
                //司机
                findViewById<CheckBox>(R.id.cb_siji).isChecked = true
                findViewById<CheckBox>(R.id.cb_yayunyuan).isChecked = false
                isSiJiChecked = true
                isYaYunYuanChecked = false

                findViewById<CheckBox>(R.id.cb_siji).isEnabled = false
                findViewById<CheckBox>(R.id.cb_yayunyuan).isEnabled = true
            }

            "yayunyuan" -> {
                //押运员
                findViewById<CheckBox>(R.id.cb_siji).isChecked = false
                findViewById<CheckBox>(R.id.cb_yayunyuan).isChecked = true
                isSiJiChecked = false
                isYaYunYuanChecked = true

                findViewById<CheckBox>(R.id.cb_siji).isEnabled = getOperateType != "add"
                findViewById<CheckBox>(R.id.cb_yayunyuan).isEnabled = false
            }
        }


        // The listeners are attached only after the initial checked states are set, so that setup
        // does not fire changeShenFen().
        findViewById<CheckBox>(R.id.cb_siji).setOnCheckedChangeListener { buttonView, isChecked ->
            isSiJiChecked = isChecked
            changeShenFen()
        }

        findViewById<CheckBox>(R.id.cb_yayunyuan).setOnCheckedChangeListener { buttonView, isChecked ->
            isYaYunYuanChecked = isChecked
            changeShenFen()
        }


        // The photo slots depend on the category and, except for "化肥", on the role. An unmatched
        // category or role keeps the five-slot default declared above.
        when (getSelectedShenFen) {
            "化工" -> {
                when (getRole) {
                    "siji", "chengyunshang" -> {
                        itemGridTitle = arrayOf(
                            "身份证人像面",
                            "身份证国徽面",
                            "驾驶证正面",
                            "危驶证"
                        )
                    }

                    "yayunyuan" -> {
                        itemGridTitle = arrayOf(
                            "身份证人像面",
                            "身份证国徽面",
                            "押运员证"
                        )
                    }
                }

            }

            "化肥" -> {
                itemGridTitle = arrayOf(
                    "身份证人像面",
                    "身份证国徽面",
                    "驾驶证正面",
                    "司机银行卡正面",
                    "从业资格证"
                )
            }

            "气体" -> {
                when (getRole) {
                    "siji", "chengyunshang" -> {
                        itemGridTitle = arrayOf(
                            "身份证人像面",
                            "身份证国徽面",
                            "驾驶证正面",
                            "从业资格证"
                        )
                    }

                    "yayunyuan" -> {
                        itemGridTitle = arrayOf(
                            "身份证人像面",
                            "身份证国徽面",
                            "押运员证"
                        )
                    }
                }
            }
        }


        // One bean per title, in title order, so a grid position maps straight to its document
        // slot for clicks and deletes.
        for (title in itemGridTitle) {
            val modifyBean = ModifyDriverGridBean()
            modifyBean.type = title
            gridList.add(modifyBean)
        }
        mGridAdapter =
            ModifyDriverGridAdapter(R.layout.item_photo_grid, gridList)
        // With two columns, five slots fill three rows and three slots fill two.
        val layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rv_driver_modify_grid).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_driver_modify_grid).adapter = mGridAdapter

        findViewById<RecyclerView>(R.id.rv_driver_modify_grid).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_driver_modify_grid).isNestedScrollingEnabled = false

        mGridAdapter.setOnItemClickListener { _, _, position ->
            toJudgeItemClick(position)
        }

        // Only taps on the close icon count as delete. Other child views in the item are ignored.
        mGridAdapter.setOnItemChildClickListener { adapter, view, position ->

            if (view.id == com.jy.hypt.R.id.iv_close) {
                toJudgeItemDelClick(position)
            }
        }


        // This runs last, once mGridAdapter is assigned and the grid is filled.
        changeShenFenList(true)
    }

    /**
     * 点击事件
     */
    private fun initViewClick() {
        // Every selector row and the submit button share this activity's onClick(), which tells
        // them apart by view id.
        findViewById<LinearLayout>(R.id.ll_select_siji_shenfen).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_leixing).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_is_getihu_siji).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_xingbie).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_kaishi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_youxiao).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_shenfenzheng_jieshu).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_weishizheng_kaishi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_weishizheng_jieshu).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_shouci_jiazhao_qianfa_riqi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_leixing).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youxiao_kaishi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youixiao_jieshu).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_kaihuhang_mingcheng).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_sheng_xingzheng_quhua).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_congyezheng_youxiaoqi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_jiashizheng_youxiao).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_yayunyuan_zhengjian_daoqi_riqi).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_shifou_chezhang).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_ruzhi_shijian).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_select_zhuanzheng_shijian).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_driver_submit).setOnClickListener(this)
    }


}
