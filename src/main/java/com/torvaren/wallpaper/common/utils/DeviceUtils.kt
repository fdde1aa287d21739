/*
 * Compares Build.MANUFACTURER, ignoring case, with three fixed manufacturer names; isDeviceChina
 * is the only public check and is true when any one of them matches.
 */
package com.torvaren.wallpaper.common.utils

import android.os.Build

object DeviceUtils {
    private fun checkManufacturer(manufacturer: String): Boolean {
        return manufacturer.equals(Build.MANUFACTURER, ignoreCase = true)
    }

    private fun isXiaoMi(): Boolean {
        return checkManufacturer("xiaomi")
    }

    private fun isOppo(): Boolean {
        return checkManufacturer("oppo")
    }

    private fun isVivo(): Boolean {
        return checkManufacturer("vivo")
    }

    fun isDeviceChina(): Boolean {
        return isXiaoMi() || isVivo() || isOppo()
    }
}
