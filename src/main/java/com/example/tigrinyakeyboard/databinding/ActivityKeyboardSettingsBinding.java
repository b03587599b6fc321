/*
 * Binds the keyboard-settings screen layout to typed fields. inflate builds the tree under a
 * ConstraintLayout root, and bind finds each required child by id, wrapping the toolbar include in
 * a CustomToolbarBinding. The first child not found ends the search and is reported by resource
 * name in a NullPointerException. A finished binding holds only non-null members from one tree,
 * and getRoot returns the top container.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityKeyboardSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatButton btnGotoSettingsMain;

  @NonNull
  public final MaterialCardView cardEnableKeyboard;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final AppCompatImageView ivIconChanging;

  @NonNull
  public final LinearLayoutCompat linearLayoutButtons;

  @NonNull
  public final AppCompatTextView textTagline;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * A binding for the included toolbar, not the view itself; the toolbar's widgets are reached
   * through it.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityKeyboardSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull AppCompatButton btnDone,
      @NonNull AppCompatButton btnGotoSettingsMain, @NonNull MaterialCardView cardEnableKeyboard,
      @NonNull FrameLayout iconContainer, @NonNull AppCompatImageView ivIconChanging,
      @NonNull LinearLayoutCompat linearLayoutButtons, @NonNull AppCompatTextView textTagline,
      @NonNull AppCompatTextView textTitle, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnDone = btnDone;
    this.btnGotoSettingsMain = btnGotoSettingsMain;
    this.cardEnableKeyboard = cardEnableKeyboard;
    this.iconContainer = iconContainer;
    this.ivIconChanging = ivIconChanging;
    this.linearLayoutButtons = linearLayoutButtons;
    this.textTagline = textTagline;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no container layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false so the result is the layout's own root, which is the
    // view bind expects. Attaching happens below and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_keyboard_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Views are searched in a fixed order. If, say, banner_layout and btnDone are present but
    // btnGotoSettingsMain is absent, the break leaves id at R.id.btnGotoSettingsMain and the seven
    // later lookups never run.
    missingId: {
      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnGotoSettingsMain;
      AppCompatButton btnGotoSettingsMain = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoSettingsMain == null) {
        break missingId;
      }

      id = R.id.cardEnableKeyboard;
      MaterialCardView cardEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (cardEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.ivIconChanging;
      AppCompatImageView ivIconChanging = ViewBindings.findChildViewById(rootView, id);
      if (ivIconChanging == null) {
        break missingId;
      }

      id = R.id.linearLayoutButtons;
      LinearLayoutCompat linearLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      id = R.id.textTagline;
      AppCompatTextView textTagline = ViewBindings.findChildViewById(rootView, id);
      if (textTagline == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so its include is bound only after every plain view has
      // been found.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The root is cast without a check; a top element other than ConstraintLayout throws
      // ClassCastException here.
      return new ActivityKeyboardSettingsBinding((ConstraintLayout) rootView, bannerLayout, btnDone,
          btnGotoSettingsMain, cardEnableKeyboard, iconContainer, ivIconChanging,
          linearLayoutButtons, textTagline, textTitle, binding_toolbar);
    }
    // id holds the view whose lookup failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
