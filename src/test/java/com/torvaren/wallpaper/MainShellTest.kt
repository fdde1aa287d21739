/*
 * Exercises MainActivity under Robolectric as the app starts it: tab switching, the first-run
 * guide, the notification permission and ongoing notification, offline dialogs driven through
 * shadowed network callbacks, the exit and rating dialogs, update checks gated by Remote Config,
 * and the slider pages. start writes the tutorial preference, builds the activity and idles the
 * main looper. remoteConfig sets a value through defaults and waits until it reads back, and the
 * After hook restores the XML defaults the same way. Update checks are verified from text printed
 * to standard out, which stdout captures.
 */
package com.torvaren.wallpaper

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torvaren.wallpaper.common.permission.NotifyToolUtil
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.screen.dialog.DialogNoInternet
import com.torvaren.wallpaper.screen.dialog.DialogNoInternetHaveData
import com.torvaren.wallpaper.screen.dialog.ExitDialog
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.main.category.CategoryFragment
import com.torvaren.wallpaper.screen.main.guideView.GuideView
import com.torvaren.wallpaper.screen.main.home.WelcomeFragment
import com.torvaren.wallpaper.screen.main.rating.RatingAppDialog
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The main screen shell (survey A 1.2 rows 12-19), each job from MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @get:Rule val server = ApiServerRule()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Moves the main looper's clock on by ms, 300 by default, and runs whatever falls due.
     */
    private fun idle(ms: Long = 300) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * The tutorial preference is written before the activity is built, since whether the guide
     * shows is decided when the activity starts.
     */
    private fun start(intent: Intent = Intent(app, MainActivity::class.java), tour: Boolean = false): MainActivity {
        SharedPrefs.getInstance().putPrefShowTutorial(tour)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * The bottom navigation's first child holds one cell per tab, so its child count is the number
     * of tabs built.
     */
    private fun cells(main: MainActivity) =
        ((main.binding.meowBottomNavigation.getChildAt(0)) as ViewGroup).childCount

    /**
     * The guide is added as a direct child of the content view; null means it was removed or never
     * shown.
     */
    private fun guide(main: MainActivity) =
        main.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<GuideView>().firstOrNull()

    /** Sets Remote Config values as a fetch would; the XML defaults come back after each test. */
    private fun remoteConfig(key: String, value: Any, defaults: () -> Unit = { rc.setDefaultsAsync(mapOf(key to value)) }) {
        // setDefaultsAsync applies in the background, so the read is retried up to 100 times,
        // sleeping 20 ms and idling the looper each time, about two seconds at most. Values are
        // compared as strings, so 1 reads as "1" and true as "true".
        defaults()
        repeat(100) { if (rc.getString(key) != value.toString()) { Thread.sleep(20); idle(20) } }
        assertEquals(value.toString(), rc.getString(key))
    }
    /**
     * A getter, so each use fetches the default instance instead of holding one across tests.
     */
    private val rc get() = FirebaseRemoteConfig.getInstance()

    /**
     * Waiting for ad_show_native_exit to read 1 after reloading the XML defaults passes only if
     * that file sets it to 1; any change a test made to it is undone here.
     */
    @After
    fun restoreRemoteConfig() =
        remoteConfig("ad_show_native_exit", 1) { rc.setDefaultsAsync(R.xml.remote_config_defaults) }

    @Test
    fun fourTabsSwitchAndCategoryExtraOpensCategory() {
        val main = start()
        val pager = main.binding.viewPagerMain
        assertEquals(4, cells(main))
        assertEquals(0, pager.currentItem)
        main.binding.tvAll.performClick(); idle()
        assertEquals(2, pager.currentItem)
        main.binding.meowBottomNavigation.getCellById(3)!!.performClick(); idle()
        assertEquals(3, pager.currentItem)

        val cat = start(Intent(app, MainActivity::class.java).putExtra("ACTION_CATEGORIES", "ACTION_CATEGORIES"))
        assertEquals(1, cat.binding.viewPagerMain.currentItem)
        assertTrue(cat.supportFragmentManager.fragments.any { it is CategoryFragment && it.isResumed })
    }

    @Test
    fun tourWalksTheTabsOnceThenAsksForNotifications() {
        val main = start(tour = true)
        // With the tour on, the app starts on page 1 rather than 0.
        assertEquals(1, main.binding.viewPagerMain.currentItem)
        for (tab in listOf(2, 3, 0)) { // a tap anywhere moves the guide on
            guide(main)!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0)); idle()
            assertEquals(tab, main.binding.viewPagerMain.currentItem)
        }
        // After the last step the guide is removed, the preference is cleared so it does not show
        // again, and the notification permission is requested.
        assertNull(guide(main))
        assertFalse(SharedPrefs.getInstance().prefShowTutorial)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        // A fresh launch with the preference already cleared shows no guide.
        assertNull(guide(Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }))
    }

    @Test
    fun notificationAfterPermissionOpensTheApp() {
        val nm = app.getSystemService(NotificationManager::class.java)
        val main = start()
        // Nothing is posted before the grant; the grant is fed back through
        // onRequestPermissionsResult by hand.
        assertTrue(shadowOf(nm).allNotifications.isEmpty())
        val req = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, req.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        val n = shadowOf(nm).allNotifications.single()
        // The notification is ongoing, and its tap intent opens the splash screen with the notify
        // action.
        assertTrue(n.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        val open = shadowOf(n.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        assertEquals(NotifyToolUtil.ACTION_NOTIFY, open.action)
    }

    @Test
    fun offlineDialogsConnectShortcutAndRebuildOnReturn() {
        val online = cm.activeNetworkInfo
        // With no active network at start, main shows the no-data dialog and builds no pager
        // adapter.
        shadowOf(cm).setActiveNetworkInfo(null)
        val main = start()
        val noData = ShadowDialog.getLatestDialog() as DialogNoInternet
        assertTrue(noData.isShowing)
        assertNull(main.binding.viewPagerMain.adapter)
        // SystemClock.sleep advances Robolectric's clock by 600 ms before the dialog button is
        // tapped.
        SystemClock.sleep(600)
        noData.findViewById<View>(R.id.tvTry).performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).nextStartedActivity.action)

        val callbacks = shadowOf(cm).networkCallbacks
        // Calls every registered callback with onAvailable or onLost for the current network and
        // then idles; nothing else delivers these events here.
        fun network(up: Boolean) {
            callbacks.forEach { if (up) it.onAvailable(cm.activeNetwork!!) else it.onLost(cm.activeNetwork!!) }; idle()
        }
        shadowOf(cm).setActiveNetworkInfo(online)
        // Coming back online dismisses the dialog and builds the four tabs that were skipped at
        // start.
        network(true)
        assertFalse(noData.isShowing)
        assertEquals(4, cells(main))
        assertNotNull(main.binding.viewPagerMain.adapter)

        // A non-empty cached search list leads to the have-data dialog; with the list empty, the
        // no-data dialog shows instead.
        SharePreferenceUtils.setPrefListReCommentSearch(app, "[\"nature\"]")
        network(false)
        val haveData = ShadowDialog.getLatestDialog() as DialogNoInternetHaveData
        SystemClock.sleep(600)
        haveData.findViewById<View>(R.id.tvSkip).performClick()
        assertFalse(haveData.isShowing)
        // Skip dismisses the dialog and shows the error_connection toast.
        assertEquals(app.getString(R.string.error_connection), ShadowToast.getTextOfLatestToast())

        network(true)
        SharePreferenceUtils.setPrefListReCommentSearch(app, "")
        network(false)
        assertTrue((ShadowDialog.getLatestDialog() as DialogNoInternet).isShowing)
        network(true) // no rebuild: the four tabs stay
        assertEquals(4, cells(main))
    }

    @Test
    fun aLossReportedTwiceLeavesNoDialogAndKeepsTheTabsOnceTheNetworkIsBack() {
        val main = start()
        val pages = main.binding.viewPagerMain.adapter
        val network = cm.activeNetwork!!
        for (cache in listOf("", "[\"nature\"]")) { // the no-data dialog, then the have-data one
            SharePreferenceUtils.setPrefListReCommentSearch(app, cache)
            // Each loss is reported twice, through onLosing and then onLost, before the network
            // returns; afterwards no dialog may still be showing.
            shadowOf(cm).networkCallbacks.forEach { it.onLosing(network, 0); it.onLost(network) }; idle()
            shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }; idle()
            assertTrue(cache, ShadowDialog.getShownDialogs().none { it.isShowing })
        }
        // The same adapter instance shows the pages were not rebuilt after the losses.
        assertSame(pages, main.binding.viewPagerMain.adapter)
    }

    private fun exitDialog(main: MainActivity): ExitDialog {
        // A back press shows the exit dialog as a fragment; single fails unless exactly one is
        // attached.
        main.onBackPressedDispatcher.onBackPressed(); idle()
        return main.supportFragmentManager.fragments.filterIsInstance<ExitDialog>().single()
    }

    @Test
    fun backShowsExitDialogCancelOrExitInBothBranches() {
        remoteConfig("ad_show_native_exit", 1) // the native-ad branch
        val main = start()
        val cancel = exitDialog(main)
        cancel.requireView().findViewById<View>(R.id.tv_cancel).performClick(); idle()
        // Cancel removes the dialog and leaves the activity running, while exit finishes it.
        assertFalse(cancel.isAdded)
        assertFalse(main.isFinishing)
        exitDialog(main).requireView().findViewById<View>(R.id.tv_exit).performClick(); idle()
        assertTrue(main.isFinishing)

        remoteConfig("ad_show_native_exit", 0) // the plain branch: no native ad
        val plainMain = start()
        val plain = exitDialog(plainMain)
        // With the flag at 0 the ad view is GONE.
        assertEquals(View.GONE, plain.requireView().findViewById<View>(R.id.adView).visibility)
        plain.requireView().findViewById<View>(R.id.tv_exit).performClick(); idle()
        assertTrue(plainMain.isFinishing)
    }

    @Test
    fun rateLowStarsMailsFeedbackHighStarsOpenStoreAndMarksRated() {
        val rate = Intent(app, MainActivity::class.java).putExtra("ACTION_SHOW_RATE", "ACTION_SHOW_RATE")
        // Starts main with the rate extra, clicks a star if one is given, taps rate, and returns
        // the first started activity that carries data. If none does, the sequence ends at null
        // and first throws.
        fun rateWith(star: Int?): Intent {
            start(rate)
            val dialog = ShadowDialog.getLatestDialog() as RatingAppDialog
            assertTrue(dialog.isShowing)
            star?.let { dialog.findViewById<View>(it).performClick() }
            dialog.findViewById<View>(R.id.tv_rate).performClick(); idle(600)
            // Both the low-star and high-star paths mark the app rated.
            assertTrue(SharedPrefs.getInstance().prefRatedApp)
            return generateSequence { shadowOf(app).nextStartedActivity }.first { it.data != null }
        }
        val mail = rateWith(R.id.ic_star_2)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // The rated flag is reset so the dialog shows again for the high-star path.
        SharedPrefs.getInstance().putPrefRatedApp(false)
        val store = rateWith(null) // five stars preselected
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.data.toString())

        val dialogBefore = ShadowDialog.getLatestDialog()
        start(rate) // rated: no dialog again
        // Once the app is rated, no new dialog is created, so the latest dialog is still the
        // earlier one.
        assertTrue(ShadowDialog.getLatestDialog() === dialogBefore)
    }

    /**
     * Swaps System.out for an in-memory stream while block runs and restores it in finally, even
     * if block throws. The autoflushing PrintStream keeps every println in out.
     */
    private fun stdout(block: () -> Unit): String {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out, true))
        try { block() } finally { System.setOut(stdout) }
        return out.toString()
    }

    /** The Play package is served but finds no Play Store here, so only its install-state broadcast can be driven. */
    @Test
    fun updateCheckFollowsRemoteConfigAndDownloadedFlexibleUpdateIsConfirmed() {
        // With the default config, starting main prints no update check.
        assertFalse(stdout { start() }.contains("startCheckUpdateApp"))
        remoteConfig("isEnableInAppUpdate", true)
        val log = stdout {
            start()
            // The broadcast carries this package's name and the install status that the update
            // listener reads; both the check and the confirmation must then appear in the captured
            // output.
            app.sendBroadcast(Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("package.name", app.packageName).putExtra("install.status", 11)) // DOWNLOADED
            idle()
        }
        assertTrue(log, log.contains("InAppUpdateObserver - startCheckUpdateApp"))
        assertTrue(log, log.contains("InAppUpdateObserver - confirmUpdateFlexible"))
    }

    @Test
    fun sliderPageTapOpensAllOrCategory() {
        val main = start()
        fun tapPage(page: Int) {
            main.findViewById<ViewPager2>(R.id.slider).currentItem = page
            var f: WelcomeFragment? = null
            // The slider creates its page fragment later, so the loop polls up to 50 times, idling
            // 100 ms whenever no WelcomeFragment with that PAGE_FRAGMENT argument has a view yet.
            repeat(50) {
                f = main.supportFragmentManager.fragments.filterIsInstance<WelcomeFragment>()
                    .firstOrNull { it.arguments?.getInt("PAGE_FRAGMENT") == page && it.view != null }
                if (f == null) idle(100)
            }
            f!!.requireView().performClick(); idle()
        }
        tapPage(0)
        // Page 0 opens tab 2 and page 1 opens tab 1; tvHome goes back in between so the second tap
        // starts from the home tab.
        assertEquals(2, main.binding.viewPagerMain.currentItem)
        main.binding.tvHome.performClick(); idle()
        tapPage(1)
        assertEquals(1, main.binding.viewPagerMain.currentItem)
    }
}
