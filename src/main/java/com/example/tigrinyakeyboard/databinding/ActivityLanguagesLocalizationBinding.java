/*
 * Holds direct references to the views of the activity_languages_localization layout: a card, a
 * RecyclerView and a toolbar reached through its own CustomToolbarBinding. Callers get an instance
 * either from inflate, which builds the view tree from the layout and passes it to bind, or from
 * bind on a tree they already have. bind looks up each required ID in turn and throws, naming the
 * first one it cannot find, so a returned object never holds a null field.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityLanguagesLocalizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RecyclerView recyclerLanguages;

  /**
   * Wraps the toolbar view found under R.id.toolbar, so its inner views are reached through this
   * nested binding rather than through fields here.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private ActivityLanguagesLocalizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull RecyclerView recyclerLanguages,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.card = card;
    this.recyclerLanguages = recyclerLanguages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguagesLocalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagesLocalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so parent only supplies layout parameters;
    // the view is added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_languages_localization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguagesLocalizationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.recyclerLanguages;
      RecyclerView recyclerLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new ActivityLanguagesLocalizationBinding((ConstraintLayout) rootView, card,
          recyclerLanguages, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
