/*
 * Lets a user pick a warehouse partition and a loading dock, then shows either every car waiting
 * in the partition or the car queue of one dock, and forwards the row and button actions to the
 * presenter. Loading runs as a chain of presenter callbacks: init asks for the areas, setArea
 * picks the first area and asks for its docks, and setOversidePort builds the dock picker with a
 * leading "全部" entry and asks for all waiting cars. Picking a real dock loads its queue instead,
 * and setAllCar and setCarList swap which list is visible. While the "isPlayMusic" preference is
 * on, a 20-second RxJava interval asks whether cars are waiting, and setHaveCar starts or pauses a
 * looping MediaPlayer alert. chooseArea and choosePort are shared selection state that most click
 * handlers and callbacks read.
 */
package com.jy.logistics.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jy.logistics.R
import com.jy.logistics.activity.OversideLoadRecordActivity
import com.jy.logistics.activity.OversidePortActivity
import com.jy.logistics.adapter.DialogChoosePlateAdapter
import com.jy.logistics.adapter.OversidePortAdapter
import com.jy.logistics.adapter.OversidePortAllCarAdapter
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.MultipleChoiceBean
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.OversidePortAreaBean
import com.jy.logistics.bean.OversidePortBean
import com.jy.logistics.bean.OversidePortCarBean
import com.jy.logistics.bean.OversidePortWaitBean
import com.jy.logistics.contract.OversidePortFragmentContract
import com.jy.logistics.presenter.OversidePortFragmentPresenter
import com.jy.logistics.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import me.jessyan.autosize.utils.AutoSizeUtils

class OversidePortFragment : BaseMvpFragment<OversidePortFragmentPresenter>(), OversidePortFragmentContract.View{
    private var pvOptions: OptionsPickerView<Any>? = null
    private var mAdapter: OversidePortAdapter? = null
    private var mAllAdapter: OversidePortAllCarAdapter? = null
    private var mCarAdapter: DialogChoosePlateAdapter? = null
    /**
     * Backs mAdapter and is cleared and refilled in place by setCarList, so the adapter keeps the
     * same list; the swipe and child-click handlers index into it by adapter position.
     */
    private var mData : MutableList<OversidePortCarBean.ListBean> = mutableListOf()
    /**
     * Backs mAllAdapter and is refilled in place by setAllCar.
     */
    private var mAllCarData : MutableList<OversidePortWaitBean.ListBean> = mutableListOf()
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Docks of the current area in picker order; portItem has one extra leading entry, so
     * portItem[i] maps to portData[i - 1].
     */
    private var portData : MutableList<OversidePortBean.ListBean> = mutableListOf()
    /**
     * Assigned only when a real dock is picked in the picker; setOpenCloseSuccess updates its
     * closedMark in place.
     */
    private var choosePort : OversidePortBean.ListBean? = null
    /**
     * Set to the first area by setArea or by the area picker; its id scopes the all-car, dock,
     * polling and record requests.
     */
    private var chooseArea : OptionsBaseBean? = null
    /**
     * Picker labels for docks; index 0 is always the "全部" entry added by setOversidePort.
     */
    private var portItem : MutableList<OptionsBaseBean> = mutableListOf()
    private var areaItem : MutableList<OptionsBaseBean> = mutableListOf()
    /**
     * Rows of the plate-choice dialog, rebuilt by setPlateNum; isSelect marks the one chosen row.
     */
    var data: MutableList<MultipleChoiceBean> = mutableListOf()
    /**
     * Position in data of the selected dialog row, or -1 when nothing is selected.
     */
    var chooseIndex = -1
    /**
     * Subscription of the polling interval; startTimer replaces it and closeTimer disposes it.
     */
    private var disposable : Disposable? = null
    /**
     * Built on the first setPlateNum call and reused by later calls.
     */
    var dialog: Dialog? = null
    companion object {
        private var oversidePortFragment : OversidePortFragment? = null
        /**
         * Returns one cached fragment, creating it on the first call; onDestroy clears the cache,
         * so the next call builds a new instance.
         */
        fun newInstance():OversidePortFragment{
            if (null == oversidePortFragment)
                oversidePortFragment = OversidePortFragment()
            return oversidePortFragment!!
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_overport
    }


    override fun initPresenter(): OversidePortFragmentPresenter {
        return OversidePortFragmentPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        // The lists only refresh and never page, so loadMore stays empty.
        refreshLayout.setEnableRefresh(true)//启用刷新
        refreshLayout.setEnableLoadMore(false)
        // The player must exist before the music-toggle setup below, because polling results reach
        // setHaveCar, which uses mMediaPlayer.
        initPlayer()
        mRootView.findViewById<TextView>(R.id.right_tv).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The load-record screen takes the partition id as "pkPartition", so it cannot
                // open before an area is chosen.
                if(chooseArea == null){
                    EToastUtils.show("请先选择分区")
                    return
                }
                val bundle = Bundle()
                bundle.putString("pkPartition",chooseArea!!.id)
                RxActivityTool.skipActivity(activity,OversideLoadRecordActivity::class.java,bundle)
            }
        })
        // Setup runs only while mAdapter is null, so a reused instance does not add a second swipe
        // menu or item decoration to the dock list.
        if(mAdapter == null){
            mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).setSwipeMenuCreator(object : SwipeMenuCreator{
                override fun onCreateMenu(p0: SwipeMenu, p1: SwipeMenu, p2: Int) {
                    // 60 dp is converted to pixels so the delete button keeps the same physical
                    // width on any screen density.
                    val width = AutoSizeUtils.dp2px(activity, 60.toFloat())
                    val deleteItem = SwipeMenuItem(activity)
                        .setText("删除")
                        .setImage(R.mipmap.icon_delete)
                        .setTextColor(Color.parseColor("#ffffff"))
                        .setBackgroundColor(Color.parseColor("#FF2121"))
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    p1.addMenuItem(deleteItem)// 添加菜单到右侧。
                }

            })
            mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).setOnItemMenuClickListener (object : OnItemMenuClickListener{
                override fun onItemClick(p0: SwipeMenuBridge, p1: Int) {
                    // Only the right-side menu has an item; the row's id and lastModifyTime are
                    // both sent, as with the start, end and cancel buttons below.
                    if(p0.direction == SwipeRecyclerView.RIGHT_DIRECTION){
                        mPresenter.deleteCar(mData[p1].id,mData[p1].lastModifyTime)//删除车牌
                    }
                }
            })
            mAdapter = OversidePortAdapter(R.layout.item_overside_port,mData)
            mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).layoutManager = LinearLayoutManager(activity)
            mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).addItemDecoration(OversidePortActivity.SpaceItemDecoration(AutoSizeUtils.dp2px(activity, 10F))) //设置间距
            mAdapter!!.setEmptyView(R.layout.layout_empty, mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port))
            mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).adapter = mAdapter
            mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).setHasFixedSize(true)
            mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).isNestedScrollingEnabled = false
            mAdapter!!.setOnItemClickListener {
                    adapter, view, position ->

            }
            // Each button sends the id and lastModifyTime of the row at the clicked position; the
            // ids are looked up in com.jy.hypt.R, not in the app's own R.
            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    com.jy.hypt.R.id.tv_start ->{
                        mPresenter.startCar(mData[position].id,mData[position].lastModifyTime)
                    }
                    com.jy.hypt.R.id.tv_end -> {
                        mPresenter.endCar(mData[position].id,mData[position].lastModifyTime)
                    }
                    com.jy.hypt.R.id.tv_cancel -> {
                        mPresenter.cancelCar(mData[position].id,mData[position].lastModifyTime)
                    }
                }
            }
        }

        // The all-car list has no swipe menu or item actions and only displays mAllCarData.
        if(mAllAdapter == null){
            mAllAdapter = OversidePortAllCarAdapter(R.layout.item_all_car,mAllCarData)
            mRootView.findViewById<RecyclerView>(R.id.rv_all_car).layoutManager = LinearLayoutManager(activity)
            mRootView.findViewById<RecyclerView>(R.id.rv_all_car).addItemDecoration(OversidePortActivity.SpaceItemDecoration(AutoSizeUtils.dp2px(activity, 10F))) //设置间距
            mAllAdapter!!.setEmptyView(R.layout.layout_empty, mRootView.findViewById<RecyclerView>(R.id.rv_all_car))
            mRootView.findViewById<RecyclerView>(R.id.rv_all_car).adapter = mAllAdapter
            mRootView.findViewById<RecyclerView>(R.id.rv_all_car).setHasFixedSize(true)
            mRootView.findViewById<RecyclerView>(R.id.rv_all_car).isNestedScrollingEnabled = false
        }

        mRootView.findViewById<LinearLayout>(R.id.ll_choose_port).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Both pickers share showOptionsSelect; the title string passed here also selects
                // the branch that handles the choice.
                showOptionsSelect("选择装卸口",portItem)
            }
        })
        mRootView.findViewById<LinearLayout>(R.id.ll_choose_area).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                showOptionsSelect("选择仓库分区",areaItem)
            }
        })
        mRootView.findViewById<TextView>(R.id.tv_choose_num).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // An empty keyword requests every plate for the dock; the result arrives in
                // setPlateNum, which opens the choice dialog.
                mPresenter.getPlateNum(choosePort!!.id,"")
            }
        })
        mRootView.findViewById<TextView>(R.id.tv_openclose).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The whole dock object is passed; setOpenCloseSuccess later writes the returned
                // closedMark back into it.
                mPresenter.openclose(choosePort)
            }
        })
        mRootView.findViewById<TextView>(R.id.tv_getport).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Calling a number needs both the dock and the area; on success getPortSuccess
                // reloads the dock queue.
                mPresenter.getPort(choosePort!!.id,chooseArea!!.id)
            }
        })

        // The stored organizeId starts the load chain setArea → getOversidePort → setOversidePort
        // → getAllWaitCar.
        mPresenter.getArea(RxSPTool.getString(activity,"organizeId"))
        // The icon's selected state mirrors the stored preference, and polling runs only while it
        // is selected.
        if(RxSPTool.getBoolean(activity,"isPlayMusic")){
            startTimer()
            mRootView.findViewById<ImageView>(R.id.iv_music_control).isSelected = true
        }else{
            closeTimer()
            mRootView.findViewById<ImageView>(R.id.iv_music_control).isSelected = false
        }
        mRootView.findViewById<ImageView>(R.id.iv_music_control).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Turning the alert off stores false, stops polling and rewinds the player, so a
                // later start plays from the beginning; turning it on stores true and restarts
                // polling, which queries once at once.
                if(mRootView.findViewById<ImageView>(R.id.iv_music_control).isSelected){
                    mRootView.findViewById<ImageView>(R.id.iv_music_control).isSelected = false
                    RxSPTool.putBoolean(activity,"isPlayMusic",false)
                    closeTimer()
                    if (mMediaPlayer!!.isPlaying) {
                        mMediaPlayer!!.pause()
                        mMediaPlayer!!.seekTo(0)
                    }
                }else{
                    mRootView.findViewById<ImageView>(R.id.iv_music_control).isSelected = true
                    RxSPTool.putBoolean(activity,"isPlayMusic",true)
                    startTimer()
                }
            }
        })
    }

    /**
     * Any earlier player is released first so only one holds the audio resource; on a playback
     * error the broken player is dropped, rebuilt by calling this method again, and restarted.
     */
    private fun initPlayer(){
        mMediaPlayer?.release()
        mMediaPlayer = MediaPlayer.create(activity, R.raw.music)
        mMediaPlayer!!.setOnErrorListener { p0, p1, p2 ->
            mMediaPlayer!!.reset()
            mMediaPlayer!!.release()
            mMediaPlayer = null
            initPlayer()
            mMediaPlayer!!.start()
            return@setOnErrorListener false
        }
        //循环播放
        mMediaPlayer!!.setLooping(true)
    }

    /**
     * Queries at once when an area is known, so the alert reacts without waiting for the first
     * 20-second tick.
     */
    private fun startTimer(){
        if(chooseArea != null){
            mPresenter.getHaveCar(chooseArea!!.id)
        }
        // The previous interval is disposed before subscribing, so repeated calls leave only one
        // poller running.
        disposable?.dispose()
        Observable.interval(20, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    // Ticks arrive on an io thread, so the presenter call is moved to the UI
                    // thread; chooseArea is read at each tick, so switching areas retargets
                    // polling without a restart.
                    activity!!.runOnUiThread {
                        if(chooseArea != null){
                            mPresenter.getHaveCar(chooseArea!!.id)
                        }
                    }
                }

                override fun onError(e: Throwable) {

                }

            })
    }

    /**
     * Only stops polling; pausing the player is left to the callers that need it.
     */
    public fun closeTimer(){
        disposable?.dispose()

    }

    override fun loadMore() {
    }

    override fun refreData() {
        //刷新列表
        if(mRootView.findViewById<TextView>(R.id.tv_port).text == "全部"){
            mPresenter.getAllWaitCar(chooseArea!!.id)
        }else{
            if(choosePort!=null) {
                mPresenter.getCarList(choosePort!!.id)
            }
        }
    }


    override fun setHaveCar(value: Int?) {
        // A positive count means cars are waiting and starts the alert, but only while the
        // preference is on; a count of 0 pauses and rewinds it. For example, 3 with isPlayMusic
        // true plays, and 0 stops at position 0.
        if(value!! > 0){
            if(mMediaPlayer!=null && RxSPTool.getBoolean(activity,"isPlayMusic")){
                mMediaPlayer!!.start()
            }
        }else{
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.pause()
                mMediaPlayer!!.seekTo(0)
            }
        }
        //播放音乐

    }

    override fun setOversidePort(value: OversidePortBean?) {
        // A new dock list resets the view to all-car mode for the area.
        portData.clear()
        portData.addAll(value!!.list)
        mRootView.findViewById<TextView>(R.id.tv_port).text = "全部"
        mPresenter.getAllWaitCar(chooseArea!!.id)
        // Rebuilt as "全部" plus one label per dock; with docks A and B this gives ["全部", "A", "B"],
        // and picking index 2 selects portData[1], dock B.
        portItem.clear()
        val item = OptionsBaseBean()
        item.item = "全部"
        portItem.add(item)
        portData.forEach {
            val baseOption = OptionsBaseBean()
            baseOption.item = it.dockName
            portItem.add(baseOption)
        }
    }

    override fun setOpenCloseSuccess(closedMark: Int) {
        choosePort!!.closedMark = closedMark
        // closedMark 1 labels the button "打开", and any other value labels it "关闭".
        if(choosePort!!.closedMark == 1){
            mRootView.findViewById<TextView>(R.id.tv_openclose).text = "打开"
        }else{
            mRootView.findViewById<TextView>(R.id.tv_openclose).text = "关闭"
        }
    }

    override fun setArea(value: OversidePortAreaBean) {
        // Only the name and id of each area are kept for the picker; a non-empty result
        // auto-selects the first area and loads its docks, while an empty one leaves chooseArea
        // unchanged.
        areaItem.clear()
        value.list.forEach {
            val baseOption = OptionsBaseBean()
            baseOption.item = it.storeZoneName
            baseOption.id = it.id
            areaItem.add(baseOption)
        }
        if(areaItem.size > 0){
            chooseArea = areaItem[0]
            if(chooseArea != null){
                mRootView.findViewById<TextView>(R.id.tv_area).text = chooseArea!!.item
                mPresenter.getOversidePort(chooseArea!!.id)
            }
        }
    }

    /**
     * After a number is called, the dock queue is reloaded to show the change.
     */
    override fun getPortSuccess() {
        EToastUtils.show("叫号成功")
        mPresenter.getCarList(choosePort!!.id)
    }

    override fun setAllCar(value: OversidePortWaitBean?) {
        // Ends the pull-to-refresh spinner, then shows all-car mode and hides the dock controls
        // and the swipe list.
        refreshLayout.finishRefresh()
        mAllCarData.clear()
        mAllCarData.addAll(value!!.list)
        mAllAdapter!!.notifyDataSetChanged()
        mRootView.findViewById<LinearLayout>(R.id.ll_control).visibility = View.GONE
        mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).visibility = View.GONE
        mRootView.findViewById<RecyclerView>(R.id.rv_all_car).visibility = View.VISIBLE
    }

    override fun setCarList(value: OversidePortCarBean?) {
        // Dock mode shows the open/close, pick-number and call controls with the swipe list, and
        // hides the all-car list.
        refreshLayout.finishRefresh()
        mData.clear()
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
        mRootView.findViewById<LinearLayout>(R.id.ll_control).visibility = View.VISIBLE
        mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).visibility = View.VISIBLE
        mRootView.findViewById<RecyclerView>(R.id.rv_all_car).visibility = View.GONE
    }

    /**
     * Reloads the current dock's queue so the rows and the lastModifyTime values that later
     * actions send come from the server.
     */
    override fun setControlSuccess() {
        EToastUtils.show("操作成功")
        mPresenter.getCarList(choosePort!!.id)
    }

    /**
     * option1 is an index into options; in the dock branch 0 is "全部" and switches to all-car mode,
     * and any other index maps to portData[option1 - 1]. In the area branch the docks of the new
     * area are requested, which resets to all-car mode through setOversidePort, and the alert is
     * queried at once.
     */
    private fun showOptionsSelect(title : String,options : MutableList<OptionsBaseBean>){
        val pickerView = OptionsPickerBuilder(
            activity,
            OnOptionsSelectListener { option1, option2, option3, v ->
                if(options.size > 0){
                    if(title == "选择装卸口"){
                        mRootView.findViewById<TextView>(R.id.tv_port).text = options!!.get(option1).pickerViewText
                        if(option1 == 0){
                            mPresenter.getAllWaitCar(chooseArea!!.id)
                        }else{
                            choosePort = portData[option1-1]
                            if(choosePort!!.closedMark == 1){
                                mRootView.findViewById<TextView>(R.id.tv_openclose).text = "打开"
                            }else{
                                mRootView.findViewById<TextView>(R.id.tv_openclose).text = "关闭"
                            }
                            mPresenter.getCarList(choosePort!!.id)
                        }
                    }else{
                        mRootView.findViewById<TextView>(R.id.tv_area).text = options!!.get(option1).pickerViewText
                        chooseArea = areaItem[option1]
                        mPresenter.getOversidePort(areaItem[option1].id)
                        mPresenter.getHaveCar(chooseArea!!.id)
                    }
                }
            })
            .setTitleText(title)
            .build<OptionsBaseBean>()
        pickerView!!.setPicker(options)
        pickerView!!.show()
    }

    /**
     * Turns waiting cars into dialog rows; size joins spec and type with " / ", and weight appends
     * measdocName directly after lineupNum, so 30 with unit "t" gives "30t".
     */
    fun setPlateNum(value: OversidePortWaitBean){
        data.clear()
        value.list.forEach {
            val multipleChoiceBean = MultipleChoiceBean()
            multipleChoiceBean.showStr = it.licensePlateNo
            multipleChoiceBean.id = it.id
            multipleChoiceBean.lineupNo = it.lineupNo
            multipleChoiceBean.goods = it.archivesMaterialName
            multipleChoiceBean.size = it.archivesMaterialSpec+" / "+it.archivesMaterialType
            multipleChoiceBean.length = it.carLength
            multipleChoiceBean.weight = it.lineupNum.toString() + it.measdocName
            multipleChoiceBean.logisticsDelivbillH = it.logisticsDelivbillH
            multipleChoiceBean.logisticsDelivbillHLastModifyTime = it.logisticsDelivbillHLastModifyTime
            multipleChoiceBean.multipleMark = it.multipleMark
            multipleChoiceBean.registTime = it.registTime
            data.add(multipleChoiceBean)
        }
        // The selection is cleared on every load because the row positions may have changed.
        chooseIndex = -1
        // The dialog and its adapter are built once; later calls only notify the adapter, since
        // data is the same list that was refilled above.
        if(dialog == null){
            dialog = BaseDialog(activity)
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_platenum,null)
            val rvChoice = dialogView.findViewById<RecyclerView>(R.id.rv_choice)
            val tvCancel = dialogView.findViewById<TextView>(com.jy.hypt.R.id.tv_cancel)
            val tvSure = dialogView.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)
            val tvSearch = dialogView.findViewById<TextView>(com.jy.hypt.R.id.tv_search)
            val etSearch = dialogView.findViewById<EditText>(com.jy.hypt.R.id.et_search)
            tvSearch.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    // A search repeats the plate query for the dock with the trimmed keyword; its
                    // result comes back through this method and refreshes the open dialog.
                    mPresenter.getPlateNum(choosePort!!.id,etSearch.text.toString().trim())
                }
            })
            rvChoice!!.layoutManager = LinearLayoutManager(activity)
            mCarAdapter = DialogChoosePlateAdapter(R.layout.item_choose_car,data)
            rvChoice.adapter = mCarAdapter
            rvChoice.setHasFixedSize(true)
            rvChoice.isNestedScrollingEnabled = false
            // Single selection: the previous row is cleared and the new row set, and each is
            // redrawn alone rather than the whole list.
            mCarAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                    view: View?,
                    position: Int
                ) {
                    if(chooseIndex != -1){
                        data[chooseIndex].isSelect = false
                        mCarAdapter!!.notifyItemChanged(chooseIndex)
                    }
                    data[position].isSelect = true
                    chooseIndex = position
                    mCarAdapter!!.notifyItemChanged(position)
                }
            })
            tvCancel.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    dialog!!.dismiss()
                }
            })
            tvSure.setOnClickListener(object : View.OnClickListener{
                override fun onClick(p0: View?) {
                    // Confirm sends the selected car's id, its delivery bill header and that
                    // header's lastModifyTime with the dock id; the dialog closes whether or not a
                    // row was chosen.
                    if (chooseIndex != -1 && data[chooseIndex] != null){
                        mPresenter.directGetPort(data[chooseIndex].id,data[chooseIndex].logisticsDelivbillH,data[chooseIndex].logisticsDelivbillHLastModifyTime,choosePort!!.id)
                    }
                    dialog!!.dismiss()
                }
            })
            (dialog as BaseDialog).setFullScreen()
            dialog!!.setContentView(dialogView)
        }else{
            mCarAdapter!!.notifyDataSetChanged()
        }

        dialog!!.show()
    }

    override fun onError(throwable: Throwable) {
    }

    /**
     * Stops polling, frees the player and clears the cached instance so newInstance builds a fresh
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        closeTimer()
        mMediaPlayer?.release()
        mMediaPlayer = null
        oversidePortFragment = null
    }

    /**
     * Puts space pixels above every item, including the first.
     */
    class SpaceItemDecoration(private val space:Int) : RecyclerView.ItemDecoration(){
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
     * Only ends the refresh spinner, so the lists keep the data they already show.
     */
    fun setCarListFail(){
        refreshLayout.finishRefresh()
    }
}
