/*
 * Runs a gate check of a shipment's documents. It reads the shipping number, plate, business type
 * and display style from the intent, then requests the delivery bill, the transportable-media
 * options and the emission standards; results come back through the HavePlanContract.View
 * callbacks. The bill fills the views, the submission map postHashMap, and two index-aligned
 * lists: listNoPlan, which feeds the photo grid, and sourceImageList, which holds the full URLs
 * for the image browser. The trailer and escort dialogs are built once and reused. A trailer pick
 * rewrites grid slots from index 5 on, and an escort pick rewrites slot 1. Pass or fail sends
 * postHashMap with mark "1" or "0"; only a "1" result moves on to AnQuanJianChaActivity.
 */
package com.jy.logistics.activity.weihua_menwei

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jy.logistics.R
import com.jy.logistics.activity.YaYunYuanRenZhengActivity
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
import com.jy.logistics.bean.weihua_menwei.CheckDelivbillBean
import com.jy.logistics.bean.weihua_menwei.GuaCheListBean
import com.jy.logistics.bean.weihua_menwei.MultipleChoiceBeanForGuaChe
import com.jy.logistics.bean.weihua_menwei.MultipleChoiceBeanForYaYunYuan
import com.jy.logistics.bean.weihua_menwei.NoPlanCertifyBean
import com.jy.logistics.bean.weihua_menwei.NoPlanPicBean
import com.jy.logistics.bean.weihua_menwei.SuperCargoListBean
import com.jy.logistics.contract.weihua_menwei.HavePlanContract
import com.jy.logistics.presenter.weihua_menwei.HavePlanActivityPresenter
import com.jy.logistics.util.PickerViewUtil
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.RemindDialog
import com.jy.logistics.widget.dialog.RemindOnClickButton
import com.jy.logistics.widget.dialog.chongzhuanyuan.BuTongGuoYuanYinDialog
import com.jy.logistics.widget.dialog.chongzhuanyuan.BuTongGuoYuanYinOnClickButton
import com.jy.logistics.widget.imagebrower.GlideImageEngine
import com.jy.logistics.widget.multichoice.MultipleChoiceBean
import com.jy.logistics.widget.multichoice.MultipleChoiceDialog
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vondear.rxtool.RxActivityTool
import kotlinx.android.synthetic.main.activity_menwei_have_plan.*

class HavePlanActivity : BaseMvpActivity<HavePlanActivityPresenter>(), HavePlanContract.View,
    View.OnClickListener {

    // Copied from the delivery bill and passed on in the bundle to AnQuanJianChaActivity after a
    // pass.
    private var baseOrganize = ""
    private var archivesMaterialClassification = ""// 物料大类id

    // Driver id from the bill; it is sent as the filter on every escort-list request.
    private var archivesDriver = ""

    //挂车弹框
    private var guaCheDialog: BaseDialog? = null
    // Rows in listGuaChe are rebuilt from getGuaCheList each time the dialog is shown, one row per
    // bean and in the same order. This lets selectPosition index both lists.
    private var mGuaCheAdapter: MultipleChoiceAdapterForGuaChe? = null
    var listGuaChe = ArrayList<MultipleChoiceBeanForGuaChe>()
    private var getGuaCheList: List<GuaCheListBean>? = null
    // Index of the last picked trailer row, or -1 until one is picked; the confirm button reads
    // getGuaCheList at this index.
    var selectPosition = -1

    //压运员弹框
    private var yaYunYuanDialog: BaseDialog? = null
    // Escort rows are rebuilt from getYaYunYuanList, one per bean, so selectYaYunYuanPosition
    // indexes both.
    private var myaYunYuanAdapter: MultipleChoiceAdapterForYaYunYuan? = null
    private val listYaYunYuan = ArrayList<MultipleChoiceBeanForYaYunYuan>()
    // Page for the escort list. It is set to 1 on open, search and close, and raised by one on
    // each load-more.
    private var currentPage = 1
    // Accumulates escort pages: page 1 replaces the contents and later pages append.
    private val getYaYunYuanList = ArrayList<SuperCargoListBean.ListBean>()
    // Stays null until the escort dialog is first built; setSupercargoList checks it before
    // stopping the refresh indicators.
    private var srlChoice: SmartRefreshLayout? = null
    private var selectYaYunYuanPosition = -1


    // listNoPlan and sourceImageList must stay the same length and order, because a tap at grid
    // position N opens the browser at URL N.
    private var noPlanAdapter: NoPlanAdapter? = null
    private val listNoPlan = ArrayList<NoPlanPicBean>()
    private val sourceImageList = ArrayList<String>()

    //提交数据
    private val postHashMap = HashMap<String, Any>()

    //页面来源
    private var getBusinessType = 1
    // Filled from the intent, then overwritten with the plate from the delivery bill; trailer
    // lookups use it.
    private var getLicensePlateNo: String = ""
    private var getShippingNo: String = ""
    // "basicStyle" picks one set of certificates for slots 2–3, and any other value picks the
    // other set; "SLStyle" also adds a third trailer image.
    private var getGuardDisplayStyle = ""

    //可拉介质
    private val transportableMediaList = ArrayList<MultipleChoiceBean>()

    //燃油类型
    private val ranYouLeiXingArray = arrayOf("汽油", "柴油", "天然气")

    //排放标准
    private val paiFangBiaoZhunList = ArrayList<String>()
    // Pairs each emission name with its id, so the chosen picker text can be mapped back to an id
    // on submit.
    private val emissionData: MutableList<OptionsBaseBean> = ArrayList()

    override fun initPresenter(): HavePlanActivityPresenter? {
        return HavePlanActivityPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_menwei_have_plan
    }

    // Page title shown by the base activity.
    override fun getTitleStr(): String? {
        return "五证核验"
    }

    // Intent values are read first because checkDelivbill needs the shipping number and plate. The
    // three requests do not depend on each other.
    override fun init(savedInstanceState: Bundle?) {
        initGetPageParams()
        initViewClick()
        mPresenter.checkDelivbill(getShippingNo, getLicensePlateNo)
        mPresenter.getTransportableMedia()
        mPresenter.getEmission()
    }

    private fun initGetPageParams() {
        // Defaults to -1 when the extra is absent. The value is forwarded unchanged to the next
        // screen.
        getBusinessType = intent.getIntExtra("businessType", -1)
        // A missing string extra is null, and null.toString() in Kotlin yields the text "null", so
        // these fields are never null.
        getLicensePlateNo = intent.getStringExtra("licensePlateNo").toString()
        getShippingNo = intent.getStringExtra("shippingNo").toString()
        getGuardDisplayStyle = intent.getStringExtra("guardDisplayStyle").toString()

    }


    private fun initViewClick() {
        bt_bu_tongguo.setOnClickListener(this)
        bt_tongguo.setOnClickListener(this)
        tv_select_guache_chepaihao.setOnClickListener(this)
        ll_select_yayunyuan.setOnClickListener(this)
        tv_select_kela_jiezhi.setOnClickListener(this)
        tv_select_ranyou_leixing.setOnClickListener(this)
        tv_select_paifang_biaozhun.setOnClickListener(this)
    }

    // No paging on this page; the escort dialog pages through srlChoice instead.
    override fun loadMore() {
    }

    override fun refreshData() {
    }


    // Both lists are cleared first, so a repeated call rebuilds them instead of appending. value!!
    // throws if the bill is null. The call leaves exactly five grid entries, and the trailer
    // confirm logic relies on that count.
    override fun checkDelivbillSuccess(value: CheckDelivbillBean?) {
        listNoPlan.clear()
        sourceImageList.clear()
        // Later trailer searches use this plate from the bill rather than the intent value.
        getLicensePlateNo = value!!.licensePlateNo
        baseOrganize = value.baseOrganize
        archivesMaterialClassification = value.archivesMaterialClassification
        archivesDriver = value.archivesDriver
        postHashMap["baseOrganize"] = value.baseOrganize
        postHashMap["logisticsDelivbillH"] = value.logisticsDelivbillH
        postHashMap["shippingNo"] = value.shippingNo
        // Fixed "0" for this flow; it is sent with both pass and fail.
        postHashMap["planEnterFactor"] = "0"
        postHashMap["archivesCar"] = value.archivesCar
        postHashMap["licensePlateNo"] = value.licensePlateNo
        postHashMap["archivesDriver"] = value.archivesDriver
        postHashMap["archivesSupercargo"] = value.archivesSupercargo
        postHashMap["archivesMaterialClassification"] =
            value.archivesMaterialClassification


        //初始赋值
        tv_yundanhao.text = value.shippingNo
        tv_qianyinche_chepaihao.text = value.licensePlateNo
        tv_wuliao_mingcheng.text = value.archivesMaterialName
        tv_select_kela_jiezhi.text = value.transportableMediaName
        // fuelType is converted to a string before the enum looks up its display name.
        tv_select_ranyou_leixing.text =
            FuelTypeShenLengEnum.getNameFromType(value.fuelType.toString())
        tv_select_paifang_biaozhun.text = value.archivesCarEmissionName
        tv_siji_xingming.text = value.driverName
        tv_yayunyuan_xingming.text = value.supercargoName
        // The tag carries the escort id; submit reads the tag rather than the visible name.
        tv_yayunyuan_xingming.tag = value.archivesSupercargo
        tv_chanpin_dalei.text = value.archivesMaterialClassificationName


        listNoPlan.add(NoPlanPicBean().apply {
            showText = "驾驶证"
            showPicUrl = value.licensePhoto
        })
        listNoPlan.add(NoPlanPicBean().apply {
            showText = "押运员证"
            showPicUrl = value.supercargoCard
        })

        // In basicStyle, slots 2–3 are the danger driver permit and the trading card image.
        // Otherwise they are the qualification certificate and the same trading card image under a
        // different label.
        if (getGuardDisplayStyle == "basicStyle") {
            listNoPlan.add(NoPlanPicBean().apply {
                showText = "危驾证"
                showPicUrl = value.dangerDriverPermitPic
            })
            listNoPlan.add(NoPlanPicBean().apply {
                showText = "危化品营运证"
                showPicUrl = value.dangerousChemicalsTradingCardImg
            })
        } else {
            listNoPlan.add(NoPlanPicBean().apply {
                showText = "从业资格证"
                showPicUrl = value.qualificationCertificate
            })
            listNoPlan.add(NoPlanPicBean().apply {
                showText = "牵引车道路运输证"
                showPicUrl = value.dangerousChemicalsTradingCardImg
            })

        }


        listNoPlan.add(NoPlanPicBean().apply {
            showText = "牵引车行车证"
            showPicUrl = value.vehicleLicenseMain
        })
        // The URL is base plus path, with "//api" collapsed to "/api". For example, a base ending
        // in "/" plus "/api/f.jpg" gives ".../ /api/f.jpg" without the space, which becomes
        // ".../api/f.jpg".
        sourceImageList.add((Api.baseUrl + value.licensePhoto).replace("//api", "/api"))
        sourceImageList.add((Api.baseUrl + value.supercargoCard).replace("//api", "/api"))


        // URLs are added in the same order as the grid entries above, so indexes 0–4 line up:
        // licence, escort card, style-dependent, trading card, tractor licence.
        if (getGuardDisplayStyle == "basicStyle") {
            sourceImageList.add((Api.baseUrl + value.dangerDriverPermitPic).replace("//api", "/api"))
        } else {
            sourceImageList.add((Api.baseUrl + value.qualificationCertificate).replace("//api", "/api"))
        }
        sourceImageList.add((Api.baseUrl + value.dangerousChemicalsTradingCardImg).replace("//api", "/api"))
        sourceImageList.add((Api.baseUrl + value.vehicleLicenseMain).replace("//api", "/api"))


        // The layout manager and adapter are recreated on each call, so a reload replaces the grid
        // wholesale.
        rv_have_plan.layoutManager = GridLayoutManager(this, 2)
        noPlanAdapter = NoPlanAdapter(listNoPlan)
        rv_have_plan.adapter = noPlanAdapter
        // The tapped grid position becomes the browser's start index in sourceImageList.
        noPlanAdapter?.setOnItemClickListener { adapter, view, position ->
            val engine = GlideImageEngine()
            MNImageBrowser.with(this)
                .setCurrentPosition(position)
                .setImageEngine(engine)
                .setImageList(sourceImageList)
                .show(view)
        }
    }


    // Mark "1" comes from the pass button and anything else from the fail dialog. Only the pass
    // branch dereferences value, forwarding its id and lastModifyTime with the organisation,
    // material class and business type.
    override fun updateCertifyVerifyVOSuccess(certifyVerifyMark: String?, value: NoPlanCertifyBean?) {
        if ("1" == certifyVerifyMark) {
            finish()
            val bundle = Bundle()
            bundle.putString("id", value!!.id)
            bundle.putString("lastModifyTime", value.lastModifyTime)
            bundle.putString("baseOrganize", baseOrganize)
            bundle.putString("archivesMaterialClassification", archivesMaterialClassification)
            bundle.putInt("businessType", getBusinessType)
            RxActivityTool.skipActivity(this, AnQuanJianChaActivity::class.java, bundle)
        } else {
            finish()
        }
    }


    // Called for both the first open and the in-dialog search. The stored list replaces the old
    // one and the dialog is re-shown with rebuilt rows.
    override fun setGuaCheList(list: List<GuaCheListBean>?) {
        getGuaCheList = list
        showSelectGuaCheDialog()
    }

    // Stops both refresh and load-more indicators whichever triggered the request. Page 1 replaces
    // the accumulated escorts and later pages append.
    override fun setSupercargoList(value: SuperCargoListBean?) {
        if (null != srlChoice) {
            srlChoice?.finishRefresh()
            srlChoice?.finishLoadMore()
        }
        if (currentPage == 1) {
            getYaYunYuanList.clear()
        }
        getYaYunYuanList.addAll(value!!.list)
        showSelectYaYunYuanDialog()
    }

    // Each entry becomes a choice whose text is shown and whose value is the code; showMultiChoice
    // offers this list.
    override fun setTransportableMedia(value: List<WuLiaoBean>?) {
        value!!.forEach {
            transportableMediaList.add(MultipleChoiceBean(it.text, it.value))
        }


    }


    // Both lists are filled in the same order. A bean with a null name still adds an empty
    // OptionsBaseBean, so emissionData keeps one entry per bean.
    override fun setCarEmission(value: List<CarEmissionBean>?) {
        paiFangBiaoZhunList.clear()
        value!!.forEach {
            paiFangBiaoZhunList.add(it.emissionName)
        }

        emissionData.clear()
        value.forEach {
            val data = OptionsBaseBean()
            if (it.emissionName != null) {
                data.item = it.emissionName
                data.id = it.id
            }
            emissionData.add(data)
        }

    }


    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.bt_bu_tongguo -> {
                showBuTongGuoDialog()

            }
            // Checks trailer, media, fuel and emission in that order; the first empty one shows a
            // toast and stops the submit.
            com.jy.hypt.R.id.bt_tongguo -> {
                if (TextUtils.isEmpty(tv_select_guache_chepaihao.text.toString().trim())) {
                    EToastUtils.show("请选择挂车车牌号")
                    return
                }

                //可拉介质
                if (TextUtils.isEmpty(tv_select_kela_jiezhi.text.toString().trim())) {
                    EToastUtils.show("请选择可拉介质")
                    return
                }

                //燃油类型
                if (TextUtils.isEmpty(tv_select_ranyou_leixing.text.toString().trim())) {
                    EToastUtils.show("请选择燃油类型")
                    return
                }

                //排放标准
                if (TextUtils.isEmpty(tv_select_paifang_biaozhun.text.toString().trim())) {
                    EToastUtils.show("请选择排放标准")
                    return
                }


                // The escort id comes from the tag set by the bill or by the escort dialog.
                postHashMap["archivesSupercargo"] = tv_yayunyuan_xingming.tag.toString()

                // Cleared so a reason typed in an earlier fail attempt is not sent with a pass.
                postHashMap["certifyVerifyReason"] = ""
                // The tag holds comma-joined codes; spaces are stripped, so "a, b" becomes "a,b".
                postHashMap["transportableMedia"] =
                    tv_select_kela_jiezhi.tag.toString().replace(" ", "")
                postHashMap["transportableMediaName"] = tv_select_kela_jiezhi.text.toString().trim()
                // Turns the chosen fuel name back into its type code.
                postHashMap["fuelType"] =
                    FuelTypeShenLengEnum.getTypeFromName(
                        tv_select_ranyou_leixing.text.toString().trim()
                    )
                // Linear search for the emission whose name matches the shown text; the id stays
                // empty when none matches.
                var itemScaleId = ""
                for (bean in emissionData) {
                    if (bean.item == tv_select_paifang_biaozhun.text.toString().trim()) {
                        itemScaleId = bean.id
                        break
                    }
                }
                postHashMap["archivesCarEmission"] = itemScaleId
                postHashMap["archivesCarEmissionName"] =
                    tv_select_paifang_biaozhun.text.toString().trim()

                // The trailer code comes from the tag written by the trailer dialog's confirm
                // button.
                postHashMap["trailerId"] = tv_select_guache_chepaihao.tag.toString()
                mPresenter.updateCertifyVerifyVO(postHashMap, "1")
            }
            com.jy.hypt.R.id.tv_select_guache_chepaihao -> {//挂车车牌号
                // The first load uses an empty search string; the dialog opens when setGuaCheList
                // runs.
                mPresenter.getGuaCheListByCarNumber(getLicensePlateNo, "")
            }
            com.jy.hypt.R.id.ll_select_yayunyuan -> {//压运员姓名
                // Resets to page 1 so setSupercargoList replaces rather than appends.
                currentPage = 1
                mPresenter.getSupercargoList(currentPage, "", archivesDriver)
            }
            com.jy.hypt.R.id.tv_select_kela_jiezhi -> {//可拉介质
                showMultiChoice()
            }
            com.jy.hypt.R.id.tv_select_ranyou_leixing -> {//燃油类型
                showBottomSingleChoose(
                    "选择燃油类型",
                    ArrayList(ranYouLeiXingArray.toList())
                )
            }
            com.jy.hypt.R.id.tv_select_paifang_biaozhun -> {//排放标准
                // The picker opens only after setCarEmission has supplied options.
                if (paiFangBiaoZhunList.size > 0) {
                    showBottomSingleChoose("选择排放标准", paiFangBiaoZhunList)
                }
            }
        }
    }


    /**
     * 选择可拉介质
     */
    private fun showMultiChoice() {
        // The dialog returns parallel name and code lists; the names are joined into the text and
        // the codes into the tag, both with commas.
        val multipleChoiceDialog = MultipleChoiceDialog(this, "选择可拉介质", false,
            transportableMediaList,
            object : MultipleChoiceDialog.OnSureClickListener {

                override fun sureClick(
                    contentList: List<String>,
                    codeList: List<String>
                ) {

                    tv_select_kela_jiezhi.text = contentList.joinToString(",")
                    tv_select_kela_jiezhi.tag = codeList.joinToString(",")
                }
            })
        multipleChoiceDialog.show()

    }


    /**
     * 底部选择燃油类型 排放标准
     */
    private fun showBottomSingleChoose(title: String, list: ArrayList<String>) {
        // The callback branches on the title string, so the titles here must match the ones passed
        // from onClick exactly.
        val singleChoiceUtil = PickerViewUtil(this)
        singleChoiceUtil.showOptionPickerView(
            title, list
        ) { item, position ->
            when (title) {
                "选择燃油类型" -> {
                    tv_select_ranyou_leixing.text = item
                }
                "选择排放标准" -> {
                    tv_select_paifang_biaozhun.text = item
                }
            }
        }
    }

    /**
     * 提交不通过原因
     */
    private fun showBuTongGuoDialog() {
        // An empty reason shows a toast and keeps the dialog open. Otherwise the dialog is
        // dismissed, the reason is stored and the map is sent with mark "0".
        val buTongGuoYuanYinDialog = BuTongGuoYuanYinDialog(this,
            object : BuTongGuoYuanYinOnClickButton {
                override fun onSure(dialog: BuTongGuoYuanYinDialog, editText: EditText) {
                    if (TextUtils.isEmpty(editText.text.toString().trim())) {
                        EToastUtils.show("请输入不通过原因")
                        return
                    }
                    dialog.dismiss()
                    postHashMap["certifyVerifyReason"] = editText.text.toString().trim()
                    mPresenter.updateCertifyVerifyVO(postHashMap, "0")
                }
            })
        buTongGuoYuanYinDialog.show()

    }


    /**
     * 挂车选择弹框
     */
    private fun showSelectGuaCheDialog() {
        // Rows are rebuilt as fresh beans, so earlier selection flags are lost; a null or empty
        // list leaves no rows and the empty view shows.
        listGuaChe.clear()
        if (getGuaCheList != null) {
            if (getGuaCheList!!.isNotEmpty()) {
                getGuaCheList!!.forEach {
                    listGuaChe.add(MultipleChoiceBeanForGuaChe().apply {
                        code = it.trailer
                        showStr = it.trailerName
                        reminderMessageType = it.reminderMessageType
                        reminderMessage = it.reminderMessage
                        transportableMedia = it.transportableMedia
                        transportableMediaName = it.transportableMediaName
                    })
                }
            }
        }

        // The first call builds the dialog and its listeners. Later calls only refresh the
        // adapter, since the listeners hold the same listGuaChe object.
        if (guaCheDialog == null) {
            guaCheDialog = BaseDialog(this)
            val dialogView: View =
                LayoutInflater.from(this)
                    .inflate(R.layout.dialog_weihua_menwei_select_siji, null)
            val etSearch = dialogView.findViewById<EditText>(com.jy.hypt.R.id.et_search)
            val tvSearch = dialogView.findViewById<TextView>(com.jy.hypt.R.id.tv_search)
            val rvChoice = dialogView.findViewById<RecyclerView>(R.id.rv_choice)
            val tvCancel = dialogView.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
            val tvSure = dialogView.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)

            rvChoice.layoutManager = LinearLayoutManager(this)
            mGuaCheAdapter = MultipleChoiceAdapterForGuaChe(listGuaChe)
            rvChoice.adapter = mGuaCheAdapter
            rvChoice.setHasFixedSize(true)
            rvChoice.isNestedScrollingEnabled = false
            mGuaCheAdapter?.setEmptyView(R.layout.layout_empty, rvChoice)

            // No reminder selects the row directly. reminderMessageType 0 selects only after the
            // reminder is confirmed, 1 shows the reminder without selecting, and other values do
            // nothing.
            mGuaCheAdapter?.setOnItemClickListener { adapter, view, position ->
                val reminderMessage = listGuaChe[position].reminderMessage
                if (TextUtils.isEmpty(reminderMessage)) {
                    for (index in listGuaChe.indices) {
                        listGuaChe[index].isSelect = false
                    }
                    listGuaChe[position].isSelect = true
                    adapter.notifyDataSetChanged()
                    selectPosition = position
                } else {
                    //提醒信息类型：0 确认提示后选中，1 仅提示不选中
                    val reminderMessageType = listGuaChe[position].reminderMessageType
                    if (reminderMessageType == 0) {
                        val duliPaiZheng = RemindDialog(this, reminderMessage, object :
                            RemindOnClickButton {
                            override fun onSure(dialog: RemindDialog) {
                                dialog.dismiss()
                                for (index in listGuaChe.indices) {
                                    listGuaChe[index].isSelect = false
                                }
                                listGuaChe[position].isSelect = true
                                adapter.notifyDataSetChanged()
                                selectPosition = position
                            }
                        })
                        duliPaiZheng.show()
                    } else if (1 == reminderMessageType) {
                        val duliPaiZheng = RemindDialog(this, reminderMessage, object :
                            RemindOnClickButton {
                            override fun onSure(dialog: RemindDialog) {
                                dialog.dismiss()
                            }
                        })
                        duliPaiZheng.show()
                    }
                }

            }


            // A search reloads through setGuaCheList, which rebuilds the rows and clears any
            // selection.
            tvSearch.setOnClickListener {
                val searchStr = etSearch.text.toString().trim()
                mPresenter.getGuaCheListByCarNumber(getLicensePlateNo, searchStr)
            }
            tvCancel.setOnClickListener {
                guaCheDialog!!.dismiss()
            }

            // Takes the flagged row; single selection means at most one. The trailer's media also
            // overwrites the media field.
            tvSure.setOnClickListener {
                var selectName = ""
                var selectCode = ""
                var selectTransportableMedia = ""
                var selectTransportableMediaName = ""
                for (index in listGuaChe.indices) {
                    if (listGuaChe[index].isSelect) {
                        selectCode = listGuaChe[index].code
                        selectName = listGuaChe[index].showStr
                        selectTransportableMedia = listGuaChe[index].transportableMedia
                        selectTransportableMediaName = listGuaChe[index].transportableMediaName
                    }
                }
                if (TextUtils.isEmpty(selectName)) {
                    EToastUtils.show("请选择挂车")
                    return@setOnClickListener
                }
                tv_select_guache_chepaihao.text = selectName
                tv_select_guache_chepaihao.tag = selectCode

                tv_select_kela_jiezhi.text = selectTransportableMediaName
                tv_select_kela_jiezhi.tag = selectTransportableMedia
                guaCheDialog!!.dismiss()


                // Branches on grid size: 5 means no trailer images yet, so two are appended, or
                // three in SLStyle. 7 means a previous two-image trailer, so slots 5–6 are
                // replaced. 8 means a previous three-image trailer, so slots 5–7 are replaced.
                if (listNoPlan.size == 5) {
                    listNoPlan.add(NoPlanPicBean().apply {
                        showText = "挂车行驶证"
                        showPicUrl = getGuaCheList!![selectPosition].trailerVehicleLicenseMain
                    })
                    listNoPlan.add(NoPlanPicBean().apply {
                        showText = "罐体检验报告"
                        showPicUrl = getGuaCheList!![selectPosition].tankReportConclusionImg
                    })

                    if (getGuardDisplayStyle == "SLStyle") {
                        listNoPlan.add(NoPlanPicBean().apply {
                            showText = "挂车道路运输证"
                            showPicUrl = getGuaCheList!![selectPosition].trailerDangerousChemicalsTradingCardImg
                        })
                    }

                    Log.e("dev", "数据大小==" + listNoPlan.size)
                    sourceImageList.add((Api.baseUrl + getGuaCheList!![selectPosition].trailerVehicleLicenseMain).replace("//api", "/api"))
                    sourceImageList.add((Api.baseUrl + getGuaCheList!![selectPosition].tankReportConclusionImg).replace("//api", "/api"))
                    if (getGuardDisplayStyle == "SLStyle") {
                        sourceImageList.add((Api.baseUrl + getGuaCheList!![selectPosition].trailerDangerousChemicalsTradingCardImg).replace("//api", "/api"))
                    }
                    noPlanAdapter!!.notifyDataSetChanged()
                } else if (listNoPlan.size == 7) {
                    // Removes from the highest index down so the lower index does not shift before
                    // its own removal.
                    listNoPlan.removeAt(6)
                    listNoPlan.removeAt(5)
                    listNoPlan.add(NoPlanPicBean().apply {
                        showText = "挂车行驶证"
                        showPicUrl = getGuaCheList!![selectPosition].trailerVehicleLicenseMain
                    })
                    listNoPlan.add(NoPlanPicBean().apply {
                        showText = "罐体检验报告"
                        showPicUrl = getGuaCheList!![selectPosition].tankReportConclusionImg
                    })

                    // Mirrors the grid change so the browser URLs stay aligned with the grid.
                    sourceImageList.removeAt(6)
                    sourceImageList.removeAt(5)
                    sourceImageList.add((Api.baseUrl + getGuaCheList!![selectPosition].trailerVehicleLicenseMain).replace("//api", "/api"))
                    sourceImageList.add((Api.baseUrl + getGuaCheList!![selectPosition].tankReportConclusionImg).replace("//api", "/api"))
                    noPlanAdapter!!.notifyDataSetChanged()
                } else if (listNoPlan.size == 8) {
                    listNoPlan.removeAt(7)
                    listNoPlan.removeAt(6)
                    listNoPlan.removeAt(5)

                    listNoPlan.add(NoPlanPicBean().apply {
                        showText = "挂车行驶证"
                        showPicUrl = getGuaCheList!![selectPosition].trailerVehicleLicenseMain
                    })
                    listNoPlan.add(NoPlanPicBean().apply {
                        showText = "罐体检验报告"
                        showPicUrl = getGuaCheList!![selectPosition].tankReportConclusionImg
                    })
                    listNoPlan.add(NoPlanPicBean().apply {
                        showText = "挂车道路运输证"
                        showPicUrl = getGuaCheList!![selectPosition].trailerDangerousChemicalsTradingCardImg
                    })

                    // Same highest-first removal as the grid, keeping indexes 5–7 in step.
                    sourceImageList.removeAt(7)
                    sourceImageList.removeAt(6)
                    sourceImageList.removeAt(5)
                    sourceImageList.add((Api.baseUrl + getGuaCheList!![selectPosition].trailerVehicleLicenseMain).replace("//api", "/api"))
                    sourceImageList.add((Api.baseUrl + getGuaCheList!![selectPosition].tankReportConclusionImg).replace("//api", "/api"))
                    sourceImageList.add((Api.baseUrl + getGuaCheList!![selectPosition].trailerDangerousChemicalsTradingCardImg).replace("//api", "/api"))
                    noPlanAdapter!!.notifyDataSetChanged()
                }
            }

            guaCheDialog!!.setContentView(dialogView)
            guaCheDialog!!.show()
        } else {
            mGuaCheAdapter!!.notifyDataSetChanged()
            guaCheDialog!!.show()
        }
    }


    /**
     * 押运员选择弹框
     */
    private fun showSelectYaYunYuanDialog() {
        // showStr joins name, phone and id for display, while resultStr keeps only the name that
        // is written back to the page.
        listYaYunYuan.clear()
        if (getYaYunYuanList.size > 0) {
            getYaYunYuanList.forEach {
                listYaYunYuan.add(MultipleChoiceBeanForYaYunYuan().apply {
                    code = it.id
                    showStr = it.supercargoName + "  " + it.phone + "  " + it.identityId
                    resultStr = it.supercargoName
                    isOnWay = it.isOnWay
                })
            }
        }
        // Built once. Back and outside taps are disabled, so only the close icon or confirm
        // dismisses it.
        if (yaYunYuanDialog == null) {
            yaYunYuanDialog = BaseDialog(this)
            val dialogView: View =
                LayoutInflater.from(this)
                    .inflate(R.layout.dialog_weihua_menwei_select_yayunyuan, null)
            val imgClose = dialogView.findViewById<ImageView>(R.id.img_dialog_dismiss)
            val etSearch = dialogView.findViewById<EditText>(com.jy.hypt.R.id.et_search)
            val tvSearch = dialogView.findViewById<TextView>(com.jy.hypt.R.id.tv_search)
            srlChoice = dialogView.findViewById<SmartRefreshLayout>(R.id.srl_choice)
            val rvChoice = dialogView.findViewById<RecyclerView>(R.id.rv_choice)
            val tvAdd = dialogView.findViewById<TextView>(com.jy.hypt.R.id.tv_add)
            val tvSure = dialogView.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)

            // Pull-to-refresh is off. Load-more asks for the next page using the current search
            // text, and the result is appended.
            srlChoice!!.setEnableRefresh(false)
            srlChoice!!.setOnLoadMoreListener {
                val searchStr = etSearch.text.toString().trim()
                currentPage += 1
                mPresenter.getSupercargoList(currentPage, searchStr, archivesDriver)
            }

            rvChoice.layoutManager = LinearLayoutManager(this)
            myaYunYuanAdapter = MultipleChoiceAdapterForYaYunYuan(listYaYunYuan)
            rvChoice.adapter = myaYunYuanAdapter
            rvChoice.setHasFixedSize(true)
            rvChoice.isNestedScrollingEnabled = false
            myaYunYuanAdapter?.setEmptyView(R.layout.layout_empty, rvChoice)

            myaYunYuanAdapter?.setOnItemClickListener { adapter, view, position ->
                for (index in listYaYunYuan.indices) {
                    listYaYunYuan[index].isSelect = false
                }
                listYaYunYuan[position].isSelect = true
                adapter.notifyDataSetChanged()
                selectYaYunYuanPosition = position
            }
            // A new search restarts at page 1 so the results replace the accumulated list.
            tvSearch.setOnClickListener {
                val searchStr = etSearch.text.toString().trim()
                currentPage = 1
                mPresenter.getSupercargoList(currentPage, searchStr, archivesDriver)
            }

            /* 关闭弹框并重置搜索条件 */
            imgClose.setOnClickListener {
                // Clears the search text and the accumulated escorts so the next open starts from
                // a fresh page 1.
                etSearch.setText("")
                currentPage = 1
                getYaYunYuanList.clear()
                yaYunYuanDialog!!.dismiss()
            }


            // Writes the name and id to the page. It then replaces slot 1 in both image lists with
            // the picked escort's card, found through selectYaYunYuanPosition in getYaYunYuanList.
            tvSure.setOnClickListener {
                var selectName = ""
                var selectCode = ""
                for (index in listYaYunYuan.indices) {
                    if (listYaYunYuan[index].isSelect) {
                        selectCode = listYaYunYuan[index].code
                        selectName = listYaYunYuan[index].resultStr
                    }
                }
                if (TextUtils.isEmpty(selectName)) {
                    EToastUtils.show("请选择押运员")
                    return@setOnClickListener
                }
                tv_yayunyuan_xingming.text = selectName
                tv_yayunyuan_xingming.tag = selectCode
                yaYunYuanDialog!!.dismiss()

                listNoPlan.set(1, NoPlanPicBean().apply {
                    showText = "押运员证"
                    showPicUrl = getYaYunYuanList[selectYaYunYuanPosition].supercargoCard
                })
                sourceImageList.set(
                    1,
                    (Api.baseUrl + getYaYunYuanList[selectYaYunYuanPosition].supercargoCard).replace("//api", "/api")
                )
                noPlanAdapter!!.notifyDataSetChanged()
            }

            // Opens escort registration while the dialog stays up; a search or reopen is needed to
            // list the new escort.
            tvAdd.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("examineCode", -1)
                bundle.putString("fromPage", "h5")
                RxActivityTool.skipActivity(this, YaYunYuanRenZhengActivity::class.java, bundle)
            }

            yaYunYuanDialog!!.setContentView(dialogView)
            yaYunYuanDialog!!.setCancelable(false)
            yaYunYuanDialog!!.setCanceledOnTouchOutside(false)
            yaYunYuanDialog!!.show()
        } else {
            // Reuses the built dialog; the adapter holds listYaYunYuan, which was just rebuilt
            // above.
            myaYunYuanAdapter!!.notifyDataSetChanged()
            yaYunYuanDialog!!.show()
        }
    }

}
