// Stand-in for the Google Mobile Ads SDK native-ad classes (com.google.android.gms.ads.nativead):
// NativeAd, NativeAdView, MediaView. No native ad ever loads (see Ads.kt); the views are plain
// frames so layouts and bindings that hold them inflate.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class NativeAd {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }

    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var mediaView: MediaView? = null

    fun setNativeAd(ad: NativeAd) {}
}
