/*
 * Top-level compile-time constants shared across the app: string keys, tags and state names, ad
 * event and parameter names, and small integer codes. Because each is a const val, its value is
 * copied into every place that uses it, so changing one needs those users rebuilt.
 */
package com.torvaren.wallpaper.constant

const val SUCCESS = "success"
/**
 * Has the same value, -1, as RECOMMEND_HOT_TRENDING, so a plain comparison of an id against -1
 * cannot tell the two apart.
 */
const val CATEGORY_ID_ADD = -1
const val NEW_ADD =  "new_add"
const val MOST_POPULAR =  "most_popular"
/**
 * TYPE_MOST_POPULAR 0, TYPE_NEW_ADD 1, TYPE_PREMIUM 2 and TYPE_FREE 3 are all distinct, so one int
 * can hold any of the four without clashing.
 */
const val TYPE_NEW_ADD = 1
const val TYPE_MOST_POPULAR = 0
const val INTER_ALL = "IntersitialAll"
const val SPLASH_OPEN = "AppOpen"
const val SPLASH_INTER = "IntersittialSplash"

/**
 * The STATE_ strings are all distinct, so equality checks on them are unambiguous. A string's text
 * need not match its constant's name; STATE_SHOW_LOADING holds "SHOW_LOADING".
 */
const val STATE_SHOW_LOADING = "SHOW_LOADING"
const val STATE_HIDE_LOADING = "STATE_HIDE_LOADING"
const val STATE_ON_ERROR = "ON_ERROR"
const val STATE_ON_NETWORK_ERROR = "STATE_ON_NETWORK_ERROR"
const val STATE_ON_TIME_OUT = "STATE_ON_TIME_OUT"
const val STATE_ON_UNKNOWN_ERROR = "STATE_ON_UNKNOWN_ERROR"

const val EXTRA_FROM_SEARCH = "EXTRA_FROM_SEARCH"

const val PREMIUM = "premium"
const val FREE = "free"
const val NONE = "none"

const val ID_EDIT = "ID_EDIT"
const val IS_PREMIUM_EDIT = "IS_PREMIUM_EDIT"
const val TYPE_PREMIUM = 2
const val TYPE_FREE = 3

const val RECOMMEND_HOT_TRENDING = -1
const val RECOMMEND_VIDEO = -2
const val RECOMMEND_HOLOGRAPHIC = -3

const val AD_REASON_MESSAGE = "reason_message"
const val AD_NETWORK = "ad_network"
const val AD_POSITION = "ad_position"
const val AD_UNIT_CODE = "ad_unit"
/**
 * Same text as SUCCESS, so values built from either compare equal.
 */
const val STATUS_SUCCESS = "success"
const val STATUS_FAIL = "fail"
const val LOAD_TIME = "load_time"
const val AD_STATUS = "status"

const val ADS = "ads"
const val AD_LOAD = "ad_load"
const val AD_SHOW = "ad_show"
const val AD_CLOSE = "ads_close"
const val AD_CLICK = "ads_click"
const val AD_FORMAT = "ad_format"

const val AD_IMPRESSION = "Impression_level_ad_rev"
const val AD_VALUE_IMPRESSION = "value"
const val CURRENCY = "currency"
const val AD_DURATION = "ad_duration"

const val CHANGE_FAVORITE = "CHANGE_FAVORITE"

const val YES = "yes"
const val NO = "no"
