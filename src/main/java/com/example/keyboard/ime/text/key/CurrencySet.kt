package com.example.keyboard.ime.text.key

import com.example.keyboard.ime.keyboard.KeyData
import com.example.keyboard.ime.text.keyboard.TextKeyData

/**
 * The currency symbols that fill the currency slot keys (codes -801 to -806) of a layout.
 */
class CurrencySet(val name: String, private val slots: List<TextKeyData>) {
    companion object {
        private const val SLOT_1 = -801
        private const val SLOT_6 = -806

        fun isCurrencySlot(code: Int): Boolean = code in SLOT_6..SLOT_1

        private val sets = listOf(
            CurrencySet("\$default", "\$¢£€¥₹".map { TextKeyData(KeyType.CHARACTER, it.code) })
        )

        fun getByName(name: String): CurrencySet = sets.firstOrNull { it.name == name } ?: sets[0]
    }

    fun getSlot(code: Int): KeyData = slots.getOrElse(SLOT_1 - code) { slots[0] }
}
