package com.example.keyboard

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.example.keyboard.ime.core.Preferences
import com.example.keyboard.res.AssetManager

/**
 * Engine bootstrap the app calls from its Application.onCreate: sets up the keyboard preferences and
 * assets, and keeps track of which app activity (if any) is in the foreground.
 */
class FlorisAppClass(private val application: Application) {
    companion object {
        var isForeground: Boolean = false
        var activityName: String? = null
    }

    fun onCreate() {
        Preferences.initDefault(application)
        AssetManager.init(application)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                isForeground = true
                activityName = activity.javaClass.simpleName
            }

            override fun onActivityPaused(activity: Activity) {
                isForeground = false
                activityName = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
