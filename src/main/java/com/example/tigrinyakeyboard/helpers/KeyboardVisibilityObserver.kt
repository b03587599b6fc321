/*
 * Detects whether the soft keyboard is showing. On each layout pass it compares the visible window
 * frame with the root view height, and it calls the callback only when the state flips. Call
 * register to start listening and unregister to stop; both use the same listener instance.
 */
package com.example.tigrinyakeyboard.helpers

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityObserver(private val rootView: View, private val onKeyboardVisibilityChanged: (Boolean) -> Unit) {
    var isKeyboardShowing = false

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.rootView.height
        // For example, with a root height of 2000 and a visible bottom of 1200, the gap is 800,
        // which is above 300, so the keyboard counts as shown. With a visible bottom of 1900 the
        // gap is 100, so it counts as hidden.
        val keypadHeight = screenHeight - rect.bottom

        if (keypadHeight > screenHeight * 0.15) { // If more than 15% of the screen is occupied
            if (!isKeyboardShowing) {
                isKeyboardShowing = true
                onKeyboardVisibilityChanged(true)
            }
        } else {
            if (isKeyboardShowing) {
                isKeyboardShowing = false
                onKeyboardVisibilityChanged(false)
            }
        }
    }

    fun register() {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun unregister() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }
}
