package com.example.dictionary.model

/**
 * The entries the dictionary service returns for one word (never delivered empty).
 */
class WordDetail : ArrayList<WordDetailItem>()

data class WordDetailItem(
    var word: String? = null,
    var phonetic: String? = null,
    var phonetics: List<Phonetic?>? = null,
    var meanings: List<Meaning?>? = null
)

data class Phonetic(
    var text: String? = null,
    var audio: String? = null
)
