/*
 * Types on the keyboard service as a user would and checks the text that reaches an EditText. Each
 * test builds a Kb, which starts the service on a fresh field and offers tap, touch, swipe and
 * settle over the keys' laid-out rectangles. startApp prepares preferences, assets and the
 * Tigrinya subtype before any Kb exists, and stopKeyboard destroys the service of the last Kb
 * built.
 */
package com.example.keyboard

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.inputmethodservice.InputMethodService
import android.os.Looper
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.preference.TwoStatePreference
import com.example.keyboard.helper.getTigrinyaSubtype
import com.example.keyboard.ime.core.FlorisBoard
import com.example.keyboard.ime.core.Preferences
import com.example.keyboard.ime.settings.NeonSettingsFragment
import com.example.keyboard.ime.core.Subtype
import com.example.keyboard.ime.keyboard.InputAttributes
import com.example.keyboard.ime.text.key.KeyVariation
import com.example.keyboard.ime.text.keyboard.KeyboardMode
import com.example.keyboard.ime.text.keyboard.TextKeyboardView
import com.example.keyboard.res.AssetManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The keyboard service on a real EditText: its input view is inflated, started on the field's
 * EditorInfo and InputConnection, and typed on through touches on its TextKeyboardViews.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardTypingTest {

    /** The keyboard bound to an EditText, as the system starts it. */
    private class Kb(inputType: Int = InputType.TYPE_CLASS_TEXT, imeOptions: Int = 0) {
        /**
         * Kotlin runs these initializers in order and the init block after them, so the activity,
         * the focused field, the service and the input view all exist before start.
         */
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val editText = EditText(activity).also { activity.setContentView(it); it.requestFocus() }
        val service = Robolectric.buildService(FlorisBoard::class.java).create()
        val ims: FlorisBoard = service.get()
        val input: View = ims.onCreateInputView()
        /**
         * Read through uiBinding on every access, which is valid only after onCreateInputView.
         */
        val keys: TextKeyboardView get() = ims.uiBinding!!.text.mainKeyboardView
        val cursorRow: TextKeyboardView get() = ims.uiBinding!!.text.smartbar.clipboardCursorRow
        val text: String get() = editText.text.toString()

        init {
            start(inputType, imeOptions)
        }

        /**
         * inputType and imeOptions are set first because onCreateInputConnection copies the
         * field's settings into the EditorInfo it fills. Calling start again keeps the text and
         * rebinds the field with the new type.
         */
        fun start(inputType: Int, imeOptions: Int = 0) {
            editText.inputType = inputType
            editText.imeOptions = imeOptions
            val info = EditorInfo()
            val ic = editText.onCreateInputConnection(info)
            // The start callbacks are called directly, so reflection hands the service the field's
            // connection and EditorInfo through InputMethodService's private fields.
            for ((name, value) in listOf("mStartedInputConnection" to ic, "mInputEditorInfo" to info)) {
                InputMethodService::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ims, value)
            }
            ims.onStartInput(info, false)
            ims.onStartInputView(info, false)
            ims.onWindowShown()
            settle()
        }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Runs the main looper until the keyboard is laid out and [until] holds. */
        fun settle(until: () -> Boolean = { true }) {
            // At most about three seconds of polling. Each round runs the looper and measures the
            // view 1080 px wide with free height, and the keys count as ready only once keyBounds
            // is non-empty.
            repeat(300) {
                idle()
                input.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                input.layout(0, 0, input.measuredWidth, input.measuredHeight)
                if (keys.keyBounds.isNotEmpty() && until()) return
                Thread.sleep(10)
            }
            fail("keyboard did not settle; shows ${labels()}")
        }

        fun labels(view: TextKeyboardView = keys) = view.keyBounds.map { it.first.data.label }

        /**
         * dx shifts only the x position. An UP with dx after a DOWN without it therefore ends as a
         * swipe from the key's centre.
         */
        fun touch(view: TextKeyboardView, label: String, action: Int, dx: Float = 0f) {
            val rect = view.keyBounds.firstOrNull { it.first.data.label == label }?.second
                ?: throw AssertionError("no key $label in ${labels(view)}")
            val event = MotionEvent.obtain(0, 0, action, rect.centerX() + dx, rect.centerY(), 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }

        /**
         * The looper runs after every key, so an effect such as a layout change lands before the
         * next key is looked up.
         */
        fun tap(vararg labels: String, view: TextKeyboardView = keys) = labels.forEach {
            touch(view, it, MotionEvent.ACTION_DOWN)
            touch(view, it, MotionEvent.ACTION_UP)
            idle()
        }

        /** Touches the key and releases it [dx] pixels to the side: a fifth of the keyboard is over a key width. */
        fun swipe(label: String, dx: Float) {
            touch(keys, label, MotionEvent.ACTION_DOWN)
            touch(keys, label, MotionEvent.ACTION_UP, dx)
            idle()
        }

        /** What the system tells the keyboard after the field's selection moved. */
        fun selectionMoved() = ims.onUpdateSelection(0, 0, editText.selectionStart, editText.selectionEnd, -1, -1)
    }

    /**
     * The last keyboard built, kept so that stopKeyboard can destroy it.
     */
    private var kb: Kb? = null

    private fun keyboard(inputType: Int = InputType.TYPE_CLASS_TEXT, imeOptions: Int = 0) =
        Kb(inputType, imeOptions).also { kb = it }

    @Before
    fun startApp() {
        // What MyApp's FlorisAppClass.onCreate binds, without its activity tracking.
        Preferences.initDefault(RuntimeEnvironment.getApplication())
        AssetManager.init(RuntimeEnvironment.getApplication())
        // Setting DEFAULT before each Kb makes the keyboard open on the Tigrinya layout, and shift
        // later replaces it.
        Subtype.DEFAULT = getTigrinyaSubtype()
    }

    @After
    fun stopKeyboard() {
        kb?.service?.destroy()
    }

    /**
     * Toggles between Tigrinya and QWERTY through the smartbar, then waits until firstKey leads
     * the layout.
     */
    private fun switchLayout(kb: Kb, firstKey: String) {
        kb.ims.uiBinding!!.text.smartbar.quickActionKeyboardSwitch.performClick()
        kb.settle { kb.labels().firstOrNull() == firstKey }
    }

    @Test
    fun k1_tapsOnTigrinyaKeysTypeEthiopicLetters() {
        val kb = keyboard()
        assertEquals("ሀ", kb.labels().first())
        kb.tap("ሰ", "ለ", "መ", "፣", " ", "ሀ", "።")
        assertEquals("ሰለመ፣ ሀ።", kb.text)
    }

    @Test
    fun k2_shiftShowsTigrinyaShiftAndBack_switchTogglesQwertyWithCaps() {
        val kb = keyboard()
        val mic = kb.ims.uiBinding!!.text.smartbar.quickActionMicRecognition
        // Shift on Tigrinya swaps to the shifted layout and replaces Subtype.DEFAULT. Shift again
        // returns to the unshifted one.
        kb.tap("⇧")
        kb.settle { kb.labels().first() == "ህ" }
        assertEquals(getTigrinyaSubtype(true), Subtype.DEFAULT)
        kb.tap("ም")
        kb.tap("⇧")
        kb.settle { kb.labels().first() == "ሀ" }
        kb.tap("ሰ")
        assertEquals("ምሰ", kb.text)
        // The mic is hidden on the Tigrinya layout and shown on QWERTY.
        assertEquals(View.GONE, mic.visibility)

        switchLayout(kb, "q")
        assertEquals(View.VISIBLE, mic.visibility)
        // On QWERTY one shift capitalises only the next letter, while a double shift locks
        // capitals, giving Hi and OK.
        kb.tap(" ", "⇧", "h", "i")
        kb.tap(" ", "⇧", "⇧", "o", "k")
        assertEquals("ምሰ Hi OK", kb.text)

        switchLayout(kb, "ሀ")
        assertEquals(View.GONE, mic.visibility)
    }

    @Test
    fun k3_modeKeysAndInputTypesPickTheLayout() {
        val kb = keyboard()
        // Text accumulates across mode changes and restarts, since start rebinds the same field:
        // @, √, 5 and + end as @√5+.
        kb.tap("?123")
        kb.settle { kb.ims.activeState.keyboardMode == KeyboardMode.SYMBOLS && "@" in kb.labels() }
        kb.tap("@", "=\\<")
        kb.settle { kb.ims.activeState.keyboardMode == KeyboardMode.SYMBOLS2 && "√" in kb.labels() }
        kb.tap("√", "ABC")
        kb.settle { kb.ims.activeState.keyboardMode == KeyboardMode.CHARACTERS && "ሀ" in kb.labels() }
        assertEquals("@√", kb.text)

        // A phone input type opens PHONE, and the *# key moves to PHONE2.
        kb.start(InputType.TYPE_CLASS_PHONE)
        kb.settle { kb.ims.activeState.keyboardMode == KeyboardMode.PHONE && "*#" in kb.labels() }
        kb.tap("5", "*#")
        kb.settle { kb.ims.activeState.keyboardMode == KeyboardMode.PHONE2 && "+" in kb.labels() }
        kb.tap("+")
        assertEquals("@√5+", kb.text)

        kb.start(InputType.TYPE_CLASS_NUMBER)
        kb.settle { kb.ims.activeState.keyboardMode == KeyboardMode.NUMERIC && "ABC" in kb.labels() }
        kb.start(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        kb.settle { kb.ims.activeState.keyboardMode == KeyboardMode.CHARACTERS }
        assertEquals(KeyVariation.EMAIL_ADDRESS, kb.ims.activeState.keyVariation)
        kb.start(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        assertEquals(InputAttributes.Variation.PASSWORD, kb.ims.activeState.inputAttributes.variation)
        assertEquals(KeyVariation.PASSWORD, kb.ims.activeState.keyVariation)
        assertFalse(kb.ims.activeState.isComposingEnabled)
    }

    @Test
    fun k4_editingKeys() {
        // Set by the field's editor action listener when enter is pressed.
        var action = -1
        // CAP_SENTENCES enables the automatic capitals, and IME_ACTION_SEND is the action enter
        // must trigger.
        val kb = keyboard(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, EditorInfo.IME_ACTION_SEND)
        kb.editText.setOnEditorActionListener { _, id, _ -> action = id; true }
        switchLayout(kb, "q")
        // auto-capitals at the start of a sentence, double-space period
        kb.tap("h", "i", " ", " ", "y", "o", "u")
        assertEquals("Hi. You", kb.text)
        // delete, then delete held repeats until released
        kb.tap("⌫")
        assertEquals("Hi. Yo", kb.text)
        kb.touch(kb.keys, "⌫", MotionEvent.ACTION_DOWN)
        // Holding the key through 450 ms of looper time lets the repeat fire. The expected result
        // removes exactly Yo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400 + 50))
        kb.touch(kb.keys, "⌫", MotionEvent.ACTION_UP)
        assertEquals("Hi. ", kb.text)
        // "." with auto space; a swipe left on delete deletes the word, a swipe to the right does nothing
        kb.tap("?123")
        kb.settle { "@" in kb.labels() }
        kb.tap("1", ".")
        // A space is added automatically after the full stop, which k12 turns off through the
        // settings screen.
        assertEquals("Hi. 1. ", kb.text)
        // If the keyboard spans 1080 px, a fifth is 216 px. A swipe that far to the right leaves
        // the text unchanged, while one to the left removes the last word and its space.
        kb.swipe("⌫", kb.keys.width / 5f)
        assertEquals("Hi. 1. ", kb.text)
        kb.swipe("⌫", -kb.keys.width / 5f)
        assertEquals("Hi. ", kb.text)
        // enter performs the field's IME action
        kb.tap("⏎")
        assertEquals(EditorInfo.IME_ACTION_SEND, action)

        // cursor keys move and select, clipboard keys act on the selection
        kb.tap("←", "←", view = kb.cursorRow)
        // From the end of "Hi. " at offset 4, two left moves give 2, and ⇲ goes back to the end at
        // 4.
        assertEquals(2, kb.editText.selectionStart)
        kb.tap("⇲", view = kb.cursorRow)
        assertEquals(4, kb.editText.selectionStart)
        // swipes on space move the cursor, the page key goes to the start
        kb.swipe(" ", -kb.keys.width / 5f)
        assertEquals(3 to "Hi. ", kb.editText.selectionStart to kb.text)
        kb.swipe(" ", kb.keys.width / 5f)
        assertEquals(4, kb.editText.selectionStart)
        kb.tap("⇞", view = kb.cursorRow)
        assertEquals(0, kb.editText.selectionStart)
        kb.tap("All", view = kb.cursorRow)
        // Reporting the new selection lets Copy and Cut act on offsets 0 to 4.
        kb.selectionMoved()
        assertEquals(0 to 4, kb.editText.selectionStart to kb.editText.selectionEnd)
        kb.tap("Copy", view = kb.cursorRow)
        kb.tap("All", view = kb.cursorRow)
        kb.selectionMoved()
        kb.tap("Cut", view = kb.cursorRow)
        assertEquals("", kb.text)
        kb.selectionMoved()
        // Copy and Cut both placed "Hi. " on the clipboard, so two pastes give "Hi. Hi. ".
        kb.tap("Paste", "Paste", view = kb.cursorRow)
        assertEquals("Hi. Hi. ", kb.text)

        // undo and redo from the smartbar
        val smartbar = kb.ims.uiBinding!!.text.smartbar
        smartbar.quickActionUndo.performClick()
        kb.idle()
        // A single undo removes both pastes, and redo restores them.
        assertEquals("", kb.text)
        smartbar.quickActionRedo.performClick()
        kb.idle()
        assertEquals("Hi. Hi. ", kb.text)
    }

    @Test
    fun k12_preferencesChangeBehaviour_heightAndThemeApply() {
        // the keyboard's settings screen turns off auto space and the utility key
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The settings clicks happen before any Kb is built, so the new keyboard reads the changed
        // preferences.
        val settings = NeonSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        settings.findPreference<TwoStatePreference>("correction__auto_space")!!.performClick()
        settings.findPreference<TwoStatePreference>("keyboard__utility_key_enabled")!!.performClick()
        assertFalse(Preferences.default().correction.autoSpace)
        var kb = keyboard()
        // With the utility key off, the ☺ key is absent, and without auto space "1." gets no
        // trailing space.
        assertFalse("☺" in kb.labels())
        kb.tap("?123")
        kb.settle { "@" in kb.labels() }
        kb.tap("1", ".")
        assertEquals("1.", kb.text)
        // Destroyed here because stopKeyboard only destroys the Kb held in kb, which becomes the
        // second one.
        kb.service.destroy()

        // Height 0 gives the baseline key height. A height of 200 plus a theme colour and a
        // restart must give taller keys and that colour as the input view's background.
        Preferences.default().myApplicationPrefs.keyboardHeight = 0
        kb = keyboard()
        val small = kb.keys.height
        Preferences.default().myApplicationPrefs.keyboardHeight = 200
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
            .putInt("keyboard_theme_drawable", android.R.color.holo_blue_light).commit()
        kb.start(InputType.TYPE_CLASS_TEXT)
        assertTrue("large ${kb.keys.height} > small $small", kb.keys.height > small)
        assertEquals(kb.ims.getColor(android.R.color.holo_blue_light), (kb.ims.uiBinding!!.inputView.background as ColorDrawable).color)
    }

    @Test
    fun utilityKey_showsEmojiWithoutSubtypes_andOpensTheEmojiPanel() {
        val kb = keyboard()
        // Without further subtypes the utility key shows ☺ rather than 🌐.
        assertFalse("🌐" in kb.labels())
        kb.tap("☺")
        assertEquals(View.VISIBLE, kb.ims.uiBinding!!.media.root.visibility)
        assertEquals(View.GONE, kb.ims.uiBinding!!.text.root.visibility)
        // setActiveInput with text_input brings the text keyboard back.
        kb.ims.setActiveInput(R.id.text_input, true)
        assertEquals(View.VISIBLE, kb.ims.uiBinding!!.text.root.visibility)
    }
}
