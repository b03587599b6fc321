/*
 * Describes a selectable keyboard language with its flag, name, country and code.
 */
package com.example.tigrinyakeyboard.models

data class Languages(
    val flag: Int,
    val keyValues: String,
    val name: String,
    val country: String,
    val code: String
)
