/*
 * Gives typed access to the views of the payment_item layout. Inflation always inflates the layout
 * detached, adds it to the parent only when asked, and then hands the root to bind. bind looks up
 * nine required children one by one. It either builds the binding or throws a NullPointerException
 * naming the first id it could not find. The root must be a ConstraintLayout, since bind casts it
 * without checking.
 */
package com.torvaren.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torvaren.wallpaper.R;

public final class PaymentItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutDescription;

  @NonNull
  public final RelativeLayout layoutSelect;

  @NonNull
  public final LottieAnimationView loottieView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View viewSelected;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewUnselected;

  private PaymentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutDescription, @NonNull RelativeLayout layoutSelect,
      @NonNull LottieAnimationView loottieView, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull View viewSelected,
      @NonNull View viewTop, @NonNull View viewUnselected) {
    this.rootView = rootView;
    this.layoutDescription = layoutDescription;
    this.layoutSelect = layoutSelect;
    this.loottieView = loottieView;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.viewSelected = viewSelected;
    this.viewTop = viewTop;
    this.viewUnselected = viewUnselected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and this call does not
    // attach it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself, which bind
    // needs; the parent is still passed so the root receives layout params that fit it.
    View root = inflater.inflate(R.layout.payment_item, parent, false);
    // Attaching is done by hand afterwards; with a null parent and attachToParent true, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so the message below names that view. The first absent view in this order wins: with
    // both tv_name and tv_price absent, tv_name is reported.
    missingId: {
      id = R.id.layout_description;
      ConstraintLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layout_select;
      RelativeLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.loottie_view;
      LottieAnimationView loottieView = ViewBindings.findChildViewById(rootView, id);
      if (loottieView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_selected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_unselected;
      View viewUnselected = ViewBindings.findChildViewById(rootView, id);
      if (viewUnselected == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed.
      return new PaymentItemBinding((ConstraintLayout) rootView, layoutDescription, layoutSelect,
          loottieView, tvDescription, tvName, tvPrice, viewSelected, viewTop, viewUnselected);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
