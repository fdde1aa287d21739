/*
 * Implements the data-source contract by handing each call straight to the injected Retrofit
 * ApiService and returning its stream untouched. No request runs until a caller subscribes, and
 * threading and error handling are left to subscribers. The class keeps no state besides the
 * service reference.
 */
package com.torvaren.wallpaper.data.remote.repository;

import com.torvaren.wallpaper.data.config.ApiService;
import com.torvaren.wallpaper.data.model.BaseModel;
import com.torvaren.wallpaper.data.model.CategoryModel;
import com.torvaren.wallpaper.data.model.WallpaperModel;
import com.torvaren.wallpaper.data.remote.datasource.MainDataSource;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MainRepository implements MainDataSource {
  private final ApiService apiService;

  @Inject
  public MainRepository(ApiService apiService) {
    this.apiService = apiService;
  }

  @Override
  public Observable<BaseModel<List<WallpaperModel>>> getWallpaperList(Map<String, String> queryHashMap) {
    return apiService.getWallpaperList(queryHashMap);
  }

  @Override
  public Observable<BaseModel<List<WallpaperModel>>> getWallpaperList(List<Integer> category, Map<String, String> queryHashMap) {
    return apiService.getWallpaperList(category, queryHashMap);
  }

  @Override
  public Observable<BaseModel<List<WallpaperModel>>> getWallpaperTrendingList(Map<String, String> queryHashMap) {
    return apiService.getWallpaperTrendingList(queryHashMap);
  }

  @Override
  public Observable<BaseModel<List<CategoryModel>>> getCategoryList(Map<String, String> queryHashMap) {
    return apiService.getCategoryList(queryHashMap);
  }

  @Override
  public Completable putUidTrending(String uId) {
    return apiService.putUidTrending(uId);
  }


}
