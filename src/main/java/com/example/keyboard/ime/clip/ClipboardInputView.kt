/*
 * Shows the keyboard's clipboard history as a list and keeps it current. While attached, it
 * listens for history changes on FlorisClipboardManager, and it rebuilds the list on each change,
 * on attach and whenever it becomes visible. Buttons wired at inflation switch back to text input
 * or clear the history, and a tapped row commits its clip through the active editor.
 */
package com.example.keyboard.ime.clip

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.example.keyboard.R
import com.example.keyboard.ime.core.FlorisBoard

/**
 * The clipboard panel (root of clip_input_layout): lists the clipboard history, newest first. A
 * tap on a clip commits it; ABC goes back to the letters; Clear empties the history.
 */
class ClipboardInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Read through a getter each time because close() drops the instance and getInstance then
     * creates a fresh one, so a cached reference could keep pointing at the closed manager.
     */
    private val clipboardManager get() = FlorisClipboardManager.getInstance()
    /**
     * Stored once so that removeHistoryChangedListener gets the same lambda object; a new lambda
     * would not match and would stay registered.
     */
    private val historyListener: () -> Unit = { refresh() }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<View>(R.id.clip_input_switch_to_text_input_button).setOnClickListener {
            FlorisBoard.getInstance().setActiveInput(R.id.text_input, true)
        }
        findViewById<View>(R.id.clip_input_clear_button).setOnClickListener {
            clipboardManager.clearHistoryWithAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refreshing right after subscribing picks up changes made while the view was detached.
        clipboardManager.addHistoryChangedListener(historyListener)
        refresh()
    }

    override fun onDetachedFromWindow() {
        // Unsubscribing stops the manager from holding, and refreshing, a detached view.
        clipboardManager.removeHistoryChangedListener(historyListener)
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only this view's own visibility counts; a change on an ancestor reports that ancestor as
        // changedView.
        if (changedView == this && visibility == View.VISIBLE) refresh()
    }

    private fun refresh() {
        // If the list view is absent, nothing is rebuilt.
        val list = findViewById<LinearLayout>(R.id.clip_input_list) ?: return
        // The list is rebuilt from scratch each time, so rows follow history order, newest first.
        list.removeAllViews()
        findViewById<View>(R.id.clip_input_empty)?.visibility =
            if (clipboardManager.history.isEmpty()) View.VISIBLE else View.GONE
        for (item in clipboardManager.history) {
            list.addView(TextView(context).apply {
                text = item.text
                maxLines = 2
                setTextColor(0xFF212121.toInt())
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                // Padding is in raw pixels, not dp.
                setPadding(24, 16, 24, 16)
                setOnClickListener {
                    // Each row captures its own item, so a tap commits the clip that row shows.
                    FlorisBoard.getInstance().activeEditorInstance.commitClipboardItem(item)
                }
            })
        }
    }
}
