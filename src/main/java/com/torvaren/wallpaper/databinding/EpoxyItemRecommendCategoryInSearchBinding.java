/*
 * Declares the views and bindable values of a category item shown in search, along with the static
 * ways to obtain a binding for its layout. The four views are public final fields fixed at
 * construction. The five values live in protected fields that the concrete subclass writes through
 * its setters, and each getter returns the stored field. inflate builds the layout through
 * inflateInternal, and bind attaches to an already inflated view. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torvaren.wallpaper.R;

public abstract class EpoxyItemRecommendCategoryInSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBgCategory;

  @NonNull
  public final ImageView imgCategoryName;

  @NonNull
  public final LottieAnimationView ltFire;

  @NonNull
  public final LottieAnimationView ltVideo;

  @Bindable
  protected Boolean mIsShowLottieFire;

  @Bindable
  protected String mCategoryNameImgUri;

  @Bindable
  protected String mCategoryBgImgUri;

  @Bindable
  protected Boolean mIsShowLottieVideo;

  @Bindable
  protected View.OnClickListener mOnClickItem;

  /**
   * The view arguments arrive already located by the subclass and are stored without checks, while
   * _localFieldCount goes on to the base class.
   */
  protected EpoxyItemRecommendCategoryInSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBgCategory, ImageView imgCategoryName,
      LottieAnimationView ltFire, LottieAnimationView ltVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBgCategory = imgBgCategory;
    this.imgCategoryName = imgCategoryName;
    this.ltFire = ltFire;
    this.ltVideo = ltVideo;
  }

  /**
   * The subclass implements this and, besides storing the value, also marks it dirty and schedules
   * a rebind.
   */
  public abstract void setIsShowLottieFire(@Nullable Boolean isShowLottieFire);

  @Nullable
  public Boolean getIsShowLottieFire() {
    return mIsShowLottieFire;
  }

  public abstract void setCategoryNameImgUri(@Nullable String categoryNameImgUri);

  @Nullable
  public String getCategoryNameImgUri() {
    return mCategoryNameImgUri;
  }

  public abstract void setCategoryBgImgUri(@Nullable String categoryBgImgUri);

  @Nullable
  public String getCategoryBgImgUri() {
    return mCategoryBgImgUri;
  }

  public abstract void setIsShowLottieVideo(@Nullable Boolean isShowLottieVideo);

  @Nullable
  public Boolean getIsShowLottieVideo() {
    return mIsShowLottieVideo;
  }

  public abstract void setOnClickItem(@Nullable View.OnClickListener onClickItem);

  @Nullable
  public View.OnClickListener getOnClickItem() {
    return mOnClickItem;
  }

  @NonNull
  public static EpoxyItemRecommendCategoryInSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the two-argument overload with the default component, so the view is inflated
    // with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemRecommendCategoryInSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EpoxyItemRecommendCategoryInSearchBinding>inflateInternal(inflater, R.layout.epoxy_item_recommend_category_in_search, null, false, component);
  }

  @NonNull
  public static EpoxyItemRecommendCategoryInSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemRecommendCategoryInSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<EpoxyItemRecommendCategoryInSearchBinding>inflateInternal(inflater, R.layout.epoxy_item_recommend_category_in_search, root, attachToRoot, component);
  }

  @NonNull
  public static EpoxyItemRecommendCategoryInSearchBinding bind(@NonNull View view) {
    // The view must have been inflated from R.layout.epoxy_item_recommend_category_in_search. The
    // cast in the two-argument overload relies on the base bind returning this type for that
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemRecommendCategoryInSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EpoxyItemRecommendCategoryInSearchBinding)bind(component, view, R.layout.epoxy_item_recommend_category_in_search);
  }
}
