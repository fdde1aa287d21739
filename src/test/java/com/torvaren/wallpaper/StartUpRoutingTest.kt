/*
 * Checks the two basic routes the splash screen takes under Robolectric, using the language and
 * welcome flags. routeFromSplash builds the splash activity, idles the main looper for five
 * seconds so delayed navigation runs, and returns the class of the activity started, or null.
 */
package com.torvaren.wallpaper

import androidx.test.core.app.ApplicationProvider
import com.torvaren.wallpaper.screen.language.LanguageActivity
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.screen.welcome.WelcomeActivity
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The launcher activity routes a first open to the language screen and a later one to Welcome. */
@RunWith(RobolectricTestRunner::class)
class StartUpRoutingTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun routeFromSplash(): String? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Five seconds of looper time covers any delayed hand-off that splash posts.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun firstOpenGoesToLanguage() {
        assertNotNull(app.gSon) // the App was injected on start
        assertEquals(LanguageActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun laterOpenGoesToWelcome() {
        // With the first-welcome flag set, splash skips language and onboarding and goes straight
        // to Welcome.
        SharePreferenceUtils.setPrefFirstWelcome(app, true)
        assertEquals(WelcomeActivity::class.java.name, routeFromSplash())
    }
}
