/*
 * Downloads a video from a URL string into the public Movies/storage_wallpaper folder and
 * registers it with MediaStore so gallery apps can list it. saveVideoToGallery prepares the folder
 * and a millisecond-timestamp file name, then picks a writer by Android version. From Q up, the
 * bytes stream into a pending MediaStore entry that is released once written. Below Q, they go
 * straight to a file whose path is then inserted into MediaStore. Both writers share the metadata
 * from contentValues and end with a media scan whose own errors are swallowed.
 */
package com.torvaren.wallpaper.common.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

object MediaUtils {

    /**
     * Subfolder under Movies used by both writers: the Q branch names it in RELATIVE_PATH and the
     * older branch reaches it through parentDir, so changing it moves both.
     */
    private const val PARENT_DIR_VIDEO = "storage_wallpaper"

    /**
     * Both helpers log and clean up after their own exceptions, then rethrow them, so a failed
     * download or write returns false here.
     */
    fun saveVideoToGallery(context: Context, videoFilePath: String): Boolean {
        return try {
            val parentDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                PARENT_DIR_VIDEO
            )
            // The result of mkdirs is not checked; if the folder cannot be made, the pre-Q branch
            // fails at FileOutputStream and ends up in the catch below.
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }

            // One timestamp feeds both the file name and the date columns, so two saves in the
            // same millisecond get the same name, for example 12345678.mp4.
            val currentTime = System.currentTimeMillis()
            val fileName = "$currentTime.mp4"
            val outputFilePath = parentDir.absolutePath + "/" + fileName

            // RELATIVE_PATH and IS_PENDING exist only from Q on, so older versions write the file
            // themselves and hand MediaStore its path through DATA.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveVideoUsingMediaStore(context, videoFilePath, fileName, currentTime, parentDir)
            } else {
                saveVideoUsingFileIO(context, videoFilePath, fileName, currentTime, parentDir)
            }

            true
        } catch (e: Exception) {
            // Any exception, including those the writers rethrow, becomes false, so nothing is
            // thrown to the caller.
            e.printStackTrace()
            false
        }
    }

    private fun saveVideoUsingMediaStore(
        context: Context,
        videoFilePath: String,
        fileName: String,
        currentTime: Long,
        parentDir: File
    ) {
        val contentValues = contentValues(fileName, currentTime)
        // This places the entry under Movies/storage_wallpaper, the same folder that parentDir
        // points to.
        contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + PARENT_DIR_VIDEO)
        // Entry stays pending until the video has been written
        contentValues.put(MediaStore.Video.Media.IS_PENDING, 1)

        val contentResolver = context.contentResolver
        // If insert returns null, the let block is skipped, nothing is downloaded and the method
        // returns normally.
        val uri: Uri? = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        Log.d("TAG", "saveVideoToGallery: $uri")
        uri?.let {
            try {
                // videoFilePath is parsed as a URL, so it needs a scheme such as http, https or
                // file; a bare path throws MalformedURLException, which the catch turns into a
                // delete and rethrow.
                val url = URL(videoFilePath)
                val connection = url.openConnection()
                connection.connect()

                val input: InputStream = BufferedInputStream(connection.getInputStream(), 8192)
                input.use { _ ->
                    // The bytes go to the entry just inserted, the file MediaStore keeps for it.
                    val output: OutputStream = contentResolver.openOutputStream(it)!!
                    output.use { _ ->
                        input.copyTo(output, 1024)
                        output.flush()
                    }
                }

                // The same ContentValues are re-sent, so the update rewrites name, type and dates
                // along with IS_PENDING 0, which makes the entry visible to other apps.
                contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                contentResolver.update(it, contentValues, null, null)

                val outputFilePath = File(parentDir, fileName).absolutePath
                scanMedia(context, outputFilePath)

            } catch (e: Exception) {
                e.printStackTrace()
                // Deletes the pending entry so a failed download leaves no half-written item
                // behind.
                contentResolver.delete(it, null, null)
                throw e
            }
        }
    }

    private fun saveVideoUsingFileIO(
        context: Context,
        videoFilePath: String,
        fileName: String,
        currentTime: Long,
        parentDir: File
    ) {
        try {
            val url = URL(videoFilePath)
            val connection = url.openConnection()
            connection.connect()

            val input: InputStream = BufferedInputStream(connection.getInputStream(), 8192)
            // Same folder and name that the catch below deletes, so a partial file is removed if
            // anything later throws.
            val outputFile = File(parentDir, fileName)
            input.use { _ ->
                val output: OutputStream = FileOutputStream(outputFile)
                output.use { _ ->
                    input.copyTo(output, 1024)
                    output.flush()
                }
            }

            val contentValues = contentValues(fileName, currentTime)
            // DATA gives MediaStore the absolute path of the file just written; the uri returned
            // by insert is not kept.
            contentValues.put(MediaStore.Video.Media.DATA, outputFile.absolutePath)

            val contentResolver: ContentResolver = context.contentResolver
            contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)

            val outputFilePath = outputFile.absolutePath
            scanMedia(context, outputFilePath)
        } catch (e: Exception) {
            e.printStackTrace()
            // This also runs when insert fails after the copy has finished, so the written file is
            // removed whenever this method throws.
            File(parentDir, fileName).delete()
            throw e
        }
    }

    private fun contentValues(fileName: String, currentTime: Long): ContentValues {
        return ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds: currentTime 12345678
            // gives 12345 and 12345678.
            put(MediaStore.Video.Media.DATE_ADDED, currentTime / 1000)
            put(MediaStore.Video.Media.DATE_TAKEN, currentTime)
        }
    }

    private fun scanMedia(context: Context, filePath: String) {
        try {
            // Null mime types let the scanner infer the type from the file. The callback runs
            // later and only logs. Exceptions here are swallowed, so a scan failure never turns a
            // finished save into false.
            MediaScannerConnection.scanFile(
                context, arrayOf(filePath), null
            ) { path, uri ->
                Log.d("MediaUtils", "Scanned $path:")
                Log.d("MediaUtils", "-> uri=$uri")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
