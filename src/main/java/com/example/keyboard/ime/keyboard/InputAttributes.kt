/*
 * Splits EditorInfo.inputType into a Type, chosen by the class bits, and a Variation, chosen by
 * the variation bits. update sets both on every call, so nothing carries over from an earlier
 * field. A null info or TYPE_NULL gives Type.NULL and NORMAL. CapsMode turns the cursor's
 * auto-caps flags into one mode.
 */
package com.example.keyboard.ime.keyboard

import android.text.InputType
import android.text.TextUtils
import android.view.inputmethod.EditorInfo

/**
 * The field's input type (EditorInfo.inputType), split into class and variation.
 */
class InputAttributes {
    var type: Type = Type.TEXT
        private set
    var variation: Variation = Variation.NORMAL
        private set

    fun update(info: EditorInfo?) {
        val inputType = info?.inputType ?: InputType.TYPE_NULL
        // Variation bits only mean something within their class, so the same bits are read
        // differently for numbers and for text.
        val variationBits = inputType and InputType.TYPE_MASK_VARIATION
        when (inputType and InputType.TYPE_MASK_CLASS) {
            InputType.TYPE_CLASS_NUMBER -> {
                type = Type.NUMBER
                // Among number variations only password is kept; every other one becomes NORMAL.
                variation = if (variationBits == InputType.TYPE_NUMBER_VARIATION_PASSWORD) Variation.PASSWORD else Variation.NORMAL
            }
            InputType.TYPE_CLASS_PHONE -> { type = Type.PHONE; variation = Variation.NORMAL }
            InputType.TYPE_CLASS_DATETIME -> { type = Type.DATETIME; variation = Variation.NORMAL }
            InputType.TYPE_CLASS_TEXT -> {
                type = Type.TEXT
                variation = when (variationBits) {
                    // For example, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_EMAIL_ADDRESS gives TEXT
                    // and EMAIL_ADDRESS.
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> Variation.EMAIL_ADDRESS
                    InputType.TYPE_TEXT_VARIATION_PASSWORD -> Variation.PASSWORD
                    InputType.TYPE_TEXT_VARIATION_URI -> Variation.URI
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> Variation.VISIBLE_PASSWORD
                    InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS -> Variation.WEB_EMAIL_ADDRESS
                    InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD -> Variation.WEB_PASSWORD
                    else -> Variation.NORMAL
                }
            }
            else -> { type = Type.NULL; variation = Variation.NORMAL }
        }
    }

    enum class Type { DATETIME, NULL, NUMBER, PHONE, TEXT }

    enum class Variation {
        EMAIL_ADDRESS, NORMAL, PASSWORD, URI, VISIBLE_PASSWORD, WEB_EMAIL_ADDRESS, WEB_PASSWORD
    }

    enum class CapsMode {
        ALL, NONE, SENTENCES, WORDS;

        companion object {
            /** From TextUtils.CAP_MODE_* flags (as the InputConnection's getCursorCapsMode gives them). */
            fun fromFlags(flags: Int): CapsMode = when {
                // Flags are checked from the broadest mode down, so flags with both characters and
                // words set give ALL, and no flag gives NONE.
                flags and TextUtils.CAP_MODE_CHARACTERS != 0 -> ALL
                flags and TextUtils.CAP_MODE_WORDS != 0 -> WORDS
                flags and TextUtils.CAP_MODE_SENTENCES != 0 -> SENTENCES
                else -> NONE
            }
        }
    }
}
