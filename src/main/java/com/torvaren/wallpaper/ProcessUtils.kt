/*
 * Finds the name of the running process, using the platform API on Android P and later and
 * otherwise reading it from the proc filesystem, and returns null when it cannot be read.
 */
package com.torvaren.wallpaper

import android.app.Application
import android.os.Build
import android.os.StrictMode
import java.io.BufferedReader
import java.io.FileReader
import kotlin.jvm.JvmStatic

object ProcessUtils {
    /**
     * Get current process name
     *
     * @return name of the current process
     */
    @JvmStatic
    val currentProcessFullName: String?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else readProcessName(android.os.Process.myPid())

    private fun readProcessName(pid: Int): String? {
        // A non-positive pid cannot name a proc entry, so null is returned without touching the
        // file system.
        if (pid <= 0) {
            return null
        }
        return try {
            // Disk reads are allowed only while the file is opened, and the finally block restores
            // the previous policy even if opening throws.
            val policy = StrictMode.allowThreadDiskReads()
            val reader: BufferedReader
            reader = try {
                BufferedReader(FileReader("/proc/$pid/cmdline"))
            } finally {
                StrictMode.setThreadPolicy(policy)
            }
            val s = reader.readLine()
            // cmdline ends in NUL bytes, which this predicate strips along with spaces and other
            // control characters; a null line throws here, and the outer catch turns that into
            // null.
            val processName = s.trim { it <= ' ' }
            try {
                reader.close()
            } catch (ex: Throwable) {
                // Ignore
            }
            processName
        } catch (ex: Throwable) {
            null
        }
    }
}
