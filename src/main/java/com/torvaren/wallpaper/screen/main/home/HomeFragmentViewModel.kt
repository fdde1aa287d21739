/*
 * Loads four wallpaper lists for the home screen (video, holographic, trending and parallax) from
 * MainDataSource. Each loader builds a query map with populate, an install-count sort, an optional
 * filter and page/pageSize keys. It fetches on the io scheduler and delivers on the main thread.
 * On success it replaces its own list and sets the paired LiveData to the current time so
 * observers re-read that list. Every loader writes the shared total field, and each subscription
 * is handed to autoDispose.
 */
package com.torvaren.wallpaper.screen.main.home

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvaren.wallpaper.common.utils.AutoDispose
import com.torvaren.wallpaper.data.config.CallbackWrapperNew
import com.torvaren.wallpaper.data.model.BaseModel
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.data.remote.datasource.MainDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class HomeFragmentViewModel @Inject internal constructor(
    private val autoDispose: AutoDispose,
    private val mainDataSource: MainDataSource
) : ViewModel() {


    /**
     * Page size sent as pageSize by every loader; one call returns at most this many items.
     */
    private val LIMIT: Int = 10
    /**
     * Taken from meta.pagination.total, or 0 if any link is null, and overwritten by whichever
     * loader succeeds last. For example, a trending result with total 40 arriving after a video
     * result with total 120 leaves 40.
     */
    var total: Int = 0
        private set

    /**
     * Cleared and refilled on each success, so loading page 2 replaces page 1 rather than
     * appending to it; read it after listVideoState changes.
     */
    val listVideo: ArrayList<WallpaperModel> by lazy {
        arrayListOf<WallpaperModel>()
    }
    /**
     * Carries a timestamp rather than data; each success stores a new currentTimeMillis value so
     * observers fire. It stays 0 until the first load.
     */
    val listVideoState = MutableLiveData(0L)
    val listHolo: ArrayList<WallpaperModel> by lazy {
        arrayListOf<WallpaperModel>()
    }
    val listHoloState = MutableLiveData(0L)
    val listTrending: ArrayList<WallpaperModel> by lazy {
        arrayListOf<WallpaperModel>()
    }
    val listTrendingState = MutableLiveData(0L)
    val listParallax: ArrayList<WallpaperModel> by lazy {
        arrayListOf<WallpaperModel>()
    }
    val listParallaxState = MutableLiveData(0L)
    /**
     * Plain strings set to SHOW_LOADING on subscribe and STATE_HIDE_LOADING on termination; they
     * are not observable, so readers must poll them.
     */
    var stateVideo = ""
    var stateTrending = ""
    var stateParallax = ""
    fun getWallpaperListVideo(type: String, page: Int) {
        val map = hashMapOf<String, String>()
        map["populate"] = "*"
        map["sort[0]"] = "installs%3Adesc"
        // An empty type omits the filter entirely, so results are not narrowed by type.
        if (!TextUtils.isEmpty(type)) {
            map["filters[types][\$containsi]"] = type
        }
        // Bracket characters in these keys are already percent-encoded, unlike the populate, sort
        // and filter keys.
        map["pagination%5Bpage%5D"] = "" + page
        map["pagination%5BpageSize%5D"] = "" + LIMIT
        // The request runs on the io scheduler; all callbacks below run on the main thread, which
        // the LiveData value setter requires.
        val disposable = mainDataSource.getWallpaperList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                stateVideo = "SHOW_LOADING"
            }
            .doOnTerminate {
                stateVideo = "STATE_HIDE_LOADING"
            }
            .doOnError { it.printStackTrace() }
            .subscribeWith(object : CallbackWrapperNew<BaseModel<List<WallpaperModel>>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("TAG", "onError: " + e.message)
                }

                override fun onSuccess(userBaseModel: BaseModel<List<WallpaperModel>>) {
                    total = userBaseModel.meta?.pagination?.total ?: 0
                    // A null data payload leaves the list and its state untouched, though total
                    // has already been updated above.
                    userBaseModel.data?.let {
                        listVideo.clear()
                        listVideo.addAll(it)
                        listVideoState.value = System.currentTimeMillis()
                    }
                }
            }
            )
        // Registered so that autoDispose can dispose of it.
        autoDispose.addDispose(disposable)
    }

    fun getWallpaperListTrending(categoryName: String, page: Int) {
        val map = hashMapOf<String, String>()
        map["populate"] = "*"
        // Uses a plain sort key without the [0] index used by the other loaders.
        map["sort"] = "installs%3Adesc"
        // The exact-match category filter is always added, even when categoryName is empty.
        map["filters[categories][name][\$eq]"] = categoryName
        map["pagination%5Bpage%5D"] = "" + page
        map["pagination%5BpageSize%5D"] = "" + LIMIT
        // Uses getWallpaperTrendingList, the only loader that does not call getWallpaperList.
        val disposable = mainDataSource.getWallpaperTrendingList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                stateTrending = "SHOW_LOADING"
            }
            .doOnTerminate {
                stateTrending = "STATE_HIDE_LOADING"
            }.doOnError { it.printStackTrace() }
            .subscribeWith(object : CallbackWrapperNew<BaseModel<List<WallpaperModel>>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("TAG", "onError: " + e.message)
                }

                override fun onSuccess(userBaseModel: BaseModel<List<WallpaperModel>>) {
                    total = userBaseModel.meta?.pagination?.total ?: 0
                    userBaseModel.data?.let {
                        listTrending.clear()
                        listTrending.addAll(it)
                        listTrendingState.value = System.currentTimeMillis()
                    }
                }
            }
            )
        autoDispose.addDispose(disposable)
    }

    fun getWallpaperListHolographic(type: String, page: Int) {
        val map = hashMapOf<String, String>()
        map["populate"] = "*"
        map["sort[0]"] = "installs%3Adesc"
        if (!TextUtils.isEmpty(type)) {
            map["filters[types][\$containsi]"] = type
        }
        map["pagination%5Bpage%5D"] = "" + page
        map["pagination%5BpageSize%5D"] = "" + LIMIT
        // Logs the complete query map before sending.
        Log.d("TAG", "getWallpaperListHolographic:---- $map")
        // Unlike the other loaders, this one sets no loading-state string.
        val disposable = mainDataSource.getWallpaperList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { it.printStackTrace() }
            .subscribeWith(object : CallbackWrapperNew<BaseModel<List<WallpaperModel>>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("TAG", "onError: " + e.message)
                }

                override fun onSuccess(userBaseModel: BaseModel<List<WallpaperModel>>) {
                    total = userBaseModel.meta?.pagination?.total ?: 0
                    userBaseModel.data?.let {
                        listHolo.clear()
                        listHolo.addAll(it)
                        listHoloState.value = System.currentTimeMillis()
                    }
                }
            }
            )
        autoDispose.addDispose(disposable)
    }


    /**
     * Builds the same query as getWallpaperListVideo and getWallpaperListHolographic; only the
     * destination list and its state differ.
     */
    fun getWallpaperListParallax(type: String, page: Int) {
        val map = hashMapOf<String, String>()
        map["populate"] = "*"
        map["sort[0]"] = "installs%3Adesc"
        if (!TextUtils.isEmpty(type)) {
            map["filters[types][\$containsi]"] = type
        }
        map["pagination%5Bpage%5D"] = "" + page
        map["pagination%5BpageSize%5D"] = "" + LIMIT
        val disposable = mainDataSource.getWallpaperList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                stateParallax = "SHOW_LOADING"
            }
            .doOnTerminate {
                stateParallax = "STATE_HIDE_LOADING"
            }
            .doOnError { it.printStackTrace() }
            .subscribeWith(object : CallbackWrapperNew<BaseModel<List<WallpaperModel>>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.d("TAG", "onError: " + e.message)
                }

                override fun onSuccess(userBaseModel: BaseModel<List<WallpaperModel>>) {
                    total = userBaseModel.meta?.pagination?.total ?: 0
                    userBaseModel.data?.let {
                        listParallax.clear()
                        listParallax.addAll(it)
                        listParallaxState.value = System.currentTimeMillis()
                    }
                }
            }
            )
        // Registered with autoDispose like the other three subscriptions.
        autoDispose.addDispose(disposable)
    }
}
