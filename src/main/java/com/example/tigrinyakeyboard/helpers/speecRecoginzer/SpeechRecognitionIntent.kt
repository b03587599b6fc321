package com.example.tigrinyakeyboard.helpers.speecRecoginzer

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import com.example.keyboard.helper.cancelToast
import com.example.keyboard.helper.showToast
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.ads.afterDelay
import com.example.tigrinyakeyboard.helpers.isNetworkConnected

/**
 * Extends ContextWrapper so this object is the context for the recognizer, packageName and
 * getString.
 */
class SpeechRecognitionIntent(context: Context) : ContextWrapper(context) {
    /**
     * Created once and reused by every start call until destroyRecognizer.
     */
    private val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
    var isListening = false
    /**
     * Uses the main looper, so the timeout runs on the main thread with the other recognizer
     * calls.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The timeout is counted from onReadyForSpeech, not from the start call.
     */
    private val listeningDuration: Long = 5000 // 5 seconds listening duration

    fun startSpeechRecognizer(
        languageCode : String,
        onSpeechReady: () -> Unit,
        onSpeechEnded: () -> Unit,
        onResultsReceived: (String) -> Unit,
        onError: (String) -> Unit,

    ) {
        // Offline, only a toast is shown. None of the callbacks, including onError, are invoked.
        if (isNetworkConnected(this)){
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
        }
        // Each start replaces the listener, so callbacks go to the lambdas of the latest call.
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                onSpeechReady.invoke()
                isListening = true
                // Stops after 5000 ms if still listening. onEndOfSpeech, onError and onResults
                // clear isListening first, so this then does nothing. An earlier session's timeout
                // is dropped first, so it cannot stop this one.
                destroyHandler()
                handler.postDelayed({
                    if (isListening) {
                        stopSpeechRecognizer()
                        onSpeechEnded.invoke() // Call the onSpeechEnded listener when the listening duration is over
                    }
                }, listeningDuration)
            }

            override fun onBeginningOfSpeech() {
                // Do nothing as we are handling the duration in onReadyForSpeech
            }

            override fun onRmsChanged(rmsdB: Float) {
                // This method is called when the RMS value of the incoming sound changes
            }

            override fun onBufferReceived(buffer: ByteArray?) {
                // This method is called when a buffer of audio is received
            }

            override fun onEndOfSpeech() {
                isListening = false
                onSpeechEnded.invoke()
                // Clears any toast 500 ms after the callback.
                afterDelay(500){cancelToast()}
            }

            override fun onError(error: Int) {
                isListening = false
                // The numeric SpeechRecognizer error code is passed on as a string.
                onError.invoke(error.toString())
                afterDelay(500){cancelToast()}
            }

            override fun onResults(data: Bundle?) {
                isListening = false
                // Only the first, top-ranked candidate is used. A null bundle or a missing list
                // throws.
                val result = data?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)!![0]
                onResultsReceived.invoke(result)
                afterDelay(500){cancelToast()}
            }
            override fun onPartialResults(partialResults: Bundle?) {
                // This method is called when partial recognition results are available
            }

            override fun onEvent(eventType: Int, params: Bundle?) {
                // This method is called when an event occurs
            }
        })
        speechRecognizer.startListening(intent)
        }else{
            showToast(this, getString(R.string.no_internet))
            afterDelay(500){cancelToast()}
        }
    }


    fun stopSpeechRecognizer(){
        // Does nothing unless a session is active. It also drops the pending timeout.
        if (isListening) {
            isListening = false
            speechRecognizer.stopListening()
            destroyHandler()
        }
    }

    /**
     * The recognizer is a val and is never recreated, so this instance should not be started after
     * this call.
     */
    fun destroyRecognizer() {
        destroyHandler()
        speechRecognizer.destroy()
    }

    fun destroyHandler() {
        // A null token removes every pending callback and message, including the timeout.
        handler.removeCallbacksAndMessages(null)
    }
}
