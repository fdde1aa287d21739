/*
 * Loads the image whose path arrives as an intent extra, lets the user tint it with a filter and
 * then applies the result as a wallpaper. Glide decodes the path into a bitmap; loadBitmap keeps
 * that bitmap as the unfiltered original plus a mutable working copy, and the copy is drawn into
 * ivImage through addSticker. In parallel, getDataFilter fills the filter RecyclerView. A tapped
 * filter runs FilterAdjustTask on the original, and onFilterAdjustChanged puts the result back on
 * screen. Set Now snapshots ivImage into the static NewWallpaperActivity.curBitmapForSave, which
 * every set path reads. That snapshot is then either handed to the live wallpaper picker or
 * written through WallpaperManager after a home/lock/both choice; on success an interstitial runs
 * before SuccessfullyActivity opens, preferences are stored, a sticky CloseScreenEvent is posted
 * and this screen finishes.
 */
package com.torvaren.wallpaper.screen.main.edit

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.AdapterFilter
import com.torvaren.wallpaper.base.BaseActivityNew
import com.torvaren.wallpaper.common.utils.Constants
import com.torvaren.wallpaper.common.utils.DeviceUtils
import com.torvaren.wallpaper.common.utils.FilterUtil
import com.torvaren.wallpaper.common.utils.ImageUtils
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.eventbus.CloseScreenEvent
import com.torvaren.wallpaper.data.model.AdjustItem
import com.torvaren.wallpaper.data.model.ListFilter
import com.torvaren.wallpaper.databinding.ActivityEditSetWallpaperBinding
import com.torvaren.wallpaper.screen.main.activityPreview.SuccessfullyActivity
import com.torvaren.wallpaper.screen.main.home.BottomSheetFragment
import com.torvaren.wallpaper.screen.splash.SplashActivity.Companion.isUserFirstOpenDone
import com.torvaren.wallpaper.screen.task.FilterAdjustTask
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity
import com.torvaren.wallpaper.service.ImageSetWallpaperService
import com.torvaren.wallpaper.utils.SetPropertyUtil
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import java.io.IOException

/**
 * Receives two callbacks besides the base class hooks: BottomSheetFragment reports the chosen
 * target to onItemClick, and FilterAdjustTask delivers each filtered bitmap to
 * onFilterAdjustChanged.
 */
class EditSetWallpaperActivity : BaseActivityNew<ActivityEditSetWallpaperBinding>(),
    BottomSheetFragment.OnItemClickListener, FilterAdjustTask.OnFilterAdjustListener {

    /**
     * PATH_IMAGE and TYPE are the intent extra keys read in initData; ON_HOME, ON_LOCK and ON_BOTH
     * are the values setWallpaperNew switches on.
     */
    companion object {
        const val PATH_IMAGE = "PATH_IMAGE"
        const val TYPE = "TYPE"
        const val ON_HOME = "ON_HOME"
        const val ON_LOCK = "ON_LOCK"
        const val ON_BOTH = "ON_BOTH"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base class's onCreate, so this event is logged once for each new instance
        // of the screen.
        AirBridgeUtils.trackingEvent("screen_edit")
    }

    /**
     * Screen label passed to SetPropertyUtil, to every interstitial's ad callback and as a
     * tracking parameter.
     */
    internal val adsPosition = "EDIT"
    /**
     * Obtained in initData; each set method obtains it again from applicationContext if it is
     * still null when the coroutine runs.
     */
    private var wallpaperManager: WallpaperManager? = null
    /**
     * Source path of the image. An empty value shows the toast in initData and nothing is loaded;
     * the same string is forwarded to SuccessfullyActivity and stored in preferences after a
     * successful set.
     */
    internal var pathImage = ""
    /**
     * Filled from the TYPE extra; setWallpaperNew takes its own parameter of the same name, which
     * shadows this field inside that method.
     */
    private var type = ""
    private var adapterFilter: AdapterFilter? = null
    /**
     * Bitmap currently drawn in ivImage; first the mutable copy of the source, then each non-null
     * filter result.
     */
    private var mBitmap: Bitmap? = null
    /**
     * Unfiltered source that every filter starts from, so filters never stack: choosing filter 2
     * and then filter 3 shows filter 3 applied to the original, not on top of filter 2.
     */
    private lateinit var mOriginalBitmap: Bitmap
    /**
     * Declared as a val holding null, so each FilterAdjustTask built by updateFilterAdjust
     * receives null as its item.
     */
    private val mAdjustItem: AdjustItem? = null
    private var wallpaperBitmap: Bitmap? = null
    /**
     * Assigned a new empty list in getDataFilter and filled there before initAdapter reads it.
     */
    private lateinit var listFilter: ArrayList<ListFilter>

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityEditSetWallpaperBinding =
        ActivityEditSetWallpaperBinding.inflate(layoutInflater)

    /**
     * Logs the screen, reads the extras and starts the asynchronous decode. The _FO event fires
     * while the first-open-edit preference is true, and onDestroy clears it; the _U_FO event fires
     * while isUserFirstOpenDone is false.
     */
    override fun initData() {
        TrackingEvent.init(this).logEvent("SCREEN_EDIT")

        if (MyPreferences(this).getPrefFirstOpenEdit(this)) {
            TrackingEvent.init(this).logEvent("SCREEN_EDIT_FO")
        }
        if (!isUserFirstOpenDone) {
            TrackingEvent.init(this).logEvent("SCREEN_EDIT_U_FO")
        }

        wallpaperManager = WallpaperManager.getInstance(this)
        // A missing extra becomes an empty string, which takes the toast branch below.
        pathImage = intent.getStringExtra(PATH_IMAGE).orEmpty()
        type = intent.getStringExtra(TYPE).orEmpty()

        try {
            if (pathImage.isNotEmpty()) {
                // CustomTarget built with no size decodes at the image's original size;
                // onResourceReady is called on the main thread once decoding finishes.
                Glide.with(this)
                    .asBitmap()
                    .load(pathImage)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            wallpaperBitmap = resource

                            // The filter list and the bitmap preparation both start here, so
                            // neither exists until the decode succeeds.
                            getDataFilter()
                            loadBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } else {
                Toast.makeText(this, "image not found", Toast.LENGTH_SHORT).show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun setupView() {
        SetPropertyUtil.setLocationProperty(this, adsPosition)
    }

    override fun observerViewModel() {
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it is started, as the Activity Result API requires. It receives the
     * outcome of the live wallpaper picker opened by setWallpaperChinaDevices.
     */
    private val setWallpaperActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // On success the stored url is cleared to an empty string and the stored type to 0,
            // and the success screen is told both screens were set. Here the sticky post and
            // finish() run right after showInter is called, while startActivity waits for its
            // callback.
            SharePreferenceUtils.setPrefUrlImageCurrentWallpaper(this, "")
            SharePreferenceUtils.setPrefImageSetHomeOrLockOrAll(this, 0)

            val intent = Intent(this, SuccessfullyActivity::class.java)
            intent.putExtra(SuccessfullyActivity.PATH_IMAGE_SUCCESS, pathImage)
            intent.putExtra(SuccessfullyActivity.TYPE_SAVE_SUCCESS, false)
            intent.putExtra(
                SuccessfullyActivity.TYPE_SET_SUCCESS,
                SuccessfullyActivity.SET_BOTH_SUCCESS
            )

            InterAds.showInter(
                "inter_screen_edit_click_set_now",
                adCallback = TrackingUtil.getAdCallbackInterAll(this, adsPosition),
            ) {
                startActivity(intent)
            }

            EventBus.getDefault().postSticky(CloseScreenEvent(true))
            finish()
        } else {
            // Any other result code, such as the user backing out of the picker, passes the stored
            // url to ImageUtils.setCurrentImage.
            if (wallpaperManager != null) {
                ImageUtils.setCurrentImage(
                    this,
                    wallpaperManager!!,
                    SharePreferenceUtils.getPrefUrlImageCurrentWallpaper(this)
                )
            }
        }
    }

    /**
     * Wires back handling, the tutorial overlay, the close button and Set Now; the Log line prints
     * whether the tutorial was already dismissed.
     */
    override fun handleEvent() {
        Log.d("EditTrace", "initAction: ${SharePreferenceUtils.getPrefShowTutorial(this)}")
        // Registered with this activity as lifecycle owner and enabled from the start, so every
        // back press comes here; the screen only closes inside the interstitial callback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Tracking.logEvent(event = "screen_go") {
                    param(key = "screen_start", value = "EDIT")
                    param(key = "button", value = "phone_back")
                    param(key = "screen_destination", value = "WALLPAPER_DETAIL")
                }

                TrackingEvent.init(this@EditSetWallpaperActivity)
                    .logEvent("SCREEN_EDIT_CLICK_PHO_BACK")
                if (MyPreferences(this@EditSetWallpaperActivity)
                        .getPrefFirstOpenEdit(this@EditSetWallpaperActivity)
                ) {
                    TrackingEvent.init(this@EditSetWallpaperActivity)
                        .logEvent("SCREEN_EDIT_CLICK_PHO_BACK_FO")
                }
                if (!isUserFirstOpenDone) {
                    TrackingEvent.init(this@EditSetWallpaperActivity)
                        .logEvent("SCREEN_EDIT_CLICK_PHO_BACK_U_FO")
                }

                InterAds.showInter(
                    "inter_screen_edit_click_back",
                    adCallback = TrackingUtil.getAdCallbackInterAll(this@EditSetWallpaperActivity, adsPosition),
                ) {
                    finish()
                }
            }
        })

        // The overlay is shown until the preference becomes true; one tap hides it and stores
        // true, so it stays hidden on later visits.
        binding.frTutorial.isVisible =
            !SharePreferenceUtils.getPrefShowTutorial(this@EditSetWallpaperActivity)
        binding.frTutorial.setOnClickListener {
            binding.frTutorial.isVisible = false
            SharePreferenceUtils.setPrefShowTutorial(this@EditSetWallpaperActivity, true)
        }

        // Logs the same screen_go event as the system back callback, with button "back" instead of
        // "phone_back", and closes the screen the same way after the interstitial.
        binding.ivClose.setOnClickListener {
            Tracking.logEvent(event = "screen_go") {
                param(key = "screen_start", value = "EDIT")
                param(key = "button", value = "back")
                param(key = "screen_destination", value = "WALLPAPER_DETAIL")
            }

            TrackingEvent.init(this@EditSetWallpaperActivity)
                .logEvent("SCREEN_EDIT_CLICK_BTN_BACK")

            if (MyPreferences(this@EditSetWallpaperActivity)
                    .getPrefFirstOpenEdit(this@EditSetWallpaperActivity)
            ) {
                TrackingEvent.init(this@EditSetWallpaperActivity)
                    .logEvent("SCREEN_EDIT_CLICK_BTN_BACK_FO")
            }
            if (!isUserFirstOpenDone) {
                TrackingEvent.init(this@EditSetWallpaperActivity)
                    .logEvent("SCREEN_EDIT_CLICK_BTN_BACK_U_FO")
            }

            InterAds.showInter(
                "inter_screen_edit_click_back",
                adCallback = TrackingUtil.getAdCallbackInterAll(this@EditSetWallpaperActivity, adsPosition),
            ) {
                finish()
            }
        }

        // Logs the edit and set events, snapshots the edited image and then chooses how it is
        // applied.
        binding.btnSetNow.setOnClickListener {
            Tracking.logEvent(event = "button_click") {
                param(key = "screen_name", value = adsPosition)
                param(key = "button", value = "set_wallpaper")
            }

            Tracking.logEvent(event = "content_edit") {
                // getStringExtra returns null when the extra is absent, and toString() on a null
                // String? yields the text "null", which is what gets logged.
                param(key = "content_id", value = intent.getStringExtra("ID_EDIT").toString())
                param(key = "type", value = "image")
                param(key = "premium", value = intent.getStringExtra("IS_PREMIUM_EDIT").toString())
                param(key = "from_screen", value = adsPosition)
                param(key = "cate_name", value = "none")
                param(key = "sort_type", value = "none")
                // Sends -1 when no filter was tapped, otherwise the adapter position of the last
                // applied filter.
                param(key = "filter_id", value = currentPos.toString())
            }

            Tracking.logEvent(event = "content_set") {
                param(key = "content_id", value = intent.getStringExtra("ID_EDIT").toString())
                param(key = "type", value = "image")
                param(key = "premium", value = intent.getStringExtra("IS_PREMIUM_EDIT").toString())
                param(key = "from_screen", value = "EDIT")
                param(key = "cate_name", value = "none")
                param(key = "sort_type", value = "none")
            }

            TrackingEvent.init(this@EditSetWallpaperActivity)
                .logEvent("SCREEN_EDIT_CLICK_BTN_APPLY")
            if (MyPreferences(this).getPrefFirstOpenEdit(this)) {
                TrackingEvent.init(this)
                    .logEvent("SCREEN_EDIT_CLICK_BTN_APPLY_FO")
            }
            if (!isUserFirstOpenDone) {
                TrackingEvent.init(this)
                    .logEvent("SCREEN_EDIT_CLICK_BTN_APPLY_U_FO")
            }
            // The snapshot must be taken before branching, because setWallpaperChinaDevices and
            // all three set methods read curBitmapForSave rather than mBitmap.
            NewWallpaperActivity.curBitmapForSave = binding.ivImage.createBitmapSave()

            // When DeviceUtils.isDeviceChina() is true, no choice is offered and setWallpaperNew
            // goes straight to the live wallpaper picker; otherwise the bottom sheet asks for the
            // target.
            if (DeviceUtils.isDeviceChina()) {
                setWallpaperNew(
                    ON_BOTH
                )
            } else {
                showDialogAskWallpaperType()
            }
        }
    }

    /**
     * The bottom sheet reports the user's choice back through onItemClick, because this activity
     * is registered as its listener.
     */
    private fun showDialogAskWallpaperType() {
        TrackingEvent.init(this).logEvent("DIALOG_SET")

        val bottomSheetFragment = BottomSheetFragment.newInstance()
        bottomSheetFragment.setOnItemClickListener(this@EditSetWallpaperActivity)
        bottomSheetFragment.show(supportFragmentManager, "Bottom Sheet Dialog Fragment")
    }

    /**
     * Shows the loading overlay, then either routes to the picker or starts the matching
     * WallpaperManager write. With an empty type, the overlay is only hidden again after 300 ms.
     */
    private fun setWallpaperNew(type: String) {
        binding.frLoading.visibility = View.VISIBLE

        Log.d("SetTrace", "initAction: " + DeviceUtils.isDeviceChina())
        // Checked again here because onItemClick also calls this method, so the picker route wins
        // whatever type is passed.
        if (DeviceUtils.isDeviceChina()) {
            setWallpaperChinaDevices()
            return
        }

        if (type.isNotEmpty()) {
            when (type) {
                ON_LOCK -> setOnLockWhenEdited()
                ON_HOME -> setOnHomeWhenEdited()
                ON_BOTH -> setOnBothWhenEdited()
            }
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.frLoading.visibility = View.GONE
            }, 300)
        }
    }

    /**
     * Writes the snapshot to the home screen and then to the lock screen on the IO dispatcher,
     * then returns to the main thread for the toast, the interstitial and navigation.
     */
    private fun setOnBothWhenEdited() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // clear() resets the wallpaper to the system default before the new bitmap is
                // written; it only runs when the field was still null.
                if (wallpaperManager == null) {
                    wallpaperManager = WallpaperManager.getInstance(applicationContext)
                    wallpaperManager?.clear()
                }

                // Calling setBitmap with a recycled bitmap would throw, so both a null and a
                // recycled snapshot end the coroutine here.
                if (NewWallpaperActivity.curBitmapForSave == null) {
                    return@launch
                }
                if (NewWallpaperActivity.curBitmapForSave?.isRecycled == true) {
                    return@launch
                }
                // A null crop hint uses the whole bitmap and true allows the wallpaper to be
                // backed up; FLAG_SYSTEM targets the home screen and FLAG_LOCK targets the lock
                // screen.
                wallpaperManager?.setBitmap(NewWallpaperActivity.curBitmapForSave, null, true, WallpaperManager.FLAG_SYSTEM)
                wallpaperManager?.setBitmap(NewWallpaperActivity.curBitmapForSave, null, true, WallpaperManager.FLAG_LOCK)

                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@EditSetWallpaperActivity,
                        R.string.text_wall_set_successfully,
                        Toast.LENGTH_SHORT
                    ).show()

                    // The success screen, the sticky post and finish() run in the callback, once the
                    // interstitial is done.
                    InterAds.showInter(
                        "inter_screen_edit_click_set_now",
                        adCallback = TrackingUtil.getAdCallbackInterAll(this@EditSetWallpaperActivity, adsPosition),
                    ) {
                        val intent = Intent(
                            this@EditSetWallpaperActivity,
                            SuccessfullyActivity::class.java
                        )
                        intent.putExtra(SuccessfullyActivity.PATH_IMAGE_SUCCESS, pathImage)
                        intent.putExtra(SuccessfullyActivity.TYPE_SAVE_SUCCESS, false)
                        intent.putExtra(
                            SuccessfullyActivity.TYPE_SET_SUCCESS,
                            SuccessfullyActivity.SET_BOTH_SUCCESS
                        )

                        // Records the path and Constants.TYPE_BOTH; the launcher's non-OK branch
                        // reads the url back through getPrefUrlImageCurrentWallpaper.
                        setUrlAndTypePrefCache(
                            pathImage,
                            Constants.TYPE_BOTH
                        )
                        startActivity(intent)
                        EventBus.getDefault().postSticky(CloseScreenEvent(true))
                        finish()
                        // Posted on the main Looper after finish(), so the overlay is hidden 300
                        // ms later even though the activity is already closing.
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.frLoading.visibility = View.GONE
                        }, 300)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.frLoading.visibility = View.GONE
                    Toast.makeText(
                        this@EditSetWallpaperActivity,
                        e.message,
                        Toast.LENGTH_LONG
                    ).show()
                }, 300)
            }
        }
    }

    /**
     * Stores the applied image's path and its target constant as a pair, so later reads see a url
     * together with its matching type.
     */
    internal fun setUrlAndTypePrefCache(urlSet: String, typeSet: Int) {
        SharePreferenceUtils.setPrefUrlImageCurrentWallpaper(this, urlSet)
        SharePreferenceUtils.setPrefImageSetHomeOrLockOrAll(this, typeSet)
    }

    /**
     * Same flow as setOnBothWhenEdited, but writes FLAG_SYSTEM only, reports SET_HOME_SUCCESS and
     * stores Constants.TYPE_HOME; the catch here takes any Exception.
     */
    private fun setOnHomeWhenEdited() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (wallpaperManager == null) {
                    wallpaperManager = WallpaperManager.getInstance(applicationContext)
                }

                wallpaperManager?.setBitmap(NewWallpaperActivity.curBitmapForSave, null, true, WallpaperManager.FLAG_SYSTEM)

                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@EditSetWallpaperActivity,
                        R.string.text_wall_set_on_home,
                        Toast.LENGTH_SHORT
                    ).show()


                    InterAds.showInter(
                        "inter_screen_edit_click_set_now",
                        adCallback = TrackingUtil.getAdCallbackInterAll(this@EditSetWallpaperActivity, adsPosition),
                    ) {
                        val intent = Intent(
                            this@EditSetWallpaperActivity,
                            SuccessfullyActivity::class.java
                        )
                        intent.putExtra(SuccessfullyActivity.PATH_IMAGE_SUCCESS, pathImage)
                        intent.putExtra(SuccessfullyActivity.TYPE_SAVE_SUCCESS, false)
                        intent.putExtra(
                            SuccessfullyActivity.TYPE_SET_SUCCESS,
                            SuccessfullyActivity.SET_HOME_SUCCESS
                        )
                        setUrlAndTypePrefCache(
                            pathImage,
                            Constants.TYPE_HOME
                        )
                        startActivity(intent)
                        EventBus.getDefault().postSticky(CloseScreenEvent(true))
                        finish()

                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.frLoading.visibility = View.GONE
                        }, 300)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.frLoading.visibility = View.GONE
                    Toast.makeText(
                        this@EditSetWallpaperActivity,
                        e.message,
                        Toast.LENGTH_LONG
                    ).show()
                }, 300)
            }
        }
    }

    /**
     * Same flow as setOnBothWhenEdited, but writes FLAG_LOCK only, reports SET_LOCK_SUCCESS and
     * stores Constants.TYPE_LOCK.
     */
    private fun setOnLockWhenEdited() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                if (wallpaperManager == null) {
                    wallpaperManager = WallpaperManager.getInstance(applicationContext)
                }
                wallpaperManager?.setBitmap(NewWallpaperActivity.curBitmapForSave, null, true, WallpaperManager.FLAG_LOCK)

                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@EditSetWallpaperActivity,
                        R.string.text_wall_set_on_lock,
                        Toast.LENGTH_SHORT
                    ).show()

                    InterAds.showInter(
                        "inter_screen_edit_click_set_now",
                        adCallback = TrackingUtil.getAdCallbackInterAll(this@EditSetWallpaperActivity, adsPosition),
                    ) {
                        val intent = Intent(
                            this@EditSetWallpaperActivity,
                            SuccessfullyActivity::class.java
                        )
                        intent.putExtra(SuccessfullyActivity.PATH_IMAGE_SUCCESS, pathImage)
                        intent.putExtra(SuccessfullyActivity.TYPE_SAVE_SUCCESS, false)
                        intent.putExtra(
                            SuccessfullyActivity.TYPE_SET_SUCCESS,
                            SuccessfullyActivity.SET_LOCK_SUCCESS
                        )
                        setUrlAndTypePrefCache(
                            pathImage,
                            Constants.TYPE_LOCK
                        )
                        startActivity(intent)

                        EventBus.getDefault().postSticky(CloseScreenEvent(true))
                        finish()
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.frLoading.visibility = View.GONE
                        }, 300)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.frLoading.visibility = View.GONE
                    Toast.makeText(
                        this@EditSetWallpaperActivity,
                        e.message,
                        Toast.LENGTH_LONG
                    ).show()
                }, 300)
            }
        }
    }

    // Hands the bitmap to the live wallpaper service and opens the system picker for it
    private fun setWallpaperChinaDevices() {
        AdsSDK.preventShowNextOpenResume()

        // The bitmap reaches the service through a static field; the intent carries only the
        // service's component name.
        ImageSetWallpaperService.wallpaperBitmap =
            NewWallpaperActivity.curBitmapForSave
        // ACTION_CHANGE_LIVE_WALLPAPER with EXTRA_LIVE_WALLPAPER_COMPONENT opens the system
        // preview for that wallpaper service, and its result arrives in
        // setWallpaperActivityResultLauncher.
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(this, ImageSetWallpaperService::class.java)
        )
        setWallpaperActivityResultLauncher.launch(intent)

        // Hidden after 300 ms whatever the picker does, because the outcome only reaches the
        // launcher callback.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.frLoading.visibility = View.GONE
        }, 300)
    }

    /**
     * Maps the bottom sheet's LOCK, HOME and BOTH labels to the target constants and logs which
     * one was chosen; setWallpaperNew then shows the overlay again and starts the write.
     */
    override fun onItemClick(selectedItem: String) {
        selectedItem?.let {
            binding.frLoading.visibility = View.VISIBLE
            when (selectedItem) {
                "LOCK" -> {
                    TrackingEvent.init(this).logEvent("DIALOG_SET_CLICK_BTN_SET_LOCK")
                    setWallpaperNew(ON_LOCK)
                }
                "HOME" -> {
                    TrackingEvent.init(this).logEvent("DIALOG_SET_CLICK_BTN_SET_HOME")
                    setWallpaperNew(ON_HOME)
                }
                "BOTH" -> {
                    TrackingEvent.init(this).logEvent("DIALOG_SET_CLICK_BTN_SET_BOTH")
                    setWallpaperNew(ON_BOTH)
                }
            }
        }
    }

    /**
     * Shows the overlay and starts a filter task on mOriginalBitmap; onFilterAdjustChanged hides
     * the overlay when the task reports back.
     */
    private fun updateFilterAdjust(
        filterPath: String,
        intensity: Float,
        item: AdjustItem?
    ) {
        binding.frLoading.visibility = View.VISIBLE

        FilterAdjustTask(mOriginalBitmap, filterPath, intensity, item)
            .setListener(this).load()
    }

    /**
     * The first block stores the original and makes the working copy, the second hides the overlay
     * and lays out the view, and the third only hides the overlay.
     */
    private fun loadBitmap(bitmap: Bitmap) {
        binding.frLoading.visibility = View.VISIBLE
        runBackground({
            mOriginalBitmap = bitmap
            // The working bitmap is a separate mutable ARGB_8888 copy; the decoded source stays
            // in mOriginalBitmap for later filters.
            mBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        }, {
            binding.frLoading.visibility = View.GONE
            setContainerView()
        }, {
            binding.frLoading.visibility = View.GONE
        })
    }

    /**
     * Looks up the framework dimension by name and returns its size in pixels; getIdentifier
     * returns 0 when the name does not exist, which gives 0 here.
     */
    private fun getNavigationBarSize(): Int {
        val resources = this.resources
        val resourceId =
            resources.getIdentifier("navigation_bar_height_landscape", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * Same lookup for the status bar height, with the same 0 fallback.
     */
    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * post defers the work until layoutContainer has been attached and laid out. The height adds
     * the two bar sizes to displayMetrics: heightPixels 2200 with a 63 px status bar and a 126 px
     * navigation bar passes 1080 × 2389 for a 1080 px wide screen.
     */
    private fun setContainerView() {
        binding.layoutContainer.post {
            val width = resources.displayMetrics.widthPixels
            val height =
                resources.displayMetrics.heightPixels + getNavigationBarSize() + getStatusBarHeight()
            initSquare(width, height)
        }
    }

    /**
     * Passes whatever mBitmap holds at that moment, so the same path serves both the first display
     * and each filter result.
     */
    private fun initSquare(width: Int, height: Int) {
        binding.ivImage.addSticker(mBitmap, width, height)
    }

    /**
     * Starts at -1 so that the first tap on any position, which is 0 or more, always applies a
     * filter.
     */
    private var currentPos = -1
    /**
     * Must run after listFilter is filled; getDataFilter calls it from the block that receives the
     * loaded list.
     */
    private fun initAdapter() {
        adapterFilter = AdapterFilter(this, object : AdapterFilter.OnFilterClickListener {
            override fun onClickItemListener(avatar: ListFilter, position: Int) {
                Tracking.logEvent(event = "button_click") {
                    param(key = "screen_name", value = "EDIT")
                    param(key = "button", value = "filter_id_" + position)
                }

                Log.d(TAG, "onClickItemListener: $position")
                TrackingEvent.init(this@EditSetWallpaperActivity)
                    .logEvent(
                        "SCREEN_EDIT_CLICK_BTN_FILTER",
                        "COLOR_FILTER_NAME",
                        position.toString()
                    )
                if (MyPreferences(this@EditSetWallpaperActivity)
                        .getPrefFirstOpenEdit(this@EditSetWallpaperActivity)
                ) {
                    TrackingEvent.init(this@EditSetWallpaperActivity)
                        .logEvent(
                            "SCREEN_EDIT_CLICK_BTN_FILTER_FO",
                            "COLOR_FILTER_NAME",
                            position.toString()
                        )
                }
                if (!isUserFirstOpenDone) {
                    TrackingEvent.init(this@EditSetWallpaperActivity)
                        .logEvent(
                            "SCREEN_EDIT_CLICK_BTN_FILTER_U_FO",
                            "COLOR_FILTER_NAME",
                            position.toString()
                        )
                }

                // Tapping the filter that is already applied is only logged: with currentPos 3,
                // another tap on position 3 starts no task, and a tap on 4 applies filter 4 to the
                // original.
                if (currentPos != position) {
                    currentPos = position
                    // Every filter is applied at a fixed intensity of 0.5.
                    updateFilterAdjust(avatar.filter_path, 0.5F, mAdjustItem)
                }
            }
        })
        adapterFilter!!.setItems(listFilter)
        binding.rcvFilter.adapter = adapterFilter
    }
    /**
     * Starts from a new empty list, loads the filters off the main thread, then appends them and
     * builds the adapter; the failure block is empty, so no adapter is set if loading fails.
     */
    private fun getDataFilter() {
        listFilter = ArrayList()
        runBackground({
            FilterUtil().getListFilter(this)
        }, {
            listFilter.addAll(it)
            initAdapter()
        }, {

        })
    }

    /**
     * A null result only hides the overlay and keeps the previous mBitmap on screen. Otherwise the
     * new one is stored and re-added to the view. The old working bitmap is not recycled: the
     * sticker still draws it until the posted addSticker swaps it.
     */
    override fun onFilterAdjustChanged(collageIndex: Int, result: Bitmap?) {
        binding.frLoading.visibility = View.GONE
        if (result == null) {
            return
        }
        mBitmap = result
        setContainerView()
    }

    /**
     * Clearing this preference ends the _FO events: they are logged only until the first instance
     * of this screen is destroyed.
     */
    override fun onDestroy() {
        MyPreferences(this).putPrefFirstOpenEdit(this, false)
        super.onDestroy()
    }


}
