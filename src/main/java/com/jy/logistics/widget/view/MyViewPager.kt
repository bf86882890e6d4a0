/*
 * Feeds a fixed list of fragments and a matching array of tab titles to a ViewPager through
 * FragmentStatePagerAdapter, recording whichever fragment the pager makes primary.
 */
package com.jy.logistics.widget.view

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jy.logistics.base.BaseFragment

@Deprecated("Switch to androidx.viewpager2.widget.ViewPager2 and use androidx.viewpager2.adapter.FragmentStateAdapter instead")
class MyViewPager(fm: FragmentManager?, var fragmentList: List<BaseFragment>, var tabStrs: Array<String>) : FragmentStatePagerAdapter(fm!!) {
    private var currentFragment: BaseFragment? = null
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        // Positions index fragmentList directly, so this is the same instance getItem returned for
        // that page.
        currentFragment = fragmentList[position]
        super.setPrimaryItem(container, position, `object`)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabStrs[position]
    }
}
