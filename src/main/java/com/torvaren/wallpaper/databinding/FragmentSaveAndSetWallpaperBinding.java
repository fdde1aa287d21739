/*
 * Exposes the eleven named views of R.layout.fragment_save_and_set_wallpaper as public final
 * fields. Static factories produce the binding either by inflating that layout or by binding a
 * view that already exists. Every factory path ends in a ViewDataBinding helper given that same
 * layout id. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the protected
 * constructor, which stores each argument in the field of the same name.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torvaren.wallpaper.R;

public abstract class FragmentSaveAndSetWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final View btnExplore;

  @NonNull
  public final View btnHome;

  @NonNull
  public final View imageView;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RecyclerView rcvCategory;

  @NonNull
  public final TextView tvSaveSuccessfully;

  @NonNull
  public final TextView tvSuggest;

  /**
   * The subclass passes the views already cast to their field types. _localFieldCount goes to
   * ViewDataBinding and sizes its table of observed fields; the implementation here passes 0.
   */
  protected FragmentSaveAndSetWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adView, View btnExplore, View btnHome, View imageView,
      ImageView imgPreview, ImageView ivBack, ImageView ivHome,
      LottieAnimationView lottieAnimationView, RecyclerView rcvCategory,
      TextView tvSaveSuccessfully, TextView tvSuggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnExplore = btnExplore;
    this.btnHome = btnHome;
    this.imageView = imageView;
    this.imgPreview = imgPreview;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.lottieAnimationView = lottieAnimationView;
    this.rcvCategory = rcvCategory;
    this.tvSaveSuccessfully = tvSaveSuccessfully;
    this.tvSuggest = tvSuggest;
  }

  @NonNull
  public static FragmentSaveAndSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The result is typed as this abstract class, so the
    // returned instance is always a concrete subclass.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveAndSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, a non-null root
    // only supplies layout parameters, as LayoutInflater does.
    return ViewDataBinding.<FragmentSaveAndSetWallpaperBinding>inflateInternal(inflater, R.layout.fragment_save_and_set_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSaveAndSetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveAndSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new root view is detached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<FragmentSaveAndSetWallpaperBinding>inflateInternal(inflater, R.layout.fragment_save_and_set_wallpaper, null, false, component);
  }

  public static FragmentSaveAndSetWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaveAndSetWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build, so view is expected to be the root of
    // fragment_save_and_set_wallpaper for the cast to hold.
    return (FragmentSaveAndSetWallpaperBinding)bind(component, view, R.layout.fragment_save_and_set_wallpaper);
  }
}
