/*
 * Binds the enable_service_dialog layout, whose root is a ConstraintLayout, to fields for its
 * button, image, card and three text views. inflate builds the tree without letting the inflater
 * attach it, adds it to parent only on request, then calls bind. bind finds the six child views by
 * id in order and either returns a fully filled instance or throws, naming the first id it could
 * not find.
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
import com.google.android.material.card.MaterialCardView;

public final class EnableServiceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEnableService;

  @NonNull
  public final AppCompatImageView ivMain;

  @NonNull
  public final MaterialCardView mainCardview;

  @NonNull
  public final AppCompatTextView tvEnableDesc;

  @NonNull
  public final AppCompatTextView tvEnableService;

  @NonNull
  public final AppCompatTextView tvNotNow;

  private EnableServiceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEnableService, @NonNull AppCompatImageView ivMain,
      @NonNull MaterialCardView mainCardview, @NonNull AppCompatTextView tvEnableDesc,
      @NonNull AppCompatTextView tvEnableService, @NonNull AppCompatTextView tvNotNow) {
    this.rootView = rootView;
    this.btnEnableService = btnEnableService;
    this.ivMain = ivMain;
    this.mainCardview = mainCardview;
    this.tvEnableDesc = tvEnableDesc;
    this.tvEnableService = tvEnableService;
    this.tvNotNow = tvNotNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static EnableServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than
    // parent. attachToParent set to true still needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.enable_service_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableServiceDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnEnableService;
      AppCompatButton btnEnableService = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableService == null) {
        break missingId;
      }

      // The lookup uses R.id.iv_main while the field is ivMain, so a layout edit must keep the id
      // itself unchanged, whatever the field is called.
      id = R.id.iv_main;
      AppCompatImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.main_cardview;
      MaterialCardView mainCardview = ViewBindings.findChildViewById(rootView, id);
      if (mainCardview == null) {
        break missingId;
      }

      id = R.id.tvEnableDesc;
      AppCompatTextView tvEnableDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableDesc == null) {
        break missingId;
      }

      id = R.id.tvEnableService;
      AppCompatTextView tvEnableService = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableService == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      AppCompatTextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups succeed; any other root
      // type throws ClassCastException here.
      return new EnableServiceDialogBinding((ConstraintLayout) rootView, btnEnableService, ivMain,
          mainCardview, tvEnableDesc, tvEnableService, tvNotNow);
    }
    // Example: if tvEnableDesc is absent, id still holds R.id.tvEnableDesc from the failed step,
    // and the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
