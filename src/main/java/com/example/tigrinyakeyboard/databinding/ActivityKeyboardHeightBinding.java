/*
 * Binds the keyboard-height screen layout to typed fields. inflate creates the tree under a
 * ConstraintLayout root, and bind resolves fourteen children by id, wrapping the two included
 * layouts in their own binding classes. Any absent child stops the lookup and is reported by its
 * resource name. The main field is not looked up: it is the root itself, so main and getRoot
 * return the same object.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityKeyboardHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout clAppTextOptions;

  /**
   * Holds a binding for the included height layout, not the raw view; its inner views are reached
   * through KeyboardHeightLayoutBinding.
   */
  @NonNull
  public final KeyboardHeightLayoutBinding keyboardHeight;

  /**
   * Same object as rootView, set by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final MaterialCardView resetButton;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvAppTextL1;

  @NonNull
  public final TextView tvAppTextM1;

  @NonNull
  public final TextView tvAppTextS1;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNo;

  /**
   * Called only from bind once every lookup has returned a view, so each argument is non-null.
   */
  private ActivityKeyboardHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull FrameLayout bannerLayout,
      @NonNull ConstraintLayout buttonsLayout, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout clAppTextOptions, @NonNull KeyboardHeightLayoutBinding keyboardHeight,
      @NonNull ConstraintLayout main, @NonNull ConstraintLayout progressLayout,
      @NonNull MaterialCardView resetButton, @NonNull CustomToolbarBinding toolbar,
      @NonNull TextView tvAppTextL1, @NonNull TextView tvAppTextM1, @NonNull TextView tvAppTextS1,
      @NonNull TextView tvDescription, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.bannerLayout = bannerLayout;
    this.buttonsLayout = buttonsLayout;
    this.cardView = cardView;
    this.clAppTextOptions = clAppTextOptions;
    this.keyboardHeight = keyboardHeight;
    this.main = main;
    this.progressLayout = progressLayout;
    this.resetButton = resetButton;
    this.toolbar = toolbar;
    this.tvAppTextL1 = tvAppTextL1;
    this.tvAppTextM1 = tvAppTextM1;
    this.tvAppTextS1 = tvAppTextS1;
    this.tvDescription = tvDescription;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows layout parameters from parent. Attaching
    // is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_keyboard_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardHeightBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Each lookup assigns id before searching, so when a lookup fails and breaks out, id names
    // exactly that view. For example, if tv_no alone is absent, all thirteen earlier lookups
    // succeed and the error names tv_no.
    missingId: {
      id = R.id.applyButton;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_app_text_options;
      ConstraintLayout clAppTextOptions = ViewBindings.findChildViewById(rootView, id);
      if (clAppTextOptions == null) {
        break missingId;
      }

      id = R.id.keyboard_height;
      View keyboardHeight = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHeight == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the later lookups below.
      KeyboardHeightLayoutBinding binding_keyboardHeight = KeyboardHeightLayoutBinding.bind(keyboardHeight);

      // Cast without a check, which assumes the inflated root is a ConstraintLayout. Any other
      // root type throws ClassCastException here, before progressLayout is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.resetButton;
      MaterialCardView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include uses the same binding class as the feedback screen's app bar, so both
      // expose their widgets through CustomToolbarBinding.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.tvAppTextL1;
      TextView tvAppTextL1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTextL1 == null) {
        break missingId;
      }

      id = R.id.tvAppTextM1;
      TextView tvAppTextM1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTextM1 == null) {
        break missingId;
      }

      id = R.id.tvAppTextS1;
      TextView tvAppTextS1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTextS1 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as main.
      return new ActivityKeyboardHeightBinding((ConstraintLayout) rootView, applyButton,
          bannerLayout, buttonsLayout, cardView, clAppTextOptions, binding_keyboardHeight, main,
          progressLayout, resetButton, binding_toolbar, tvAppTextL1, tvAppTextM1, tvAppTextS1,
          tvDescription, tvNo);
    }
    // Only reached by a break. The numeric id is turned into its resource name and thrown inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
