/*
 * Walks the launcher-side flows under Robolectric: splash routing, the language picker, the
 * onboarding pages and the welcome screen variants. Each flow builds an activity and idles the
 * main looper for five seconds so delayed navigation fires. It then reads the next started intent
 * to learn where it went. started() consumes that intent, so each check sees only starts made
 * since the previous read. SharePreferenceUtils, MyPreferences and SharedPrefs set or read the
 * counters and flags the routes depend on, and a route is identified by the class name of the
 * started component.
 */
package com.torvaren.wallpaper

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torvaren.wallpaper.common.permission.NotifyToolUtil
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.databinding.EpoxyItemInterestedCategoryInOnboardBinding
import com.torvaren.wallpaper.databinding.EpoxyItemLanguageBinding
import com.torvaren.wallpaper.screen.language.LanguageActivity
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.main.setting.SettingActivity
import com.torvaren.wallpaper.screen.onboarding.OnboardingActivity
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.screen.welcome.WelcomeActivity
import com.torvaren.wallpaper.utils.SharePreferenceUtils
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The start-up jobs from the launcher: first open, later opens, notification tap, language. */
@RunWith(RobolectricTestRunner::class)
class StartUpFlowsTest {
    @get:Rule val server = ApiServerRule()
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * Advances the main looper clock by five seconds, so runnables posted with delays up to that
     * time also run.
     */
    private fun idle() = ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
    private fun started(): Intent? = shadowOf(app).nextStartedActivity
    /**
     * Defaults to a plain splash intent and returns the class that splash started, or null if it
     * started nothing.
     */
    private fun route(intent: Intent = Intent(app, SplashActivity::class.java)): String? {
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        idle()
        return started()?.component?.className
    }
    /**
     * The row must already be bound; the !! throws otherwise.
     */
    private fun row(rv: RecyclerView, position: Int): View = rv.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun appStartMakesTheChannelAndStoresInstallTimeOnce() {
        // The app creates the notification channel at start with high importance.
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel(App.CHANNEL_ID)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        // A positive value shows the install time was stored during the app's first onCreate.
        val installed = SharePreferenceUtils.getInstallTime(app)
        assertTrue(installed > 0)
        // Waits a few milliseconds so that a second write would likely record a different time.
        // The equality then shows that the second onCreate kept the first value.
        Thread.sleep(5)
        app.onCreate() // a later start of the process keeps the first time
        assertEquals(installed, SharePreferenceUtils.getInstallTime(app))
    }

    @Test
    @Config(qualifiers = "fr")
    fun languageChosenAndConfirmedIsSavedAppliedAndLeadsToOnboarding() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        idle()
        // Nothing saved yet: the device language applies.
        assertEquals("fr", screen.resources.configuration.locales[0].language)
        val rv = screen.binding.rvLanguage
        // The picker offers 11 languages.
        assertEquals(11, rv.adapter!!.itemCount)
        // Back is hidden when the screen is opened without the SETTING extra, unlike the settings
        // path below.
        assertEquals(View.GONE, screen.binding.ivBack.visibility)
        screen.binding.imgDone.performClick() // nothing picked: stays
        assertNull(started())
        row(rv, 1).performClick() // Vietnamese
        idle()
        screen.binding.imgDone.performClick()
        // Confirming saves the language code and marks the language step as done.
        assertEquals("vi", MyPreferences(app).getPrefLanguage(app))
        assertTrue(SharePreferenceUtils.getPrefDoneLanguage(app))
        // The activity's own configuration switches to the picked language at once.
        assertEquals("vi", screen.resources.configuration.locales[0].language)
        val next = started()!!
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        // The language screen finishes once it has handed off to onboarding.
        assertTrue(screen.isFinishing)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()
        assertEquals("Tiếp", onboarding.binding.tvNext.text.toString()) // "Next", in Vietnamese
    }

    @Test
    fun onboardingPagesSkipPicksAndOtherLeadToMain() {
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val b = screen.binding
        // Returns the index of the dot whose drawable came from dot_selected, or -1 if none does.
        fun dot() = listOf(b.ivDot1, b.ivDot2, b.ivDot3).indexOfFirst { shadowOf(it.drawable).createdFromResId == R.drawable.dot_selected }
        assertEquals(0, dot())
        b.tvNext.performClick(); idle()
        assertEquals(1, dot())
        // Before the last page the button reads Next.
        assertEquals(screen.getString(R.string.next), b.tvNext.text)
        b.tvNext.performClick(); idle()
        assertEquals(2, b.slideViewpager.currentItem)
        assertEquals(2, dot())
        // On the third page the button text changes to the home label.
        assertEquals(screen.getString(R.string.text_home), b.tvNext.text)
        // The pager's child views are searched for the page that shows the skip button, which
        // holds the category list.
        val page = (0 until b.slideViewpager.childCount).map { b.slideViewpager.getChildAt(it) }
            .first { it.findViewById<View>(R.id.btnSkip).visibility == View.VISIBLE }
        val rv = page.findViewById<RecyclerView>(R.id.rvInterestedCategory)
        // Reads the data binding attached to a bound row so its buttons can be clicked directly.
        fun item(i: Int) = DataBindingUtil.getBinding<EpoxyItemInterestedCategoryInOnboardBinding>(row(rv, i))!!
        b.tvNext.performClick() // Home needs a pick
        assertNull(started())
        // Skip goes to Main even though nothing was picked.
        page.findViewById<View>(R.id.btnSkip).performClick()
        assertEquals(MainActivity::class.java.name, started()?.component?.className)
        item(0).btnSelect.performClick(); idle()
        // One pick turns the button text white, which marks it as enabled.
        assertEquals(Color.WHITE, b.tvNext.currentTextColor)
        item(0).btnSelect.performClick(); idle() // unpicked again
        // Removing the only pick returns the text to grey.
        assertEquals(Color.parseColor("#828282"), b.tvNext.currentTextColor)
        // Position 8 carries the add-other control.
        item(8).imgAddOther.performClick()
        assertEquals(View.VISIBLE, b.viewAddNewInterested.visibility)
        b.etOtherCategory.setText("Sunsets")
        // The counter shows typed length over the 40 limit: "Sunsets" has 7 letters, so it reads
        // 7/40.
        assertEquals("7/40", b.tvLimitCategoryName.text.toString())
        b.btnDoneAddNew.performClick(); idle()
        assertEquals(View.GONE, b.viewAddNewInterested.visibility)
        // A custom category added through the panel counts as a pick, so the button turns white
        // again.
        assertEquals(Color.WHITE, b.tvNext.currentTextColor)
        b.tvNext.performClick()
        assertEquals(MainActivity::class.java.name, started()?.component?.className)
    }

    @Test
    fun welcomeVariantFollowsOpenCountExploreOpensCategoryTabHomeOpensHome() {
        SharedPrefs.getInstance().putPrefShowTutorial(false) // the tour of the first visit is done
        // Opening the welcome screen advances the stored count by one: 2 becomes 3 here.
        SharePreferenceUtils.setOpenApp(app, 2)
        val third = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertEquals(3, SharePreferenceUtils.getOpenApp(app))
        assertEquals(View.GONE, third.binding.tvHome.visibility) // variant 3: Explore only
        third.binding.tvExplore.performClick()
        // The started intent is passed to Main, so Explore lands on the category tab at index 1.
        val main = Robolectric.buildActivity(MainActivity::class.java, started()).setup().get()
        idle()
        assertEquals(1, main.binding.viewPagerMain.currentItem) // Category tab

        SharePreferenceUtils.setOpenApp(app, 7) // wraps to variant 1
        val first = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Compared with 2 becoming 3 above, a stored 7 becomes 1 on this open.
        assertEquals(1, SharePreferenceUtils.getOpenApp(app))
        assertEquals(first.getString(R.string.lucky_wallpaper), first.binding.tvTitle.text)
        first.binding.tvHome.performClick()
        val home = Robolectric.buildActivity(MainActivity::class.java, started()).setup().get()
        idle()
        // Home lands on the first tab.
        assertEquals(0, home.binding.viewPagerMain.currentItem)
    }

    @Test
    fun notificationTapGoesStraightToMainOnlyWhileTheAppRuns() {
        App.isAppRunning = false // a new process
        val tap = Intent(app, SplashActivity::class.java).setAction(NotifyToolUtil.ACTION_NOTIFY)
        // With no running app, the notification action takes the normal first-open route to the
        // language screen.
        assertEquals(LanguageActivity::class.java.name, route(tap))
        // Building Main marks the app as running, which changes the next routing.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertEquals(MainActivity::class.java.name, route(tap))
    }

    @Test
    fun languageFromSettingsShowsBackAndRestartsIntoMainWhenChanged() {
        // Saves Vietnamese first so the picker can be shown to list the saved language on top.
        MyPreferences(app).putPrefLanguage(app, "vi")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case.
        // first() throws if no view matches.
        setting.window.decorView.findViewsWithText(found, setting.getString(R.string.text_language), View.FIND_VIEWS_WITH_TEXT)
        var rowView = found.first()
        // Climbs to the clickable ancestor, the same way settingsRow does in the premium tests.
        while (!rowView.hasOnClickListeners()) rowView = rowView.parent as View
        rowView.performClick()
        val toLanguage = started()!!
        // Settings marks this launch with the SETTING extra set to true.
        assertTrue(toLanguage.getBooleanExtra("SETTING", false))
        val screen = Robolectric.buildActivity(LanguageActivity::class.java, toLanguage).setup().get()
        idle()
        // Opened from settings, the picker shows its back button.
        assertEquals(View.VISIBLE, screen.binding.ivBack.visibility)
        val rv = screen.binding.rvLanguage
        assertEquals(screen.getString(R.string.txt_vietnamese), DataBindingUtil.getBinding<EpoxyItemLanguageBinding>(row(rv, 0))!!.tvLanguage.text) // the saved one on top
        row(rv, 1).performClick() // English
        idle()
        screen.binding.imgDone.performClick()
        // The new choice replaces the saved one.
        assertEquals("en", MyPreferences(app).getPrefLanguage(app))
        val toMain = started()!!
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        // Flags must equal exactly NEW_TASK plus CLEAR_TASK, so Main restarts in a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, toMain.flags)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun openCounterAndFlagsDecideTheRoute() {
        // A fresh install routes to the language screen.
        assertEquals(LanguageActivity::class.java.name, route())
        // After one trip through splash the open counter reads 2.
        assertEquals(2, MyPreferences(app).getPrefCntOpenApp(app))
        assertFalse(SplashActivity.isUserFirstOpenDone)
        SharePreferenceUtils.setPrefDoneLanguage(app, true) // language done, Main not reached yet
        assertEquals(OnboardingActivity::class.java.name, route())
        assertTrue(SplashActivity.isUserFirstOpenDone) // from the second open on
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // Reaching Main sets the first-welcome flag, and splash then routes later opens to
        // Welcome.
        assertTrue(SharePreferenceUtils.getPrefFirstWelcome(app))
        assertEquals(WelcomeActivity::class.java.name, route())
    }
}
