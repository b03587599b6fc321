/*
 * When doRefreshLayouts is set, re-activates the keyboard for the current mode with the new
 * subtype; otherwise it does nothing.
 */
package com.example.keyboard.ime.text

import com.example.keyboard.ime.core.Subtype
import kotlinx.coroutines.CoroutineScope

class SubtypeChangeRefresher(
    private val doRefreshLayouts: Boolean,
    private val manager: TextInputManager,
    private val newSubtype: Subtype
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (doRefreshLayouts) {
            // activeKeyboardMode is read when this runs, so the mode stays whatever is current
            // then.
            manager.setActiveKeyboard(
                manager.activeKeyboardMode,
                newSubtype
            )
        }
    }
}
