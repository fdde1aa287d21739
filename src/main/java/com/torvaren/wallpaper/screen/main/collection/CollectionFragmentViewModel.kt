/*
 * Loads the user's favourites and their own wallpapers from SharedPrefs into in-memory lists. Each
 * loader clears its list, copies the stored entries and stamps its own state LiveData with the
 * current time, so observers know to re-read that list. wallpaperTabIndex holds the selected tab
 * and starts at 0.
 */
package com.torvaren.wallpaper.screen.main.collection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvaren.wallpaper.common.utils.SharedPrefs
import com.torvaren.wallpaper.data.model.WallpaperModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CollectionFragmentViewModel @Inject constructor() : ViewModel() {

    val wallpaperTabIndex: MutableLiveData<Int> = MutableLiveData(0)

    val favourites = arrayListOf<WallpaperModel>()
    val myWallpapers = arrayListOf<WallpaperModel>()

    val listFavouritesState = MutableLiveData(0L)
    val listWallpaperState = MutableLiveData(0L)



    fun getFavoriteList() {
        favourites.clear();
        favourites.addAll(SharedPrefs.getInstance().favourite)
        listFavouritesState.value=System.currentTimeMillis()
    }

    fun getWallpaperList() {
        myWallpapers.clear();
        myWallpapers.addAll(SharedPrefs.getInstance().myWallpaper)
        listWallpaperState.value=System.currentTimeMillis()
    }

}
