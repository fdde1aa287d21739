/*
 * Holds direct references to the switch image, the seek bar and the reset and save text views of
 * the dialog_bottom_sheet_dark layout, whose root is a LinearLayout. The one-argument inflate
 * delegates to the three-argument form, which inflates the layout, optionally attaches it, and
 * passes the root to bind. bind resolves the four children in a fixed order and either returns a
 * fully populated holder or throws, so callers never see a holder with null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.torvaren.wallpaper.R;

public final class DialogBottomSheetDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RangeSeekBar seekbar;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  private DialogBottomSheetDarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwitch,
      @NonNull RangeSeekBar seekbar, @NonNull TextView tvReset, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.seekbar = seekbar;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attaching
    // happens through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDarkBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the view that failed. For example, if iv_switch and seekbar are found but tv_Reset is
    // not, the message names tv_Reset, and tv_Save is never searched.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.seekbar;
      RangeSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_Reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_Save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The constructor takes the views in field order (ivSwitch, seekbar, tvReset, tvSave), and a
      // non-LinearLayout root fails this cast.
      return new DialogBottomSheetDarkBinding((LinearLayout) rootView, ivSwitch, seekbar, tvReset,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
