/*
 * Runs the keyboard as an InputMethodService. onCreate builds the editor wrapper, the managers and
 * the state, and registers TextInputManager as a listener. Each later lifecycle callback first
 * updates the shared KeyboardState and then fans out to the listeners in the order they were
 * added. The companion holds the live instance from onCreate until onDestroy. The view binding
 * exists only after onCreateInputView, so the view helpers return early while it is null.
 */
package com.example.keyboard.ime.core

import android.content.Context
import android.inputmethodservice.InputMethodService
import android.text.InputType
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import com.example.keyboard.R
import com.example.keyboard.databinding.FlorisboardBinding
import com.example.keyboard.ime.clip.FlorisClipboardManager
import com.example.keyboard.ime.keyboard.KeyboardState
import com.example.keyboard.ime.text.TextInputManager
import com.example.keyboard.ime.text.keyboard.TextKeyData
import com.example.keyboard.ime.theme.ThemeManager

/**
 * The input method service. It owns the keyboard's state and views and tells its event listeners
 * (TextInputManager) about every step of the input method's life.
 */
class FlorisBoard : InputMethodService(), FlorisClipboardManager.OnPrimaryClipChangedListener {
    companion object {
        /**
         * This is set in onCreate and cleared in onDestroy. Outside that window getInstance throws
         * through !!, while getInstanceOrNull returns null.
         */
        private var instance: FlorisBoard? = null

        fun getInstance(): FlorisBoard = instance!!

        fun getInstanceOrNull(): FlorisBoard? = instance
    }

    interface EventListener {
        fun onCreate() {}
        fun onInitializeInputUi(uiBinding: FlorisboardBinding) {}
        fun onDestroy() {}
        fun onStartInputView(instance: EditorInstance, restarting: Boolean) {}
        fun onWindowShown() {}
        fun onWindowHidden() {}
        fun onSubtypeChanged(newSubtype: Subtype, doRefreshLayouts: Boolean) {}
        fun onUpdateSelection() {}
        fun onPrimaryClipChanged() {}
    }

    /**
     * Every dispatch iterates over a copy (toList), so a listener that is added during a callback
     * does not disturb the running loop.
     */
    private val eventListeners = mutableListOf<EventListener>()

    lateinit var themeContext: Context
        private set
    var uiBinding: FlorisboardBinding? = null
        private set
    lateinit var activeEditorInstance: EditorInstance
        private set
    val activeState = KeyboardState()
    var activeSubtype: Subtype = Subtype.DEFAULT
    lateinit var subtypeManager: SubtypeManager
        private set
    lateinit var inputFeedbackManager: InputFeedbackManager
        private set
    lateinit var themeManager: ThemeManager
        private set
    var florisClipboardManager: FlorisClipboardManager? = null
        private set
    var imeManager: InputMethodManager? = null
        private set

    /** "left", "right" or null: the side the keys keep in one-handed mode. */
    var oneHandedMode: String? = null
        private set

    /**
     * Duplicates are not checked, so a listener added twice is called twice.
     */
    fun addEventListener(listener: EventListener): Boolean = eventListeners.add(listener)

    override fun onCreate() {
        super.onCreate()
        instance = this
        themeContext = ContextThemeWrapper(this, R.style.AppTheme)
        imeManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        activeEditorInstance = EditorInstance(this)
        subtypeManager = SubtypeManager()
        // SubtypeManager's list is empty, so this keeps Subtype.DEFAULT.
        activeSubtype = subtypeManager.subtypes.firstOrNull() ?: Subtype.DEFAULT
        inputFeedbackManager = InputFeedbackManager(this)
        themeManager = ThemeManager(this)
        florisClipboardManager = FlorisClipboardManager.getInstance().also {
            it.initialize(this)
            it.addPrimaryClipChangedListener(this)
        }
        // The listener is added before the onCreate dispatch below, so TextInputManager receives
        // onCreate too.
        addEventListener(TextInputManager.getInstance())
        eventListeners.toList().forEach { it.onCreate() }
    }

    override fun onCreateInputView(): View {
        // The view is inflated with the themed context so that it picks up AppTheme.
        val binding = FlorisboardBinding.inflate(LayoutInflater.from(themeContext))
        uiBinding = binding
        // The height is applied here, and again on each start of input and each window show, so a
        // changed height setting shows up the next time.
        applyKeyboardHeight()
        eventListeners.toList().forEach { it.onInitializeInputUi(binding) }
        // Every new input view starts on the letters panel.
        setActiveInput(R.id.text_input)
        return binding.root
    }

    override fun onStartInput(attribute: EditorInfo?, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        activeEditorInstance.editorInfo = attribute
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        activeEditorInstance.editorInfo = info
        activeState.inputAttributes.update(info)
        activeState.imeOptions.update(info)
        // A field counts as rich unless its input type is TYPE_NULL; a null info counts as
        // TYPE_NULL.
        activeState.isRichInputEditor = (info?.inputType ?: InputType.TYPE_NULL) != InputType.TYPE_NULL
        activeState.isSelectionMode = activeEditorInstance.selection.isSelectionMode
        applyKeyboardHeight()
        // State is updated before the dispatch, so listeners see the new field's attributes.
        eventListeners.toList().forEach { it.onStartInputView(activeEditorInstance, restarting) }
    }

    override fun onWindowShown() {
        super.onWindowShown()
        applyKeyboardHeight()
        themeManager.applyBackground()
        eventListeners.toList().forEach { it.onWindowShown() }
    }

    override fun onWindowHidden() {
        super.onWindowHidden()
        eventListeners.toList().forEach { it.onWindowHidden() }
    }

    override fun onUpdateSelection(
        oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int,
        candidatesStart: Int, candidatesEnd: Int
    ) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        // The selection numbers passed in are not used; the state reads the selection again from
        // the editor.
        onSelectionChangedByKeyboard()
    }

    /** The selection moved: refreshes the selection state and tells the listeners. */
    fun onSelectionChangedByKeyboard() {
        activeState.isSelectionMode = activeEditorInstance.selection.isSelectionMode
        eventListeners.toList().forEach { it.onUpdateSelection() }
    }

    override fun onPrimaryClipChanged() {
        eventListeners.toList().forEach { it.onPrimaryClipChanged() }
    }

    override fun onDestroy() {
        // Listeners are told first and then cleared, so nothing gets callbacks after destroy. The
        // instance is cleared just before super.
        eventListeners.toList().forEach { it.onDestroy() }
        eventListeners.clear()
        florisClipboardManager?.close()
        florisClipboardManager = null
        uiBinding = null
        instance = null
        super.onDestroy()
    }

    /**
     * Sizes the letters area from the saved keyboard height: 0 (small), 100 (medium) or 200 (large)
     * add that many fifths of a key row to the 220 dp base.
     */
    fun applyKeyboardHeight() {
        val view = uiBinding?.text?.mainKeyboardView ?: return
        // The setting is clamped to 0..200, and each unit adds 0.4 dp: 0 gives 220 dp, 100 gives
        // 260 dp and 200 gives 300 dp.
        val heightDp = 220f + Preferences.default().myApplicationPrefs.keyboardHeight.coerceIn(0, 200) * 0.4f
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, resources.displayMetrics).toInt()
        view.layoutParams?.let {
            // layoutParams is reassigned only when the pixel height differs, so an unchanged
            // height does not trigger a new layout.
            if (it.height != px) {
                it.height = px
                view.layoutParams = it
            }
        }
    }

    /** Shows the text (letters), media (emoji) or clipboard panel. */
    fun setActiveInput(@IdRes type: Int, forceSwitchToCharacters: Boolean = false) {
        val binding = uiBinding ?: return
        val panels = listOf(R.id.text_input, R.id.media_input, R.id.clip_input)
        // Unknown ids fall back to the text panel, so exactly one of the three panels is visible.
        val shown = if (type in panels) type else R.id.text_input
        for (id in panels) {
            binding.root.findViewById<View>(id)?.visibility = if (id == shown) View.VISIBLE else View.GONE
        }
        if (shown == R.id.text_input && forceSwitchToCharacters) {
            // Sends a VIEW_CHARACTERS press through the dispatcher, as if that key had been
            // tapped.
            TextInputManager.getInstance().getInputEventDispatcher().send(InputKeyEvent.downUp(TextKeyData.VIEW_CHARACTERS))
        }
    }

    fun shouldShowLanguageSwitch(): Boolean = subtypeManager.subtypes.size > 1

    fun switchToNextSubtype(): Boolean {
        // With no next subtype it returns false and no listener is called.
        val next = subtypeManager.switchToNextSubtype() ?: return false
        activeSubtype = next
        eventListeners.toList().forEach { it.onSubtypeChanged(next, true) }
        return true
    }

    /**
     * Passes onlyCurrentIme as false, so the switch can go to another enabled input method.
     */
    fun switchToNextKeyboard(): Boolean = switchToNextInputMethod(false)

    /** Moves the keys to the right (true) or left (false) side; the same side again ends it. */
    fun toggleOneHandedMode(isRight: Boolean) {
        val side = if (isRight) "right" else "left"
        // Pressing the same side again turns the mode off, while the other side switches to it
        // directly.
        oneHandedMode = if (oneHandedMode == side) null else side
        val view = uiBinding?.text?.mainKeyboardView ?: return
        // The inset is a fifth of the screen width. Right mode pads the left edge so the keys sit
        // on the right, and left mode does the reverse.
        val inset = if (oneHandedMode == null) 0 else resources.displayMetrics.widthPixels / 5
        view.setPadding(if (oneHandedMode == "right") inset else 0, 0, if (oneHandedMode == "left") inset else 0, 0)
        view.requestLayout()
    }

    /**
     * Batch edits reach the editor as one update; each begin needs a matching
     * endInternalBatchEdit.
     */
    fun beginInternalBatchEdit() {
        currentInputConnection?.beginBatchEdit()
    }

    fun endInternalBatchEdit() {
        currentInputConnection?.endBatchEdit()
    }

    /** Pushes the keyboard state to the keyboard view and the smartbar. */
    fun dispatchCurrentStateToInputUi() {
        val binding = uiBinding ?: return
        binding.text.mainKeyboardView.sync()
        binding.text.smartbar.root.updateState(activeState)
    }
}
