/*
 * Abstract holder for the fragment_category_detail layout that exposes nine of its views as final
 * public fields, each assigned once in the constructor. Its static factories either inflate the
 * layout or wrap a view tree that is already inflated. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass R.layout.fragment_category_detail to ViewDataBinding.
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

import com.torvaren.wallpaper.R;

public abstract class FragmentCategoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  /**
   * Typed as plain View, so callers get only View methods such as setOnClickListener without a
   * cast; viewEmpty below is typed the same way.
   */
  @NonNull
  public final View btnSelectSortType;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDropSortBy;

  @NonNull
  public final RecyclerView rvWallpaper;

  @NonNull
  public final TextView tvCurrentSortType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewEmpty;

  /**
   * Subclass constructors pass the views already cast to these types, and _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected FragmentCategoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adView, View btnSelectSortType, FrameLayout frLoading,
      ImageView imgBack, ImageView imgDropSortBy, RecyclerView rvWallpaper,
      TextView tvCurrentSortType, TextView tvTitle, View viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnSelectSortType = btnSelectSortType;
    this.frLoading = frLoading;
    this.imgBack = imgBack;
    this.imgDropSortBy = imgDropSortBy;
    this.rvWallpaper = rvWallpaper;
    this.tvCurrentSortType = tvCurrentSortType;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both root and attachToRoot reach inflateInternal unchanged; only the component is filled in
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryDetailBinding>inflateInternal(inflater, R.layout.fragment_category_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned tree is detached and the caller has to add
    // getRoot() to a container.
    return ViewDataBinding.<FragmentCategoryDetailBinding>inflateInternal(inflater, R.layout.fragment_category_detail, null, false, component);
  }

  public static FragmentCategoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree of fragment_category_detail and casts the result of
    // ViewDataBinding.bind to this type.
    return (FragmentCategoryDetailBinding)bind(component, view, R.layout.fragment_category_detail);
  }
}
