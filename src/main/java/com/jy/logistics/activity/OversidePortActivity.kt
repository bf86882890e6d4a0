/*
 * Lets the user pick a warehouse zone and a dock, lists the cars queued at that dock, and sends
 * actions on them through the presenter. Loading runs as a chain: init asks for the zones of the
 * stored organizeId. setArea then selects the first zone and asks for its docks. setOversidePort
 * selects the first dock and asks for its car list, which setCarList writes into mData, the list
 * the adapter shares. Row buttons and the swipe delete pass each car's id and lastModifyTime to
 * the presenter, and success callbacks reload the list. A reusable dialog lists waiting plates so
 * a specific car can be called directly.
 */
package com.jy.logistics.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.jy.logistics.R
import com.jy.logistics.adapter.DialogChoosePlateAdapter
import com.jy.logistics.adapter.OversidePortAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.MultipleChoiceBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.OversidePortAreaBean
import com.jy.logistics.bean.OversidePortBean
import com.jy.logistics.bean.OversidePortCarBean
import com.jy.logistics.bean.OversidePortWaitBean
import com.jy.logistics.contract.OversidePortActivityContract
import com.jy.logistics.presenter.OversidePortActivityPresenter
import com.jy.logistics.toast.EToastUtils
import com.vondear.rxtool.RxSPTool
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import me.jessyan.autosize.utils.AutoSizeUtils

class OversidePortActivity: BaseMvpActivity<OversidePortActivityPresenter>(),
    OversidePortActivityContract.View {
    /**
     * Backs mAdapter and is only cleared and refilled in place, so the adapter always keeps
     * reading the same list object.
     */
    private var mData = ArrayList<OversidePortCarBean.ListBean>()
    /**
     * Docks of the selected zone, in the same order as portItem, so a picker index picks the same
     * dock in both lists.
     */
    private var portData = ArrayList<OversidePortBean.ListBean>()
    private var mAdapter: OversidePortAdapter? = null
    /**
     * Selected dock, or null before docks load or when the zone has none; most actions check for
     * it first or assume it is set.
     */
    private var choosePort :OversidePortBean.ListBean? = null
    var dialog:Dialog? = null
    /**
     * Holds only dock names, without ids, so the dock itself is always looked up in portData by
     * index.
     */
    private var portItem = ArrayList<OptionsBaseBean>()
    private var areaItem = ArrayList<OptionsBaseBean>()
    private var chooseArea:OptionsBaseBean? = null
    private var pvOptions: OptionsPickerView<*>? = null
    // adapter of the plate-number list inside the dialog
    private var plateAdapter: DialogChoosePlateAdapter? = null
    override fun initPresenter(): OversidePortActivityPresenter? {
        return OversidePortActivityPresenter()
    }

    override fun getLayout()= R.layout.activity_overside_port

    override fun init(savedInstanceState: Bundle?) {
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)
        // The swipe menu, adapter and listeners are set up only while no adapter exists yet.
        if (mAdapter == null) {
            findViewById<SwipeRecyclerView>(R.id.rv_port).setSwipeMenuCreator(SwipeMenuCreator { leftMenu, rightMenu, viewType ->
                val item = SwipeMenuItem(this) //创建删除选择框
                item.setText("删除") //设置标题
                    .setImage(R.mipmap.icon_delete) //设置图标
                    .setTextColor(Color.parseColor("#ffffff")) //设置字体颜色
                    .setBackgroundColor(Color.parseColor("#FF2121")) //颜色
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT) //高
                    .setWidth(AutoSizeUtils.dp2px(this, 60f)) //宽
                rightMenu.addMenuItem(item) //在右边添加一个删除图标
            })
            //设置删除点击事件
            findViewById<SwipeRecyclerView>(R.id.rv_port).setOnItemMenuClickListener { menuBridge: SwipeMenuBridge, position: Int ->
                if (menuBridge.direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                    // The swipe position indexes mData directly, the same way the child-click
                    // buttons below do.
                    mPresenter!!.deleteCar(mData[position].id,mData[position].lastModifyTime)
                }
            }
            mAdapter = OversidePortAdapter(R.layout.item_overside_port,mData)
            val mLayoutManager = LinearLayoutManager(this)
            findViewById<SwipeRecyclerView>(R.id.rv_port).layoutManager = mLayoutManager
            findViewById<SwipeRecyclerView>(R.id.rv_port).addItemDecoration(
                SpaceItemDecoration(
                    AutoSizeUtils.dp2px(
                        this,
                        10f
                    )
                )
            )
            // The empty layout appears whenever mData has no rows, for example after a zone with
            // no docks clears the list.
            mAdapter!!.setEmptyView(R.layout.layout_empty,findViewById<SwipeRecyclerView>(R.id.rv_port))
            findViewById<SwipeRecyclerView>(R.id.rv_port).adapter = mAdapter
            findViewById<SwipeRecyclerView>(R.id.rv_port).setHasFixedSize(true)
            findViewById<SwipeRecyclerView>(R.id.rv_port).isNestedScrollingEnabled = false
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
            }
            // The three item buttons differ only in the presenter call; none of them changes the
            // list here.
            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    com.jy.hypt.R.id.tv_start->{
                        mPresenter!!.startCar(mData[position].id,mData[position].lastModifyTime)

                    }
                    com.jy.hypt.R.id.tv_cancel->{
                        mPresenter!!.cancelCar(mData[position].id,mData[position].lastModifyTime)

                    }
                    com.jy.hypt.R.id.tv_end->{
                        mPresenter!!.endCar(mData[position].id,mData[position].lastModifyTime)

                    }
                }
            }
        }
        findViewById<LinearLayout>(R.id.ll_choose_port).setOnClickListener {
            // The title text also chooses the branch inside showOptionsSelect, so it must stay
            // equal to the string compared there.
            showOptionsSelect("选择装卸口",portItem)
        }

        findViewById<LinearLayout>(R.id.ll_choose_area).setOnClickListener {
            showOptionsSelect("选择仓库分区",areaItem)

        }

        findViewById<TextView>(R.id.tv_choose_num).setOnClickListener {

            // Queries waiting plates with an empty keyword; does nothing until a dock is chosen;
            // the answer arrives in setPlateNum.
            choosePort?.let { mPresenter!!.getPlateNum(it.id,"") }
        }

        findViewById<TextView>(R.id.tv_openclose).setOnClickListener {
            if (choosePort == null) return@setOnClickListener
            // The progress dialog is closed again in setOpenCloseSuccess.
            showProgressDialog()
            mPresenter!!.openclose(choosePort)
        }
        findViewById<TextView>(R.id.tv_getport).setOnClickListener {
            if(choosePort!=null && chooseArea!=null){
                mPresenter!!.getPort(choosePort!!.id,chooseArea!!.id)
            }
        }
        // Starts the chain setArea, then setOversidePort, then setCarList, using the organizeId
        // kept in shared preferences.
        mPresenter!!.getArea(RxSPTool.getString(this,"organizeId"))


    }

    /**
     * Pull-to-refresh handler; without a dock there is nothing to load, so the spinner is stopped
     * at once.
     */
    override fun refreData() {
        if(choosePort!=null){
            mPresenter!!.getCarList(choosePort!!.id)
        }else{
            refreshLayout.finishRefresh()
        }
    }

    /**
     * Always picks the first dock: with three docks, portData[0] becomes choosePort and its cars
     * are requested. An empty list clears the dock label and the car list.
     */
    override fun setOversidePort(value: OversidePortBean?) {
        portData.clear()
        portData.addAll(value!!.list)
        if(portData.size>0){
            choosePort = portData[0]
            if(choosePort!=null){
                findViewById<TextView>(R.id.tv_port).setText(
                    choosePort!!.dockName
                )
                // closedMark 1 makes the button read "打开"; any other value makes it read "关闭". The
                // same mapping recurs in setOpenCloseSuccess and the picker.
                if(choosePort!!.closedMark==1){
                    findViewById<TextView>(R.id.tv_openclose).setText("打开")
                }else{
                    findViewById<TextView>(R.id.tv_openclose).setText("关闭")
                }
                mPresenter!!.getCarList(choosePort!!.id)
            }

        }else{
            choosePort = null
            findViewById<TextView>(R.id.tv_port).setText("")
            mData.clear()
            mAdapter?.notifyDataSetChanged()
        }
        // Rebuilt after portData, keeping the index match the picker depends on.
        portItem.clear()
        for(b in portData){
            val bean = OptionsBaseBean()
            bean.item = b.dockName
            portItem.add(bean)
        }
    }

    override fun setOpenCloseSuccess(closedMark: Int) {
        hideProgressDialog()
        // choosePort is an element of portData, so the new mark is still there if this dock is
        // picked again later.
        choosePort!!.closedMark = closedMark
        if(choosePort!!.closedMark==1){
            findViewById<TextView>(R.id.tv_openclose).setText("打开")
        }else{
            findViewById<TextView>(R.id.tv_openclose).setText("关闭")
        }
    }

    /**
     * Selects the first zone and loads its docks; an empty list leaves chooseArea unchanged and
     * requests nothing.
     */
    override fun setArea(value: OversidePortAreaBean) {
        areaItem.clear()
        for(b in value.list){
            val bean = OptionsBaseBean()
            bean.item = b.storeZoneName
            bean.id = b.id
            areaItem.add(bean)
        }
        if(areaItem.size>0){
            chooseArea = areaItem[0]
            if(chooseArea!=null){
                findViewById<TextView>(R.id.tv_area).setText(
                    chooseArea!!.item
                )
                mPresenter!!.getOversidePort(chooseArea!!.id)
            }
        }

    }

    override fun getPortSuccess() {
        EToastUtils.show("叫号成功");
        // Reloads the queue of the current dock so the called car shows up.
        mPresenter!!.getCarList(choosePort!!.id)
    }

    /**
     * Ends both the progress dialog and the refresh spinner, then replaces the rows in place.
     */
    override fun setCarList(value: OversidePortCarBean?) {
        hideProgressDialog()
        refreshLayout.finishRefresh()
        mData.clear()
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
    }

    override fun setControlSuccess() {
        EToastUtils.show("操作成功");
        mPresenter!!.getCarList(choosePort!!.id)
    }

    override fun onError(throwable: Throwable) {
    }

    override fun loadMore() {

    }
    /**
     * Builds a new picker on every call; options1 is the tapped index, used for data and for
     * portData or areaItem alike.
     */
    private fun showOptionsSelect(title:String,data:List<OptionsBaseBean>) {
        val optionsPicker = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1: Int, options2: Int, options3: Int, v: View? ->
                if (data.size > 0) {
                    if(title=="选择装卸口"){
                        findViewById<TextView>(R.id.tv_port).setText(
                            data[options1].pickerViewText
                        )
                        choosePort = portData.get(options1)
                        if(choosePort!!.closedMark==1){
                            findViewById<TextView>(R.id.tv_openclose).setText("打开")
                        }else{
                            findViewById<TextView>(R.id.tv_openclose).setText("关闭")
                        }
                        mPresenter!!.getCarList(choosePort!!.id)
                    }else{
                        findViewById<TextView>(R.id.tv_area).setText(
                            data[options1].pickerViewText
                        )
                        chooseArea = areaItem[options1]
                        mPresenter!!.getOversidePort(areaItem[options1].id)
                    }

                }
            })
            .setTitleText(title)
            .build<Any>()
        optionsPicker!!.setPicker(data)
        optionsPicker.show()
    }
    /**
     * Puts space above every item, the first one included; init passes 10dp converted to pixels.
     */
    class SpaceItemDecoration(private val space: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.top = space
        }
    }

    /**
     * Rows of the plate dialog; its adapter is created once with this list, so it is only ever
     * refilled in place.
     */
    var data: MutableList<MultipleChoiceBean> = ArrayList()


    /**
     * Index of the highlighted dialog row; reset to 0 on each load, so confirming without a tap
     * uses the first row.
     */
    var chooseIndex = 0
    /**
     * Fills data from the waiting-car response, builds the dialog on the first call, and on later
     * calls only refreshes its list before showing it.
     */
    fun setPlateNum(value: OversidePortWaitBean){
        data.clear()
        for(b in value.list){
            val bean = MultipleChoiceBean()
            bean.showStr = b.licensePlateNo
            bean.id = b.id
            bean.lineupNo = b.lineupNo
            bean.goods = b.archivesMaterialName
            bean.size = b.archivesMaterialSpec+" / "+ b.archivesMaterialType
            bean.logisticsDelivbillH = b.logisticsDelivbillH
            bean.logisticsDelivbillHLastModifyTime = b.logisticsDelivbillHLastModifyTime
            data.add(bean)
        }
        chooseIndex = 0
        // The dialog and its listeners are created once; later searches reuse them.
        if (dialog == null) {
            dialog = BaseDialog(this)

            val inflate = LayoutInflater.from(this)
                .inflate(R.layout.dialog_choose_platenum, null)
            val rv_choice = inflate.findViewById<RecyclerView>(R.id.rv_choice)
            val tv_cancel = inflate.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
            val tv_sure = inflate.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
            val tv_search = inflate.findViewById<TextView>(com.jy.hypt.R.id.tv_search)
            val et_search = inflate.findViewById<EditText>(com.jy.hypt.R.id.et_search)
            tv_search.setOnClickListener {
                // Searches with the trimmed text typed in; the result comes back here into the
                // same list.
                mPresenter!!.getPlateNum(choosePort!!.id,et_search.text.toString().trim())
            }
            rv_choice!!.layoutManager = LinearLayoutManager(this)
            val mAdapter = DialogChoosePlateAdapter(R.layout.item_choose_car, data)
            plateAdapter = mAdapter
            rv_choice.adapter = mAdapter
            rv_choice.setHasFixedSize(true)
            rv_choice.isNestedScrollingEnabled = false
            // Moves the highlight: clears the old row, marks the new one, and rebinds just those
            // two positions.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                data[chooseIndex].select = false
                data[position].select = true
                mAdapter.notifyItemChanged(chooseIndex)
                chooseIndex = position
                mAdapter.notifyItemChanged(chooseIndex)
            }
            tv_cancel.setOnClickListener { dialog!!.dismiss() }
            tv_sure.setOnClickListener {
                // Guards empty results: with zero rows, chooseIndex 0 is not below 0, so no call
                // is made and the dialog simply closes.
                if(chooseIndex < data.size && data[chooseIndex]!=null){
                    mPresenter!!.directGetPort(data[chooseIndex].id,data[chooseIndex].logisticsDelivbillH,data[chooseIndex].logisticsDelivbillHLastModifyTime,choosePort!!.id)
                }
                dialog!!.dismiss()
            }
            (dialog as BaseDialog).setFullScreen()
            dialog!!.setContentView(inflate)
        }else{
            plateAdapter?.notifyDataSetChanged()
        }
        dialog!!.show()
    }
    /**
     * Stops the progress dialog and the spinner but keeps the rows already shown.
     */
    fun setCarListFail(){
        hideProgressDialog()
        refreshLayout.finishRefresh()
    }

    override fun getTitleStr(): String {
        return "装卸口叫号"
    }
}
