/*
 * Stand-in for the online translation service (LibreTranslate-style API) that
 * com.example.translator.TranslationHelper calls. A plain local server on 127.0.0.1: it translates
 * word by word from the small glossary stubs/server/glossary.tsv (a column per language, English
 * first); a word not in the glossary comes back unchanged.
 */
package com.example.stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class TranslationServer {
    private var server: HttpServer? = null
    private val languages: List<String>
    private val rows: List<List<String>>
    /** Milliseconds each answer waits, as on a slow network; 0 unless a test sets it. */
    @Volatile var delayMs = 0L

    init {
        val lines = File("stubs/server/glossary.tsv").readLines(Charsets.UTF_8).filter { it.isNotBlank() }
        languages = lines.first().split('\t')
        rows = lines.drop(1).map { it.split('\t') }
    }

    /** Starts listening on a free port and returns it. */
    fun start(): Int {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/translate") { exchange -> handle(exchange) }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    fun translate(text: String, source: String, target: String): String {
        val from = languages.indexOf(source)
        val to = languages.indexOf(target)
        if (from < 0 || to < 0 || from == to) return text
        val table = rows.filter { it.size > maxOf(from, to) }.reversed()
            .associate { it[from].lowercase() to it[to] }
        return Regex("[\\p{L}\\p{M}']+").replace(text) { match ->
            val word = match.value
            val found = table[word.lowercase()] ?: return@replace word
            if (word[0].isUpperCase()) found.replaceFirstChar { it.uppercase() } else found
        }
    }

    private fun handle(exchange: HttpExchange) {
        Thread.sleep(delayMs)
        val body = exchange.requestBody.bufferedReader().use { it.readText() }
        val fields = body.split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to
                    URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val answer = mapOf(
            "translatedText" to translate(
                fields["q"].orEmpty(), fields["source"].orEmpty().substringBefore('-'),
                fields["target"].orEmpty().substringBefore('-')
            )
        )
        val bytes = Gson().toJson(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
