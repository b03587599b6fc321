/*
 * Loads an inline adaptive banner ad into a container layout, and only when the device is
 * connected, the user has not purchased, and the banner unit id string is not empty. The
 * containers are made visible and emptied before the request. A failed load hides the container
 * and its parent, while a successful load only hides the shimmer placeholder. The width matches
 * the screen in dp, and the height is capped at 30% of the screen height. One shared instance is
 * handed out through getInstance.
 */
package com.example.tigrinyakeyboard.ads

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.helpers.isNetworkConnected
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdmobBannerAd {

    fun loadAdaptiveBannerAdBanner(
        context: Context,
        parentConstraintLayout: ConstraintLayout,
        mainConstraintLayout: ConstraintLayout,
        shimmerLayout: ShimmerFrameLayout,
        constraintLayout: ConstraintLayout
    ) {

        if (context.isNetworkConnected()){
            val isPurchased = SharedPrefs.getInstance(context)?.getBoolean(Constants.IS_PURCHASED)
            // If getInstance or getBoolean returns null, the !! throws NullPointerException.
            if (!isPurchased!!) {
                val bannerAdId = context.getString(R.string.adaptive_banner_id)

                if (bannerAdId.isNotEmpty()) {
                    val adView = AdView(context).apply {
                        adUnitId = context.getString(R.string.adaptive_banner_id)
                    }

                    parentConstraintLayout.setVisibility(View.VISIBLE)
                    mainConstraintLayout.setVisibility(View.VISIBLE)
                    constraintLayout.setVisibility(View.VISIBLE)

                    // Clearing first keeps repeated calls from stacking several AdViews in the
                    // same container.
                    constraintLayout.removeAllViews()
                    constraintLayout.addView(adView)

                    val adRequest = AdRequest
                        .Builder()
                        .build()

                    // The size and unit id must be set before loadAd, which comes next.
                    adView.setAdSize(adaptiveBannerAdSize(context))

                    adView.loadAd(adRequest)
                    adView.adListener = object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            showLog("adaptive**", "onAdFailedToLoad:" + adError)
                            // Only these two are hidden; the shimmer and mainConstraintLayout keep
                            // their current visibility.
                            constraintLayout.setVisibility(View.GONE)
                            parentConstraintLayout.setVisibility(View.GONE)
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            showLog("adaptive**", "onAdLoaded")
                            shimmerLayout.setVisibility(View.GONE)

                        }
                    }
                }
            }
        }

    }

    /**
     * Example: widthPixels 1080 and density 2.75 give 392 dp of width; heightPixels 2340 gives 850
     * dp, times 0.30, so the maximum height is 255 dp.
     */
    private fun adaptiveBannerAdSize(context: Context): AdSize {
        val display = context.resources.displayMetrics
        val adWidthPixels = display.widthPixels.toFloat()
        val density = display.density

        return AdSize.getInlineAdaptiveBannerAdSize(
            (adWidthPixels / density).toInt(),
            ((display.heightPixels / density).toInt() * 0.30).toInt()
        )
    }

    companion object {
        private var instance: AdmobBannerAd? = null
        /**
         * The second null check inside synchronized stops two racing threads from each creating an
         * instance.
         */
        fun getInstance(): AdmobBannerAd {
            return instance ?: synchronized(this) {
                instance ?: AdmobBannerAd().also {
                    instance = it
                }
            }
        }
    }
}
