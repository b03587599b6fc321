package com.example.keyboard.ime.text.keyboard

import android.content.Context

/**
 * The symbols drawn on function keys, by key code. Shift shows its caps-lock form while locked.
 */
class TextKeyboardIconSet private constructor() {
    companion object {
        fun new(context: Context) = TextKeyboardIconSet()
    }

    private val icons = mapOf(
        -1 to "⇧", -5 to "⌫", -7 to "⌫", 10 to "⏎", -210 to "🌐", -211 to "⌨", -213 to "☺",
        -214 to "📋", -212 to "ABC", -137 to "↶", -138 to "↷", -3215 to "ትር"
    )

    fun getIcon(code: Int, capsLock: Boolean = false): String? = if (code == -1 && capsLock) "⇪" else icons[code]
}
