package com.torvaren.wallpaper

import androidx.test.core.app.ApplicationProvider
import com.torvaren.wallpaper.common.utils.LocaleHelper
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.data.model.WallpaperItem
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.screen.main.collection.CollectionFragmentViewModel
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The storage rules the screens rely on: favourites, set history, first-run defaults, the saved language. */
@RunWith(RobolectricTestRunner::class)
class StorageRulesTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val prefs = SharedPrefs.getInstance()

    private fun wallpaper(id: Int?, vararg types: String) = WallpaperModel().apply {
        this.id = id
        attributes = WallpaperItem().apply { this.types = types.toList() }
    }

    @Test
    fun favouriteTogglesByIdAndTheCollectionReadsItBack() {
        prefs.onFavouriteClick(wallpaper(1, "image", "video"))
        prefs.onFavouriteClick(wallpaper(2, "image"))
        assertTrue(prefs.isFavourite(wallpaper(1))) // another copy of the item, as each list holds its own
        prefs.favourite.add(wallpaper(3)) // a read is a copy: nothing stored without setFavourite
        val collection = CollectionFragmentViewModel().apply { getFavoriteList() }
        assertEquals(listOf(1, 2), collection.favourites.map { it.id })
        assertEquals(listOf("image", "video"), collection.favourites[0].attributes!!.types)

        prefs.onFavouriteClick(wallpaper(1)) // the collection's remove: a tap on a favourite
        assertFalse(prefs.isFavourite(wallpaper(1)))
        assertEquals(listOf(2), prefs.favourite.map { it.id })
        assertFalse(prefs.isFavourite(WallpaperModel())) // no id, never a favourite
    }

    @Test
    fun historyKeepsEachSetWallpaperOnceOldestFirst() {
        for (id in listOf(5, 4, 5)) { // as NewWallpaperActivity.onSetWallpaperClick writes it
            val myWS = prefs.myWallpaper
            if (myWS.none { it.id == id }) {
                myWS.add(wallpaper(id, "image"))
                prefs.myWallpaper = myWS
            }
        }
        val collection = CollectionFragmentViewModel().apply { getWallpaperList() }
        assertEquals(listOf(5, 4), collection.myWallpapers.map { it.id })
        assertEquals(listOf("image"), collection.myWallpapers[1].attributes!!.types)
    }

    @Test
    fun freshInstallDefaultsLeadThroughTheFirstRun() {
        assertFalse(SharePreferenceUtils.getPrefFirstWelcome(app)) // Splash: not yet past Welcome
        assertFalse(SharePreferenceUtils.getPrefDoneLanguage(app)) // Splash -> Language first
        assertEquals(0, SharePreferenceUtils.getOpenApp(app)) // Welcome then shows variant 1
        assertTrue(SharePreferenceUtils.getInstallTime(app) > 0) // App.onCreate stamped it
        assertFalse(SharedPrefs.getInstance().prefRatedApp) // rating is still offered
        // the edit screen's tutorial flag and the main tour's flag share a key name, not a store
        assertFalse(SharePreferenceUtils.getPrefShowTutorial(app))
        SharePreferenceUtils.setPrefShowTutorial(app, true)
        assertTrue(prefs.prefShowTutorial)
    }

    @Test
    fun localeHelperWrapsTheContextInTheSavedLanguage() {
        assertSame(app, LocaleHelper.onAttach(app)) // none saved: the device language
        MyPreferences(app).putPrefLanguage(app, "vi") // as LanguageActivity saves it
        assertEquals("vi", LocaleHelper.onAttach(app).resources.configuration.locales[0].language)
    }
}
