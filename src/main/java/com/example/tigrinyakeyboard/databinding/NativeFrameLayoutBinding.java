/*
 * Binds the ad container layout: a ConstraintLayout root with a frame for the ad and three shimmer
 * placeholders. bind finds the frame, takes the root itself as nativeAdId, then finds the three
 * shimmer containers in order. It throws a NullPointerException naming the first absent ID.
 * FragmentVoiceTranslatorBinding calls this bind on its ad_layout child, so a failure here aborts
 * that outer bind as well.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class NativeFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout nativeAdFrame;

  /**
   * The same object as rootView and getRoot(), obtained from the root by cast rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout nativeAdId;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerLarge;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerSmall;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerSplash;

  private NativeFrameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout nativeAdFrame, @NonNull ConstraintLayout nativeAdId,
      @NonNull ShimmerFrameLayout shimmerContainerLarge,
      @NonNull ShimmerFrameLayout shimmerContainerSmall,
      @NonNull ShimmerFrameLayout shimmerContainerSplash) {
    this.rootView = rootView;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeAdId = nativeAdId;
    this.shimmerContainerLarge = shimmerContainerLarge;
    this.shimmerContainerSmall = shimmerContainerSmall;
    this.shimmerContainerSplash = shimmerContainerSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a given parent only contributes layout params. The explicit addView below
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.native_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeFrameLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      // The root view itself is the native ad container.
      ConstraintLayout nativeAdId = (ConstraintLayout) rootView;

      id = R.id.shimmer_container_large;
      ShimmerFrameLayout shimmerContainerLarge = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerLarge == null) {
        break missingId;
      }

      id = R.id.shimmer_container_small;
      ShimmerFrameLayout shimmerContainerSmall = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerSmall == null) {
        break missingId;
      }

      id = R.id.shimmer_container_splash;
      ShimmerFrameLayout shimmerContainerSplash = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerSplash == null) {
        break missingId;
      }

      return new NativeFrameLayoutBinding((ConstraintLayout) rootView, nativeAdFrame, nativeAdId,
          shimmerContainerLarge, shimmerContainerSmall, shimmerContainerSplash);
    }
    // Example: if shimmer_container_small is missing, the large container was already found and
    // the splash container is never checked. The message ends in ":id/shimmer_container_small".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
