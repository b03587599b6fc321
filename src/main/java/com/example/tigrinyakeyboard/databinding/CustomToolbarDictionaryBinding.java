package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;

/**
 * Binding for R.layout.custom_toolbar_dictionary, the toolbar of the dictionary screen
 * (FragmentDictionaryBinding.toolbarDictionary): title, search field, search and voice buttons and
 * the dictionary language picker.
 */
public final class CustomToolbarDictionaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The word to look up; the search key of the keyboard starts the search. */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  /** Speaks the word instead of typing it. */
  @NonNull
  public final AppCompatImageView ivMic;

  @NonNull
  public final AppCompatImageView ivSearch;

  /** Picks the dictionary language. */
  @NonNull
  public final AppCompatSpinner spinnerDictionary;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CustomToolbarDictionaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivMic, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatSpinner spinnerDictionary, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivMic = ivMic;
    this.ivSearch = ivSearch;
    this.spinnerDictionary = spinnerDictionary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toolbar_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarDictionaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMic;
      AppCompatImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.spinnerDictionary;
      AppCompatSpinner spinnerDictionary = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDictionary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomToolbarDictionaryBinding((ConstraintLayout) rootView, etSearch, ivBack,
          ivMic, ivSearch, spinnerDictionary, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
