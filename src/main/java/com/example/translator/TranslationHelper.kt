/*
 * Sends text to a translation web service and returns the answer on the main thread. baseUrl
 * prefers an address stored in shared preferences over the built-in string resource. translate
 * builds the form body on the caller's thread, runs the POST on a pool thread, then posts exactly
 * one of its two callbacks to the main looper.
 */
package com.example.translator

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.example.tigrinyakeyboard.helpers.Constants
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * The one translation client of the app and the keyboard: POST {base}/translate with the form
 * fields q, source and target, answered by {"translatedText": ...}.
 */
object TranslationHelper {

    interface TranslationComplete {
        fun translationCompleted(sourceText: String, translatedText: String)
    }

    /**
     * A cached pool starts threads as they are needed, so simultaneous requests do not wait for
     * each other.
     */
    private val executor = Executors.newCachedThreadPool()

    /** String resource translation_base_url, overridden by the "prefs" key of the same name. */
    fun baseUrl(context: Context): String =
        context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
            .getString("translation_base_url", null)
            ?: context.getString(R.string.translation_base_url)

    /** POST {base}/translate with q, source, target -> {"translatedText": ...}; calls back on the main thread. */
    fun translate(
        context: Context, text: String, from: String, to: String,
        listener: TranslationComplete, onError: (String) -> Unit = {}
    ) {
        // Trailing slashes are dropped first, so a base ending in "/" still yields a single slash
        // before translate.
        val address = baseUrl(context).trimEnd('/') + "/translate"
        // Language tags are cut at the first hyphen, so en-US is sent as en. Every value is
        // URL-encoded, so spaces or & in the text cannot split the form.
        val body = "q=" + URLEncoder.encode(text, "UTF-8") +
                "&source=" + URLEncoder.encode(from.substringBefore('-'), "UTF-8") +
                "&target=" + URLEncoder.encode(to.substringBefore('-'), "UTF-8")
        executor.execute {
            var translated: String? = null
            var error: String? = null
            try {
                val connection = URL(address).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                try {
                    connection.outputStream.use { it.write(body.toByteArray()) }
                    // Reading the status code completes the request. Any code other than 200
                    // becomes an error such as "HTTP 503", and the body is not read.
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        val answer = connection.inputStream.bufferedReader().use { it.readText() }
                        // A reply that is not JSON, or that lacks translatedText, throws here, and
                        // the catch below reports it as an error.
                        translated = JSONObject(answer).getString("translatedText")
                    } else {
                        error = "HTTP ${connection.responseCode}"
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                // Some exceptions carry no message, so toString supplies the class name instead.
                error = e.message ?: e.toString()
            }
            Handler(Looper.getMainLooper()).post {
                if (translated != null) listener.translationCompleted(text, translated!!)
                else onError(error ?: "")
            }
        }
    }
}
