/*
 * Android spell checker service that checks words against a word list reached through
 * DatabaseManager. Each client session builds a new DatabaseManager in onCreate and stores it in
 * the service's single dbManager field, so every session uses whichever instance was created last.
 * Sentence requests are split into words, and each word goes through the single-word check.
 */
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
            // An IOException from createDataBase is only printed, and dbManager stays assigned
            // even then.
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
            // Empty text gets an empty list and a null dbManager gives null suggestions; in both
            // cases the word is reported as a likely typo.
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
            val sentences = ArrayList<SentenceSuggestionsInfo>()
            for (textInfo in textInfos) {
                val words = ArrayList<SuggestionsInfo>()
                val offsets = ArrayList<Int>()
                val lengths = ArrayList<Int>()
                val oneWord = textInfo.text
                // Runs of whitespace separate the words, and leading whitespace yields an empty
                // first piece, which the check below skips.
                val wordArray = oneWord.split("\\s+".toRegex()).toTypedArray()
                // For the text "ab ab", the second "ab" is searched from 0 + 2 and found at 3, not
                // at the first match at 0.
                for (word in wordArray) {
                    if (word.isNotEmpty()) {
                        // Each word is found after the one before it; its result carries its input's cookie and sequence.
                        offsets.add(oneWord.indexOf(word, offsets.lastOrNull()?.plus(lengths.last()) ?: 0))
                        lengths.add(word.length)
                        words.add(onGetSuggestions(TextInfo(word), suggestionsLimit).apply { setCookieAndSequence(textInfo.cookie, textInfo.sequence) })
                    }
                }
                // One result per input, each word with its offset and length in that input.
                sentences.add(SentenceSuggestionsInfo(words.toTypedArray(), offsets.toIntArray(), lengths.toIntArray()))
            }
            // One entry per input TextInfo, in input order.
            return sentences.toTypedArray()
        }
    }
}
