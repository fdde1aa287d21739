/*
 * Declares the data-binding contract for the epoxy_item_category layout: three child views plus
 * five bindable variables. Each variable has a concrete getter here and an abstract setter, so the
 * subclass decides how a change reaches the views. The static inflate and bind methods go through
 * ViewDataBinding with the layout id, which yields the concrete subclass. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;

public abstract class EpoxyItemCategoryBinding extends ViewDataBinding {
  /**
   * Child views supplied by the subclass constructor and fixed for the binding's lifetime.
   */
  @NonNull
  public final ImageFilterView imgCategory;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final View view;

  /**
   * Read by the getters and written only by the subclass setters; the object-typed ones start as
   * null.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * A primitive int, so unlike the other variables it is never null and starts at 0.
   */
  @Bindable
  protected int mUrl;

  @Bindable
  protected String mName;

  @Bindable
  protected Long mDelayClick;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The root and local field count are passed unchanged to ViewDataBinding.
   */
  protected EpoxyItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView imgCategory, TextView tvCategoryName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCategory = imgCategory;
    this.tvCategoryName = tvCategoryName;
    this.view = view;
  }

  /**
   * The subclass setter stores the value and also marks it for the next rebind, so assigning the
   * field directly would leave the views stale.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setUrl(int url);

  public int getUrl() {
    return mUrl;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setDelayClick(@Nullable Long delayClick);

  @Nullable
  public Long getDelayClick() {
    return mDelayClick;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static EpoxyItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and returns the binding that matches its id, typed as
    // this class.
    return ViewDataBinding.<EpoxyItemCategoryBinding>inflateInternal(inflater, R.layout.epoxy_item_category, root, attachToRoot, component);
  }

  @NonNull
  public static EpoxyItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller adds the root itself.
    return ViewDataBinding.<EpoxyItemCategoryBinding>inflateInternal(inflater, R.layout.epoxy_item_category, null, false, component);
  }

  @NonNull
  public static EpoxyItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so the view must have been built from
    // epoxy_item_category.
    return (EpoxyItemCategoryBinding)bind(component, view, R.layout.epoxy_item_category);
  }
}
