package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;
import com.torvaren.wallpaper.common.utils.RoundRectCornerImageView;

public abstract class ItemWallpaperPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgTag4d;

  @NonNull
  public final ImageView imgTag4k;

  @NonNull
  public final ImageView imgTagLive;

  @NonNull
  public final RoundRectCornerImageView imgWallpaper;

  @NonNull
  public final ImageView ivHasTag;

  @NonNull
  public final ImageView ivPremium;

  protected ItemWallpaperPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFavorite, ImageView imgTag4d, ImageView imgTag4k, ImageView imgTagLive,
      RoundRectCornerImageView imgWallpaper, ImageView ivHasTag, ImageView ivPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFavorite = imgFavorite;
    this.imgTag4d = imgTag4d;
    this.imgTag4k = imgTag4k;
    this.imgTagLive = imgTagLive;
    this.imgWallpaper = imgWallpaper;
    this.ivHasTag = ivHasTag;
    this.ivPremium = ivPremium;
  }

  @NonNull
  public static ItemWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWallpaperPreviewBinding>inflateInternal(inflater, R.layout.item_wallpaper_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWallpaperPreviewBinding>inflateInternal(inflater, R.layout.item_wallpaper_preview, null, false, component);
  }

  public static ItemWallpaperPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWallpaperPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWallpaperPreviewBinding)bind(component, view, R.layout.item_wallpaper_preview);
  }
}
