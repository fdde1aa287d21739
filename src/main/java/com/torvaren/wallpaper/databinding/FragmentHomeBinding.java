/*
 * Abstract holder for the fragment_home layout, exposing sixteen of its views as final public
 * fields. They are four disable FrameLayouts, three header ImageViews, four view-more
 * LinearLayouts, four RecyclerViews and a ViewPager2. The constructor assigns each field once from
 * an already cast argument. The static inflate overloads inflate R.layout.fragment_home through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree of that layout.
 * Overloads without a component fill in DataBindingUtil's default component.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torvaren.wallpaper.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The four frDisable fields pair by name with the four rcv lists and the four llViewMore rows,
   * e.g. frDisableVideo, rcvVideo and llViewMoreVideo.
   */
  @NonNull
  public final FrameLayout frDisableHolo;

  @NonNull
  public final FrameLayout frDisableParallax;

  @NonNull
  public final FrameLayout frDisableTrending;

  @NonNull
  public final FrameLayout frDisableVideo;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final LinearLayout llViewMoreHolographic;

  @NonNull
  public final LinearLayout llViewMoreParallax;

  @NonNull
  public final LinearLayout llViewMoreTrending;

  @NonNull
  public final LinearLayout llViewMoreVideo;

  @NonNull
  public final RecyclerView rcvHolographic;

  @NonNull
  public final RecyclerView rcvParallax;

  @NonNull
  public final RecyclerView rcvTrending;

  @NonNull
  public final RecyclerView rcvVideo;

  /**
   * ViewPager2 is from androidx.viewpager2, so it needs its own adapter, separate from the
   * RecyclerView fields.
   */
  @NonNull
  public final ViewPager2 slider;

  /**
   * Parameters follow the fields' alphabetical order, so subclasses must pass views in exactly
   * this order; two views of the same type in swapped positions would still compile.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frDisableHolo, FrameLayout frDisableParallax, FrameLayout frDisableTrending,
      FrameLayout frDisableVideo, ImageView imgPremium, ImageView imgSearch, ImageView imgSetting,
      LinearLayout llViewMoreHolographic, LinearLayout llViewMoreParallax,
      LinearLayout llViewMoreTrending, LinearLayout llViewMoreVideo, RecyclerView rcvHolographic,
      RecyclerView rcvParallax, RecyclerView rcvTrending, RecyclerView rcvVideo,
      ViewPager2 slider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frDisableHolo = frDisableHolo;
    this.frDisableParallax = frDisableParallax;
    this.frDisableTrending = frDisableTrending;
    this.frDisableVideo = frDisableVideo;
    this.imgPremium = imgPremium;
    this.imgSearch = imgSearch;
    this.imgSetting = imgSetting;
    this.llViewMoreHolographic = llViewMoreHolographic;
    this.llViewMoreParallax = llViewMoreParallax;
    this.llViewMoreTrending = llViewMoreTrending;
    this.llViewMoreVideo = llViewMoreVideo;
    this.rcvHolographic = rcvHolographic;
    this.rcvParallax = rcvParallax;
    this.rcvTrending = rcvTrending;
    this.rcvVideo = rcvVideo;
    this.slider = slider;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated tree to this binding type; inflateInternal returns it
    // already typed as FragmentHomeBinding.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the tree comes back detached and must be attached by the caller.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_home, whose id is passed along.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
