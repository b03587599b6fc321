/*
 * Holds a fixed, ordered list of 31 language name and code pairs. loadAllLanguages builds a new
 * list on each call, so callers never share one list.
 */
package com.example.keyboard.mvvm.repository

/** A language of the keyboard's translator panel: its display name and translation code. */
data class Language(val languageName: String, val languageCode: String)

/** The translator panel's languages; the spinners start at Tigrinya (15) and English (25). */
class LanguageRepository {
    /**
     * The list is alphabetical except for Tigrinya at index 15 and English at 25. Adding or
     * removing an entry before either one shifts the positions the spinners start at. English uses
     * the tag en-US, the same tag the speech input uses for English.
     */
    fun loadAllLanguages(): List<Language> = listOf(
        Language("Afrikaans", "af"),
        Language("Amharic", "am"),
        Language("Arabic", "ar"),
        Language("Bengali", "bn"),
        Language("Chinese", "zh"),
        Language("Czech", "cs"),
        Language("Danish", "da"),
        Language("Dutch", "nl"),
        Language("Finnish", "fi"),
        Language("French", "fr"),
        Language("German", "de"),
        Language("Greek", "el"),
        Language("Hausa", "ha"),
        Language("Hebrew", "he"),
        Language("Hindi", "hi"),
        Language("Tigrinya", "ti"),
        Language("Indonesian", "id"),
        Language("Italian", "it"),
        Language("Japanese", "ja"),
        Language("Korean", "ko"),
        Language("Oromo", "om"),
        Language("Persian", "fa"),
        Language("Portuguese", "pt"),
        Language("Russian", "ru"),
        Language("Somali", "so"),
        Language("English", "en-US"),
        Language("Spanish", "es"),
        Language("Swahili", "sw"),
        Language("Swedish", "sv"),
        Language("Turkish", "tr"),
        Language("Urdu", "ur")
    )
}
