/*
 * Shows the line items of one delivery bill, lets the user pick rows, and sends one of three bulk
 * operations on the picked rows through the presenter. init reads the intent extras, wires the
 * clicks, shows the single action button that matches the "type" extra, and then asks the
 * presenter for the list. setList gets the rows back and builds the adapter. totalList is shared
 * by the row clicks, the select-all toggle and the action buttons, all through each bean's
 * isSelect flag. Each success callback closes the screen and posts XiaoWeiOperateSuccessMsg on
 * RxBus.
 */
package com.jy.logistics.activity.xiaowei

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.rxbus.RxBus
import com.hjq.shape.view.ShapeTextView
import com.jy.logistics.R
import com.jy.logistics.adapter.xiaowei.XiaoWeiZhuangCheDetailAdapter
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.chongzhuangyuan.LineUpFromsBean
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiYunDanXiangQingBean
import com.jy.logistics.contract.xiaowei.XiaoWeiZhuangCheDetailActivityContract
import com.jy.logistics.msg.XiaoWeiOperateSuccessMsg
import com.jy.logistics.presenter.xiaowei.XiaoWeiZhuangCheDetailActivityPresenter
import com.jy.logistics.util.myutil.MyPhoneUtils
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxSPTool

/**
 * Acts as the View side of XiaoWeiZhuangCheDetailActivityContract and as the single click handler
 * for the select-all row and the three action buttons.
 */
class XiaoWeiZhuangCheDetailActivity : BaseMvpActivity<XiaoWeiZhuangCheDetailActivityPresenter?>(), XiaoWeiZhuangCheDetailActivityContract.View, View.OnClickListener {

    private lateinit var adapter: XiaoWeiZhuangCheDetailAdapter
    /**
     * Holds the same list object that the adapter shows once setList has run, so an isSelect
     * change made through either one is seen by both.
     */
    private var totalList: MutableList<JiangXiYunDanXiangQingBean> = ArrayList<JiangXiYunDanXiangQingBean>()
    /**
     * Bill id from the "logisticsDelivbillH" extra; it is used both for loading the rows and as
     * "id" in every operation request.
     */
    private var getLogisticsDelivbillH: String = ""
    /**
     * Chooses in judgePage which action button is shown.
     */
    private var getType: String = ""
    /**
     * Sent as "lastModifyTime" for the whole bill in each request, while each row carries its own
     * time as checkTime.
     */
    private var getLastModifyTime:String=""
    override fun initPresenter(): XiaoWeiZhuangCheDetailActivityPresenter {
        return XiaoWeiZhuangCheDetailActivityPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        getPageParams()

        initViewClick()

        judgePage()

        // The organization id comes from shared preferences under "organizeId" and is read again
        // for each request.
        mPresenter!!.getList(getLogisticsDelivbillH,RxSPTool.getString(this,"organizeId"))

    }

    /**
     * Only these three values change visibility; any other value, including "null" from a missing
     * extra, leaves the buttons as the layout defines them.
     */
    private fun judgePage() {
        when (getType) {
            "shanchu_chuku" -> {
                findViewById<ShapeTextView>(R.id.tv_jieshu_zhuangche).visibility = View.GONE
                findViewById<ShapeTextView>(R.id.tv_quxiao_zhuangche).visibility = View.GONE
                findViewById<ShapeTextView>(R.id.tv_shanchu_chuku).visibility = View.VISIBLE
            }
            "jieshu_zhuangche" -> {
                findViewById<ShapeTextView>(R.id.tv_jieshu_zhuangche).visibility = View.VISIBLE
                findViewById<ShapeTextView>(R.id.tv_quxiao_zhuangche).visibility = View.GONE
                findViewById<ShapeTextView>(R.id.tv_shanchu_chuku).visibility = View.GONE
            }

            "quxiao_zhuangche" -> {
                findViewById<ShapeTextView>(R.id.tv_jieshu_zhuangche).visibility = View.GONE
                findViewById<ShapeTextView>(R.id.tv_quxiao_zhuangche).visibility = View.VISIBLE
                findViewById<ShapeTextView>(R.id.tv_shanchu_chuku).visibility = View.GONE
            }
        }
    }

    private fun initViewClick() {
        findViewById<LinearLayout>(R.id.ll_select).setOnClickListener(this)
        findViewById<ShapeTextView>(R.id.tv_jieshu_zhuangche).setOnClickListener(this)
        findViewById<ShapeTextView>(R.id.tv_quxiao_zhuangche).setOnClickListener(this)
        findViewById<ShapeTextView>(R.id.tv_shanchu_chuku).setOnClickListener(this)
    }

    private fun getPageParams() {
        // A missing extra becomes the text "null" here, because of toString on a null String,
        // rather than staying empty.
        getLogisticsDelivbillH = intent.getStringExtra("logisticsDelivbillH").toString()
        getType = intent.getStringExtra("type").toString()
        getLastModifyTime = intent.getStringExtra("lastModifyTime").toString()

    }

    /**
     * Builds a fresh adapter and fresh listeners on each call.
     */
    override fun setList(list: MutableList<JiangXiYunDanXiangQingBean>) {
       totalList=list

        adapter = XiaoWeiZhuangCheDetailAdapter(list)
        val linearLayoutManager= LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.rv_list).layoutManager=linearLayoutManager
        findViewById<RecyclerView>(R.id.rv_list).adapter=adapter
        // Shows layout_empty in the RecyclerView when the list has no rows.
        adapter.setEmptyView(R.layout.layout_empty,findViewById<RecyclerView>(R.id.rv_list))
        // A tap on a row's phone-number view dials that row's driverMobile and does not change the
        // selection.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_shoujihao -> {
                    MyPhoneUtils.callPhone(this, list[position].driverMobile)
                }
            }
        }

        // Tapping a row flips only its isSelect and redraws that row, then updates the select-all
        // label and icon to match.
        adapter.setOnItemClickListener { adapter1, view1, position ->
          list.get(position).isSelect=!list.get(position).isSelect
            adapter.notifyItemChanged(position)

            // check stays true only if no row in totalList is unselected. For example, with 3 rows
            // of which 2 are selected, check ends false and the label is reset.
            var check=true
            for (list2 in totalList) {
                if (list2.isSelect == false) {
                    check = false
                }
            }
            if (check == true) {
                findViewById<TextView>(R.id.tv_select).text = "取消全选"
                findViewById<ImageView>(R.id.img_all_check).isSelected = true
            } else {
                findViewById<TextView>(R.id.tv_select).text = "全选"
                findViewById<ImageView>(R.id.img_all_check).isSelected = false
            }
        }
    }

    /**
     * The if blocks are separate, not else-if, but a view has one id, so each click runs at most
     * one block.
     */
    override fun onClick(v: View) {
        if (v.id === com.jy.hypt.R.id.ll_select) { // 全选
            // The label text is the only record of the select-all state, so it decides whether
            // this tap selects or clears every row.
            if (findViewById<TextView>(R.id.tv_select).text.toString().trim().equals("全选")) {
                findViewById<TextView>(R.id.tv_select).text = "取消全选"
                findViewById<ImageView>(R.id.img_all_check).isSelected = true
                for (list in totalList) {
                    list.isSelect=true
                }
            } else { // 取消全选
                findViewById<TextView>(R.id.tv_select).text = "全选"
                findViewById<ImageView>(R.id.img_all_check).isSelected = false
                for (list in totalList) {
                   list.isSelect=false
                }
            }
            // The adapter is lateinit and exists only once setList has run, so the redraw is
            // skipped before then.
            if (::adapter.isInitialized) adapter.notifyDataSetChanged()

        }
        // The three action blocks share one pattern: require a selection, copy id, lastModifyTime
        // as checkTime and sendStatus from each selected row, add the bill-level params, check the
        // status, and then call the presenter.
        if (v.id === com.jy.hypt.R.id.tv_jieshu_zhuangche) {

            //结束装车
            //判断是否有一条被选择数据
            var isHasData=false
            for (list in totalList) {
                if (list.isSelect==true) {
                    isHasData = true
                }
            }
            // Stops before any request is built when no row is selected.
            if (!isHasData) { //没有
                EToastUtils.show("请先选择物料")
                return
            }

            //组装被选中的数据
            var requestList = ArrayList<LineUpFromsBean>()
            // Keeps totalList order, so requestList lists the selected rows in the order they are
            // shown.
            for (list in totalList) {
                if (list.isSelect == true) {
                    val lineUpFromsBean=LineUpFromsBean()
                    lineUpFromsBean.id=list.id
                    lineUpFromsBean.checkTime=list.lastModifyTime
                    lineUpFromsBean.sendStatus=list.sendStatus
                    requestList.add(lineUpFromsBean)
                }
            }

            // Every operation sends the same four keys: id, baseOrganize, lastModifyTime and
            // lineupFroms.
            val params = HashMap<String, Any>()

            params["id"]=getLogisticsDelivbillH

            val organizeId=RxSPTool.getString(this,"organizeId")
            params["baseOrganize"] = organizeId
            params["lastModifyTime"] = getLastModifyTime


            params["lineupFroms"] = requestList
            //判断是否都是开始装车状态
            for (lineUpFromsBean in requestList) {

                // A single selected row whose sendStatus is not equal to 6 blocks the whole
                // request. The params built above are then discarded, and nothing is sent.
                if (!lineUpFromsBean.sendStatus.equals(6)) {
                    EToastUtils.show("所选数据未全部开始装车")
                    return
                }
            }
            // The screen stays open until the presenter calls endSuccess.
            mPresenter!!.xiaoWeiEndLoading(params)
        }
        // Builds the same request and applies the same status-6 rule as the end action above; only
        // the presenter call differs.
        if (v.id === com.jy.hypt.R.id.tv_quxiao_zhuangche) {

            //判断是否有一条被选择数据
            var isHasData=false
            for (list in totalList) {
                if (list.isSelect==true) {
                    isHasData = true
                }
            }
            if (isHasData !== true) { //没有
                EToastUtils.show("请先选择物料")
                return
            }

            //组装被选中的数据
            var requestList = ArrayList<LineUpFromsBean>()
            for (list in totalList) {
                if (list.isSelect == true) {
                    val lineUpFromsBean=LineUpFromsBean()
                    lineUpFromsBean.id=list.id
                    lineUpFromsBean.checkTime=list.lastModifyTime
                    lineUpFromsBean.sendStatus=list.sendStatus
                    requestList.add(lineUpFromsBean)
                }
            }

            val params = HashMap<String, Any>()
            params["id"]=getLogisticsDelivbillH

            val organizeId=RxSPTool.getString(this,"organizeId")
            params["baseOrganize"] = organizeId
            params["lastModifyTime"] = getLastModifyTime


            params["lineupFroms"] = requestList
            //判断是否都是开始装车状态
            for (lineUpFromsBean in requestList) {
                if (!lineUpFromsBean.sendStatus.equals(6)) {
                    EToastUtils.show("所选数据未全部开始装车")
                    return
                }
            }
            // The screen stays open until the presenter calls cancelSuccess.
            mPresenter!!.xiaoWeiCancelLoading(params)

        }

        // Builds the same request as the other two actions, but here every selected row must have
        // sendStatus equal to 7.
        if (v.id === com.jy.hypt.R.id.tv_shanchu_chuku) {


            //判断是否有一条被选择数据
            var isHasData=false
            for (list in totalList) {
                if (list.isSelect==true) {
                    isHasData = true
                }
            }
            if (isHasData !== true) { //没有
                EToastUtils.show("请先选择物料")
                return
            }

            //组装被选中的数据
            var requestList = ArrayList<LineUpFromsBean>()
            for (list in totalList) {
                if (list.isSelect == true) {
                    val lineUpFromsBean=LineUpFromsBean()
                    lineUpFromsBean.id=list.id
                    lineUpFromsBean.checkTime=list.lastModifyTime
                    lineUpFromsBean.sendStatus=list.sendStatus
                    requestList.add(lineUpFromsBean)
                }
            }

            val params = HashMap<String, Any>()

            params["id"]=getLogisticsDelivbillH

            val organizeId=RxSPTool.getString(this,"organizeId")
            params["baseOrganize"] = organizeId
            params["lastModifyTime"] = getLastModifyTime


            params["lineupFroms"] = requestList

            //判断是否都是结束装车状态
            for (lineUpFromsBean in requestList) {
                if (!lineUpFromsBean.sendStatus.equals(7)) {
                    EToastUtils.show("所选数据未全部结束装车")
                    return
                }
            }


            // The screen stays open until the presenter calls delSuccess.
            mPresenter!!.xiaoWeiDeleteOutboundOrder(params)

        }
    }

    /**
     * Left empty, so the list has no paging and no pull-to-refresh behaviour.
     */
    override fun loadMore() {

    }

    override fun refreshData() {

    }

    /**
     * The three success callbacks behave the same way: close this screen, then post one
     * XiaoWeiOperateSuccessMsg.
     */
    override fun cancelSuccess() {
        finish()

        // Any RxBus subscriber to XiaoWeiOperateSuccessMsg, for example a list screen, can use
        // this message to reload after the operation.
        RxBus.getDefault().post(XiaoWeiOperateSuccessMsg())
    }

    override fun endSuccess() {
        finish()

        RxBus.getDefault().post(XiaoWeiOperateSuccessMsg())
    }

    override fun delSuccess() {
        finish()

        RxBus.getDefault().post(XiaoWeiOperateSuccessMsg())
    }


    override fun getLayout(): Int {
        return R.layout.activity_xiaowei_zhuangche_detail
    }

    override fun getTitleStr(): String {
        return "运单详情"
    }



}
