/*
 * Defines a singleton object that holds three private lists and a helper that dismisses a
 * collapsible Google ad banner through reflection. The init block runs once, when the object is
 * first accessed, and writes wallpapers and category suggestions into the mixed list.
 * closeCollapseBanner reads the window manager's list of root views, keeps popup windows, finds a
 * Google ads view inside one, and clicks the last child of that view's parent.
 */
package com.torvaren.wallpaper.base

import android.view.ViewGroup
import androidx.core.view.children
import com.torvaren.wallpaper.data.model.CategoryModel
import com.torvaren.wallpaper.data.model.ItemMixWallpaperAndCategory
import com.torvaren.wallpaper.data.model.WallpaperModel

object Utils {
    private val listShowToRecyclerView: MutableList<ItemMixWallpaperAndCategory> = mutableListOf()

    private val listOriginWallpaper = mutableListOf<WallpaperModel>()

    private val listCategoryWallpaper = mutableListOf<CategoryModel>()

    init {
        // Every sixth slot holds a suggestion of up to three categories instead of a wallpaper
        listOriginWallpaper.forEachIndexed { index, s ->
            if (index % 6 == 0) {
                // When categories have run out, this slot adds nothing and its wallpaper is
                // dropped. For example, with 7 categories and 20 wallpapers, indices 0 and 6 take
                // three each, index 12 takes one, and index 18 adds nothing.
                if (listCategoryWallpaper.isNotEmpty()) {
                    val item = SuggestEntity()
                    // Each check takes from the front, so a suggestion holds fewer than three
                    // categories when fewer remain.
                    if (listCategoryWallpaper.isNotEmpty()) {
                        val itemRemove1 = listCategoryWallpaper.removeAt(0)
                        item.list3Cate.add(itemRemove1)
                    }
                    if (listCategoryWallpaper.isNotEmpty()) {
                        val itemRemove1 = listCategoryWallpaper.removeAt(0)
                        item.list3Cate.add(itemRemove1)
                    }
                    if (listCategoryWallpaper.isNotEmpty()) {
                        val itemRemove1 = listCategoryWallpaper.removeAt(0)
                        item.list3Cate.add(itemRemove1)
                    }
                    listShowToRecyclerView.add(item)
                }
            } else {
                listShowToRecyclerView.add(s)
            }
        }
    }


    fun closeCollapseBanner(){
        //close google collapse Ads
        fun viewsFromWM(c: Class<*>, o: Any) = c.getDeclaredField("mViews").run {
            isAccessible = true
            get(o)
        }

        try {
            val c = Class.forName("android.view.WindowManagerGlobal")
            // getInstance is static, so it is invoked with a null receiver.
            val o = c.getMethod("getInstance").invoke(null)

            @Suppress("UNCHECKED_CAST")
            val v = (viewsFromWM(c, o!!) as? List<Any>)?.filter {
                it.javaClass.run { name }.startsWith("android.widget.PopupWindow")
            }?.firstNotNullOfOrNull {
                // Descends two levels: the popup root's first child, then that child's child whose
                // class is in a Google ads package.
                val t1 = (it as? ViewGroup)?.children?.firstOrNull()
                when (t1) {
                    null -> null
                    else -> (t1 as? ViewGroup)?.children?.find {
                        val name = it.javaClass.run { name }
                        name.startsWith("com.google.android.gms.ads.internal") ||
                                name.startsWith("com.google.android.gms.internal.ads")
                    }
                }
            }?.let {
                // The close control is taken to be the last child of the ad view's parent.
                val t2 = it.parent
                when (t2) {
                    null -> null
                    else -> t2 as? ViewGroup
                }?.children?.lastOrNull()
            }
            // Nothing is clicked when no match is found; reflection failures are caught and
            // printed.
            v?.callOnClick()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Represents a mixed-list entry that carries up to three categories in place of a wallpaper.
     */
    class SuggestEntity : ItemMixWallpaperAndCategory() {
        val list3Cate = mutableListOf<CategoryModel>()
    }

}
