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
 * A builder interface for creating {@link ItemCategoryBindingModel_} models. You should not
 * implement this interface yourself; instead, use the {@link ItemCategoryBindingModel_} class to create your own instance.
 */
@EpoxyBuildScope
public interface ItemCategoryBindingModelBuilder {
    /**
     * The id must be stable and unique within one model list, because Epoxy matches old and new
     * models by id when diffing.
     */
    ItemCategoryBindingModelBuilder id(long id);

    ItemCategoryBindingModelBuilder id(CharSequence id);

    /**
     * Overloads taking several parts combine them into one id; each distinct combination should
     * stand for exactly one item.
     */
    ItemCategoryBindingModelBuilder id(long id1, long id2);

    ItemCategoryBindingModelBuilder id(CharSequence id, CharSequence... otherIds);

    ItemCategoryBindingModelBuilder id(CharSequence key, long id);

    ItemCategoryBindingModelBuilder id(Number... ids);

    /**
     * Layout resource to use for this view.
     */
    ItemCategoryBindingModelBuilder layout(int layout);

    /**
     * Each setter below fills the binding variable of the same name in BR; url takes an int here,
     * not a string.
     */
    ItemCategoryBindingModelBuilder name(String name);

    ItemCategoryBindingModelBuilder url(int url);

    /**
     * Boxed types, so these parameters accept null as well as a value.
     */
    ItemCategoryBindingModelBuilder isSelected(Boolean isSelected);

    ItemCategoryBindingModelBuilder delayClick(Long delayClick);

    /**
     * Set a {@link OnModelClickListener} to know when a view from this model has been clicked.
     * This should be used instead of {@link #onClick(View.OnClickListener)} if you wish to use data
     * binding variables in your click handler.
     *
     * If both this and an {@link #onClick(View.OnClickListener)} provider has been
     * set then only this one will be used.
     *
     * This will override any {@link View.OnClickListener} that has been set using
     * {@link #onClick(View.OnClickListener)}.
     *
     * This click listener will be set on all views that are bound to the model. To set view
     * specific listeners use {@link ItemCategoryBindingModelBuilder#onBind(OnModelBoundListener)} to set listeners in each bound view.
     *
     * Using this in conjunction with {@link ItemCategoryBindingModelBuilder#onBind(OnModelBoundListener)} to set view based listeners can be a very
     * efficient way to use click listeners since you can define one click listener for all instances
     * of a model, rather than an instance for each bound view.
     *
     * Click handling is dependant on the root view id from your view layout file. The root view id
     * attribute must be set in order for clicks to be handled.
     *
     * @param clickListener The callback that will be run when a model view is clicked. If this is
     * null then the click listener for this view will be removed.
     */
    ItemCategoryBindingModelBuilder onClick(
            OnModelClickListener<ItemCategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

    /**
     * Sets a plain click listener for views bound to this model.
     */
    ItemCategoryBindingModelBuilder onClick(
            View.OnClickListener clickListener);

    /**
     * Runs on every bind, and views are recycled, so anything changed here should be undone in
     * onUnbind.
     */
    ItemCategoryBindingModelBuilder onBind(
            OnModelBoundListener<ItemCategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    ItemCategoryBindingModelBuilder onUnbind(
            OnModelUnboundListener<ItemCategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener);

    /**
     * These callbacks fire only while an EpoxyVisibilityTracker is attached to the RecyclerView.
     */
    ItemCategoryBindingModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ItemCategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener);

    ItemCategoryBindingModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ItemCategoryBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener);

    /**
     * Set a {@link EpoxyModel.SpanSizeOverrideCallback}. The logic for this will be used when determining how
     * many spans this item should take up in a grid.
     */
    ItemCategoryBindingModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
