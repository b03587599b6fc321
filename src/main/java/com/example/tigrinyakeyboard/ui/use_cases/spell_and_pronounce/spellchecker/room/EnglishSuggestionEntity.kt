/*
 * Maps rows of the English table to word, id and usage; unlike the others, the constructor takes
 * word first.
 */
package com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.spellchecker.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "English")
data class EnglishSuggestionEntity(@ColumnInfo(name = "word") val word: String, @PrimaryKey @ColumnInfo(name = "id") val id: Int, @ColumnInfo(name = "usage")
    val usage: Int)
