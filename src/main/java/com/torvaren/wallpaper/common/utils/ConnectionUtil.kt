package com.torvaren.wallpaper.common.utils

import android.content.Context
import android.net.ConnectivityManager

object ConnectionUtil {
    /**
     * True when there is an active network that reports itself connected (the same test as
     * AppUtils.isConnectedToNetwork).
     */
    fun isInternetConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
