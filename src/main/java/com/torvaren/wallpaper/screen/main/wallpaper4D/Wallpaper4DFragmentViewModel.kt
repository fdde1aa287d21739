/*
 * Loads pages of wallpapers from MainDataSource into four lists (listTrending, listVideo,
 * listParallax, listHolo) and exposes each list with a LiveData that holds a timestamp. Each
 * loader builds a query map from currentSortType, a category or type filter and the page number.
 * It then subscribes on the io scheduler and delivers results on the main thread. When a response
 * carries data, the matching list is cleared and refilled, and its state LiveData is set to the
 * current time so observers read the list again. All four loaders write the shared total, and
 * three of them drive viewState as a loading indicator.
 */
package com.torvaren.wallpaper.screen.main.wallpaper4D

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torvaren.wallpaper.common.utils.AutoDispose
import com.torvaren.wallpaper.constant.TYPE_FREE
import com.torvaren.wallpaper.constant.TYPE_MOST_POPULAR
import com.torvaren.wallpaper.constant.TYPE_NEW_ADD
import com.torvaren.wallpaper.constant.TYPE_PREMIUM
import com.torvaren.wallpaper.data.config.CallbackWrapperNew
import com.torvaren.wallpaper.data.model.BaseModel
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.data.remote.datasource.MainDataSource

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

@HiltViewModel
class Wallpaper4DFragmentViewModel @Inject constructor(
    private val autoDispose: AutoDispose,
    private val mainDataSource: MainDataSource,
) : ViewModel() {
    /**
     * Item count from the pagination meta of the last successful response, or 0 when meta is
     * missing; every loader overwrites it, so it reflects whichever request finished last rather
     * than a particular list.
     */
    var total = 0

    /**
     * Each successful load replaces the contents instead of appending, so the list holds only the
     * most recently fetched page.
     */
    val listTrending: ArrayList<WallpaperModel> by lazy {
        ArrayList()
    }
    /**
     * Starts at 0 and then holds the time in milliseconds of the last refill of listTrending.
     */
    val listTrendingState = MutableLiveData(0L)

    val listVideo: ArrayList<WallpaperModel> by lazy {
        ArrayList()
    }
    val listVideoState = MutableLiveData(0L)

    val listParallax: ArrayList<WallpaperModel> by lazy {
        ArrayList()
    }
    val listParallaxState = MutableLiveData(0L)

    val listHolo: ArrayList<WallpaperModel> by lazy {
        ArrayList()
    }
    val listHoloState = MutableLiveData(0L)

    /**
     * Set to SHOW_LOADING when a trending, video or parallax request is subscribed and to
     * STATE_HIDE_LOADING when it ends; concurrent requests share this one value, so the first to
     * finish hides the loading state.
     */
    val viewState: MutableLiveData<String> =
        MutableLiveData("")
    val viewStateMessage = MutableLiveData("")
    val currentSortType = MutableLiveData(TYPE_MOST_POPULAR) // 0: Popular, 1: Latest, 2: Premium, 3: Free
    /**
     * Page size sent with every request.
     */
    private val LIMIT = 20

    /**
     * Example: with currentSortType TYPE_FREE, categoryName "Nature" and page 2, the map holds
     * populate=*, the three pricing_type $or filters, sort[0]=installs%3Adesc, the category name
     * filter, page 2 and page size 20. Call this on the main thread, because doOnSubscribe runs on
     * the calling thread and uses setValue.
     */
    fun getWallpaperListTrending(categoryName: String, page: Int) {
        val options: MutableMap<String, String> = HashMap()
        options["populate"] = "*"

        // Handle currentSortType
        when (currentSortType.value) {
            TYPE_PREMIUM -> { // Premium
                options["filters[\$or][0][pricing_type][\$eq]"] = "ads"
                options["filters[\$or][1][pricing_type][\$eq]"] = "premium"
            }

            TYPE_FREE -> { // Free
                options["filters[\$or][0][pricing_type][\$eq]"] = "free"
                options["filters[\$or][1][pricing_type][\$eq]"] = "coin"
                options["filters[\$or][2][pricing_type][\$null]"] = "true"
            }
        }
        // Default sort
        options["sort[0]"] = when (currentSortType.value) {
            TYPE_NEW_ADD -> "createdAt%3Adesc" // Latest
            else -> "installs%3Adesc" // Popular or default
        }
        // Always added, so an empty categoryName still sends an equality filter with an empty
        // value.
        options["filters[categories][name][\$eq]"] = "$categoryName"
        options["pagination%5Bpage%5D"] = "$page"
        options["pagination%5BpageSize%5D"] = "$LIMIT"
        // observeOn comes before the doOn hooks, so doOnTerminate and the callbacks run on the
        // main thread. doOnTerminate fires on both success and error before the callbacks, and
        // doOnError prints the trace before onError runs. The Disposable returned by subscribeWith
        // is handed to autoDispose.
        autoDispose.addDispose(mainDataSource.getWallpaperTrendingList(options)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setValue("SHOW_LOADING") }
            .doOnTerminate { viewState.setValue("STATE_HIDE_LOADING") }
            .doOnError(TrendingErrorConsumer)
            .subscribeWith(object :
                CallbackWrapperNew<BaseModel<List<WallpaperModel>>>() {
                override fun onSuccess(userBaseModel: BaseModel<List<WallpaperModel>>) {
                    // Updated even when data is null; it falls back to 0 if meta or pagination is
                    // absent.
                    total = userBaseModel.meta?.pagination?.total ?: 0
                    val data = userBaseModel.data
                    // Null data leaves the previous list and its state untouched, while an empty
                    // list clears the list and still updates the state.
                    data?.let {
                        listTrending?.clear()
                        listTrending?.addAll(data)
                        listTrendingState.value = System.currentTimeMillis()
                    }
                }

                override fun onError(e: Throwable) {
                    // TrendingErrorConsumer has already printed the trace at this point; the list
                    // and total keep their previous values.
                    super.onError(e)
                    Log.d("TAG", "onError: ${e.message}")
                }
            }))
    }

    /**
     * Builds the same query as getWallpaperListTrending, except that the type filter replaces the
     * category filter and the request goes to getWallpaperList; results land in listVideo.
     */
    fun getWallpaperListVideo(type: String, page: Int) {
        val options: MutableMap<String, String> = HashMap()
        options["populate"] = "*"

        // Handle currentSortType
        when (currentSortType.value) {
            TYPE_PREMIUM -> { // Premium
                options["filters[\$or][0][pricing_type][\$eq]"] = "ads"
                options["filters[\$or][1][pricing_type][\$eq]"] = "premium"
            }

            TYPE_FREE -> { // Free
                options["filters[\$or][0][pricing_type][\$eq]"] = "free"
                options["filters[\$or][1][pricing_type][\$eq]"] = "coin"
                options["filters[\$or][2][pricing_type][\$null]"] = "true"
            }
        }

        // Default sort
        options["sort[0]"] = when (currentSortType.value) {
            TYPE_NEW_ADD -> "createdAt%3Adesc" // Latest
            else -> "installs%3Adesc" // Popular or default
        }
        // An empty type omits the types filter entirely.
        if (!TextUtils.isEmpty(type)) {
            options["filters[types][\$containsi]"] = "$type"
        }
        options["pagination%5Bpage%5D"] = "$page"
        options["pagination%5BpageSize%5D"] = "$LIMIT"
        autoDispose.addDispose(mainDataSource.getWallpaperList(options)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setValue("SHOW_LOADING") }
            .doOnTerminate { viewState.setValue("STATE_HIDE_LOADING") }
            .doOnError(VideoErrorConsumer)
            .subscribeWith(object :
                CallbackWrapperNew<BaseModel<List<WallpaperModel>>>() {
                override fun onSuccess(userBaseModel: BaseModel<List<WallpaperModel>>) {
                    // Shares total with the other loaders, so a video response overwrites a count
                    // left by a trending response.
                    total = userBaseModel.meta?.pagination?.total ?: 0
                    val data = userBaseModel.data
                    data?.let {
                        listVideo?.clear()
                        listVideo?.addAll(data)
                        listVideoState.value = System.currentTimeMillis()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("TAG", "onError: ${e.message}")
                }
            }))
    }

    /**
     * Sends the same request as getWallpaperListVideo; only the target list, the state LiveData
     * and the error consumer differ, so the type argument alone separates the two result sets.
     */
    fun getWallpaperListParallax(type: String, page: Int) {
        val options: MutableMap<String, String> = HashMap()
        options["populate"] = "*"

        // Handle currentSortType
        when (currentSortType.value) {
            TYPE_PREMIUM -> { // Premium
                options["filters[\$or][0][pricing_type][\$eq]"] = "ads"
                options["filters[\$or][1][pricing_type][\$eq]"] = "premium"
            }

            TYPE_FREE -> { // Free
                options["filters[\$or][0][pricing_type][\$eq]"] = "free"
                options["filters[\$or][1][pricing_type][\$eq]"] = "coin"
                options["filters[\$or][2][pricing_type][\$null]"] = "true"
            }
        }

        // Default sort
        options["sort[0]"] = when (currentSortType.value) {
            TYPE_NEW_ADD -> "createdAt%3Adesc" // Latest
            else -> "installs%3Adesc" // Popular or default
        }
        if (!TextUtils.isEmpty(type)) {
            options["filters[types][\$containsi]"] = "$type"
        }
        options["pagination%5Bpage%5D"] = "$page"
        options["pagination%5BpageSize%5D"] = "$LIMIT"
        autoDispose.addDispose(mainDataSource.getWallpaperList(options)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setValue("SHOW_LOADING") }
            .doOnTerminate { viewState.setValue("STATE_HIDE_LOADING") }
            .doOnError(ParallaxErrorConsumer)
            .subscribeWith(object :
                CallbackWrapperNew<BaseModel<List<WallpaperModel>>>() {
                override fun onSuccess(userBaseModel: BaseModel<List<WallpaperModel>>) {
                    total = userBaseModel.meta?.pagination?.total ?: 0
                    val data = userBaseModel.data
                    data?.let {
                        listParallax?.clear()
                        listParallax?.addAll(data)
                        listParallaxState.value = System.currentTimeMillis()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("TAG", "onError: ${e.message}")
                }
            }))
    }

    /**
     * Builds the same query as getWallpaperListVideo, but its chain has no doOnSubscribe or
     * doOnTerminate, so this request never changes viewState.
     */
    fun getWallpaperListHolographic(type: String, page: Int) {
        val options: MutableMap<String, String> = HashMap()
        options["populate"] = "*"

        // Handle currentSortType
        when (currentSortType.value) {
            TYPE_PREMIUM -> { // Premium
                options["filters[\$or][0][pricing_type][\$eq]"] = "ads"
                options["filters[\$or][1][pricing_type][\$eq]"] = "premium"
            }

            TYPE_FREE -> { // Free
                options["filters[\$or][0][pricing_type][\$eq]"] = "free"
                options["filters[\$or][1][pricing_type][\$eq]"] = "coin"
                options["filters[\$or][2][pricing_type][\$null]"] = "true"
            }
        }

        // Default sort
        options["sort[0]"] = when (currentSortType.value) {
            TYPE_NEW_ADD -> "createdAt%3Adesc" // Latest
            else -> "installs%3Adesc" // Popular or default
        }
        if (!TextUtils.isEmpty(type)) {
            options["filters[types][\$containsi]"] = "$type"
        }
        options["pagination%5Bpage%5D"] = "$page"
        options["pagination%5BpageSize%5D"] = "$LIMIT"
        autoDispose.addDispose(mainDataSource.getWallpaperList(options)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(HolographicErrorConsumer)
            .subscribeWith(object :
                CallbackWrapperNew<BaseModel<List<WallpaperModel>>>() {
                override fun onSuccess(userBaseModel: BaseModel<List<WallpaperModel>>) {
                    // Like the other loaders, overwrites the shared total.
                    total = userBaseModel.meta?.pagination?.total ?: 0
                    val data = userBaseModel.data
                    data?.let {
                        listHolo?.clear()
                        listHolo?.addAll(data)
                        listHoloState.value = System.currentTimeMillis()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                   Log.d("TAG", "onError: ${e.message}")
                }
            }))
    }
}
