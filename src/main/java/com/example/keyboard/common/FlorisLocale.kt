package com.example.keyboard.common

import java.util.Locale

/**
 * A locale of a keyboard subtype. Compared by value, so it can be part of Subtype equality.
 */
data class FlorisLocale(val base: Locale) {
    companion object {
        val ENGLISH = FlorisLocale(Locale.ENGLISH)
    }
}
