/*
 * Binds the smartbar layout once in onFinishInflate and wires every quick-action button and the
 * candidate row to the EventListener, so events that arrive before setEventListener are dropped.
 * Other keyboard code pushes state in: sync sets up the clipboard cursor row once and applies the
 * active keyboard state, updateState and the caps method pass caps to CandidateView, and
 * onPrimaryClipChanged offers the current clip. The translator and tools long presses change the
 * keyboard's UI directly instead of going through the listener.
 */
package com.example.keyboard.ime.text.smartbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.keyboard.R
import com.example.keyboard.databinding.SmartbarBinding
import com.example.keyboard.ime.clip.provider.ClipboardItem
import com.example.keyboard.ime.core.FlorisBoard
import com.example.keyboard.ime.core.Subtype
import com.example.keyboard.ime.keyboard.KeyboardState
import com.example.keyboard.ime.text.TextInputManager
import com.example.keyboard.ime.text.key.KeyType
import com.example.keyboard.ime.text.keyboard.KeyboardMode
import com.example.keyboard.ime.text.keyboard.TextKey
import com.example.keyboard.ime.text.keyboard.TextKeyData
import com.example.keyboard.ime.text.keyboard.TextKeyboard

/**
 * The bar above the keys: the quick-action buttons and the word/clipboard candidates. Clicks go to
 * the event listener (TextInputManager); a long press on the translation action opens the
 * keyboard's translator panel.
 */
class SmartbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    interface EventListener {
        fun onSmartbarBackButtonPressed()
        fun onSmartbarCandidatePressed(word: String)
        fun onSmartbarClipboardCandidatePressed(clipboardItem: ClipboardItem)
        fun onSmartbarPrivateModeButtonClicked()
        fun onSmartbarQuickActionPressed(@IdRes quickActionId: Int)
    }

    private var eventListener: EventListener? = null
    /**
     * Null until inflation finishes. Methods that need it return without effect before then.
     */
    private var binding: SmartbarBinding? = null
    private var words: List<String> = emptyList()

    override fun onFinishInflate() {
        super.onFinishInflate()
        val binding = SmartbarBinding.bind(this).also { binding = it }
        // All nine buttons share one handler that passes the tapped view's id, so the listener
        // tells the actions apart by layout id.
        listOf(
            binding.quickActionUndo, binding.quickActionRedo, binding.quickActionEmoji,
            binding.quickActionTranslation, binding.quickActionDictionary, binding.quickActionSpellChecker,
            binding.quickActionThemes, binding.quickActionKeyboardSwitch, binding.quickActionMicRecognition
        ).forEach { button ->
            button.setOnClickListener { eventListener?.onSmartbarQuickActionPressed(it.id) }
        }
        // The long press is consumed only when the panel opened. With no keyboard instance,
        // openTranslatorPanel returns false and the press is left unconsumed.
        binding.quickActionTranslation.setOnLongClickListener {
            openTranslatorPanel()
        }
        // A long press on the keyboard switch shows the tools menu (more_tools_layout) in place of the keys.
        binding.quickActionKeyboardSwitch.setOnLongClickListener {
            // Nothing happens if the keyboard instance or any binding along this chain is null.
            FlorisBoard.getInstanceOrNull()?.uiBinding?.text?.toolsViewFlipper?.displayedChild = 1
            // Returns true even when nothing changed, so this long press is always consumed.
            true
        }
        binding.candidates.onCandidateClick = { word -> eventListener?.onSmartbarCandidatePressed(word) }
        binding.candidates.onClipboardClick = { item -> eventListener?.onSmartbarClipboardCandidatePressed(item) }
    }

    /** Shows the translator panel in place of the smartbar; typing then goes into its field. */
    private fun openTranslatorPanel(): Boolean {
        val ui = FlorisBoard.getInstanceOrNull()?.uiBinding ?: return false
        // This flag routes typing into the panel's field, and nothing here resets it.
        TextInputManager.getInstance().isCustomEditTextMode = true
        ui.text.smartbar.root.visibility = View.GONE
        ui.text.translationContainer.root.visibility = View.VISIBLE
        // Focus moves to the field so that it receives the typed text.
        ui.text.translationContainer.translationET.requestFocus()
        return true
    }

    fun setEventListener(listener: EventListener?) {
        eventListener = listener
    }

    fun sync() {
        // The row is set up only while it has no computed keyboard, so later syncs only refresh
        // the state.
        binding?.clipboardCursorRow?.let { row ->
            if (row.getComputedKeyboard() == null) {
                val tim = TextInputManager.getInstance()
                // The row takes its evaluator and icon set from the text input manager, the same
                // sources the text keyboard uses.
                row.setComputingEvaluator(tim.evaluator)
                row.setIconSet(tim.getTextKeyboardIconSet())
                // All 13 keys go into a single row, in the order of cursorRowKeys.
                row.setComputedKeyboard(TextKeyboard(KeyboardMode.CHARACTERS, listOf(cursorRowKeys.map { TextKey(it) })))
            }
        }
        // Applies the current state only when a keyboard instance exists.
        FlorisBoard.getInstanceOrNull()?.let { updateState(it.activeState) }
    }

    /** The cursor and clipboard keys of the clipboard cursor row. */
    private val cursorRowKeys = listOf(
        TextKeyData.ARROW_LEFT, TextKeyData.ARROW_UP, TextKeyData.ARROW_DOWN, TextKeyData.ARROW_RIGHT,
        TextKeyData.MOVE_START_OF_LINE, TextKeyData.MOVE_END_OF_LINE,
        TextKeyData.MOVE_START_OF_PAGE, TextKeyData.MOVE_END_OF_PAGE,
        TextKeyData(KeyType.FUNCTION, -134, "Sel"), TextKeyData(KeyType.FUNCTION, -135, "All"),
        TextKeyData(KeyType.FUNCTION, -131, "Cut"), TextKeyData(KeyType.FUNCTION, -130, "Copy"),
        TextKeyData(KeyType.FUNCTION, -132, "Paste")
    )

    /** Quick actions shown or hidden by the state; the mic only on the QWERTY layout. */
    fun updateState(state: KeyboardState) {
        // Returns early until inflation has bound the views.
        val binding = binding ?: return
        binding.quickActions.visibility = if (state.isQuickActionsVisible) View.VISIBLE else View.GONE
        binding.quickActionMicRecognition.visibility =
            if (Subtype.DEFAULT.layoutMap.characters == "qwerty") View.VISIBLE else View.GONE
        // Either caps or caps lock capitalizes the first letter of each candidate.
        binding.candidates.setCaps(state.caps || state.capsLock)
    }

    fun setCandidateSuggestionWords(suggestionInitDate: Long, suggestions: List<String>?) {
        // A null list clears the candidates.
        words = suggestions.orEmpty()
        binding?.candidates?.setWords(words)
    }

    fun updateCandidateSuggestionCapsState() {
        // Uses the same caps rule as updateState, for callers without a state at hand. Does
        // nothing without a keyboard instance.
        FlorisBoard.getInstanceOrNull()?.activeState?.let { binding?.candidates?.setCaps(it.caps || it.capsLock) }
    }

    /** Offers the new clip as a candidate. */
    fun onPrimaryClipChanged() {
        // With no keyboard instance, null is passed and the clipboard cell is removed.
        binding?.candidates?.setClipboardItem(FlorisBoard.getInstanceOrNull()?.florisClipboardManager?.getPrimaryClip())
    }
}
