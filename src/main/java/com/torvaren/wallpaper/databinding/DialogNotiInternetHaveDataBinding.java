/*
 * Holds the tvSkip and tvTry text views of the dialog_noti_internet_have_data layout, whose root
 * is a LinearLayout. The one-argument inflate calls the three-argument one, which inflates the
 * layout, attaches it if asked, and hands the root to bind. bind finds both children by id, skip
 * first, and builds the holder only when both exist.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvaren.wallpaper.R;

public final class DialogNotiInternetHaveDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTry;

  private DialogNotiInternetHaveDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSkip, @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.tvSkip = tvSkip;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotiInternetHaveDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotiInternetHaveDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params without attaching it. The addView
    // call below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_noti_internet_have_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotiInternetHaveDataBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a missing view is named exactly. For example, if
    // tvSkip is absent the message names tvSkip and tvTry is never looked up.
    missingId: {
      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTry;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new DialogNotiInternetHaveDataBinding((LinearLayout) rootView, tvSkip, tvTry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
