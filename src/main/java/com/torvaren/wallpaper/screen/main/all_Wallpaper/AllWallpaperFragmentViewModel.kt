/*
 * Builds a query map for one page of wallpapers, filtered by pricing type and ordered according to
 * currentSortType, then fetches it on the IO scheduler and delivers the result on the main thread.
 * A successful page replaces the contents of listWallpaper, and listWallpaperState receives a
 * fresh timestamp so that observers re-read the list. viewState carries loading and error states
 * as strings, and viewErrorMessage holds any detail. The subscription is registered with
 * autoDispose.
 */
package com.torvaren.wallpaper.screen.main.all_Wallpaper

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

import java.io.IOException
import java.net.SocketTimeoutException

import javax.inject.Inject

import retrofit2.HttpException

@HiltViewModel
class AllWallpaperFragmentViewModel @Inject constructor(
    private val autoDispose: AutoDispose,
    private val mainDataSource: MainDataSource,
) : ViewModel() {
    /**
     * Holds "SHOW_LOADING", "STATE_HIDE_LOADING" or one of the error states set in onError.
     */
    val viewState = MutableLiveData("")
    val viewErrorMessage = MutableLiveData("")
    /**
     * Cleared and refilled on each successful response, so it holds only the latest page, not an
     * accumulation of pages.
     */
    val listWallpaper: ArrayList<WallpaperModel> by lazy { arrayListOf<WallpaperModel>() }
    /**
     * The list is mutated in place, so a new millisecond value here is what signals observers that
     * its contents changed.
     */
    val listWallpaperState = MutableLiveData(0L)
    val listWallpaperId: ArrayList<Int> by lazy { arrayListOf<Int>() }
    var currentType = ""
    /**
     * Read when the request is built, so a change affects only the next call to getWallpaperList.
     */
    val currentSortType = MutableLiveData(TYPE_MOST_POPULAR)

    private val LIMIT = 10

    fun getWallpaperList(type: String, page: Int) {
        val map = mutableMapOf<String, String>()
        map["populate"] = "*"
        // Sort type 2 keeps ads/premium wallpapers, 3 keeps free, coin or unpriced ones
        if (currentSortType.value == TYPE_PREMIUM) {
            map["filters[\$or][0][pricing_type][\$eq]"] = "ads"
            map["filters[\$or][1][pricing_type][\$eq]"] = "premium"
        } else if (currentSortType.value == TYPE_FREE) {
            map["filters[\$or][0][pricing_type][\$eq]"] = "free"
            map["filters[\$or][1][pricing_type][\$eq]"] = "coin"
            map["filters[\$or][2][pricing_type][\$null]"] = "true"
        }

        // Any value other than TYPE_NEW_ADD falls back to installs descending, so the premium and
        // free filters also order by installs.
        map["sort[0]"] = when (currentSortType.value) {
            TYPE_NEW_ADD -> "createdAt%3Adesc"
            TYPE_MOST_POPULAR -> "installs%3Adesc"
            else -> "installs%3Adesc"
        }
        // The secondary sort on id gives items with equal installs a fixed order between requests.
        map["sort[1]"] = "id"
        // For example, page 3 with a page size of 10 asks for the third block of ten matching
        // wallpapers.
        map["pagination%5Bpage%5D"] = page.toString()
        map["pagination%5BpageSize%5D"] = "$LIMIT"

        Log.d("WpDebug", "getWallpaperList: ${map}")

        mainDataSource.getWallpaperList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs on the thread that calls subscribe, and setting value requires the main
                // thread, so this method must be called from the main thread.
                viewState.value = "SHOW_LOADING"
            }
            .doOnTerminate {
                // Runs before onSuccess or onError reaches the callback, so an error state set in
                // onError replaces this hide-loading value.
                viewState.value = "STATE_HIDE_LOADING"
            }
            .subscribeWith(object : CallbackWrapperNew<BaseModel<List<WallpaperModel>>>() {
                override fun onSuccess(userBaseModel: BaseModel<List<WallpaperModel>>) {

                    val data = userBaseModel.data
                    // A null data field leaves the previous list and timestamp unchanged, so
                    // observers see no update.
                    if (data != null) {

                        listWallpaper.clear()
                        listWallpaper.addAll(data)
                        listWallpaperState.value = System.currentTimeMillis()
                        for (item: WallpaperModel in listWallpaper) {
                            Log.e("ANCUTKOOOOO", item.attributes?.pricingType + "\n")
                            Log.e("ANCUTKOOOOO", item.attributes?.description + "\n")
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    e.printStackTrace()
                    // SocketTimeoutException is a subclass of IOException, so it must be tested
                    // first or timeouts would be reported as network errors.
                    if (e is HttpException) {
                        // Falls back to an empty string when the response or its error body is
                        // missing.
                        val errorBodyString = e.response()?.errorBody()?.string() ?: ""

                        viewState.value = "STATE_ON_NETWORK_ERROR"
                        viewErrorMessage.value = errorBodyString
                    } else if (e is SocketTimeoutException) {

                        viewState.value = "STATE_ON_TIME_OUT"
                        viewErrorMessage.value = ""
                    } else if (e is IOException) {
                        viewState.value = "STATE_ON_NETWORK_ERROR"
                        viewErrorMessage.value = ""
                    } else {
                        viewState.value = "STATE_ON_UNKNOWN_ERROR"
                        viewErrorMessage.value = "Unknown error"
                    }
                }
            }).also(autoDispose::addDispose)
    }
}
