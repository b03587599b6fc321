package com.example.keyboard.ime.text.keyboard

import com.example.keyboard.ime.core.Subtype
import com.example.keyboard.ime.keyboard.Keyboard
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** One key of a computed keyboard: its data and its width in key units. */
class TextKey(val data: TextKeyData, val width: Float = 1f)

/** A computed text keyboard: rows of keys for one mode of one subtype. */
class TextKeyboard(val mode: KeyboardMode, val rows: List<List<TextKey>>) : Keyboard()

/** Computed keyboards by (mode, subtype). */
class TextKeyboardCache {
    private val cache = mutableMapOf<Pair<KeyboardMode, Subtype>, Deferred<TextKeyboard>>()

    @Synchronized
    operator fun set(mode: KeyboardMode, subtype: Subtype, keyboard: Deferred<TextKeyboard>) {
        cache[mode to subtype] = keyboard
    }

    @Synchronized
    fun clear() = cache.clear()

    @Synchronized
    fun clear(mode: KeyboardMode) {
        cache.keys.removeAll { it.first == mode }
    }

    /** The cached keyboard, or [compute]d and cached once it is done. */
    suspend fun getOrElseAsync(mode: KeyboardMode, subtype: Subtype, compute: suspend () -> TextKeyboard): Deferred<TextKeyboard> {
        synchronized(this) { cache[mode to subtype] }?.let { return it }
        val keyboard = CompletableDeferred(compute())
        set(mode, subtype, keyboard)
        return keyboard
    }
}
