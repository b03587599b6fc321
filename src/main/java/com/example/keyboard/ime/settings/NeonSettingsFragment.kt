/*
 * Shows the keyboard preferences from R.xml.pref_my_keyboard and listens for shared preference
 * changes only while the fragment is resumed.
 */
package com.example.keyboard.ime.settings

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.example.keyboard.R
import com.example.keyboard.ime.core.Preferences

class NeonSettingsFragment :
    PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * A getter, so Preferences.default() is called on each access rather than cached.
     */
    private val prefs: Preferences get() = Preferences.default()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_my_keyboard)
    }

    /**
     * Paired with the removal in onPause; unregistering only works on the same SharedPreferences
     * instance with the same listener.
     */
    override fun onResume() {
        prefs.shared.registerOnSharedPreferenceChangeListener(this)
        super.onResume()
    }

    override fun onPause() {
        prefs.shared.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    }
}
