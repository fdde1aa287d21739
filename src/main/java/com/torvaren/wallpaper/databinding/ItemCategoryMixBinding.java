/*
 * Exposes nine views of R.layout.item_category_mix as public final fields: two FrameLayouts, three
 * numbered image and name pairs, and a title text view. Static inflate overloads create the layout
 * and bind overloads wrap an existing root view. Each component-free overload substitutes
 * DataBindingUtil.getDefaultComponent() and forwards to the ViewDataBinding helper with this
 * layout id. The protected constructor receives the found views from a subclass and stores each
 * one in the field of the same name.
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

import com.torvaren.wallpaper.R;

public abstract class ItemCategoryMixBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frView2;

  @NonNull
  public final FrameLayout frView3;

  @NonNull
  public final ImageView imgCategory1;

  @NonNull
  public final ImageView imgCategory2;

  @NonNull
  public final ImageView imgCategory3;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvTitle;

  /**
   * The nine views are assigned by position, so a subclass must pass them in this exact order.
   * _localFieldCount goes on to ViewDataBinding.
   */
  protected ItemCategoryMixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frView2, FrameLayout frView3, ImageView imgCategory1, ImageView imgCategory2,
      ImageView imgCategory3, TextView tvName1, TextView tvName2, TextView tvName3,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frView2 = frView2;
    this.frView3 = frView3;
    this.imgCategory1 = imgCategory1;
    this.imgCategory2 = imgCategory2;
    this.imgCategory3 = imgCategory3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCategoryMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the result is an instance of a concrete subclass typed
    // as ItemCategoryMixBinding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; with false, a non-null root supplies only layout
    // parameters.
    return ViewDataBinding.<ItemCategoryMixBinding>inflateInternal(inflater, R.layout.item_category_mix, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached anywhere.
    return ViewDataBinding.<ItemCategoryMixBinding>inflateInternal(inflater, R.layout.item_category_mix, null, false, component);
  }

  public static ItemCategoryMixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryMixBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines the binding that is built, so view should be the root of
    // item_category_mix for this cast.
    return (ItemCategoryMixBinding)bind(component, view, R.layout.item_category_mix);
  }
}
