/*
 * Collects the views of the activity_subscription layout into one object: a purchase button, seven
 * ConstraintLayout containers, a guideline, four images and fourteen text views. inflate builds
 * the tree from the layout and hands it to bind; bind can also wrap a tree the caller already
 * holds. bind searches for all 27 child IDs in a fixed order and either returns a fully filled
 * binding or throws with the name of the first ID not found, so no field is ever left null. Fields
 * are final and set only in the private constructor, so they keep pointing at the views of the
 * tree bound at creation.
 */
package com.example.tigrinyakeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tigrinyakeyboard.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPurchase;

  @NonNull
  public final ConstraintLayout clAds;

  @NonNull
  public final ConstraintLayout clMonthOffer;

  @NonNull
  public final ConstraintLayout clOffers;

  @NonNull
  public final ConstraintLayout clPlayStore;

  @NonNull
  public final ConstraintLayout clPremium;

  @NonNull
  public final ConstraintLayout clWeekOffer;

  @NonNull
  public final ConstraintLayout clYearOffer;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMonthOffer;

  @NonNull
  public final TextView tvMonthOfferDesc;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPriceMonthly;

  @NonNull
  public final TextView tvPriceWeekly;

  @NonNull
  public final TextView tvPriceYearly;

  @NonNull
  public final TextView tvPro;

  @NonNull
  public final TextView tvWeekOffer;

  @NonNull
  public final TextView tvWeekOfferDesc;

  @NonNull
  public final TextView tvYearOffer;

  @NonNull
  public final TextView tvYearOfferDesc;

  /**
   * Only stores its arguments; all checking happens in bind, its sole caller, so the parameter
   * order here must stay in step with the argument list built there.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPurchase, @NonNull ConstraintLayout clAds,
      @NonNull ConstraintLayout clMonthOffer, @NonNull ConstraintLayout clOffers,
      @NonNull ConstraintLayout clPlayStore, @NonNull ConstraintLayout clPremium,
      @NonNull ConstraintLayout clWeekOffer, @NonNull ConstraintLayout clYearOffer,
      @NonNull Guideline guideline4, @NonNull ImageView imageView12, @NonNull ImageView imageView3,
      @NonNull ImageView imgAds, @NonNull ImageView imgCross, @NonNull TextView tvAds,
      @NonNull TextView tvCardTitle, @NonNull TextView tvDesc, @NonNull TextView tvMonthOffer,
      @NonNull TextView tvMonthOfferDesc, @NonNull TextView tvPayment,
      @NonNull TextView tvPriceMonthly, @NonNull TextView tvPriceWeekly,
      @NonNull TextView tvPriceYearly, @NonNull TextView tvPro, @NonNull TextView tvWeekOffer,
      @NonNull TextView tvWeekOfferDesc, @NonNull TextView tvYearOffer,
      @NonNull TextView tvYearOfferDesc) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.clAds = clAds;
    this.clMonthOffer = clMonthOffer;
    this.clOffers = clOffers;
    this.clPlayStore = clPlayStore;
    this.clPremium = clPremium;
    this.clWeekOffer = clWeekOffer;
    this.clYearOffer = clYearOffer;
    this.guideline4 = guideline4;
    this.imageView12 = imageView12;
    this.imageView3 = imageView3;
    this.imgAds = imgAds;
    this.imgCross = imgCross;
    this.tvAds = tvAds;
    this.tvCardTitle = tvCardTitle;
    this.tvDesc = tvDesc;
    this.tvMonthOffer = tvMonthOffer;
    this.tvMonthOfferDesc = tvMonthOfferDesc;
    this.tvPayment = tvPayment;
    this.tvPriceMonthly = tvPriceMonthly;
    this.tvPriceWeekly = tvPriceWeekly;
    this.tvPriceYearly = tvPriceYearly;
    this.tvPro = tvPro;
    this.tvWeekOffer = tvWeekOffer;
    this.tvWeekOfferDesc = tvWeekOfferDesc;
    this.tvYearOffer = tvYearOffer;
    this.tvYearOfferDesc = tvYearOfferDesc;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, which is the rootView given to
   * bind after its cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is not attached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false even when attachToParent is true, so parent only supplies
    // layout parameters during inflation; the explicit addView below does the attaching and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether the root was attached or not, the result comes from the same bind call, so both
    // entry points apply the same 27 checks.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup and not reset afterwards, so at any break it names exactly
      // the view that was missing; the order of these steps therefore decides which ID is reported
      // when several are absent.
      id = R.id.btn_purchase;
      AppCompatButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.cl_ads;
      // The lookup's result type comes from the declared variable; if a view with this ID exists
      // but is not a ConstraintLayout, the assignment throws ClassCastException instead of taking
      // the missing-ID path.
      ConstraintLayout clAds = ViewBindings.findChildViewById(rootView, id);
      if (clAds == null) {
        break missingId;
      }

      id = R.id.cl_month_offer;
      ConstraintLayout clMonthOffer = ViewBindings.findChildViewById(rootView, id);
      if (clMonthOffer == null) {
        break missingId;
      }

      id = R.id.cl_offers;
      ConstraintLayout clOffers = ViewBindings.findChildViewById(rootView, id);
      if (clOffers == null) {
        break missingId;
      }

      id = R.id.cl_play_store;
      ConstraintLayout clPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (clPlayStore == null) {
        break missingId;
      }

      id = R.id.cl_premium;
      ConstraintLayout clPremium = ViewBindings.findChildViewById(rootView, id);
      if (clPremium == null) {
        break missingId;
      }

      id = R.id.cl_week_offer;
      ConstraintLayout clWeekOffer = ViewBindings.findChildViewById(rootView, id);
      if (clWeekOffer == null) {
        break missingId;
      }

      id = R.id.cl_year_offer;
      ConstraintLayout clYearOffer = ViewBindings.findChildViewById(rootView, id);
      if (clYearOffer == null) {
        break missingId;
      }

      // A guideline is a ConstraintLayout helper view; it is still required here, so a layout
      // without guideline4 fails binding just like one missing a visible view.
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // Lookups follow alphabetical order of the IDs, which is why imageView12 comes before
      // imageView3; with both missing, imageView12 is the one reported.
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_ads;
      ImageView imgAds = ViewBindings.findChildViewById(rootView, id);
      if (imgAds == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.tv_ads;
      TextView tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_month_offer;
      TextView tvMonthOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthOffer == null) {
        break missingId;
      }

      id = R.id.tv_month_offer_desc;
      TextView tvMonthOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthOfferDesc == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_price_monthly;
      TextView tvPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonthly == null) {
        break missingId;
      }

      id = R.id.tv_price_weekly;
      TextView tvPriceWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeekly == null) {
        break missingId;
      }

      id = R.id.tv_price_yearly;
      TextView tvPriceYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearly == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_week_offer;
      TextView tvWeekOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekOffer == null) {
        break missingId;
      }

      id = R.id.tv_week_offer_desc;
      TextView tvWeekOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekOfferDesc == null) {
        break missingId;
      }

      id = R.id.tv_year_offer;
      TextView tvYearOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOffer == null) {
        break missingId;
      }

      id = R.id.tv_year_offer_desc;
      TextView tvYearOfferDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOfferDesc == null) {
        break missingId;
      }

      // Twenty-seven of the arguments are views passed by position, many with the same type:
      // exchanging two TextViews such as tvPriceWeekly and tvPriceYearly would still compile but
      // put each price view in the other's field.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnPurchase, clAds,
          clMonthOffer, clOffers, clPlayStore, clPremium, clWeekOffer, clYearOffer, guideline4,
          imageView12, imageView3, imgAds, imgCross, tvAds, tvCardTitle, tvDesc, tvMonthOffer,
          tvMonthOfferDesc, tvPayment, tvPriceMonthly, tvPriceWeekly, tvPriceYearly, tvPro,
          tvWeekOffer, tvWeekOfferDesc, tvYearOffer, tvYearOfferDesc);
    }
    // Only reached via a break. For example, if the layout lacks tv_pro but has every view before
    // it, the first 22 lookups succeed, id holds R.id.tv_pro, and the exception message ends with
    // that resource's name in the form package:id/tv_pro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
