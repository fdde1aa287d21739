/*
 * Checks the settings pages and the premium screen under Robolectric by clicking views and
 * asserting on the intents, toasts, dialogs and visibility that follow. A started activity is read
 * from the shadow application's queue through next(). Each read removes that intent, so every
 * assertion sees what the click just before it started, or null if that click started nothing.
 * Premium state is changed by reflection on PurchaseSDK's private static fields. The owned set is
 * cleared in a finally block so a paid pass does not leak into the next pass or test.
 */
package com.torvaren.wallpaper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tech.libAds.AdsSDK
import com.tech.libPurchase.PurchaseSDK
import com.google.gson.JsonParser
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.screen.dialog.DialogNoInternet
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.main.collection.CollectionFragment
import com.torvaren.wallpaper.screen.main.perchase.InAppPurchaseActivity
import com.torvaren.wallpaper.screen.main.setting.OurAppFragment
import com.torvaren.wallpaper.screen.main.setting.SettingActivity
import java.net.URL
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast

/** Settings' our-apps page, share and feedback; the premium screen over the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsPremiumTest {
    /**
     * The paid/unpaid test reads this rule's port to fetch a wallpaper listing over HTTP.
     */
    @get:Rule
    val server = ApiServerRule()
    /**
     * Typed as App rather than Context so that gSon can be reached in paidAndUnpaidUsers.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * The intent is taken off the queue, so two calls in a row return two different starts, and
     * the result is null once the queue is empty.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Searches depth-first in child index order, so the first TextView whose whole text equals the
     * argument wins, and null means no match anywhere under the view.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the settings row titled by the string res. */
    private fun settingsRow(settings: SettingActivity, res: Int) {
        // Idles first so posted work from setup, such as list binding, has run before the text
        // search.
        ShadowLooper.idleMainLooper()
        // The !! throws when no view shows the string, which fails the test at the lookup rather
        // than later.
        var row = find(settings.window.decorView, settings.getString(res))!!
        // Climbs to the nearest ancestor with a click listener. If none exists, the climb reaches
        // the decor view, whose parent is not a View, and the cast throws.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // Idles after the click so the fragment transaction or activity start it posts is done
        // before the caller asserts.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun ourAppsLaunchesAnInstalledAppElseOpensItsStorePage() {
        // Registers a launcher entry for the first listed package so the package manager reports
        // it as installed, while the second entry is left unregistered.
        val piano = "com.pianokeyboard.learnpiano.playmusic.instrument"
        val launcher = ComponentName(piano, "$piano.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settingsRow(settings, R.string.our_apps)
        // single() fails if the page was added zero times or more than once.
        val page = settings.supportFragmentManager.fragments.filterIsInstance<OurAppFragment>().single()
        val apps = page.requireView().findViewById<RecyclerView>(R.id.rcv)
        // The our-apps list holds 13 entries.
        assertEquals(13, apps.adapter!!.itemCount)
        apps.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // piano, installed
        // For an installed app the started intent targets exactly the registered launcher
        // component.
        assertEquals(launcher, next()!!.component)
        apps.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // app lock, not installed
        next()!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertTrue(it.dataString!!.endsWith("details?id=com.applock.fingerprintlock.passwordlock.patternlock.photovault.lockapps.pincode.hiddenfiles.hidephotos.hidevideo.hidedocuments"))
        }
        // Back must pop the page; the idle lets the fragment transaction commit before the check.
        page.requireView().findViewById<View>(R.id.img_back).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(settings.supportFragmentManager.fragments.none { it is OurAppFragment })
    }

    @Test
    fun shareTheAppAndSendFeedback() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settingsRow(settings, R.string.share)
        // The share row starts a chooser that carries the actual send intent in EXTRA_INTENT.
        val chooser = next()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text ends with the store details link for this app's own package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + app.packageName))
        settingsRow(settings, R.string.feedback)
        next()!!.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("mailto", it.data!!.scheme)
        }
    }

    /**
     * setup() drives create, start and resume, and the controller is returned so a test can drive
     * the later lifecycle steps itself.
     */
    private fun premium() = Robolectric.buildActivity(InAppPurchaseActivity::class.java).setup()

    private fun products(screen: InAppPurchaseActivity) = screen.findViewById<RecyclerView>(R.id.rv_iap)

    /**
     * A product counts as selected when its view_selected marker is VISIBLE; the position must
     * already be bound or the !! throws.
     */
    private fun selected(screen: InAppPurchaseActivity, position: Int) =
        products(screen).findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.view_selected).visibility == View.VISIBLE

    @Test
    fun premiumScreenListsTheProductsAndAPurchaseUnlocksNothing() {
        val screen = premium().get()
        ShadowLooper.idleMainLooper()
        val grid = products(screen)
        // Products are laid out two per row.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, grid.adapter!!.itemCount) // monthly, then lifetime
        assertTrue(selected(screen, 1)) // lifetime by default
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // Tapping a product moves the marker, so exactly one of the two positions shows it.
        assertTrue(selected(screen, 0))
        assertFalse(selected(screen, 1))
        screen.findViewById<View>(R.id.ll_continue).performClick()
        assertNull(ShadowToast.getLatestToast()) // the purchase started ("Error" only without products)
        // Starting a purchase does not grant premium by itself.
        assertFalse(AdsSDK.isPremium())
        screen.findViewById<View>(R.id.tvRestore).performClick()
        // Restore answers with the restore_message toast and still leaves the user unpaid.
        assertEquals(app.getString(R.string.restore_message), ShadowToast.getTextOfLatestToast())
        assertFalse(AdsSDK.isPremium())
    }

    @Test
    fun termsAndPolicyOpenTheBrowserAndCloseReturns() {
        val screen = premium().get()
        screen.findViewById<View>(R.id.tvTerm).performClick()
        // Each link click starts a view intent whose data is the exact page address.
        assertEquals("https://wallpaper-app.example/terms", next()!!.dataString)
        screen.findViewById<View>(R.id.tvPolicy).performClick()
        assertEquals("https://wallpaper-app.example/policy", next()!!.dataString)
        screen.findViewById<View>(R.id.iv_close).performClick()
        // The close icon finishes the activity.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun offlineShowsTheNoInternetDialog() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device read as offline, so the screen shows its dialog
        // while it is being created.
        shadowOf(cm).setActiveNetworkInfo(null)
        // The controller is not kept; only the dialog matters here.
        premium()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DialogNoInternet && dialog.isShowing)
        // A second lost status, then the network comes back: no dialog is left over the screen.
        val network = ShadowNetwork.newInstance(1)
        // Every registered callback gets a lost event and then an available event, in that order,
        // on the same network.
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network); it.onAvailable(network) }
        ShadowLooper.idleMainLooper()
        // getShownDialogs keeps every dialog shown during the test, so this checks that none of
        // them is still on screen.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun thePremiumScreenListensForPurchasesWhileItIsOpen() {
        // get(null) reads the field statically, which needs the listeners list to be a static
        // member.
        val listeners = PurchaseSDK::class.java.getDeclaredField("listeners").apply { isAccessible = true }
        val controller = premium()
        // Registration happens during setup, before any user action.
        assertTrue((listeners.get(null) as List<*>).contains(controller.get()))
        // After destroy the activity must be gone from the list.
        controller.pause().stop().destroy()
        assertFalse((listeners.get(null) as List<*>).contains(controller.get()))
    }

    /** The premium button and the premium badge show to an unpaid user only. */
    @Test
    fun paidAndUnpaidUsers() {
        // The same reflection reaches the owned set, which is mutated directly so a product counts
        // as bought without any billing flow.
        val owned = PurchaseSDK::class.java.getDeclaredField("owned").apply { isAccessible = true }
            .get(null) as MutableSet<String>
        SharedPrefs.getInstance().putPrefShowTutorial(false)
        // an "ads" wallpaper, as the server lists it
        val url = "http://127.0.0.1:${server.port}/api/backgrounds?populate=*&filters[pricing_type][\$eq]=ads"
        // Fetches the listing from the rule's server, maps the "data" array to WallpaperModel with
        // the app's Gson, and takes the first item. An empty array throws here.
        val ads = app.gSon!!.fromJson(JsonParser.parseString(URL(url).readText()).asJsonObject["data"], Array<WallpaperModel>::class.java)[0]
        // Saving it as the user's own wallpaper gives the collection tab a tile at position 0.
        SharedPrefs.getInstance().myWallpaper = listOf(ads)
        // The same saved wallpaper is checked first unpaid and then paid.
        for (paid in listOf(false, true)) {
            if (paid) owned += App.IAP_LIFETIME // only a test can own a product
            try {
                val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
                main.findViewById<View>(R.id.tvFav).performClick()
                var tab: CollectionFragment? = null
                // Polls up to 100 times and advances the looper 100 ms only while the tab is
                // missing or hidden, which allows at most ten seconds of looper time.
                repeat(100) {
                    tab = main.supportFragmentManager.fragments.filterIsInstance<CollectionFragment>().firstOrNull()
                    if (tab?.view?.isShown != true) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                }
                // The !! fails here if the tab never appeared within the polling budget.
                val view = tab!!.requireView()
                // The header badge is shown exactly when the user has not paid.
                assertEquals(!paid, view.findViewById<View>(R.id.img_premium).isShown)
                val tile = view.findViewById<RecyclerView>(R.id.rv_my_collection).findViewHolderForAdapterPosition(0)!!
                // The per-tile premium mark follows the same rule as the header badge.
                assertEquals(!paid, tile.itemView.findViewById<View>(R.id.iv_premium).isShown)
            } finally {
                // Emptying owned after each pass makes the unpaid pass and any later test start
                // with no product.
                owned.clear()
            }
        }
    }
}
