package com.example.tigrinyakeyboard.helpers

import android.content.Context
import android.view.textservice.SentenceSuggestionsInfo
import android.view.textservice.SpellCheckerSession
import android.view.textservice.SuggestionsInfo
import android.view.textservice.TextInfo
import android.view.textservice.TextServicesManager

@Suppress("DEPRECATION")
class SpellCheckerUtil(context: Context?, private val listener: SpellCheckerListener) : SpellCheckerSession.SpellCheckerSessionListener {

    private lateinit var spellCheckerSession: SpellCheckerSession
    private val textServicesManager = context?.getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE) as TextServicesManager

    interface SpellCheckerListener {
        fun onSpellCheckComplete(isCorrect: Boolean)
    }

    fun isWordCorrect(word: String) {
        // Each call opens a new session, and onGetSuggestions closes it after reporting. With no
        // spell checker enabled there is no session, and the word is reported as not correct.
        spellCheckerSession = textServicesManager.newSpellCheckerSession(null,  null, this, true)
            ?: return listener.onSpellCheckComplete(false)

        val textInfo = TextInfo(word)
        // Asks for at most one suggestion, because only whether any exist matters.
        spellCheckerSession.getSuggestions(textInfo, 1)
    }

    override fun onGetSuggestions(results: Array<out SuggestionsInfo>?) {
        // A word counts as correct when the first result has no suggestions. A null results array
        // gives false.
        val isCorrect = results?.get(0)?.suggestionsCount == 0
        listener.onSpellCheckComplete(isCorrect)
        spellCheckerSession.close()
    }

    override fun onGetSentenceSuggestions(results: Array<out SentenceSuggestionsInfo>?) {
    }
}
