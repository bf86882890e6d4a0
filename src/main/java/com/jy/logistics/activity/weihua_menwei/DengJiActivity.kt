/*
 * Shows a gate registration form for one CheckDelivbillBean taken from the launching intent, in
 * one of two modes picked by the pageType extra. init asks the presenter for product categories,
 * reads the extras, attaches a custom keyboard to the ID field, wires clicks and fills the form;
 * initDefaultValue reads getBean, so initGetPageParams must run before it. In "renche" mode the
 * form is read-only and the bean is saved as received. In "wujihua" mode the plate, driver fields
 * and product are editable, the plate and product pickers write straight into getBean, and the
 * pass button validates before saving. saveSuccess closes the screen once the presenter reports
 * the save.
 */
package com.jy.logistics.activity.weihua_menwei

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.SelectChanPinDaLeiQiTiBean
import com.jy.logistics.bean.weihua_menwei.ChanPinDaLeiListBean
import com.jy.logistics.bean.weihua_menwei.CheckDelivbillBean
import com.jy.logistics.contract.weihua_menwei.DengJiContract
import com.jy.logistics.presenter.weihua_menwei.DengJiActivityPresenter
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.PlateNumDialog
import com.jy.logistics.widget.popup.select_tihuo_chanpin.SelectTiHuoChanPinListPopup
import com.king.keyboard.KingKeyboard

class DengJiActivity : BaseMvpActivity<DengJiActivityPresenter>(), DengJiContract.View, View.OnClickListener {

    /**
     * Holds the pageType extra; any value other than "renche" or "wujihua" leaves the title text
     * unset, row visibility as laid out and every field enabled.
     */
    private var getPageType: String = ""
    /**
     * The bill being registered; the pickers and the pass button edit it in place and save sends
     * it whole. Reading it before initGetPageParams throws.
     */
    lateinit var getBean: CheckDelivbillBean

    /**
     * Category options for the picker; setChanPinDaLeiList replaces this list rather than
     * appending to it.
     */
    private var listChanPinDaLei: ArrayList<OptionsBaseBean> = ArrayList()

    override fun initPresenter(): DengJiActivityPresenter {
        return DengJiActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The category picker in showSelectTiHuoChanPin reads listChanPinDaLei, which stays empty
        // until setChanPinDaLeiList receives this request's result.
        mPresenter.getChanPinDaLeiList()
        initGetPageParams()
        initKingKeyboard()
        initViewClick()
        initDefaultValue()
    }

    private lateinit var kingKeyboard: KingKeyboard
    private fun initKingKeyboard() {
        // Created in init; onResume and onDestroy forward to it, so it must exist before the first
        // onResume.
        kingKeyboard = KingKeyboard(this, findViewById<LinearLayout>(R.id.ll_keyboardParent) as ViewGroup)
        // keyboard type used for the ID number field
        kingKeyboard.register(
            findViewById<EditText>(R.id.et_select_shenfen_zhenghao),
            772
        )
    }


    private fun initDefaultValue() {
        // Fields are filled from the bean in both modes; only visibility and enabled state differ
        // by mode below.
        findViewById<ShapeTextView>(R.id.tv_yundanhao).text = getBean.shippingNo
        findViewById<ShapeTextView>(R.id.tv_wuliao_mingcheng).text = getBean.archivesMaterialName
        findViewById<ShapeTextView>(R.id.tv_select_chepaihao)
            .text = getBean.licensePlateNo
        findViewById<EditText>(R.id.et_siji_xingming).setText(getBean.driverName)
        findViewById<EditText>(R.id.et_siji_dianhua).setText(getBean.driverMobile)
        findViewById<EditText>(R.id.et_select_shenfen_zhenghao).setText(getBean.archivesDriverIdentity)
        findViewById<TextView>(R.id.tv_select_tihuo_chanpin).text =
            getBean.archivesMaterialClassificationName

        //人车登记
        if (getPageType == "renche") {
            findViewById<TextView>(R.id.tv_title_desc).text = "人车登记"
            findViewById<RelativeLayout>(R.id.rl_wuliao_mingcheng).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_tihuo_chanpin).visibility = View.GONE

            // Disabled views get no clicks, so neither the plate dialog nor the product pickers
            // can open in this mode.
            findViewById<ShapeTextView>(R.id.tv_select_chepaihao).isEnabled = false
            findViewById<EditText>(R.id.et_siji_xingming).isEnabled = false
            findViewById<EditText>(R.id.et_siji_dianhua).isEnabled = false
            findViewById<EditText>(R.id.et_select_shenfen_zhenghao).isEnabled = false
            findViewById<TextView>(R.id.tv_select_tihuo_chanpin).isEnabled = false
        }
        //无计划登记
        else if (getPageType == "wujihua") {
            findViewById<TextView>(R.id.tv_title_desc).text = "无计划登记"
            // The material name row is hidden and the product row shown, since this mode lets the
            // product be chosen.
            findViewById<RelativeLayout>(R.id.rl_wuliao_mingcheng).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_tihuo_chanpin).visibility = View.VISIBLE
        }
    }

    private fun initViewClick() {
        findViewById<ShapeTextView>(R.id.tv_select_chepaihao).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_select_tihuo_chanpin).setOnClickListener(this)
        findViewById<Button>(R.id.bt_bu_tongguo).setOnClickListener(this)
        findViewById<Button>(R.id.bt_tongguo).setOnClickListener(this)
    }



    override fun loadMore() {
    }

    override fun refreshData() {
    }

    override fun getLayout(): Int {
        return R.layout.activity_dengji
    }

    private fun initGetPageParams() {
        // getStringExtra may return null, and toString then gives the text "null", which matches
        // neither mode.
        getPageType = intent.getStringExtra("pageType").toString()
        // The extra is required: if it is missing or of another type, the cast throws and init
        // fails.
        getBean = intent.getSerializableExtra("checkDelivbillBean") as CheckDelivbillBean
    }

    override fun getTitleStr(): String {
        if (getPageType == "renche") {
            return "人车登记"
        } else if (getPageType == "wujihua") {
            return "无计划登记"
        }
        return ""
    }

    override fun onResume() {
        super.onResume()
        kingKeyboard.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        kingKeyboard.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_select_chepaihao -> showSelectChePaiHao()
            R.id.tv_select_tihuo_chanpin -> showSelectTiHuoChanPin()
            // Rejecting only closes the screen; nothing is saved.
            R.id.bt_bu_tongguo -> finish()
            R.id.bt_tongguo -> {
                if (getPageType == "renche"){
                    //默认不修改的情况下
                    mPresenter.save(getBean)
                }
                //无计划登记
                else if (getPageType == "wujihua"){
                    // Checks run in field order and the first empty one shows its toast and
                    // returns, so one tap shows at most one message. Trimmed text is tested, so
                    // whitespace-only input counts as empty.
                    if (TextUtils.isEmpty(findViewById<ShapeTextView>(R.id.tv_select_chepaihao).text.trim().toString())){
                        EToastUtils.show("请选择车牌号")
                        return
                    }
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_siji_xingming).text.trim().toString())){
                        EToastUtils.show("请输入司机姓名")
                        return
                    }
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_siji_dianhua).text.trim().toString())){
                        EToastUtils.show("请输入司机电话")
                        return
                    }
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_select_shenfen_zhenghao).text.trim().toString())){
                        EToastUtils.show("请输入身份证号")
                        return
                    }
                    if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_select_tihuo_chanpin).text.trim().toString())){
                        EToastUtils.show("请选择提货产品")
                        return
                    }
                    // Only name, mobile and ID number are copied back here. The plate is written
                    // in the dialog's onDone, and the product in the pickers' callbacks.
                    getBean.driverName = findViewById<EditText>(R.id.et_siji_xingming).text.trim().toString()
                    getBean.driverMobile = findViewById<EditText>(R.id.et_siji_dianhua).text.trim().toString()
                    getBean.archivesDriverIdentity = findViewById<EditText>(R.id.et_select_shenfen_zhenghao).text.trim().toString()
                    mPresenter.save(getBean)
                }
            }
        }
    }

    private fun showSelectChePaiHao() {
        object : PlateNumDialog(this, "") {
            override fun onDone(str: StringBuilder?) {
                // The label and getBean are updated together, so the later save carries the chosen
                // plate even though onClick never reads the plate label back.
                this@DengJiActivity.findViewById<ShapeTextView>(R.id.tv_select_chepaihao).text = str.toString()
                getBean.licensePlateNo = str.toString()
            }

            override fun onCancle() {
            }
        }.builder().show()
    }

    private fun showSelectTiHuoChanPin() {
        // The branch depends on what the label shows now: at first the bean's classification name,
        // after the picker a category name, after the popup a material name. Only the exact text
        // 化工 opens the category picker; any other text, including empty, opens the material popup.
        if ("化工" == findViewById<TextView>(R.id.tv_select_tihuo_chanpin).text.trim().toString()){
            PickerViewUtilNew(this).showOptionPickerView(
                "选择产品大类",
                listChanPinDaLei,
                true
            ) { firstId: String?, firstItem: String?, optionPosition: Int ->
                findViewById<TextView>(R.id.tv_select_tihuo_chanpin).text = firstItem
                // The tag keeps the id next to the shown name, and the bean receives both as its
                // classification fields.
                findViewById<TextView>(R.id.tv_select_tihuo_chanpin).tag = firstId
                getBean.archivesMaterialClassification = firstId
                getBean.archivesMaterialClassificationName = firstItem
            }
        }else{
            val popup = SelectTiHuoChanPinListPopup(this, object : SelectTiHuoChanPinListPopup.OnSureClickListener{
                override fun sureClick(totalList: MutableList<SelectChanPinDaLeiQiTiBean.ListBean>) {
                    // Each selected entry in turn overwrites the label and bean, so with several
                    // selected the last one in list order wins; with none selected nothing
                    // changes.
                    totalList.forEach { listBean ->
                        if (listBean.isSelect){
                            findViewById<TextView>(R.id.tv_select_tihuo_chanpin).text = listBean.marName
                            findViewById<TextView>(R.id.tv_select_tihuo_chanpin).tag = listBean.marCode
                            // This path sets the material code and name, while the picker path
                            // sets the classification fields; neither clears the other's values.
                            getBean.archivesMaterialCode = listBean.marCode
                            getBean.archivesMaterialName = listBean.marName
                        }
                    }
                }
            })
            popup.showPopupWindow()
        }
    }

    override fun saveSuccess() {
        // The form closes only when the presenter reports success through this callback.
        finish()
    }

    override fun setChanPinDaLeiList(listBean: MutableList<ChanPinDaLeiListBean>) {
        // A fresh list replaces the old one, so repeated results do not pile up. Each category
        // maps its rmarClassPk to id and its rmarClassName to item, so three categories give three
        // picker rows in the same order.
        listChanPinDaLei = ArrayList()
        listBean.forEach { bean ->
            listChanPinDaLei.add(
                OptionsBaseBean().apply {
                    id = bean.rmarClassPk
                    item = bean.rmarClassName
                }
            )
        }
    }


}
