/*
 * Exercises the keyboard's translation, voice, emoji, clipboard, shortcut, ad and settings
 * features under Robolectric. setUp prepares preferences, assets and the Tigrinya subtype, clears
 * stored settings and clip history, then builds the input view in a test activity and starts it on
 * an EditText. Tests drive it through tap, which touches keys by label, and settle, which lays the
 * view out and pumps the main looper until a condition holds. Translation tests point the keyboard
 * at a local TranslationServer, which tearDown stops.
 */
package com.example.keyboard

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.keyboard.helper.getTigrinyaSubtype
import com.example.keyboard.ime.clip.FlorisClipboardManager
import com.example.keyboard.ime.core.FlorisBoard
import com.example.keyboard.ime.core.Preferences
import com.example.keyboard.ime.core.Subtype
import com.example.keyboard.ime.settings.MainSettingsFragment
import com.example.keyboard.ime.text.TextInputManager
import com.example.keyboard.ime.text.keyboard.TextKeyboardView
import com.example.keyboard.res.AssetManager
import com.example.stubs.TranslationServer
import com.google.android.gms.ads.AdView
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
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
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The keyboard's panels and services (K5-K11, A13), driven through its keys, smartbar and panels
 * while it is bound to an EditText.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardPanelsTest {

    /**
     * Read from Robolectric on each access. Its shadow also records permission grants and the
     * activities the keyboard starts.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity
    private lateinit var field: EditText
    private lateinit var ims: FlorisBoard
    private lateinit var input: View
    /**
     * Nullable so that tearDown still works when setUp fails before the service exists.
     */
    private var service: org.robolectric.android.controller.ServiceController<FlorisBoard>? = null
    /**
     * Set only by startTranslationServer, so tests without translation have nothing to stop.
     */
    private var server: TranslationServer? = null

    /**
     * Looked up and asserted non-null on every access, which holds only once onCreateInputView has
     * run.
     */
    private val ui get() = ims.uiBinding!!
    /**
     * settle treats an empty keyBounds as a keyboard that is not yet laid out.
     */
    private val keys: TextKeyboardView get() = ui.text.mainKeyboardView
    private val text get() = field.text.toString()
    private val prefs get() = Preferences.default()

    @Before
    fun setUp() {
        Preferences.initDefault(app)
        AssetManager.init(app)
        Subtype.DEFAULT = getTigrinyaSubtype()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        field = EditText(activity).also { activity.setContentView(it); it.requestFocus() }
        service = Robolectric.buildService(FlorisBoard::class.java).create()
        ims = service!!.get()
        // Cleared after the service is created, so every test starts from default keyboard
        // settings whatever earlier tests stored.
        prefs.shared.edit().clear().commit()
        // Clip history outlives a test. Emptying it leaves the clipboard test with only the two
        // clips it adds.
        FlorisClipboardManager.getInstance().clearHistoryWithAnimation()
        input = ims.onCreateInputView()
        // The system shows the input view in the keyboard's own window.
        activity.addContentView(input, ViewGroup.LayoutParams(1080, ViewGroup.LayoutParams.WRAP_CONTENT))
        start()
    }

    @After
    fun tearDown() {
        service?.destroy()
        server?.stop()
    }

    /**
     * Repeats what happens when a field gains focus. The field fills its EditorInfo and creates a
     * connection, the service is pointed at both, and the input-start, view-start and window-shown
     * callbacks follow in that order before settling. Calling it again rebinds the same field,
     * which is how the ad test changes the editor package.
     */
    private fun start(packageName: String? = null) {
        field.inputType = InputType.TYPE_CLASS_TEXT
        val info = EditorInfo()
        val ic = field.onCreateInputConnection(info)
        info.packageName = packageName
        // The start callbacks are invoked directly here, so reflection sets the service's current
        // connection and EditorInfo in InputMethodService's private fields.
        for ((name, value) in listOf("mStartedInputConnection" to ic, "mInputEditorInfo" to info)) {
            InputMethodService::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ims, value)
        }
        ims.onStartInput(info, false)
        ims.onStartInputView(info, false)
        ims.onWindowShown()
        settle()
    }

    /**
     * Runs every task already due on the main looper without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and the translation server's thread) until [until] holds. */
    private fun settle(until: () -> Boolean = { true }) {
        // Up to 300 rounds with a 10 ms sleep each, about three seconds of real time, before the
        // test fails with the field text and the key labels.
        repeat(300) {
            idle()
            // Width is fixed at the 1080 px used for the content view in setUp. Height is left
            // unspecified, so the input view picks its own.
            input.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            input.layout(0, 0, input.measuredWidth, input.measuredHeight)
            // The second idle runs work posted during measuring or layout before the condition is
            // checked.
            idle()
            if (keys.keyBounds.isNotEmpty() && until()) return
            // The real sleep gives work on other threads, such as translation requests, time to
            // post back.
            Thread.sleep(10)
        }
        fail("keyboard did not settle: field '$text', keys ${labels()}")
    }

    private fun labels() = keys.keyBounds.map { it.first.data.label }

    /**
     * Presses and releases each key at the centre of the first key whose label matches. The looper
     * runs after each key, so keys take effect in order.
     */
    private fun tap(vararg labels: String) = labels.forEach { label ->
        val rect = keys.keyBounds.firstOrNull { it.first.data.label == label }?.second
            ?: throw AssertionError("no key $label in ${labels()}")
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, rect.centerX(), rect.centerY(), 0)
            keys.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /**
     * The switch quick action toggles between the Tigrinya and QWERTY layouts. The wait ends when
     * q is the first key.
     */
    private fun toQwerty() {
        ui.text.smartbar.quickActionKeyboardSwitch.performClick()
        settle { labels().first() == "q" }
    }

    /**
     * start returns the port the server listens on. Storing it under translation_base_url in the
     * prefs file sends translation requests to that local server.
     */
    private fun startTranslationServer() {
        val port = TranslationServer().also { server = it }.start()
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
            .putString("translation_base_url", "http://127.0.0.1:$port").commit()
    }

    /**
     * Shaped like the Bundle a recognizer passes to onResults, with the candidates in the given
     * order.
     */
    private fun results(vararg words: String) = Bundle().apply {
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(*words))
    }

    private fun panel(id: Int): View = input.findViewById(id)

    /**
     * The ትር key flips the transletration preference between "on" and "off" and shows a toast.
     * While it is on, a space after a word sends that word to the server and replaces it with the
     * reply plus the space.
     */
    @Test
    fun k5_translationKeyTogglesTranslateOnSpace_spaceReplacesLastWord() {
        startTranslationServer()
        field.setText("good")
        // The cursor sits at the end of good, so the space follows that word.
        field.setSelection(4)
        tap("ትር")
        assertEquals("on", prefs.keyboard.transletration)
        assertEquals(ims.getString(R.string.translation_on), ShadowToast.getTextOfLatestToast())
        tap(" ")
        // Polled, because the reply comes from the request thread through a main-looper post.
        settle { text == "ጽቡቕ " }
        tap("ትር")
        assertEquals("off", prefs.keyboard.transletration)
    }

    @Test
    fun k5_offlineTheTranslationKeyOnlySaysSo() {
        // With no active network, the key leaves translation off and only shows the no-internet
        // toast.
        val cm = ims.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        tap("ትር")
        assertEquals("off", prefs.keyboard.transletration)
        assertEquals(ims.getString(R.string.no_internet_available), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun k6_translatorPanelTakesTypingSwapsAndTranslates() {
        startTranslationServer()
        toQwerty()
        // A long click opens the in-keyboard translator. It hides the smartbar and takes the keys
        // itself, so the field stays empty, and the backspace removes the extra r inside the
        // panel.
        val panel = ui.text.translationContainer
        ui.text.smartbar.quickActionTranslation.performLongClick()
        settle()
        assertEquals(View.VISIBLE, panel.root.visibility)
        assertEquals(View.GONE, ui.text.smartbar.root.visibility)
        tap("w", "a", "t", "e", "r", "r", "⌫")
        assertEquals("water", panel.translationET.text.toString())
        assertEquals("", text)
        // The spinners start at Tigrinya -> English; swapped, the panel translates English -> Tigrinya.
        assertEquals("Tigrinya", panel.leftSpinner.selectedItem)
        // Swap exchanges the two spinners. Translate sends the panel's text and replaces it with
        // the reply.
        panel.swapLang.performClick()
        settle { panel.leftSpinner.selectedItem == "English" }
        panel.translateText.performClick()
        settle { panel.translationET.text.toString() == "ማይ" }
        // Back closes the panel, after which keys type into the field again.
        panel.translatorBackBtn.performClick()
        assertEquals(View.GONE, panel.root.visibility)
        assertEquals(View.VISIBLE, ui.text.smartbar.root.visibility)
        tap("a")
        assertEquals("a", text)
    }

    @Test
    fun k7_micListensAndCommitsTheTranslatedResultOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        startTranslationServer()
        // On QWERTY with translation switched on, the recognizer is started with the en-US
        // language extra.
        toQwerty()
        tap("ትር")
        ui.text.smartbar.quickActionMicRecognition.performClick()
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        assertEquals("en-US", shadowOf(recognizer).lastRecognizerIntent.getStringExtra("android.speech.extra.LANGUAGE"))
        // Of the two candidates, only the first is translated and committed.
        shadowOf(recognizer).triggerOnResults(results("good morning", "good mourning"))
        settle { text == "ጽቡቕ ንግሆ" }
        // A further settle followed by the same check shows that the result is not committed a
        // second time.
        settle()
        assertEquals("ጽቡቕ ንግሆ", text)
    }

    @Test
    fun k7_toolsMenuMicCommitsOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Long-pressing the switch shows the tools page, child 1 of the flipper. Its mic commits
        // the recognized text as given.
        ui.text.smartbar.quickActionKeyboardSwitch.performLongClick()
        assertEquals(1, ui.text.toolsViewFlipper.displayedChild)
        input.findViewById<View>(R.id.layoutMicIcon).performClick()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results("ሰላም"))
        idle()
        assertEquals("ሰላም", text)
        // The tools icon returns the flipper to the keys page.
        input.findViewById<View>(R.id.layoutkeyboardTools).performClick()
        assertEquals(0, ui.text.toolsViewFlipper.displayedChild)
    }

    @Test
    fun k7_withoutPermissionTheMicOpensTheAppPermissionScreen_orAsksWhileTheAppIsInFront() {
        toQwerty()
        // Without RECORD_AUDIO, and with the backgrounded flag as setUp leaves it, the mic starts
        // SplashActivity with fromKeyboard set to permissions.
        ui.text.smartbar.quickActionMicRecognition.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.example.tigrinyakeyboard.ui.use_cases.splash.SplashActivity", started.component?.className)
        assertEquals("permissions", started.getStringExtra("fromKeyboard"))

        // With the app in front the mic asks through TedPermission (its provider installed as the system does).
        Robolectric.setupContentProvider(TedPermissionProvider::class.java)
        // Marking the app as not backgrounded makes the same click ask through
        // TedPermissionActivity instead.
        prefs.myApplicationPrefs.isAppBackgroundedObserver = false
        ui.text.smartbar.quickActionMicRecognition.performClick()
        assertEquals(TedPermissionActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun k8_emojiPanelCommitsEmojiDeletesAndGoesBack() {
        ui.text.smartbar.quickActionEmoji.performClick()
        assertEquals(View.VISIBLE, panel(R.id.media_input).visibility)
        assertEquals(View.GONE, panel(R.id.text_input).visibility)
        val media = ui.media
        assertTrue(media.mediaInputTabs.tabCount >= 2)
        media.mediaInputTabs.getTabAt(1)!!.select()
        assertEquals(1, media.mediaInputViewFlipper.displayedChild)
        // Each flipper page holds a container whose first child is the emoji grid. The first two
        // cells of page 1 and the first cell of page 2 produce the three emoji asserted below.
        val grid = ((media.mediaInputViewFlipper.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup)
        grid.getChildAt(0).performClick()
        grid.getChildAt(1).performClick()
        media.mediaInputTabs.getTabAt(2)!!.select()
        ((media.mediaInputViewFlipper.getChildAt(2) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        assertEquals("👍👎❤️", text)
        // One delete takes the heart with its variation selector.
        media.mediaInputBackspaceButton.performClick()
        assertEquals("👍👎", text)
        media.mediaInputSwitchToTextInputButton.performClick()
        settle()
        assertEquals(View.VISIBLE, panel(R.id.text_input).visibility)
        assertEquals(View.GONE, panel(R.id.media_input).visibility)
    }

    @Test
    fun k9_clipboardKeyListsClipsTapInsertsClearEmpties() {
        // Two clips are set in turn. Because setUp emptied the history, the list holds exactly
        // these two, newest first.
        val cm = ims.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText(null, "first"))
        cm.setPrimaryClip(ClipData.newPlainText(null, "second"))
        // Runs the main looper so that both clip changes are processed before the panel opens.
        idle()
        // The clipboard key sits on the symbols layout, so it is reached through ?123.
        tap("?123")
        settle { "📋" in labels() }
        tap("📋")
        assertEquals(View.VISIBLE, panel(R.id.clip_input).visibility)
        val list = input.findViewById<LinearLayout>(R.id.clip_input_list)
        assertEquals(listOf("second", "first"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        // Tapping the second row inserts the older clip.
        list.getChildAt(1).performClick()
        assertEquals("first", text)
        // Clear removes every row and shows the empty-state view.
        input.findViewById<View>(R.id.clip_input_clear_button).performClick()
        assertEquals(0, list.childCount)
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.clip_input_empty).visibility)
        input.findViewById<View>(R.id.clip_input_switch_to_text_input_button).performClick()
        assertEquals(View.VISIBLE, panel(R.id.text_input).visibility)
        // Leaving the panel returns to the Tigrinya layout, whose first key is ሀ.
        settle { labels().first() == "ሀ" }
    }

    @Test
    fun k10_appShortcutsOpenTheAppOnTheirScreen() {
        // Each shortcut must open HomeActivity with its screen name in fromKeyboard. It also needs
        // FLAG_ACTIVITY_NEW_TASK, which any activity start from a service context requires.
        val expected = listOf(
            ui.text.smartbar.quickActionTranslation to "voice_translator",
            ui.text.smartbar.quickActionDictionary to "dictionary",
            ui.text.smartbar.quickActionSpellChecker to "spell_checker",
            ui.text.smartbar.quickActionThemes to "themes"
        )
        // Marks the app as in front, so the shortcuts lead to HomeActivity rather than
        // SplashActivity.
        prefs.myApplicationPrefs.isAppBackgroundedObserver = false
        for ((button, screen) in expected) {
            // Four seconds of looper time pass before each press, so no press falls inside the
            // window in which repeats are ignored.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            button.performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals("com.example.tigrinyakeyboard.ui.use_cases.home.HomeActivity", started.component?.className)
            assertEquals(screen, started.getStringExtra("fromKeyboard"))
            assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        }
        // Pressed again within 3 s nothing opens; while the app is backgrounded Splash opens.
        ui.text.smartbar.quickActionThemes.performClick()
        // nextStartedActivity is null when no activity has started since the last read.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        prefs.myApplicationPrefs.isAppBackgroundedObserver = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        ui.text.smartbar.quickActionDictionary.performClick()
        assertEquals("com.example.tigrinyakeyboard.ui.use_cases.splash.SplashActivity",
            shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun k11_bannerLoadsOnlyWhenAllowedAndHidesWhenNoAdFills() {
        val banner = ui.text.adLayoutBanner
        // Without the app's kbAdHandling flag no banner is asked for.
        assertEquals(View.GONE, banner.visibility)
        // With the flag set, each start decides per editor package: no ad view for the first
        // package, an AdView for the second.
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("kbAdHandling", true).commit()
        start("com.android.chrome")
        assertEquals(View.GONE, banner.visibility)
        assertEquals(0, ui.text.adContainerView.childCount)
        start("com.example.notes")
        assertTrue(ui.text.adContainerView.getChildAt(0) is AdView)
        // After one second of looper time with no ad filled, both the banner and its loading
        // shimmer are hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, banner.visibility)
        assertEquals(View.GONE, ui.text.nativeAdShimmer.visibility)
        // Once the ad is purchased, the container is emptied and the field restarted, so an empty
        // container shows that no new AdView was added.
        prefs.myApplicationPrefs.adPurchased = true
        ui.text.adContainerView.removeAllViews()
        start("com.example.notes")
        assertEquals(View.GONE, banner.visibility)
        assertEquals(0, ui.text.adContainerView.childCount)
    }

    @Test
    fun a13_mainSettingsRowsOpenWizardShareAndRate() {
        // The theme is set before setup, so the fragment's views inflate with the app theme.
        val host = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MainSettingsFragment()).commitNow()
        idle()
        // The rootView of a known row gives the whole window to search in.
        val root = host.findViewById<View>(R.id.enable_disable_layout).rootView
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.conversationAdParent).visibility)
        assertTrue(host.supportFragmentManager.fragments[0].childFragmentManager.fragments.isNotEmpty())
        // The enable row opens KeyboardSettingsActivity, share opens a chooser, and rate us opens
        // a market: URI.
        root.findViewById<View>(R.id.enable_disable_layout).performClick()
        assertEquals("com.example.tigrinyakeyboard.ui.use_cases.kb_settings.KeyboardSettingsActivity",
            shadowOf(host).nextStartedActivity.component?.className)
        root.findViewById<View>(R.id.share_app_layout).performClick()
        val share = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        root.findViewById<View>(R.id.rate_us_layout).performClick()
        assertEquals("market", shadowOf(host).nextStartedActivity.data?.scheme)
    }
}
