/*
 * Logs info or error messages tagged by topic, for example Floris-KEY_EVENTS.
 */
package com.example.keyboard.debug

import android.util.Log

enum class LogTopic {
    IMS_EVENTS,
    KEY_EVENTS
}

fun flogInfo(topic: LogTopic, msg: () -> String = { "" }) {
    Log.i("Floris-$topic", msg())
}

fun flogError(topic: LogTopic, msg: () -> String = { "" }) {
    Log.e("Floris-$topic", msg())
}
