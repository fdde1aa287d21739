/*
 * Abstract data binding for item_slide_wallpaper that exposes seven child views as public final
 * fields: a favourite button image, a CardView, a loading FrameLayout, a RoundRectCornerImageView,
 * two more ImageViews and a media3 PlayerView. The subclass supplies them through the protected
 * constructor. The static factories inflate the layout or bind an existing view through
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.torvaren.wallpaper.R;
import com.torvaren.wallpaper.common.utils.RoundRectCornerImageView;

public abstract class ItemSlideWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final CardView cvVideoWallpaper;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final RoundRectCornerImageView imgWallpaper;

  @NonNull
  public final ImageView ivHasTag;

  @NonNull
  public final ImageView ivPremium;

  /**
   * Typed as androidx.media3.ui.PlayerView, so the view in the layout must be that class or the
   * subclass cast fails.
   */
  @NonNull
  public final PlayerView videoWallpaper;

  protected ItemSlideWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFavorite, CardView cvVideoWallpaper, FrameLayout frLoading,
      RoundRectCornerImageView imgWallpaper, ImageView ivHasTag, ImageView ivPremium,
      PlayerView videoWallpaper) {
    // The local field count from the subclass is 0, so the base class observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFavorite = btnFavorite;
    this.cvVideoWallpaper = cvVideoWallpaper;
    this.frLoading = frLoading;
    this.imgWallpaper = imgWallpaper;
    this.ivHasTag = ivHasTag;
    this.ivPremium = ivPremium;
    this.videoWallpaper = videoWallpaper;
  }

  @NonNull
  public static ItemSlideWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's parent and attach flag pass through unchanged; only the default component is
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSlideWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSlideWallpaperBinding>inflateInternal(inflater, R.layout.item_slide_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSlideWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSlideWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the returned root is not added to any view group.
    return ViewDataBinding.<ItemSlideWallpaperBinding>inflateInternal(inflater, R.layout.item_slide_wallpaper, null, false, component);
  }

  public static ItemSlideWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSlideWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_slide_wallpaper, because the binding is
    // looked up by this layout id.
    return (ItemSlideWallpaperBinding)bind(component, view, R.layout.item_slide_wallpaper);
  }
}
