package com.example.keyboard.ime.core

import android.os.SystemClock
import com.example.keyboard.ime.keyboard.KeyData

/**
 * One key event of the keyboard: a key's data with its action, time and repeat/move count.
 */
class InputKeyEvent private constructor(
    val eventTime: Long,
    val action: Action,
    val data: KeyData,
    val count: Int
) {
    companion object {
        fun down(data: KeyData) = InputKeyEvent(SystemClock.uptimeMillis(), Action.DOWN, data, 1)
        fun downUp(data: KeyData, count: Int = 1) = InputKeyEvent(SystemClock.uptimeMillis(), Action.DOWN_UP, data, count)
        fun up(data: KeyData) = InputKeyEvent(SystemClock.uptimeMillis(), Action.UP, data, 1)
        fun repeat(data: KeyData) = InputKeyEvent(SystemClock.uptimeMillis(), Action.REPEAT, data, 1)
        fun cancel(data: KeyData) = InputKeyEvent(SystemClock.uptimeMillis(), Action.CANCEL, data, 1)
    }

    /** True if [precedingEvent] was for the same key and at most [threshold] ms earlier. */
    fun isConsecutiveEventOf(precedingEvent: InputKeyEvent?, threshold: Long): Boolean {
        return precedingEvent != null && precedingEvent.data.code == data.code &&
                eventTime - precedingEvent.eventTime <= threshold
    }

    override fun toString() = "InputKeyEvent { action=$action, code=${data.code}, count=$count }"

    enum class Action { DOWN, DOWN_UP, UP, REPEAT, CANCEL }
}

interface InputKeyEventReceiver {
    fun onInputKeyDown(ev: InputKeyEvent)
    fun onInputKeyUp(ev: InputKeyEvent)
    fun onInputKeyRepeat(ev: InputKeyEvent)
    fun onInputKeyCancel(ev: InputKeyEvent)
}
