package com.example.keyboard.ime.text.keyboard

import com.example.keyboard.ime.keyboard.KeyData
import com.example.keyboard.ime.text.key.KeyType

/**
 * One key of a text keyboard layout: a character (code = its code point) or a function key
 * (negative code, see the key-code table in LayoutManager's assets).
 */
data class TextKeyData(
    override val type: KeyType = KeyType.CHARACTER,
    override val code: Int = 0,
    val label: String = ""
) : KeyData {
    companion object {
        val SHIFT = TextKeyData(KeyType.MODIFIER, -1, "⇧")
        val DELETE_WORD = TextKeyData(KeyType.ENTER_EDITING, -7, "⌫")
        val SPACE = TextKeyData(KeyType.CHARACTER, 32, " ")
        val ARROW_LEFT = TextKeyData(KeyType.NAVIGATION, -20, "←")
        val ARROW_RIGHT = TextKeyData(KeyType.NAVIGATION, -21, "→")
        val ARROW_UP = TextKeyData(KeyType.NAVIGATION, -22, "↑")
        val ARROW_DOWN = TextKeyData(KeyType.NAVIGATION, -23, "↓")
        val MOVE_START_OF_PAGE = TextKeyData(KeyType.NAVIGATION, -24, "⇞")
        val MOVE_END_OF_PAGE = TextKeyData(KeyType.NAVIGATION, -25, "⇟")
        val MOVE_START_OF_LINE = TextKeyData(KeyType.NAVIGATION, -26, "⇱")
        val MOVE_END_OF_LINE = TextKeyData(KeyType.NAVIGATION, -27, "⇲")
        val UNDO = TextKeyData(KeyType.FUNCTION, -137, "↶")
        val REDO = TextKeyData(KeyType.FUNCTION, -138, "↷")
        val VIEW_CHARACTERS = TextKeyData(KeyType.SYSTEM_GUI, -201, "ABC")
        val VIEW_SYMBOLS = TextKeyData(KeyType.SYSTEM_GUI, -202, "?123")
        val VIEW_SYMBOLS2 = TextKeyData(KeyType.SYSTEM_GUI, -203, "=\\<")
        val VIEW_NUMERIC_ADVANCED = TextKeyData(KeyType.SYSTEM_GUI, -205, "123")
        val SHOW_INPUT_METHOD_PICKER = TextKeyData(KeyType.FUNCTION, -211, "⌨")
        val SWITCH_TO_CLIPBOARD_CONTEXT = TextKeyData(KeyType.SYSTEM_GUI, -214, "📋")
    }

    override fun asString(isForDisplay: Boolean): String = when {
        isForDisplay && label.isNotEmpty() -> label
        code > 0 -> String(Character.toChars(code))
        else -> if (isForDisplay) label else ""
    }
}
