/*
 * Declares the chained setters a controller uses to configure one item of this type before adding
 * it to a list. Every method returns the builder, so calls can be chained.
 * ItemRecommendCategoryInSearchBindingModel_ implements each one by storing the value and
 * returning itself. The setters cover the item's id, its layout, the bind, unbind and visibility
 * listeners, the four values handed to the layout's data binding variables, a click handler and
 * the grid span size.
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
public interface ItemRecommendCategoryInSearchBindingModelBuilder {
  /**
   * Each id overload reduces its arguments to the single long id Epoxy uses to match models across
   * rebuilds. Two models added to the same controller should not end up with equal ids.
   */
  ItemRecommendCategoryInSearchBindingModelBuilder id(long id);

  ItemRecommendCategoryInSearchBindingModelBuilder id(long id1, long id2);

  ItemRecommendCategoryInSearchBindingModelBuilder id(CharSequence key);

  ItemRecommendCategoryInSearchBindingModelBuilder id(CharSequence key, long id);

  ItemRecommendCategoryInSearchBindingModelBuilder id(CharSequence key, CharSequence... others);

  ItemRecommendCategoryInSearchBindingModelBuilder id(Number... ids);

  ItemRecommendCategoryInSearchBindingModelBuilder layout(int layoutRes);

  ItemRecommendCategoryInSearchBindingModelBuilder onBind(OnModelBoundListener<ItemRecommendCategoryInSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ItemRecommendCategoryInSearchBindingModelBuilder onUnbind(OnModelUnboundListener<ItemRecommendCategoryInSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  ItemRecommendCategoryInSearchBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemRecommendCategoryInSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  ItemRecommendCategoryInSearchBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemRecommendCategoryInSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

  ItemRecommendCategoryInSearchBindingModelBuilder isShowLottieFire(Boolean isShowLottieFire);

  ItemRecommendCategoryInSearchBindingModelBuilder categoryNameImgUri(String categoryNameImgUri);

  ItemRecommendCategoryInSearchBindingModelBuilder categoryBgImgUri(String categoryBgImgUri);

  ItemRecommendCategoryInSearchBindingModelBuilder isShowLottieVideo(Boolean isShowLottieVideo);

  /**
   * Both onClickItem overloads fill the same onClickItem layout variable, so whichever is called
   * last wins. This form is wrapped into a View.OnClickListener, which also gives the listener the
   * model and its holder.
   */
  ItemRecommendCategoryInSearchBindingModelBuilder onClickItem(OnModelClickListener<ItemRecommendCategoryInSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelClickListener);

  ItemRecommendCategoryInSearchBindingModelBuilder onClickItem(View.OnClickListener onClickItem);

  /**
   * The callback chooses how many grid spans this item takes and is consulted by the span lookup
   * instead of a fixed size.
   */
  ItemRecommendCategoryInSearchBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
