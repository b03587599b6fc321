/*
 * Binds the fragment_home layout to typed view references. inflate() builds the view tree from the
 * layout resource, then bind() looks up each required child by its id and passes all of them to
 * the private constructor. Every lookup must succeed, so a constructed binding never holds a null
 * reference in any of its public fields. A layout that lacks any of these ids fails inside bind()
 * with a NullPointerException that names the first absent id. The ad_layout child is stored as its
 * own NativeFrameLayoutBinding rather than as a bare view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.tigrinyakeyboard.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Immutable holder: every field is final and set once in the constructor, so its references stay
 * tied to the tree that was passed to bind().
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reachable only through getRoot(). bind() casts it
   * to ConstraintLayout, so a tree with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the view with id ad_layout, not the view itself, so the included
   * layout's contents are reached through this object.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatButton btnEnableKeyboard;

  @NonNull
  public final MaterialCardView cardEnableKeyboard;

  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final AppCompatImageView icConsentForm;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final AppCompatImageView icon5;

  @NonNull
  public final AppCompatImageView icon6;

  @NonNull
  public final AppCompatImageView ivGlobe;

  @NonNull
  public final AppCompatImageView ivSideMenu;

  @NonNull
  public final LottieAnimationView ivSubscription;

  @NonNull
  public final MaterialCardView layoutKS;

  @NonNull
  public final MaterialCardView layoutKT;

  @NonNull
  public final MaterialCardView layoutPT;

  @NonNull
  public final MaterialCardView layoutSP;

  @NonNull
  public final MaterialCardView layoutVD;

  @NonNull
  public final MaterialCardView layoutVT;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView text5;

  @NonNull
  public final AppCompatTextView text6;

  @NonNull
  public final AppCompatTextView textEnableDisable;

  /**
   * A plain ConstraintLayout here, unlike the themes screen, where the view with the same toolbar
   * id is wrapped in its own binding.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvEnableKbTagline;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatButton btnEnableKeyboard, @NonNull MaterialCardView cardEnableKeyboard,
      @NonNull Flow flowLayout, @NonNull AppCompatImageView icConsentForm,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull AppCompatImageView icon5, @NonNull AppCompatImageView icon6,
      @NonNull AppCompatImageView ivGlobe, @NonNull AppCompatImageView ivSideMenu,
      @NonNull LottieAnimationView ivSubscription, @NonNull MaterialCardView layoutKS,
      @NonNull MaterialCardView layoutKT, @NonNull MaterialCardView layoutPT,
      @NonNull MaterialCardView layoutSP, @NonNull MaterialCardView layoutVD,
      @NonNull MaterialCardView layoutVT, @NonNull ScrollView scrollView3,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
      @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6,
      @NonNull AppCompatTextView textEnableDisable, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView tvEnableKbTagline) {
    // Plain assignments with no checks. The parameter order must match the argument order in
    // bind(): many parameters share a type, so swapped arguments would still compile and would
    // silently point fields at the wrong views.
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.appBarLayout = appBarLayout;
    this.appCompatImageView = appCompatImageView;
    this.appCompatTextView = appCompatTextView;
    this.btnEnableKeyboard = btnEnableKeyboard;
    this.cardEnableKeyboard = cardEnableKeyboard;
    this.flowLayout = flowLayout;
    this.icConsentForm = icConsentForm;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.ivGlobe = ivGlobe;
    this.ivSideMenu = ivSideMenu;
    this.ivSubscription = ivSubscription;
    this.layoutKS = layoutKS;
    this.layoutKT = layoutKT;
    this.layoutPT = layoutPT;
    this.layoutSP = layoutSP;
    this.layoutVD = layoutVD;
    this.layoutVT = layoutVT;
    this.scrollView3 = scrollView3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.textEnableDisable = textEnableDisable;
    this.toolbar = toolbar;
    this.tvEnableKbTagline = tvEnableKbTagline;
  }

  /**
   * Returns the same ConstraintLayout that bind() received, which fulfils the ViewBinding contract
   * for the root view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is not attached, so the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout root rather
    // than the parent. A parent, when given, still supplies layout params for the root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after the attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the fragment_home ids, not only one from inflate(). For
   * example, a root lacking R.id.text3 passes every lookup up to text2, leaves id set to
   * R.id.text3, and fails with a message ending in id/text3.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Labelled block: each break skips the return and falls through to the error path. At that
    // point id still holds the id being looked up, which is why id is assigned before each lookup
    // rather than passed inline.
    missingId: {
      id = R.id.ad_layout;
      // findChildViewById returns null when no child in the tree carries the id, and null is the
      // only failure this method checks. ad_layout is fetched as a plain View because it is
      // wrapped in a binding next.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The included layout is bound right after its own lookup, before any of the remaining ids
      // are checked.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.btnEnableKeyboard;
      AppCompatButton btnEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.cardEnableKeyboard;
      MaterialCardView cardEnableKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (cardEnableKeyboard == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      Flow flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ic_consent_form;
      AppCompatImageView icConsentForm = ViewBindings.findChildViewById(rootView, id);
      if (icConsentForm == null) {
        break missingId;
      }

      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      AppCompatImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.ivGlobe;
      AppCompatImageView ivGlobe = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobe == null) {
        break missingId;
      }

      id = R.id.ivSideMenu;
      AppCompatImageView ivSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivSideMenu == null) {
        break missingId;
      }

      id = R.id.ivSubscription;
      LottieAnimationView ivSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscription == null) {
        break missingId;
      }

      id = R.id.layoutKS;
      MaterialCardView layoutKS = ViewBindings.findChildViewById(rootView, id);
      if (layoutKS == null) {
        break missingId;
      }

      id = R.id.layoutKT;
      MaterialCardView layoutKT = ViewBindings.findChildViewById(rootView, id);
      if (layoutKT == null) {
        break missingId;
      }

      id = R.id.layoutPT;
      MaterialCardView layoutPT = ViewBindings.findChildViewById(rootView, id);
      if (layoutPT == null) {
        break missingId;
      }

      id = R.id.layoutSP;
      MaterialCardView layoutSP = ViewBindings.findChildViewById(rootView, id);
      if (layoutSP == null) {
        break missingId;
      }

      id = R.id.layoutVD;
      MaterialCardView layoutVD = ViewBindings.findChildViewById(rootView, id);
      if (layoutVD == null) {
        break missingId;
      }

      id = R.id.layoutVT;
      MaterialCardView layoutVT = ViewBindings.findChildViewById(rootView, id);
      if (layoutVT == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.textEnableDisable;
      AppCompatTextView textEnableDisable = ViewBindings.findChildViewById(rootView, id);
      if (textEnableDisable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEnableKbTagline;
      AppCompatTextView tvEnableKbTagline = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableKbTagline == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the root is a
      // ConstraintLayout; otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new FragmentHomeBinding((ConstraintLayout) rootView, binding_adLayout, appBarLayout,
          appCompatImageView, appCompatTextView, btnEnableKeyboard, cardEnableKeyboard, flowLayout,
          icConsentForm, icon1, icon2, icon3, icon4, icon5, icon6, ivGlobe, ivSideMenu,
          ivSubscription, layoutKS, layoutKT, layoutPT, layoutSP, layoutVD, layoutVT, scrollView3,
          text1, text2, text3, text4, text5, text6, textEnableDisable, toolbar, tvEnableKbTagline);
    }
    // getResourceName returns the full package:type/entry name of the last id tried, for example a
    // name ending in :id/ivGlobe when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and binding surfaces here, at bind time, rather than as a later
    // null dereference when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
