/*
 * Epoxy data-binding model for one row of the epoxy_item_popup_sort_by layout, holding a selected
 * flag, an int image value, a sort-type string and a click handler. Chained setters call
 * onMutation before storing, and the bind hooks check that state has not changed since the model
 * was added. Values reach the layout as binding variables: all of them on a first bind, only
 * changed ones on a rebind from the same class. equals and hashCode cover all fields, counting
 * listeners by presence.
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

/**
 * Overridden setters come from ItemPopupSortByBindingModelBuilder or the base model and return
 * this class for chaining.
 */
public class ItemPopupSortByBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemPopupSortByBindingModelBuilder {
  /**
   * Optional lifecycle callbacks; only whether each is null matters to equals and hashCode.
   */
  private OnModelBoundListener<ItemPopupSortByBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemPopupSortByBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemPopupSortByBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemPopupSortByBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private Boolean isSelected;
  /**
   * A primitive int, so it is never null: it starts at 0, reset puts it back to 0, and it is
   * compared with != and hashed as its own value.
   */
  private int srcImage;
  private String sortType;
  /**
   * Click handler compared by presence only in equals, hashCode and partial rebinds.
   */
  private View.OnClickListener onClickSortType;

  /**
   * Adds to the controller, then lets the base model register the add for its debug checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Before the bind, fails if the state changed since the model was added.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Callback first, then the state check, so changes made by the callback during the bind are
   * caught.
   */
  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemPopupSortByBindingModel_ onBind(
      OnModelBoundListener<ItemPopupSortByBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Base unbind first, then the unbound callback.
   */
  @Override
  public void unbind(DataBindingHolder obj) {
    super.unbind(obj);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, obj);
    }
  }

  @Override
  public ItemPopupSortByBindingModel_ onUnbind(
      OnModelUnboundListener<ItemPopupSortByBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * The callback gets the new state before the base model does.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingHolder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemPopupSortByBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPopupSortByBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemPopupSortByBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPopupSortByBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Setter pattern: onMutation, store, return this; null clears the flag.
   */
  @Override
  public ItemPopupSortByBindingModel_ isSelected(Boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public Boolean isSelected() {
    return isSelected;
  }

  /**
   * Any int is accepted, including 0, which is also the unset value, so 0 and never set look the
   * same.
   */
  @Override
  public ItemPopupSortByBindingModel_ srcImage(int srcImage) {
    onMutation();
    this.srcImage = srcImage;
    return this;
  }

  public int srcImage() {
    return srcImage;
  }

  @Override
  public ItemPopupSortByBindingModel_ sortType(String sortType) {
    onMutation();
    this.sortType = sortType;
    return this;
  }

  public String sortType() {
    return sortType;
  }

  /**
   * Wraps a model-aware listener so it can sit in the View.OnClickListener field; null clears the
   * handler.
   */
  @Override
  public ItemPopupSortByBindingModel_ onClickSortType(
      OnModelClickListener<ItemPopupSortByBindingModel_, DataBindingHolder> onModelClickListener) {
    onMutation();
    if (onModelClickListener == null) {
      this.onClickSortType = null;
    }
    else {
      this.onClickSortType = new WrappedEpoxyModelClickListener<>(onModelClickListener);
    }
    return this;
  }

  /**
   * Stores a plain listener as given, replacing a wrapped one.
   */
  @Override
  public ItemPopupSortByBindingModel_ onClickSortType(View.OnClickListener onClickSortType) {
    onMutation();
    this.onClickSortType = onClickSortType;
    return this;
  }

  public View.OnClickListener onClickSortType() {
    return onClickSortType;
  }

  /**
   * These overrides call the base method and return this class so chaining keeps the subtype.
   */
  @Override
  public ItemPopupSortByBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemPopupSortByBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemPopupSortByBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemPopupSortByBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemPopupSortByBindingModel_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public ItemPopupSortByBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemPopupSortByBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemPopupSortByBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemPopupSortByBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemPopupSortByBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemPopupSortByBindingModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Layout used when layout(int) sets no other resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_item_popup_sort_by;
  }

  /**
   * Full bind: sets all four variables and throws at the first one the layout does not declare, as
   * setVariable then returns false.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(BR.isSelected, isSelected)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // srcImage is boxed to Integer for setVariable's Object parameter, so 0 is passed as a value,
    // not as null.
    if (!binding.setVariable(BR.srcImage, srcImage)) {
      throw new IllegalStateException("The attribute srcImage was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.sortType, sortType)) {
      throw new IllegalStateException("The attribute sortType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickSortType, onClickSortType)) {
      throw new IllegalStateException("The attribute onClickSortType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Rebind: a model of another class gets the full bind; the same class sets only variables whose
   * values differ, and these calls ignore setVariable's result.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel prevModel) {
    if (!(prevModel instanceof ItemPopupSortByBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemPopupSortByBindingModel_ that = (ItemPopupSortByBindingModel_) prevModel;
    if ((isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null)) {
      binding.setVariable(BR.isSelected, isSelected);
    }
    // Example: 0 before and 0 now skips the call even when one model never set srcImage.
    if (srcImage != that.srcImage) {
      binding.setVariable(BR.srcImage, srcImage);
    }
    if ((sortType != null ? !sortType.equals(that.sortType) : that.sortType != null)) {
      binding.setVariable(BR.sortType, sortType);
    }
    // Only a change between null and non-null rebinds the handler; one non-null handler replacing
    // another is not set again.
    if ((onClickSortType == null) != (that.onClickSortType == null)) {
      binding.setVariable(BR.onClickSortType, onClickSortType);
    }
  }

  /**
   * Returns every field to its default, srcImage to 0 and the rest to null, before the base reset.
   */
  @Override
  public ItemPopupSortByBindingModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.isSelected = null;
    this.srcImage = 0;
    this.sortType = null;
    this.onClickSortType = null;
    super.reset();
    return this;
  }

  /**
   * Same order as hashCode; the base model's state is checked before any field.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemPopupSortByBindingModel_)) {
      return false;
    }
    // A failing super.equals ends the check before fields are read.
    if (!super.equals(o)) {
      return false;
    }
    ItemPopupSortByBindingModel_ that = (ItemPopupSortByBindingModel_) o;
    // Callbacks match when both are null or both are set, whatever they are.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if ((isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null)) {
      return false;
    }
    // Plain int comparison, with no null case.
    if ((srcImage != that.srcImage)) {
      return false;
    }
    if ((sortType != null ? !sortType.equals(that.sortType) : that.sortType != null)) {
      return false;
    }
    // Handler compared by presence, like the callbacks.
    if (((onClickSortType == null) != (that.onClickSortType == null))) {
      return false;
    }
    return true;
  }

  /**
   * Eight multiply-by-31 steps over the base hash, in equals order; overflow wraps.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (isSelected != null ? isSelected.hashCode() : 0);
    // srcImage adds its own value, so a value of 5 adds exactly 5 here before two more rounds of
    // multiply-by-31.
    _result = 31 * _result + srcImage;
    _result = 31 * _result + (sortType != null ? sortType.hashCode() : 0);
    // The handler adds 1 when set and 0 when null.
    _result = 31 * _result + (onClickSortType != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows the four layout fields, not the callbacks, then the base model's string.
    return "ItemPopupSortByBindingModel_{" +
        "isSelected=" + isSelected +
        ", srcImage=" + srcImage +
        ", sortType=" + sortType +
        ", onClickSortType=" + onClickSortType +
    "}" + super.toString();
  }
}
