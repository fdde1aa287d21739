/*
 * Sends user properties to Firebase Analytics. The theme and interstitial counters are read from
 * MyPreferences, increased by one, saved and then reported, so each call records one more
 * occurrence.
 */
package com.torvaren.wallpaper.utils

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.tech.libAds.AdsSDK

object SetPropertyUtil {
    fun setIapUserProperty(context: Context){
        val iapUserProperty = AdsSDK.isPremium()
        // The Boolean is sent as "true" or "false".
        FirebaseAnalytics.getInstance(context).setUserProperty("iap_user",iapUserProperty.toString())
    }

    fun setLocationProperty(context: Context, nameScreen:String){
        // Overwrites the property with the latest screen name on every call.
        FirebaseAnalytics.getInstance(context).setUserProperty("location",nameScreen)
    }

    fun setThemeCountProperty(context: Context){
        // The count is increased before it is saved and reported. A stored 3 becomes 4, and 4 is
        // both saved and sent.
        val prefThemeCount = MyPreferences(context).getPrefThemeCount(context)+1
        MyPreferences(context).putPrefThemeCount(context,prefThemeCount)
        FirebaseAnalytics.getInstance(context).setUserProperty("theme_count",prefThemeCount.toString())
    }

    fun setInterCountProperty(context: Context){
        // Works the same way as the theme count, but uses the interstitial-show preference.
        val prefCountInterShow = MyPreferences(context).getPrefCountInterShow(context)+1
        MyPreferences(context).putPrefCountInterShow(context,prefCountInterShow)
        FirebaseAnalytics.getInstance(context).setUserProperty("inter_count",prefCountInterShow.toString())
    }
}
