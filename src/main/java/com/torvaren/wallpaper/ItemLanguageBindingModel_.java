/*
 * Describes one list row bound through Android data binding: it holds an int, a name, a nullable
 * selection flag and a click handler, plus four optional lifecycle callbacks. Each setter calls
 * onMutation() before storing, and the pre- and post-bind hooks check that the model's state has
 * not changed since it was added to a controller. At bind time the four values are written into
 * the layout's binding, either all of them or, given a previous model of this class, only those
 * that differ. equals and hashCode use the values but only the presence of each callback or click
 * handler, so swapping one non-null listener for another does not count as a change.
 */
package com.torvaren.wallpaper;

import android.view.View;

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

public class ItemLanguageBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemLanguageBindingModelBuilder {
  /**
   * Optional callbacks; each is null until its setter is called, and reset() clears all four.
   */
  private OnModelBoundListener<ItemLanguageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemLanguageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemLanguageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemLanguageBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Defaults to 0 when never set; equals, hashCode and the diffing bind compare it with != as a
   * primitive.
   */
  private int url;
  private String name;
  private Boolean isSelected;
  /**
   * Holds either a listener set directly or a wrapper around a model-aware listener; only whether
   * it is null takes part in equality and diffing.
   */
  private View.OnClickListener onClick;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model first, then records its state so the later validation calls have a
    // baseline to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Runs before any binding values are written and throws if a setter changed the model after it
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // The bound callback runs before the second validation, so a callback that mutates this model
    // is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemLanguageBindingModel_ onBind(
      OnModelBoundListener<ItemLanguageBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel) {
    // Called before each assignment, so a model already added cannot be changed silently.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder obj) {
    // The base unbind runs first; the unbound callback then sees the holder after that cleanup.
    super.unbind(obj);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, obj);
    }
  }

  @Override
  public ItemLanguageBindingModel_ onUnbind(
      OnModelUnboundListener<ItemLanguageBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingHolder object) {
    // The user callback is notified before the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemLanguageBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemLanguageBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder object) {
    // Passes all four measurements through unchanged, then lets the base class handle them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemLanguageBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemLanguageBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ItemLanguageBindingModel_ url(int url) {
    onMutation();
    this.url = url;
    return this;
  }

  /**
   * Plain getter; it does not call onMutation, so reading never trips the validation.
   */
  public int url() {
    return url;
  }

  @Override
  public ItemLanguageBindingModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  @Override
  public ItemLanguageBindingModel_ isSelected(Boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public Boolean isSelected() {
    return isSelected;
  }

  @Override
  public ItemLanguageBindingModel_ onClick(
      OnModelClickListener<ItemLanguageBindingModel_, DataBindingHolder> onModelClickListener) {
    onMutation();
    // A null argument clears the handler; otherwise the wrapper turns a view click into a call
    // that also carries this model and its holder.
    if (onModelClickListener == null) {
      this.onClick = null;
    } else {
      this.onClick = new WrappedEpoxyModelClickListener<>(onModelClickListener);
    }
    return this;
  }

  @Override
  public ItemLanguageBindingModel_ onClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public View.OnClickListener onClick() {
    return onClick;
  }

  /**
   * Each id overload delegates to the base class and returns this class's type, so chaining keeps
   * the row-specific setters in reach.
   */
  @Override
  public ItemLanguageBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemLanguageBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemLanguageBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemLanguageBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemLanguageBindingModel_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public ItemLanguageBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemLanguageBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemLanguageBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Narrows the return type of the visibility toggles for chaining, the same way as the id
   * overloads.
   */
  @Override
    public ItemLanguageBindingModel_ show() {
     super.show();
     return this;
  }

  @Override
    public ItemLanguageBindingModel_ show(boolean show) {
     super.show(show);
     return this;
  }

  @Override
    public ItemLanguageBindingModel_ hide() {
     super.hide();
     return this;
  }

  /**
   * Used when layout() was never called on this model.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_item_language;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(23, url)) {
      throw new IllegalStateException("The attribute url was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(13, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(7, isSelected)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(14, onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel prevModel) {
    // With no previous model, or one of a different class, nothing can be diffed, so every value
    // is written.
    if (!(prevModel instanceof ItemLanguageBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemLanguageBindingModel_ that = (ItemLanguageBindingModel_) prevModel;
    // Only values that differ from the previous model are written, which avoids redundant binding
    // work on rebind.
    if (url != that.url) {
      binding.setVariable(23, url);
    }
    // A write happens when exactly one side is null or both are non-null and unequal; previous
    // "en" and new "en" writes nothing, previous null and new "de" writes.
    if ((name == null) != (that.name == null)) {
      binding.setVariable(13, name);
    } else if(name != null && !name.equals(that.name)) {
      binding.setVariable(13, name);
    }
    if ((isSelected == null) != (that.isSelected == null)) {
      binding.setVariable(7, isSelected);
    } else if(isSelected != null && !isSelected.equals(that.isSelected)) {
      binding.setVariable(7, isSelected);
    }
    // onClick is written only when it switches between null and non-null; two different non-null
    // handlers are treated as the same here, matching equals.
    if ((onClick == null) != (that.onClick == null)) {
      binding.setVariable(14, onClick);
    }
  }

  @Override
  public ItemLanguageBindingModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    url = 0;
    name = null;
    isSelected = null;
    onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemLanguageBindingModel_)) return false;
    // Base-class state such as the id and layout must match before this class's own fields are
    // compared.
    if (!super.equals(o)) return false;

    ItemLanguageBindingModel_ that = (ItemLanguageBindingModel_) o;
    // Callbacks are compared only for presence: two models with different non-null bound callbacks
    // still pass this check.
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
    if ((name == null) != (that.name == null)) {
      return false;
    }
    // Null-safe string comparison; the check above already made sure both sides are null or both
    // are non-null.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if ((isSelected == null) != (that.isSelected == null)) {
      return false;
    }
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes fields in the same order as equals, so models that are equal always produce equal
    // hashes.
    int result = super.hashCode();
    // Callbacks add only 1 or 0, mirroring the presence-only comparison in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The int is added as-is, so url 5 shifts the hash by exactly 5 at this step.
    result = 31 * result + url;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (isSelected != null ? isSelected.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the four bound values followed by the base-class text; the lifecycle callbacks
    // are left out.
    return "ItemLanguageBindingModel_{" +
        "url=" + url +
        ", name=" + name +
        ", isSelected=" + isSelected +
        ", onClick=" + onClick +
        "}" + super.toString();
  }
}
