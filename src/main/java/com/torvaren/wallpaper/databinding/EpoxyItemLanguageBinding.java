/*
 * Declares the data-binding contract for the language item layout: references to its image,
 * container and text views, four bindable values, and static factories that inflate or bind the
 * layout through ViewDataBinding with its resource id. Setters are abstract so the concrete
 * binding can mark each change and schedule a refresh; getters return the stored values.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvaren.wallpaper.R;

public abstract class EpoxyItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final LinearLayout lnlItemLanguage;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Unlike the other values this one is a primitive int, so it starts at 0 and can never be null.
   */
  @Bindable
  protected int mUrl;

  @Bindable
  protected String mName;

  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The three views arrive already found by the subclass, which passes 0 for the local field count
   * because no value is observed for changes.
   */
  protected EpoxyItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLanguage, LinearLayout lnlItemLanguage, TextView tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLanguage = imgLanguage;
    this.lnlItemLanguage = lnlItemLanguage;
    this.tvLanguage = tvLanguage;
  }

  public abstract void setUrl(int url);

  public int getUrl() {
    return mUrl;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static EpoxyItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default one and delegate to the
    // deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EpoxyItemLanguageBinding>inflateInternal(inflater, R.layout.epoxy_item_language, root, attachToRoot, component);
  }

  @NonNull
  public static EpoxyItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached view tree, leaving the caller to add it to a
    // parent.
    return ViewDataBinding.<EpoxyItemLanguageBinding>inflateInternal(inflater, R.layout.epoxy_item_language, null, false, component);
  }

  @NonNull
  public static EpoxyItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EpoxyItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to belong to this layout.
    return (EpoxyItemLanguageBinding)bind(component, view, R.layout.epoxy_item_language);
  }
}
