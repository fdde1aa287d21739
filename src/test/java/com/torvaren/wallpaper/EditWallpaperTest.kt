/*
 * Exercises EditSetWallpaperActivity under Robolectric: the filter strip, a filter applied to the
 * image, touch gestures on SquareView's sticker, exporting and setting the wallpaper, and
 * FilterUtil and FilterAdjustTask called directly. The class-level Config replaces InterAds with
 * CountingInterAds and instruments its package so the shadow takes effect; the list of requested
 * placements is cleared before each test and checked after a set. open() launches the screen with
 * an image URL on the local server and waits for the sticker's bitmap and all ten filter rows. The
 * square, sticker and strip properties read live views from the activity `a`, so every helper
 * needs open() first.
 */
package com.torvaren.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.callback.TAdCallback
import com.torvaren.wallpaper.adapter.AdapterFilter
import com.torvaren.wallpaper.common.utils.FilterUtil
import com.torvaren.wallpaper.data.model.AdjustItem
import com.torvaren.wallpaper.screen.main.activityPreview.SuccessfullyActivity
import com.torvaren.wallpaper.screen.main.edit.EditSetWallpaperActivity
import com.torvaren.wallpaper.screen.main.home.BottomSheetFragment
import com.torvaren.wallpaper.screen.main.square.SquareSticker
import com.torvaren.wallpaper.screen.main.square.SquareView
import com.torvaren.wallpaper.screen.task.FilterAdjustTask
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity
import com.torvaren.wallpaper.service.ImageSetWallpaperService
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** The edit screen: filter strip, a filter applied, move/zoom/rotate, export, then set. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [EditWallpaperTest.CountingInterAds::class], instrumentedPackages = ["com.tech.libAds.ad.inter"])
class EditWallpaperTest {
    /** Counts the interstitial placements asked for; like the ad stand-in, shows none and goes on. */
    @Implements(InterAds::class)
    class CountingInterAds {
        companion object { val asked = mutableListOf<String>() }

        /**
         * Records the placement, then calls actionNextScreen and next at once, in that order, so
         * the screen's flow goes on in the same call.
         */
        @Implementation
        fun showInter(id: String, adCallback: TAdCallback?, actionNextScreen: () -> Unit, next: () -> Unit) {
            asked += id
            actionNextScreen()
            next()
        }
    }

    @get:Rule
    val server = ApiServerRule()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var a: EditSetWallpaperActivity

    @Before
    fun clear() = CountingInterAds.asked.clear()


    private val square get() = a.findViewById<SquareView>(R.id.iv_Image)
    /**
     * sticker is a private field of SquareView, read by reflection; it stays null until the image
     * is loaded.
     */
    private val sticker get() = ReflectionHelpers.getField<SquareSticker?>(square, "sticker")
    private val strip get() = a.findViewById<RecyclerView>(R.id.rcvFilter)

    /** Opens the screen as the viewer does: PATH_IMAGE is the wallpaper's image URL (90x160 solid colour). */
    private fun open() {
        // Its centre, (45, 80), is the pixel and the point the tests below use.
        val url = "http://127.0.0.1:${server.port}/uploads/wp_1_small.png"
        val intent = Intent(app, EditSetWallpaperActivity::class.java)
            .putExtra("PATH_IMAGE", url).putExtra("TYPE", "ON_BOTH").putExtra("ID_EDIT", "1").putExtra("IS_PREMIUM_EDIT", "no")
        a = Robolectric.buildActivity(EditSetWallpaperActivity::class.java, intent).setup().get()
        // Ready once the sticker has a bitmap and the strip has all ten filter rows.
        until("image and filter strip") { sticker?.bitmapXor != null && strip.adapter?.itemCount == 10 }
    }

    /**
     * As in the marker helper, the row is scrolled into place and waited for until it is bound.
     */
    private fun tapFilter(position: Int) {
        strip.scrollToPosition(position)
        until("filter row $position") { strip.findViewHolderForAdapterPosition(position) != null }
        strip.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Returns the visibility of the row's view_selected marker, which is VISIBLE or GONE in the
     * checks below.
     */
    private fun marker(position: Int): Int {
        strip.scrollToPosition(position)
        until("filter row $position") { strip.findViewHolderForAdapterPosition(position) != null }
        return strip.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.view_selected).visibility
    }

    /**
     * xy holds x, y pairs, one pair per pointer, with pointer ids 0 to n-1. Pointer-index bits
     * must already be in action. Returns whether the view consumed the event.
     */
    private fun touch(action: Int, vararg xy: Float): Boolean {
        val n = xy.size / 2
        val props = Array(n) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } }
        val t = SystemClock.uptimeMillis()
        return square.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /**
     * Reads the nine matrix values, indexed by constants such as Matrix.MTRANS_X.
     */
    private fun values(m: Matrix) = FloatArray(9).also { m.getValues(it) }

    /**
     * Opens the bottom sheet through Set Now, finds it by tag, and clicks option in its dialog.
     */
    private fun setNowAndPick(option: Int) {
        a.findViewById<View>(R.id.btnSetNow).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = a.supportFragmentManager.findFragmentByTag("Bottom Sheet Dialog Fragment") as BottomSheetFragment
        sheet.dialog!!.findViewById<View>(option).performClick()
    }

    @Test
    fun filterStripFromAssetsWithThumbnails() {
        open()
        val names = (0 until 10).map { (strip.adapter as AdapterFilter).getItem(it).name }
        // Row order is fixed: "Original" is at 0 and "Mono" at 4, the row tapFilter(4) uses later.
        assertEquals("Original", names[0])
        assertEquals("Mono", names[4])
        tapFilter(1)
        // The thumbnail is loaded after the row is bound, so the test waits for its drawable.
        until("thumbnail") { strip.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.ImageView>(R.id.img_filter).drawable != null }
    }

    @Test
    fun filterAppliedAtHalfIntensityChangesThePixelsOnScreen() {
        open()
        // Kept to detect by identity when the filtered bitmap replaces it.
        val before = sticker!!.bitmapXor!!
        val c = before.getPixel(45, 80)
        tapFilter(4) // Mono: "@adjust saturation 0" at the screen's fixed intensity 0.5
        // The sticker never holds a recycled bitmap while the result is swapped in.
        val main = shadowOf(android.os.Looper.getMainLooper())
        // Runs main-looper tasks one at a time, sleeping while the looper is idle so the filter
        // can finish. Each round checks that the bitmap the sticker holds has not been recycled.
        repeat(3000) {
            if (sticker!!.bitmapXor !== before) return@repeat
            assertFalse(sticker!!.bitmapXor!!.isRecycled)
            if (main.isIdle) Thread.sleep(5) else main.runOneTask()
        }
        // Luma with weights 0.299, 0.587 and 0.114. At intensity 0.5 each channel should land
        // halfway to grey; for example, red 200 with grey 100 gives 150, within 1.
        val grey = 0.299f * Color.red(c) + 0.587f * Color.green(c) + 0.114f * Color.blue(c)
        val out = sticker!!.bitmapXor!!.getPixel(45, 80)
        assertEquals((Color.red(c) + grey) / 2, Color.red(out).toFloat(), 1f)
        assertEquals((Color.blue(c) + grey) / 2, Color.blue(out).toFloat(), 1f)
        // The marker follows the tap; "Original" (no filter) shows none, in either bind.
        assertEquals(View.VISIBLE, marker(4))
        tapFilter(0)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, marker(4))
        assertEquals(View.GONE, marker(0))
        // Rebinding row 0 checks that a fresh bind also leaves "Original" without a marker.
        strip.adapter!!.notifyItemChanged(0)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, marker(0))
    }

    @Test
    fun panPinchZoomAndRotateSnapToNinetyDegrees() {
        open()
        val m0 = values(sticker!!.matrix)
        // Screen position of the bitmap centre (45, 80) through the matrix scale and translation;
        // this holds because the matrix starts unrotated.
        val cx = m0[Matrix.MTRANS_X] + 45 * m0[Matrix.MSCALE_X]
        val cy = m0[Matrix.MTRANS_Y] + 80 * m0[Matrix.MSCALE_Y]
        // The down event must be consumed, or no move that follows would reach the sticker.
        assertTrue(touch(MotionEvent.ACTION_DOWN, cx, cy))
        touch(MotionEvent.ACTION_MOVE, cx + 30, cy - 20)
        touch(MotionEvent.ACTION_UP, cx + 30, cy - 20)
        val m1 = values(sticker!!.matrix)
        // A one-finger drag moves the image by exactly the finger's offset (+30, -20).
        assertEquals(m0[Matrix.MTRANS_X] + 30, m1[Matrix.MTRANS_X], 0.01f)
        assertEquals(m0[Matrix.MTRANS_Y] - 20, m1[Matrix.MTRANS_Y], 0.01f)

        // Two fingers 40 px apart turn by 87 degrees and spread to 80 px: twice the size, snapped to 90.
        val x = cx + 30
        val y = cy - 20
        touch(MotionEvent.ACTION_DOWN, x - 20, y)
        // Second finger down, with pointer index 1 in the index bits.
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 20, y, x + 20, y)
        val r = Math.toRadians(87.0)
        // Fingers end 40 px each side of the centre at 87 degrees, so their spacing grows from 40
        // to 80 (scale ×2) and the angle snaps to 90.
        touch(MotionEvent.ACTION_MOVE, x - 40 * Math.cos(r).toFloat(), y - 40 * Math.sin(r).toFloat(),
            x + 40 * Math.cos(r).toFloat(), y + 40 * Math.sin(r).toFloat())
        val m2 = values(sticker!!.matrix)
        assertEquals(90f, sticker!!.currentAngle, 0.01f)
        // At 90 degrees MSKEW_Y equals sin 90 times the scale, so it must equal twice the
        // unrotated MSCALE_X.
        assertEquals(2 * m1[Matrix.MSCALE_X], m2[Matrix.MSKEW_Y], 0.01f)
        // Lifts pointer 1, then pointer 0, so the gesture ends cleanly.
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x, y)
        touch(MotionEvent.ACTION_UP, x, y)
    }

    @Test
    fun exportAndSetHomeRunsTheInterstitialOnce() {
        open()
        setNowAndPick(R.id.ll_home_screen)
        // The exported bitmap is left in NewWallpaperActivity's static curBitmapForSave.
        val export = NewWallpaperActivity.curBitmapForSave!!
        // Exported at 1080 px across at least, in the view's proportions.
        assertEquals(1080f, minOf(export.width, export.height).toFloat(), 1f)
        assertEquals(square.width.toFloat() / square.height, export.width.toFloat() / export.height, 0.01f)
        val wm = shadowOf(WallpaperManager.getInstance(app))
        // The wallpaper is set after later work, so the test waits for the system bitmap.
        until("home set") { wm.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        // The exact exported bitmap object is set, not a copy.
        assertSame(export, wm.getBitmap(WallpaperManager.FLAG_SYSTEM))
        until("success screen") { a.isFinishing }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SuccessfullyActivity::class.java.name, next.component!!.className)
        assertEquals(SuccessfullyActivity.SET_HOME_SUCCESS, next.getStringExtra(SuccessfullyActivity.TYPE_SET_SUCCESS))
        // Only the success screen is started.
        assertNull(shadowOf(app).nextStartedActivity)
        // One interstitial request for the whole set flow.
        assertEquals(listOf("inter_screen_edit_click_set_now"), CountingInterAds.asked)
        assertEquals(1, SharePreferenceUtils.getPrefImageSetHomeOrLockOrAll(app))
    }

    @Test
    fun chinaDeviceSetsThroughTheLiveWallpaperPicker() {
        // With this manufacturer the screen goes through the live wallpaper picker instead of
        // setting the bitmap directly.
        ShadowBuild.setManufacturer("Xiaomi")
        open()
        a.findViewById<View>(R.id.btnSetNow).performClick()
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(a).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.intent.action)
        assertEquals(ImageSetWallpaperService::class.java.name,
            picker.intent.getParcelableExtra<android.content.ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className)
        // The service gets the bitmap through a static field that points to the same export
        // object.
        assertSame(NewWallpaperActivity.curBitmapForSave, ImageSetWallpaperService.wallpaperBitmap)
        // Returns RESULT_OK from the picker, which finishes the screen and starts the success
        // screen.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertTrue(a.isFinishing)
        assertEquals(SuccessfullyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(1, CountingInterAds.asked.size)
    }

    @Test
    fun filterConfigRules() {
        // Six slots in a fixed order, always with a dot, whatever the locale.
        Locale.setDefault(Locale.GERMANY)
        assertEquals(
            "@adjust brightness 0.500000 @adjust contrast 1.000000 @adjust saturation 1.000000 " +
                "@vignette 0.600000 0.7 @adjust sharpen 0.000000 1 @adjust whitebalance 0.000000 1",
            FilterUtil().run { getAdjustConfig(0.5f, 1f, 1f, 0.6f, 0f, 0f) })
        val filters = FilterUtil().getListFilter(app)
        assertEquals("filter/mono.webp", filters[4].thumb_path)
        // A null context gives an empty list.
        assertTrue(FilterUtil().getListFilter(null).isEmpty())

        // The filter rule comes first, the adjust rule is appended; the source is never altered.
        val src = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 40, 40)) }
        // out starts as a 1x1 bitmap, so "not reported yet" (width 1) can be told apart from a 5x5
        // result or a null report.
        fun run(path: String, adjust: AdjustItem?, intensity: Float = 1f): Bitmap? {
            var out: Bitmap? = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            FilterAdjustTask(src, path, intensity, adjust).setListener(object : FilterAdjustTask.OnFilterAdjustListener {
                override fun onFilterAdjustChanged(collageIndex: Int, bitmap: Bitmap?) { out = bitmap }
            }).load()
            until("filter") { out == null || out!!.width == 5 }
            return out
        }
        val adjust = FilterUtil().getAdjustItemDefault().apply { brightness = 0.2f }
        // 0.299·200 + 0.587·40 + 0.114·40 ≈ 88, and brightness 0.2 adds 51, giving 139.
        val both = run("@adjust saturation 0", adjust)!!.getPixel(2, 2) // grey 88, then +51; the centre is not vignetted
        assertEquals(Color.rgb(139, 139, 139), both)
        // With no filter rule, only brightness applies: 200 + 51 = 251 and 40 + 51 = 91.
        assertEquals(Color.rgb(251, 91, 91), run("", adjust)!!.getPixel(2, 2))
        // An empty rule with no adjust leaves the pixels unchanged.
        assertEquals(Color.rgb(200, 40, 40), run("", null)!!.getPixel(2, 2))
        assertEquals(Color.rgb(200, 40, 40), src.getPixel(2, 2))
        var reported = false
        // A null source must still report to the listener, with a null bitmap.
        FilterAdjustTask(null, "@adjust saturation 0", 1f, null).setListener(object : FilterAdjustTask.OnFilterAdjustListener {
            override fun onFilterAdjustChanged(collageIndex: Int, bitmap: Bitmap?) { reported = bitmap == null }
        }).load()
        assertTrue(reported)
    }
}
