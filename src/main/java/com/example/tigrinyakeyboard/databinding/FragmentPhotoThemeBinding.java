/*
 * Finds the views of the fragment_photo_theme layout by resource id and keeps each one in a typed
 * final field, so callers reach them without searching again. The inflate overloads build the
 * layout and pass its root to bind. bind checks seven required children in a fixed order and
 * either builds the holder or throws, naming the first id it could not find. The toolbar child is
 * wrapped in its own CustomToolbarBinding instead of being kept as a plain view.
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

public final class FragmentPhotoThemeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final AppCompatButton btnSelectPhoto;

  @NonNull
  public final MaterialCardView cardPhotoThemes;

  @NonNull
  public final AppCompatImageView ivGirlWithCamera;

  @NonNull
  public final AppCompatTextView textApplyPhotos;

  /**
   * A nested binding built from the view whose id is toolbar, so that view's children are reached
   * through this object's fields.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvTagline;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * been checked for null.
   */
  private FragmentPhotoThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull AppCompatButton btnSelectPhoto,
      @NonNull MaterialCardView cardPhotoThemes, @NonNull AppCompatImageView ivGirlWithCamera,
      @NonNull AppCompatTextView textApplyPhotos, @NonNull CustomToolbarBinding toolbar,
      @NonNull AppCompatTextView tvTagline) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.btnSelectPhoto = btnSelectPhoto;
    this.cardPhotoThemes = cardPhotoThemes;
    this.ivGirlWithCamera = ivGirlWithCamera;
    this.textApplyPhotos = textApplyPhotos;
    this.toolbar = toolbar;
    this.tvTagline = tvTagline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while the
    // attaching is left to addView below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_photo_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoThemeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so the throw below runs
    // only with id set to the missing view. For example, if banner_layout is found but
    // btnSelectPhoto is not, the message names btnSelectPhoto.
    missingId: {
      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.btnSelectPhoto;
      AppCompatButton btnSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPhoto == null) {
        break missingId;
      }

      id = R.id.cardPhotoThemes;
      MaterialCardView cardPhotoThemes = ViewBindings.findChildViewById(rootView, id);
      if (cardPhotoThemes == null) {
        break missingId;
      }

      id = R.id.ivGirlWithCamera;
      AppCompatImageView ivGirlWithCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivGirlWithCamera == null) {
        break missingId;
      }

      id = R.id.textApplyPhotos;
      AppCompatTextView textApplyPhotos = ViewBindings.findChildViewById(rootView, id);
      if (textApplyPhotos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Anything CustomToolbarBinding.bind throws is not caught here and does not go through the
      // missing-id message.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.tvTagline;
      AppCompatTextView tvTagline = ViewBindings.findChildViewById(rootView, id);
      if (tvTagline == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException.
      return new FragmentPhotoThemeBinding((ConstraintLayout) rootView, bannerLayout,
          btnSelectPhoto, cardPhotoThemes, ivGirlWithCamera, textApplyPhotos, binding_toolbar,
          tvTagline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
