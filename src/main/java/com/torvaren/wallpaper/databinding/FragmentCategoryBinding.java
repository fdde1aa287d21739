/*
 * Declares the data-binding type for the fragment_category layout, exposing a FrameLayout
 * frLoading, three ImageViews (imgPremium, imgSearch, imgSetting) and a RecyclerView rvCategory.
 * The protected constructor stores views that a concrete subclass has already located, and the
 * fields are final, so they are fixed for the binding's life. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads reach
 * ViewDataBinding.bind. Overloads without a component take DataBindingUtil's default one, and the
 * parent-free inflate never attaches the view.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaren.wallpaper.R;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * Subclasses must pass the five views in this exact order: frLoading, imgPremium, imgSearch,
   * imgSetting, rvCategory. Each parameter is stored directly into the field with the matching
   * name, so swapping two ImageViews would go unnoticed by the compiler.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frLoading, ImageView imgPremium, ImageView imgSearch, ImageView imgSetting,
      RecyclerView rvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frLoading = frLoading;
    this.imgPremium = imgPremium;
    this.imgSearch = imgSearch;
    this.imgSetting = imgSetting;
    this.rvCategory = rvCategory;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no container and no attaching, the root gets no parent layout params and stays detached
    // until the caller adds it, for example when returning it from a fragment.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the fragment_category layout id is cast to this abstract type before
    // being returned.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
