/*
 * Holds direct references to the views of the dictionary_view_pager_fragment layout, whose root is
 * a ScrollView, so callers reach its cards, containers, icons and title texts without repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each of the 28 child views by id in a fixed order and passes them all to the private
 * constructor. If any lookup comes back null, bind throws instead of returning a partly filled
 * object, so every public field of a returned instance is non-null. The fields point into the same
 * tree that getRoot returns.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fixed once built: every field is final and set once in the constructor, which only bind calls.
 */
public final class DictionaryViewPagerFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated layout, kept private and exposed through getRoot, whose ScrollView return
   * type spares callers a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is a view that bind found inside rootView; none is created here, and
   * each belongs to the tree under rootView.
   */
  @NonNull
  public final ConstraintLayout antonymContainer;

  @NonNull
  public final ConstraintLayout antonymsContainer;

  @NonNull
  public final MaterialCardView cardAntonyms;

  @NonNull
  public final MaterialCardView cardDefinitions;

  @NonNull
  public final MaterialCardView cardExample;

  @NonNull
  public final MaterialCardView cardSynonyms;

  @NonNull
  public final ConstraintLayout definitionContainer;

  @NonNull
  public final ConstraintLayout definitionsContainer;

  @NonNull
  public final ConstraintLayout exampleContainer;

  @NonNull
  public final ConstraintLayout examplesContainer;

  /**
   * ivCopy1 through ivCopy4 and ivShare1 through ivShare4 are separate fields, each tied to its
   * own id and checked by bind in numeric order.
   */
  @NonNull
  public final AppCompatImageView ivCopy1;

  @NonNull
  public final AppCompatImageView ivCopy2;

  @NonNull
  public final AppCompatImageView ivCopy3;

  @NonNull
  public final AppCompatImageView ivCopy4;

  @NonNull
  public final AppCompatImageView ivShare1;

  @NonNull
  public final AppCompatImageView ivShare2;

  @NonNull
  public final AppCompatImageView ivShare3;

  @NonNull
  public final AppCompatImageView ivShare4;

  @NonNull
  public final AppCompatImageView ivSpeakAntonyms;

  @NonNull
  public final AppCompatImageView ivSpeakDefinition;

  @NonNull
  public final AppCompatImageView ivSpeakExample;

  @NonNull
  public final AppCompatImageView ivSpeakSynonyms;

  @NonNull
  public final ConstraintLayout synonymContainer;

  @NonNull
  public final ConstraintLayout synonymsContainer;

  @NonNull
  public final MaterialTextView tvTitleAntonyms;

  @NonNull
  public final MaterialTextView tvTitleDefinition;

  @NonNull
  public final MaterialTextView tvTitleExample;

  @NonNull
  public final MaterialTextView tvTitleSynonyms;

  /**
   * Private so that only bind can build an instance, which keeps the non-null guarantee: bind
   * reaches this call only after all 28 lookups succeed. The argument order must match the field
   * assignments exactly, because many arguments share a type and a swap would still compile.
   */
  private DictionaryViewPagerFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout antonymContainer, @NonNull ConstraintLayout antonymsContainer,
      @NonNull MaterialCardView cardAntonyms, @NonNull MaterialCardView cardDefinitions,
      @NonNull MaterialCardView cardExample, @NonNull MaterialCardView cardSynonyms,
      @NonNull ConstraintLayout definitionContainer,
      @NonNull ConstraintLayout definitionsContainer,
      @NonNull ConstraintLayout exampleContainer, @NonNull ConstraintLayout examplesContainer,
      @NonNull AppCompatImageView ivCopy1, @NonNull AppCompatImageView ivCopy2,
      @NonNull AppCompatImageView ivCopy3, @NonNull AppCompatImageView ivCopy4,
      @NonNull AppCompatImageView ivShare1, @NonNull AppCompatImageView ivShare2,
      @NonNull AppCompatImageView ivShare3, @NonNull AppCompatImageView ivShare4,
      @NonNull AppCompatImageView ivSpeakAntonyms, @NonNull AppCompatImageView ivSpeakDefinition,
      @NonNull AppCompatImageView ivSpeakExample, @NonNull AppCompatImageView ivSpeakSynonyms,
      @NonNull ConstraintLayout synonymContainer, @NonNull ConstraintLayout synonymsContainer,
      @NonNull MaterialTextView tvTitleAntonyms, @NonNull MaterialTextView tvTitleDefinition,
      @NonNull MaterialTextView tvTitleExample, @NonNull MaterialTextView tvTitleSynonyms) {
    this.rootView = rootView;
    this.antonymContainer = antonymContainer;
    this.antonymsContainer = antonymsContainer;
    this.cardAntonyms = cardAntonyms;
    this.cardDefinitions = cardDefinitions;
    this.cardExample = cardExample;
    this.cardSynonyms = cardSynonyms;
    this.definitionContainer = definitionContainer;
    this.definitionsContainer = definitionsContainer;
    this.exampleContainer = exampleContainer;
    this.examplesContainer = examplesContainer;
    this.ivCopy1 = ivCopy1;
    this.ivCopy2 = ivCopy2;
    this.ivCopy3 = ivCopy3;
    this.ivCopy4 = ivCopy4;
    this.ivShare1 = ivShare1;
    this.ivShare2 = ivShare2;
    this.ivShare3 = ivShare3;
    this.ivShare4 = ivShare4;
    this.ivSpeakAntonyms = ivSpeakAntonyms;
    this.ivSpeakDefinition = ivSpeakDefinition;
    this.ivSpeakExample = ivSpeakExample;
    this.ivSpeakSynonyms = ivSpeakSynonyms;
    this.synonymContainer = synonymContainer;
    this.synonymsContainer = synonymsContainer;
    this.tvTitleAntonyms = tvTitleAntonyms;
    this.tvTitleDefinition = tvTitleDefinition;
    this.tvTitleExample = tvTitleExample;
    this.tvTitleSynonyms = tvTitleSynonyms;
  }

  /**
   * Returns the same ScrollView that was passed to bind, so adding it to a hierarchy or changing
   * it acts on the live tree that the fields point into.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to derive layout params from and
   * nothing is attached.
   */
  @NonNull
  public static DictionaryViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because parent is then used directly
   * for addView.
   */
  @NonNull
  public static DictionaryViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true, LayoutInflater would return the parent
    // instead of this layout's own root, and bind would then search and cast the wrong view.
    // Passing parent still lets the root's layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.dictionary_view_pager_fragment, parent, false);
    // Attaching after inflation adds the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the fresh tree, so a layout that lacks any listed id fails here at once
    // rather than later in the caller.
    return bind(root);
  }

  /**
   * Also works on a view the caller inflated itself, but that view must contain every listed id
   * and be a ScrollView. A missing id gives a NullPointerException and a wrong root type gives a
   * ClassCastException. The id checks run first, so a wrong root that also lacks an id reports the
   * missing id.
   */
  @NonNull
  public static DictionaryViewPagerFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at a break id already names the view that was not
      // found.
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

      id = R.id.cardAntonyms;
      MaterialCardView cardAntonyms = ViewBindings.findChildViewById(rootView, id);
      if (cardAntonyms == null) {
        break missingId;
      }

      id = R.id.cardDefinitions;
      MaterialCardView cardDefinitions = ViewBindings.findChildViewById(rootView, id);
      if (cardDefinitions == null) {
        break missingId;
      }

      id = R.id.cardExample;
      MaterialCardView cardExample = ViewBindings.findChildViewById(rootView, id);
      if (cardExample == null) {
        break missingId;
      }

      id = R.id.cardSynonyms;
      MaterialCardView cardSynonyms = ViewBindings.findChildViewById(rootView, id);
      if (cardSynonyms == null) {
        break missingId;
      }

      id = R.id.definition_container;
      ConstraintLayout definitionContainer = ViewBindings.findChildViewById(rootView, id);
      if (definitionContainer == null) {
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

      id = R.id.examples_container;
      ConstraintLayout examplesContainer = ViewBindings.findChildViewById(rootView, id);
      if (examplesContainer == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: if both ivCopy2 and tvTitleSynonyms were
      // absent, the break at ivCopy2 ends the block and only that name reaches the message.
      id = R.id.ivCopy1;
      AppCompatImageView ivCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy1 == null) {
        break missingId;
      }

      id = R.id.ivCopy2;
      AppCompatImageView ivCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy2 == null) {
        break missingId;
      }

      id = R.id.ivCopy3;
      AppCompatImageView ivCopy3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy3 == null) {
        break missingId;
      }

      id = R.id.ivCopy4;
      AppCompatImageView ivCopy4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy4 == null) {
        break missingId;
      }

      id = R.id.ivShare1;
      AppCompatImageView ivShare1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare1 == null) {
        break missingId;
      }

      id = R.id.ivShare2;
      AppCompatImageView ivShare2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.ivShare3;
      AppCompatImageView ivShare3 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare3 == null) {
        break missingId;
      }

      id = R.id.ivShare4;
      AppCompatImageView ivShare4 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare4 == null) {
        break missingId;
      }

      id = R.id.ivSpeakAntonyms;
      AppCompatImageView ivSpeakAntonyms = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakAntonyms == null) {
        break missingId;
      }

      id = R.id.ivSpeakDefinition;
      AppCompatImageView ivSpeakDefinition = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakDefinition == null) {
        break missingId;
      }

      id = R.id.ivSpeakExample;
      AppCompatImageView ivSpeakExample = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakExample == null) {
        break missingId;
      }

      id = R.id.ivSpeakSynonyms;
      AppCompatImageView ivSpeakSynonyms = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakSynonyms == null) {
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

      id = R.id.tvTitleAntonyms;
      MaterialTextView tvTitleAntonyms = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAntonyms == null) {
        break missingId;
      }

      id = R.id.tvTitleDefinition;
      MaterialTextView tvTitleDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDefinition == null) {
        break missingId;
      }

      id = R.id.tvTitleExample;
      MaterialTextView tvTitleExample = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExample == null) {
        break missingId;
      }

      // This is the last of the 28 checks; getting past it means every lookup returned a view.
      id = R.id.tvTitleSynonyms;
      MaterialTextView tvTitleSynonyms = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSynonyms == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups, so a root that is not a ScrollView fails
      // with ClassCastException rather than the missing-id message.
      return new DictionaryViewPagerFragmentBinding((ScrollView) rootView, antonymContainer,
          antonymsContainer, cardAntonyms, cardDefinitions, cardExample, cardSynonyms,
          definitionContainer, definitionsContainer, exampleContainer, examplesContainer, ivCopy1,
          ivCopy2, ivCopy3, ivCopy4, ivShare1, ivShare2, ivShare3, ivShare4, ivSpeakAntonyms,
          ivSpeakDefinition, ivSpeakExample, ivSpeakSynonyms, synonymContainer, synonymsContainer,
          tvTitleAntonyms, tvTitleDefinition, tvTitleExample, tvTitleSynonyms);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry resource name, so the message names the view rather than giving a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive an
    // instance with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
