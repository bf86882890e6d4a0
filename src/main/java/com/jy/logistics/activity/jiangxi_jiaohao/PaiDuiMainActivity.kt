/*
 * Shows a queue screen whose tabs list waiting entries by call status, with a count on each tab
 * label. init reads the title and store zone from the intent, decides from the saved organizeId
 * whether the extra waiting-area tab applies, builds the tabs and list fragments, then asks the
 * presenter for counts. Each JiangXiJiaoHaoRedPointCount posted on RxBus triggers the same count
 * request, and the presenter answers through setRedPointSuccess, which rewrites the tab labels.
 * The search button broadcasts the typed text as a PaiDuiSearchMsg, and the right-hand text opens
 * the call record list for the same store zone.
 */
package com.jy.logistics.activity.jiangxi_jiaohao

import android.os.Bundle
import android.view.View

import com.blankj.rxbus.RxBus
import com.jy.logistics.R
import com.jy.logistics.base.AppConstant
import com.jy.logistics.base.BaseFragment
import com.jy.logistics.base.BaseMvpActivity
import com.jy.logistics.bean.jiangxi_jiaohao.JiangXiJiaoHaoRedPointBean
import com.jy.logistics.contract.jiangxi_jiaohao.PaiDuiMainContract
import com.jy.logistics.fragment.jiangxi_jiaohao.PaiDuiListFragment
import com.jy.logistics.msg.JiangXiJiaoHaoRedPointCount
import com.jy.logistics.msg.PaiDuiSearchMsg
import com.jy.logistics.presenter.jiangxi_jiaohao.PaiDuiMainActivityPresenter
import com.jy.logistics.widget.view.MyViewPager
import com.vondear.rxtool.RxActivityTool
import com.vondear.rxtool.RxSPTool
import kotlinx.android.synthetic.main.activity_paidui_main.*

class PaiDuiMainActivity : BaseMvpActivity<PaiDuiMainActivityPresenter>(), PaiDuiMainContract.View, View.OnClickListener {
    // The Jiangxi organisation gets an extra "waiting area" tab
    private var isJiangXiZuZhi=true
    private val fragmentList: MutableList<BaseFragment> = ArrayList()
    // Bare labels without counts; setRedPointSuccess appends counts to these, so their order must
    // match the tabs added in addFragment.
    private var tabStrs = arrayOf("未叫号", "待装区", "已叫号")
    private var getTitle=""
    private var getArchivesStoreZone=""
    override fun initPresenter(): PaiDuiMainActivityPresenter {
       return PaiDuiMainActivityPresenter()
    }
    override fun init(savedInstanceState: Bundle?) {
        initGetPageParams()
        // Must run before addFragment, which picks two or three tabs from this flag;
        // setRedPointSuccess also relies on it to map counts to tabs.
        isJiangXiZuZhi=AppConstant.JIANGXI_ZUZHI_ID==RxSPTool.getString(this,"organizeId")
        initViewClick()
        initMore()
        addFragment()
        initRxBus()
        mPresenter.getRedPoint( RxSPTool.getString(this,"organizeId"),getArchivesStoreZone)
    }

    private fun initGetPageParams() {
        // If an extra is missing, getStringExtra returns null and toString turns it into the text
        // "null" rather than an empty string.
        getTitle=intent.getStringExtra("title").toString()
        getArchivesStoreZone=intent.getStringExtra("archivesStoreZone").toString()
    }

    private fun initRxBus() {
        // Any count-change message refetches all counts from the presenter; the message payload
        // itself is not read.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<JiangXiJiaoHaoRedPointCount>() {
            override fun onEvent(t: JiangXiJiaoHaoRedPointCount?) {
                mPresenter.getRedPoint( RxSPTool.getString(this@PaiDuiMainActivity,"organizeId"),getArchivesStoreZone)
            }
        })
    }

    private fun initViewClick() {
        tv_search.setOnClickListener(this)
    }

    private fun initMore() {
        right_tv.text = "叫号记录";
        right_tv.setVisibility(View.VISIBLE)
        right_tv.setOnClickListener(this)
    }

    private fun addFragment() {
        tab_layout.setupWithViewPager(view_pager)
        if(isJiangXiZuZhi) {
            tabStrs = arrayOf("未叫号", "待装区", "已叫号")
            tab_layout.addTab(tab_layout.newTab().setText(tabStrs[0]), true)
            tab_layout.addTab(tab_layout.newTab().setText(tabStrs[1]), false)
            tab_layout.addTab(tab_layout.newTab().setText(tabStrs[2]), false)
            // Types 1, 2 and 3 pair with the three tabs in order; the two-tab branch below skips
            // 2, so its second tab uses type 3.
            fragmentList.add(PaiDuiListFragment.newInstance(1,getArchivesStoreZone))
            fragmentList.add(PaiDuiListFragment.newInstance(2,getArchivesStoreZone))
            fragmentList.add(PaiDuiListFragment.newInstance(3,getArchivesStoreZone))
        }else{
            tabStrs = arrayOf("未叫号", "已叫号")
            tab_layout.addTab(tab_layout.newTab().setText(tabStrs[0]), true)
            tab_layout.addTab(tab_layout.newTab().setText(tabStrs[1]), false)
            fragmentList.add(PaiDuiListFragment.newInstance(1,getArchivesStoreZone))
            fragmentList.add(PaiDuiListFragment.newInstance(3,getArchivesStoreZone))

        }
        val viewPager = MyViewPager(supportFragmentManager, fragmentList, tabStrs)
        view_pager.adapter = viewPager
        // Setting the limit to the tab count keeps every list fragment loaded, e.g. 3 in the
        // three-tab layout, so switching tabs does not rebuild them.
        view_pager.offscreenPageLimit = tabStrs.size
    }

    override fun getTitleStr(): String {
        return getTitle
    }

    override fun loadMore() {
    }

    override fun refreshData() {
    }

    override fun onClick(v: View) {
        when(v.id){
            com.jy.hypt.R.id.right_tv->{
                var extras = Bundle()
                extras.putString("archivesStoreZone", getArchivesStoreZone)
                RxActivityTool.skipActivity(this@PaiDuiMainActivity, JiangXiJiaoHaoJiLuListActivity::class.java,extras)
            }
            com.jy.hypt.R.id.tv_search->{
                var searchStr=et_search.text.toString().trim()
                // The trimmed text is posted even when empty; the receivers of PaiDuiSearchMsg
                // decide what an empty search means.
                RxBus.getDefault().post(PaiDuiSearchMsg(searchStr))
            }
        }
    }

    override fun setRedPointSuccess(list: MutableList<JiangXiJiaoHaoRedPointBean>?) {
        // Only a single-element list updates the labels; null, empty or longer results leave the
        // previous labels unchanged.
        if(list!=null&&list.size==1){
            if(isJiangXiZuZhi) {
                // Labels are rebuilt from tabStrs each time so counts never stack up, e.g.
                // notCallNum 5 gives "未叫号（5）".
                tab_layout.getTabAt(0)!!.text=tabStrs[0]+"（${ list?.get(0)!!.notCallNum}）"
                tab_layout.getTabAt(1)!!.text=tabStrs[1]+"（${ list?.get(0)!!.waitingAreaNum}）"
                tab_layout.getTabAt(2)!!.text=tabStrs[2]+"（${ list?.get(0)!!.isCallNum}）"
            }else{
                tab_layout.getTabAt(0)!!.text=tabStrs[0]+"（${ list?.get(0)!!.notCallNum}）"
                tab_layout.getTabAt(1)!!.text=tabStrs[1]+"（${ list?.get(0)!!.isCallNum}）"
            }
        }
    }

    override fun getLayout(): Int {
       return R.layout.activity_paidui_main
    }
}
