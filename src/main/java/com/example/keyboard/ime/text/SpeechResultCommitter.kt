/*
 * Commits a recognized speech string unchanged into the manager's active editor, read at call
 * time.
 */
package com.example.keyboard.ime.text

class SpeechResultCommitter(private val manager: TextInputManager) : Function1<String, Unit> {
    override fun invoke(res: String) {
        manager.activeEditorInstance.commitText(res)
    }
}
