/*
 * Builds the onboarding pager pages from two parallel string arrays, inflating one item_onboard
 * view per heading, and holds the interest-picker state that all pages share. Every page gets an
 * Epoxy category list, but only position 2 shows it; the other positions show the heading and
 * description instead. Tapping a category toggles it in selectedCategories, rebuilds that page's
 * list and fires the home-button callback, so the host can then ask isEnableBtnHome. The host
 * writes the free-text value into curValueOther and redraws the picker with updateCurRecyclerView.
 * Callbacks are read when a click happens, so they only need to be set before the first tap.
 */
package com.torvaren.wallpaper.screen.onboarding

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.PagerAdapter

import com.airbnb.epoxy.EpoxyRecyclerView
import com.torvaren.wallpaper.itemInterestedCategoryInOnboard
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.data.model.RecommendCategory
import com.torvaren.wallpaper.utils.DataUtil
import com.tech.libAds.utils.Tracking

class SliderAdapter(
    private val context: Context,
    private val slideHeadingItem: Array<String>,
    private val slideDescItem: Array<String>,
) : PagerAdapter() {

    /**
     * Set only for page 2, so updateCurRecyclerView does nothing until that page has been
     * instantiated.
     */
    private var curRecyclerView: EpoxyRecyclerView? = null
    /**
     * Lives as long as the adapter and is shared by every page. contains and remove compare with
     * equals, so a category is never added twice.
     */
    private val selectedCategories = mutableListOf<RecommendCategory>()
    private var onClickBtnSkip: (() -> Unit)? = null
    private var onUpdateBtnHome: (() -> Unit)? = null
    private var onClickAddNewCategory: ((String) -> Unit)? = null

    /**
     * Returns the live list itself, so later taps change what the caller holds.
     */
    fun getListCategorySelected(): List<RecommendCategory> {
        return selectedCategories
    }

    fun setOnClickAddNewCategory(onClickAddNewCategory: (String) -> Unit) {
        this.onClickAddNewCategory = onClickAddNewCategory
    }

    /**
     * Empty means no other-text yet. Item 8 then shows its add view instead of its edit view, and
     * the value does not count toward isEnableBtnHome.
     */
    var curValueOther: String = ""

    fun setOnClickBtnSkip(onClickBtnSkip: () -> Unit) {
        this.onClickBtnSkip = onClickBtnSkip
    }

    /**
     * The page count follows the headings, and slideDescItem is indexed by the same position, so
     * it must have at least as many entries.
     */
    override fun getCount(): Int {
        return slideHeadingItem.size
    }

    fun updateCurRecyclerView() {
        curRecyclerView?.requestModelBuild()
    }

    fun setOnUpdateBtnHome(onUpdateBtnHome: () -> Unit) {
        this.onUpdateBtnHome = onUpdateBtnHome
    }

    /**
     * For example, with no categories picked and curValueOther set to "beach", this returns true.
     */
    fun isEnableBtnHome(): Boolean {
        return selectedCategories.isNotEmpty() || curValueOther.isNotEmpty()
    }

    /**
     * An identity check is enough because instantiateItem returns the inflated view itself as the
     * page key.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_onboard, container, false)

        val slideHeading = view.findViewById<TextView>(R.id.slide_heading)
        val slideDescription = view.findViewById<TextView>(R.id.slide_descs)

        // Position 0 gets the styled description from setBoldTextDes, and every other position
        // takes its description as plain text.
        slideHeading.text = slideHeadingItem[position]
        if (position == 0) {
            setBoldTextDes(slideDescription)
        } else {
            slideDescription.text = slideDescItem[position]
        }

        view.findViewById<TextView>(R.id.btnSkip).setOnClickListener {
            onClickBtnSkip?.invoke()
        }

        // Fetched once per page. withModels re-runs this block on each rebuild, so the selected
        // and other flags are read fresh from the adapter fields every time.
        val listCategory = DataUtil.getListAskInterestedCategory()
        view.findViewById<EpoxyRecyclerView>(R.id.rvInterestedCategory).withModels {
            listCategory.forEach { category ->
                itemInterestedCategoryInOnboard {
                    id(category.id)
                    imgUri(category.backgroundUri)
                    isSelected(selectedCategories.contains(category))
                    // Category 8 is the free-text "other" entry
                    isShowViewSelect(category.id != 8)
                    isShowViewAddOther(category.id == 8 && curValueOther == "")
                    isShowViewEdit(category.id == 8 && curValueOther != "")
                    curValueEdit(curValueOther)
                    onClickSelect {
                        Tracking.logEvent("button_click") {
                            param("screen_name", "INTRO_INTERESTED")
                            // Maps ids 0 to 7 to fixed event labels; any other id, including 8, is
                            // logged as "other".
                            param("button", when (category.id) {
                                0 -> "cute"
                                1 -> "anime"
                                2 -> "cat"
                                3 -> "pink"
                                4 -> "couple"
                                5 -> "love"
                                6 -> "lucky"
                                7 -> "cool"
                                else -> "other"
                            })
                        }
                        // Toggles the category. A first tap on id 2 adds it, and a second tap
                        // removes it.
                        if (selectedCategories.contains(category)) {
                            selectedCategories.remove(category)
                        } else {
                            selectedCategories.add(category)
                        }
                        // Rebuilds this page's own list so isSelected is re-evaluated, then lets
                        // the host recheck isEnableBtnHome.
                        view.findViewById<EpoxyRecyclerView>(R.id.rvInterestedCategory)
                            .requestModelBuild()
                        onUpdateBtnHome?.invoke()
                    }
                    // Only the other entry reacts here, and it hands the current text to the host,
                    // for example so an editor can be prefilled.
                    onClickAddOther {
                        if (category.id == 8) {
                            Tracking.logEvent("button_click") {
                                param("screen_name", "INTRO_INTERESTED")
                                param("button", "other")
                            }
                            onClickAddNewCategory?.invoke(curValueOther)
                        }
                    }
                }
            }
        }

        // Page 2 is the picker page: it shows skip, the prompt, the list and the scroll container
        // and hides the heading and description, while every other page does the reverse.
        if (position == 2) {
            view.findViewById<TextView>(R.id.btnSkip).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tvTellUs).visibility = View.VISIBLE
            view.findViewById<EpoxyRecyclerView>(R.id.rvInterestedCategory).visibility =
                View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.slide_descs).visibility = View.GONE
            view.findViewById<AppCompatTextView>(R.id.slide_heading).visibility = View.GONE
            view.findViewById<NestedScrollView>(R.id.svSetInterestedCategory).visibility =
                View.VISIBLE
        } else {
            view.findViewById<TextView>(R.id.btnSkip).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvTellUs).visibility = View.GONE
            view.findViewById<EpoxyRecyclerView>(R.id.rvInterestedCategory).visibility = View.GONE
            view.findViewById<AppCompatTextView>(R.id.slide_descs).visibility = View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.slide_heading).visibility = View.VISIBLE
            view.findViewById<NestedScrollView>(R.id.svSetInterestedCategory).visibility =
                View.GONE
        }

        // The view must be in the container before it is returned as this page's key.
        container.addView(view)
        // Holds the list of the picker page only, and updateCurRecyclerView
        // rebuilds just that one.
        if (position == 2) curRecyclerView = view.findViewById(R.id.rvInterestedCategory)
        return view
    }

    // Highlights the three characters starting at "22" in the first description
    private fun setBoldTextDes(textView: TextView) {
        val boldStyle = StyleSpan(Typeface.BOLD)
        val colorStyle = ForegroundColorSpan(context.resources.getColor(R.color.white))
        // The text is trimmed and its newlines removed before the search, so the found index lines
        // up with the string that is displayed.
        val text = slideDescItem[0].trim().replace("\n", "")
        val indexWhichWillBeBold = text.indexOf("22")
        val spannableString1 = SpannableString(text)
        spannableString1.setSpan(
            boldStyle,
            indexWhichWillBeBold, indexWhichWillBeBold + 3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString1.setSpan(
            colorStyle,
            indexWhichWillBeBold, indexWhichWillBeBold + 3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString1
    }

    /**
     * Removes the root view that instantiateItem added, which is also the key it returned.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as ConstraintLayout)
    }
}
