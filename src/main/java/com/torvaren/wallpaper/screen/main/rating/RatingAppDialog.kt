/*
 * Shows a five-star rating dialog. On confirmation it opens an email draft for low ratings or the
 * store page for high ratings, then reports the star count to the caller. The init block builds
 * the view, bumps a persisted show counter, preselects five stars and wires each star to
 * onStarClicked, which stores the count in numOfStar and restyles the stars, emoji image, button
 * label and guide text. The confirm handler reads numOfStar, dismisses, marks the app as rated
 * and, after a 500 ms delay, launches showFeedbackDialog or rateApp before calling callbackRate.
 * isClickOutDialog lets the dismiss listener set in onCreate log only dismissals that did not come
 * from the two buttons.
 */
package com.torvaren.wallpaper.screen.main.rating

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.tech.libAds.utils.Tracking

/**
 * callbackRate receives the selected star count after the redirect attempt, callbackCancel is
 * called only from the later button, and position is attached to every star-click tracking event.
 */
class RatingAppDialog(
    private val context: Context,
    private val position: String,
    callbackRate: (Int) -> Unit,
    callbackCancel: () -> Unit
) : Dialog(
    context
) {
    /**
     * Current selection, written only by onStarClicked; init sets it to 5 before any click, so the
     * confirm button's zero guard is not reached from the shown paths.
     */
    private var numOfStar = 0
    /**
     * Stays true until a button handler clears it just before dismiss(), so the dismiss listener
     * logs the click-out event only for other dismissals such as back or outside taps.
     */
    private var isClickOutDialog = true
    /**
     * Runs when the dialog is first shown, after init has already built the view, so the show
     * event is logged on display rather than on construction.
     */
    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        TrackingEvent.logEvent("POP_UP_SHOW_RATE")
        setOnDismissListener { if (isClickOutDialog) TrackingEvent.logEvent("POP_UP_RATE_CLICK_OUT") }
    }

    init {
        isClickOutDialog = true
        // The counter is incremented in the constructor, so it counts created dialogs even if one
        // is never shown; e.g. stored 2 becomes 3, and later star clicks report show_count 3.
        val totalShowRateUs =
            MyPreferences(context).getPrefCntShowRateUs(context)
        MyPreferences(context).putPrefCntShowRateUs(context, totalShowRateUs + 1)
        // The title feature must be requested before setContentView, otherwise Android throws when
        // adding content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_rate_app)
        val window = window
        if (window != null) {
            // A transparent background lets the layout's own shape show, with full width and
            // height wrapping the content.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val imgEmotion = findViewById<ImageView>(R.id.img_emotion)
        val imgStar1 = findViewById<ImageView>(R.id.ic_star_1)
        val imgStar2 = findViewById<ImageView>(R.id.ic_star_2)
        val imgStar3 = findViewById<ImageView>(R.id.ic_star_3)
        val imgStar4 = findViewById<ImageView>(R.id.ic_star_4)
        val imgStar5 = findViewById<ImageView>(R.id.ic_star_5)
        val tvRate = findViewById<TextView>(R.id.tv_rate)
        val tvLater = findViewById<TextView>(R.id.tv_later)

        val tvGuide = findViewById<TextView>(R.id.tv_guide)
        val edtFeedback = findViewById<EditText>(R.id.edtFeedback)
        // This dim alpha is replaced at once by onStarClicked(5), which sets alpha to 1.
        tvRate.alpha = 0.3f
        // Preselects five stars: all stars active, the five-star emoji, and the
        // rate-on-Google-Play label.
        onStarClicked(5, imgEmotion, imgStar1, imgStar2, imgStar3, imgStar4, imgStar5, tvRate, tvGuide)

        // Each star listener logs button_click with its star number and the current show count,
        // then delegates; the five listeners differ only in that number.
        imgStar1.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name","app_rate")
                param("star","1")
                param("show_count",MyPreferences(context).getPrefCntShowRateUs(context).toString())
                param("button","1_star")
                param("position",position)
            }
            onStarClicked(
                1,
                imgEmotion,
                imgStar1,
                imgStar2,
                imgStar3,
                imgStar4,
                imgStar5,
                tvRate,
                tvGuide
            )
        }

        imgStar2.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name","app_rate")
                param("star","2")
                param("show_count",MyPreferences(context).getPrefCntShowRateUs(context).toString())
                param("button","2_star")
                param("position",position)
            }
            onStarClicked(
                2,
                imgEmotion,
                imgStar1,
                imgStar2,
                imgStar3,
                imgStar4,
                imgStar5,
                tvRate,
                tvGuide
            )
        }

        imgStar3.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name","app_rate")
                param("star","3")
                param("show_count",MyPreferences(context).getPrefCntShowRateUs(context).toString())
                param("button","3_star")
                param("position",position)
            }
            onStarClicked(
                3,
                imgEmotion,
                imgStar1,
                imgStar2,
                imgStar3,
                imgStar4,
                imgStar5,
                tvRate,
                tvGuide
            )
        }

        imgStar4.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name","app_rate")
                param("star","4")
                param("show_count",MyPreferences(context).getPrefCntShowRateUs(context).toString())
                param("button","4_star")
                param("position",position)
            }
            onStarClicked(
                4,
                imgEmotion,
                imgStar1,
                imgStar2,
                imgStar3,
                imgStar4,
                imgStar5,
                tvRate,
                tvGuide
            )
        }

        imgStar5.setOnClickListener {
            Tracking.logEvent("button_click") {
                param("screen_name","app_rate")
                param("star","5")
                param("show_count",MyPreferences(context).getPrefCntShowRateUs(context).toString())
                param("button","5_star")
                param("position",position)
            }
            onStarClicked(
                5,
                imgEmotion,
                imgStar1,
                imgStar2,
                imgStar3,
                imgStar4,
                imgStar5,
                tvRate,
                tvGuide
            )
        }
        tvRate.setOnClickListener {
            // Stars 1 to 3 count as feedback and 4 to 5 as rate-us, the same split as the
            // numOfStar < 4 check in the delayed block.
            if (numOfStar <= 0) return@setOnClickListener
            if (numOfStar <= 3) {
                TrackingEvent.logEvent("POP_UP_RATE_CLICK_FEEDBACK")
            } else {
                TrackingEvent.logEvent("POP_UP_RATE_CLICK_RATE_US")
            }
            // Cleared before dismiss() so this deliberate close is not logged as a click-out.
            isClickOutDialog = false
            dismiss()
            // The rated flag is stored for every star count, before the intent is even attempted.
            SharedPrefs.getInstance().putPrefRatedApp(true)
            // The redirect runs 500 ms after dismissal and reads numOfStar and the feedback text
            // at that moment; e.g. 3 stars sends a mailto draft whose subject is the package name.
            Handler(Looper.getMainLooper()).postDelayed({
                if (numOfStar < 4) {
                    showFeedbackDialog(
                        context,
                        context.getPackageName(),
                        "feedback@mail.example",
                        edtFeedback.text.toString()
                    )
                } else {
                    rateApp(context, context.getPackageName())
                }
                // Called after the launch attempt even if it failed, because both helpers catch
                // their own exceptions.
                callbackRate(numOfStar)
            }, 500)
        }
        tvLater.setOnClickListener {
            TrackingEvent.logEvent("POP_UP_RATE_CLICK_MAYBE_LATE")
            isClickOutDialog = false
            dismiss()
            callbackCancel()
        }
    }

    /**
     * Builds a mailto URI with subject and body percent-encoded by Uri.encode and the address
     * inserted as is, then starts ACTION_SENDTO; any exception, such as no mail app, is caught and
     * printed.
     */
    private fun showFeedbackDialog(activity: Context, subject: String, email: String, body: String) {
        try {
            val uri = String.format(
                "mailto:%s?subject=%s&body=%s",
                email,
                Uri.encode(subject),
                Uri.encode(body)
            )
            activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(uri)))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Opens the store web page for the package with ACTION_VIEW; NEW_TASK allows starting from a
     * non-activity context, and any exception is caught and ignored.
     */
    private fun rateApp(context: Context, packageName: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Sets numOfStar and restyles every view from num, which the shown callers pass as 1 to 5;
     * tvLikeIt is the guide text view.
     */
    private fun onStarClicked(
        num: Int,
        imgEmoji: ImageView,
        imgStar1: ImageView,
        imgStar2: ImageView,
        imgStar3: ImageView,
        imgStar4: ImageView,
        imgStar5: ImageView,
        tvRate: TextView,
        tvLikeIt: TextView
    ) {
        numOfStar = num
        if (num == 0) {
            imgEmoji.visibility = View.GONE
        } else {
            imgEmoji.visibility = View.VISIBLE
        }
        // Each of the five branches picks its emoji image and logs a per-star event, so the
        // preselection in init also logs POP_UP_RATE_CLICK_STAR_5 once.
        if (num == 1) {
            imgEmoji.setImageResource(R.drawable.img_1_star)
            TrackingEvent.logEvent("POP_UP_RATE_CLICK_STAR_$num")
        }
        if (num == 2) {
            imgEmoji.setImageResource(R.drawable.img_2_star)
            TrackingEvent.logEvent("POP_UP_RATE_CLICK_STAR_$num")
        }
        if (num == 3) {
            imgEmoji.setImageResource(R.drawable.img_3_star)
            TrackingEvent.logEvent("POP_UP_RATE_CLICK_STAR_$num")
        }
        if (num == 4) {
            imgEmoji.setImageResource(R.drawable.img_4_star)
            TrackingEvent.logEvent("POP_UP_RATE_CLICK_STAR_$num")
        }
        if (num == 5) {
            imgEmoji.setImageResource(R.drawable.img_5_star)
            TrackingEvent.logEvent("POP_UP_RATE_CLICK_STAR_$num")
        }
        // Star k is active when num >= k; e.g. num 3 lights stars 1 to 3 and leaves 4 and 5
        // inactive.
        imgStar1.setImageResource(
            if (num >= 1) R.drawable.ic_start_active else R.drawable.ic_star_inactive
        )
        imgStar2.setImageResource(
            if (num >= 2) R.drawable.ic_start_active else R.drawable.ic_star_inactive
        )
        imgStar3.setImageResource(
            if (num >= 3) R.drawable.ic_start_active else R.drawable.ic_star_inactive
        )
        imgStar4.setImageResource(
            if (num >= 4) R.drawable.ic_start_active else R.drawable.ic_star_inactive
        )
        imgStar5.setImageResource(
            if (num >= 5) R.drawable.ic_start_active else R.drawable.ic_star_inactive
        )
        tvRate.visibility = if (num > 0) View.VISIBLE else View.INVISIBLE
        // Feedback label for 1 to 3 stars and rate_us for 4 to 5, though 4 and 5 are relabelled
        // again below.
        tvRate.text = context.getString(if (num > 3) R.string.rate_us else R.string.feedback)
        // A positive count restores full opacity and the button background that the zero branch
        // dims or hides.
        if (num > 0) {
            imgEmoji.visibility = View.VISIBLE
            tvRate.visibility = View.VISIBLE
            tvRate.alpha = 1f
            tvRate.setBackgroundResource(R.drawable.bg_btn_home)
        } else {
            tvRate.alpha = .5f
            imgEmoji.visibility = View.GONE
            tvRate.visibility = View.GONE
            tvLikeIt.text = context.getString(R.string.we_are_working_hard_for_a_better_user_experience_we_d_greatly_appreciate_if_you_can_tell_us_about_your_feeling)
        }
        // Stars 1 and 2 share one message and 3 has another; 4 and 5 each get their own message
        // and switch the button to the rate-on-Google-Play label.
        if (1 <= num && num < 3) {
            tvLikeIt.text = context.getString(R.string.oh_no_we_will_try_to_improve)
        } else if (num == 3) {
            tvLikeIt.text = context.getString(R.string.so_so_we_will_try_to_improve)
        } else if (num == 4) {
            tvLikeIt.text = context.getString(R.string.pretty_good)
            val s = context.getString(R.string.rate_us_on_google_play)
            tvRate.text = s
        } else if (num == 5) {
            tvLikeIt.text = context.getString(R.string.i_love_it)
            val s = context.getString(R.string.rate_us_on_google_play)
            tvRate.text = s
        }
    }
}
