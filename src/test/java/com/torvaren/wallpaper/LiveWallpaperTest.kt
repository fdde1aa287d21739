/*
 * Drives the video, parallax and image live-wallpaper services under Robolectric through their
 * engines and through the screens that set them, and checks the auto changer's settings. A
 * RenderScript shadow runs the blur as a box blur over bitmaps it keeps per allocation handle, and
 * it keeps the last radius set so tests can assert it. Holder is the engine surface whose canvas
 * records the last drawBitmap call, so a test can inspect the shown bitmap and its target rect.
 * Items come from the test API server. openAndSet opens the viewer with one item and presses
 * apply, and tapText finds a settings row by its visible text.
 */
package com.torvaren.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.preference.PreferenceManager
import android.renderscript.RenderScript
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.media3.common.Player
import androidx.media3.common.util.Size
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torvaren.wallpaper.async.MyAsync
import com.torvaren.wallpaper.async.WallpaperDownloader
import com.torvaren.wallpaper.base.MyList
import com.torvaren.wallpaper.common.utils.StorageHelper
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.screen.dialog.AutoChangerBottomSheet
import com.torvaren.wallpaper.screen.dialog.BlurIntensityBottomSheet
import com.torvaren.wallpaper.screen.dialog.DarkIntensityBottomSheet
import com.torvaren.wallpaper.screen.main.activityPreview.SuccessfullyActivity
import com.torvaren.wallpaper.screen.main.setting.AutoChangeFragment
import com.torvaren.wallpaper.screen.main.setting.SettingActivity
import com.torvaren.wallpaper.screen.wallpaper.parallax.MyRenderer
import com.torvaren.wallpaper.screen.wallpaper.parallax.ParallaxLayers
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity
import com.torvaren.wallpaper.service.ImageSetWallpaperService
import com.torvaren.wallpaper.service.ImageWallpaperService
import com.torvaren.wallpaper.service.ParallaxWallpaperService
import com.torvaren.wallpaper.service.VideoWallpaperService
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowRenderScript
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.util.ReflectionHelpers

/** Video, parallax and image live wallpapers through their engines, and the auto changer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LiveWallpaperTest.JavaBlurRenderScript::class])
class LiveWallpaperTest {
    /** Robolectric's RenderScript runs no kernel; this one runs the blur intrinsic as a plain-Java box blur. */
    @Implements(RenderScript::class)
    class JavaBlurRenderScript : ShadowRenderScript() {
        /**
         * The radius lives in the companion so tests can read it from outside the shadow instance;
         * it holds the last value passed to rsnScriptSetVarF, whatever the slot.
         */
        companion object { var radius = 0f }
        /**
         * Maps each fake allocation handle to the bitmap it wraps, so later script calls can find
         * input and output pixels by handle.
         */
        private val bitmaps = HashMap<Long, Bitmap>()
        private var input = 0L

        /**
         * Handles are 100 plus the map size at creation, so the first allocation gets 100, the
         * second 101, and so on.
         */
        @Implementation
        override fun rsnAllocationCreateFromBitmap(con: Long, type: Long, mip: Int, bmp: Bitmap, usage: Int) =
            (100L + bitmaps.size).also { bitmaps[it] = bmp }

        /**
         * Bitmap-backed allocations are registered the same way, so an allocation and the caller's
         * bitmap can be one object.
         */
        @Implementation
        override fun rsnAllocationCreateBitmapBackedAllocation(con: Long, type: Long, mip: Int, bmp: Bitmap, usage: Int) =
            rsnAllocationCreateFromBitmap(con, type, mip, bmp, usage)

        @Implementation
        protected fun rsnScriptSetVarF(con: Long, script: Long, slot: Int, value: Float) { radius = value }

        /**
         * The object bound to the script is taken as the blur's input; the last call wins,
         * whatever the slot.
         */
        @Implementation
        protected fun rsnScriptSetVarObj(con: Long, script: Long, slot: Int, obj: Long) { input = obj }

        /**
         * Blurs the input allocation's bitmap into the output allocation's bitmap and ignores
         * ains, params and limits. Each output pixel is the per-channel mean of the square window
         * of radius r around it, clipped at the borders, so with r = 2 a corner pixel averages 3 ×
         * 3 = 9 pixels and an inner one 5 × 5 = 25. Both handles must have been registered, or the
         * !! throws.
         */
        @Implementation
        protected fun rsnScriptForEach(con: Long, script: Long, slot: Int, ains: LongArray?, aout: Long, params: ByteArray?, limits: IntArray?) {
            val src = bitmaps[input]!!
            val w = src.width
            val h = src.height
            // The radius is rounded to whole pixels; 10.4 gives r = 10 and a 21 × 21 window.
            val r = Math.round(radius)
            val px = IntArray(w * h).also { src.getPixels(it, 0, w, 0, 0, w, h) }
            val out = IntArray(w * h)
            for (y in 0 until h) for (x in 0 until w) {
                var a = 0; var rr = 0; var g = 0; var b = 0; var n = 0
                for (yy in maxOf(0, y - r)..minOf(h - 1, y + r)) for (xx in maxOf(0, x - r)..minOf(w - 1, x + r)) {
                    val p = px[yy * w + xx]
                    // Alpha uses ushr so the top byte comes out as 0..255 rather than negative;
                    // the other channels are masked to 0..255.
                    a += p ushr 24; rr += (p shr 16) and 255; g += (p shr 8) and 255; b += p and 255; n++
                }
                // Integer division truncates, so a mean of 127.5 is stored as 127.
                out[y * w + x] = Color.argb(a / n, rr / n, g / n, b / n)
            }
            // Pixels are written only after every read from the px copy, so input and output may
            // share one bitmap without feeding blurred values back in.
            bitmaps[aout]!!.setPixels(out, 0, w, 0, 0, w, h)
        }

        @Implementation
        protected fun rsnAllocationCopyToBitmap(con: Long, alloc: Long, bmp: Bitmap) {
            val src = bitmaps[alloc]!!
            // When the allocation wraps the destination bitmap itself, the pixels are already in
            // place and no copy is made.
            if (src === bmp) return
            val px = IntArray(src.width * src.height).also { src.getPixels(it, 0, src.width, 0, 0, src.width, src.height) }
            bmp.setPixels(px, 0, src.width, 0, 0, src.width, src.height)
        }
    }

    /** The engine's surface: its canvas keeps the last bitmap drawn and the rect it was drawn to. */
    class Holder : ShadowSurfaceView.FakeSurfaceHolder() {
        /**
         * The last bitmap passed to the recording drawBitmap overload, or null until one is drawn.
         */
        var drawn: Bitmap? = null
        var dst: Rect? = null
        /**
         * Gives callers of getSurface a real Surface object to attach to.
         */
        private val surface = Surface(SurfaceTexture(0))
        override fun getSurface() = surface
        /**
         * Each lock returns a fresh Canvas that records only the four-argument Rect drawBitmap
         * overload into the holder; other draw calls fall through to a plain Canvas.
         */
        override fun lockCanvas(dirty: Rect?): Canvas = object : Canvas() {
            override fun drawBitmap(bitmap: Bitmap, src: Rect?, dst: Rect, paint: Paint?) {
                drawn = bitmap
                this@Holder.dst = dst
            }
        }
    }

    /**
     * Provides api() for items and the port that the local media urls point at.
     */
    @get:Rule
    val server = ApiServerRule()
    private val app = ApplicationProvider.getApplicationContext<App>()


    /**
     * Fetches the free items of one type with all relations populated; $ is escaped so the filter
     * keys carry a literal $containsi and $eq. blockingFirst waits for the first emission, and the
     * !! fails the test if it has no data.
     */
    private fun items(type: String): List<WallpaperModel> = server.api().getWallpaperList(mapOf("populate" to "*", "filters[types][\$containsi]" to type, "filters[pricing_type][\$eq]" to "free"))
        .blockingFirst().data!!

    /** Opens the viewer as the lists do and taps "set". */
    private fun openAndSet(type: String, item: WallpaperModel): NewWallpaperActivity {
        nameNetworks(app)
        MyList.getInstance().addAll(listOf(item))
        // The extras give the viewer the type, position 0, the item itself and the
        // video-or-parallax flag.
        val intent = Intent(app, NewWallpaperActivity::class.java).putExtra("TYPE_ARG", type)
            .putExtra("POSITION_ARG", 0).putExtra("WALLPAPER_ARGS", item).putExtra("IS_VIDEO_OR_PARALLAX", true)
        val a = Robolectric.buildActivity(NewWallpaperActivity::class.java, intent).setup().get()
        // Apply is pressed only after until has seen the viewer hold a current wallpaper bitmap.
        until("page") { a.currentWallpaperBitmap != null }
        a.findViewById<View>(R.id.btn_apply_wallpaper).performClick()
        return a
    }

    /**
     * setupService creates the service and runs its onCreate before the engine is built; each call
     * makes a new service instance.
     */
    private fun engine(service: Class<out WallpaperService>) = Robolectric.setupService(service).onCreateEngine()

    /**
     * Depth-first search for the first TextView whose whole text equals the target, or null if
     * there is none.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the settings row showing this text. */
    private fun tapText(root: View, text: String) {
        var v = findText(root, text)
        // The text view is often not the clickable one, so the walk climbs to the first ancestor
        // with a click listener. Above the root, parent is not a View and the walk gives null, so
        // the !! fails the test.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        // A click may post work, such as a fragment transaction, that runs only once the main
        // looper is idled.
        ShadowLooper.idleMainLooper()
    }

    private fun png(file: File, left: Int, right: Int) {
        val img = BufferedImage(60, 80, BufferedImage.TYPE_INT_ARGB)
        // Columns 0-29 take left and 30-59 take right, so a blur across the seam at x = 30 gives
        // in-between values. The folder is created first so ImageIO can write the file.
        for (y in 0 until 80) for (x in 0 until 60) img.setRGB(x, y, if (x < 30) left else right)
        file.parentFile!!.mkdirs()
        ImageIO.write(img, "png", file)
    }

    @Test
    fun videoWallpaperPlaysTheItemsVideoOnTheEngineSurface() {
        // The engine's player is expected to load exactly this static url from the test server.
        VideoWallpaperService.videoUrl = "http://127.0.0.1:${server.port}/uploads/live.mp4"
        val engine = engine(VideoWallpaperService::class.java)
        // The player is a lazy property, so reading the delegate's value builds it now and gives
        // the same instance the engine uses.
        val player = ReflectionHelpers.getField<Lazy<ExoPlayer>>(engine, "exoPlayer\$delegate").value
        engine.onSurfaceCreated(Holder())
        engine.onVisibilityChanged(true)
        assertEquals(VideoWallpaperService.videoUrl, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        assertEquals(Size.UNKNOWN, player.surfaceSize) // a surface is attached
        // The system may take the surface away and hand the engine a new one: playback goes on.
        engine.onSurfaceDestroyed(Holder())
        // ExoPlayer reports Size.ZERO once its output surface is cleared, and UNKNOWN while a
        // surface of unknown size is set.
        assertEquals(Size.ZERO, player.surfaceSize)
        engine.onSurfaceCreated(Holder())
        engine.onVisibilityChanged(true)
        // Reattaching a surface keeps the same player; only onDestroy releases it.
        assertFalse(player.isReleased)
        assertEquals(Size.UNKNOWN, player.surfaceSize)
        engine.onDestroy()
        assertTrue(player.isReleased)
    }

    @Test
    fun viewerOpensTheVideoPickerAndHandlesItsResult() {
        // The viewer must copy this item's video url into VideoWallpaperService.videoUrl before it
        // opens the picker.
        val item = items("video").first()
        // A static wallpaper set earlier (lock screen) comes back when the picker is cancelled.
        SharePreferenceUtils.setPrefUrlImageCurrentWallpaper(app, "http://127.0.0.1:${server.port}/uploads/wp_2_small.png")
        SharePreferenceUtils.setPrefImageSetHomeOrLockOrAll(app, 2)
        val a = openAndSet("video", item)
        // Setting a video opens the system live-wallpaper picker for a result, naming
        // VideoWallpaperService as its component.
        val picker = shadowOf(a).nextStartedActivityForResult
        assertEquals(NewWallpaperActivity.REQUEST_SET_VIDEO_WALLPAPER, picker.requestCode)
        assertEquals(VideoWallpaperService::class.java.name,
            picker.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className)
        assertEquals(item.attributes!!.video!!.data!!.attributes!!.url, VideoWallpaperService.videoUrl)
        // A cancelled picker makes the viewer reapply the stored static wallpaper; the lock bitmap
        // must then appear and be 90 pixels wide.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        val wm = shadowOf(WallpaperManager.getInstance(app))
        until("previous wallpaper restored") { wm.getBitmap(WallpaperManager.FLAG_LOCK) != null }
        assertEquals(90, wm.getBitmap(WallpaperManager.FLAG_LOCK)!!.width)

        // A second apply, this time confirmed, leads to the success screen and resets both stored
        // static-wallpaper preferences, to "" and 0.
        a.findViewById<View>(R.id.btn_apply_wallpaper).performClick()
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        until("success screen") { a.isFinishing }
        assertEquals(SuccessfullyActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("", SharePreferenceUtils.getPrefUrlImageCurrentWallpaper(app))
        assertEquals(0, SharePreferenceUtils.getPrefImageSetHomeOrLockOrAll(app))
    }

    @Test
    fun parallaxLayersDownloadedPickerOpenedAndRendererFollowsTheOffsets() {
        val item = items("parallax").first()
        val id = item.id.toString()
        val a = openAndSet("preview_parallax", item)
        // For parallax the picker is started without asking for a result, so the test waits for
        // any started activity and reads it with nextStartedActivity.
        until("picker") { shadowOf(a).peekNextStartedActivity() != null }
        val picker = shadowOf(a).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(ParallaxWallpaperService::class.java.name,
            picker.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className)
        // By the time the picker opens, the item's background is on disk with three layer files,
        // and its id is stored under "background" in the default preferences.
        assertTrue(StorageHelper.backgroundExist(id, app))
        assertEquals(3, WallpaperDownloader.layerFiles(app, id).size)
        assertEquals(id, PreferenceManager.getDefaultSharedPreferences(app).getString("background", null))

        // The engine's renderer draws the wallpaper the viewer stored, following the home screen's pages.
        val engine = engine(ParallaxWallpaperService::class.java)
        // The renderer is read reflectively after onCreate, and its GL callbacks are then called
        // directly with nulls.
        engine.onCreate(Holder())
        val renderer = ReflectionHelpers.getField<MyRenderer>(engine, "renderer")
        engine.onVisibilityChanged(true)
        // An x offset of 1 is the last home page; with a step of 0.25 the home screen has five
        // pages.
        engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0)
        renderer.onSurfaceCreated(null, null)
        renderer.onSurfaceChanged(null, 320, 480)
        renderer.onDrawFrame(null)
        // After one frame the renderer has loaded the stored id's three layers.
        assertEquals(3, ReflectionHelpers.getField<ParallaxLayers>(renderer, "layers").layerCount)
        assertEquals(id, ReflectionHelpers.getField<String>(renderer, "loadedId"))
        // While the wallpaper is visible, one frame moves the shown offset only part of the way
        // toward the target of 1.
        assertEquals(0.575f, ReflectionHelpers.getField<Float>(renderer, "shownOffset"), 1e-4f) // eased while shown
        engine.onVisibilityChanged(false)
        renderer.onDrawFrame(null)
        // Once hidden, the next frame puts the shown offset exactly on the target, with no easing.
        assertEquals(1f, ReflectionHelpers.getField<Float>(renderer, "shownOffset"), 0f)
        engine.onDestroy()
    }

    @Test
    fun zoomOnUnlockFollowsTheSettingsToggle() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        Robolectric.setupService(ParallaxWallpaperService::class.java)
        // The first unlock arrives with the zoom setting off, so it must not start the zoom.
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        ShadowLooper.idleMainLooper()
        assertFalse(ParallaxWallpaperService.unlocked)
        // Tapping the row turns on zoom-on-unlock, so the next unlock broadcast sets the flag.
        tapText(settings.window.decorView, app.getString(R.string.text_camera_zoom_out_on_unlock))
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        ShadowLooper.idleMainLooper()
        assertTrue(ParallaxWallpaperService.unlocked)
        // After ZOOM_OUT_TIME of looper time the flag clears, which ends the zoom.
        ShadowLooper.idleMainLooper(ParallaxWallpaperService.ZOOM_OUT_TIME, TimeUnit.MILLISECONDS)
        assertFalse(ParallaxWallpaperService.unlocked)
        // zoomAt(elapsed, duration) gives UNLOCK_ZOOM at 0 ms and exactly 1 once elapsed equals
        // the duration, 1500 ms here.
        assertEquals(MyRenderer.UNLOCK_ZOOM, MyRenderer.zoomAt(0, 1500), 0f)
        assertEquals(1f, MyRenderer.zoomAt(1500, 1500), 0f)
    }

    @Test
    fun chinaDeviceImageDrawnByImageSetWallpaperService() {
        // The bitmap reaches the service through its static field, and the engine draws it when
        // its surface is created.
        val bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888)
        ImageSetWallpaperService.wallpaperBitmap = bitmap
        val holder = Holder()
        engine(ImageSetWallpaperService::class.java).onSurfaceCreated(holder)
        assertSame(bitmap, holder.drawn)
        val dm = app.resources.displayMetrics
        // The target rect spans the screen width and is at least as tall as the screen, so the 3:4
        // picture covers the screen.
        assertEquals(dm.widthPixels, holder.dst!!.width())
        assertTrue(holder.dst!!.height() >= dm.heightPixels)
    }

    @Test
    fun autoChangerSheetsStoreIntervalBlurAndDark() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tapText(settings.window.decorView, app.getString(R.string.auto_wallpaper_changer))
        val page = settings.supportFragmentManager.fragments.filterIsInstance<AutoChangeFragment>().single().requireView()
        // Before any choice is made, the interval row shows "1 minute".
        assertEquals("1 minute", page.findViewById<TextView>(R.id.tv_time).text.toString())

        // Each bottom sheet is found as the one fragment of its class; single fails if none or
        // more than one is attached.
        fun <T : DialogFragment> sheet(c: Class<T>) = settings.supportFragmentManager.fragments.filterIsInstance(c).single().requireView()
        page.findViewById<View>(R.id.item_time).performClick()
        ShadowLooper.idleMainLooper()
        val times = sheet(AutoChangerBottomSheet::class.java)
        val list = times.findViewById<RecyclerView>(R.id.rcv_item_time)
        // Row 2 of the interval list is the 5-minute choice, and it is stored only when the
        // sheet's set button is pressed.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        times.findViewById<View>(R.id.tv_Set_Wallpaper).performClick()
        ShadowLooper.idleMainLooper()
        // The choice is both stored in preferences and shown on the page once the sheet closes.
        assertEquals("5 minute", SharePreferenceUtils.getTimeSetChanger(app))
        assertEquals("5 minute", page.findViewById<TextView>(R.id.tv_time).text.toString())

        // Taps the sheet's seek bar at a fraction of its width, with a down and an up at the same
        // point, and returns the progress the bar lands on.
        fun slide(root: View, fraction: Float): Int {
            val bar = root.findViewById<View>(R.id.seekbar)
            val t = SystemClock.uptimeMillis()
            val x = bar.width * fraction
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.height / 2f, 0))
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, bar.height / 2f, 0))
            return (bar as com.jaygoo.widget.RangeSeekBar).progress
        }
        page.findViewById<View>(R.id.item_blur).performClick()
        ShadowLooper.idleMainLooper()
        val blurSheet = sheet(BlurIntensityBottomSheet::class.java)
        val blur = slide(blurSheet, 0.4f)
        // A value strictly inside 1..99 shows the tap moved the bar off both ends.
        assertTrue(blur in 1..99)
        blurSheet.findViewById<View>(R.id.tv_Save).performClick()
        ShadowLooper.idleMainLooper()
        // The stored blur comes back as a Long, so the Int progress is widened before comparing.
        assertEquals(blur.toLong(), SharePreferenceUtils.getPercentBlur(app))
        assertEquals("$blur%", page.findViewById<TextView>(R.id.tv_value_blur).text.toString())

        page.findViewById<View>(R.id.item_dark).performClick()
        ShadowLooper.idleMainLooper()
        val darkSheet = sheet(DarkIntensityBottomSheet::class.java)
        val dark = slide(darkSheet, 0.6f)
        darkSheet.findViewById<View>(R.id.tv_Save).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(dark.toLong(), SharePreferenceUtils.getPercentDark(app))
        assertEquals("$dark%", page.findViewById<TextView>(R.id.tv_value_dark).text.toString())
    }

    @Test
    fun turningOnSetsImageWallpaperServiceWhichShowsTheSavedWallpapersInTurn() {
        // The changer collects the saved wallpapers from Pictures/storage_wallpaper in public
        // storage; the two images are colour mirrors of each other.
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "storage_wallpaper")
        png(File(dir, "a.png"), Color.WHITE, Color.BLACK)
        png(File(dir, "b.png"), Color.BLACK, Color.WHITE)
        // Blur 40% and dark 50% are stored before the page opens, so the engine applies them when
        // it draws.
        SharePreferenceUtils.setPercentBlur(app, 40)
        SharePreferenceUtils.setPercentDark(app, 50)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        tapText(settings.window.decorView, app.getString(R.string.auto_wallpaper_changer))
        val page = settings.supportFragmentManager.fragments.filterIsInstance<AutoChangeFragment>().single().requireView()
        // Turning on the changer opens the live-wallpaper picker for ImageWallpaperService, and a
        // RESULT_OK reply marks it on and shows the skip button.
        page.findViewById<View>(R.id.tv_Set_Wallpaper).performClick()
        val picker = shadowOf(settings).nextStartedActivityForResult
        assertEquals(ImageWallpaperService::class.java.name,
            picker.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className)
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertTrue(SharePreferenceUtils.getIsStateTurnOnSetAuto(app))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_Skip_Wallpaper).visibility)
        // The folder's files are stored as one comma-separated string; only the set is asserted,
        // not the order.
        val saved = SharePreferenceUtils.getListImageOfFolder(app).split(",").map { it.trim() }
        assertEquals(setOf(File(dir, "a.png").path, File(dir, "b.png").path), saved.toSet())

        // The first saved wallpaper shows, blurred (a 0.7 copy) and darkened by half.
        val holder = Holder()
        val engine = engine(ImageWallpaperService::class.java)
        engine.onSurfaceCreated(holder)
        // The engine starts with the first entry of the stored list.
        assertEquals(saved[0], ImageWallpaperService.imageUrl)
        val shown = holder.drawn!!
        // 42 is 60 × 0.7, the width of the scaled copy that is blurred.
        assertEquals(42, shown.width)
        // Blur 40% gives radius 10 here and 100% gives 25 in the next test; both equal a quarter
        // of the percentage.
        assertEquals(10f, JavaBlurRenderScript.radius, 0f)
        // In the scaled copy the colour seam sits near x = 21 (30 × 0.7), so at x = 20 the
        // radius-10 window holds both white and black, and the red channel must fall strictly
        // between 0 and 255.
        val edge = Color.red(shown.getPixel(20, 28))
        assertTrue("blurred edge $edge", edge in 1..254)
        // The shadow bitmap's description records drawColor calls; dark 50% gives alpha 127 (127.5
        // truncated) and 20% below gives 51, both percent × 255 / 100.
        assertTrue(shadowOf(shown).description.contains("draw color ${Color.argb(127, 0, 0, 0)}"))

        // Within the interval the picture stays; "skip" moves on to the next at the next showing.
        engine.onVisibilityChanged(true)
        // Becoming visible within the interval keeps the same picture.
        assertEquals(saved[0], ImageWallpaperService.imageUrl)
        // Skip takes effect only at the next visibility change, not at once.
        page.findViewById<View>(R.id.tv_Skip_Wallpaper).performClick()
        engine.onVisibilityChanged(true)
        assertEquals(saved[1], ImageWallpaperService.imageUrl)
    }

    @Test
    fun intervalBlurAndDarkRules() {
        val dir = File(app.filesDir, "auto")
        png(File(dir, "a.png"), Color.RED, Color.RED)
        png(File(dir, "b.png"), Color.BLUE, Color.BLUE)
        // The list is written with a space after the comma, so the service has to trim each entry
        // to find the file.
        SharePreferenceUtils.setListImageOfFolder(app, "${File(dir, "a.png").path}, ${File(dir, "b.png").path}")
        SharePreferenceUtils.setIsStateTurnOnSetAuto(app, true)
        val engine = engine(ImageWallpaperService::class.java)
        // Stores the interval label, backdates the last change by the given minutes plus one
        // second, shows the engine, and returns the new url, or null if the picture stayed. The
        // extra second keeps the elapsed time just past the whole minutes despite the clock
        // moving.
        fun shownAfter(label: String, minutes: Long): String? {
            SharePreferenceUtils.setTimeSetChanger(app, label)
            SharePreferenceUtils.setTimeSetWallpaper(app, System.currentTimeMillis() - minutes * 60_000 - 1000)
            val before = ImageWallpaperService.imageUrl
            engine.onVisibilityChanged(true)
            return if (ImageWallpaperService.imageUrl == before) null else ImageWallpaperService.imageUrl
        }
        // 14 minutes into a 15-minute interval nothing changes; at 15 the next file, b.png, shows.
        assertNull(shownAfter("15 minute", 14))
        assertEquals(File(dir, "b.png").path, shownAfter("15 minute", 15))
        // After the last file the changer wraps back to the first.
        assertEquals(File(dir, "a.png").path, shownAfter("1 minute", 1)) // wraps round
        // Hour labels count in hours: 119 minutes of a 2-hour interval keep the picture, and 120
        // change it.
        assertNull(shownAfter("2 hour", 119))
        assertNotEquals(null, shownAfter("2 hour", 120))
        assertNotEquals(null, shownAfter("", 1)) // no number: one minute

        // Dark only when no system-dark flag; blur alone keeps the full colours of a flat image.
        val holder = Holder()
        // With the system-dark flag set, the 20% dark is not drawn, and blur 100% gives radius 25.
        SharePreferenceUtils.setPercentDark(app, 20)
        SharePreferenceUtils.setSystemDark(app, true)
        SharePreferenceUtils.setPercentBlur(app, 100)
        shownAfter("1 minute", 1)
        // The redraw on onSurfaceChanged puts the current frame into holder.drawn.
        engine.onSurfaceChanged(holder, 0, 60, 80)
        assertEquals(25f, JavaBlurRenderScript.radius, 0f)
        // No recorded drawColor means no dark layer was drawn.
        assertFalse(shadowOf(holder.drawn!!).description.contains("draw color"))
        SharePreferenceUtils.setSystemDark(app, false)
        SharePreferenceUtils.setPercentBlur(app, 0)
        shownAfter("1 minute", 1)
        engine.onSurfaceChanged(holder, 0, 60, 80)
        // Blur 0 skips the scaled copy, so the drawn picture keeps the file's 60-pixel width.
        assertEquals(60, holder.drawn!!.width) // not blurred: full size
        assertTrue(shadowOf(holder.drawn!!).description.contains("draw color ${Color.argb(51, 0, 0, 0)}"))

        // A download with no layer file to fetch reports a download error, not a timeout.
        var failed = -1
        // A bare WallpaperModel with only its id set is downloaded; onCompleted does nothing, so
        // only a failure ends the wait below.
        WallpaperDownloader(app, WallpaperModel().apply { id = 99 }).setListener(object : MyAsync.MyAsyncInterface {
            override fun onCompleted(code: Int, extra: Bundle) {}
            override fun onFailed(code: Int, extra: Bundle) { failed = extra.getInt(WallpaperDownloader.FAIL_CODE) }
        }).execute()
        until("failure") { failed != -1 }
        assertEquals(WallpaperDownloader.FAIL_DOWNLOAD, failed)
        // A failed download must leave no background stored for the id.
        assertFalse(StorageHelper.backgroundExist("99", app))
    }
}
