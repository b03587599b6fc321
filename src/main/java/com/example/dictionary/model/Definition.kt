/*
 * One definition of a word sense, with an optional usage example.
 */
package com.example.dictionary.model

data class Definition(
    var definition: String? = null,
    var example: String? = null
)
