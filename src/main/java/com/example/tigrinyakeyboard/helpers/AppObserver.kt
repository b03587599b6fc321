/*
 * Keeps an app-backgrounded flag in preferences in step with the lifecycle of the whole process.
 * Building an instance adds it as an observer of the process lifecycle owner, so creating it is
 * enough to start tracking. Each relevant event writes the flag and logs the stored value.
 */
package com.example.tigrinyakeyboard.helpers

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.keyboard.ime.core.Preferences

class AppObserver : LifecycleEventObserver, LifecycleObserver {

    init {
        val lifeCycleOwner = ProcessLifecycleOwner.get().lifecycle
        lifeCycleOwner.addObserver(this)
    }

    /**
     * The getter calls Preferences.default() on every access and caches nothing.
     */
    private val prefs: Preferences
        get() = Preferences.default()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Stop, pause and destroy set the flag to true, start and resume set it to false, and
            // create or any other event leaves it unchanged.
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_DESTROY -> {
                prefs.myApplicationPrefs.isAppBackgroundedObserver = true
                Log.d("lifecycle", "" + prefs.myApplicationPrefs.isAppBackgroundedObserver)
            }

            Lifecycle.Event.ON_RESUME,
            Lifecycle.Event.ON_START -> {
                prefs.myApplicationPrefs.isAppBackgroundedObserver = false
                Log.d("lifecycle", "" + prefs.myApplicationPrefs.isAppBackgroundedObserver)
            }

            else -> {
                // no-op
            }
        }
    }
}
