/*
 * Sends a uid through the data source's putUidTrending call, running the request on the IO
 * scheduler and its callbacks on the Android main thread; success and failure are only logged.
 */
package com.torvaren.wallpaper.screen.wallpaper.v2

import android.util.Log
import androidx.lifecycle.ViewModel
import com.torvaren.wallpaper.common.utils.AutoDispose
import com.torvaren.wallpaper.data.remote.datasource.MainDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

@HiltViewModel
class NewWallpaperActivityViewModel @Inject constructor(
    private val autoDispose: AutoDispose,
    private val mainDataSource: MainDataSource
) : ViewModel() {

    fun putUidTrending(uid:String){
        // The returned Disposable goes to autoDispose, and nothing is returned to the caller.
        mainDataSource
            .putUidTrending(uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("TAG", "putUidTrending: $uid")
            },PutUidErrorLogger)
            .let(autoDispose::addDispose)
    }
}
