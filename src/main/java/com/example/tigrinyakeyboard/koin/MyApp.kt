/*
 * Sets up process-wide state when the app starts: the keyboard core, Koin modules, the app-open ad
 * helper, the suggestion database, text-to-speech, and an app context kept in companion fields.
 * Those fields stay null until onCreate assigns them, so code that reads them before then gets
 * null, or an exception from tts. A process lifecycle observer sets
 * TextInputManager.appObserverCustom to true when the app comes to the foreground and false when
 * it goes to the background. Activity callbacks keep isActivityRunning true only while some
 * activity is resumed.
 */
package com.example.tigrinyakeyboard.koin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.example.keyboard.FlorisAppClass
import com.example.keyboard.ime.core.Preferences
import com.example.keyboard.ime.text.TextInputManager
import com.example.tigrinyakeyboard.ads.OpenApp
import com.example.tigrinyakeyboard.helpers.AppObserver
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.TextToSpeech
import com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.spellchecker.room.SuggestionsDB

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApp : Application(), LifecycleObserver, Application.ActivityLifecycleCallbacks {


    companion object {
        var appOpen: OpenApp? = null
        var isActivityRunning = false
        var _tts: TextToSpeech? = null
        /**
         * Non-null view of _tts; it throws NullPointerException if read before onCreate assigns
         * _tts.
         */
        val tts: TextToSpeech get() = _tts!!
        /**
         * Calls Preferences.default() on every access instead of caching the result.
         */
        val prefs: Preferences get() = Preferences.default()
        var appContext: Context? = null
        var checkSetupLanguageChange = false
        var keyboardFragmentAdWaitDialogCheck = false
        var dbSuggestions: SuggestionsDB? = null

        /**
         * Applies the locale code to the activity's resources, saves it in prefs, then recreates
         * the activity so its UI reloads with the new configuration.
         */
        fun changeLocale(activity: Activity, code: String) {
            val locale = Locale(code)
            val res = activity.baseContext.resources
            val dm = res.displayMetrics
            val config = res.configuration
            config.setLocale(locale)
            activity.application.createConfigurationContext(config)
            activity.resources.updateConfiguration(config, dm)
            prefs.myApplicationPrefs.customLocalization = code
            activity.recreate()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registers this class as an observer so the ON_START and ON_STOP handlers below run for
        // the whole process, not for one activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)

        FlorisAppClass(this).onCreate()
        AppObserver()
        startKoin {
            androidContext(this@MyApp)
            modules(listOf(allModules, viewModelModules))
        }
        appOpen = OpenApp(this)
        dbSuggestions = SuggestionsDB.getSuggestionDatabase(applicationContext)
        // Preload the English word list for the spell checker off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            // Stays null if the database or DAO is null, and until the IO coroutine finishes, so
            // anything that reads allWordsList must handle null.
            Constants.allWordsList = dbSuggestions?.suggestionDao()?.getAllWordsEng()
            Log.e("SC", "onViewCreated: list from app class = ${Constants.allWordsList?.toList()}")
        }
        appContext = this
        _tts = TextToSpeech(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // ProcessLifecycleOwner sends ON_STOP only once no activity of the app is still started.
        TextInputManager.appObserverCustom = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppFourgrounded() {
        TextInputManager.appObserverCustom = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // With two activities, the old one is paused before the new one resumes, so the flag ends
        // as true.
        isActivityRunning = true
    }

    override fun onActivityPaused(activity: Activity) {
        isActivityRunning = false
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

}
