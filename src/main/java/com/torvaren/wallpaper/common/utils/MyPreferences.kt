/*
 * Persists small app-wide settings, counters and first-visit flags in one private
 * SharedPreferences file. Each value has a put/get pair sharing one key constant from the
 * companion. Every method opens the file by the same name with MODE_PRIVATE, using the Context
 * passed to that call rather than the constructor argument. Puts go through apply, so a get right
 * after sees the new value in memory while the disk write finishes in the background and reports
 * no failure. A get on a key never written returns a fixed default that differs by key, and
 * callers detect first runs through those defaults.
 */
package com.torvaren.wallpaper.common.utils

import android.content.Context

/**
 * Instances hold no state of their own, so any two instances read and write the same stored
 * values.
 */
class MyPreferences(context: Context) {

    /**
     * A null value removes the key, because Editor.putString treats null like remove, so the next
     * getPrefLanguage returns the empty-string default.
     */
    fun putPrefLanguage(context: Context, value: String?) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putString(PREF_LANGUAGE, value).apply()
    }

    /**
     * Returns "" when nothing is stored, unlike getPrefLanguageName, which returns null, so
     * callers test emptiness here and null there.
     */
    fun getPrefLanguage(context: Context): String? {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getString(PREF_LANGUAGE, "")
    }

    /**
     * Stored under its own key with no link to the language value; setting one leaves the other
     * unchanged.
     */
    fun putPrefLanguageName(context: Context, value: String?) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putString(PREF_LANGUAGE_NAME, value).apply()
    }

    /**
     * An unset name and one cleared by passing null both read back as null.
     */
    fun getPrefLanguageName(context: Context): String? {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getString(PREF_LANGUAGE_NAME, null)
    }

    /**
     * Overwrites the stored count; counting up means reading with getPrefCntOpenApp and storing
     * the result plus one.
     */
    fun putPrefCntOpenApp(context: Context, value: Int) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putInt(PREF_CNT_OPEN_APP, value).apply()
    }

    /**
     * Defaults to 1, not 0: with nothing stored a read gives 1, so a get-then-put increment stores
     * 2.
     */
    fun getPrefCntOpenApp(context: Context): Int {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getInt(PREF_CNT_OPEN_APP, 1)
    }

    /**
     * Its getter defaults to false, the reverse of the first-open flags below, so storing true is
     * what marks the first open as done.
     */
    fun putPrefUserFirstOpenDone(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_USER_FIRST_OPEN, value).apply()
    }

    /**
     * A fresh install or cleared data reads false here.
     */
    fun getPrefUserFirstOpenDone(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_USER_FIRST_OPEN, false)
    }

    /**
     * Each first-open flag from here on reads true until false is stored, so writing false once a
     * screen has been shown makes later reads return false.
     */
    fun putPrefFirstOpenSplash(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_SPLASH, value).apply()
    }

    /**
     * getSharedPreferences hands back the same cached instance for a name within the process, so
     * opening it on every call does not reload the file.
     */
    fun getPrefFirstOpenSplash(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_SPLASH, true)
    }

    /**
     * Independent of the stored language value; saving a language does not change this flag.
     */
    fun putPrefFirstOpenLanguage(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_LANGUAGE, value).apply()
    }

    /**
     * Returns true until putPrefFirstOpenLanguage(context, false) has run at least once.
     */
    fun getPrefFirstOpenLanguage(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_LANGUAGE, true)
    }

    /**
     * apply returns before the write reaches disk, so if the process dies right after, the flag
     * may still read true on the next launch.
     */
    fun putPrefFirstOpenIntro(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_INTRO, value).apply()
    }

    /**
     * True on a fresh install or after the app's data is cleared.
     */
    fun getPrefFirstOpenIntro(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_INTRO, true)
    }

    /**
     * The file is resolved by name for the whole app, so a value put through an Activity Context
     * reads back through the Application Context.
     */
    fun putPrefFirstOpenWelcome(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_WELCOME, value).apply()
    }

    /**
     * Default true, like the other first-open flags.
     */
    fun getPrefFirstOpenWelcome(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_WELCOME, true)
    }

    /**
     * Storing true again returns the flag to its fresh-install state.
     */
    fun putPrefFirstOpenMain(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_MAIN, value).apply()
    }

    /**
     * Reads the in-memory copy, which already reflects any earlier apply, even before the disk
     * write completes.
     */
    fun getPrefFirstOpenMain(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_MAIN, true)
    }

    /**
     * Keyed apart from the main-screen flag, so each is set and read on its own.
     */
    fun putPrefFirstOpenHome(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_HOME, value).apply()
    }

    /**
     * Default true until false is stored.
     */
    fun getPrefFirstOpenHome(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_HOME, true)
    }

    /**
     * Separate from the category-detail flag, so marking one screen seen leaves the other reading
     * true.
     */
    fun putPrefFirstOpenCategory(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_CATEGORY, value).apply()
    }

    /**
     * Default true until false is stored.
     */
    fun getPrefFirstOpenCategory(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_CATEGORY, true)
    }

    /**
     * Writes only PREF_FIRST_OPEN_CATEGORY_DETAIL; the plain category flag is unaffected.
     */
    fun putPrefFirstOpenCategoryDetail(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_CATEGORY_DETAIL, value).apply()
    }

    /**
     * Default true until false is stored.
     */
    fun getPrefFirstOpenCategoryDetail(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_CATEGORY_DETAIL, true)
    }

    /**
     * Same pattern as the other flags: storing false marks this screen as already opened.
     */
    fun putPrefFirstOpenScreenAll(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_SCREEN_ALL, value).apply()
    }

    /**
     * Default true until false is stored.
     */
    fun getPrefFirstOpenScreenAll(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_SCREEN_ALL, true)
    }

    /**
     * The write is queued by apply and does not report disk failure to the caller.
     */
    fun putPrefFirstOpenCollection(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_COLLECTION, value).apply()
    }

    /**
     * Default true until false is stored.
     */
    fun getPrefFirstOpenCollection(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_COLLECTION, true)
    }

    /**
     * Tracks only whether this screen was opened; it stores nothing else.
     */
    fun putPrefFirstOpenPremium(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_PREMIUM, value).apply()
    }

    /**
     * Default true until false is stored.
     */
    fun getPrefFirstOpenPremium(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_PREMIUM, true)
    }

    /**
     * Overwrites any earlier value for this key.
     */
    fun putPrefFirstOpenViewMore(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_VIEW_MORE, value).apply()
    }

    /**
     * Default true until false is stored.
     */
    fun getPrefFirstOpenViewMore(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_VIEW_MORE, true)
    }

    /**
     * Storing false here affects no other flag.
     */
    fun putPrefFirstOpenSearch(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_SEARCH, value).apply()
    }

    /**
     * Default true until false is stored.
     */
    fun getPrefFirstOpenSearch(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_SEARCH, true)
    }

    /**
     * Same put-with-apply pattern as the other flags.
     */
    fun putPrefFirstOpenSetWall(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_SET_WALL, value).apply()
    }

    /**
     * Default true until false is stored.
     */
    fun getPrefFirstOpenSetWall(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_SET_WALL, true)
    }

    /**
     * Keyed separately from the edit flag, so each is tracked on its own.
     */
    fun putPrefFirstOpenPreview(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_PREVIEW, value).apply()
    }

    /**
     * Default true until false is stored.
     */
    fun getPrefFirstOpenPreview(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_PREVIEW, true)
    }

    /**
     * Storing false here affects no other flag.
     */
    fun putPrefFirstOpenEdit(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_EDIT, value).apply()
    }

    /**
     * Default true until false is stored.
     */
    fun getPrefFirstOpenEdit(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_EDIT, true)
    }

    /**
     * Overwrites any earlier value for this key.
     */
    fun putPrefFirstOpenSuccessfully(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_SUCCESSFULLY, value).apply()
    }

    /**
     * Default true until false is stored.
     */
    fun getPrefFirstOpenSuccessfully(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_SUCCESSFULLY, true)
    }

    /**
     * Last of the first-open flags; the methods after it store integer counters.
     */
    fun putPrefFirstOpenSettings(context: Context, value: Boolean) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putBoolean(PREF_FIRST_OPEN_SETTINGS, value).apply()
    }

    /**
     * Default true until false is stored.
     */
    fun getPrefFirstOpenSettings(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getBoolean(PREF_FIRST_OPEN_SETTINGS, true)
    }

    /**
     * The counter keys from here on default to 0, unlike the open-app counter, which defaults to
     * 1.
     */
    fun putPrefCntShowRateUs(context: Context, value: Int) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putInt(PREF_CNT_SHOW_RATE_US, value).apply()
    }

    /**
     * Returns 0 when unset, so a get-then-put increment from nothing stores 1.
     */
    fun getPrefCntShowRateUs(context: Context): Int {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getInt(PREF_CNT_SHOW_RATE_US, 0)
    }

    /**
     * Overwrites the count; incrementing means reading with getPrefCountInterShow and storing the
     * result plus one.
     */
    fun putPrefCountInterShow(context: Context, value: Int) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putInt(PREF_COUNT_INTER_SHOW, value).apply()
    }

    /**
     * getInt throws ClassCastException if this key holds a non-Int value; in this class, only
     * putPrefCountInterShow writes it.
     */
    fun getPrefCountInterShow(context: Context): Int {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getInt(PREF_COUNT_INTER_SHOW, 0)
    }

    /**
     * Stores the value as given, with no range check, so negative numbers are kept as they are.
     */
    fun putPrefThemeCount(context: Context, value: Int) {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        prefs.edit().putInt(PREF_THEME_COUNT, value).apply()
    }

    /**
     * Returns 0 when nothing is stored.
     */
    fun getPrefThemeCount(context: Context): Int {
        val prefs = context.getSharedPreferences(
            SHARE_PREFERENCES,
            Context.MODE_PRIVATE
        )
        return prefs.getInt(PREF_THEME_COUNT, 0)
    }

    companion object {
        /**
         * The file name every accessor opens; renaming it leaves earlier values unread, and every
         * getter returns its default.
         */
        private const val SHARE_PREFERENCES = "SHARE_PREFERENCES"
        /**
         * Each key string equals its constant name. Changing one orphans the old stored value, so
         * the matching getter falls back to its default.
         */
        private const val PREF_LANGUAGE = "PREF_LANGUAGE"
        private const val PREF_LANGUAGE_NAME = "PREF_LANGUAGE_NAME"
        private const val PREF_CNT_OPEN_APP = "PREF_CNT_OPEN_APP"
        /**
         * Not one of the PREF_FIRST_OPEN_* keys, and it is read with the opposite default, false.
         */
        private const val PREF_USER_FIRST_OPEN = "PREF_USER_FIRST_OPEN"
        private const val PREF_FIRST_OPEN_SPLASH = "PREF_FIRST_OPEN_SPLASH"
        private const val PREF_FIRST_OPEN_LANGUAGE = "PREF_FIRST_OPEN_LANGUAGE"
        private const val PREF_FIRST_OPEN_INTRO = "PREF_FIRST_OPEN_INTRO"
        private const val PREF_FIRST_OPEN_WELCOME = "PREF_FIRST_OPEN_WELCOME"
        private const val PREF_FIRST_OPEN_MAIN = "PREF_FIRST_OPEN_MAIN"
        private const val PREF_FIRST_OPEN_HOME = "PREF_FIRST_OPEN_HOME"
        private const val PREF_FIRST_OPEN_CATEGORY = "PREF_FIRST_OPEN_CATEGORY"
        private const val PREF_FIRST_OPEN_CATEGORY_DETAIL =
            "PREF_FIRST_OPEN_CATEGORY_DETAIL"
        private const val PREF_FIRST_OPEN_SCREEN_ALL = "PREF_FIRST_OPEN_SCREEN_ALL"
        private const val PREF_FIRST_OPEN_COLLECTION = "PREF_FIRST_OPEN_COLLECTION"
        private const val PREF_FIRST_OPEN_PREMIUM = "PREF_FIRST_OPEN_PREMIUM"
        private const val PREF_FIRST_OPEN_VIEW_MORE = "PREF_FIRST_OPEN_VIEW_MORE"
        private const val PREF_FIRST_OPEN_SEARCH = "PREF_FIRST_OPEN_SEARCH"
        private const val PREF_FIRST_OPEN_SET_WALL = "PREF_FIRST_OPEN_SET_WALL"
        private const val PREF_FIRST_OPEN_PREVIEW = "PREF_FIRST_OPEN_PREVIEW"
        private const val PREF_FIRST_OPEN_EDIT = "PREF_FIRST_OPEN_EDIT"
        private const val PREF_FIRST_OPEN_SUCCESSFULLY = "PREF_FIRST_OPEN_SUCCESSFULLY"
        private const val PREF_FIRST_OPEN_SETTINGS = "PREF_FIRST_OPEN_SETTINGS"
        private const val PREF_CNT_SHOW_RATE_US = "PREF_CNT_SHOW_RATE_US"
        private const val PREF_COUNT_INTER_SHOW = "PREF_COUNT_INTER_SHOW"
        /**
         * Keys are shared across value types only by name, so reusing one for a different type
         * would make the typed getter throw ClassCastException.
         */
        private const val PREF_THEME_COUNT = "PREF_THEME_COUNT"
    }
}
