/*
 * Maps each row of the Armenian table to an entity with a fixed integer id, a word and a usage
 * number.
 */
package com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.spellchecker.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Armenian")
data class ArmenianSuggestionEntity(@PrimaryKey @ColumnInfo(name = "id") val id: Int, @ColumnInfo(name = "word") val word: String, @ColumnInfo(name = "usage")
val usage: Int)
