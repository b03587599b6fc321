/*
 * Puts a computed TextKeyboard into the manager's keyboard view, then, if requested, pushes the
 * current state to the input UI.
 */
package com.example.keyboard.ime.text

import com.example.keyboard.ime.text.keyboard.TextKeyboard
import kotlinx.coroutines.CoroutineScope

class ComputedKeyboardApplier(
    private val manager: TextInputManager,
    private val activeKeyboard: TextKeyboard,
    private val updateState: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Skipped when no keyboard view exists; the state dispatch below still runs if updateState
        // is set.
        manager.textInputKeyboardView?.setComputedKeyboard(activeKeyboard)

        if (updateState) {
            manager.florisboard.dispatchCurrentStateToInputUi()
        }
    }
}
