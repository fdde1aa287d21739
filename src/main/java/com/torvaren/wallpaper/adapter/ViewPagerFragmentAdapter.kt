/*
 * Fills a ViewPager2 with numberPage WelcomeFragment pages, each built with its own position so
 * the fragment can choose its content.
 */
package com.torvaren.wallpaper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torvaren.wallpaper.screen.main.home.WelcomeFragment

class ViewPagerFragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val numberPage: Int
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = numberPage
    override fun createFragment(position: Int): Fragment {
        return WelcomeFragment.newInstance(position)
    }
}
