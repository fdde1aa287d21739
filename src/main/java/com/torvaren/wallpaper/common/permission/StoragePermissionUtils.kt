package com.torvaren.wallpaper.common.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * Permission to save images to the gallery. From API 29 (Q) the app inserts through MediaStore,
 * which needs no permission; below that WRITE_EXTERNAL_STORAGE is needed.
 */
object StoragePermissionUtils {
    fun isWriteStorageGranted(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestWriteStoragePermission(launcher: ActivityResultLauncher<String>) {
        launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
