package com.example.keyboard.ime.text

import com.example.keyboard.ime.text.keyboard.TextKeyboard

/** Shows this computed keyboard in the manager's keyboard view (see ComputedKeyboardApplier). */
suspend fun TextKeyboard.applyTo(manager: TextInputManager, updateState: Boolean) {
    ComputedKeyboardApplier(manager, this, updateState)(manager)
}
