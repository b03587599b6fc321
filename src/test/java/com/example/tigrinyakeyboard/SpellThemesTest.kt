package com.example.tigrinyakeyboard

import android.app.Application
import android.view.textservice.SuggestionsInfo
import android.view.textservice.TextInfo
import com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.spellchecker.MySpellCheckerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Spell & pronounce (F5), the system spell checker (F6), keyboard themes (F7) and photo themes (F8). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SpellThemesTest {

    /** F6: another app's session gets suggestions from the shipped word list; a right word is not flagged. */
    @Test
    @Config(application = Application::class)
    fun spellCheckerSessionSuggestsFromTheWordList() {
        val service = Robolectric.setupService(MySpellCheckerService::class.java)
        val session = service.createSession()
        session.onCreate()

        val wrong = session.onGetSuggestions(TextInfo("helo"), 5)
        assertEquals(SuggestionsInfo.RESULT_ATTR_LOOKS_LIKE_TYPO, wrong.suggestionsAttributes)
        val suggested = (0 until wrong.suggestionsCount).map { wrong.getSuggestionAt(it) }
        assertTrue(suggested.toString(), suggested.isNotEmpty() && suggested.all { it.startsWith("hel") })

        val right = session.onGetSuggestions(TextInfo("hello"), 5)
        assertEquals(SuggestionsInfo.RESULT_ATTR_IN_THE_DICTIONARY, right.suggestionsAttributes)
        assertEquals("hello", right.getSuggestionAt(0))

        val sentence = session.onGetSentenceSuggestionsMultiple(arrayOf(TextInfo("the  qwzx")), 5).single()
        assertEquals(2, sentence.suggestionsCount)
        assertEquals(SuggestionsInfo.RESULT_ATTR_IN_THE_DICTIONARY, sentence.getSuggestionsInfoAt(0).suggestionsAttributes)
        assertEquals(SuggestionsInfo.RESULT_ATTR_LOOKS_LIKE_TYPO, sentence.getSuggestionsInfoAt(1).suggestionsAttributes)
    }
}
