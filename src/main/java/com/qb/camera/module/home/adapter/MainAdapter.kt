/*
 * Feeds a ViewPager2 with fragments from a fixed list, one page per entry.
 */
package com.qb.camera.module.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The main screen's pages, in the order given. */
class MainAdapter(activity: FragmentActivity, private val fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's own instance instead of building a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
