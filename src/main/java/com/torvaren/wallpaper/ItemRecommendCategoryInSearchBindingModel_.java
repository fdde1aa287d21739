/*
 * Holds the state of one list item and pushes it into the item's data binding layout. A controller
 * configures it through chained setters that call onMutation before storing a field. addTo then
 * registers it, and on bind Epoxy calls setDataBindingVariables, passing the previously bound
 * model when there is one so only changed variables are set. The bind, unbind and visibility hooks
 * forward to optional listeners kept in four fields. equals and hashCode decide whether a rebuilt
 * model counts as changed: they compare values by equality and listeners only by whether they are
 * set.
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

public class ItemRecommendCategoryInSearchBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemRecommendCategoryInSearchBindingModelBuilder {
  /**
   * Set through onBind, onUnbind, onVisibilityStateChanged and onVisibilityChanged. A null field
   * means no callback. They count toward equals and hashCode only as set or unset, never by
   * instance.
   */
  private OnModelBoundListener<ItemRecommendCategoryInSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemRecommendCategoryInSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemRecommendCategoryInSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemRecommendCategoryInSearchBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * These four values are handed as they are to the layout variables of the same names. Null is
   * allowed and is passed to the binding unchanged.
   */
  private Boolean isShowLottieFire;
  private String categoryNameImgUri;
  private String categoryBgImgUri;
  private Boolean isShowLottieVideo;
  /**
   * Holds either a plain listener or the wrapper built from an OnModelClickListener. Both go to
   * the onClickItem layout variable.
   */
  private View.OnClickListener onClickItem;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the superclass adds the model, this records its hashCode at add time. The validation
    // calls in the bind hooks later compare against that value.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // If any field that feeds hashCode changed after addTo, the hash no longer matches and the
    // check fails. The position is included in the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // The bound listener runs after the variables are set. The check that follows catches any
    // field that the listener or the bind itself changed.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ onBind(
      OnModelBoundListener<ItemRecommendCategoryInSearchBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation runs before the assignment, so a change to a model that has already been added is
    // reported before the field takes the new value.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder obj) {
    // The unbound listener is told only after the superclass unbind has finished.
    super.unbind(obj);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, obj);
    }
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ onUnbind(
      OnModelUnboundListener<ItemRecommendCategoryInSearchBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingHolder object) {
    // The listener hears of the state change before the superclass handles it. The same order
    // holds in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemRecommendCategoryInSearchBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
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
  public ItemRecommendCategoryInSearchBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemRecommendCategoryInSearchBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ isShowLottieFire(Boolean isShowLottieFire) {
    onMutation();
    this.isShowLottieFire = isShowLottieFire;
    return this;
  }

  /**
   * Each plain getter returns the stored value, including null when the setter was never called or
   * reset cleared it.
   */
  public Boolean isShowLottieFire() {
    return isShowLottieFire;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ categoryNameImgUri(String categoryNameImgUri) {
    onMutation();
    this.categoryNameImgUri = categoryNameImgUri;
    return this;
  }

  public String categoryNameImgUri() {
    return categoryNameImgUri;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ categoryBgImgUri(String categoryBgImgUri) {
    onMutation();
    this.categoryBgImgUri = categoryBgImgUri;
    return this;
  }

  public String categoryBgImgUri() {
    return categoryBgImgUri;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ isShowLottieVideo(Boolean isShowLottieVideo) {
    onMutation();
    this.isShowLottieVideo = isShowLottieVideo;
    return this;
  }

  public Boolean isShowLottieVideo() {
    return isShowLottieVideo;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ onClickItem(
      OnModelClickListener<ItemRecommendCategoryInSearchBindingModel_, DataBindingHolder> onModelClickListener) {
    onMutation();
    // A null listener clears the handler instead of being wrapped, so the layout receives null.
    if (onModelClickListener == null) {
      this.onClickItem = null;
    }
    else {
      this.onClickItem = new WrappedEpoxyModelClickListener<>(onModelClickListener);
    }
    return this;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ onClickItem(View.OnClickListener onClickItem) {
    onMutation();
    this.onClickItem = onClickItem;
    return this;
  }

  public View.OnClickListener onClickItem() {
    return onClickItem;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ id(long id) {
    // Each id, layout and span overload delegates to the superclass and only narrows the return
    // type, so a chain keeps the concrete model type.
    super.id(id);
    return this;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ show() {
    // show and hide change the base model's shown flag, which the superclass uses when deciding
    // whether the item is displayed.
    super.show();
    return this;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used whenever layout() was not called with a different resource.
    return R.layout.epoxy_item_recommend_category_in_search;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id. The first of
    // the five variables missing from the layout makes the bind throw here, and the later ones are
    // not set.
    if (!binding.setVariable(BR.isShowLottieFire, isShowLottieFire)) {
      throw new IllegalStateException("The attribute isShowLottieFire was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.categoryNameImgUri, categoryNameImgUri)) {
      throw new IllegalStateException("The attribute categoryNameImgUri was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.categoryBgImgUri, categoryBgImgUri)) {
      throw new IllegalStateException("The attribute categoryBgImgUri was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isShowLottieVideo, isShowLottieVideo)) {
      throw new IllegalStateException("The attribute isShowLottieVideo was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickItem, onClickItem)) {
      throw new IllegalStateException("The attribute onClickItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel prevModel) {
    // With no previous model of this class there is nothing to diff against. All five variables
    // are then set through the full path, which also checks that each one exists.
    if (!(prevModel instanceof ItemRecommendCategoryInSearchBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemRecommendCategoryInSearchBindingModel_ that = (ItemRecommendCategoryInSearchBindingModel_) prevModel;
    // A variable is set only when its value differs from the previous model's, with null allowed
    // on either side. For example, if the previous isShowLottieFire is true and the current one is
    // null, the else branch finds that.isShowLottieFire not null, so null is set. Unchanged
    // variables keep what the binding already holds.
    if ((isShowLottieFire != null ? !isShowLottieFire.equals(that.isShowLottieFire) : that.isShowLottieFire != null)) {
      binding.setVariable(BR.isShowLottieFire, isShowLottieFire);
    }
    if ((categoryNameImgUri != null ? !categoryNameImgUri.equals(that.categoryNameImgUri) : that.categoryNameImgUri != null)) {
      binding.setVariable(BR.categoryNameImgUri, categoryNameImgUri);
    }
    if ((categoryBgImgUri != null ? !categoryBgImgUri.equals(that.categoryBgImgUri) : that.categoryBgImgUri != null)) {
      binding.setVariable(BR.categoryBgImgUri, categoryBgImgUri);
    }
    if ((isShowLottieVideo != null ? !isShowLottieVideo.equals(that.isShowLottieVideo) : that.isShowLottieVideo != null)) {
      binding.setVariable(BR.isShowLottieVideo, isShowLottieVideo);
    }
    // The click listener is compared only by whether it is set, the same way equals and hashCode
    // treat it.
    if ((onClickItem == null) != (that.onClickItem == null)) {
      binding.setVariable(BR.onClickItem, onClickItem);
    }
  }

  @Override
  public ItemRecommendCategoryInSearchBindingModel_ reset() {
    // Every field this class owns returns to null before the superclass resets its own state. A
    // reset model therefore binds all five variables as null.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.isShowLottieFire = null;
    this.categoryNameImgUri = null;
    this.categoryBgImgUri = null;
    this.isShowLottieVideo = null;
    this.onClickItem = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemRecommendCategoryInSearchBindingModel_)) {
      return false;
    }
    // The base model's state is compared first, so two models of this class with different ids are
    // never equal whatever their fields hold.
    if (!super.equals(o)) {
      return false;
    }
    ItemRecommendCategoryInSearchBindingModel_ that = (ItemRecommendCategoryInSearchBindingModel_) o;
    // Listeners are compared by presence only. Two models that differ only in which listener
    // instance is set compare equal, so a rebuild that makes new listener objects does not count
    // as a change.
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
    if ((isShowLottieFire != null ? !isShowLottieFire.equals(that.isShowLottieFire) : that.isShowLottieFire != null)) {
      return false;
    }
    if ((categoryNameImgUri != null ? !categoryNameImgUri.equals(that.categoryNameImgUri) : that.categoryNameImgUri != null)) {
      return false;
    }
    if ((categoryBgImgUri != null ? !categoryBgImgUri.equals(that.categoryBgImgUri) : that.categoryBgImgUri != null)) {
      return false;
    }
    if ((isShowLottieVideo != null ? !isShowLottieVideo.equals(that.isShowLottieVideo) : that.isShowLottieVideo != null)) {
      return false;
    }
    if (((onClickItem == null) != (that.onClickItem == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The result is folded with factor 31 in int arithmetic, which may overflow and wrap.
    // Listeners and the click handler add 1 when set and 0 when not. With every field null and h
    // from super.hashCode(), each of the nine steps adds 0, giving h times 31 to the ninth power.
    // The same value is what the bind-time validation compares against.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (isShowLottieFire != null ? isShowLottieFire.hashCode() : 0);
    _result = 31 * _result + (categoryNameImgUri != null ? categoryNameImgUri.hashCode() : 0);
    _result = 31 * _result + (categoryBgImgUri != null ? categoryBgImgUri.hashCode() : 0);
    _result = 31 * _result + (isShowLottieVideo != null ? isShowLottieVideo.hashCode() : 0);
    _result = 31 * _result + (onClickItem != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // onClickItem prints the listener's own toString, and the base model's text follows the
    // closing brace.
    return "ItemRecommendCategoryInSearchBindingModel_{" +
        "isShowLottieFire=" + isShowLottieFire +
        ", categoryNameImgUri=" + categoryNameImgUri +
        ", categoryBgImgUri=" + categoryBgImgUri +
        ", isShowLottieVideo=" + isShowLottieVideo +
        ", onClickItem=" + onClickItem +
    "}" + super.toString();
  }
}
