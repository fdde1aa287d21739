/*
 * Holds typed references to the onboarding screen's views: a slide pager, three dot indicators, a
 * next button and a panel for adding another category with its edit text and clear, close and done
 * controls. Static factories build it from R.layout.activity_onboarding, either by inflating or by
 * binding an existing view. The overloads without a component fetch DataBindingUtil's default and
 * forward to the deprecated forms, which call ViewDataBinding with the layout id and cast the
 * result.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvaren.wallpaper.R;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView btnClearEtCategory;

  /**
   * Held as plain View, so only View methods, such as click listeners, are available on it.
   */
  @NonNull
  public final View btnCloseAddNew;

  @NonNull
  public final View btnDoneAddNew;

  @NonNull
  public final EditText etOtherCategory;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivDot3;

  /**
   * Uses the older androidx.viewpager ViewPager, not ViewPager2, so its adapter must be a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager slideViewpager;

  @NonNull
  public final TextView tvLimitCategoryName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View viewAddNewInterested;

  /**
   * Another plain View; only View methods are available on it here.
   */
  @NonNull
  public final View viewMarginTvLimit;

  /**
   * The fourteen views are passed in field order, alphabetical by name; the subclass has to pass
   * its slots in this same order.
   */
  protected ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, ImageView btnClearEtCategory, View btnCloseAddNew, View btnDoneAddNew,
      EditText etOtherCategory, ImageView ivBg, ImageView ivDot1, ImageView ivDot2,
      ImageView ivDot3, ViewPager slideViewpager, TextView tvLimitCategoryName, TextView tvNext,
      View viewAddNewInterested, View viewMarginTvLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.btnClearEtCategory = btnClearEtCategory;
    this.btnCloseAddNew = btnCloseAddNew;
    this.btnDoneAddNew = btnDoneAddNew;
    this.etOtherCategory = etOtherCategory;
    this.ivBg = ivBg;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.slideViewpager = slideViewpager;
    this.tvLimitCategoryName = tvLimitCategoryName;
    this.tvNext = tvNext;
    this.viewAddNewInterested = viewAddNewInterested;
    this.viewMarginTvLimit = viewMarginTvLimit;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding that ViewDataBinding creates for this layout id, typed as the
    // abstract class.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters until the caller attaches it.
    return ViewDataBinding.<ActivityOnboardingBinding>inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
  }

  public static ActivityOnboardingBinding bind(@NonNull View view) {
    // Takes the default component, so this matches calling the deprecated overload with
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_onboarding; a view from another layout will
    // not yield this type.
    return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
  }
}
