package com.example.tigrinyakeyboard.helpers

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {
    /** Hides the soft keyboard of the activity behind [context]; safe from any thread. */
    fun hideKeyboard(context: Context?) {
        val activity = context as? Activity ?: return
        Handler(Looper.getMainLooper()).post {
            val view = activity.currentFocus ?: activity.window?.decorView ?: return@post
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
