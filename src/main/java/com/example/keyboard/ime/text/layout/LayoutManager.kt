/*
 * Turns JSON layout assets into TextKeyboards on a background IO scope. pathOf picks the asset for
 * a mode and subtype, and loadLayoutAsync parses it once per path, sharing the Deferred through
 * layoutCache. computeKeyboardAsync awaits that result and may put a number row first. preloadAll
 * starts those loads early for every mode, clearCache makes the next request read the asset again,
 * and onDestroy cancels the scope along with any load still running.
 */
package com.example.keyboard.ime.text.layout

import com.example.keyboard.ime.core.Preferences
import com.example.keyboard.ime.core.Subtype
import com.example.keyboard.ime.text.key.KeyType
import com.example.keyboard.ime.text.keyboard.KeyboardMode
import com.example.keyboard.ime.text.keyboard.TextKey
import com.example.keyboard.ime.text.keyboard.TextKeyData
import com.example.keyboard.ime.text.keyboard.TextKeyboard
import com.example.keyboard.res.AssetManager
import com.example.keyboard.res.FlorisRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds text keyboards from the JSON layouts in assets/ime/text: the characters layout the
 * subtype names (characters/<name>.json) or the layout of the mode (<mode>.json).
 *
 * A layout is {"rows": [[key, ...], ...]}. A key is either a string (a character key for its first
 * code point) or an object {"code": Int, "label": String?, "w": width in key units, "type": KeyType?}.
 */
class LayoutManager : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    /**
     * Keyed by asset path. Each entry holds the running or finished parse, so callers asking for
     * the same path while it loads await one job. It is guarded by its own monitor.
     */
    private val layoutCache = HashMap<String, Deferred<List<List<TextKey>>>>()

    /**
     * Only the characters mode depends on the subtype. Every other mode maps to one file shared by
     * all subtypes, named after the enum constant in lower case.
     */
    private fun pathOf(mode: KeyboardMode, subtype: Subtype): String = when (mode) {
        KeyboardMode.CHARACTERS -> "ime/text/characters/${subtype.layoutMap.characters}.json"
        else -> "ime/text/${mode.name.lowercase()}.json"
    }

    /**
     * The lock makes the lookup and the insert one step, so two callers for the same path never
     * start two parses.
     */
    private fun loadLayoutAsync(path: String): Deferred<List<List<TextKey>>> = synchronized(layoutCache) {
        layoutCache.getOrPut(path) {
            // getOrThrow rethrows a failed asset read inside the Deferred, so the error reaches
            // whoever awaits it.
            async { parse(AssetManager.default().loadTextAsset(FlorisRef.assets(path)).getOrThrow()) }
        }
    }

    /**
     * Runs on the IO scope. The returned Deferred completes with the keyboard, or fails with the
     * layout's load or parse error.
     */
    fun computeKeyboardAsync(mode: KeyboardMode?, subtype: Subtype): Deferred<TextKeyboard> = async {
        val keyboardMode = mode ?: KeyboardMode.CHARACTERS
        val rows = loadLayoutAsync(pathOf(keyboardMode, subtype)).await()
        // The preference is read on every call rather than cached, so toggling it takes effect on
        // the next computation without clearing the cache.
        val numberRow = if (keyboardMode == KeyboardMode.CHARACTERS && Preferences.default().keyboard.numberRow) {
            // One row of ten numeric keys whose codes are the characters' code points, e.g. '1'
            // gives 49 and '0' gives 48.
            listOf("1234567890".map { TextKey(TextKeyData(KeyType.NUMERIC, it.code)) })
        } else emptyList()
        // The number row goes above the parsed rows.
        TextKeyboard(keyboardMode, numberRow + rows)
    }

    /**
     * Only drops the references. Loads already running are not cancelled, and later requests start
     * new ones.
     */
    fun clearCache() = synchronized(layoutCache) { layoutCache.clear() }

    fun preloadAll(subtype: Subtype) {
        // Starts one load per mode without awaiting it, so later computeKeyboardAsync calls find
        // the results in the cache.
        KeyboardMode.values().forEach { loadLayoutAsync(pathOf(it, subtype)) }
    }

    fun onDestroy() {
        // Cancels the scope's job: pending loads and computations stop, and async blocks started
        // on this scope afterwards are cancelled at once.
        cancel()
    }

    /**
     * Rows and keys keep their JSON order. A missing rows array, or a key that is neither a string
     * nor an object, throws.
     */
    private fun parse(json: String): List<List<TextKey>> {
        val rows = JSONObject(json).getJSONArray("rows")
        return (0 until rows.length()).map { r ->
            val row: JSONArray = rows.getJSONArray(r)
            (0 until row.length()).map { k ->
                when (val key = row.get(k)) {
                    is String -> {
                        // A string key must be non-empty. Only its first code point becomes the
                        // code (e.g. "a" gives 97), while the whole string is passed on as the
                        // label.
                        val code = key.codePointAt(0)
                        TextKey(TextKeyData(if (Character.isDigit(code)) KeyType.NUMERIC else KeyType.CHARACTER, code, key))
                    }
                    else -> {
                        key as JSONObject
                        val code = key.getInt("code")
                        // An explicit type is matched by its upper-cased enum name, so "function"
                        // works and an unknown name throws. Without a type, a positive code gives
                        // a character key and zero or a negative code gives a function key, e.g.
                        // -5 gives FUNCTION.
                        val type = key.optString("type").takeIf { it.isNotEmpty() }?.let { KeyType.valueOf(it.uppercase()) }
                            ?: if (code > 0) KeyType.CHARACTER else KeyType.FUNCTION
                        // A missing label becomes an empty string through optString, and a missing
                        // w gives width 1.0.
                        TextKey(TextKeyData(type, code, key.optString("label")), key.optDouble("w", 1.0).toFloat())
                    }
                }
            }
        }
    }
}
