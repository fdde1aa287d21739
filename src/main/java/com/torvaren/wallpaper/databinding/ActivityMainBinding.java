/*
 * Holds typed references to the main screen's views and offers static factories that either
 * inflate R.layout.activity_main or attach to a view tree that already exists. The shorter inflate
 * and bind overloads fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads pass the layout id to ViewDataBinding and cast the result. The fields
 * are assigned once by the subclass constructor through the protected constructor.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torvaren.wallpaper.R;
import com.torvaren.wallpaper.screen.bottomnavigation.MeowBottomNavigation;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LinearLayout llTextMenu;

  @NonNull
  public final MeowBottomNavigation meowBottomNavigation;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final ViewPager2 viewPagerMain;

  /**
   * The views arrive already found and cast, and _localFieldCount tells the base class how many
   * observable fields it must track.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, LinearLayout llTextMenu, MeowBottomNavigation meowBottomNavigation,
      TextView tvAll, TextView tvCat, TextView tvFav, TextView tvHome, ViewPager2 viewPagerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.llTextMenu = llTextMenu;
    this.meowBottomNavigation = meowBottomNavigation;
    this.tvAll = tvAll;
    this.tvCat = tvCat;
    this.tvFav = tvFav;
    this.tvHome = tvHome;
    this.viewPagerMain = viewPagerMain;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows the usual LayoutInflater rule: with attachToRoot false, root only supplies layout
    // parameters; with true, the new tree is added under root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached and its root gets
    // no layout parameters from a parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given to the base bind is activity_main, so the view passed in must come from
    // that layout for the cast to hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
