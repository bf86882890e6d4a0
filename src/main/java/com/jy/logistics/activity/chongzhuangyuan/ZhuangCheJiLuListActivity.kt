/*
 * Shows a two-tab list of loading (business type "1") or unloading records and lets the user
 * narrow each tab through a top-anchored filter dialog. On start it builds one list fragment per
 * tab, then asks the presenter for the storage zones, which come back through setFenQuList as
 * picker options. Tapping the toolbar's filter text opens the dialog for the tab in view, where
 * the user picks a zone, a date range and a plate number. Confirming copies those values into
 * shared fields and posts a ZhuangCheJiLuSelectMsg on the RxBus, carrying the current tab index so
 * the receiving side can tell which tab the filter is for. Both dialogs write to the same filter
 * fields, so whichever was confirmed last defines their values.
 */
package com.jy.logistics.activity.chongzhuangyuan

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.rxbus.RxBus
import com.google.android.material.tabs.TabLayout
import com.jy.logistics.R
import com.jy.logistics.base.BaseDialog
import com.jy.logistics.base.BaseFragment
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.OptionsBaseBean
import com.jy.logistics.bean.OversidePortAreaBean
import com.jy.logistics.contract.chongzhuangyuan.ZhuangCheJiLuListContract
import com.jy.logistics.fragment.chongzhuangyuan.ZhuangCheJiLuListFragment
import com.jy.logistics.msg.ZhuangCheJiLuSelectMsg
import com.jy.logistics.presenter.chongzhuangyuan.ZhuangCheJiLuListPresenter
import com.jy.logistics.util.MyTimeUtil
import com.jy.logistics.util.PickerViewUtilNew
import com.jy.logistics.util.myutil.MySelectTimeUtils
import com.jy.logistics.widget.view.MyViewPager
import com.vondear.rxtool.RxSPTool
import com.vondear.rxtool.RxTimeTool

import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * Acts both as the presenter's view, receiving the zone list, and as the click listener for the
 * toolbar's filter text.
 */
class ZhuangCheJiLuListActivity : BaseMvpActivity<ZhuangCheJiLuListPresenter>(), ZhuangCheJiLuListContract.View,
    View.OnClickListener {

    /**分区集合**/
    private lateinit var listFenQuOption: ArrayList<OptionsBaseBean>
    /**
     * Index of the tab in view, kept in step by the page-change listener; it picks which dialog
     * opens and is sent with every filter message.
     */
    private var currentPosition: Int = 0

    /**
     * Built on the first filter tap on tab 0 and reused afterwards, so its widgets keep the last
     * choices between openings.
     */
    private var leftDialog: BaseDialog?= null

    /**
     * Same as leftDialog but for tab 1, with its own widgets and its own remembered choices.
     */
    private var rightDialog:BaseDialog ?= null

    /**分区主键**/
    private var pkPartition = ""

    /**登记时间范围**/
    private var listRegistDateRange = arrayListOf<String>()

    /**
     * Trimmed plate number from the last confirmed dialog; empty when the field was left blank.
     */
    private var licensePlateNo = ""

    /**
     * Holds exactly two fragments, created with index 0 and 1 in tab order.
     */
    private val fragmentList: MutableList<BaseFragment> = arrayListOf()

    /**
     * Labels for the loading tabs, in the same order as the fragment indices.
     */
    private val tabStrsChongZhuang = arrayOf("充装记录", "拒绝充装记录")

    private val tabStrsXieChe = arrayOf("卸车记录", "拒绝卸车记录")

    /**
     * 页面跳转判断，1 充装记录，其他 卸车记录
     */
    private var getBusinessType: String = ""

    override fun initPresenter() = ZhuangCheJiLuListPresenter()

    /**
     * Order matters: the business type must be read before addFragment and the titles branch on
     * it, and the two placeholder dates must exist before any confirm assigns by index.
     */
    override fun init(savedInstanceState: Bundle?) {
        // A missing extra gives the text "null" here, which is not "1", so the screen then runs as
        // the unloading variant.
        getBusinessType = intent.getStringExtra("businessType").toString()
        initMore()
        addFragment()
        // Two empty slots are needed because the confirm handlers write positions 0 and 1 by index
        // and would throw on an empty list.
        listRegistDateRange.add("")
        listRegistDateRange.add("")

        // Zone loading uses the organizeId stored in shared preferences; the result arrives later
        // in setFenQuList.
        mPresenter.getFenQuList(RxSPTool.getString(this, "organizeId"))
    }

    /**
     * Shows the toolbar's right text as the filter button and routes its clicks to onClick.
     */
    private fun initMore() {
        right_tv.text = "筛选"
        right_tv.visibility = View.VISIBLE
        right_tv.setOnClickListener(this)
    }

    /**
     * Both branches do the same work and differ only in the tab labels, so any change here must be
     * made twice.
     */
    private fun addFragment() {
        if ("1" == getBusinessType) {
            findViewById<TabLayout>(R.id.tl_main).setupWithViewPager(findViewById<ViewPager>(R.id.vp_main))
            findViewById<TabLayout>(R.id.tl_main)
                .addTab(findViewById<TabLayout>(R.id.tl_main).newTab().setText(tabStrsChongZhuang[0]), true)
            findViewById<TabLayout>(R.id.tl_main)
                .addTab(findViewById<TabLayout>(R.id.tl_main).newTab().setText(tabStrsChongZhuang[1]), false)

            // Each fragment gets its tab index and the business type, matching the index later
            // sent in ZhuangCheJiLuSelectMsg.
            fragmentList.add(ZhuangCheJiLuListFragment.newInstance(0, getBusinessType))
            fragmentList.add(ZhuangCheJiLuListFragment.newInstance(1, getBusinessType))
            findViewById<ViewPager>(R.id.vp_main).adapter =
                MyViewPager(supportFragmentManager, fragmentList, tabStrsChongZhuang)
            // A limit of 2 covers both pages, so neither fragment is torn down when the user
            // switches tabs.
            findViewById<ViewPager>(R.id.vp_main).offscreenPageLimit = 2
        } else {
            findViewById<TabLayout>(R.id.tl_main).setupWithViewPager(findViewById<ViewPager>(R.id.vp_main))
            findViewById<TabLayout>(R.id.tl_main)
                .addTab(findViewById<TabLayout>(R.id.tl_main).newTab().setText(tabStrsXieChe[0]), true)
            findViewById<TabLayout>(R.id.tl_main)
                .addTab(findViewById<TabLayout>(R.id.tl_main).newTab().setText(tabStrsXieChe[1]), false)

            fragmentList.add(ZhuangCheJiLuListFragment.newInstance(0, getBusinessType))
            fragmentList.add(ZhuangCheJiLuListFragment.newInstance(1, getBusinessType))
            findViewById<ViewPager>(R.id.vp_main).adapter =
                MyViewPager(supportFragmentManager, fragmentList, tabStrsXieChe)
            findViewById<ViewPager>(R.id.vp_main).offscreenPageLimit = 2
        }
        // Only onPageSelected matters; the other callbacks are left empty.
        findViewById<ViewPager>(R.id.vp_main).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            // Without this update the filter button would always open the tab-0 dialog and tag its
            // message with index 0.
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    /**
     * Falls back to the unloading title for any value other than "1", including the "null" text
     * from a missing extra.
     */
    override fun getTitleStr() = if ("1" == getBusinessType) "充装记录" else "卸车记录"

    override fun getLayout() = R.layout.activity_chong_zhuang_yuan_zhuang_che_list

    override fun loadMore() {

    }

    override fun refreshData() {

    }

    /**
     * Rebuilds the zone options from scratch on each call, so a repeated response replaces rather
     * than appends. For a response with 3 zones the list holds 4 entries, "全部" first.
     */
    override fun setFenQuList(listBean: OversidePortAreaBean) {
        listFenQuOption = arrayListOf()
        val bean1 = OptionsBaseBean()
        // The leading "全部" entry carries an empty id, the same value the zone label's tag starts
        // with, so choosing it equals having chosen no zone.
        bean1.id = ""
        bean1.item = "全部"
        listFenQuOption.add(bean1)
        for (bean in listBean.list) {
            val bean1 = OptionsBaseBean()
            bean1.id = bean.id
            bean1.item = bean.storeZoneName
            listFenQuOption.add(bean1)
        }

    }

    /**
     * The id is compared through com.jy.hypt.R rather than this module's R, as are several dialog
     * ids below.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.jy.hypt.R.id.right_tv -> {
                if (currentPosition == 0) {
                    showLeftDialog()
                } else {
                    showRightDialog()
                }
            }
        }
    }

    /**
     * Builds the tab-0 filter dialog on first use; every later call just shows the same instance
     * again.
     */
    private fun showLeftDialog() {
        if (leftDialog == null) {
            // BaseDialog gets 0.0f and Gravity.TOP, and its width is set to full screen once the
            // content is attached below.
            leftDialog = BaseDialog(this, 0.0f, Gravity.TOP)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_chongzhuanyuan_shaixuan, null)
            val tvTitle = view.findViewById<TextView>(com.jy.hypt.R.id.tv_title)
            val imgDismiss = view.findViewById<ImageView>(R.id.img_dialog_dismiss)
            val tvSelectFenQu = view.findViewById<TextView>(com.jy.hypt.R.id.tv_select_fenqu)
            // The tag holds the chosen zone id and the text its name; an empty tag is what confirm
            // sends when no zone was picked.
            tvSelectFenQu.tag = ""
            val tvTimeDesc = view.findViewById<TextView>(R.id.tv_time_desc)
            val tvTimeBuxian = view.findViewById<TextView>(R.id.tv_time_buxian)
            val tvTimeJinRi = view.findViewById<TextView>(R.id.tv_time_jinri)
            val tvTimeBenZhou = view.findViewById<TextView>(R.id.tv_time_benzhou)
            val tvTimeBenYue = view.findViewById<TextView>(R.id.tv_time_benyue)
            val tvStartTime = view.findViewById<TextView>(com.jy.hypt.R.id.tv_start_time)
            val tvEndTime = view.findViewById<TextView>(com.jy.hypt.R.id.tv_end_time)
            val etCheNum = view.findViewById<EditText>(R.id.et_chepaihao)
            val tvClear = view.findViewById<TextView>(R.id.tv_clear)
            val tvSure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)


            // Only the title and date label depend on the business type; all handlers below are
            // the same for both types.
            if ("1" == getBusinessType) {
                tvTitle.text = "装车记录"
                tvTimeDesc.text = "充装日期"
            } else {
                tvTitle.text = "卸车记录"
                tvTimeDesc.text = "卸车日期"
            }

            imgDismiss.setOnClickListener {
                leftDialog!!.dismiss()
            }
            tvSelectFenQu.setOnClickListener {
                toShowSelectFenQu(tvSelectFenQu)
            }

            // The four quick-range labels act as one exclusive group: each click selects only
            // itself and fills both date fields, with the "no limit" choice emptying them.
            tvTimeBuxian.setOnClickListener {
                tvTimeBuxian.isSelected = true
                tvTimeJinRi.isSelected = false
                tvTimeBenZhou.isSelected = false
                tvTimeBenYue.isSelected = false
                tvStartTime.text = ""
                tvEndTime.text = ""
                tvStartTime.hint = "开始日期"
                tvEndTime.hint = "结束日期"
            }
            // Today fills both start and end with the same day, so the range is one day long.
            tvTimeJinRi.setOnClickListener {
                tvTimeBuxian.isSelected = false
                tvTimeJinRi.isSelected = true
                tvTimeBenZhou.isSelected = false
                tvTimeBenYue.isSelected = false
                tvStartTime.text = MyTimeUtil.getNowDay()
                tvEndTime.text = MyTimeUtil.getNowDay()
            }
            tvTimeBenZhou.setOnClickListener {
                tvTimeBuxian.isSelected = false
                tvTimeJinRi.isSelected = false
                tvTimeBenZhou.isSelected = true
                tvTimeBenYue.isSelected = false
                tvStartTime.text = MyTimeUtil.getWeekFirstDay()
                tvEndTime.text = MyTimeUtil.getWeekLastDay()
            }
            tvTimeBenYue.setOnClickListener {
                tvTimeBuxian.isSelected = false
                tvTimeJinRi.isSelected = false
                tvTimeBenZhou.isSelected = false
                tvTimeBenYue.isSelected = true
                tvStartTime.text = MyTimeUtil.getMonthFirstDay()
                tvEndTime.text = MyTimeUtil.getMonthLastDay()
            }
            tvStartTime.setOnClickListener {
                showTimeSelect(tvStartTime)
            }
            tvEndTime.setOnClickListener {
                showTimeSelect(tvEndTime)
            }
            // Clear resets only the widgets and the shared date list; the zone, plate and dates
            // sent to the list change only when confirm is pressed.
            tvClear.setOnClickListener {
                etCheNum.setText("")
                tvSelectFenQu.text = ""
                tvSelectFenQu.tag = ""
                tvTimeBuxian.isSelected = false
                tvTimeJinRi.isSelected = false
                tvTimeBenZhou.isSelected = false
                tvTimeBenYue.isSelected = false
                tvStartTime.text = ""
                tvEndTime.text = ""
                tvStartTime.hint = "开始日期"
                tvEndTime.hint = "结束日期"
                // Refills the two placeholders so the next confirm can still assign by index after
                // the clear.
                listRegistDateRange.clear()
                listRegistDateRange.add("")
                listRegistDateRange.add("")
                etCheNum.setText("")
            }
            // Confirm dismisses first, then reads every widget, stores the values in the shared
            // fields and broadcasts them.
            tvSure.setOnClickListener {
                leftDialog!!.dismiss()
                // Tag, not text, is used, so the zone id rather than its display name is sent.
                pkPartition = tvSelectFenQu.tag.toString()
                // The shown day strings pass through MySelectTimeUtils before being sent, with
                // separate conversions for the range start and end.
                listRegistDateRange[0] = MySelectTimeUtils.getStartTime(tvStartTime.text.trim().toString())
                listRegistDateRange[1] = MySelectTimeUtils.getEndTime(tvEndTime.text.trim().toString())
                licensePlateNo = etCheNum.text.trim().toString()
                // The message carries currentPosition, so a confirm from this dialog is marked
                // with the tab in view when it was pressed.
                RxBus.getDefault()
                        .post(ZhuangCheJiLuSelectMsg(currentPosition, pkPartition, listRegistDateRange, licensePlateNo))
            }
            // Content, width and first show happen only on the creating call; later calls reach
            // the else branch.
            leftDialog!!.setContentView(view)
            leftDialog!!.setFullScreenWidth()
            leftDialog!!.show()
        } else {
            leftDialog!!.show()
        }
    }

    /**
     * Mirror of showLeftDialog for tab 1, differing only in the "拒绝" title and date label and in
     * using rightDialog.
     */
    private fun showRightDialog() {
        if (rightDialog == null) {
            rightDialog = BaseDialog(this, 0.0f, Gravity.TOP)
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_chongzhuanyuan_shaixuan, null)
            val tvTitle = view.findViewById<TextView>(com.jy.hypt.R.id.tv_title)
            val imgDismiss = view.findViewById<ImageView>(R.id.img_dialog_dismiss)
            val tvSelectFenQu = view.findViewById<TextView>(com.jy.hypt.R.id.tv_select_fenqu)
            tvSelectFenQu.tag = ""
            val tvTimeDesc = view.findViewById<TextView>(R.id.tv_time_desc)
            val tvTimeBuxian = view.findViewById<TextView>(R.id.tv_time_buxian)
            val tvTimeJinRi = view.findViewById<TextView>(R.id.tv_time_jinri)
            val tvTimeBenZhou = view.findViewById<TextView>(R.id.tv_time_benzhou)
            val tvTimeBenYue = view.findViewById<TextView>(R.id.tv_time_benyue)
            val tvStartTime = view.findViewById<TextView>(com.jy.hypt.R.id.tv_start_time)
            val tvEndTime = view.findViewById<TextView>(com.jy.hypt.R.id.tv_end_time)
            val etCheNum = view.findViewById<EditText>(R.id.et_chepaihao)
            val tvClear = view.findViewById<TextView>(R.id.tv_clear)
            val tvSure = view.findViewById<TextView>(com.jy.hypt.R.id.tv_sure)

            // Title and date label name the refused records for the chosen business type.
            if ("1" == getBusinessType) {
                tvTitle.text = "拒绝装车记录"
                tvTimeDesc.text = "拒绝充装日期"
            } else {
                tvTitle.text = "拒绝卸车记录"
                tvTimeDesc.text = "拒绝卸车日期"
            }
            imgDismiss.setOnClickListener {
                rightDialog!!.dismiss()
            }
            tvSelectFenQu.setOnClickListener {
                toShowSelectFenQu(tvSelectFenQu)
            }

            tvTimeBuxian.setOnClickListener {
                tvTimeBuxian.isSelected = true
                tvTimeJinRi.isSelected = false
                tvTimeBenZhou.isSelected = false
                tvTimeBenYue.isSelected = false
                tvStartTime.text = ""
                tvEndTime.text = ""
                tvStartTime.hint = "开始日期"
                tvEndTime.hint = "结束日期"
            }
            tvTimeJinRi.setOnClickListener {
                tvTimeBuxian.isSelected = false
                tvTimeJinRi.isSelected = true
                tvTimeBenZhou.isSelected = false
                tvTimeBenYue.isSelected = false
                tvStartTime.text = MyTimeUtil.getNowDay()
                tvEndTime.text = MyTimeUtil.getNowDay()
            }
            tvTimeBenZhou.setOnClickListener {
                tvTimeBuxian.isSelected = false
                tvTimeJinRi.isSelected = false
                tvTimeBenZhou.isSelected = true
                tvTimeBenYue.isSelected = false
                tvStartTime.text = MyTimeUtil.getWeekFirstDay()
                tvEndTime.text = MyTimeUtil.getWeekLastDay()
            }
            tvTimeBenYue.setOnClickListener {
                tvTimeBuxian.isSelected = false
                tvTimeJinRi.isSelected = false
                tvTimeBenZhou.isSelected = false
                tvTimeBenYue.isSelected = true
                tvStartTime.text = MyTimeUtil.getMonthFirstDay()
                tvEndTime.text = MyTimeUtil.getMonthLastDay()
            }
            tvStartTime.setOnClickListener {
                showTimeSelect(tvStartTime)
            }
            tvEndTime.setOnClickListener {
                showTimeSelect(tvEndTime)
            }
            tvClear.setOnClickListener {
                etCheNum.setText("")
                tvSelectFenQu.text = ""
                tvSelectFenQu.tag = ""
                tvTimeBuxian.isSelected = false
                tvTimeJinRi.isSelected = false
                tvTimeBenZhou.isSelected = false
                tvTimeBenYue.isSelected = false
                tvStartTime.text = ""
                tvEndTime.text = ""
                tvStartTime.hint = "开始日期"
                tvEndTime.hint = "结束日期"
                listRegistDateRange.clear()
                listRegistDateRange.add("")
                listRegistDateRange.add("")
                etCheNum.setText("")
            }
            // Writes the same shared fields as the left dialog's confirm, so a later confirm here
            // overwrites values set there.
            tvSure.setOnClickListener {
                rightDialog!!.dismiss()
                pkPartition = tvSelectFenQu.tag.toString()
                listRegistDateRange[0] = MySelectTimeUtils.getStartTime(tvStartTime.text.trim().toString())
                listRegistDateRange[1] = MySelectTimeUtils.getEndTime(tvEndTime.text.trim().toString())
                licensePlateNo = etCheNum.text.trim().toString()
                RxBus.getDefault()
                        .post(ZhuangCheJiLuSelectMsg(currentPosition, pkPartition, listRegistDateRange, licensePlateNo))
            }
            rightDialog!!.setContentView(view)
            rightDialog!!.setFullScreenWidth()
            rightDialog!!.show()
        } else {
            rightDialog!!.show()
        }
    }

    /**
     * Opens a zone picker that writes the chosen name and id onto the given label; the same method
     * serves both dialogs.
     */
    private fun toShowSelectFenQu(tvSelectFenQu: TextView) {
        // The zone list is lateinit and filled only after the presenter replies, so taps before
        // then do nothing.
        if (!::listFenQuOption.isInitialized) return
        val pvun = PickerViewUtilNew(this)
        // The picker reports id, item and index; only id and item are kept, as tag and text.
        pvun.showOptionPickerView("选择分区", listFenQuOption, true) { id, item, index ->
            tvSelectFenQu.text = item
            tvSelectFenQu.tag = id
        }
    }

    /**
     * Opens a day-only picker whose result replaces the given label's text.
     */
    private fun showTimeSelect(tv: TextView) {
        // The flags enable year, month and day only, and the result is written as yyyy-MM-dd,
        // which is the text the confirm handlers later trim and convert.
        TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            tv.text = RxTimeTool.date2String(date, SimpleDateFormat("yyyy-MM-dd"))
        }).setType(booleanArrayOf(true, true, true, false, false, false))
            .setTitleText("请选择时间").isDialog(true).build().show()
    }
}
