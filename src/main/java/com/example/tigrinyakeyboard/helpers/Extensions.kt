package com.example.tigrinyakeyboard.helpers

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.snackbar.Snackbar
import java.util.WeakHashMap

/** The home screen's drawer, set by HomeActivity while it lives. */
var drawerLayoutGlobal: DrawerLayout? = null

/** True when the privacy-options entry must be offered; no consent SDK is used, so it stays false. */
var isShowConsentButton = false

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private fun onMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/** Click listener that drops repeated clicks arriving within [interval] ms of the last accepted one. */
fun View.singleClick(interval: Long = 600L, clicked: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            clicked()
        }
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun Context.showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    val context = applicationContext ?: this
    onMain { Toast.makeText(context, msg, duration).show() }
}

@JvmName("showToastPlain")
fun showToast(context: Context, msg: String) = context.showToast(msg)

fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

@JvmName("isNetworkConnectedPlain")
fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()

fun Context.openActivityWithParameters(cls: Class<*>, extras: Bundle.() -> Unit) {
    val intent = Intent(this, cls).putExtras(Bundle().apply(extras))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

@JvmName("openActivityWithParametersPlain")
fun openActivityWithParameters(context: Context, cls: Class<*>, extras: Bundle.() -> Unit) =
    context.openActivityWithParameters(cls, extras)

private var networkCallback: ConnectivityManager.NetworkCallback? = null

/** Calls [onConnected] on the main thread once a network becomes available; a later call replaces the earlier callback. */
fun ConnectivityManager.registerNetworkCallbacks(activity: Activity, onConnected: () -> Unit) {
    unregisterNetworkCallbacks()
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            activity.runOnUiThread { onConnected() }
        }
    }
    networkCallback = callback
    registerDefaultNetworkCallback(callback)
}

fun ConnectivityManager.unregisterNetworkCallbacks() {
    networkCallback?.let {
        networkCallback = null
        runCatching { unregisterNetworkCallback(it) }
    }
}

/** Opens the privacy policy, where the user reviews the app's data choices (no consent SDK here). */
fun consentFormForEurope(activity: Activity) {
    runCatching {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.URL_PRIVACY_POLICY)))
    }
}

private val backLocks = WeakHashMap<ComponentActivity, OnBackPressedCallback>()

/** Swallows back presses until [unlockBackPress]; repeated calls keep a single callback. */
fun lockBackPress(activity: ComponentActivity) {
    backLocks.getOrPut(activity) {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        }.also { activity.onBackPressedDispatcher.addCallback(activity, it) }
    }.isEnabled = true
}

fun unlockBackPress(activity: ComponentActivity) {
    backLocks[activity]?.isEnabled = false
}

fun hideKeyboard(activity: Activity, view: View) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.shareText(text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    val chooser = Intent.createChooser(send, null)
    if (this !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(chooser)
}

fun Context.copyText(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
}

fun Context.showSnackBarWithoutAnchor(view: View, message: String) {
    onMain { Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show() }
}

/** Background shape, its tint and the selected state (which picks the text colour of a selector). */
fun View.setDrawableBackgroundAndTint(@DrawableRes bg: Int, @ColorRes color: Int, selected: Boolean) {
    setBackgroundResource(bg)
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    isSelected = selected
}

fun String.capitalizeFirstLetter(): String = replaceFirstChar { it.uppercase() }
