/*
 * Declares the chained setters for another list-row model: identity, layout, optional bind, unbind
 * and visibility callbacks, a nullable Boolean flag, an int value, a string value, a click handler
 * and a span-size callback. Each setter returns the builder, so a row can be configured in one
 * chained expression before it is added.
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

/**
 * A builder interface to set attributes on a ItemPopupSortByBindingModel_.
 */
@EpoxyBuildScope
public interface ItemPopupSortByBindingModelBuilder {

  ItemPopupSortByBindingModelBuilder id(long id);

  /**
   * Both numbers are combined into a single model id.
   */
  ItemPopupSortByBindingModelBuilder id(long id1, long id2);

  ItemPopupSortByBindingModelBuilder id(CharSequence key);

  ItemPopupSortByBindingModelBuilder id(CharSequence key, long id);

  /**
   * The first key and all following keys form one id together.
   */
  ItemPopupSortByBindingModelBuilder id(CharSequence key, CharSequence... others);

  ItemPopupSortByBindingModelBuilder id(Number... ids);

  ItemPopupSortByBindingModelBuilder layout(int layoutRes);

  ItemPopupSortByBindingModelBuilder onBind(OnModelBoundListener<ItemPopupSortByBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ItemPopupSortByBindingModelBuilder onUnbind(OnModelUnboundListener<ItemPopupSortByBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  ItemPopupSortByBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemPopupSortByBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  ItemPopupSortByBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemPopupSortByBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

  /**
   * Boxed Boolean, so null remains distinct from false.
   */
  ItemPopupSortByBindingModelBuilder isSelected(Boolean isSelected);

  /**
   * Takes a plain int; nothing in this interface checks its range.
   */
  ItemPopupSortByBindingModelBuilder srcImage(int srcImage);

  ItemPopupSortByBindingModelBuilder sortType(String sortType);

  /**
   * The model-aware overload also supplies the model and holder to the listener; this and the View
   * overload set the same handler, so the later call wins.
   */
  ItemPopupSortByBindingModelBuilder onClickSortType(OnModelClickListener<ItemPopupSortByBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelClickListener);

  ItemPopupSortByBindingModelBuilder onClickSortType(View.OnClickListener onClickSortType);

  /**
   * Lets a grid row choose its own span count.
   */
  ItemPopupSortByBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
