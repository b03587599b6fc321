/*
 * Decodes EditorInfo.imeOptions into the enter action and two flags. update overwrites all three
 * on each call, so nothing carries over from an earlier field. A null EditorInfo gives UNSPECIFIED
 * and false flags.
 */
package com.example.keyboard.ime.keyboard

import android.view.inputmethod.EditorInfo

/**
 * The field's IME options (EditorInfo.imeOptions): its enter action and flags.
 */
class ImeOptions {
    var enterAction: EnterAction = EnterAction.UNSPECIFIED
        private set
    var flagNoEnterAction: Boolean = false
        private set
    var flagNoPersonalizedLearning: Boolean = false
        private set

    fun update(info: EditorInfo?) {
        val options = info?.imeOptions ?: EditorInfo.IME_NULL
        // IME_MASK_ACTION keeps only the action bits, so the flag bits do not affect the action.
        // An id that is not listed in EnterAction maps to UNSPECIFIED through fromInt.
        enterAction = EnterAction.fromInt(options and EditorInfo.IME_MASK_ACTION)
        flagNoEnterAction = options and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0
        flagNoPersonalizedLearning = options and EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING != 0
    }

    enum class EnterAction(val value: Int) {
        DONE(EditorInfo.IME_ACTION_DONE),
        GO(EditorInfo.IME_ACTION_GO),
        NEXT(EditorInfo.IME_ACTION_NEXT),
        NONE(EditorInfo.IME_ACTION_NONE),
        PREVIOUS(EditorInfo.IME_ACTION_PREVIOUS),
        SEARCH(EditorInfo.IME_ACTION_SEARCH),
        SEND(EditorInfo.IME_ACTION_SEND),
        UNSPECIFIED(EditorInfo.IME_ACTION_UNSPECIFIED);

        /**
         * Passed to the InputConnection's performEditorAction.
         */
        fun toInt() = value

        companion object {
            fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: UNSPECIFIED
        }
    }
}
