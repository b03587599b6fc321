/*
 * Binds the views of the fragment_dictionary layout to typed final fields so callers reach each
 * child without repeated lookups. Both inflate overloads inflate the layout and hand the new root
 * to bind. bind finds every required child by id, wraps the two included layouts in their own
 * binding objects, and only then calls the private constructor. A missing id stops construction
 * with a NullPointerException naming that id, so an instance either holds every view or does not
 * exist.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.tigrinyakeyboard.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentDictionaryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included ad_layout view rather than the view itself, so its own children are
   * reached through this object.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatImageView copyIv;

  @NonNull
  public final MaterialCardView dictionaryResultCv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageView shareIv;

  @NonNull
  public final TabLayout tabLayoutDictionary;

  /**
   * Also a nested binding, built over the toolbarDictionary view by
   * CustomToolbarDictionaryBinding.bind.
   */
  @NonNull
  public final CustomToolbarDictionaryBinding toolbarDictionary;

  @NonNull
  public final AppCompatTextView tvEmptyListHolder;

  @NonNull
  public final ViewPager2 viewPagerDictionaryResult;

  @NonNull
  public final MaterialTextView wordPhoneticTv;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private FragmentDictionaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull AppCompatImageView closeIv,
      @NonNull AppCompatImageView copyIv, @NonNull MaterialCardView dictionaryResultCv,
      @NonNull ScrollView scrollView, @NonNull AppCompatImageView shareIv,
      @NonNull TabLayout tabLayoutDictionary,
      @NonNull CustomToolbarDictionaryBinding toolbarDictionary,
      @NonNull AppCompatTextView tvEmptyListHolder, @NonNull ViewPager2 viewPagerDictionaryResult,
      @NonNull MaterialTextView wordPhoneticTv) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.closeIv = closeIv;
    this.copyIv = copyIv;
    this.dictionaryResultCv = dictionaryResultCv;
    this.scrollView = scrollView;
    this.shareIv = shareIv;
    this.tabLayoutDictionary = tabLayoutDictionary;
    this.toolbarDictionary = toolbarDictionary;
    this.tvEmptyListHolder = tvEmptyListHolder;
    this.viewPagerDictionaryResult = viewPagerDictionaryResult;
    this.wordPhoneticTv = wordPhoneticTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML have no parent to be
   * resolved against.
   */
  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, where true would return parent
    // instead. The parent still lets the inflater build layout params for the root, and attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.fragment_dictionary, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a check breaks out of the labeled block it still holds
    // the id that failed and the code after the block can name it.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // Searches rootView's descendants for the id. Checks run in field order, so only the first
      // missing id is reported.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested bind can itself throw if one of the included layout's own required children is
      // absent, before any later id here is checked.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      AppCompatImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.dictionary_result_cv;
      MaterialCardView dictionaryResultCv = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryResultCv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share_iv;
      AppCompatImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.tab_layout_dictionary;
      TabLayout tabLayoutDictionary = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDictionary == null) {
        break missingId;
      }

      id = R.id.toolbarDictionary;
      View toolbarDictionary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDictionary == null) {
        break missingId;
      }
      // As with adLayout, the toolbar's inner views are checked at this point by its own bind.
      CustomToolbarDictionaryBinding binding_toolbarDictionary = CustomToolbarDictionaryBinding.bind(toolbarDictionary);

      id = R.id.tvEmptyListHolder;
      AppCompatTextView tvEmptyListHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListHolder == null) {
        break missingId;
      }

      id = R.id.viewPagerDictionaryResult;
      ViewPager2 viewPagerDictionaryResult = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDictionaryResult == null) {
        break missingId;
      }

      id = R.id.word_phonetic_tv;
      MaterialTextView wordPhoneticTv = ViewBindings.findChildViewById(rootView, id);
      if (wordPhoneticTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast still throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FragmentDictionaryBinding((ConstraintLayout) rootView, binding_adLayout, closeIv,
          copyIv, dictionaryResultCv, scrollView, shareIv, tabLayoutDictionary,
          binding_toolbarDictionary, tvEmptyListHolder, viewPagerDictionaryResult, wordPhoneticTv);
    }
    // Turns the failed id into its full resource name, such as
    // com.example.tigrinyakeyboard:id/share_iv, so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
