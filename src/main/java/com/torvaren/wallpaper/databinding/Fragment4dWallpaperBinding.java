/*
 * Holds typed references to the views of the fragment_4d_wallpaper layout and offers static
 * factories that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and every bind overload ends in the library's bind lookup for the same id, so
 * the object returned is whichever concrete subclass the data binding library maps to that layout.
 * The protected constructor only stores the views it is handed, and finding them in the tree is
 * left to the subclass. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class Fragment4dWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final View btnSelectSortType;

  @NonNull
  public final FrameLayout cardViewTop;

  @NonNull
  public final FrameLayout frDisable;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imgDropSortBy;

  @NonNull
  public final ImageView imgNoResultFound;

  @NonNull
  public final ImageView imgSortBy;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final FrameLayout nativeViewTop;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final TextView tvCurrentSortType;

  @NonNull
  public final TextView tvCurrentSortTypeTitle;

  @NonNull
  public final TextView tvNoResultFound;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewEmpty;

  /**
   * Hands the component, root and count of observed fields to ViewDataBinding, then stores the
   * sixteen views in parameter order; several parameters share a type, so a swapped argument in
   * the subclass would still compile but wire the wrong view.
   */
  protected Fragment4dWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, View btnSelectSortType, FrameLayout cardViewTop, FrameLayout frDisable,
      ImageView icBack, ImageView imgDropSortBy, ImageView imgNoResultFound, ImageView imgSortBy,
      LinearLayout llHeader, FrameLayout nativeViewTop, RecyclerView rvHome,
      TextView tvCurrentSortType, TextView tvCurrentSortTypeTitle, TextView tvNoResultFound,
      TextView tvTitle, ConstraintLayout viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnSelectSortType = btnSelectSortType;
    this.cardViewTop = cardViewTop;
    this.frDisable = frDisable;
    this.icBack = icBack;
    this.imgDropSortBy = imgDropSortBy;
    this.imgNoResultFound = imgNoResultFound;
    this.imgSortBy = imgSortBy;
    this.llHeader = llHeader;
    this.nativeViewTop = nativeViewTop;
    this.rvHome = rvHome;
    this.tvCurrentSortType = tvCurrentSortType;
    this.tvCurrentSortTypeTitle = tvCurrentSortTypeTitle;
    this.tvNoResultFound = tvNoResultFound;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static Fragment4dWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, so root must then be non-null;
    // with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Fragment4dWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_4d_wallpaper and binds the result with the given
    // component, which may be null.
    return ViewDataBinding.<Fragment4dWallpaperBinding>inflateInternal(inflater, R.layout.fragment_4d_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static Fragment4dWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not resolved against any container and
    // the caller has to add the view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Fragment4dWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<Fragment4dWallpaperBinding>inflateInternal(inflater, R.layout.fragment_4d_wallpaper, null, false, component);
  }

  public static Fragment4dWallpaperBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated from fragment_4d_wallpaper, for example one created by
    // a fragment without going through inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Fragment4dWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding it maps to fragment_4d_wallpaper, so
    // view must be the root of a tree inflated from that layout.
    return (Fragment4dWallpaperBinding)bind(component, view, R.layout.fragment_4d_wallpaper);
  }
}
