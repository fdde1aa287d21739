/*
 * Declares the data-binding class for the view_setting_item layout: four bound views plus two
 * bindable variables, a setting name and an icon. The setters are abstract, so the concrete
 * binding decides how a change reaches the views, while the getters read the protected fields
 * directly. The static inflate and bind methods delegate to ViewDataBinding, which creates the
 * binding instance for this layout. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.torvaren.wallpaper.databinding;

import android.graphics.drawable.Drawable;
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

public abstract class ViewSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSettingIcon;

  @NonNull
  public final LinearLayout loutWrapContent;

  @NonNull
  public final ImageView switchSetting;

  @NonNull
  public final TextView tvSettingName;

  /**
   * Written by the concrete setter; getSettingName returns it as is, so it stays null until a name
   * is set.
   */
  @Bindable
  protected String mSettingName;

  @Bindable
  protected Drawable mSettingIcon;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields this binding
   * tracks.
   */
  protected ViewSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSettingIcon, LinearLayout loutWrapContent, ImageView switchSetting,
      TextView tvSettingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSettingIcon = imgSettingIcon;
    this.loutWrapContent = loutWrapContent;
    this.switchSetting = switchSetting;
    this.tvSettingName = tvSettingName;
  }

  public abstract void setSettingName(@Nullable String settingName);

  @Nullable
  public String getSettingName() {
    return mSettingName;
  }

  public abstract void setSettingIcon(@Nullable Drawable settingIcon);

  @Nullable
  public Drawable getSettingIcon() {
    return mSettingIcon;
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingItemBinding>inflateInternal(inflater, R.layout.view_setting_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root carries no container layout
    // params.
    return ViewDataBinding.<ViewSettingItemBinding>inflateInternal(inflater, R.layout.view_setting_item, null, false, component);
  }

  public static ViewSettingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSettingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, hence the cast.
    return (ViewSettingItemBinding)bind(component, view, R.layout.view_setting_item);
  }
}
