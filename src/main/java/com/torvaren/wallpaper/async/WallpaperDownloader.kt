package com.torvaren.wallpaper.async

import android.content.Context
import android.os.Bundle
import com.torvaren.wallpaper.common.utils.Constants
import com.torvaren.wallpaper.common.utils.StorageHelper
import com.torvaren.wallpaper.data.model.WallpaperModel
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.zip.ZipInputStream

/**
 * Downloads a parallax wallpaper's layers (attributes.parallax.data.attributes.url) into
 * StorageHelper's folder for its id (files/Wallpaper/<id>/) as 0.png, 1.png, ... from back to
 * front, where the parallax renderer reads them. The file is a zip of layer images, taken in the
 * order of the numbers in their names; a file that is not a zip is taken as a single layer. The
 * folder appears only once every layer is written. Reports code 1; on failure extra "fail_code"
 * is 1 for a timeout and 2 for any other error.
 */
class WallpaperDownloader(context: Context, private val model: WallpaperModel) : MyAsync(CODE) {

    companion object {
        const val CODE = 1
        const val FAIL_CODE = "fail_code"
        const val FAIL_TIMEOUT = 1
        const val FAIL_DOWNLOAD = 2
        private val IMAGE_EXTENSIONS = setOf("png", "jpg", "jpeg", "webp")

        /**
         * The layers of a downloaded wallpaper from back to front; empty when it is not on disk.
         */
        fun layerFiles(context: Context, id: String): List<File> {
            val layers = ArrayList<File>()
            val dir = StorageHelper.getBackgroundDir(id, context)
            while (true) {
                val file = File(dir, "${layers.size}${Constants.BG_FORMAT}")
                if (!file.isFile) break
                layers.add(file)
            }
            return layers
        }
    }

    private val appContext = context.applicationContext

    override fun doInBackground(extra: Bundle): Boolean {
        val id = model.id.toString()
        val url = model.attributes?.parallax?.data?.attributes?.url
        if (url.isNullOrEmpty()) {
            extra.putInt(FAIL_CODE, FAIL_DOWNLOAD)
            return false
        }
        val cacheDir = File(appContext.cacheDir, Constants.FS_DIR_CACHE).apply { mkdirs() }
        val download = File(cacheDir, "$id.download")
        val root = File(appContext.filesDir, Constants.FS_DIR_ROOT).apply { mkdirs() }
        val tmpDir = File(root, "$id.tmp")
        try {
            fetch(url, download)
            tmpDir.deleteRecursively()
            tmpDir.mkdirs()
            if (isZip(download)) unzipLayers(download, tmpDir) else download.copyTo(File(tmpDir, "0${Constants.BG_FORMAT}"))
            if (!File(tmpDir, "0${Constants.BG_FORMAT}").isFile) throw IOException("no layer in $url")
            val dir = StorageHelper.getBackgroundDir(id, appContext)
            dir.deleteRecursively()
            if (!tmpDir.renameTo(dir)) throw IOException("cannot move layers to $dir")
            return true
        } catch (e: SocketTimeoutException) {
            extra.putInt(FAIL_CODE, FAIL_TIMEOUT)
            return false
        } catch (e: IOException) {
            e.printStackTrace()
            extra.putInt(FAIL_CODE, FAIL_DOWNLOAD)
            return false
        } finally {
            download.delete()
            tmpDir.deleteRecursively()
        }
    }

    private fun fetch(url: String, target: File) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = Constants.T_SERVER_TIMEOUT
            connection.readTimeout = Constants.T_SERVER_TIMEOUT
            if (connection.responseCode !in 200..299) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
        } finally {
            connection.disconnect()
        }
    }

    private fun isZip(file: File): Boolean {
        val head = ByteArray(4)
        val read = FileInputStream(file).use { it.read(head) }
        return read == 4 && head[0] == 'P'.code.toByte() && head[1] == 'K'.code.toByte() &&
            head[2] == 3.toByte() && head[3] == 4.toByte()
    }

    /**
     * Writes the zip's images, in the order of the number in their names (then by name), as
     * 0.png, 1.png, ...
     */
    private fun unzipLayers(zip: File, dir: File) {
        val entries = ArrayList<Pair<String, File>>()
        ZipInputStream(FileInputStream(zip)).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                val name = entry.name.substringAfterLast('/')
                if (!entry.isDirectory && name.substringAfterLast('.', "").lowercase() in IMAGE_EXTENSIONS) {
                    val part = File(dir, "entry${entries.size}.part")
                    part.outputStream().use { input.copyTo(it) }
                    entries.add(name to part)
                }
                entry = input.nextEntry
            }
        }
        entries.sortedWith(compareBy({ it.first.filter(Char::isDigit).toLongOrNull() ?: Long.MAX_VALUE }, { it.first }))
            .forEachIndexed { index, (_, part) ->
                if (!part.renameTo(File(dir, "$index${Constants.BG_FORMAT}"))) throw IOException("cannot write layer $index")
            }
    }
}
