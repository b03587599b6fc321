/*
 * Holds typed references to the theme_custom_toolbar layout: an app bar, two ConstraintLayout
 * children, three buttons, the ivBack, done and ivLocked images and two text views, all under a
 * ConstraintLayout root. inflate builds the hierarchy and passes it to bind. bind resolves all
 * eleven ids in order and constructs the object only when none is missing. A missing id ends in a
 * NullPointerException naming that id, so a returned binding has every field non-null.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ThemeCustomToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnGradients;

  @NonNull
  public final AppCompatButton btnNeon;

  @NonNull
  public final AppCompatButton btnWallpapers;

  /**
   * This is a child found by R.id.constraintLayout, not the root; the root is held in rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * done and ivLocked are typed as plain ImageView while ivBack is AppCompatImageView; bind
   * assigns each lookup to the field's type, so a layout element of an incompatible class throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ImageView done;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivLocked;

  /**
   * toolbar is a ConstraintLayout child with its own id, looked up separately from appBarLayout.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ThemeCustomToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnGradients,
      @NonNull AppCompatButton btnNeon, @NonNull AppCompatButton btnWallpapers,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView done,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivLocked,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView tvSkip,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnGradients = btnGradients;
    this.btnNeon = btnNeon;
    this.btnWallpapers = btnWallpapers;
    this.constraintLayout = constraintLayout;
    this.done = done;
    this.ivBack = ivBack;
    this.ivLocked = ivLocked;
    this.toolbar = toolbar;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent; the caller places getRoot into its own hierarchy.
   */
  @NonNull
  public static ThemeCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.theme_custom_toolbar, parent, false);
    // With attachToParent set to true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeCustomToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Order matters for the error: if both appBarLayout and tvTitle are missing, appBarLayout is
      // the one reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnGradients;
      AppCompatButton btnGradients = ViewBindings.findChildViewById(rootView, id);
      if (btnGradients == null) {
        break missingId;
      }

      id = R.id.btnNeon;
      AppCompatButton btnNeon = ViewBindings.findChildViewById(rootView, id);
      if (btnNeon == null) {
        break missingId;
      }

      id = R.id.btnWallpapers;
      AppCompatButton btnWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (btnWallpapers == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLocked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after every child lookup has passed.
      return new ThemeCustomToolbarBinding((ConstraintLayout) rootView, appBarLayout, btnGradients,
          btnNeon, btnWallpapers, constraintLayout, done, ivBack, ivLocked, toolbar, tvSkip,
          tvTitle);
    }
    // Produces the readable id name for the message, such as
    // com.example.tigrinyakeyboard:id/btnNeon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
