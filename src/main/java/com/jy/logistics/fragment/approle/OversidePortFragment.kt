/*
 * Shows the loading docks of a warehouse partition and the trucks queued at them, with actions to
 * call, start, end, cancel or delete a truck and a looping alert sound. Loading runs as a chain
 * through the presenter: init asks for the areas, setArea picks the first one and asks for its
 * ports, and setOversidePort resets the port picker to "全部" (all) and loads every waiting car of
 * that area. Picking a real port loads that port's car list instead. chooseArea and choosePort are
 * the shared selection state that almost every request reads. A 20-second interval timer polls
 * getHaveCar, and setHaveCar starts or pauses the alert according to the stored isPlayMusic flag.
 */
package com.jy.logistics.fragment.approle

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
import com.jy.logistics.R
import com.jy.logistics.activity.OversideLoadRecordActivity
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
import com.jy.logistics.util.toast.EToastUtils
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * View side of an MVP pair: the presenter answers through the contract overrides below, and each
 * callback refills a list or asks for fresh data.
 */
class OversidePortFragment : BaseMvpFragment<OversidePortFragmentPresenter>(), OversidePortFragmentContract.View {
    companion object {
        /**
         * The type argument is read by setLeftBack, where the value "activity" makes the back
         * button visible.
         */
        fun newInstance(type: String): OversidePortFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = OversidePortFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The alert sound is created in initPlayer, set to loop, and released in onDestroy.
     */
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * The adapter keeps this same list instance, so callbacks clear and refill it and then call
     * notifyDataSetChanged instead of replacing it.
     */
    private var mData = mutableListOf<OversidePortCarBean.ListBean>()
    private var mAdapter: OversidePortAdapter? = null
    /**
     * Rows for the all-cars list shown while the port picker is on "全部".
     */
    private var mAllCarData = mutableListOf<OversidePortWaitBean.ListBean>()
    private var mAllAdapter: OversidePortAllCarAdapter? = null
    /**
     * Selected partition; it stays null until setArea receives at least one area.
     */
    private var chooseArea: OptionsBaseBean?=null
    /**
     * Set only when a real port is picked; picking "全部" keeps the previous value.
     */
    private var choosePort: OversidePortBean.ListBean?=null
    private var portData = mutableListOf<OversidePortBean.ListBean>()
    /**
     * Copy of portData with an extra "全部" entry at index 0, so picker index n maps to
     * portData[n-1].
     */
    private var portItem = mutableListOf<OptionsBaseBean>()
    private var areaItem = mutableListOf<OptionsBaseBean>()
    /**
     * Rows of the plate-choice dialog, rebuilt by setPlateNum and shared with mCarAdapter.
     */
    var data = mutableListOf<MultipleChoiceBean>()
    private var mCarAdapter: DialogChoosePlateAdapter? = null
    /**
     * Built once, on the first setPlateNum call, and reused after that.
     */
    var dialog: Dialog? = null
    /**
     * Selected dialog row, where -1 means none; setPlateNum resets it every time it runs.
     */
    private var chooseIndex = -1
    override fun initPresenter(): OversidePortFragmentPresenter {
        return OversidePortFragmentPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        setLeftBack()
        // Pull-to-refresh only; refreshData decides which list to reload.
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(false)

        initPlayer()
        // The load-record screen needs a partition, and it receives that partition's id under the
        // key pkPartition.
        mRootView.findViewById<TextView>(R.id.right_tv).setOnClickListener {
            if (chooseArea==null){
                EToastUtils.show("请先选择分区")
            }else{
                val bundle = Bundle()
                bundle.putString("pkPartition",chooseArea!!.id)
                RxActivityTool.skipActivity(activity,OversideLoadRecordActivity::class.java,bundle)
            }
        }
        // The list setup runs only while the adapter is still null.
        if (mAdapter == null) {
            // Each row gets a single red delete item in its right-side menu.
            mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).setSwipeMenuCreator { leftMenu, rightMenu, _ ->
                val deleteItem = SwipeMenuItem(activity) // 删除。
                deleteItem.setText("删除")
                deleteItem.setImage(R.mipmap.icon_delete)
                deleteItem.setTextColor(Color.parseColor("#ffffff"))
                deleteItem.setBackgroundColor(Color.parseColor("#FF2121"))
                deleteItem.height = ViewGroup.LayoutParams.MATCH_PARENT
                deleteItem.width = AutoSizeUtils.dp2px(activity, 60f)
                rightMenu.addMenuItem(deleteItem)
            }
            // Only clicks that report direction -1 delete the row, sending the row's id and
            // lastModifyTime.
            mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).setOnItemMenuClickListener { menuBridge, position ->
                if (menuBridge.direction==-1){
                    mPresenter.deleteCar(mData[position].id,mData[position].lastModifyTime)
                }
            }
            mAdapter = OversidePortAdapter(R.layout.item_overside_port, mData)
            var manager = LinearLayoutManager(activity)
            mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).layoutManager = manager
            mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).addItemDecoration(SpaceItemDecoration(
                AutoSizeUtils.dp2px(
                    activity,
                    10f
                )
            ))
            mAdapter!!.setEmptyView(R.layout.layout_empty, mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port))
            mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).adapter = mAdapter
            mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).setHasFixedSize(true)
            mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).setNestedScrollingEnabled(false)
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
            }
            // The start, end and cancel buttons each send the row's id and lastModifyTime; end
            // also sends taxRegistrationNeed.
            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    com.jy.hypt.R.id.tv_start->mPresenter.startCar(mData[position].id,mData[position].lastModifyTime)
                    com.jy.hypt.R.id.tv_end->mPresenter.endCar(mData[position].id, mData[position].lastModifyTime,mData[position].taxRegistrationNeed)
                    com.jy.hypt.R.id.tv_cancel->mPresenter.cancelCar(mData[position].id, mData[position].lastModifyTime)
                }
            }
        }
        if (mAllAdapter == null) {
            mAllAdapter = OversidePortAllCarAdapter(R.layout.item_all_car, mAllCarData)
            var manager = LinearLayoutManager(activity)
            mRootView.findViewById<RecyclerView>(R.id.rv_all_car).layoutManager = manager
            mRootView.findViewById<RecyclerView>(R.id.rv_all_car).addItemDecoration(SpaceItemDecoration(
                AutoSizeUtils.dp2px(
                    activity,
                    10f
                )
            ))
            mAllAdapter!!.setEmptyView(R.layout.layout_empty, mRootView.findViewById<RecyclerView>(R.id.rv_all_car))
            mRootView.findViewById<RecyclerView>(R.id.rv_all_car).adapter = mAllAdapter
            mRootView.findViewById<RecyclerView>(R.id.rv_all_car).setHasFixedSize(true)
            mRootView.findViewById<RecyclerView>(R.id.rv_all_car).setNestedScrollingEnabled(false)
        }
        // Both pickers share showOptionsSelect, and the title string is what tells them apart
        // inside its callback.
        mRootView.findViewById<LinearLayout>(R.id.ll_choose_port).setOnClickListener {
            showOptionsSelect("选择装卸口", portItem)
        }
        mRootView.findViewById<LinearLayout>(R.id.ll_choose_area).setOnClickListener {
            showOptionsSelect("选择仓库分区", areaItem)
        }

        // Searches plates with an empty keyword; the dialog's search button repeats this with the
        // typed text.
        mRootView.findViewById<TextView>(R.id.tv_choose_num).setOnClickListener {
            mPresenter.getPlateNum(choosePort!!.id,"")
        }
        mRootView.findViewById<TextView>(R.id.tv_openclose).setOnClickListener {
            mPresenter.openclose(choosePort )
        }
        mRootView.findViewById<TextView>(R.id.tv_getport).setOnClickListener {
            mPresenter.getPort(choosePort!!.id,chooseArea!!.id)
        }
        // Starts the chain: areas, then the first area's ports, then that area's waiting cars.
        mPresenter.getArea(RxSPTool.getString(activity,"organizeId"))

        // Restores the sound setting: the poll timer runs only when isPlayMusic is stored as true,
        // and the icon's selected state mirrors it.
        if (RxSPTool.getBoolean(activity, "isPlayMusic")) {
            startTimer()
            mRootView.findViewById<ImageView>(R.id.iv_music_control).isSelected = true
        } else {
            closeTimer()
            mRootView.findViewById<ImageView>(R.id.iv_music_control).isSelected = false
        }


        // Flips the setting and stores it. Turning it off also pauses the sound and rewinds it, so
        // the next start plays from the beginning.
        mRootView.findViewById<ImageView>(R.id.iv_music_control).setOnClickListener {
            if (mRootView.findViewById<ImageView>(R.id.iv_music_control).isSelected) {
                mRootView.findViewById<ImageView>(R.id.iv_music_control).isSelected = false
                RxSPTool.putBoolean(activity, "isPlayMusic", false)
                closeTimer()
                if (mMediaPlayer!!.isPlaying) {
                    mMediaPlayer!!.pause()
                    mMediaPlayer!!.seekTo(0)
                }
            } else {
                mRootView.findViewById<ImageView>(R.id.iv_music_control).isSelected = true
                RxSPTool.putBoolean(activity, "isPlayMusic", true)
                startTimer()
            }
        }
    }

    /**
     * The back button is shown only when the fragment was created with type "activity"; tapping it
     * finishes the host activity.
     */
    private fun setLeftBack(){
        if ("activity" == requireArguments().getString("type")) {
            mRootView.findViewById<LinearLayout>(R.id.left_ll).visibility = View.VISIBLE
        } else {
            mRootView.findViewById<LinearLayout>(R.id.left_ll).visibility = View.GONE
        }
        mRootView.findViewById<LinearLayout>(R.id.left_ll).setOnClickListener {
            requireActivity().finish()
        }
    }
    /**
     * Releases any earlier player before creating a new one. On an error the listener drops the
     * broken player, builds a fresh one through this same method and starts it right away.
     */
    private fun initPlayer() {
        mMediaPlayer?.release()
        mMediaPlayer = MediaPlayer.create(activity, R.raw.music)
        mMediaPlayer!!.setOnErrorListener { mp, what, extra ->
            mMediaPlayer!!.reset()
            mMediaPlayer!!.release()
            mMediaPlayer = null
            initPlayer()
            mMediaPlayer!!.start()
            false
        }
        // Looping keeps the alert playing until setHaveCar or the toggle pauses it.
        mMediaPlayer!!.setLooping(true)
    }

    /**
     * Holds the interval subscription, so startTimer can cancel an older one and closeTimer can
     * stop polling.
     */
    private var disposable: Disposable? = null
    /**
     * Polls once right away and then on each tick; started at t=0, it polls at 0 s, 20 s, 40 s and
     * so on. Ticks arrive on an io thread, so onNext moves to the UI thread before it reads
     * chooseArea or calls the presenter.
     */
    private fun startTimer() {
        if (chooseArea != null) {
            mPresenter.getHaveCar(chooseArea!!.id)
        }
        // Disposing first stops two timers from polling side by side when the toggle is switched
        // on again.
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
                    activity?.runOnUiThread {
                        if (chooseArea != null) {
                            mPresenter.getHaveCar(chooseArea!!.id)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    private fun closeTimer() {
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    /**
     * Stops polling and frees the player before the fragment goes away.
     */
    override fun onDestroy() {
        closeTimer()
        mMediaPlayer?.release()
        mMediaPlayer = null
        super.onDestroy()
    }


    override fun loadMore() {

    }

    /**
     * The port label's text chooses the reload. "全部" reloads the area's waiting cars, a chosen
     * port reloads its car list, and with no port the spinner is just stopped so it does not keep
     * spinning.
     */
    override fun refreshData() {
        if (mRootView.findViewById<TextView>(R.id.tv_port).text=="全部"){
            mPresenter.getAllWaitCar(chooseArea!!.id)
        }else{
            if (choosePort!=null){
                mPresenter.getCarList(choosePort!!.id)
            }else{
                refreshLayout.finishRefresh()
            }
        }
    }
    /** 设置是否有车*/
    override fun setHaveCar(value: Int?) {
        if (value!!>0){
            if (mMediaPlayer!=null){
                if (RxSPTool.getBoolean(activity, "isPlayMusic")){
                    mMediaPlayer!!.start()
                }
            }
        }else{
            if (mMediaPlayer?.isPlaying == true) {
                mMediaPlayer!!.pause()
                mMediaPlayer!!.seekTo(0)
            }
        }
    }
    /** 设置分区索引下的所有装卸口*/
    override fun setOversidePort(value: OversidePortBean?) {
        portData.clear()
        portData.addAll(value!!.list)
        mRootView.findViewById<TextView>(R.id.tv_port).text = "全部"
        mPresenter.getAllWaitCar(chooseArea!!.id)
        portItem.clear()
        var all = OptionsBaseBean()
        all.item="全部"
        portItem.add(all)
        for (port in portData) {
            var item = OptionsBaseBean()
            item.item=(port.dockName)
            portItem.add(item)
        }
    }
    /** 打开关闭装卸口回调*/
    override fun setOpenCloseSuccess(closedMark: Int) {
        choosePort!!.closedMark=closedMark
        if (choosePort!!.closedMark == 1) {
            mRootView.findViewById<TextView>(R.id.tv_openclose).text = "打开"
        } else {
            mRootView.findViewById<TextView>(R.id.tv_openclose).text="关闭"
        }
    }
    /** 设置所有分区*/
    override fun setArea(value: OversidePortAreaBean) {
        areaItem.clear()
        for (area in value.list) {
            var item = OptionsBaseBean()
            item.item=(area.storeZoneName)
            item.id=(area.id)
            areaItem.add(item)
        }
        if (areaItem.size>0){
            chooseArea = areaItem[0]
            mRootView.findViewById<TextView>(R.id.tv_area).text=(chooseArea!!.item)
            mPresenter.getOversidePort(chooseArea!!.id)
        }
    }
    /** 牌照叫号成功的回调*/
    override fun getPortSuccess() {
        EToastUtils.show("叫号成功")
        mPresenter.getCarList(choosePort!!.id)
    }

    /**
     * Shows only the all-cars list and hides the port controls and the port list; setCarList does
     * the reverse, so only one list is visible at a time.
     */
    override fun setAllCar(value: OversidePortWaitBean?) {
        refreshLayout.finishRefresh()
        mAllCarData.clear()
        mAllCarData.addAll(value!!.list)
        mAllAdapter!!.notifyDataSetChanged()
        mRootView.findViewById<LinearLayout>(R.id.ll_control).visibility=View.GONE
        mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).visibility=View.GONE
        mRootView.findViewById<RecyclerView>(R.id.rv_all_car).visibility=View.VISIBLE
    }

    override fun setCarList(value: OversidePortCarBean?) {
        refreshLayout.finishRefresh()
        mData.clear()
        mData.addAll(value!!.list)
        mAdapter!!.notifyDataSetChanged()
        mRootView.findViewById<LinearLayout>(R.id.ll_control).visibility=View.VISIBLE
        mRootView.findViewById<SwipeRecyclerView>(R.id.rv_port).visibility=View.VISIBLE
        mRootView.findViewById<RecyclerView>(R.id.rv_all_car).visibility=View.GONE
    }

    /** 操作成功回调*/
    override fun setControlSuccess() {
        EToastUtils.show("操作成功")
        mPresenter.getCarList(choosePort!!.id)
    }

    /** 结束提货的回调*/
    override fun setControlSuccessForEnd(taxRegistrationNeed:String?) {
        EToastUtils.show("操作成功")
        mPresenter.getCarList(choosePort!!.id)
        if (taxRegistrationNeed=="1"){
            var dialogTip = BaseDialog(activity)
            var contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_endcar, null)
            contentView.findViewById<TextView>(com.jy.hypt.R.id.tv_sure).setOnClickListener {
                dialogTip.dismiss()
            }
            dialogTip.setContentView(contentView)
            dialogTip.show()
        }
    }

    /**
     * options1 is the picked row. For ports, row 0 loads all waiting cars and row n selects
     * portData[n-1]; picking row 2 selects portData[1] and updates the open/close label. For
     * areas, it sets chooseArea, requests its ports (which resets the port picker to "全部") and
     * polls the have-car count at once. An empty item list ignores the pick.
     */
    private fun showOptionsSelect(title: String, data: MutableList<OptionsBaseBean>) {
        var pvOptions = OptionsPickerBuilder(activity) { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            if (data.size>0){

                if (title=="选择装卸口"){
                    mRootView.findViewById<TextView>(R.id.tv_port).text = data[options1].pickerViewText
                    if (options1 == 0) {
                        mPresenter.getAllWaitCar(chooseArea!!.id)
                    }else{
                        choosePort = portData[options1-1]
                        if (choosePort!!.closedMark == 1) {
                            mRootView.findViewById<TextView>(R.id.tv_openclose).text = "打开"
                        } else {
                            mRootView.findViewById<TextView>(R.id.tv_openclose).text="关闭"
                        }
                        mPresenter.getCarList(choosePort!!.id)
                    }
                }else{
                    mRootView.findViewById<TextView>(R.id.tv_area).text=(data[options1].pickerViewText)
                    chooseArea = areaItem[options1]
                    mPresenter.getOversidePort(areaItem[options1].id)
                    mPresenter.getHaveCar(chooseArea!!.id)
                }
            }
        }.setTitleText(title).build<OptionsBaseBean>()
        pvOptions.setPicker(data)
        pvOptions.show()
    }

    /**
     * Turns each plate row into a dialog row. size joins spec and type with " / ", and weight
     * joins lineupNum and measdocName, so 30 and "t" give "30t". On later calls the existing
     * dialog's adapter only gets notified, because it shares the refilled data list.
     */
    fun setPlateNum(value: OversidePortWaitBean) {
        data.clear()
        for (item in value.list) {
            var bean = MultipleChoiceBean()
            bean.showStr=(item.licensePlateNo)
            bean.id=(item.id)
            bean.lineupNo=(item.lineupNo)
            bean.goods=(item.archivesMaterialName)
            bean.size=(item.archivesMaterialSpec+" / "+item.archivesMaterialType)
            bean.length=(item.carLength)
            bean.weight="${item.lineupNum}${item.measdocName}"
            bean.logisticsDelivbillH=(item.logisticsDelivbillH)
            bean.logisticsDelivbillHLastModifyTime=(item.logisticsDelivbillHLastModifyTime)
            bean.multipleMark=(item.multipleMark)
            bean.registTime=(item.registTime)
            bean.setArchivesMaterialCode(item.archivesMaterialCode)
            data.add(bean)
        }
        chooseIndex = -1
        if (dialog == null) {
            dialog = BaseDialog(activity)
            var contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_platenum, null)
            var recyclerView: RecyclerView = contentView.findViewById(R.id.rv_choice)
            var tvCancel:TextView = contentView.findViewById(com.jy.hypt.R.id.tv_cancel)
            var tvSure:TextView = contentView.findViewById(com.jy.hypt.R.id.tv_sure)
            var tvSearch:TextView = contentView.findViewById(com.jy.hypt.R.id.tv_search)
            var etSearch:EditText = contentView.findViewById(com.jy.hypt.R.id.et_search)
            // Searching re-queries with the typed keyword; the result comes back through this
            // method and refreshes the open dialog.
            tvSearch.setOnClickListener {
                mPresenter.getPlateNum(choosePort!!.id,etSearch.text.toString().trim())
            }
            recyclerView.layoutManager = LinearLayoutManager(activity)
            mCarAdapter = DialogChoosePlateAdapter(R.layout.item_choose_car, data)
            recyclerView.adapter = mCarAdapter
            recyclerView.setHasFixedSize(true)
            recyclerView.isNestedScrollingEnabled = false
            // Single choice: the previous row is unmarked before the new one is marked. With
            // chooseIndex 2 and a tap on row 5, row 2 is cleared, row 5 is marked and chooseIndex
            // becomes 5.
            mCarAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (chooseIndex!=-1){
                    data[chooseIndex].isSelect = false
                    mCarAdapter!!.notifyItemChanged(chooseIndex)
                }
                data[position].isSelect = true
                chooseIndex = position
                mCarAdapter!!.notifyItemChanged(position)
            }

            tvCancel.setOnClickListener {
                dialog!!.dismiss()
            }
            // Confirm sends the chosen row's id, delivery bill header and its modify time with the
            // port id. The dialog closes even when nothing was chosen.
            tvSure.setOnClickListener {
                if (chooseIndex!=-1){
                    mPresenter.directGetPort(data[chooseIndex].id,data[chooseIndex].logisticsDelivbillH,data[chooseIndex].logisticsDelivbillHLastModifyTime ,choosePort!!.id)
                }
                dialog!!.dismiss()
            }
            (dialog as BaseDialog).setFullScreen()
            dialog!!.setContentView(contentView)
        } else {
            mCarAdapter!!.notifyDataSetChanged()
        }
        dialog!!.show()
    }

    /**
     * Stops the refresh spinner when loading the car list fails.
     */
    fun setCarListFail() {
        refreshLayout.finishRefresh()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_overport
    }

    /**
     * Adds space above every row, including the first; both lists use 10 dp.
     */
    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = space
        }
    }
}
