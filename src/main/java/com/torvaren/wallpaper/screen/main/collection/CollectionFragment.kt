/*
 * Shows the user's wallpaper history and favourites as two tabs sharing one RecyclerView, swapping
 * which adapter is attached. The selected tab lives in viewModel.wallpaperTabIndex. initData,
 * onResume and the FavouriteUpdateItemEvent handler each read it to call loadMyWallpaper or
 * loadFavourite. Those calls highlight the tab and ask the view model to reload, and the LiveData
 * observers then fill the adapter or show the empty layout. Tapping an item hands the whole list
 * to the MyList singleton and opens NewWallpaperActivity after an interstitial ad; share loads the
 * bitmap with Glide and shares a cached copy, and delete goes through a confirmation dialog.
 * Nearly every action also logs analytics events, with extra _FO and _U_FO variants for first-time
 * use.
 */
package com.torvaren.wallpaper.screen.main.collection

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torvaren.airbridge.AirBridgeUtils
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.AdapterCollection
import com.torvaren.wallpaper.adapter.AdapterMyWallpaper
import com.torvaren.wallpaper.base.BaseFragment
import com.torvaren.wallpaper.base.MyList
import com.torvaren.wallpaper.base.Utils
import com.torvaren.wallpaper.common.utils.ImageUtils
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.ShareUtils
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.data.eventbus.FavouriteUpdateItemEvent
import com.torvaren.wallpaper.data.eventbus.RemoveFavouriteEvent
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.FragmentCollectionBinding
import com.torvaren.wallpaper.screen.main.perchase.InAppPurchaseActivity
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt entry point whose generated base is typed by the view binding; this class overrides its
 * hooks createViewBinding, initData, setupView, handleEvent and observerViewModel.
 */
@AndroidEntryPoint
class CollectionFragment @Inject constructor() : Hilt_CollectionFragment<FragmentCollectionBinding>() {
    /**
     * Assigned only in initData, and read by the observers, the dialog and the item listeners, so
     * initData must run before any of those; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterMyWallpaper: AdapterMyWallpaper
    private lateinit var adapterFavourite: AdapterCollection
    /**
     * Passed to TrackingUtil.getAdCallbackInterAll for every interstitial shown from this screen.
     */
    private val adsPosition = "MAIN"
    /**
     * Scoped to this fragment; holds the tab index, both lists and the LiveData that signal a
     * reload has finished.
     */
    private val viewModel: CollectionFragmentViewModel by viewModels()

    /**
     * attachToRoot is false, so the inflated root is returned without being added to container.
     */
    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentCollectionBinding {
        return FragmentCollectionBinding.inflate(layoutInflater,container,false)
    }

    /**
     * Logs the screen view, builds both adapters with their listeners, then loads the tab stored
     * in wallpaperTabIndex; 0 picks history, and any other value, null included, picks favourites.
     */
    override fun initData() {
        TrackingEvent.init(requireContext()).logEvent("SCREEN_COLLECTION")
        // An _FO event is logged while the first-open-collection preference is still true, which
        // lasts until this fragment's first onStop clears it; a _U_FO event is logged while
        // SplashActivity.isUserFirstOpenDone is false. The same pattern repeats for each action
        // below.
        val mPrefs = MyPreferences(requireContext())
        if (mPrefs.getPrefFirstOpenCollection(requireContext())) {
            TrackingEvent.init(requireContext()).logEvent("SCREEN_COLLECTION_FO")
        }
        if (!SplashActivity.isUserFirstOpenDone) {
            TrackingEvent.init(requireContext()).logEvent("SCREEN_COLLECTION_U_FO")
        }
        // Listener for the favourites tab: a tap opens the item, onFavourite opens the delete
        // confirmation and onShare shares the image.
        adapterFavourite = AdapterCollection(requireContext(), onClickItemListener = object : AdapterCollection.OnClickItemListener {
            override fun onItemClick(item: WallpaperModel, position: Int) {
                // The item is looked up in the adapter by position rather than taken from the item
                // argument, and the same lookup fills WALLPAPER_ARGS below.
                val clickedItem = adapterFavourite.getItem(position)
                Tracking.logEvent("content_click"){
                    param("content_id", "${clickedItem.id}")
                    param("type", "image")
                    // Reports "yes" only when pricingType equals "ads"; a null attributes or
                    // pricingType gives "no".
                    param("premium", if (clickedItem.attributes?.pricingType == "ads") "yes" else "no")
                    param("from_screen", "MAIN")
                    param("cate_name", "none")
                    param("sort_type", "none")
                }
                TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_ITEM_FAVORITES")
                val mPrefs = MyPreferences(requireContext())
                if (mPrefs.getPrefFirstOpenCollection(requireContext())) {
                    TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_ITEM_FAVORITES_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_ITEM_FAVORITES_U_FO")
                }
                // TYPE_ARG is always "holographic" here, whatever the item's own types are; the
                // tapped item and its position go along as extras.
                val intent = Intent(requireContext(), NewWallpaperActivity::class.java)
                intent.putExtra("TYPE_ARG", "holographic")
                intent.putExtra("WALLPAPER_ARGS", adapterFavourite.getItem(position))
                intent.putExtra("WALLPAPER_ARGS_POSITION", position)
                // The full favourites list goes through the MyList singleton rather than the
                // intent, next to the tapped item's position.
                MyList.getInstance().addAll(viewModel.favourites)
                TrackingEvent.init(requireContext()).logEvent("MY_COLLECTION_CLICK_ITEM")
                // The trailing lambda starts the activity once the interstitial flow calls it
                // back. If the fragment has no context when the callback is built, the listener
                // returns without showing the ad or opening the screen.
                InterAds.showInter("inter_screen_collections_click_item",
                    adCallback = TrackingUtil.getAdCallbackInterAll(
                        context ?: return, adsPosition
                    )
                ) {
                    startActivity(intent)
                }
            }

            // Despite its name this handler deletes: it logs the delete button and opens the
            // confirmation dialog for the favourites tab.
            override fun onFavourite(item: WallpaperModel, position: Int) {
                Tracking.logEvent("button_click"){
                    param("screen_name", "dialog_more")
                    param("button", "delete")
                }

                TrackingEvent.init(requireContext()).logEvent("POP_UP_MORE_CLICK_BTN_DELETE")
                val mPrefs = MyPreferences(requireContext())
                if (mPrefs.getPrefFirstOpenCollection(requireContext())) {
                    TrackingEvent.init(requireContext()).logEvent("POP_UP_MORE_CLICK_BTN_DELETE_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(requireContext()).logEvent("POP_UP_MORE_CLICK_BTN_DELETE_U_FO")
                }
                // Page 1 selects the favourites branch of the dialog's confirm handler.
                showDialogPermission(1, position)
            }

            override fun onShare(item: WallpaperModel, position: Int) {
                Tracking.logEvent("button_click"){
                    param("screen_name", "dialog_more")
                    param("button", "share")
                }

                TrackingEvent.init(requireContext()).logEvent("POP_UP_MORE_CLICK_BTN_SHARE")
                val mPrefs = MyPreferences(requireContext())
                if (mPrefs.getPrefFirstOpenCollection(requireContext())) {
                    TrackingEvent.init(requireContext()).logEvent("POP_UP_MORE_CLICK_BTN_SHARE_FO")
                }
                if (!SplashActivity.isUserFirstOpenDone) {
                    TrackingEvent.init(requireContext()).logEvent("POP_UP_MORE_CLICK_BTN_SHARE_U_FO")
                }
                // Holds at most one cached file path, so shareMultiImage always gets a list of one
                // entry here.
                val listUri = ArrayList<String>()
                try {
                    // Only items whose mime contains "image" are shared; a null anywhere in the
                    // chain, or another mime, makes the tap do nothing.
                    if (item.attributes?.image?.data?.attributes?.mime?.contains("image") == true) {
                        // The load is asynchronous. onResourceReady later logs the event, writes
                        // the bitmap to the cache through ImageUtils and passes the returned path
                        // to ShareUtils, so the try block covers only starting the load, not that
                        // callback.
                        Glide.with(requireContext()).asBitmap().load(item.attributes?.image?.data?.attributes?.url)
                            .into(object : CustomTarget<Bitmap?>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                    TrackingEvent.init(requireContext()).logEvent("MY_COLLECTION_CLICK_SHARE")
                                    val file = ImageUtils.saveImageToCache(requireContext(), resource)
                                    listUri.add(file)
                                    ShareUtils.shareMultiImage(requireContext(), listUri)
                                }

                                // The bitmap is not shown in any view, so there is nothing to
                                // release when Glide clears the target.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Listener for the history tab. It mirrors the favourites one, but delete uses page 0,
        // share logs MY_WALLPAPER_CLICK_SHARE from inside the Glide callback, and delete and share
        // log no first-open variants.
        adapterMyWallpaper = AdapterMyWallpaper(
            requireContext(),
            onClickItemListener = object : AdapterMyWallpaper.OnClickItemListener {
                override fun onItemClick(item: WallpaperModel, position: Int) {
                    val clickedItem = adapterMyWallpaper.getItem(position)
                    Tracking.logEvent("content_click"){
                        param("content_id", "${clickedItem.id}")
                        param("type", "image")
                        param("premium", if (clickedItem.attributes?.pricingType == "ads") "yes" else "no")
                        param("from_screen", "MAIN")
                        param("cate_name", "none")
                        param("sort_type", "none")
                    }
                    TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_ITEM_HISTORY")

                    val mPrefs = MyPreferences(requireContext())
                    if (mPrefs.getPrefFirstOpenCollection(requireContext())) {
                        TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_ITEM_HISTORY_FO")
                    }
                    if (!SplashActivity.isUserFirstOpenDone) {
                        TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_ITEM_HISTORY_U_FO")
                    }
                    val intent = Intent(requireContext(), NewWallpaperActivity::class.java)
                    intent.putExtra("TYPE_ARG", "holographic")
                    intent.putExtra("WALLPAPER_ARGS", adapterMyWallpaper.getItem(position))
                    intent.putExtra("WALLPAPER_ARGS_POSITION", position)
                    // Hands the history list to MyList, so the position extra refers to the
                    // history list here.
                    MyList.getInstance().addAll(viewModel.myWallpapers)
                    TrackingEvent.init(requireContext()).logEvent("MY_WALLPAPER_CLICK_ITEM")
                    // As with favourites, a null context ends the listener before the ad or the
                    // screen opens.
                    InterAds.showInter("inter_screen_collections_click_item", adCallback = TrackingUtil.getAdCallbackInterAll(
                        context ?: return, adsPosition
                    )
                    ) {
                        startActivity(intent)
                    }
                }

                override fun onDelete(item: WallpaperModel, position: Int) {
                    Tracking.logEvent("button_click"){
                        param("screen_name", "dialog_more")
                        param("button", "delete")
                    }
                    // Page 0 selects the history branch of the dialog's confirm handler.
                    showDialogPermission(0, position)
                }

                override fun onShare(item: WallpaperModel, position: Int) {
                    val listUri = ArrayList<String>()

                    Tracking.logEvent("button_click"){
                        param("screen_name", "dialog_more")
                        param("button", "share")
                    }

                    try {
                        if (item.attributes?.image?.data?.attributes?.mime?.contains("image") == true) {
                            Glide.with(requireContext()).asBitmap().load(item.attributes?.image?.data?.attributes?.url)
                                .into(object : CustomTarget<Bitmap?>() {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                        TrackingEvent.init(requireContext()).logEvent("MY_WALLPAPER_CLICK_SHARE")
                                        val file = ImageUtils.saveImageToCache(requireContext(), resource)
                                        listUri.add(file)
                                        ShareUtils.shareMultiImage(requireContext(), listUri)
                                    }

                                    override fun onLoadCleared(placeholder: Drawable?) {
                                    }
                                })
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        )
        // Restores the tab kept in the view model, so the previously selected tab comes back when
        // the view is rebuilt.
        val index = viewModel.wallpaperTabIndex.value
        if (index == 0) {
            loadMyWallpaper()
        } else {
            loadFavourite()
        }
    }

    /**
     * Nothing to set up here; tab styling is applied by loadMyWallpaper and loadFavourite.
     */
    override fun setupView() {
    }

    override fun handleEvent() {
        // The premium icon is hidden for premium users, checked once each time handlers are wired.
        binding?.imgPremium?.isVisible = !AdsSDK.isPremium()

        binding?.imgPremium?.setOnClickListener {

            Tracking.logEvent("screen_go"){
                param("screen_start", "MAIN")
                param("button", "premium")
                param("screen_destination", "PREMIUM")
            }
            TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_PREMIUM")
            val mPrefs = MyPreferences(requireContext())
            if (mPrefs.getPrefFirstOpenCollection(requireContext())) {
                TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_PREMIUM_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_PREMIUM_U_FO")
            }
            TrackingEvent.init(requireContext()).logEvent("MY_COLLECTION_CLICK_PREMIUM")
            // Shows the interstitial, then opens InAppPurchaseActivity in its callback; a null
            // context skips both.
            InterAds.showInter("inter_screen_main_click_premium", adCallback = TrackingUtil.getAdCallbackInterAll(
                context ?: return@setOnClickListener, adsPosition
            )
            ) {
                startActivity(Intent(requireContext(), InAppPurchaseActivity::class.java))
            }

        }
        binding?.imgSearch?.setOnClickListener {
            Tracking.logEvent("screen_go"){
                param("screen_start", "MAIN")
                param("button", "search")
                param("screen_destination", "SEARCH")
            }
            TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_SEARCH")
            val mPrefs = MyPreferences(requireContext())
            if (mPrefs.getPrefFirstOpenCollection(requireContext())) {
                TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_SEARCH_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_SEARCH_U_FO")
            }
            // Search opens only when the saved recommendation list has entries; an empty list
            // shows a toast and no ad.
            val listLoadRe = SharePreferenceUtils.getPrefListReCommentSearch(requireContext())
            if (listLoadRe.isNotEmpty()) {
                InterAds.showInter("inter_screen_main_click_search", adCallback = TrackingUtil.getAdCallbackInterAll(
                    context ?: return@setOnClickListener, adsPosition
                )
                ) {
                    openSearchScreen()
                }
            } else {
                Toast.makeText(requireContext(), getString(R.string.click_fast_search), Toast.LENGTH_SHORT).show()
            }
        }

        binding?.imgSetting?.setOnClickListener {
            Tracking.logEvent("screen_go"){
                param("screen_start", "MAIN")
                param("button", "setting")
                param("screen_destination", "SETTING")
            }
            TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_SETTINGS")
            val mPrefs = MyPreferences(requireContext())
            if (mPrefs.getPrefFirstOpenCollection(requireContext())) {
                TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_SETTINGS_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_SETTINGS_U_FO")
            }
            // Settings opens directly, with no interstitial, unlike premium and search.
            gotToSetting()
        }

        binding?.tvWallpaper?.setOnClickListener {
            Tracking.logEvent("button_click"){
                param("screen_name", "MAIN")
                param("button", "my_history")
            }

            AirBridgeUtils.trackingEvent("my_collection_click_item_history")
            TrackingEvent.init(requireContext()).logEvent("SCREEN COLLECTION_CLICK_BTN_HISTORY")
            val mPrefs = MyPreferences(requireContext())
            if (mPrefs.getPrefFirstOpenCollection(requireContext())) {
                TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_BTN_HISTORY_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_BTN_HISTORY_U_FO")
            }
            TrackingEvent.init(requireContext()).logEvent("MY_COLLECTION_CLICK_ITEM_HISTORY")
            // The index is written before loading so that onResume and the event handler later
            // reload this same tab.
            viewModel.wallpaperTabIndex.value = 0
            loadMyWallpaper()
        }

        binding?.tvFavorites?.setOnClickListener {
            Tracking.logEvent("button_click"){
                param("screen_name", "MAIN")
                param("button", "my_favorite")
            }
            AirBridgeUtils.trackingEvent("my_collection_click_item_favorites")
            TrackingEvent.init(requireContext()).logEvent("SCREEN COLLECTION_CLICK_BTN_FAVOURITE")
            val mPrefs = MyPreferences(requireContext())
            if (mPrefs.getPrefFirstOpenCollection(requireContext())) {
                TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_BTN_FAVOURITE_FO")
            }
            if (!SplashActivity.isUserFirstOpenDone) {
                TrackingEvent.init(requireContext()).logEvent("COLLECTION_CLICK_BTN_FAVOURITE_U_FO")
            }
            TrackingEvent.init(requireContext()).logEvent("MY_COLLECTION_CLICK_ITEM_FAVORITES")
            // Index 1 marks favourites; the initData, onResume and event checks treat any value
            // other than 0 the same way.
            viewModel.wallpaperTabIndex.value = 1
            loadFavourite()
        }
    }


    override fun observerViewModel() {
        // The view lifecycle is the owner, so these callbacks stop when the view is gone.
        // Binding is still only reached through ?. calls. The emitted value is
        // ignored; the current viewModel.favourites list is read instead.
        viewModel.listFavouritesState.observe(viewLifecycleOwner) {
            if (viewModel.favourites.isNotEmpty()) {
                binding?.lnlEmptyMyWallpaper?.isVisible = false
                binding?.rvMyCollection?.isVisible = true
                adapterFavourite.setItems(viewModel.favourites)
                // The adapter is reattached on every emission, so the shared RecyclerView shows
                // whichever tab reported last.
                binding?.rvMyCollection?.adapter = adapterFavourite
            } else {
                binding?.lnlEmptyMyWallpaper?.isVisible = true
                binding?.rvMyCollection?.isVisible = false
            }
        }
        viewModel.listWallpaperState.observe(viewLifecycleOwner) {
            if (viewModel.myWallpapers.isNotEmpty()) {
                binding?.lnlEmptyMyWallpaper?.isVisible = false
                binding?.rvMyCollection?.isVisible = true
                adapterMyWallpaper.setItems(viewModel.myWallpapers)
                // Same swap for history; the two observers share lnlEmptyMyWallpaper as the empty
                // view for both tabs.
                binding?.rvMyCollection?.adapter = adapterMyWallpaper
            } else {
                binding?.lnlEmptyMyWallpaper?.isVisible = true
                binding?.rvMyCollection?.isVisible = false
            }
        }
    }

    /**
     * Builds a bottom-anchored confirmation dialog. page 0 removes from history and any other
     * value removes from favourites; position indexes into the matching adapter. Confirm removes
     * the item and reloads that list, and close only logs and dismisses.
     */
    private fun showDialogPermission(page: Int, position: Int) {
        val builder = AlertDialog.Builder(requireActivity())
        // Inflating through a ContextThemeWrapper applies Theme_Dialog to the custom layout.
        val inflater: LayoutInflater = LayoutInflater.from(ContextThemeWrapper(requireContext(), R.style.Theme_Dialog))

        // Inflated with a null root because the dialog, not a parent view, owns the layout.
        @SuppressLint("InflateParams") val view = inflater.inflate(R.layout.dialog_confirm_delete, null)
        builder.setView(view)
        // Not cancelable, so back and outside taps do not close it; only the two buttons do.
        builder.setCancelable(false)
        val dialog = builder.create()
        val cSetting = view.findViewById<TextView>(R.id.tv_acp)
        val cClose = view.findViewById<TextView>(R.id.tv_close)

        cSetting.setOnClickListener {
            Tracking.logEvent("button_click"){
                param("screen_name", "dialog_delete")
                param("status", "success")
            }

            if (page == 0) {
                TrackingEvent.init(requireContext()).logEvent("MY_WALLPAPER_CLICK_REMOVE")
                // The item is read before the removal, so it still refers to the tapped entry.
                // getWallpaperList then reloads the list from the view model.
                val item = adapterMyWallpaper.getItem(position)
                // Removes the entry through the adapter, then getWallpaperList refreshes the list,
                // and listWallpaperState redraws it.
                adapterMyWallpaper.onDeleteMyWallpaper(item)
                viewModel.getWallpaperList()

            } else {
                TrackingEvent.init(requireContext()).logEvent("MY_COLLECTION_CLICK_REMOVE")
                val item = adapterFavourite.getItem(position)
                // The same SharedPrefs favourite toggle used elsewhere is applied to the entry
                // being removed, before the event is posted and the adapter updated.
                SharedPrefs.getInstance().onFavouriteClick(item)
                // The event kind comes from types. With two or more entries, the second entry
                // "video" gives "video", e.g. ["x","video"], and any other second entry gives
                // "preview_parallax". A single entry gives "holographic". No types or no id posts
                // no event. The events are sticky, so subscribers that register later still
                // receive them.
                if (item.attributes?.types != null) {
                    if (item.attributes?.types?.size!! > 1) {
                        val typeHolographic = item.attributes?.types?.get(1) ?: ""
                        if (typeHolographic == "video") {
                            item.id?.let { EventBus.getDefault().postSticky(RemoveFavouriteEvent(it, "video")) }
                        } else {
                            item.id?.let { EventBus.getDefault().postSticky(RemoveFavouriteEvent(it, "preview_parallax")) }
                        }
                    } else {
                        item.id?.let { EventBus.getDefault().postSticky(RemoveFavouriteEvent(it, "holographic")) }
                    }
                }
                // Removes the row from the adapter, then getFavoriteList reloads and
                // listFavouritesState redraws the tab or the empty layout.
                adapterFavourite.onDeleteFavorites(item)
                viewModel.getFavoriteList()
            }
            // Runs after either branch, so the dialog closes once the removal has been applied.
            dialog.dismiss()
        }

        cClose.setOnClickListener {
            Tracking.logEvent("button_click"){
                param("screen_name", "dialog_delete")
                param("status", "fail")
            }
            dialog.dismiss()
        }
        // A transparent window background lets the layout's own shape show, and the window is
        // pinned to the bottom at full width and content height.
        if (dialog.window != null) {
            val window = dialog.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wlp: WindowManager.LayoutParams = WindowManager.LayoutParams()
            // copyFrom keeps the window's other existing attributes, and only the fields set below
            // change.
            wlp.copyFrom(window?.attributes)
            wlp.gravity = Gravity.BOTTOM
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // With BOTTOM gravity, y is an offset in pixels up from the bottom edge, so the dialog
            // floats 30 px above it.
            wlp.y = 30
            window?.attributes = wlp
        }
        // The dialog is shown only while the fragment is added, and the collapsible banner is
        // closed first; otherwise it is built but never shown.
        if (isAdded) {
            Utils.closeCollapseBanner()
            dialog.show()
        }
    }

    /**
     * Styles the given view as the selected tab and the other as unselected; any view other than
     * tvWallpaper is treated as the favourites tab.
     */
    private fun selectItem(view: View) {
        if (view == binding?.tvWallpaper) {
            binding?.tvWallpaper?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            view.setBackgroundResource(R.drawable.bg_item_tab)
            binding?.tvFavorites?.background = null
            binding?.tvFavorites?.setTextColor(ContextCompat.getColor(requireContext(), R.color.clr_unselect_tab))
        } else {
            binding?.tvFavorites?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            view.setBackgroundResource(R.drawable.bg_item_tab)
            binding?.tvWallpaper?.background = null
            binding?.tvWallpaper?.setTextColor(ContextCompat.getColor(requireContext(), R.color.clr_unselect_tab))
        }
    }

    /**
     * Highlights the favourites tab and requests a reload; the result arrives through the
     * listFavouritesState observer, not from this call.
     */
    private fun loadFavourite() {
        binding?.tvFavorites?.let { selectItem(it) }
        viewModel.getFavoriteList()
    }

    /**
     * Highlights the history tab and requests a reload, whose result arrives through
     * listWallpaperState.
     */
    private fun loadMyWallpaper() {
        binding?.tvWallpaper?.let { selectItem(it) }
        viewModel.getWallpaperList()
    }

    /**
     * Reloads the current tab on every resume, so changes made on the opened wallpaper screen
     * appear when the user returns; with initData this can load twice on first display.
     */
    override fun onResume() {
        super.onResume()
        val index = viewModel.wallpaperTabIndex.value
        if (index == 0) {
            loadMyWallpaper()
        } else {
            loadFavourite()
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, and onStart can run many times,
        // hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Clears the first-open flag on the first stop, so later visits no longer log _FO events.
        val mPrefs = MyPreferences(requireContext())
        mPrefs.putPrefFirstOpenCollection(requireContext(), false)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration stays in place while the fragment is stopped and ends only when its view is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Sticky delivery lets an update posted while unregistered still arrive on the next
     * registration; it runs on the main thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: FavouriteUpdateItemEvent) {
        // Removing the sticky event prevents it from being redelivered at the next registration;
        // then the current tab is reloaded.
        EventBus.getDefault().removeStickyEvent(event)

        val index = viewModel.wallpaperTabIndex.value
        if (index == 0) {
            loadMyWallpaper()
        } else {
            loadFavourite()
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle.
         */
        fun newInstance(): CollectionFragment {
            return CollectionFragment().apply {
                arguments = Bundle()
            }
        }

        const val SAMPLE_ID = 25
    }
}
