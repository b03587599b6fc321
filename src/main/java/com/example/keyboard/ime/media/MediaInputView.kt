package com.example.keyboard.ime.media

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.GridLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.LinearLayout
import com.example.keyboard.R
import com.example.keyboard.databinding.MediaInputLayoutBinding
import com.example.keyboard.ime.core.FlorisBoard
import com.example.keyboard.ime.text.TextInputManager
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject

/**
 * The emoji panel (root of media_input_layout). Each group of the asset ime/media/emoji.json is a
 * tab with a page in the flipper; a tap on an emoji commits it. Backspace deletes, ABC goes back
 * to the letters.
 */
class MediaInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        val binding = MediaInputLayoutBinding.bind(this)
        binding.mediaInputBackspaceButton.setOnClickListener {
            TextInputManager.getInstance().handleDelete()
        }
        binding.mediaInputSwitchToTextInputButton.setOnClickListener {
            FlorisBoard.getInstance().setActiveInput(R.id.text_input, true)
        }
        val groups = JSONObject(context.assets.open("ime/media/emoji.json").bufferedReader().use { it.readText() })
        for (name in groups.keys()) {
            val emojis = groups.getJSONArray(name)
            val grid = GridLayout(context).apply { columnCount = 8 }
            for (i in 0 until emojis.length()) {
                val emoji = emojis.getString(i)
                grid.addView(TextView(context).apply {
                    text = emoji
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                    setPadding(8, 8, 8, 8)
                    setOnClickListener {
                        FlorisBoard.getInstance().activeEditorInstance.commitText(emoji)
                    }
                })
            }
            binding.mediaInputViewFlipper.addView(ScrollView(context).apply { addView(grid) })
            binding.mediaInputTabs.addTab(binding.mediaInputTabs.newTab().setText(name))
        }
        binding.mediaInputTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.mediaInputViewFlipper.displayedChild = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
