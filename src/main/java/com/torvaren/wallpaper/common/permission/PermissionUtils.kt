/*
 * Checks whether every listed permission is granted for an activity or fragment. Requests are
 * handed to launchers registered by the caller, which deliver the results.
 */
package com.torvaren.wallpaper.common.permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {

    /**
     * Returns true below API 23, for an empty array, or when the context is neither type. For
     * [CAMERA, RECORD_AUDIO] with CAMERA denied, it stops at CAMERA and returns false.
     */
    fun isPermissionGrandted(context: Any?, permissionArray: Array<out String>): Boolean {
        var isGranted = true

        if (CurrentAPI.isApi23orHigher()) {
            for (permission in permissionArray) {
                when {
                    context is AppCompatActivity -> {
                        isGranted =
                            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                    }
                    context is Fragment -> {
                        // requireContext throws if the fragment is not attached.
                        isGranted =
                            ContextCompat.checkSelfPermission(context.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
                    }
                }

                if (!isGranted) {
                    return false
                }
            }

        }
        return isGranted
    }

    /**
     * If the launcher is null, nothing is requested and no result ever arrives.
     */
    fun requestPermission(
        permissionArray: String,
        resultLauncher: ActivityResultLauncher<String>? = null
    ) {
        resultLauncher?.launch(permissionArray)
    }

    fun requestMultiplePermission(
        permissionArray: Array<String>,
        resultLauncher: ActivityResultLauncher<Array<out String>>? = null
    ) {
        resultLauncher?.launch(permissionArray)
    }
}
