/*
 * A part of speech with its definitions, synonyms and antonyms.
 */
package com.example.dictionary.model

data class Meaning(
    var partOfSpeech: String? = null,
    var definitions: List<Definition?>? = null,
    var synonyms: List<String?>? = null,
    var antonyms: List<String?>? = null
)
