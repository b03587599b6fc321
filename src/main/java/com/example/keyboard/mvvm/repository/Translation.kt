package com.example.keyboard.mvvm.repository

import com.example.keyboard.ime.core.FlorisBoard
import com.example.translator.TranslationHelper

/**
 * The keyboard's way to the app's translation client. The callback runs on the main thread; when
 * the translation fails it gets the text unchanged, so the typed word is kept.
 */
object Translation {
    fun runTranslation(text: String, from: String?, to: String?, cb: (String) -> Unit) {
        val context = FlorisBoard.getInstanceOrNull() ?: return
        TranslationHelper.translate(
            context, text, from.orEmpty(), to.orEmpty(),
            object : TranslationHelper.TranslationComplete {
                override fun translationCompleted(sourceText: String, translatedText: String) {
                    cb(translatedText)
                }
            },
            onError = { cb(text) }
        )
    }
}
