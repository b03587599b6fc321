/*
 * Maps rows of the Custom_Words table, whose id Room autogenerates, so an insert can pass zero as
 * the id.
 */
package com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.spellchecker.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Custom_Words")
data class CustomWordsEntity(@PrimaryKey(autoGenerate = true) val id: Int, @ColumnInfo(name = "word") val word: String, @ColumnInfo(name = "usage")
val usage: Int)
