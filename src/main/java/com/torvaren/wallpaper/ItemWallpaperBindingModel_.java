/*
 * A list item for a recycler view that shows one wallpaper, holding a URL, a nullable favourite
 * flag and a click listener, plus optional bound, unbound and visibility hooks. Each setter calls
 * onMutation and returns this, so properties are set in a chain before addTo puts the model into
 * an EpoxyController. When a view is bound, setDataBindingVariables pushes the three values into
 * the data-binding layout. When a previous model is supplied, only the values that changed are
 * pushed. equals and hashCode compare url and isFavorite by value, but listeners only by whether
 * they are set, so two models with different non-null listeners still count as equal.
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

public class ItemWallpaperBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ItemWallpaperBindingModelBuilder {
  /**
   * The four hook fields are optional. Each one is called only when it is non-null, and equals and
   * hashCode look only at whether it is set.
   */
  private OnModelBoundListener<ItemWallpaperBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemWallpaperBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemWallpaperBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemWallpaperBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * url, isFavorite and onClick all start as null and go back to null in reset.
   */
  private String url;

  private Boolean isFavorite;

  private View.OnClickListener onClick;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class adds the model, this call records its state so that later changes can
    // be detected and reported.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // This check throws if a setter ran after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound hook runs before the check below, so a hook that changes the model during
      // binding causes an exception.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemWallpaperBindingModel_ onBind(
      OnModelBoundListener<ItemWallpaperBindingModel_, DataBindingHolder> onModelBoundListener) {
    // Like every setter here, this calls onMutation before assigning. Setters are therefore meant
    // to run before the model is added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs first, and the hook is notified after it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ItemWallpaperBindingModel_ onUnbind(
      OnModelUnboundListener<ItemWallpaperBindingModel_, DataBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The hook sees the new state before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ItemWallpaperBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemWallpaperBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The hook gets both percentages and pixel sizes, and is called before the base handling.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ItemWallpaperBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemWallpaperBindingModel_, DataBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ItemWallpaperBindingModel_ url(String url) {
    onMutation();
    this.url = url;
    return this;
  }

  public String url() {
    return this.url;
  }

  @Override
  public ItemWallpaperBindingModel_ isFavorite(Boolean isFavorite) {
    onMutation();
    this.isFavorite = isFavorite;
    return this;
  }

  public Boolean isFavorite() {
    return this.isFavorite;
  }

  @Override
  public ItemWallpaperBindingModel_ onClick(
          OnModelClickListener<ItemWallpaperBindingModel_, DataBindingHolder> clickListener) {
    onMutation();
    // Null clears the listener. Otherwise the model-aware listener is wrapped into a plain
    // View.OnClickListener, replacing any listener stored earlier.
    if (clickListener == null) {
      this.onClick = null;
    } else {
      this.onClick = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ItemWallpaperBindingModel_ onClick(View.OnClickListener onClick) {
    onMutation();
    // A plain listener is stored as it is and replaces any wrapped one, because both overloads
    // share one field.
    this.onClick = onClick;
    return this;
  }

  public View.OnClickListener onClick() {
    return this.onClick;
  }

  @Override
  public ItemWallpaperBindingModel_ id(long id) {
    // The id overloads all delegate to the base class and only narrow the return type, so chaining
    // keeps this model's setters available.
    super.id(id);
    return this;
  }

  @Override
  public ItemWallpaperBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemWallpaperBindingModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ItemWallpaperBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemWallpaperBindingModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ItemWallpaperBindingModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ItemWallpaperBindingModel_ layout(int layoutRes) {
    // Same pattern as the id overloads: the base class does the work and this type is returned for
    // chaining.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemWallpaperBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemWallpaperBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemWallpaperBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemWallpaperBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) gave another one.
    return R.layout.epoxy_item_wallpaper;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with the given id. The exception
    // makes a mismatch between the model and the layout show up on the first full bind instead of
    // leaving the view unfilled.
    if (!binding.setVariable(23, url)) {
      throw new IllegalStateException("The attribute url was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(6, isFavorite)) {
      throw new IllegalStateException("The attribute isFavorite was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(14, onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // If there is no previous model of this type to compare against, every variable is set.
    if (!(previousModel instanceof ItemWallpaperBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemWallpaperBindingModel_ that = (ItemWallpaperBindingModel_) previousModel;
    // This is a null-safe change test. For example, old "a" and new null matches the first branch
    // and pushes null. Old "a" and new "b" matches the second branch. Old "a" and new "a" matches
    // neither, so the binding is left alone.
    if ((url == null) != (that.url == null)) {
      binding.setVariable(23, url);
    } else if (url != null && !url.equals(that.url)) {
      binding.setVariable(23, url);
    }
    // The same null-safe test is used for the Boolean flag, so a change from TRUE to null is
    // pushed too.
    if ((isFavorite == null) != (that.isFavorite == null)) {
      binding.setVariable(6, isFavorite);
    } else if (isFavorite != null && !isFavorite.equals(that.isFavorite)) {
      binding.setVariable(6, isFavorite);
    }
    // onClick is compared only by whether it is set, matching equals. Swapping one non-null
    // listener for another therefore pushes nothing here.
    if ((onClick == null) != (that.onClick == null)) {
      binding.setVariable(14, onClick);
    }
  }

  @Override
  public ItemWallpaperBindingModel_ reset() {
    // All listeners and properties are cleared before the base state is reset, and the same
    // instance is returned for reuse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.url = null;
    this.isFavorite = null;
    this.onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ItemWallpaperBindingModel_)) {
      return false;
    }
    // The base comparison covers state kept by the parent class, such as the id and the layout.
    if (!super.equals(o)) {
      return false;
    }
    ItemWallpaperBindingModel_ that = (ItemWallpaperBindingModel_) o;
    // Each hook pair only has to agree on whether it is set. The listener objects themselves are
    // never compared.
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
    // url and isFavorite are compared with null-safe equals. Two nulls are equal, and null never
    // equals a set value.
    if (url != null ? !url.equals(that.url) : that.url != null) {
      return false;
    }
    if (isFavorite != null ? !isFavorite.equals(that.isFavorite) : that.isFavorite != null) {
      return false;
    }
    // The click listener follows the same presence-only rule as the hooks.
    return (onClick == null) == (that.onClick == null);
  }

  @Override
  public int hashCode() {
    // The hash mirrors equals: each listener adds 1 if set and 0 if not, and the values add their
    // own hash. For example, starting from base hash b with only the bound hook set, the first
    // step gives 31*b+1 and the next gives 31*(31*b+1).
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (isFavorite != null ? isFavorite.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The own properties are printed first, then the base class description is appended.
    return "ItemWallpaperBindingModel_{"
        + "url=" + url
        + ", isFavorite=" + isFavorite
        + ", onClick=" + onClick
        + "}"
        + super.toString();
  }
}
