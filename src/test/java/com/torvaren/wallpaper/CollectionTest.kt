/*
 * Drives MainActivity's Collection tab under Robolectric against the local API server from
 * ApiServerRule, seeding SharedPrefs' history (myWallpaper) and favourite lists with wallpapers
 * read from that server. Each test then taps tabs, tiles, popup entries and dialog buttons, and
 * checks list sizes, visibility, started intents, toasts and EventBus posts. The helpers build on
 * one shared activity controller in main: openCollection creates it and switches tabs, collection,
 * list and emptyView look views up through the fragment, tile lays out a row, and more reaches the
 * popup through the window list. So openCollection, or the same setup written inline, must run
 * before any other helper. Waiting goes through waitFor, which pumps the main looper until a
 * condition holds or fails the test.
 */
package com.torvaren.wallpaper

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.torvaren.wallpaper.base.MyList
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.data.eventbus.RemoveFavouriteEvent
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.main.collection.CollectionFragment
import com.torvaren.wallpaper.screen.main.home.HomeFragment
import com.torvaren.wallpaper.screen.main.perchase.InAppPurchaseActivity
import com.torvaren.wallpaper.screen.main.search.SearchActivity
import com.torvaren.wallpaper.screen.main.setting.SettingActivity
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The Collection tab as MainActivity hosts it: history and favourites, the more popup, the buttons. */
@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    /**
     * Local HTTP server for the test; its port builds the URLs that wallpapers reads.
     */
    @get:Rule
    val server = ApiServerRule()
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * A getter, so each use calls SharedPrefs.getInstance() again instead of keeping one instance
     * in a field.
     */
    private val prefs get() = SharedPrefs.getInstance()

    /**
     * Checks up to 150 times. Each round runs main-looper tasks due within the next 100 ms of
     * shadow time, then sleeps 20 ms of real time so background threads can finish. The condition
     * is checked once more at the end, and if it still fails the test fails with `what` as the
     * message.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(150) {
            if (condition()) return
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    /** Wallpapers as the server lists them, with the app's own model. */
    private fun wallpapers(type: String, count: Int): List<WallpaperModel> {
        // pageSize caps the result at count. The backslash keeps `$containsi` literal instead of a
        // Kotlin string template.
        val url = "http://127.0.0.1:${server.port}/api/backgrounds?populate=*&pagination[pageSize]=$count" +
            "&filters[types][\$containsi]=$type"
        // The request is blocking and runs on the test thread. Only the "data" array of the
        // response is kept.
        val data = JsonParser.parseString(URL(url).readText()).asJsonObject["data"]
        // Parsed with the app's own Gson instance so the models come out as the app builds them;
        // the `!!` fails if App has not set it.
        return app.gSon!!.fromJson(data, Array<WallpaperModel>::class.java).toList()
    }

    private lateinit var main: ActivityController<MainActivity>

    private fun openCollection() {
        // Written before the activity is built, so the value is already false when setup reads it.
        prefs.putPrefShowTutorial(false)
        // setup() takes the activity through create, start and resume before the tab click.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<View>(R.id.tvFav).performClick()
        // The tab switch lands after later looper work, so the test waits until the fragment's
        // view is actually shown.
        waitFor("collection tab shown") { collection()?.view?.isShown == true }
    }

    /**
     * Null until a CollectionFragment has been added; returns the first one found.
     */
    private fun collection() =
        main.get().supportFragmentManager.fragments.filterIsInstance<CollectionFragment>().firstOrNull()

    /**
     * The `!!` in these helpers means they only work after openCollection has found the fragment.
     */
    private fun list() = collection()!!.requireView().findViewById<RecyclerView>(R.id.rv_my_collection)
    private fun emptyView() = collection()!!.requireView().findViewById<View>(R.id.lnl_empty_my_wallpaper)
    private fun click(id: Int) {
        collection()!!.requireView().findViewById<View>(id).performClick()
        // Runs the work the click posted, so the assertions see its effect.
        ShadowLooper.idleMainLooper()
    }

    /**
     * scrollToPosition only requests a scroll; the row is bound during a later layout pass, hence
     * the wait for its view holder.
     */
    private fun tile(position: Int): View {
        list().scrollToPosition(position)
        waitFor("tile $position laid out") { list().findViewHolderForAdapterPosition(position) != null }
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps "more" on a tile and then an entry of the popup it shows. */
    private fun more(position: Int, entry: Int) {
        // Opens the tile's popup, which is added as a separate window rather than into the
        // activity's view tree.
        tile(position).findViewById<View>(R.id.img_More).performClick()
        // the popup is the window added last
        val windows = Class.forName("android.view.WindowManagerGlobal").let { global ->
            val instance = global.getMethod("getInstance").invoke(null)
            // mViews is private, so it is opened with isAccessible; getInstance is static, so it
            // is invoked with a null receiver.
            global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        }
        (windows.last() as View).findViewById<View>(entry).performClick()
        // Lets the chosen entry's posted work run before the caller checks the result.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun showsHistoryAndFavouritesWithTheEmptyView() {
        // Only history is seeded, so the favourites tab stays empty in this test.
        prefs.myWallpaper = wallpapers("image", 2)
        openCollection()
        assertEquals(2, list().adapter!!.itemCount) // history is the first tab
        assertTrue(list().isShown)
        click(R.id.tv_favorites)
        // With no favourites, the empty view replaces the list.
        assertTrue(emptyView().isShown)
        assertFalse(list().isShown)
        // Switching back must both restore the two items and hide the empty view again.
        click(R.id.tv_wallpaper)
        assertEquals(2, list().adapter!!.itemCount)
        assertFalse(emptyView().isShown)
    }

    @Test
    fun aTileOpensTheViewerOnThatList() {
        // Three favourites and one history item, so the tapped list is clearly the favourites one
        // and not history.
        val favourites = wallpapers("image", 3)
        prefs.favourite = favourites
        prefs.myWallpaper = wallpapers("video", 1)
        openCollection()
        click(R.id.tv_favorites)
        tile(2).findViewById<View>(R.id.img_wallpaper).performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity removes the intent from the queue of started activities.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(NewWallpaperActivity::class.java.name, started.component!!.className)
        // The viewer receives the tapped wallpaper as a Serializable extra together with its index
        // in the list.
        assertEquals(favourites[2].id, (started.getSerializableExtra("WALLPAPER_ARGS") as WallpaperModel).id)
        assertEquals(2, started.getIntExtra("WALLPAPER_ARGS_POSITION", -1))
        // MyList's singleton holds the whole favourites list in tab order, so the viewer can page
        // through the list it was opened from.
        assertEquals(favourites.map { it.id }, MyList.getInstance().list.map { it.id })
    }

    @Test
    fun deleteAfterConfirmAndHomeFollows() {
        prefs.putPrefShowTutorial(false)
        // Built without switching tabs, so Home stays visible for the heart taps.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the heart on the first tile of Home's video row
        fun heart() = home().let { home ->
            waitFor("video row loaded") { home.listVideo.isNotEmpty() && videoRow(home).findViewHolderForAdapterPosition(0) != null }
            // Waits until Home has video data and the row's first tile is bound, then returns that
            // tile's heart image.
            videoRow(home).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.img_favorite)
        }
        heart().performClick()
        ShadowLooper.idleMainLooper()
        // One tap adds exactly one entry to favourite.
        assertEquals(listOf(home().listVideo[0]), prefs.favourite.map { it.id })
        // createdFromResId shows which drawable resource the heart now displays.
        assertEquals(R.drawable.img_favourite, shadowOf(heart().drawable).createdFromResId)

        main.get().findViewById<View>(R.id.tvFav).performClick()
        waitFor("collection shown") { collection()?.view?.isShown == true }
        click(R.id.tv_favorites)
        assertEquals(1, list().adapter!!.itemCount)
        more(0, R.id.ll_item_delete)
        // tv_close dismisses the confirm dialog without deleting.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_close).performClick() // cancel keeps it
        assertEquals(1, prefs.favourite.size)
        more(0, R.id.ll_item_delete)
        // tv_acp confirms the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_acp).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(prefs.favourite.isEmpty())
        assertTrue(emptyView().isShown)

        // Back on Home, the same tile's heart must show the not-favourite drawable, so the removal
        // reached Home as well.
        main.get().findViewById<View>(R.id.tvHome).performClick()
        assertEquals(R.drawable.img_infavourite, shadowOf(heart().drawable).createdFromResId)
    }

    private fun home(): HomeFragment {
        // Waits for a shown HomeFragment and returns that one, not just any HomeFragment in the
        // manager.
        waitFor("home shown") { main.get().supportFragmentManager.fragments.any { it is HomeFragment && it.view?.isShown == true } }
        return main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first { it.view?.isShown == true }
    }

    /**
     * Collects every RecyclerView under view, depth first. It stops at a RecyclerView and does not
     * search inside it.
     */
    private fun rows(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Picks the row by adapter identity (===), so the row's position in the layout does not
     * matter.
     */
    private fun videoRow(home: HomeFragment) = rows(home.requireView()).first { it.adapter === home.adapterWallpaperVideo }

    @Test
    fun shareSendsTheImageThroughTheFileProvider() {
        // One history item gives exactly one tile to share.
        prefs.myWallpaper = wallpapers("image", 1)
        openCollection()
        more(0, R.id.ll_item_share)
        // The share intent is started after work that runs off the test's thread, so the test
        // waits and peeks without removing it.
        waitFor("share started") { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_SEND_MULTIPLE }
        val uris = shadowOf(app).nextStartedActivity.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(1, uris.size)
        // The URI's authority is the application id plus ".provider", so the image is shared
        // through a content URI rather than a file path.
        assertEquals(BuildConfig.APPLICATION_ID + ".provider", uris[0].authority)
        // The file named by the URI's last path segment must exist in cacheDir/images and hold
        // data.
        assertTrue(File(app.cacheDir, "images/" + uris[0].lastPathSegment).length() > 0)
    }

    @Test
    fun searchSettingsAndPremiumButtons() {
        openCollection()
        // Home stores the suggestions after it loads them, so the test waits for that before
        // clearing them.
        waitFor("Home stored the search suggestions") { SharePreferenceUtils.getPrefListReCommentSearch(app).isNotEmpty() }
        val suggestions = SharePreferenceUtils.getPrefListReCommentSearch(app)
        // Clears the suggestions so the first search tap takes the refusal path.
        SharePreferenceUtils.setPrefListReCommentSearch(app, "")
        // Empties the queue of started activities so the checks below only see what the buttons
        // start.
        while (shadowOf(app).nextStartedActivity != null) continue // the notification permission request
        click(R.id.img_search)
        assertEquals(app.getString(R.string.click_fast_search), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        // With the suggestions back, the same button opens SearchActivity.
        SharePreferenceUtils.setPrefListReCommentSearch(app, suggestions)
        click(R.id.img_search)
        assertEquals(SearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        click(R.id.img_setting)
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        click(R.id.img_premium)
        assertEquals(InAppPurchaseActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theListReloadsOnResume() {
        openCollection()
        assertTrue(emptyView().isShown)
        // History is written while paused, so only a reload on resume can bring it into the list.
        main.pause()
        prefs.myWallpaper = wallpapers("image", 1) // as the viewer writes it when a wallpaper is set
        main.resume()
        // Runs the resume work before the list is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(1, list().adapter!!.itemCount)
        assertTrue(list().isShown)
    }

    /** What a confirmed delete does to the stores and which Home row it tells, per kind of wallpaper. */
    @Test
    fun deleteRulesPerKindOfWallpaper() {
        // Each pair is the server's type filter and the type the Home event must carry; parallax
        // is reported as "preview_parallax".
        val kinds = listOf("holographic" to "holographic", "video" to "video", "parallax" to "preview_parallax")
        // holo[1] and holo[2] provide the two edge cases built below; holo[0] is not used.
        val holo = wallpapers("holographic", 3)
        val items = kinds.map { wallpapers(it.first, 1)[0] } +
            holo[1].also { it.attributes!!.types = null } + holo[2].also { it.id = null }
        prefs.favourite = items
        // History holds items[0] twice and items[1] once, so deleting tile 0 tests duplicate
        // removal.
        prefs.myWallpaper = listOf(items[0], items[1], items[0])
        openCollection()
        // history: both copies of a wallpaper go, the other stays; favourites stay
        more(0, R.id.ll_item_delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_acp).performClick()
        ShadowLooper.idleMainLooper()
        // Both copies of items[0] are gone and only items[1] is left.
        assertEquals(listOf(items[1].id), prefs.myWallpaper.map { it.id })
        assertEquals(1, list().adapter!!.itemCount)
        assertEquals(items.size, prefs.favourite.size)

        // Anonymous subscriber that records every RemoveFavouriteEvent posted while favourites are
        // deleted.
        val posted = ArrayList<RemoveFavouriteEvent>()
        val home = object {
            @Subscribe
            fun onEvent(event: RemoveFavouriteEvent) {
                posted += event
            }
        }
        EventBus.getDefault().register(home)
        click(R.id.tv_favorites)
        // Always deletes tile 0, so after the deletion with index i, 5 - i - 1 items remain; for
        // example, 4 after the first.
        for (i in items.indices) {
            more(0, R.id.ll_item_delete)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_acp).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(items.size - i - 1, prefs.favourite.size)
            assertEquals(items.size - i - 1, list().adapter!!.itemCount)
        }
        EventBus.getDefault().unregister(home)
        // one event per kind, none for no types or no id
        assertEquals(kinds.map { it.second }, posted.map { it.type })
        assertEquals(items.take(3).map { it.id }, posted.map { it.id })
        assertTrue(emptyView().isShown)
    }
}
