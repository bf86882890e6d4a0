/*
 * Lets the user build a list of organization and identity pairs and submit them for certification.
 * init fills two fixed identity options, sets up the list and calls getInfo with the saved
 * "identity" preference. setInfo collects the already linked organizations into orgIds and then
 * asks for organizations, and setOrg fills the organization options. The add entry opens
 * CarrierRecognizeDialog, whose pickers record the chosen index and identity tag; onSure checks
 * them and appends a pair to chooseOrg. Submit sends chooseOrg through addOrg, and setAddSuccess
 * closes the screen and broadcasts RefreshOrgInfo.
 */
package com.jy.logistics.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.OrganizationChooseAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.CarrierOrganizationBean
import com.jy.logistics.bean.ListBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.UploadOrgBean
import com.jy.logistics.contract.AddCarrierRecognizeActivityContract
import com.jy.logistics.msg.RefreshOrgInfo
import com.jy.logistics.presenter.AddCarrierRecognizeActivityPresenter
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.CarrierRecognizeDialog
import com.jy.logistics.widget.dialog.CarrierRecognizeOnClickButton
import com.vondear.rxtool.RxSPTool

class AddCarrierRecognizeActivity : BaseMvpActivity<AddCarrierRecognizeActivityPresenter>(),
    AddCarrierRecognizeActivityContract.View ,View.OnClickListener {

    private var chooseAdapter: OrganizationChooseAdapter? = null
    /**
     * Organization picker entries, appended by setOrg and never cleared, so each call adds more
     * entries.
     */
    private var orgItem: MutableList<OptionsBaseBean> = mutableListOf()
    /**
     * The same list object backs the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private var chooseOrg: MutableList<UploadOrgBean> = mutableListOf()
    /**
     * Comma-separated values with a trailing comma, built only in setInfo.
     */
    private var orgIds = ""
    /**
     * Index into orgItem, set by the organization picker; it stays at -1 until a choice is made.
     */
    private var selectZuZhiPosition = -1
    /**
     * Fixed identity choices; their ids end up in the identity TextView's tag.
     */
    private var listShenFenOption = arrayListOf<OptionsBaseBean>()
    override fun getTitleStr(): String {
        return "新增认证"
    }

    override fun getLayout(): Int {
        return R.layout.activity_add_carrier_recognize
    }

    override fun initPresenter(): AddCarrierRecognizeActivityPresenter {
        return AddCarrierRecognizeActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        initListShenFenOption()
        initRvOrganize()
        setViewOnClick()
        // Starts the chain getInfo, then setInfo, then getOrganize, then setOrg; orgItem stays
        // empty until the last step.
        mPresenter!!.getInfo(RxSPTool.getString(this, "identity"))

    }

    private fun initListShenFenOption() {
        listShenFenOption.add(OptionsBaseBean().apply {
            id="1"
            item="化工"
        })
        listShenFenOption.add(OptionsBaseBean().apply {
            id="2"
            item="化肥"
        })
    }

    private fun setViewOnClick() {
        findViewById<LinearLayout>(R.id.ll_add).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
    }

    private fun initRvOrganize() {
        // The guard makes setup run once even if this method is called again.
        if (chooseAdapter == null) {
            chooseAdapter = OrganizationChooseAdapter(R.layout.item_organization_choose, chooseOrg)
            val manager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rv_organize).layoutManager = manager
            findViewById<RecyclerView>(R.id.rv_organize).adapter = chooseAdapter
            findViewById<RecyclerView>(R.id.rv_organize).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_organize).isNestedScrollingEnabled = false
            // The close icon removes that row from chooseOrg and redraws the list.
            chooseAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == com.jy.hypt.R.id.iv_close) {
                    chooseOrg.removeAt(position)
                    chooseAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    override fun setOrg(value: CarrierOrganizationBean?) {
        // The bean is iterated directly; each entry's fullName is shown in the picker and its id
        // is what gets submitted.
        for (listBean in value!!) {
            orgItem.add(OptionsBaseBean().apply {
                item = listBean.fullName
                id = listBean.id
            })
        }
        // With no organizations, the chooser row is hidden and tv_choose is shown instead.
        if (orgItem.size==0){
            findViewById<LinearLayout>(R.id.ll_choose).visibility= View.GONE
            findViewById<TextView>(R.id.tv_choose).visibility= View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.ll_choose).visibility= View.VISIBLE
            findViewById<TextView>(R.id.tv_choose).visibility= View.GONE
        }
    }

    override fun setAddSuccess() {
        // The RefreshOrgInfo event lets any RxBus subscriber reload its organization data after
        // this screen closes.
        finish()
        EToastUtils.show("添加成功")
        RxBus.getDefault().post(RefreshOrgInfo())
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    override fun setInfo(list: MutableList<ListBean>?) {
        for (listBean in list!!) {
            // For example, entries "A" and "B" give "A,B,".
            orgIds += "${listBean.baseOrganize}" + ","
        }
        mPresenter!!.getOrganize()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.jy.hypt.R.id.ll_add -> showCarrierRecognizeDialog()
            com.jy.hypt.R.id.tv_submit -> {
                // Submit is refused while no pair has been added.
                if (chooseOrg.size==0) EToastUtils.show("请选择组织")
                else mPresenter!!.addOrg(chooseOrg)
            }
        }

    }


    private fun showCarrierRecognizeDialog() {
        CarrierRecognizeDialog(this, object : CarrierRecognizeOnClickButton {
            override fun onSelectZuZHi(tvZuZhi: TextView) {
                toShowSelectZuZHi("选择组织", orgItem, tvZuZhi)
            }

            override fun onSelectShenFen(tvShenFen: TextView) {
                toShowSelectShenFen(tvShenFen)
            }

            override fun onSure(dialog: CarrierRecognizeDialog,tvZuZhi:TextView,tvShenFen:TextView ) {
                // If the placeholder text is still showing, no choice has been made, so the pair
                // is rejected before selectZuZhiPosition is used.
                if ("请选择认证组织"==tvZuZhi.text.toString().trim()){
                    EToastUtils.show("请选择认证组织")
                    return
                }
                if ("请选择认证身份"==tvShenFen.text.toString().trim()){
                    EToastUtils.show("请选择认证身份")
                    return
                }
                // A pair is a duplicate only if both the organization id and the identity tag
                // match; the same organization with the other identity is accepted.
                for (chooseBean in chooseOrg) {
                     val organizeId = chooseBean.baseOrganize
                    val organizeStatus = chooseBean.capacity
                    if (organizeId == orgItem[selectZuZhiPosition].id && organizeStatus==tvShenFen.tag.toString()) {
                        EToastUtils.show("同一组织，身份只能添加一次 ")
                        return
                    }
                }
                // The row label joins both texts with a space, while the payload carries the
                // organization id and the identity id taken from the tag.
                val bean = UploadOrgBean("${tvZuZhi.text} ${tvShenFen.text}",
                    orgItem[selectZuZhiPosition].id,tvShenFen.tag.toString())
                chooseOrg.add(bean)
                chooseAdapter!!.notifyDataSetChanged()
                dialog.dismiss()

            }

            override fun onCancel(dialog: CarrierRecognizeDialog) {
                dialog.dismiss()
            }

        }).show()
    }

    private fun toShowSelectZuZHi(title: String, data: List<OptionsBaseBean>, tvZuZhi: TextView) {
        val view: OptionsPickerView<OptionsBaseBean> = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, option2, options3, v ->
                tvZuZhi.text = data[options1].item
                selectZuZhiPosition = options1
            })
            .setTitleText(title)
            .isDialog(true)
            .build()
        view.setPicker(data)
        view.show()
    }

    private fun toShowSelectShenFen(tvShenFen: TextView) {
        val pickerViewUtil = PickerViewUtilNew(this)
        pickerViewUtil.showOptionPickerView("选择认证身份", listShenFenOption, true
        ) { option1, option2, option3 ->
            tvShenFen.text = option2
            tvShenFen.tag=option1
        }
    }
}
