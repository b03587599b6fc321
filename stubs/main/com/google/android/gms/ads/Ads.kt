// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), core classes:
// AdRequest, AdSize, AdError/LoadAdError, AdListener, FullScreenContentCallback, AdView, AdLoader.
// There is no ad server here: no ad ever fills. Every load reports failure (on the main looper) through
// the listener or callback the app set, so the app takes its no-ad branches.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}

class AdSize private constructor() {
    companion object {
        @JvmStatic
        fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int) = AdSize()

        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize()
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
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdLoaded() {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

/** Banner view: stays empty; loadAd reports no fill to adListener. */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String = ""
    var adListener: AdListener? = null

    fun setAdSize(size: AdSize) {}

    fun loadAd(request: AdRequest) {
        reportLater { adListener?.onAdFailedToLoad(noFill()) }
    }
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
