/*
 * Binds fragment_notification to typed view references. inflate() builds the tree, and bind()
 * looks up ten ids in a fixed order, wrapping ad_layout in a NativeFrameLayoutBinding and toolbar
 * in a CustomToolbarBinding while storing the rest as found. The first absent id stops the lookup
 * and is reported by name in a NullPointerException. As a result, a constructed instance always
 * has every field set. The progress bar, the no-notification text and the notification card are
 * all required together, so the layout must contain each of them.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeFrameLayoutBinding adLayout;

  @NonNull
  public final MaterialCardView cardNotification;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivImageNotification;

  @NonNull
  public final AppCompatImageView ivShareAction;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Binding of the included toolbar as a CustomToolbarBinding, which differs from the
   * ThemeCustomToolbarBinding the themes screen uses for the same id.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvNoNotification;

  @NonNull
  public final AppCompatTextView tvTitleNotification;

  /**
   * Private; only bind() calls it, after all ten lookups have returned non-null.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeFrameLayoutBinding adLayout, @NonNull MaterialCardView cardNotification,
      @NonNull AppCompatImageView ivCopy, @NonNull AppCompatImageView ivImageNotification,
      @NonNull AppCompatImageView ivShareAction, @NonNull ProgressBar progressBar,
      @NonNull CustomToolbarBinding toolbar, @NonNull AppCompatTextView tvBody,
      @NonNull AppCompatTextView tvNoNotification,
      @NonNull AppCompatTextView tvTitleNotification) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.cardNotification = cardNotification;
    this.ivCopy = ivCopy;
    this.ivImageNotification = ivImageNotification;
    this.ivShareAction = ivShareAction;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvBody = tvBody;
    this.tvNoNotification = tvNoNotification;
    this.tvTitleNotification = tvTitleNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind() received, unchanged.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout root is returned rather than the parent,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Labelled block that ends in the error path below. For example, if ivShareAction is absent,
    // id is R.id.ivShareAction when the break runs, so the message names that id and later ids
    // such as progressBar are never examined.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      NativeFrameLayoutBinding binding_adLayout = NativeFrameLayoutBinding.bind(adLayout);

      id = R.id.cardNotification;
      MaterialCardView cardNotification = ViewBindings.findChildViewById(rootView, id);
      if (cardNotification == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivImageNotification;
      AppCompatImageView ivImageNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivImageNotification == null) {
        break missingId;
      }

      id = R.id.ivShareAction;
      AppCompatImageView ivShareAction = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAction == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is wrapped by CustomToolbarBinding.bind right after the
      // null check.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvNoNotification;
      AppCompatTextView tvNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotification == null) {
        break missingId;
      }

      id = R.id.tvTitleNotification;
      AppCompatTextView tvTitleNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotification == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, binding_adLayout,
          cardNotification, ivCopy, ivImageNotification, ivShareAction, progressBar,
          binding_toolbar, tvBody, tvNoNotification, tvTitleNotification);
    }
    // Turns the last id tried into its full package:type/entry resource name, for example one
    // ending in :id/tvBody, so the failure points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
