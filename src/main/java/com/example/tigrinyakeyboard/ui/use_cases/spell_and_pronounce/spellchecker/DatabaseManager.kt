package com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.spellchecker

import android.content.Context
import com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.spellchecker.room.SuggestionsDB
import com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.spellchecker.room.SuggestionsDao
import java.io.IOException
import java.util.Locale

/**
 * The spell-checker service's access to the English word list: the Room database that is copied
 * from the bundled all_words.db on first open.
 */
class DatabaseManager(private val context: Context) {
    private var dao: SuggestionsDao? = null

    @Throws(IOException::class)
    fun createDataBase() {
        try {
            dao = SuggestionsDB.getSuggestionDatabase(context).suggestionDao()
        } catch (e: RuntimeException) {
            throw IOException("all_words.db could not be opened", e)
        }
    }

    /**
     * The word itself first when it is listed, then words that begin with it; when none does, words
     * that begin with ever shorter leading parts of it. Null before createDataBase.
     */
    fun getKeySuggestion(text: String): Array<String>? {
        val dao = dao ?: return null
        val word = text.trim().lowercase(Locale.ROOT)
        val suggestions = ArrayList<String>()
        if (dao.getMatchedWordEng(word).isNotEmpty()) suggestions.add(text)
        var prefix = word
        while (prefix.isNotEmpty()) {
            val found = dao.getSearchedWordEng(prefix).filter { it != word }
            if (found.isNotEmpty()) {
                suggestions.addAll(found.take(MAX_SUGGESTIONS))
                break
            }
            prefix = prefix.dropLast(1)
        }
        return suggestions.toTypedArray()
    }

    companion object {
        private const val MAX_SUGGESTIONS = 5
    }
}
