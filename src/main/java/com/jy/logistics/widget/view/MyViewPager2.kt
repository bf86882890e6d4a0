/*
 * Feeds a fixed fragment list and matching tab titles to a ViewPager, with the caller choosing the
 * adapter's lifecycle behavior and the primary fragment being recorded on each page change.
 */
package com.jy.logistics.widget.view

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jy.logistics.base.BaseFragment

@Deprecated("Switch to androidx.viewpager2.widget.ViewPager2 and use androidx.viewpager2.adapter.FragmentStateAdapter instead")
class MyViewPager2(fm: FragmentManager?, var fragmentList: List<BaseFragment>, var tabStrs: Array<String>,behavior: Int) :
    FragmentStatePagerAdapter(fm!!,behavior) {
    private var currentFragment: BaseFragment? = null
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        currentFragment = fragmentList[position]
        super.setPrimaryItem(container, position, `object`)
    }

    /**
     * tabStrs is indexed by the same position as fragmentList, so the two must stay in the same
     * order and length.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return tabStrs[position]
    }
}
