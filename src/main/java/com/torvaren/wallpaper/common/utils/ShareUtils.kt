/*
 * Builds and starts Android share intents that send local images or content URIs to other apps,
 * either to one named package or to any app that accepts them. File paths become content URIs
 * through a FileProvider with a fixed authority. That authority must match a provider in the
 * manifest, because getUriForFile throws for an unknown authority or for a path outside the
 * provider's roots.
 */
package com.torvaren.wallpaper.common.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import com.torvaren.wallpaper.R
import java.io.File

object ShareUtils {

    /**
     * Supplies a content URI on demand; shareImage implements it inline over the FileProvider.
     */
    interface FileUriCreator{
        fun getUri(): Uri
    }

    /**
     * getLaunchIntentForPackage returns null when packageId is not installed or has no launcher
     * activity, and the store listing for packageId opens instead. So does any exception while
     * building or starting the share, such as a path the FileProvider does not cover.
     */
    fun shareImage(context: Context, imagePath: String, packageId: String) {
        val packageManager: PackageManager = context.packageManager
        val packageName = packageManager.getLaunchIntentForPackage(packageId)?.component?.packageName

        if(packageName == null){
            context.startActivity(
                Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="+packageId)))
        }else{
            try {
                val fileUriCreator = object : FileUriCreator {
                    override fun getUri(): Uri {
                        return FileProvider.getUriForFile(
                            context,
                            "com.hdwallpapers.livewallpaperapp.hdgif.cutephotos.coolthemes.aestheticbackground.fluidwallpaper.footballwallpaper.provider",
                            File(imagePath)
                        )
                    }
                }

                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/png"
                shareIntent.putExtra(
                    Intent.EXTRA_STREAM,
                    fileUriCreator.getUri()
                )
                // Limits the chooser to the target app, so only that package's share targets are
                // offered.
                shareIntent.setPackage(packageName)
                context.startActivity(Intent.createChooser(shareIntent, "Share Image"))
            } catch (e: Exception) {
                e.printStackTrace()
                context.startActivity(
                    Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="+packageId)))
            }
        }
    }

    /**
     * Shares to packageName only when getPackageInfo finds it, otherwise shows a toast asking the
     * user to install it.
     */
    fun shareFileByPackage(packageName: String, context: Context, path: String?) {
        val packageManager: PackageManager = context.packageManager
        if (isPackageInstalled(packageName, packageManager)) {
            chooserIntentSharePic(packageName, context, File(path))
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.you_need_to_install_the_application_to_use_this_feature),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun chooserIntentSharePic(packageName: String, context: Context, file: File?) {
        val share = Intent(Intent.ACTION_SEND)
        // NEW_TASK is set on both the share and the chooser so the call can start from a
        // non-activity context.
        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        share.setPackage(packageName)
        share.type = "image/*"
        share.putExtra(Intent.EXTRA_STREAM, getUriFromFile(file, context))

        val chooserIntent =
            Intent.createChooser(share, "Share picture to .....").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooserIntent)
    }

    fun chooserIntentSharePicByUri(packageName: String?, context: Context, uri: Uri?) {
        val share = Intent(Intent.ACTION_SEND)
        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // A null packageName clears the package, leaving the send open to any app that handles
        // images.
        share.setPackage(packageName)
        share.type = "image/*"
        share.putExtra(Intent.EXTRA_STREAM, uri)

        val chooserIntent =
            Intent.createChooser(share, "Share picture to .....").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooserIntent)
    }

    /**
     * NameNotFoundException is the only failure mapped to false; other exceptions propagate to the
     * caller.
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        var exist: Boolean
        try {
            packageManager.getPackageInfo(packageName, 0)
            exist = true
        } catch (e: PackageManager.NameNotFoundException) {
            exist = false
        }
        return exist
    }

    /**
     * file must not be null: the !! throws NullPointerException before FileProvider is reached.
     */
    private fun getUriFromFile(file: File?, context: Context): Uri? {
        return FileProvider.getUriForFile(
            context,
            "com.hdwallpapers.livewallpaperapp.hdgif.cutephotos.coolthemes.aestheticbackground.fluidwallpaper.footballwallpaper.provider",
            file!!
        )
    }

    /**
     * Sends every non-empty path as a content URI in one ACTION_SEND_MULTIPLE intent with no
     * chooser; for example ["a.png", "", "b.png"] yields two URIs.
     */
    fun shareMultiImage(context: Context, filesToSend: List<String>) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
            type = "image/png"
        }

        val fileUris = ArrayList<Uri>().apply {
            // An empty path is a copy that could not be written; it is left out.
            filesToSend.filter { it.isNotEmpty() }.forEach {
                add(
                    FileProvider.getUriForFile(
                        context,
                        "com.hdwallpapers.livewallpaperapp.hdgif.cutephotos.coolthemes.aestheticbackground.fluidwallpaper.footballwallpaper.provider",
                        File(it)
                    )
                )
            }
        }

        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
        // Lets the receiving app open the content URIs, which it could not read otherwise.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(sendIntent)
    }

    /**
     * Same send as shareMultiImage, but the caller's URIs are passed through unchanged.
     */
    fun shareMultiImageUsingUri(context: Context, filesToSend: ArrayList<Uri>) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
            type = "image/png"
        }
        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, filesToSend)
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(sendIntent)
    }
}
