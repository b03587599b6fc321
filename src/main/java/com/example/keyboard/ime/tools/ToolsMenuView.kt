/*
 * A keyboard tools panel that, once attached to a window, binds taps to showing the tools
 * flipper's first page, starting microphone dictation, deleting text, and a settings entry. Speech
 * recognition is built during construction from the keyboard's theme context, so a keyboard
 * instance must already exist. Recognised results go through the current translation preference,
 * and listening stops when speech ends or fails.
 */
package com.example.keyboard.ime.tools

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.example.keyboard.R
import com.example.keyboard.ime.core.FlorisBoard
import com.example.keyboard.ime.core.Preferences
import com.example.keyboard.ime.text.TextInputManager
import com.example.keyboard.mic.SpeechRecognition

class ToolsMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    var speechRecognition:SpeechRecognition? = null
    /**
     * Captured once at construction, so a keyboard instance created later is not picked up.
     */
    private val florisBoard = FlorisBoard.getInstanceOrNull()
    var textInputManager = TextInputManager.getInstance()
    private val prefs: Preferences
        get() = Preferences.default()

    init {
        initSpeechRecognition()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Listeners are set on each attach; setOnClickListener replaces earlier ones rather than
        // stacking them.
        findViewById<LinearLayout>(R.id.layoutkeyboardTools).setOnClickListener {
            florisBoard?.uiBinding?.text?.toolsViewFlipper?.displayedChild = 0
        }
        findViewById<LinearLayout>(R.id.layoutMicIcon).setOnClickListener {
            // Checked on every tap, so a permission granted later in settings takes effect without
            // rebuilding the view.
            if (florisBoard?.checkCallingOrSelfPermission(
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    florisBoard,
                    "Please Enable permission from app settings",
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                // listenSpeech decides when this icon-tinting callback runs.
                speechRecognition?.listenSpeech {
                    findViewById<ImageView>(R.id.micIconTools).setImageResource(R.drawable.mic_rounded_new_orange)
                }
            }
        }
        findViewById<LinearLayout>(R.id.layoutbackSpace).setOnClickListener {
            textInputManager.handleDelete()
        }
        findViewById<LinearLayout>(R.id.settings_kb).setOnClickListener {

        }
    }


    private fun initSpeechRecognition(){
        // The non-null assertion throws during construction when no keyboard instance or theme
        // context exists.
        speechRecognition = object : SpeechRecognition(florisBoard?.themeContext!!) {

            override fun onBeginningOfSpeech() {

            }


            override fun onResults(results: Bundle?) {
                // getResultFromBundle commits the recognised text itself.
                speechRecognition?.getResultFromBundle(results, prefs.keyboard.translation,"en","bn"){
                }
            }

            override fun onEndOfSpeech() {
                // Both normal end and any error stop listening, so the recogniser is released
                // either way.
                speechRecognition?.stopListen()
            }

            override fun onError(error: Int) {
                speechRecognition?.stopListen()
            }

        }
    }
}
