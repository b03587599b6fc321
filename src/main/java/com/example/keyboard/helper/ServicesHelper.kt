package com.example.keyboard.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import com.example.keyboard.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** True when the active network has a wifi, cellular or ethernet transport. */
fun isInternetAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

/** Swaps the selected languages of two spinners. */
fun Spinner.swapLang(other: Spinner) {
    val position = selectedItemPosition
    setSelection(other.selectedItemPosition)
    other.setSelection(position)
}

/**
 * Loads a banner into [container]. The shimmer stops once the load ends; a failed load hides the
 * container and the banner area around it again.
 */
fun showBanner(context: Context, container: ViewGroup, shimmer: ShimmerFrameLayout?) {
    val adView = AdView(context).apply { adUnitId = context.getString(R.string.adaptive_banner_id) }
    container.visibility = View.VISIBLE
    container.removeAllViews()
    container.addView(adView)
    val display = context.resources.displayMetrics
    adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize((display.widthPixels / display.density).toInt(), 50))
    adView.adListener = object : AdListener() {
        override fun onAdLoaded() {
            shimmer?.stopShimmer()
            shimmer?.visibility = View.GONE
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            shimmer?.stopShimmer()
            shimmer?.visibility = View.GONE
            container.visibility = View.GONE
            (container.parent as? View)?.visibility = View.GONE
        }
    }
    adView.loadAd(AdRequest.Builder().build())
}

private fun storeUri(context: Context) = "https://play.google.com/store/apps/details?id=${context.packageName}"

/** Opens this app's store page, in the store app when there is one. */
fun rateUs(context: Context) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUri(context))))
    }
}

/** Offers this app's store link through the share sheet. */
fun shareApp(context: Context) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, storeUri(context))
    }
    context.startActivity(Intent.createChooser(intent, null))
}
