/*
 * Declares the chained setters used to configure one list-row model: its identity, its layout,
 * optional bind, unbind and visibility callbacks, an int, a string, a nullable Boolean flag, a
 * click handler and a span-size callback. Every method returns the builder, so calls can be
 * chained in one expression before the model is added to a controller.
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
 * A builder interface to set attributes on a ItemLanguageBindingModel_.
 */
@EpoxyBuildScope
public interface ItemLanguageBindingModelBuilder {

  ItemLanguageBindingModelBuilder id(long id);

  /**
   * Both numbers together form a single model id, so callers with a two-part key need not merge
   * the parts themselves.
   */
  ItemLanguageBindingModelBuilder id(long id1, long id2);

  ItemLanguageBindingModelBuilder id(CharSequence key);

  ItemLanguageBindingModelBuilder id(CharSequence key, long id);

  /**
   * The first key and every following key together form one id.
   */
  ItemLanguageBindingModelBuilder id(CharSequence key, CharSequence... others);

  ItemLanguageBindingModelBuilder id(Number... ids);

  ItemLanguageBindingModelBuilder layout(int layoutRes);

  ItemLanguageBindingModelBuilder onBind(OnModelBoundListener<ItemLanguageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ItemLanguageBindingModelBuilder onUnbind(OnModelUnboundListener<ItemLanguageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  ItemLanguageBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemLanguageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  ItemLanguageBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemLanguageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

  /**
   * Takes an int, not a string; the implementing model stores it and hands it to the layout
   * binding unchanged.
   */
  ItemLanguageBindingModelBuilder url(int url);

  ItemLanguageBindingModelBuilder name(String name);

  /**
   * Boxed Boolean, so null is a valid value distinct from false.
   */
  ItemLanguageBindingModelBuilder isSelected(Boolean isSelected);

  /**
   * Accepts a listener that also receives the model and its holder; the implementation wraps it,
   * so this and the plain View overload set the same handler and the later call wins.
   */
  ItemLanguageBindingModelBuilder onClick(OnModelClickListener<ItemLanguageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelClickListener);

  ItemLanguageBindingModelBuilder onClick(View.OnClickListener onClick);

  /**
   * Lets a grid row report its own span count instead of the default.
   */
  ItemLanguageBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
