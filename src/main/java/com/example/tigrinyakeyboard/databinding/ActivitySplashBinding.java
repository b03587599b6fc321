/*
 * Gives typed access to the views of the activity_splash layout: text, button, image, progress
 * bar, guideline, several ConstraintLayout containers and a ShimmerFrameLayout. inflate builds the
 * tree from the layout and passes it to bind, which fetches eleven child views by ID, stops at the
 * first absent one and reports its resource name. The root is a CoordinatorLayout, and the
 * coordinator field points at that same root object rather than at a separate child.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final ConstraintLayout bannerAd;

  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final ConstraintLayout clAdsContainer;

  @NonNull
  public final ConstraintLayout clBannerAd;

  /**
   * Same object as rootView and as getRoot's result; bind assigns it by casting the root, not by
   * searching for a child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Guideline is a ConstraintLayout helper view, so it is found and stored like any other child
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout layoutStart;

  @NonNull
  public final ProgressBar linearProgress;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ShimmerFrameLayout topShimmerView;

  @NonNull
  public final AppCompatTextView tvProgress;

  private ActivitySplashBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView appName, @NonNull ConstraintLayout bannerAd,
      @NonNull AppCompatButton btnGetStarted, @NonNull ConstraintLayout clAdsContainer,
      @NonNull ConstraintLayout clBannerAd, @NonNull CoordinatorLayout coordinator,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout layoutStart,
      @NonNull ProgressBar linearProgress, @NonNull AppCompatImageView logo,
      @NonNull ShimmerFrameLayout topShimmerView, @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.appName = appName;
    this.bannerAd = bannerAd;
    this.btnGetStarted = btnGetStarted;
    this.clAdsContainer = clAdsContainer;
    this.clBannerAd = clBannerAd;
    this.coordinator = coordinator;
    this.guideline2 = guideline2;
    this.layoutStart = layoutStart;
    this.linearProgress = linearProgress;
    this.logo = logo;
    this.topShimmerView = topShimmerView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflation only applies parent's layout parameters;
    // attaching is done by addView below, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.appName;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      ConstraintLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      AppCompatButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.cl_ads_container;
      ConstraintLayout clAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clAdsContainer == null) {
        break missingId;
      }

      id = R.id.cl_banner_ad;
      ConstraintLayout clBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (clBannerAd == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this role; the cast throws
      // ClassCastException if the layout's top view is not a CoordinatorLayout, before guideline2
      // or any later ID is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.layoutStart;
      ConstraintLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      ProgressBar linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.top_shimmer_view;
      ShimmerFrameLayout topShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (topShimmerView == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share the
      // ConstraintLayout type, so a swap would compile yet put the wrong container in a field.
      return new ActivitySplashBinding((CoordinatorLayout) rootView, appName, bannerAd,
          btnGetStarted, clAdsContainer, clBannerAd, coordinator, guideline2, layoutStart,
          linearProgress, logo, topShimmerView, tvProgress);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null;
    // getResourceName turns it into a readable name, such as package:id/logo, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
