/*
 * Retrofit contract for the wallpaper backend. Each method maps to one HTTP endpoint and returns
 * an RxJava stream that sends its request when subscribed. The list calls decode into a BaseModel
 * wrapper around wallpaper or category lists. Query maps are marked encoded, so callers must pass
 * keys and values that are already URL-encoded.
 */
package com.torvaren.wallpaper.data.config;

import com.torvaren.wallpaper.data.model.BaseModel;
import com.torvaren.wallpaper.data.model.CategoryModel;
import com.torvaren.wallpaper.data.model.WallpaperModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

  /**
   * Each id in category becomes one repeated filters[categories][id][$eq] parameter, sent next to
   * the entries of the map.
   */
  @GET("/api/backgrounds")
  Observable<BaseModel<List<WallpaperModel>>> getWallpaperList(@Query(
      value = "filters[categories][id][$eq]", encoded = true) List<Integer> category, @QueryMap(encoded = true) Map<String, String> queryHashMap);

  @GET("/api/backgrounds")
  Observable<BaseModel<List<WallpaperModel>>> getWallpaperList(@QueryMap(encoded = true) Map<String, String> queryHashMap);

  @GET("/api/backgrounds")
  Observable<BaseModel<List<WallpaperModel>>> getWallpaperTrendingList(@QueryMap(encoded = true) Map<String, String> queryHashMap);

  @GET("/api/categories")
  Observable<BaseModel<List<CategoryModel>>> getCategoryList(@QueryMap(encoded = true) Map<String, String> queryHashMap);

  /**
   * The uid string fills the {uid} path segment; the call reports only completion or error.
   */
  @PUT("/api/statisticals/increase/{uid}")
  Completable putUidTrending(@Path("uid") String uId);
}
