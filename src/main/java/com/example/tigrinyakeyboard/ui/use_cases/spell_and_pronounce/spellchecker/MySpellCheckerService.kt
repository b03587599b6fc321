package com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.spellchecker

import android.service.textservice.SpellCheckerService
import android.util.Log
import android.view.textservice.SentenceSuggestionsInfo
import android.view.textservice.SuggestionsInfo
import android.view.textservice.TextInfo
import java.io.IOException
import java.util.ArrayList

class MySpellCheckerService : SpellCheckerService() {
    var dbManager: DatabaseManager? = null

    override fun createSession(): Session {
        return MySpellingSession()
    }

    inner class MySpellingSession : Session() {
        override fun onCreate() {
            // Each new session replaces the service-wide manager, so all sessions use the latest
            // one.
            dbManager = DatabaseManager(this@MySpellCheckerService)
            try {
                dbManager!!.createDataBase()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        override fun onGetSuggestions(textInfo: TextInfo, suggestionsLimit: Int): SuggestionsInfo {
            val text = textInfo.text
            Log.d("spell checker: ", text)
            // Empty text returns an empty array without querying the database.
            val suggestion = if (text.isEmpty()) {
                arrayOf<String>()
            } else dbManager?.getKeySuggestion(text)
            // A word the lookup returns verbatim is in the word list; any other is flagged as a likely typo.
            val attrs = if (suggestion?.contains(text) == true) SuggestionsInfo.RESULT_ATTR_IN_THE_DICTIONARY else SuggestionsInfo.RESULT_ATTR_LOOKS_LIKE_TYPO
            return SuggestionsInfo(attrs, suggestion)
        }

        override fun onGetSentenceSuggestionsMultiple(
            textInfos: Array<TextInfo>,
            suggestionsLimit: Int
        ): Array<SentenceSuggestionsInfo> {
            val words = ArrayList<SuggestionsInfo>()
            for (textInfo in textInfos) {
                val oneWord = textInfo.text
                // Splitting "  ab cd" gives "", "ab" and "cd"; the empty piece is skipped below.
                val wordArray = oneWord.split("\\s+".toRegex()).toTypedArray()
                for (word in wordArray) {
                    if (word.isNotEmpty()) words.add(onGetSuggestions(TextInfo(word), suggestionsLimit))
                }
            }
            // Words from all inputs are merged into one sentence result.
            return arrayOf(SentenceSuggestionsInfo(words.toTypedArray(), IntArray(words.size), IntArray(words.size)))
        }
    }
}
