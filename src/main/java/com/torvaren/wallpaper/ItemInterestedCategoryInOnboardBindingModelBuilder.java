/*
 * Declares the chained-setter contract for building the onboarding interested-category model: ids,
 * layout, span size, lifecycle listeners, visibility flags, text and image values, and two click
 * actions. Each method sets one thing and returns the builder so calls chain.
 */
package com.torvaren.wallpaper;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ItemInterestedCategoryInOnboardBindingModelBuilder {
  /**
   * The id overloads accept numbers, character keys or a mix of both. Any of them identifies the
   * model among its siblings.
   */
  ItemInterestedCategoryInOnboardBindingModelBuilder id(long id);

  ItemInterestedCategoryInOnboardBindingModelBuilder id(long id1, long id2);

  ItemInterestedCategoryInOnboardBindingModelBuilder id(CharSequence key);

  ItemInterestedCategoryInOnboardBindingModelBuilder id(CharSequence key, long id);

  ItemInterestedCategoryInOnboardBindingModelBuilder id(CharSequence key, CharSequence... keys);

  ItemInterestedCategoryInOnboardBindingModelBuilder id(Number... ids);

  ItemInterestedCategoryInOnboardBindingModelBuilder layout(int layoutRes);

  ItemInterestedCategoryInOnboardBindingModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Lifecycle listeners are typed to the concrete model and its data-binding holder, so callbacks
   * can read the model's values directly.
   */
  ItemInterestedCategoryInOnboardBindingModelBuilder onBind(
      OnModelBoundListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ItemInterestedCategoryInOnboardBindingModelBuilder onUnbind(
      OnModelUnboundListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  ItemInterestedCategoryInOnboardBindingModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  ItemInterestedCategoryInOnboardBindingModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

  /**
   * The flags and strings are boxed or nullable types, so leaving one unset is different from
   * setting it to false or empty.
   */
  ItemInterestedCategoryInOnboardBindingModelBuilder isSelected(Boolean isSelected);

  ItemInterestedCategoryInOnboardBindingModelBuilder isShowViewAddOther(Boolean isShowViewAddOther);

  ItemInterestedCategoryInOnboardBindingModelBuilder isShowViewEdit(Boolean isShowViewEdit);

  ItemInterestedCategoryInOnboardBindingModelBuilder isShowViewSelect(Boolean isShowViewSelect);

  ItemInterestedCategoryInOnboardBindingModelBuilder curValueEdit(String curValueEdit);

  ItemInterestedCategoryInOnboardBindingModelBuilder imgUri(String imgUri);

  /**
   * Each click action has two overloads: one whose listener also gets the model and holder, and
   * one taking a plain View listener.
   */
  ItemInterestedCategoryInOnboardBindingModelBuilder onClickSelect(
      OnModelClickListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemInterestedCategoryInOnboardBindingModelBuilder onClickSelect(View.OnClickListener listener);

  ItemInterestedCategoryInOnboardBindingModelBuilder onClickAddOther(
      OnModelClickListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ItemInterestedCategoryInOnboardBindingModelBuilder onClickAddOther(View.OnClickListener listener);
}
