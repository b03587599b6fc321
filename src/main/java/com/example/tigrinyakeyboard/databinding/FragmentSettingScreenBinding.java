/*
 * Finds the views of the fragment_setting_screen layout by resource id and keeps them in typed
 * final fields for the settings screen's code. The inflate overloads build the layout and pass its
 * root to bind. bind checks eighteen children in a fixed order and builds the holder only if all
 * of them are present; otherwise it throws, naming the first missing id. Two of those children,
 * the ad container and the toolbar, are wrapped in nested bindings, and their own bind methods run
 * while the lookups are still in progress.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSettingScreenBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: it is built from the child whose id is ad_layout, so the
   * resource name and the field name differ.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final AppCompatImageView arrowRight1;

  @NonNull
  public final AppCompatImageView arrowRight2;

  @NonNull
  public final AppCompatButton btnPurchasePremium;

  @NonNull
  public final MaterialCardView cardEnableDisable;

  @NonNull
  public final MaterialCardView cardPremium;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final AppCompatImageView ivEnableDisable;

  @NonNull
  public final AppCompatImageView ivIconChanging;

  @NonNull
  public final AppCompatImageView ivKeyboardHeight;

  @NonNull
  public final FrameLayout keyboardPrefContainer;

  @NonNull
  public final ConstraintLayout layoutEnableDisableContainer;

  @NonNull
  public final ConstraintLayout layoutkeyboardHeightContainer;

  @NonNull
  public final AppCompatTextView textTagline;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * A nested binding built from the child whose id is toolbar, giving access to that view's own
   * children.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final MaterialTextView tvEnableDisable;

  @NonNull
  public final MaterialTextView tvKeyboardHeight;

  /**
   * Private, so bind is the only way to build an instance, and all nineteen arguments have already
   * passed bind's null checks.
   */
  private FragmentSettingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull AppCompatImageView arrowRight1,
      @NonNull AppCompatImageView arrowRight2, @NonNull AppCompatButton btnPurchasePremium,
      @NonNull MaterialCardView cardEnableDisable, @NonNull MaterialCardView cardPremium,
      @NonNull FrameLayout iconContainer, @NonNull AppCompatImageView ivEnableDisable,
      @NonNull AppCompatImageView ivIconChanging, @NonNull AppCompatImageView ivKeyboardHeight,
      @NonNull FrameLayout keyboardPrefContainer,
      @NonNull ConstraintLayout layoutEnableDisableContainer,
      @NonNull ConstraintLayout layoutkeyboardHeightContainer, @NonNull AppCompatTextView textTagline,
      @NonNull AppCompatTextView textTitle, @NonNull CustomToolbarBinding toolbar,
      @NonNull MaterialTextView tvEnableDisable, @NonNull MaterialTextView tvKeyboardHeight) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.arrowRight1 = arrowRight1;
    this.arrowRight2 = arrowRight2;
    this.btnPurchasePremium = btnPurchasePremium;
    this.cardEnableDisable = cardEnableDisable;
    this.cardPremium = cardPremium;
    this.iconContainer = iconContainer;
    this.ivEnableDisable = ivEnableDisable;
    this.ivIconChanging = ivIconChanging;
    this.ivKeyboardHeight = ivKeyboardHeight;
    this.keyboardPrefContainer = keyboardPrefContainer;
    this.layoutEnableDisableContainer = layoutEnableDisableContainer;
    this.layoutkeyboardHeightContainer = layoutkeyboardHeightContainer;
    this.textTagline = textTagline;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.tvEnableDisable = tvEnableDisable;
    this.tvKeyboardHeight = tvKeyboardHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-based layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build matching layout params, because attachToRoot is
    // false; attaching happens through addView below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so the throw
    // after it is reached only when id holds the view that was not found. For example, if the
    // first thirteen lookups succeed and textTitle is missing, id is R.id.textTitle and the
    // message names it.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // This runs before any other child is checked, so an exception from
      // NativeFrameLayoutBinding.bind comes out unchanged even when a later required view is also
      // missing.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.arrowRight1;
      // findChildViewById is generic, so a view with the right id but an unrelated class fails
      // here with ClassCastException rather than through the missing-id message.
      AppCompatImageView arrowRight1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight1 == null) {
        break missingId;
      }

      id = R.id.arrowRight2;
      AppCompatImageView arrowRight2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight2 == null) {
        break missingId;
      }

      id = R.id.btnPurchasePremium;
      AppCompatButton btnPurchasePremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchasePremium == null) {
        break missingId;
      }

      id = R.id.cardEnableDisable;
      MaterialCardView cardEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (cardEnableDisable == null) {
        break missingId;
      }

      id = R.id.cardPremium;
      MaterialCardView cardPremium = ViewBindings.findChildViewById(rootView, id);
      if (cardPremium == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.ivEnableDisable;
      AppCompatImageView ivEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivEnableDisable == null) {
        break missingId;
      }

      id = R.id.ivIconChanging;
      AppCompatImageView ivIconChanging = ViewBindings.findChildViewById(rootView, id);
      if (ivIconChanging == null) {
        break missingId;
      }

      id = R.id.ivKeyboardHeight;
      AppCompatImageView ivKeyboardHeight = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardHeight == null) {
        break missingId;
      }

      id = R.id.keyboardPrefContainer;
      FrameLayout keyboardPrefContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPrefContainer == null) {
        break missingId;
      }

      id = R.id.layoutEnableDisableContainer;
      ConstraintLayout layoutEnableDisableContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnableDisableContainer == null) {
        break missingId;
      }

      id = R.id.layoutkeyboardHeightContainer;
      ConstraintLayout layoutkeyboardHeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutkeyboardHeightContainer == null) {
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
      // Like the ad layout, the toolbar is bound right after it is found, and tvEnableDisable and
      // tvKeyboardHeight are checked only after that.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.tvEnableDisable;
      MaterialTextView tvEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableDisable == null) {
        break missingId;
      }

      id = R.id.tvKeyboardHeight;
      MaterialTextView tvKeyboardHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardHeight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even though all
      // eighteen children were found.
      return new FragmentSettingScreenBinding((ConstraintLayout) rootView, binding_adLayout,
          arrowRight1, arrowRight2, btnPurchasePremium, cardEnableDisable, cardPremium,
          iconContainer, ivEnableDisable, ivIconChanging, ivKeyboardHeight, keyboardPrefContainer,
          layoutEnableDisableContainer, layoutkeyboardHeightContainer, textTagline, textTitle,
          binding_toolbar, tvEnableDisable, tvKeyboardHeight);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
