/*
 * Looks up a word in the dictionary service on a worker thread and reports the outcome on the main
 * thread. response builds the escaped address from baseUrl. A pooled worker then opens the
 * connection and parses a 200 body into WordDetail, or takes the error body's message field, and
 * disconnects in a finally. A single callback is then posted to the main looper: onSuccess with
 * the entries, or onFail with a message.
 */
package com.example.dictionary.classes

import android.os.Handler
import android.os.Looper
import com.example.dictionary.interfaces.ReturningResponse
import com.example.dictionary.model.WordDetail
import com.google.gson.Gson
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * Client of the dictionary service: GET {baseUrl}/api/v2/entries/{lang}/{word}, an array of
 * entries, or 404 with a title and message for an unknown word.
 */
object Dictionary {
    /** Address of the service; the dictionary screen sets it from its settings. */
    lateinit var baseUrl: String

    /**
     * A cached pool reuses idle threads or starts new ones, so concurrent lookups do not queue
     * behind each other.
     */
    private val executor = Executors.newCachedThreadPool()

    fun response(lang: String, word: String, callback: ReturningResponse) {
        // The address is built on the caller's thread, so an unset baseUrl throws to the caller
        // and never reaches onFail. URLEncoder turns spaces into '+', and the replace makes them
        // %20 for a path segment: "ice cream" becomes ice%20cream. A literal '+' is already %2B
        // and is left alone.
        val address = baseUrl.trimEnd('/') + "/api/v2/entries/" +
                URLEncoder.encode(lang, "UTF-8") + "/" +
                URLEncoder.encode(word.trim(), "UTF-8").replace("+", "%20")
        executor.execute {
            var result: WordDetail? = null
            var message: String? = null
            try {
                val connection = URL(address).openConnection() as HttpURLConnection
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                try {
                    // Reading responseCode sends the request; any other status, including the 404
                    // for an unknown word, takes the error branch.
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        val body = connection.inputStream.bufferedReader().use { it.readText() }
                        // If Gson yields null, as it does for an empty body, result stays null and
                        // onFail later receives a null message.
                        result = Gson().fromJson(body, WordDetail::class.java)
                    } else {
                        // errorStream is null when the server sent no error body; body then stays
                        // null.
                        val body = connection.errorStream?.bufferedReader()?.use { it.readText() }
                        message = try {
                            // An empty body, non-JSON text or a missing message field all fall
                            // back to the status text, for example "HTTP 500".
                            JSONObject(body ?: "").optString("message", null)
                        } catch (e: Exception) {
                            null
                        } ?: "HTTP ${connection.responseCode}"
                    }
                } finally {
                    // Runs after either branch, even when reading or parsing throws; that
                    // exception then reaches the outer catch.
                    connection.disconnect()
                }
            } catch (e: Exception) {
                // Connection failures, the 15-second timeouts and parse errors end here, and their
                // text becomes the onFail message.
                message = e.message ?: e.toString()
            }
            // result and message are read in the posted block only after the worker has finished
            // assigning them, and callbacks run where views may be touched.
            Handler(Looper.getMainLooper()).post {
                if (result != null) callback.onSuccess(result) else callback.onFail(message)
            }
        }
    }
}
