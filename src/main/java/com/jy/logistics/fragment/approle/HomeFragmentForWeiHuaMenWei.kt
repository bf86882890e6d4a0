/*
 * Runs the gate-guard home screen, where each entry view starts a plate photo, a QR scan, a
 * registration form, a special-case chooser, the entry history, or AgreementActivity with a report
 * url. Photo and scan results come back as RxBus messages. Plain messages go to the presenter's
 * checkDelivbill, and checkDelivbillSuccess and toJudgeToSkip then route its answer to a reminder
 * dialog, the no-plan popup or a registration activity. The dialog variants of those messages
 * close the special-case dialog and open a gate-and-direction chooser that calls getOrder. The
 * no-plan popup keeps display names as text and codes as view tags, and its confirm button sends
 * the codes to checkNeedCertifyVerify. Gate options, product categories and related organisation
 * ids are loaded in init and held in fields that the pickers and the report url read later.
 */
package com.jy.logistics.fragment.approle

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.CollectionUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jy.hypt.R
import com.jy.logistics.activity.AgreementActivity
import com.jy.logistics.activity.MainActivity
import com.jy.logistics.activity.QRCodeActivity
import com.jy.logistics.activity.approle.WeiHuaMenWeiActivity
import com.jy.logistics.activity.weihua_menwei.ChangeIdCardActivity
import com.jy.logistics.activity.weihua_menwei.DengJiActivity
import com.jy.logistics.activity.weihua_menwei.HavePlanActivity
import com.jy.logistics.activity.weihua_menwei.JinChangLiShiJiLuListActivity
import com.jy.logistics.activity.weihua_menwei.JinChuChangDengJiActivity
import com.jy.logistics.activity.weihua_menwei.NoPlanActivity
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.RelateOrganizeBean
import com.jy.logistics.bean.SaferBillBean
import com.jy.logistics.bean.SelectChanPinDaLeiQiTiBean
import com.jy.logistics.bean.puhuo_menwei.CheLiangLieBiaoMenJinListBean
import com.jy.logistics.bean.weihua_menwei.ChanPinDaLeiListBean
import com.jy.logistics.bean.weihua_menwei.CheckDelivbillBean
import com.jy.logistics.contract.HomeFragmentForMenWeiContract
import com.jy.logistics.msg.CarNumMsgWeiHua
import com.jy.logistics.msg.CarNumMsgWeiHuaDialog
import com.jy.logistics.msg.RemoveSettleMsgWeiHua
import com.jy.logistics.msg.RemoveSettleMsgWeiHuaDialog
import com.jy.logistics.msg.RemoveSettleMsgWeiHuaIDCard
import com.jy.logistics.presenter.HomeFragmentForMenWeiPresenter
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.permission.PermissionInterceptor
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PlateNumDialog
import com.jy.logistics.widget.dialog.RemindDialog
import com.jy.logistics.widget.dialog.RemindOnClickButton
import com.jy.logistics.widget.dialog.SelectYaYunYuanShenFenDialog
import com.jy.logistics.widget.dialog.SelectYaYunYuanShenFenOnClickButton
import com.jy.logistics.widget.popup.SelectWuJiHuaDengJiCheLiangPopup
import com.jy.logistics.widget.popup.select_tihuo_chanpin.SelectTiHuoChanPinListPopup
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

/**
 * Acts as both the MVP view for HomeFragmentForMenWeiPresenter and the single click listener for
 * the root layout and the popup, so onClick dispatches on view ids from both.
 */
class HomeFragmentForWeiHuaMenWei : BaseMvpFragment<HomeFragmentForMenWeiPresenter>(),
    HomeFragmentForMenWeiContract.View, View.OnClickListener {
    companion object {
        /**
         * Stores the host kind under "type". setLeftBack and both camera permission callbacks
         * compare it with "activity" to decide whether to show the back entry and whether to cast
         * the host to WeiHuaMenWeiActivity or MainActivity.
         */
        fun newInstance(type: String): HomeFragmentForWeiHuaMenWei {
            val homeFragment = HomeFragmentForWeiHuaMenWei()
            val bundle = Bundle()
            bundle.putString("type", type)
            homeFragment.arguments = bundle
            return homeFragment
        }
    }

    /**
     * Holds the gate options for the chooser dialog, with railing as the id and railingName as the
     * label. setListByUser replaces it wholesale.
     */
    private var listMenJin: ArrayList<OptionsBaseBean> = ArrayList()

    /**
     * Holds the product category options offered when the identity is chemical, with rmarClassPk
     * as the id and rmarClassName as the label.
     */
    private var listChanPinDaLei: ArrayList<OptionsBaseBean> = ArrayList()

    /**
     * The no-plan registration popup and its three selector views plus the confirm button. They
     * are created once in initPopup and reused, so values chosen earlier stay in place until they
     * are overwritten.
     */
    private lateinit var selectPopup: SelectWuJiHuaDengJiCheLiangPopup
    private lateinit var tvSelectChePaiHao: TextView
    private lateinit var tvSelectShenFen: TextView
    private lateinit var tvSelectTiHuoChanPin: TextView
    private lateinit var tvPopupSure: TextView

    /**
     * Reassigned each time showSelectPaiOrSao runs and dismissed from three RxBus handlers once a
     * result arrives.
     */
    private lateinit var paiOrSaoDialog: Dialog

    /**
     * Ids of organisations flagged as related. They are joined with commas into the baseOrganize
     * query of the plan report url.
     */
    private val organizeIdList =  mutableListOf<String>()

    override fun initPresenter() = HomeFragmentForMenWeiPresenter()

    @SuppressLint("CheckResult")
    override fun init(savedInstanceState: Bundle?) {
        mPresenter.getChanPinDaLeiList()
        mPresenter.getListByUser()
        mPresenter.getZuZhiList()
        setLeftBack()
        initViewClick()
        initRxBus()
        initPopup()
    }

    /**
     * Looks up the selector views inside the popup and routes their clicks to this fragment's
     * onClick, where they share the dispatch with the home screen entries.
     */
    private fun initPopup() {
        selectPopup = SelectWuJiHuaDengJiCheLiangPopup(requireContext())
        tvSelectChePaiHao = selectPopup.findViewById(R.id.tv_select_chepaihao)
        tvSelectShenFen = selectPopup.findViewById(R.id.tv_select_shenfen)
        tvSelectTiHuoChanPin = selectPopup.findViewById(R.id.tv_select_tihuo_chanpin)
        tvPopupSure = selectPopup.findViewById(com.jy.logistics.R.id.tv_wujihua_dengji_cheliang_sure)
        tvSelectChePaiHao.setOnClickListener(this)
        tvSelectShenFen.setOnClickListener(this)
        tvSelectTiHuoChanPin.setOnClickListener(this)
        tvPopupSure.setOnClickListener(this)
    }

    /**
     * The back entry is shown only when the fragment was created with type "activity". Any other
     * value, including a missing argument, hides it. Either way, a tap finishes the host activity.
     */
    private fun setLeftBack() {
        if ("activity" == requireArguments().getString("type")) {
            mRootView!!.findViewById<LinearLayout>(com.jy.logistics.R.id.left_ll).visibility = View.VISIBLE
        } else {
            mRootView!!.findViewById<LinearLayout>(com.jy.logistics.R.id.left_ll).visibility = View.GONE
        }
        mRootView!!.findViewById<LinearLayout>(com.jy.logistics.R.id.left_ll).setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Subscribes five handlers bound to the host activity. The two plain message types query the
     * presenter directly. The three dialog-related types first dismiss paiOrSaoDialog and then
     * continue inside the special-case flow.
     */
    private fun initRxBus() {
        // A scanned shipping number is sent as the first checkDelivbill argument with an empty
        // plate. A null or empty number only shows the cannot-recognise toast.
        RxBus.getDefault().subscribe(activity, object : RxBus.Callback<RemoveSettleMsgWeiHua>() {
            override fun onEvent(t: RemoveSettleMsgWeiHua) {
                if (t.shipNo != "" && t.shipNo != null) {
                    mPresenter.checkDelivbill(t.shipNo!!,"")
                } else {
                    EToastUtils.show("无法识别二维码")
                }
            }
        })

        // The recognised plate goes in the second argument with an empty shipping number, which is
        // the mirror image of the QR handler above.
        RxBus.getDefault().subscribe(activity, object : RxBus.Callback<CarNumMsgWeiHua>() {
            override fun onEvent(t: CarNumMsgWeiHua) {
                if (t.carnum != "") {
                    mPresenter.checkDelivbill("",t.carnum)
                } else {
                    EToastUtils.show("无法识别车牌号")
                }
            }
        })

        // Type 0 tells showChooseDialog that the value is a shipping number, so getOrder receives
        // it in its first argument.
        RxBus.getDefault().subscribe(activity, object : RxBus.Callback<RemoveSettleMsgWeiHuaDialog>() {
            override fun onEvent(t: RemoveSettleMsgWeiHuaDialog) {
                paiOrSaoDialog.dismiss()
                if (t.shipNo != "" && t.shipNo != null) {
                    showChooseDialog(0,t.shipNo!!)
                } else {
                    EToastUtils.show("无法识别二维码")
                }
            }
        })

        // Type 1 marks the value as a plate, so showChooseDialog passes it as getOrder's third
        // argument instead.
        RxBus.getDefault().subscribe(activity, object : RxBus.Callback<CarNumMsgWeiHuaDialog>() {
            override fun onEvent(t: CarNumMsgWeiHuaDialog) {
                paiOrSaoDialog.dismiss()
                if (t.carnum != "") {
                    showChooseDialog(1,t.carnum!!)
                } else {
                    EToastUtils.show("无法识别车牌号")
                }
            }
        })

        // The ID-card variant does not query the presenter. It opens ChangeIdCardActivity with the
        // scanned shipping number under "shipNo".
        RxBus.getDefault().subscribe(activity, object : RxBus.Callback<RemoveSettleMsgWeiHuaIDCard>() {
            override fun onEvent(t: RemoveSettleMsgWeiHuaIDCard) {
                paiOrSaoDialog.dismiss()
                if (t.shipNo != "" && t.shipNo != null) {
                    val bundle2 = Bundle()
                    bundle2.putString("shipNo", t.shipNo)
                    RxActivityTool.skipActivity(activity, ChangeIdCardActivity::class.java,bundle2)
                } else {
                    EToastUtils.show("无法识别二维码")
                }
            }
        })
    }

    /**
     * Routes all six home entries to onClick. The numbered labels match the branches there.
     */
    private fun initViewClick() {
        //1.拍照车牌号
        mRootView!!.findViewById<LinearLayout>(R.id.ll_pai_chepaihao).setOnClickListener(this)
        //2.扫二维码
        mRootView!!.findViewById<LinearLayout>(R.id.ll_sao_erweima).setOnClickListener(this)
        //3.人工登记
        mRootView!!.findViewById<LinearLayout>(R.id.ll_rengong_dengji).setOnClickListener(this)
        //4.特殊情况
        mRootView!!.findViewById<LinearLayout>(R.id.ll_teshu_qingkuang).setOnClickListener(this)
        //5.进厂记录
        mRootView!!.findViewById<LinearLayout>(R.id.ll_record).setOnClickListener(this)
        //6.计划查询
        mRootView!!.findViewById<LinearLayout>(R.id.ll_jihua_chaxun).setOnClickListener(this)
    }

    override fun getLayout() = com.jy.logistics.R.layout.fragment_home_fragment_for_weihua_menwei

    /**
     * These list hooks from the base fragment do nothing on this screen.
     */
    override fun loadMore() {
    }

    override fun refreshData() {
    }

    /**
     * The bean is dereferenced with !!, so a null result throws here. shippingNo and
     * licensePlateNo are passed through unchanged to toJudgeToSkip or HavePlanActivity.
     */
    override fun checkDelivbillSuccess(value: CheckDelivbillBean?,shippingNo: String?,licensePlateNo: String?) {
        // With a reminder message, the flow continues only when the guard presses sure in
        // RemindDialog. No cancel callback is given here, so no other path continues it.
        if (TextUtils.isEmpty(value!!.reminderMessage)) {
             toJudgeToSkip(value,shippingNo,licensePlateNo)
        } else {//有弹窗提醒信息
           showRemindDialog(value,shippingNo,licensePlateNo)
        }
    }

    /**
     * Handles the answer to the popup's confirm button, sending the guard to manual registration
     * with the whole bean, or to NoPlanActivity.
     */
    override fun checkNeedCertifyVerifySuccess(value: CheckDelivbillBean) {
        if (value.isManualRegistrationPage) {//人工登记
            val bundle = Bundle()
            bundle.putString("pageType","wujihua")
            bundle.putSerializable("checkDelivbillBean",value)
            RxActivityTool.skipActivity(activity, DengJiActivity::class.java, bundle)
        } else {
            // The plate handed to NoPlanActivity comes from the response field ziYongChePaiHao,
            // not from the value typed in the popup.
            val bundle = Bundle()
            bundle.putString("guardDisplayStyle", value.guardDisplayStyle)
            bundle.putString("licensePlateNo", value.ziYongChePaiHao)
            RxActivityTool.skipActivity(activity, NoPlanActivity::class.java,bundle)
        }
    }

    /**
     * Chooses the next page in a fixed order. planEnterFactor 1 wins first. After that,
     * isManualRegistrationPage picks DengJiActivity with pageType "renche". Anything else opens
     * HavePlanActivity.
     */
    private fun toJudgeToSkip(checkDelivbillBean: CheckDelivbillBean,shippingNo: String?,licensePlateNo: String?) {
        if (1 == checkDelivbillBean.planEnterFactor) {// 无计划入厂
           showSelectWuJiHuaDengJiCheLiangPopup(checkDelivbillBean)
        } else {
            if (checkDelivbillBean.isManualRegistrationPage) {//手工登记入场页
                val bundle = Bundle()
                bundle.putString("pageType","renche")
                bundle.putSerializable("checkDelivbillBean",checkDelivbillBean)
                RxActivityTool.skipActivity(activity, DengJiActivity::class.java, bundle)
            } else {//有计划入厂页
                // Exactly one of shippingNo and licensePlateNo is usually empty, because the RxBus
                // handlers fill only one side when calling checkDelivbill. HavePlanActivity
                // receives both as they are.
                val bundle = Bundle()
                bundle.putString("shippingNo",shippingNo)
                bundle.putString("licensePlateNo",licensePlateNo)
                bundle.putInt("businessType",checkDelivbillBean.businessType)
                bundle.putString("guardDisplayStyle", checkDelivbillBean.guardDisplayStyle)
                RxActivityTool.skipActivity(activity, HavePlanActivity::class.java,bundle)
            }
        }
    }

    /**
     * Prefills the popup from the response before showing it. The product field is left unchanged,
     * so a product chosen earlier remains.
     */
    private fun showSelectWuJiHuaDengJiCheLiangPopup(checkDelivbillBean: CheckDelivbillBean) {
        val aci = checkDelivbillBean.archivesCarCapacity
        // Only archivesCarCapacity 3 maps to gas with tag "3". Every other value, including 0 or
        // 1, falls to chemical with tag "1". For example, 2 shows chemical and sends code "1" on
        // confirm.
        if (3 == aci) { //气体
            tvSelectShenFen.text = "气体"
            tvSelectShenFen.tag = "3"
        } else { //化工
            tvSelectShenFen.text = "化工"
            tvSelectShenFen.tag = "1"
        }
        tvSelectChePaiHao.text = checkDelivbillBean.licensePlateNo
        selectPopup.showPopupWindow()
    }

    /**
     * Shows the server's reminderMessage. Pressing sure dismisses the dialog and resumes the same
     * routing that an empty reminder would take.
     */
    private fun showRemindDialog(checkDelivbillBean: CheckDelivbillBean,shippingNo: String?,licensePlateNo: String?) {
        RemindDialog(
            requireContext(),
            checkDelivbillBean.reminderMessage,
            object : RemindOnClickButton {
                override fun onSure(dialog: RemindDialog) {
                    dialog.dismiss()
                    toJudgeToSkip(checkDelivbillBean,shippingNo,licensePlateNo)
                }

            }).show()
    }

    /**
     * Opens JinChuChangDengJiActivity with the bill serialized under "detail". A null value throws
     * at the !!.
     */
    override fun setDetail(value: SaferBillBean?) {
        val bundle = Bundle()
        bundle.putSerializable("detail", value!!)
        RxActivityTool.skipActivity(activity, JinChuChangDengJiActivity::class.java, bundle)
    }

    /**
     * Replaces listMenJin instead of appending to it, so a repeated load leaves no duplicate gate
     * options.
     */
    override fun setListByUser(list: List<CheLiangLieBiaoMenJinListBean>) {
        listMenJin = ArrayList()
        for (bean in list) {
            val bean1 = OptionsBaseBean()
            bean1.id = bean.railing
            bean1.item = bean.railingName
            (listMenJin as ArrayList<OptionsBaseBean>).add(bean1)
        }
    }

    override fun setChanPinDaLeiList(listBean: List<ChanPinDaLeiListBean>) {
        listChanPinDaLei = ArrayList()
        for (bean in listBean) {
            val bean1 = OptionsBaseBean()
            bean1.id = bean.rmarClassPk
            bean1.item = bean.rmarClassName
            (listChanPinDaLei as ArrayList<OptionsBaseBean>).add(bean1)
        }
    }

    /**
     * Adds only entries whose relation flag is true. A null value throws at the !!.
     */
    override fun setZuZhiListSuccess(value: RelateOrganizeBean?) {
        for (item in value!!.organizeList) {
            if (item.relation) {
                organizeIdList.add(item.id)
            }
        }
    }

    /**
     * Serves both the home screen entries and the popup selectors, because initViewClick and
     * initPopup register this same listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_pai_chepaihao -> { //1.拍照车牌号
                // Asks for camera and both storage permissions through the interceptor. On grant,
                // it starts capture through the host's openCapture with request code 888. A denial
                // shows a toast asking for camera and storage access.
                XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .interceptor(PermissionInterceptor())
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                            if ("activity" == requireArguments().getString("type")) {
                                (activity as WeiHuaMenWeiActivity).openCapture(888)
                            } else {
                                (activity as MainActivity).openCapture(888)
                            }
                        }

                        override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                            EToastUtils.show("请开启拍照和存储权限")
                        }
                    })
            }
            // Starts QRCodeActivity for a result through the host activity, using request code
            // 123.
            R.id.ll_sao_erweima -> { //2.扫二维码
                RxActivityTool.skipActivityForResult(
                    activity,
                    QRCodeActivity::class.java,
                    123
                )
            }

            // Opens the popup without prefilling it, so it shows whatever plate, identity and
            // product were set last, possibly by showSelectWuJiHuaDengJiCheLiangPopup.
            R.id.ll_rengong_dengji -> { //3.人工登记
                selectPopup.showPopupWindow()
            }

            R.id.ll_teshu_qingkuang -> { // 4.特殊情况
                showSelectPaiOrSao()
            }

            R.id.ll_record -> { //5.进厂记录
                RxActivityTool.skipActivity(activity, JinChangLiShiJiLuListActivity::class.java)
            }

            R.id.ll_jihua_chaxun -> { //6.计划查询
                // When no related organisation has been loaded yet, or none is related, the list
                // is empty and the report is not opened.
                if (CollectionUtils.isEmpty(organizeIdList)) {
                    EToastUtils.show("没有关联组织")
                    return
                }
                // With related ids "a" and "b", baseOrganize ends up as "a,b" at the end of the
                // report url.
                val bundle = Bundle()
                bundle.putString("title", "计划查询")
                bundle.putString(
                    "url",
                    "http://reports.example:18080/WebReport/decision/view/report?viewlet=xlx56%252Fentrance_guard_shipping_count.cpt&ref_t=design&op=h5&baseOrganize=" + organizeIdList.joinToString(
                        separator = ","
                    )
                )
                RxActivityTool.skipActivity(context, AgreementActivity::class.java, bundle)
            }

            R.id.tv_select_chepaihao -> {
                showSelectChePaiHao()
            }

            R.id.tv_select_shenfen -> {
                showSelectShenFen()
            }

            R.id.tv_select_tihuo_chanpin -> {
                showSelectTiHuoChanPin()
            }

            // Validates display texts in order: plate, then identity, then product. The first
            // empty one shows its toast and stops. Only after all three pass are the tag codes
            // read and sent with the trimmed plate.
            com.jy.logistics.R.id.tv_wujihua_dengji_cheliang_sure -> {
                val licensePlateNo = tvSelectChePaiHao.text.toString().trim()
                val shenFen = tvSelectShenFen.text.toString().trim()
                val tiHuoChanPin = tvSelectTiHuoChanPin.text.toString().trim()
                if (TextUtils.isEmpty(licensePlateNo)) {
                    EToastUtils.show("请选择车牌号")
                    return
                }
                if (TextUtils.isEmpty(shenFen)) {
                    EToastUtils.show("请选择身份")
                    return
                }
                if (TextUtils.isEmpty(tiHuoChanPin)) {
                    EToastUtils.show("请选择提货产品")
                    return
                }
                // The codes come from the tags, not the texts. For example, chemical text carries
                // tag "1", and the product tag is the picker code or the gas popup's marCode.
                val shenFenCode = tvSelectShenFen.tag.toString().trim()
                val tiHuoChanPinCode = tvSelectTiHuoChanPin.tag.toString().trim()
                mPresenter.checkNeedCertifyVerify(shenFenCode,tiHuoChanPinCode,licensePlateNo)
            }
        }
    }

    private fun showSelectTiHuoChanPin() {
        // Chemical identity picks from listChanPinDaLei, which stays empty until
        // setChanPinDaLeiList has run; every other identity uses the gas product popup.
        if ("化工" == tvSelectShenFen.text.toString().trim()) {
            val pvun =
                PickerViewUtilNew(requireContext())
            pvun.showOptionPickerView(
                "选择产品大类", listChanPinDaLei, true
            ) { code, name, position ->
                tvSelectTiHuoChanPin.text = name
                tvSelectTiHuoChanPin.tag = code
            }
        } else {
            // Used for any identity text other than chemical, such as gas or a name returned by
            // the identity dialog.
            SelectTiHuoChanPinListPopup(requireContext(),
                object : SelectTiHuoChanPinListPopup.OnSureClickListener {
                    override fun sureClick(totalList: MutableList<SelectChanPinDaLeiQiTiBean.ListBean>) {
                        // Walks the whole list without stopping, so when several items are
                        // selected, the last selected one sets the text and code. When none is
                        // selected, the field keeps its earlier value.
                        for (bean in totalList) {
                            if (bean.isSelect) {
                               tvSelectTiHuoChanPin.text = bean.marName
                               tvSelectTiHuoChanPin.tag = bean.marCode
                            }
                        }
                    }
                }
            ).showPopupWindow()
        }
    }

    /**
     * Replaces the popup identity with the dialog's name as text and its code as tag. That text
     * then decides which product picker showSelectTiHuoChanPin opens.
     */
    private fun showSelectShenFen() {
        SelectYaYunYuanShenFenDialog(
            requireContext(),
            object : SelectYaYunYuanShenFenOnClickButton {
                override fun onSure(
                    dialog: SelectYaYunYuanShenFenDialog,
                    yayunyuanCode: String,
                    yayunyuanName: String
                ) {
                    dialog.dismiss()
                    tvSelectShenFen.text = yayunyuanName
                    tvSelectShenFen.tag = yayunyuanCode
                }

                // Cancelling only closes the dialog and keeps the current identity.
                override fun onCancel(dialog: SelectYaYunYuanShenFenDialog) {
                    dialog.dismiss()
                }
            }).show()
    }

    @SuppressLint("MissingInflatedId")
    private fun showSelectPaiOrSao() {
        // Builds a new dialog on every call and stores it in the field, so the RxBus handlers
        // dismiss the most recently opened one.
        paiOrSaoDialog = BaseDialog(activity)
        val v: View = LayoutInflater.from(activity).inflate(
            com.jy.logistics.R.layout.dialog_choose_paizhao_or_saoerweima,
            null
        )
        val ll_pai_chepaihao: LinearLayout = v.findViewById(
            R.id.ll_pai_chepaihao
        )
        val ll_sao_erweima: LinearLayout = v.findViewById(
            R.id.ll_sao_erweima
        )
        val ll_change_IDCard: LinearLayout = v.findViewById(
            com.jy.logistics.R.id.ll_change_idcard
        )
        // This camera path requests the same permissions as the home entry but uses request code
        // 8889, so its result is told apart from the one started with 888.
        ll_pai_chepaihao.setOnClickListener {
            XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(PermissionInterceptor())
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                        if ("activity" == requireArguments().getString("type")) {
                            (activity as WeiHuaMenWeiActivity).openCapture(8889)
                        } else {
                            (activity as MainActivity).openCapture(8889)
                        }
                    }

                    override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                        EToastUtils.show("请开启拍照和存储权限")
                    }
                })
        }
        // The QR option uses request code 1234 here, unlike 123 on the home entry.
        ll_sao_erweima.setOnClickListener {
            //扫描二维码
            RxActivityTool.skipActivityForResult(
                activity,
                QRCodeActivity::class.java,
                1234
            )
        }
        // The ID-card option opens the same QRCodeActivity with its own request code, 1111.
        ll_change_IDCard.setOnClickListener {
            //掉包身份证
            RxActivityTool.skipActivityForResult(
                activity,
                QRCodeActivity::class.java,
                1111
            )
        }
        // The dialog is not dismissed by any option here. It stays open until one of the RxBus
        // handlers closes it.
        paiOrSaoDialog.setContentView(v)
        paiOrSaoDialog.show()
    }

    /**
     * Offers three actions for one scanned value: manual entry, manual exit and empty-vehicle
     * exit. They are passed to getOrder as 1, 2 and 3, and each action requires a gate first.
     */
    private fun showChooseDialog(type: Int, shippingNoOrPlate: String) {
        // organizeId is read from shared preferences when the dialog opens, and that value is
        // reused by all three actions.
        val organizeId = RxSPTool.getString(context, "organizeId")
        val dialog = BaseDialog(activity)
        val v: View = LayoutInflater.from(activity).inflate(
            com.jy.logistics.R.layout.dialog_choose_jinchuchang_dengji, null
        )
        val tv_select_menjin: TextView = v.findViewById(
            R.id.tv_select_menjin
        )
        val rl_rengong_ruchang: RelativeLayout = v.findViewById(
            com.jy.logistics.R.id.rl_rengong_ruchang
        )
        val rl_rengong_chuchang: RelativeLayout = v.findViewById(
            com.jy.logistics.R.id.rl_rengong_chuchang
        )
        val rl_kongche_chuchang: RelativeLayout = v.findViewById(
            com.jy.logistics.R.id.rl_kongche_chuchang
        )

        //选择门禁
        tv_select_menjin.setOnClickListener {
            // listMenJin is filled only in setListByUser; until that result arrives the gate
            // picker opens with an empty list.
            val pvun =
                PickerViewUtilNew(context)
            pvun.showOptionPickerView(
                "选择门禁", listMenJin, true
            ) { code, name, position ->
                tv_select_menjin.text = name
                tv_select_menjin.tag = code
            }
        }

        //1.人工入场
        rl_rengong_ruchang.setOnClickListener {
            // The gate check uses the picker's display text, but getOrder receives the code stored
            // in the tag.
            val menJin = tv_select_menjin.text.toString().trim()
            if (TextUtils.isEmpty(menJin)){
                EToastUtils.show("请先选择门禁")
                return@setOnClickListener
            }
            // For example, a QR value "S1" with gate code "g" gives getOrder("S1", 1, "", "g",
            // organizeId). A plate "P1" gives getOrder("", 1, "P1", "g", organizeId).
            if (type == 0) {
                mPresenter.getOrder(shippingNoOrPlate, 1, "", tv_select_menjin.tag.toString(), organizeId)
            } else {
                mPresenter.getOrder("", 1, shippingNoOrPlate, tv_select_menjin.tag.toString(), organizeId)
            }
            dialog.dismiss()
        }

        //2.人工出场
        rl_rengong_chuchang.setOnClickListener {
            val menJin = tv_select_menjin.text.toString().trim()
            if (TextUtils.isEmpty(menJin)){
                EToastUtils.show("请先选择门禁")
                return@setOnClickListener
            }
            if (type == 0) {
                mPresenter.getOrder(shippingNoOrPlate, 2, "", tv_select_menjin.tag.toString(), organizeId)
            } else {
                mPresenter.getOrder("", 2, shippingNoOrPlate, tv_select_menjin.tag.toString(), organizeId)
            }
            dialog.dismiss()
        }

        //3.空车出场
        rl_kongche_chuchang.setOnClickListener {
            val menJin = tv_select_menjin.text.toString().trim()
            if (TextUtils.isEmpty(menJin)){
                EToastUtils.show("请先选择门禁")
                return@setOnClickListener
            }
            if (type == 0) {
                mPresenter.getOrder(shippingNoOrPlate, 3, "", tv_select_menjin.tag.toString(), organizeId)
            } else {
                mPresenter.getOrder("", 3, shippingNoOrPlate, tv_select_menjin.tag.toString(), organizeId)
            }
            dialog.dismiss()
        }

        dialog.setContentView(v)
        dialog.show()
    }

    /**
     * Opens the plate keypad with an empty starting value and writes the entered plate into the
     * popup. Cancelling leaves the previous plate.
     */
    private fun showSelectChePaiHao() {
        object : PlateNumDialog(requireContext(), "") {
            override fun onDone(plateNum: StringBuilder) {
                tvSelectChePaiHao.text = plateNum.toString()
            }

            override fun onCancle() {}
        }
            .builder()
            .show()
    }
}
