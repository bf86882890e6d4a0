/*
 * Creates or edits one vehicle record. It reads the identity, car type, operate type, role and car
 * id from the intent. It asks the presenter for option lists (and, when editing, the stored
 * vehicle), then fills its views through the View callbacks. The selected identity ("化工" or "化肥")
 * and car type decide two things: which form rows are visible and which photo slots the two-column
 * grid shows. picHashMap, keyed by the camera request codes, keeps uploaded photo URLs while the
 * slot layout changes. A photo is taken or picked, may be read by OCR to prefill fields, and is
 * uploaded; setUploadSuccess then stores its URL. Submitting validates the form in a fixed order,
 * copies it into postParams and calls one of four presenter methods chosen by operate type and
 * role.
 */
package com.jy.logistics.activity.info_for_car

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jy.logistics.R
import com.jy.logistics.activity.info_for_car_for_shenleng.ShenLengCarInfoBean
import com.jy.logistics.adapter.ModifyDriverGridAdapter
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarEmissionBean
import com.jy.logistics.bean.CarLengthBean
import com.jy.logistics.bean.CarTypeBean
import com.jy.logistics.bean.DriverInfoBean
import com.jy.logistics.bean.ModifyDriverGridBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.a_enum.FuelTypeShenLengEnum
import com.jy.logistics.bean.a_enum.LicensePlateNoColorEnum
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean
import com.jy.logistics.contract.ModifyCarActivityContract
import com.jy.logistics.msg.RefreshCarList
import com.jy.logistics.presenter.ModifyCarActivityPresenter
import com.jy.logistics.util.BdOcrUtil
import com.jy.logistics.util.ImageUtils
import com.jy.logistics.util.MyTimeUtil
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.util.PickerViewUtil
import com.jy.logistics.util.image.FilePath
import com.jy.logistics.util.myutil.MyDebounceUtils
import com.jy.logistics.util.myutil.MyLoadingUtils
import com.jy.logistics.util.permission.PermissionInterceptor
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PhotoChooseWithLookDialog
import com.jy.logistics.widget.multichoice.MultipleChoiceBean
import com.jy.logistics.widget.multichoice.MultipleChoiceDialog
import com.vondear.rxtool.RxDataTool
import com.vondear.rxtool.RxRegTool
import com.vondear.rxtool.RxTimeTool

import kotlinx.android.synthetic.main.activity_modify_car.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.regex.Pattern

/**
 * @description: 新增/修改车辆页面
 */

class ModifyCarActivity : BaseMvpActivity<ModifyCarActivityPresenter>(),
    ModifyCarActivityContract.View, View.OnClickListener {
    override fun initPresenter(): ModifyCarActivityPresenter {
        return ModifyCarActivityPresenter()
    }

    /**
     * Only the exact extra "add" gives the add title; any other value, or a missing extra, gives
     * "修改车辆". setInfo compares against this string to detect add mode, so both strings must stay
     * in step.
     */
    override fun getTitleStr(): String {
        if (intent.getStringExtra("operateType") == "add") {
            return "新增车辆"
        }
        return "修改车辆"
    }

    override fun getLayout(): Int {
        return R.layout.activity_modify_car
    }

    /**
     * Written by setInfo from the driver info: 0 and "" when the presenter returns no info.
     */
    private var taxRegistrationNeed: Int = 0
    private var idcard: String = ""
    /**
     * Current identity, expected to be "化工" or "化肥". It starts from the intent and may later be
     * replaced by the stored vehicle's useNature or by the identity picker. Layout, validation and
     * slot mapping all branch on it.
     */
    private var getSelectedShenFen: String = ""
    /**
     * Current car type ("牵引车", "挂车" or a name from the server list). It decides, among other
     * things, whether 化工 shows the fuel rows or the tank rows.
     */
    private var getSelectedCarType: String = ""
    private var operateType: String = ""
    private var carId: String = ""
    /**
     * initGetPageParams must run first because judgeIsAddOrEdit reads operateType, carId and the
     * identity fields. myLoadingUtils must exist before any submit callback dismisses it. The
     * presenter requests fill the option lists through setTransportableMedia, setCarType,
     * setCarEmission, setCarLength and setInfo. initOcr assigns the lateinit bdOcrUtil, which
     * onActivityResult uses.
     */
    override fun init(savedInstanceState: Bundle?) {
        initGetPageParams()
        myLoadingUtils = MyLoadingUtils()
        mPresenter!!.getTransportableMedia()
        mPresenter!!.getCarType()
        mPresenter!!.getEmission()
        mPresenter!!.getLength()
        mPresenter!!.getInfo()
        judgeIsAddOrEdit()
        initViewClick()

        initOcr()
    }

    /**
     * Each extra goes through toString() on a nullable String, so a missing extra becomes the
     * four-letter text "null" rather than an empty string. For example, operateType would then be
     * neither "add" nor "update".
     */
    private fun initGetPageParams() {
        getRole = intent.getStringExtra("role").toString()
        getSelectedShenFen = intent.getStringExtra("selectedShenFen").toString()
        getSelectedCarType = intent.getStringExtra("selectedCarType").toString()
        operateType = intent.getStringExtra("operateType").toString()
        carId = intent.getStringExtra("carId").toString()
    }

    /**
     * Only "update" loads the stored vehicle. The grid is first built from the intent identity,
     * and setCheLiangDetail rebuilds it once the detail arrives. Every other operate type is
     * treated as a new vehicle: it shows the preselected identity and type and sets the row
     * visibility right away.
     */
    private fun judgeIsAddOrEdit() {
        if ("update" == operateType) {
            initRvPic()
            mPresenter!!.getCheLiangDetail(carId)
        } else {
            // An empty tag matters because submit sends tv_kela_jiezhi.tag.toString(). A null tag
            // would turn into the text "null", while "" sends an empty medium list when nothing is
            // chosen.
            tv_kela_jiezhi.tag = ""
            tv_cheliang_shenfen.text = getSelectedShenFen
            tv_cheliang_leixing.text = getSelectedCarType
            initRvPic()
            changeShenFenList()
        }
    }

    override fun refreshData() {
    }

    override fun loadMore() {
    }

    /**
     * Every selectable row and the submit button route through onClick, which dispatches on the
     * view id.
     */
    private fun initViewClick() {
        ll_select_cheliang_shenfen.setOnClickListener(this)
        ll_select_chepaihao.setOnClickListener(this)
        ll_select_ranyou_leixing.setOnClickListener(this)
        ll_select_paifang_biaozhun.setOnClickListener(this)
        ll_select_chepai_yanse.setOnClickListener(this)
        ll_select_cheliang_guishu.setOnClickListener(this)
        ll_select_chechang.setOnClickListener(this)
        ll_select_cheliang_leixing.setOnClickListener(this)

        ll_select_xingshizheng_youxiaoqi_kaishi.setOnClickListener(this)
        ll_select_xingshizheng_youxiaoqi_jieshu.setOnClickListener(this)
        ll_select_daolu_yunshuzheng_youxiaoqi.setOnClickListener(this)
        ll_select_weihuapin_yingyunzheng_fazheng_riqi.setOnClickListener(this)
        ll_select_guanti_baogao_jianyan_riqi.setOnClickListener(this)
        tv_cheliang_submit.setOnClickListener(this)

        ll_select_kela_jiezhi.setOnClickListener(this)
    }

    /**
     * 化肥 化工、牵引车 挂车切换：同时更新图片列表和表单项的显示
     */
    private fun changeShenFen() {
        // The slots are rebuilt before the row visibility so that both follow the same identity
        // and car type values.
        changeShenFenPic()
        changeShenFenList()
    }

    //之前的所有图片 肯定是要清除的，因为会有重复的多余的
    //但是 各个照片位置的数据 应该保存，简单操作
    //先对图片进行处理
    private fun changeShenFenPic() {
        // Picks the slot titles with the same rules as initRvPic: 化工 牵引车 gets 4 slots, 化工 with any
        // other type gets 6, and 化肥 gets 5. Any other identity keeps the previous titles. Each
        // rebuilt slot takes its picture from picHashMap, keyed by that title's camera code. A
        // photo uploaded under one layout therefore reappears when the user switches back, for
        // example the 危化品营运证 URL under key 1006.
        val get = getSelectedShenFen
        if (get == "化工") {
            itemGridTitle = if (getSelectedCarType == "牵引车") {
                arrayOf(
                    "行驶证主页",
                    "行驶证副页正面",
                    "行驶证副页反面",
                    "危化品营运证"
                )
            } else {
                arrayOf(
                    "行驶证主页",
                    "行驶证副页正面",
                    "行驶证副页反面",
                    "危化品营运证",
                    "罐体体验报告封面",
                    "罐体体验报告结论页"
                )
            }
        } else if (get == "化肥") {
            itemGridTitle = arrayOf(
                "行驶证主页",
                "行驶证副页正面",
                "行驶证副页反面",
                "道路运输证",
                "运输框架协议"
            )
        }
        gridList.clear()
        for (i in itemGridTitle.indices) {
            val driverModifyGridItem = ModifyDriverGridBean()
            driverModifyGridItem.type = itemGridTitle[i]

            when (driverModifyGridItem.type) {
                "行驶证主页" -> {
                    driverModifyGridItem.picPath = picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE]
                }
                "行驶证副页正面" -> {
                    driverModifyGridItem.picPath =
                        picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN]
                }
                "行驶证副页反面" -> {
                    driverModifyGridItem.picPath =
                        picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN]
                }
                "道路运输证" -> {
                    driverModifyGridItem.picPath = picHashMap[CAMERA_RESULT_CODE_DAOLU_YUNSHU_ZHENG]
                }
                "运输框架协议" -> {
                    driverModifyGridItem.picPath = picHashMap[CAMERA_RESULT_CODE_YUNSHU_KUANGJIA_XIEYI]
                }
                "危化品营运证" -> {
                    driverModifyGridItem.picPath =
                        picHashMap[CAMERA_RESULT_CODE_WEIHUAPIN_YINGYUN_ZHENG]
                }
                "罐体体验报告封面" -> {
                    driverModifyGridItem.picPath = picHashMap[CAMERA_RESULT_CODE_GUANTI_FENGMIAN]
                }
                "罐体体验报告结论页" -> {
                    driverModifyGridItem.picPath = picHashMap[CAMERA_RESULT_CODE_GUANTI_JIELUN]
                }
            }
            gridList.add(driverModifyGridItem)
        }
        // Needs mGridAdapter to exist, which judgeIsAddOrEdit ensures by calling initRvPic before
        // any path can reach changeShenFen.
        mGridAdapter!!.notifyDataSetChanged()
    }

    //设置 单个行为 动作 UI的切换
    private fun changeShenFenList() {

        // Applies visibility only for "化工" and "化肥"; any other identity leaves the rows as they
        // were. Within 化工, 牵引车 shows the fuel, emission and plate-colour rows plus the
        // engine-number star, and hides the media and tank rows. Every other 化工 type does the
        // reverse.
        val get = getSelectedShenFen
        if (get == "化工") {
            if (getSelectedCarType == "牵引车") {
                ll_root_ranyou_leixing.visibility = View.VISIBLE
                ll_root_paifang_biaozhun.visibility = View.VISIBLE
                ll_root_chepai_yanse.visibility = View.VISIBLE
                ll_guanti_xiangguan.visibility = View.GONE
                tv_red_star_fadongji_hao.visibility = View.VISIBLE
                ll_root_kela_jiezhi.visibility = View.GONE
                ll_guanti_xiangguan.visibility = View.GONE
            } else {
                ll_root_ranyou_leixing.visibility = View.GONE
                ll_root_paifang_biaozhun.visibility = View.GONE
                ll_root_chepai_yanse.visibility = View.GONE
                tv_red_star_fadongji_hao.visibility = View.GONE
                ll_root_kela_jiezhi.visibility = View.VISIBLE
                ll_guanti_xiangguan.visibility = View.VISIBLE
            }
            // Shared by all 化工 types: tonnage and the 化工 certificate block are shown; weights,
            // length, chassis number and the road-transport expiry are hidden.
            ll_root_pizhong_zaizhong_chechang.visibility = View.GONE
            ll_root_dunwei.visibility = View.VISIBLE
            ll_zhengjian_xinxi_chejiahao.visibility = View.GONE
            ll_zhengjian_xinxi_daolu_yunshuzheng_youxiaoqi.visibility = View.GONE
            ll_zhengjian_xinxi_huagong_new.visibility = View.VISIBLE
            tv_is_must_shiyong_xingzhi.visibility = View.GONE

        } else if (get == "化肥") {
            // 化肥 shows only the emission row among the selector rows, plus weights/length, chassis
            // number, road-transport expiry and the usage-nature star. Tonnage, media and the 化工
            // certificate block are hidden.
            ll_root_ranyou_leixing.visibility = View.GONE
            ll_root_paifang_biaozhun.visibility = View.VISIBLE
            ll_root_chepai_yanse.visibility = View.GONE
            tv_red_star_fadongji_hao.visibility = View.VISIBLE

            ll_root_pizhong_zaizhong_chechang.visibility = View.VISIBLE
            ll_root_dunwei.visibility = View.GONE
            ll_zhengjian_xinxi_chejiahao.visibility = View.VISIBLE
            ll_zhengjian_xinxi_daolu_yunshuzheng_youxiaoqi.visibility = View.VISIBLE
            ll_zhengjian_xinxi_huagong_new.visibility = View.GONE
            tv_is_must_shiyong_xingzhi.visibility = View.VISIBLE
            ll_root_kela_jiezhi.visibility = View.GONE
        }
    }

    /**
     * Backs the grid adapter. An item's index is the slot position that toJudgeItemClick,
     * toJudgeItemDelClick and setUploadSuccess map to request codes, so the order of itemGridTitle
     * defines that mapping.
     */
    private val gridList: ArrayList<ModifyDriverGridBean> = ArrayList()

    /**
     * 照片相关操作
     */
    private var itemGridTitle: Array<String> = arrayOf(
        "行驶证主页",
        "行驶证副页正面",
        "行驶证副页反面",
        "道路运输证",
        "运输框架协议"
    )
    /**
     * Created once, by the first initRvPic call; later layout changes only rewrite gridList and
     * notify this adapter.
     */
    private var mGridAdapter: ModifyDriverGridAdapter? = null
    /**
     * Sets itemGridTitle by identity and car type, then appends one empty slot per title to
     * gridList. The adapter, the two-column GridLayoutManager and the click listeners are attached
     * only when no adapter exists yet. A tap on an item opens the photo dialog for that position;
     * a tap on its iv_close child clears the slot.
     */
    private fun initRvPic() {
        val get = getSelectedShenFen
        if (get == "化工") {
            itemGridTitle = if (getSelectedCarType == "牵引车") {
                arrayOf(
                    "行驶证主页",
                    "行驶证副页正面",
                    "行驶证副页反面",
                    "危化品营运证"
                )
            } else {
                arrayOf(
                    "行驶证主页",
                    "行驶证副页正面",
                    "行驶证副页反面",
                    "危化品营运证",
                    "罐体体验报告封面",
                    "罐体体验报告结论页"
                )
            }
        } else if (get == "化肥") {
            itemGridTitle = arrayOf(
                "行驶证主页",
                "行驶证副页正面",
                "行驶证副页反面",
                "道路运输证",
                "运输框架协议"
            )
        }
        // These slots start without a picture; in update mode changeShenFenPic later clears them
        // and refills them from picHashMap.
        for (i in itemGridTitle) {
            val driverModifyGridItem = ModifyDriverGridBean()
            driverModifyGridItem.type = i
            gridList.add(driverModifyGridItem)
        }

        if (mGridAdapter == null) {
            mGridAdapter = ModifyDriverGridAdapter(R.layout.item_photo_grid, gridList)
            val manager: GridLayoutManager = GridLayoutManager(this@ModifyCarActivity, 2)
            rv_driver_modify_grid.layoutManager = manager
            rv_driver_modify_grid.adapter = mGridAdapter
            rv_driver_modify_grid.setHasFixedSize(true)
            // The grid does not take part in nested scrolling.
            rv_driver_modify_grid.isNestedScrollingEnabled = false
            mGridAdapter!!.setOnItemClickListener { adapter, view, position ->
                toJudgeItemClick(position)
            }
            mGridAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_close -> {
                        toJudgeItemDelClick(position)
                    }
                }
            }
        }
    }

    /**
     * Maps a slot position to its camera and gallery request codes. Positions 0 to 2 are the same
     * for both identities; positions 3 to 5 depend on the identity. Example: position 4 under 化肥
     * uses 1005/10005 (运输框架协议), while under 化工 it uses 1007/10007 (罐体体验报告封面). Position 5 has codes
     * only under 化工, since 化肥 shows five slots.
     */
    private fun toJudgeItemClick(position: Int) {
        when (position) {
            0 -> {
                showChooseDialog(
                    CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE,
                    PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE,
                    position
                )
            }
            1 -> {
                showChooseDialog(
                    CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
                    PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN,
                    position
                )
            }
            2 -> {
                showChooseDialog(
                    CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
                    PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN,
                    position
                )
            }
            3 -> {
                if (getSelectedShenFen == "化工") {
                    showChooseDialog(
                        CAMERA_RESULT_CODE_WEIHUAPIN_YINGYUN_ZHENG,
                        PHOTO_CHOOSER_RESULT_CODE_WEIHUAPIN_YINGYUN_ZHENG,
                        position
                    )
                } else {
                    showChooseDialog(
                        CAMERA_RESULT_CODE_DAOLU_YUNSHU_ZHENG,
                        PHOTO_CHOOSER_RESULT_CODE_DAOLU_YUNSHU_ZHENG,
                        position
                    )
                }
            }
            4 -> {
                if (getSelectedShenFen == "化工") {
                    showChooseDialog(
                        CAMERA_RESULT_CODE_GUANTI_FENGMIAN,
                        PHOTO_CHOOSER_RESULT_CODE_GUANTI_FENGMIAN, position
                    )
                } else {
                    showChooseDialog(
                        CAMERA_RESULT_CODE_YUNSHU_KUANGJIA_XIEYI,
                        PHOTO_CHOOSER_RESULT_CODE_YUNSHU_KUANGJIA_XIEYI, position
                    )
                }
            }
            5 -> {

                if (getSelectedShenFen == "化工") {
                    showChooseDialog(
                        CAMERA_RESULT_CODE_GUANTI_JIELUN,
                        PHOTO_CHOOSER_RESULT_CODE_GUANTI_JIELUN, position
                    )
                }
            }
        }
    }

    /**
     * Clears the grid slot and stores "" in picHashMap instead of removing the key. toCheckSubmit
     * then copies "" into postParams, so a required photo that was deleted fails its
     * TextUtils.isEmpty check. The position-to-key mapping mirrors toJudgeItemClick.
     */
    private fun toJudgeItemDelClick(positon: Int) {
        gridList[positon].picPath = ""
        mGridAdapter!!.notifyItemChanged(positon)
        when (positon) {
            0 -> {
                picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE] = ""
            }
            1 -> {
                picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN] = ""
            }
            2 -> {
                picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN] = ""
            }
            3 -> {
                if (getSelectedShenFen == "化工") {
                    picHashMap[CAMERA_RESULT_CODE_WEIHUAPIN_YINGYUN_ZHENG] = ""
                } else {
                    picHashMap[CAMERA_RESULT_CODE_DAOLU_YUNSHU_ZHENG] = ""
                }
            }
            4 -> {
                if (getSelectedShenFen == "化工") {
                    picHashMap[CAMERA_RESULT_CODE_GUANTI_FENGMIAN] = ""
                } else {
                    picHashMap[CAMERA_RESULT_CODE_YUNSHU_KUANGJIA_XIEYI] = ""
                }
            }
            5 -> {
                if (getSelectedShenFen == "化工") {
                    picHashMap[CAMERA_RESULT_CODE_GUANTI_JIELUN] = ""
                }
            }
        }
    }

    /**
     * Car length names for the 车长 picker, replaced by every setCarLength call.
     */
    private val cheChangList: ArrayList<String> = ArrayList()
    /**
     * Camera request codes. They also serve as the keys of picHashMap for both camera and gallery
     * uploads. setUploadSuccess maps either code of a pair to the same key, so every value here
     * must differ from all the others and from the gallery codes.
     */
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE = 1001
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 1002
    private val CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 1003
    private val CAMERA_RESULT_CODE_DAOLU_YUNSHU_ZHENG = 1004
    private val CAMERA_RESULT_CODE_YUNSHU_KUANGJIA_XIEYI = 1005
    private val CAMERA_RESULT_CODE_WEIHUAPIN_YINGYUN_ZHENG = 1006
    private val CAMERA_RESULT_CODE_GUANTI_FENGMIAN = 1007
    private val CAMERA_RESULT_CODE_GUANTI_JIELUN = 1008

    /**
     * Gallery request codes, each paired with the camera code that shares its last digit (10001
     * with 1001, and so on). onActivityResult dispatches on them separately because a gallery
     * result carries the picture Uri in its data.
     */
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE = 10001
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN = 10002
    private val PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN = 10003
    private val PHOTO_CHOOSER_RESULT_CODE_DAOLU_YUNSHU_ZHENG = 10004
    private val PHOTO_CHOOSER_RESULT_CODE_YUNSHU_KUANGJIA_XIEYI = 10005
    private val PHOTO_CHOOSER_RESULT_CODE_WEIHUAPIN_YINGYUN_ZHENG = 10006
    private val PHOTO_CHOOSER_RESULT_CODE_GUANTI_FENGMIAN = 10007
    private val PHOTO_CHOOSER_RESULT_CODE_GUANTI_JIELUN = 10008

    /**
     * 默认参数
     */
    private val shenFenArray = arrayOf("化工", "化肥")
    /**
     * Ownership choices. At submit, "外部配送" is sent as 2 and any other text as 3; loading a stored
     * vehicle shows "外部配送" only for ownership "2".
     */
    private val leiXingArray = arrayOf("外部配送", "外部自提");
    /**
     * Plate colour names; submit converts the chosen name with LicensePlateNoColorEnum, and the
     * detail converts back.
     */
    private val chePaiYanSeArray = arrayOf("蓝牌", "黄牌", "绿牌", "白牌")
    /**
     * Fuel names; converted with FuelTypeShenLengEnum in both directions.
     */
    private val ranYouLeiXingArray = arrayOf("汽油", "柴油", "天然气")
    /**
     * Fixed type list offered under 化工, while other identities use the server list in
     * huaFeiCheLiangLeiXingList.
     */
    private val huaGongCheLiangLeiXingArray = arrayOf("牵引车", "挂车")


    /**
     * Shared between a launch and its result. openCapture sets imagePaths to the cache file the
     * camera writes to, and the camera branches of onActivityResult read that same path. A gallery
     * result overwrites imagePaths with the picked file's path.
     */
    private var cameraUri: Uri? = null
    private var imagePaths: String? = null
    /**
     * Shows the loading dialog during submit; both submit callbacks dismiss it.
     */
    private lateinit var myLoadingUtils: MyLoadingUtils

    /**
     * 动态数据（接口）
     */
    private var huaFeiCheLiangLeiXingList: ArrayList<String> = ArrayList()//存车的类型 牵引车 挂车 等

    //车型(列表)
    private lateinit var bdOcrUtil: BdOcrUtil
    /**
     * Builds two views of the same server list: the names for the 化肥 type picker, and
     * OptionsBaseBean name/id pairs that toSubmitCheLiang searches to turn the chosen name into
     * archivesCarType. Both lists are cleared first, so the latest response replaces the earlier
     * one. A null list throws at the !!.
     */
    override fun setCarType(list: List<CarTypeBean>?) {

        huaFeiCheLiangLeiXingList.clear()
        for (i in list!!) {
            huaFeiCheLiangLeiXingList.add(i.typeName)
        }

        carTypeData.clear()
        for (i in list) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.item = i.typeName
            optionsBaseBean.id = i.id
            carTypeData.add(optionsBaseBean)
        }
    }


    /**
     * Besides closing the page, posts RefreshCarList on the RxBus default bus, so any subscriber
     * to that event type can reload its vehicle list.
     */
    override fun setSubmitSuccess() {
        myLoadingUtils.dismiss()
        EToastUtils.show("提交成功，等待审核")
        RxBus.getDefault().post(RefreshCarList())
        finish()
    }

    /**
     * Only closes the loading dialog; the form and postParams stay as they were, so the user can
     * correct and resubmit.
     */
    override fun setSubmitFailed() {
        myLoadingUtils.dismiss()
    }

    /**
     * Stores the driver's taxRegistrationNeed and identity number. In add mode it also prefills
     * the contact name, mobile and ID number fields from the driver. In edit mode,
     * setCheLiangDetail fills those fields from the stored vehicle instead.
     */
    override fun setInfo(value: DriverInfoBean?) {
        if (value == null) {
            taxRegistrationNeed = 0
            idcard = ""
        } else {
            taxRegistrationNeed = value.taxRegistrationNeed
            idcard = value.identityNo
            if (getTitleStr() == "新增车辆") {
                et_xingming.setText(value.driverName)
                et_shoujihao_cheliang.setText(value.mobile)
                et_shenfenzhenghao_cheliang.setText(value.identityNo)
            }
        }
    }

    /**
     * Replaces the car length names used by the 车长 picker with fullName values; a null list throws
     * at the !!.
     */
    override fun setCarLength(list: List<CarLengthBean>?) {
        cheChangList.clear()
        for (i in list!!) {
            cheChangList.add(i.fullName)
        }
    }

    //车辆详情(修改进页面)
    private var postLastModifyTime: String = ""
    /**
     * Both values are copied from the stored vehicle and sent back unchanged as "id" and
     * "lastModifyTime" when an edit is submitted.
     */
    private var postId: String = ""
    /**
     * Intent role; "chengyunshang" routes submit to the carrier endpoints.
     */
    private var getRole: String = ""
    /**
     * Fills the edit form from the stored vehicle. The id, lastModifyTime, archivesCarTypeName and
     * all eight image fields are read with !!, so a null in any of them throws before the form is
     * filled. picHashMap, the identity and the car type are all set before changeShenFen, so the
     * rebuilt grid shows the stored pictures in the right slots.
     */
    override fun setCheLiangDetail(car: ShenLengCarInfoBean) {
        postId = car.id!!
        postLastModifyTime = car.lastModifyTime!!
        // useNature is read as a number, so "1" (as CarDetailActivity reads it) and "1.0" both
        // count; submit sends "1" or "2". Any other value keeps the identity from the intent.
        if (car.useNature?.toDoubleOrNull() == 1.0) {
            getSelectedShenFen = "化工"
        } else if (car.useNature?.toDoubleOrNull() == 2.0) {
            getSelectedShenFen = "化肥"
        }
        tv_cheliang_shenfen.text = getSelectedShenFen
        tv_cheliang_leixing.text = car.archivesCarTypeName
        getSelectedCarType = car.archivesCarTypeName!!
        picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE] = car.vehicleLicenseMain!!
        picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN] = car.vehicleLicenseFront!!
        picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN] = car.vehicleLicenseBack!!
        picHashMap[CAMERA_RESULT_CODE_DAOLU_YUNSHU_ZHENG] = car.transportLicenseImg!!
        picHashMap[CAMERA_RESULT_CODE_YUNSHU_KUANGJIA_XIEYI] = car.affiliationAgreementUrl!!
        picHashMap[CAMERA_RESULT_CODE_WEIHUAPIN_YINGYUN_ZHENG] =
            car.dangerousChemicalsTradingCardImg!!
        picHashMap[CAMERA_RESULT_CODE_GUANTI_FENGMIAN] = car.tankReportCoverImg!!
        picHashMap[CAMERA_RESULT_CODE_GUANTI_JIELUN] = car.tankReportConclusionImg!!
        // Rebuilds the slots from the picHashMap entries written just above and switches the row
        // visibility for the loaded identity and type.
        changeShenFen()
        tv_chepaihao.text = car.licensePlateNo
        tv_ranyou_leixing.text = FuelTypeShenLengEnum.getNameFromType(car.fuelType)
        tv_paifang_biaozhun.text = car.archivesCarEmissionName
        tv_chepai_yanse.text = LicensePlateNoColorEnum.getNameFromType(car.licensePlateNoColor)
        et_suoyouren.setText(car.owner)
        et_dunwei.setText(car.tonnage)
        tv_cheliang_guishu.text = if (car.ownership == "2") "外部配送" else "外部自提"
        et_pizhong.setText("${car.tareWeight}")
        et_zaizhong.setText("${car.loadWeight}")
        tv_chechang.text = car.carLength
        et_shiyong_xingzhi.setText(car.natureType)
        tv_kela_jiezhi.text = car.transportableMediaName
        // The text holds the media names for display and the tag holds their codes; submit sends
        // only the tag.
        tv_kela_jiezhi.tag = car.transportableMedia
        et_cheliang_xinghao.setText(car.carModel)
        et_beizhu.setText(car.remark)
        et_xingming.setText(car.contactName)
        et_shoujihao_cheliang.setText(car.contactMobile)
        et_shenfenzhenghao_cheliang.setText(car.contactIdentityNo)
        et_chejiahao.setText(car.carIdentityCode)
        et_fadongji_hao.setText(car.engineNumber)
        et_daolu_yunshuzheng_hao.setText(car.transportLicenseNo)
        tv_daolu_yunshuzheng_youxiaoqi.text = car.transportLicenseExpireDate
        et_yingyunzheng_yewu_mingcheng.setText(car.dangerousChemicalsTradingCard)
        tv_weihuapin_yingyunzheng_fazheng_riqi.text = car.dangerousChemicalsTradingCardIssuanceDate
        et_guanti_baogao_bianhao.setText(car.tankReportCode)
        tv_guanti_baogao_jianyan_riqi.text = car.tankReportCheckDate
        // The validity list is used only when it has exactly two entries, read as start then end;
        // otherwise both date fields keep their current text.
        if (car.vehicleLicenseValiditys != null && car.vehicleLicenseValiditys!!.size == 2) {
            tv_xingshizheng_youxiaoqi_kaishi.text =
                car.vehicleLicenseValiditys!![0]
            tv_xingshizheng_youxiaoqi_jieshu.text =
                car.vehicleLicenseValiditys!![1]
        }

    }

    //可拉介质(列表)
    private val transportableMediaList: ArrayList<MultipleChoiceBean> = ArrayList()
    /**
     * Appends one MultipleChoiceBean (text, value) per server item without clearing, so items from
     * every call end up in the list. A null list throws at the !!.
     */
    override fun setTransportableMedia(value: List<WuLiaoBean>?) {
        for (i in value!!) {
            transportableMediaList.add(
                MultipleChoiceBean(
                    i.text,
                    i.value
                )
            )
        }
    }

    //排放标准(列表)
    private val paiFangBiaoZhunList: ArrayList<String> = ArrayList()
    /**
     * Emission name/id pairs. toSubmitCheLiang looks up the id by the name shown in
     * tv_paifang_biaozhun.
     */
    private val emissionData = ArrayList<OptionsBaseBean>()//排放标准id

    /**
     * Car type name/id pairs filled by setCarType and searched by toSubmitCheLiang.
     */
    private val carTypeData = ArrayList<OptionsBaseBean>()//车辆类型id
    /**
     * Builds the picker names and the name/id pairs from the same response. An entry with a null
     * emissionName is still added to emissionData, but with no name or id set, so at submit it can
     * only match if the shown text equals the bean's default item value.
     */
    override fun setCarEmission(value: List<CarEmissionBean>?) {
        paiFangBiaoZhunList.clear()
        for (i in value!!) {
            paiFangBiaoZhunList.add(i.emissionName)
        }

        emissionData.clear()
        for (i in value) {
            val item = OptionsBaseBean()
            if (i.emissionName != null) {
                item.item = i.emissionName
                item.id = i.id
            }
            emissionData.add(item)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_select_cheliang_shenfen -> {
                // Every single-choice picker goes through showBottomSingleChoose; the title string
                // passed here is also the key its callback switches on.
                showBottomSingleChoose("选择身份", ArrayList(shenFenArray.toList()))
            }
            R.id.ll_select_chepaihao -> {
                showPlate()
            }
            R.id.ll_select_ranyou_leixing -> {
                showBottomSingleChoose("选择燃油类型", ArrayList(ranYouLeiXingArray.toList()))
            }
            R.id.ll_select_paifang_biaozhun -> {
                // Until setCarEmission has delivered at least one name, tapping the emission row
                // does nothing.
                if (paiFangBiaoZhunList.size > 0) {
                    showBottomSingleChoose("选择排放标准", paiFangBiaoZhunList)
                }
            }
            R.id.ll_select_chepai_yanse -> {
                showBottomSingleChoose("选择车牌颜色", ArrayList(chePaiYanSeArray.toList()))
            }
            R.id.ll_select_cheliang_guishu -> {
                showBottomSingleChoose("选择车辆归属", ArrayList(leiXingArray.toList()))
            }
            R.id.ll_select_chechang -> {
                showBottomSingleChoose("选择车长", cheChangList)
            }
            R.id.ll_select_cheliang_leixing -> {
                // 化工 always offers the fixed 牵引车/挂车 list, and every other identity offers the
                // server list.
                if (getSelectedShenFen == "化工") {
                    showBottomSingleChoose("选择车辆类型", ArrayList(huaGongCheLiangLeiXingArray.toList()))
                } else {
                    showBottomSingleChoose("选择车辆类型", huaFeiCheLiangLeiXingList)
                }
            }
            R.id.ll_select_xingshizheng_youxiaoqi_kaishi -> {
                showBottomTimeChoose("行驶证有效期开始日期")
            }
            R.id.ll_select_xingshizheng_youxiaoqi_jieshu -> {
                showBottomTimeChoose("行驶证有效期结束日期")
            }
            R.id.ll_select_daolu_yunshuzheng_youxiaoqi -> {
                showBottomTimeChoose("道路运输证有效期")
            }
            R.id.ll_select_weihuapin_yingyunzheng_fazheng_riqi -> {
                showBottomTimeChoose("营运证发证日期")
            }
            R.id.ll_select_guanti_baogao_jianyan_riqi -> {
                showBottomTimeChoose("罐体检验日期")
            }
            R.id.tv_cheliang_submit -> {
                // MyDebounceUtils.isFastClick drops a tap that counts as too fast, so a double tap
                // does not start two validations and submits.
                if (MyDebounceUtils.isFastClick()) {
                    return
                }
                Log.e("dev", "被点击")
                toCheckSubmit()
            }
            R.id.ll_select_kela_jiezhi -> {
                showMultiChoice()
            }
        }
    }

    //可拉介质选择框(取值带值)
    private fun showMultiChoice() {
        // On confirm, the chosen names and codes are turned into comma-separated text by removing
        // the brackets from List.toString(). For example, names [A, B] become "A, B" for the
        // label, and codes [1, 2] become "1, 2" in the tag. toSubmitCheLiang later removes the
        // spaces, giving "1,2".
        MultipleChoiceDialog(
            this@ModifyCarActivity,
            "选择可拉介质", false, transportableMediaList,
            object : MultipleChoiceDialog.OnSureClickListener {
                override fun sureClick(listStr: List<String>, listCode: List<String>) {
                    val join = listStr.toString().replace("[", "")
                        .replace("]", "")
                    val joinCode = listCode.toString().replace("[", "")
                        .replace("]", "")
                    tv_kela_jiezhi.text = join
                    tv_kela_jiezhi.tag = joinCode
                }

            }).show()
    }

    /**
     * A single map is reused for every submit attempt. Keys written by one attempt stay for the
     * next unless overwritten; for example, vehicleLicenseValiditys is only ever added.
     */
    private val postParams: HashMap<String, Any> = HashMap<String, Any>()

    /**
     * Copies the eight photo URLs from picHashMap into postParams, with "" when a slot was never
     * filled. It then checks the form in a fixed order and stops at the first failed rule with a
     * toast, so the user sees one message at a time. Only a form that passes every check reaches
     * toSubmitCheLiang.
     */
    private fun toCheckSubmit() {
        /**
         * 图片链接
         */
        if (picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE] != null) {
            postParams["vehicleLicenseMain"] =
                "${picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE]}"
        } else {
            postParams["vehicleLicenseMain"] = ""
        }
        if (picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN] != null) {
            postParams["vehicleLicenseFront"] =
                "${picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN]}"
        } else {
            postParams["vehicleLicenseFront"] = ""
        }
        if (picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN] != null) {
            postParams["vehicleLicenseBack"] =
                "${picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN]}"
        } else {
            postParams["vehicleLicenseBack"] = ""
        }
        if (picHashMap[CAMERA_RESULT_CODE_DAOLU_YUNSHU_ZHENG] != null) {
            postParams["transportLicenseImg"] =
                "${picHashMap[CAMERA_RESULT_CODE_DAOLU_YUNSHU_ZHENG]}"
        } else {
            postParams["transportLicenseImg"] = ""
        }
        if (picHashMap[CAMERA_RESULT_CODE_YUNSHU_KUANGJIA_XIEYI] != null) {
            postParams["affiliationAgreementUrl"] =
                "${picHashMap[CAMERA_RESULT_CODE_YUNSHU_KUANGJIA_XIEYI]}"
        } else {
            postParams["affiliationAgreementUrl"] = ""
        }
        if (picHashMap[CAMERA_RESULT_CODE_WEIHUAPIN_YINGYUN_ZHENG] != null) {
            postParams["dangerousChemicalsTradingCardImg"] =
                "${picHashMap[CAMERA_RESULT_CODE_WEIHUAPIN_YINGYUN_ZHENG]}"
        } else {
            postParams["dangerousChemicalsTradingCardImg"] = ""
        }
        if (picHashMap[CAMERA_RESULT_CODE_GUANTI_FENGMIAN] != null) {
            postParams["tankReportCoverImg"] =
                "${picHashMap[CAMERA_RESULT_CODE_GUANTI_FENGMIAN]}"
        } else {
            postParams["tankReportCoverImg"] = ""
        }
        if (picHashMap[CAMERA_RESULT_CODE_GUANTI_JIELUN] != null) {
            postParams["tankReportConclusionImg"] =
                "${picHashMap[CAMERA_RESULT_CODE_GUANTI_JIELUN]}"
        } else {
            postParams["tankReportConclusionImg"] = ""
        }


        // Photo rules: the main license page is always required. 化肥 also needs both sides of the
        // supplementary page. 化工 needs the 危化品营运证, and for 挂车 also both tank report pages.
        if (TextUtils.isEmpty("${postParams["vehicleLicenseMain"]}")) {
            EToastUtils.show("请上传行驶证主页照片")
            return
        }
        if (getSelectedShenFen == "化肥") {
            if (TextUtils.isEmpty("${postParams["vehicleLicenseFront"]}")) {
                EToastUtils.show("请上传行驶证副业正面照片")
                return
            }
            if (TextUtils.isEmpty("${postParams["vehicleLicenseBack"]}")) {
                EToastUtils.show("请上传行驶证副业反面照片")
                return
            }
        }
        if (getSelectedShenFen == "化工") {
            if (TextUtils.isEmpty("${postParams["dangerousChemicalsTradingCardImg"]}")) {
                EToastUtils.show("请上传危化品营运证照片")
                return
            }
            // Here the car type is read from the label text, not from getSelectedCarType. The two
            // agree when the type is set by the picker or the detail, but OCR can write the label
            // alone.
            if ("挂车" == tv_cheliang_leixing.text.toString().trim()) {
                if (TextUtils.isEmpty("${postParams["tankReportCoverImg"]}")) {
                    EToastUtils.show("请上传罐体体验报告封面照片")
                    return
                }
                if (TextUtils.isEmpty("${postParams["tankReportConclusionImg"]}")) {
                    EToastUtils.show("请上传罐体体验报告结论页照片")
                    return
                }
            }
        }


        if (TextUtils.isEmpty(tv_cheliang_shenfen.text.toString().trim())) {
            EToastUtils.show("请选择身份")
            return
        }

        if (TextUtils.isEmpty(tv_chepaihao.text.toString().trim())) {
            EToastUtils.show("请选择车牌号")
            return
        }
        // Selector rules: 化工 牵引车 needs fuel, emission and plate colour; 化工 with any other type
        // needs none of the three; every non-化工 identity needs the emission standard.
        if (getSelectedShenFen == "化工") {
            if (getSelectedCarType == "牵引车") {
                if (TextUtils.isEmpty(tv_ranyou_leixing.text.toString().trim())) {
                    EToastUtils.show("请选择燃油类型")
                    return
                }
                if (TextUtils.isEmpty(tv_paifang_biaozhun.text.toString().trim())) {
                    EToastUtils.show("请选择排放标准")
                    return
                }
                if (TextUtils.isEmpty(tv_chepai_yanse.text.toString().trim())) {
                    EToastUtils.show("请选择车牌颜色")
                    return
                }
            }
        } else {
            if (TextUtils.isEmpty(tv_paifang_biaozhun.text.toString().trim())) {
                EToastUtils.show("请选择排放标准")
                return
            }
        }

        if (TextUtils.isEmpty(et_suoyouren.text.toString().trim())) {
            EToastUtils.show("请输入所有人")
            return
        }
        if (TextUtils.isEmpty(tv_cheliang_guishu.text.toString().trim())) {
            EToastUtils.show("请选择车辆归属")
            return
        }
        // 化肥 weight rules: the tare weight is optional but must be numeric when filled, while the
        // load weight is required and numeric, as judged by RxDataTool.isNumber. The car length is
        // also required.
        if (getSelectedShenFen == "化肥") {
            if (TextUtils.isEmpty(et_pizhong.text.toString().trim()).not()) {
                if (RxDataTool.isNumber(et_pizhong.text.toString().trim()).not()) {
                    EToastUtils.show("皮重只能输入数字")
                    return
                }
            }
            if (TextUtils.isEmpty(et_zaizhong.text.toString().trim())) {
                EToastUtils.show("请输入载重")
                return
            }
            if (RxDataTool.isNumber(et_zaizhong.text.toString().trim()).not()) {
                EToastUtils.show("载重只能输入数字")
                return
            }
            if (TextUtils.isEmpty(tv_chechang.text.toString().trim())) {
                EToastUtils.show("请选择车长")
                return
            }
            if (TextUtils.isEmpty(tv_chechang.text.toString().trim())) {
                EToastUtils.show("请选择车长")
                return
            }
        }
        if (TextUtils.isEmpty(tv_cheliang_leixing.text.toString().trim())) {
            EToastUtils.show("请选择车辆类型")
            return
        }
        // The transportable medium is required only for 化工 with the stored type "挂车".
        if (getSelectedShenFen == "化工") {
            if (getSelectedCarType == "挂车") {
                if (TextUtils.isEmpty(tv_kela_jiezhi.text.toString().trim())) {
                    EToastUtils.show("请选择可拉介质")
                    return
                }
            }
        }
        if (getSelectedShenFen == "化肥") {
            if (TextUtils.isEmpty(et_shiyong_xingzhi.text.toString().trim())) {
                EToastUtils.show("请输入使用性质")
                return
            }
        }


        if (TextUtils.isEmpty(et_cheliang_xinghao.text.toString().trim())) {
            EToastUtils.show("请输入车辆型号")
            return
        }
        if (TextUtils.isEmpty(et_xingming.text.toString().trim())) {
            EToastUtils.show("请输入联系人姓名")
            return
        }
        val shoujihao: String = et_shoujihao_cheliang.text.toString().trim()
        if (TextUtils.isEmpty(shoujihao)) {
            EToastUtils.show("请输入联系人手机号")
            return
        }
        // Accepts exactly 11 digits starting with 1, whose second digit is 3 to 9. A value
        // starting "12" or with 10 digits is rejected.
        if (shoujihao != "" && !Pattern.matches("^1(3|4|5|6|7|8|9)\\d{9}$", shoujihao)) {
            EToastUtils.show("联系人手机号格式不正确")
            return
        }
        val shenfenzheng: String = et_shenfenzhenghao_cheliang.text.toString().trim()
        if (TextUtils.isEmpty(shenfenzheng)) {
            EToastUtils.show("请输入联系人身份证号")
            return
        }
        // The ID number format is judged by RxRegTool.isIDCard.
        if (shenfenzheng != "" && !RxRegTool.isIDCard(shenfenzheng)) {
            EToastUtils.show("联系人身份证号格式不正确")
            return
        }
        if (getSelectedShenFen == "化肥") {
            if (TextUtils.isEmpty(et_chejiahao.text.toString().trim())) {
                EToastUtils.show("请输入车架号")
                return
            }
            // 化肥 requires a chassis number of exactly 17 characters after trimming, whatever those
            // characters are.
            if (et_chejiahao.text.toString().trim().length != 17) {
                EToastUtils.show("车架号格式不正确")
                return
            }
        }
        // Under 化工 the engine number is required only when the label says 牵引车, and the road
        // transport license number is always required. Every other identity requires the engine
        // number.
        if (getSelectedShenFen == "化工") {
            if (tv_cheliang_leixing.text.toString().trim() == "牵引车") {
                if (TextUtils.isEmpty(et_fadongji_hao.text.toString().trim())) {
                    EToastUtils.show("请输入发动机号")
                    return
                }
            }
            if (TextUtils.isEmpty(et_daolu_yunshuzheng_hao.text.toString().trim())
            ) {
                EToastUtils.show("请输入道路运输证号")
                return
            }
        } else {
            if (TextUtils.isEmpty(et_fadongji_hao.text.toString().trim())) {
                EToastUtils.show("请输入发动机号")
                return
            }
        }

        // Extra 化工 rules: the permit issue date is always required, and the tank report number and
        // check date are required for 挂车. Both license validity dates are required, and their
        // comparison in yyyy-MM-dd, the format the date picker writes, must return exactly 1; any
        // other result is rejected.
        if (getSelectedShenFen == "化工") {
            if (TextUtils.isEmpty(tv_weihuapin_yingyunzheng_fazheng_riqi.text.toString().trim())
            ) {
                EToastUtils.show("请选择营运证发证日期")
                return
            }
            if ("挂车" == tv_cheliang_leixing.text.toString().trim()) {
                if (TextUtils.isEmpty(et_guanti_baogao_bianhao.text.toString().trim())
                ) {
                    EToastUtils.show("请输入罐体报告编号")
                    return
                }
                if (TextUtils.isEmpty(tv_guanti_baogao_jianyan_riqi.text.toString().trim())
                ) {
                    EToastUtils.show("请选择罐体检验日期")
                    return
                }
            }
            val vehicleLicenseValiditysStart =
                tv_xingshizheng_youxiaoqi_kaishi.text.toString().trim()
            val vehicleLicenseValiditysEnd =
                tv_xingshizheng_youxiaoqi_jieshu.text.toString().trim()
            if (TextUtils.isEmpty(vehicleLicenseValiditysStart)
            ) {
                EToastUtils.show("请选择行驶证有效期开始日期")
                return
            }
            if (TextUtils.isEmpty(vehicleLicenseValiditysEnd)
            ) {
                EToastUtils.show("请选择行驶证有效期结束日期")
                return
            }
            if (TextUtils.isEmpty(vehicleLicenseValiditysStart).not()
                && TextUtils.isEmpty(vehicleLicenseValiditysEnd).not()
            ) {
                if (MyUtilJava.getTimeCompareSize(
                        vehicleLicenseValiditysStart,
                        vehicleLicenseValiditysEnd,
                        "yyyy-MM-dd"
                    ) != 1
                ) {
                    EToastUtils.show("行驶证有效期结束日期需晚于开始日期，请检查")
                    return
                }
            }
        }
        toSubmitCheLiang()
    }

    //提交车辆
    private fun toSubmitCheLiang() {
        /**
         * 化肥 化工 存参数的处理
         */
        var useNature = ""
        // useNature is "1" for 化工 and "2" for 化肥; any other identity sends "".
        if (getSelectedShenFen == "化工") {
            useNature = "1"
        } else if (getSelectedShenFen == "化肥") {
            useNature = "2"
        }
        postParams["useNature"] = useNature
        postParams["licensePlateNo"] = tv_chepaihao.text.toString().trim()
        postParams["fuelType"] =
            FuelTypeShenLengEnum.getTypeFromName(tv_ranyou_leixing.text.toString().trim())

        // Finds the emission id whose name equals the shown text; if nothing matches, for example
        // because the list never loaded, "" is sent.
        var paifangbiaozhunId = ""
        for (i in emissionData) {
            if (i.item == tv_paifang_biaozhun.text.toString().trim()) {
                paifangbiaozhunId = i.id
                break
            }
        }
        postParams["archivesCarEmission"] = paifangbiaozhunId

        postParams["licensePlateNoColor"] =
            LicensePlateNoColorEnum.getTypeFromName(tv_chepai_yanse.text.toString().trim())

        postParams["owner"] = et_suoyouren.text.toString().trim()
        postParams["tonnage"] = et_dunwei.text.toString().trim()
        if (tv_cheliang_guishu.text.toString().trim() == "外部配送") {
            postParams["ownership"] = 2
        } else {
            postParams["ownership"] = 3
        }
        // Removes unit text before sending: "1500kg" becomes "1500" and "30吨" becomes "30". Each
        // replace removes every occurrence, so any lowercase or uppercase t anywhere in the text
        // is dropped too.
        postParams["tareWeight"] =
            et_pizhong.text.toString().trim()
                .replace("kg", "").replace("t", "").replace("T", "").replace("吨", "")
        postParams["loadWeight"] =
            et_zaizhong.text.toString().trim()
                .replace("kg", "").replace("t", "").replace("T", "").replace("吨", "")
        postParams["carLength"] = tv_chechang.text.toString().trim()
        val cheLiangLeiXing = tv_cheliang_leixing.text.toString().trim()
        var cheLiangLeiXingId = ""
        var cheLiangLeiXingNew = ""
        // OCR of the main license page can set the label to a full heavy-vehicle name under 化肥.
        // Such a name is reduced to "牵引车" or "挂车" before the id lookup: "重型罐式半挂车" becomes "挂车",
        // and the id of the carTypeData entry named "挂车" is sent, or "" when no entry has that
        // name.
        if (cheLiangLeiXing == "重型半挂牵引车") {//化肥的
            cheLiangLeiXingNew = "牵引车"
        } else if (cheLiangLeiXing == "重型罐式半挂车") {//化肥的
            cheLiangLeiXingNew = "挂车"
        } else {
            cheLiangLeiXingNew = cheLiangLeiXing
        }
        for (i in carTypeData) {
            if (i.item == cheLiangLeiXingNew) {
                cheLiangLeiXingId = i.id
                break
            }
        }
        postParams["archivesCarType"] = cheLiangLeiXingId

        postParams["transportableMedia"] =
            tv_kela_jiezhi.tag.toString().replace(" ", "")
        postParams["natureType"] = et_shiyong_xingzhi.text.toString().trim()
        postParams["carModel"] = et_cheliang_xinghao.text.toString().trim()
        postParams["remark"] = et_beizhu.text.toString().trim()
        // Validity dates are sent as a two-item list, start then end, only for 化工 with both dates
        // filled.
        if (getSelectedShenFen == "化工"
            && TextUtils.isEmpty(tv_xingshizheng_youxiaoqi_kaishi.text.toString().trim())
                .not()
            && TextUtils.isEmpty(tv_xingshizheng_youxiaoqi_jieshu.text.toString().trim())
                .not()
        ) {
            val vehicleLicenseValiditysStart =
                tv_xingshizheng_youxiaoqi_kaishi.text.toString().trim()
            val vehicleLicenseValiditysEnd =
                tv_xingshizheng_youxiaoqi_jieshu.text.toString().trim()
            val vehicleLicenseValiditys: ArrayList<String> = ArrayList<String>()
            vehicleLicenseValiditys.add(vehicleLicenseValiditysStart)
            vehicleLicenseValiditys.add(vehicleLicenseValiditysEnd)
            postParams["vehicleLicenseValiditys"] = vehicleLicenseValiditys
        }

        postParams["contactName"] = et_xingming.text.toString().trim()
        postParams["contactMobile"] = et_shoujihao_cheliang.text.toString().trim()
        postParams["contactIdentityNo"] =
            et_shenfenzhenghao_cheliang.text.toString().trim()

        postParams["carIdentityCode"] = et_chejiahao.text.toString().trim()

        postParams["engineNumber"] = et_fadongji_hao.text.toString().trim()

        postParams["transportLicenseNo"] = et_daolu_yunshuzheng_hao.text.toString().trim()
        postParams["transportLicenseExpireDate"] =
            tv_daolu_yunshuzheng_youxiaoqi.text.toString().trim()
        postParams["dangerousChemicalsTradingCard"] =
            et_yingyunzheng_yewu_mingcheng.text.toString().trim()
        postParams["dangerousChemicalsTradingCardIssuanceDate"] =
            tv_weihuapin_yingyunzheng_fazheng_riqi.text.toString().trim()
        postParams["tankReportCode"] = et_guanti_baogao_bianhao.text.toString().trim()
        postParams["tankReportCheckDate"] =
            tv_guanti_baogao_jianyan_riqi.text.toString().trim()


        // The add flow sends the form as is; the edit flow also sends the stored id and
        // lastModifyTime. In both, role "chengyunshang" chooses the carrier method and any other
        // role the default one. The loading dialog is shown before the call, and either
        // setSubmitSuccess or setSubmitFailed dismisses it.
        if ("add" == operateType) {
            myLoadingUtils.show(this)
            //新增只有 化工 化肥 一样的 注册
            if (getRole == "chengyunshang") {
                mPresenter!!.carrierSubmit(postParams)
            } else {
                mPresenter!!.submit(postParams)
            }
        } else {
            myLoadingUtils.show(this)
            postParams["id"] = postId
            postParams["lastModifyTime"] = postLastModifyTime
            //修改页面区别不大 主要是两个的 后调用接口不一样
            if (getRole == "chengyunshang") {
                mPresenter!!.carrierModify(postParams)
            } else {
                mPresenter!!.modify(postParams)
            }
        }
    }

    //车牌号选择框
    private fun showPlate() {
        ModifyCarPlateNumDialog(this).builder()
            .show()
    }

    //时间选择框
    @SuppressLint("SimpleDateFormat")
    private fun showBottomTimeChoose(title: String) {
        // The boolean array enables only year, month and day, so the chosen date is formatted as
        // yyyy-MM-dd. The title passed in is also the key that picks which text view receives the
        // date, so it must match the strings used in onClick exactly.
        val pvTime = TimePickerBuilder(
            this@ModifyCarActivity
        ) { date: Date, v: View? ->
            val time = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
            when (title) {
                "行驶证有效期开始日期" -> {
                    tv_xingshizheng_youxiaoqi_kaishi.text = time
                }
                "行驶证有效期结束日期" -> {
                    tv_xingshizheng_youxiaoqi_jieshu.text = time
                }
                "道路运输证有效期" -> {
                    tv_daolu_yunshuzheng_youxiaoqi.text = time
                }
                "营运证发证日期" -> {
                    tv_weihuapin_yingyunzheng_fazheng_riqi.text = time
                }
                "罐体检验日期" -> {
                    tv_guanti_baogao_jianyan_riqi.text = time
                }
            }
        }.setTitleText(title)
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false
                )
            )
            .build()
        pvTime.show()
    }


    //单选
    private fun showBottomSingleChoose(title: String, list: ArrayList<String>) {
        // The lambda's first parameter is the chosen text, and its name shadows the field
        // getSelectedShenFen. The identity branch therefore needs this. to write the field.
        // Choosing an identity or a car type rebuilds the grid and the visible rows through
        // changeShenFen.
        PickerViewUtil(this).showOptionPickerView(
            title,
            list
        ) { getSelectedShenFen: String, i: Int ->
            when (title) {
                "选择车长" -> {
                    tv_chechang.text = getSelectedShenFen
                }
                "选择排放标准" -> {
                    tv_paifang_biaozhun.text = getSelectedShenFen
                }
                "选择燃油类型" -> {
                    tv_ranyou_leixing.text = getSelectedShenFen
                }
                "选择车牌颜色" -> {
                    tv_chepai_yanse.text = getSelectedShenFen
                }
                "选择车辆归属" -> {
                    tv_cheliang_guishu.text = getSelectedShenFen
                }
                "选择身份" -> {
                    this.getSelectedShenFen = getSelectedShenFen
                    tv_cheliang_shenfen.text = getSelectedShenFen
                    changeShenFen()
                }
                "选择车辆类型" -> {
                    tv_cheliang_leixing.text = getSelectedShenFen
                    this.getSelectedCarType = getSelectedShenFen
                    changeShenFen()
                }
            }
        }
    }

    //缓存
    private val picHashMap: HashMap<Int, String> = HashMap()
    /**
     * Handles camera and gallery results, each identified by its request code, and feeds
     * picHashMap, the URL cache keyed by camera codes. A camera branch first checks RESULT_OK and
     * that the file at imagePaths exists. A gallery branch returns when the result carries no Uri
     * and resolves it to a file path with getPath. Then the image is passed to
     * ImageUtils.afterOpenCamera. Some slots also start OCR: the main page with code 5, the front
     * of the supplementary page with code 6, the 危化品营运证 and the tank report cover. Finally the
     * image is uploaded with its request code, which setUploadSuccess maps back to a slot.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE) {
            // 拍照
            if (resultCode != RESULT_OK) {
                return
            }
            val file = File(imagePaths)
            if (!file.exists()) {
                // When the camera reports success but no file exists at imagePaths, cameraUri is
                // reset to an empty Uri and nothing is uploaded.
                cameraUri = Uri.parse("")
                return
            }
            ImageUtils.afterOpenCamera(imagePaths, this)
            // Code 5 selects the main-page branch of the callback in initOcr, and 6 the
            // supplementary-page branch.
            bdOcrUtil.getCarCardInfo(imagePaths!!, 5)
            mPresenter!!.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN) {
            // 拍照
            if (resultCode != RESULT_OK) {
                return
            }
            val file = File(imagePaths)
            if (!file.exists()) {
                cameraUri = Uri.parse("")
                return
            }
            ImageUtils.afterOpenCamera(imagePaths, this)
            bdOcrUtil.getCarCardInfo(imagePaths!!, 6)
            mPresenter!!.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN) {
            // 拍照
            if (resultCode != RESULT_OK) {
                return
            }
            val file = File(imagePaths)
            if (!file.exists()) {
                cameraUri = Uri.parse("")
                return
            }
            ImageUtils.afterOpenCamera(imagePaths, this)
            mPresenter!!.uploadPic(imagePaths!!, requestCode);
        } else if (requestCode == CAMERA_RESULT_CODE_DAOLU_YUNSHU_ZHENG) {
            // 拍照
            if (resultCode != RESULT_OK) {
                return
            }
            val file = File(imagePaths)
            if (!file.exists()) {
                cameraUri = Uri.parse("")
                return
            }
            ImageUtils.afterOpenCamera(imagePaths, this)
            mPresenter!!.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == CAMERA_RESULT_CODE_YUNSHU_KUANGJIA_XIEYI) {
            // 拍照
            if (resultCode != RESULT_OK) {
                return
            }
            val file = File(imagePaths)
            if (!file.exists()) {
                cameraUri = Uri.parse("")
                return
            }
            ImageUtils.afterOpenCamera(imagePaths, this)
            mPresenter!!.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == CAMERA_RESULT_CODE_WEIHUAPIN_YINGYUN_ZHENG) {
            // 拍照
            if (resultCode != RESULT_OK) {
                return
            }
            val file = File(imagePaths)
            if (!file.exists()) {
                cameraUri = Uri.parse("")
                return
            }
            ImageUtils.afterOpenCamera(imagePaths, this)
            bdOcrUtil.getWeiHuaPinYingYunZheng(imagePaths!!)
            mPresenter!!.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == CAMERA_RESULT_CODE_GUANTI_FENGMIAN) {
            // 拍照
            if (resultCode != RESULT_OK) {
                return
            }
            val file = File(imagePaths)
            if (!file.exists()) {
                cameraUri = Uri.parse("")
                return
            }
            ImageUtils.afterOpenCamera(imagePaths, this)
            bdOcrUtil.getGuanTiBaoGao(imagePaths!!)
            mPresenter!!.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == CAMERA_RESULT_CODE_GUANTI_JIELUN) {
            // 拍照
            if (resultCode != RESULT_OK) {
                return
            }
            val file = File(imagePaths)
            if (!file.exists()) {
                cameraUri = Uri.parse("")
                return
            }
            ImageUtils.afterOpenCamera(imagePaths, this)
            mPresenter!!.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE) {
            // 相册选取
            cameraUri = data?.data
            if (cameraUri == null) {
                return
            }

            imagePaths = getPath(
                cameraUri!!
            )
            ImageUtils.afterOpenCamera(imagePaths, this)
            bdOcrUtil.getCarCardInfo(imagePaths!!, 5)
            mPresenter!!.uploadPic(imagePaths!!, requestCode)

        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN) {
            // 相册选取
            cameraUri = data?.data
            if (cameraUri == null) {
                return
            }
            imagePaths = getPath(
                cameraUri!!
            )
            ImageUtils.afterOpenCamera(imagePaths, this)
            bdOcrUtil.getCarCardInfo(imagePaths!!, 6)
            mPresenter!!.uploadPic(imagePaths!!, requestCode)

        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN) {
            // 相册选取
            cameraUri = data?.data
            if (cameraUri == null) {
                return
            }
            imagePaths = getPath(
                cameraUri!!
            )
            ImageUtils.afterOpenCamera(imagePaths, this)
            mPresenter!!.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_DAOLU_YUNSHU_ZHENG) {
            // 相册选取
            cameraUri = data?.data
            if (cameraUri == null) {
                return
            }
            imagePaths = getPath(
                cameraUri!!
            )
            ImageUtils.afterOpenCamera(imagePaths, this)
            mPresenter!!.uploadPic(imagePaths!!, requestCode);
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_YUNSHU_KUANGJIA_XIEYI) {
            // 相册选取
            cameraUri = data?.data
            if (cameraUri == null) {
                return
            }
            imagePaths = getPath(
                cameraUri!!
            )
            ImageUtils.afterOpenCamera(imagePaths, this)
            mPresenter!!.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_WEIHUAPIN_YINGYUN_ZHENG) {
            // 相册选取
            cameraUri = data?.data
            if (cameraUri == null) {
                return
            }
            imagePaths = getPath(
                cameraUri!!
            )
            ImageUtils.afterOpenCamera(imagePaths, this)
            bdOcrUtil.getWeiHuaPinYingYunZheng(imagePaths!!)
            mPresenter!!.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_GUANTI_FENGMIAN) {
            // 相册选取
            cameraUri = data?.data
            if (cameraUri == null) {
                return
            }
            imagePaths = getPath(
                cameraUri!!
            )
            ImageUtils.afterOpenCamera(imagePaths, this)
            bdOcrUtil.getGuanTiBaoGao(imagePaths!!)
            mPresenter!!.uploadPic(imagePaths!!, requestCode)
        } else if (requestCode == PHOTO_CHOOSER_RESULT_CODE_GUANTI_JIELUN) {
            // 相册选取
            cameraUri = data?.data
            if (cameraUri == null) {
                return
            }
            imagePaths = getPath(
                cameraUri!!
            )
            ImageUtils.afterOpenCamera(imagePaths, this)
            mPresenter!!.uploadPic(imagePaths!!, requestCode);
        }
    }


    /**
     * Maps either request code of a pair to one slot and one picHashMap key. Slots 3 to 5 mean
     * different documents per identity, so their grid update is guarded. An upload for a document
     * that has no slot in the current layout is only cached; for example, under 化工 a 道路运输证 URL is
     * stored in picHashMap[1004] without touching gridList.
     */
    override fun setUploadSuccess(picUrl: String, cameraRequestCode: Int) {
        if (cameraRequestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE
            || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_ZHUYE
        ) {
            gridList[0].picPath = picUrl;
            mGridAdapter!!.notifyItemChanged(0)
            picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_ZHUYE] = picUrl
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN
            || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN
        ) {
            gridList[1].picPath = picUrl;
            mGridAdapter!!.notifyItemChanged(1)
            picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_ZHENGMIAN] = picUrl
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN
            || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN
        ) {
            gridList[2].picPath = picUrl;
            mGridAdapter!!.notifyItemChanged(2)
            picHashMap[CAMERA_RESULT_CODE_XINGSHIZHENG_FUYE_FANMIAN] = picUrl
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_DAOLU_YUNSHU_ZHENG
            || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_DAOLU_YUNSHU_ZHENG
        ) {
            if (getSelectedShenFen == "化肥") {
                gridList[3].picPath = picUrl;
                mGridAdapter!!.notifyItemChanged(3)
            }
            picHashMap[CAMERA_RESULT_CODE_DAOLU_YUNSHU_ZHENG] = picUrl
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_YUNSHU_KUANGJIA_XIEYI
            || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_YUNSHU_KUANGJIA_XIEYI
        ) {
            if (getSelectedShenFen == "化肥") {
                gridList[4].picPath = picUrl;
                mGridAdapter!!.notifyItemChanged(4)
            }
            picHashMap[CAMERA_RESULT_CODE_YUNSHU_KUANGJIA_XIEYI] = picUrl
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_WEIHUAPIN_YINGYUN_ZHENG
            || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_WEIHUAPIN_YINGYUN_ZHENG
        ) {
            if (getSelectedShenFen == "化工") {
                gridList[3].picPath = picUrl;
                mGridAdapter!!.notifyItemChanged(3)
            }
            picHashMap[CAMERA_RESULT_CODE_WEIHUAPIN_YINGYUN_ZHENG] = picUrl
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_GUANTI_FENGMIAN
            || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_GUANTI_FENGMIAN
        ) {
            if (getSelectedShenFen == "化工") {
                gridList[4].picPath = picUrl;
                mGridAdapter!!.notifyItemChanged(4)
            }
            picHashMap[CAMERA_RESULT_CODE_GUANTI_FENGMIAN] = picUrl
        } else if (cameraRequestCode == CAMERA_RESULT_CODE_GUANTI_JIELUN
            || cameraRequestCode == PHOTO_CHOOSER_RESULT_CODE_GUANTI_JIELUN
        ) {
            if (getSelectedShenFen == "化工") {
                gridList[5].picPath = picUrl;
                mGridAdapter!!.notifyItemChanged(5)
            }
            picHashMap[CAMERA_RESULT_CODE_GUANTI_JIELUN] = picUrl
        }
    }

    //拍照弹窗
    fun showChooseDialog(cameraRequestCode: Int, chooseRequestCode: Int, position: Int) {
        // The dialog offers four actions: view the current picture, pick from the gallery, take a
        // photo, or cancel. Viewing needs a non-empty picPath. The gallery needs storage
        // permissions, and the camera needs camera plus storage. The dialog closes only when
        // permission is granted, so a denial leaves it open with a toast.
        val photoDialog: PhotoChooseWithLookDialog =
            PhotoChooseWithLookDialog(this@ModifyCarActivity)
        photoDialog.show()
        photoDialog.setOnClickListener { id ->
            when (id) {
                R.id.txt_look -> {
                    if (gridList[position].picPath != null
                        && gridList[position].picPath != ""
                    ) {
                        photoDialog.dismiss()
                        showLookDialog(gridList[position].picPath)
                    } else {
                        EToastUtils.show("请先选择图片后，再查看")
                    }

                }
                R.id.txt_photo -> XXPermissions.with(this@ModifyCarActivity)
                    .permission(Permission.READ_EXTERNAL_STORAGE)
                    .permission(Permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(PermissionInterceptor())
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                            photoDialog.dismiss()
                            openPick(chooseRequestCode)
                        }

                        override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                            EToastUtils.show("请打开相册和存储权限")
                        }

                    })
                R.id.txt_camera -> {
                    XXPermissions.with(this@ModifyCarActivity)
                        .permission(Permission.CAMERA)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .interceptor(PermissionInterceptor())
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>?,
                                all: Boolean
                            ) {
                                photoDialog.dismiss()
                                openCapture(cameraRequestCode)
                            }

                            override fun onDenied(
                                permissions: MutableList<String>?,
                                never: Boolean
                            ) {
                                EToastUtils.show("请打开相机和存储权限")
                            }
                        })
                }
                R.id.txt_cancel -> photoDialog.dismiss()
            }
        }
    }


    /**
     * Opens the system image picker on external media; its result arrives in onActivityResult
     * under the gallery code.
     */
    override fun openPick(chooseRequestCode: Int) {
        val picture = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(picture, chooseRequestCode)
    }

    /**
     * Creates the cache file first and stores its path in imagePaths, then passes its Uri as
     * EXTRA_OUTPUT so the camera app writes the full image there. The grant flags let that app
     * read and write the Uri. Any exception is only printed, so no camera opens and no result
     * arrives.
     */
    fun openCapture(cameraRequestCode: Int) {
        try {
            imagePaths = FilePath.getCacheImageFilePath()
            val imageFile = File(imagePaths)
            FileUtils.createOrExistsFile(imageFile)
            cameraUri = UriUtils.file2Uri(imageFile)
            val intentCapture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            intentCapture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(intentCapture, cameraRequestCode)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    //弹窗 查看图片
    private fun showLookDialog(picPath: String) {

        // A picPath containing "/api" is treated as a server-relative path and prefixed with
        // Api.baseUrl, and a doubled slash before api is collapsed. For example, a base ending in
        // "/" plus "/api/f.jpg" first gives "…//api/f.jpg" and then "…/api/f.jpg". Any other path
        // is handed to Glide unchanged.
        val dialog: Dialog = BaseDialog(this@ModifyCarActivity)
        val view = LayoutInflater.from(this@ModifyCarActivity).inflate(
            R.layout.dialog_look_pic, null
        )
        val ivLook = view.findViewById<ImageView>(R.id.iv_look)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        if (picPath.contains("/api")){
            Glide.with(this).load(
                (Api.baseUrl + picPath).replace("//api", "/api")
            ).into(ivLook)
        }else{
            Glide.with(this).load(
                picPath
            ).into(ivLook)
        }
        dialog.setContentView(view)
        dialog.show()
    }


    /**
     * The OCR callback splits its result on "*" and fills fields by position, so each code expects
     * a fixed number of pieces, and a shorter result throws on the index access. Code 5 reads
     * eight pieces: plate, owner, usage nature, model, chassis number, engine number, the validity
     * start and, for 化肥 only, a vehicle type that is copied when it contains one of two full
     * heavy-vehicle names. getAccessToken is requested at setup, before any photo result can
     * arrive.
     */
    private fun initOcr() {
        bdOcrUtil = BdOcrUtil { requestCode: Int, res: String ->
            val resList = res.split("*")

            when (requestCode) {
                5 -> {//行驶证主页
                    tv_chepaihao.text = resList[0]
                    et_suoyouren.setText(resList[1])
                    et_shiyong_xingzhi.setText(resList[2])
                    et_cheliang_xinghao.setText(resList[3])
                    et_chejiahao.setText(resList[4])
                    et_fadongji_hao.setText(resList[5])
                    tv_xingshizheng_youxiaoqi_kaishi.text = MyTimeUtil.getYMDFromYMD(resList[6])
                    if (getSelectedShenFen == "化肥") {
                        if (resList[7].contains("重型半挂牵引车")) {
                            tv_cheliang_leixing.text = "重型半挂牵引车"
                        } else if (resList[7].contains("重型罐式半挂车")) {
                            tv_cheliang_leixing.text = "重型罐式半挂车"
                        }
                    }
                }
                6 -> {//行驶证副页
                    val pizhong = resList[0]
                    val zaizhong = resList[1]
                    // Only values ending in "kg", in any letter case, are written, minus those two
                    // characters: "1500KG" becomes "1500". A value in other units leaves the
                    // weight field unchanged.
                    if (pizhong.endsWith("kg", true)) {
                        val pizhongNew = pizhong.substring(0, pizhong.length - 2)
                        et_pizhong.setText(pizhongNew)
                    }
                    if (zaizhong.endsWith("kg", true)) {
                        val zaizhongNew = zaizhong.substring(0, zaizhong.length - 2)
                        et_zaizhong.setText(zaizhongNew)
                    }
                    tv_xingshizheng_youxiaoqi_jieshu.text = resList[2]
                }
                21 -> {//罐体报告
                    ///罐体报告编号*检验日期
                    et_guanti_baogao_bianhao.setText(resList[0])
                    tv_guanti_baogao_jianyan_riqi.text =
                        MyTimeUtil.getYMDFromY年M月D日(resList[1])
                }
                22 -> {//危化品营运证
                    // This branch reads three pieces: tonnage with "吨" removed (so "30吨" becomes
                    // "30"), the permit business name and its issue date.
                    et_dunwei.setText(resList[0].replace("吨", ""))
                    et_yingyunzheng_yewu_mingcheng.setText(resList[1])
                    tv_weihuapin_yingyunzheng_fazheng_riqi.text =
                        MyTimeUtil.getYMDFromY年M月D日(resList[2])
                }
            }
        }
        bdOcrUtil.getAccessToken()
    }

}
