package com.example.tigrinyakeyboard.helpers

import android.content.Context
import com.example.translator.TranslationHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Sends one text to TranslationHelper; onRequest runs as the request goes out, the listener when
 * the translation comes back (on the main thread).
 */
fun Context.translationProcess(
    text: String,
    from: String,
    to: String,
    listener: TranslationHelper.TranslationComplete,
    onRequest: () -> Unit = {}
) {
    onRequest()
    TranslationHelper.translate(this, text, from, to, listener)
}

/** Reads a raw JSON resource into T with Gson; null when it cannot be read. */
inline fun <reified T> Context.getJsonFromRawResource(resId: Int): T? {
    return try {
        val json = resources.openRawResource(resId).bufferedReader().use { it.readText() }
        Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }
}
