// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), core classes:
// MobileAds, AdRequest, AdSize, AdError/LoadAdError, AdListener, FullScreenContentCallback, AdView, AdLoader.
// There is no ad server here: no ad ever fills. Every load reports failure (on the main looper) through
// the listener or callback the app set, so the app takes its no-ad branches.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)

        @JvmStatic
        fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int) = AdSize(width, minOf(maxHeight, 50))

        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "{ Code: $code, Message: $message, Domain: $domain }"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

/** The one answer every load gets: no fill. */
internal fun noFill() = LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill (ad stand-in).", "com.google.android.gms.ads")

/** Failure is reported after the current main-thread work, as the SDK does, so listeners set after loadAd get it. */
internal fun reportLater(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

/** Banner view: stays empty; loadAd reports no fill to adListener. */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    var adSize: AdSize? = null
        private set

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) {
        reportLater { adListener?.onAdFailedToLoad(noFill()) }
    }

    fun destroy() {}
}

/** Native ad loader: loadAd reports no fill to the listener given with withAdListener. */
class AdLoader private constructor(private val listener: AdListener?) {
    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener? = null
        fun forNativeAd(onNativeAdLoaded: NativeAd.OnNativeAdLoadedListener) = this
        fun withAdListener(adListener: AdListener) = apply { listener = adListener }
        fun build() = AdLoader(listener)
    }

    fun loadAd(request: AdRequest) {
        reportLater { listener?.onAdFailedToLoad(noFill()) }
    }
}
