/*
 * Inflates or wraps the voice chat row layout and finds its five required children by id. It fails
 * at bind time if any child is absent. inflate never attaches during inflation; it adds the root
 * to the parent itself when asked, then passes the root to bind. bind looks up each id in turn,
 * recording the id before each lookup, so the error names the first missing view.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;

/**
 * Binding for R.layout.chat_voice_row_item, one spoken text and its translation in the voice
 * translator list (VoiceTranslatorAdapter).
 */
public final class ChatVoiceRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The speak, delete, share and copy actions of one chat entry. */
  @NonNull
  public final LayoutActionsSdcpBinding layoutActionsIncluded;

  @NonNull
  public final ImageView srcFlagIv;

  @NonNull
  public final TextView srcText;

  @NonNull
  public final ImageView targetFlagIv;

  @NonNull
  public final TextView targetText;

  private ChatVoiceRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActionsSdcpBinding layoutActionsIncluded, @NonNull ImageView srcFlagIv,
      @NonNull TextView srcText, @NonNull ImageView targetFlagIv, @NonNull TextView targetText) {
    this.rootView = rootView;
    this.layoutActionsIncluded = layoutActionsIncluded;
    this.srcFlagIv = srcFlagIv;
    this.srcText = srcText;
    this.targetFlagIv = targetFlagIv;
    this.targetText = targetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVoiceRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVoiceRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies the parent's layout params. Adding the root
    // afterwards means attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.chat_voice_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVoiceRowItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The included layout is bound through its own binding, which checks its own children and
      // may throw for one of them first.
      id = R.id.layoutActionsIncluded;
      View layoutActionsIncluded = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionsIncluded == null) {
        break missingId;
      }
      LayoutActionsSdcpBinding binding_layoutActionsIncluded =
              LayoutActionsSdcpBinding.bind(layoutActionsIncluded);

      id = R.id.srcFlagIv;
      ImageView srcFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (srcFlagIv == null) {
        break missingId;
      }

      id = R.id.srcText;
      TextView srcText = ViewBindings.findChildViewById(rootView, id);
      if (srcText == null) {
        break missingId;
      }

      id = R.id.targetFlagIv;
      ImageView targetFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (targetFlagIv == null) {
        break missingId;
      }

      id = R.id.targetText;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ChatVoiceRowItemBinding((ConstraintLayout) rootView,
          binding_layoutActionsIncluded, srcFlagIv, srcText, targetFlagIv, targetText);
    }
    // id still holds the last id tried, which is the one not found. For example, if
    // layoutActionsIncluded and srcFlagIv were found, the message names srcText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
