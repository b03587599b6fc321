/*
 * Stores typed values in one private preferences file named by Constants.PREFS_NAME and reads them
 * back with fallbacks of 0, empty string or false. getInstance hands out a single shared instance.
 * Each save uses its own editor and apply, so the write reaches disk later, but later reads see it
 * at once.
 */
package com.example.tigrinyakeyboard.helpers

import android.content.Context
import android.content.SharedPreferences

class SharedPrefs(context: Context) {
    private var sharedPreferences: SharedPreferences? = null
    init {
        sharedPreferences = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
    }


     fun saveData(key: String?, value: String?) {
        val editor = sharedPreferences!!.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * A null value throws at value!! before anything is written.
     */
    fun saveData(key: String?, value: Int?) {
        val editor = sharedPreferences!!.edit()
        editor.putInt(key, value!!)
        editor.apply()
    }

    fun saveData(key: String?, value: Long?) {
        val editor = sharedPreferences!!.edit()
        editor.putLong(key, value!!)
        editor.apply()
    }

    fun saveData(key: String?, value: Boolean) {
        val editor = sharedPreferences!!.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }


    fun getInt(key: String?): Int? {
        return sharedPreferences?.getInt(key, 0) ?: 0
    }

    /**
     * The default is used only when the key is absent; a null default throws.
     */
    fun getInt(key: String?, default: Int?): Int? {
        val prefs = sharedPreferences
        return if (prefs != null) prefs.getInt(key, default!!) else 0
    }

    fun getString(key: String?): String? {
        val prefs = sharedPreferences
        return if (prefs != null) prefs.getString(key, "") else ""
    }

    /**
     * An absent key yields default, which may itself be null.
     */
    fun getString(key: String?, default: String?): String? {
        val prefs = sharedPreferences
        return if (prefs != null) prefs.getString(key, default) else ""
    }


    fun getBoolean(key: String?): Boolean {
        return sharedPreferences?.getBoolean(key, false) ?: false
    }

    companion object {
        private var instance: SharedPrefs? = null
        /**
         * Only the first caller's context is used; contexts passed on later calls are ignored.
         */
        fun getInstance(context: Context): SharedPrefs? {
            if (instance == null) {
                instance = SharedPrefs(context)
            }
            return instance
        }
    }
}
