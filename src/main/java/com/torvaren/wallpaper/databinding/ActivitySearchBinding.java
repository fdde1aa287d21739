/*
 * Declares the abstract binding for the search screen layout, R.layout.activity_search. It holds
 * final references to nineteen of that layout's views, and the protected constructor sets them
 * once. Static factories produce an instance in two ways: inflate creates the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view tree that already exists. Each overload
 * without a component argument fetches DataBindingUtil's default component and delegates to the
 * deprecated overload that takes one. A subclass resolves the actual views and passes them upward,
 * so every field is filled before the instance is returned.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.torvaren.wallpaper.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final View btnClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final View btnSeeMore;

  @NonNull
  public final EditText editQuery;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSeeMore;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final EpoxyRecyclerView rvRecommendCategory;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * Typed as a plain View, unlike the three NestedScrollView siblings, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View svNoInternet;

  @NonNull
  public final NestedScrollView svNoResultFound;

  @NonNull
  public final NestedScrollView svResult;

  @NonNull
  public final NestedScrollView svSearch;

  @NonNull
  public final TextView tvHintEmpty;

  @NonNull
  public final TextView tvSearchResult;

  @NonNull
  public final TextView tvSeeMore;

  /**
   * Only stores each view, and _localFieldCount goes straight to ViewDataBinding. Several
   * parameters share a type: three are View, three are NestedScrollView and three are
   * RecyclerView. A swapped argument would still compile but would bind the wrong view, so callers
   * must follow this exact order.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, View btnClear, ImageView btnSearch, View btnSeeMore, EditText editQuery,
      FrameLayout frLoading, ImageView imgBack, ImageView imgSeeMore, RecyclerView rvCategory,
      RecyclerView rvRecommend, EpoxyRecyclerView rvRecommendCategory, RecyclerView rvResult,
      View svNoInternet, NestedScrollView svNoResultFound, NestedScrollView svResult,
      NestedScrollView svSearch, TextView tvHintEmpty, TextView tvSearchResult,
      TextView tvSeeMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.btnSeeMore = btnSeeMore;
    this.editQuery = editQuery;
    this.frLoading = frLoading;
    this.imgBack = imgBack;
    this.imgSeeMore = imgSeeMore;
    this.rvCategory = rvCategory;
    this.rvRecommend = rvRecommend;
    this.rvRecommendCategory = rvRecommendCategory;
    this.rvResult = rvResult;
    this.svNoInternet = svNoInternet;
    this.svNoResultFound = svNoResultFound;
    this.svResult = svResult;
    this.svSearch = svSearch;
    this.tvHintEmpty = tvHintEmpty;
    this.tvSearchResult = tvSearchResult;
    this.tvSeeMore = tvSeeMore;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component, then passes everything to the deprecated overload below.
    // When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_search fixes which layout is inflated, and the result is returned as this
    // binding type.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // into a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed with the view so it is bound as activity_search, and the result is
    // cast to this type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
