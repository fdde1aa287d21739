/*
 * Builds a filtered, sorted and paged query for one category's wallpapers, runs it through
 * MainDataSource on an IO thread and publishes the outcome as LiveData. Callers set
 * currentSortType before calling getWallpaperList, since that value picks both the pricing filter
 * and the sort field. A successful page replaces listWallpaper and stamps listWallpaperState with
 * the current time. viewState carries the loading and error states as strings, with any detail in
 * viewErrorMessage.
 */
package com.torvaren.wallpaper.screen.main.category.detail.fragment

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
class CategoryDetailFragmentViewModel @Inject constructor(private val autoDispose: AutoDispose, private val mainDataSource: MainDataSource) : ViewModel() {

    val viewState: MutableLiveData<String> = MutableLiveData("")
    val viewErrorMessage: MutableLiveData<String> = MutableLiveData("")
    /**
     * Total reported by the server across all pages, or 0 when the response has no pagination
     * total.
     */
    var total = 0
    val listWallpaper = arrayListOf<WallpaperModel>()
    /**
     * Holds a timestamp rather than a count, so each completed load writes a new value.
     */
    val listWallpaperState = MutableLiveData(0L)
    val currentSortType = MutableLiveData(TYPE_MOST_POPULAR)

    private val LIMIT = 20

    fun getWallpaperList(category_id: Int, page: Int) {
        val params: MutableMap<String, String> = HashMap()
        params["populate"] = "*"
        // Only the premium and free types add a pricing filter; other types match every
        // pricing_type. For example, TYPE_FREE matches free, coin or a missing pricing_type.
        when (currentSortType.value) {
            TYPE_PREMIUM -> {
                params["filters[\$or][0][pricing_type][\$eq]"] = "ads"
                params["filters[\$or][1][pricing_type][\$eq]"] = "premium"
            }
            TYPE_FREE -> {
                params["filters[\$or][0][pricing_type][\$eq]"] = "free"
                params["filters[\$or][1][pricing_type][\$eq]"] = "coin"
                params["filters[\$or][2][pricing_type][\$null]"] = "true"
            }
        }

        // TYPE_PREMIUM and TYPE_FREE fall to the else branch and sort by installs, like
        // TYPE_MOST_POPULAR. These sort and pagination keys and values are already
        // percent-encoded.
        params["sort[0]"] =
            when (currentSortType.value) {
                TYPE_MOST_POPULAR -> {
                    "installs%3Adesc"
                }
                TYPE_NEW_ADD -> {
                    "createdAt%3Adesc"
                }
                else -> {
                    "installs%3Adesc"
                }
            }
        params["filters[categories][id][\$eq]"] = "" + category_id
        params["pagination%5Bpage%5D"] = "" + page
        // Example: category 7 and page 2 send a categories id of 7, page 2 and a page size of 20.
        params["pagination%5BpageSize%5D"] = "" + LIMIT
        Log.d("TAG", "getWallpaperListCt: $params")
        autoDispose.addDispose(mainDataSource.getWallpaperList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.value = "SHOW_LOADING"
            }.doOnTerminate {
                viewState.value = "STATE_HIDE_LOADING"

            }.subscribeWith(object : CallbackWrapperNew<BaseModel<List<WallpaperModel>>>() {
                override fun onSuccess(userBaseModel: BaseModel<List<WallpaperModel>>) {
                    // A response with null data leaves both the list and total unchanged.
                    userBaseModel.data?.let { lists ->
                        total = if (userBaseModel.meta != null && userBaseModel.meta?.pagination != null && userBaseModel.meta?.pagination?.total != null) userBaseModel.meta?.pagination?.total!! else 0
                        // Each call replaces the list with a single page rather than appending to
                        // it, so any accumulation across pages is left to the observer.
                        listWallpaper.clear()
                        listWallpaper.addAll(lists)
                        listWallpaperState.value=System.currentTimeMillis()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    e.printStackTrace()
                    if (e is HttpException) {
                        val responseBody = e.response()
                        // The raw error body text becomes the message, and an absent body gives an
                        // empty string.
                        val body = responseBody?.errorBody()?.string() ?: ""
                        viewState.value = "STATE_ON_NETWORK_ERROR"
                        viewErrorMessage.value = body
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
            })
        )
    }
}
