/*
 * Holds the state behind a search screen: cached recommended wallpapers, a category list and a
 * page of wallpaper results. Each loader fills its ArrayList in place and then writes a timestamp
 * to the matching LiveData, so observers react to that signal and read the list directly. Network
 * loaders run through MainDataSource on the io scheduler and deliver on the main thread, setting
 * viewState around the request and error states on failure. Each subscription is handed to the
 * injected AutoDispose.
 */
package com.torvaren.wallpaper.screen.main.search

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.common.reflect.TypeToken
import com.torvaren.wallpaper.App
import com.torvaren.wallpaper.common.utils.AutoDispose
import com.torvaren.wallpaper.constant.RECOMMEND_HOLOGRAPHIC
import com.torvaren.wallpaper.constant.RECOMMEND_HOT_TRENDING
import com.torvaren.wallpaper.constant.RECOMMEND_VIDEO
import com.torvaren.wallpaper.data.config.CallbackWrapperNew
import com.torvaren.wallpaper.data.model.BaseModel
import com.torvaren.wallpaper.data.model.CategoryModel
import com.torvaren.wallpaper.data.model.RecommendCategory
import com.torvaren.wallpaper.data.model.WallpaperModel
import com.torvaren.wallpaper.data.remote.datasource.MainDataSource
import com.torvaren.wallpaper.utils.SharePreferenceUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import retrofit2.HttpException

@HiltViewModel
class SearchActivityViewModel @Inject constructor (
        private val autoDispose: AutoDispose,
        private val mainDataSource: MainDataSource
): ViewModel() {

    /**
     * The three lists are never reassigned, only cleared and refilled, so an observer can hold a
     * reference to one and see every later load.
     */
    val listWallpaperResult : ArrayList<WallpaperModel> by lazy { ArrayList() }
    val listDataWallpaperRecommend : ArrayList<WallpaperModel> by lazy { ArrayList() }
    val listCategoryModel : ArrayList<CategoryModel> by lazy { ArrayList() }
    /**
     * Each successful load writes the current time here, so the value always differs from the last
     * one and observers fire even when the new list equals the old one.
     */
    val listWallpaperResultState = MutableLiveData<Long>(0)
    val listDataWallpaperRecommendState = MutableLiveData<Long>(0)
    val listCategoryModelState = MutableLiveData<Long>(0)
    /**
     * Loaders set "SHOW_LOADING" on subscribe and "STATE_HIDE_LOADING" on terminate; the error
     * handlers set one of the "STATE_ON_..." strings.
     */
    val viewState = MutableLiveData<String>("")
    /**
     * Copied from the response's pagination total, or 0 when the response has none; for example, a
     * total of 35 with LIMIT 10 means 4 pages.
     */
    var totalWallpaperResult = 0
    val viewErrorMessage = MutableLiveData<String>("")
    /**
     * Starts at -1, and no method in this class changes it.
     */
    val curCategorySearchId = MutableLiveData<Int>(-1)
    val curCategorySearchName = MutableLiveData<String>("")
    val curCategorySearchDescription = MutableLiveData<String>("")
    val isShowedCategory = MutableLiveData<Boolean>(false)
    /**
     * Page size sent with both wallpaper searches.
     */
    private val LIMIT = 10

    /**
     * Parses the saved recommendation JSON with the app's Gson. The list is cleared first, so a
     * failed parse leaves it empty and the state is not updated. Any exception, including a null
     * App instance, a null Gson or a null parse result, is caught and only printed.
     */
    fun getListDataWallpaperRecommend(context: Context){
        val stringSave = SharePreferenceUtils.getPrefListReCommentSearch(context)
        // The anonymous subclass keeps the generic type List<WallpaperModel>, so Gson builds
        // WallpaperModel elements rather than untyped maps.
        val listType = object: TypeToken<List<WallpaperModel>>() {}.type
        listDataWallpaperRecommend.clear()
        try {
            listDataWallpaperRecommend.addAll(App.self()!!.gSon!!.fromJson(stringSave, listType))
            listDataWallpaperRecommendState.value = System.currentTimeMillis()
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Requests the category list with a page size of 30. The keys and values are sent exactly as
     * written here.
     */
    fun getListCategory(){
        val param = HashMap<String, String>()
        param["populate"] = "*"
        param["sort"] = "priority%3Adesc"
        param["pagination%5BpageSize%5D"] = "30"
        // doOnSubscribe runs on the calling thread and sets LiveData.value, so this method must be
        // called from the main thread. observeOn places the callbacks and doOnTerminate on the
        // main thread.
        mainDataSource
                .getCategoryList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.value = "SHOW_LOADING" }
                .doOnTerminate { viewState.value = "STATE_HIDE_LOADING" }
                .subscribeWith(object : CallbackWrapperNew<BaseModel<List<CategoryModel>>>(){
                    // A response with null data leaves the current list and its state unchanged.
                    override fun onSuccess(response: BaseModel<List<CategoryModel>>) {

                        response.data?.let {
                            listCategoryModel.clear()
                            listCategoryModel.addAll(it)
                            listCategoryModelState.value = System.currentTimeMillis()
                        }
                    }

                    // SocketTimeoutException is tested before IOException because it is a subclass
                    // of it. Swapping the branches would report timeouts as network errors. Only
                    // the final fallback sets a non-empty fixed message.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        e.printStackTrace()
                        val errorMessage: String
                        if (e is HttpException) {
                            val responseBody = e.response()
                            // The error body text becomes the error message; with no response or
                            // no body, the message is empty.
                            errorMessage = responseBody?.errorBody()?.string() ?: ""
                            viewState.value = "STATE_ON_NETWORK_ERROR"
                            viewErrorMessage.value = errorMessage
                        }else if (e is SocketTimeoutException){
                            errorMessage = ""
                            viewState.value = "STATE_ON_TIME_OUT"
                            viewErrorMessage.value = errorMessage
                        }else if (e is IOException){
                            errorMessage = ""
                            viewState.value = "STATE_ON_NETWORK_ERROR"
                            viewErrorMessage.value = errorMessage
                        }
                        else {
                            errorMessage = "Unknown error"
                            viewState.value = "STATE_ON_UNKNOWN_ERROR"
                            viewErrorMessage.value = errorMessage
                        }
                    }
                }).apply {
                    // subscribeWith returns the observer itself. It is registered with
                    // autoDispose, and this class never disposes it directly.
                    autoDispose.addDispose(this)
                }
    }

    /**
     * Loads one page of wallpapers for the given category ids. The two indexed sort keys order
     * results by installs first and then by id, which keeps page boundaries stable when install
     * counts tie.
     */
    fun getListWallpaperByCategory(categoryId: List<Int>, page: Int){
        val param = HashMap<String, String>()
        param["populate"] = "*"
        param["sort[0]"] = "installs%3Adesc"
        param["sort[1]"] = "id"
        param["pagination%5Bpage%5D"] = "$page"
        param["pagination%5BpageSize%5D"] = "$LIMIT"
        Log.d("TAG", "getWallpaperListCt: $param")
        mainDataSource
                .getWallpaperList(categoryId, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.value = "SHOW_LOADING" }
                .doOnTerminate { viewState.value = "STATE_HIDE_LOADING" }
                .subscribeWith(object : CallbackWrapperNew<BaseModel<List<WallpaperModel>>>(){
                    override fun onSuccess(response: BaseModel<List<WallpaperModel>>) {
                        response.data?.let {
                            // The total is updated only when data is present, so a null-data
                            // response keeps the previous total.
                            totalWallpaperResult = response.meta?.pagination?.total ?: 0
                            // The new page replaces the earlier results instead of being appended.
                            // Callers that page through results see one page at a time in this
                            // list.
                            listWallpaperResult.clear()
                            listWallpaperResult.addAll(it)
                            listWallpaperResultState.value = System.currentTimeMillis()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        e.printStackTrace()
                        val errorMessage: String
                        if (e is HttpException) {
                            val responseBody = e.response()
                            errorMessage = responseBody?.errorBody()?.string() ?: ""
                            viewState.value = "STATE_ON_NETWORK_ERROR"
                            viewErrorMessage.value = errorMessage
                        }else if (e is SocketTimeoutException){
                            errorMessage = ""
                            viewState.value = "STATE_ON_TIME_OUT"
                            viewErrorMessage.value = errorMessage
                        }else if (e is IOException){
                            errorMessage = ""
                            viewState.value = "STATE_ON_NETWORK_ERROR"
                            viewErrorMessage.value = errorMessage
                        }
                        else {
                            errorMessage = "Unknown error"
                            viewState.value = "STATE_ON_UNKNOWN_ERROR"
                            viewErrorMessage.value = errorMessage
                        }
                    }
                }).apply {
                    autoDispose.addDispose(this)
                }
    }

    /**
     * Searches wallpapers whose description contains the given text, sorted by installs and paged
     * by LIMIT, and writes the page into the same result list used by the category search.
     */
    fun getListWallpaperByDescription(description: String, page: Int){
        val param = HashMap<String, String>()
        param["populate"] = "*"
        param["sort"] = "installs%3Adesc"
        // The backslash escapes the dollar sign, so the key contains a literal "$containsi" and
        // not a Kotlin string template.
        param["filters[description][\$containsi]"] = description
        param["pagination%5Bpage%5D"] = "$page"
        param["pagination%5BpageSize%5D"] = "$LIMIT"
        mainDataSource
                .getWallpaperList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.value = "SHOW_LOADING" }
                .doOnTerminate { viewState.value = "STATE_HIDE_LOADING" }
                .subscribeWith(object : CallbackWrapperNew<BaseModel<List<WallpaperModel>>>(){
                    // Same handling as the category search: the total and list change only when
                    // data is non-null.
                    override fun onSuccess(response: BaseModel<List<WallpaperModel>>) {
                        response.data?.let {
                            totalWallpaperResult = response.meta?.pagination?.total ?: 0
                            listWallpaperResult.clear()
                            listWallpaperResult.addAll(it)
                            listWallpaperResultState.value = System.currentTimeMillis()
                        }
                    }
                }).apply {
                    autoDispose.addDispose(this)
                }
    }

    /**
     * Builds a new list of six fixed entries on each call, with asset paths for the text and
     * background images. The fourth argument is a RECOMMEND_ constant for the first three entries
     * and a plain number for the other three.
     */
    fun getDataCategoryRecommend(): List<RecommendCategory>{
        val listRecommend = ArrayList<RecommendCategory>()
        listRecommend.add(RecommendCategory(0, "recommend_category_in_search/text_category_1.webp","recommend_category_in_search/bg_category_1.webp",RECOMMEND_HOT_TRENDING, "Trending"))
        listRecommend.add(RecommendCategory(1, "recommend_category_in_search/text_category_2.webp","recommend_category_in_search/bg_category_2.webp",RECOMMEND_VIDEO, "Video"))
        listRecommend.add(RecommendCategory(2, "recommend_category_in_search/text_category_3.webp","recommend_category_in_search/bg_category_3.webp",RECOMMEND_HOLOGRAPHIC, "Holographic"))
        listRecommend.add(RecommendCategory(3, "recommend_category_in_search/text_category_4.webp","recommend_category_in_search/bg_category_4.webp",2, "Anime"))
        listRecommend.add(RecommendCategory(4, "recommend_category_in_search/text_category_5.webp","recommend_category_in_search/bg_category_5.webp",5, "Cute"))
        listRecommend.add(RecommendCategory(5, "recommend_category_in_search/text_category_6.webp","recommend_category_in_search/bg_category_6.webp",30, "Cats"))
        return listRecommend
    }
}
