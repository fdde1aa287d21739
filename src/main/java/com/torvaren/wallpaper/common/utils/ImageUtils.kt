/*
 * Helpers for wallpaper images: a date check, applying a stored wallpaper choice through
 * WallpaperManager, Glide loading with a progress spinner, aspect-preserving scaling, and saving
 * bitmaps to the cache or the shared Pictures folder. Gallery saves go through MediaStore on Q and
 * later and write the file directly below Q. Both branches then pass the file path to scanMedia.
 * Every write goes through saveImageToStream, whose exceptions the public save methods catch and
 * turn into an empty-string result.
 */
package com.torvaren.wallpaper.common.utils

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.utils.SharePreferenceUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object ImageUtils {

    const val APP_FOLDER = "storage_wallpaper"

    /**
     * Gives "Pictures/storage_wallpaper/". It is used as RELATIVE_PATH on Q and later, and below Q
     * as the folder under the shared storage root.
     */
    private val PARENT_DIR_IMAGE = Environment.DIRECTORY_PICTURES + File.separator + APP_FOLDER + File.separator

    /**
     * Returns true when the timestamp lies within seven whole days of now, before or after; null
     * or unparseable input gives false.
     */
    @SuppressLint("SimpleDateFormat")
    fun isWithin7Days(isoDateString: String?): Boolean {
        try {
            // The trailing 'Z' is quoted, so it is matched as literal text, and the time is read
            // in the device's default time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val sentDate = sdf.parse(isoDateString ?: return false)
            val todayDate = Date()

            // abs makes future dates count too; DAYS.convert truncates, so 7 days 23 hours gives 7
            // and passes, while 8 days fails.
            val difference = abs(todayDate.time - sentDate.time)
            val differenceDates = TimeUnit.DAYS.convert(
                difference,
                TimeUnit.MILLISECONDS
            )
            return differenceDates <= 7
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Does nothing unless a current wallpaper URL is stored and the stored target type is above
     * zero; otherwise it loads path as a bitmap and applies it asynchronously.
     */
    fun setCurrentImage(context: Context, wallpaperManager: WallpaperManager, path: String) {
        val urlCurrent = SharePreferenceUtils.getPrefUrlImageCurrentWallpaper(context)
        if (urlCurrent.isNotEmpty() && SharePreferenceUtils.getPrefImageSetHomeOrLockOrAll(context) > 0) {
            Glide.with(context).asBitmap()
                .load(path)
                .error(R.drawable.layer1)
                .into(object : CustomTarget<Bitmap>() {
                    // The target type is read again when the bitmap arrives, so a change made
                    // during the load is the one applied.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        // 1 = home screen, 2 = lock screen, 3 = both
                        when (SharePreferenceUtils.getPrefImageSetHomeOrLockOrAll(context)) {
                            Constants.TYPE_HOME -> {
                                // A null crop applies the whole bitmap, true allows it to be
                                // backed up, and FLAG_SYSTEM limits the change to the home screen.
                                wallpaperManager.setBitmap(
                                    resource,
                                    null,
                                    true,
                                    WallpaperManager.FLAG_SYSTEM
                                )
                            }
                            Constants.TYPE_LOCK -> wallpaperManager.setBitmap(
                                resource,
                                null,
                                true,
                                WallpaperManager.FLAG_LOCK
                            )
                            // The one-argument form sets the home and lock wallpapers together.
                            Constants.TYPE_BOTH -> wallpaperManager.setBitmap(
                                resource
                            )
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Loads url into the view with a spinning placeholder and a cross-fade; url and key are
     * wrapped in GlideUrlCustomCacheKey as the load model, and any Throwable is printed instead of
     * thrown.
     */
    fun glideSetImage(
        context: Context,
        url: String,
        key: Int,
        requestOptions: RequestOptions,
        view: RoundRectCornerImageView,
    ) {
        try {
            val circularProgressDrawable = progressCircle(context)
            // The drawable animates only after start, so it is started before it is used as the
            // placeholder.
            circularProgressDrawable.start()

            // DiskCacheStrategy.ALL keeps both the downloaded data and the result after the
            // requestOptions transformations.
            Glide.with(context)
                .load(
                    GlideUrlCustomCacheKey(url, key)
                )
                .apply(requestOptions)
                .placeholder(circularProgressDrawable)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun progressCircle(context: Context): CircularProgressDrawable {
        val circularProgressDrawable = CircularProgressDrawable(context)
        // Stroke width and radius are in pixels, and the spinner cycles between the two colour
        // resources.
        circularProgressDrawable.strokeWidth = 10f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.setColorSchemeColors(
            ContextCompat.getColor(context, R.color.clr_BE4DFF),
            ContextCompat.getColor(context, R.color.clr_2B2BFF)
        )
        return circularProgressDrawable
    }

    /**
     * Fits the bitmap inside maxWidth by maxHeight while keeping its aspect ratio, enlarging small
     * bitmaps as well; the source bitmap is left unchanged.
     */
    fun scale(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        var width: Int = maxWidth
        var height: Int = maxHeight
        // The axis with the larger ratio is pinned: a 2000x1000 bitmap into 1080x1920 gives ratios
        // 1.85 and 0.52, so width stays 1080 and height becomes 540.
        if (bitmap.width / maxWidth.toFloat() >= bitmap.height / maxHeight.toFloat()) {
            height = (width.toFloat() / bitmap.width * bitmap.height).toInt()
        } else {
            width = (height.toFloat() / bitmap.height * bitmap.width).toInt()
        }
        val newBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val scaleX = width / bitmap.width.toFloat()
        val scaleY = height / bitmap.height.toFloat()
        val pivotX = width / 2f
        val pivotY = height / 2f
        val matrix = Matrix()
        matrix.setScale(scaleX, scaleY, pivotX, pivotY)
        val canvas = Canvas(newBitmap)
        canvas.setMatrix(matrix)
        // The source is drawn at full size centred on the pivot, and the matrix scales it around
        // that same pivot, so it fills the new bitmap exactly.
        canvas.drawBitmap(
            bitmap,
            pivotX - bitmap.width / 2,
            pivotY - bitmap.height / 2,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )
        return newBitmap
    }

    /**
     * Writes a PNG named after the current millisecond under cacheDir/images and returns its
     * absolute path.
     */
    fun saveImageToCache(mContext: Context, image: Bitmap): String {

        File(mContext.cacheDir, "images").mkdirs()
        var path =
            mContext.cacheDir.absolutePath + "/images/wallpaper_" + System.currentTimeMillis() + ".png"

        try {
            if (File(path).exists()) {
                File(path).delete()
            }
            saveImageToStream(image, FileOutputStream(File(path)))
        } catch (ex: Exception) {
            ex.printStackTrace()
            path = ""
        }

        // An empty string is returned if the write failed.
        return path
    }

    /**
     * Returns the saved image's absolute path, or an empty string if anything throws or, on Q and
     * later, if MediaStore refuses the insert.
     */
    fun saveImageToGallery(mContext: Context, bitmap: Bitmap): String {
        var uri: Uri?
        try {
            val folder =
                PARENT_DIR_IMAGE
            // This folder is created on every version; below Q it holds the file, and on all
            // versions it gives the path passed to scanMedia.
            val folderFile = File(Environment.getExternalStorageDirectory(), folder)
            if (!folderFile.exists()) {
                folderFile.mkdirs()
            }
            val timeCreate = System.currentTimeMillis()
            val timeCreateStr = timeCreate.toString()
            val fileName = "$timeCreateStr.png"
            // Below Q the file is written here, under the shared storage root.
            val filePath = File(folderFile, fileName).path
            var absoluteFilePath = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = contentValues(fileName, timeCreate)
                values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, folder)
                // IS_PENDING 1 hides the row from other apps while the bytes are written; the
                // update after the stream closes sets it back to 0.
                values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1)
                uri = mContext.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )
                if (uri != null) {
                    saveImageToStream(bitmap, mContext.contentResolver.openOutputStream(uri))
                    values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0)
                    mContext.contentResolver.update(uri, values, null, null)
                    // On any failure the method returns "".
                    absoluteFilePath = getAbsoluteFilePath(mContext, uri)
                }
            } else {
                val file = File(filePath)
                saveImageToStream(bitmap, FileOutputStream(file))
                absoluteFilePath = filePath
                val values = contentValues(fileName, timeCreate)
                // Below Q the row points at the already written file through the DATA column
                // instead of receiving a stream.
                values.put(MediaStore.Images.Media.DATA, filePath)
                uri = mContext.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )
            }
            scanMedia(mContext, filePath)
            return absoluteFilePath
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Reads the DATA column of the inserted row; if the query returns no cursor, it falls back to
     * the URI's own path, or "" when the URI has none.
     */
    private fun getAbsoluteFilePath(mContext: Context, uri: Uri): String {
        var path = ""
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor? = mContext.contentResolver.query(uri, projection, null, null, null)
        cursor?.let {
            it.moveToFirst()
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            path = it.getString(columnIndex)
            it.close()
        } ?: run {
            path = uri.path ?: ""
        }
        return path
    }

    private fun contentValues(fileName: String, createTime: Long): ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
        // DATE_ADDED is stored in seconds, so 5432 ms becomes 5.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, createTime / 1000)
        return values
    }

    /**
     * A null stream writes nothing and returns normally; otherwise the stream is closed, and a
     * false result from compress becomes an IOException that is rethrown to the caller's catch.
     */
    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        outputStream?.let {
            try {
                // PNG is lossless, so the quality argument of 100 has no effect.
                val written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.close()
                if (!written) throw IOException("Bitmap compression failed")
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    /**
     * Skipped if the file does not exist; otherwise the file is both queued with
     * MediaScannerConnection and announced with a scan broadcast.
     */
    private fun scanMedia(context: Context, filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null) { _, _ ->
            }
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = Uri.fromFile(file)
            context.sendBroadcast(mediaScanIntent)
        }
    }
}
