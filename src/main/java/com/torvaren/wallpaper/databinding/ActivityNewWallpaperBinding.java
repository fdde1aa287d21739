/*
 * Holds typed references to the wallpaper detail screen's views: buttons, preview, save and share
 * icons, a loading overlay, a snack text and a horizontal list. Static inflate overloads and a
 * bind overload create the holder from R.layout.activity_new_wallpaper. The overloads without a
 * component fetch DataBindingUtil's default one and forward to the deprecated forms, which call
 * ViewDataBinding with the layout id. A subclass constructor supplies every field once, already
 * cast.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaren.wallpaper.R;

public abstract class ActivityNewWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  /**
   * Typed as plain View, so code here may only use View methods on it, whatever widget the layout
   * declares.
   */
  @NonNull
  public final View btnApplyWallpaper;

  @NonNull
  public final View btnEdit;

  @NonNull
  public final FrameLayout ctnRoot;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final CoordinatorLayout myCoordinatorLayout;

  @NonNull
  public final TextView tvSnack;

  /**
   * Despite its name, this is a RecyclerView; code that expects a pager API will not compile
   * against it.
   */
  @NonNull
  public final RecyclerView viewPager;

  /**
   * The twelve view arguments must arrive in this exact order; the subclass's casts depend on it.
   */
  protected ActivityNewWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, View btnApplyWallpaper, View btnEdit, FrameLayout ctnRoot,
      FrameLayout frLoading, ImageView imgBack, ImageView imgPreview, ImageView imgSave,
      ImageView imgShare, CoordinatorLayout myCoordinatorLayout, TextView tvSnack,
      RecyclerView viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnApplyWallpaper = btnApplyWallpaper;
    this.btnEdit = btnEdit;
    this.ctnRoot = ctnRoot;
    this.frLoading = frLoading;
    this.imgBack = imgBack;
    this.imgPreview = imgPreview;
    this.imgSave = imgSave;
    this.imgShare = imgShare;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.tvSnack = tvSnack;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNewWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The last inflate overload also lands here, with a null root and attachToRoot false, so both
    // paths share one layout lookup.
    return ViewDataBinding.<ActivityNewWallpaperBinding>inflateInternal(inflater, R.layout.activity_new_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add the returned root to a parent or set it as content.
    return ViewDataBinding.<ActivityNewWallpaperBinding>inflateInternal(inflater, R.layout.activity_new_wallpaper, null, false, component);
  }

  public static ActivityNewWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing tree; the view has to be the root of activity_new_wallpaper for the
    // cast to succeed.
    return (ActivityNewWallpaperBinding)bind(component, view, R.layout.activity_new_wallpaper);
  }
}
