/*
 * Inflates the keyboard height layout and captures four required child views of its
 * ConstraintLayout root, all typed as plain View. Either inflate overload ends in bind, which
 * checks the IDs in order. It returns a binding when all are present and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;

public final class KeyboardHeightLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View largeView;

  @NonNull
  public final View mediumView;

  @NonNull
  public final View smallView;

  @NonNull
  public final View view4;

  private KeyboardHeightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View largeView, @NonNull View mediumView, @NonNull View smallView,
      @NonNull View view4) {
    this.rootView = rootView;
    this.largeView = largeView;
    this.mediumView = mediumView;
    this.smallView = smallView;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardHeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardHeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets a given parent provide layout params without attaching.
    // The explicit addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard_height_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardHeightLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.largeView;
      View largeView = ViewBindings.findChildViewById(rootView, id);
      if (largeView == null) {
        break missingId;
      }

      id = R.id.mediumView;
      View mediumView = ViewBindings.findChildViewById(rootView, id);
      if (mediumView == null) {
        break missingId;
      }

      id = R.id.smallView;
      View smallView = ViewBindings.findChildViewById(rootView, id);
      if (smallView == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException after all
      // four lookups have succeeded.
      return new KeyboardHeightLayoutBinding((ConstraintLayout) rootView, largeView, mediumView,
          smallView, view4);
    }
    // Example: if smallView is missing, largeView and mediumView were already found, but id holds
    // R.id.smallView. The message therefore ends in ":id/smallView", and view4 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
