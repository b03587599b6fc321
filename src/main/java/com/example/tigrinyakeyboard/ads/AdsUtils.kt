package com.example.tigrinyakeyboard.ads

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Set by the screen that shows a native ad: true hides its ad block (while a full-screen ad or sheet
 * covers it), false shows it again.
 */
var hideShowNativeAd: ((Boolean) -> Unit)? = null

/** The "loading ad" dialog the interstitial helpers show while an ad loads; null until first made. */
var admobLoadingDialog: Dialog? = null

/** Runs block on the main thread after delayMs, whichever thread calls it. */
fun afterDelay(delayMs: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMs)
}

fun showLog(tag: String, msg: String) {
    Log.d(tag, msg)
}
