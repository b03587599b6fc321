/*
 * Keyboard helpers: building the Tigrinya subtype, tinting icons from colour resources, and a
 * toast that shows one message at a time.
 */
package com.example.keyboard.helper

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.example.keyboard.common.FlorisLocale
import com.example.keyboard.ime.core.Subtype
import com.example.keyboard.ime.core.SubtypeLayoutMap

/** The Tigrinya subtype, or its shifted layout. */
fun getTigrinyaSubtype(isShift: Boolean = false): Subtype = Subtype(
    -1, FlorisLocale.ENGLISH, "appender", "\$default",
    SubtypeLayoutMap(if (isShift) "tigrinya_shift" else "tigrinya")
)

/** Tints an icon with a colour resource. */
fun ImageView.setSvgColor(@ColorRes color: Int) {
    // Resolves the colour through the view's context and applies it as a single colour for every
    // view state.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
}

/**
 * The last toast shown, kept so that a new one replaces it instead of queueing behind it.
 */
private var lastToast: Toast? = null

fun showToast(context: Context, msg: String) {
    // Cancelling first means rapid calls show only the newest message.
    lastToast?.cancel()
    lastToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT).also { it.show() }
}

fun cancelToast() {
    lastToast?.cancel()
    // Clearing the reference lets the toast and its context be released.
    lastToast = null
}
