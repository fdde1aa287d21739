/*
 * Runs the Category tab, the category detail grid in both of its host activities, and Search under
 * Robolectric against ApiServerRule, asserting what each screen lists and which intent each tap
 * starts. Screens are built with setup(), then polled with waitFor, which idles the main looper in
 * 20 ms steps while background loads post their results, before any adapter is read. Taps never
 * launch the next screen: next() pops the intent Robolectric recorded, and start() builds the
 * following screen from it. Process-wide statics and preferences are reset before each test so one
 * test's routing flags cannot steer another's back navigation.
 */
package com.torvaren.wallpaper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torvaren.wallpaper.adapter.AdapterWallpaper
import com.torvaren.wallpaper.base.MyList
import com.torvaren.wallpaper.base.Utils
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.data.eventbus.CategoryEvent
import com.torvaren.wallpaper.data.model.CategoryModel
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ActivitySearchBinding
import com.torvaren.wallpaper.screen.dialog.DialogNoInternet
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.main.category.CategoryFragment
import com.torvaren.wallpaper.screen.main.category.detail.activity.DetailCategoryActivity
import com.torvaren.wallpaper.screen.main.category.detail.fragment.CategoryDetailFragment
import com.torvaren.wallpaper.screen.main.detailSuccessfully.DetailCategorySuccessfullyActivity
import com.torvaren.wallpaper.screen.main.perchase.InAppPurchaseActivity
import com.torvaren.wallpaper.screen.main.rating.RatingAppDialog
import com.torvaren.wallpaper.screen.main.search.SearchActivity
import com.torvaren.wallpaper.screen.main.setting.SettingActivity
import com.torvaren.wallpaper.screen.main.wallpaper4D.Wallpaper4DFragment
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Category tab, category detail (two hosts) and Search (survey B 1: C1-C3, D1-D6, S1-S6). */
@RunWith(RobolectricTestRunner::class)
class BrowsingCategorySearchTest {
    @get:Rule val server = ApiServerRule()
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * The DetailCategorySuccessfullyActivity flags and positionCurrent are statics that outlive a
     * single test in the same process, so each goes back to its unset value. The tutorial flag is
     * switched off so MainActivity opens straight onto its tabs.
     */
    @Before
    fun reset() { // process-wide flags the screens set
        DetailCategorySuccessfullyActivity.isDetailSuccessfully = false
        DetailCategorySuccessfullyActivity.isComeFromSearch = false
        DetailCategorySuccessfullyActivity.isCatFromBackMix = false
        CategoryDetailFragment.positionCurrent = -1
        SharedPrefs.getInstance().putPrefShowTutorial(false)
        SystemClock.sleep(1100) // past the tiles' click debounce
    }

    /**
     * Advances the simulated clock by 20 ms and runs the main-looper tasks that fall due; it does
     * not wait for background threads, which is why callers also sleep.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // lets layout frames run

    /**
     * Up to 300 rounds of idle, check and a 20 ms real sleep, about 6 s of both looper and real
     * time. A background response needs real time to arrive and looper time to be delivered, so
     * both are given before failing with the label.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(300) { idle(); if (cond()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what")
    }

    /**
     * setup() drives create, start, resume and visible; the extra idle runs whatever the activity
     * posted while doing so.
     */
    private fun <A : Activity> start(c: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(c, intent).setup().get().also { idle() }

    /**
     * Waits until a fragment of type F is attached and has a view, then returns the first of that
     * type. Reified F lets the is-check run on the real class at runtime.
     */
    private inline fun <reified F : Fragment> fragment(a: androidx.fragment.app.FragmentActivity): F {
        waitFor(F::class.java.simpleName) { a.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return a.supportFragmentManager.fragments.first { it is F } as F
    }

    /**
     * Pops the next intent the app started, so every tap that opens a screen must be consumed in
     * order, or later asserts read the wrong intent.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity
    private fun opened() = next().component!!.className

    /**
     * Scrolls so the holder at pos gets bound, then returns its item view or, when id is nonzero,
     * its child with that id. The !! fails the test if one idle was not enough to lay the row out.
     */
    private fun row(rv: RecyclerView, pos: Int, id: Int = 0): View {
        rv.scrollToPosition(pos); idle()
        val item = rv.findViewHolderForAdapterPosition(pos)!!.itemView
        return if (id == 0) item else item.findViewById(id)
    }

    /**
     * Reads wallpaper ids through getDataWallpaper, so suggestion blocks in the adapter never
     * count; a wallpaper without an id fails through !!.
     */
    private fun ids(grid: AdapterWallpaper) = grid.getDataWallpaper().map { it.id!! }

    /** The Category tab as MainActivity opens it (ACTION_CATEGORIES), once its grid is filled. */
    private fun categoryTab(): CategoryFragment {
        val main = start(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("ACTION_CATEGORIES", "ACTION_CATEGORIES"))
        val tab = fragment<CategoryFragment>(main)
        // The fragment can exist before its request returns; waiting for a nonzero count means
        // later reads see the whole list.
        waitFor("categories") { tab.binding!!.rvCategory.adapter!!.itemCount > 0 }
        return tab
    }

    /**
     * Works for either host activity because it only looks the fragment up, and returns once page
     * 1 is in the grid.
     */
    private fun detail(a: androidx.fragment.app.FragmentActivity): Pair<CategoryDetailFragment, AdapterWallpaper> {
        val f = fragment<CategoryDetailFragment>(a)
        val grid = f.binding!!.rvWallpaper.adapter as AdapterWallpaper
        waitFor("category page 1") { grid.itemCount > 0 }
        return f to grid
    }

    @Test
    fun categoryTabListsByPriorityWithoutTrendingAndOpensDetailSettingOrPremium() {
        val tab = categoryTab()
        val names = (0 until tab.adapterCategory.itemCount).map { tab.adapterCategory.getItem(it).attributes!!.categoryName }
        // 28 categories are shown because Trending is dropped from the server's 29; Search later
        // shows all 29.
        assertEquals(28, names.size)
        // Priority order puts Anime, Cool and Aesthetic first, so row 1 is Cool, which is why its
        // tap carries id 3.
        assertEquals(listOf("Anime", "Cool", "Aesthetic"), names.take(3))
        assertFalse("Trending" in names)
        val rv = tab.binding!!.rvCategory
        assertTrue((row(rv, 0, R.id.img_category) as ImageView).drawable != null)

        row(rv, 1).performClick()
        val open = next()
        assertEquals(DetailCategoryActivity::class.java.name, open.component!!.className)
        assertEquals(3, (open.getSerializableExtra(DetailCategoryActivity.ITEM_CATEGORY) as CategoryModel).id)
        tab.binding!!.imgSetting.performClick()
        assertEquals(SettingActivity::class.java.name, opened())
        tab.binding!!.imgPremium.performClick() // shown: not premium
        assertEquals(InAppPurchaseActivity::class.java.name, opened())
    }

    @Test
    fun categoryDetailPagesSortsAndOpensWallpaperOrSuggestedCategory() {
        val tab = categoryTab()
        row(tab.binding!!.rvCategory, 0).performClick() // Anime: 26 wallpapers, pages of 20
        // The category tap only recorded an intent; the detail activity is built here from exactly
        // that intent.
        val act = start(DetailCategoryActivity::class.java, next())
        val (f, grid) = detail(act)
        val b = f.binding!!
        assertEquals("Anime", b.tvTitle.text.toString())
        Thread.sleep(300); idle() // a second page-1 answer would land here
        // Exactly 20 shows page 1 was appended once, even if it had been requested twice.
        assertEquals(20, ids(grid).size) // page 1 once
        val installs = grid.getDataWallpaper().map { it.attributes!!.installs }
        // The default sort is by installs, highest first.
        assertEquals(installs.sortedDescending(), installs)
        // Blocks come after every six wallpapers: rows 0 to 5, a block, 7 to 12, a block, 14 to
        // 19, a block, then the last two of page 1's 20 wallpapers.
        assertEquals(listOf(6, 13, 20), (0 until grid.itemCount).filter { grid.getItem(it) is Utils.SuggestEntity })
        val block = grid.getItem(6) as Utils.SuggestEntity
        // Anime itself, the category on screen, is not among the categories the first block
        // offers.
        assertEquals(listOf("Cool", "Aesthetic", "Cute"), block.list3Cate.map { it.attributes!!.categoryName })

        // Scrolling far past the end triggers loading of page 2; Anime's 26 wallpapers leave 6 for
        // it.
        b.rvWallpaper.scrollBy(0, 100000)
        waitFor("page 2") { ids(grid).size >= 26 }
        Thread.sleep(300); idle() // a second page-2 answer would land here
        // No repeated id means page 2 was appended once.
        assertEquals(ids(grid).distinct(), ids(grid))

        b.btnSelectSortType.performClick(); idle()
        val popup = shadowOf(app).latestPopupWindow
        // The sort button opens a PopupWindow; tapping its list row 1 picks the New order and must
        // dismiss the popup.
        row(popup.contentView.findViewById(R.id.rvPopup), 1).performClick() // "New"
        assertFalse(popup.isShowing)
        // Back to 20 wallpapers means the list was replaced from page 1 rather than added to.
        waitFor("new first") { ids(grid).size == 20 }
        assertEquals(app.getString(R.string.new_add), b.tvCurrentSortType.text.toString())
        val created = grid.getDataWallpaper().map { it.attributes!!.createdAt!! }
        assertEquals(created.sortedDescending(), created)

        row(b.rvWallpaper, 7, R.id.img_wallpaper).performClick() // the 7th wallpaper, after a block
        val viewer = next()
        // POSITION_ARG counts wallpapers only: adapter row 7 minus the one block before it gives
        // 6.
        assertEquals(6, viewer.getIntExtra("POSITION_ARG", -1)) // NewWallpaperActivity
        assertEquals(grid.getDataWallpaper()[6].id, (viewer.getSerializableExtra("WALLPAPER_ARGS") as WallpaperModel).id)
        // The viewer pages through the shared MyList singleton, which must hold exactly the grid's
        // wallpapers in the grid's order.
        assertEquals(ids(grid), MyList.getInstance().list.map { it.id })

        row(b.rvWallpaper, 6, R.id.img_category2).performClick()
        val other = next() // DetailCategorySuccessfullyActivity
        // img_category2 is the block's second card, so its intent carries list3Cate[1]'s id and
        // name.
        val suggested = (grid.getItem(6) as Utils.SuggestEntity).list3Cate[1] // categories are not suggested twice
        assertEquals(suggested.id, other.getIntExtra(DetailCategorySuccessfullyActivity.ID_CATEGORY, -1))
        assertEquals(suggested.attributes!!.categoryName, other.getStringExtra(DetailCategorySuccessfullyActivity.NAME_CATEGORY))
        // With CATEGORY_FROM_LIST_MIX set, back from the opened screen only finishes it, as the
        // last loop of the successfully-host test checks.
        assertTrue(other.getBooleanExtra("CATEGORY_FROM_LIST_MIX", false))

        // Hearting adapter row 7 stores wallpaper index 6, the same wallpaper the viewer was
        // given.
        row(b.rvWallpaper, 7, R.id.img_favorite).performClick()
        assertTrue(SharedPrefs.getInstance().isFavourite(grid.getDataWallpaper()[6]))

        act.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(act.isFinishing)
    }

    @Test
    fun viewerPositionsRefreshTheMatchingTileAcrossSuggestionBlocks() {
        categoryTab().let { row(it.binding!!.rvCategory, 0).performClick() }
        val (_, grid) = detail(start(DetailCategoryActivity::class.java, next()))
        val changed = mutableListOf<Int>()
        grid.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Overriding the payload form catches every single-item refresh, since RecyclerView
            // dispatches item changes through it even without a payload.
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { changed += start }
        })
        // Because the event is posted sticky, EventBus keeps it and also hands it to subscribers
        // that register later.
        EventBus.getDefault().postSticky(CategoryEvent(13)) // the viewer counts wallpapers only
        idle()
        // Wallpaper index 13 lands on adapter row 15 because two blocks come before it: 13 + 2 =
        // 15. Only that one row is notified.
        assertEquals(listOf(15), changed) // 14th wallpaper, after the blocks at rows 6 and 13
    }

    @Test
    fun successfullyHostHoldsDetailOrHolographicAskRateAndRoutesBack() {
        // Open count 4 together with ACTION_SHOW_RATE makes the host show RatingAppDialog on
        // start.
        MyPreferences(app).putPrefCntOpenApp(app, 4)
        val fromSuccess = Intent(app, DetailCategorySuccessfullyActivity::class.java)
            .putExtra(DetailCategorySuccessfullyActivity.ID_CATEGORY, 2)
            .putExtra(DetailCategorySuccessfullyActivity.NAME_CATEGORY, "Anime")
            .putExtra("ACTION_SHOW_RATE", "ACTION_SHOW_RATE")
        val host = start(DetailCategorySuccessfullyActivity::class.java, fromSuccess)
        assertTrue(ShadowDialog.getLatestDialog() is RatingAppDialog && ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        val (f, grid) = detail(host)
        assertEquals(20, grid.itemCount) // no categories stored (tab never opened): wallpapers, no blocks
        assertEquals("Anime", f.binding!!.tvTitle.text.toString())
        // With none of the origin extras set, back starts MainActivity instead of simply
        // finishing.
        host.onBackPressedDispatcher.onBackPressed(); idle()
        val main = next() // MainActivity on its Category tab, on a new task
        assertEquals("ACTION_CATEGORIES", main.getStringExtra("ACTION_CATEGORIES"))
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        MyPreferences(app).putPrefCntOpenApp(app, 3)
        // The holographic name extra makes the same host show Wallpaper4DFragment in place of the
        // category detail.
        val holo = start(DetailCategorySuccessfullyActivity::class.java, Intent(app, DetailCategorySuccessfullyActivity::class.java)
            .putExtra("currentFragment", app.getString(R.string.holographic_wallpaper)).putExtra("currentTitle", "holographic")
            .putExtra(DetailCategorySuccessfullyActivity.NAME_CATEGORY_HOLOGRAPHIC, DetailCategorySuccessfullyActivity.NAME_CATEGORY_HOLOGRAPHIC)
            .putExtra("ACTION_SHOW_RATE", "ACTION_SHOW_RATE"))
        fragment<Wallpaper4DFragment>(holo)
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true) // odd open count: no rate dialog

        // Either origin extra makes back finish the host rather than route to MainActivity; the
        // assert message names whichever extra failed.
        for (extra in listOf("CATEGORY_FROM_LIST_MIX", "isFromSearch")) {
            val a = start(DetailCategorySuccessfullyActivity::class.java, Intent(app, DetailCategorySuccessfullyActivity::class.java)
                .putExtra(DetailCategorySuccessfullyActivity.ID_CATEGORY, 5).putExtra(extra, true))
            detail(a)
            a.onBackPressedDispatcher.onBackPressed(); idle()
            assertTrue(extra, a.isFinishing)
        }
    }

    /** Search as the Category tab's search button opens it (Home stored the recommendations). */
    private fun search(): Pair<SearchActivity, ActivitySearchBinding> {
        // Cleared first so the wait below only passes once the Category tab has stored fresh
        // recommendations.
        SharePreferenceUtils.setPrefListReCommentSearch(app, "")
        val tab = categoryTab()
        waitFor("recommendations stored") { SharePreferenceUtils.getPrefListReCommentSearch(app).isNotEmpty() }
        tab.binding!!.imgSearch.performClick(); idle()
        val s = start(SearchActivity::class.java, next())
        network(true) // a device reports the current network on registration
        return s to s.binding
    }

    /**
     * Calls onAvailable or onLost on every callback the app registered with ConnectivityManager,
     * passing the shadow's active network, then idles so the screen can react.
     */
    private fun network(up: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).networkCallbacks.forEach { if (up) it.onAvailable(cm.activeNetwork!!) else it.onLost(cm.activeNetwork!!) }
        idle()
    }

    @Test
    fun searchRecommendsCategoriesChipsAndFindsByCategoryOrText() {
        val (s, b) = search()
        assertTrue((b.rvRecommend.adapter?.itemCount ?: 0) > 0)
        // Six recommended category cards; card 0 is Trending and card 3 is Anime.
        assertEquals(6, b.rvRecommendCategory.adapter!!.itemCount)
        waitFor("chips") { (b.rvCategory.adapter?.itemCount ?: 0) > 0 }
        fun shownChips() = b.rvCategory.children.filter { it.isShown }.toList()
        // Only chips that are shown are counted: the list starts collapsed at 7, and See more
        // reveals all 29.
        assertEquals(7, shownChips().size)
        b.btnSeeMore.performClick(); idle()
        assertEquals(29, shownChips().size) // priority order, with Trending

        row(b.rvRecommendCategory, 3).performClick() // Anime card
        next().let {
            assertEquals(2, it.getIntExtra(DetailCategorySuccessfullyActivity.ID_CATEGORY, -1))
            assertTrue(it.getBooleanExtra("isFromSearch", false))
        }
        row(b.rvRecommendCategory, 0).performClick() // Trending card: the view-more list
        assertEquals("Trending", next().getStringExtra("currentTitle"))

        shownChips()[1].performClick() // Anime chip: 26, pages of 10
        val results = b.rvResult.adapter as AdapterWallpaper
        // Chip results come in pages of 10, so page 1 gives 10 and page 2 brings the total to 20
        // of Anime's 26.
        waitFor("chip page 1") { ids(results).size == 10 }
        // Tapping a chip writes its category name into the query box and shows the results pane.
        assertEquals("Anime", b.editQuery.text.toString())
        assertEquals(View.VISIBLE, b.svResult.visibility)
        b.rvResult.scrollBy(0, 100000)
        waitFor("chip page 2") { ids(results).size >= 20 }
        Thread.sleep(300); idle()
        assertEquals(ids(results).distinct(), ids(results)) // pages 1 and 2, each once

        row(b.rvResult, 0, R.id.img_wallpaper).performClick()
        assertTrue(next().getBooleanExtra("EXTRA_FROM_SEARCH", false)) // NewWallpaperActivity
        row(b.rvResult, 1, R.id.img_favorite).performClick()
        assertTrue(SharedPrefs.getInstance().isFavourite(results.getDataWallpaper()[1]))

        SharePreferenceUtils.setListCatOfMix(app, "") // no categories stored: results without blocks
        b.editQuery.setText("HOLOGRAM"); b.btnSearch.performClick()
        // The uppercase query must match descriptions that contain lowercase hologram.
        waitFor("text results") { ids(results).size == 10 }
        // itemCount equal to the wallpaper count shows no blocks were inserted.
        assertEquals(10, results.itemCount)
        assertTrue(results.getDataWallpaper().all { it.attributes!!.description!!.contains("hologram") })
        b.editQuery.setText("no such thing"); b.btnSearch.performClick()
        waitFor("no result") { b.svNoResultFound.visibility == View.VISIBLE }
        // A query with no match empties the adapter and shows the no-result pane.
        assertEquals(0, results.itemCount)

        network(false)
        // Losing the network shows both the offline pane and DialogNoInternet; regaining it hides
        // both and reloads all 29 chips.
        assertEquals(View.VISIBLE, b.svNoInternet.visibility)
        assertTrue(ShadowDialog.getLatestDialog() is DialogNoInternet && ShadowDialog.getLatestDialog().isShowing)
        network(true)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.GONE, b.svNoInternet.visibility)
        waitFor("chips again") { (b.rvCategory.adapter?.itemCount ?: 0) == 29 }

        s.onBackPressedDispatcher.onBackPressed(); idle()
        // Back finishes Search rather than opening another screen.
        assertTrue(s.isFinishing)
    }
}
