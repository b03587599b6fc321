/*
 * Maps rows of the Russian table, which backs most lookups in SuggestionsDao, to id, word and
 * usage.
 */
package com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.spellchecker.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Russian")
data class RussianSuggestionEntity(@PrimaryKey @ColumnInfo(name = "id") val id: Int, @ColumnInfo(name = "word") val word: String, @ColumnInfo(name = "usage")
val usage: Int)
