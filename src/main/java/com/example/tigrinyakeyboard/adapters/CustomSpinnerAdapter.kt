/*
 * Builds spinner rows that pair a flag image with a language name, taking both from two parallel
 * collections read at the same position. getView inflates a row once, keeps its two child views in
 * a ViewHolder stored on the view's tag, and rebinds them whenever the view is reused.
 * getDropDownView builds its rows through getView and can turn them upside down.
 */
package com.example.tigrinyakeyboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.models.Languages

class CustomSpinnerAdapter(
    context: Context,
    private val languagesList: ArrayList<Languages>,
    private val flagsList: IntArray,
    private var rotateSpinnerDropDown: Boolean? = false
) : ArrayAdapter<String>(context, R.layout.custom_spinner_row) {

    /**
     * The count comes from languagesList alone, so flagsList must hold at least as many entries or
     * flagsList[position] in getView throws.
     */
    override fun getCount(): Int {
        return languagesList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val mViewHolder: ViewHolder
        // A recycled row already carries its ViewHolder in tag, so findViewById runs only for
        // newly inflated rows.
        if (convertView == null) {
            val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = mInflater.inflate(R.layout.custom_spinner_row, parent, false)

            mViewHolder = ViewHolder()
            mViewHolder.mFlag = convertView?.findViewById(R.id.ivFlag)!!
            mViewHolder.mName = convertView.findViewById(R.id.tvName)!!

            convertView.tag = mViewHolder
        } else {
            mViewHolder = convertView.tag as ViewHolder
        }

        mViewHolder.mFlag.setImageResource(flagsList[position])
        mViewHolder.mName.text = languagesList[position].name

        return convertView!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = getView(position, convertView, parent)
        // rotateSpinnerDropDown is nullable; comparing with true treats null the same as false,
        // leaving the row unrotated.
        if (rotateSpinnerDropDown == true){
            row.rotation = 180f
        }
        return row
    }
    private class ViewHolder {
        lateinit var mFlag: AppCompatImageView
        lateinit var mName: AppCompatTextView
    }
}
