package com.example.keyboard.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutineHelper {
    /** Runs [work] on the IO dispatcher, then hands its value to [mainThread] on Main. */
    fun <T : Any> ioThenMain(work: suspend () -> T?, mainThread: (T?) -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch {
            val data = withContext(Dispatchers.IO) { work() }
            mainThread(data)
        }
}
