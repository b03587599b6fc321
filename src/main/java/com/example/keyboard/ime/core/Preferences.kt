/*
 * Reads each setting from the default SharedPreferences every time its property is accessed.
 * Nothing is cached, so a change made in the settings screen is seen at the next read. The inner
 * classes group the keys by prefix, and each getter passes its key and default to the typed
 * helpers. The setters write with apply(). initDefault must run before default(), which throws
 * otherwise.
 */
package com.example.keyboard.ime.core

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.example.keyboard.ime.text.key.UtilityKeyAction

/**
 * The keyboard's settings, backed by the default SharedPreferences, the same store the settings screen
 * (R.xml.pref_my_keyboard) edits. Keys are "<group>__<name>".
 */
class Preferences(private val context: Context) {
    companion object {
        private var defaultInstance: Preferences? = null

        /** Binds the default instance to the app's context (again only if the app changed). */
        fun initDefault(context: Context): Preferences {
            // The application context is held so that an Activity or service passed in is not kept
            // alive; the given context is used if applicationContext is null.
            val app = context.applicationContext ?: context
            // A new instance is made only when the bound context differs, so repeated calls return
            // the same object.
            return defaultInstance?.takeIf { it.context === app } ?: Preferences(app).also { defaultInstance = it }
        }

        fun default(): Preferences =
            defaultInstance ?: throw IllegalStateException("Preferences.initDefault(context) has not been called")
    }

    val shared: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    private fun bool(key: String, def: Boolean) = shared.getBoolean(key, def)
    private fun setBool(key: String, v: Boolean) = shared.edit().putBoolean(key, v).apply()
    private fun int(key: String, def: Int) = shared.getInt(key, def)
    /**
     * The elvis keeps the result non-null for Kotlin callers.
     */
    private fun string(key: String, def: String) = shared.getString(key, def) ?: def
    /**
     * apply updates memory at once and writes to disk in the background, without reporting
     * failure.
     */
    private fun setString(key: String, v: String) = shared.edit().putString(key, v).apply()

    val advanced = Advanced()
    val clipboard = Clipboard()
    val correction = Correction()
    val devtools = Devtools()
    val keyboard = Keyboard()
    val suggestion = Suggestion()
    val myApplicationPrefs = MyApplicationPrefs()

    inner class Advanced {
        val forcePrivateMode get() = bool("advanced__force_private_mode", false)
    }

    inner class Clipboard {
        val enableHistory get() = bool("clipboard__enable_history", true)
    }

    inner class Correction {
        val autoCapitalization get() = bool("correction__auto_capitalization", true)
        val autoSpace get() = bool("correction__auto_space", true)
        val doubleSpacePeriod get() = bool("correction__double_space_period", true)
        val rememberCapsLockState get() = bool("correction__remember_caps_lock_state", false)
    }

    inner class Devtools {
        val overrideWordSuggestionsMinHeapRestriction get() = bool("devtools__override_word_suggestions_min_heap_restriction", false)
    }

    inner class Keyboard {
        val numberRow get() = bool("keyboard__number_row", false)
        val utilityKeyEnabled get() = bool("keyboard__utility_key_enabled", true)
        val utilityKeyAction: UtilityKeyAction
            get() = runCatching {
                UtilityKeyAction.valueOf(string("keyboard__utility_key_action", UtilityKeyAction.DYNAMIC_SWITCH_LANGUAGE_EMOJIS.name))
            }.getOrDefault(UtilityKeyAction.DYNAMIC_SWITCH_LANGUAGE_EMOJIS)
        val longPressDelay get() = int("keyboard__long_press_delay", 300)
        val spaceBarSwitchesToCharacters get() = bool("keyboard__space_bar_switches_to_characters", true)
        /** Translate on space: "on" or "off". */
        var transletration: String
            get() = string("keyboard__transletration", "off")
            set(v) = setString("keyboard__transletration", v)
        /** Translate speech results in the tools menu. */
        val translation get() = bool("keyboard__translation", false)
    }

    inner class Suggestion {
        val enabled get() = bool("suggestion__enabled", true)
    }

    inner class MyApplicationPrefs {
        var isAppBackgroundedObserver: Boolean
            get() = bool("my_app__is_app_backgrounded", true)
            set(v) = setBool("my_app__is_app_backgrounded", v)
        val keyboardBannerAd get() = bool("my_app__keyboard_banner_ad", true)
        var adPurchased: Boolean
            get() = bool("my_app__ad_purchased", false)
            set(v) = setBool("my_app__ad_purchased", v)
        /** 0 (small), 100 (medium) or 200 (large). */
        var keyboardHeight: Int
            get() = int("my_app__keyboard_height", 100)
            set(v) = shared.edit().putInt("my_app__keyboard_height", v).apply()
        var customLocalization: String
            get() = string("my_app__custom_localization", "en")
            set(v) = setString("my_app__custom_localization", v)
    }
}
