/*
 * Lists languages with a flag, country name and radio button, and records the user's choice.
 * Tapping a row or its radio button goes through performSelection, which sets checkedPosition,
 * saves the country name in SharedPrefs, calls onItemClick and redraws every row. During binding,
 * when getInt yields a saved KEY_LANGUAGE_INDEX, that index decides the radio state instead of
 * checkedPosition and also sets Constants.mAdapterPosition. The list stays empty until updateList
 * supplies one.
 */
package com.example.tigrinyakeyboard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.example.tigrinyakeyboard.ads.showLog
import com.example.tigrinyakeyboard.databinding.RowLocalBinding
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.models.Languages

class LanguagesAdapterLocal() :
    RecyclerView.Adapter<LanguagesAdapterLocal.MyViewHolder>() {
    private var languagesList: ArrayList<Languages> = ArrayList()
    /**
     * -1 matches no position, so this field checks no row until a selection is made.
     */
    private var checkedPosition = -1
    var onItemClick: ((pos: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding =
            RowLocalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val country = languagesList[position].country

        holder.binding.apply {
            rbLanguage.isChecked = position == checkedPosition
            tvLanguageName.text = country
            ivFlag.setImageResource(languagesList[position].flag)

            // The listener captures position at bind time; every selection and list update calls
            // notifyDataSetChanged, so rows are rebound with fresh positions.
            holder.itemView.setOnClickListener {
                performSelection(position, tvLanguageName)
                showLog("Localization","$country clicked pos=$position")
                showLog("Localization","$country clicked name=${languagesList[position].country}")
            }

            rbLanguage.setOnClickListener {
                performSelection(position, tvLanguageName)
                showLog("Localization","$country clicked pos=$position")
            }

            holder.itemView.context.let { context ->
                val index = SharedPrefs.getInstance(context)?.getInt(Constants.KEY_LANGUAGE_INDEX)

                // Applied after the line setting isChecked from checkedPosition, so a saved index
                // overrides it: with index 2 and checkedPosition 4, row 2 shows checked and row 4
                // unchecked.
                index?.let {
                    if (it == position) {
                        rbLanguage.isChecked = true
                        Constants.mAdapterPosition=it
                    } else {
                        rbLanguage.isChecked = false
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return languagesList.size
    }

    /**
     * The adapter keeps the caller's list reference rather than a copy.
     */
    fun updateList(list: ArrayList<Languages>) {
        languagesList = list
        notifyDataSetChanged()
    }

    class MyViewHolder(val binding: RowLocalBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * The name is saved before onItemClick runs, so the callback can already read it; the full
     * redraw then updates every radio button.
     */
    private fun performSelection(position: Int, tvName: AppCompatTextView) {
        checkedPosition = position
        SharedPrefs.getInstance(tvName.context)
            ?.saveData(Constants.KEY_LANGUAGE_NAME, languagesList[position].country)

        onItemClick?.invoke(position)
        notifyDataSetChanged()
    }

}
