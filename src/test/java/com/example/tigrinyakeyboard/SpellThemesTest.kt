package com.example.tigrinyakeyboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.view.textservice.SuggestionsInfo
import android.view.textservice.TextInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.example.keyboard.ime.core.FlorisBoard
import com.example.keyboard.ime.theme.ThemeManager
import com.example.tigrinyakeyboard.databinding.ThemeRowItemBinding
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.ui.use_cases.home.HomeActivity
import com.example.tigrinyakeyboard.ui.use_cases.kb_themes.ApplyThemeFragment
import com.example.tigrinyakeyboard.ui.use_cases.kb_themes.KeyboardThemesFragment
import com.example.tigrinyakeyboard.ui.use_cases.photo_theme.PhotoThemeFragment
import com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.SpellPronounceFragment
import com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.spellchecker.MySpellCheckerService
import com.example.tigrinyakeyboard.ui.use_cases.subscription.SubscriptionActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Spell & pronounce (F5), the system spell checker (F6), keyboard themes (F7) and photo themes (F8). */
@RunWith(RobolectricTestRunner::class)
class SpellThemesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Process-wide state of the app outlives a test's application: start each test afresh.
        SharedPrefs::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Constants.kbtButtonState = 0
    }

    @After
    fun tearDown() = stopKoin()

    /** Runs the main looper (its clock included) until [done], for work that hops through other threads. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The app's own delays race its background work: the looper's clock keeps pace with real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The keyboard is enabled and selected, as the theme screens ask. */
    private fun enableKeyboard() {
        val id = "${context.packageName}/com.example.keyboard.ime.core.FlorisBoard"
        val info = InputMethodInfo(context.packageName, "com.example.keyboard.ime.core.FlorisBoard", "Tigrinya", null)
        shadowOf(context.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(info))
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, id)
    }

    private fun launchHome(fromKeyboard: String? = null): HomeActivity {
        val intent = Intent(context, HomeActivity::class.java)
        fromKeyboard?.let { intent.putExtra("fromKeyboard", it) }
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    private inline fun <reified F : Fragment> HomeActivity.shown(): F? {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment as? F
    }

    /** The keyboard's background once its window is shown, as the system shows it. */
    private fun keyboardBackground(): Drawable? {
        val service = Robolectric.buildService(FlorisBoard::class.java).create()
        service.get().onCreateInputView()
        service.get().onWindowShown()
        shadowOf(Looper.getMainLooper()).idle()
        return service.get().uiBinding!!.inputView.background.also { service.destroy() }
    }

    private fun Spanned.colourOf(word: String): Int? {
        val start = toString().indexOf(word)
        return getSpans(start, start + word.length, ForegroundColorSpan::class.java).firstOrNull()?.foregroundColor
    }

    /**
     * F5: a wrong word (here only the start of a listed word) turns red and its suggestions pop up; picking one replaces
     * it, not the same letters inside a longer word, and re-checks; also on a screen left and opened again.
     */
    @Test
    fun spellAndPronounceMarksWrongWordAndReplacesIt() {
        val activity = launchHome("spell_checker")
        waitFor("the word list") { Constants.allWordsList?.isNotEmpty() == true }
        activity.navController.navigate(R.id.nav_notification)
        shadowOf(Looper.getMainLooper()).idle()
        activity.navController.popBackStack() // the spell screen's view is made anew
        val screen = activity.shown<SpellPronounceFragment>()!!
        val field = screen.binding.etSpellCheck
        field.setText("hello wonderfu wonderfully")
        screen.binding.btnCheck.performClick()

        waitFor("the suggestions") { ShadowPopupMenu.getLatestPopupMenu() != null }
        val checked = field.text as Spanned
        assertEquals(Color.RED, checked.colourOf("wonderfu"))
        assertNotEquals(Color.RED, checked.colourOf("hello"))
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val items = (0 until popup.menu.size()).map { popup.menu.getItem(it) }
        val pick = items.first { it.title == "wonderful" }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(pick)

        waitFor("the re-check") {
            field.text.toString() == "hello wonderful wonderfully" && (field.text as Spanned).colourOf("wonderful") != null }
        assertNotEquals(Color.RED, (field.text as Spanned).colourOf("wonderful"))
    }

    /** F6: another app's session gets suggestions from the shipped word list; a right word is not flagged. */
    @Test
    fun spellCheckerSessionSuggestsFromTheWordList() {
        val service = Robolectric.setupService(MySpellCheckerService::class.java)
        val session = service.createSession()
        session.onCreate()

        val wrong = session.onGetSuggestions(TextInfo("helo"), 5)
        assertEquals(SuggestionsInfo.RESULT_ATTR_LOOKS_LIKE_TYPO, wrong.suggestionsAttributes)
        val suggested = (0 until wrong.suggestionsCount).map { wrong.getSuggestionAt(it) }
        assertTrue(suggested.toString(), suggested.isNotEmpty() && suggested.all { it.startsWith("hel") })

        val right = session.onGetSuggestions(TextInfo("hello"), 5)
        assertEquals(SuggestionsInfo.RESULT_ATTR_IN_THE_DICTIONARY, right.suggestionsAttributes)
        assertEquals("hello", right.getSuggestionAt(0))

        val sentences = session.onGetSentenceSuggestionsMultiple(arrayOf(TextInfo("the  qwzx"), TextInfo(" hello")), 5)
        assertEquals(2, sentences.size) // a result for each input, each word at its own place in it
        val sentence = sentences[0]
        assertEquals(listOf(0 to 3, 5 to 4), (0 until sentence.suggestionsCount).map { sentence.getOffsetAt(it) to sentence.getLengthAt(it) })
        assertEquals(1 to 5, sentences[1].getOffsetAt(0) to sentences[1].getLengthAt(0))
        assertEquals(SuggestionsInfo.RESULT_ATTR_IN_THE_DICTIONARY, sentence.getSuggestionsInfoAt(0).suggestionsAttributes)
        assertEquals(SuggestionsInfo.RESULT_ATTR_LOOKS_LIKE_TYPO, sentence.getSuggestionsInfoAt(1).suggestionsAttributes)
    }

    private fun KeyboardThemesFragment.tapTheme(position: Int) {
        val rv = binding.themeRv
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 4000)
        val holder = rv.findViewHolderForAdapterPosition(position) as RecyclerView.ViewHolder
        ThemeRowItemBinding.bind(holder.itemView).themeIv.performClick()
    }

    /** F7: applying a wallpaper writes the prefs the themes screen and the keyboard read; tapping it again only toasts. */
    @Test
    fun applyingAThemeSetsTheKeyboardBackground() {
        enableKeyboard()
        val activity = launchHome("themes")
        activity.shown<KeyboardThemesFragment>()!!.tapTheme(1)
        val apply = activity.shown<ApplyThemeFragment>()!!
        apply.binding.btnApplyTheme.performClick()

        assertEquals(R.drawable.theme1, prefs.getInt(Constants.keyLastThemeApplied, 0))
        assertTrue(prefs.getBoolean(Constants.keyIsThemeAppliedForThe1stTime, false))
        assertEquals(R.drawable.theme1, prefs.getInt(ThemeManager.KEY_THEME_DRAWABLE, 0))
        assertFalse(prefs.contains(ThemeManager.KEY_THEME_IMAGE))
        assertEquals(R.drawable.theme1, shadowOf(keyboardBackground()).createdFromResId)

        waitFor("the themes screen again") { activity.shown<KeyboardThemesFragment>() != null }
        activity.shown<KeyboardThemesFragment>()!!.tapTheme(1)
        assertEquals(context.getString(R.string.theme_already_applied), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.shown<KeyboardThemesFragment>() != null)
    }

    /** F7 rule: a neon theme opens the subscription screen until a purchase is recorded, also when the neon tab is restored. */
    @Test
    fun neonThemesAreLockedUnlessPurchased() {
        enableKeyboard()
        var activity = launchHome("themes")
        activity.shown<KeyboardThemesFragment>()!!.apply { binding.toolbar.btnNeon.performClick() }.tapTheme(2)
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity = launchHome("themes") // the neon tab is restored
        activity.shown<KeyboardThemesFragment>()!!.tapTheme(2)
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.shown<KeyboardThemesFragment>() != null)

        SharedPrefs.getInstance(context)!!.saveData(Constants.IS_PURCHASED, true)
        activity = launchHome("themes")
        activity.shown<KeyboardThemesFragment>()!!.tapTheme(2)
        assertTrue(activity.shown<ApplyThemeFragment>() != null)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /** F7: the white key icon marks only the first wallpaper, not the later rows that reuse its holder as the grid scrolls. */
    @Test
    fun keyIconOnlyOnTheFirstWallpaperWhileScrolling() {
        val rv = launchHome("themes").shown<KeyboardThemesFragment>()!!.binding.themeRv
        rv.measure(exactly(1080), exactly(150))
        rv.layout(0, 0, 1080, 150) // two rows at a time
        repeat(15) {
            rv.scrollBy(0, 40)
            for (row in (0 until rv.childCount).map { rv.getChildAt(it) }.filter { rv.getChildAdapterPosition(it) != 0 })
                assertNull(ThemeRowItemBinding.bind(row).themeIv.drawable)
        }
    }

    /** F8: a picked and cropped picture is copied into the app's files and becomes the keyboard's background. */
    @Test
    fun photoThemeAppliesThePickedPicture() {
        enableKeyboard()
        val activity = launchHome()
        activity.navController.navigate(R.id.nav_photo_theme)
        activity.shown<PhotoThemeFragment>()!!.binding.btnSelectPhoto.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.canhub.cropper.CropImageActivity", request.intent.component?.className)

        val picture = File(context.cacheDir, "cropped.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val cropped = CropImage.ActivityResult(Uri.fromFile(picture), Uri.fromFile(picture), null, floatArrayOf(), Rect(), 0, Rect(), 1)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))

        val apply = activity.shown<ApplyThemeFragment>()!!
        apply.binding.btnApplyTheme.performClick()
        val path = prefs.getString(ThemeManager.KEY_THEME_IMAGE, null)!!
        assertTrue(path.startsWith(context.filesDir.path))
        assertArrayEquals(picture.readBytes(), File(path).readBytes())
        assertFalse(prefs.contains(ThemeManager.KEY_THEME_DRAWABLE))
        assertTrue(keyboardBackground() is BitmapDrawable) // the keyboard shows the copied picture
    }
}
