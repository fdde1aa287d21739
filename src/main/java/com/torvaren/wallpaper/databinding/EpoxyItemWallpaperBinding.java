/*
 * Declares the views and bindable values of a wallpaper list item. Its six views, one of them a
 * RoundRectCornerImageView, are held in public final fields. A URL, a favourite flag and a click
 * listener are stored in protected fields that the subclass's setters write, and the getters
 * return those fields unchanged. The static inflate and bind methods obtain a binding for
 * R.layout.epoxy_item_wallpaper, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;
import com.torvaren.wallpaper.common.utils.RoundRectCornerImageView;

public abstract class EpoxyItemWallpaperBinding extends ViewDataBinding {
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

  @Bindable
  protected String mUrl;

  @Bindable
  protected Boolean mIsFavorite;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views arrive already located by the subclass and are stored without checks, while
   * _localFieldCount goes to the base class.
   */
  protected EpoxyItemWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFavorite, ImageView imgTag4d, ImageView imgTag4k, ImageView imgTagLive,
      RoundRectCornerImageView imgWallpaper, ImageView ivPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFavorite = imgFavorite;
    this.imgTag4d = imgTag4d;
    this.imgTag4k = imgTag4k;
    this.imgTagLive = imgTagLive;
    this.imgWallpaper = imgWallpaper;
    this.ivPremium = ivPremium;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  /**
   * The subclass implements this, and the getter below returns whatever was last stored, which is
   * null before any call.
   */
  public abstract void setIsFavorite(@Nullable Boolean isFavorite);

  @Nullable
  public Boolean getIsFavorite() {
    return mIsFavorite;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static EpoxyItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, and the type argument makes inflateInternal
    // return this binding type.
    return ViewDataBinding.<EpoxyItemWallpaperBinding>inflateInternal(inflater, R.layout.epoxy_item_wallpaper, null, false, component);
  }

  @NonNull
  public static EpoxyItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpoxyItemWallpaperBinding>inflateInternal(inflater, R.layout.epoxy_item_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static EpoxyItemWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.epoxy_item_wallpaper, because the cast relies on the base
    // bind returning this type for that layout.
    return (EpoxyItemWallpaperBinding)bind(component, view, R.layout.epoxy_item_wallpaper);
  }
}
