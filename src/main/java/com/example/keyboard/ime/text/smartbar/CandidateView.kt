/*
 * Keeps the latest words, clipboard item and caps flag, and every setter rebuilds all cells from
 * them through render, with the clipboard cell first. Taps report through the two callbacks, which
 * may be set before or after the cells exist, because each cell reads them when tapped.
 */
package com.example.keyboard.ime.text.smartbar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.example.keyboard.ime.clip.provider.ClipboardItem

/** The row of word candidates, led by a clipboard candidate when a clip was just copied. */
class CandidateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * With a null callback, a tap does nothing.
     */
    var onCandidateClick: ((String) -> Unit)? = null
    var onClipboardClick: ((ClipboardItem) -> Unit)? = null
    private var words: List<String> = emptyList()
    private var clipboardItem: ClipboardItem? = null
    private var caps = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setWords(list: List<String>) {
        words = list
        render()
    }

    fun setClipboardItem(item: ClipboardItem?) {
        clipboardItem = item
        render()
    }

    /**
     * Skips the rebuild when the flag is unchanged, since SmartbarView sets it on every state
     * update.
     */
    fun setCaps(caps: Boolean) {
        if (this.caps == caps) return
        this.caps = caps
        render()
    }

    /**
     * Padding is in pixels and text size in sp, so the text scales with font settings but the
     * padding does not.
     */
    private fun cell(text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setPadding(24, 8, 24, 8)
        setOnClickListener { onClick() }
    }

    private fun render() {
        removeAllViews()
        // The label shows at most the first 20 characters of the clip, but a tap passes the whole
        // item.
        clipboardItem?.let { item -> addView(cell("📋 " + item.text.take(20)) { onClipboardClick?.invoke(item) }) }
        for (word in words) {
            val shown = if (caps) word.replaceFirstChar { it.uppercase() } else word
            // The callback gets the capitalized form that is shown, not the original word.
            addView(cell(shown) { onCandidateClick?.invoke(shown) })
        }
    }
}
