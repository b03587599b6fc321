/*
 * Wraps the platform text-to-speech engine, bound to the Google engine package, so callers can
 * speak a string in a chosen language or stop speech. The engine starts asynchronously: the
 * constructor's callback sets English once the engine is ready, and speak switches language on
 * each call.
 */
package com.example.tigrinyakeyboard.helpers

import android.content.Context
import com.example.tigrinyakeyboard.R
import java.util.Locale

class TextToSpeech(val context: Context) {
    private lateinit var tts: android.speech.tts.TextToSpeech

    init {
       // The callback runs after construction, so tts is already assigned when the callback reads
       // it.
       tts = android.speech.tts.TextToSpeech(context, { status ->

            if (status != android.speech.tts.TextToSpeech.ERROR) {
                tts.language = Locale.ENGLISH
            }
        },"com.google.android.tts")

       tts.setPitch(1.0f)
       tts.setSpeechRate(1.0f)
    }

    fun speak(text: String, languageCode : String = "en"){
        stopSpeaking()
        if(text.isNotEmpty()) {
            val locale = Locale(languageCode)
            val result = tts.setLanguage(locale)

            // Missing or unsupported language data shows a loading toast, and nothing is spoken.
            if (result == android.speech.tts.TextToSpeech.LANG_MISSING_DATA || result == android.speech.tts.TextToSpeech.LANG_NOT_SUPPORTED) {
                // If the language data is missing or not supported
                showToast(context, context.getString(R.string.loading))
            } else {
                // Use the TTS engine with Google TTS
                tts.speak(
                    text,
                    android.speech.tts.TextToSpeech.QUEUE_FLUSH,
                    null,
                    "com.google.android.tts"
                )
            }
        } else {
            showToast( context,context.getString(R.string.txt_text_not_found))
        }
    }
    fun stopSpeaking(){
        if (tts.isSpeaking){
            tts.stop()
        }
    }
}
