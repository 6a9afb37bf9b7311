/*
 * Serves a fixed one-page list holding a single TabsFragment made with the adapter, so position 0
 * is the only valid page.
 */
package com.application.zomato.tabbed.home

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.application.zomato.tabbed.fragment.TabsFragment

class HomePagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val tabs = listOf(TabsFragment())

    override fun getItem(position: Int) = tabs[position]

    override fun getCount() = tabs.size

    /**
     * Unlike getItem, this returns null instead of throwing for an out-of-range position.
     */
    fun getFragmentAt(position: Int) = tabs.getOrNull(position)
}
