/*
 * Wraps the flag image and language label of one row of a language spinner. inflate creates the
 * row unattached, adds it to the parent only when asked, and passes it to bind. bind looks up both
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.example.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.translator.R;

/**
 * Binding for R.layout.left_flag_spinner_row_item, one flag and language name of the
 * left language spinner (CustomFlagSpinnerLeft).
 */
public final class LeftFlagSpinnerRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final TextView languageTv;

  private LeftFlagSpinnerRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagIv, @NonNull TextView languageTv) {
    this.rootView = rootView;
    this.flagIv = flagIv;
    this.languageTv = languageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftFlagSpinnerRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftFlagSpinnerRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the row itself rather than the parent, which is what bind
    // needs. A non-null parent still supplies the row's layout parameters.
    View root = inflater.inflate(R.layout.left_flag_spinner_row_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftFlagSpinnerRowItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup, so after a break it holds the ID that was not found. flagIv is
    // checked before languageTv.
    missingId: {
      id = R.id.flagIv;
      ImageView flagIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new LeftFlagSpinnerRowItemBinding((ConstraintLayout) rootView, flagIv, languageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
