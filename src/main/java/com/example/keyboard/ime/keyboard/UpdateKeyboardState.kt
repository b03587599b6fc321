package com.example.keyboard.ime.keyboard

import com.example.keyboard.ime.text.smartbar.SmartbarView

/** Refreshes the smartbar from the keyboard state. */
fun updateKeyboardState(smartbarView: SmartbarView, state: KeyboardState) {
    smartbarView.updateState(state)
}
