/*
 * Holds typed references to the nineteen id-bearing views of the fragment_auto_changer layout:
 * header and back icon, rows and value texts for time, blur and dark, the set and skip texts, a
 * snack text, an ad frame and a bottom view. Inflate overloads delegate to
 * ViewDataBinding.inflateInternal with R.layout.fragment_auto_changer, and bind overloads delegate
 * to the library's lookup for that id, so the result is the concrete subclass registered for the
 * layout. Overloads lacking a component pass DataBindingUtil.getDefaultComponent(), and the
 * protected constructor just stores what the subclass found.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;

public abstract class FragmentAutoChangerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout itemBlur;

  @NonNull
  public final LinearLayout itemDark;

  @NonNull
  public final LinearLayout itemTime;

  @NonNull
  public final LinearLayout llBlur;

  @NonNull
  public final LinearLayout llDark;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvSetWallpaper;

  @NonNull
  public final TextView tvSkipWallpaper;

  @NonNull
  public final TextView tvSnack;

  @NonNull
  public final TextView tvTextCustom;

  @NonNull
  public final TextView tvTextCustom1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValueBlur;

  @NonNull
  public final TextView tvValueDark;

  @NonNull
  public final View viewBot;

  /**
   * Forwards the first three arguments to ViewDataBinding and assigns the nineteen views in
   * parameter order; ten of them are LinearLayout and eight are TextView, so a reordered argument
   * in the subclass would compile and silently attach the wrong view.
   */
  protected FragmentAutoChangerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, ImageView imgBack, LinearLayout itemBlur, LinearLayout itemDark,
      LinearLayout itemTime, LinearLayout llBlur, LinearLayout llDark, LinearLayout llHeader,
      LinearLayout llPoint, LinearLayout llTime, TextView tvSetWallpaper, TextView tvSkipWallpaper,
      TextView tvSnack, TextView tvTextCustom, TextView tvTextCustom1, TextView tvTime,
      TextView tvValueBlur, TextView tvValueDark, View viewBot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.imgBack = imgBack;
    this.itemBlur = itemBlur;
    this.itemDark = itemDark;
    this.itemTime = itemTime;
    this.llBlur = llBlur;
    this.llDark = llDark;
    this.llHeader = llHeader;
    this.llPoint = llPoint;
    this.llTime = llTime;
    this.tvSetWallpaper = tvSetWallpaper;
    this.tvSkipWallpaper = tvSkipWallpaper;
    this.tvSnack = tvSnack;
    this.tvTextCustom = tvTextCustom;
    this.tvTextCustom1 = tvTextCustom1;
    this.tvTime = tvTime;
    this.tvValueBlur = tvValueBlur;
    this.tvValueDark = tvValueDark;
    this.viewBot = viewBot;
  }

  @NonNull
  public static FragmentAutoChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the tree to root, so root must not be null in that case; with
    // false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_auto_changer and binds it with component, which
    // may be null.
    return ViewDataBinding.<FragmentAutoChangerBinding>inflateInternal(inflater, R.layout.fragment_auto_changer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoChangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must place the returned root into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoChangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<FragmentAutoChangerBinding>inflateInternal(inflater, R.layout.fragment_auto_changer, null, false, component);
  }

  public static FragmentAutoChangerBinding bind(@NonNull View view) {
    // Binds a fragment_auto_changer tree that was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoChangerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a fragment_auto_changer tree, since the
    // library chooses the binding by this layout id.
    return (FragmentAutoChangerBinding)bind(component, view, R.layout.fragment_auto_changer);
  }
}
