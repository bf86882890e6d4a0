/*
 * A fragment for manually raising a barrier gate. At startup it asks the presenter for
 * lifting-event types and, using the stored organizeId, for the door list. A waybill number
 * arriving as a RemoveSettleMsg on RxBus makes the presenter fetch the order, and setDetail then
 * shows it and reveals the door spinner. spDoorData holds the first type list, spTypeData holds
 * its 设备故障 items, and railingMark decides which of the two refills the type spinner whenever a
 * door is picked. Submitting needs chooseId, shipId and liftingType, and setSuccess clears the
 * waybill state afterwards.
 */
package com.jy.logistics.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.activity.QRCodeActivity
import com.jy.logistics.activity.RailHistoryRecordActivity
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.SaferDoorBean
import com.jy.logistics.bean.SaferTypeBean
import com.jy.logistics.bean.SettlementDetailBean
import com.jy.logistics.contract.HomeFragmentForSaferContract
import com.jy.logistics.msg.RemoveSettleMsg
import com.jy.logistics.presenter.HomeFragmentForSaferPresenter
import com.jy.logistics.toast.EToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 *  描述：安全主页
 */
class HomeFragmentForSafer : BaseMvpFragment<HomeFragmentForSaferPresenter>(),
    HomeFragmentForSaferContract.View {
    override fun initPresenter(): HomeFragmentForSaferPresenter? =
        HomeFragmentForSaferPresenter()


    companion object {
        // Cached instance handed out by newInstance, so repeated calls reuse one fragment until
        // onDestroy sets this back to null.
        private var oversidePortFragment: HomeFragmentForSafer? = null

        fun newInstance(): HomeFragmentForSafer {
            if (oversidePortFragment == null) {
                oversidePortFragment = HomeFragmentForSafer()
            }
            return oversidePortFragment as HomeFragmentForSafer
        }
    }

    /**
     * Time in milliseconds of the last submit that passed validation, compared against
     * FAST_CLICK_DELAY_TIME to drop repeated taps.
     */
    private var lastClickTime: Long = 0L
    var chooseId = ""
    var liftingType = ""
    var shipId = ""
    /**
     * Stays at -1 until a door is picked in the door spinner, then takes that door's railingMark,
     * where 0 selects the reduced type list.
     */
    var railingMark = -1
    /**
     * Filled only by the first setType call with the 设备故障 items, and emptied again by refreData.
     */
    var spTypeData : ArrayList<SaferTypeBean> = ArrayList()
    /**
     * Filled only by the first setType call with every type item, and emptied again by refreData.
     */
    var spDoorData : ArrayList<SaferTypeBean> = ArrayList()
    override fun init(mSavedInstanceState: Bundle?) {
        //关闭上拉加载
        mRootView!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

        //跳转记录
        mRootView!!.findViewById<LinearLayout>(R.id.rail_history).setOnClickListener {
            RxActivityTool.skipActivity(activity, RailHistoryRecordActivity::class.java)
        }

        //跳转扫码
        mRootView!!.findViewById<LinearLayout>(R.id.ll_sao).setOnClickListener {
            RxActivityTool.skipActivityForResult(activity, QRCodeActivity::class.java, 123)
        }

        //提交
        mRootView!!.findViewById<ImageView>(R.id.iv_submit).setOnClickListener {
            // The timestamp is set only after all three checks pass, so a rejected tap never
            // starts the 2000 ms lockout.
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                // 快速点击放弃处理
                return@setOnClickListener
            }
            // Checks run in a fixed order of door, waybill and lifting type, so only the first
            // missing value is reported.
            if (chooseId == ""){
                EToastUtils.show("请选择门禁")
                return@setOnClickListener
            }
            if (shipId == ""){
                EToastUtils.show("请扫码获取运单信息")
                return@setOnClickListener
            }
            if (liftingType == ""){
                EToastUtils.show("请选择抬杆类型")
                return@setOnClickListener
            }
            showLoading()
            mPresenter!!.submit(
                chooseId,
                shipId,
                liftingType,
                mRootView!!.findViewById<EditText>(R.id.et_reason).text.toString().trim(),
            )
            lastClickTime = System.currentTimeMillis()
        }

        //拉取事件类型
        mPresenter!!.getType()
        // 拉取门禁数据
        mPresenter!!.getDoor(RxSPTool.getString(activity,"organizeId"))


        //订阅消息，按运单号拉取运单
        RxBus.getDefault().subscribe(activity, object : RxBus.Callback<RemoveSettleMsg>(){
            override fun onEvent(t: RemoveSettleMsg?) {
                // A null message throws here because of the non-null assertion.
                if (t!!.shipNo != ""){
                    mPresenter!!.getOrder(t.shipNo)
                }
            }
        })
    }

    /**
     * Clearing both lists first makes the next setType call take its first-load branch and rebuild
     * them from the fresh response. chooseId and liftingType keep their old values.
     */
    override fun refreData() {
        spTypeData.clear()
        spDoorData.clear()
        //拉取事件类型
        mPresenter!!.getType()
        // 拉取门禁数据
        mPresenter!!.getDoor(RxSPTool.getString(activity,"organizeId"))
        mRootView!!.findViewById<TextView>(R.id.tv_ship_no).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_time).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_carnum).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_phone).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_weight).text = ""
        shipId = ""
        mRootView!!.findViewById<RelativeLayout>(R.id.qr_tip).visibility = View.VISIBLE
        mRootView!!.findViewById<AppCompatSpinner>(R.id.sp_door).visibility = View.GONE
    }

    /**
     * Builds the door spinner from the railingName of each door, with positions matching
     * value.list so a selected index maps straight back to a door.
     */
    override fun setDoor(value: SaferDoorBean?) {
        val labelList: MutableList<String> = ArrayList()
        value!!.list.forEach{
            labelList.add(it.railingName)
        }
        //拉完门禁数据才实例化sp
        mRootView!!.findViewById<RelativeLayout>(R.id.qr_tip).setOnClickListener {
            EToastUtils.show("请先扫描运单二维码")
        }

        // 建立数据源
        mRootView!!.findViewById<AppCompatSpinner>(R.id.sp_door).setAdapter(
            ArrayAdapter<String>(
                activity, R.layout.spinner_select,
                labelList
            )
        )

        mRootView!!.findViewById<AppCompatSpinner>(R.id.sp_door)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    arg0: AdapterView<*>?,
                    arg1: View?,
                    arg2: Int,
                    arg3: Long
                ) {
                    chooseId = value!!.list[arg2].railing
                    railingMark = value!!.list[arg2].railingMark
                    // A railingMark of 0 with a non-empty spTypeData shows only the 设备故障 types.
                    // Every other case falls back to the full list, and an empty spDoorData leaves
                    // the type spinner unchanged.
                    if (railingMark == 0 && spTypeData.size > 0){
                        //无动力
                        setType(spTypeData)
                    }else{
                        //有动力，或无动力但没有对应类型
                        if (spDoorData.size > 0){
                            setType(spDoorData)
                        }
                    }

                }

                override fun onNothingSelected(arg0: AdapterView<*>?) {
                }
            })


        //设置下拉列表的偏移
        mRootView!!.findViewById<AppCompatSpinner>(R.id.sp_door)
            .setDropDownVerticalOffset(
                AutoSizeUtils.dp2px(
                    activity,
                    46f
                )
            )
        //设置默认值
        if (value.list.size != 0){
            chooseId = value.list[0].railing
        }

    }

    /**
     * Labels are taken from the text of each item in value, in order, so a spinner position
     * indexes value directly when liftingType is read.
     */
    override fun setType(value: MutableList<SaferTypeBean>?) {
        val labelList: MutableList<String> = ArrayList()


            //数据源为0 证明是第一次拉取数据
            if (spDoorData.size == 0){
                value!!.forEach{
                    labelList .add(it.text)
                    spDoorData.add(it)
                    if (it.label.equals("设备故障")){
                        spTypeData.add(it)
                    }
                }
            }else{
                //数据源不为0 代表已经拉过第一次
                //无动力  0
                if (railingMark == 0){
                    // Both sub-branches end with the text of every item in value, because a single
                    // 设备故障 item is exactly what the loop would add.
                    if (value!!.size == 1 && value[0].text.equals("设备故障")){
                        labelList .add(value[0].text)
                    }else{
                        value.forEach{
                            labelList .add(it.text)
                        }
                    }
                }else{
                    value!!.forEach{
                        labelList .add(it.text)
                    }
                }
            }


        // 建立数据源
        mRootView!!.findViewById<AppCompatSpinner>(R.id.sp).setAdapter(
            ArrayAdapter<String>(
                activity, R.layout.spinner_select,
                labelList
            )
        )

        mRootView!!.findViewById<AppCompatSpinner>(R.id.sp)
            .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    arg0: AdapterView<*>?,
                    arg1: View?,
                    arg2: Int,
                    arg3: Long
                ) {
                    // Reads from the list passed to this call, which is spTypeData or spDoorData
                    // when called from the door listener.
                    liftingType = value[arg2].value
                }

                override fun onNothingSelected(arg0: AdapterView<*>?) {
                }
            })


        //设置下拉列表的偏移
        mRootView!!.findViewById<AppCompatSpinner>(R.id.sp)
            .setDropDownVerticalOffset(
                AutoSizeUtils.dp2px(
                    activity,
                    46f
                )
            )
        //设置默认值
        if (value.size != 0){
            liftingType = value[0].value
        }

    }

    override fun setDetail(value: SettlementDetailBean?) {
        // A null order changes nothing, so the scan tip stays and shipId keeps its previous value.
        if (value != null) {
            mRootView!!.findViewById<TextView>(R.id.tv_ship_no).text = value!!.shippingNo
            mRootView!!.findViewById<TextView>(R.id.tv_time).text = value!!.shippingDate
            mRootView!!.findViewById<TextView>(R.id.tv_carnum).text = value!!.archivesCarName
            mRootView!!.findViewById<TextView>(R.id.tv_phone).text = value!!.driverMoble
            // The quantity is shown with 吨 appended, for example 12.5 becomes "12.5吨".
            mRootView!!.findViewById<TextView>(R.id.tv_weight).text = value!!.actualTotalQuantity.toString() + "吨"
            // The order id, not the shown shippingNo, is what submit sends as the waybill.
            shipId = value!!.id
            mRootView!!.findViewById<RelativeLayout>(R.id.qr_tip).visibility = View.GONE
            // The door spinner appears only once a waybill is loaded.
            mRootView!!.findViewById<AppCompatSpinner>(R.id.sp_door).visibility = View.VISIBLE
        }
    }

    override fun loadMore() {
    }

    /**
     * Resets the same waybill fields as refreData and also clears the reason text. The type and
     * door lists are not reloaded, and the selected door and type stay set for the next submit.
     */
    override fun setSuccess() {
        hideLoading()
        EToastUtils.show("人工抬杆成功")
        mRootView!!.findViewById<TextView>(R.id.tv_ship_no).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_time).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_carnum).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_phone).text = ""
        mRootView!!.findViewById<TextView>(R.id.tv_weight).text = ""
        // Unlike the other lookups this goes through view rather than mRootView.
        view!!.findViewById<EditText>(R.id.et_reason).setText("")
        shipId = ""
        mRootView!!.findViewById<RelativeLayout>(R.id.qr_tip).visibility = View.VISIBLE
        mRootView!!.findViewById<AppCompatSpinner>(R.id.sp_door).visibility = View.GONE
    }

    override fun onError(throwable: Throwable) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cached instance so the next newInstance call builds a new fragment.
        oversidePortFragment = null
    }


    /**
     * Interval in milliseconds within which a second submit tap is ignored.
     */
    private val FAST_CLICK_DELAY_TIME = 2000  // 快速点击的间隔

    override fun getLayout(): Int = R.layout.fragment_safer_home

}
