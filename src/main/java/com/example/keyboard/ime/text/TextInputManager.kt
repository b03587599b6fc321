/*
 * Turns key events from an InputEventDispatcher into edits on the active EditorInstance, and keeps
 * caps, shift and manual selection state in FlorisBoard's shared activeState. It also chooses
 * which cached keyboard layout is shown for each mode and subtype. A single instance, made through
 * getInstance and dropped in onDestroy, registers with FlorisBoard when it is built and then
 * receives the lifecycle calls in order: onCreate preloads layouts, onInitializeInputUi wires the
 * views, onStartInputView picks a mode from the editor's input attributes, and onDestroy tears
 * everything down. Most key handling runs on key up, after which the caps state is re-evaluated.
 * Smartbar quick actions open app screens, start voice input or swap layouts, while a translation
 * panel and space-bar transliteration send text through Translation.
 */
package com.example.keyboard.ime.text

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat

import com.example.keyboard.FlorisAppClass
import com.example.keyboard.R
import com.example.keyboard.common.FlorisLocale
import com.example.keyboard.databinding.FlorisboardBinding
import com.example.keyboard.debug.LogTopic
import com.example.keyboard.debug.flogError
import com.example.keyboard.debug.flogInfo
import com.example.keyboard.helper.CoroutineHelper
import com.example.keyboard.helper.getTigrinyaSubtype
import com.example.keyboard.helper.isInternetAvailable
import com.example.keyboard.helper.setSvgColor
import com.example.keyboard.helper.showBanner
import com.example.keyboard.helper.swapLang
import com.example.keyboard.ime.clip.provider.ClipboardItem
import com.example.keyboard.ime.core.EditorInstance
import com.example.keyboard.ime.core.FlorisBoard
import com.example.keyboard.ime.core.InputEventDispatcher
import com.example.keyboard.ime.core.InputKeyEvent
import com.example.keyboard.ime.core.InputKeyEventReceiver
import com.example.keyboard.ime.core.Preferences
import com.example.keyboard.ime.core.Subtype
import com.example.keyboard.ime.core.SubtypeLayoutMap
import com.example.keyboard.ime.core.TextProcessor
import com.example.keyboard.ime.keyboard.ComputingEvaluator
import com.example.keyboard.ime.keyboard.ImeOptions
import com.example.keyboard.ime.keyboard.InputAttributes
import com.example.keyboard.ime.keyboard.KeyData
import com.example.keyboard.ime.keyboard.Keyboard
import com.example.keyboard.ime.keyboard.updateKeyboardState
import com.example.keyboard.ime.text.gestures.SwipeAction
import com.example.keyboard.ime.text.key.CurrencySet
import com.example.keyboard.ime.text.key.KeyType
import com.example.keyboard.ime.text.key.KeyVariation
import com.example.keyboard.ime.text.key.UtilityKeyAction
import com.example.keyboard.ime.text.keyboard.KeyboardMode
import com.example.keyboard.ime.text.keyboard.TextKeyData
import com.example.keyboard.ime.text.keyboard.TextKeyboardCache
import com.example.keyboard.ime.text.keyboard.TextKeyboardIconSet
import com.example.keyboard.ime.text.keyboard.TextKeyboardView
import com.example.keyboard.ime.text.layout.LayoutManager
import com.example.keyboard.ime.text.smartbar.SmartbarView
import com.example.keyboard.ime.theme.Theme
import com.example.keyboard.mic.SpeechRecognition
import com.example.keyboard.mvvm.repository.LanguageRepository
import com.example.keyboard.mvvm.repository.Translation
import com.example.keyboard.res.AssetManager
import com.example.keyboard.res.FlorisRef
import com.example.keyboard.util.showToast
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.koin.core.component.KoinComponent

/**
 * Runs as its own MainScope, so a launch without a dispatcher runs on the main thread, and the
 * cancel() in onDestroy ends every coroutine this object started.
 */
class TextInputManager private constructor() : KoinComponent, CoroutineScope by MainScope(),
    InputKeyEventReceiver, FlorisBoard.EventListener, SmartbarView.EventListener {
    companion object {
        /**
         * Holds the one live object; onDestroy sets it back to null, so the next getInstance
         * builds a fresh one whose coroutine scope has not been cancelled.
         */
        private var instance: TextInputManager? = null

        var appObserverCustom: Boolean = false

        /**
         * Synchronized, so two threads calling at once cannot each construct an object.
         * Construction registers the listener and loads an asset, so the first call can throw if
         * FlorisBoard has no instance yet or the asset fails to load.
         */
        @Synchronized
        fun getInstance(): TextInputManager {
            if (instance == null) {
                instance = TextInputManager()
            }
            return instance!!
        }
    }

    //auto space with punc
    var isGlidePostEffect = false

    /**
     * Read through FlorisBoard.getInstance on every access rather than stored, so it always points
     * at the current service object.
     */
    val florisboard get() = FlorisBoard.getInstance()
    /**
     * Also resolved on every access, so preference changes are seen without re-reading them here.
     */
    private val prefs: Preferences get() = Preferences.default()
    /**
     * Maps a (mode, subtype) pair to a deferred keyboard. Entries are stored as soon as loading
     * starts and are awaited only when a keyboard is needed.
     */
    private val keyboards = TextKeyboardCache()

    // Key codes that repeat while held
    private val inputEventDispatcher = InputEventDispatcher.new(
        repeatableKeyCodes = intArrayOf(
            -23, -20, -21, -22,
            -5, -8
        )
    )

    /**
     * Declared before the init block on purpose: Kotlin runs property initializers and init blocks
     * in source order, so if this line came after init its null would overwrite the object that
     * initSpeechRecognition assigns.
     */
    private var speechRecognition: SpeechRecognition? = null
    /**
     * Toggle state for the mic quick action. It is set when listening starts and cleared on a
     * second press, at end of speech or on a recognizer error.
     */
    private var speechListening = false

    /**
     * Runs during construction, so the listener is registered before any caller receives the
     * instance. The recognizer needs florisboard.themeContext at this point.
     */
    init {
        florisboard.addEventListener(this)
        initSpeechRecognition()
    }

    /**
     * Parsed once, when the object is built; getOrThrow makes a missing or unreadable asset fail
     * construction instead of leaving an empty list. A file holding ["a","b"] yields a two-element
     * list in the same order.
     */
    val symbolsWithSpaceAfter: List<String> = AssetManager
        .default()
        .loadTextAsset(FlorisRef.assets("ime/text/symbols-with-space.json"))
        .getOrThrow()
        .let { text -> JSONArray(text) }
        .let { json ->
            val list = ArrayList<String>(json.length())
            // Copies the entries one at a time because JSONArray is not a Kotlin collection; the
            // list is sized up front to the array's length.
            for (i in 0 until json.length()) {
                list.add(json.getString(i))
            }
            list
        }

    /**
     * Assigned in onCreate; any access before that, including onDestroy or onInitializeInputUi
     * running first, throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: LayoutManager
    private lateinit var textKeyboardIconSet: TextKeyboardIconSet
    /**
     * Remembers the number-row preference that the cached CHARACTERS layouts were built with, so
     * onStartInputView can tell when they are stale.
     */
    private var isNumberRowVisible: Boolean = false

    /**
     * Set in onInitializeInputUi and cleared in onDestroy; every use goes through a null check or
     * a safe call because input can arrive while no UI is attached.
     */
    internal var smartbarView: SmartbarView? = null
    internal var textInputKeyboardView: TextKeyboardView? = null

    /**
     * Filled only by handleSpaceTranslation with up to 100 characters before the cursor; reading
     * it before the first transliterated space throws.
     */
    lateinit var text: String
    /**
     * While true, arrow keys act as if shift were held, so cursor moves extend a selection. Key
     * -134 toggles it, and mode switches or deletes clear it.
     */
    var isManualSelectionMode: Boolean = false
    /**
     * True while the translation panel's own text field takes the input: space and delete then act
     * on that field instead of the editor, and the panel's back button sets it to false.
     */
    var isCustomEditTextMode: Boolean = false

    /**
     * Records which end of a manual selection is moving. Arrows that head toward the start set the
     * Start flag and arrows that head toward the end set the End flag; handleClipboardSelect reads
     * them to decide where to collapse.
     */
    var isManualSelectionModeStart: Boolean = false
    var isManualSelectionModeEnd: Boolean = false

    /**
     * Delegates to FlorisBoard, so after an editor change it returns the new instance rather than
     * a stale one.
     */
    val activeEditorInstance: EditorInstance get() = florisboard.activeEditorInstance

    fun getLayoutManager() = layoutManager
    fun getTextKeyboardIconSet() = textKeyboardIconSet
    fun getInputEventDispatcher() = inputEventDispatcher
    /**
     * Both getters read FlorisBoard's state object on every call; the state is shared with the
     * views, so writes here show up there after a dispatch.
     */
    val activeKeyboardMode: KeyboardMode get() = activeState.keyboardMode
    val activeState get() = florisboard.activeState

    /**
     * The caps value to apply on shift release. handleShiftDown computes it and handleShiftUp
     * applies it, so caps can be forced on while the key is held and still toggle off on release.
     */
    private var newCapsState: Boolean = false

    /**
     * Answers the views' questions about caps, enabled and visible keys, and currency slots from
     * the live activeState and preferences, so each redraw reflects the current settings without a
     * separate cache.
     */
    val evaluator: ComputingEvaluator = object : ComputingEvaluator {
        // Caps lock counts as caps here, so the views show uppercase letters in both states.
        override fun evaluateCaps(): Boolean = activeState.caps || activeState.capsLock
        override fun evaluateCaps(data: KeyData): Boolean = evaluateCaps() && (data.code >= 32 || data.code >= 0)
        override fun evaluateCharHalfWidth(): Boolean = activeState.isCharHalfWidth
        override fun evaluateKanaKata(): Boolean = activeState.isKanaKata
        override fun evaluateKanaSmall(): Boolean = activeState.isKanaSmall
        // Key -132 triggers a paste in onInputKeyUp and is enabled only when a clipboard manager
        // exists and reports that its primary clip can be pasted; a null manager makes the
        // comparison false. Copy and cut (-130, -131) also need an active selection in a rich
        // editor.
        override fun evaluateEnabled(data: KeyData): Boolean = when (data.code) {
            -132 -> florisboard.florisClipboardManager?.canBePasted(florisboard.florisClipboardManager?.getPrimaryClip()) == true
            -131, -130 -> activeState.isSelectionMode &&
                    activeState.isRichInputEditor
            -135 -> activeState.isRichInputEditor
            -214 -> prefs.clipboard.enableHistory
            else -> true
        }
        // Decides visibility for the keys whose job depends on the utility-key preference; any
        // other code is always visible.
        override fun evaluateVisible(data: KeyData): Boolean {
            when (data.code) {

                -213, -212 -> {
                    // A disabled utility key is treated exactly like the DISABLED action, so the
                    // chosen action only matters while the feature is on.
                    val utilityKeyAction = if (prefs.keyboard.utilityKeyEnabled) {
                        prefs.keyboard.utilityKeyAction
                    } else {
                        UtilityKeyAction.DISABLED
                    }
                    // In dynamic mode this result is the inverse of the -210 branch below, so
                    // exactly one of the two key groups shows. With DYNAMIC_SWITCH_LANGUAGE_EMOJIS
                    // and shouldShowLanguageSwitch() true, -210 is shown and -213/-212 are hidden.
                    return when (utilityKeyAction) {
                        UtilityKeyAction.DISABLED -> false
                        UtilityKeyAction.DYNAMIC_SWITCH_LANGUAGE_EMOJIS -> !florisboard.shouldShowLanguageSwitch()
                        UtilityKeyAction.SWITCH_LANGUAGE -> false
                        UtilityKeyAction.SWITCH_KEYBOARD_APP -> false
                        UtilityKeyAction.SWITCH_TO_EMOJIS -> true
                    }
                }
                -210 -> {
                    val utilityKeyAction = if (prefs.keyboard.utilityKeyEnabled) {
                        prefs.keyboard.utilityKeyAction
                    } else {
                        UtilityKeyAction.DISABLED
                    }
                    return when (utilityKeyAction) {
                        UtilityKeyAction.DISABLED -> false
                        UtilityKeyAction.DYNAMIC_SWITCH_LANGUAGE_EMOJIS -> florisboard.shouldShowLanguageSwitch()
                        UtilityKeyAction.SWITCH_LANGUAGE -> true
                        UtilityKeyAction.SWITCH_KEYBOARD_APP -> true
                        UtilityKeyAction.SWITCH_TO_EMOJIS -> false
                    }
                }
                -214 ->{
                    // Same preference as the enabled check above, so the -214 key is hidden, not
                    // just greyed out, when clipboard history is off.
                    return  prefs.clipboard.enableHistory
                }
                else -> return true
            }

        }
        // Currency slots are resolved against the subtype active at evaluation time, so a subtype
        // switch changes the symbols on the next redraw.
        override fun getActiveSubtype(): Subtype = florisboard.activeSubtype
        override fun getKeyVariation(): KeyVariation = activeState.keyVariation
        // Calling this throws NotImplementedError, so view code using this evaluator must not ask
        // it for the keyboard.
        override fun getKeyboard(): Keyboard = throw NotImplementedError()
        override fun isSlot(data: KeyData): Boolean {
            return CurrencySet.isCurrencySlot(data.code)
        }
        // Replaces a slot key with the matching entry from the active subtype's currency set;
        // isSlot must be true for the code first.
        override fun getSlotData(data: KeyData): KeyData {
            return florisboard.subtypeManager
                .getCurrencySet(getActiveSubtype())
                .getSlot(data.code)
        }
    }

    /**
     * Sets up the layout manager, icon set and dispatcher wiring. Key events can only reach this
     * object once keyEventReceiver is set here.
     */
    override fun onCreate() {
        flogInfo(LogTopic.IMS_EVENTS)
        layoutManager = LayoutManager()
        textKeyboardIconSet = TextKeyboardIconSet.new(florisboard)
        inputEventDispatcher.keyEventReceiver = this

        isNumberRowVisible = prefs.keyboard.numberRow

        // Preload keyboards for all subtypes, or for the default one if there are none
        val subtypes = florisboard.subtypeManager.subtypes.ifEmpty { listOf(Subtype.DEFAULT) }
        // Starts loading every mode for every subtype without awaiting any of them; two subtypes
        // with N modes each put 2N deferred keyboards in the cache. When no subtypes exist, the
        // loop runs once for Subtype.DEFAULT.
        for (subtype in subtypes) {

            for (mode in KeyboardMode.values()) {
                keyboards[mode, subtype] = getLayoutManager().computeKeyboardAsync(mode, subtype)
            }
        }
    }

    /**
     * Wires the translation panel, the main keyboard view and the smartbar to the fresh binding.
     * The force-unwrapped florisboard.uiBinding accesses assume the binding passed in is already
     * stored there.
     */
    override fun onInitializeInputUi(uiBinding: FlorisboardBinding) {
        flogInfo(LogTopic.IMS_EVENTS)
        // The left spinner chooses inputCode, the source language for the panel's translate
        // button.
        val spinner : Spinner = uiBinding.text.translationContainer.leftSpinner
        spinnerInput(spinner)

        // The right spinner chooses outputCode, the target language.
        val spinner2 : Spinner = uiBinding.text.translationContainer.rightSpinner
        spinnerOutput(spinner2)

        // Tapping the field asks for focus again so its cursor shows even when the tap would not
        // move focus.
        florisboard.uiBinding?.text?.translationContainer?.translationET?.let { editText ->
            editText.setOnClickListener {
                florisboard.uiBinding?.text?.translationContainer?.translationET?.requestFocus()
            }
        }

        // Focus turns the cursor on and invalidates the view so the change is drawn right away.
        florisboard.uiBinding!!.text.translationContainer.translationET.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                florisboard.uiBinding!!.text.translationContainer.translationET.isCursorVisible = true
                v.invalidate()
            }
        }

        // Puts the cursor after any text already in the field, so typed characters append.
        florisboard.uiBinding!!.text.translationContainer.translationET.setSelection(
            florisboard.uiBinding!!.text.translationContainer.translationET.text.toString().length
        )
        // Leaves panel mode: space and delete go back to the editor, the smartbar returns, and
        // clearing focus hides the field's cursor.
        uiBinding.text.translationContainer.translatorBackBtn.setOnClickListener {
            isCustomEditTextMode = false
            uiBinding.text.smartbar.root.visibility = View.VISIBLE
            uiBinding.text.translationContainer.root.visibility = View.GONE
            florisboard.uiBinding!!.text.translationContainer.translationET.clearFocus()
        }
        // swapLang exchanges the two spinners' selections; their listeners then update inputCode
        // and outputCode.
        uiBinding.text.translationContainer.swapLang.setOnClickListener {
            val spinnerLeft : Spinner = uiBinding.text.translationContainer.leftSpinner
            val spinnerRight : Spinner = uiBinding.text.translationContainer.rightSpinner
            spinnerLeft.swapLang(spinnerRight)
        }
        // Moves the cursor to the end before reading the text, so a result written back later
        // leaves the cursor in a predictable place.
        uiBinding.text.translationContainer.translateText.setOnClickListener {
            florisboard.uiBinding!!.text.translationContainer.translationET.setSelection(
                florisboard.uiBinding!!.text.translationContainer.translationET.length()
            )
            val inputText = uiBinding.text.translationContainer.translationET.text.toString()
            // Empty text gets a toast and no network call.
            if (inputText.isEmpty()) {
                showToast(
                    florisboard,
                    "Nothing to translate"
                )
            } else {
                florisboard.uiBinding!!.text.translationContainer.translationET.requestFocus()
                // The result callback writes through safe calls, so if the binding is gone by the
                // time the translation returns, the text is dropped. Null language codes are sent
                // as empty strings.
                CoroutineHelper.ioThenMain(
                    work = {
                        Translation.runTranslation(
                            inputText,
                            inputCode.orEmpty(),
                            outputCode.orEmpty(),
                        ) { translatedText ->
                            florisboard.uiBinding?.text?.translationContainer?.translationET?.setText(translatedText)
                        }
                    },
                    mainThread = {}
                )
            }
        }
        // Gives the main keyboard view its icons and the evaluator before sync(), so the first
        // draw already uses them.
        uiBinding.text.mainKeyboardView.apply {
            setIconSet(getTextKeyboardIconSet())
            setComputingEvaluator(evaluator)
            sync()
        }.also { textInputKeyboardView = it }

        // Registers this object for smartbar events and keeps a reference for later suggestion and
        // state updates.
        uiBinding.text.smartbar.root.apply {
            setEventListener(this@TextInputManager)
            sync()
        }.also { smartbarView = it }

        // Loads the keyboard for whatever mode is already active, passing false so the key layout
        // is applied without updating keyboard state.
        setActiveKeyboardMode(activeKeyboardMode,false)
    }

    /**
     * Tears down in dependency order: views first lose their listeners and evaluator, then cached
     * layouts and the dispatcher go, then the scope is cancelled, and finally the singleton slot
     * is cleared so a later getInstance starts over.
     */
    override fun onDestroy() {
        flogInfo(LogTopic.IMS_EVENTS)
        smartbarView?.setEventListener(null)
        smartbarView = null
        textInputKeyboardView?.setComputingEvaluator(null)
        textInputKeyboardView = null
        keyboards.clear()
        inputEventDispatcher.keyEventReceiver = null
        // Closing the dispatcher after detaching the receiver means no queued event reaches a
        // half-destroyed object.
        inputEventDispatcher.close()
        activeEditorInstance.setWordHistoryChangedListener(null)
        // Cancels every coroutine launched on this scope, including keyboard loads still in flight
        // from setActiveKeyboard or onSubtypeChanged.
        cancel()
        layoutManager.onDestroy()
        instance = null
    }

    /**
     * Chooses a keyboard mode and key variation from the editor's input attributes. PHONE gives
     * PHONE mode, NUMBER gives NUMERIC, TEXT gives CHARACTERS with a variation from the text
     * variation, and any other type gives CHARACTERS with NORMAL.
     */
    override fun onStartInputView(instance: EditorInstance, restarting: Boolean) {
        val mode: KeyboardMode
        when (activeState.inputAttributes.type) {
            InputAttributes.Type.PHONE -> {
                activeState.keyVariation = KeyVariation.NORMAL
                mode = KeyboardMode.PHONE
            }
            InputAttributes.Type.NUMBER -> {
                activeState.keyVariation = KeyVariation.NORMAL
                mode = KeyboardMode.NUMERIC
            }
            InputAttributes.Type.TEXT -> {
                activeState.keyVariation = when (activeState.inputAttributes.variation) {
                    InputAttributes.Variation.EMAIL_ADDRESS,
                    InputAttributes.Variation.WEB_EMAIL_ADDRESS -> KeyVariation.EMAIL_ADDRESS
                    InputAttributes.Variation.PASSWORD,
                    InputAttributes.Variation.VISIBLE_PASSWORD,
                    InputAttributes.Variation.WEB_PASSWORD -> KeyVariation.PASSWORD
                    InputAttributes.Variation.URI -> KeyVariation.URI
                    else -> KeyVariation.NORMAL
                }
                mode = KeyboardMode.CHARACTERS
            }

            else -> {
                activeState.keyVariation = KeyVariation.NORMAL
                mode = KeyboardMode.CHARACTERS
            }
        }

        // Word composing is off for number and phone pads and for password fields, and otherwise
        // follows the suggestion preference.
        val shouldComposeWords = when (mode) {
            KeyboardMode.NUMERIC, KeyboardMode.PHONE, KeyboardMode.PHONE2 -> false
            else -> {
                activeState.keyVariation != KeyVariation.PASSWORD &&
                        prefs.suggestion.enabled
            }
        }

        // Maximum heap is measured in MiB. A 512 MiB limit gives 512 >= 256, so composing is
        // allowed; a 192 MiB limit blocks it unless the devtools override is set.
        val hasEnoughHeapForComposing = if (shouldComposeWords) {
            prefs.devtools.overrideWordSuggestionsMinHeapRestriction ||
                    Runtime.getRuntime().maxMemory() / (1024L * 1024L) >= 256L
        } else {
            false
        }
        activeState.isComposingEnabled = hasEnoughHeapForComposing

        // A changed number-row setting drops only the CHARACTERS layouts from the cache, since
        // only they include the row; other modes stay cached.
        val newIsNumberRowVisible = prefs.keyboard.numberRow
        if (isNumberRowVisible != newIsNumberRowVisible) {
            keyboards.clear(KeyboardMode.CHARACTERS)
            isNumberRowVisible = newIsNumberRowVisible
        }

        // The mode must be set before composingEnabledChanged so the editor sees the final
        // keyboard state.
        setActiveKeyboardMode(mode, false)
        instance.composingEnabledChanged()

        // Private mode is on either when the user forces it or when the editor asks for no
        // personalized learning.
        activeState.isPrivateMode = prefs.advanced.forcePrivateMode
                || activeState.imeOptions.flagNoPersonalizedLearning
        // Unless the user wants caps lock kept, each new field starts without it, and
        // updateCapsState below then recomputes plain caps.
        if (!prefs.correction.rememberCapsLockState) {
            activeState.capsLock = false
        }

        // A new field never inherits the after-glide state, and suggestions from the previous
        // field are cleared by passing a null list with a fresh timestamp.
        isGlidePostEffect = false
        updateCapsState()
        smartbarView?.setCandidateSuggestionWords(System.nanoTime(), null)
    }

    /**
     * Runs each time the keyboard window appears, so views re-sync with the state and ad
     * visibility is re-evaluated for the current editor.
     */
    override fun onWindowShown() {
        textInputKeyboardView?.sync()
        smartbarView?.sync()
        initializeAds()
    }

    /**
     * Any running voice recognition is stopped when the window hides, so the mic does not keep
     * listening in the background.
     */
    override fun onWindowHidden() {
        super<FlorisBoard.EventListener>.onWindowHidden()
        stopSpeaking()
    }

    /**
     * Every mode change also leaves manual selection and shows the quick actions, so stale
     * selection flags cannot carry into another layout.
     */
    private fun setActiveKeyboardMode(mode: KeyboardMode, updateState: Boolean = true) {
        activeState.keyboardMode = mode
        isManualSelectionMode = false
        isManualSelectionModeStart = false
        isManualSelectionModeEnd = false
        activeState.isQuickActionsVisible = true
        setActiveKeyboard(mode, florisboard.activeSubtype, updateState)
    }

    /**
     * Returns the Job at once; the wait for the layout happens on IO and only applyTo runs on the
     * main thread. A cache miss builds the layout through the layout manager. If the scope is
     * cancelled first, the keyboard is never applied.
     */
    internal fun setActiveKeyboard(mode: KeyboardMode, subtype: Subtype, updateState: Boolean = true) = launch(Dispatchers.IO) {
        val keyboard = keyboards.getOrElseAsync(mode, subtype) {
            getLayoutManager().computeKeyboardAsync(mode, subtype).await()
        }.await()
        withContext(Dispatchers.Main) {
            keyboard.applyTo(this@TextInputManager, updateState)
        }
    }

    /**
     * Runs on the main scope. It drops every cached keyboard, starts a load for each mode of the
     * new subtype, optionally rebuilds the layout manager's own cache, and then shows the active
     * mode for the new subtype.
     */
    override fun onSubtypeChanged(newSubtype: Subtype, doRefreshLayouts: Boolean) {
        launch {
            keyboards.clear()
            for (mode in KeyboardMode.values()) {
                keyboards[mode, newSubtype] = getLayoutManager().computeKeyboardAsync(mode, newSubtype)
            }
            if (doRefreshLayouts) {
                getLayoutManager().clearCache()
                getLayoutManager().preloadAll(newSubtype)
            }

            setActiveKeyboard(activeKeyboardMode, newSubtype)
        }

        // Runs before the launched block does, so the after-glide state is cleared even while
        // layouts are still loading.
        isGlidePostEffect = false
    }

    /**
     * The caps state is left alone while shift is held, so moving the cursor cannot undo a manual
     * shift in progress.
     */
    override fun onUpdateSelection() {
        // -1: shift
        if (!inputEventDispatcher.isPressed(-1))
            updateCapsState()
    }

    override fun onPrimaryClipChanged() {
        smartbarView?.onPrimaryClipChanged()
    }

    /**
     * Caps lock wins; otherwise caps is on only when auto-capitalization is enabled and the editor
     * reports a caps mode at the cursor.
     */
    private fun updateCapsState() {
        if (!activeState.capsLock) {
            activeState.caps = prefs.correction.autoCapitalization
                    && activeEditorInstance.cursorCapsMode != InputAttributes.CapsMode.NONE
        }
    }

    /**
     * Converts a swipe into the matching key and sends it as a down-up pair through the
     * dispatcher, so it takes the same path as a real key press. The mode cycle goes forward
     * CHARACTERS, SYMBOLS, SYMBOLS2, NUMERIC_ADVANCED, and any other mode goes back to characters;
     * the backward cycle runs in reverse.
     */
    fun executeSwipeAction(swipeAction: SwipeAction) {
        val keyData = when (swipeAction) {
            SwipeAction.CYCLE_TO_PREVIOUS_KEYBOARD_MODE  -> when (activeKeyboardMode) {
                KeyboardMode.CHARACTERS -> TextKeyData.VIEW_NUMERIC_ADVANCED
                KeyboardMode.NUMERIC_ADVANCED -> TextKeyData.VIEW_SYMBOLS2
                KeyboardMode.SYMBOLS2 -> TextKeyData.VIEW_SYMBOLS
                else -> TextKeyData.VIEW_CHARACTERS
            }
            SwipeAction.CYCLE_TO_NEXT_KEYBOARD_MODE      -> when (activeKeyboardMode) {
                KeyboardMode.CHARACTERS -> TextKeyData.VIEW_SYMBOLS
                KeyboardMode.SYMBOLS -> TextKeyData.VIEW_SYMBOLS2
                KeyboardMode.SYMBOLS2 -> TextKeyData.VIEW_NUMERIC_ADVANCED
                else -> TextKeyData.VIEW_CHARACTERS
            }
            SwipeAction.DELETE_WORD                      -> TextKeyData.DELETE_WORD
            SwipeAction.INSERT_SPACE                     -> TextKeyData.SPACE
            SwipeAction.MOVE_CURSOR_DOWN                 -> TextKeyData.ARROW_DOWN
            SwipeAction.MOVE_CURSOR_UP                   -> TextKeyData.ARROW_UP
            SwipeAction.MOVE_CURSOR_LEFT                 -> TextKeyData.ARROW_LEFT
            SwipeAction.MOVE_CURSOR_RIGHT                -> TextKeyData.ARROW_RIGHT
            SwipeAction.MOVE_CURSOR_START_OF_LINE        -> TextKeyData.MOVE_START_OF_LINE
            SwipeAction.MOVE_CURSOR_END_OF_LINE          -> TextKeyData.MOVE_END_OF_LINE
            SwipeAction.MOVE_CURSOR_START_OF_PAGE        -> TextKeyData.MOVE_START_OF_PAGE
            SwipeAction.MOVE_CURSOR_END_OF_PAGE          -> TextKeyData.MOVE_END_OF_PAGE
            SwipeAction.SHIFT                            -> TextKeyData.SHIFT
            SwipeAction.REDO -> TextKeyData.REDO
            SwipeAction.UNDO               -> TextKeyData.UNDO
            SwipeAction.SWITCH_TO_CLIPBOARD_CONTEXT -> TextKeyData.SWITCH_TO_CLIPBOARD_CONTEXT
            SwipeAction.SHOW_INPUT_METHOD_PICKER -> TextKeyData.SHOW_INPUT_METHOD_PICKER
            else -> null
        }
        // Swipe actions with no key mapping fall to null and are ignored.
        if (keyData != null) {
            inputEventDispatcher.send(InputKeyEvent.downUp(keyData))
        }
    }

    /**
     * Leaves any other mode for the letters layout after the usual key-press feedback.
     */
    override fun onSmartbarBackButtonPressed() {
        florisboard.inputFeedbackManager.keyPress()
        setActiveKeyboardMode(KeyboardMode.CHARACTERS)
    }

    /**
     * Clears the after-glide state first, so the committed suggestion does not get an extra
     * leading space from the character path.
     */
    override fun onSmartbarCandidatePressed(word: String) {
        florisboard.inputFeedbackManager.keyPress()
        isGlidePostEffect = false

        activeEditorInstance.commitCompletion(word)
    }

    override fun onSmartbarClipboardCandidatePressed(clipboardItem: ClipboardItem) {
        florisboard.inputFeedbackManager.keyPress()
        isGlidePostEffect = false

        activeEditorInstance.commitClipboardItem(clipboardItem)
    }

    /**
     * Only shows the private-mode title as a toast; it does not change any private-mode state.
     */
    override fun onSmartbarPrivateModeButtonClicked() {
        florisboard.inputFeedbackManager.keyPress()
        Toast.makeText(
            florisboard,
            R.string.private_mode_dialog__title,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Undo, redo, emoji and the layout swap return early and skip the smartbar refresh at the end;
     * the other actions fall through to it.
     */
    override fun onSmartbarQuickActionPressed(@IdRes quickActionId: Int) {
        florisboard.inputFeedbackManager.keyPress()
        when (quickActionId) {
            R.id.quick_action_undo      -> {
                stopSpeaking()
                inputEventDispatcher.send(InputKeyEvent.downUp(TextKeyData.UNDO))
                return
            }
            R.id.quick_action_redo      -> {
                stopSpeaking()
                inputEventDispatcher.send(InputKeyEvent.downUp(TextKeyData.REDO))
                return
            }
            R.id.quick_action_emoji     -> {
                stopSpeaking()
                florisboard.setActiveInput(R.id.media_input)
                return
            }
            R.id.quick_action_translation -> {
                // All four app-screen actions share one 3-second throttle, so a second tap on any
                // of them within that time does nothing.
                if (handleMultipleClick()) {
                    stopSpeaking()
                    startNewActivityTask("voice_translator")
                }
            }
            R.id.quick_action_dictionary -> {
                if (handleMultipleClick()) {
                    stopSpeaking()
                    startNewActivityTask("dictionary")
                }
            }
            R.id.quick_action_spell_checker -> {
                if (handleMultipleClick()) {
                    stopSpeaking()
                    startNewActivityTask("spell_checker")
                }
            }
            R.id.quick_action_themes     -> {
                if (handleMultipleClick()) {
                    stopSpeaking()
                    startNewActivityTask("themes")
                }
            }
            R.id.quick_action_keyboard_switch  -> {
                stopSpeaking()
                changeLanguage()
                return
            }
            // With the record permission granted, the button toggles listening. The listenSpeech
            // callback paints the mic icon in the warning colour, and stopSpeaking paints it white
            // again.
            R.id.quick_action_mic_recognition  -> {
                if (florisboard.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    if (speechListening) {
                        speechListening = false
                        stopSpeaking()
                    } else {
                        speechListening = true
                        speechRecognition?.listenSpeech {
                            florisboard.uiBinding?.text?.smartbar?.quickActionMicRecognition?.setSvgColor(R.color.colorWarning)
                        }
                    }
                } else {
                    // Without permission, the request is made from the keyboard unless the
                    // app-backgrounded flag is set, in which case the app's permissions screen is
                    // opened.
                    if (!prefs.myApplicationPrefs.isAppBackgroundedObserver) {
                        checkPermission {}
                    } else {
                        startNewActivityTask("permissions")
                    }
                }
            }
        }
        // Re-pushes state to the smartbar so the quick-action row reflects the result of the
        // action.
        activeState.isQuickActionsVisible = true
        if (smartbarView != null) {
            updateKeyboardState(smartbarView!!, activeState)
        }
    }
    /**
     * Opens the system details page for this package. NEW_TASK is needed because the call starts
     * an activity from a non-activity context.
     */
    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val uri = Uri.parse("package:" + florisboard.themeContext.packageName)
        intent.data = uri
        florisboard.themeContext.startActivity(intent)
    }

    /**
     * The activity class is looked up by name, so Class.forName throws ClassNotFoundException if
     * no class with that name is present. The extras tell the opened screen which feature to show.
     */
    private fun startNewActivityTask(putExtraValue: String) {
        Log.d("keyboard**", "isForeground: ${FlorisAppClass.isForeground}")
        // Only open the app when none of its activities is showing
        if (FlorisAppClass.activityName.isNullOrEmpty()) {
            // The app-backgrounded flag decides the target: when it is false the home screen opens
            // straight to the feature, otherwise the splash screen receives the request.
            if (!prefs.myApplicationPrefs.isAppBackgroundedObserver) {
                val openApp = Intent(
                    florisboard.themeContext,
                    Class.forName("com.example.tigrinyakeyboard.ui.use_cases.home.HomeActivity")
                )
                openApp.putExtra("fromKeyboard", putExtraValue)
                openApp.putExtra("keyboard", true)
                // CLEAR_TOP brings an existing instance of the screen forward instead of stacking
                // a second copy.
                openApp.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                florisboard.themeContext.startActivity(openApp)
            } else {
                val openApp = Intent(
                    florisboard.themeContext,
                    Class.forName("com.example.tigrinyakeyboard.ui.use_cases.splash.SplashActivity")
                )
                openApp.putExtra("fromKeyboard", putExtraValue)
                openApp.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                florisboard.themeContext.startActivity(openApp)
            }
        }
    }

    /**
     * A delete right after a glide removes the whole glided word and its suggestions; otherwise it
     * removes one unit backwards and ends manual selection.
     */
    fun handleDelete() {
        if(isGlidePostEffect){
            handleDeleteWord()
            isGlidePostEffect = false
            smartbarView?.setCandidateSuggestionWords(System.nanoTime(), null)
        }else{
            isManualSelectionMode = false
            isManualSelectionModeStart = false
            isManualSelectionModeEnd = false
            activeEditorInstance.deleteBackwards()
        }
    }
    /**
     * Resets every selection flag and the glide flag before deleting, so a word delete never
     * extends a manual selection.
     */
    private fun handleDeleteWord() {
        isManualSelectionMode = false
        isManualSelectionModeStart = false
        isManualSelectionModeEnd = false
        isGlidePostEffect = false
        activeEditorInstance.deleteWordBackwards()
    }

    /**
     * Editors that set flagNoEnterAction always get a plain enter. Otherwise only the six listed
     * actions are performed, and any other action also falls back to a plain enter.
     */
    private fun handleEnter() {
        val imeOptions = activeState.imeOptions
        if (imeOptions.flagNoEnterAction) {
            activeEditorInstance.performEnter()
        } else {
            when (imeOptions.enterAction) {
                ImeOptions.EnterAction.DONE,
                ImeOptions.EnterAction.GO,
                ImeOptions.EnterAction.NEXT,
                ImeOptions.EnterAction.PREVIOUS,
                ImeOptions.EnterAction.SEARCH,
                ImeOptions.EnterAction.SEND -> {
                    activeEditorInstance.performEnterAction(imeOptions.enterAction)
                }
                else -> {
                    activeEditorInstance.performEnter()
                }
            }
        }
        isGlidePostEffect = false

    }

    /**
     * Reads the utility-key action even when the utility key is disabled. The two language actions
     * cycle subtypes; any other value switches to the next keyboard.
     */
    private fun handleLanguageSwitch() {

        when (prefs.keyboard.utilityKeyAction) {
            UtilityKeyAction.DYNAMIC_SWITCH_LANGUAGE_EMOJIS, UtilityKeyAction.SWITCH_LANGUAGE -> {
                florisboard.switchToNextSubtype()
            }
            else -> {
                florisboard.switchToNextKeyboard()
            }
        }
    }
    /**
     * A second shift press within the long-press delay of the previous key down locks caps. A
     * single press forces caps on while held and stores the toggle of the old value for
     * handleShiftUp; for example, caps false gives newCapsState true.
     */
    private fun handleShiftDown(ev: InputKeyEvent) {
        if (ev.isConsecutiveEventOf(
                precedingEvent = inputEventDispatcher.lastKeyEventDown,
                threshold = prefs.keyboard.longPressDelay.toLong()
            )
        ) {
            // Double press: apply shift lock
            newCapsState = true
            activeState.caps = true
            activeState.capsLock = true
        } else {
            // Apply shift shift, basing new caps state on current caps state
            newCapsState = !activeState.caps
            activeState.caps = true
            activeState.capsLock = false
        }
        smartbarView?.updateCandidateSuggestionCapsState()
        florisboard.dispatchCurrentStateToInputUi()
    }

    /**
     * Applies the value from handleShiftDown. Note that onInputKeyUp reaches this only through
     * handleShiftKey, and only for the qwerty layout map.
     */
    private fun handleShiftUp() {
        // Apply previously evaluated caps state
        activeState.caps = newCapsState
        smartbarView?.updateCandidateSuggestionCapsState()
        florisboard.dispatchCurrentStateToInputUi()
    }

    /**
     * A cancelled shift gesture clears both caps and lock instead of applying the stored value.
     */
    private fun handleShiftCancel() {
        activeState.caps = false
        activeState.capsLock = false
        smartbarView?.updateCandidateSuggestionCapsState()
        florisboard.dispatchCurrentStateToInputUi()
    }
    /**
     * Locks caps only when the last key down was a shift down, as when shift is held long enough;
     * with no prior key event it does nothing.
     */
    private fun handleShiftLock() {
        val lastKeyEventDown = inputEventDispatcher.lastKeyEventDown ?: return
        if (lastKeyEventDown.data.code == -1 && lastKeyEventDown.action == InputKeyEvent.Action.DOWN) {
            newCapsState = true
            activeState.caps = true
            activeState.capsLock = true
            smartbarView?.updateCandidateSuggestionCapsState()
            florisboard.dispatchCurrentStateToInputUi()
        }
    }

    /**
     * Each kana or width handler changes the flags and then pushes the state to the views, so the
     * keys redraw with the new characters.
     */
    private fun handleKanaSwitch() {
        activeState.isKanaKata = !activeState.isKanaKata
        activeState.isCharHalfWidth = false
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleKanaHira() {
        activeState.isKanaKata = false
        activeState.isCharHalfWidth = false
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleKanaKata() {
        activeState.isKanaKata = true
        activeState.isCharHalfWidth = false
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleKanaHalfKata() {
        activeState.isKanaKata = true
        activeState.isCharHalfWidth = true
        florisboard.dispatchCurrentStateToInputUi()
    }

    /**
     * Toggles width alone and leaves the kana flag unchanged.
     */
    private fun handleCharWidthSwitch() {
        activeState.isCharHalfWidth = !activeState.isCharHalfWidth
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleCharWidthFull() {
        activeState.isCharHalfWidth = false
        florisboard.dispatchCurrentStateToInputUi()
    }

    private fun handleCharWidthHalf() {
        activeState.isCharHalfWidth = true
        florisboard.dispatchCurrentStateToInputUi()
    }

    /**
     * Leaves another mode for characters if that preference is set, optionally turns a double
     * space into a period, and then commits a space.
     */
    private fun handleSpace(ev: InputKeyEvent) {
        if (prefs.keyboard.spaceBarSwitchesToCharacters && activeKeyboardMode != KeyboardMode.CHARACTERS) {
            setActiveKeyboardMode(KeyboardMode.CHARACTERS)
        }
        // The second press is timed against the last key up, so two quick taps count. With "a "
        // before the cursor, the regex does not match, the space is replaced by "." and the space
        // below gives "a. ". With ". " before the cursor, the regex matches and nothing is
        // replaced.
        if (prefs.correction.doubleSpacePeriod && ev.isConsecutiveEventOf(
                precedingEvent = inputEventDispatcher.lastKeyEventUp,
                threshold = prefs.keyboard.longPressDelay.toLong()
            )
        ) {
            val text = activeEditorInstance.getTextBeforeCursor(2)
            if (text.length == 2 && !("[.!?‽\\s][\\s]".toRegex().matches(text))) {
                activeEditorInstance.deleteBackwards()
                activeEditorInstance.commitText(".")
            }
        }
        isGlidePostEffect = false
        activeEditorInstance.commitText(" ")
    }

    /**
     * Turns an arrow or jump code into DPAD key events repeated count times. Shift is added when
     * manual selection is on or shift is held, so the editor extends the selection; the line and
     * page jumps also add alt.
     */
    private fun handleArrow(code: Int, count: Int) = activeEditorInstance.apply {
        // -1: shift
        val isShiftPressed = isManualSelectionMode || inputEventDispatcher.isPressed(-1)
        when (code) {
            // end of line
            -27 -> {
                // The Start and End flags are only set before a selection exists, so the first
                // direction chosen decides which end is tracked.
                if (!selection.isSelectionMode && isManualSelectionMode) {
                    isManualSelectionModeStart = false
                    isManualSelectionModeEnd = true
                }
                val meta = meta(alt = true, shift = isShiftPressed)
                sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT, meta, count)
            }
            // start of line
            -26 -> {
                if (!selection.isSelectionMode && isManualSelectionMode) {
                    isManualSelectionModeStart = true
                    isManualSelectionModeEnd = false
                }
                val meta = meta(alt = true, shift = isShiftPressed)
                sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT, meta, count)
            }
            // end of page
            -25 -> {
                if (!selection.isSelectionMode && isManualSelectionMode) {
                    isManualSelectionModeStart = false
                    isManualSelectionModeEnd = true
                }
                val meta = meta(alt = true, shift = isShiftPressed)
                sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN, meta, count)
            }
            // start of page
            -24 -> {
                if (!selection.isSelectionMode && isManualSelectionMode) {
                    isManualSelectionModeStart = true
                    isManualSelectionModeEnd = false
                }
                val meta = meta(alt = true, shift = isShiftPressed)
                sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_UP, meta, count)
            }
            // arrow down
            -23 -> {
                if (!selection.isSelectionMode && isManualSelectionMode) {
                    isManualSelectionModeStart = false
                    isManualSelectionModeEnd = true
                }
                val meta = meta(shift = isShiftPressed)
                sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_DOWN, meta, count)
            }
            // arrow up
            -22 -> {
                if (!selection.isSelectionMode && isManualSelectionMode) {
                    isManualSelectionModeStart = true
                    isManualSelectionModeEnd = false
                }
                val meta = meta(shift = isShiftPressed)
                sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_UP, meta, count)
            }
            // arrow right
            -21 -> {
                if (!selection.isSelectionMode && isManualSelectionMode) {
                    isManualSelectionModeStart = false
                    isManualSelectionModeEnd = true
                }
                val meta = meta(shift = isShiftPressed)
                sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT, meta, count)
            }
            // arrow left
            -20 -> {
                if (!selection.isSelectionMode && isManualSelectionMode) {
                    isManualSelectionModeStart = true
                    isManualSelectionModeEnd = false
                }
                val meta = meta(shift = isShiftPressed)
                sendDownUpKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT, meta, count)
            }
        }
        isGlidePostEffect = false
        return@apply
    }

    /**
     * With a selection present, collapses it to its start when a manual selection was begun toward
     * the start, otherwise to its end, and leaves manual mode. With no selection, manual mode is
     * toggled on or off.
     */
    private fun handleClipboardSelect() = activeEditorInstance.apply {
        if (selection.isSelectionMode) {
            if (isManualSelectionMode && isManualSelectionModeStart) {
                selection.updateAndNotify(selection.start , selection.start )
            }else{
                selection.updateAndNotify(selection.end , selection.end )
            }
            isManualSelectionMode = false
        } else {
            isManualSelectionMode = !isManualSelectionMode
        }
        isGlidePostEffect = false
        return@apply
    }

    /**
     * Only shift and the batch-edit start act on key down; every other key waits for key up.
     */
    override fun onInputKeyDown(ev: InputKeyEvent) {
        val data = ev.data
        when (data.code) {
            // shift
            -1 -> {
                handleShiftDown(ev)
            }
            // batch edit start
            -901 -> {
                // Starts a batch edit that the matching -901 key up closes, so edits in between
                // reach the editor as one batch.
                florisboard.beginInternalBatchEdit()
            }
        }
    }

    /**
     * Main dispatch by key code; it also runs for each key repeat through onInputKeyRepeat. After
     * the when, caps is recomputed for any key other than shift while caps lock is off and shift
     * is not held.
     */
    override fun onInputKeyUp(ev: InputKeyEvent) {
        val data = ev.data

        when (data.code) {
            -201 -> setActiveKeyboardMode(KeyboardMode.CHARACTERS)
            -204 -> setActiveKeyboardMode(KeyboardMode.NUMERIC)
            -205 -> setActiveKeyboardMode(KeyboardMode.NUMERIC_ADVANCED)
            -206 -> setActiveKeyboardMode(KeyboardMode.PHONE)
            -207 -> setActiveKeyboardMode(KeyboardMode.PHONE2)
            -213 -> florisboard.setActiveInput(R.id.media_input)
            -202 -> setActiveKeyboardMode(KeyboardMode.SYMBOLS)
            -203 -> setActiveKeyboardMode(KeyboardMode.SYMBOLS2)
            -214 -> florisboard.setActiveInput(R.id.clip_input)

            // space
            32 -> {
                // Space transliterates the last word only when the preference is not "off", the
                // panel field is not taking input, and the device is online; every other case
                // inserts a plain space.
                if (prefs.keyboard.transletration == "off") {
                    handleSpace(ev)
                } else {
                    if (isCustomEditTextMode) {
                        handleSpace(ev)
                    } else {
                        if (isInternetAvailable(florisboard.themeContext)) {
                            handleSpaceTranslation()
                        } else {
                            handleSpace(ev)
                        }
                    }
                }
            }
            // delete
            -5 -> {
                // In panel mode delete edits the panel's field, otherwise the editor.
                if (isCustomEditTextMode) {
                    handleInnerEtDelete()
                } else {
                    handleDelete()
                }
            }

            // delete word
            -7 -> handleDeleteWord()
            // enter
            10 -> handleEnter()
            -210 -> handleLanguageSwitch()

            -130 -> activeEditorInstance.performClipboardCopy()
            -131 -> activeEditorInstance.performClipboardCut()
            -132 -> activeEditorInstance.performClipboardPaste()
            -134 -> handleClipboardSelect()
            -135 -> activeEditorInstance.performClipboardSelectAll()

            -136 -> florisboard.florisClipboardManager?.clearHistoryWithAnimation()

            // shift lock
            -14 -> handleShiftLock()
            // shift
            -1 -> handleShiftKey()

            -137 -> activeEditorInstance.performUndo()
            -138 -> activeEditorInstance.performRedo()

            -20, -21, -22, -23, -24, -25, -26, -27 -> {
                // DOWN_UP and REPEAT events carry a count to move several steps at once; any other
                // action moves a single step.
                if (ev.action == InputKeyEvent.Action.DOWN_UP
                    || ev.action == InputKeyEvent.Action.REPEAT
                ) {
                    handleArrow(data.code, ev.count)
                } else {
                    handleArrow(data.code, 1)
                }
            }

            -9710 -> handleKanaSwitch()
            -9711 -> handleKanaHira()
            -9712 -> handleKanaKata()
            -9713 -> handleKanaHalfKata()
            -9701 -> handleCharWidthSwitch()
            -9702 -> handleCharWidthFull()
            -9703 -> handleCharWidthHalf()

            // translation on/off
            -3215 -> {
                // Transliteration can only be switched while online. Either way the layout goes
                // back to characters.
                if(!isInternetAvailable(florisboard.themeContext)){
                    showToast(florisboard.themeContext,florisboard.themeContext.getString(R.string.no_internet_available))
                }else{
                    handleToggle()
                }
                setActiveKeyboardMode(KeyboardMode.CHARACTERS)
            }

            -212 -> florisboard.setActiveInput(R.id.text_input, true)
            -211 -> florisboard.imeManager?.showInputMethodPicker()

            -215 -> florisboard.toggleOneHandedMode(false)
            -216 -> florisboard.toggleOneHandedMode(true)

            // '.'
            46 -> {
                // With auto-space on, a period key commits ". " in one call.
                if (prefs.correction.autoSpace) {
                    activeEditorInstance.commitText(". ")
                }else{
                    activeEditorInstance.commitText(".")
                }
            }

            // batch edit end
            -901 -> {
                // Returns before the caps update and glide reset below, so closing a batch leaves
                // those states untouched.
                florisboard.endInternalBatchEdit()
                return
            }

            else -> {
                // Number and phone pads commit character and numeric keys, plus only the comma and
                // semicolon codes among other key types; any other key there is ignored silently.
                // Other modes commit character and numeric keys and log anything else as unknown.
                when (activeState.keyboardMode) {
                    KeyboardMode.NUMERIC, KeyboardMode.PHONE, KeyboardMode.PHONE2, KeyboardMode.NUMERIC_ADVANCED-> {
                        when (data.type) {
                            KeyType.CHARACTER, KeyType.NUMERIC -> {
                                val str = data.asString(isForDisplay = false)
                                if(isGlidePostEffect){
                                    if (TextProcessor.isWord(str,florisboard.activeSubtype.locale) || TextUtils.isDigitsOnly(str)){
                                        activeEditorInstance.commitText(" ")
                                    }
                                }
                                activeEditorInstance.commitText(str)
                            }
                            else -> {
                                // After a glide, a word or digit string is preceded by a space so
                                // it does not join the glided word. The check happens before the
                                // commit, and the reset at the end of this method happens after
                                // it.
                                when (data.code) {
                                    // ','
                                    44 -> {
                                        val str = data.asString(isForDisplay = false)
                                        if(isGlidePostEffect){
                                            if (TextProcessor.isWord(str,florisboard.activeSubtype.locale) || TextUtils.isDigitsOnly(str)){
                                                activeEditorInstance.commitText(" ")
                                            }
                                        }
                                        activeEditorInstance.commitText(str)
                                    }
                                    // ';'
                                    59 -> {
                                        val str = data.asString(isForDisplay = false)
                                        if(isGlidePostEffect){
                                            if (TextProcessor.isWord(str,florisboard.activeSubtype.locale) || TextUtils.isDigitsOnly(str)){
                                                activeEditorInstance.commitText(" ")
                                            }
                                        }
                                        activeEditorInstance.commitText(str)

                                    }
                                }

                            }
                        }

                    }
                    else -> {
                        when (data.type) {
                            KeyType.CHARACTER, KeyType.NUMERIC -> {
                                val str = data.asString(isForDisplay = false)
                                if (isGlidePostEffect) {
                                    if (TextProcessor.isWord(str, florisboard.activeSubtype.locale) || TextUtils.isDigitsOnly(str)) {
                                        activeEditorInstance.commitText(" ")
                                    }
                                }
                                activeEditorInstance.commitText(str)
                            }
                            else -> {
                                // Unmapped non-character keys in text modes are only logged and
                                // have no effect on the editor.
                                flogError(LogTopic.KEY_EVENTS) { "Received unknown key: $data" }
                            }
                        }
                    }
                }
            }
        }
        // Skipping shift here keeps the caps value that handleShiftKey or handleShiftUp just set
        // from being overwritten by auto-capitalization.
        if (data.code != -1 && !activeState.capsLock && !inputEventDispatcher.isPressed(
                -1
            )
        ) {
            updateCapsState()
        }
        // Only codes above 32 end the after-glide state; space, enter and the negative control
        // codes keep it. A letter such as code 97 clears it.
        if (ev.data.code > 32) isGlidePostEffect = false
    }

    /**
     * A repeat gives feedback and then runs the full key-up handling again, so held delete or
     * arrow keys act once per repeat.
     */
    override fun onInputKeyRepeat(ev: InputKeyEvent) {
        florisboard.inputFeedbackManager.keyRepeatedAction(ev.data)
        onInputKeyUp(ev)
    }

    /**
     * Only shift reacts to a cancel; other cancelled keys are dropped.
     */
    override fun onInputKeyCancel(ev: InputKeyEvent) {
        // shift
        if (ev.data.code == -1) {
            handleShiftCancel()
        }
    }

    /**
     * Glided words get the current caps state applied before they are committed.
     */
    fun handleGesture(word: String) {
        activeEditorInstance.commitGesture(fixCase(word))
    }

    /**
     * Caps lock uppercases the whole word in the subtype's locale; plain caps titlecases only a
     * lowercase first letter. With lock, "hello" becomes "HELLO"; with caps only, it becomes
     * "Hello". An empty word is returned unchanged.
     */
    private fun fixCase(word: String): String{
        var remapedWord = word
        if(activeState.capsLock){
            remapedWord = remapedWord.uppercase(
                florisboard.activeSubtype.locale.base
            )
        }else if(activeState.caps){
            if(remapedWord.isNotEmpty()){
                val firstChar = remapedWord[0]
                remapedWord =
                    StringBuilder().append(
                        if (firstChar.isLowerCase()) firstChar.titlecase(florisboard.activeSubtype.locale.base) else firstChar.toString()
                    ).append(remapedWord.substring(1)).toString()
            }
        }
        return remapedWord
    }

    /**
     * Swaps Subtype.DEFAULT between the "tigrinya" and "qwerty" layout maps. The mic button is
     * shown when switching to qwerty and hidden when switching to tigrinya.
     */
    private  fun changeLanguage() {
        if (Subtype.DEFAULT == Subtype(
                -1,
                FlorisLocale.ENGLISH,
                "appender",
                "\$default",
                SubtypeLayoutMap("tigrinya")
            )
        ) {
            florisboard.uiBinding?.text?.smartbar?.quickActionMicRecognition?.visibility =
                View.VISIBLE
            changeDefaultKeyboardJson(
                -1,
                FlorisLocale.ENGLISH,
                "appender",
                "\$default",
                SubtypeLayoutMap("qwerty")
            )
        } else {
            florisboard.uiBinding?.text?.smartbar?.quickActionMicRecognition?.visibility =
                View.GONE
            changeDefaultKeyboardJson(
                -1,
                FlorisLocale.ENGLISH,
                "appender",
                "\$default",
                SubtypeLayoutMap("tigrinya")
            )

        }
    }

    /**
     * Replaces the global default subtype, makes the subtype manager pick the next subtype
     * (falling back to that default when it returns null), and rebuilds the layouts for it through
     * onSubtypeChanged with refresh on.
     */
    private fun changeDefaultKeyboardJson(id: Int, locale: FlorisLocale, name: String, currencySet: String, layoutMap: SubtypeLayoutMap) {
        Subtype.DEFAULT = Subtype(id, locale, name,currencySet, layoutMap)
        florisboard.activeSubtype = florisboard.subtypeManager.switchToNextSubtype() ?: Subtype.DEFAULT
        onSubtypeChanged(florisboard.activeSubtype,true)
    }

    /**
     * On the qwerty map shift behaves normally. On the tigrinya map, shift swaps to the
     * "tigrinya_shift" layout and turns caps and lock on; from any other map it swaps back to
     * "tigrinya" and turns both off.
     */
    private fun handleShiftKey() {
        if (Subtype.DEFAULT == Subtype(
                -1,
                FlorisLocale.ENGLISH,
                "appender",
                "\$default",
                SubtypeLayoutMap("qwerty")
            )
        ) {
            handleShiftUp()
        }else if (Subtype.DEFAULT == getTigrinyaSubtype()) {
            changeDefaultKeyboardJson(
                -1,
                FlorisLocale.ENGLISH,
                "appender",
                "\$default",
                SubtypeLayoutMap("tigrinya_shift")
            )
            changeCaps(true)
        } else {
            changeDefaultKeyboardJson(
                -1,
                FlorisLocale.ENGLISH,
                "appender",
                "\$default",
                SubtypeLayoutMap("tigrinya")
            )
            changeCaps(false)
        }

    }

    /**
     * Sets caps and lock together, so the two shift layouts never show half a caps state.
     */
    private fun changeCaps(state: Boolean) {
        activeState.caps = state
        activeState.capsLock = state
    }

    /**
     * "off" becomes "on"; "on" or any other stored value becomes "off", so an unexpected value is
     * reset to a known state.
     */
    private fun handleToggle() {
        val transType: String = prefs.keyboard.transletration
        if (transType == "off") {
            prefs.keyboard.transletration = "on"
            showToast(
                florisboard,
                    florisboard.themeContext.getString(R.string.translation_on)
            )

        } else if (transType == "on") {
            prefs.keyboard.transletration = "off"
            showToast(
                florisboard,
                    florisboard.themeContext.getString(R.string.translation_off)
            )
        } else {
            prefs.keyboard.transletration = "off"
            showToast(
                florisboard,
                    florisboard.themeContext.getString(R.string.translation_off)
            )

        }
    }

    /**
     * Picks the language pair from the default subtype and the transliteration preference, then
     * replaces the last word before the cursor with its translation followed by a space.
     */
    private fun handleSpaceTranslation() {

        // The starting pair is "ti" to "en-US"; the branches below only overwrite the codes they
        // change.
        var translateFrom = "ti"
        var translateTo = "en-US"
        if (Subtype.DEFAULT == Subtype(
                -1,
                FlorisLocale.ENGLISH,
                "appender",
                "\$/default",
                SubtypeLayoutMap("qwerty")
            )
        ) {
            if (prefs.keyboard.transletration == "off") {
                translateFrom = "en-US"
            }
        } else if (Subtype.DEFAULT == getTigrinyaSubtype()) {
            // On the tigrinya map the target is always "ti", and with transliteration on the
            // source becomes "en-US".
            if (prefs.keyboard.transletration == "off") {
                translateTo = "ti"
            } else {
                translateTo = "ti"
                translateFrom = "en-US"
            }
        } else {
            // For any other default subtype with the preference "off", the source becomes "en-US"
            // while the target stays "en-US".
            if (prefs.keyboard.transletration == "off") {
                translateFrom = "en-US"
            }
        }
        // Only the last 100 characters before the cursor are read, and the word is the piece after
        // the final single space. When the text ends in a space that piece is empty and a plain
        // space is committed without a translation. Blank text commits a plain space.
        text = activeEditorInstance.getTextBeforeCursor(100)
        // For "selam kemey" before the cursor, the split gives ["selam", "kemey"], and "kemey" is
        // sent for translation.
        val listOfWords = text.split(" ")
        val lastWord = listOfWords[listOfWords.size - 1]
        if (text.trim().isEmpty()) {
            activeEditorInstance.commitText(" ")

        } else {
            // Checked again at this point because the connection may have dropped since the key-up
            // check.
            if (isInternetAvailable(florisboard)){
                if (lastWord != "") {
                    Translation.runTranslation(
                        lastWord,
                        translateFrom,
                        translateTo,
                        ) {
                        // commitCompletion is handed the translated word plus a trailing space, so
                        // the following word starts after a separator.
                        activeEditorInstance.commitCompletion("$it ")
                    }
                } else {
                    activeEditorInstance.commitText(" ")
                }
            }else{
                // Offline, the word is committed back unchanged with a space through the same
                // completion path.
                activeEditorInstance.commitCompletion("$lastWord ")
            }

        }
    }

    /**
     * Language state for the translation panel. The codes stay null until a spinner listener
     * reports a selection, and the translate button then sends them as empty strings.
     */
    private var languageRepository: LanguageRepository? = null
    internal var inputCode: String? = null
    internal var outputCode: String? = null
    private var spinnerLeftName: String? = null
    private var spinnerRightName: String? = null
    /**
     * The last selected positions of the two spinners, updated in each listener.
     */
    private var spinnnerLeftPosition: Int = 0
    private var spinnerRightPosition: Int = 0

    /**
     * Fills the left spinner with language names and maps each position to the matching language
     * code, since both lists come from the same loaded list in the same order.
     */
    private fun spinnerInput(spinner: Spinner) {
        // returns list of all languages available.
        val listLanguages = LanguageRepository().also { languageRepository = it }.loadAllLanguages()

        try {
            val languageNameList = listLanguages.map { it.languageName }
            val countryCodeList = listLanguages.map { it.languageCode }
            val dataAdapter = ArrayAdapter(
                florisboard, R.layout.spinner_item,
                languageNameList
            )
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.adapter = dataAdapter
            // Starts at a fixed position in the loaded list; the listener below assigns inputCode
            // for whichever row ends up selected.
            spinner.setSelection(15)


            // The position indexes countryCodeList, which is valid because the adapter holds
            // languageNameList built from the same list.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                    parent.getItemAtPosition(pos)
                    inputCode = countryCodeList[pos]

                    spinnerLeftName = languageNameList.toString()
                    spinnnerLeftPosition = pos


                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same setup as spinnerInput for the right spinner, writing outputCode instead.
     */
    private fun spinnerOutput(spinner: Spinner) {
        // returns list of all languages available.
        val listLanguages = LanguageRepository().also { languageRepository = it }.loadAllLanguages()

        try {
            val languageNameList = listLanguages.map { it.languageName }
            val countryCodeList = listLanguages.map { it.languageCode }


            val dataAdapter = ArrayAdapter(
                florisboard, R.layout.spinner_item,
                languageNameList
            )
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.adapter = dataAdapter
            // The target list starts at a different fixed position than the source list.
            spinner.setSelection(25)

            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                    parent.getItemAtPosition(pos)

                    outputCode = countryCodeList[pos]

                    spinnerRightName = languageNameList.toString()
                    spinnerRightPosition = pos


                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * With "abc" and a selection from 1 to 3, characters 1 to 3 are deleted, leaving "a". With the
     * cursor at 2 and no selection, one character before it goes, leaving "ac". In an empty field
     * the focus is cleared and the delete goes to the editor.
     */
    private fun handleInnerEtDelete() {
        val binding = florisboard.uiBinding?.text
        val start = binding!!.translationContainer.translationET.selectionStart
        val end = binding.translationContainer.translationET.selectionEnd
        if (end - start > 0) {
            binding.translationContainer.translationET.text?.delete(start, end).toString()
        } else if (start > 0) {
            binding.translationContainer.translationET.text?.delete(start - 1, end).toString()
        } else if (binding.translationContainer.translationET.text.isEmpty()){
            // Empty field: leave it and delete in the editor instead
            florisboard.uiBinding?.text!!.translationContainer.translationET.clearFocus()
            handleDelete()
        }
    }
    /**
     * Shows a loading shimmer and the banner area when the banner preference is on, the device is
     * online and no ad purchase is recorded, then hides the area for some editors or unless the
     * stored "kbAdHandling" flag and a network are present.
     */
    private fun initializeAds() {
        val adLayoutBanner : FrameLayout? = florisboard.uiBinding?.text?.adLayoutBanner
        // Kotlin's toString on a null package name gives the text "null", so a missing package
        // still reaches the list check below.
        val editorPackageName = florisboard.currentInputEditorInfo?.packageName.toString()
        if (prefs.myApplicationPrefs.keyboardBannerAd && isInternetAvailable(florisboard) && !prefs.myApplicationPrefs.adPurchased) {
            adLayoutBanner?.visibility = View.VISIBLE
            florisboard.uiBinding?.text?.nativeAdShimmer?.visibility = View.VISIBLE
            florisboard.uiBinding?.text?.nativeAdShimmer?.startShimmer()

            // With an empty package name, the banner area stays visible with its shimmer and no
            // banner request is made.
            if (editorPackageName.isNotEmpty()) {
                // No banner is shown inside these apps
                var adTurnOff = false
                // A fixed list of editor package names turns the banner off; any package not
                // listed goes on to the flag and network check.
                when (editorPackageName) {
                    "com.google.android.apps.subscriptions.red" -> {
                        adTurnOff = true
                    }
                    "com.google.android.youtube" -> {
                        adTurnOff = true
                    }
                    "com.google.android.googlequicksearchbox" -> {
                        adTurnOff = true
                    }
                    "com.ninesol.speakandtranslate" -> {
                        adTurnOff = true
                    }
                    "com.google.android.apps.navlite" -> {
                        adTurnOff = true
                    }
                    "com.google.android.apps.messaging" -> {
                        adTurnOff = true
                    }
                    "com.chrome.beta" -> {
                        adTurnOff = true
                    }
                    "com.android.vending" -> {
                        adTurnOff = true
                    }
                    "com.google.android.gm" -> {
                        adTurnOff = true
                    }
                    "com.Easy.Arabictyping.Keyboard" -> {
                        adTurnOff = true
                    }
                    "com.fastamharickeyboard.typing.easyamharictext.inputmethod" -> {
                        adTurnOff = true
                    }
                    "com.google.android.apps.docs" -> {
                        adTurnOff = true
                    }
                    "com.google.android.apps.maps" -> {
                        adTurnOff = true
                    }
                    "com.android.chrome" -> {
                        adTurnOff = true
                    }
                    "com.tigrinyakeyboard.tigrinya.keyboard" -> {
                        adTurnOff = true
                    }
                    "com.google.android.apps.youtube.kids" -> {
                        adTurnOff = true
                    }
                    "com.TigrinyaKeyboard.EasyTyping" -> {
                        adTurnOff = true
                    }
                    "com.sh.smart.caller" -> {
                        adTurnOff = true
                    }
                    "com.google.android.talk" -> {
                        adTurnOff = true
                    }
                    "com.google.android.apps.youtube.music" -> {
                        adTurnOff = true
                    }
                    "com.chrome.dev" -> {
                        adTurnOff = true
                    }
                    "com.keyboard.ai.chat.key" -> {
                        adTurnOff = true
                    }

                    else -> {
                    }
                }
                if (adTurnOff) {
                    adLayoutBanner?.visibility = View.GONE
                } else {
                    // Both this stored flag and a network with a real transport are needed before
                    // showBanner is asked to fill the container.
                    if (florisboard.themeContext.getSharedPreferences("prefs", Context.MODE_PRIVATE)
                            .getBoolean("kbAdHandling", false) && isNetWorkAvailable()) {
                        adLayoutBanner?.visibility = View.VISIBLE
                        florisboard.uiBinding?.text?.adContainerView?.let {
                            showBanner(
                                florisboard.themeContext,
                                it, florisboard.uiBinding?.text?.nativeAdShimmer
                            )
                        }
                    } else {
                        adLayoutBanner?.visibility = View.GONE
                    }
                }
            }

        } else {
            adLayoutBanner?.visibility = View.GONE
        }
    }

    /**
     * Returns false when there is no active network or no capabilities for it. Only wifi, cellular
     * or ethernet count, so another transport, such as a VPN-only link, gives false.
     */
    fun isNetWorkAvailable(): Boolean {
        val connectivityManager = florisboard.themeContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // Only wifi, cellular and ethernet count as available
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
    /**
     * Elapsed-realtime time of the last accepted quick-action tap; it starts at 0, so the first
     * tap after boot is accepted.
     */
    private var mLastClickTime: Long = 0
    private val clickDelay: Long = 3000
    /**
     * A rejected tap does not move the timestamp. Taps at 10,000 ms, 12,000 ms and 13,100 ms give
     * true, false (2,000 < 3,000) and true (3,100 ms after the accepted one).
     */
    private fun handleMultipleClick(): Boolean {
        Log.e("TAG", "handleMultipleClick: $mLastClickTime" )
        if (SystemClock.elapsedRealtime() - mLastClickTime < clickDelay) {
            return false
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    /**
     * Applies the active theme's background: live themes use the GIF view, while gradient, neon
     * and plain themes hide the GIF view and set a drawable on the input view or the media root.
     */
    private fun changeGif(isFromSpace: Boolean = false){
        val theme = florisboard.themeManager.activeTheme
        if(theme.isLive){
            if(isFromSpace){
                // On API levels above P the GIF view's drawable is cast to AnimatedImageDrawable
                // and started, and the cast throws if it is another drawable type. Older levels
                // get a black input background instead.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                    (florisboard.uiBinding?.text?.gifView!!.drawable as AnimatedImageDrawable).start()
                }else {
                    florisboard.uiBinding?.inputView!!.setBackgroundColor(florisboard.resources.getColor(R.color.black))
                }
            }
            // One second later the GIF view is reset to the theme background drawable.
            // Looper.myLooper()!! requires the calling thread to have a looper, such as the main
            // thread.
            Handler(Looper.myLooper()!!).postDelayed({
                florisboard.uiBinding?.text?.gifView!!.setImageDrawable(theme.getAttr(Theme.Attr.KEYBOARD_BG_DRAWABLE).toDrawable().getDrawable(florisboard))
            }, 1000)
        }else if(theme.isGradient) {
            // Gradient themes draw their background on the input view itself.
            florisboard.uiBinding?.text?.gifView!!.visibility = View.GONE
            florisboard.uiBinding?.inputView?.background = theme.getAttr(Theme.Attr.KEYBOARD_BG_DRAWABLE).toDrawable().getDrawable(florisboard)
        }else if(theme.isNeon) {
            florisboard.uiBinding?.text?.gifView!!.visibility = View.GONE
            florisboard.uiBinding?.media?.root?.background = theme.getAttr(Theme.Attr.KEYBOARD_BG_DRAWABLE).toDrawable().getDrawable(florisboard)
        }
        else{
            florisboard.uiBinding?.text?.gifView!!.visibility = View.GONE
            florisboard.uiBinding?.media?.root?.background = ColorDrawable(Color.TRANSPARENT)
            florisboard.uiBinding?.inputView?.background = theme.getAttr(Theme.Attr.KEYBOARD_BG_DRAWABLE).toDrawable().getDrawable(florisboard)
        }
    }

    /**
     * Builds the recognizer once, at construction. Its callbacks route results into the editor and
     * restore the mic icon and the speechListening flag.
     */
    private fun initSpeechRecognition(){
        speechRecognition = object : SpeechRecognition(florisboard.themeContext) {
            override fun onResults(results: Bundle?) {
                var translateFrom = "ti"
                var translateTo = "en-US"
                // The pair is "ti" to "en-US" while the default subtype is either tigrinya
                // variant, and reversed otherwise.
                if(Subtype.DEFAULT != getTigrinyaSubtype() && Subtype.DEFAULT != getTigrinyaSubtype(true)){
                    translateFrom = "en-US"
                    translateTo = "ti"
                }
                // Only the exact value "on" turns on translation of the recognized text; the
                // callback resets the icon to white.
                val isAutoTranslate = prefs.keyboard.transletration == "on"
                speechRecognition?.getResultFromBundle(results,isAutoTranslate,translateFrom,translateTo){
                    florisboard.uiBinding?.text?.smartbar?.quickActionMicRecognition?.setSvgColor(R.color.white)
                }

                florisboard.setActiveInput(R.id.text_input)
            }

            // End of speech and errors both clear the toggle and stop listening, so the next mic
            // press starts a new session.
            override fun onEndOfSpeech() {
                speechListening = false
                speechRecognition?.stopListen()
                florisboard.setActiveInput(R.id.text_input)
                florisboard.uiBinding?.text?.smartbar?.quickActionMicRecognition?.setSvgColor(R.color.white)
            }

            override fun onError(error: Int) {
                speechListening = false
                speechRecognition?.stopListen()
                florisboard.uiBinding?.text?.smartbar?.quickActionMicRecognition?.setSvgColor(R.color.white)
            }

            override fun onBeginningOfSpeech() {
            }
        }
    }
    /**
     * True only when the RECORD_AUDIO permission is granted to this context.
     */
    private fun Context.isGrantedAccessRecording(): Boolean {
        return ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * When not granted, asks for the permission through the library's builder with a denied
     * message, and its grant and deny callbacks do nothing. When already granted, the listener
     * runs immediately.
     */
    private fun checkPermission(listener: () -> Unit) {
        if (!FlorisBoard.getInstance().isGrantedAccessRecording()) {
            val permissionListener: PermissionListener = object : PermissionListener {
                override fun onPermissionGranted() {
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                }
            }
            TedPermission.create().setPermissionListener(permissionListener)
                .setPermissions(Manifest.permission.RECORD_AUDIO)
                .setDeniedMessage("Allow Microphone Permission\n\nPermission Required to use this feature.")
                .check()
        } else {
            listener()
        }
    }
    /**
     * Stops the recognizer and repaints the mic icon white; it is called before most quick actions
     * and when the window hides.
     */
    private fun stopSpeaking() {
        speechRecognition?.stopListen()
        florisboard.uiBinding?.text?.smartbar?.quickActionMicRecognition?.setSvgColor(R.color.white)
    }


}
