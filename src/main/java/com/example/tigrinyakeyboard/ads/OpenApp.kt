/*
 * Tracks process foreground and background moves and the latest activity. On each return to the
 * foreground it decides whether to load an app-open ad over that activity. The process onStop
 * marks a trip to the background. The process onStart checks the one-shot interstitialShown flag,
 * the in-progress flag, and the purchase, network and remote flags before it calls showAd. showAd
 * keeps isShowingAd set until the ad fails to load, is dismissed, or fails to show.
 */
package com.example.tigrinyakeyboard.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.keyboard.helper.showAppOpen
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.helpers.isNetworkConnected
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App-open ad when the app comes back to the foreground (not at its first start, which the splash
 * handles), behind the AppOpenLoading overlay, once the screens that allow it have set showAppOpen.
 * Skipped once after a full-screen ad or dialog was announced with setInterstitialShown(true), and
 * whenever purchased, offline or the remote flag is off.
 */
class OpenApp(app: Application) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Holds the latest started or resumed activity. It is null when no activity is at hand, and
     * then nothing is shown.
     */
    private var currentActivity: Activity? = null
    /**
     * Stays false until the first process stop, so the start at launch never shows an ad.
     */
    private var wasInBackground = false
    /**
     * Blocks a second load while one ad is loading or on screen.
     */
    private var isShowingAd = false

    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        wasInBackground = true
    }

    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity
        val skip = !wasInBackground || interstitialShown || isShowingAd || !showAppOpen
        // Cleared on every foreground start, even a skipped one, so one announcement suppresses
        // just one return.
        interstitialShown = false
        if (skip || activity == null) return
        // Reached only after the skip test passes. A failing check here leaves isShowingAd false,
        // so the next return to the foreground tries again.
        if (activity.isAdFree() || !activity.isNetworkConnected() || !activity.adSettings().appOpen.isTrue()) return
        showAd(activity)
    }

    private fun showAd(activity: Activity) {
        isShowingAd = true
        val overlay = AppOpenLoading(activity, hideLoading = true)
        overlay.show()
        AppOpenAd.load(activity, activity.getString(R.string.app_open_id), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    showLog("appOpen**", "onAdFailedToLoad: $loadAdError")
                    if (overlay.isShowing) overlay.dismiss()
                    // Clearing the flag lets a later return to the foreground load again.
                    isShowingAd = false
                }

                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    // Native ad blocks hide while the full-screen ad covers them. closed shows
                    // them again.
                    hideShowNativeAd?.invoke(true)
                    appOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() = closed()
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) = closed()
                        private fun closed() {
                            // The overlay stays up until the ad closes or fails to show, and is
                            // dismissed only then.
                            if (overlay.isShowing) overlay.dismiss()
                            hideShowNativeAd?.invoke(false)
                            isShowingAd = false
                        }
                    }
                    appOpenAd.show(activity)
                }
            })
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the tracked activity clears the reference. Destroying some other activity keeps the
        // current one.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private var interstitialShown = false

        /** Announces a full-screen ad or dialog, so the next return to the app shows no app-open ad. */
        fun setInterstitialShown(shown: Boolean) {
            // AdsManager sets this to true as its interstitial shows and to false when it closes.
            // So the flag skips a return to the foreground that happens between those two calls.
            interstitialShown = shown
        }
    }
}
