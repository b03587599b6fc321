package com.example.keyboard.util

import android.content.Context

/** Extension forms of the IME checks, for callers that write `context.checkIfImeIsEnabled()`. */
fun Context.checkIfImeIsEnabled(): Boolean = checkIfImeIsEnabled(this)

fun Context.checkIfImeIsSelected(): Boolean = checkIfImeIsSelected(this)
