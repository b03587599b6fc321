/*
 * Runs the app under Robolectric with native graphics on a fixed screen size, after starting local
 * translation and dictionary servers whose ports go into the app's prefs. From the splash activity
 * it follows each activity the current one starts. When a screen does not move on by itself, it
 * taps the first shown control from a fixed list of ids. This goes on until home is reached or
 * eight screenshots exist. On home it visits a list of destinations and applies a wallpaper theme,
 * then binds the keyboard service to a text field and taps four keys. Each screen becomes a
 * numbered PNG, and its visible text is printed.
 */
package com.example.tigrinyakeyboard

import android.Manifest
import android.app.Activity
import android.app.Application
import android.inputmethodservice.InputMethodService
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.example.keyboard.ime.core.FlorisBoard
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.example.stubs.DictionaryServer
import com.example.stubs.TranslationServer
import com.example.tigrinyakeyboard.enums.ThemeType
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.ui.use_cases.home.HomeActivity
import com.example.tigrinyakeyboard.ui.use_cases.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README: `mvn test -Pstart`). Under Robolectric, the app's host here, it creates MyApp,
 * launches the launcher activity, follows the screens a first-time user reaches, opens each home tile, and
 * brings the keyboard up on a text field and types on it. Each screen is saved as a PNG in target/screens/
 * and what it shows is printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * The path is relative to the working directory and is created before any screen is saved.
     */
    private val out = File("target/screens").apply { mkdirs() }
    /**
     * Numbers the PNG files and also caps the activity loop at eight screenshots.
     */
    private var shot = 0

    @Test
    fun start() {
        val translation = TranslationServer()
        val dictionary = DictionaryServer()
        // The URLs must be stored before the splash activity is built, since the servers are
        // started inline here.
        app.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString("translation_base_url", "http://127.0.0.1:${translation.start()}")
            .putString("dictionary_base_url", "http://127.0.0.1:${dictionary.start()}")
            .commit()
        try {
            shadowOf(app as Application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
            var intent: Intent? = Intent(app, SplashActivity::class.java)
            // When no activity started, each listed id is tried in order. A ViewGroup gives its
            // first child, for example the first language row, and hidden views are skipped. After
            // the click, the started activity becomes the next intent. If nothing starts one,
            // intent turns null and the loop ends.
            while (intent != null && shot < 8) {
                // The class comes from the intent's own component, so each activity is built with
                // the intent and extras that started it.
                val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className)
                    .asSubclass(Activity::class.java), intent).setup().get()
                settle()
                save(activity.javaClass.simpleName, activity.window.decorView)
                if (activity is HomeActivity) {
                    homeTiles(activity)
                    break
                }
                // A first-time user goes on with the screen's own controls: get started, a language and done,
                // allow, close.
                intent = shadowOf(activity).nextStartedActivity ?: listOf("btnGetStarted", "recyclerLanguages", "done",
                    "tv_allow_permission", "img_cross").firstNotNullOfOrNull { name ->
                    val view = activity.findViewById<View>(activity.resources.getIdentifier(name, "id", app.packageName))
                    (if (view is ViewGroup) view.getChildAt(0) else view)?.takeIf { it.isShown }
                        ?.let { it.performClick(); settle(); shadowOf(activity).nextStartedActivity }
                }
            }
            // Runs after the loop whether or not home was reached.
            keyboard()
        } finally {
            // In finally, so the servers stop even when a screen throws.
            translation.stop()
            dictionary.stop()
        }
    }

    private fun homeTiles(home: FragmentActivity) {
        val host = home.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        for (id in listOf(R.id.nav_voice_translator, R.id.nav_dictionary, R.id.nav_spell_pronounce, R.id.nav_themes,
            R.id.nav_photo_theme, R.id.settingScreenFragment)) {
            // Each destination is opened and popped again, so every screen is entered from home.
            host.navController.navigate(id)
            settle()
            // The file is named after the id's resource entry name, for example nav_dictionary.
            save(home.resources.getResourceEntryName(id), home.window.decorView)
            host.navController.popBackStack()
            settle()
        }
        // A wallpaper theme applied as from the themes screen; the keyboard below shows it.
        host.navController.navigate(R.id.nav_apply_theme_fragment, Bundle().apply {
            // The arguments the themes screen passes for a wallpaper: position 1 with the theme1
            // drawable.
            putInt(Constants.keyThemePosition, 1)
            putInt(Constants.keyMyTheme, R.drawable.theme1)
            putInt(Constants.keyCurrentType, ThemeType.WALLPAPERS.type)
            putBoolean(Constants.keyIsFromPhotoTheme, false)
        })
        settle()
        save("nav_apply_theme_fragment", home.window.decorView)
        // Tapping apply stores the theme prefs that the keyboard service created later reads.
        home.findViewById<View>(R.id.btnApplyTheme).performClick()
        settle()
    }

    /** The keyboard service bound to a text field as the system binds it, typed on through its own keys. */
    private fun keyboard() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity).also { activity.setContentView(it); it.requestFocus() }
        val ims = Robolectric.buildService(FlorisBoard::class.java).create().get()
        val input = ims.onCreateInputView()
        val info = EditorInfo()
        val connection = field.onCreateInputConnection(info)
        // These private InputMethodService fields are set by reflection, so the service's current
        // input connection and editor info refer to the field, as when the system binds it.
        for ((name, value) in listOf("mStartedInputConnection" to connection, "mInputEditorInfo" to info)) {
            InputMethodService::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ims, value)
        }
        ims.onStartInput(info, false)
        ims.onStartInputView(info, false)
        ims.onWindowShown()
        val keys = ims.uiBinding!!.text.mainKeyboardView
        // Up to 100 rounds of 1 ms looper time, each followed by a layout at 1080 px wide, until
        // the keyboard view reports key bounds.
        for (round in 0 until 100) {
            settle(1)
            input.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            input.layout(0, 0, input.measuredWidth, input.measuredHeight)
            if (keys.keyBounds.isNotEmpty()) break
        }
        // The index wraps by the number of keys, so with 12 keys, 15 becomes key 3.
        for (index in listOf(3, 10, 15, 4)) {
            val rect = keys.keyBounds[index % keys.keyBounds.size].second
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // A down and an up at the key's centre, both at time 0, make one tap.
                MotionEvent.obtain(0, 0, action, rect.centerX(), rect.centerY(), 0).also { keys.dispatchTouchEvent(it) }
            }
            settle(1)
        }
        println("[keyboard] typed into the field: ${field.text}")
        save("keyboard", input)
    }

    /**
     * By default five rounds of 2 s each, so 10 s of looper time.
     */
    private fun settle(rounds: Int = 5) {
        repeat(rounds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
    }

    private fun save(name: String, view: View) {
        // Views that were never laid out, such as the keyboard's input view, are measured 1080 px
        // wide with unbounded height.
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // maxOf(1, ...) keeps the bitmap height from being 0, which createBitmap rejects.
        val bitmap = Bitmap.createBitmap(view.width, maxOf(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The prefix counts up, giving names like "01-SplashActivity.png".
        val file = File(out, "%02d-%s.png".format(++shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[screen] ${file.path}: ${texts(view).take(12).joinToString(" | ")}")
    }

    private fun texts(view: View): List<String> = when {
        // Hidden or gone views drop out with all their children. TextViews give their trimmed text
        // if it is not empty, and groups are walked depth-first in child order.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
