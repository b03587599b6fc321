/*
 * Holds typed references to one row of the row_local layout: a flag image, a radio button and a
 * language-name text view under a ConstraintLayout root. inflate builds the row and passes it to
 * bind, which resolves the three ids. If one is missing, bind throws with that id's name rather
 * than returning a binding with a null field.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;

public final class RowLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatRadioButton rbLanguage;

  @NonNull
  public final AppCompatTextView tvLanguageName;

  private RowLocalBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivFlag,
      @NonNull AppCompatRadioButton rbLanguage, @NonNull AppCompatTextView tvLanguageName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.rbLanguage = rbLanguage;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static RowLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A parent, if given, supplies layout params for the root; attaching is left to the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLocalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Checked in the order ivFlag, rbLanguage, tvLanguageName; a row missing the last two
      // reports rbLanguage.
      id = R.id.ivFlag;
      AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.rbLanguage;
      AppCompatRadioButton rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      AppCompatTextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ConstraintLayout, and it runs only after all
      // three lookups succeed.
      return new RowLocalBinding((ConstraintLayout) rootView, ivFlag, rbLanguage, tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
