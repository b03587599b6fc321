/*
 * Builds spinner rows that pair a flag image with a language name, using the right-side row
 * layout. Map keys become the adapter's items. A given position reads the same index from the key
 * and value arrays, which follow the map's iteration order. The selected view and each dropdown
 * entry are produced by identical steps.
 */
package com.example.translator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import com.example.translator.R
import com.example.translator.databinding.RightFlagSpinnerRowItemBinding

class CustomFlagSpinnerRight(
    context: Context,
    private val languageFlag: Map<String, Int>,
    private val customColor: Boolean = false
) : ArrayAdapter<String>(context, R.layout.right_flag_spinner_row_item, languageFlag.keys.toTypedArray()) {
    /**
     * Points at the most recently inflated row only; every view request overwrites it.
     */
    private var _binding: RightFlagSpinnerRowItemBinding? = null
    /**
     * Non-null only after the first row has been inflated.
     */
    private val binding get() = _binding!!
    private val languages get() = languageFlag.keys.toTypedArray()
    /**
     * Copied afresh from the map on each read; for position 1 it yields the second value, matching
     * the second key in languages.
     */
    private val flags get() = languageFlag.values.toTypedArray()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Each call inflates a fresh row from the right layout, whatever convertView holds,
        // passing attachToRoot false so the spinner adds the row itself.
        _binding = RightFlagSpinnerRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        binding.flagIv.setImageResource(flags[position])
        binding.languageTv.text = languages[position]

        // When customColor is false the layout's default text color is left; when true the text is
        // set to black from resources.
        if (customColor) {
            binding.languageTv.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        return binding.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        _binding = RightFlagSpinnerRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        binding.flagIv.setImageResource(flags[position])
        binding.languageTv.text = languages[position]

        if (customColor) {
            binding.languageTv.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        return binding.root
    }
}
