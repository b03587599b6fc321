/*
 * Holds typed references to the views of the old layout under a ScrollView root, so callers reach
 * each child without doing their own id lookups. Callers get an instance from inflate, which
 * inflates the layout and passes the root to bind, or by calling bind on a view that already holds
 * that hierarchy. bind resolves all sixteen child ids before the private constructor runs. A
 * returned object therefore has every field set; if any id is absent, bind throws instead of
 * returning a partial object.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The constructor is private and called only from bind, so the null checks there cannot be
 * skipped.
 */
public final class OldBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which meets the ViewBinding contract with the
   * narrower ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The singular and plural container fields have separate ids, and bind needs both.
   */
  @NonNull
  public final ConstraintLayout antonymContainer;

  @NonNull
  public final ConstraintLayout antonymsContainer;

  @NonNull
  public final MaterialTextView antonymsTitleTv;

  @NonNull
  public final ConstraintLayout definitionContainer;

  @NonNull
  public final MaterialTextView definitionTitleTv;

  @NonNull
  public final ConstraintLayout definitionsContainer;

  @NonNull
  public final ConstraintLayout exampleContainer;

  @NonNull
  public final MaterialTextView exampleTitleTv;

  @NonNull
  public final ConstraintLayout examplesContainer;

  /**
   * The speak image views are only looked up here; nothing in this class attaches listeners, so
   * whoever holds the binding wires their clicks.
   */
  @NonNull
  public final AppCompatImageView speakAntonymsIv;

  @NonNull
  public final AppCompatImageView speakDefinationIv;

  @NonNull
  public final AppCompatImageView speakExampleIv;

  @NonNull
  public final AppCompatImageView speakSynonymsIv;

  @NonNull
  public final ConstraintLayout synonymContainer;

  @NonNull
  public final ConstraintLayout synonymsContainer;

  @NonNull
  public final MaterialTextView synonymsTitleTv;

  private OldBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout antonymContainer,
      @NonNull ConstraintLayout antonymsContainer, @NonNull MaterialTextView antonymsTitleTv,
      @NonNull ConstraintLayout definitionContainer, @NonNull MaterialTextView definitionTitleTv,
      @NonNull ConstraintLayout definitionsContainer, @NonNull ConstraintLayout exampleContainer,
      @NonNull MaterialTextView exampleTitleTv, @NonNull ConstraintLayout examplesContainer,
      @NonNull AppCompatImageView speakAntonymsIv, @NonNull AppCompatImageView speakDefinationIv,
      @NonNull AppCompatImageView speakExampleIv, @NonNull AppCompatImageView speakSynonymsIv,
      @NonNull ConstraintLayout synonymContainer, @NonNull ConstraintLayout synonymsContainer,
      @NonNull MaterialTextView synonymsTitleTv) {
    this.rootView = rootView;
    this.antonymContainer = antonymContainer;
    this.antonymsContainer = antonymsContainer;
    this.antonymsTitleTv = antonymsTitleTv;
    this.definitionContainer = definitionContainer;
    this.definitionTitleTv = definitionTitleTv;
    this.definitionsContainer = definitionsContainer;
    this.exampleContainer = exampleContainer;
    this.exampleTitleTv = exampleTitleTv;
    this.examplesContainer = examplesContainer;
    this.speakAntonymsIv = speakAntonymsIv;
    this.speakDefinationIv = speakDefinationIv;
    this.speakExampleIv = speakExampleIv;
    this.speakSynonymsIv = speakSynonymsIv;
    this.synonymContainer = synonymContainer;
    this.synonymsContainer = synonymsContainer;
    this.synonymsTitleTv = synonymsTitleTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static OldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself; a non-null parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.old, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view inflated elsewhere as long as all sixteen ids are found under it; the root must
   * also be a ScrollView for the cast at the end.
   */
  @NonNull
  public static OldBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; breaks out with the id of the first missing one.
    int id;
    // The labeled block lets every failed lookup jump to the one throw below, with id still
    // holding the failing value.
    missingId: {
      // Lookup order decides what is reported: if both antonym_container and synonyms_title_tv are
      // absent, the message names antonym_container.
      id = R.id.antonym_container;
      ConstraintLayout antonymContainer = ViewBindings.findChildViewById(rootView, id);
      if (antonymContainer == null) {
        break missingId;
      }

      id = R.id.antonyms_container;
      ConstraintLayout antonymsContainer = ViewBindings.findChildViewById(rootView, id);
      if (antonymsContainer == null) {
        break missingId;
      }

      id = R.id.antonyms_title_tv;
      MaterialTextView antonymsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (antonymsTitleTv == null) {
        break missingId;
      }

      id = R.id.definition_container;
      ConstraintLayout definitionContainer = ViewBindings.findChildViewById(rootView, id);
      if (definitionContainer == null) {
        break missingId;
      }

      id = R.id.definition_title_tv;
      MaterialTextView definitionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (definitionTitleTv == null) {
        break missingId;
      }

      id = R.id.definitions_container;
      ConstraintLayout definitionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (definitionsContainer == null) {
        break missingId;
      }

      id = R.id.example_container;
      ConstraintLayout exampleContainer = ViewBindings.findChildViewById(rootView, id);
      if (exampleContainer == null) {
        break missingId;
      }

      id = R.id.example_title_tv;
      MaterialTextView exampleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleTitleTv == null) {
        break missingId;
      }

      id = R.id.examples_container;
      ConstraintLayout examplesContainer = ViewBindings.findChildViewById(rootView, id);
      if (examplesContainer == null) {
        break missingId;
      }

      id = R.id.speak_antonyms_iv;
      AppCompatImageView speakAntonymsIv = ViewBindings.findChildViewById(rootView, id);
      if (speakAntonymsIv == null) {
        break missingId;
      }

      id = R.id.speak_defination_iv;
      AppCompatImageView speakDefinationIv = ViewBindings.findChildViewById(rootView, id);
      if (speakDefinationIv == null) {
        break missingId;
      }

      id = R.id.speak_example_iv;
      AppCompatImageView speakExampleIv = ViewBindings.findChildViewById(rootView, id);
      if (speakExampleIv == null) {
        break missingId;
      }

      id = R.id.speak_synonyms_iv;
      AppCompatImageView speakSynonymsIv = ViewBindings.findChildViewById(rootView, id);
      if (speakSynonymsIv == null) {
        break missingId;
      }

      id = R.id.synonym_container;
      ConstraintLayout synonymContainer = ViewBindings.findChildViewById(rootView, id);
      if (synonymContainer == null) {
        break missingId;
      }

      id = R.id.synonyms_container;
      ConstraintLayout synonymsContainer = ViewBindings.findChildViewById(rootView, id);
      if (synonymsContainer == null) {
        break missingId;
      }

      id = R.id.synonyms_title_tv;
      MaterialTextView synonymsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (synonymsTitleTv == null) {
        break missingId;
      }

      // The cast runs only after all children are found, so a root of the wrong type raises
      // ClassCastException, not the missing-view message.
      return new OldBinding((ScrollView) rootView, antonymContainer, antonymsContainer,
          antonymsTitleTv, definitionContainer, definitionTitleTv, definitionsContainer,
          exampleContainer, exampleTitleTv, examplesContainer, speakAntonymsIv, speakDefinationIv,
          speakExampleIv, speakSynonymsIv, synonymContainer, synonymsContainer, synonymsTitleTv);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name such as
    // com.example.tigrinyakeyboard:id/antonyms_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
