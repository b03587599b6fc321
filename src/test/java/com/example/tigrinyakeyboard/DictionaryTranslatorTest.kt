/*
 * Robolectric tests that drive the app's dictionary and voice-translation screens against two
 * local HTTP servers that run for the whole class. The class-level setup records each server's
 * port. Each test's setUp then writes those ports into the "prefs" base-URL entries, marks the
 * network as online and grants microphone permission, all before any screen is built. Tests open
 * screens by tapping home tiles, then alternate between driving views and running the main looper,
 * and waitUntil lets replies from server threads land. Speech is faked through the shadow speech
 * recognizer, which lets a test check the requested language and inject the recognized words.
 */
package com.example.tigrinyakeyboard

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.example.stubs.DictionaryServer
import com.example.stubs.TranslationServer
import com.example.tigrinyakeyboard.ui.use_cases.dictionary.DictionaryFragment
import com.example.tigrinyakeyboard.ui.use_cases.dictionary.pager.DictionaryViewPagerFragment
import com.example.tigrinyakeyboard.ui.use_cases.home.HomeActivity
import com.example.tigrinyakeyboard.ui.use_cases.home.HomeFragment
import com.example.tigrinyakeyboard.databinding.FragmentHomeBinding
import com.example.tigrinyakeyboard.ui.use_cases.voice_translator.FaceToFaceChatFragment
import com.example.tigrinyakeyboard.ui.use_cases.voice_translator.VoiceTranslatorAdapter
import com.example.tigrinyakeyboard.ui.use_cases.voice_translator.VoiceTranslatorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.time.Duration

/** Jobs F1–F4: dictionary, its Arabic/Spanish pages, voice translator and face-to-face chat. */
@RunWith(RobolectricTestRunner::class)
class DictionaryTranslatorTest {

    /**
     * Kept in the companion so one pair of servers serves every test in the class; the ports stay
     * 0 until startServers runs.
     */
    companion object {
        private val translationServer = TranslationServer()
        private val dictionaryServer = DictionaryServer()
        private var translationPort = 0
        private var dictionaryPort = 0

        @BeforeClass @JvmStatic
        fun startServers() {
            // start() returns the port the server listens on, and each test's setUp builds its
            // base URLs from it, so this class-level start must come first.
            translationPort = translationServer.start()
            dictionaryPort = dictionaryServer.start()
        }

        @AfterClass @JvmStatic
        fun stopServers() {
            translationServer.stop()
            dictionaryServer.stop()
        }
    }

    /**
     * Read on each access, because Robolectric gives each test a fresh application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // commit() writes synchronously, so the URLs are stored before the test builds any
        // activity that reads them.
        app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
            .putString("translation_base_url", "http://127.0.0.1:$translationPort")
            .putString("dictionary_base_url", "http://127.0.0.1:$dictionaryPort")
            .commit()
        online(app)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Gives the active network the internet capability, so app code that checks
     * ConnectivityManager sees the device as online.
     */
    private fun online(context: Context) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() {
        // The delay is server state shared by the whole class, so resetting it keeps one test's
        // slow network out of the next test.
        translationServer.delayMs = 0
        // Clears the global Koin context the app starts, so the next test's application can start
        // it again.
        stopKoin()
    }

    /** Taps [mic], checks the language the recognizer listens in, and has it hear [words]. */
    private fun speak(mic: View, language: String, words: String) {
        // The tap is expected to create a recognizer, and the latest one is the one this tap
        // started.
        mic.performClick()
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        assertEquals(language, recognizer.lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Ready comes before results, in the same callback order as a real session.
        recognizer.triggerOnReadyForSpeech(Bundle())
        recognizer.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words))
        })
    }

    /**
     * idleFor moves the looper's clock on by ms and runs the tasks that fall due in that span;
     * with 0 it runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper while the local servers answer, until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        // The limit is 30 s of real time, not looper time; the assert fails with "timed out" once
        // it passes.
        val end = System.currentTimeMillis() + 30000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // The real sleep gives server and background threads time to answer, and idle(50) then
            // runs what they posted to the main thread.
            Thread.sleep(20)
            idle(50)
        }
    }

    /** Starts the app's home screen and taps the tile of a screen, as a user does. */
    private fun open(tile: (FragmentHomeBinding) -> View): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Repeated with the activity as context, so a ConnectivityManager reached through the
        // activity also reports internet.
        online(home)
        idle(700)
        tile(home.screen<HomeFragment>().binding).performClick()
        idle(700)
        return home
    }

    private inline fun <reified T : Fragment> HomeActivity.screen(): T {
        // Screens are fragments in the nav host's child manager, and single() fails if there is no
        // fragment of type T or more than one.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * Every child is cast to TextView, so a container holding another kind of view throws here.
     */
    private fun ConstraintLayout.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    /**
     * The pager can hold more than one fragment with the same position argument, so only the
     * resumed one is taken, and single() requires exactly one.
     */
    private fun DictionaryFragment.page(position: Int): DictionaryViewPagerFragment =
        childFragmentManager.fragments.filterIsInstance<DictionaryViewPagerFragment>()
            .single { it.arguments?.getInt("position") == position && it.isResumed }

    private fun DictionaryFragment.search(word: String) {
        binding.toolbarDictionary.etSearch.setText(word)
        binding.toolbarDictionary.ivSearch.performClick()
        idle(700)
    }

    @Test
    fun f1_wordGivesPagesPerMeaning_unknownWordSaysSo() {
        val dictionary = open { it.layoutVD }.screen<DictionaryFragment>()
        dictionary.search("good")
        // count is the number of result pages, and null counts as 0 until the first answer
        // arrives.
        waitUntil { (dictionary.dictionaryViewModel.count.value ?: 0) > 0 }
        // Two more seconds of looper time let the tabs and pages fill before they are checked.
        idle(2000)
        // WordNet knows "good" as a noun, an adjective and an adverb: one tab and page each.
        assertEquals(3, dictionary.dictionaryViewModel.count.value)
        assertEquals("noun", dictionary.binding.tabLayoutDictionary.getTabAt(0)?.text)
        val page = dictionary.page(0).binding
        assertTrue(page.definitionsContainer.texts().contains("Benefit"))
        assertTrue(page.examplesContainer.texts().contains("For your own good"))
        assertTrue(page.antonymsContainer.texts().containsAll(listOf("Evil", "Bad")))
        assertTrue(page.synonymsContainer.texts().contains("Goodness"))
        // The copy icon puts the searched word on the system clipboard, which is read back here
        // through its first item.
        dictionary.binding.copyIv.performClick()
        assertEquals("good", app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text)

        dictionary.search("qwzzxv")
        // A false value marks a lookup that returned no result; null would keep the loop waiting.
        waitUntil { dictionary.dictionaryViewModel._isDictionaryResultFound.value == false }
        assertEquals(View.VISIBLE, dictionary.binding.tvEmptyListHolder.visibility)
        assertEquals(app.getString(R.string.no_result_found), dictionary.binding.tvEmptyListHolder.text.toString())
        assertEquals(View.GONE, dictionary.binding.viewPagerDictionaryResult.visibility)
    }

    @Test
    fun f2_spanishPagesAreTranslated_englishResultKept() {
        val dictionary = open { it.layoutVD }.screen<DictionaryFragment>()
        dictionary.search("water")
        waitUntil { (dictionary.dictionaryViewModel.count.value ?: 0) > 0 }
        idle(2000)
        // A slow network: the translations come after the page's first look at 3000 ms.
        translationServer.delayMs = 100
        // Index 2 is the entry whose locale is "es", as the next assert confirms.
        dictionary.binding.toolbarDictionary.spinnerDictionary.setSelection(2)
        idle(700)
        assertEquals("es", dictionary.dictionaryViewModel.getSelectDictionaryLocale())
        // Four seconds of looper time carry the page past its first look at 3000 ms, while the
        // delayed translations are still arriving.
        idle(4000)
        // The glossary stand-in translates word by word and leaves other words. The noun's first and
        // third definitions have no example: each of the four examples shows once, translated, in order
        // (each new line is inserted as the container's first child, so the child order is reversed).
        waitUntil { dictionary.page(0).binding.examplesContainer.texts().any { "agua" in it } }
        assertEquals(listOf("They invaded our territorial waters", "The town debated the purification of the agua supply",
            "There was blood in his urine", "He asked for a beber of agua"),
            dictionary.page(0).binding.examplesContainer.texts().reversed())
        // The view model keeps the English result, so the fourth definition's example stays
        // untranslated there.
        val english = dictionary.dictionaryViewModel.wordDetail.value!![0].meanings!![0]!!
        assertEquals("the town debated the purification of the water supply", english.definitions!![3]!!.example)

        // Back to English within three seconds of choosing Arabic: the Arabic page, gone by its first
        // look at 3000 ms, fills nothing.
        translationServer.delayMs = 0
        dictionary.binding.toolbarDictionary.spinnerDictionary.setSelection(1)
        idle(700)
        Thread.sleep(1500)
        dictionary.binding.toolbarDictionary.spinnerDictionary.setSelection(0)
        // Four seconds pass the Arabic page's 3000 ms look, which by then no longer shows, so the
        // English example is still the one on screen.
        idle(4000)
        assertTrue(dictionary.page(0).binding.examplesContainer.texts()
            .contains("The town debated the purification of the water supply"))
    }

    @Test
    fun f3_spokenTextAndTranslationMakeAChatRow_deleteAndSwap() {
        val voice = open { it.layoutVT }.screen<VoiceTranslatorFragment>()
        val b = voice.binding
        speak(b.mikeIc, "en-GB", "Hello friend")
        // A second session started within five seconds is not cut off by the first one's timeout.
        idle(1000)
        b.mikeIc.performClick()
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnReadyForSpeech(Bundle())
        // 1000 ms plus 4500 ms puts the clock past five seconds from the first tap, and the
        // visible animation shows the second session is still listening.
        idle(4500)
        assertEquals(View.VISIBLE, b.micSpeechLottie.visibility)
        waitUntil { b.chatRv.adapter?.itemCount == 1 }
        // The explicit measure and layout create the row views, which
        // findViewHolderForAdapterPosition needs before it can return a holder.
        b.chatRv.measure(0, 0); b.chatRv.layout(0, 0, 1000, 2000)
        val row = b.chatRv.findViewHolderForAdapterPosition(0) as VoiceTranslatorAdapter.VoiceViewHolder
        assertEquals("Hello friend", row.binding.srcText.text.toString())
        assertEquals("Hola amigo", row.binding.targetText.text.toString())
        assertEquals(View.GONE, b.tvEmptyListPlaceholder.visibility)

        row.binding.layoutActionsIncluded.ivDeleteAction.performClick()
        idle()
        assertEquals(0, b.chatRv.adapter?.itemCount)
        assertEquals(View.VISIBLE, b.tvEmptyListPlaceholder.visibility)

        // Swapping exchanges the input and output languages: the spinners move to the asserted
        // positions, and the mic then listens in es-ES.
        b.toolbar.ivSwap.performClick()
        idle(700)
        assertEquals(51, b.toolbar.spinnerLeftInput.selectedItemPosition)
        assertEquals(15, b.toolbar.spinnerRightOutput.selectedItemPosition)
        speak(b.mikeIc, "es-ES", "agua")
        waitUntil { b.chatRv.adapter?.itemCount == 1 }
        b.iconDeleteChat.performClick()
        idle()
        assertEquals(0, b.chatRv.adapter?.itemCount)
    }

    @Test
    fun f4_faceToFace_eachSpeakerInTheirLanguage_swap() {
        val activity = open { it.layoutVT }
        // This icon leads from the voice translator to the face-to-face chat, which is looked up
        // in the same nav host.
        activity.screen<VoiceTranslatorFragment>().binding.iconF2F.performClick()
        idle(700)
        val chat = activity.screen<FaceToFaceChatFragment>().binding

        // The bottom mic listens in English, keeps the spoken words at the bottom and shows the
        // Spanish translation at the top, for example "good night" becomes "bueno noche".
        speak(chat.mikeIcDown, "en-GB", "good night")
        waitUntil { chat.tvTopResult.text.toString() == "bueno noche" }
        assertEquals("good night", chat.tvBottomResult.text.toString())

        idle(700)
        // The top mic listens in Spanish, so the roles flip: the source stays at the top and the
        // English translation lands at the bottom.
        speak(chat.mikeIc, "es-ES", "hola amigo")
        waitUntil { chat.tvBottomResult.text.toString() == "hello friend" }
        assertEquals("hola amigo", chat.tvTopResult.text.toString())

        chat.icSwapLanguages.performClick()
        idle(700)
        // After the swap the two spinners hold each other's positions.
        assertEquals(15, chat.spinnerTop.selectedItemPosition)
        assertEquals(51, chat.spinnerBottom.selectedItemPosition)
    }
}
