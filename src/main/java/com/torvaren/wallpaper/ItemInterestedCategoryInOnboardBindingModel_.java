/*
 * Epoxy data-binding model for one row of the epoxy_item_interested_category_in_onboard layout.
 * Six value fields and two click listeners are filled through chained setters, then copied into
 * the layout's binding variables when the row is bound. Each field setter calls onMutation before
 * storing, and the bind hooks check that the state has not changed since the model was added to a
 * controller. A rebind from a model of the same class sets only the variables whose values differ,
 * and equals and hashCode cover every field, counting listeners only by whether they are set.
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

public class ItemInterestedCategoryInOnboardBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemInterestedCategoryInOnboardBindingModelBuilder {
  /**
   * Four optional lifecycle callbacks; null means none is set, and equals and hashCode look only
   * at whether each is present.
   */
  private OnModelBoundListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The four flags are boxed, so null means unset; null is passed to the layout variable unchanged
   * and compared by the null-safe checks below.
   */
  private Boolean isSelected;
  private Boolean isShowViewAddOther;
  private Boolean isShowViewEdit;
  private Boolean isShowViewSelect;
  /**
   * Text and image values, compared with String.equals when deciding whether to rebind.
   */
  private String curValueEdit;
  private String imgUri;
  /**
   * Click handlers for the layout; like the lifecycle callbacks, they count in equals, hashCode
   * and partial rebinds only by being null or not.
   */
  private View.OnClickListener onClickSelect;
  private View.OnClickListener onClickAddOther;

  /**
   * super.addTo places the model in the controller, then addWithDebugValidation lets the base
   * model register the add for the later bind checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Before the bind, checks that the model has not changed since it was added; the message passed
   * names that window.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound callback runs first and the check after it, so a callback that changes the model
   * during the bind is caught as well.
   */
  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Stores the bound callback; onMutation runs first so the change goes through the base model's
   * mutation check, like every field setter here.
   */
  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ onBind(
      OnModelBoundListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * The base unbind runs before the callback, so the callback sees the holder after the base
   * model's unbind work.
   */
  @Override
  public void unbind(DataBindingHolder obj) {
    super.unbind(obj);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, obj);
    }
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ onUnbind(
      OnModelUnboundListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Notifies the callback before passing the state on to the base model.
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
  public ItemInterestedCategoryInOnboardBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Same order as above: callback first, then the base model gets the visible sizes and
   * percentages.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  /**
   * Each field setter in this class follows this pattern: onMutation, store, return this. Passing
   * null clears the flag.
   */
  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ isSelected(Boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  /**
   * Getters read the stored field without a mutation check; the value is null until set or after
   * reset.
   */
  public Boolean isSelected() {
    return isSelected;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ isShowViewAddOther(Boolean isShowViewAddOther) {
    onMutation();
    this.isShowViewAddOther = isShowViewAddOther;
    return this;
  }

  public Boolean isShowViewAddOther() {
    return isShowViewAddOther;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ isShowViewEdit(Boolean isShowViewEdit) {
    onMutation();
    this.isShowViewEdit = isShowViewEdit;
    return this;
  }

  public Boolean isShowViewEdit() {
    return isShowViewEdit;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ isShowViewSelect(Boolean isShowViewSelect) {
    onMutation();
    this.isShowViewSelect = isShowViewSelect;
    return this;
  }

  public Boolean isShowViewSelect() {
    return isShowViewSelect;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ curValueEdit(String curValueEdit) {
    onMutation();
    this.curValueEdit = curValueEdit;
    return this;
  }

  public String curValueEdit() {
    return curValueEdit;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ imgUri(String imgUri) {
    onMutation();
    this.imgUri = imgUri;
    return this;
  }

  public String imgUri() {
    return imgUri;
  }

  /**
   * A model-aware click listener is wrapped in WrappedEpoxyModelClickListener so it fits the
   * View.OnClickListener field; null clears the handler instead of being wrapped.
   */
  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ onClickSelect(
      OnModelClickListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingHolder> onModelClickListener) {
    onMutation();
    if (onModelClickListener == null) {
      this.onClickSelect = null;
    }
    else {
      this.onClickSelect = new WrappedEpoxyModelClickListener<>(onModelClickListener);
    }
    return this;
  }

  /**
   * A plain View.OnClickListener is stored as given, replacing any wrapped one.
   */
  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ onClickSelect(View.OnClickListener onClickSelect) {
    onMutation();
    this.onClickSelect = onClickSelect;
    return this;
  }

  public View.OnClickListener onClickSelect() {
    return onClickSelect;
  }

  /**
   * Same wrapping rule as onClickSelect: null clears, anything else is wrapped.
   */
  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ onClickAddOther(
      OnModelClickListener<ItemInterestedCategoryInOnboardBindingModel_, DataBindingHolder> onModelClickListener) {
    onMutation();
    if (onModelClickListener == null) {
      this.onClickAddOther = null;
    }
    else {
      this.onClickAddOther = new WrappedEpoxyModelClickListener<>(onModelClickListener);
    }
    return this;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ onClickAddOther(View.OnClickListener onClickAddOther) {
    onMutation();
    this.onClickAddOther = onClickAddOther;
    return this;
  }

  public View.OnClickListener onClickAddOther() {
    return onClickAddOther;
  }

  /**
   * The id, layout, span, show and hide overrides below only call the base method and narrow the
   * return type so chaining keeps this class.
   */
  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Layout used when layout(int) was not called with another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_item_interested_category_in_onboard;
  }

  /**
   * Full bind: pushes all eight fields into the binding in field order, each through its BR id.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id, so a layout
    // missing any of the eight makes the bind throw at the first missing one.
    if (!binding.setVariable(BR.isSelected, isSelected)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isShowViewAddOther, isShowViewAddOther)) {
      throw new IllegalStateException("The attribute isShowViewAddOther was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isShowViewEdit, isShowViewEdit)) {
      throw new IllegalStateException("The attribute isShowViewEdit was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isShowViewSelect, isShowViewSelect)) {
      throw new IllegalStateException("The attribute isShowViewSelect was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.curValueEdit, curValueEdit)) {
      throw new IllegalStateException("The attribute curValueEdit was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.imgUri, imgUri)) {
      throw new IllegalStateException("The attribute imgUri was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickSelect, onClickSelect)) {
      throw new IllegalStateException("The attribute onClickSelect was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickAddOther, onClickAddOther)) {
      throw new IllegalStateException("The attribute onClickAddOther was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Rebind from an earlier model: a model of another class gets a full bind, while the same class
   * sets only the variables whose values differ.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel prevModel) {
    if (!(prevModel instanceof ItemInterestedCategoryInOnboardBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemInterestedCategoryInOnboardBindingModel_ that = (ItemInterestedCategoryInOnboardBindingModel_) prevModel;
    // Null-safe difference test: old null and new TRUE differ, so isSelected is set; both null or
    // both FALSE leave the variable as it was.
    if ((isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null)) {
      binding.setVariable(BR.isSelected, isSelected);
    }
    if ((isShowViewAddOther != null ? !isShowViewAddOther.equals(that.isShowViewAddOther) : that.isShowViewAddOther != null)) {
      binding.setVariable(BR.isShowViewAddOther, isShowViewAddOther);
    }
    if ((isShowViewEdit != null ? !isShowViewEdit.equals(that.isShowViewEdit) : that.isShowViewEdit != null)) {
      binding.setVariable(BR.isShowViewEdit, isShowViewEdit);
    }
    if ((isShowViewSelect != null ? !isShowViewSelect.equals(that.isShowViewSelect) : that.isShowViewSelect != null)) {
      binding.setVariable(BR.isShowViewSelect, isShowViewSelect);
    }
    if ((curValueEdit != null ? !curValueEdit.equals(that.curValueEdit) : that.curValueEdit != null)) {
      binding.setVariable(BR.curValueEdit, curValueEdit);
    }
    if ((imgUri != null ? !imgUri.equals(that.imgUri) : that.imgUri != null)) {
      binding.setVariable(BR.imgUri, imgUri);
    }
    // Listeners differ here only when one is null and the other is not; replacing one non-null
    // listener with another leaves the bound listener in place.
    if ((onClickSelect == null) != (that.onClickSelect == null)) {
      binding.setVariable(BR.onClickSelect, onClickSelect);
    }
    if ((onClickAddOther == null) != (that.onClickAddOther == null)) {
      binding.setVariable(BR.onClickAddOther, onClickAddOther);
    }
  }

  /**
   * Clears every field back to null, including all four callbacks, before the base model resets
   * its own state.
   */
  @Override
  public ItemInterestedCategoryInOnboardBindingModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.isSelected = null;
    this.isShowViewAddOther = null;
    this.isShowViewEdit = null;
    this.isShowViewSelect = null;
    this.curValueEdit = null;
    this.imgUri = null;
    this.onClickSelect = null;
    this.onClickAddOther = null;
    super.reset();
    return this;
  }

  /**
   * Equality for diffing: same instance, then class, then the base model's state, then each field
   * in declaration order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemInterestedCategoryInOnboardBindingModel_)) {
      return false;
    }
    // super.equals compares the state held by the base model; a mismatch there ends the check
    // before any field here is read.
    if (!super.equals(o)) {
      return false;
    }
    ItemInterestedCategoryInOnboardBindingModel_ that = (ItemInterestedCategoryInOnboardBindingModel_) o;
    // Callbacks compare by presence only: two models with different non-null bound callbacks are
    // equal.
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
    // Value fields use the same null-safe test as the partial rebind, so null equals only null.
    if ((isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null)) {
      return false;
    }
    if ((isShowViewAddOther != null ? !isShowViewAddOther.equals(that.isShowViewAddOther) : that.isShowViewAddOther != null)) {
      return false;
    }
    if ((isShowViewEdit != null ? !isShowViewEdit.equals(that.isShowViewEdit) : that.isShowViewEdit != null)) {
      return false;
    }
    if ((isShowViewSelect != null ? !isShowViewSelect.equals(that.isShowViewSelect) : that.isShowViewSelect != null)) {
      return false;
    }
    if ((curValueEdit != null ? !curValueEdit.equals(that.curValueEdit) : that.curValueEdit != null)) {
      return false;
    }
    if ((imgUri != null ? !imgUri.equals(that.imgUri) : that.imgUri != null)) {
      return false;
    }
    // Click handlers, like the callbacks, compare by presence only.
    if (((onClickSelect == null) != (that.onClickSelect == null))) {
      return false;
    }
    if (((onClickAddOther == null) != (that.onClickAddOther == null))) {
      return false;
    }
    return true;
  }

  /**
   * Combines the base hash with each field in the same order as equals, multiplying by 31 twelve
   * times; int overflow wraps silently.
   */
  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Callbacks and, further down, click handlers add 1 when set and 0 when null, matching the
    // presence-only test in equals.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Value fields add their own hashCode, or 0 for null; Boolean.TRUE gives 1231 and FALSE 1237.
    _result = 31 * _result + (isSelected != null ? isSelected.hashCode() : 0);
    _result = 31 * _result + (isShowViewAddOther != null ? isShowViewAddOther.hashCode() : 0);
    _result = 31 * _result + (isShowViewEdit != null ? isShowViewEdit.hashCode() : 0);
    _result = 31 * _result + (isShowViewSelect != null ? isShowViewSelect.hashCode() : 0);
    _result = 31 * _result + (curValueEdit != null ? curValueEdit.hashCode() : 0);
    _result = 31 * _result + (imgUri != null ? imgUri.hashCode() : 0);
    _result = 31 * _result + (onClickSelect != null ? 1 : 0);
    _result = 31 * _result + (onClickAddOther != null ? 1 : 0);
    return _result;
  }

  /**
   * Lists the eight layout fields, not the four callbacks, then appends the base model's string.
   */
  @Override
  public String toString() {
    return "ItemInterestedCategoryInOnboardBindingModel_{" +
        "isSelected=" + isSelected +
        ", isShowViewAddOther=" + isShowViewAddOther +
        ", isShowViewEdit=" + isShowViewEdit +
        ", isShowViewSelect=" + isShowViewSelect +
        ", curValueEdit=" + curValueEdit +
        ", imgUri=" + imgUri +
        ", onClickSelect=" + onClickSelect +
        ", onClickAddOther=" + onClickAddOther +
    "}" + super.toString();
  }
}
