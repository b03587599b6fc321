/*
 * Binds the views of the fragment_face_to_face_chat layout to typed final fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up seventeen required
 * children by id in a fixed order, turning ad_layout and the two action includes into nested
 * binding objects, then calls the private constructor. The first missing id ends bind with a
 * NullPointerException naming it, so no instance is ever partly filled. Many views come in pairs,
 * top and bottom or plain and down, each pair stored as two separate fields of the same type.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.tigrinyakeyboard.R;

public final class FragmentFaceToFaceChatBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting its argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included ad_layout view, giving access to that layout's own children.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final AppCompatImageView icSwapLanguages;

  /**
   * Has the same binding type as includedActionsTop, but each is a separate instance bound to its
   * own included view, so the two action bars are never shared.
   */
  @NonNull
  public final LayoutActionsSdcpBinding includedActionsBottom;

  @NonNull
  public final LayoutActionsSdcpBinding includedActionsTop;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Found among rootView's descendants, so it is a different view from rootView even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout mConstraintLayout;

  @NonNull
  public final ConstraintLayout micBottomContainer;

  /**
   * Lottie animation view, paired with micSpeechLottieDown, whose layout id is
   * micSpeechLottie_down.
   */
  @NonNull
  public final LottieAnimationView micSpeechLottie;

  @NonNull
  public final LottieAnimationView micSpeechLottieDown;

  @NonNull
  public final ConstraintLayout micTopContainer;

  @NonNull
  public final ImageView mikeIc;

  @NonNull
  public final ImageView mikeIcDown;

  @NonNull
  public final AppCompatSpinner spinnerBottom;

  @NonNull
  public final AppCompatSpinner spinnerTop;

  @NonNull
  public final ConstraintLayout thirdPersonConstraintLayout;

  @NonNull
  public final AppCompatTextView tvBottomResult;

  @NonNull
  public final AppCompatTextView tvTopResult;

  /**
   * Private, so instances come only from bind. Several neighbouring parameters share a type (the
   * two action bindings, the ConstraintLayouts, the spinners and the result text views), so a
   * swapped argument would still compile. The argument order must stay matched to the fields.
   */
  private FragmentFaceToFaceChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull AppCompatImageView icSwapLanguages,
      @NonNull LayoutActionsSdcpBinding includedActionsBottom,
      @NonNull LayoutActionsSdcpBinding includedActionsTop, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout mConstraintLayout, @NonNull ConstraintLayout micBottomContainer,
      @NonNull LottieAnimationView micSpeechLottie,
      @NonNull LottieAnimationView micSpeechLottieDown, @NonNull ConstraintLayout micTopContainer,
      @NonNull ImageView mikeIc, @NonNull ImageView mikeIcDown,
      @NonNull AppCompatSpinner spinnerBottom, @NonNull AppCompatSpinner spinnerTop,
      @NonNull ConstraintLayout thirdPersonConstraintLayout,
      @NonNull AppCompatTextView tvBottomResult, @NonNull AppCompatTextView tvTopResult) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.icSwapLanguages = icSwapLanguages;
    this.includedActionsBottom = includedActionsBottom;
    this.includedActionsTop = includedActionsTop;
    this.ivBack = ivBack;
    this.mConstraintLayout = mConstraintLayout;
    this.micBottomContainer = micBottomContainer;
    this.micSpeechLottie = micSpeechLottie;
    this.micSpeechLottieDown = micSpeechLottieDown;
    this.micTopContainer = micTopContainer;
    this.mikeIc = mikeIc;
    this.mikeIcDown = mikeIcDown;
    this.spinnerBottom = spinnerBottom;
    this.spinnerTop = spinnerTop;
    this.thirdPersonConstraintLayout = thirdPersonConstraintLayout;
    this.tvBottomResult = tvBottomResult;
    this.tvTopResult = tvTopResult;
  }

  /**
   * Satisfies ViewBinding by returning the layout's root, the view a caller attaches or shows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, so the root's XML layout params have no parent to be
   * resolved against.
   */
  @NonNull
  public static FragmentFaceToFaceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceToFaceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root rather than the parent; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_face_to_face_chat, parent, false);
    // Attaching needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceToFaceChatBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, updated before each search, so a break out of the labeled
    // block leaves the failing id for the error message.
    int id;
    missingId: {
      id = R.id.ad_layout;
      // Searches rootView's descendants. Checks run in field order, so when several views are
      // absent only the first, here ad_layout, is reported.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested bind verifies the included layout's own children and can throw before any later
      // id here is checked.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.icSwapLanguages;
      AppCompatImageView icSwapLanguages = ViewBindings.findChildViewById(rootView, id);
      if (icSwapLanguages == null) {
        break missingId;
      }

      id = R.id.includedActionsBottom;
      View includedActionsBottom = ViewBindings.findChildViewById(rootView, id);
      if (includedActionsBottom == null) {
        break missingId;
      }
      // Each include is bound right after its lookup, so a defect inside the bottom action bar is
      // reported before the top bar is even searched.
      LayoutActionsSdcpBinding binding_includedActionsBottom = LayoutActionsSdcpBinding.bind(includedActionsBottom);

      id = R.id.includedActionsTop;
      View includedActionsTop = ViewBindings.findChildViewById(rootView, id);
      if (includedActionsTop == null) {
        break missingId;
      }
      LayoutActionsSdcpBinding binding_includedActionsTop = LayoutActionsSdcpBinding.bind(includedActionsTop);

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mConstraintLayout;
      ConstraintLayout mConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mConstraintLayout == null) {
        break missingId;
      }

      id = R.id.micBottomContainer;
      ConstraintLayout micBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (micBottomContainer == null) {
        break missingId;
      }

      id = R.id.micSpeechLottie;
      LottieAnimationView micSpeechLottie = ViewBindings.findChildViewById(rootView, id);
      if (micSpeechLottie == null) {
        break missingId;
      }

      // The layout id uses an underscore suffix while the field is camel-cased; lookups go by id,
      // so renaming the field alone changes nothing here.
      id = R.id.micSpeechLottie_down;
      LottieAnimationView micSpeechLottieDown = ViewBindings.findChildViewById(rootView, id);
      if (micSpeechLottieDown == null) {
        break missingId;
      }

      id = R.id.micTopContainer;
      ConstraintLayout micTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (micTopContainer == null) {
        break missingId;
      }

      id = R.id.mike_ic;
      ImageView mikeIc = ViewBindings.findChildViewById(rootView, id);
      if (mikeIc == null) {
        break missingId;
      }

      id = R.id.mike_ic_down;
      ImageView mikeIcDown = ViewBindings.findChildViewById(rootView, id);
      if (mikeIcDown == null) {
        break missingId;
      }

      id = R.id.spinnerBottom;
      AppCompatSpinner spinnerBottom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBottom == null) {
        break missingId;
      }

      id = R.id.spinnerTop;
      AppCompatSpinner spinnerTop = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTop == null) {
        break missingId;
      }

      // Another ConstraintLayout child, checked separately like mConstraintLayout and the two mic
      // containers.
      id = R.id.thirdPersonConstraintLayout;
      ConstraintLayout thirdPersonConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdPersonConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tvBottomResult;
      AppCompatTextView tvBottomResult = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomResult == null) {
        break missingId;
      }

      id = R.id.tvTopResult;
      AppCompatTextView tvTopResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTopResult == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast still throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FragmentFaceToFaceChatBinding((ConstraintLayout) rootView, binding_adLayout,
          icSwapLanguages, binding_includedActionsBottom, binding_includedActionsTop, ivBack,
          mConstraintLayout, micBottomContainer, micSpeechLottie, micSpeechLottieDown,
          micTopContainer, mikeIc, mikeIcDown, spinnerBottom, spinnerTop,
          thirdPersonConstraintLayout, tvBottomResult, tvTopResult);
    }
    // Converts the failing id to a name such as com.example.tigrinyakeyboard:id/spinnerTop, so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
