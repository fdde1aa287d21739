/*
 * Shows the screen that follows saving or setting a wallpaper: a preview of the image, plus a grid
 * of category tiles that suggests where to go next. The caller passes the image path, the save
 * flag and which screen was set in the fragment arguments. initData reads them through setUpView,
 * which picks a layout via setUpLayout and wires every button. Each tile list has its own
 * position-to-id and position-to-name tables, and each list must stay in step with its tables.
 * Most navigation first logs tracking events and may show an interstitial ad, then starts the next
 * activity inside the ad's completion lambda.
 */
package com.torvaren.wallpaper.screen.main.activityPreview

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.adapter.MyRecyclerViewAdapter
import com.torvaren.wallpaper.base.BaseFragmentNew
import com.torvaren.wallpaper.common.utils.MyPreferences
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.databinding.FragmentSaveAndSetWallpaperBinding
import com.torvaren.wallpaper.screen.dialog.ExitDialog
import com.torvaren.wallpaper.screen.main.MainActivity
import com.torvaren.wallpaper.screen.main.category.detail.activity.DetailCategoryActivity
import com.torvaren.wallpaper.screen.main.detailSuccessfully.DetailCategorySuccessfullyActivity
import com.torvaren.wallpaper.screen.splash.SplashActivity
import com.torvaren.wallpaper.utils.TrackingUtil
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking.logEvent

/**
 * Also serves as the ExitDialog listener. The dialog reports its choice through onExitOldClicked
 * and onCancelOldClicked.
 */
class SuccessfullyFragment : BaseFragmentNew<FragmentSaveAndSetWallpaperBinding>(), ExitDialog.ExitDialogOldListener {

    /**
     * Only showDialogExit reads or sets this. The first call shows the dialog and sets it to true,
     * so any later call finishes the activity instead.
     */
    private var isBack = false
    /**
     * Filled from PATH_IMAGE_SHARE in setUpView and only stored here.
     */
    private var path: String? = null
    /**
     * Replaced each time one of the three initAdapter functions runs. Whichever ran last is the
     * one attached to rcvCategory.
     */
    var adapter: MyRecyclerViewAdapter? = null
    /**
     * Filled from PATH_IMAGE. When non-null it is loaded into imgPreview.
     */
    private var pathImageSaveOrSet: String? = null
    /**
     * Sent as the location in cate_click events and in every ad callback this screen creates.
     */
    private val adsPosition = "SUCCESSFULLY"

    /**
     * Holds SET_HOME, SET_LOCK or SET_BOTH from TYPE_SET, or null when the caller gave none.
     */
    private var itemSet: String? = null
    /**
     * From TYPE_SAVE, defaulting to false. When true, setUpView switches to the "both" layout
     * after any itemSet layout has been applied.
     */
    private var isSave = false

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSaveAndSetWallpaperBinding {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return FragmentSaveAndSetWallpaperBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Logs the screen-view events first, so they are recorded even if the activity is already
     * closing and the rest is skipped.
     */
    override fun initData() {
        TrackingEvent.init(requireContext()).logEvent("SCREEN_SUCCESSFULLY")
        // This flag is set to false in onStop, so the _FO variant is logged only until this screen
        // first stops.
        if(MyPreferences(requireContext()).getPrefFirstOpenSuccessfully(requireContext())){
            TrackingEvent.init(requireContext()).logEvent("SCREEN_SUCCESSFULLY_FO")
        }
        // The _U_FO variant depends on the static first-open state held by SplashActivity, not on
        // this screen's preference.
        if(!SplashActivity.isUserFirstOpenDone){
            TrackingEvent.init(requireContext()).logEvent("SCREEN_SUCCESSFULLY_U_FO")
        }
        try {
            // Returning here skips the ad preload and all view setup, which leaves the buttons
            // without listeners.
            if (requireActivity().isFinishing || requireActivity().isDestroyed) {
                return
            }
            // Preloads the banner/native slot that onResume later shows into adView under the same
            // key.
            BannerNativeAds.load(
                "space_screen_success"
            )
            // Any exception from setup is printed and swallowed, so a failure partway leaves some
            // views and listeners unset.
            setUpView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * SET_LOCK and SET_HOME show the tile grid and suggest the other screen. SET_BOTH takes the
     * combined layout. Any other string changes nothing.
     */
    private fun setUpLayout(itemSet: String) {
        try {
            when (itemSet) {
                SET_LOCK -> {
                    changeColorText(itemSet)
                    setupViewSetWallpaperHomeOrLock(false)
                }

                SET_HOME -> {
                    changeColorText(itemSet)
                    setupViewSetWallpaperHomeOrLock(true)
                }

                SET_BOTH -> {
                    saveAndSetBoth()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks the suggestion for the screen that was not set. Setting home gives the lock-screen
     * prompt, and setting lock gives the home-screen prompt. SET_BOTH is handled by saveAndSetBoth
     * instead.
     */
    private fun changeColorText(itemSet: String) {
        when (itemSet) {
            SET_HOME -> {
                setTextColorBold(getString(R.string.what_about_lock_screen_please_choose_a_great_image))
            }

            SET_LOCK -> {
                setTextColorBold(getString(R.string.what_about_home_screen_please_choose_a_great_image))
            }
        }
    }

    // The text marks the highlighted parts with "1992" / "1993"; the markers are stripped and those parts styled bold and purple.
    private fun setTextColorBold(text: String) {
        // The text goes into the view first and is then read back and trimmed. All index searches
        // run on this marked copy, not on the stripped copy that gets the spans.
        binding?.tvSuggest?.text = text
        val black = StyleSpan(Typeface.BOLD)
        val black2 = StyleSpan(Typeface.BOLD)
        val clrPurple = ForegroundColorSpan(resources.getColor(R.color.clr_purple))
        val clrPurple2 = ForegroundColorSpan(resources.getColor(R.color.clr_purple))
        // Span offsets are found in the marked string and then used on the stripped one, so every
        // index is moved left by the marker characters removed before it, four per marker.
        val textSuggest = binding?.tvSuggest?.text.toString().trim()
        // A "1993" marker selects the two-phrase layout. Without it, the else branch treats the
        // text as one phrase before "?" and one phrase at the end.
        if (textSuggest.contains("1993")) {
            // Example: for the marked string "1992Lock1992 x", indexStart1 is 0 and indexStart2 is
            // 8. The stripped text is "Lock x", so the span [0, 8-4) covers "Lock".
            val indexStart1 = textSuggest.indexOf("1992")
            val indexStart2 = textSuggest.lastIndexOf("1992")
            // The second bold range starts from the first "." and ends at the first "1993". Both
            // are shifted by 8 for the two four-character markers removed before them.
            val indexEnd1 = textSuggest.indexOf(".")
            val indexEnd2 = textSuggest.indexOf("1993")
            // Markers are removed before trimming. Any whitespace left at either end is trimmed
            // afterwards, and that changes the string the spans are measured against.
            val textSuggestFormat =
                textSuggest.replace("1992", "").replace("1993", "").trim()
            val string = SpannableString(textSuggestFormat)
            // The bold and colour spans must be separate objects, because one span instance can
            // sit on only one range of a Spannable. That is why there are two of each.
            string.setSpan(black, indexStart1, indexStart2 - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(
                black2,
                indexEnd1 - 8,
                indexEnd2 - 8,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                clrPurple,
                indexStart1,
                indexStart2 - 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                clrPurple2,
                indexEnd1 - 8,
                indexEnd2 - 8,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.tvSuggest?.text = string
        } else {
            // Only "1992" markers appear on this path. The first and last occurrences bound the
            // two highlighted ranges.
            val indexStart1 = textSuggest.indexOf("1992")
            val indexStart2 = textSuggest.lastIndexOf("1992")
            // The first range ends 3 characters before where "?" sat in the marked text.
            val indexEnd1 = textSuggest.indexOf("?")
            val textSuggestFormat =
                textSuggest.replace("1992", "").trim()
            val string = SpannableString(textSuggestFormat)
            string.setSpan(black, indexStart1, indexEnd1 - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The second range runs from the last "1992" marker, shifted 4 for the one marker
            // removed before it, to the end of the stripped text.
            string.setSpan(
                black2,
                indexStart2 - 4,
                textSuggestFormat.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                clrPurple,
                indexStart1,
                indexEnd1 - 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                clrPurple2,
                indexStart2 - 4,
                textSuggestFormat.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.tvSuggest?.text = string
        }
    }

    /**
     * true builds the home-screen tile list and false the lock-screen list. The visibility changes
     * are the same in both cases.
     */
    private fun setupViewSetWallpaperHomeOrLock(typeSet: Boolean) {
        binding?.imageView?.visibility = View.GONE
        binding?.btnExplore?.visibility = View.GONE
        binding?.btnHome?.visibility = View.GONE
        binding?.lottieAnimationView?.visibility = View.GONE

        // The grid and the top back and home icons replace the preview image, the explore and home
        // buttons, and the animation.
        binding?.rcvCategory?.visibility = View.VISIBLE
        binding?.ivBack?.visibility = View.VISIBLE
        binding?.ivHome?.visibility = View.VISIBLE
        if (typeSet) {
            initAdapterHome()
        } else {
            initAdapterLock()
        }
    }

    /**
     * Sets the suggestion text itself, then shows the grid with the nine-tile list. It runs both
     * for SET_BOTH and when the image was saved.
     */
    private fun saveAndSetBoth() {
        setTextColorBold(getString(R.string.try_choosing_an_even_cooler_lock_screen_for_yourself_check_out_the_styles_below))
        binding?.imageView?.visibility = View.GONE
        binding?.btnExplore?.visibility = View.GONE
        binding?.btnHome?.visibility = View.GONE
        binding?.lottieAnimationView?.visibility = View.GONE
        binding?.rcvCategory?.visibility = View.VISIBLE
        binding?.ivBack?.visibility = View.VISIBLE
        binding?.ivHome?.visibility = View.VISIBLE
        initAdapterBoth()
    }

    /**
     * Opens the holographic category. NAME_CATEGORY_HOLOGRAPHIC is put with its own constant as
     * the value, so the receiving activity can check for the key's presence.
     */
    override fun openViewPreview(currentFragment: String?, title: String?) {
        val intent = Intent(requireActivity(), DetailCategorySuccessfullyActivity::class.java)
        intent.putExtra("currentFragment", currentFragment)
        intent.putExtra("currentTitle", title)
        intent.putExtra(
            DetailCategorySuccessfullyActivity.NAME_CATEGORY_HOLOGRAPHIC,
            DetailCategorySuccessfullyActivity.NAME_CATEGORY_HOLOGRAPHIC
        )
        intent.putExtra("ACTION_SHOW_RATE", "ACTION_SHOW_RATE")
        startActivity(intent)
    }


    /**
     * Nine tiles in a fixed order. Index i here must match case i in convertPositionWithName,
     * convertPositionWithId and setEventTracking.
     */
    private fun initAdapterBoth() {
        val data: ArrayList<Int> = ArrayList()
        data.add(R.drawable.it_abstract)
        data.add(R.drawable.it_anime)
        data.add(R.drawable.it_holo)
        data.add(R.drawable.it_cool)
        data.add(R.drawable.it_ai)
        data.add(R.drawable.it_cute)
        data.add(R.drawable.it_love)
        data.add(R.drawable.it_mystical)
        data.add(R.drawable.it_cats)
        // Making a new adapter on each call drops any earlier adapter and its click listener.
        adapter = MyRecyclerViewAdapter(requireContext(), data)
        adapter?.setClickListener(object : MyRecyclerViewAdapter.ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                logEvent("cate_click") {
                    param("cate_name", convertPositionWithName(position))
                    param("location", adsPosition)
                }
                logEvent("screen_go") {
                    param("screen_start", "SUCCESSFULLY")
                    param("button", "category")
                    param("screen_destination", "CATEGORY_DETAIL")
                }
                // Category names here come from convertPositionWithName, the same mapping the
                // cate_click event above uses.
                if (DetailCategoryActivity.isComeFromDetailCategory) {
                    // When the user came from a category detail screen, the event name also
                    // includes the category stored in DetailCategoryActivity.selectedCategory.
                    TrackingEvent.init(requireContext())
                        .logEvent("DETAIL_" + DetailCategoryActivity.selectedCategory + "_CLICK_" + convertPositionWithName(position))
                }else{
                    TrackingEvent.init(requireContext())
                        .logEvent("SUCCESSFULLY_CLICK_BTN_CATEGORIES", "CATEGORY_NAME", convertPositionWithName(position))
                    if(MyPreferences(requireContext()).getPrefFirstOpenSuccessfully(requireContext())){
                        TrackingEvent.init(requireContext())
                            .logEvent("SUCCESSFULLY_CLICK_BTN_CATEGORIES_FO", "CATEGORY_NAME", convertPositionWithName(position))
                    }
                    if(!SplashActivity.isUserFirstOpenDone){
                        TrackingEvent.init(requireContext())
                            .logEvent("SUCCESSFULLY_CLICK_BTN_CATEGORIES_U_FO", "CATEGORY_NAME", convertPositionWithName(position))
                    }
                }
                // Logged in addition to the name-based events above, keyed only by the tapped
                // position.
                setEventTracking(position)

                // Example: position 0 gives id 22 and "Abstract". Position 1 has no id case, so it
                // falls to else and gives id 2, while its name is "Anime".
                val idCategory = convertPositionWithId(position)
                val nameCategory = convertPositionWithName(position)
                // Shows an interstitial on odd open counts, or at any count once the app is rated.
                // Example: count 3 gives 3 % 2 = 1, which shows the ad. Count 4 goes straight to
                // the category unless rated.
                if (MyPreferences(requireContext()).getPrefCntOpenApp(requireContext()) % 2 != 0 || SharedPrefs.getInstance().getPrefRatedApp()) {
                    // If the fragment is detached, context is null and neither the ad nor any
                    // navigation happens for this tap.
                    context?.let {
                        InterAds.showInter(
                            "inter_screen_success_click_category",
                            callback = TrackingUtil.getAdCallbackInterAll(it, adsPosition)
                        ) {
                            // The holographic tile, position 2, goes through openViewPreview
                            // instead of the id/name extras that every other tile uses.
                            if (position == 2) {
                                openViewPreview(getString(R.string.holographic_wallpaper), "holographic")
                            } else {
                                val intent = Intent(
                                    requireContext(),
                                    DetailCategorySuccessfullyActivity::class.java
                                )
                                intent.putExtra(DetailCategorySuccessfullyActivity.ID_CATEGORY, idCategory)
                                intent.putExtra(
                                    DetailCategorySuccessfullyActivity.NAME_CATEGORY,
                                    nameCategory
                                )
                                intent.putExtra("ACTION_SHOW_RATE", "ACTION_SHOW_RATE")
                                startActivity(intent)
                            }
                        }
                    }
                } else {
                    // Same routing as the ad branch above, without the interstitial.
                    if (position == 2) {
                        openViewPreview(getString(R.string.holographic_wallpaper), "holographic")
                    } else {
                        val intent = Intent(
                            requireContext(),
                            DetailCategorySuccessfullyActivity::class.java
                        )
                        intent.putExtra(DetailCategorySuccessfullyActivity.ID_CATEGORY, idCategory)
                        intent.putExtra(DetailCategorySuccessfullyActivity.NAME_CATEGORY, nameCategory)
                        intent.putExtra("ACTION_SHOW_RATE", "ACTION_SHOW_RATE")
                        startActivity(intent)
                    }
                }
            }
        })
        // The grid shows whichever adapter was assigned last, because saveAndSetBoth can run after
        // a home or lock list was built.
        binding?.rcvCategory?.adapter = adapter
    }

    /**
     * Eight tiles. Names come from convertPositionWithNameHome and ids from
     * convertPositionWithIdHome, both indexed by the same positions as this list.
     */
    private fun initAdapterHome() {
        val dataCategories = ArrayList<Int>()
        dataCategories.add(R.drawable.it_cute)
        dataCategories.add(R.drawable.it_anime)
        dataCategories.add(R.drawable.it_cats)
        dataCategories.add(R.drawable.it_couple_in_successful)
        dataCategories.add(R.drawable.it_cool)
        dataCategories.add(R.drawable.it_pink_in_successful)
        dataCategories.add(R.drawable.it_lucky_in_successul)
        dataCategories.add(R.drawable.it_love)
        // This list has no holographic special case, so every tile opens
        // DetailCategorySuccessfullyActivity with an id and a name.
        adapter = MyRecyclerViewAdapter(requireContext(), dataCategories)
        adapter?.setClickListener(object : MyRecyclerViewAdapter.ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                logEvent("cate_click") {
                    param("cate_name", convertPositionWithNameHome(position))
                    param("location", adsPosition)
                }
                logEvent("screen_go") {
                    param("screen_start", "SUCCESSFULLY")
                    param("button", "category")
                    param("screen_destination", "CATEGORY_DETAIL")
                }
                // This prefix is fixed and does not include selectedCategory, unlike the nine-tile
                // list.
                if (DetailCategoryActivity.isComeFromDetailCategory) {
                    TrackingEvent.init(requireContext())
                        .logEvent("DETAIL_CAT_CLICK_" + convertPositionWithNameHome(position))
                } else {
                    TrackingEvent.init(requireContext())
                        .logEvent("SUCCESSFULLY_CLICK_BTN_CATEGORIES", "CATEGORY_NAME", convertPositionWithNameHome(position))
                    if(MyPreferences(requireContext()).getPrefFirstOpenSuccessfully(requireContext())){
                        TrackingEvent.init(requireContext())
                            .logEvent("SUCCESSFULLY_CLICK_BTN_CATEGORIES_FO", "CATEGORY_NAME", convertPositionWithNameHome(position))
                    }
                    if(!SplashActivity.isUserFirstOpenDone){
                        TrackingEvent.init(requireContext())
                            .logEvent("SUCCESSFULLY_CLICK_BTN_CATEGORIES_U_FO", "CATEGORY_NAME", convertPositionWithNameHome(position))
                    }
                }
                setEventTracking(position)

                // Example: position 1 has no id case and gets 2 from else, with the name "Anime".
                // Position 3 gives id 35 and "Couple".
                val idCategory = convertPositionWithIdHome(position)
                val nameCategory = convertPositionWithNameHome(position)
                // The intent is built before the ad check, so both branches start the same intent.
                val intent = Intent(requireContext(), DetailCategorySuccessfullyActivity::class.java)
                intent.putExtra(DetailCategorySuccessfullyActivity.ID_CATEGORY, idCategory)
                intent.putExtra(DetailCategorySuccessfullyActivity.NAME_CATEGORY, nameCategory)
                intent.putExtra("ACTION_SHOW_RATE", "ACTION_SHOW_RATE")
                // The same odd-count-or-rated rule as the nine-tile list decides whether the
                // interstitial comes first.
                if (MyPreferences(requireContext()).getPrefCntOpenApp(requireContext()) % 2 != 0 || SharedPrefs.getInstance().getPrefRatedApp()) {
                    context?.let {
                        InterAds.showInter(
                            "inter_screen_success_click_category",
                            callback = TrackingUtil.getAdCallbackInterAll(it, adsPosition)
                        ) {
                            startActivity(intent)
                        }
                    }
                } else {
                    startActivity(intent)
                }
            }
        })
        binding?.rcvCategory?.adapter = adapter
    }

    /**
     * Eight tiles. Position 0 has no case in either lock mapping, so it falls to else and gives id
     * 2 and "Anime", matching it_anime at index 0.
     */
    private fun initAdapterLock() {
        val dataCategories = ArrayList<Int>()
        dataCategories.add(R.drawable.it_anime)
        dataCategories.add(R.drawable.it_cats)
        dataCategories.add(R.drawable.it_pink_in_successful)
        dataCategories.add(R.drawable.it_lucky_in_successul)
        dataCategories.add(R.drawable.it_couple_in_successful)
        dataCategories.add(R.drawable.it_love)
        dataCategories.add(R.drawable.it_cool)
        dataCategories.add(R.drawable.it_girl_in_successful)
        adapter = MyRecyclerViewAdapter(requireContext(), dataCategories)
        adapter?.setClickListener(object : MyRecyclerViewAdapter.ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                logEvent("cate_click") {
                    param("cate_name", convertPositionWithNameLock(position))
                    param("location", adsPosition)
                }
                logEvent("screen_go") {
                    param("screen_start", "SUCCESSFULLY")
                    param("button", "category")
                    param("screen_destination", "CATEGORY_DETAIL")
                }
                if (DetailCategoryActivity.isComeFromDetailCategory) {
                    TrackingEvent.init(requireContext())
                        .logEvent("DETAIL_CAT_CLICK_" + convertPositionWithNameLock(position))
                }else{
                    TrackingEvent.init(requireContext())
                        .logEvent("SUCCESSFULLY_CLICK_BTN_CATEGORIES", "CATEGORY_NAME", convertPositionWithNameLock(position))
                    if(MyPreferences(requireContext()).getPrefFirstOpenSuccessfully(requireContext())){
                        TrackingEvent.init(requireContext())
                            .logEvent("SUCCESSFULLY_CLICK_BTN_CATEGORIES_FO", "CATEGORY_NAME", convertPositionWithNameLock(position))
                    }
                    if(!SplashActivity.isUserFirstOpenDone){
                        TrackingEvent.init(requireContext())
                            .logEvent("SUCCESSFULLY_CLICK_BTN_CATEGORIES_U_FO", "CATEGORY_NAME", convertPositionWithNameLock(position))
                    }
                }
                setEventTracking(position)

                // Example: position 7 (it_girl_in_successful) gives id 21 and the name "Girl".
                val idCategory = convertPositionWithIdLock(position)
                val nameCategory = convertPositionWithNameLock(position)

                val intent = Intent(requireContext(), DetailCategorySuccessfullyActivity::class.java)
                intent.putExtra(DetailCategorySuccessfullyActivity.ID_CATEGORY, idCategory)
                intent.putExtra(DetailCategorySuccessfullyActivity.NAME_CATEGORY, nameCategory)
                intent.putExtra("ACTION_SHOW_RATE", "ACTION_SHOW_RATE")
                // An interstitial comes first on odd open counts or once rated. Otherwise the
                // category opens directly.
                if (MyPreferences(requireContext()).getPrefCntOpenApp(requireContext()) % 2 != 0 || SharedPrefs.getInstance().getPrefRatedApp()) {
                    context?.let {
                        InterAds.showInter(
                            "inter_screen_success_click_category",
                            callback = TrackingUtil.getAdCallbackInterAll(it, adsPosition)
                        ) {
                            startActivity(intent)
                        }
                    }
                } else {
                    startActivity(intent)
                }
            }
        })
        binding?.rcvCategory?.adapter = adapter
    }

    /**
     * Maps a position to a fixed event name whichever of the three lists is showing. Positions
     * outside 0 to 8 log nothing.
     */
    private fun setEventTracking(position: Int) {
        when (position) {
            0 -> {
                TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_ITEM_ABSTRACT")
            }
            1 -> {
                TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_ITEM_ANIME")
            }
            2 -> {
                TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_ITEM_HOLOGRAPHIC")
            }
            3 -> {
                TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_ITEM_COOL")
            }
            4 -> {
                TrackingEvent.init(requireContext())
                    .logEvent("SUCCESSFULLY_CLICK_ITEM_AI")
            }
            5 -> {
                TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_ITEM_CUTE")
            }
            6 -> {
                TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_ITEM_LOVE")
            }
            7 -> {
                TrackingEvent.init(requireContext())
                    .logEvent("SUCCESSFULLY_CLICK_ITEM_MYSTICAL")
            }

            8 -> {
                TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_ITEM_CATS")
            }
        }
    }

    /**
     * These base-class hooks are empty. All view wiring here happens in the private setUpView
     * called from initData.
     */
    override fun setupView() {
    }

    override fun observerViewModel() {
    }

    override fun handleEvent() {
    }

    /**
     * Reads the arguments, applies the itemSet layout, loads the preview, applies the save layout,
     * then attaches every click handler and the system back callback.
     */
    private fun setUpView() {
        pathImageSaveOrSet = arguments?.getString(PATH_IMAGE)
        path = arguments?.getString(PATH_IMAGE_SHARE)
        itemSet = arguments?.getString(TYPE_SET)
        isSave = arguments?.getBoolean(TYPE_SAVE) ?: false
        // Without TYPE_SET, itemSet is null and the default layout from the binding stays in
        // place.
        itemSet?.let { setUpLayout(it) }
        try {
            // Nothing is written to or read from Glide's disk cache for this load. A Glide failure
            // is caught here, so the listener setup below still runs.
            if (pathImageSaveOrSet != null) {
                binding?.imgPreview?.let {
                    Glide.with(requireContext())
                        .load(pathImageSaveOrSet).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after setUpLayout. Example: TYPE_SET SET_HOME with TYPE_SAVE true builds the home
        // list first, then replaces it with the nine-tile list.
        if (isSave) {
            binding?.tvSaveSuccessfully?.text = getString(R.string.save_successfully)
            saveAndSetBoth()
        }
        // Logs the back events, then shows an interstitial and finishes the activity only in the
        // ad's completion lambda.
        binding?.ivBack?.setOnClickListener {
            logEvent("screen_go") {
                param("screen_start", "SUCCESSFULLY")
                param("button", "back")
                param("screen_destination", "MAIN")
            }
            TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_BTN_BACK")
            if(MyPreferences(requireContext()).getPrefFirstOpenSuccessfully(requireContext())){
                TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_BTN_BACK_FO")
            }
            if(!SplashActivity.isUserFirstOpenDone){
                TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_BTN_BACK_U_FO")
            }
            TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_BUTTON_BACK")
            context?.let {
                // The activity closes only inside this lambda. If context is null, tapping back
                // does nothing.
                InterAds.showInter("inter_screen_success_click_back", callback = TrackingUtil.getAdCallbackInterAll(it, adsPosition)) {
                    requireActivity().finish()
                }
            }
        }
        // Goes to MainActivity after an interstitial. The new task flags clear the current task,
        // so back will not return here.
        binding?.ivHome?.setOnClickListener {
            logEvent("screen_go") {
                param("screen_start", "SUCCESSFULLY")
                param("button", "home")
                param("screen_destination", "MAIN")
            }
            TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_BTN_HOME")
            if(MyPreferences(requireContext()).getPrefFirstOpenSuccessfully(requireContext())){
                TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_BTN_HOME_FO")
            }
            if(!SplashActivity.isUserFirstOpenDone){
                TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_BTN_HOME_U_FO")
            }
            TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_ITEM_HOME")
            val intent = Intent(requireContext(), MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK finishes every activity in the target task and
            // starts MainActivity as its new root.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The intent is built before this check, but nothing is started once the activity is
            // closing.
            if (requireActivity().isFinishing || requireActivity().isDestroyed) {
                return@setOnClickListener
            }
            context?.let {
                InterAds.showInter("inter_screen_success_click_home", callback = TrackingUtil.getAdCallbackInterAll(it, adsPosition)) {
                    startActivity(intent)
                }
            }
        }
        // Opens MainActivity without an ad. The two extras are passed to MainActivity alongside
        // the navigation.
        binding?.btnExplore?.setOnClickListener {
            logEvent("screen_go") {
                param("screen_start", "SUCCESSFULLY")
                param("button", "explore")
                param("screen_destination", "MAIN")
            }
            TrackingEvent.init(requireContext())
                .logEvent("SUCCESSFULLY_CLICK_ITEM_EXPLORE")
            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Each extra uses its own key string as the value, so the receiver can check for the
            // key's presence.
            intent.putExtra("ACTION_CATEGORIES", "ACTION_CATEGORIES")
            intent.putExtra("ACTION_SHOW_RATE", "ACTION_SHOW_RATE")
            if (requireActivity().isFinishing || requireActivity().isDestroyed) {
                return@setOnClickListener
            }
            startActivity(intent)
        }

        // The layout's home button works like ivHome but logs fewer events and shows no
        // interstitial.
        binding?.btnHome?.setOnClickListener {
            logEvent("screen_go") {
                param("screen_start", "SUCCESSFULLY")
                param("button", "home")
                param("screen_destination", "MAIN")
            }
            TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_ITEM_HOME")
            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (requireActivity().isFinishing || requireActivity().isDestroyed) {
                return@setOnClickListener
            }
            startActivity(intent)
        }
        // The callback is tied to the activity's lifecycle, not the fragment view's. It takes over
        // system back, logs events, and finishes only after the interstitial.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity()) {
            logEvent("screen_go") {
                param("screen_start", "SUCCESSFULLY")
                param("button", "phone_back")
                param("screen_destination", "MAIN")
            }
            TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_BACK_NORMAL")
            TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_PHO_BACK")
            if(MyPreferences(requireContext()).getPrefFirstOpenSuccessfully(requireContext())){
                TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_PHO_BACK_FO")
            }
            if(!SplashActivity.isUserFirstOpenDone){
                TrackingEvent.init(requireContext()).logEvent("SUCCESSFULLY_CLICK_PHO_BACK_U_FO")
            }
            context?.let {
                InterAds.showInter("inter_screen_success_click_back", callback = TrackingUtil.getAdCallbackInterAll(it, adsPosition)) {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * The first call marks isBack and shows ExitDialog with this fragment as listener. A second
     * call finishes the activity directly.
     */
    private fun showDialogExit() {
        if (isBack) {
            requireActivity().finish()
        } else {
            isBack = true
            val dialog = ExitDialog()
            // Checked after isBack is set, so a call while finishing still counts as the first
            // press.
            if (requireActivity().isFinishing) {
                return
            }
            dialog.setExitDialogListener(this)
            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
        }
    }


    /**
     * Exit closes the whole task through closeApp.
     */
    override fun onExitOldClicked() {
        closeApp()
    }

    /**
     * Cancel finishes only the current activity.
     */
    override fun onCancelOldClicked() {
        requireActivity().finish()
    }

    /**
     * finishAffinity finishes this activity and every activity below it in the task that shares
     * its affinity.
     */
    private fun closeApp() {
        requireActivity().finishAffinity()
    }

    /**
     * The argument keys are shared between the newInstance builders and setUpView. The SET_*
     * values are what TYPE_SET may hold.
     */
    companion object {
        const val PATH_IMAGE = "PATH_IMAGE"
        const val PATH_IMAGE_SHARE = "PATH_IMAGE_SHARE"
        const val TYPE_SET = "TYPE_SET"
        const val TYPE_SAVE = "TYPE_SAVE"
        const val SET_HOME = "SET_HOME"
        const val SET_LOCK = "SET_LOCK"
        const val SET_BOTH = "SET_BOTH"
        /**
         * Creates the fragment through its no-argument constructor by reflection. The bundle is
         * attached only when one is given.
         */
        fun <F : Fragment> newInstance(
            fragment: Class<F>,
            args: Bundle? = null
        ) = fragment.newInstance().apply {
            args?.let { this.arguments = it }
        }

        /**
         * Leaves TYPE_SET unset, so setUpView skips setUpLayout and only the save flag picks the
         * layout.
         */
        fun newInstance(pathShare: String, item: String, typeIsSave: Boolean) =
            newInstance(
                SuccessfullyFragment::class.java,
                Bundle().apply {
                    // The item argument is the path shown in the preview, while pathShare goes
                    // under PATH_IMAGE_SHARE.
                    putString(PATH_IMAGE, item)
                    putString(PATH_IMAGE_SHARE, pathShare)
                    putBoolean(TYPE_SAVE, typeIsSave)
                }
            )

        /**
         * Like the three-argument builder, but also stores the set target. A null isItemSet reads
         * back as null and skips setUpLayout.
         */
        fun newInstance(
            pathShare: String,
            item: String,
            typeIsSave: Boolean,
            isItemSet: String? = null
        ) =
            newInstance(
                SuccessfullyFragment::class.java,
                Bundle().apply {
                    putString(PATH_IMAGE, item)
                    putString(PATH_IMAGE_SHARE, pathShare)
                    putBoolean(TYPE_SAVE, typeIsSave)
                    putString(TYPE_SET, isItemSet)
                }
            )
    }

    override fun onStop() {
        // Clears the first-open flag, so the _FO events checked elsewhere in this screen are no
        // longer logged once it has stopped.
        MyPreferences(requireContext()).putPrefFirstOpenSuccessfully(requireContext(), false)
        super.onStop()
    }

    override fun onResume() {
        // Shows the slot preloaded in initData each time the fragment resumes, as long as the
        // binding and adView exist.
        binding?.adView?.let {
            BannerNativeAds.show(
                it,
                "space_screen_success",
                TrackingUtil.getAdCallbackBannerNative(adsPosition, "space_screen_success")
            )
        }
        super.onResume()
    }

    /**
     * Position-to-id table for the nine-tile list. Position 1 has no case and yields the else
     * value 2, the same id as position 2.
     */
    private fun convertPositionWithId(position: Int) = when (position) {
        0 -> 22
        2 -> 2
        3 -> 3
        4 -> 16
        5 -> 5
        6 -> 13
        7 -> 33
        8 -> 30
        else -> 2
    }

    /**
     * Position-to-id table for the home list. Position 1 has no case and yields 2 through else.
     */
    private fun convertPositionWithIdHome(position: Int) = when (position) {
        0 -> 5
        2 -> 30
        3 -> 35
        4 -> 3
        5 -> 8
        6 -> 31
        7 -> 13
        else -> 2
    }

    /**
     * Position-to-id table for the lock list. Position 0 has no case and yields 2 through else.
     */
    private fun convertPositionWithIdLock(position: Int) = when (position) {
        1 -> 30
        2 -> 8
        3 -> 31
        4 -> 35
        5 -> 13
        6 -> 3
        7 -> 21
        else -> 2
    }

    /**
     * Case order does not matter in a when on constants, so 4 -> "AI" after 8 still matches
     * position 4.
     */
    private fun convertPositionWithName(position: Int) = when (position) {
        0 -> "Abstract"
        1 -> "Anime"
        2 -> "Holographic"
        3 -> "Cool"
        5 -> "Cute"
        6 -> "Love"
        7 -> "Mystical"
        8 -> "Cat"
        4 -> "AI"
        else -> "Holographic"
    }

    /**
     * Home-list names. Any position outside 0 to 7 yields "Anime".
     */
    private fun convertPositionWithNameHome(position: Int) = when (position) {
        0 -> "Cute"
        1 -> "Anime"
        2 -> "Cats"
        3 -> "Couple"
        4 -> "Cool"
        5 -> "Pink"
        6 -> "Lucky"
        7 -> "Love"
        else -> "Anime"
    }

    /**
     * Lock-list names. Position 0 yields "Anime" through else, and 8 lies past the last index of
     * the eight-tile lock list.
     */
    private fun convertPositionWithNameLock(position: Int) = when (position) {
        1 -> "Cats"
        2 -> "Pink"
        3 -> "Lucky"
        4 -> "Couple"
        5 -> "Love"
        6 -> "Cool"
        7 -> "Girl"
        8 -> "Girl"
        else -> "Anime"
    }
}
