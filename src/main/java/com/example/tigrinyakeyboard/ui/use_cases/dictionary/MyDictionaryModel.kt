/*
 * Groups a word's definitions with optional examples, synonym lists and antonym lists.
 */
package com.example.tigrinyakeyboard.ui.use_cases.dictionary

data class MyDictionaryModel(
    val definition: List<String?>,
    val examples: List<String?>? = null,
    val synonym: List<List<String?>?>? = null,
    val antonyms: List<List<String?>?>? = null
)
