package com.torvaren.wallpaper.screen.wallpaper.v2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.async.MyAsync
import com.torvaren.wallpaper.base.Utils
import com.torvaren.wallpaper.callback.RewardCallback
import com.torvaren.wallpaper.common.utils.ImageUtils
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ActivityNewWallpaperBinding
import com.torvaren.wallpaper.screen.dialog.DialogWatchVideo
import com.torvaren.wallpaper.screen.main.home.BottomSheetFragment
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.tech.libAds.utils.Tracking
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class NewWallpaperActivity : BaseActivity<ActivityNewWallpaperBinding>(), MyAsync.MyAsyncInterface,
    BottomSheetFragment.OnItemClickListener {
    private var typePro =
        false

    private var isUserEarnedReward = false// user earn reward or not

    lateinit var wallpaperModel: WallpaperModel

    // set wallpaper
    private var wallpaperBitmap: Bitmap? = null
    private val data: List<WallpaperModel> = mutableListOf()
    private fun showDialogOptimize() {
        TrackingEvent.init(this).logEvent("DIALOG_OPTIMIZE_SHOW_COUNT")
        binding.frLoading.visibility = View.VISIBLE
        val alert = AlertDialog.Builder(this)
        val dialogView =
            LayoutInflater.from(
                ContextThemeWrapper(
                    this,
                    R.style.Theme_Dialog
                )
            ).inflate(R.layout.dialog_optimize, null)
        alert.setView(dialogView)
        val alertDialog = alert.create()

        val tvAcp: TextView = dialogView.findViewById<TextView>(R.id.tv_acp)
        val tvCancel: TextView = dialogView.findViewById<TextView>(R.id.tv_close)
        val txtContent1: TextView = dialogView.findViewById<TextView>(R.id.txt_content1)
        val txtContent2: TextView = dialogView.findViewById<TextView>(R.id.txt_content2)

        txtContent1.setText(getString(R.string.the_image_size_is_too_large_compared_to_your_device_s_capacity))
        txtContent2.setText(getString(R.string.we_have_optimized_the_size_of_this_photo_to_better_fit_your_device_set_it_now))

        // Tìm chuỗi bao gồm "1992"
        val t1 = StyleSpan(Typeface.BOLD) // Đặt thuộc tính BOLD
        // The translated text marks the bold run with "1992"; the markers are removed from the
        // shown text and the span is set on the stripped string.
        val str1 = txtContent1.getText().toString()
        val startIndex1 = str1.indexOf("1992")
        val endIndex1 = startIndex1 + str1.lastIndexOf("1992")
        val newStr1 = str1.replace("1992".toRegex(), "")
        val spannableString1 = SpannableString(newStr1)
        spannableString1.setSpan(t1, startIndex1, endIndex1 - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Tìm chuỗi bao gồm "1992"
        val t2 = StyleSpan(Typeface.BOLD) // Đặt thuộc tính BOLD
        val str2 = txtContent2.getText().toString()
        txtContent1.setText(spannableString1)

        val startIndex2 = str2.indexOf("1992")
        val endIndex2 =
            startIndex1 + str2.lastIndexOf("1992")
        val newStr2 = str2.replace("1992".toRegex(), "")
        val spannableString2 = SpannableString(newStr2)
        spannableString2.setSpan(t2, startIndex2, endIndex2 - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        txtContent2.setText(spannableString2)

        // Hides the loading overlay shown when the dialog opened, whichever way the dialog is
        // dismissed.
        alertDialog.setOnDismissListener {
            binding.frLoading.visibility = View.GONE
        }


        tvAcp.setOnClickListener(View.OnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "dialog_optimize")
                param("button", "optimize")
            }
            TrackingEvent.init(this).logEvent("DIALOG_OPTIMIZE_CLICK_OPTIMIZE")
            doStuffInBackground()
            alertDialog.dismiss()
        })

        tvCancel.setOnClickListener(View.OnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name", "dialog_optimize")
                param("button", "set_original")
            }
            TrackingEvent.init(this).logEvent("DIALOG_OPTIMIZE_CLICK_ORIGINAL")
            // Glide.with throws on a destroyed activity, so the original image is only requested
            // while the activity is alive.
            if (imageExists && !this.isDestroyed) {
                try {
                    Glide.with(this@NewWallpaperActivity)
                        .asBitmap()
                        .load(wallpaperModel.attributes?.image?.data?.attributes?.formats?.large?.url)
                        .error(R.drawable.layer1)
                        .into(OriginalImageTarget(this@NewWallpaperActivity))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            // Both buttons run the background work; this button only adds loading the large image
            // first.
            doStuffInBackground()
            alertDialog.dismiss()
        })


        if (alertDialog.getWindow() != null) {
            // A transparent window background lets the dialog layout draw its own shape.
            alertDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(0))
            val wlp = WindowManager.LayoutParams()
            wlp.copyFrom(alertDialog.getWindow()!!.getAttributes())
            wlp.gravity = Gravity.BOTTOM
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // With bottom gravity, y lifts the dialog 30 px above the bottom edge.
            wlp.y = 30
            alertDialog.getWindow()!!.setAttributes(wlp)
        }

        // Showing a dialog for a finishing activity can fail with a bad window token, so it is
        // skipped then.
        if (!isFinishing) {
            Utils.closeCollapseBanner()
            alertDialog.show()
        }
    }


    // picks the image size that matches the screen density, empty when it is missing
    fun getUrlWithDpi(): String {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)

        val density = displayMetrics.densityDpi
        var url: String = ""

        // Denser screens get bigger files: 420 dpi gets the unscaled original, 330 gets large, 320
        // exactly gets medium, 200 gets small, and 160 or less falls back to medium.
        if (density >= 400) {
            url = wallpaperModel.attributes?.image?.data?.attributes?.url ?: ""
        } else if (density > 320) {
            url = wallpaperModel.attributes?.image?.data?.attributes?.formats?.large?.url ?: ""
        } else if (density > 240) {
            url = wallpaperModel.attributes?.image?.data?.attributes?.formats?.medium?.url ?: ""
        } else if (density > 160) {
            url = wallpaperModel.attributes?.image?.data?.attributes?.formats?.small?.url ?: ""
        } else {
            url = wallpaperModel.attributes?.image?.data?.attributes?.formats?.medium?.url ?: ""
        }
        return url
    }


    private fun saveImageStorage() {
        // start save bitmap
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                SharePreferenceUtils.setCountNumberSaveImage(
                    this@NewWallpaperActivity,
                    SharePreferenceUtils.getCountNumberSaveImage(this@NewWallpaperActivity) + 1
                )
                val imagePath: String? =
                    wallpaperBitmap?.let {
                        ImageUtils.saveImageToGallery(
                            this@NewWallpaperActivity,
                            it
                        )
                    }
                Log.d(TAG, "saveImageStorage: $imagePath")
                // Save the image path to shared preferences
                if (SharePreferenceUtils.getListImageOfFolder(this@NewWallpaperActivity).length > 0) {
                    SharePreferenceUtils.setListImageOfFolder(
                        this@NewWallpaperActivity,
                        SharePreferenceUtils.getListImageOfFolder(this@NewWallpaperActivity) + "," + imagePath
                    )
                }
                // go to main thread
                withContext(Dispatchers.Main) {
                    SaveImageCompletion(this@NewWallpaperActivity)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // go to main thread
                withContext(Dispatchers.Main) {
                    SaveImageFailure(this@NewWallpaperActivity, ex)
                }
            }
        }
    }

    fun showViewWithAnimation(view: TextView, message: String) {
        // The coroutine belongs to the activity's lifecycle, so the delayed hide is cancelled if
        // the activity is destroyed.
        lifecycleScope.launch {
            view.text = message
            view.visibility = View.VISIBLE
            view.alpha = 0f
            // Starts one view height lower and slides up into place while fading in.
            view.translationY = view.height.toFloat()
            // Clearing the listener matters because a hide animation still attached would set the
            // view to GONE when this show animation ends.
            view.animate().translationY(0f).alpha(1f).setDuration(500L).setListener(null)
            // The message stays fully shown for about 1.5 s after the 500 ms slide-in ends.
            delay(2000L)
            // Always hides binding.tvSnack, not the view passed in.
            hideViewWithAnimation()
        }
    }

    fun hideViewWithAnimation() {
        binding.tvSnack.animate()
            .translationY(binding.tvSnack.height.toFloat()).alpha(0f)
            .setDuration(500L).setListener(object : AnimatorListenerAdapter() {
                // GONE is set only after the fade-out so the view keeps its space until the
                // animation ends.
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    binding.tvSnack.visibility = View.GONE
                }
            })
    }

    // when see ads
    private fun showDialogPurchase(runnable: Runnable) {
        val dialogWatchVideo = DialogWatchVideo(
            this,
            this.typePro,
            ShowDialogPurchaseAdCallback(),
            object : RewardCallback() {
                // The wallpaper is unlocked, and the deferred action runs, only after the reward
                // is earned.
                override fun onUserEarnedReward() {
                    isUserEarnedReward = true
                    // The first id is stored without a leading comma so the stored value is a
                    // comma-separated list.
                    if (SharePreferenceUtils.getListIdWallpaper(this@NewWallpaperActivity).isEmpty()) {
                        SharePreferenceUtils.setListIdWallpaper(
                            this@NewWallpaperActivity,
                            wallpaperModel.id.toString()
                        )
                    } else {
                        SharePreferenceUtils.setListIdWallpaper(
                            this@NewWallpaperActivity,
                            "," + wallpaperModel.id
                        )
                    }

                    runnable.run()
                }

                // On failure the deferred action never runs; the user only sees a short message.
                override fun onRewardedAdFailedToShow() {
                    isUserEarnedReward = false
                    showViewWithAnimation(
                        binding.tvSnack,
                        getString(R.string.failed_to_unlock)
                    )
                }
            })
        dialogWatchVideo.show()
    }
}
