/*
 * Copies a video into the shared Movies collection so gallery apps list it. Below Android Q it
 * writes the file directly and then inserts a MediaStore row. From Q on it creates a pending
 * MediaStore entry and writes through the content resolver. Both paths read the source through
 * java.net.URL, name the file after the current time in milliseconds and take metadata from
 * contentValues. Each success ends with a media scanner broadcast, and failures come back as
 * false.
 */
package com.torvaren.wallpaper.common.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.TimeUnit

class VideoUtils {

    companion object {
        /**
         * Copies in 1024-byte chunks and closes both streams in finally, even on failure, so the
         * caller gives up outputStream; a null outputStream reads the file and discards it.
         */
        @Throws(IOException::class)
        private fun saveVideoToStream(videoFilePath: String, outputStream: OutputStream?) {
            var `in`: InputStream? = null
            try {
                `in` = FileInputStream(File(videoFilePath))
                val buf = ByteArray(1024)
                var len: Int
                while (`in`.read(buf).also { len = it } != -1) {
                    outputStream?.write(buf, 0, len)
                }
            } finally {
                `in`?.close()
                outputStream?.close()
            }
        }

        private val PARENT_DIR_VIDEO = Environment.DIRECTORY_MOVIES

        /**
         * Returns false on any exception or when the Q+ insert returns null. videoFilePath is
         * parsed as a URL, so it needs a scheme such as file: or http:, and a bare path fails with
         * MalformedURLException.
         */
        fun saveVideoToGallery(context: Context, videoFilePath: String): Boolean {
            try {
                Log.d("TAG", "saveVideoToGallery: " + PARENT_DIR_VIDEO)
                val destinationPath =
                    File(Environment.getExternalStoragePublicDirectory(PARENT_DIR_VIDEO).toString())
                if (!destinationPath.exists()) {
                    destinationPath.mkdirs()
                }
                val timestamp = System.currentTimeMillis()
                // For example timestamp 1234567 gives 1234567.mp4.
                val fileName = "$timestamp.mp4"
                val savePath = destinationPath.absolutePath + "/" + fileName
                Log.d("bkkbbnbnbn", "==$savePath")
                Log.d("bkkbbnbnbn", "==" + destinationPath.absolutePath + File.separator)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val url =
                        URL(videoFilePath)

                    val connection: URLConnection = url.openConnection()
                    connection.connect()

                    val input: InputStream = BufferedInputStream(url.openStream(), 8192)
                    input.use {
                        val f = File(savePath)

                        val output: OutputStream = FileOutputStream(f)
                        output.use {
                            // writing
                            input.copyTo(output, 1024)
                            output.flush()
                        }
                    }

                    val values = contentValues(fileName, timestamp)
                    // Below Q the row points at the already written file through its absolute
                    // path.
                    values.put(MediaStore.Video.Media.DATA, savePath)
                    context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                } else {
                    val values = contentValues(fileName, timestamp)
                    values.put(
                        MediaStore.Video.Media.RELATIVE_PATH,
                        PARENT_DIR_VIDEO + File.separator
                    )
                    // IS_PENDING 1 hides the entry from other apps until the bytes are written and
                    // it is reset to 0 below.
                    values.put(MediaStore.Video.Media.IS_PENDING, 1)

                    val uri = context.contentResolver.insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                    if (uri != null) {
                        val url =
                            URL(videoFilePath)

                        val connection: URLConnection = url.openConnection()
                        connection.connect()

                        val input: InputStream = BufferedInputStream(url.openStream(), 8192)
                        input.use {
                            // Writes into the new MediaStore item; a null stream throws, and the
                            // outer catch turns that into false.
                            val output: OutputStream = context.contentResolver.openOutputStream(uri)
                                ?: throw IOException("Cannot open output stream for $uri")
                            output.use {
                                // writing
                                input.copyTo(output, 1024)
                                output.flush()
                            }
                        }

                        values.put(MediaStore.Video.Media.IS_PENDING, 0)
                        context.contentResolver.update(uri, values, null, null)
                    } else {
                        return false
                    }
                }
                scanMedia(context, savePath)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * DATE_ADDED and DATE_MODIFIED take seconds and DATE_TAKEN takes milliseconds, so
         * timestamp 1234567 stores 1234 and 1234567. From Q on, an expiry 365 days later is also
         * added, which is 31536000000 ms.
         */
        private fun contentValues(fileName: String, timestamp: Long): ContentValues {
            val values = ContentValues()
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/*")
            val sec = timestamp / 1000
            values.put(MediaStore.Video.Media.DATE_ADDED, sec)
            values.put(MediaStore.Video.Media.DATE_MODIFIED, sec)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Video.Media.DATE_TAKEN, timestamp)
                values.put(
                    MediaStore.Video.Media.DATE_EXPIRES,
                    timestamp + TimeUnit.DAYS.toMillis(365)
                )
            }
            return values
        }

        /**
         * Asks the media scanner to index the file at path so it appears in gallery listings.
         */
        private fun scanMedia(context: Context, path: String) {
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(path))
                )
            )
        }
    }
}
