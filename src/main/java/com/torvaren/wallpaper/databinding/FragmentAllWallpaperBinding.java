/*
 * Holds typed references to the fourteen id-bearing views of the fragment_all_wallpaper layout,
 * among them the header icons, the sort controls, the wallpaper list, a loading frame and an
 * empty-result panel. Inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.fragment_all_wallpaper, and bind overloads route to the library's lookup for that same
 * id, so callers receive the concrete subclass the library registers for the layout. The overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent(), and the constructor,
 * which only stores the views, is meant for that subclass.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaren.wallpaper.R;

public abstract class FragmentAllWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final View btnSelectSortType;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final ImageView imgDropSortBy;

  @NonNull
  public final ImageView imgNoResultFound;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgSortBy;

  @NonNull
  public final LinearLayout lnHeader;

  @NonNull
  public final RecyclerView rvAllWallpaper;

  @NonNull
  public final TextView tvCurrentSortType;

  @NonNull
  public final TextView tvCurrentSortTypeTitle;

  @NonNull
  public final TextView tvNoResultFound;

  @NonNull
  public final ConstraintLayout viewEmpty;

  /**
   * Passes the first three arguments to ViewDataBinding and assigns the fourteen views in declared
   * order; the subclass has to keep the same order, since many parameters are ImageView or
   * TextView and a mix-up would go unnoticed by the compiler.
   */
  protected FragmentAllWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnSelectSortType, FrameLayout frLoading, ImageView imgDropSortBy,
      ImageView imgNoResultFound, ImageView imgPremium, ImageView imgSearch, ImageView imgSetting,
      ImageView imgSortBy, LinearLayout lnHeader, RecyclerView rvAllWallpaper,
      TextView tvCurrentSortType, TextView tvCurrentSortTypeTitle, TextView tvNoResultFound,
      ConstraintLayout viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectSortType = btnSelectSortType;
    this.frLoading = frLoading;
    this.imgDropSortBy = imgDropSortBy;
    this.imgNoResultFound = imgNoResultFound;
    this.imgPremium = imgPremium;
    this.imgSearch = imgSearch;
    this.imgSetting = imgSetting;
    this.imgSortBy = imgSortBy;
    this.lnHeader = lnHeader;
    this.rvAllWallpaper = rvAllWallpaper;
    this.tvCurrentSortType = tvCurrentSortType;
    this.tvCurrentSortTypeTitle = tvCurrentSortTypeTitle;
    this.tvNoResultFound = tvNoResultFound;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static FragmentAllWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the tree is added to root, which then may not be null; otherwise
    // root only shapes the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_all_wallpaper and binds it with component, which
    // may be null.
    return ViewDataBinding.<FragmentAllWallpaperBinding>inflateInternal(inflater, R.layout.fragment_all_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<FragmentAllWallpaperBinding>inflateInternal(inflater, R.layout.fragment_all_wallpaper, null, false, component);
  }

  public static FragmentAllWallpaperBinding bind(@NonNull View view) {
    // For a view hierarchy that already exists, such as one a fragment inflated directly from
    // fragment_all_wallpaper.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_all_wallpaper tree, because the
    // library picks the binding class by this layout id.
    return (FragmentAllWallpaperBinding)bind(component, view, R.layout.fragment_all_wallpaper);
  }
}
