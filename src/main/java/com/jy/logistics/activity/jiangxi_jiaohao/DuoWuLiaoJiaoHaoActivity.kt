/*
 * Screen listing the materials of one waybill so the user can select some and either call them to
 * a loading dock or cancel that call, depending on the pageType extra. init reads the waybill id
 * and last-modified time from the intent and asks the presenter for the material list and the dock
 * list, which come back through setList and setZhuangXieKouList. Selection lives in each bean's
 * isSelect flag, which is shared by the adapter, the per-row tap, the select-all toggle and both
 * request builders. A successful call or cancel posts RxBus messages so queue lists can refresh,
 * and closes the screen.
 */
package com.jy.logistics.activity.jiangxi_jiaohao

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.adapter.jiangxi_jiaohao.DuoWuLiaoJiaoHaoListAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.OversidePortBean
import com.jy.logistics.bean.chongzhuangyuan.LineUpFromsBean
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean
import com.jy.logistics.contract.jiangxi_jiaohao.DuoWuLiaoJiaoHaoActivityContract
import com.jy.logistics.msg.PaiDuiJiaoHaoSuccessMsg
import com.jy.logistics.msg.PaiDuiListOperateSuccessMsg
import com.jy.logistics.presenter.jiangxi_jiaohao.DuoWuLiaoJiaoHaoActivityPresenter
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.chongzhuanyuan.QuXiaoJiaoHaoDialog
import com.jy.logistics.widget.dialog.chongzhuanyuan.QuXiaoJiaoHaoOnClickButton
import com.vondear.rxtool.RxSPTool

/**
 * Description:多物料叫号
 */
class DuoWuLiaoJiaoHaoActivity : BaseMvpActivity<DuoWuLiaoJiaoHaoActivityPresenter>(),
    DuoWuLiaoJiaoHaoActivityContract.View,
    View.OnClickListener {

    /**
     * Assigned only in setList; the select-all handler reads it, so it relies on the list having
     * loaded first.
     */
    private lateinit var adapter: DuoWuLiaoJiaoHaoListAdapter

    /**
     * Read in initGetPageParams; it decides the bottom button's text and colour and is also handed
     * to the adapter.
     */
    private var pageType = ""//jiaohao 叫号,quxiao_jiaohao is cancel

    /**
     * Both values are sent at the top level of the call and cancel requests as id and
     * lastModifyTime.
     */
    private var LogisticsDelivbillH: String = "";//运单id
    private var lastModifyTime: String = "";//运单最后修改时间

    /**
     * After setList this is the same list instance the adapter shows, so flipping isSelect here is
     * what the rows display and what the request builders read; it is empty until then.
     */
    private var totalList: List<JiangXiYunDanXiangQingBean> = ArrayList()

    /**
     * 装卸口的选择list
     */
    private lateinit var listZhuangXieKouOption: ArrayList<OptionsBaseBean>

    override fun initPresenter(): DuoWuLiaoJiaoHaoActivityPresenter {
        return DuoWuLiaoJiaoHaoActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // getStringExtra returns null for a missing extra, and toString then yields the text null,
        // which is what would be sent as the waybill id.
        LogisticsDelivbillH = intent.getStringExtra("logisticsDelivbillH").toString()
        //最后修改时间
        lastModifyTime = intent.getStringExtra("lastModifyTime").toString()
        val virtualPartition = intent.getStringExtra("virtualPartition")
        val type = intent.getStringExtra("type")
        // The list request uses the organizeId stored in shared preferences together with the
        // partition and type extras; its result arrives through setList.
        mPresenter!!.getList(
            LogisticsDelivbillH,
            RxSPTool.getString(this, "organizeId"),
            virtualPartition,
            type
        )

        // pageType must be read before judgeBottomOperateTv runs, because that method branches on
        // it to style the button.
        initGetPageParams()

        //初始化底部操作框
        judgeBottomOperateTv()

        initViewClick()

        // Dock options arrive later through setZhuangXieKouList; until they do, the call button
        // ignores taps.
        mPresenter.getZhuangXieKouList(virtualPartition)

    }

    private fun initViewClick() {
        findViewById<LinearLayout>(R.id.ll_select).setOnClickListener(this)
        findViewById<ShapeTextView>(R.id.tv_jiaohao).setOnClickListener(this)
    }

    private fun initGetPageParams() {
        pageType = intent.getStringExtra("pageType").toString()
    }

    /**
     * Only the two known pageType values restyle the button; any other value leaves the layout's
     * own text and colour, and onClick then picks its path from that text.
     */
    private fun judgeBottomOperateTv() {
        if (pageType == "jiaohao") {
            findViewById<ShapeTextView>(R.id.tv_jiaohao).setText("叫号")
            findViewById<ShapeTextView>(R.id.tv_jiaohao).shapeDrawableBuilder
                .setSolidColor(ColorUtils.getColor(R.color.blue)).intoBackground()
        } else if (pageType == "quxiao_jiaohao") {
            findViewById<ShapeTextView>(R.id.tv_jiaohao).setText("取消叫号")
            findViewById<ShapeTextView>(R.id.tv_jiaohao).shapeDrawableBuilder
                .setSolidColor(ColorUtils.getColor(R.color.color_ff432f)).intoBackground()
        }
    }

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    override fun getLayout(): Int {
        return R.layout.activity_duowuliao_jiaohao
    }

    override fun getTitleStr(): String {
        return "运单详情"
    }

    /**
     * Binds the presenter's list to the RecyclerView and gives the adapter pageType as well;
     * totalList is pointed at the same list so later selection loops see these very beans.
     */
    override fun setList(list: MutableList<JiangXiYunDanXiangQingBean>) {
        totalList = list
        adapter = DuoWuLiaoJiaoHaoListAdapter(pageType, list)
        var linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty, findViewById<RecyclerView>(R.id.rv_list))

        adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Tapping a row's phone field dials that row's driverMobile.
                R.id.tv_shoujihao -> {
                    MyPhoneUtils.callPhone(this, list.get(position).driverMobile)
                }
            }
        })

        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

            list.get(position).isSelect = !list.get(position).isSelect
            this.adapter.notifyItemChanged(position)

            // After a row toggle the select-all state is recomputed over every bean; for example,
            // with three beans of which two are selected, selecting the third makes all true, so
            // the label shows 取消全选 and the check icon is selected, and deselecting any one flips
            // it back to 全选.
            var hasAllSelect = true
            for (bean in totalList) {
                if (!bean.isSelect) {
                    hasAllSelect = false
                }
            }
            if (hasAllSelect) {
                findViewById<TextView>(R.id.tv_select).text = "取消全选"
                findViewById<ImageView>(R.id.img_all_check).isSelected = true
            } else {
                findViewById<TextView>(R.id.tv_select).text = "全选"
                findViewById<ImageView>(R.id.img_all_check).isSelected = false
            }

        })
    }

    /**
     * Turns each dock into a picker option holding its id and dockName; a fresh list replaces any
     * earlier one, and once it exists the call button can open the picker.
     */
    override fun setZhuangXieKouList(listBean: OversidePortBean) {
        listZhuangXieKouOption = ArrayList()
        for (bean in listBean.list) {
            listZhuangXieKouOption.add(OptionsBaseBean().also {
                it.id = bean.id
                it.item = bean.dockName
            })
        }
    }

    /**
     * Posts both the list-refresh and the call-success messages before closing, so subscribed
     * screens can update.
     */
    override fun setJiaoHaoSuccess() {
        RxBus.getDefault().post(PaiDuiListOperateSuccessMsg())
        RxBus.getDefault().post(PaiDuiJiaoHaoSuccessMsg())
        finish()
    }

    /**
     * A cancel posts only the list-refresh message.
     */
    override fun setQuXiaoJiaoHaoSuccess() {
        finish()
        RxBus.getDefault().post(PaiDuiListOperateSuccessMsg())
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.ll_select -> {//全选
                // The label text doubles as the toggle state: 全选 means not everything is selected,
                // so the tap selects every bean; any other text clears them all, and
                // notifyDataSetChanged then redraws every row.
                if (findViewById<TextView>(R.id.tv_select).text.toString().trim() == "全选") {
                    findViewById<TextView>(R.id.tv_select).text = "取消全选"
                    findViewById<ImageView>(R.id.img_all_check).isSelected = true
                    for (bean in totalList) {
                        bean.isSelect = true
                    }
                } else {//取消全选
                    findViewById<TextView>(R.id.tv_select).text = "全选"
                    findViewById<ImageView>(R.id.img_all_check).isSelected = false
                    for (bean in totalList) {
                        bean.isSelect = false
                    }
                }
                adapter.notifyDataSetChanged()
            }

            com.jy.hypt.R.id.tv_jiaohao -> {//叫号或取消叫号
                // At least one selected bean is required; with none, a toast is shown and nothing
                // is sent.
                var hasSelect = false
                for (bean in totalList) {
                    if (bean.isSelect) {
                        hasSelect = true
                    }
                }

                if (!hasSelect) {
                    EToastUtils.show("请先选择物料")
                    return
                }
                // 参数: baseOrganize, id（运单id）, lastModifyTime, unlplace（卸货口id）,
                // callType（1 叫号 0 取消叫号）,
                // lineupFroms:[{id（工单id）, checkTime（工单最后修改时间）, unlplace（卸货口id）}]

                when (findViewById<ShapeTextView>(R.id.tv_jiaohao).text.trim().trim()) {
                    "叫号" -> {
                        // Without the dock list from setZhuangXieKouList the tap is dropped
                        // silently.
                        if (!this::listZhuangXieKouOption.isInitialized) {
                            return
                        }
                        //底部弹出卸货口选项
                        PickerViewUtilNew(this).also {
                            // The picker's callback gets the chosen option's code, which is used
                            // as unlplace both at the top level and on every selected work order.
                            it.showOptionPickerView(
                                "选择装卸口",
                                this.listZhuangXieKouOption
                            ) { code, item, position ->

                                //确认叫号
                                val lineupFroms: MutableList<LineUpFromsBean> = arrayListOf()
                                // Only selected beans become lineupFroms entries, each carrying
                                // its own id and its lastModifyTime as checkTime.
                                for (bean in totalList) {
                                    if (bean.isSelect) {
                                        lineupFroms.add(LineUpFromsBean().also {
                                            it.id = bean.id
                                            it.checkTime = bean.lastModifyTime
                                            it.unlplace = code
                                        })
                                    }
                                }
                                val hashMap1 = HashMap<String, Any>().also {
                                    it.put("id", LogisticsDelivbillH)
                                    it.put("lastModifyTime", lastModifyTime)
                                    it.put(
                                        "baseOrganize",
                                        RxSPTool.getString(this, "organizeId")
                                    )
                                    it.put("unlplace", code)
                                    // callType 1 marks a call, as opposed to 0 for a cancel.
                                    it.put("callType", 1)
                                    it.put("lineupFroms", lineupFroms)
                                }
                                mPresenter.appAppointCall(
                                    hashMap1
                                )
                            }
                        }
                    }

                    else -> {

                        // Any button text other than 叫号 takes the cancel path.
                        showQuXiaoJiaoHaoDialog()

                    }
                }
            }
        }
    }

    /**
     * Asks for confirmation first; only onSure builds and sends the cancel request, and either
     * button dismisses the dialog.
     */
    private fun showQuXiaoJiaoHaoDialog() {

        val quXiaoJiaoHaoDialog =
            QuXiaoJiaoHaoDialog(this, object : QuXiaoJiaoHaoOnClickButton {
                override fun onSure(dialog: QuXiaoJiaoHaoDialog) {
                    // Entries are built from the selected beans as in the call path, but no picker
                    // runs here and no top-level unlplace is sent.
                    val lineupFroms: MutableList<LineUpFromsBean> = arrayListOf()
                    for (bean in totalList) {
                        if (bean.isSelect) {
                            lineupFroms.add(LineUpFromsBean().also {
                                it.id = bean.id//工单id
                                it.checkTime = bean.lastModifyTime//工单最后修改时间
                                it.unlplace = bean.id//卸货口id
                            })
                        }
                    }
                    val hashMap1 = HashMap<String, Any>().also {
                        it.put("id", LogisticsDelivbillH)
                        it.put("lastModifyTime", lastModifyTime)
                        it.put("baseOrganize", RxSPTool.getString(this@DuoWuLiaoJiaoHaoActivity, "organizeId"))
                        // callType 0 tells the request apart from a call.
                        it.put("callType", 0)
                        it.put("lineupFroms", lineupFroms)
                    }
                    mPresenter.appCancleAppointCall(
                        hashMap1
                    )

                    // The dialog closes right after the request is handed to the presenter.
                    dialog.dismiss()
                }

                override fun onCancel(dialog: QuXiaoJiaoHaoDialog) {
                    dialog.dismiss()
                }
            })
        quXiaoJiaoHaoDialog.show()
    }

}
