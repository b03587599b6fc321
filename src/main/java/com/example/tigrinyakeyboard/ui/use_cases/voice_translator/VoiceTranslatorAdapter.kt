/*
 * Shows ChatTranslatorModel entries as chat rows, each with source and target text, two flag
 * images and four action icons. onBindViewHolder fills a row from dataList and sends taps on
 * speak, delete, share and copy to onItemClick. It passes the tapped view and the row position, so
 * the caller tells the actions apart by which view it gets. The adapter reads dataList directly
 * and keeps no copy.
 */
package com.example.tigrinyakeyboard.ui.use_cases.voice_translator

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.tigrinyakeyboard.databinding.ChatVoiceRowItemBinding
import com.example.tigrinyakeyboard.enums.UserType
import com.example.tigrinyakeyboard.helpers.singleClick

class VoiceTranslatorAdapter(
    private val dataList: ArrayList<ChatTranslatorModel>,
    private val onItemClick: (View, position: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChatVoiceRowItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return VoiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates VoiceViewHolder.
        val viewHolder = holder as VoiceViewHolder
        val binding = viewHolder.binding

        val curr = dataList[position]
        // A scrolling movement method lets long translations scroll inside their text views; it is
        // set again on every bind.
        binding.srcText.movementMethod = ScrollingMovementMethod()
        binding.targetText.movementMethod = ScrollingMovementMethod()
        // For SRC rows the flags show as stored; for any other type they are swapped, so srcFlagIv
        // shows targetFlag. The two texts are never swapped.
        if (curr.type == UserType.SRC.type) {
            Glide.with(binding.root).load(curr.srcFlag).into(binding.srcFlagIv)
            Glide.with(binding.root).load(curr.targetFlag).into(binding.targetFlagIv)
        } else {
            Glide.with(binding.root).load(curr.targetFlag).into(binding.srcFlagIv)
            Glide.with(binding.root).load(curr.srcFlag).into(binding.targetFlagIv)
        }
        binding.srcText.text = curr.srcTranslation
        binding.targetText.text = curr.targetTranslation


        // Each action passes the position captured at bind time to onItemClick.
        binding.layoutActionsIncluded.ivSpeakAction.singleClick {
            onItemClick(binding.layoutActionsIncluded.ivSpeakAction, position)
        }
        binding.layoutActionsIncluded.ivDeleteAction.singleClick {

            onItemClick(binding.layoutActionsIncluded.ivDeleteAction, position)
        }
        binding.layoutActionsIncluded.ivShareAction.singleClick {
            onItemClick(binding.layoutActionsIncluded.ivShareAction, position)
        }

        binding.layoutActionsIncluded.ivCopyAction.singleClick {
            onItemClick(binding.layoutActionsIncluded.ivCopyAction, position)
        }

    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Keeps the inflated row binding so onBindViewHolder can reach the row views without looking
     * them up.
     */
    inner class VoiceViewHolder(val binding: ChatVoiceRowItemBinding) : RecyclerView.ViewHolder(binding.root)
}
