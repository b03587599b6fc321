/*
 * Translates the given text and passes the result to TranslationResultCommitter for insertion.
 */
package com.example.keyboard.ime.text

import com.example.keyboard.mvvm.repository.Translation

class TranslationRequest(private val text: String, private val manager: TextInputManager) {
    suspend operator fun invoke() {
        // Both language codes are read from the manager when invoked, not when the request is
        // built.
        Translation.runTranslation(
            text, manager.outputCode,
            manager.inputCode, TranslationResultCommitter(manager)
        )
    }
}
