/*
 * Holds typed references to one theme_row_item view: a theme image, a tick-mark image and a
 * selection overlay under a ConstraintLayout root. inflate builds the item and passes it to bind,
 * which resolves the three ids. A returned binding carries all three views; otherwise bind throws
 * and names the first missing one.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;

public final class ThemeRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTickMark;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View selectionOverlay;

  @NonNull
  public final AppCompatImageView themeIv;

  private ThemeRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTickMark, @NonNull View selectionOverlay,
      @NonNull AppCompatImageView themeIv) {
    this.rootView = rootView;
    this.ivTickMark = ivTickMark;
    this.selectionOverlay = selectionOverlay;
    this.themeIv = themeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), leaving the item detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent only supplies layout params here; attaching happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.theme_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeRowItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.ivTickMark;
      AppCompatImageView ivTickMark = ViewBindings.findChildViewById(rootView, id);
      if (ivTickMark == null) {
        break missingId;
      }

      id = R.id.selectionOverlay;
      View selectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectionOverlay == null) {
        break missingId;
      }

      // The field is themeIv, but the id looked up is theme_iv, so the layout must use that id.
      id = R.id.theme_iv;
      AppCompatImageView themeIv = ViewBindings.findChildViewById(rootView, id);
      if (themeIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all three lookups succeed.
      return new ThemeRowItemBinding((ConstraintLayout) rootView, ivTickMark, selectionOverlay,
          themeIv);
    }
    // Names the failing id, for example com.example.tigrinyakeyboard:id/selectionOverlay, in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
