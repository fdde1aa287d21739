/*
 * Declares the data-binding contract for the interested-category item layout: five view references
 * taken from that layout, eight bindable values, and static factories that inflate or bind the
 * layout. Each value lives in a protected field that the concrete subclass writes through the
 * abstract setters, which also schedule a view refresh; the getters only read those fields back.
 * Factories without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, so every path ends in a ViewDataBinding helper called with this layout's
 * resource id.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;

public abstract class EpoxyItemInterestedCategoryInOnboardBinding extends ViewDataBinding {
  /**
   * View fields are final and filled once by the constructor from the views the subclass located
   * in the inflated layout, so they never change for the life of the binding.
   */
  @NonNull
  public final ImageView btnSelect;

  @NonNull
  public final ImageView imgAddOther;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgItemInterested;

  @NonNull
  public final TextView tvContentOther;

  /**
   * Bindable values are nullable boxed or reference types; a getter returns whatever was last
   * passed to its setter, which may be null, not what the views currently show.
   */
  @Bindable
  protected String mImgUri;

  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected Boolean mIsShowViewSelect;

  @Bindable
  protected Boolean mIsShowViewAddOther;

  @Bindable
  protected Boolean mIsShowViewEdit;

  @Bindable
  protected String mCurValueEdit;

  @Bindable
  protected View.OnClickListener mOnClickAddOther;

  @Bindable
  protected View.OnClickListener mOnClickSelect;

  /**
   * The subclass passes 0 as the local field count because none of these values is an observable
   * object the base class must watch for changes.
   */
  protected EpoxyItemInterestedCategoryInOnboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnSelect, ImageView imgAddOther, ImageView imgEdit,
      ImageView imgItemInterested, TextView tvContentOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.imgAddOther = imgAddOther;
    this.imgEdit = imgEdit;
    this.imgItemInterested = imgItemInterested;
    this.tvContentOther = tvContentOther;
  }

  /**
   * Abstract so the concrete binding can record which value changed and request a rebind;
   * assigning the field directly would leave the views stale.
   */
  public abstract void setImgUri(@Nullable String imgUri);

  @Nullable
  public String getImgUri() {
    return mImgUri;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setIsShowViewSelect(@Nullable Boolean isShowViewSelect);

  @Nullable
  public Boolean getIsShowViewSelect() {
    return mIsShowViewSelect;
  }

  public abstract void setIsShowViewAddOther(@Nullable Boolean isShowViewAddOther);

  @Nullable
  public Boolean getIsShowViewAddOther() {
    return mIsShowViewAddOther;
  }

  public abstract void setIsShowViewEdit(@Nullable Boolean isShowViewEdit);

  @Nullable
  public Boolean getIsShowViewEdit() {
    return mIsShowViewEdit;
  }

  public abstract void setCurValueEdit(@Nullable String curValueEdit);

  @Nullable
  public String getCurValueEdit() {
    return mCurValueEdit;
  }

  public abstract void setOnClickAddOther(@Nullable View.OnClickListener onClickAddOther);

  @Nullable
  public View.OnClickListener getOnClickAddOther() {
    return mOnClickAddOther;
  }

  public abstract void setOnClickSelect(@Nullable View.OnClickListener onClickSelect);

  @Nullable
  public View.OnClickListener getOnClickSelect() {
    return mOnClickSelect;
  }

  @NonNull
  public static EpoxyItemInterestedCategoryInOnboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemInterestedCategoryInOnboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false the root is only used, as with LayoutInflater, to build layout
    // parameters for the item's top view.
    return ViewDataBinding.<EpoxyItemInterestedCategoryInOnboardBinding>inflateInternal(inflater, R.layout.epoxy_item_interested_category_in_onboard, root, attachToRoot, component);
  }

  @NonNull
  public static EpoxyItemInterestedCategoryInOnboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemInterestedCategoryInOnboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false inflates a detached view with no parent layout parameters
    // applied.
    return ViewDataBinding.<EpoxyItemInterestedCategoryInOnboardBinding>inflateInternal(inflater, R.layout.epoxy_item_interested_category_in_onboard, null, false, component);
  }

  @NonNull
  public static EpoxyItemInterestedCategoryInOnboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemInterestedCategoryInOnboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base helper returns a binding made for this layout id, so the view
    // should come from this layout.
    return (EpoxyItemInterestedCategoryInOnboardBinding)bind(component, view, R.layout.epoxy_item_interested_category_in_onboard);
  }
}
