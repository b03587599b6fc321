package com.example.tigrinyakeyboard.ads

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.helpers.isNetworkConnected
import com.example.tigrinyakeyboard.remoteconfig.RemoteAdSettings
import com.example.tigrinyakeyboard.remoteconfig.RemoteRepo
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson

/** True once the remove-ads subscription is recorded: no ad of any kind is requested then. */
internal fun Context.isAdFree() = SharedPrefs.getInstance(this)?.getBoolean(Constants.IS_PURCHASED) == true

/** The remote ad flags now in force (the defaults until a fetch activates others). */
internal fun Context.adSettings(): RemoteAdSettings = Gson().fromJson(
    RemoteRepo().getFirebaseRemoteConfig(this).getString(getString(R.string.remoteTopicName)),
    RemoteAdSettings::class.java
)

/** Adaptive banner into container; nothing when purchased; the container hides when no ad fills. */
fun Activity.showBanner(container: FrameLayout) {
    if (isAdFree()) {
        container.visibility = View.GONE
        return
    }
    (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<AdView>()
        .forEach { container.removeView(it) }
    val adView = AdView(this).apply { adUnitId = getString(R.string.adaptive_banner_id) }
    container.addView(adView)
    val metrics = resources.displayMetrics
    adView.setAdSize(
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (metrics.widthPixels / metrics.density).toInt())
    )
    adView.adListener = object : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            showLog("banner**", "onAdFailedToLoad: $adError")
            container.visibility = View.GONE
        }
    }
    adView.loadAd(AdRequest.Builder().build())
}

@JvmName("showBannerIn")
fun showBanner(activity: Activity, container: FrameLayout) = activity.showBanner(container)

/**
 * Shows the native ad block and calls addListener (which loads or re-shows the ad) when the flag is on,
 * the device is online and nothing is purchased; else hides the block.
 */
fun Activity.loadOrShowNativeLayout(
    nativeRoot: View, shimmer: ShimmerFrameLayout, isEnabled: Boolean, addListener: () -> Unit
) {
    if (isEnabled && !isAdFree() && isNetworkConnected()) {
        nativeRoot.visibility = View.VISIBLE
        shimmer.visibility = View.VISIBLE
        addListener()
    } else {
        nativeRoot.visibility = View.GONE
    }
}

@JvmName("loadOrShowNativeLayoutIn")
fun loadOrShowNativeLayout(
    activity: Activity, nativeRoot: View, shimmer: ShimmerFrameLayout, isEnabled: Boolean, addListener: () -> Unit
) = activity.loadOrShowNativeLayout(nativeRoot, shimmer, isEnabled, addListener)

/** Time rule when isTimeBased, else an interstitial every time; onDone always runs after. */
fun Activity.displayTimeBasedOrEveryTimeInterstitial(isTimeBased: Boolean, onDone: () -> Unit) {
    val manager = AdsManager.getInstance()
    manager.showInterstitial(this, !isTimeBased || manager.intervalPassed(this), onDone)
}

@JvmName("displayTimeBasedOrEveryTimeInterstitialIn")
fun displayTimeBasedOrEveryTimeInterstitial(activity: Activity, isTimeBased: Boolean, onDone: () -> Unit) =
    activity.displayTimeBasedOrEveryTimeInterstitial(isTimeBased, onDone)

/** Time rule when isTimeBased, else an interstitial on every second call; onDone always runs after. */
fun Activity.displayTimeBasedOrafterTwoClickInterstitial(isTimeBased: Boolean, onDone: () -> Unit) {
    val manager = AdsManager.getInstance()
    manager.showInterstitial(this, if (isTimeBased) manager.intervalPassed(this) else ++manager.clicks % 2 == 0, onDone)
}

/** Time rule when isTimeBased, else an interstitial when counter is even; onDone always runs after. */
fun displayTimeBasedOrEvenInterstitial(activity: Activity, isTimeBased: Boolean, counter: Int, onDone: () -> Unit) {
    val manager = AdsManager.getInstance()
    manager.showInterstitial(activity, if (isTimeBased) manager.intervalPassed(activity) else counter % 2 == 0, onDone)
}

/**
 * Interstitials of the app's screens, loaded when a rule asks for one, behind admobLoadingDialog. An ad
 * that loads while its screen is paused waits for showAdAtResume.
 */
class AdsManager private constructor() {
    private var lastRequestAt: Long? = null
    internal var clicks = 0
    private var pending: ((Activity) -> Unit)? = null

    /** The remote "ads_timer" interval (seconds) has passed since the last interstitial request. */
    internal fun intervalPassed(context: Context) = lastRequestAt.let {
        it == null || SystemClock.elapsedRealtime() - it >= context.adSettings().adsTime.time * 1000
    }

    internal fun showInterstitial(activity: Activity, wanted: Boolean, onDone: () -> Unit) {
        if (!wanted || activity.isAdFree() || !activity.isNetworkConnected() || !activity.adSettings().mainInterstitial.isTrue()) {
            onDone()
            return
        }
        lastRequestAt = SystemClock.elapsedRealtime()
        val dialog = AppOpenLoading(activity).also { admobLoadingDialog = it }
        dialog.show()
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    showLog(TAG, "onAdFailedToLoad: $loadAdError")
                    if (dialog.isShowing) dialog.dismiss()
                    onDone()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    if (dialog.isShowing) dialog.dismiss()
                    val resumed = (activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
                    if (resumed == false) pending = { show(it, interstitialAd, onDone) } else show(activity, interstitialAd, onDone)
                }
            })
    }

    private fun show(activity: Activity, ad: InterstitialAd, onDone: () -> Unit) {
        hideShowNativeAd?.invoke(true)
        OpenApp.setInterstitialShown(true)
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = closed()
            override fun onAdFailedToShowFullScreenContent(adError: AdError) = closed()
            private fun closed() {
                hideShowNativeAd?.invoke(false)
                OpenApp.setInterstitialShown(false)
                onDone()
            }
        }
        ad.show(activity)
    }

    /** Shows the interstitial that loaded while the screen was paused, if any. */
    fun showAdAtResume(activity: Activity?) {
        val show = pending ?: return
        activity ?: return
        pending = null
        show(activity)
    }

    companion object {
        private const val TAG = "AdsManager"
        private val shared by lazy { AdsManager() }
        fun getInstance() = shared
    }
}
