/*
 * Finds the views of the fragment_spell_pronounce layout by resource id and keeps them in typed
 * final fields. Among them are an editable text field, four action icons inside an actions
 * container, a check button and a banner frame. The inflate overloads build the layout and pass
 * its root to bind. bind checks ten children in a fixed order and throws, naming the first missing
 * id, if any of them is absent. The toolbar is the last one found, and it is wrapped in a
 * CustomToolbarBinding just before the holder is built.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSpellPronounceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final AppCompatButton btnCheck;

  @NonNull
  public final MaterialCardView cardEnableKeyboard;

  /**
   * The text field's type is AppCompatEditText, so callers read and change its contents directly
   * through this field.
   */
  @NonNull
  public final AppCompatEditText etSpellCheck;

  @NonNull
  public final AppCompatImageView iconCopy;

  @NonNull
  public final AppCompatImageView iconDelete;

  @NonNull
  public final AppCompatImageView iconShare;

  @NonNull
  public final AppCompatImageView iconSpeaker;

  @NonNull
  public final ConstraintLayout layoutActions;

  /**
   * A nested binding built from the child whose id is toolbar, not the toolbar view itself.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, after every argument has passed a null check.
   */
  private FragmentSpellPronounceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull AppCompatButton btnCheck,
      @NonNull MaterialCardView cardEnableKeyboard, @NonNull AppCompatEditText etSpellCheck,
      @NonNull AppCompatImageView iconCopy, @NonNull AppCompatImageView iconDelete,
      @NonNull AppCompatImageView iconShare, @NonNull AppCompatImageView iconSpeaker,
      @NonNull ConstraintLayout layoutActions, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnCheck = btnCheck;
    this.cardEnableKeyboard = cardEnableKeyboard;
    this.etSpellCheck = etSpellCheck;
    this.iconCopy = iconCopy;
    this.iconDelete = iconDelete;
    this.iconShare = iconShare;
    this.iconSpeaker = iconSpeaker;
    this.layoutActions = layoutActions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpellPronounceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpellPronounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, parent only shapes the layout params; the explicit addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_spell_pronounce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpellPronounceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the return, leaving id set to the view
    // that was missing. For example, if iconCopy is absent, the nine lookups after it never run
    // and the message names iconCopy.
    missingId: {
      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      AppCompatButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.cardEnableKeyboard;
      MaterialCardView cardEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (cardEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.etSpellCheck;
      // A view with this id but a different class fails here with ClassCastException from the
      // generic lookup, not with the missing-id message.
      AppCompatEditText etSpellCheck = ViewBindings.findChildViewById(rootView, id);
      if (etSpellCheck == null) {
        break missingId;
      }

      id = R.id.iconCopy;
      AppCompatImageView iconCopy = ViewBindings.findChildViewById(rootView, id);
      if (iconCopy == null) {
        break missingId;
      }

      id = R.id.iconDelete;
      AppCompatImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.iconShare;
      AppCompatImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.iconSpeaker;
      AppCompatImageView iconSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (iconSpeaker == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      ConstraintLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the other nine children have been found, so an exception from
      // CustomToolbarBinding.bind comes out of here unchanged.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentSpellPronounceBinding((ConstraintLayout) rootView, bannerLayout, btnCheck,
          cardEnableKeyboard, etSpellCheck, iconCopy, iconDelete, iconShare, iconSpeaker,
          layoutActions, binding_toolbar);
    }
    // getResourceName converts the stored id into its full resource name, so the exception names
    // the missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
