/*
 * Inflates an action strip whose ConstraintLayout root holds four icon views, and binds them into
 * fields. Both inflate overloads route to bind, which finds the four icons by ID in order and
 * reuses the root itself as layoutGeneralActions. If an icon is absent, it throws a
 * NullPointerException naming the first missing one.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;

public final class LayoutActionsSdcpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCopyAction;

  @NonNull
  public final AppCompatImageView ivDeleteAction;

  @NonNull
  public final AppCompatImageView ivShareAction;

  @NonNull
  public final AppCompatImageView ivSpeakAction;

  /**
   * The same object that getRoot returns. Both references point at one ConstraintLayout, so
   * changes made through either affect the same view.
   */
  @NonNull
  public final ConstraintLayout layoutGeneralActions;

  private LayoutActionsSdcpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCopyAction, @NonNull AppCompatImageView ivDeleteAction,
      @NonNull AppCompatImageView ivShareAction, @NonNull AppCompatImageView ivSpeakAction,
      @NonNull ConstraintLayout layoutGeneralActions) {
    this.rootView = rootView;
    this.ivCopyAction = ivCopyAction;
    this.ivDeleteAction = ivDeleteAction;
    this.ivShareAction = ivShareAction;
    this.ivSpeakAction = ivSpeakAction;
    this.layoutGeneralActions = layoutGeneralActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionsSdcpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionsSdcpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is left to the
    // branch below, which dereferences parent and so needs it non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_actions_sdcp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionsSdcpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCopyAction;
      AppCompatImageView ivCopyAction = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyAction == null) {
        break missingId;
      }

      id = R.id.ivDeleteAction;
      AppCompatImageView ivDeleteAction = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAction == null) {
        break missingId;
      }

      id = R.id.ivShareAction;
      AppCompatImageView ivShareAction = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAction == null) {
        break missingId;
      }

      id = R.id.ivSpeakAction;
      AppCompatImageView ivSpeakAction = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakAction == null) {
        break missingId;
      }

      // The root view itself is the general actions layout.
      ConstraintLayout layoutGeneralActions = (ConstraintLayout) rootView;

      return new LayoutActionsSdcpBinding((ConstraintLayout) rootView, ivCopyAction, ivDeleteAction,
          ivShareAction, ivSpeakAction, layoutGeneralActions);
    }
    // Example: if ivShareAction is absent, ivSpeakAction is never checked, and the message ends in
    // ":id/ivShareAction".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
