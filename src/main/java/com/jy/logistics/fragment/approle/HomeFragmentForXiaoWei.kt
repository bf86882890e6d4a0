/*
 * Shows three tabs, each backed by a ZhuangCheListFragment built with status code 5, 6 or 7, and
 * shows a count per tab in its title. The presenter's getRedPoint fetches the counts, and
 * setRedPointSuccess writes them into the tab labels. Tapping search refetches the counts with the
 * trimmed search text and posts an XiaoWeiSearchMsg over RxBus. An XiaoWeiOperateSuccessMsg
 * refetches the counts with whatever text is in the search box at that moment. init builds the
 * tabs before the first count request, so the tabs exist when setRedPointSuccess looks them up.
 */
package com.jy.logistics.fragment.approle

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.rxbus.RxBus
import com.google.android.material.tabs.TabLayout
import com.jy.logistics.R
import com.jy.logistics.activity.xiaowei.XiaoWeiZhuangCheJiLuListActivity
import com.jy.logistics.base.BaseFragment
import com.jy.logistics.base.BaseMvpFragment
import com.jy.logistics.bean.XiaoWeiRedPointBean
import com.jy.logistics.contract.approle.HomeFragmentForXiaoWeiContract
import com.jy.logistics.fragment.xiaowei.ZhuangCheListFragment
import com.jy.logistics.msg.XiaoWeiOperateSuccessMsg
import com.jy.logistics.msg.XiaoWeiSearchMsg
import com.jy.logistics.presenter.approle.HomeFragmentForXiaoWeiPresenter
import com.jy.logistics.widget.view.MyViewPager
import com.vondear.rxtool.RxActivityTool
import java.util.ArrayList

class HomeFragmentForXiaoWei : BaseMvpFragment<HomeFragmentForXiaoWeiPresenter?>(), HomeFragmentForXiaoWeiContract.View, View.OnClickListener {
    /**
     * The order of this list must match tabStrs and the count keys, because tab i, page i and
     * count i are paired by index.
     */
    private val fragmentList: MutableList<BaseFragment>? = ArrayList()
    /**
     * These base titles are never changed, so each count update rebuilds the label from them.
     */
    private var tabStrs = arrayOf("待装车", "装车中", "装车完成")
    override fun initPresenter(): HomeFragmentForXiaoWeiPresenter {
        return HomeFragmentForXiaoWeiPresenter()
    }

    override fun init(savedInstanceState: Bundle?) {
        setLeftBack()
        initViewClick()
        addFragment()
        // The first count request uses an empty search string, since nothing has been typed yet.
        mPresenter!!.getRedPoint(requireContext(), "")
        initRxBus()
        initMore()
    }

    private fun initMore() {
        mRootView!!.findViewById<TextView>(R.id.right_tv).text = "装车记录"
        mRootView!!.findViewById<TextView>(R.id.right_tv).visibility = View.VISIBLE
        mRootView!!.findViewById<TextView>(R.id.right_tv).setOnClickListener(this)
    }

    private fun initRxBus() {
        // The subscription is tagged with this fragment. On each event it rereads the search box,
        // so the recount keeps the current filter.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<XiaoWeiOperateSuccessMsg?>() {
            override fun onEvent(msg: XiaoWeiOperateSuccessMsg?) {
                mPresenter!!.getRedPoint(requireContext(), mRootView!!.findViewById<EditText>(R.id.et_search).text.toString().trim { it <= ' ' })
            }
        })
    }

    private fun addFragment() {
        // setRedPointSuccess calls getTabAt(0..2) with !!, so these three tabs must exist, or it
        // throws.
        mRootView!!.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(mRootView!!.findViewById<ViewPager>(R.id.view_pager))
        mRootView!!.findViewById<TabLayout>(R.id.tab_layout).addTab(mRootView!!.findViewById<TabLayout>(R.id.tab_layout).newTab().setText(tabStrs[0]), true)
        mRootView!!.findViewById<TabLayout>(R.id.tab_layout).addTab(mRootView!!.findViewById<TabLayout>(R.id.tab_layout).newTab().setText(tabStrs[1]), false)
        mRootView!!.findViewById<TabLayout>(R.id.tab_layout).addTab(mRootView!!.findViewById<TabLayout>(R.id.tab_layout).newTab().setText(tabStrs[2]), false)
        // Codes 5, 6 and 7 line up with redPointFive, redPointSix and redPointSeven, which are
        // shown on tabs 0, 1 and 2.
        fragmentList!!.add(ZhuangCheListFragment.newInstance(5))
        fragmentList.add(ZhuangCheListFragment.newInstance(6))
        fragmentList.add(ZhuangCheListFragment.newInstance(7))
        mRootView!!.findViewById<ViewPager>(R.id.view_pager).adapter = MyViewPager(childFragmentManager, fragmentList, tabStrs)
        // The limit is 3 pages on each side of the current one, which covers all three pages, so
        // none is destroyed when switching tabs.
        mRootView!!.findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = tabStrs.size
    }

    private fun initViewClick() {
        mRootView!!.findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
    }

    private fun setLeftBack() {
        if ("activity" == requireArguments().getString("type")) {
            mRootView!!.findViewById<LinearLayout>(R.id.left_ll).visibility = View.VISIBLE
        } else {
            mRootView!!.findViewById<LinearLayout>(R.id.left_ll).visibility = View.GONE
        }
        // This finishes the host activity, and it can only be tapped when type is "activity",
        // because otherwise the row is gone.
        mRootView!!.findViewById<LinearLayout>(R.id.left_ll).setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.right_tv -> {
                var bundle = Bundle()
                RxActivityTool.skipActivity(requireContext(), XiaoWeiZhuangCheJiLuListActivity::class.java, bundle)
            }
            R.id.tv_search -> {
                // trim { it <= ' ' } drops leading and trailing spaces and control characters, so
                // "  ab\t" becomes "ab". The presenter call rereads the same field and gets the
                // same value.
                val searchName = mRootView!!.findViewById<EditText>(R.id.et_search).text.toString().trim { it <= ' ' }
                mPresenter!!.getRedPoint(requireContext(), mRootView!!.findViewById<EditText>(R.id.et_search).text.toString().trim { it <= ' ' })
                // The same trimmed text goes to the presenter for counts and onto the bus, so
                // counts and lists filter on one value.
                RxBus.getDefault().post(XiaoWeiSearchMsg(searchName))
            }
        }
    }

    override fun setRedPointSuccess(msg: XiaoWeiRedPointBean?) {
        // This maps keys "5", "6" and "7" onto tabs 0, 1 and 2, with the count in full-width
        // parentheses. For example, "5" being 3 gives "待装车（3）". A null msg or a missing tab
        // throws.
        mRootView!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.setText(tabStrs[0] + "（" + msg!!.redPointFive + "）")
        mRootView!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.setText(tabStrs[1] + "（" + msg.redPointSix + "）")
        mRootView!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.setText(tabStrs[2] + "（" + msg.redPointSeven + "）")
    }

    override fun getLayout(): Int {
        return R.layout.fragment_home_for_xiaowei
    }

    override fun refreshData() {}
    override fun loadMore() {}
    companion object {
        fun newInstance(type: String): HomeFragmentForXiaoWei {
            val fragment = HomeFragmentForXiaoWei()
            val args = Bundle()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
