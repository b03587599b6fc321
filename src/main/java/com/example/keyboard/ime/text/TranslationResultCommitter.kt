/*
 * Commits a translation with one trailing space, so "hello" becomes "hello ", then clears the
 * translation input field.
 */
package com.example.keyboard.ime.text

class TranslationResultCommitter(private val manager: TextInputManager) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        manager.activeEditorInstance.commitText("$it ")
        // Throws NullPointerException if uiBinding is null, after the text is already committed.
        manager.florisboard.uiBinding!!.text.translationContainer.translationET.setText(
            ""
        )
    }
}
