package com.torvaren.wallpaper.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Typed settings, all in one private preferences file. Getters give a fixed default (0, false or
 * "") while nothing is stored. The two members that take a nullable Context read the default /
 * write nothing when it is null.
 */
object SharePreferenceUtils {
    private const val PREFS_NAME = "SHARE_PREFERENCE_UTILS"

    private const val INSTALL_TIME = "INSTALL_TIME"
    private const val PREF_FIRST_WELCOME = "PREF_FIRST_WELCOME"
    private const val PREF_DONE_LANGUAGE = "PREF_DONE_LANGUAGE"
    private const val OPEN_APP = "OPEN_APP"
    private const val PREF_LIST_RECOMMENT_SEARCH = "PREF_LIST_RECOMMENT_SEARCH"
    private const val LIST_CAT_OF_MIX = "LIST_CAT_OF_MIX"
    private const val IS_STATE_TURN_ON_SET_AUTO = "IS_STATE_TURN_ON_SET_AUTO"
    private const val RAM_MEMORY = "RAM_MEMORY"
    private const val TIME_SET_CHANGER = "TIME_SET_CHANGER"
    private const val TIME_SET_WALLPAPER = "TIME_SET_WALLPAPER"
    private const val PERCENT_BLUR = "PERCENT_BLUR"
    private const val PERCENT_DARK = "PERCENT_DARK"
    private const val SYSTEM_DARK = "SYSTEM_DARK"
    private const val LIST_IMAGE_OF_FOLDER = "LIST_IMAGE_OF_FOLDER"
    private const val IMAGE_CURRENT = "IMAGE_CURRENT"
    private const val PREF_URL_IMAGE_CURRENT_WALLPAPER = "PREF_URL_IMAGE_CURRENT_WALLPAPER"
    private const val PREF_IMAGE_SET_HOME_OR_LOCK_OR_ALL = "PREF_IMAGE_SET_HOME_OR_LOCK_OR_ALL"
    private const val COUNT_NUMBER_SAVE_IMAGE = "COUNT_NUMBER_SAVE_IMAGE"
    private const val LIST_ID_WALLPAPER = "LIST_ID_WALLPAPER"
    private const val PREF_SHOW_TUTORIAL = "PREF_SHOW_TUTORIAL"
    private const val PREF_ZOOM_OUT_ON_UNLOCK = "PREF_ZOOM_OUT_ON_UNLOCK"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** First launch time in ms; 0 until setInstallTime has run. */
    fun getInstallTime(context: Context): Long = prefs(context).getLong(INSTALL_TIME, 0L)

    fun setInstallTime(context: Context) {
        prefs(context).edit().putLong(INSTALL_TIME, System.currentTimeMillis()).apply()
    }

    /** True once the main screen has been reached (welcome flow done). */
    fun getPrefFirstWelcome(context: Context): Boolean =
        prefs(context).getBoolean(PREF_FIRST_WELCOME, false)

    fun setPrefFirstWelcome(context: Context, value: Boolean) {
        prefs(context).edit().putBoolean(PREF_FIRST_WELCOME, value).apply()
    }

    /** True once a language has been chosen on LanguageActivity. */
    fun getPrefDoneLanguage(context: Context): Boolean =
        prefs(context).getBoolean(PREF_DONE_LANGUAGE, false)

    fun setPrefDoneLanguage(context: Context, value: Boolean) {
        prefs(context).edit().putBoolean(PREF_DONE_LANGUAGE, value).apply()
    }

    /** Welcome-variant counter, 0 before the first welcome screen. */
    fun getOpenApp(context: Context): Int = prefs(context).getInt(OPEN_APP, 0)

    fun setOpenApp(context: Context, value: Int) {
        prefs(context).edit().putInt(OPEN_APP, value).apply()
    }

    /** JSON of the search suggestions, "" until the home screen has stored them. */
    fun getPrefListReCommentSearch(context: Context): String =
        prefs(context).getString(PREF_LIST_RECOMMENT_SEARCH, "") ?: ""

    fun setPrefListReCommentSearch(context: Context, value: String) {
        prefs(context).edit().putString(PREF_LIST_RECOMMENT_SEARCH, value).apply()
    }

    /** JSON of the category list, "" until the category tab has stored it. */
    fun getListCatOfMix(context: Context): String =
        prefs(context).getString(LIST_CAT_OF_MIX, "") ?: ""

    fun setListCatOfMix(context: Context, value: String) {
        prefs(context).edit().putString(LIST_CAT_OF_MIX, value).apply()
    }

    /** Whether the auto wallpaper changer is on. */
    fun getIsStateTurnOnSetAuto(context: Context): Boolean =
        prefs(context).getBoolean(IS_STATE_TURN_ON_SET_AUTO, false)

    fun setIsStateTurnOnSetAuto(context: Context?, value: Boolean) {
        context ?: return
        prefs(context).edit().putBoolean(IS_STATE_TURN_ON_SET_AUTO, value).apply()
    }

    /** Device memory in whole GiB, 0 until MainActivity has measured it. */
    fun getRamMemory(context: Context): Int = prefs(context).getInt(RAM_MEMORY, 0)

    fun setRamMemory(context: Context, value: Int) {
        prefs(context).edit().putInt(RAM_MEMORY, value).apply()
    }

    /** Auto-change interval label such as "5 minute", "" until one is chosen. */
    fun getTimeSetChanger(context: Context): String =
        prefs(context).getString(TIME_SET_CHANGER, "") ?: ""

    fun setTimeSetChanger(context: Context, value: String) {
        prefs(context).edit().putString(TIME_SET_CHANGER, value).apply()
    }

    /** Time in ms the auto changer last changed the wallpaper, 0 if never. */
    fun getTimeSetWallpaper(context: Context): Long = prefs(context).getLong(TIME_SET_WALLPAPER, 0L)

    fun setTimeSetWallpaper(context: Context, value: Long) {
        prefs(context).edit().putLong(TIME_SET_WALLPAPER, value).apply()
    }

    /** Blur percent for the auto changer, 0 = off. */
    fun getPercentBlur(context: Context?): Long {
        context ?: return 0L
        return prefs(context).getLong(PERCENT_BLUR, 0L)
    }

    fun setPercentBlur(context: Context, value: Long) {
        prefs(context).edit().putLong(PERCENT_BLUR, value).apply()
    }

    /** Darkening percent for the auto changer, 0 = off. */
    fun getPercentDark(context: Context): Long = prefs(context).getLong(PERCENT_DARK, 0L)

    fun setPercentDark(context: Context, value: Long) {
        prefs(context).edit().putLong(PERCENT_DARK, value).apply()
    }

    /** True when darkening follows the system dark mode instead of PercentDark. */
    fun getSystemDark(context: Context): Boolean = prefs(context).getBoolean(SYSTEM_DARK, false)

    fun setSystemDark(context: Context, value: Boolean) {
        prefs(context).edit().putBoolean(SYSTEM_DARK, value).apply()
    }

    /** Comma-separated paths of the images the auto changer cycles through, "" if none. */
    fun getListImageOfFolder(context: Context): String =
        prefs(context).getString(LIST_IMAGE_OF_FOLDER, "") ?: ""

    fun setListImageOfFolder(context: Context, value: String) {
        prefs(context).edit().putString(LIST_IMAGE_OF_FOLDER, value).apply()
    }

    /** Index into ListImageOfFolder of the image shown now. */
    fun getImageCurrent(context: Context): Int = prefs(context).getInt(IMAGE_CURRENT, 0)

    fun setImageCurrent(context: Context, value: Int) {
        prefs(context).edit().putInt(IMAGE_CURRENT, value).apply()
    }

    /** Url of the last still wallpaper set, "" if none. */
    fun getPrefUrlImageCurrentWallpaper(context: Context): String =
        prefs(context).getString(PREF_URL_IMAGE_CURRENT_WALLPAPER, "") ?: ""

    fun setPrefUrlImageCurrentWallpaper(context: Context, value: String?) {
        prefs(context).edit().putString(PREF_URL_IMAGE_CURRENT_WALLPAPER, value).apply()
    }

    /** Where that wallpaper went: 0 none, 1 home, 2 lock, 3 both. */
    fun getPrefImageSetHomeOrLockOrAll(context: Context): Int =
        prefs(context).getInt(PREF_IMAGE_SET_HOME_OR_LOCK_OR_ALL, 0)

    fun setPrefImageSetHomeOrLockOrAll(context: Context, value: Int) {
        prefs(context).edit().putInt(PREF_IMAGE_SET_HOME_OR_LOCK_OR_ALL, value).apply()
    }

    /** Number of images saved to the gallery. */
    fun getCountNumberSaveImage(context: Context): Int =
        prefs(context).getInt(COUNT_NUMBER_SAVE_IMAGE, 0)

    fun setCountNumberSaveImage(context: Context, value: Int) {
        prefs(context).edit().putInt(COUNT_NUMBER_SAVE_IMAGE, value).apply()
    }

    /** Ids of wallpapers unlocked by a rewarded ad, "" if none. */
    fun getListIdWallpaper(context: Context): String =
        prefs(context).getString(LIST_ID_WALLPAPER, "") ?: ""

    fun setListIdWallpaper(context: Context, value: String) {
        prefs(context).edit().putString(LIST_ID_WALLPAPER, value).apply()
    }

    /** True once the edit screen's tutorial has been shown. */
    fun getPrefShowTutorial(context: Context): Boolean =
        prefs(context).getBoolean(PREF_SHOW_TUTORIAL, false)

    fun setPrefShowTutorial(context: Context, value: Boolean) {
        prefs(context).edit().putBoolean(PREF_SHOW_TUTORIAL, value).apply()
    }

    /** Whether the parallax wallpaper zooms out on unlock (the Settings toggle). */
    fun getPrefZoomOutOnUnlock(context: Context): Boolean =
        prefs(context).getBoolean(PREF_ZOOM_OUT_ON_UNLOCK, false)

    fun setPrefZoomOutOnUnlock(context: Context, value: Boolean) {
        prefs(context).edit().putBoolean(PREF_ZOOM_OUT_ON_UNLOCK, value).apply()
    }
}
