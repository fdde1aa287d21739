/*
 * Data-layer contract for the wallpaper backend that other code can depend on instead of the
 * Retrofit service. List queries return wallpapers, trending wallpapers or categories as RxJava
 * streams, and putUidTrending reports only completion.
 */
package com.torvaren.wallpaper.data.remote.datasource;

import com.torvaren.wallpaper.data.model.BaseModel;
import com.torvaren.wallpaper.data.model.CategoryModel;
import com.torvaren.wallpaper.data.model.WallpaperModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MainDataSource {

  /**
   * The real query names come from ApiService's annotations, because MainRepository implements
   * this method by forwarding to it.
   */
  Observable<BaseModel<List<WallpaperModel>>> getWallpaperList(@Query("name") List<Integer> category, @QueryMap Map<String, String> queryHashMap);

  Observable<BaseModel<List<WallpaperModel>>> getWallpaperList(@QueryMap Map<String, String> queryHashMap);

  Observable<BaseModel<List<WallpaperModel>>> getWallpaperTrendingList(@QueryMap Map<String, String> queryHashMap);

  Observable<BaseModel<List<CategoryModel>>> getCategoryList(@QueryMap Map<String, String> queryHashMap);

  Completable putUidTrending(String uId);

}
