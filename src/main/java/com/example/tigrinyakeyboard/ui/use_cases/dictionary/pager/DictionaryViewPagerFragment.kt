/*
 * Shows one meaning of the looked-up word as a view pager page. The page lists definitions,
 * examples, synonyms and antonyms as text views in four containers, with buttons to speak, copy
 * and share them. initViews picks the language from the selected dictionary and reads this page's
 * meaning from the view model. In English it fills the views at once and may speak a summary. In
 * other languages translateCompleteResponse sends every text for translation, and a polling
 * runnable fills the views from the translated copy once counterRequests equals
 * counterRequestsCompleted. Speech stops when the page pauses or stops.
 */
package com.example.tigrinyakeyboard.ui.use_cases.dictionary.pager

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.example.dictionary.model.Definition
import com.example.dictionary.model.Meaning
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.ads.admobLoadingDialog
import com.example.tigrinyakeyboard.ads.afterDelay
import com.example.tigrinyakeyboard.databinding.DictionaryViewPagerFragmentBinding
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.capitalizeFirstLetter
import com.example.tigrinyakeyboard.helpers.copyText
import com.example.tigrinyakeyboard.helpers.createLoadingDialog
import com.example.tigrinyakeyboard.helpers.shareText
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.helpers.translationProcess
import com.example.tigrinyakeyboard.koin.MyApp
import com.example.tigrinyakeyboard.ui.base.BaseFragment
import com.example.tigrinyakeyboard.ui.use_cases.dictionary.MyDictionaryModel
import com.example.translator.TranslationHelper
import com.google.android.material.textview.MaterialTextView

class DictionaryViewPagerFragment :
    BaseFragment<DictionaryViewPagerFragmentBinding>() {

    /**
     * Created in onViewCreated, shown while initViews loads, and dismissed by the delayed tasks
     * that initViews posts.
     */
    private lateinit var loadingDialog: Dialog

    /**
     * The untranslated meaning for this page. It stays null when the arguments carry no pager
     * position, and then neither branch of initViews fills any container.
     */
    private var selectedTypeMeaning: Meaning? = null
    /**
     * A copy of selectedTypeMeaning (with copied definitions), so translated text written here
     * leaves the shared English meaning as it was.
     */
    private var selectedTypeMeaningTranslated: Meaning? = null
    /**
     * Used both as the translation target and as the speech language. It is set at the start of
     * initViews, and Kotlin throws if a lateinit is read before it is set.
     */
    private lateinit var languageCode: String

    /**
     * Raised by the trailing block given to each translationProcess call.
     */
    private var counterRequests = 0
    /**
     * Raised in each translation callback. The polling runnable treats equality with
     * counterRequests as all translations done. Both counters start at 0, so a meaning with
     * nothing to translate passes on the first check.
     */
    private var counterRequestsCompleted = 0

    companion object {
        /**
         * Shared by every instance through the companion object. The English summary plays only
         * while this is 0, and the page that plays it sets it to 1, so later pages stay silent
         * unless something sets it back to 0.
         */
        var donotSpeakCounter = 0
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DictionaryViewPagerFragmentBinding {
        // Uses the fragment's own layoutInflater and no parent, so the binding root is not
        // attached to the container here.
        return DictionaryViewPagerFragmentBinding.inflate(layoutInflater)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws if the fragment has no activity at this point.
        loadingDialog = activity?.createLoadingDialog()!!
        // All view filling happens in initViews, started through afterDelay with 500.
        afterDelay(500) {
            initViews()
        }
    }

    private fun initViews() {
        // Dictionary 1 maps to Arabic, 2 to Spanish, and any other value to English. Only English
        // skips translation.
        when (dictionaryViewModel.selectedDictionary) {
            1 -> {
                languageCode = "ar"
            }
            2 -> {
                languageCode = "es"
            }
            else -> {
                languageCode = "en"
            }
        }

        // The meanings are read only when the arguments hold a pager position. The position
        // indexes the first word entry's meanings, and List.get throws if it is out of range.
        arguments?.takeIf { it.containsKey(Constants.DICTIONARY_PAGER_POSITION) }?.apply {
            selectedTypeMeaning =
                dictionaryViewModel.wordDetail.value?.get(0)?.meanings?.get(getInt(Constants.DICTIONARY_PAGER_POSITION))
            // Each Definition is copied, so translation callbacks can overwrite definition and
            // example without touching selectedTypeMeaning. Synonyms and antonyms are later
            // replaced whole, not changed in place.
            selectedTypeMeaningTranslated =
                dictionaryViewModel.wordDetail.value?.get(0)?.meanings?.get(getInt(Constants.DICTIONARY_PAGER_POSITION))
                    ?.let { it.copy(definitions = it.definitions?.map { def -> def?.copy() }) }
        }

        // One model per definition, holding that definition's text and example plus the meaning's
        // full synonym and antonym lists. Only the spoken summary below reads it.
        val data = ArrayList<MyDictionaryModel>()

        // The page's dialog shows only when the ad dialog exists and is not showing. A null
        // admobLoadingDialog makes the comparison false, so nothing is shown.
        if (admobLoadingDialog?.isShowing == false) {
            loadingDialog.show()
        }

        if (languageCode == "en") {
            selectedTypeMeaning?.definitions?.forEach { def ->
                data += mutableListOf(
                    MyDictionaryModel(
                        listOf(def?.definition),
                        listOf(def?.example),
                        listOf(selectedTypeMeaning?.synonyms),
                        listOf(selectedTypeMeaning?.antonyms)

                    )
                )
            }


            // Fills the four containers straight from the untranslated meaning and wires the
            // speak, copy and share buttons to it.
            selectedTypeMeaning?.let { typeMeaning ->

                typeMeaning.synonyms?.filterNotNull()?.let {
                    setTextViewsProgrammatically(it, binding.synonymsContainer)
                }
                typeMeaning.antonyms?.filterNotNull()?.let {
                    setTextViewsProgrammatically(it, binding.antonymsContainer)
                }
                // Null definitions and null texts are dropped, so a meaning whose definitions are
                // all null shows not_available.
                typeMeaning.definitions?.mapNotNull { it?.definition }?.let {
                    setTextViewsProgrammatically(it, binding.definitionsContainer)
                }
                typeMeaning.definitions?.let {
                    // Examples are optional per definition. With two definitions of which only one
                    // has an example, one example view is added.
                    val exampleData = it.mapNotNull { it?.example }
                    setTextViewsProgrammatically(exampleData, binding.examplesContainer)
                    it.map {
                        Log.e("DF", "initViews: example = ${it?.example}")
                    }
                    Log.e("DF", "initViews: def is null")
                }

                binding.ivSpeakSynonyms.singleClick {
                    typeMeaning.synonyms?.let { it1 -> speakAllData(it1) }
                }
                binding.ivSpeakAntonyms.singleClick {
                    typeMeaning.antonyms?.let { it1 -> speakAllData(it1) }
                }
                binding.ivSpeakDefinition.singleClick {
                    typeMeaning.definitions?.mapNotNull { it?.definition }
                        ?.let { it1 -> speakAllData(it1) }
                }
                binding.ivSpeakExample.singleClick {
                    typeMeaning.definitions?.mapNotNull { it?.example }
                        ?.let { it1 -> speakAllData(it1) }
                }

                // Buttons 1 copy and share the definitions, 2 the examples, 3 the synonyms and 4
                // the antonyms. Each builds its text at click time, so it always reflects the
                // untranslated meaning.
                binding.ivCopy1.singleClick {
                    val definitions =
                        applyLoopToGetFullTextDefinitions(typeMeaning.definitions, isExample = false)
                    context?.copyText(definitions)
                }
                binding.ivShare1.singleClick {
                    val definitions =
                        applyLoopToGetFullTextDefinitions(typeMeaning.definitions, isExample = false)
                    context?.shareText(definitions)

                }
                binding.ivCopy2.singleClick {
                    val examples =
                        applyLoopToGetFullTextDefinitions(typeMeaning.definitions, isExample = true)
                    context?.copyText(examples)

                }
                binding.ivShare2.singleClick {
                    val examples =
                        applyLoopToGetFullTextDefinitions(typeMeaning.definitions, isExample = true)
                    context?.shareText(examples)
                }
                binding.ivCopy3.singleClick {
                    val stringBuilder = SpannableStringBuilder()

                    // Nothing is copied when synonyms is null. Null entries are skipped, and each
                    // kept entry becomes one line passed through capitalizeFirstLetter.
                    typeMeaning.synonyms?.let { synonyms ->
                        synonyms.forEach {
                            if (it != null) {
                                stringBuilder.append(it.capitalizeFirstLetter() + "\n")
                            }
                        }

                        context?.copyText(stringBuilder.toString())
                    }

                }
                binding.ivShare3.singleClick {
                    val stringBuilder = SpannableStringBuilder()


                    typeMeaning.synonyms?.let { synonyms ->
                        synonyms.forEach {
                            if (it != null) {
                                stringBuilder.append(it.capitalizeFirstLetter() + "\n")
                            }
                        }

                        context?.shareText(stringBuilder.toString())
                    }

                }
                binding.ivCopy4.singleClick {
                    val stringBuilder = SpannableStringBuilder()


                    typeMeaning.antonyms?.let { antonyms ->
                        antonyms.forEach {
                            if (it != null) {
                                stringBuilder.append(it.capitalizeFirstLetter() + "\n")
                            }
                        }

                        context?.copyText(stringBuilder.toString())
                    }

                }
                binding.ivShare4.singleClick {
                    val stringBuilder = SpannableStringBuilder()


                    typeMeaning.antonyms?.let { antonyms ->
                        antonyms.forEach {
                            if (it != null) {
                                stringBuilder.append(it.capitalizeFirstLetter() + "\n")
                            }
                        }

                        context?.shareText(stringBuilder.toString())
                    }

                }
            }

            // After 1500 ms the dialog closes and the summary may be spoken. Each list enters the
            // spoken string in its toString form.
            Handler(Looper.getMainLooper()).postDelayed({

                loadingDialog.dismiss()

                if (donotSpeakCounter == 0) {
                    donotSpeakCounter++

                    MyApp.tts.speak(
                        "Definitions" + listOf(data.map { it.definition }) + "Examples " + listOf(data.mapNotNull { it.examples }) + "Synonyms" + listOf(data.mapNotNull { it.synonym }) + "Antonyms" + listOf(data.mapNotNull { it.antonyms }),
                        languageCode
                    )
                }
            }, 1500)


        } else {
            // Requests go out first. The runnable below then polls the two counters.
            translateCompleteResponse()
            val handler = Handler(Looper.getMainLooper())
            val runnable = object : Runnable { override fun run() {
                // This check runs 3000 ms after the requests were issued and again every 500 ms
                // while the counters differ and the page is shown; the views and speak buttons
                // are filled once they are equal.
                if (counterRequests == counterRequestsCompleted) {
                    // Drops any checks still queued on this handler, so the views are filled only
                    // once. The dismiss task uses a separate Handler and is not affected.
                    handler.removeCallbacksAndMessages(null)
                    // Worked count: two definitions with one example each, one synonym and no
                    // antonyms give 5 requests, so filling waits for 5 callbacks. An empty antonym
                    // list still reaches the views and shows not_available.
                    selectedTypeMeaningTranslated?.let { typeMeaning ->
                        typeMeaning.synonyms?.filterNotNull()?.let {
                            setTextViewsProgrammatically(it, binding.synonymsContainer)
                        }
                        typeMeaning.antonyms?.filterNotNull()?.let {
                            setTextViewsProgrammatically(it, binding.antonymsContainer)
                        }
                        typeMeaning.definitions?.mapNotNull { it?.definition }?.let {
                            setTextViewsProgrammatically(it, binding.definitionsContainer)
                        }
                        typeMeaning.definitions?.mapNotNull { it?.example }?.let {
                            setTextViewsProgrammatically(it, binding.examplesContainer)
                        }


                        binding.ivSpeakSynonyms.singleClick {
                            typeMeaning.synonyms?.let { it1 -> speakAllData(it1) }
                        }
                        binding.ivSpeakAntonyms.singleClick {
                            typeMeaning.antonyms?.let { it1 -> speakAllData(it1) }
                        }
                        binding.ivSpeakDefinition.singleClick {
                            typeMeaning.definitions?.mapNotNull { it?.definition }
                                ?.let { it1 -> speakAllData(it1) }
                        }
                        binding.ivSpeakExample.singleClick {
                            typeMeaning.definitions?.mapNotNull { it?.example }
                                ?.let { it1 -> speakAllData(it1) }
                        }
                    }
                } else if (view != null) {
                    // Polling stops once the view is gone, so a page left before all translations
                    // return is never filled.
                    handler.postDelayed(this, 500)
                }

                // The dialog closes 500 ms after the first check, whether or not the views were
                // filled.
                Handler(Looper.getMainLooper()).postDelayed({
                    loadingDialog.dismiss()
                }, 500)
            } }


            handler.postDelayed(runnable, 3000)


        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping speech here and in onPause keeps one page's text from playing on after the page
        // leaves the screen.
        MyApp.tts.stopSpeaking()
    }

    /**
     * Builds one line per Definition for copying or sharing. When isExample is true it uses the
     * example, otherwise the definition, each passed through capitalizeFirstLetter and followed by
     * a newline. A null Definition or null field adds nothing, so texts "big" and null give one
     * line for "big".
     */
    private fun applyLoopToGetFullTextDefinitions(
        definitions: List<Definition?>?,
        isExample: Boolean = false
    ): String {
        val stringBuilder = SpannableStringBuilder()
        definitions?.forEach {
            if (it != null) {
                stringBuilder.append(
                    if (isExample) (it.example?.capitalizeFirstLetter()
                        ?.plus("\n") ?: "") else {
                        it.definition?.capitalizeFirstLetter()?.plus("\n") ?: ""
                    }
                )
            } else {
                stringBuilder.append("")
            }

        }
        return stringBuilder.toString()
    }

    override fun onPause() {
        super.onPause()
        MyApp.tts.stopSpeaking()
    }

    /**
     * Sends every definition, example, antonym and synonym of selectedTypeMeaning from English to
     * languageCode, writing the results into selectedTypeMeaningTranslated. It does not wait for
     * them, since results arrive later through callbacks.
     */
    private fun translateCompleteResponse() {
        // Pairs each non-null definition text with its position in definitions. With entries
        // [text, null, text], the indexes sent are 0 and 2, which still line up with the copied
        // list.
        selectedTypeMeaning?.definitions?.mapIndexedNotNull { i, def -> def?.definition?.let { i to it } }?.let {
            if (it.isNotEmpty()) {
                // index is the definition's own position in definitions.
                it.forEach { (index, data) ->

                    context?.translationProcess(
                        data,
                        "en",
                        languageCode,
                        object : TranslationHelper.TranslationComplete {
                            override fun translationCompleted(
                                sourceText: String,
                                translatedText: String
                            ) {
                                // The copy has the same size and order as the source list, so this
                                // index finds the matching Definition.
                                selectedTypeMeaningTranslated?.definitions?.get(index)?.definition =
                                    translatedText
                                counterRequestsCompleted++
                            }
                        }) {
                        counterRequests++
                    }
                }
            }
        }

        // Same pairing as for definitions, keyed on each Definition's example instead.
        selectedTypeMeaning?.definitions?.mapIndexedNotNull { i, def -> def?.example?.let { i to it } }?.let {
            if (it.isNotEmpty()) {
                // Each example goes back to its own definition.
                it.forEach { (index, data) ->

                    context?.translationProcess(
                        data,
                        "en",
                        languageCode,
                        object : TranslationHelper.TranslationComplete {
                            override fun translationCompleted(
                                sourceText: String,
                                translatedText: String
                            ) {
                                selectedTypeMeaningTranslated?.definitions?.get(index)?.example =
                                    translatedText
                                counterRequestsCompleted++
                            }
                        }) {
                        counterRequests++
                    }
                }
            }
        }


        selectedTypeMeaning?.antonyms?.filterNotNull()?.let {
            // Translations are appended in the order their callbacks run, which need not be the
            // source order.
            val data = arrayListOf<String>()
            it.forEach { antonym ->

                context?.translationProcess(
                    antonym,
                    "en",
                    languageCode,
                    object : TranslationHelper.TranslationComplete {
                        override fun translationCompleted(sourceText: String, translatedText: String) {
                            data.add(translatedText)
                            counterRequestsCompleted++
                        }
                    }) {
                    counterRequests++
                }

            }

            // Assigned before any result arrives, so the copy holds this same list as it fills.
            // The views read it only once the counters match.
            selectedTypeMeaningTranslated?.antonyms = data
        }


        selectedTypeMeaning?.synonyms?.filterNotNull()?.let {
            val data = arrayListOf<String>()
            it.forEach { synonym ->

                context?.translationProcess(
                    synonym,
                    "en",
                    languageCode,
                    object : TranslationHelper.TranslationComplete {
                        override fun translationCompleted(sourceText: String, translatedText: String) {
                            data.add(translatedText)
                            counterRequestsCompleted++
                        }
                    }) {
                    counterRequests++
                }

            }
            // Same shared list as for antonyms: it is empty at assignment and fills as callbacks
            // run.
            selectedTypeMeaningTranslated?.synonyms = data
        }
    }


    /**
     * Joins the non-null texts with newlines and speaks them in languageCode. An empty list, or
     * one holding only nulls, speaks nothing.
     */
    fun speakAllData(texts: List<String?>) {
        val stringBuilder = SpannableStringBuilder()

        if (texts.filterNotNull().isNotEmpty()) {

            texts.filterNotNull().forEach {
                stringBuilder.append(it + "\n")
            }


            MyApp.tts.speak(stringBuilder.toString(), languageCode)

        }
    }

    /**
     * Adds one text view per item to container, chained top to bottom in data order. The first
     * view sits 10 from the top, and each later one sits 10 below the previous one. Empty data
     * shows the not_available string instead. Views already in the container are kept. A page
     * that has left the screen (no context) gets nothing.
     */
    private fun setTextViewsProgrammatically(data: List<String>, container: ConstraintLayout) {
        if (context == null) return

        val constraintSet = ConstraintSet()
        val myCustomViews = mutableListOf<MaterialTextView>()
        if (data.isNotEmpty()) {
            // Cloned once: cloning again would drop the constraints set for the views before.
            constraintSet.clone(container)
            data.forEach { item ->
                val myCustomView =
                    context?.let {
                        MaterialTextView(it).apply {
                            text =
                                item.capitalizeFirstLetter()
                            setTextColor(ContextCompat.getColor(it, R.color.gray))
                            typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
                            compoundDrawablePadding = 8
                        }
                    }
                // A fresh id lets the constraint set address each new view.
                myCustomView?.id = View.generateViewId()

                // Index 0 puts the view first among the container's children. Its place on screen
                // comes only from the constraints.
                container.addView(myCustomView, 0)

                // Width 0 stretches the view between the start and end constraints, 10 in from
                // each side.
                constraintSet.constrainWidth(myCustomView?.id!!, 0)
                constraintSet.constrainHeight(myCustomView.id, ConstraintSet.WRAP_CONTENT)
                constraintSet.connect(myCustomView.id, ConstraintSet.START, container.id, ConstraintSet.START, 10)
                constraintSet.connect(myCustomView.id, ConstraintSet.END, container.id, ConstraintSet.END, 10)

                myCustomViews.add(myCustomView)
            }

            // Connect each TextView to each other to form a vertical chain
            for (i in myCustomViews.indices) {
                if (i == 0) {
                    constraintSet.connect(
                        myCustomViews[i].id,
                        ConstraintSet.TOP,
                        container.id,
                        ConstraintSet.TOP,
                        10
                    )
                } else {
                    constraintSet.connect(
                        myCustomViews[i].id,
                        ConstraintSet.TOP,
                        myCustomViews[i - 1].id,
                        ConstraintSet.BOTTOM,
                        10
                    )
                }
            }
            // Sets all the constraints held in the set on the container's views in one pass.
            constraintSet.applyTo(container)

        } else {

            // Empty data adds a single not_available view, pinned 10 from the top, start and end.
            val myCustomView =
                context?.let {
                    MaterialTextView(it).apply {
                        text = resources.getString(R.string.not_available)
                        setTextColor(ContextCompat.getColor(it, R.color.gray))
                        typeface = ResourcesCompat.getFont(context, R.font.poppins_medium)
                        compoundDrawablePadding = 8
                    }
                }
            myCustomView?.id = View.generateViewId()

            container.addView(myCustomView, 0)


            // Cloned after addView here, since only this one view needs constraints.
            constraintSet.clone(container)

            constraintSet.constrainWidth(myCustomView?.id!!, 0)
            constraintSet.constrainHeight(myCustomView.id, ConstraintSet.WRAP_CONTENT)
            constraintSet.connect(myCustomView.id, ConstraintSet.START, container.id, ConstraintSet.START, 10)
            constraintSet.connect(myCustomView.id, ConstraintSet.END, container.id, ConstraintSet.END, 10)
            constraintSet.connect(myCustomView.id, ConstraintSet.TOP, container.id, ConstraintSet.TOP, 10)
            constraintSet.applyTo(container)
        }


    }

}
