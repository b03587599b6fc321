package com.example.keyboard.ime.clip.provider

import android.content.ClipData
import android.content.Context

/** One text clip of the clipboard, as the keyboard lists and pastes it. */
data class ClipboardItem(val text: String) {
    companion object {
        /** The text of the clip's first item, or null when it has none. */
        fun fromClipData(context: Context, data: ClipData?): ClipboardItem? {
            val text = data?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()
            return if (text.isNullOrEmpty()) null else ClipboardItem(text)
        }
    }
}
