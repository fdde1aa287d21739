package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;
import com.torvaren.wallpaper.common.utils.RoundRectCornerImageView;

public abstract class ItemWallpaperBinding extends ViewDataBinding {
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
  public final ImageView ivPremium;

  @NonNull
  public final View tagInstalledNumber;

  @NonNull
  public final TextView tvInstalledNumber;

  protected ItemWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFavorite, ImageView imgTag4d, ImageView imgTag4k, ImageView imgTagLive,
      RoundRectCornerImageView imgWallpaper, ImageView ivPremium, View tagInstalledNumber,
      TextView tvInstalledNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFavorite = imgFavorite;
    this.imgTag4d = imgTag4d;
    this.imgTag4k = imgTag4k;
    this.imgTagLive = imgTagLive;
    this.imgWallpaper = imgWallpaper;
    this.ivPremium = ivPremium;
    this.tagInstalledNumber = tagInstalledNumber;
    this.tvInstalledNumber = tvInstalledNumber;
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWallpaperBinding>inflateInternal(inflater, R.layout.item_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWallpaperBinding>inflateInternal(inflater, R.layout.item_wallpaper, null, false, component);
  }

  public static ItemWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWallpaperBinding)bind(component, view, R.layout.item_wallpaper);
  }
}
