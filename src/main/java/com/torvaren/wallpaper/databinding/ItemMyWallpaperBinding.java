/*
 * Abstract data binding for item_my_wallpaper that exposes eight child views as public final
 * fields: one RoundRectCornerImageView and seven ImageViews. A subclass passes these views in
 * through the protected constructor. The static inflate and bind methods create or attach the
 * binding through ViewDataBinding, keyed by this layout id. Overloads without a component argument
 * use DataBindingUtil's default component.
 */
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

public abstract class ItemMyWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgTag4d;

  @NonNull
  public final ImageView imgTag4k;

  @NonNull
  public final ImageView imgTagLive;

  /**
   * This field has the app's RoundRectCornerImageView type, so the view in the layout must be of
   * that class for the subclass cast to succeed.
   */
  @NonNull
  public final RoundRectCornerImageView imgWallpaper;

  @NonNull
  public final ImageView ivHasTag;

  @NonNull
  public final ImageView ivPremium;

  protected ItemMyWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFavorite, ImageView imgMore, ImageView imgTag4d, ImageView imgTag4k,
      ImageView imgTagLive, RoundRectCornerImageView imgWallpaper, ImageView ivHasTag,
      ImageView ivPremium) {
    // The local field count sets how many observed fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFavorite = imgFavorite;
    this.imgMore = imgMore;
    this.imgTag4d = imgTag4d;
    this.imgTag4k = imgTag4k;
    this.imgTagLive = imgTagLive;
    this.imgWallpaper = imgWallpaper;
    this.ivHasTag = ivHasTag;
    this.ivPremium = ivPremium;
  }

  @NonNull
  public static ItemMyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When root is given but attachToRoot is false, root
    // still supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyWallpaperBinding>inflateInternal(inflater, R.layout.item_my_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached.
    return ViewDataBinding.<ItemMyWallpaperBinding>inflateInternal(inflater, R.layout.item_my_wallpaper, null, false, component);
  }

  public static ItemMyWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from item_my_wallpaper.
    return (ItemMyWallpaperBinding)bind(component, view, R.layout.item_my_wallpaper);
  }
}
