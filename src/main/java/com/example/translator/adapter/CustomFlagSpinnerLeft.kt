/*
 * Supplies rows for a spinner where each entry shows a flag image beside a language name, both
 * taken from one map. The map's keys are the adapter's items. A position reads the same index from
 * the key array and the value array, which both follow the map's iteration order, so each flag
 * stays paired with its language. The closed view and the dropdown entries are built by the same
 * steps.
 */
package com.example.translator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import com.example.translator.R
import com.example.translator.databinding.LeftFlagSpinnerRowItemBinding

class CustomFlagSpinnerLeft(
    context: Context, private val languageFlag: Map<String, Int>, private val customColor: Boolean = false
) : ArrayAdapter<String>(context, R.layout.left_flag_spinner_row_item, languageFlag.keys.toTypedArray()) {
    /**
     * Holds the row inflated by the latest getView or getDropDownView call; each call replaces it,
     * so it refers to one row only.
     */
    private var _binding: LeftFlagSpinnerRowItemBinding? = null
    /**
     * Throws if read before any row has been inflated.
     */
    private val binding get() = _binding!!
    /**
     * Rebuilt from the map on every access; index i here matches index i in flags, e.g. keys
     * [English, French] line up with the first and second flag ids.
     */
    private val languages get() = languageFlag.keys.toTypedArray()
    private val flags get() = languageFlag.values.toTypedArray()

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call and convertView is not reused.
        _binding = LeftFlagSpinnerRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        binding.flagIv.setImageResource(flags[position])
        binding.languageTv.text = languages[position]
        // The text is set to black only when customColor is set; otherwise the layout's own color
        // stays.
        if (customColor) {
            binding.languageTv.setTextColor(ContextCompat.getColor(context, R.color.black))

        }
        return binding.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        _binding = LeftFlagSpinnerRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.flagIv.setImageResource(flags[position])
        binding.languageTv.text = languages[position]

        if (customColor) {
            binding.languageTv.setTextColor(ContextCompat.getColor(context, R.color.black))

        }
        return binding.root
    }
}
