/*
 * Declares blocking queries that return plain word strings from the Russian and English tables,
 * plus one insert into Custom_Words.
 */
package com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.spellchecker.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SuggestionsDao {
    /**
     * Prefix search: the argument is joined with '%', so "pri" returns every Russian word starting
     * with pri, in id order.
     */
    @Query("SELECT word FROM Russian WHERE word LIKE :word || '%' ORDER BY id")
    fun getSearchedWord(word: String): List<String>

    @Query("SELECT word FROM Russian ORDER BY id")
    fun getAllWords(): List<String>

    /**
     * Exact match; an absent word gives an empty list.
     */
    @Query("SELECT word FROM Russian WHERE word = :word")
    fun getMatchedWord(word: String): List<String>

    @Query("SELECT word FROM English WHERE word = :word")
    fun getMatchedWordEng(word: String): List<String>

    @Query("SELECT word FROM English WHERE word LIKE :word || '%' ORDER BY id")
    fun getSearchedWordEng(word: String): List<String>

    @Query("SELECT word FROM English ORDER BY id")
    fun getAllWordsEng(): List<String>

    // Operations on custom words
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(customWordsEntity: CustomWordsEntity)

}
