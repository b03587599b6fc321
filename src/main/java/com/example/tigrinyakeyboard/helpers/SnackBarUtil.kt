/*
 * Shows a long snackbar whose content is a custom inflated layout: the message is set in a font
 * loaded from assets, on a blue background, and the layout is inserted into the snackbar's own
 * layout.
 */
package com.example.tigrinyakeyboard.helpers

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.example.tigrinyakeyboard.R
import com.google.android.material.snackbar.Snackbar

object SnackBarUtil {
    fun showCustomSnackBar(context: Context, view: View, message: String, fontPath: String) {
        val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)

        // Inflate a custom view with an AppCompatTextView
        val snackBarView =
            LayoutInflater.from(context).inflate(R.layout.custom_snack_bar_text, null)

        // The custom layout must contain an AppCompatTextView with id textView_message, or setting
        // its text fails on a null view.
        val textView = snackBarView.findViewById<AppCompatTextView>(R.id.textView_message)
        textView.text = message
        // fontPath is relative to the app's assets; createFromAsset throws if the font is missing.
        textView.typeface = Typeface.createFromAsset(context.assets, fontPath)

        // Set the custom view to Snackbar
        snackBarView.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color_blue))
        (snackBar.view as Snackbar.SnackbarLayout).addView(snackBarView, 0)

        // Configure Snackbar appearance
        snackBar.setDuration(Snackbar.LENGTH_LONG)
        snackBar.setActionTextColor(ContextCompat.getColor(context, R.color.white))

        // Show the Snack Bar
        snackBar.show()
    }
}
