/*
 * Sends named analytics events to Firebase Analytics and also writes each one to logcat. One
 * shared object holds an optional FirebaseAnalytics handle, which init fills in. Until init has
 * run, both logEvent overloads still write their logcat line but send nothing to Firebase. Callers
 * pass one of the string constants declared here as the event name. Every constant's value is the
 * same text as its identifier, so the name seen in the Firebase console matches the identifier
 * searched for in code.
 */
package com.torvaren.wallpaper.common.utils

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * As a Kotlin object this is one instance for the whole process, created on first access. The
 * handle stored by init is therefore shared by every screen that logs through it.
 */
object TrackingEvent {
    /**
     * Stays null until init runs. Both logEvent overloads use a safe call on it, so events logged
     * before init reach logcat only and are never queued for later. Each call to init overwrites
     * this field.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Returns the same singleton so the call can be chained, as in
     * TrackingEvent.init(context).logEvent(HOME_CLICK_PREMIUM). FirebaseAnalytics.getInstance
     * hands back the app-wide analytics instance, so calling init again just stores it again.
     */
    fun init(context: Context): TrackingEvent {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        return this
    }

    /**
     * Firebase Analytics rejects event names longer than 40 characters, so new constants must stay
     * within that limit. The longest full name here is VIEW_MORE_CLICK_ITEM_PARALLAX_WALLPAPER, at
     * 39 characters.
     */
    const val MAIN_CLICK_BACK_DEVICE = "MAIN_CLICK_BACK_DEVICE"
    const val MAIN_CLICK_SETTING = "MAIN_CLICK_SETTING"
    const val MAIN_CLICK_SEARCH = "MAIN_CLICK_SEARCH"

    const val HOME_CLICK_ITEM_HOT_TREND = "HOME_CLICK_ITEM_HOT_TREND"
    const val VIEW_MORE_CLICK_ITEM_HOT_TREND = "VIEW_MORE_CLICK_ITEM_HOT_TREND"
    const val HOME_CLICK_VIEW_MORE_HOT_TREND = "HOME_CLICK_VIEW_MORE_HOT_TREND"

    const val HOME_CLICK_ITEM_VIDEO_WALLPAPER = "HOME_CLICK_ITEM_VIDEO_WALLPAPER"
    const val VIEW_MORE_CLICK_ITEM_VIDEO_WALLPAPER = "VIEW_MORE_CLICK_ITEM_VIDEO_WALLPAPER"
    const val HOME_CLICK_VIEW_MORE_VIDEO_WALLPAPER = "HOME_CLICK_VIEW_MORE_VIDEO_WALLPAPER"

    const val HOME_CLICK_ITEM_PARALLAX_WALLPAPER = "HOME_CLICK_ITEM_PARALLAX_WALLPAPER"
    const val VIEW_MORE_CLICK_ITEM_PARALLAX_WALLPAPER = "VIEW_MORE_CLICK_ITEM_PARALLAX_WALLPAPER"
    const val HOME_CLICK_VIEW_MORE_PARALLAX_WALLPAPER = "HOME_CLICK_VIEW_MORE_PARALLAX_WALLPAPER"

    const val HOME_CLICK_ITEM_HOLOGRAPHIC_WALLPAPER = "HOME_CLICK_ITEM_HOLOGRAPHIC_WALLPAPER"
    const val VIEW_MORE_CLICK_ITEM_HOLOGRAPHIC = "VIEW_MORE_CLICK_ITEM_HOLOGRAPHIC"
    const val HOME_CLICK_VIEW_MORE_HOLOGRAPHIC = "HOME_CLICK_VIEW_MORE_HOLOGRAPHIC"
    const val HOME_CLICK_PREMIUM = "HOME_CLICK_PREMIUM"

    /**
     * The five slider events are separate constants rather than one prefix plus an index. A sixth
     * slot would need a new constant here before it could be logged under its own name.
     */
    const val HOME_CLICK_SLIDER_1 = "HOME_CLICK_SLIDER_1"
    const val HOME_CLICK_SLIDER_2 = "HOME_CLICK_SLIDER_2"
    const val HOME_CLICK_SLIDER_3 = "HOME_CLICK_SLIDER_3"
    const val HOME_CLICK_SLIDER_4 = "HOME_CLICK_SLIDER_4"
    const val HOME_CLICK_SLIDER_5 = "HOME_CLICK_SLIDER_5"

    /**
     * The value ends in an underscore, unlike most names here. logEvent sends whatever string it
     * receives, so any text a caller appends becomes part of the event name. At 16 characters this
     * prefix leaves 24 characters for an appended part before the 40-character limit.
     */
    const val VIEW_MORE_CLICK_ = "VIEW_MORE_CLICK_"
    const val POP_UP_SHOW_RATE = "POP_UP_SHOW_RATE"
    const val POP_UP_RATE_CLICK_RATE_US = "POP_UP_RATE_CLICK_RATE_US"
    const val POP_UP_RATE_CLICK_FEEDBACK = "POP_UP_RATE_CLICK_FEEDBACK"
    const val POP_UP_RATE_CLICK_MAYBE_LATE = "POP_UP_RATE_CLICK_MAYBE_LATE"
    const val POP_UP_RATE_CLICK_OUT = "POP_UP_RATE_CLICK_OUT"
    /**
     * If a single digit is appended, such as 5, the name becomes POP_UP_RATE_CLICK_STAR_5, which
     * is 24 characters and well under the 40-character cap.
     */
    const val POP_UP_RATE_CLICK_STAR_ = "POP_UP_RATE_CLICK_STAR_"
    const val ALL_CLICK_ITEM = "ALL_CLICK_ITEM"
    /**
     * This 19-character prefix leaves 21 characters for any appended text, so long category titles
     * appended here would push the name over the 40-character limit.
     */
    const val ALL_CLICK_CATEGORY_ = "ALL_CLICK_CATEGORY_"
    const val SUGGESTED_CLICK_ = "SUGGESTED_CLICK_"
    const val DETAIL_CAT_CLICK_ = "DETAIL_CAT_CLICK_"
    const val AUTO_CHANGE_CLICK_SET = "AUTO_CHANGE_CLICK_SET"
    const val AUTO_CHANGE_CLICK_SET_DONE = "AUTO_CHANGE_CLICK_SET_DONE"
    const val AUTO_CHANGE_CLICK_SKIP = "AUTO_CHANGE_CLICK_SKIP"
    const val POP_UP_EXIT_CLICK_OK = "POP_UP_EXIT_CLICK_OK"
    const val POP_UP_EXIT_CLICK_CANCEL = "POP_UP_EXIT_CLICK_CANCEL"
    const val POP_UP_EXIT_CLICK_OUT = "POP_UP_EXIT_CLICK_OUT"
    const val SEARCH_CLICK_ITEM_RESULTS = "SEARCH_CLICK_ITEM_RESULTS"
    /**
     * Unlike SEARCH_CLICK_ITEM_RESULTS just above, this value ends in an underscore. The two are
     * distinct strings and are reported as separate events.
     */
    const val SEARCH_CLICK_RESULTS_ = "SEARCH_CLICK_RESULTS_"
    const val MY_WALLPAPER_CLICK_ITEM = "MY_WALLPAPER_CLICK_ITEM"
    const val MY_WALLPAPER_CLICK_SHARE = "MY_WALLPAPER_CLICK_SHARE"
    const val MY_WALLPAPER_CLICK_REMOVE = "MY_WALLPAPER_CLICK_REMOVE"
    const val MY_COLLECTION_CLICK_ITEM = "MY_COLLECTION_CLICK_ITEM"
    const val MY_COLLECTION_CLICK_ITEM_FAVORITES = "MY_COLLECTION_CLICK_ITEM_FAVORITES"
    const val MY_COLLECTION_CLICK_ITEM_HISTORY = "MY_COLLECTION_CLICK_ITEM_HISTORY"
    const val MY_COLLECTION_CLICK_PREMIUM = "MY_COLLECTION_CLICK_PREMIUM"
    const val MY_COLLECTION_CLICK_SHARE = "MY_COLLECTION_CLICK_SHARE"
    const val MY_COLLECTION_CLICK_REMOVE = "MY_COLLECTION_CLICK_REMOVE"
    const val SETTING_CLICK_RATE = "SETTING_CLICK_RATE"
    const val SETTING_CLICK_FEEDBACK = "SETTING_CLICK_FEEDBACK"
    const val SETTING_CLICK_SHARE = "SETTING_CLICK_SHARE"
    const val SETTING_CLICK_AUTO_CHANGE = "SETTING_CLICK_AUTO_CHANGE"
    const val SETTING_TURN_ON_BATTERY = "SETTING_TURN_ON_BATTERY"
    const val SETTING_TURN_OFF_BATTERY = "SETTING_TURN_OFF_BATTERY"
    const val SETTING_TURN_ON_CAMERA_ZOOM = "SETTING_TURN_ON_CAMERA_ZOOM"
    const val SETTING_TURN_OFF_CAMERA_ZOOM = "SETTING_TURN_OFF_CAMERA_ZOOM"

    const val ONBOARDING_CLICK_BTN_SKIP = "ONBOARDING_CLICK_BTN_SKIP"
    const val ONBOARDING_CLICK_BTN_HOME = "ONBOARDING_CLICK_BTN_HOME"
    const val SCREEN_SUCCESSFULLY = "SCREEN_SUCCESSFULLY"
    const val SUCCESSFULLY_CLICK_BUTTON_BACK = "SUCCESSFULLY_CLICK_BUTTON_BACK"
    const val SUCCESSFULLY_CLICK_ITEM_ABSTRACT = "SUCCESSFULLY_CLICK_ITEM_ABSTRACT"
    const val SUCCESSFULLY_CLICK_ITEM_CUTE = "SUCCESSFULLY_CLICK_ITEM_CUTE"
    const val SUCCESSFULLY_CLICK_ITEM_COOL = "SUCCESSFULLY_CLICK_ITEM_COOL"
    const val SUCCESSFULLY_CLICK_ITEM_AI = "SUCCESSFULLY_CLICK_ITEM_AI"
    const val SUCCESSFULLY_CLICK_ITEM_HOLOGRAPHIC = "SUCCESSFULLY_CLICK_ITEM_HOLOGRAPHIC"
    const val SUCCESSFULLY_CLICK_ITEM_MYSTICAL = "SUCCESSFULLY_CLICK_ITEM_MYSTICAL"
    const val SUCCESSFULLY_CLICK_ITEM_ANIME = "SUCCESSFULLY_CLICK_ITEM_ANIME"
    const val SUCCESSFULLY_CLICK_ITEM_HOME = "SUCCESSFULLY_CLICK_ITEM_HOME"
    const val SUCCESSFULLY_CLICK_ITEM_CATS = "SUCCESSFULLY_CLICK_ITEM_CATS"
    const val SUCCESSFULLY_CLICK_ITEM_LOVE = "SUCCESSFULLY_CLICK_ITEM_LOVE"
    const val SUCCESSFULLY_CLICK_ITEM_EXPLORE = "SUCCESSFULLY_CLICK_ITEM_EXPLORE"
    const val SUCCESSFULLY_CLICK_SET_NOW = "SUCCESSFULLY_CLICK_SET_NOW"
    const val SUCCESSFULLY_CLICK_BACK_NORMAL = "SUCCESSFULLY_CLICK_BACK_NORMAL"

    /**
     * These search-screen names are separate strings from the CATEGORY_CLICK_ names further down.
     * A tap on the same topic from search and from the category list is therefore counted under
     * two different events.
     */
    const val SEARCH_CLICK_MONTHLY = "SEARCH_CLICK_MONTHLY"
    const val SEARCH_CLICK_ABSTRACT = "SEARCH_CLICK_ABSTRACT"
    const val SEARCH_CLICK_FESTIVAL = "SEARCH_CLICK_FESTIVAL"
    const val SEARCH_CLICK_NATURE = "SEARCH_CLICK_NATURE"
    const val SEARCH_CLICK_SPORT = "SEARCH_CLICK_SPORT"
    const val SEARCH_CLICK_CARS = "SEARCH_CLICK_CARS"
    const val SEARCH_CLICK_ANIME = "SEARCH_CLICK_ANIME"
    const val SEARCH_CLICK_AI = "SEARCH_CLICK_AI"
    const val SEARCH_CLICK_GIRLS = "SEARCH_CLICK_GIRLS"
    const val SEARCH_CLICK_ANIMALS = "SEARCH_CLICK_ANIMALS"
    const val SEARCH_CLICK_CITIES = "SEARCH_CLICK_CITIES"
    const val SEARCH_CLICK_HALLOWEEN = "SEARCH_CLICK_HALLOWEEN"
    const val SEARCH_CLICK_CUTE = "SEARCH_CLICK_CUTE"
    const val SEARCH_CLICK_COOL = "SEARCH_CLICK_COOL"
    const val SEARCH_CLICK_CHRISTMAS = "SEARCH_CLICK_CHRISTMAS"
    const val SEARCH_CLICK_LOVE = "SEARCH_CLICK_LOVE"
    const val SEARCH_CLICK_LUCKY = "SEARCH_CLICK_LUCKY"
    const val SEARCH_CLICK_AESTHETIC = "SEARCH_CLICK_AESTHETIC"
    const val SEARCH_CLICK_CATS = "SEARCH_CLICK_CATS"
    const val SEARCH_CLICK_DARK = "SEARCH_CLICK_DARK"
    const val SEARCH_CLICK_FOOTBALL = "SEARCH_CLICK_FOOTBALL"
    const val SEARCH_CLICK_GAMES = "SEARCH_CLICK_GAMES"
    const val SEARCH_CLICK_MAGIC_FLUIDS = "SEARCH_CLICK_MAGIC_FLUIDS"
    const val SEARCH_CLICK_MINIMALIST = "SEARCH_CLICK_MINIMALIST"
    const val SEARCH_CLICK_MYSTICAL = "SEARCH_CLICK_MYSTICAL"
    const val SEARCH_CLICK_NEON = "SEARCH_CLICK_NEON"
    const val SEARCH_CLICK_PINK = "SEARCH_CLICK_PINK"
    const val SEARCH_CLICK_PREPPY = "SEARCH_CLICK_PREPPY"
    const val SEARCH_CLICK_SPACE = "SEARCH_CLICK_SPACE"
    const val SEARCH_CLICK_TRENDING = "SEARCH_CLICK_TRENDING"
    const val SEARCH_CLICK_WHITE = "SEARCH_CLICK_WHITE"
    const val OPEN_LANGUAGE_FIRST_TIME = "OPEN_LANGUAGE_FIRST_TIME"
    const val OPEN_LANGUAGE_IN_APP = "OPEN_LANGUAGE_IN_APP"

    /**
     * Passes a null Bundle, so the event carries no custom parameters. The logcat line under tag
     * "TAG" is written whether or not init has run, which makes it usable for checking event flow
     * even when Firebase is not set up.
     */
    fun logEvent(event: String) {
        mFirebaseAnalytics?.logEvent(event, null)
        Log.i("TAG", "trackingEvent: $event")
    }

    /**
     * Sends one event with exactly one string parameter. For example, logEvent("X", "category",
     * "Cats") sends X with the parameter category set to "Cats", then logs "trackingEvent: X
     * param: category value: Cats". The Bundle is built only inside let, so nothing is allocated
     * when the handle is null.
     */
    fun logEvent(eventName: String, eventParam: String, eventValue: String) {
        mFirebaseAnalytics?.let {
            val bundle = Bundle()
            bundle.putString(eventParam, eventValue)
            it.logEvent(eventName, bundle)
        }
        // Sits outside the let block so the log line appears even before init, matching the
        // behaviour of the single-argument overload.
        Log.i("TAG", "trackingEvent: $eventName param: $eventParam value: $eventValue")
    }

    /**
     * Most topics below come in pairs: a base CATEGORY_CLICK_ name and a matching _DETAIL name.
     * The pairs are defined in two blocks, first the base names and then their details, with later
     * topics added as adjacent pairs.
     */
    const val CATEGORY_CLICK_MONTHLY = "CATEGORY_CLICK_MONTHLY"
    const val CATEGORY_CLICK_ABSTRACT = "CATEGORY_CLICK_ABSTRACT"
    const val CATEGORY_CLICK_FESTIVAL = "CATEGORY_CLICK_FESTIVAL"
    const val CATEGORY_CLICK_NATURE = "CATEGORY_CLICK_NATURE"
    const val CATEGORY_CLICK_SPORT = "CATEGORY_CLICK_SPORT"
    const val CATEGORY_CLICK_CARS = "CATEGORY_CLICK_CARS"
    const val CATEGORY_CLICK_ANIME = "CATEGORY_CLICK_ANIME"
    const val CATEGORY_CLICK_AI = "CATEGORY_CLICK_AI"
    const val CATEGORY_CLICK_GIRLS = "CATEGORY_CLICK_GIRLS"
    const val CATEGORY_CLICK_ANIMALS = "CATEGORY_CLICK_ANIMALS"
    const val CATEGORY_CLICK_CITIES = "CATEGORY_CLICK_CITIES"
    const val CATEGORY_CLICK_HALLOWEEN = "CATEGORY_CLICK_HALLOWEEN"
    const val CATEGORY_CLICK_CUTE = "CATEGORY_CLICK_CUTE"
    const val CATEGORY_CLICK_COOL = "CATEGORY_CLICK_COOL"
    const val CATEGORY_CLICK_CHRISTMAS = "CATEGORY_CLICK_CHRISTMAS"
    const val CATEGORY_CLICK_LOVE = "CATEGORY_CLICK_LOVE"
    const val CATEGORY_CLICK_LUCKY = "CATEGORY_CLICK_LUCKY"
    const val CATEGORY_CLICK_MONTHLY_DETAIL = "CATEGORY_CLICK_MONTHLY_DETAIL"
    const val CATEGORY_CLICK_ABSTRACT_DETAIL = "CATEGORY_CLICK_ABSTRACT_DETAIL"
    const val CATEGORY_CLICK_FESTIVAL_DETAIL = "CATEGORY_CLICK_FESTIVAL_DETAIL"
    const val CATEGORY_CLICK_NATURE_DETAIL = "CATEGORY_CLICK_NATURE_DETAIL"
    const val CATEGORY_CLICK_SPORT_DETAIL = "CATEGORY_CLICK_SPORT_DETAIL"
    const val CATEGORY_CLICK_CARS_DETAIL = "CATEGORY_CLICK_CARS_DETAIL"
    const val CATEGORY_CLICK_ANIME_DETAIL = "CATEGORY_CLICK_ANIME_DETAIL"
    const val CATEGORY_CLICK_AI_DETAIL = "CATEGORY_CLICK_AI_DETAIL"
    const val CATEGORY_CLICK_GIRLS_DETAIL = "CATEGORY_CLICK_GIRLS_DETAIL"
    const val CATEGORY_CLICK_ANIMALS_DETAIL = "CATEGORY_CLICK_ANIMALS_DETAIL"
    const val CATEGORY_CLICK_CITIES_DETAIL = "CATEGORY_CLICK_CITIES_DETAIL"
    const val CATEGORY_CLICK_HALLOWEEN_DETAIL = "CATEGORY_CLICK_HALLOWEEN_DETAIL"
    const val CATEGORY_CLICK_CUTE_DETAIL = "CATEGORY_CLICK_CUTE_DETAIL"
    const val CATEGORY_CLICK_COOL_DETAIL = "CATEGORY_CLICK_COOL_DETAIL"
    const val CATEGORY_CLICK_CHRISTMAS_DETAIL = "CATEGORY_CLICK_CHRISTMAS_DETAIL"
    const val CATEGORY_CLICK_LOVE_DETAIL = "CATEGORY_CLICK_LOVE_DETAIL"
    const val CATEGORY_CLICK_LUCKY_DETAIL = "CATEGORY_CLICK_LUCKY_DETAIL"
    /**
     * These names fall outside the category pattern and sit between its entries. Their position in
     * the list has no effect, since each constant is looked up by name.
     */
    const val IAP_RESTORE = "IAP_RESTORE"
    const val NOTIFICATION_CLICK_IN_APP = "NOTIFICATION_CLICK_IN_APP"
    const val NOTIFICATION_CLICK_OUT_APP = "NOTIFICATION_CLICK_OUT_APP"
    const val DIALOG_CLICK_REWARD_AD = "DIALOG_CLICK_REWARD_AD"
    const val DIALOG_CLICK_PREMIUM = "DIALOG_CLICK_PREMIUM"
    const val CATEGORY_CLICK_WHITE = "CATEGORY_CLICK_WHITE"
    const val CATEGORY_CLICK_WHITE_DETAIL = "CATEGORY_CLICK_WHITE_DETAIL"
    const val CATEGORY_CLICK_MYSTICAL = "CATEGORY_CLICK_MYSTICAL"
    const val CATEGORY_CLICK_MYSTICAL_DETAIL = "CATEGORY_CLICK_MYSTICAL_DETAIL"
    const val CATEGORY_CLICK_CATS = "CATEGORY_CLICK_CATS"
    const val CATEGORY_CLICK_CATS_DETAIL = "CATEGORY_CLICK_CATS_DETAIL"
    const val CATEGORY_CLICK_GAMES = "CATEGORY_CLICK_GAMES"
    const val CATEGORY_CLICK_GAMES_DETAIL = "CATEGORY_CLICK_GAMES_DETAIL"
    const val CATEGORY_CLICK_DARK = "CATEGORY_CLICK_DARK"
    const val CATEGORY_CLICK_DARK_DETAIL = "CATEGORY_CLICK_DARK_DETAIL"
    const val CATEGORY_CLICK_PINK = "CATEGORY_CLICK_PINK"
    const val CATEGORY_CLICK_PINK_DETAIL = "CATEGORY_CLICK_PINK_DETAIL"
    const val CATEGORY_CLICK_PREMIUM = "CATEGORY_CLICK_PREMIUM"
    const val CATEGORY_CLICK_FOOTBALL = "CATEGORY_CLICK_FOOTBALL"
    const val CATEGORY_CLICK_FOOTBALL_DETAIL = "CATEGORY_CLICK_FOOTBALL_DETAIL"
    const val CATEGORY_CLICK_AESTHETIC = "CATEGORY_CLICK_AESTHETIC"
    const val CATEGORY_CLICK_AESTHETIC_DETAIL = "CATEGORY_CLICK_AESTHETIC_DETAIL"
    const val CATEGORY_CLICK_MINIMALIST = "CATEGORY_CLICK_MINIMALIST"
    const val CATEGORY_CLICK_MINIMALIST_DETAIL = "CATEGORY_CLICK_MINIMALIST_DETAIL"
    const val CATEGORY_CLICK_MAGIC_FLUIDS = "CATEGORY_CLICK_MAGIC_FLUIDS"
    const val CATEGORY_CLICK_MAGIC_FLUIDS_DETAIL = "CATEGORY_CLICK_MAGIC_FLUIDS_DETAIL"
    /**
     * People, bikes and movies have only a _DETAIL form here, with no matching base
     * CATEGORY_CLICK_ constant. The same holds for army and architecture below.
     */
    const val CATEGORY_CLICK_PEOPLE_DETAIL = "CATEGORY_CLICK_PEOPLE_DETAIL"
    const val CATEGORY_CLICK_BIKES_DETAIL = "CATEGORY_CLICK_BIKES_DETAIL"
    const val CATEGORY_CLICK_MOVIES_DETAIL = "CATEGORY_CLICK_MOVIES_DETAIL"
    const val CATEGORY_CLICK_NEON = "CATEGORY_CLICK_NEON"
    const val CATEGORY_CLICK_NEON_DETAIL = "CATEGORY_CLICK_NEON_DETAIL"
    const val CATEGORY_CLICK_PREPPY = "CATEGORY_CLICK_PREPPY"
    const val CATEGORY_CLICK_PREPPY_DETAIL = "CATEGORY_CLICK_PREPPY_DETAIL"
    const val CATEGORY_CLICK_ARMY_DETAIL = "CATEGORY_CLICK_ARMY_DETAIL"
    const val CATEGORY_CLICK_ARCHITECTURE_DETAIL = "CATEGORY_CLICK_ARCHITECTURE_DETAIL"
    const val CATEGORY_CLICK_SPACE = "CATEGORY_CLICK_SPACE"
    const val CATEGORY_CLICK_SPACE_DETAIL = "CATEGORY_CLICK_SPACE_DETAIL"
    /**
     * Despite the word COUNT in its name, this is an ordinary event name. Like every other
     * constant it holds no counter, and no numeric value is stored in this object.
     */
    const val DIALOG_OPTIMIZE_SHOW_COUNT = "DIALOG_OPTIMIZE_SHOW_COUNT"
    const val DIALOG_OPTIMIZE_CLICK_OPTIMIZE = "DIALOG_OPTIMIZE_CLICK_OPTIMIZE"
    const val DIALOG_OPTIMIZE_CLICK_ORIGINAL = "DIALOG_OPTIMIZE_CLICK_ORIGINAL"
    const val ONBOARDING_CLICK_PHONE_BACK = "ONBOARDING_CLICK_PHONE_BACK"
    const val SHOW_SLIDE_WALLPAPER_SET_WALLPAPER_TYM = "SHOW_SLIDE_WALLPAPER_SET_WALLPAPER_TYM"
    const val SHOW_SLIDE_WALLPAPER_UN_TYM = "SHOW_SLIDE_WALLPAPER_UN_TYM"
    /**
     * Another underscore-ended prefix; at 11 characters it leaves 29 characters for any text a
     * caller appends.
     */
    const val ONBOARDING_ = "ONBOARDING_"
    /**
     * The seven explore events are numbered constants with no shared prefix constant. Adding an
     * eighth means declaring WELCOME_CLICK_EXPLORE_8 here.
     */
    const val WELCOME_CLICK_EXPLORE_1 = "WELCOME_CLICK_EXPLORE_1"
    const val WELCOME_CLICK_EXPLORE_2 = "WELCOME_CLICK_EXPLORE_2"
    const val WELCOME_CLICK_EXPLORE_3 = "WELCOME_CLICK_EXPLORE_3"
    const val WELCOME_CLICK_EXPLORE_4 = "WELCOME_CLICK_EXPLORE_4"
    const val WELCOME_CLICK_EXPLORE_5 = "WELCOME_CLICK_EXPLORE_5"
    const val WELCOME_CLICK_EXPLORE_6 = "WELCOME_CLICK_EXPLORE_6"
    const val WELCOME_CLICK_EXPLORE_7 = "WELCOME_CLICK_EXPLORE_7"
    const val WELCOME_CLICK_HOME = "WELCOME_CLICK_HOME"
}
