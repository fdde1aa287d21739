/*
 * Binding for the activity_language_old layout. It exposes five of the layout's views as final
 * fields: a frame layout, a text view, two image views and an Epoxy recycler view. It is made
 * either by inflating that layout through ViewDataBinding.inflateInternal or by binding a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.torvaren.wallpaper.R;

public abstract class ActivityLanguageOldBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EpoxyRecyclerView rvLanguage;

  /**
   * Each field is assigned once here, so the binding keeps the views of the single inflation it
   * was made from.
   */
  protected ActivityLanguageOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, TextView idTitle, ImageView imgDone, ImageView ivBack,
      EpoxyRecyclerView rvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.idTitle = idTitle;
    this.imgDone = imgDone;
    this.ivBack = ivBack;
    this.rvLanguage = rvLanguage;
  }

  /**
   * root is the parent used for layout params, and attachToRoot decides whether the new root view
   * is added to it.
   */
  @NonNull
  public static ActivityLanguageOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageOldBinding>inflateInternal(inflater, R.layout.activity_language_old, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityLanguageOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageOldBinding>inflateInternal(inflater, R.layout.activity_language_old, null, false, component);
  }

  /**
   * Takes a view that was already inflated, not a new inflation, and uses the default binding
   * component.
   */
  public static ActivityLanguageOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageOldBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view came from, and the result is cast
    // to this class.
    return (ActivityLanguageOldBinding)bind(component, view, R.layout.activity_language_old);
  }
}
