/*
 * Provides one process-wide Room database that is copied from the bundled all_words.db asset on
 * first creation and exposes SuggestionsDao over its four word tables. Callers get it only through
 * getSuggestionDatabase, which builds it on first use and returns the stored instance afterwards.
 */
package com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.spellchecker.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ArmenianSuggestionEntity::class, CustomWordsEntity::class, EnglishSuggestionEntity::class, RussianSuggestionEntity::class], version = 4, exportSchema = false)
abstract class SuggestionsDB : RoomDatabase() {
    abstract fun suggestionDao(): SuggestionsDao

    companion object {

        /**
         * Volatile so an instance assigned on one thread is seen by the null check on other
         * threads.
         */
        @Volatile
        private var INSTANCE: SuggestionsDB? = null

        fun getSuggestionDatabase(context: Context): SuggestionsDB {

            if (INSTANCE == null) {
                synchronized(this) {
                    // The application context keeps the database from holding an activity;
                    // allowMainThreadQueries lets the blocking DAO calls run on the UI thread, and
                    // fallbackToDestructiveMigration rebuilds the database when the version
                    // changes without a migration.
                    INSTANCE = Room.databaseBuilder(context.applicationContext, SuggestionsDB::class.java, "All_Words")
                        .createFromAsset("all_words.db")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            return INSTANCE!!
        }
    }
}
