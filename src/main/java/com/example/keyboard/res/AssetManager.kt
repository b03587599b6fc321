/*
 * Keeps one process-wide asset reader. init binds it to the application context, default fetches
 * it, and it reads asset files as UTF-8 text by relative path.
 */
package com.example.keyboard.res

import android.content.Context

/**
 * Reads the keyboard's assets (src/main/assets) by FlorisRef.
 */
class AssetManager private constructor(private val context: Context) {
    companion object {
        private var defaultInstance: AssetManager? = null

        fun init(context: Context): AssetManager {
            val app = context.applicationContext ?: context
            // A later init with a different application context replaces the kept instance. The
            // same context keeps it.
            return defaultInstance?.takeIf { it.context === app } ?: AssetManager(app).also { defaultInstance = it }
        }

        fun default(): AssetManager =
            defaultInstance ?: throw IllegalStateException("AssetManager.init(context) has not been called")
    }

    /**
     * A missing or unreadable file comes back as a failed Result instead of throwing.
     */
    fun loadTextAsset(ref: FlorisRef): Result<String> = runCatching {
        context.assets.open(ref.relativePath).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}

/**
 * A reference to a keyboard resource; only assets are used.
 */
data class FlorisRef(val relativePath: String) {
    companion object {
        /**
         * Asset paths are relative, so one leading slash is dropped: "/a.json" becomes "a.json".
         */
        fun assets(path: String) = FlorisRef(path.removePrefix("/"))
    }
}
