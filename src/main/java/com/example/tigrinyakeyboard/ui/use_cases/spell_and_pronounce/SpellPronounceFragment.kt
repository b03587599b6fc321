/*
 * Spell-checks the text in one field and offers replacement words from a word list. A check starts
 * from the keyboard's done action or the check button and passes through an interstitial-ad
 * helper. It then rebuilds the field as HTML, with each space-separated word green or red
 * depending on whether the local suggestion database has it. Tapping a word, or a check that flags
 * exactly one word, builds suggestions from Constants.allWordsList and shows them in a popup;
 * picking one rewrites every whole-word occurrence and posts a fresh check. Checks and
 * replacements share mutable fields (the HTML builder, error list, clicked word and its start
 * index), run one at a time on spellDispatcher, and return to the main thread to touch the view.
 */
package com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.ads.AdsManager
import com.example.tigrinyakeyboard.ads.afterDelay
import com.example.tigrinyakeyboard.ads.displayTimeBasedOrEvenInterstitial
import com.example.tigrinyakeyboard.ads.showBanner
import com.example.tigrinyakeyboard.ads.showLog
import com.example.tigrinyakeyboard.databinding.FragmentSpellPronounceBinding
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.KeyboardHelper
import com.example.tigrinyakeyboard.helpers.copyText
import com.example.tigrinyakeyboard.helpers.isNetworkConnected
import com.example.tigrinyakeyboard.helpers.shareText
import com.example.tigrinyakeyboard.helpers.showSnackBarWithoutAnchor
import com.example.tigrinyakeyboard.helpers.showToast
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.koin.MyApp
import com.example.tigrinyakeyboard.ui.base.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.regex.Pattern

/**
 * Keeps counters and word-tracking fields that carry state from one check to the next suggestion
 * popup or replacement.
 */
class SpellPronounceFragment : BaseFragment<FragmentSpellPronounceBinding>() {
    /**
     * Log tag for the showLog calls below.
     */
    val TAG = "SC"
    /**
     * Incremented once per accepted check request and passed to
     * displayTimeBasedOrEvenInterstitial, so the ad helper sees how many checks have been
     * requested on this fragment instance.
     */
    private var adCounter = 0
    /**
     * Error count of the latest check; when it is exactly 1, replaceErrorWord replaces errorWord
     * instead of the tapped word.
     */
    private var errorWordCounter = 0

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentSpellPronounceBinding {
        return FragmentSpellPronounceBinding.inflate(layoutInflater)
    }

    /**
     * Single parent job for scope, so onDestroyView can cancel its children while the scope stays
     * usable for a recreated view.
     */
    private val job by lazy {
        Job()
    }
    private val scope by lazy {
        // IO scope used by the tap, editor and check listeners; they switch to Dispatchers.Main
        // before starting the ad helper.
        CoroutineScope((Dispatchers.IO + job))
    }

    /** Checks and replacements share the builder and lists below, so they run one at a time. */
    private val spellDispatcher = Dispatchers.Default.limitedParallelism(1)

    private fun showNative() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkIfAdAllowed()

        binding.apply {
            toolbar.tvTitle.text = getString(R.string.txt_spell_pronounce)
        }
        initializeClickListeners(binding)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops coroutines launched through scope and the fragment's scope; both take new ones
        // when the view is created again.
        job.cancelChildren()
        lifecycleScope.coroutineContext.cancelChildren()

    }

    override fun onPause() {
        super.onPause()
        // Speech stops whenever the screen leaves the foreground; onStop repeats the same call.
        MyApp.tts.stopSpeaking()
    }

    override fun onStop() {
        super.onStop()
        MyApp.tts.stopSpeaking()
    }

    private fun checkIfAdAllowed() {
        // if the fragment is not added, requireActivity() throws an exception
        if (!isAdded) return
        val activity = requireActivity()

        // The banner shows only when the device is online and the remote config's adaptiveBannerId
        // reports true; a missing config counts as false and hides the layout.
        if (activity.isNetworkConnected()) {
            val isApplicable = remoteViewModel.getRemoteConfig()?.adaptiveBannerId?.isTrue() ?: false
            if (isApplicable) {
                binding.bannerLayout.visibility = View.VISIBLE
                showBanner(requireActivity(), binding.bannerLayout)
            } else {
                binding.bannerLayout.visibility = View.GONE
            }
        } else {
            binding.bannerLayout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        AdsManager.getInstance().showAdAtResume(activity)
    }

    private fun initializeClickListeners(binding: FragmentSpellPronounceBinding) {
        binding.etSpellCheck.setOnEditorActionListener(
            TextView.OnEditorActionListener { _, actionId, keyEvent ->
                when (actionId) {
                    // Both the unspecified action and done start a check; returning true consumes
                    // the event, while every other action returns false and keeps its default
                    // handling.
                    EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_DONE,
                       -> {
                        scope.launch {
                            // Texts of 500 characters or more are refused with a toast; blank text
                            // gets the snackbar and the field is emptied on the main thread.
                            if (binding.etSpellCheck.text!!.length > 499) {
                                context?.showToast(getString(R.string.limit_exceed))
                            } else if (binding.etSpellCheck.text?.trim()?.isNotEmpty() == true) {
                                KeyboardHelper.hideKeyboard(context)
                                adCounter++
                                withContext(Dispatchers.Main) {
                                    // The check runs in the ad helper's callback, so it follows
                                    // whatever ad flow the helper picks for this adCounter value.
                                    displayTimeBasedOrEvenInterstitial(
                                        requireActivity(),
                                        remoteViewModel.getRemoteConfig().shouldShowTimeBasedAds.isTrue(),
                                        adCounter,
                                    ) {
                                        checkSpells()
                                    }
                                }
                            } else {
                                context?.showSnackBarWithoutAnchor(
                                    binding.etSpellCheck,
                                    getString(R.string.please_type_for_spellings),
                                )
                                CoroutineScope(Dispatchers.Main).launch {
                                    binding.etSpellCheck.setText("")
                                }
                            }
                        }
                        true
                    }

                    else -> false
                }
            },
        )

        binding.apply {
            toolbar.ivBack.singleClick{
                findNavController().popBackStack()
            }

            // Share and copy both use the field's current plain text, without the colour markup.
            iconShare.singleClick {
                context?.shareText(etSpellCheck.text.toString())
            }

            // Speech is stopped before clearing so it does not keep reading removed text.
            iconDelete.singleClick {
                MyApp.tts.stopSpeaking()
                etSpellCheck.setText("")
            }
            iconCopy.singleClick {
                context?.copyText(etSpellCheck.text.toString())
            }

            iconSpeaker.singleClick {
                MyApp.tts.speak(etSpellCheck.text.toString())
            }

            // A tap looks up the word run around the cursor; suggestions are fetched only when
            // that run is non-empty and the text has more than one whitespace-separated piece, so
            // a single-word field never opens the popup this way.
            etSpellCheck.setOnClickListener {
            scope.launch {
                currentClickedWord = getCurrentWord()
                showLog(TAG, "onViewCreated: $currentClickedWord")
                if (currentClickedWord.isNotEmpty() && getNumberOfWords(etSpellCheck.text.toString()) > 1) {
                    showLog(TAG, "onViewCreated: $currentClickedWord")
                    matchWords(currentClickedWord)
                }
            }

        }

            // Same path as the editor's done action: length limit, blank check, ad helper, then
            // checkSpells.
            btnCheck.singleClick {

                scope.launch {
                    if (binding.etSpellCheck.text!!.length > 499) {
                        context?.showToast(getString(R.string.limit_exceed))
                    } else if (binding.etSpellCheck.text?.trim()?.isNotEmpty() == true) {
                        KeyboardHelper.hideKeyboard(context)
                        adCounter++
                        withContext(Dispatchers.Main) {
                            displayTimeBasedOrEvenInterstitial(
                                requireActivity(),
                                remoteViewModel.getRemoteConfig().shouldShowTimeBasedAds.isTrue(),
                                adCounter,
                            ) {
                                checkSpells()
                            }
                        }
                    } else {
                        context?.showSnackBarWithoutAnchor(
                            binding.etSpellCheck,
                            getString(R.string.please_type_for_spellings),
                        )
                        CoroutineScope(Dispatchers.Main).launch {
                            binding.etSpellCheck.setText("")
                        }
                    }
                }

            }

        }
    }

    /**
     * Checks the field's text as it is now, trimmed at both ends; an empty field only shows a
     * toast.
     */
    private fun checkSpells() {
        if (binding.etSpellCheck.text.isNullOrEmpty()) {
            context?.showToast((getString(R.string.enter_text)))
        } else {
            KeyboardHelper.hideKeyboard(context)

            checkSpellingFromLocalDb(binding.etSpellCheck.text.toString().trim())
        }
    }

    private fun checkSpellingFromLocalDb(input: String) {
        // The callback swaps in the coloured text and puts the cursor at the end. Because
        // errorWordCounter has just been set to errorCount, the condition below means exactly one
        // flagged word, whose suggestions then open at once.
        checkErrorsAndReturnTextWithUnderline(input) { text, errorCount ->
            errorWordCounter = errorCount
            binding.etSpellCheck.text?.clear()
            binding.etSpellCheck.setText(text)
            binding.etSpellCheck.setSelection(binding.etSpellCheck.text!!.length)
            // With the cursor at the end, this picks the last word, since a run counts as under
            // the cursor when the cursor sits right after it.
            currentClickedWord = getCurrentWord()
            if (errorCount > 0 && errorWordCounter == 1) {
                matchWords(errorWord)
            }
        }
    }

    /**
     * Shared state: the builder holds the coloured HTML; textWithErrorsList gets a " " entry per
     * gap plus each flagged word in order; errorWord and correctWord keep the last red and last
     * green word; correctWordsList keeps growing until a suggestion is picked.
     */
    private var errorStringBuilder: StringBuilder = StringBuilder()
    private var textWithErrorsList = ArrayList<String>()
    private var correctWord = ""
    private var errorWord = ""
    private var correctWordsList = ArrayList<String>()
    private var oldStr: String = ""
    private var currentClickedWord = ""
    private var isWrongWordClick = false

    /**
     * Wraps each word in a green or red font tag, HTML-encoding it so characters such as < stay
     * literal, then hands the parsed Spanned and the red count to callback on the main thread.
     */
    private fun checkErrorsAndReturnTextWithUnderline(
        text: String, callback: (Spanned, Int) -> Unit
    ) {
        // Runs off the main thread, one check or replacement at a time, as they share the builders.
        lifecycleScope.launch(spellDispatcher) {
            var errorCounter = 0
            errorStringBuilder.clear()
            textWithErrorsList.clear()

            // Splits on single spaces, so "a  b" gives an empty middle element; findWord counts it
            // as found, so it becomes an empty green tag and both spaces survive.
            val words: List<String> = text.split(" ").toList()
            var first = true
            for (i in words.indices) {
                if (!first) {
                    errorStringBuilder.append(" ")
                    textWithErrorsList.add(" ")
                }
                first = false
                // Lookup uses a root-locale lowercase copy; the coloured output keeps the original
                // casing.
                val lowerWord = words[i].trim().lowercase(Locale.ROOT)
                var styledWord: String? = ""

                // A null from findWord, when there is no database or DAO, counts as not found, so
                // the word is marked red.
                val foundWord = findWord(lowerWord) == true
                if (foundWord) {
                    correctWord = words[i]
                    correctWordsList.add(words[i])

                    styledWord = "<font color='green'>" + TextUtils.htmlEncode(words[i]) + "</font>"
                } else {
                    errorWord = words[i]
                    textWithErrorsList.add(words[i])

                    styledWord = "<font color='red'>" + TextUtils.htmlEncode(words[i]) + "</font>"
                    errorCounter++
                }
                errorStringBuilder.append(styledWord)
            }
            // From here on this local shadows the text parameter.
            val text = getHtmlSpan(errorStringBuilder.toString())
            withContext(Dispatchers.Main) {
                callback(text, errorCounter)
            }
        }
    }

    // returns the word at the cursor position
    fun getCurrentWord(): String {
        // Scans the word runs from the start and returns the first whose start..end range,
        // inclusive at both ends, holds the cursor, saving its start in
        // currentClickedWordStartIndex. Example: in "ab cd" the cursor at 2 gives "ab" (0..2) and
        // at 3 gives "cd" (3..5). An empty string comes back when nothing matches or anything
        // throws.
        try {
            val editText = binding.etSpellCheck
            val input = editText.text
            val cursorPosition = editText.selectionStart
            val matcher = input?.let { wordPattern.matcher(it) }

            matcher?.let {
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    if (cursorPosition in (start..end) && cursorPosition in (start..end)) {
                        currentClickedWordStartIndex = matcher.start()
                        return input!!.subSequence(matcher.start(), matcher.end()).toString()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Runs of word characters only, so spaces and punctuation split words: "hello," yields
     * "hello".
     */
    private val wordPattern = Pattern.compile("\\w+")

    /**
     * Counts the pieces between whitespace runs; leading whitespace adds an empty first piece, and
     * an empty string counts as 1.
     */
    fun getNumberOfWords(words: String): Int {
        return words.split("\\s+".toRegex()).size
    }

    /**
     * Start of the word last found by getCurrentWord, or -1 after a replacement; replaceErrorWord
     * puts the cursor back there.
     */
    private var currentClickedWordStartIndex = -1
    private fun showDropDown(
        old: String, view: View?, suggestionList: List<String>
    ) {
        // Anchors a popup on the text field, holding the menu resource's items followed by one
        // item per suggestion.
        var menu = PopupMenu(activity, view)
        menu.menuInflater.inflate(R.menu.popup_menu_suggestions, menu.menu)
        for (suggestion in suggestionList) {
            menu.menu.add(suggestion)
        }

        // Picking an item moves the cursor to the end, clears the shared builder and lists, and
        // passes the item's title on for replacement.
        menu.setOnMenuItemClickListener { item: MenuItem ->
            val title = item.title.toString()
            binding.etSpellCheck.text?.length?.let { length ->
                binding.etSpellCheck.setSelection(length)
            }
            textWithErrorsList.clear()
            correctWordsList.clear()
            errorStringBuilder.clear()
            isWrongWordClick = false
            setSuggestion(title)
            true
        }

        menu.dismiss()
        // The popup appears 500 ms later through afterDelay rather than at once.
        afterDelay(500) { menu.show() }
    }

    fun getHtmlSpan(textWithTags: String): Spanned {
        // FROM_HTML_MODE_LEGACY from API 24 on; the single-argument form on older versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(textWithTags, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(textWithTags)
        }
    }

    /**
     * Keeps only letters and digits ("don't!" becomes "dont") and asks the suggestion DAO for that
     * lowercased form; a non-empty result means found. Input with no letters or digits, such as
     * "--" or "", counts as found, and a missing database, DAO or result yields null.
     */
    private fun findWord(word: String): Boolean? {
        val trimmedWord = word.trim()
        val sb = java.lang.StringBuilder()
        for (j in trimmedWord.indices) {
            if (Character.isLetterOrDigit(trimmedWord[j])) sb.append(trimmedWord[j])
        }

        return if (sb.toString().isNotEmpty()) {
            val dbSuggestions = MyApp.dbSuggestions
            dbSuggestions?.let {
                val suggestionsDao = dbSuggestions.suggestionDao()
                suggestionsDao?.let {
                    suggestionsDao.getMatchedWordEng(sb.toString().lowercase())?.isNotEmpty()
                }
            }
        } else true
    }

    /**
     * Collects list words that contain a leading slice of the clicked word anywhere, not only at
     * their start. Longer words try the longest slice first and fall back to shorter ones only
     * while fewer than 10 suggestions are gathered; first-slice matches are always added, so the
     * list can exceed 10. Example: for "helllo" each word is tested for "helllo", then "helll",
     * then "hell", so "shell" matches on "hell".
     */
    fun matchWords(currentClickWord: String) {
        val wordsList = Constants.allWordsList
        val suggestionsList: ArrayList<String> = ArrayList()
        showLog(TAG, "matchWords:$currentClickWord ")
        wordsList?.let {
            for (word in wordsList) {
                when {
                    currentClickWord.length > 5 -> {
                        if (word.contains(currentClickWord.substring(0, 6))) {
                            suggestionsList.add(word)
                        } else if (suggestionsList.size < 10) {
                            if (word.contains(currentClickWord.substring(0, 5))) {
                                suggestionsList.add(word)
                            } else if (suggestionsList.size < 10) {
                                if (word.contains(currentClickWord.substring(0, 4))) {
                                    suggestionsList.add(word)
                                }
                            }
                        }
                    }

                    currentClickWord.length > 4 -> {
                        if (word.contains(currentClickWord.substring(0, 5))) {
                            suggestionsList.add(word)
                        } else if (suggestionsList.size < 10) {
                            if (word.contains(currentClickWord.substring(0, 4))) {
                                suggestionsList.add(word)
                            }
                        }
                    }

                    // A four-character word falls back from its first 4 characters straight to its
                    // first 2.
                    currentClickWord.length > 3 -> {
                        if (word.contains(currentClickWord.substring(0, 4))) {
                            suggestionsList.add(word)
                        } else if (suggestionsList.size < 10) {
                            if (word.contains(currentClickWord.substring(0, 2))) {
                                suggestionsList.add(word)
                            }
                        }
                    }

                    currentClickWord.length > 2 -> {
                        if (word.contains(currentClickWord.substring(0, 3))) {
                            suggestionsList.add(word)
                        } else if (suggestionsList.size < 10) {
                            if (word.contains(currentClickWord.substring(0, 2))) {
                                suggestionsList.add(word)
                            }
                        }
                    }

                    currentClickWord.length > 1 -> {
                        if (word.contains(currentClickWord.substring(0, 2))) {
                            suggestionsList.add(word)
                        } else if (suggestionsList.size < 10) {
                            if (word.contains(currentClickWord.substring(0, 1))) {
                                suggestionsList.add(word)
                            }
                        }
                    }

                    // A one-character word has no fallback slice.
                    currentClickWord.isNotEmpty() -> {
                        if (word.contains(currentClickWord.substring(0, 1))) {
                            suggestionsList.add(word)
                        }
                    }
                }
            }
        }
        showLog(TAG, "matchWords: $suggestionsList")
        // lifecycleScope runs on the main thread, so the popup or toast is shown there even when
        // matchWords was called from the IO scope.
        lifecycleScope.launch {
            addToListAndShowSuggestions(suggestionsList)

        }
    }

    /**
     * An empty list gives a "no suggestion" toast instead of a popup; the toast is skipped when
     * the fragment has no activity.
     */
    private fun addToListAndShowSuggestions(
        suggestionsList: MutableList<String>,
    ) {
        showLog(TAG, "addToListAndShowSuggestions: my suggestions: $suggestionsList")
        if (suggestionsList.isNotEmpty()) {
                showDropDown(oldStr, binding.etSpellCheck, suggestionsList)
        } else {
            activity?.let { activity->
                activity.showToast(
                    activity.getString(R.string.no_suggestion_found)
                )

            }
        }
    }

    private fun setSuggestion(suggestion: String) {
        replaceErrorWord(suggestion)
    }

    /**
     * Every occurrence of the clicked word as a whole word is swapped, not only the one under the
     * cursor. Colours are lost here and restored by the delayed re-check below.
     */
    private fun replaceErrorWord(word: String) {
        lifecycleScope.launch(spellDispatcher) {
            // Without a tapped word, the word at the cursor is used; after a single-error check
            // the flagged word wins over both.
            if (currentClickedWord.isEmpty()) {
                currentClickedWord = getCurrentWord()
            }
            if (errorWordCounter == 1) {
                currentClickedWord = errorWord
            }
            for (p in 0 until textWithErrorsList.size) {
                if (getTextWithoutTags(textWithErrorsList[p]).contains(currentClickedWord)) {
                    textWithErrorsList.removeAt(p)
                    textWithErrorsList.add(p, word)
                }
            }
            errorStringBuilder.clear()
            // The lookarounds match the word only where no word character touches it on either
            // side, and escaping keeps regex symbols literal; returning the suggestion from a
            // lambda keeps any $ or \ in it literal. Example: replacing "teh" with "the" in "teh
            // tehran teh." gives "the tehran the.".
            val newText = binding.etSpellCheck.text.toString()
                .replace(Regex("(?<!\\w)${Regex.escape(currentClickedWord)}(?!\\w)")) { word }
            withContext(Dispatchers.Main) {
                // The plain text is HTML-encoded and parsed back before being set.
                binding.etSpellCheck.setText(getHtmlSpan(TextUtils.htmlEncode(newText)))
                // Pulls the saved start back to the new length when the text got shorter, so
                // setSelection stays in range: 12 with a new length of 10 becomes 10, and -1
                // becomes 0 below.
                while (currentClickedWordStartIndex > binding.etSpellCheck.text!!.length) {
                    currentClickedWordStartIndex -= 1
                }

                binding.etSpellCheck.setSelection(currentClickedWordStartIndex.coerceAtLeast(0))
                // The re-check is posted 50 ms later on the main thread, once the new text is in
                // the field.
                Handler(Looper.getMainLooper()).postDelayed({
                    checkSpells()
                }, 50)
            }
            // These resets run after the main-thread block returns, still on spellDispatcher, so
            // the next tap or check starts without a remembered word.
            currentClickedWord = ""
            currentClickedWordStartIndex = -1
        }
    }

    /**
     * Strips the exact font tags the check writes; plain words pass through unchanged.
     */
    private fun getTextWithoutTags(text: String): String {
        return text.replace("<font color='green'>", "")
            .replace("<font color='red'>", "").replace("</font>", "").replace("", "")
    }
}
