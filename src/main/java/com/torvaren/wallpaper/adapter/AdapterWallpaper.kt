/*
 * Drives a RecyclerView list that mixes wallpaper tiles with suggestion rows of up to three
 * categories. The view type is chosen per item: entries that are Utils.SuggestEntity become
 * category rows, and everything else is treated as a WallpaperModel tile. Callers append pages
 * with addData and register click listeners, which are read at click time and not at bind time. A
 * favourite toggle can be redrawn cheaply by calling changeStateSelectedApp, which sends the
 * "update_favorite" payload so that only the heart icon is refreshed. Suggestion rows need
 * setDataTitle to be called before they are bound.
 */
package com.torvaren.wallpaper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.torvaren.wallpaper.R
import com.torvaren.wallpaper.base.Utils
import com.torvaren.wallpaper.common.utils.ImageUtils
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.common.utils.setOnSafeClickListener
import com.torvaren.wallpaper.data.model.ItemMixWallpaperAndCategory
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ItemCategoryMixBinding
import com.torvaren.wallpaper.databinding.ItemMyWallpaperBinding
import com.torvaren.wallpaper.screen.main.category.CategoryImageMapper
import com.tech.libAds.AdsSDK
import java.util.Random

class AdapterWallpaper(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list shared by the adapter and both holder classes; holders index into it with
     * bindingAdapterPosition when a click happens.
     */
    private var data: MutableList<ItemMixWallpaperAndCategory> = mutableListOf()
    /**
     * Stays null until setClickListener is called, and wallpaper clicks are ignored until then.
     */
    private var onClickItemListener: OnClickItemListener? = null
    private var onClickItemCatListener: OnClickItemCatListener? = null
    /**
     * Pool of headings for suggestion rows; it must be set and non-empty before any suggestion row
     * binds.
     */
    private var listTitle: List<String>? = null

    companion object {
        var TYPE_WALLPAPER = 11111
        var TYPE_SUGGEST = 22222
    }

    fun setClickListener(listener: OnClickItemListener) {
        this.onClickItemListener = listener
    }
    fun setOnClickItemCatListener(listener: OnClickItemCatListener) {
        this.onClickItemCatListener = listener
    }

    fun setDataTitle(data: List<String>) {
        listTitle = data
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends to the end and reports only the new range, so existing rows are not rebound; for
     * example, 20 existing items plus 10 new ones gives notifyItemRangeInserted(20, 10).
     */
    fun addData(data: List<ItemMixWallpaperAndCategory>) {
        val start = this.data.size
        this.data.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    /**
     * Returns null instead of throwing for any position outside 0 until size.
     */
    fun getItem(position: Int): ItemMixWallpaperAndCategory? {
        if (position < data.size && position >= 0) return data[position]
        return null
    }

    /**
     * Collects every non-suggestion entry in list order and casts it to WallpaperModel; the type
     * check depends only on the element itself, so the index from indexOf gives the same answer
     * for duplicates.
     */
    fun getDataWallpaper(): List<WallpaperModel> {
        val listWallpaper = mutableListOf<WallpaperModel>()
        data.forEach {
            val index = data.indexOf(it)
            if (getItemViewType(index) == TYPE_WALLPAPER) {
                listWallpaper.add(it as WallpaperModel)
            }
        }
        return listWallpaper
    }


    override fun getItemViewType(position: Int): Int {
        // The type depends only on the runtime class of the item: SuggestEntity gives
        // TYPE_SUGGEST, and any other class gives TYPE_WALLPAPER.
        return if (data[position] is Utils.SuggestEntity) TYPE_SUGGEST else TYPE_WALLPAPER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_WALLPAPER) {
            val view =
                ItemMyWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(view)
        } else if (viewType == TYPE_SUGGEST) {
            val view =
                ItemCategoryMixBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolderCategory(view)
        }
        // Any unknown view type falls back to a wallpaper tile.
        val view =
            ItemMyWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(view)
    }

    /**
     * The id is the item's hashCode widened to Long, so two equal items get the same id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }


    private inner class MyViewHolder(private val binding: ItemMyWallpaperBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are attached once per holder and look up the current item when clicked, so a
         * recycled holder always acts on the row it is showing now.
         */
        init {
            binding.executePendingBindings()
            binding.imgMore.visibility = View.GONE
            binding.imgFavorite.visibility = View.VISIBLE

            binding.imgWallpaper.setOnSafeClickListener(500L) {
                if (onClickItemListener == null) return@setOnSafeClickListener
                // bindingAdapterPosition is negative (NO_POSITION) while the holder is detached or
                // an update is pending, so such clicks are dropped.
                if (bindingAdapterPosition >= 0) onClickItemListener?.onItemClick(
                    data[bindingAdapterPosition] as WallpaperModel,
                    bindingAdapterPosition
                )
            }

            binding.imgFavorite.setOnClickListener {
                if (onClickItemListener == null) return@setOnClickListener
                // Only the position is reported; the listener is expected to change the favourite
                // state and then call changeStateSelectedApp so the icon redraws.
                if (bindingAdapterPosition >= 0) onClickItemListener?.onFavourite(bindingAdapterPosition)
            }
        }

        /**
         * Payload path: redraws only the favourite icon from SharedPrefs and leaves the image,
         * tags and badges as they were.
         */
        fun updateItem(item: WallpaperModel) {
            val isFavourite = SharedPrefs.getInstance().isFavourite(item)
            if (isFavourite) {
                binding.imgFavorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.img_favourite
                    )
                )
            } else {
                binding.imgFavorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.img_infavourite
                    )
                )
            }
        }

        /**
         * Full bind: favourite icon, then the new-item tag, then stops if attributes is missing,
         * then the premium badge, type tags and image.
         */
        fun bindData(position: Int, itembg: ItemMixWallpaperAndCategory) {
            val item = itembg as WallpaperModel
            val context = binding.root.context
            val isFavourite = SharedPrefs.getInstance().isFavourite(item)
            if (isFavourite) {
                binding.imgFavorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.img_favourite
                    )
                )
            } else {
                binding.imgFavorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.img_infavourite
                    )
                )
            }
            // The tag is shown when ImageUtils.isWithin7Days accepts publishedAt; the null case is
            // handed to that helper as-is.
            if (ImageUtils.isWithin7Days(item.attributes?.publishedAt)) {
                binding.ivHasTag.visibility = View.VISIBLE
            } else {
                binding.ivHasTag.visibility = View.GONE
            }

            // With no attributes, the premium badge, type tags and image are left exactly as the
            // recycled holder had them.
            if (item.attributes == null) return
            // Badge rule: a non-premium user sees it for "ads" items, and every user sees it for
            // "premium" items. For example, a premium user viewing an "ads" item falls to the else
            // branch, "ads" != "premium", so the badge is hidden.
            if (!AdsSDK.isPremium && item.attributes?.pricingType == "ads") {
                // Premium Resource with Ads
                binding.ivPremium.visibility = View.VISIBLE
            } else {
                if (item.attributes?.pricingType != "premium") {
                    binding.ivPremium.visibility = View.GONE
                } else {
                    binding.ivPremium.visibility = View.VISIBLE
                }
            }

            if (item.attributes?.types == null) {
                binding.imgTag4d.visibility = View.GONE
                binding.imgTagLive.visibility = View.GONE
                binding.imgTag4k.visibility = View.GONE
            } else {
                // Each tag is decided on its own, so one item can show several; types
                // ["image","video"] shows the 4K and Live tags and hides the 4D tag.
                binding.imgTag4k.visibility =
                    if (item.attributes?.types?.contains("image") == true) View.VISIBLE else View.GONE
                binding.imgTagLive.visibility =
                    if (item.attributes?.types?.contains("video") == true) View.VISIBLE else View.GONE
                binding.imgTag4d.visibility =
                    if (item.attributes?.types?.contains("parallax") == true) View.VISIBLE else View.GONE
            }
            // Without a mime type there is nothing to decide on, so the image view is not loaded.
            if (item.attributes?.image == null ||
                item.attributes?.image?.data == null ||
                item.attributes?.image?.data?.attributes == null ||
                item.attributes?.image?.data?.attributes?.mime == null
            ) {
                return
            }
            // Only image mime types are loaded here; other types such as video leave the image
            // view untouched.
            if (item.attributes?.image?.data?.attributes?.mime?.contains("image") == true) {
                // RoundedCorners takes its radius in pixels, and CenterCrop runs first so the
                // corners are cut from the cropped bitmap.
                val requestOptions = RequestOptions()
                    .transforms(
                        CenterCrop(),
                        RoundedCorners(20)
                    )
                // A missing url or id returns without loading; the id is narrowed to Int before
                // being passed to glideSetImage.
                ImageUtils.glideSetImage(
                    context,
                    item.attributes?.image?.data?.attributes?.url ?: return,
                    item.id?.toInt() ?: return,
                    requestOptions,
                    binding.imgWallpaper
                )
            }
        }
    }

    /**
     * Dispatches on the same view type used in onCreateViewHolder, so the casts match the holder
     * created for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_SUGGEST) {
            val holderMix: MyViewHolderCategory = holder as MyViewHolderCategory
            holderMix.bindData(itemCat = data[position])
        } else {
            val holderwallpaper: MyViewHolder = holder as MyViewHolder
            holderwallpaper.bindData(position, data[position])
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {

        // Suggestion rows ignore payloads; the base implementation calls the full
        // onBindViewHolder.
        if (getItemViewType(position) == TYPE_SUGGEST) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val holderwallpaper: MyViewHolder = holder as MyViewHolder
            // With the "update_favorite" payload only the icon changes. Any other payload, or
            // none, falls through to a full rebind.
            if (payloads.contains("update_favorite")) {
                holderwallpaper.updateItem(data[position] as WallpaperModel)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun getItemCount(): Int = data.size

    private inner class MyViewHolderCategory(private val binding: ItemCategoryMixBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * As with wallpaper tiles, the three category listeners resolve the row at click time;
         * slot N reads list3Cate[N].
         */
        init {
            binding.executePendingBindings()

            binding.imgCategory1.setOnClickListener {
                if (onClickItemCatListener == null) return@setOnClickListener
                if (bindingAdapterPosition < 0) return@setOnClickListener

                val item = (data[bindingAdapterPosition] as Utils.SuggestEntity).run {
                    list3Cate[0]
                }
                // The event is logged before the null check, so a missing name produces an event
                // name ending in "null" and no callback.
                TrackingEvent.logEvent("SUGGESTED_CLICK_${item.attributes?.categoryName}")
                val name = item.attributes?.categoryName ?: return@setOnClickListener
                onClickItemCatListener?.onItemCategoryClick(item.id, name)
            }

            binding.imgCategory2.setOnClickListener {
                if (onClickItemCatListener == null) return@setOnClickListener
                if (bindingAdapterPosition < 0) return@setOnClickListener

                val item = (data[bindingAdapterPosition] as Utils.SuggestEntity).run {
                    list3Cate[1]
                }
                TrackingEvent.logEvent("SUGGESTED_CLICK_${item.attributes?.categoryName}")
                val name = item.attributes?.categoryName ?: return@setOnClickListener

                onClickItemCatListener?.onItemCategoryClick(item.id, name)
            }

            binding.imgCategory3.setOnClickListener {
                if (onClickItemCatListener == null) return@setOnClickListener
                if (bindingAdapterPosition < 0) return@setOnClickListener

                val item = (data[bindingAdapterPosition] as Utils.SuggestEntity).run {
                    list3Cate[2]
                }
                TrackingEvent.logEvent("SUGGESTED_CLICK_${item.attributes?.categoryName}")
                val name = item.attributes?.categoryName ?: return@setOnClickListener

                onClickItemCatListener?.onItemCategoryClick(item.id, name)
            }
        }

        /**
         * The title is picked at random on every bind, so the same row can show a different
         * heading after it is recycled or rebound.
         */
        fun bindData(itemCat: ItemMixWallpaperAndCategory) {
            // set title
            val item = itemCat as Utils.SuggestEntity
            val ran = Random()
            // listTitle!! throws if setDataTitle was never called, and nextInt throws for an empty
            // list.
            val idx: Int = ran.nextInt(listTitle!!.size)
            binding.tvTitle.text = listTitle!![idx]

            // set image
            if (item.list3Cate.size > 2) {
                //load 3 image
                val imageId1 = CategoryImageMapper.getCategoryImageWithId(
                    item.list3Cate[0].id
                )
                // Example: list3Cate of size 3 takes this branch and fills all three slots; size 2
                // takes the next branch; size 1 takes the last one.
                val imageId2 = CategoryImageMapper.getCategoryImageWithId(
                    item.list3Cate[1].id
                )
                val imageId3 = CategoryImageMapper.getCategoryImageWithId(
                    item.list3Cate[2].id
                )
                // A missing category name clears the label.
                binding.tvName1.setTextForTextView(item.list3Cate[0].attributes?.categoryName ?: "")
                binding.tvName2.setTextForTextView(item.list3Cate[1].attributes?.categoryName ?: "")
                binding.tvName3.setTextForTextView(item.list3Cate[2].attributes?.categoryName ?: "")
                binding.imgCategory1.setImageResource(imageId1)
                binding.imgCategory2.setImageResource(imageId2)
                binding.imgCategory3.setImageResource(imageId3)
                binding.frView2.visibility = View.VISIBLE
                binding.frView3.visibility = View.VISIBLE
            } else if (item.list3Cate.size > 1) {
                // load 2 image
                val imageId1 = CategoryImageMapper.getCategoryImageWithId(
                    item.list3Cate[0].id
                )
                val imageId2 = CategoryImageMapper.getCategoryImageWithId(
                    item.list3Cate[1].id
                )
                binding.tvName1.setTextForTextView(item.list3Cate[0].attributes?.categoryName ?: "")
                binding.tvName2.setTextForTextView(item.list3Cate[1].attributes?.categoryName ?: "")
                binding.imgCategory1.setImageResource(imageId1)
                binding.imgCategory2.setImageResource(imageId2)
                binding.frView2.visibility = View.VISIBLE
                // The third slot is hidden, and its text and image are not reset.
                binding.frView3.visibility = View.GONE
            } else {
                // load 1 image
                val imageId1 = CategoryImageMapper.getCategoryImageWithId(
                    item.list3Cate[0].id
                )
                binding.tvName1.setTextForTextView(item.list3Cate[0].attributes?.categoryName ?: "")
                binding.imgCategory1.setImageResource(imageId1)
                binding.frView2.visibility = View.GONE
                binding.frView3.visibility = View.GONE
            }
        }

        /**
         * Maps a few raw category names to display labels, for example "Cat" to "Cats" and "AI" to
         * "AI Wallpaper"; any other name is shown unchanged.
         */
        private fun TextView.setTextForTextView(text: String) {
            when (text) {
                "AI" -> {
                    this.text = "AI Wallpaper"
                }
                "Cat" -> {
                    this.text = "Cats"
                }
                "Monthly Wallpaper" -> {
                    this.text = "Monthly"
                }
                else -> {
                    this.text = text
                }
            }
        }
    }

    /**
     * Callbacks for wallpaper tiles; positions are adapter positions taken at click time.
     */
    interface OnClickItemListener {
        fun onItemClick(item: WallpaperModel, position: Int)

        fun onFavourite(position: Int)
    }

    interface OnClickItemCatListener {
        /**
         * Receives the category id and its raw name, before the display mapping of
         * setTextForTextView.
         */
        fun onItemCategoryClick(id: Int, name: String)
    }

    /**
     * Has the same effect as clearData: it empties the list and redraws everything.
     */
    fun clearAllItem() {
        data.clear()
        notifyDataSetChanged()
    }

    fun changeStateSelectedApp(pos: Int) {
        // The payload routes the change to updateItem through the three-argument onBindViewHolder,
        // so the tile's image is not reloaded.
        notifyItemChanged(pos, "update_favorite")
    }
}
