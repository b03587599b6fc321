/*
 * Suspends until the layout manager builds the TextKeyboard for the given mode and subtype, then
 * returns it; a null mode is passed through.
 */
package com.example.keyboard.ime.text

import com.example.keyboard.ime.core.Subtype
import com.example.keyboard.ime.text.keyboard.KeyboardMode
import com.example.keyboard.ime.text.keyboard.TextKeyboard

class KeyboardComputer(private val manager: TextInputManager, private val mode: KeyboardMode?, private val subtype: Subtype) {
    suspend operator fun invoke(): TextKeyboard {
         // await rethrows any failure of the async computation to the caller.
         return manager.getLayoutManager().computeKeyboardAsync(mode, subtype).await()
    }
}
