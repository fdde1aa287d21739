/*
 * Abstract holder for the fragment_collection layout. It exposes seven of the layout's views as
 * final public fields: three header icons, two text labels, an empty-state LinearLayout and a
 * RecyclerView. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.fragment_collection, either through the default component or through one supplied by
 * the caller. The bind overloads wrap an already inflated tree and cast the result to this type.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaren.wallpaper.R;

public abstract class FragmentCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSetting;

  /**
   * A LinearLayout rather than a plain View, so callers can use its container methods directly.
   */
  @NonNull
  public final LinearLayout lnlEmptyMyWallpaper;

  @NonNull
  public final RecyclerView rvMyCollection;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvWallpaper;

  /**
   * Parameters are in the same order as the fields, and each view arrives already cast by the
   * subclass.
   */
  protected FragmentCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPremium, ImageView imgSearch, ImageView imgSetting,
      LinearLayout lnlEmptyMyWallpaper, RecyclerView rvMyCollection, TextView tvFavorites,
      TextView tvWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPremium = imgPremium;
    this.imgSearch = imgSearch;
    this.imgSetting = imgSetting;
    this.lnlEmptyMyWallpaper = lnlEmptyMyWallpaper;
    this.rvMyCollection = rvMyCollection;
    this.tvFavorites = tvFavorites;
    this.tvWallpaper = tvWallpaper;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, so the generic type must stay
    // FragmentCollectionBinding for the result to match.
    return ViewDataBinding.<FragmentCollectionBinding>inflateInternal(inflater, R.layout.fragment_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that the caller must attach
    // itself.
    return ViewDataBinding.<FragmentCollectionBinding>inflateInternal(inflater, R.layout.fragment_collection, null, false, component);
  }

  public static FragmentCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view tree inflated from fragment_collection should be passed, since the result is
    // cast to this binding type.
    return (FragmentCollectionBinding)bind(component, view, R.layout.fragment_collection);
  }
}
