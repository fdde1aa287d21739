/*
 * Declares the data-binding contract for the sort-option item in a popup: references to its image
 * and title views, four bindable values, and static factories that inflate or bind that layout
 * through ViewDataBinding. The setters are abstract and left to a concrete binding; the getters
 * only read back the fields those setters write.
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

public abstract class EpoxyItemPopupSortByBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSortType;

  @NonNull
  public final TextView tvSortTitle;

  /**
   * mSrcImage is a primitive int, so before any set it reads 0, not null; the other values start
   * as null.
   */
  @Bindable
  protected int mSrcImage;

  @Bindable
  protected String mSortType;

  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected View.OnClickListener mOnClickSortType;

  /**
   * Both views are supplied by the subclass once the layout is mapped, and stay fixed for the life
   * of the binding.
   */
  protected EpoxyItemPopupSortByBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgSortType, TextView tvSortTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSortType = imgSortType;
    this.tvSortTitle = tvSortTitle;
  }

  public abstract void setSrcImage(int srcImage);

  public int getSrcImage() {
    return mSrcImage;
  }

  public abstract void setSortType(@Nullable String sortType);

  @Nullable
  public String getSortType() {
    return mSortType;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setOnClickSortType(@Nullable View.OnClickListener onClickSortType);

  @Nullable
  public View.OnClickListener getOnClickSortType() {
    return mOnClickSortType;
  }

  @NonNull
  public static EpoxyItemPopupSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemPopupSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpoxyItemPopupSortByBinding>inflateInternal(inflater, R.layout.epoxy_item_popup_sort_by, root, attachToRoot, component);
  }

  @NonNull
  public static EpoxyItemPopupSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemPopupSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the returned view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<EpoxyItemPopupSortByBinding>inflateInternal(inflater, R.layout.epoxy_item_popup_sort_by, null, false, component);
  }

  @NonNull
  public static EpoxyItemPopupSortByBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemPopupSortByBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (EpoxyItemPopupSortByBinding)bind(component, view, R.layout.epoxy_item_popup_sort_by);
  }
}
