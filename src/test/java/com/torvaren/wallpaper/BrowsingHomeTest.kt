/*
 * Opens MainActivity on its Home tab under Robolectric against ApiServerRule and checks its four
 * rows, the self-sliding banner, tile and heart taps, and the header buttons. openHome waits until
 * every row holds page 1, so each test starts from loaded rows. The companion's helpers poll and
 * idle the main looper and read tiles through the adapters; BrowsingViewMoreAllTest imports them
 * too. Taps are checked through the intent Robolectric records, not by launching the next screen.
 */
package com.torvaren.wallpaper

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torvaren.wallpaper.adapter.AdapterHomeWallpaper
import com.torvaren.wallpaper.base.MyList
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.data.eventbus.FavouriteUpdateItemEvent
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.main.home.HomeFragment
import com.torvaren.wallpaper.screen.main.perchase.InAppPurchaseActivity
import com.torvaren.wallpaper.screen.main.search.SearchActivity
import com.torvaren.wallpaper.screen.main.setting.SettingActivity
import com.torvaren.wallpaper.screen.main.viewmoreActivity.ViewMoreActivity
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Home tab inside MainActivity, against the stand-in server (12 of each type, 18 Trending). */
@RunWith(RobolectricTestRunner::class)
class BrowsingHomeTest {
    @get:Rule
    val server = ApiServerRule()
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * Builds MainActivity with setup(), waits for HomeFragment, then waits until the trending,
     * video, holographic and parallax rows each hold 10 or more items.
     */
    private fun openHome(): HomeFragment {
        SharedPrefs.getInstance().putPrefShowTutorial(false) // a returning user: no tab tour
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { main.supportFragmentManager.fragments.any { it is HomeFragment } }
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        val b = home.binding!!
        waitFor { listOf(b.rcvTrending, b.rcvVideo, b.rcvHolographic, b.rcvParallax).all { ids(it).size >= 10 } }
        return home
    }

    /**
     * Pops the next intent the app started, so each opening tap must be read once and in order.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun rowsLoadPageOneThenMoreAtTheirEnd() {
        val b = openHome().binding!!
        // Page 1 of Trending, 10 ids in the server's order; Trending's 18 leave 8 for page 2.
        assertEquals(listOf(52, 40, 28, 16, 4, 43, 31, 19, 7, 46), ids(b.rcvTrending))
        assertEquals(10, ids(b.rcvVideo).size)
        scrollToEnd(b.rcvTrending)
        // Reaching a row's end loads its next page: Trending grows from 10 to all 18, and video
        // from 10 to 12.
        assertTrue(waitFor { ids(b.rcvTrending).size == 18 })
        scrollToEnd(b.rcvVideo)
        assertTrue(waitFor { ids(b.rcvVideo).size == 12 })
        // 12 distinct ids show the second page was added once, with no repeats.
        assertEquals(12, ids(b.rcvVideo).toSet().size)
        assertEquals(10, ids(b.rcvHolographic).size) // a row that was not scrolled stays at page 1
    }

    @Test
    fun bannerSlidesByItself() {
        val b = openHome().binding!!
        // openHome's waits take app time too (about one 5 s period at most), so the banner may
        // already have moved once: from whatever page it shows, it moves one page on by itself,
        // then stays there for a period.
        val first = b.slider.currentItem
        // Idles in 100 ms steps until the page changes, at most 7 s of looper time, which covers
        // one full period.
        repeat(70) { if (b.slider.currentItem == first) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(first + 1, b.slider.currentItem)
        // 4.5 s more is under one period, so the banner must not have moved a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500))
        assertEquals(first + 1, b.slider.currentItem)
    }

    @Test
    fun tileOpensTheViewerOnItsRow() {
        val b = openHome().binding!!
        // Video tile 3 opens the viewer with the row's type, the tile's index and the flag that
        // video and parallax rows set.
        tile(b.rcvVideo, 3).findViewById<View>(R.id.img_wallpaper).performClick()
        val intent = nextStarted()
        assertEquals(NewWallpaperActivity::class.java.name, intent.component!!.className)
        assertEquals("video", intent.getStringExtra("TYPE_ARG"))
        assertEquals(3, intent.getIntExtra("POSITION_ARG", -1))
        assertTrue(intent.getBooleanExtra("IS_VIDEO_OR_PARALLAX", false))
        assertEquals(ids(b.rcvVideo)[3], (intent.getSerializableExtra("WALLPAPER_ARGS") as WallpaperModel).id)
        // MyList holds the row's items for the viewer to page through.
        assertEquals(ids(b.rcvVideo), MyList.getInstance().list.map { it.id })
    }

    @Test
    fun heartTogglesAndTheOtherRowsFollowOnce() {
        val b = openHome().binding!!
        // An anonymous subscriber counts every FavouriteUpdateItemEvent posted on the default bus
        // while it is registered.
        val events = object {
            var count = 0
            @Subscribe fun on(e: FavouriteUpdateItemEvent) { count++ }
        }
        EventBus.getDefault().register(events)
        try {
            assertEquals(28, ids(b.rcvVideo)[2]) // id 28 is also third in Trending
            tile(b.rcvVideo, 2).findViewById<View>(R.id.img_favorite).performClick()
            settle() // let the events and refreshes settle
            // A bare model with only id 28 is checked, since the test relies on favourites being
            // matched by id.
            assertTrue(SharedPrefs.getInstance().isFavourite(WallpaperModel().apply { id = 28 }))
            assertEquals(R.drawable.img_favourite, heart(b.rcvVideo, 2))
            assertTrue(waitFor { heart(b.rcvTrending, 2) == R.drawable.img_favourite })
            // The neighbouring Trending tile stays unhearted: only the matching id follows.
            assertEquals(R.drawable.img_infavourite, heart(b.rcvTrending, 1))
            assertEquals(1, events.count) // one event per tap, not an endless refresh loop
            // Unhearting from Trending must take the video tile back off, with exactly one more
            // event.
            tile(b.rcvTrending, 2).findViewById<View>(R.id.img_favorite).performClick()
            settle()
            assertTrue(waitFor { heart(b.rcvVideo, 2) == R.drawable.img_infavourite })
            assertEquals(2, events.count)
        } finally {
            // Unregistered in finally so a failed assert does not leave the counter on the shared
            // default bus for later tests.
            EventBus.getDefault().unregister(events)
        }
    }

    @Test
    fun viewMoreOpensViewMoreActivityOnTheRowsType() {
        val b = openHome().binding!!
        b.llViewMoreVideo.performClick()
        val intent = nextStarted()
        assertEquals(ViewMoreActivity::class.java.name, intent.component!!.className)
        assertEquals("video", intent.getStringExtra("currentTitle"))
        assertEquals(app.getString(R.string.videos_wallpaper), intent.getStringExtra("currentFragment"))
        b.llViewMoreTrending.performClick()
        assertEquals("Trending", nextStarted().getStringExtra("currentTitle"))
    }

    @Test
    fun searchSettingsAndPremiumButtons() {
        val b = openHome().binding!!
        // the parallax row stored the search suggestions, so search opens
        assertTrue(SharePreferenceUtils.getPrefListReCommentSearch(app).isNotEmpty())
        b.imgSearch.performClick()
        assertEquals(SearchActivity::class.java.name, nextStarted().component!!.className)
        b.imgSetting.performClick()
        assertEquals(SettingActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(View.VISIBLE, b.imgPremium.visibility)
        b.imgPremium.performClick()
        assertEquals(InAppPurchaseActivity::class.java.name, nextStarted().component!!.className)
        // without stored suggestions search only tells the user to wait
        SharePreferenceUtils.setPrefListReCommentSearch(app, "")
        b.imgSearch.performClick()
        assertEquals(app.getString(R.string.click_fast_search), ShadowToast.getTextOfLatestToast())
    }

    companion object {
        /**
         * Up to 150 rounds of a 20 ms looper idle, the check and a 20 ms real sleep, then returns
         * the last check instead of throwing, so callers either assert on the result or call it
         * only to wait.
         */
        fun waitFor(cond: () -> Boolean): Boolean {
            repeat(150) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                if (cond()) return true
                Thread.sleep(20)
            }
            return cond()
        }

        /** Lets posted events, background hops and the following layouts run. */
        fun settle() = repeat(25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }

        /**
         * An adapter that is missing or of another type gives an empty list, so polls made before
         * a row is set up read as not loaded.
         */
        fun ids(rv: RecyclerView): List<Int?> =
            (rv.adapter as? AdapterHomeWallpaper)?.getData()?.map { it.id } ?: emptyList()

        /**
         * Scrolls the position into view and idles 100 ms for layout before reading its holder; !!
         * fails if it was not bound.
         */
        fun tile(rv: RecyclerView, position: Int): View {
            rv.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return rv.findViewHolderForAdapterPosition(position)!!.itemView
        }

        /**
         * Returns the resource id the favourite icon's drawable was created from, read through the
         * shadow, to compare with img_favourite or img_infavourite.
         */
        fun heart(rv: RecyclerView, position: Int): Int =
            shadowOf(tile(rv, position).findViewById<ImageView>(R.id.img_favorite).drawable).createdFromResId

        /** A user's swipe to the row's end: the list settles there and the scroll goes idle. */
        fun scrollToEnd(rv: RecyclerView) {
            // A smooth scroll to the last item followed by 2 s of looper time, so the scroll can
            // finish and its listeners see it settle.
            rv.smoothScrollToPosition(rv.adapter!!.itemCount - 1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
    }
}
