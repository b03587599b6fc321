package com.example.keyboard.ime.keyboard

import com.example.keyboard.ime.core.Subtype
import com.example.keyboard.ime.text.key.KeyType
import com.example.keyboard.ime.text.key.KeyVariation

interface KeyData {
    val code: Int
    val type: KeyType
    fun asString(isForDisplay: Boolean): String
}

/** A computed keyboard (see TextKeyboard). */
abstract class Keyboard

/**
 * What a keyboard view asks while drawing and handling keys: caps, visibility and enabled state,
 * and the data of slot keys.
 */
interface ComputingEvaluator {
    fun evaluateCaps(): Boolean
    fun evaluateCaps(data: KeyData): Boolean
    fun evaluateCharHalfWidth(): Boolean
    fun evaluateKanaKata(): Boolean
    fun evaluateKanaSmall(): Boolean
    fun evaluateEnabled(data: KeyData): Boolean
    fun evaluateVisible(data: KeyData): Boolean
    fun getActiveSubtype(): Subtype
    fun getKeyVariation(): KeyVariation
    fun getKeyboard(): Keyboard
    fun isSlot(data: KeyData): Boolean
    fun getSlotData(data: KeyData): KeyData?
}
