package com.example.keyboard.ime.core

import com.example.keyboard.common.FlorisLocale
import com.example.keyboard.helper.getTigrinyaSubtype
import com.example.keyboard.ime.text.key.CurrencySet

/**
 * A keyboard subtype: the characters layout (layoutMap) with its locale and currency set.
 */
data class Subtype(
    val id: Int,
    val locale: FlorisLocale,
    val name: String,
    val currencySet: String,
    val layoutMap: SubtypeLayoutMap
) {
    companion object {
        /** The current layout switch: starts on Tigrinya. */
        var DEFAULT: Subtype = getTigrinyaSubtype()
    }
}

/** Names the characters layout asset of a subtype: "tigrinya", "tigrinya_shift" or "qwerty". */
data class SubtypeLayoutMap(val characters: String)

/**
 * The subtypes the user installed. None are: the keyboard runs on Subtype.DEFAULT, which the
 * smartbar and shift switch.
 */
class SubtypeManager {
    val subtypes: List<Subtype> = emptyList()

    fun getCurrencySet(subtype: Subtype): CurrencySet = CurrencySet.getByName(subtype.currencySet)

    /** There is no other installed subtype to switch to. */
    fun switchToNextSubtype(): Subtype? = null
}

object TextProcessor {
    /** True if the text is a word: only letters (any script), marks and apostrophes. */
    fun isWord(text: String, locale: FlorisLocale): Boolean =
        text.isNotEmpty() && text.all { Character.isLetter(it) || Character.getType(it) == Character.NON_SPACING_MARK.toInt() || it == '\'' }
}
