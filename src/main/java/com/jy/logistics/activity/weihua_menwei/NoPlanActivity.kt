/*
 * Collects a tractor plate, trailer, driver, supercargo, product category and vehicle details on
 * one screen, asks the presenter to match them, shows the returned certificate pictures, and then
 * posts a pass or fail verdict. Each choice is shown as a view's text, and its id is kept in that
 * view's tag, which later steps read back. Requests go out through mPresenter, and the answers
 * come back through the View callbacks, which fill fields or open the selection dialogs.
 * postHashMap gathers the request body from the match result and the form. A match must succeed
 * before pass is accepted, and a driver must be chosen before a supercargo.
 */
package com.jy.logistics.activity.weihua_menwei

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.activity.YaYunYuanRenZhengActivity
import com.jy.logistics.adapter.weihua_menwei.MultipleChoiceAdapter
import com.jy.logistics.adapter.weihua_menwei.MultipleChoiceAdapterForGuaChe
import com.jy.logistics.adapter.weihua_menwei.MultipleChoiceAdapterForYaYunYuan
import com.jy.logistics.adapter.weihua_menwei.NoPlanAdapter
import com.jy.logistics.base.Api
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarEmissionBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.a_enum.FuelTypeShenLengEnum
import com.jy.logistics.bean.chongzhuangyuan.WuLiaoBean
import com.jy.logistics.bean.weihua_menwei.ChanPinDaLeiListBean
import com.jy.logistics.bean.weihua_menwei.CheckDelivbillBean
import com.jy.logistics.bean.weihua_menwei.DriverListBean
import com.jy.logistics.bean.weihua_menwei.GetRanYouLeiXingAndPaiFangBiaoZhunFromQianYinCheChePaiHao
import com.jy.logistics.bean.weihua_menwei.GuaCheListBean
import com.jy.logistics.bean.weihua_menwei.MultipleChoiceBeanForDriver
import com.jy.logistics.bean.weihua_menwei.MultipleChoiceBeanForGuaChe
import com.jy.logistics.bean.weihua_menwei.MultipleChoiceBeanForYaYunYuan
import com.jy.logistics.bean.weihua_menwei.NoPlanCertifyBean
import com.jy.logistics.bean.weihua_menwei.NoPlanPicBean
import com.jy.logistics.bean.weihua_menwei.SuperCargoListBean
import com.jy.logistics.contract.weihua_menwei.NoPlanContract
import com.jy.logistics.presenter.weihua_menwei.NoPlanActivityPresenter
import com.jy.logistics.util.PickerViewUtil
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PlateNumDialog
import com.jy.logistics.widget.dialog.RemindDialog
import com.jy.logistics.widget.dialog.RemindOnClickButton
import com.jy.logistics.widget.dialog.chongzhuanyuan.BuTongGuoYuanYinDialog
import com.jy.logistics.widget.dialog.chongzhuanyuan.BuTongGuoYuanYinOnClickButton
import com.jy.logistics.widget.imagebrower.GlideImageEngine
import com.jy.logistics.widget.multichoice.MultipleChoiceBean
import com.jy.logistics.widget.multichoice.MultipleChoiceDialog
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.vondear.rxtool.RxActivityTool

/**
 * Acts as the presenter's view. Each click handler either fills a field locally or calls
 * mPresenter, and the matching override below takes the answer and updates the screen or opens a
 * dialog.
 */
class NoPlanActivity : BaseMvpActivity<NoPlanActivityPresenter>(), NoPlanContract.View, View.OnClickListener {
    /**
     * Product category options for the picker, built in setChanPinDaLeiList. It is lateinit, so
     * showSelectChanPinDaLei checks isInitialized before reading it.
     */
    private lateinit var listChanPinDaLei: ArrayList<OptionsBaseBean?>
    /**
     * The driver dialog is created on first use and then reused. Its adapter keeps pointing at
     * listDriver, which is refilled in place.
     */
    private var driverDialog: BaseDialog? = null
    private var mDriverAdapter: MultipleChoiceAdapter? = null
    /**
     * Rows shown in the driver dialog, rebuilt from getDriverList each time results arrive.
     */
    private var listDriver: MutableList<MultipleChoiceBeanForDriver> = ArrayList()
    /**
     * The last driver list the presenter returned for the tractor plate and search text.
     */
    private var getDriverList: List<DriverListBean>? = null

    private var yaYunYuanDialog: BaseDialog? = null
    private var myaYunYuanAdapter: MultipleChoiceAdapterForYaYunYuan? = null
    private var listYaYunYuan: MutableList<MultipleChoiceBeanForYaYunYuan> = ArrayList()
    /**
     * Load-more container inside the supercargo dialog. It stays null until that dialog is first
     * built, which is why setSupercargoList checks it for null.
     */
    private var srlChoice: SmartRefreshLayout? = null
    /**
     * Page of the supercargo query. It is reset to 1 on open, search and close, and raised by load
     * more. setSupercargoList replaces the rows on page 1 and appends them on any other page.
     */
    private var currentPage = 1
    /**
     * Supercargo rows accumulated across pages; for example, pages 1 and 2 of ten rows each give
     * 20 rows here.
     */
    private var getYaYunYuanList: MutableList<SuperCargoListBean.ListBean?> = ArrayList()

    /**
     * Both stay empty until setNoPlanCertifySuccess fills them. The pass button refuses to submit
     * while either is empty, so a match must come before a pass.
     */
    private var baseOrganize = ""
    private var archivesMaterialClassification = ""

    override fun initPresenter(): NoPlanActivityPresenter {
        return NoPlanActivityPresenter()
    }

    /**
     * Sends the startup requests: the record check for the plate passed in the intent, and the
     * option lists for product category, transportable media and emission standard. Each request
     * is answered by its own callback.
     */
    override fun init(savedInstanceState: Bundle?) {
        // Gives the driver name view an empty tag, so the supercargo click can read its tag as a
        // string before any driver is chosen.
        findViewById<TextView>(R.id.tv_siji_xingming).setTag("") // 初始化Tag

        //设置牵引车车牌号
        initChePaiHao()
        initViewClick()
        // The result lands in checkDelivbillSuccess, which prefills fuel type and emission
        // standard.
        mPresenter!!.checkDelivbill(intent.getStringExtra("licensePlateNo"))

        mPresenter.getChanPinDaLeiList()
        //可拉介质
        mPresenter!!.getTransportableMedia()
        //排放标准
        mPresenter!!.getEmission()
    }

    /**
     * Shows the tractor plate passed in the intent. The selectors below read the plate back from
     * this view.
     */
    private fun initChePaiHao() {
        val licensePlateNo = intent.getStringExtra("licensePlateNo")
        findViewById<ShapeTextView>(R.id.tv_select_qianyinche_chepaihao).setText(licensePlateNo)
    }

    /**
     * Routes every tappable control on the form to onClick.
     */
    private fun initViewClick() {
        findViewById<ShapeTextView>(R.id.tv_select_qianyinche_chepaihao).setOnClickListener(this)
        findViewById<ShapeTextView>(R.id.tv_select_guache_chepaihao).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.ll_select_siji).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.ll_select_yayunyuan).setOnClickListener(this)

        //选择产品大类
        findViewById<RelativeLayout>(R.id.ll_select_chanpin_dalei).setOnClickListener(this)

        //检查匹配
        findViewById<ShapeTextView>(R.id.tv_pipei).setOnClickListener(this)
        findViewById<Button>(R.id.bt_bu_tongguo).setOnClickListener(this)
        findViewById<Button>(R.id.bt_tongguo).setOnClickListener(this)

        //多选可拉介质
        findViewById<ShapeTextView>(R.id.tv_select_kela_jiezhi).setOnClickListener(this)
        //燃油类型
        findViewById<ShapeTextView>(R.id.tv_select_ranyou_leixing).setOnClickListener(this)
        //排放标准
        findViewById<ShapeTextView>(R.id.tv_select_paifang_biaozhun).setOnClickListener(this)
    }

    /**
     * Most branches check the fields their step depends on and stop with a toast if one is empty.
     * The list pickers only send a request, and their dialog opens once the presenter's answer
     * arrives.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_select_qianyinche_chepaihao -> {
                //选择车牌号
                showSelectChePaiHao()
            }

            R.id.ll_select_siji -> {//选择司机
                // Drivers are looked up by tractor plate with an empty search text; the answer
                // arrives in setDriverListByCarNumber.
                val licensePlateNo = findViewById<ShapeTextView>(R.id.tv_select_qianyinche_chepaihao).getText().toString().trim()
                if (TextUtils.isEmpty(licensePlateNo)) {
                    EToastUtils.show("请选择牵引车车牌号")
                    return
                }
                mPresenter.getDriverListByCarNumber(licensePlateNo, "")
            }

            R.id.ll_select_chanpin_dalei -> {//选择产品大类
                showSelectChanPinDaLei()
            }

            R.id.tv_select_guache_chepaihao -> {
                //选择挂车加载数据
                val licensePlateNo2 = findViewById<ShapeTextView>(R.id.tv_select_qianyinche_chepaihao).getText().toString().trim()
                if (TextUtils.isEmpty(licensePlateNo2)) {
                    EToastUtils.show("请选择牵引车车牌号")
                    return
                }
                val s = licensePlateNo2
                // Trailers are looked up by the tractor plate; the answer arrives in
                // setGuaCheList.
                mPresenter.getGuaCheListByCarNumber(s, "")
            }

            R.id.ll_select_yayunyuan -> {//选择押运员
                val zhujiaTicketH =
                    findViewById<TextView>(R.id.tv_siji_xingming).getText().toString().trim()
                // The tag holds the chosen driver's id, which filters the supercargo query.
                val zhujiaTicketHTag = findViewById<TextView>(R.id.tv_siji_xingming).tag.toString().trim()
                if (TextUtils.isEmpty(zhujiaTicketH)) {
                    EToastUtils.show("请先选择司机")
                    return
                }
                // A fresh open starts from page 1, so setSupercargoList replaces the rows rather
                // than appending them.
                currentPage = 1
                mPresenter.getSupercargoList(currentPage, "", zhujiaTicketHTag)
            }
            R.id.tv_select_kela_jiezhi ->                 //选择可拉介质
                showMultiChoice()
            R.id.tv_select_paifang_biaozhun -> {//排放标准
                // The picker opens only after setCarEmission has loaded the standards; before
                // that, the tap does nothing.
                if (paiFangBiaoZhunList.size > 0) {
                    showBottomSingleChoose("选择排放标准", paiFangBiaoZhunList)
                }
            }
            R.id.tv_select_ranyou_leixing -> {//燃油类型
                // Copies the fixed fuel names into an ArrayList because the picker takes that
                // type.
                val ranyouLeiXingList = ArrayList(ranYouLeiXingArray.asList())
                showBottomSingleChoose("选择燃油类型", ranyouLeiXingList)
            }
            R.id.tv_pipei -> {
                //检查匹配
                toCheckPiPei()
            }
            // Passing first needs the organize and material ids from a successful match, then the
            // trailer, media, fuel and emission fields. Each empty check shows a toast and
            // returns.
            R.id.bt_tongguo -> if (TextUtils.isEmpty(baseOrganize) || TextUtils.isEmpty(archivesMaterialClassification)) {
                EToastUtils.show("请先匹配")
                return
            } else {
                //匹配通过
                if (TextUtils.isEmpty(
                        findViewById<ShapeTextView>(R.id.tv_select_guache_chepaihao).getText().toString().trim()
                    )
                ) {
                    EToastUtils.show("请选择挂车车牌号")
                    return
                }
                if (TextUtils.isEmpty(
                        findViewById<ShapeTextView>(R.id.tv_select_kela_jiezhi).getText().toString().trim()
                    )
                ) {
                    EToastUtils.show("请选择可拉介质")
                    return
                }
                if (TextUtils.isEmpty(
                        findViewById<ShapeTextView>(R.id.tv_select_ranyou_leixing).getText().toString().trim()
                    )
                ) {
                    EToastUtils.show("请选择燃油类型")
                    return
                }
                if (TextUtils.isEmpty(
                        findViewById<ShapeTextView>(R.id.tv_select_paifang_biaozhun).getText().toString().trim()
                    )
                ) {
                    EToastUtils.show("请选择排放标准")
                    return
                }
                // Form values are added to postHashMap on top of the fields
                // setNoPlanCertifySuccess put there. The tags hold ids and the texts hold display
                // names.
                postHashMap["trailerId"] = findViewById<ShapeTextView>(R.id.tv_select_guache_chepaihao).getTag().toString()
                // Codes arrive comma-joined from the media dialog or the trailer row, and spaces
                // are stripped, so a tag "A, B" is sent as "A,B".
                postHashMap["transportableMedia"] = findViewById<ShapeTextView>(R.id.tv_select_kela_jiezhi).getTag()
                    .toString().replace(" ", "")
                postHashMap["transportableMediaName"] =
                    findViewById<ShapeTextView>(R.id.tv_select_kela_jiezhi).getText().toString().trim()
                // Turns the displayed fuel name back into its type code, the reverse of the
                // getNameFromType call used when the field is prefilled.
                postHashMap["fuelType"] =
                    FuelTypeShenLengEnum.getTypeFromName(findViewById<ShapeTextView>(R.id.tv_select_ranyou_leixing).getText().toString().trim())
                postHashMap["archivesCarEmission"] =
                    findViewById<ShapeTextView>(R.id.tv_select_paifang_biaozhun).getTag().toString().trim()
                postHashMap["archivesCarEmissionName"] =
                    findViewById<ShapeTextView>(R.id.tv_select_paifang_biaozhun).getText().toString().trim()

                // Clears any reason that a fail attempt may have put into the same map.
                postHashMap["certifyVerifyReason"] = ""
                //参数1:匹配通过;0:匹配不通过
                mPresenter.updateCertifyVerifyVO(postHashMap, "1")
            }

            // Asks for a reason in a dialog, which then submits postHashMap with mark 0.
            R.id.bt_bu_tongguo -> //匹配不通过
                showBuTongGuoDialog()

            else -> {}
        }
    }

    //弹出可拉介质多选界面
    private var transportableMediaList = ArrayList<MultipleChoiceBean>()
    /**
     * Shows transportableMediaList, filled by setTransportableMedia, as a multi-choice dialog. On
     * confirm, the chosen names go to the field text and the matching codes to its tag, both
     * comma-joined; for example, names a and b become "a,b".
     */
    private fun showMultiChoice() {
        val dialog = MultipleChoiceDialog(
            this,
            "选择可拉介质",
            false,
            transportableMediaList,
            object : MultipleChoiceDialog.OnSureClickListener {
                override fun sureClick(contentList: List<String>, codeList: List<String>) {
                    findViewById<ShapeTextView>(R.id.tv_select_kela_jiezhi).setText(contentList.joinToString(","))
                    findViewById<ShapeTextView>(R.id.tv_select_kela_jiezhi).tag = codeList.joinToString(",")
                }
            })
        dialog.show()
    }

    //底部滑动选择燃油类型 排放标准
    private val ranYouLeiXingArray = arrayOf("汽油", "柴油", "天然气")
    /**
     * One picker serves both fuel type and emission standard, and the title string decides which
     * field the choice is written to. The titles passed in onClick must therefore match the ones
     * compared here exactly.
     */
    private fun showBottomSingleChoose(title: String, listchoose: ArrayList<String>?) {
        val pickerViewUtil = PickerViewUtil(
            this
        )
        // options1Items is the chosen string. For emission the tag gets the matching id too.
        pickerViewUtil.showOptionPickerView(title, listchoose) { options1Items, _ ->
            if (title == "选择燃油类型") {
                findViewById<ShapeTextView>(R.id.tv_select_ranyou_leixing).setText(options1Items)
            } else if (title == "选择排放标准") {
                findViewById<ShapeTextView>(R.id.tv_select_paifang_biaozhun).setText(options1Items)
                // paiFangBiaoZhunList and emissionData are built from the same list in the same
                // order, so an index in one finds the id in the other; for example, choosing the
                // second name takes emissionData[1].id. An index of -1 makes getOrNull give a null
                // tag.
                val emissionIndex = paiFangBiaoZhunList.indexOf(options1Items)
                findViewById<ShapeTextView>(R.id.tv_select_paifang_biaozhun).setTag(emissionData.getOrNull(emissionIndex)?.id)
            }
        }
    }

    /**
     * Collects the fail reason; an empty reason keeps the dialog open and shows a toast.
     */
    private fun showBuTongGuoDialog() {
        val dialog = BuTongGuoYuanYinDialog(this, object : BuTongGuoYuanYinOnClickButton {
            override fun onSure(dialog: BuTongGuoYuanYinDialog, editText: EditText) {
                if (TextUtils.isEmpty(editText.text.toString().trim())) {
                    EToastUtils.show("请输入不通过原因")
                    return
                }

                dialog.dismiss()
                // The reason is stored in postHashMap, which the pass path resets to empty.
                postHashMap.put("certifyVerifyReason", editText.text.toString().trim())
                // Mark 0 sends the verdict as not passed, and updateCertifyVerifyVOSuccess then
                // only finishes the screen.
                mPresenter.updateCertifyVerifyVO(postHashMap, "0")
            }
        })
        dialog.show()
    }

    /**
     * Request body for updateCertifyVerifyVO, shared by the match callback and both verdict paths.
     * It lives as long as the screen, so a value put by one step stays until another step
     * overwrites it.
     */
    private val postHashMap: HashMap<String, Any?> = HashMap()

    //执行匹配
    private fun toCheckPiPei() {
        // Requires all five selections in the order shown. It then sends the plate text together
        // with the ids kept in the tags of trailer, driver, supercargo and product category.
        val licensePlateNo =
            findViewById<ShapeTextView>(R.id.tv_select_qianyinche_chepaihao).getText().toString().trim()
        val trailerName =
            findViewById<ShapeTextView>(R.id.tv_select_guache_chepaihao).getText().toString().trim()
        val zhujiaTicketH = findViewById<TextView>(R.id.tv_siji_xingming).getText().toString().trim()
        val chaojiaTicket = findViewById<TextView>(R.id.tv_yayunyuan_xingming).getText().toString().trim()
        val chanpinDalei = findViewById<TextView>(R.id.tv_chanpin_dalei).getText().toString().trim()

        if (TextUtils.isEmpty(licensePlateNo)) {
            EToastUtils.show("请选择牵引车车牌号")
            return
        }
        if (TextUtils.isEmpty(trailerName)) {
            EToastUtils.show("请选择挂车车牌号")
            return
        }
        if (TextUtils.isEmpty(zhujiaTicketH)) {
            EToastUtils.show("请选择司机")
            return
        }
        if (TextUtils.isEmpty(chaojiaTicket)) {
            EToastUtils.show("请选择押运员")
            return
        }
        if (TextUtils.isEmpty(chanpinDalei)) {
            EToastUtils.show("请选择产品大类")
            return
        }

        // The answer arrives in setNoPlanCertifySuccess.
        mPresenter.getNoPlanCertify(
            licensePlateNo,
            findViewById<ShapeTextView>(R.id.tv_select_guache_chepaihao).getTag().toString(),
            findViewById<TextView>(R.id.tv_siji_xingming).getTag().toString(),
            findViewById<TextView>(R.id.tv_yayunyuan_xingming).getTag().toString(),
            findViewById<TextView>(R.id.tv_chanpin_dalei).getTag().toString()
        )
    }

    //选择车牌号界面 可以自己输入的
    private fun showSelectChePaiHao() {
        // Opens a plate entry dialog. On done, the new plate is shown and its fuel type and
        // emission standard are requested; the answer returns in
        // setRanYouLeiXingAndPaiFangBiaoZhun.
        object : PlateNumDialog(this, "") {
            override fun onDone(str: StringBuilder?) {
                this@NoPlanActivity.findViewById<ShapeTextView>(R.id.tv_select_qianyinche_chepaihao).setText(str.toString())
                //调用接口获取燃油类型和排放标准
                mPresenter!!.getRanYouLeiXingAndPaiFangBiaoZhunFromChePaiHao(
                    this@NoPlanActivity.findViewById<ShapeTextView>(R.id.tv_select_qianyinche_chepaihao).getText().toString().trim())
            }

            override fun onCancle() {
            }
        }.builder().show()
    }

    //选择司机单选，可以查询
    var selectPosition = -1
    /**
     * Rebuilds listDriver from the last presenter result and shows the driver dialog, building it
     * only on the first call. Later calls just refresh the adapter over the same list and show the
     * dialog again.
     */
    private fun showSelectSiJiDialog() {
        listDriver.clear()
        if (getDriverList != null) {
            if (getDriverList!!.size > 0) {
                for (supercargoListBean in getDriverList!!) {
                    val multipleChoiceBeanForDriver = MultipleChoiceBeanForDriver()
                    // Each row keeps the driver id as its code, name with mobile and identity
                    // number for the list, and the bare name as the result shown on the form.
                    multipleChoiceBeanForDriver.setCode(supercargoListBean.getId())
                    multipleChoiceBeanForDriver.setShowStr(
                        (supercargoListBean.getDriverName() + "  " + supercargoListBean.getMobile()
                                + "  " + supercargoListBean.getIdentityNo())
                    )
                    multipleChoiceBeanForDriver.setResultStr((supercargoListBean.getDriverName()))
                    listDriver.add(multipleChoiceBeanForDriver)
                }
            }
        }
        // Creating the dialog once keeps the search box and its listeners. The adapter wraps
        // listDriver itself, so clearing and refilling that list is enough for a refresh.
        if (driverDialog == null) {
            driverDialog = BaseDialog(this)
            val convertView: View = LayoutInflater.from(this).inflate(R.layout.dialog_weihua_menwei_select_siji, null)
            val et_search = convertView.findViewById<EditText>(R.id.et_search)
            val tv_search = convertView.findViewById<TextView>(R.id.tv_search)
            val rv_choice = convertView.findViewById<RecyclerView>(R.id.rv_choice)
            val tv_cancel = convertView.findViewById<TextView>(R.id.tv_cancel)
            val tv_sure = convertView.findViewById<TextView>(R.id.tv_sure)

            rv_choice.setLayoutManager(LinearLayoutManager(this))
            mDriverAdapter = MultipleChoiceAdapter(listDriver)
            rv_choice.setAdapter(mDriverAdapter)
            rv_choice.setHasFixedSize(true)
            rv_choice.setNestedScrollingEnabled(false)
            mDriverAdapter!!.setEmptyView(R.layout.layout_empty, rv_choice)
            // Single choice: every row is unmarked, then the tapped row is marked and the list
            // redrawn.
            mDriverAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
                for (temp in listDriver) {
                    temp.setSelect(false)
                }
                listDriver.get(position).setSelect(true)
                adapter.notifyDataSetChanged()
            })

            // Searching reuses the plate from the form, and the result comes back through
            // setDriverListByCarNumber into this same dialog.
            tv_search.setOnClickListener(View.OnClickListener {
                val licensePlateNo =
                    findViewById<ShapeTextView>(R.id.tv_select_qianyinche_chepaihao).getText().toString().trim()
                val searchContent: String = et_search.getText().toString().trim()
                mPresenter.getDriverListByCarNumber(licensePlateNo, searchContent)
            })
            tv_cancel.setOnClickListener(View.OnClickListener { v: View? -> driverDialog!!.dismiss() })
            tv_sure.setOnClickListener(View.OnClickListener {
                var showStr = ""
                var code = ""
                // Only one row can be marked, so the loop finds at most one. If none is marked,
                // showStr stays empty and the toast is shown.
                for (temp in listDriver) {
                    if (temp.isSelect()) {
                        code = temp.getCode()
                        showStr = temp.getResultStr()
                    }
                }
                if (TextUtils.isEmpty(showStr)) {
                    EToastUtils.show("请选择司机")
                    return@OnClickListener
                }
                // The text shows the name, and the tag keeps the id that toCheckPiPei and the
                // supercargo query read.
                findViewById<TextView>(R.id.tv_siji_xingming).setText(showStr)
                findViewById<TextView>(R.id.tv_siji_xingming).setTag(code)

                // The supercargo list is queried by driver id, so choosing a new driver clears the
                // earlier supercargo choice.
                findViewById<TextView>(R.id.tv_yayunyuan_xingming).setText("")
                findViewById<TextView>(R.id.tv_yayunyuan_xingming).setTag("")

                driverDialog!!.dismiss()
            })
            driverDialog!!.setContentView(convertView)
            driverDialog!!.show()
        } else {
            mDriverAdapter!!.notifyDataSetChanged()
            driverDialog!!.show()
        }
    }

    //选择押运员
    private fun showSelectYaYunYuanDialog(selfArchivesDriver: String) {
        // Rebuilds the supercargo rows from every page collected in getYaYunYuanList and shows the
        // dialog, building it on the first call. Each row also carries the on-the-way flag from
        // its bean.
        listYaYunYuan.clear()
        if (getYaYunYuanList.size > 0) {
            for (bean in getYaYunYuanList) {
                val beanHas = MultipleChoiceBeanForYaYunYuan()
                beanHas.code = (bean!!.id)
                beanHas.showStr = (bean.supercargoName + "  " + bean.phone + "  " + bean.identityId)
                beanHas.resultStr = (bean.supercargoName)
                beanHas.isOnWay = (bean.isOnWay)
                listYaYunYuan.add(beanHas)
            }
        }

        if (yaYunYuanDialog == null) {
            yaYunYuanDialog = BaseDialog(this)
            val yaYunYuanConvertView: View =
                LayoutInflater.from(this).inflate(R.layout.dialog_weihua_menwei_select_yayunyuan, null)
            val img_close: ImageView = yaYunYuanConvertView.findViewById<ImageView>(R.id.img_dialog_dismiss)
            val et_search = yaYunYuanConvertView.findViewById<EditText>(R.id.et_search)
            val tv_search = yaYunYuanConvertView.findViewById<TextView>(R.id.tv_search)
            srlChoice = yaYunYuanConvertView.findViewById<SmartRefreshLayout>(R.id.srl_choice)
            val rv_choice = yaYunYuanConvertView.findViewById<RecyclerView>(R.id.rv_choice)
            val tv_add = yaYunYuanConvertView.findViewById<TextView>(R.id.tv_add)
            val tv_sure = yaYunYuanConvertView.findViewById<TextView>(R.id.tv_sure)

            // Only load more is enabled. Each pull asks for the next page with the current search
            // text and the driver id.
            srlChoice!!.setEnableRefresh(false)
            srlChoice!!.setOnLoadMoreListener(OnLoadMoreListener { refreshLayout: RefreshLayout ->
                val searchContent: String = et_search.getText().toString().trim()
                // The page is raised before the request, so setSupercargoList sees a page above 1
                // and appends.
                currentPage++
                mPresenter.getSupercargoList(currentPage, searchContent, findViewById<TextView>(R.id.tv_siji_xingming).tag.toString().trim())
            })
            rv_choice.setLayoutManager(LinearLayoutManager(this))
            myaYunYuanAdapter = MultipleChoiceAdapterForYaYunYuan(listYaYunYuan)
            rv_choice.setAdapter(myaYunYuanAdapter)
            rv_choice.setHasFixedSize(true)
            rv_choice.setNestedScrollingEnabled(false)
            myaYunYuanAdapter!!.setEmptyView(R.layout.layout_empty, rv_choice)
            myaYunYuanAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
                for (temp in listYaYunYuan) {
                    temp.setSelect(false)
                }
                listYaYunYuan.get(position).setSelect(true)
                adapter.notifyDataSetChanged()
            })

            tv_search.setOnClickListener(View.OnClickListener {
                val searchContent: String = et_search.getText().toString().trim()
                // A new search starts over from page 1, which makes setSupercargoList replace the
                // rows.
                currentPage = 1
                mPresenter.getSupercargoList(currentPage, searchContent, findViewById<TextView>(R.id.tv_siji_xingming).tag.toString().trim())
            })
            // Closing resets the search text, the page and the collected rows, so the next open
            // starts from an empty query.
            img_close.setOnClickListener(View.OnClickListener { v: View? ->
                et_search.setText("")
                currentPage = 1
                getYaYunYuanList.clear()
                yaYunYuanDialog!!.dismiss()
            })
            tv_sure.setOnClickListener(View.OnClickListener {
                var showStr = ""
                var code = ""
                for (temp in listYaYunYuan) {
                    if (temp.isSelect()) {
                        code = temp.getCode()
                        showStr = temp.getResultStr()
                    }
                }
                if (TextUtils.isEmpty(showStr)) {
                    EToastUtils.show("请选择押运员")
                    return@OnClickListener
                }
                // The supercargo id goes to the tag that toCheckPiPei reads.
                findViewById<TextView>(R.id.tv_yayunyuan_xingming).setText(showStr)
                findViewById<TextView>(R.id.tv_yayunyuan_xingming).setTag(code)
                yaYunYuanDialog!!.dismiss()
            })
            // Opens the supercargo certification screen with these extras.
            tv_add.setOnClickListener(View.OnClickListener { v: View? ->
                val bundle3 = Bundle()
                bundle3.putInt("examineCode", -1)
                bundle3.putString("fromPage", "h5")
                RxActivityTool.skipActivity(this, YaYunYuanRenZhengActivity::class.java, bundle3)
            })
            yaYunYuanDialog!!.setContentView(yaYunYuanConvertView)
            // Back presses and outside touches cannot dismiss the dialog. Only the close icon,
            // which resets the paging state, or a confirmed choice closes it.
            yaYunYuanDialog!!.setCancelable(false)
            yaYunYuanDialog!!.setCanceledOnTouchOutside(false)
            yaYunYuanDialog!!.show()
        } else {
            myaYunYuanAdapter!!.notifyDataSetChanged()
            yaYunYuanDialog!!.show()
        }
    }

    private fun showSelectChanPinDaLei() {
        // If the categories have not loaded yet, the tap requests them and returns; the user taps
        // again once setChanPinDaLeiList has run.
        if (!::listChanPinDaLei.isInitialized) {
            mPresenter.getChanPinDaLeiList()
            return
        }
        val pickerViewUtil = PickerViewUtilNew(this)
        // The callback's second value becomes the text and its first value the tag, and
        // toCheckPiPei sends that tag as the product category.
        pickerViewUtil.showOptionPickerView("选择产品大类", listChanPinDaLei) { options1Items, options2Items, options3Items ->
            findViewById<TextView>(R.id.tv_chanpin_dalei).setText(options2Items)
            findViewById<TextView>(R.id.tv_chanpin_dalei).setTag(options1Items)
        }
    }


    /**
     * Prefills fuel type and emission standard from the record check. The fuel code is turned into
     * its name, and the emission id goes to the tag read by the pass path.
     */
    override fun checkDelivbillSuccess(value: CheckDelivbillBean?) {
        //燃油类型 排放标准
        findViewById<ShapeTextView>(R.id.tv_select_ranyou_leixing).setText(
            FuelTypeShenLengEnum.getNameFromType(
                value!!.fuelType.toString()
            )
        )
        findViewById<ShapeTextView>(R.id.tv_select_paifang_biaozhun).setText(value.archivesCarEmissionName)
        findViewById<ShapeTextView>(R.id.tv_select_paifang_biaozhun).setTag(value.archivesCarEmission)
    }

    /**
     * Stores the result and opens or refreshes the driver dialog, for both the first lookup and
     * each search.
     */
    override fun setDriverListByCarNumber(listBean: List<DriverListBean>?) {
        getDriverList = listBean
        showSelectSiJiDialog()
    }


    /**
     * Stops the load-more indicator if the dialog exists, then replaces the rows on page 1 or
     * appends them on later pages, and redraws the dialog.
     */
    override fun setSupercargoList(value: SuperCargoListBean?, selfArchivesDriver: String) {
        if (srlChoice != null) {
            srlChoice!!.finishRefresh()
            srlChoice!!.finishLoadMore()
        }
        if (currentPage == 1) {
            getYaYunYuanList.clear()
        }
        getYaYunYuanList.addAll(value!!.list)
        showSelectYaYunYuanDialog(selfArchivesDriver)
    }

    /**
     * Turns each category into a picker option with its key as id and its name as item. This also
     * initializes listChanPinDaLei.
     */
    override fun setChanPinDaLeiList(listBean: List<ChanPinDaLeiListBean>) {
        listChanPinDaLei = ArrayList()
        for (chanPinDaLeiListBean in listBean) {
            val optionsBaseBean = OptionsBaseBean()
            optionsBaseBean.setId(chanPinDaLeiListBean.rmarClassPk)
            optionsBaseBean.setItem(chanPinDaLeiListBean.rmarClassName)
            listChanPinDaLei.add(optionsBaseBean)
        }
    }


    /**
     * Handles a match result: shows any reminder, records the organize and material ids that
     * unlock the pass button, copies the match fields into postHashMap and lists the certificate
     * pictures.
     */
    override fun setNoPlanCertifySuccess(value: NoPlanCertifyBean?) {
        if (!TextUtils.isEmpty(value!!.reminderMessage)) {
            RemindDialog(this,
                value.reminderMessage,
                object : RemindOnClickButton {
                    override fun onSure(dialog: RemindDialog) {
                        dialog.dismiss()
                    }
                }).show()
        }

        baseOrganize = value.baseOrganize
        archivesMaterialClassification = value.archivesMaterialClassification

        postHashMap["baseOrganize"] = value.baseOrganize
        postHashMap["logisticsDelivbillH"] = value.logisticsDelivbillH
        postHashMap["shippingNo"] = value.shippingNo
        postHashMap["planEnterFactor"] = "1" //无计划进厂

        postHashMap["archivesCar"] = value.archivesCar
        postHashMap["licensePlateNo"] = value.licensePlateNo
        postHashMap["archivesDriver"] = value.archivesDriver
        postHashMap["archivesSupercargo"] = value.archivesSupercargo
        postHashMap["archivesMaterialClassification"] = value.archivesMaterialClassification

        //证件图片，顺序与下方大图列表一致
        val listUrl: MutableList<NoPlanPicBean> = ArrayList()

        //危驾证
        val bean0 = NoPlanPicBean()
        // Seven pictures are listed in a fixed order. imgList below follows the same order, so a
        // tapped index opens the same picture.
        bean0.setShowText("危驾证")
        val dangerDriverPermitPic = value.dangerDriverPermitPic
        bean0.setShowPicUrl(dangerDriverPermitPic)
        listUrl.add(bean0)
        //押运员证
        val bean2 = NoPlanPicBean()
        bean2.setShowText("押运员证")
        val supercargoCard = value.supercargoCard
        bean2.setShowPicUrl(supercargoCard)
        listUrl.add(bean2)
        //危化品营运证
        val bean1 = NoPlanPicBean()
        bean1.setShowText("危化品营运证")
        val dangerousChemicalsTradingCardImg = value.dangerousChemicalsTradingCardImg
        bean1.setShowPicUrl(dangerousChemicalsTradingCardImg)
        listUrl.add(bean1)
        //驾驶证
        val bean3 = NoPlanPicBean()
        bean3.setShowText("驾驶证")
        val licensePhoto = value.licensePhoto
        bean3.setShowPicUrl(licensePhoto)
        listUrl.add(bean3)
        //牵引车行驶证
        val bean4 = NoPlanPicBean()
        bean4.setShowText("牵引车行驶证")
        val vehicleLicenseMain = value.vehicleLicenseMain
        bean4.setShowPicUrl(vehicleLicenseMain)
        listUrl.add(bean4)
        //罐体检验报告
        val bean414 = NoPlanPicBean()
        bean414.setShowText("罐体检验报告")
        val tankReportConclusionImg = value.tankReportConclusionImg
        bean414.setShowPicUrl(tankReportConclusionImg)
        listUrl.add(bean414)
        //挂车行驶证
        val bean3Guache = NoPlanPicBean()
        bean3Guache.setShowText("挂车行驶证")
        val vehicleLicenseGuache = value.trailerVehicleLicenseMain
        bean3Guache.setShowPicUrl(vehicleLicenseGuache)
        listUrl.add(bean3Guache)

        val recyclerView_select_carord = findViewById<RecyclerView>(R.id.rv_no_plan)
        // Shows two pictures per row.
        recyclerView_select_carord.setLayoutManager(GridLayoutManager(this, 2))

        val adapter: NoPlanAdapter = NoPlanAdapter(listUrl)
        findViewById<RecyclerView>(R.id.rv_no_plan).setAdapter(adapter)
        findViewById<RecyclerView>(R.id.rv_no_plan).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_no_plan).isNestedScrollingEnabled = false


        val imgList = ArrayList<String>()
        // Builds the full address for the image browser. A base ending in a slash joined to a path
        // starting with /api would give //api, which the replace turns back into /api.
        imgList.add((Api.baseUrl + value.dangerDriverPermitPic).replace("//api", "/api"))
        imgList.add((Api.baseUrl + value.supercargoCard).replace("//api", "/api"))
        imgList.add((Api.baseUrl + value.dangerousChemicalsTradingCardImg).replace("//api", "/api"))
        imgList.add((Api.baseUrl + value.licensePhoto).replace("//api", "/api"))
        imgList.add((Api.baseUrl + value.vehicleLicenseMain).replace("//api", "/api"))
        imgList.add((Api.baseUrl + value.tankReportConclusionImg).replace("//api", "/api"))
        imgList.add((Api.baseUrl + value.trailerVehicleLicenseMain).replace("//api", "/api"))

        //设置图片的点击事件
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, i: Int ->
            MNImageBrowser.with(this)
                .setCurrentPosition(i)
                .setImageEngine(GlideImageEngine())
                .setImageList(imgList)
                .show(view)
        })
    }

    /**
     * Mark 1 closes this screen and opens the safety check screen with the record id, its last
     * modify time and the ids from the match. Any other mark only closes the screen.
     */
    override fun updateCertifyVerifyVOSuccess(certifyVerifyMark: String?, value: NoPlanCertifyBean?) {
        if ("1" == certifyVerifyMark) {
            finish()
            val bundle = Bundle()
            bundle.putString("id", value!!.id)
            bundle.putString("lastModifyTime", value.lastModifyTime)
            bundle.putString("baseOrganize", baseOrganize)
            bundle.putString("archivesMaterialClassification", archivesMaterialClassification)
            bundle.putInt("businessType", 1)
            RxActivityTool.skipActivity(this, AnQuanJianChaActivity::class.java, bundle)
        } else {
            finish()
        }
    }

    //挂车选择数据
    private var getGuaCheList: List<GuaCheListBean>? = null
    /**
     * Stores the trailer result and opens or refreshes the trailer dialog.
     */
    override fun setGuaCheList(list: List<GuaCheListBean>?) {
        getGuaCheList = list
        showSelectGuaCheDialog()
    }

    /**
     * Appends each medium as a name and code pair to the list that the multi-choice dialog shows.
     */
    override fun setTransportableMedia(value: List<WuLiaoBean>?) {
        for (bean in value!!) {
            transportableMediaList.add(MultipleChoiceBean(bean.text, bean.value))
        }
    }

    /**
     * Emission names for the picker, index-aligned with emissionData.
     */
    private val paiFangBiaoZhunList = ArrayList<String>()
    /**
     * Emission options holding the ids. An option is still added for a row without a name, so the
     * two lists keep the same positions.
     */
    private val emissionData: MutableList<OptionsBaseBean?> = ArrayList()

    override fun setCarEmission(value: List<CarEmissionBean>?) {
        paiFangBiaoZhunList.clear()
        for (bean in value!!) {
            paiFangBiaoZhunList.add(bean.emissionName)
        }

        emissionData.clear()
        for (carEmissionBean in value) {
            val optionsBaseBean = OptionsBaseBean()
            if (carEmissionBean.emissionName != null) {
                optionsBaseBean.item = (carEmissionBean.emissionName)
                optionsBaseBean.id = (carEmissionBean.id)
            }
            emissionData.add(optionsBaseBean)
        }
    }


    /**
     * Gives the same prefill as checkDelivbillSuccess, for a plate typed in the plate dialog.
     */
    override fun setRanYouLeiXingAndPaiFangBiaoZhun(value: GetRanYouLeiXingAndPaiFangBiaoZhunFromQianYinCheChePaiHao?) {
        findViewById<ShapeTextView>(R.id.tv_select_ranyou_leixing).setText(
            FuelTypeShenLengEnum.getNameFromType(
                value!!.fuelType.toString()
            )
        )
        findViewById<ShapeTextView>(R.id.tv_select_paifang_biaozhun).setText(value.archivesCarEmissionName)
        findViewById<ShapeTextView>(R.id.tv_select_paifang_biaozhun).setTag(value.archivesCarEmission)
    }

    /**
     * The trailer dialog is built once and reused like the driver dialog, with the same layout.
     */
    private var getGuaCheDialog: BaseDialog? = null

    //挂车选择界面
    private fun showSelectGuaCheDialog() {
        // Rebuilds the trailer rows, each keeping the trailer id and name, its reminder and the
        // media it can carry.
        listGuaChe.clear()
        if (getGuaCheList != null) {
            if (getGuaCheList!!.size > 0) {
                for (bean in getGuaCheList!!) {
                    val beanHas = MultipleChoiceBeanForGuaChe()
                    beanHas.code = (bean.trailer)
                    beanHas.showStr = (bean.trailerName)
                    beanHas.reminderMessageType = (bean.reminderMessageType)
                    beanHas.reminderMessage = (bean.reminderMessage)
                    beanHas.transportableMedia = (bean.transportableMedia)
                    beanHas.transportableMediaName = (bean.transportableMediaName)
                    listGuaChe.add(beanHas)
                }
            }
        }

        if (getGuaCheDialog == null) {
            getGuaCheDialog = BaseDialog(this)
            val yaYunYuanConvertView: View =
                LayoutInflater.from(this).inflate(R.layout.dialog_weihua_menwei_select_siji, null)
            val et_search = yaYunYuanConvertView.findViewById<EditText>(R.id.et_search)
            val tv_search = yaYunYuanConvertView.findViewById<TextView>(R.id.tv_search)
            val rv_choice = yaYunYuanConvertView.findViewById<RecyclerView>(R.id.rv_choice)
            val tv_cancel = yaYunYuanConvertView.findViewById<TextView>(R.id.tv_cancel)
            val tv_sure = yaYunYuanConvertView.findViewById<TextView>(R.id.tv_sure)

            rv_choice.setLayoutManager(LinearLayoutManager(this))
            mGuaCheAdapter = MultipleChoiceAdapterForGuaChe(listGuaChe)
            rv_choice.setAdapter(mGuaCheAdapter)
            rv_choice.setHasFixedSize(true)
            rv_choice.setNestedScrollingEnabled(false)
            mGuaCheAdapter!!.setEmptyView(R.layout.layout_empty, rv_choice)
            // A row with no reminder is selected at once. With type 0, the reminder is shown and
            // the row is selected after confirming. With type 1, only the reminder is shown and
            // the row stays unselected. Other types do nothing.
            mGuaCheAdapter!!.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
                //提示信息
                val temp = listGuaChe[position]
                val reminderMessage = temp.reminderMessage
                if (TextUtils.isEmpty(reminderMessage)) {
                    for (tempInner in listGuaChe) {
                        tempInner.isSelect = (false)
                    }
                    listGuaChe.get(position).isSelect = (true)
                    adapter.notifyDataSetChanged()
                    selectPosition = position
                } else {
                    //提醒类型  0:提醒; 1:不可入
                    val reminderMessageType = temp.reminderMessageType
                    if (reminderMessageType == 0) {
                        RemindDialog(this, reminderMessage, object : RemindOnClickButton {
                            override fun onSure(dialog: RemindDialog) {
                                dialog.dismiss()

                                for (tempInner in listGuaChe) {
                                    tempInner.isSelect = (false)
                                }
                                listGuaChe.get(position).isSelect = (true)
                                adapter.notifyDataSetChanged()
                                selectPosition = position
                            }
                        }).show()
                    } else if (1 == reminderMessageType) {
                        RemindDialog(this, reminderMessage, object : RemindOnClickButton {
                            override fun onSure(dialog: RemindDialog) {
                                dialog.dismiss()
                            }
                        }).show()
                    }
                }
            })

            tv_search.setOnClickListener(View.OnClickListener {
                val licensePlateNo =
                    findViewById<ShapeTextView>(R.id.tv_select_qianyinche_chepaihao).getText().toString().trim()
                val searchContent: String = et_search.getText().toString().trim()
                mPresenter.getGuaCheListByCarNumber(licensePlateNo, searchContent)
            })
            tv_cancel.setOnClickListener(View.OnClickListener { v: View? -> getGuaCheDialog!!.dismiss() })
            // Confirming writes the trailer to its field and replaces the transportable media
            // field with the trailer's own media, overwriting any earlier multi-choice.
            tv_sure.setOnClickListener(View.OnClickListener {
                var showStr = ""
                var code = ""

                var transportableMedia = ""
                var transportableMediaName = ""
                for (temp in listGuaChe) {
                    if (temp.isSelect) {
                        code = temp.code
                        showStr = temp.showStr

                        transportableMedia = temp.transportableMedia
                        transportableMediaName = temp.transportableMediaName
                    }
                }
                if (TextUtils.isEmpty(showStr)) {
                    EToastUtils.show("请选择挂车")
                    return@OnClickListener
                }

                //设置挂车数据
                findViewById<ShapeTextView>(R.id.tv_select_guache_chepaihao).setText(showStr)
                // The trailer id in the tag is what the match and the pass path send as trailerId.
                findViewById<ShapeTextView>(R.id.tv_select_guache_chepaihao).setTag(code)

                //设置可拉介质
                findViewById<ShapeTextView>(R.id.tv_select_kela_jiezhi).setText(transportableMediaName)
                findViewById<ShapeTextView>(R.id.tv_select_kela_jiezhi).setTag(transportableMedia)

                getGuaCheDialog!!.dismiss()
            })

            getGuaCheDialog!!.setContentView(yaYunYuanConvertView)
            getGuaCheDialog!!.show()
        } else {
            mGuaCheAdapter!!.notifyDataSetChanged()
            getGuaCheDialog!!.show()
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_menwei_no_plan
    }

    override fun getTitleStr(): String {
        return "五证核验"
    }


    /**
     * Left empty; paging on this screen is handled by the supercargo dialog's own load-more
     * listener.
     */
    override fun loadMore() {
    }


    override fun refreshData() {
    }

    //挂车适配
    private var mGuaCheAdapter: MultipleChoiceAdapterForGuaChe? = null
    /**
     * Trailer rows shown by mGuaCheAdapter, cleared and refilled in place.
     */
    val listGuaChe: MutableList<MultipleChoiceBeanForGuaChe> = ArrayList()
}
