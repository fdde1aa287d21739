/*
 * Abstract binding for the welcome layout. It keeps seven views: two FrameLayouts, four TextViews
 * and one plain View. The protected constructor sets them once. Static inflate and bind factories
 * return an instance for R.layout.activity_welcome via ViewDataBinding. The overloads without a
 * component argument use DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view3;

  /**
   * Four TextView parameters sit side by side, so the order tvContent, tvExplore, tvHome, tvTitle
   * must be kept; a swap compiles but binds the wrong text view.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, FrameLayout frLoading, TextView tvContent, TextView tvExplore,
      TextView tvHome, TextView tvTitle, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.frLoading = frLoading;
    this.tvContent = tvContent;
    this.tvExplore = tvExplore;
    this.tvHome = tvHome;
    this.tvTitle = tvTitle;
    this.view3 = view3;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; root may be null only if
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, leaving placement to the caller.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects activity_welcome for the bind, and the result is cast to this type.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
