/*
 * Declares the chained setters a controller uses to configure one wallpaper item before adding it
 * to a list. Every method returns the builder so calls can be chained. ItemWallpaperBindingModel_
 * is the type the listener parameters name. The setters cover the id, the layout, bind, unbind and
 * visibility listeners, a url string, a nullable favourite flag, a click handler in two forms and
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
public interface ItemWallpaperBindingModelBuilder {
  /**
   * Each id overload reduces its arguments to one long id used to match models across rebuilds.
   * Models in one controller should not share an id.
   */
  ItemWallpaperBindingModelBuilder id(long id);

  ItemWallpaperBindingModelBuilder id(long id1, long id2);

  ItemWallpaperBindingModelBuilder id(CharSequence key);

  ItemWallpaperBindingModelBuilder id(CharSequence key, long id);

  ItemWallpaperBindingModelBuilder id(CharSequence key, CharSequence... others);

  ItemWallpaperBindingModelBuilder id(Number... ids);

  ItemWallpaperBindingModelBuilder layout(int layoutRes);

  ItemWallpaperBindingModelBuilder onBind(OnModelBoundListener<ItemWallpaperBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ItemWallpaperBindingModelBuilder onUnbind(OnModelUnboundListener<ItemWallpaperBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

  ItemWallpaperBindingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemWallpaperBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

  ItemWallpaperBindingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemWallpaperBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

  ItemWallpaperBindingModelBuilder url(String url);

  ItemWallpaperBindingModelBuilder isFavorite(Boolean isFavorite);

  /**
   * This onClick overload takes a listener that also receives the model and its holder. The
   * View.OnClickListener overload below sets the same handler, so the last call wins.
   */
  ItemWallpaperBindingModelBuilder onClick(OnModelClickListener<ItemWallpaperBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelClickListener);

  ItemWallpaperBindingModelBuilder onClick(View.OnClickListener onClick);

  /**
   * The callback decides how many grid spans the item takes, in place of a fixed size.
   */
  ItemWallpaperBindingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
