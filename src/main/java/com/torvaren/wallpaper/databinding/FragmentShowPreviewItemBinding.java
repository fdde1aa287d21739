/*
 * Exposes eleven views of R.layout.fragment_show_preview_item as public final fields. Besides
 * plain views, image views, text views and a FrameLayout, these include a GLWallpaperPreview and a
 * media3 PlayerView. Static inflate overloads create the layout, and bind overloads wrap an
 * existing root. Each overload that omits a component substitutes
 * DataBindingUtil.getDefaultComponent() and forwards to the ViewDataBinding helper with this
 * layout id. The protected constructor is how a subclass hands in the found views, each stored in
 * the field of the same name.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.torvaren.wallpaper.R;
import com.torvaren.wallpaper.screen.wallpaper.parallax.GLWallpaperPreview;

public abstract class FragmentShowPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final View btnDownload;

  @NonNull
  public final View btnEdit;

  @NonNull
  public final View btnSetWallpaper;

  @NonNull
  public final View btnShare;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final GLWallpaperPreview setWppreview;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final PlayerView videoWallpaper;

  /**
   * Views must arrive in this parameter order, already cast, because each is assigned positionally
   * to its field.
   */
  protected FragmentShowPreviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnDownload, View btnEdit, View btnSetWallpaper, View btnShare,
      FrameLayout frLoading, ImageView ivClose, ImageView ivItem, GLWallpaperPreview setWppreview,
      TextView tvDate, TextView tvTime, PlayerView videoWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnEdit = btnEdit;
    this.btnSetWallpaper = btnSetWallpaper;
    this.btnShare = btnShare;
    this.frLoading = frLoading;
    this.ivClose = ivClose;
    this.ivItem = ivItem;
    this.setWppreview = setWppreview;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.videoWallpaper = videoWallpaper;
  }

  @NonNull
  public static FragmentShowPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, giving the same result as the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot true the layout is added to root; with false, root only
    // supplies layout parameters when it is non-null.
    return ViewDataBinding.<FragmentShowPreviewItemBinding>inflateInternal(inflater, R.layout.fragment_show_preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<FragmentShowPreviewItemBinding>inflateInternal(inflater, R.layout.fragment_show_preview_item, null, false, component);
  }

  public static FragmentShowPreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowPreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to FragmentShowPreviewItemBinding relies on the layout id, so view should be the
    // root of fragment_show_preview_item.
    return (FragmentShowPreviewItemBinding)bind(component, view, R.layout.fragment_show_preview_item);
  }
}
