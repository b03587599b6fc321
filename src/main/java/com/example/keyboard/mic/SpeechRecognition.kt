package com.example.keyboard.mic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.example.keyboard.helper.getTigrinyaSubtype
import com.example.keyboard.ime.core.FlorisBoard
import com.example.keyboard.ime.core.Subtype
import com.example.keyboard.mvvm.repository.Translation

/**
 * Speech input for the keyboard over the platform [SpeechRecognizer]. Subclasses get the
 * recognizer's callbacks; [getResultFromBundle] commits the best result to the active editor.
 */
open class SpeechRecognition(private val context: Context) : RecognitionListener {

    private var speechRecognizer: SpeechRecognizer? = null

    /** Listens in Tigrinya while a Tigrinya layout is active, else in English. */
    private fun language(): String =
        if (Subtype.DEFAULT == getTigrinyaSubtype() || Subtype.DEFAULT == getTigrinyaSubtype(true)) "ti" else "en-US"

    fun listenSpeech(onStart: () -> Unit) {
        val recognizer = speechRecognizer
            ?: SpeechRecognizer.createSpeechRecognizer(context).also { speechRecognizer = it }
        recognizer.setRecognitionListener(this)
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, language())
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
        }
        recognizer.startListening(intent)
        onStart()
    }

    fun stopListen() {
        speechRecognizer?.stopListening()
    }

    /**
     * Commits the top result, translated from [from] to [to] first when [isAutoTranslate], then
     * passes the committed text to [cb].
     */
    fun getResultFromBundle(
        results: Bundle?,
        isAutoTranslate: Boolean,
        from: String,
        to: String,
        cb: (String) -> Unit
    ) {
        val best = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
        if (best.isNullOrEmpty()) return
        val commit: (String) -> Unit = { text ->
            FlorisBoard.getInstanceOrNull()?.activeEditorInstance?.commitText(text)
            cb(text)
        }
        if (isAutoTranslate) {
            Translation.runTranslation(best, from, to, commit)
        } else {
            commit(best)
        }
    }

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onError(error: Int) {}
    override fun onResults(results: Bundle?) {}
    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
}
