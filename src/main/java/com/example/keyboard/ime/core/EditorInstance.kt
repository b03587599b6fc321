/*
 * Carries out the keyboard's edits on the focused field. Each commit, delete and read goes into
 * the translator panel's EditText while panelField is non-null, and otherwise through the
 * service's current InputConnection. The service sets editorInfo when input starts. Selection
 * reads the start and end from extracted text on every access and caches nothing. When the
 * keyboard moves the selection itself, updateAndNotify calls back into the service so that its
 * selection state and listeners are refreshed. Most methods return false when there is no
 * InputConnection.
 */
package com.example.keyboard.ime.core

import android.icu.text.BreakIterator
import android.text.InputType
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.EditText
import com.example.keyboard.ime.clip.provider.ClipboardItem
import com.example.keyboard.ime.keyboard.ImeOptions
import com.example.keyboard.ime.keyboard.InputAttributes
import com.example.keyboard.ime.text.TextInputManager

/**
 * The field being edited, reached through its InputConnection. While the keyboard's translator
 * panel is open (TextInputManager.isCustomEditTextMode), text goes into the panel's field instead.
 */
class EditorInstance(private val ims: FlorisBoard) {
    var editorInfo: EditorInfo? = null
    /**
     * This is a getter, not a stored value, because the service's connection changes as fields
     * gain and lose focus; every call sees the current one, or null.
     */
    private val ic: InputConnection? get() = ims.currentInputConnection
    val selection = Selection()

    /**
     * It is re-evaluated on every access, so opening or closing the panel takes effect at the next
     * edit without any other call.
     */
    private val panelField: EditText?
        get() = if (TextInputManager.getInstance().isCustomEditTextMode)
            ims.uiBinding?.text?.translationContainer?.translationET else null

    /** Auto-caps mode at the cursor, from the field's input type. */
    val cursorCapsMode: InputAttributes.CapsMode
        get() {
            val info = editorInfo ?: return InputAttributes.CapsMode.NONE
            // Text typed into the panel and fields of TYPE_NULL get no auto-caps.
            if (panelField != null || info.inputType == InputType.TYPE_NULL) return InputAttributes.CapsMode.NONE
            return InputAttributes.CapsMode.fromFlags(ic?.getCursorCapsMode(info.inputType) ?: 0)
        }

    /**
     * In the panel the text replaces the current selection. A negative selection value is clamped
     * to 0, and end is kept at least at start so the range is never reversed. The connection path
     * commits with newCursorPosition 1, which leaves the cursor after the text.
     */
    fun commitText(text: String): Boolean {
        panelField?.let { et ->
            val start = et.selectionStart.coerceAtLeast(0)
            et.text.replace(start, et.selectionEnd.coerceAtLeast(start), text)
            return true
        }
        return ic?.commitText(text, 1) ?: false
    }

    /** Replaces the word before the cursor (the composing word) with [text]. */
    fun commitCompletion(text: String): Boolean {
        if (panelField == null) {
            val before = getTextBeforeCursor(64)
            // This is the length of the run after the last space, newline or tab. For example, "hi
            // wor" gives lastIndexOfAny 2, so 6 - 3 = 3 chars ("wor") are removed. With no
            // separator the index is -1 and the whole text read counts as the word.
            val wordLength = before.length - (before.lastIndexOfAny(charArrayOf(' ', '\n', '\t')) + 1)
            val ic = ic ?: return false
            // The delete and the commit are batched so that the editor reports one change and
            // never shows the field without the word.
            ic.beginBatchEdit()
            if (wordLength > 0) ic.deleteSurroundingText(wordLength, 0)
            ic.commitText(text, 1)
            ic.endBatchEdit()
            return true
        }
        return commitText(text)
    }

    fun commitGesture(text: String): Boolean = commitText(text)

    fun commitClipboardItem(item: ClipboardItem): Boolean = commitText(item.text)

    /** Deletes the selection, or the whole character before the cursor (an emoji with its joiners and selectors). */
    fun deleteBackwards(): Boolean {
        val before = getTextBeforeCursor(64)
        // preceding(length) gives the start of the last grapheme cluster. For example, "ab"
        // followed by a two-char surrogate pair (length 4) breaks at 2, so last is 2. On empty
        // text preceding returns BreakIterator.DONE (-1), which is clamped to 0, so last is 0.
        val last = before.length - BreakIterator.getCharacterInstance().run { setText(before); preceding(before.length).coerceAtLeast(0) }
        panelField?.let { et ->
            val start = et.selectionStart
            val end = et.selectionEnd
            // In the panel, a non-empty selection is removed as it is. Otherwise the final cluster
            // before the cursor is removed, and at position 0 nothing happens.
            if (end > start) et.text.delete(start, end) else if (start > 0) et.text.delete(start - last, start)
            return true
        }
        val ic = ic ?: return false
        // Committing empty text over a selection replaces the selection with nothing.
        return if (selection.isSelectionMode) ic.commitText("", 1) else ic.deleteSurroundingText(last, 0)
    }

    /** Deletes the word before the cursor together with the spaces after it. */
    fun deleteWordBackwards(): Boolean {
        val ic = ic ?: return false
        if (selection.isSelectionMode) return ic.commitText("", 1)
        val before = getTextBeforeCursor(64)
        val trimmed = before.trimEnd()
        // Trailing whitespace is trimmed only to find the word. The delete length uses the
        // untrimmed text, so the spaces go too. For example, "foo bar  " (9 chars) trims to "foo
        // bar", wordStart is 4, and 5 chars ("bar  ") are deleted.
        val wordStart = trimmed.lastIndexOfAny(charArrayOf(' ', '\n', '\t')) + 1
        return ic.deleteSurroundingText(before.length - wordStart, 0)
    }

    fun getTextBeforeCursor(n: Int): String {
        panelField?.let { et ->
            val start = et.selectionStart.coerceAtLeast(0)
            // Returns up to n chars that end at the panel cursor; the start is clamped to 0, so a
            // short text is returned whole.
            return et.text.substring((start - n).coerceAtLeast(0), start)
        }
        // Returns an empty string when there is no connection or the editor gives null.
        return ic?.getTextBeforeCursor(n, 0)?.toString() ?: ""
    }

    fun performEnter(): Boolean = commitText("\n")

    fun performEnterAction(action: ImeOptions.EnterAction): Boolean = ic?.performEditorAction(action.toInt()) ?: false

    fun performClipboardCopy(): Boolean {
        val done = ic?.performContextMenuAction(android.R.id.copy) ?: false
        // After copying, the selection collapses to its end, and the service is told so that its
        // selection mode turns off.
        selection.updateAndNotify(selection.end, selection.end)
        return done
    }

    fun performClipboardCut(): Boolean = ic?.performContextMenuAction(android.R.id.cut) ?: false

    fun performClipboardPaste(): Boolean = ic?.performContextMenuAction(android.R.id.paste) ?: false

    fun performClipboardSelectAll(): Boolean = ic?.performContextMenuAction(android.R.id.selectAll) ?: false

    fun performUndo(): Boolean = ic?.performContextMenuAction(android.R.id.undo) ?: false

    fun performRedo(): Boolean = ic?.performContextMenuAction(android.R.id.redo) ?: false

    fun meta(ctrl: Boolean = false, alt: Boolean = false, shift: Boolean = false): Int {
        var meta = 0
        // Each modifier sets both its general and its left-side flag. For example, ctrl plus shift
        // gives META_CTRL_ON | META_CTRL_LEFT_ON | META_SHIFT_ON | META_SHIFT_LEFT_ON.
        if (ctrl) meta = meta or KeyEvent.META_CTRL_ON or KeyEvent.META_CTRL_LEFT_ON
        if (alt) meta = meta or KeyEvent.META_ALT_ON or KeyEvent.META_ALT_LEFT_ON
        if (shift) meta = meta or KeyEvent.META_SHIFT_ON or KeyEvent.META_SHIFT_LEFT_ON
        return meta
    }

    /**
     * Sends [count] down/up pairs of [keyCode]. Cursor keys move the selection directly, the way a
     * text field handles them (shift extends it, alt goes to the start or end of line or text).
     */
    fun sendDownUpKeyEvent(keyCode: Int, meta: Int, count: Int): Boolean {
        val ic = ic ?: return false
        // UP..RIGHT spans the four DPAD codes. If moveCursor cannot read the extracted text it
        // returns false, and real key events are sent instead.
        if (keyCode in KeyEvent.KEYCODE_DPAD_UP..KeyEvent.KEYCODE_DPAD_RIGHT && moveCursor(ic, keyCode, meta, count)) return true
        repeat(count) {
            val time = android.os.SystemClock.uptimeMillis()
            ic.sendKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, 0, meta))
            ic.sendKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_UP, keyCode, 0, meta))
        }
        return true
    }

    private fun moveCursor(ic: InputConnection, keyCode: Int, meta: Int, count: Int): Boolean {
        val et = ic.getExtractedText(ExtractedTextRequest(), 0) ?: return false
        val text = et.text ?: return false
        // Extracted positions are relative to startOffset; adding it gives the absolute positions
        // that setSelection expects. The anchor stays put and only pos moves.
        val anchor = et.selectionStart + et.startOffset
        var pos = et.selectionEnd + et.startOffset
        val alt = meta and KeyEvent.META_ALT_ON != 0
        repeat(count) {
            // For any other code (DOWN), the cursor goes just past the next newline, or to the end
            // of the text; with alt it goes straight to the end of the text.
            pos = when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> if (alt) text.lastIndexOf('\n', pos - 1) + 1 else pos - 1
                KeyEvent.KEYCODE_DPAD_RIGHT -> if (alt) text.indexOf('\n', pos).let { if (it < 0) text.length else it } else pos + 1
                // For UP, the cursor goes to the index of the previous newline, or to 0. For
                // example, in "ab\ncd" with pos 5, lastIndexOf('\n', 4) is 2, so pos becomes 2.
                KeyEvent.KEYCODE_DPAD_UP -> if (alt) 0 else text.lastIndexOf('\n', pos - 1).let { if (it < 0) 0 else it }
                else -> if (alt) text.length else text.indexOf('\n', pos).let { if (it < 0) text.length else it + 1 }
            }.coerceIn(0, text.length)
        }
        // With shift, the selection extends from the original anchor to pos; without it, the
        // cursor collapses at pos.
        return if (meta and KeyEvent.META_SHIFT_ON != 0) ic.setSelection(anchor, pos) else ic.setSelection(pos, pos)
    }

    fun composingEnabledChanged() {
        ic?.finishComposingText()
    }

    /** Nothing listens to the word history: TextInputManager only detaches (null) on destroy. */
    fun setWordHistoryChangedListener(@Suppress("UNUSED_PARAMETER") listener: Nothing?) {}

    /** The field's selection, read fresh from the InputConnection. */
    inner class Selection {
        private fun read(): Pair<Int, Int> {
            // Falls back to 0 to 0 when nothing can be read, so isSelectionMode is false in that
            // case.
            val et = ic?.getExtractedText(ExtractedTextRequest(), 0) ?: return 0 to 0
            return (et.selectionStart + et.startOffset) to (et.selectionEnd + et.startOffset)
        }

        /**
         * Taking the min and max means a backwards selection still gives start <= end.
         */
        val start: Int get() = minOf(read().first, read().second)
        val end: Int get() = maxOf(read().first, read().second)
        val isSelectionMode: Boolean get() = read().let { it.first != it.second }

        fun updateAndNotify(start: Int, end: Int) {
            ic?.setSelection(start, end)
            ims.onSelectionChangedByKeyboard()
        }
    }
}
