/*
 * Binds the fragment_apply_theme layout, rooted at a ConstraintLayout, to fields for its buttons,
 * cards, images, a ScrollView and two nested bindings. bind looks up nine child ids in order. For
 * ad_layout and toolbar it fetches a plain View and hands it to NativeFrameLayoutBinding.bind and
 * CustomToolbarBinding.bind, so those two fields hold the sub-layouts' bindings rather than views.
 * A missing id stops the lookups and raises an exception naming it; otherwise the private
 * constructor receives every view and nested binding.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentApplyThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the ad_layout view, not the view itself.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final AppCompatButton btnApplyTheme;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final MaterialCardView cardApplyTheme;

  @NonNull
  public final AppCompatImageView ivKeys;

  @NonNull
  public final AppCompatImageView ivThemeToBeApplied;

  /**
   * A ScrollView child, not the root; getRoot still returns the ConstraintLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialCardView themeContainer;

  @NonNull
  public final CustomToolbarBinding toolbar;

  private FragmentApplyThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull AppCompatButton btnApplyTheme,
      @NonNull AppCompatButton btnCancel, @NonNull MaterialCardView cardApplyTheme,
      @NonNull AppCompatImageView ivKeys, @NonNull AppCompatImageView ivThemeToBeApplied,
      @NonNull ScrollView scrollView, @NonNull MaterialCardView themeContainer,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnApplyTheme = btnApplyTheme;
    this.btnCancel = btnCancel;
    this.cardApplyTheme = cardApplyTheme;
    this.ivKeys = ivKeys;
    this.ivThemeToBeApplied = ivThemeToBeApplied;
    this.scrollView = scrollView;
    this.themeContainer = themeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is this layout's own root; parent, when
    // given, only shapes its layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_apply_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyThemeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // Fetched as a plain View so that the null check comes first; the nested bind call below
      // only ever receives a found view.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if this nested bind throws, the later ids are never
      // checked.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.btnApplyTheme;
      AppCompatButton btnApplyTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyTheme == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cardApplyTheme;
      MaterialCardView cardApplyTheme = ViewBindings.findChildViewById(rootView, id);
      if (cardApplyTheme == null) {
        break missingId;
      }

      id = R.id.ivKeys;
      AppCompatImageView ivKeys = ViewBindings.findChildViewById(rootView, id);
      if (ivKeys == null) {
        break missingId;
      }

      id = R.id.ivThemeToBeApplied;
      AppCompatImageView ivThemeToBeApplied = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeToBeApplied == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.themeContainer;
      MaterialCardView themeContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as ad_layout: the toolbar field holds the CustomToolbarBinding built from
      // this view.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The two nested bindings fill the adLayout and toolbar slots. The cast to ConstraintLayout
      // fails with ClassCastException for any other root type.
      return new FragmentApplyThemeBinding((ConstraintLayout) rootView, binding_adLayout,
          btnApplyTheme, btnCancel, cardApplyTheme, ivKeys, ivThemeToBeApplied, scrollView,
          themeContainer, binding_toolbar);
    }
    // Example: with btnApplyTheme present but btnCancel absent, id holds R.id.btnCancel and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
