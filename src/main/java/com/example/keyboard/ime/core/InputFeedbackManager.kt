/*
 * Plays a keyboard-tap haptic on the input view when a key is pressed. A repeated action vibrates
 * only for keys with negative codes, and nothing happens while no view is bound.
 */
package com.example.keyboard.ime.core

import android.view.HapticFeedbackConstants
import com.example.keyboard.ime.keyboard.KeyData

/** Haptic feedback for key presses. */
class InputFeedbackManager(private val florisboard: FlorisBoard) {
    fun keyPress() {
        florisboard.uiBinding?.inputView?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }

    fun keyRepeatedAction(data: KeyData) {
        if (data.code < 0) keyPress()
    }
}
