/*
 * Checks the words of an edit field one at a time against the platform spell checker and shows
 * each checked word as a tappable red or green span. checkSpellings splits the text into words,
 * and setValues resets the lists and requests the first word. Each onGetSuggestions reply then
 * marks that word, requests the next one and repaints the field through makeLinks, so the requests
 * form a chain. Tapping a colored word sends a request marked with the TAPPED cookie; for a red
 * word the reply opens a popup where a suggestion replaces the word or the remove item deletes it,
 * and either choice restarts the check. words, index, curWord and both lists are shared across
 * these callbacks, so checkSpellings must run before any reply arrives.
 */
package com.example.tigrinyakeyboard.ui.use_cases.spell_and_pronounce.spellchecker

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.textservice.SentenceSuggestionsInfo
import android.view.textservice.SpellCheckerSession
import android.view.textservice.SpellCheckerSession.SpellCheckerSessionListener
import android.view.textservice.SuggestionsInfo
import android.view.textservice.TextInfo
import android.view.textservice.TextServicesManager
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.TextView.BufferType
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.databinding.EnableServiceDialogBinding
import com.example.tigrinyakeyboard.helpers.showToast
import com.example.tigrinyakeyboard.helpers.singleClick
import java.util.Locale

/**
 * The class is its own session listener. The init block asserts the TextServicesManager with !!,
 * so a null activity throws at construction.
 */
class SpellCheckerHelper(
    private val activity: Context?,
    val navController: NavController,
    private var onCheckerSession: OnCheckSpellings? = null
) : SpellCheckerSessionListener {
    private val TAG = "SpellCheckerHelper"
    private var curWord = ""
    /**
     * Both lists are rebuilt on every run and cleared in setValues. A word goes into the correct
     * list only when the checker returns that exact word among its suggestions.
     */
    private val wrongWordsList: MutableList<String> = ArrayList()
    private val correctWordsList: MutableList<String> = ArrayList()
    private val removeLabel: String? = activity?.getString(R.string.remove)
    /**
     * index points at the next entry of words to request, while curWord is the word whose reply is
     * awaited.
     */
    private var index = 0
    private lateinit var words: List<String>
    private lateinit var myEditText: EditText
    private lateinit var view: View
    /**
     * oldStr and view hold the last tapped word and its view, because the popup is opened later,
     * when the tapped reply arrives.
     */
    private var oldStr = ""
    private var isWrongWordClick = false
    private var spannableString: SpannableString? = null
    private val TAPPED = 1

    var session: SpellCheckerSession? = null
        private set

    /**
     * Opens the session at construction with English and refers to the user's spell checker
     * language settings.
     */
    init {
        val tsm = activity?.getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE) as TextServicesManager?
        session = tsm!!.newSpellCheckerSession(null, Locale.ENGLISH, this, true)
    }

    /**
     * Opens a new session and stores it in session, for example after closeSession.
     */
    fun startSession(){
        val tsm = activity?.getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE) as TextServicesManager?
        session = tsm!!.newSpellCheckerSession(null, Locale.ENGLISH, this, true)
    }

    fun checkSpellings(editText: AppCompatEditText) {
        myEditText = editText
        var curText = editText.text.toString().trim()
        try {
            if (curText[0] == ' ') curText = curText.substring(1, curText.length + 1)
            Log.d("curText1", curText)
            // Splits on runs of whitespace and strips one leading and one trailing comma or
            // period. For example, "Hello, world." gives ["Hello", "world"].
            words = curText.split("\\s+".toRegex()).map { it.replace("^[,\\.]|[,\\.]$".toRegex(), "") }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        // setValues rewrites the field as plain text, which drops the old spans, so the colors are
        // rebuilt from scratch.
        setValues(curText)
        // Puts the cursor after the trailing space that setValues appended.
        myEditText.setSelection(editText.text!!.length)
        myEditText.requestFocus()
    }

    private fun setValues(text: String) {
        index = 0
        myEditText.setText("")
        wrongWordsList.clear()
        correctWordsList.clear()
        isWrongWordClick = false
        if (text.isNotEmpty()) {
            // The post-increment leaves index at 1, so the first reply goes on to words[1].
            curWord = words[index++]
            Log.d("curWord1", "$curWord , $text")
            myEditText.setText("$text ")
            try {
                // The single-argument TextInfo carries cookie 0, so this reply takes the
                // sequential branch of onGetSuggestions. At most 3 suggestions are requested.
                session?.getSuggestions(TextInfo(curWord), 3)
            } catch (e: Exception) {
                myEditText.context.showToast("Error: " + e.message)
            }
        }
    }

    fun closeSession() {
        session?.close()
    }

    fun checkSession(){
        // Only an explicit disconnected state opens the dialog; a null session does nothing.
        if (session?.isSessionDisconnected == true) {
            showEnableSpellCheckerDialog()
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must either open the settings screen or leave
     * through "not now", which also pops the back stack.
     */
    private fun showEnableSpellCheckerDialog() {
        val dialog = activity?.let { Dialog(it, R.style.Theme_Dialog) }
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = EnableServiceDialogBinding.inflate(inflater)
        dialog?.setContentView(binding.root)
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.btnEnableService.singleClick(clicked = {
            openSystemSpellChecker()
            dialog?.dismiss()
        })
        binding.tvNotNow.singleClick(clicked = {
            dialog?.dismiss()
            navController.popBackStack()
        })
        dialog?.show()
    }

    private fun openSystemSpellChecker() {
        // Targets the spell checker screen of the Settings app by explicit component. If that
        // screen is absent, the catch shows the error text as a toast.
        val componentToLaunch = ComponentName(
            "com.android.settings",
            "com.android.settings.Settings\$SpellCheckersSettingsActivity"
        )
        val intent = Intent()
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.component = componentToLaunch
        // NEW_TASK lets the launch succeed even when the context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            activity?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            activity?.let { it.showToast(activity.getString(R.string.error) + e.message, Toast.LENGTH_LONG) }
        }
    }

    /**
     * Left empty because only word-level getSuggestions requests are sent.
     */
    override fun onGetSentenceSuggestions(results: Array<SentenceSuggestionsInfo>?) {}
    override fun onGetSuggestions(results: Array<SuggestionsInfo>?) {
        // The reply's cookie tells which request it answers: 0 the sequential word check, TAPPED a
        // tapped word. The flag tells a tapped red word, whose suggestions go into the popup, from a
        // tapped green one, already known to be correct.
        if (results?.firstOrNull()?.cookie != TAPPED) {
            Log.d("curWord", curWord)
            for (i in results!!.indices) {
                val suggestionsInfo = results[i]
                for (j in 0 until suggestionsInfo.suggestionsCount) {
                    val info = suggestionsInfo.getSuggestionAt(j)
                    Log.d("allsuggg", info)
                    // The comparison is exact, case included. For example, "teh" answered with
                    // "the", "tea", "ten" stays in the wrong list.
                    if (info == curWord) {
                        correctWordsList.add(curWord)
                        break
                    }
                }
            }
            if (!correctWordsList.contains(curWord)) wrongWordsList.add(curWord)
            Log.d("curWordinf", "i $index s ${words.size}")
            // Moves on to the next word while any remain. An empty word sends no request and is
            // passed over.
            while (index < words.size) {
                curWord = words[index++]
                Log.d("curWord1", curWord)
                if (curWord.isNotEmpty()) { session?.getSuggestions(TextInfo(curWord), 3); break }
            }
            // makeLinks is called once per word, and each call writes the field, so every call
            // builds on the text the previous call set. Only the first standalone occurrence of a
            // word gets a span, so in "the cat the" the second "the" stays uncolored.
            for (s in wrongWordsList) {
                try {
                    spannableString = makeLinks(
                        myEditText,
                        R.color.red,false, Pair(s,
                            View.OnClickListener { clickedView ->
                                view = clickedView
                                oldStr = s
                                isWrongWordClick = true
                                // Cookie TAPPED with sequence 0 routes the reply to the tapped
                                // branch below.
                                session?.getSuggestions(TextInfo(s, TAPPED, 0), 3)
                            }))
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
            for (s in correctWordsList) {
                try {
                    spannableString = makeLinks(
                        myEditText,
                        R.color.green, false,
                        Pair(s,
                            View.OnClickListener { clickedView ->
                                view = clickedView
                                oldStr = s
                                // Tapping a green word clears the flag, so its reply opens no popup.
                                isWrongWordClick = false
                                session?.getSuggestions(TextInfo(s, TAPPED, 0), 3)
                            }))
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
            // By now curWord already holds the next requested word, or the last word once none
            // remain.
            onCheckerSession?.onPopupItemClick(curWord, myEditText, wrongWordsList)
        } else if (isWrongWordClick) {
            val suggestionsList: MutableList<String> = ArrayList()
            // Collects the suggestions from every returned info, at most 3 each because of the
            // request limit.
            for (i in results!!.indices) {
                val suggestionsInfo = results[i]
                for (j in 0 until suggestionsInfo.suggestionsCount) {
                    val info = suggestionsInfo.getSuggestionAt(j)
                    Log.d("allsuggg", info)
                    suggestionsList.add(info)
                }
            }
            if (suggestionsList.isNotEmpty()) {
                showDropDown(
                    oldStr,
                    view,suggestionsList
                )
            } else {
                val spannableStr = SpannableString(removeLabel)
                spannableStr.setSpan(ForegroundColorSpan(Color.RED), 0, spannableStr.length, 0)
                activity?.let { context ->
                    context.showToast(
                        context.getString(R.string.no_suggestion_found)
                    )
                }
                // With no suggestions the popup still opens, holding only the remove item.
                showDropDown(oldStr, view, mutableListOf())
            }
        }
    }


    private fun showDropDown(oldStr: String,view: View,suggestionList: MutableList<String>) {
        val popupMenu = PopupMenu(activity, view)
        popupMenu.menuInflater.inflate(R.menu.popup_menu_suggestions, popupMenu.menu)
        // Caps the menu at 10 suggestion items, even though requests ask for only 3.
        var count = 0
        for (s in suggestionList) {
            // Limit to 10 suggestions.
            if (count < 10) {
                popupMenu.menu.add(s)
                count++
            }
        }
        // The remove item is always last. A menu title equal to `removeLabel` is treated as remove,
        // even if it came from the suggestions.
        popupMenu.menu.add(removeLabel)
        popupMenu.setOnMenuItemClickListener(
            PopupMenu.OnMenuItemClickListener { menuItem ->
                try {
                    if (menuItem.title != removeLabel) {
                        val newWords = ArrayList(words)
                        // Only the first occurrence of the tapped word is replaced or removed, in
                        // the field's own text. Either action restarts the whole check through
                        // `setValues`.
                        val wordIndex = words.indexOf(oldStr)
                        // Removing and then adding at the same position replaces the entry in
                        // place. words stays aligned with the new text as long as the suggestion
                        // is a single word.
                        newWords.removeAt(wordIndex)
                        newWords.add(wordIndex, menuItem.title.toString())
                        words = newWords
                        val newText = myEditText.text.toString().trim()
                            .replaceFirst(wholeWord(oldStr), Regex.escapeReplacement(menuItem.title.toString()))
                        setValues(newText)
                        return@OnMenuItemClickListener true
                    }
                    val newWords = ArrayList(words)
                    val wordIndex = words.indexOf(oldStr)
                    newWords.removeAt(wordIndex)
                    words = newWords
                    // Removal leaves the spaces on both sides, so "a bad b" becomes "a  b". The
                    // next split absorbs the double space.
                    val newText = myEditText.text.toString().trim().replaceFirst(wholeWord(oldStr), "")
                    setValues(newText)
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                }
                true
            })
        popupMenu.show()
    }

    private fun makeLinks(editText: EditText,
                          color: Int,isUnderline: Boolean, vararg links: Pair<String, View.OnClickListener> ): SpannableString {
        // Starts from the field's current text, so spans set by earlier calls stay in place.
        val spannableString = SpannableString(editText.text)
        var startIndexOfLink = -1
        var index = -1
        for (link in links) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.color = ResourcesCompat.getColor(
                        editText.resources, color,
                        editText.context.theme
                    )
                    textPaint.isUnderlineText = isUnderline
                }

                override fun onClick(view: View) {
                    // Moves the cursor to the start and redraws before running the word's
                    // listener.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }
            }
            try {
                // The search for the word standing alone starts at `index + 1`, so the first link
                // is searched from 0. A missing word gives -1, `setSpan` throws, and the catch
                // skips that link.
                index = wholeWord(link.first).find(editText.text.toString(), index + 1)?.range?.first ?: -1
                startIndexOfLink = index
                spannableString.setSpan(clickableSpan,
                    startIndexOfLink,
                    startIndexOfLink + link.first.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // Without LinkMovementMethod, taps would not reach the ClickableSpan onClick.
        editText.movementMethod = LinkMovementMethod.getInstance()
        editText.setText(spannableString, BufferType.SPANNABLE)
        return spannableString
    }

    /** Finds [word] standing alone, not inside a longer word. */
    private fun wholeWord(word: String) = Regex("(?<!\\w)${Regex.escape(word)}(?!\\w)")

    /**
     * Called after every sequential reply, with the field and the current wrong-word list.
     */
    interface OnCheckSpellings {
        fun onPopupItemClick(word: String,
                             textView: TextView,wrongWords: MutableList<String>
        )
    }
}
