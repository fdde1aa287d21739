/*
 * Covers the View more screen, a Wallpaper4DFragment inside ViewMoreActivity opened with the
 * extras Home sends, and the All tab in MainActivity, both against ApiServerRule. Both grids are
 * read through their adapters' data, and the sort popup is driven by tapping rows of the latest
 * PopupWindow. Polling, idling, tile and heart helpers come from BrowsingHomeTest's companion. The
 * last test carries one heart across screens, checking that favourite events from the All tab,
 * View more and the viewer reach the matching Home tiles.
 */
package com.torvaren.wallpaper

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torvaren.wallpaper.BrowsingHomeTest.Companion.heart
import com.torvaren.wallpaper.BrowsingHomeTest.Companion.ids
import com.torvaren.wallpaper.BrowsingHomeTest.Companion.scrollToEnd
import com.torvaren.wallpaper.BrowsingHomeTest.Companion.settle
import com.torvaren.wallpaper.BrowsingHomeTest.Companion.tile
import com.torvaren.wallpaper.BrowsingHomeTest.Companion.waitFor
import com.torvaren.wallpaper.adapter.AdapterAllWallpaper
import com.torvaren.wallpaper.adapter.AdapterHome4DWallpaper
import com.torvaren.wallpaper.base.MyList
import com.torvaren.wallpaper.base.Utils
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.data.eventbus.FavouriteEvent
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.main.all_Wallpaper.AllWallpaperFragment
import com.torvaren.wallpaper.screen.main.detailSuccessfully.DetailCategorySuccessfullyActivity
import com.torvaren.wallpaper.screen.main.home.HomeFragment
import com.torvaren.wallpaper.screen.main.perchase.InAppPurchaseActivity
import com.torvaren.wallpaper.screen.main.setting.SettingActivity
import com.torvaren.wallpaper.screen.main.viewmoreActivity.ViewMoreActivity
import com.torvaren.wallpaper.screen.main.wallpaper4D.Wallpaper4DFragment
import com.torvaren.wallpaper.screen.main.wallpaper4D.Wallpaper4DFragmentViewModel
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** View more (Wallpaper4DFragment in ViewMoreActivity, opened as Home opens it) and the All tab. */
@RunWith(RobolectricTestRunner::class)
class BrowsingViewMoreAllTest {
    @get:Rule
    val server = ApiServerRule()
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Four categories in the form stored through setListCatOfMix; once stored, grids have
     * categories to build blocks from, and the first block takes ids 2, 3 and 4.
     */
    private val categoriesJson = """[{"id":2,"attributes":{"name":"Anime"}},{"id":3,"attributes":{"name":"Cool"}},""" +
        """{"id":4,"attributes":{"name":"Aesthetic"}},{"id":5,"attributes":{"name":"Cute"}}]"""

    /**
     * Builds ViewMoreActivity from the title string and type extras, takes its Wallpaper4DFragment
     * right after setup, and waits until the grid holds data.
     */
    private fun viewMore(title: Int, type: String): Wallpaper4DFragment {
        val intent = Intent(app, ViewMoreActivity::class.java)
            .putExtra("currentFragment", app.getString(title)).putExtra("currentTitle", type)
        val activity = Robolectric.buildActivity(ViewMoreActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is Wallpaper4DFragment } as Wallpaper4DFragment
        waitFor { grid(fragment).getData().isNotEmpty() }
        return fragment
    }

    private fun grid(f: Wallpaper4DFragment) = f.binding!!.rvHome.adapter as AdapterHome4DWallpaper
    private fun gridIds(f: Wallpaper4DFragment) = grid(f).getData().map { it.id }

    private fun mainActivity(): MainActivity {
        SharedPrefs.getInstance().putPrefShowTutorial(false)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun homeBinding(main: MainActivity) =
        (main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).binding!!

    /**
     * Switches tabs by tapping tvAll, then also waits for a layout manager, because tile() scrolls
     * through it.
     */
    private fun allTab(main: MainActivity): AllWallpaperFragment {
        main.findViewById<View>(R.id.tvAll).performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is AllWallpaperFragment } }
        val all = main.supportFragmentManager.fragments.first { it is AllWallpaperFragment } as AllWallpaperFragment
        waitFor { allIds(all).size >= 10 && all.binding!!.rvAllWallpaper.layoutManager != null }
        return all
    }

    private fun allItems(f: AllWallpaperFragment) = (f.binding!!.rvAllWallpaper.adapter as AdapterAllWallpaper).getData()
    private fun allIds(f: AllWallpaperFragment) = allItems(f).map { it.id }

    /** Opens the sort popup with the screen's button and taps one of its rows (0 popular, 1 new, 2 premium, 3 free). */
    private fun pickSort(button: View, row: Int) {
        button.performClick()
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvPopup)
        // The popup's list lays out after the click; waiting for the holder avoids tapping a row
        // that does not exist yet.
        waitFor { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    @Test
    fun viewMoreShowsItsTypeBeforeCategoriesWereStoredAndLoadsMore() {
        val f = viewMore(R.string.videos_wallpaper, "video") // fresh install: the Category tab never opened
        assertEquals(app.getString(R.string.videos_wallpaper), f.binding!!.tvTitle.text.toString())
        // All 12 videos fit one page of 20, and with no categories stored there are no blocks
        // among them.
        assertEquals(listOf(18, 23, 28, 21, 26, 19, 24, 17, 22, 27, 20, 25), gridIds(f))
        // ViewModelProvider on the fragment returns its existing view model, so the test can watch
        // the same state the screen uses.
        val vm = ViewModelProvider(f)[Wallpaper4DFragmentViewModel::class.java]
        val before = vm.listVideoState.value
        scrollToEnd(f.binding!!.rvHome)
        assertTrue(waitFor { vm.listVideoState.value != before }) // the next page was asked for...
        assertTrue(vm.listVideo.isEmpty()) // ...it is page 2, empty with 12 videos in pages of 20
        // Still 12: the empty page adds nothing.
        assertEquals(12, grid(f).itemCount)
    }

    @Test
    fun viewMoreSortPopupReloadsInTheChosenOrder() {
        val f = viewMore(R.string.videos_wallpaper, "video")
        pickSort(f.binding!!.btnSelectSortType, 1)
        // Waits for id 25 at the top, the first item in the New order, before checking the whole
        // order.
        assertTrue(waitFor { gridIds(f).firstOrNull() == 25 })
        assertEquals(listOf(25, 17, 21, 23, 24, 26, 27, 28, 18, 19, 20, 22), gridIds(f))
        assertEquals(app.getString(R.string.new_add), f.binding!!.tvCurrentSortType.text.toString())
    }

    @Test
    fun viewMoreBlocksTilesHeartAndBack() {
        SharePreferenceUtils.setListCatOfMix(app, categoriesJson)
        val f = viewMore(R.string.trending_wallpaper, "Trending")
        val rv = f.binding!!.rvHome
        // 18 Trending wallpapers with a block before the 7th and the 13th
        assertEquals(20, grid(f).itemCount)
        // 18 wallpapers plus blocks at rows 6 and 13 make 20 rows; the first block lists ids 2, 3
        // and 4 from categoriesJson.
        assertEquals(listOf(6, 13), (0 until 20).filter { grid(f).getItem(it) is Utils.SuggestEntity })
        assertEquals(listOf(2, 3, 4), (grid(f).getItem(6) as Utils.SuggestEntity).list3Cate.map { it.id })

        // img_category2 is the block's second card, Cool with id 3.
        tile(rv, 6).findViewById<View>(R.id.img_category2).performClick()
        var started = shadowOf(app).nextStartedActivity
        assertEquals(DetailCategorySuccessfullyActivity::class.java.name, started.component!!.className)
        assertEquals(3, started.getIntExtra(DetailCategorySuccessfullyActivity.ID_CATEGORY, -1))
        assertEquals("Cool", started.getStringExtra(DetailCategorySuccessfullyActivity.NAME_CATEGORY))

        tile(rv, 8).findViewById<View>(R.id.img_wallpaper).performClick() // the 8th wallpaper, after the block
        started = shadowOf(app).nextStartedActivity
        assertEquals(NewWallpaperActivity::class.java.name, started.component!!.className)
        assertEquals("Trending", started.getStringExtra("TYPE_ARG"))
        // POSITION_ARG 7 is the wallpaper index: adapter row 8 minus one block.
        assertEquals(7, started.getIntExtra("POSITION_ARG", -1))
        assertEquals(gridIds(f)[7], (started.getSerializableExtra("WALLPAPER_ARGS") as WallpaperModel).id)
        assertEquals(gridIds(f), MyList.getInstance().list.map { it.id })

        // The heart on the same tile stores data index 7, and after settle the tile shows the
        // filled icon.
        tile(rv, 8).findViewById<View>(R.id.img_favorite).performClick()
        settle()
        assertTrue(SharedPrefs.getInstance().isFavourite(grid(f).getData()[7]))
        assertEquals(R.drawable.img_favourite, heart(rv, 8))

        f.binding!!.icBack.performClick()
        // The screen's own back icon finishes its activity.
        assertTrue(f.requireActivity().isFinishing)
    }

    @Test
    fun allTabLoadsPagesWithoutRepeats() {
        val all = allTab(mainActivity())
        // Page 1 of the All tab in most-popular order.
        assertEquals(listOf(42, 30, 18, 6, 47, 35, 23, 11, 52, 40), allIds(all))
        scrollToEnd(all.binding!!.rvAllWallpaper)
        assertTrue(waitFor { allIds(all).size == 20 })
        // drop(10) leaves page 2 alone, ten new ids that repeat none of page 1.
        assertEquals(listOf(28, 16, 4, 45, 33, 21, 9, 50, 38, 26), allIds(all).drop(10))
    }

    @Test
    fun allTabTileOpensTheViewerAndHeartToggles() {
        val all = allTab(mainActivity())
        val rv = all.binding!!.rvAllWallpaper
        tile(rv, 3).findViewById<View>(R.id.img_wallpaper).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(NewWallpaperActivity::class.java.name, started.component!!.className)
        assertEquals(3, started.getIntExtra("POSITION_ARG", -1))
        // Row 3 of page 1 is id 6, as in the order allTabLoadsPagesWithoutRepeats checks.
        assertEquals(6, (started.getSerializableExtra("WALLPAPER_ARGS") as WallpaperModel).id)
        assertEquals(allIds(all), MyList.getInstance().list.map { it.id })
        tile(rv, 3).findViewById<View>(R.id.img_favorite).performClick()
        settle()
        assertTrue(SharedPrefs.getInstance().isFavourite(allItems(all)[3]))
        assertEquals(R.drawable.img_favourite, heart(rv, 3))
    }

    @Test
    fun allTabSearchSettingsAndPremiumButtons() {
        val all = allTab(mainActivity())
        val b = all.binding!!
        // Without stored search suggestions, the search button only shows the click_fast_search
        // toast.
        SharePreferenceUtils.setPrefListReCommentSearch(app, "")
        b.imgSearch.performClick()
        assertEquals(app.getString(R.string.click_fast_search), ShadowToast.getTextOfLatestToast())
        b.imgSetting.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        b.imgPremium.performClick()
        assertEquals(InAppPurchaseActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachSortAsksTheServerForItsSetAndOrder() {
        val all = allTab(mainActivity())
        val b = all.binding!!
        pickSort(b.btnSelectSortType, 1) // new
        // Only the first five ids are compared for New.
        assertTrue(waitFor { allIds(all).take(5) == listOf(1, 13, 25, 37, 49) })
        assertEquals(app.getString(R.string.new_add), b.tvCurrentSortType.text.toString())
        pickSort(b.btnSelectSortType, 2) // premium: ads or premium pricing, most installed first
        assertTrue(waitFor { allIds(all) == listOf(18, 47, 23, 52, 33, 38, 2, 43, 48, 12) })
        pickSort(b.btnSelectSortType, 3) // free: free, coin or no pricing
        assertTrue(waitFor { allIds(all) == listOf(42, 30, 6, 35, 11, 40, 28, 16, 4, 45) })
        assertTrue(allItems(all).all { it.attributes?.pricingType in listOf("free", "coin", null) })
        scrollToEnd(b.rvAllWallpaper) // the next page keeps the chosen filter
        assertTrue(waitFor { allIds(all).size == 20 })
        assertTrue(allItems(all).all { it.attributes?.pricingType in listOf("free", "coin", null) })
        pickSort(b.btnSelectSortType, 0) // back to most popular
        // Popular again gives page 1 exactly as the tab first loaded it.
        assertTrue(waitFor { allIds(all) == listOf(42, 30, 18, 6, 47, 35, 23, 11, 52, 40) })
    }

    @Test
    fun heartsFromGridsAndTheViewerReachTheOtherScreens() {
        // Categories are stored so View more inserts blocks, which moves every video after row 6
        // down one row.
        SharePreferenceUtils.setListCatOfMix(app, categoriesJson)
        val main = mainActivity()
        waitFor { main.supportFragmentManager.fragments.any { it is HomeFragment } }
        val home = homeBinding(main)
        waitFor { ids(home.rcvVideo).size == 10 && ids(home.rcvHolographic).size == 10 }

        // All tab: the second tile is id 30, first in Home's holographic row
        val all = allTab(main)
        tile(all.binding!!.rvAllWallpaper, 1).findViewById<View>(R.id.img_favorite).performClick()
        settle()
        main.findViewById<View>(R.id.tvHome).performClick()
        settle()
        assertSame(home, homeBinding(main)) // the same Home views, refreshed by the event
        assertEquals(30, ids(home.rcvHolographic)[0])
        assertTrue(waitFor { heart(home.rcvHolographic, 0) == R.drawable.img_favourite })

        // View more: the 8th video (id 17) sits after a block; Home's video row shows it 8th too
        tile(home.rcvVideo, 7)
        val f = viewMore(R.string.videos_wallpaper, "video")
        // Adapter row 8 in View more is wallpaper index 7 (id 17) because of the block at row 6;
        // Home's row has no blocks and shows it at index 7.
        tile(f.binding!!.rvHome, 8).findViewById<View>(R.id.img_favorite).performClick()
        settle()
        assertEquals(17, ids(home.rcvVideo)[7])
        assertTrue(waitFor { heart(home.rcvVideo, 7) == R.drawable.img_favourite })
        // The next Home tile keeps its empty heart: only id 17 changed.
        assertEquals(R.drawable.img_infavourite, heart(home.rcvVideo, 8))

        // the viewer opened on this grid reports the 10th wallpaper (id 27) by its place among wallpapers
        val tenth = grid(f).getData()[9]
        tile(f.binding!!.rvHome, 10)
        // The viewer's heart is acted out here: the preference is toggled directly, then a sticky
        // FavouriteEvent carries wallpaper index 9 and type video.
        SharedPrefs.getInstance().onFavouriteClick(tenth)
        EventBus.getDefault().postSticky(FavouriteEvent(9, "video"))
        settle()
        // Index 9 lands on adapter row 10 after the one block at row 6, so that tile's heart must
        // turn on.
        assertTrue(waitFor { heart(f.binding!!.rvHome, 10) == R.drawable.img_favourite })
    }
}
