/*
 * Holds direct references to the seek bar and the two text views of the dialog_bottom_sheet_blur
 * layout, whose root is a LinearLayout. Both inflate overloads inflate that layout and hand the
 * root to bind. bind looks up each child by id in a fixed order and builds the holder only when
 * every lookup succeeds, so the final fields are filled once and are never null.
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

import com.jaygoo.widget.RangeSeekBar;
import com.torvaren.wallpaper.R;

public final class DialogBottomSheetBlurBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeSeekBar seekbar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTurnOff;

  private DialogBottomSheetBlurBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSeekBar seekbar, @NonNull TextView tvSave, @NonNull TextView tvTurnOff) {
    this.rootView = rootView;
    this.seekbar = seekbar;
    this.tvSave = tvSave;
    this.tvTurnOff = tvTurnOff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. Because of that, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_blur, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetBlurBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view.
    // For example, if seekbar and tv_Save exist but tv_TurnOff does not, the exception names
    // tv_TurnOff.
    missingId: {
      id = R.id.seekbar;
      RangeSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_Save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_TurnOff;
      TextView tvTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOff == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogBottomSheetBlurBinding((LinearLayout) rootView, seekbar, tvSave, tvTurnOff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
