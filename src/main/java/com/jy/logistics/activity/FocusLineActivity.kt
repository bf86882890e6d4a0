/*
 * Maintains the user's followed routes, each a start and an end province-and-city pair, plus a
 * voice on/off switch. All loading and saving goes through the presenter, and each success
 * callback below reloads the list. A background thread parses the bundled province/city JSON into
 * the shared AppConstant lists, which feed the two-level picker opened from the add and edit
 * dialogs. The picker reads those lists when it opens, so it shows nothing until the parse has
 * been published on the main thread.
 */
package com.jy.logistics.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.adapter.FocusLineAdapter
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.FocusLineListBean
import com.jy.logistics.bean.ProvinceCityAreaBean
import com.jy.logistics.contract.FocusLineActivityContract
import com.jy.logistics.msg.FocusLineUpdateMsg
import com.jy.logistics.presenter.FocusLineActivityPresenter
import com.jy.logistics.util.GsonBinder
import com.jy.logistics.util.MyUtilJava
import com.jy.logistics.util.toast.EToastUtils
import com.jy.logistics.widget.dialog.FocusLineAddDialog
import com.jy.logistics.widget.dialog.FocusLineAddOnClickButton
import com.jy.logistics.widget.dialog.OnClickButton
import com.jy.logistics.widget.dialog.SureCancelDialog
import com.jy.logistics.widget.view.MySwitchButton
import com.vondear.rxtool.RxSPTool

/**
 * 关注线路页面
 */
class FocusLineActivity : BaseMvpActivity<FocusLineActivityPresenter?>(), View.OnClickListener,
    FocusLineActivityContract.View {

    /**
     * What codes the main-thread handler reacts to. Only MSG_LOAD_DATA starts work; the other two
     * only log.
     */
    private val MSG_LOAD_DATA = 0x0001
    private val MSG_LOAD_SUCCESS = 0x0002
    private val MSG_LOAD_FAILED = 0x0003
    /**
     * Holds the parsing thread so that a repeated MSG_LOAD_DATA on this activity instance never
     * starts a second parse.
     */
    private var thread: Thread? = null
    /**
     * Queues the region parse before asking for the list, so the JSON work runs while the network
     * request is in flight.
     */
    override fun init(savedInstanceState: Bundle?) {
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
        mPresenter!!.getFocusLineList()
        setTitleRight()
        setAppVoice()
    }


    /**
     * Asks for the current voice state and wires the switch, whose changes go to the presenter as
     * an update keyed only by the stored user id.
     */
    private fun setAppVoice() {
        mPresenter!!.getVoice(RxSPTool.getString(this, "userId"))
        val sbIsOpenVoice = findViewById<MySwitchButton>(R.id.sb_is_open_voice)
        sbIsOpenVoice.setOnCheckedChangeListener { buttonView, _ ->
            // 只响应用户手动切换
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            mPresenter!!.updateVoice(RxSPTool.getString(this@FocusLineActivity, "userId"))
        }
    }


    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = Thread(Runnable {
                            initJsonData() //子线程中解析省市区数据
                        })
                        thread!!.start()
                    }
                }
                MSG_LOAD_SUCCESS -> {
                    Log.i("三级数据解析====", "解析成功")
                }
                MSG_LOAD_FAILED -> {
                    Log.e("三级数据解析====", "解析失败")
                }
            }
        }
    }


    /**
     * Runs on the worker thread. It returns at once if the shared province list is already filled,
     * for example by an earlier visit, since the AppConstant lists outlive this activity.
     */
    private fun initJsonData() {//解析数据
        if (AppConstant.options1ItemsCopy.size > 0) {
            return
        }
        val JsonData = MyUtilJava().getJsonFileFromAssets(this, "province.json")//获取assets目录下的json文件数据



        // Each ProvinceCityAreaBean is one province. Its cityList names become the second picker
        // level, kept in the same order so that index i of both lists refers to the same province.
        val jsonBean = GsonBinder.toList(JsonData, ProvinceCityAreaBean::class.java)
        val cityLists = ArrayList<ArrayList<String>>()

        for (i in jsonBean.indices) {//遍历省份
            val cityList = ArrayList<String>()//该省的城市列表（第二级）
            for (c in 0 until jsonBean[i].cityList.size) {//遍历该省份的所有城市
                val cityName = jsonBean[i].cityList[c].name
                cityList.add(cityName)//添加城市
            }
            cityLists.add(cityList)//添加该省所有地区数据
        }
        // Publishes both levels together on the main thread, where the picker reads them.
        mHandler.post {
            // Checked again on the main thread because two parses from different activity
            // instances could both pass the early check. options2ItemsCopy is appended to, not
            // replaced, so a second publish would leave duplicate city lists misaligned with the
            // provinces.
            if (AppConstant.options1ItemsCopy.size == 0) {
                AppConstant.options2ItemsCopy.addAll(cityLists)
                AppConstant.options1ItemsCopy = jsonBean
            }
        }
        // Sent after the post above, and both go to the same queue, so the success log is handled
        // after the lists are published.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
    }

    /**
     * 右标题
     */
    private fun setTitleRight() {
        right_tv.visibility = View.VISIBLE
        right_tv.text = "新增"
        right_tv.setOnClickListener(this)
    }

    /**
     * Each call builds a new adapter and layout manager and rebinds the RecyclerView, so a reload
     * replaces the whole list rather than diffing it.
     */
    override fun setFocusLineList(focusLineList: MutableList<FocusLineListBean>) {
        val focusLineAdapter = FocusLineAdapter()
        val lineRV = findViewById<RecyclerView>(R.id.rv_focus_line)
        lineRV.layoutManager = LinearLayoutManager(this)
        lineRV.adapter = focusLineAdapter
        focusLineAdapter.setNewData(focusLineList)
        //设置各个条目点击事件
        focusLineAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.img_edit -> {
                    // 编辑
                    toShowUpdateDialog(i, focusLineList)
                }
                R.id.img_del -> {
                    // 删除
                    toShowDelDialog(focusLineList[i].id!!)
                }
            }
        }
    }

    /**
     * Add, update and delete success all do the same three things: toast, refetch the list, and
     * post FocusLineUpdateMsg on RxBus so other subscribers can refresh their route data.
     */
    override fun addFocusLineSuccess() {
        EToastUtils.show("保存成功")
        mPresenter!!.getFocusLineList()

        RxBus.getDefault().post(FocusLineUpdateMsg())
    }

    override fun updateFocusLineSuccess() {
        EToastUtils.show("更新成功")
        mPresenter!!.getFocusLineList()
        RxBus.getDefault().post(FocusLineUpdateMsg())
    }

    override fun delFocusLineSuccess() {
        EToastUtils.show("删除成功")
        mPresenter!!.getFocusLineList()
        RxBus.getDefault().post(FocusLineUpdateMsg())
    }

    /**
     * The switch is checked and the "open" label shown only when the string is exactly "0.0". Any
     * other value, including "0" or an empty string, shows the "close" label.
     */
    override fun setVoiceState(voiceState: String) {
        Log.e("lyd", "回调到的data==$voiceState")
        val sbIsOpenVoice = findViewById<MySwitchButton>(R.id.sb_is_open_voice)
        sbIsOpenVoice.isChecked = "0.0" == voiceState
        val tvOpen = findViewById<TextView>(R.id.tv_open)
        val tvClose = findViewById<TextView>(R.id.tv_close)
        if ("0.0" == voiceState) {
            tvOpen.visibility = View.VISIBLE
            tvClose.visibility = View.GONE
        } else {
            tvOpen.visibility = View.GONE
            tvClose.visibility = View.VISIBLE
        }

    }

    override fun updateVoiceStateSuccess() {
        mPresenter!!.getVoice(RxSPTool.getString(this, "userId"))
    }

    override fun getLayout(): Int = R.layout.activity_focus_line

    override fun getTitleStr(): String = "关注线路维护"

    override fun initPresenter(): FocusLineActivityPresenter? {
        return FocusLineActivityPresenter()
    }

    /**
     * Paging and pull-to-refresh hooks from the base class; this page reloads only through
     * getFocusLineList.
     */
    override fun loadMore() {
    }

    override fun refreshData() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.right_tv -> {
                // 新增
                toShowAddDialog()
            }
        }
    }

    /**
     * 关注线路新增弹框
     */
    private fun toShowAddDialog() {
        // The start and end texts start as placeholder prompts. onSure compares against those
        // exact strings to tell whether a point was picked.
        val focusLineAddDialog = FocusLineAddDialog(
            this, "", "", "请选择起点", "", "", "请选择终点",
            object : FocusLineAddOnClickButton {
                override fun onSelectStart(
                    tvStartProvince: TextView,
                    tvStartCity: TextView,
                    tvStart: TextView
                ) {
                    showPickerView(tvStartProvince, tvStartCity, tvStart)
                }

                override fun onSelectEnd(
                    tvEndProvince: TextView,
                    tvEndCity: TextView,
                    tvEnd: TextView
                ) {
                    showPickerView(tvEndProvince, tvEndCity, tvEnd)
                }

                override fun onSure(
                    dialog: FocusLineAddDialog,
                    tvStartProvince: TextView,
                    tvStartCity: TextView,
                    tvStart: TextView,
                    tvEndProvince: TextView,
                    tvEndCity: TextView,
                    tvEnd: TextView
                ) {
                    // The dialog is dismissed before validation, so a missing start or end shows a
                    // toast and the user must reopen the dialog. The map built here is then
                    // discarded.
                    dialog.dismiss()
                    val map = HashMap<String, String?>()
                    map["takeProvince"] = tvStartProvince.text.toString()
                    map["takeCity"] = tvStartCity.text.toString()
                    map["take"] = tvStart.text.toString()
                    map["arrivalProvince"] = tvEndProvince.text.toString()
                    map["arrivalCity"] = tvEndCity.text.toString()
                    map["arrival"] = tvEnd.text.toString()
                    if (tvStart.text.toString() == "请选择起点") {
                        EToastUtils.show("请选择起点")
                        return
                    }
                    if (tvEnd.text.toString() == "请选择终点") {
                        EToastUtils.show("请选择终点")
                        return
                    }
                    mPresenter!!.addFocusLine(map)
                }

                override fun onCancel(dialog: FocusLineAddDialog) {
                    dialog.dismiss()
                }
            })
        focusLineAddDialog.show()
    }

    /**
     * 关注线路修改弹框
     */
    private fun toShowUpdateDialog(
        position: Int,
        focusLineList: MutableList<FocusLineListBean>
    ) {
        val tvStartProvince = focusLineList[position].takeProvince
        val tvStartCity = focusLineList[position].takeCity
        val tvStart = focusLineList[position].take
        val tvEndProvince = focusLineList[position].arrivalProvince
        val tvEndCity = focusLineList[position].arrivalCity
        val tvEnd = focusLineList[position].arrival

        // Prefills the dialog from the row's stored fields. Unlike the add dialog, it has no
        // placeholder check, because the values start out as real selections.
        val focusLineAddDialog = FocusLineAddDialog(
            this, tvStartProvince, tvStartCity, tvStart, tvEndProvince, tvEndCity, tvEnd,
            object : FocusLineAddOnClickButton {
                override fun onSelectStart(
                    tvStartProvince: TextView,
                    tvStartCity: TextView,
                    tvStart: TextView
                ) {
                    showPickerView(tvStartProvince, tvStartCity, tvStart)
                }

                override fun onSelectEnd(
                    tvEndProvince: TextView,
                    tvEndCity: TextView,
                    tvEnd: TextView
                ) {
                    showPickerView(tvEndProvince, tvEndCity, tvEnd)
                }

                override fun onSure(
                    dialog: FocusLineAddDialog,
                    tvStartProvince: TextView,
                    tvStartCity: TextView,
                    tvStart: TextView,
                    tvEndProvince: TextView,
                    tvEndCity: TextView,
                    tvEnd: TextView
                ) {
                    dialog.dismiss()
                    val map = HashMap<String, String?>()
                    // id and lastModifyTime come from the list row, not the dialog, and identify
                    // which record the update applies to.
                    map["id"] = focusLineList[position].id
                    map["lastModifyTime"] = focusLineList[position].lastModifyTime
                    map["takeProvince"] = tvStartProvince.text.toString()
                    map["takeCity"] = tvStartCity.text.toString()
                    map["take"] = tvStart.text.toString()
                    map["arrivalProvince"] = tvEndProvince.text.toString()
                    map["arrivalCity"] = tvEndCity.text.toString()
                    map["arrival"] = tvEnd.text.toString()
                    mPresenter!!.updateFocusLine(map)
                }

                override fun onCancel(dialog: FocusLineAddDialog) {
                    dialog.dismiss()
                }
            })
        focusLineAddDialog.show()
    }

    /**
     * 关注线路删除弹框
     */
    private fun toShowDelDialog(id: String) {
        // The id is captured when the dialog is built, so confirming deletes the row that was
        // tapped even if the list is reloaded meanwhile.
        val sureCancelDialog =
            SureCancelDialog(this, "是否删除", object : OnClickButton {
                override fun onSure(dialog: SureCancelDialog) {
                    dialog.dismiss()
                    mPresenter!!.delFocusLine(id)
                }

                override fun onCancel(dialog: SureCancelDialog) {
                    dialog.dismiss()
                }
            })
        sureCancelDialog.show()
    }

    /**
     * 关注线路选择地址
     */
    private fun showPickerView(tvP: TextView, tvC: TextView, tvPC: TextView) {// 弹出选择器

        // option1 indexes the province list and option2 that province's city list. For example,
        // option1 = 2 and option2 = 0 gives province 2's first city. A province with an empty city
        // list gives an empty city.
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { option1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            val pickerProvince =
                if (AppConstant.options1ItemsCopy.size > 0) AppConstant.options1ItemsCopy[option1].pickerViewText else ""

            val pickerCity =
                if (AppConstant.options2ItemsCopy.size > 0 && AppConstant.options2ItemsCopy[option1].size > 0
                )
                    AppConstant.options2ItemsCopy[option1][option2]
                else
                    ""

            tvP.text = pickerProvince
            tvC.text = pickerCity
            // The combined label is province then city with no separator. Province "X" and city
            // "Y" give "XY".
            tvPC.text = "$pickerProvince$pickerCity"

        })
            .setTitleText("请选择区域")
            .isDialog(true)
            .build<Any>()


        // Passing null as the third level makes this a two-level picker. It reads the shared lists
        // when called, so opening it before the parse is published shows empty columns.
        pvOptions.setPicker(
            AppConstant.options1ItemsCopy,
            AppConstant.options2ItemsCopy as List<MutableList<String>>,
            null
        ) //二级选择器


        pvOptions.show()
    }


}
