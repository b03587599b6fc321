/*
 * Inflates the voice translator screen layout and resolves its required child views into typed
 * public fields. Two included sub-layouts are wrapped in their own binding objects rather than
 * exposed as plain views. Both inflate overloads funnel into bind, which looks up each child by ID
 * in a fixed order inside a labeled block. It then either builds the binding through the private
 * constructor or throws a NullPointerException naming the first ID it could not find. The instance
 * holds only these final references, so it is tied to the one view tree it was bound from.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.tigrinyakeyboard.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentVoiceTranslatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: the view found under ad_layout is wrapped by
   * NativeFrameLayoutBinding, whose own fields and getRoot reach the ad container's parts.
   */
  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final MaterialCardView cardLayoutMic;

  @NonNull
  public final RecyclerView chatRv;

  @NonNull
  public final AppCompatImageView iconDeleteChat;

  @NonNull
  public final AppCompatImageView iconF2F;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutMic;

  @NonNull
  public final ConstraintLayout mic;

  @NonNull
  public final LottieAnimationView micSpeechLottie;

  @NonNull
  public final ImageView mikeIc;

  /**
   * Also a nested binding, built over the view found under the toolbar ID; callers reach the
   * toolbar's inner views through it.
   */
  @NonNull
  public final CustomToolbarWithSpinnersBinding toolbar;

  @NonNull
  public final AppCompatTextView tvEmptyListPlaceholder;

  private FragmentVoiceTranslatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull MaterialCardView cardLayoutMic,
      @NonNull RecyclerView chatRv, @NonNull AppCompatImageView iconDeleteChat,
      @NonNull AppCompatImageView iconF2F, @NonNull ConstraintLayout layoutMain,
      @NonNull ConstraintLayout layoutMic, @NonNull ConstraintLayout mic,
      @NonNull LottieAnimationView micSpeechLottie, @NonNull ImageView mikeIc,
      @NonNull CustomToolbarWithSpinnersBinding toolbar,
      @NonNull AppCompatTextView tvEmptyListPlaceholder) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.cardLayoutMic = cardLayoutMic;
    this.chatRv = chatRv;
    this.iconDeleteChat = iconDeleteChat;
    this.iconF2F = iconF2F;
    this.layoutMain = layoutMain;
    this.layoutMic = layoutMic;
    this.mic = mic;
    this.micSpeechLottie = micSpeechLottie;
    this.mikeIc = mikeIc;
    this.toolbar = toolbar;
    this.tvEmptyListPlaceholder = tvEmptyListPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when attachToParent is true, so that a non-null
    // parent only supplies layout params for the root's layout attributes while the add happens
    // explicitly below. A true attachToParent with a null parent makes parent.addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_voice_translator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceTranslatorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Binding the nested layout at this point means a missing child inside the ad container
      // throws from NativeFrameLayoutBinding.bind, with that child's ID, before any later ID in
      // this method is checked.
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.cardLayoutMic;
      MaterialCardView cardLayoutMic = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutMic == null) {
        break missingId;
      }

      id = R.id.chat_rv;
      RecyclerView chatRv = ViewBindings.findChildViewById(rootView, id);
      if (chatRv == null) {
        break missingId;
      }

      id = R.id.iconDeleteChat;
      AppCompatImageView iconDeleteChat = ViewBindings.findChildViewById(rootView, id);
      if (iconDeleteChat == null) {
        break missingId;
      }

      id = R.id.iconF2F;
      AppCompatImageView iconF2F = ViewBindings.findChildViewById(rootView, id);
      if (iconF2F == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutMic;
      ConstraintLayout layoutMic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMic == null) {
        break missingId;
      }

      id = R.id.mic;
      ConstraintLayout mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.micSpeechLottie;
      LottieAnimationView micSpeechLottie = ViewBindings.findChildViewById(rootView, id);
      if (micSpeechLottie == null) {
        break missingId;
      }

      id = R.id.mike_ic;
      ImageView mikeIc = ViewBindings.findChildViewById(rootView, id);
      if (mikeIc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Likewise, anything thrown by CustomToolbarWithSpinnersBinding.bind leaves this method at
      // once, and tvEmptyListPlaceholder is never checked.
      CustomToolbarWithSpinnersBinding binding_toolbar = CustomToolbarWithSpinnersBinding.bind(toolbar);

      id = R.id.tvEmptyListPlaceholder;
      AppCompatTextView tvEmptyListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListPlaceholder == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException even though every child was found.
      return new FragmentVoiceTranslatorBinding((ConstraintLayout) rootView, binding_adLayout,
          cardLayoutMic, chatRv, iconDeleteChat, iconF2F, layoutMain, layoutMic, mic, micSpeechLottie,
          mikeIc, binding_toolbar, tvEmptyListPlaceholder);
    }
    // id still holds the value set just before the failed check. If chat_rv were absent, the
    // message would end in ":id/chat_rv", since getResourceName returns the package, type and
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
