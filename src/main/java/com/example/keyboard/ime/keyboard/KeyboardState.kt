package com.example.keyboard.ime.keyboard

import com.example.keyboard.ime.text.key.KeyVariation
import com.example.keyboard.ime.text.keyboard.KeyboardMode

/**
 * The shared state of the keyboard: mode, caps, the field's attributes and options.
 */
class KeyboardState {
    var keyboardMode: KeyboardMode = KeyboardMode.CHARACTERS
    var keyVariation: KeyVariation = KeyVariation.NORMAL
    var caps: Boolean = false
    var capsLock: Boolean = false
    var isCharHalfWidth: Boolean = false
    var isKanaKata: Boolean = false
    var isKanaSmall: Boolean = false
    var isSelectionMode: Boolean = false
    var isRichInputEditor: Boolean = false
    var isComposingEnabled: Boolean = false
    var isPrivateMode: Boolean = false
    var isQuickActionsVisible: Boolean = true
    val inputAttributes = InputAttributes()
    val imeOptions = ImeOptions()
}
