/*
 * Loads up to LIMIT categories in a single request, ordered by priority descending, on the IO
 * scheduler, and delivers the result on the main thread. A successful response replaces the
 * contents of listCategory and stamps listCategoryState with the current time so observers re-read
 * the list. viewState and viewErrorMessage report loading and failures with the same string states
 * used for wallpapers. The subscription is registered with autoDispose.
 */
package com.torvaren.wallpaper.screen.main.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torvaren.wallpaper.common.utils.AutoDispose
import com.torvaren.wallpaper.data.config.CallbackWrapperNew
import com.torvaren.wallpaper.data.model.BaseModel
import com.torvaren.wallpaper.data.model.CategoryModel
import com.torvaren.wallpaper.data.remote.datasource.MainDataSource

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.net.SocketTimeoutException

import javax.inject.Inject

import retrofit2.HttpException

@HiltViewModel
class CategoryFragmentViewModel @Inject constructor(
    private val autoDispose: AutoDispose,
    private val mainDataSource: MainDataSource
) : ViewModel() {
    val listCategory: ArrayList<CategoryModel> by lazy { ArrayList<CategoryModel>() }
    val listCategoryState = MutableLiveData(0L)
    val viewState = MutableLiveData("")
    val viewErrorMessage = MutableLiveData("")
    /**
     * No page number is sent, so one call returns at most 100 categories.
     */
    private val LIMIT = 100
    /**
     * Each call replaces the whole category list rather than appending to it.
     */
    fun initListCategory() {

        val map = mutableMapOf<String, String>()
        map["populate"] = "*"
        map["sort[0]"] = "priority%3Adesc"
        map["pagination%5BpageSize%5D"] = "$LIMIT"
        mainDataSource.getCategoryList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.value = "SHOW_LOADING"
            }
            .doOnTerminate {
                viewState.value = "STATE_HIDE_LOADING"
            }
            .subscribeWith(object : CallbackWrapperNew<BaseModel<List<CategoryModel>>>() {
                override fun onSuccess(userBaseModel: BaseModel<List<CategoryModel>>) {
                    val data = userBaseModel.data
                    // When data is null, the old list and timestamp stay as they were.
                    if (data != null) {

                        listCategory.clear()
                        listCategory.addAll(data)
                        // The list is mutated in place, so this new timestamp is the change signal
                        // for observers.
                        listCategoryState.value = System.currentTimeMillis()

                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    e.printStackTrace()
                    // The timeout check sits before the IOException check because a timeout is
                    // also an IOException.
                    if (e is HttpException) {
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
