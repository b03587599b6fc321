package com.example.keyboard.ime.theme

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.example.keyboard.ime.core.FlorisBoard

/**
 * The keyboard's look: its background, from the theme the app applied (a drawable resource or a
 * photo file).
 */
class Theme(
    val isLive: Boolean = false,
    val isGradient: Boolean = false,
    val isNeon: Boolean = false,
    private val background: Value = Value()
) {
    enum class Attr { KEYBOARD_BG_DRAWABLE }

    fun getAttr(attr: Attr): Value = when (attr) {
        Attr.KEYBOARD_BG_DRAWABLE -> background
    }

    class Value(private val drawableRes: Int = 0, private val imagePath: String? = null) {
        fun toDrawable(): Value = this

        /** The drawable this value names, or null for the default background. */
        fun getDrawable(context: Context): Drawable? = when {
            !imagePath.isNullOrEmpty() -> Drawable.createFromPath(imagePath)
            drawableRes != 0 -> runCatching { ContextCompat.getDrawable(context, drawableRes) }.getOrNull()
            else -> null
        }
    }
}

/**
 * Reads the theme the app applied: "prefs" key keyboard_theme_image (a photo path) or
 * keyboard_theme_drawable (a drawable resource id).
 */
class ThemeManager(private val florisboard: FlorisBoard) {
    companion object {
        const val PREFS_NAME = "prefs"
        const val KEY_THEME_DRAWABLE = "keyboard_theme_drawable"
        const val KEY_THEME_IMAGE = "keyboard_theme_image"
    }

    val activeTheme: Theme
        get() {
            val prefs = florisboard.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            return Theme(background = Theme.Value(prefs.getInt(KEY_THEME_DRAWABLE, 0), prefs.getString(KEY_THEME_IMAGE, null)))
        }

    /** Shows the applied theme's background behind the keyboard; keeps the default if none. */
    fun applyBackground() {
        val inputView = florisboard.uiBinding?.inputView ?: return
        activeTheme.getAttr(Theme.Attr.KEYBOARD_BG_DRAWABLE).toDrawable().getDrawable(florisboard.themeContext)?.let {
            inputView.background = it
        }
    }
}
