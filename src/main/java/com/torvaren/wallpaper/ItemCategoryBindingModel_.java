/*
 * Holds the data for one category row in an Epoxy list and pushes it into a data-binding layout.
 * Chained setters store url, name, isSelected, delayClick and a click listener, and each one calls
 * onMutation first so Epoxy can flag changes made after the model was added to a controller.
 * handlePreBind and handlePostBind check that the state still matches what was added. At bind time
 * setDataBindingVariables writes the values into the layout's variables: all of them, or only the
 * changed ones when the previous model is of this class. equals and hashCode track every field,
 * but listeners only by whether they are set.
 */
package com.torvaren.wallpaper;

import android.view.View.OnClickListener;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class ItemCategoryBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemCategoryBindingModelBuilder {
  private OnModelBoundListener<ItemCategoryBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemCategoryBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemCategoryBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemCategoryBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Kept as an int and written to the layout's url variable unchanged; it is compared by value in
   * equals, hashCode and the partial bind.
   */
  private int url;
  private String name;
  private Boolean isSelected;
  private Long delayClick;
  /**
   * Compared only by whether it is null, in equals, hashCode and the partial bind, so swapping one
   * non-null listener for another does not count as a change.
   */
  private OnClickListener onClick;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first, then the model is registered for debug validation so that later
    // validateStateHasNotChangedSinceAdded calls have a recorded state to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Throws with this message if any setter changed the model after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, final int position) {
    // The bound listener runs before the check below, so a listener that mutates the model is
    // reported as a change during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemCategoryBindingModel_ onBind(
      OnModelBoundListener<ItemCategoryBindingModel_, DataBindingHolder> onModelBoundListener) {
    // Every setter calls onMutation before writing, which lets Epoxy catch edits to a model that
    // is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // The base unbind runs before the unbound listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ItemCategoryBindingModel_ onUnbind(
      OnModelUnboundListener<ItemCategoryBindingModel_, DataBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder object) {
    // The listener is told first, and the base handling of the new visibility state comes after.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemCategoryBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemCategoryBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    // The listener gets the visible fractions and pixel sizes exactly as received, then the base
    // class is notified.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemCategoryBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemCategoryBindingModel_, DataBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ url(int url) {
    onMutation();
    this.url = url;
    return this;
  }

  public int url() {
    return this.url;
  }

  @Override
  public ItemCategoryBindingModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return this.name;
  }

  @Override
  public ItemCategoryBindingModel_ isSelected(Boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public Boolean isSelected() {
    return this.isSelected;
  }

  @Override
  public ItemCategoryBindingModel_ delayClick(Long delayClick) {
    onMutation();
    this.delayClick = delayClick;
    return this;
  }

  public Long delayClick() {
    return this.delayClick;
  }

  @Override
  public ItemCategoryBindingModel_ onClick(
      OnModelClickListener<ItemCategoryBindingModel_, DataBindingHolder> listener) {
    onMutation();
    // A null listener clears the click handler. Any other listener is wrapped so that, on click,
    // it gets this model and its holder rather than just the View.
    if (listener == null) {
      this.onClick = null;
    } else {
      this.onClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ onClick(OnClickListener listener) {
    // A plain View listener is stored as is, replacing any wrapped one set through the other
    // overload.
    onMutation();
    this.onClick = listener;
    return this;
  }

  /**
   * Returns the wrapper, not the original listener, when the model-aware overload was used.
   */
  public OnClickListener onClick() {
    return this.onClick;
  }

  /**
   * Each id, layout, span and show/hide overload passes through to the base model and only narrows
   * the return type, so chained calls keep this class.
   */
  @Override
  public ItemCategoryBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemCategoryBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used when layout() is never called with another resource.
    return R.layout.epoxy_item_category;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id, so a model and
    // layout that disagree fail at bind time with a named attribute. Each of the five variables is
    // checked in turn.
    if (!binding.setVariable(BR.url, url)) {
      throw new IllegalStateException("The attribute url was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.name, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isSelected, isSelected)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.delayClick, delayClick)) {
      throw new IllegalStateException("The attribute delayClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClick, onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // If there is no previous model of this class, nothing can be diffed, so every variable is
    // written and checked.
    if (!(previousModel instanceof ItemCategoryBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemCategoryBindingModel_ that = (ItemCategoryBindingModel_) previousModel;
    // Only values that differ from the previous model are written again. Return values are not
    // checked on this path.
    if (url != that.url) {
      binding.setVariable(BR.url, url);
    }
    // The first test catches a change in null-ness, the second a change in value. For example, a
    // previous name of "Nature" and a new null differ in null-ness, so null is written; "Nature"
    // against "Nature" writes nothing.
    if ((name == null) != (that.name == null)) {
      binding.setVariable(BR.name, name);
    } else if (name != null && !name.equals(that.name)) {
        binding.setVariable(BR.name, name);
    }
    if ((isSelected == null) != (that.isSelected == null)) {
      binding.setVariable(BR.isSelected, isSelected);
    } else if (isSelected != null && !isSelected.equals(that.isSelected)) {
        binding.setVariable(BR.isSelected, isSelected);
    }
    if ((delayClick == null) != (that.delayClick == null)) {
      binding.setVariable(BR.delayClick, delayClick);
    } else if (delayClick != null && !delayClick.equals(that.delayClick)) {
        binding.setVariable(BR.delayClick, delayClick);
    }
    // The listener is rewritten only when it goes from set to unset or back, matching how equals
    // compares it.
    if ((onClick == null) != (that.onClick == null)) {
      binding.setVariable(BR.onClick, onClick);
    }
  }

  @Override
  public ItemCategoryBindingModel_ reset() {
    // Every listener and property goes back to its default (url to 0, the rest to null) before the
    // base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    url = 0;
    name = null;
    isSelected = null;
    delayClick = null;
    onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemCategoryBindingModel_)) return false;
    // The base model's own fields must match before this class's fields are compared.
    if (!super.equals(o)) return false;
    ItemCategoryBindingModel_ that = (ItemCategoryBindingModel_) o;
    // The four lifecycle listeners count only by whether they are present, never by identity.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (url != that.url) {
      return false;
    }
    // Null-safe comparison: two nulls are equal, and null against a value is unequal.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) {
      return false;
    }
    if (delayClick != null ? !delayClick.equals(that.delayClick) : that.delayClick != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field in the same order, each step multiplying by 31. Listeners add
    // 1 when set and 0 when null, so equal models always give equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + url;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (isSelected != null ? isSelected.hashCode() : 0);
    result = 31 * result + (delayClick != null ? delayClick.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the five bound values. The lifecycle listeners are left out, and the base model's
    // text is appended after the closing brace.
    return "ItemCategoryBindingModel_{"
        + "url=" + url
        + ", name=" + name
        + ", isSelected=" + isSelected
        + ", delayClick=" + delayClick
        + ", onClick=" + onClick
        + "}"
        + super.toString();
  }
}
