package com.example.tigrinyakeyboard.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.example.tigrinyakeyboard.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** Native ads of the app's screens; the last ad loaded for a unit is kept for the screen to show again. */
object NativeAdsManager {
    private val loaded = HashMap<String, NativeAd>()

    /**
     * Shows the ad kept for adUnitId at once and returns it; else loads one (returning null), shows it when
     * it comes, and calls failed when none fills. The shimmer stops either way.
     */
    fun loadAndShowNativeAd(
        activity: Activity, shimmer: ShimmerFrameLayout, adUnitId: String, @LayoutRes layout: Int,
        frame: FrameLayout, failed: () -> Unit
    ): NativeAd? {
        loaded[adUnitId]?.let {
            shimmer.hideShimmer(); shimmer.visibility = View.GONE
            showNativeAd(activity, it, layout, frame)
            return it
        }
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd { ad ->
                loaded[adUnitId] = ad
                shimmer.hideShimmer(); shimmer.visibility = View.GONE
                showNativeAd(activity, ad, layout, frame)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    showLog("native**", "onAdFailedToLoad: $adError")
                    shimmer.hideShimmer(); shimmer.visibility = View.GONE
                    failed()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
        return null
    }

    /** Fills layout (a NativeAdView, or wrapped in one) with the ad and puts it in frame. */
    fun showNativeAd(activity: Activity, ad: NativeAd, @LayoutRes layout: Int, frame: FrameLayout) {
        val view = activity.layoutInflater.inflate(layout, frame, false)
        val adView = view as? NativeAdView ?: NativeAdView(activity).apply { addView(view) }
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)?.apply { text = ad.headline }
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)?.apply { text = ad.body }
        adView.callToActionView = adView.findViewById<TextView>(R.id.ad_call_to_action)?.apply { text = ad.callToAction }
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.setNativeAd(ad)
        frame.removeAllViews()
        frame.addView(adView)
        frame.visibility = View.VISIBLE
    }
}
