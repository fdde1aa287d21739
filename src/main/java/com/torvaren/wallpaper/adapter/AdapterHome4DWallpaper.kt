/*
 * RecyclerView adapter for a home feed that mixes wallpaper preview cards with suggestion rows of
 * up to three categories. getItemViewType picks the row kind by whether an item is a
 * SuggestEntity, and onCreateViewHolder and onBindViewHolder route to the matching inner holder.
 * Both holders read the adapter's shared data list and listeners, so setData must run before the
 * RecyclerView asks for a count, setDataTitle must run before any suggestion row binds, and both
 * listeners must be set before the first click. changeStateSelectedApp sends an "update_favorite"
 * payload, which the payload overload of onBindViewHolder turns into a refresh of only the heart
 * icon.
 */
package com.torvaren.wallpaper.adapter

import android.annotation.SuppressLint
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
import com.torvaren.wallpaper.base.Utils.SuggestEntity
import com.torvaren.wallpaper.common.utils.ImageUtils
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.common.utils.TrackingEvent
import com.torvaren.wallpaper.common.utils.setOnSafeClickListener
import com.torvaren.wallpaper.data.model.ItemMixWallpaperAndCategory
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.databinding.ItemCategoryMixBinding
import com.torvaren.wallpaper.databinding.ItemWallpaperPreviewBinding
import com.torvaren.wallpaper.screen.main.category.CategoryImageMapper
import com.tech.libAds.AdsSDK
import java.util.Random

class AdapterHome4DWallpaper :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lateinit, so a click arriving before setClickListener throws
     * UninitializedPropertyAccessException instead of being ignored.
     */
    private lateinit var onClickItemListener: OnClickItemListener
    private lateinit var onClickItemCatListener: OnClickItemCatListener
    /**
     * Holds the caller's list itself, not a copy, so the adapter and caller see each other's
     * changes; getItemCount throws if this is read before setData.
     */
    private lateinit var data: MutableList<ItemMixWallpaperAndCategory>
    /**
     * Read by every suggestion-row bind to pick a random heading; it must not be empty, because
     * Random.nextInt(0) throws IllegalArgumentException.
     */
    private lateinit var listTitle: List<String>

    /**
     * These are plain mutable vars; the values only need to differ from each other, since they are
     * compared only against what getItemViewType returns.
     */
    companion object {
        var TYPE_WALLPAPER = 11111
        var TYPE_SUGGEST = 22222
    }

    /**
     * Any view type other than the two known ones falls back to a wallpaper preview, so the cast
     * in onBindViewHolder to MyViewHolder still holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_WALLPAPER) {
            val binder: ItemWallpaperPreviewBinding =
                ItemWallpaperPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MyViewHolder(binder)
        } else if (viewType == TYPE_SUGGEST) {
            val binder: ItemCategoryMixBinding =
                ItemCategoryMixBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MyViewHolderCategory(binder)
        } else {
            val binder: ItemWallpaperPreviewBinding =
                ItemWallpaperPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MyViewHolder(binder)
        }
    }

    /**
     * Empties the shared list in place, so a list passed to setData is emptied for the caller as
     * well.
     */
    fun clearAllItem() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * The casts rely on onCreateViewHolder having built the holder class that matches the same
     * view type for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == TYPE_SUGGEST) {
            val viewholder = holder as MyViewHolderCategory
            viewholder.bindData(data[position])

        } else {
            val viewholder = holder as MyViewHolder
            viewholder.bindData(position, data[position])
        }

    }

    /**
     * Only a wallpaper row whose payloads include "update_favorite" gets the icon-only update;
     * every other case goes to super, which falls back to the full two-argument bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        if (getItemViewType(position) != TYPE_SUGGEST) {
            val viewholder = holder as MyViewHolder
            if (payloads.contains("update_favorite")) {
                viewholder.updateItem(data[position])
            } else super.onBindViewHolder(holder, position, payloads)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Anything that is not a SuggestEntity counts as a wallpaper, and the casts to WallpaperModel
     * elsewhere depend on that.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position] is SuggestEntity) {
            TYPE_SUGGEST
        } else {
            TYPE_WALLPAPER
        }
    }

    /**
     * The empty list assigned first is replaced at once; the adapter keeps the caller's list
     * reference.
     */
    fun setDataTitle(data: List<String>) {
        listTitle = arrayListOf()
        listTitle = data
    }

    /**
     * Redraws everything; later addData calls append to this same list object.
     */
    fun setData(data: MutableList<ItemMixWallpaperAndCategory>) {
        this.data = mutableListOf()
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Returns only the wallpapers, in feed order, for example [W1, S, W2] gives [W1, W2]; indexOf
     * scans the list once per item, so the whole pass is quadratic in list size.
     */
    fun getData(): List<WallpaperModel> {
        val list: MutableList<WallpaperModel> = mutableListOf()
        data.forEach { item ->
            if (getItemViewType(data.indexOf(item)) == TYPE_WALLPAPER) {
                list.add(item as WallpaperModel)
            }
        }
        return list
    }

    /**
     * itemCount is read before appending, so 10 existing items plus 5 new ones notify an insert at
     * positions 10 through 14.
     */
    fun addData(data: List<ItemMixWallpaperAndCategory>) {
        val startPosition = itemCount
        this.data.addAll(data)
        notifyItemRangeInserted(startPosition, data.size)
    }

    /**
     * Returns null for out-of-range positions such as -1 or data.size instead of throwing.
     */
    fun getItem(position: Int): ItemMixWallpaperAndCategory? {
        return if (position < data.size && position >= 0) data[position]
        else null
    }

    fun setClickListener(onClickItemListener: OnClickItemListener) {
        this.onClickItemListener = onClickItemListener
    }

    fun setOnClickItemCatListener(onClickItemCatListener: OnClickItemCatListener) {
        this.onClickItemCatListener = onClickItemCatListener
    }

    /**
     * The id is the position itself, so an item gets a new id whenever items before it are
     * inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Redraws one row through the payload path, so only the favourite icon changes and the
     * wallpaper image is not reloaded.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun changeStateSelectedApp(position: Int) {
        notifyItemChanged((position), "update_favorite")
    }

    interface OnClickItemListener {
        fun onItemClick(item: WallpaperModel, position: Int)
        fun onFavourite(position: Int)
    }

    interface OnClickItemCatListener {
        fun onItemCategoryClick(id: Int, name: String)
    }

    /**
     * Listeners are attached once per holder and read bindingAdapterPosition at click time, so
     * they act on whatever item the recycled holder currently shows; NO_POSITION means the holder
     * has no valid adapter position, and the click is dropped.
     */
    private inner class MyViewHolder(private val binding: ItemWallpaperPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.executePendingBindings()
            // The image tap is debounced by 500 ms through setOnSafeClickListener, while the
            // favourite tap below uses a plain listener with no debounce.
            binding.imgWallpaper.setOnSafeClickListener(debounceTime = 500) {
                val position = this.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClickItemListener.onItemClick(
                        data[position] as WallpaperModel, position
                    )
                }
            }
            binding.imgFavorite.setOnClickListener {
                if (this.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onClickItemListener.onFavourite(this.bindingAdapterPosition)
            }
        }

        /**
         * Touches only the favourite icon, using the current SharedPrefs state, which is the work
         * the "update_favorite" payload asks for.
         */
        fun updateItem(
            item: ItemMixWallpaperAndCategory
        ) {
            val wallpaper = item as WallpaperModel
            val context = binding.root.context

            if (SharedPrefs.getInstance().isFavourite(wallpaper)
            ) {
                binding.imgFavorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.img_favourite
                    )
                )
            } else {
                binding.imgFavorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.img_infavourite
                    )
                )
            }

        }

        fun bindData(posi: Int, item: ItemMixWallpaperAndCategory) {
            val wallpaper = item as WallpaperModel
            val context = binding.root.context

            if (SharedPrefs.getInstance().isFavourite(wallpaper)
            ) {
                binding.imgFavorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.img_favourite
                    )
                )
            } else {
                binding.imgFavorite.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.img_infavourite
                    )
                )
            }

            // When attributes is null, none of the badges, tags or the image are set in this call.
            wallpaper.attributes?.let {
                // The premium badge shows when pricingType is "premium", or when it is "ads" and
                // the user is not premium; for example "ads" with isPremium() false shows it and
                // with true hides it, and any other pricing type hides it.
                if (AdsSDK.isPremium() || wallpaper.attributes?.pricingType != "ads") {
                    if (wallpaper.attributes?.pricingType != "premium") {
                        binding.ivPremium.visibility = View.GONE
                    } else {
                        binding.ivPremium.visibility = View.VISIBLE
                    }
                } else {
                    binding.ivPremium.visibility = View.VISIBLE
                }

                // The new-item tag depends on ImageUtils.isWithin7Days applied to publishedAt.
                if (ImageUtils.isWithin7Days(wallpaper.attributes?.publishedAt)) {
                    binding.ivHasTag.visibility = View.VISIBLE
                } else {
                    binding.ivHasTag.visibility = View.GONE
                }

                // A null types hides all three tags; otherwise each tag is decided on its own, so
                // one wallpaper can show several, e.g. "image" shows 4K and "video" shows Live.
                if (wallpaper.attributes?.types == null) {
                    binding.imgTag4d.visibility = View.GONE
                    binding.imgTagLive.visibility = View.GONE
                    binding.imgTag4k.visibility = View.GONE
                } else {
                    binding.imgTag4k.visibility =
                        if (wallpaper.attributes?.types?.contains("image") == true) View.VISIBLE else View.GONE
                    binding.imgTagLive.visibility =
                        if (wallpaper.attributes?.types?.contains("video") == true) View.VISIBLE else View.GONE
                    binding.imgTag4d.visibility =
                        if (wallpaper.attributes?.types?.contains("parallax") == true) View.VISIBLE else View.GONE
                }
                // The preview only loads when the mime type contains "image"; with a null url or
                // null id nothing is loaded, and the id is passed to glideSetImage as its key.
                if (wallpaper.attributes?.image?.data?.attributes?.mime?.contains("image") == true) {
                    val corner = RoundedCorners(20)
                    // Glide applies transforms in order, so the image is center-cropped first and
                    // the 20-pixel corner radius is then cut on the cropped bitmap.
                    val options = RequestOptions().transforms(CenterCrop(), corner)
                    val rawUrl = wallpaper.attributes?.image?.data?.attributes?.url
                    if (rawUrl != null) {
                        wallpaper.id?.let { id ->
                            ImageUtils.glideSetImage(
                                context = context,
                                url = rawUrl,
                                key = id,
                                requestOptions = options,
                                view = binding.imgWallpaper
                            )
                        }
                    }
                }
            }

        }
    }

    /**
     * Shows up to three categories from a SuggestEntity, each with a mapped local drawable and a
     * display name.
     */
    private inner class MyViewHolderCategory(private val binding: ItemCategoryMixBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.executePendingBindings()

            // Each of the three taps reads a fixed index of list3Cate for the current row, logs an
            // event using the category name, and calls the listener only when that name is
            // non-null.
            binding.imgCategory1.setOnSafeClickListener(debounceTime = 500) {
                if (this.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnSafeClickListener
                val suggestItem = data[this.bindingAdapterPosition] as SuggestEntity
                TrackingEvent.logEvent("SUGGESTED_CLICK_" + suggestItem.list3Cate[0].attributes?.categoryName)
                val categoryName = suggestItem.list3Cate[0].attributes?.categoryName
                if (categoryName != null) {
                    onClickItemCatListener.onItemCategoryClick(
                        suggestItem.list3Cate[0].id, categoryName
                    )
                }
            }
            binding.imgCategory2.setOnSafeClickListener(debounceTime = 500) {
                if (this.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnSafeClickListener
                val suggestItem = data[this.bindingAdapterPosition] as SuggestEntity
                TrackingEvent.logEvent("SUGGESTED_CLICK_" + suggestItem.list3Cate[1].attributes?.categoryName)
                val categoryName = suggestItem.list3Cate[1].attributes?.categoryName
                if (categoryName != null) {
                    onClickItemCatListener.onItemCategoryClick(
                        suggestItem.list3Cate[1].id, categoryName
                    )
                }
            }

            binding.imgCategory3.setOnSafeClickListener(debounceTime = 500) {
                if (this.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnSafeClickListener
                val suggestItem = data[this.bindingAdapterPosition] as SuggestEntity
                TrackingEvent.logEvent("SUGGESTED_CLICK_" + suggestItem.list3Cate[2].attributes?.categoryName)
                val categoryName = suggestItem.list3Cate[2].attributes?.categoryName
                if (categoryName != null) {
                    onClickItemCatListener.onItemCategoryClick(
                        suggestItem.list3Cate[2].id, categoryName
                    )
                }
            }
        }

        /**
         * The heading is picked at random on every bind, so the same row can get a different title
         * when it is rebound after scrolling.
         */
        fun bindData(
            itemCat: ItemMixWallpaperAndCategory
        ) {
            val itemgroupCategory = itemCat as SuggestEntity
            val random = Random()
            // nextInt(size) yields 0 to size - 1, so with three titles the index is 0, 1 or 2.
            val indexSugges = random.nextInt(listTitle.size)
            binding.tvTitle.text = listTitle[indexSugges]

            // set image dựa trên id của category
            if (itemgroupCategory.list3Cate.size > 2) {
                val drawableId1 = CategoryImageMapper.getCategoryImageWithId(
                    id = itemgroupCategory.list3Cate[0].id
                )
                val drawableId2 = CategoryImageMapper.getCategoryImageWithId(
                    id = itemgroupCategory.list3Cate[1].id
                )
                val drawableId3 = CategoryImageMapper.getCategoryImageWithId(
                    id = itemgroupCategory.list3Cate[2].id
                )
                // Set dữ liệu vào TextView
                itemgroupCategory.list3Cate[0].attributes?.categoryName?.let {
                    setTextForTextView(
                        binding.tvName1, it
                    )
                } ?: run { binding.tvName1.text = "" }
                itemgroupCategory.list3Cate[1].attributes?.categoryName?.let {
                    setTextForTextView(binding.tvName2, it)
                } ?: run { binding.tvName2.text = "" }
                itemgroupCategory.list3Cate[2].attributes?.categoryName?.let {
                    setTextForTextView(binding.tvName3, it)
                } ?: run { binding.tvName3.text = "" }

                // Set ảnh vào ImageView với id ảnh tương ứng
                binding.imgCategory1.setImageResource(drawableId1)
                binding.imgCategory2.setImageResource(drawableId2)
                binding.imgCategory3.setImageResource(drawableId3)
                binding.frView2.visibility = View.VISIBLE
                binding.frView3.visibility = View.VISIBLE
            } else if (itemgroupCategory.list3Cate.size > 1) {
                val drawableId1 = CategoryImageMapper.getCategoryImageWithId(
                    id = itemgroupCategory.list3Cate[0].id
                )
                val drawableId2 = CategoryImageMapper.getCategoryImageWithId(
                    id = itemgroupCategory.list3Cate[1].id
                )
                // Set dữ liệu vào TextView
                itemgroupCategory.list3Cate[0].attributes?.categoryName?.let {
                    setTextForTextView(binding.tvName1, it)
                } ?: run { binding.tvName1.text = "" }
                itemgroupCategory.list3Cate[1].attributes?.categoryName?.let {
                    setTextForTextView(binding.tvName2, it)
                } ?: run { binding.tvName2.text = "" }

                // Set ảnh vào ImageView với id ảnh tương ứng
                binding.imgCategory1.setImageResource(drawableId1)
                binding.imgCategory2.setImageResource(drawableId2)
                binding.frView2.visibility = View.VISIBLE
                binding.frView3.visibility = View.GONE
            } else {
                val drawableId1 = CategoryImageMapper.getCategoryImageWithId(
                    id = itemgroupCategory.list3Cate[0].id
                )
                // Set dữ liệu vào TextView
                itemgroupCategory.list3Cate[0].attributes?.categoryName?.let {
                    setTextForTextView(binding.tvName1, it)
                } ?: run { binding.tvName1.text = "" }

                // Set ảnh vào ImageView với id ảnh tương ứng
                binding.imgCategory1.setImageResource(drawableId1)
                binding.frView2.visibility = View.GONE
                binding.frView3.visibility = View.GONE
            }

        }

        /**
         * Maps three raw category names to shorter or friendlier labels, e.g. "Cat" becomes
         * "Cats"; any other name is shown unchanged.
         */
        private fun setTextForTextView(textView: TextView, text: String) {
            when (text) {
                "AI" -> textView.text = "AI Wallpaper"
                "Cat" -> textView.text = "Cats"
                "Monthly Wallpaper" -> textView.text = "Monthly"
                else -> {
                    textView.text = text
                }
            }
        }
    }
}
