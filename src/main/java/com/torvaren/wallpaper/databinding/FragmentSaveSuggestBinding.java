/*
 * Exposes seven views of R.layout.fragment_save_suggest as public final fields: an ad container,
 * two clickable views, two images, a LottieAnimationView and a text view. Two factory families
 * produce the binding. inflate creates the layout, with or without a parent, and bind wraps a view
 * that already exists. In both, the component-free overload supplies
 * DataBindingUtil.getDefaultComponent() before reaching the ViewDataBinding helper with this
 * layout id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.torvaren.wallpaper.R;

public abstract class FragmentSaveSuggestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final View btnExplore;

  @NonNull
  public final View btnHome;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView tvSaveSuccessfully;

  /**
   * Each argument is stored unchanged in the field of the same name; _localFieldCount is handed on
   * to ViewDataBinding for its observed-field table.
   */
  protected FragmentSaveSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, View btnExplore, View btnHome, ImageView imgPreview, ImageView ivBack,
      LottieAnimationView lottieAnimationView, TextView tvSaveSuccessfully) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnExplore = btnExplore;
    this.btnHome = btnHome;
    this.imgPreview = imgPreview;
    this.ivBack = ivBack;
    this.lottieAnimationView = lottieAnimationView;
    this.tvSaveSuccessfully = tvSaveSuccessfully;
  }

  @NonNull
  public static FragmentSaveSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new layout is added to root; otherwise a non-null root
    // contributes only layout parameters.
    return ViewDataBinding.<FragmentSaveSuggestBinding>inflateInternal(inflater, R.layout.fragment_save_suggest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSaveSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentSaveSuggestBinding>inflateInternal(inflater, R.layout.fragment_save_suggest, null, false, component);
  }

  public static FragmentSaveSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaveSuggestBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding helper's result to this type, which is built for
    // fragment_save_suggest, so view should be that layout's root.
    return (FragmentSaveSuggestBinding)bind(component, view, R.layout.fragment_save_suggest);
  }
}
