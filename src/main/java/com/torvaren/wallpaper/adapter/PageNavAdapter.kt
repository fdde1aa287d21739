/*
 * Supplies the fragments for a ViewPager2 with numberPage pages. Positions 0 to 3 map to the home,
 * category, all-wallpaper and collection screens in that order. FragmentStateAdapter calls
 * createFragment whenever a page needs a fresh instance.
 */
package com.torvaren.wallpaper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torvaren.wallpaper.screen.main.all_Wallpaper.AllWallpaperFragment
import com.torvaren.wallpaper.screen.main.category.CategoryFragment
import com.torvaren.wallpaper.screen.main.collection.CollectionFragment
import com.torvaren.wallpaper.screen.main.home.HomeFragment

class PageNavAdapter(
    fragmentActivity: FragmentActivity,
    private val numberPage: Int
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = numberPage

    /**
     * Any position above 3 falls back to HomeFragment. For example, with numberPage = 6, pages 4
     * and 5 both show a home screen.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> HomeFragment.newInstance()
        1 -> CategoryFragment.newInstance()
        2 -> AllWallpaperFragment.newInstance()
        3 -> CollectionFragment.newInstance()
        else -> HomeFragment.newInstance()
    }
}
