/*
 * Drives NewWallpaperActivity under Robolectric on items fetched from the server that
 * ApiServerRule runs, covering paging and sharing, favourites, the preview, setting home, lock or
 * both, saving images and clips, the premium and ads gate, and the success screens. Before each
 * test, online() resets the shared state that leaks between tests. items() fetches a list, and
 * open() launches the viewer on it the way the lists do, then waits until the current page has a
 * bitmap. Actions go through click() and sheet(). Results are read from started intents through
 * next(), from the shadow WallpaperManager, or from the MediaStore streams that save() registers.
 */
package com.torvaren.wallpaper

import android.app.Activity
import android.app.Dialog
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.torvaren.wallpaper.base.MyList
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.data.eventbus.FavouriteEvent
import com.torvaren.stubserver.StubServer
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.screen.dialog.DialogWatchVideo
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.main.activityPreview.PreViewItemFragment
import com.torvaren.wallpaper.screen.main.activityPreview.SaveAndSuggestFragment
import com.torvaren.wallpaper.screen.main.activityPreview.SuccessfullyActivity
import com.torvaren.wallpaper.screen.main.activityPreview.SuccessfullyFragment
import com.torvaren.wallpaper.screen.main.detailSuccessfully.DetailCategorySuccessfullyActivity
import com.torvaren.wallpaper.screen.main.home.BottomSheetFragment
import com.torvaren.wallpaper.screen.main.perchase.InAppPurchaseActivity
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity
import com.torvaren.wallpaper.service.ParallaxWallpaperService
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import java.io.ByteArrayOutputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWallpaperManager
import org.robolectric.util.ReflectionHelpers

/** The wallpaper viewer as the lists open it, on items from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    /**
     * The rule starts the server around each test; api is lazy so that server.api() runs only
     * inside a test, after the rule has been applied, not when the class is constructed.
     */
    @get:Rule
    val server = ApiServerRule()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val api by lazy { server.api() }

    @Before
    fun online() {
        nameNetworks(app)
        // A fresh bus: screens that earlier tests left open would still take (and remove) events.
        ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
        // FileProvider keeps the paths of the first app it served; each test has a new data dir.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // The low-RAM test lowers this to 2 to get the optimised-image dialog, so every other test
        // starts from 8.
        SharePreferenceUtils.setRamMemory(app, 8)
    }

    /**
     * Filters by a case-insensitive type match and an exact pricing type, which defaults to free
     * items. The dollar signs are escaped so Kotlin keeps them literal. blockingFirst waits for
     * the first response, and data!! throws if it has no data.
     */
    private fun items(type: String, pricing: String = "free") = api.getWallpaperList(
        mapOf("populate" to "*", "filters[types][\$containsi]" to type, "filters[pricing_type][\$eq]" to pricing)
    ).blockingFirst().data!!

    /**
     * Re-fetches the item by id to read its installs counter as the server holds it now, so the
     * statistics calls a set sends can be counted.
     */
    private fun installs(item: WallpaperModel) = api.getWallpaperList(
        mapOf("populate" to "*", "filters[id][\$eq]" to "${item.id}")
    ).blockingFirst().data!![0].attributes!!.installs


    /** Opens the viewer as HomeFragment's rows do: the row in MyList, the tapped item and its index. */
    private fun open(type: String, list: List<WallpaperModel>, pos: Int = 0): NewWallpaperActivity {
        // The viewer is opened on a row held in the MyList singleton, so the row goes there before
        // launch, as the doc comment above describes.
        MyList.getInstance().addAll(list)
        val intent = Intent(app, NewWallpaperActivity::class.java).putExtra("TYPE_ARG", type)
            .putExtra("POSITION_ARG", pos).putExtra("WALLPAPER_ARGS", list[pos])
        // Only video and parallax types get this flag; "Trending" and "holographic" open as plain
        // images.
        if (type == "video" || type == "preview_parallax") intent.putExtra("IS_VIDEO_OR_PARALLAX", true)
        // setup() brings the activity to resumed and visible. The wait for currentWallpaperBitmap
        // makes later clicks act on a page whose image has arrived.
        val a = Robolectric.buildActivity(NewWallpaperActivity::class.java, intent).setup().get()
        until("the page's image", 100) { a.currentWallpaperBitmap != null }
        return a
    }

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        // Runs the main-thread work the click posted, so its effects can be checked at once.
        ShadowLooper.idleMainLooper()
    }

    /**
     * nextStartedActivity removes the intent from the queue even when the filter rejects it. A
     * non-matching intent is dropped and null comes back, which is why callers poll with until.
     */
    private fun next(action: String? = null, cls: Class<*>? = null): Intent? = shadowOf(app).nextStartedActivity
        ?.takeIf { (action == null || it.action == action) && (cls == null || it.component?.className == cls.name) }

    private fun sheet(a: NewWallpaperActivity, choice: Int) {
        // The sheet's dialog exists only after its fragment transaction has run. The tag must
        // equal the one the activity shows the sheet under.
        until("the home/lock/both sheet", 100) {
            (a.supportFragmentManager.findFragmentByTag("Bottom Sheet Dialog Fragment") as BottomSheetFragment?)?.dialog != null
        }
        val s = a.supportFragmentManager.findFragmentByTag("Bottom Sheet Dialog Fragment") as BottomSheetFragment
        s.dialog!!.findViewById<View>(choice).performClick()
    }

    /**
     * Each !! throws if that level of the item's image attributes is missing.
     */
    private fun url(item: WallpaperModel) = item.attributes!!.image!!.data!!.attributes!!.url!!

    /** The one image a share sends, read through its content URI. */
    private fun shared(share: Intent) = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        .let { app.contentResolver.openInputStream(it)!!.readBytes() }

    /** Centre pixel (RGB) of a PNG. */
    private fun centre(bytes: ByteArray) = ImageIO.read(bytes.inputStream()).let { it.getRGB(it.width / 2, it.height / 2) and 0xFFFFFF }

    @Test
    fun swipeMovesToTheCentredPageAndShareSendsItsImage() {
        val list = items("holographic")
        val a = open("holographic", list)
        val pager = a.findViewById<RecyclerView>(R.id.viewPager)
        // Scrolling one pager width moves one page, so the centred page becomes index 1.
        pager.scrollBy(pager.width, 0)
        // Share at once, before page 1's image has arrived, then until a share goes out.
        var sent: Intent? = null
        // A click made before page 1's image has loaded may not send anything, so the share is
        // clicked again on each pass, with the looper advanced 100 ms, until an
        // ACTION_SEND_MULTIPLE intent comes out.
        until("a share", 100) {
            a.findViewById<View>(R.id.img_share).performClick()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            sent = next(Intent.ACTION_SEND_MULTIPLE)
            sent != null
        }
        // Matching list[1]'s image, not list[0]'s, shows that the share used the page the swipe
        // centred. Comparing one decoded pixel, not raw bytes, lets the shared file be encoded
        // differently from the download.
        assertEquals(centre(URL(url(list[1])).readBytes()), centre(shared(sent!!)))
    }

    @Test
    fun heartTogglesTheFavouriteAndTellsTheOpeningList() {
        val list = items("holographic")
        // Opens at index 2 under the type "Trending", so the event must carry those two values
        // back, not the list's filter type.
        val a = open("Trending", list, 2)
        // The view holder for position 2 exists only because the pager is laid out at the tapped
        // index.
        val page = a.findViewById<RecyclerView>(R.id.viewPager).findViewHolderForAdapterPosition(2)!!.itemView
        page.findViewById<View>(R.id.btnFavorite).performClick()
        assertTrue(SharedPrefs.getInstance().isFavourite(list[2]))
        // The event is sticky, so a list that subscribes later still receives it. The fresh bus
        // from online() ensures this one came from the tap.
        val event = EventBus.getDefault().getStickyEvent(FavouriteEvent::class.java)
        assertEquals(2, event.position)
        assertEquals("Trending", event.type)
        // A second tap on the same heart removes the favourite again.
        page.findViewById<View>(R.id.btnFavorite).performClick()
        assertFalse(SharedPrefs.getInstance().isFavourite(list[2]))
    }

    @Test
    fun previewShowsClockAndDateAndItsButtonsActOnTheItem() {
        val list = items("holographic")
        val a = open("holographic", list)
        // Builds an unpadded hour, a padded minute and a trailing space, then the English weekday
        // and dd/MM. At 9:05 the time part is "9:05 ", which matches tv_time "9:05" plus the
        // joining space below.
        val clock = { c: Calendar -> String.format("%d:%02d ", c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE]) +
            SimpleDateFormat("EEEE dd/MM", Locale.ENGLISH).format(c.time) }
        val before = clock(Calendar.getInstance())
        click(a, R.id.img_preview)
        until("the preview", 100) { a.supportFragmentManager.findFragmentById(R.id.ctn_root) is PreViewItemFragment }
        val p = a.supportFragmentManager.findFragmentById(R.id.ctn_root)!!.requireView()
        val shown = p.findViewById<TextView>(R.id.tv_time).text.toString() + " " + p.findViewById<TextView>(R.id.tv_date).text
        // The clock is read before and after opening the preview, so a minute that turns over in
        // between still matches one of the two.
        assertTrue(shown, shown in setOf(before, clock(Calendar.getInstance())))
        assertEquals(View.VISIBLE, p.findViewById<View>(R.id.iv_item).visibility)
        p.findViewById<View>(R.id.btnShare).performClick()
        var sent: Intent? = null
        until("a share", 100) { next(Intent.ACTION_SEND_MULTIPLE)?.also { sent = it } != null }
        assertEquals(centre(URL(url(list[0])).readBytes()), centre(shared(sent!!)))
        // The preview's download button goes through the same save dialog as the main save button.
        val (saved, _) = save(a, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, p.findViewById(R.id.btnDownload))
        assertEquals(centre(URL(url(list[0])).readBytes()), centre(saved))
        p.findViewById<View>(R.id.iv_close).performClick()
        ShadowLooper.idleMainLooper()
        // Closing the preview hides the container it was shown in.
        assertEquals(View.GONE, a.findViewById<View>(R.id.ctn_root).visibility)
    }

    @Test
    fun setsHomeLockAndBothThenShowsTheSuccessScreen() {
        // Takes an item with more than one category, so the success screen has several category
        // shortcuts to show.
        val item = items("holographic").first { it.attributes!!.categories!!.data!!.size > 1 }
        val before = installs(item)
        val wm = shadowOf(WallpaperManager.getInstance(app))
        // Each case pairs the sheet button with the expected success type and stored choice: 1 for
        // home, 2 for lock, 3 for both.
        val cases = listOf(
            Triple(R.id.ll_home_screen, SuccessfullyActivity.SET_HOME_SUCCESS, 1),
            Triple(R.id.ll_lock_screen, SuccessfullyActivity.SET_LOCK_SUCCESS, 2),
            Triple(R.id.ll_both_screen, SuccessfullyActivity.SET_BOTH_SUCCESS, 3)
        )
        var success: Intent? = null
        for ((choice, screen, pref) in cases) {
            // Clears the bitmaps of the previous case, so each case's assertions see only its own
            // set.
            ShadowWallpaperManager.reset()
            val a = open("holographic", listOf(item))
            click(a, R.id.btn_apply_wallpaper)
            sheet(a, choice)
            until("the success screen", 100) { next(cls = SuccessfullyActivity::class.java)?.also { success = it } != null }
            assertEquals(screen, success!!.getStringExtra(SuccessfullyActivity.TYPE_SET_SUCCESS))
            // For choice 1 or 3 a home bitmap is expected. For choice 2 none is expected.
            assertEquals(pref != 2, wm.getBitmap(WallpaperManager.FLAG_SYSTEM) != null)
            // For choice 2 or 3 a lock bitmap is expected. For choice 1 none is expected.
            assertEquals(pref != 1, wm.getBitmap(WallpaperManager.FLAG_LOCK) != null)
            assertEquals(pref, SharePreferenceUtils.getPrefImageSetHomeOrLockOrAll(app))
            assertEquals(success!!.getStringExtra(SuccessfullyActivity.PATH_IMAGE_SUCCESS), SharePreferenceUtils.getPrefUrlImageCurrentWallpaper(app))
            assertTrue(a.isFinishing)
        }
        // Three sets of the same item leave it in the history once.
        assertEquals(listOf(item.id), SharedPrefs.getInstance().myWallpaper.map { it.id })
        // The trending statistic went out once per set.
        until("the statistics", 100) { installs(item) >= before + 3 }
        // After the count reaches before + 3, the short wait and the exact check catch any late
        // extra request.
        Thread.sleep(300)
        assertEquals(before + 3, installs(item))

        // The success screen for "both": category shortcuts and Home.
        val s = Robolectric.buildActivity(SuccessfullyActivity::class.java, success).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(s.supportFragmentManager.fragments.single() is SuccessfullyFragment)
        val shortcuts = s.findViewById<RecyclerView>(R.id.rcv_category)
        // These counts and the id checked below come from the server's data for this item.
        assertEquals(9, shortcuts.adapter!!.itemCount)
        shortcuts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(22, next(cls = DetailCategorySuccessfullyActivity::class.java)!!.getIntExtra(DetailCategorySuccessfullyActivity.ID_CATEGORY, -1))
        click(s, R.id.iv_home)
        val home = next(cls = MainActivity::class.java)!!
        // The whole flag word is compared, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, home.flags)
    }

    @Test
    fun lowRamDeviceIsOfferedTheOptimisedImageFirst() {
        // With 2 set as the RAM value, the apply button first shows the optimised-image dialog.
        SharePreferenceUtils.setRamMemory(app, 2)
        val a = open("holographic", items("holographic"))
        click(a, R.id.btn_apply_wallpaper)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        val text = dialog.findViewById<TextView>(R.id.txt_content2).text as Spanned
        // single() requires exactly one bold span in the dialog text.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals("better fit your device", text.substring(text.getSpanStart(bold), text.getSpanEnd(bold)))
        dialog.findViewById<View>(R.id.tv_acp).performClick()
        // Accepting the dialog leads on to the normal home/lock/both sheet.
        sheet(a, R.id.ll_home_screen)
        until("the home screen set", 100) { shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
    }

    @Test
    fun aFailedDownloadClearsTheLoadingOverlayAndSaysSo() {
        val a = open("holographic", items("holographic"))
        // Stopping after open() means the page image has already loaded and only the full-size
        // download fails.
        StubServer.stop() // the network drops before the full image is fetched
        click(a, R.id.btn_apply_wallpaper)
        sheet(a, R.id.ll_home_screen)
        until("the error", 100) { a.findViewById<TextView>(R.id.tvSnack).text.toString() == app.getString(R.string.error_download) }
        // The loading overlay must be hidden again after the failure.
        assertEquals(View.GONE, a.findViewById<View>(R.id.fr_loading).visibility)
    }

    @Test
    fun anItemWithoutAttributesOpensAndClosesWithoutACrash() {
        val intent = Intent(app, NewWallpaperActivity::class.java).putExtra("TYPE_ARG", "holographic")
            .putExtra("WALLPAPER_ARGS", WallpaperModel())
        // The item has no attributes and the intent has no position extra. The test passes if
        // creation and destruction throw nothing.
        Robolectric.buildActivity(NewWallpaperActivity::class.java, intent).setup().destroy()
    }

    /** Accepts the save dialog; returns what MediaStore's new entry received and the entry's values. */
    private fun save(a: NewWallpaperActivity, media: Uri, button: View = a.findViewById(R.id.img_save)): Pair<ByteArray, ContentValues> {
        // One stream is registered for ids 0 to 3 under the media URI, so whichever of those ids
        // the insert returns, the written bytes land in out.
        val out = ByteArrayOutputStream()
        (0..3).forEach { shadowOf(app.contentResolver).registerOutputStream(Uri.parse("$media/$it"), out) }
        button.performClick()
        until("the save dialog", 100) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog()!!.findViewById<View>(R.id.tv_acp).performClick()
        // Other intents started on the way are consumed and dropped by next() while it waits for
        // the save-success intent.
        until("the saved screen", 100) { next(cls = SuccessfullyActivity::class.java)?.getBooleanExtra(SuccessfullyActivity.TYPE_SAVE_SUCCESS, false) == true }
        // The last insert into this media collection is the save's entry, and its values hold the
        // relative path.
        val values = shadowOf(app.contentResolver).insertStatements.last { it.uri == media }.contentValues
        return out.toByteArray() to values
    }

    @Test
    fun savesTheImageToPicturesAndSuggestsOnTheSecondSave() {
        // Starting from 1, one save must leave the count at 2.
        SharePreferenceUtils.setCountNumberSaveImage(app, 1)
        val list = items("holographic")
        val (bytes, values) = save(open("holographic", list), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        assertEquals(centre(URL(url(list[0])).readBytes()), centre(bytes))
        // The image path ends with a slash, while the video path checked below does not. Both
        // strings are compared exactly.
        assertEquals("Pictures/storage_wallpaper/", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals(2, SharePreferenceUtils.getCountNumberSaveImage(app))
    }

    @Test
    fun savesTheVideoOrParallaxClipToMovies() {
        for ((type, clip) in listOf("video" to "/uploads/live.mp4", "preview_parallax" to "/uploads/parallax_preview.mp4")) {
            // removePrefix maps "preview_parallax" to the server's "parallax" items, and "video"
            // stays as it is.
            val (bytes, values) = save(open(type, items(type.removePrefix("preview_"))), MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            // Clips are compared byte for byte against the server's file, with the type as the
            // failure message.
            assertArrayEquals(type, URL("http://127.0.0.1:${server.port}$clip").readBytes(), bytes)
            assertEquals("Movies/storage_wallpaper", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        }
    }

    @Test
    fun aVideoSaveThatCannotFetchTheClipSaysSoAndOpensNoSuccessScreen() {
        val a = open("video", items("video"))
        StubServer.stop()
        click(a, R.id.img_save)
        until("the save dialog", 100) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog()!!.findViewById<View>(R.id.tv_acp).performClick()
        until("the error", 100) { a.findViewById<TextView>(R.id.tvSnack).text.toString() == app.getString(R.string.error_download) }
        // No success intent may be queued after the failed fetch.
        assertNull(next(cls = SuccessfullyActivity::class.java))
    }

    @Test
    fun successScreenFollowsTheSaveCount() {
        // P1: a save opens the suggestion screen on the 2nd, 6th and 8th saved image only.
        for (count in 1..8) {
            // The count is set before each launch, since the screen chooses its fragment when it
            // is created. single() requires exactly one fragment.
            SharePreferenceUtils.setCountNumberSaveImage(app, count)
            val i = Intent(app, SuccessfullyActivity::class.java).putExtra(SuccessfullyActivity.TYPE_SAVE_SUCCESS, true)
            val s = Robolectric.buildActivity(SuccessfullyActivity::class.java, i).setup().get()
            val shown = s.supportFragmentManager.fragments.single()
            // The message names the failing count.
            assertEquals("save $count", count in setOf(2, 6, 8), shown is SaveAndSuggestFragment)
        }
    }

    @Test
    fun premiumAndAdsItemsStayBehindTheGate() {
        for (pricing in listOf("premium", "ads")) {
            val a = open("holographic", items("holographic", pricing))
            // Share, save, set and edit ask first; preview does not.
            for (button in listOf(R.id.img_share, R.id.img_save, R.id.btn_apply_wallpaper, R.id.btnEdit)) {
                click(a, button)
                // Each of the four buttons must show the watch-video dialog, and the back button
                // dismisses it before the next one is tried.
                val gate = ShadowDialog.getLatestDialog() as DialogWatchVideo
                assertTrue(gate.isShowing)
                gate.findViewById<View>(R.id.iv_Back).performClick()
            }
            // The rewarded ad never rewards here: nothing is unlocked.
            click(a, R.id.btn_apply_wallpaper)
            (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.ll_watch_video).performClick()
            ShadowLooper.idleMainLooper()
            // The failed unlock is reported, and no sheet is opened.
            assertEquals(a.getString(R.string.failed_to_unlock), a.findViewById<TextView>(R.id.tvSnack).text.toString())
            assertNull(a.supportFragmentManager.findFragmentByTag("Bottom Sheet Dialog Fragment"))
            click(a, R.id.btn_apply_wallpaper)
            (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.ll_premium).performClick()
            // The premium choice launches the purchase screen.
            assertEquals(InAppPurchaseActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
            click(a, R.id.img_preview)
            // The preview opens without passing the gate.
            until("the preview", 100) { a.supportFragmentManager.findFragmentById(R.id.ctn_root) is PreViewItemFragment }
        }
        // Across both pricing types, no home wallpaper was ever set.
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun parallaxThatIsAlreadyTheLiveWallpaperIsNotOfferedAgain() {
        // setWallpaperComponent needs this permission under Robolectric.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        // Makes the parallax service the live wallpaper before the viewer opens.
        WallpaperManager.getInstance(app).setWallpaperComponent(ComponentName(app, ParallaxWallpaperService::class.java))
        val a = open("preview_parallax", items("parallax"))
        click(a, R.id.btn_apply_wallpaper)
        until("the message", 100) { a.findViewById<TextView>(R.id.tvSnack).text == a.getString(R.string.text_wall_set_on_lock) }
        // No live-wallpaper chooser intent goes out. The message shown is the only result.
        assertNull(next(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER))
    }

    @Test
    fun previewShowsTheListTypesMedia() {
        // Image lists preview the image, video lists the clip the page plays, parallax lists the layers.
        for ((type, view) in listOf("Trending" to R.id.iv_item, "video" to R.id.video_wallpaper, "preview_parallax" to R.id.set_wppreview)) {
            // "Trending" fetches holographic items, and "preview_parallax" fetches parallax items.
            val a = open(type, items(type.removePrefix("preview_").replace("Trending", "holographic")))
            // Advances the main looper 600 ms before the preview is opened.
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            click(a, R.id.img_preview)
            until("the $type preview", 100) { a.supportFragmentManager.findFragmentById(R.id.ctn_root) is PreViewItemFragment }
            val p = a.supportFragmentManager.findFragmentById(R.id.ctn_root)!!.requireView()
            // The type is the failure message, naming the list whose preview showed the wrong
            // view.
            assertEquals(type, View.VISIBLE, p.findViewById<View>(view).visibility)
        }
    }
}
