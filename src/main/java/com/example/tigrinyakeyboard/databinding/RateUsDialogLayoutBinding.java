/*
 * Holds typed references to the rate-us dialog layout: a ConstraintLayout root with a button, five
 * star images, a star container and four text views. inflate creates the hierarchy from
 * rate_us_dialog_layout and passes it to bind. bind looks up all eleven ids and builds the object
 * only when every one is found; otherwise it throws and names the first absent id. The fields are
 * public and final, so callers read the views directly but cannot replace them.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;

public final class RateUsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRateUsOnGoogle;

  /**
   * ivStar1 through ivStar5 are separate fields, not an array, so any code that walks the stars
   * must name each one.
   */
  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView ivStar3;

  @NonNull
  public final AppCompatImageView ivStar4;

  @NonNull
  public final AppCompatImageView ivStar5;

  @NonNull
  public final ConstraintLayout layoutStars;

  @NonNull
  public final AppCompatTextView tvDescriptionStars5;

  @NonNull
  public final AppCompatTextView tvDialogMessage;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final AppCompatTextView tvNotNow;

  /**
   * Private, so instances come only from bind after it has checked each argument.
   */
  private RateUsDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRateUsOnGoogle, @NonNull AppCompatImageView ivStar1,
      @NonNull AppCompatImageView ivStar2, @NonNull AppCompatImageView ivStar3,
      @NonNull AppCompatImageView ivStar4, @NonNull AppCompatImageView ivStar5,
      @NonNull ConstraintLayout layoutStars, @NonNull AppCompatTextView tvDescriptionStars5,
      @NonNull AppCompatTextView tvDialogMessage, @NonNull AppCompatTextView tvDialogTitle,
      @NonNull AppCompatTextView tvNotNow) {
    this.rootView = rootView;
    this.btnRateUsOnGoogle = btnRateUsOnGoogle;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.layoutStars = layoutStars;
    this.tvDescriptionStars5 = tvDescriptionStars5;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.tvNotNow = tvNotNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached; the caller must place getRoot into a
   * view hierarchy.
   */
  @NonNull
  public static RateUsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here; attaching is done below, so bind
    // sees the same root either way.
    View root = inflater.inflate(R.layout.rate_us_dialog_layout, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; breaks out with the id of the first missing one.
    int id;
    // A null lookup leaves this block before the constructor runs, so no half-filled binding is
    // ever returned.
    missingId: {
      // Lookups run in field order: if both btnRateUsOnGoogle and tvNotNow are missing, only
      // btnRateUsOnGoogle is reported.
      id = R.id.btnRateUsOnGoogle;
      AppCompatButton btnRateUsOnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUsOnGoogle == null) {
        break missingId;
      }

      id = R.id.ivStar1;
      AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.ivStar4;
      AppCompatImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.ivStar5;
      AppCompatImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.layoutStars;
      ConstraintLayout layoutStars = ViewBindings.findChildViewById(rootView, id);
      if (layoutStars == null) {
        break missingId;
      }

      id = R.id.tvDescriptionStars5;
      AppCompatTextView tvDescriptionStars5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionStars5 == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      AppCompatTextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      AppCompatTextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven children are found; a root of
      // another type throws ClassCastException here.
      return new RateUsDialogLayoutBinding((ConstraintLayout) rootView, btnRateUsOnGoogle, ivStar1,
          ivStar2, ivStar3, ivStar4, ivStar5, layoutStars, tvDescriptionStars5, tvDialogMessage,
          tvDialogTitle, tvNotNow);
    }
    // Turns the failing id into its resource name, for example
    // com.example.tigrinyakeyboard:id/ivStar3, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
