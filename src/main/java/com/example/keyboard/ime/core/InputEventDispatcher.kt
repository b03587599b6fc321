/*
 * Forwards InputKeyEvents from the keyboard views to keyEventReceiver and records held keys by
 * code. A DOWN for a code in repeatableKeyCodes posts a Runnable on the main looper. After 400 ms,
 * and then every 50 ms, it feeds REPEAT events back through send while the key is held. UP and
 * CANCEL stop that runnable. close drops all state and the receiver.
 */
package com.example.keyboard.ime.core

import android.os.Handler
import android.os.Looper

/**
 * Routes key events from the keyboard views to the receiver (TextInputManager), tracks which keys
 * are held and repeats the repeatable ones while they are held. A key that repeated sends no UP.
 */
class InputEventDispatcher private constructor(private val repeatableKeyCodes: IntArray) {
    companion object {
        const val REPEAT_START_DELAY = 400L
        const val REPEAT_INTERVAL = 50L

        fun new(repeatableKeyCodes: IntArray = intArrayOf()) = InputEventDispatcher(repeatableKeyCodes)
    }

    var keyEventReceiver: InputKeyEventReceiver? = null
    var lastKeyEventDown: InputKeyEvent? = null
        private set
    var lastKeyEventUp: InputKeyEvent? = null
        private set

    /**
     * The main looper runs the repeats on the same thread as the touch events that send DOWN and
     * UP.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val pressedKeys = mutableMapOf<Int, InputKeyEvent>()
    private val repeatedKeys = mutableSetOf<Int>()
    private val repeaters = mutableMapOf<Int, Runnable>()

    fun isPressed(code: Int): Boolean = pressedKeys.containsKey(code)

    fun send(ev: InputKeyEvent) {
        val code = ev.data.code
        when (ev.action) {
            InputKeyEvent.Action.DOWN -> {
                pressedKeys[code] = ev
                // Clears a repeat mark left by an earlier press of the same code.
                repeatedKeys.remove(code)
                keyEventReceiver?.onInputKeyDown(ev)
                if (repeatableKeyCodes.contains(code)) scheduleRepeat(ev)
                lastKeyEventDown = ev
            }
            // A DOWN_UP is never recorded in pressedKeys and never repeats.
            InputKeyEvent.Action.DOWN_UP -> {
                keyEventReceiver?.onInputKeyDown(ev)
                lastKeyEventDown = ev
                keyEventReceiver?.onInputKeyUp(ev)
                lastKeyEventUp = ev
            }
            InputKeyEvent.Action.UP -> {
                stopRepeat(code)
                pressedKeys.remove(code)
                // remove returns true only if the key repeated. For example, a key released at 300
                // ms gets onInputKeyUp, while one held for 500 ms has repeated once and gets no
                // UP.
                if (!repeatedKeys.remove(code)) keyEventReceiver?.onInputKeyUp(ev)
                lastKeyEventUp = ev
            }
            InputKeyEvent.Action.REPEAT -> {
                repeatedKeys.add(code)
                keyEventReceiver?.onInputKeyRepeat(ev)
            }
            InputKeyEvent.Action.CANCEL -> {
                stopRepeat(code)
                pressedKeys.remove(code)
                repeatedKeys.remove(code)
                keyEventReceiver?.onInputKeyCancel(ev)
            }
        }
    }

    private fun scheduleRepeat(down: InputKeyEvent) {
        val code = down.data.code
        val repeater = object : Runnable {
            override fun run() {
                // The runnable ends without re-posting once the key is no longer held.
                if (!isPressed(code)) return
                send(InputKeyEvent.repeat(down.data))
                handler.postDelayed(this, REPEAT_INTERVAL)
            }
        }
        repeaters[code] = repeater
        handler.postDelayed(repeater, REPEAT_START_DELAY)
    }

    private fun stopRepeat(code: Int) {
        repeaters.remove(code)?.let { handler.removeCallbacks(it) }
    }

    fun close() {
        repeaters.values.forEach { handler.removeCallbacks(it) }
        repeaters.clear()
        pressedKeys.clear()
        repeatedKeys.clear()
        keyEventReceiver = null
    }
}
