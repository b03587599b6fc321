/*
 * Binds theme drawable IDs to RecyclerView tiles and turns taps into theme selection. The tick
 * overlay on each tile is chosen from values stored in SharedPrefs, not from the adapter's
 * positions. A tap opens the subscription screen while isLocked is set, reports the row and ID
 * through onItemClick, or shows a toast if that ID is already applied. Callers swap lists with
 * updateDataList and move the applied row with setSelectedPosition.
 */
package com.example.tigrinyakeyboard.ui.use_cases.kb_themes

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.databinding.ThemeRowItemBinding
import com.example.tigrinyakeyboard.enums.ThemeType
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.helpers.hide
import com.example.tigrinyakeyboard.helpers.openActivityWithParameters
import com.example.tigrinyakeyboard.helpers.show
import com.example.tigrinyakeyboard.helpers.showToast
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.ui.use_cases.subscription.SubscriptionActivity

@SuppressLint("NotifyDataSetChanged")
class ThemesAdapter(
    private var dataList: ArrayList<Int>?,
    private var appliedPosition: Int, private val onItemClick: (pos: Int, theme: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Setting this rebinds every row, so each tile's click handler picks up the new lock state.
     */
    var isLocked: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var themeType: ThemeType = ThemeType.WALLPAPERS
    private val contentView = 1
    private var selectedItemPosition: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ThemeRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowBinding = (holder as ThemeViewHolder).binding

        //setting the themes item view drawable
        rowBinding.themeIv.setBackgroundResource(dataList!![position])

        //Applying the theme based on the clicked item
        rowBinding.themeIv.singleClick {
            // While locked, a tap opens the subscription screen with from_activity set to Themes
            // and applies nothing.
            if (isLocked) {
                rowBinding.themeIv.context.openActivityWithParameters(SubscriptionActivity::class.java) {
                    putString("from_activity", "Themes")
                }
            } else {
                //calling on item click of a theme then applying it
                if (dataList?.get(position) != SharedPrefs.getInstance(rowBinding.themeIv.context)
                        ?.getInt(Constants.keyLastThemeApplied)
                ) {
                    // Example: with keyLastThemeApplied holding R.drawable.g3, tapping the g4 row
                    // at index 4 calls onItemClick(4, R.drawable.g4), while tapping the g3 row
                    // reaches the toast below. If SharedPrefs is null, the ID is compared with
                    // null, so the click goes through.
                    onItemClick(position, dataList!![position])
                } else {
                    rowBinding.themeIv.context.showToast(rowBinding.themeIv.context.resources.getString(R.string.theme_already_applied))
                }
            }
        }

        // Only for the first wallpaper or neon item: a white key icon is drawn over the
        // background. Other rows, recycled ones included, show none.
        if (position == 0 && (themeType == ThemeType.WALLPAPERS || themeType == ThemeType.NEON)) {
            rowBinding.themeIv.setImageDrawable(
                ContextCompat.getDrawable(
                    rowBinding.themeIv.context, R.drawable.ic_kb_keys_white
                )
            )
        } else {
            rowBinding.themeIv.setImageDrawable(null)
        }

        //working for the selection overlay which is represented by a tick mark
        if (SharedPrefs.getInstance(rowBinding.themeIv.context)?.getBoolean(
                Constants.keyIsThemeAppliedForThe1stTime
            ) == true
        ) {
            // Once a theme has been applied, the tick follows the stored last-applied ID; before
            // that, it marks the row whose ID equals the default theme value.
            showOverlay(
                rowBinding,
                dataList!![position] == SharedPrefs.getInstance(rowBinding.themeIv.context)
                    ?.getInt(Constants.keyLastThemeApplied)
            )
        } else {
            showOverlay(rowBinding, dataList!![position] == Constants.defaultThemeResourceValue)
        }
    }

    /**
     * Records the new row, then rebinds both the previous and the new row so each can redraw.
     */
    private fun selectItem(position: Int) {
        val previousPosition = selectedItemPosition
        selectedItemPosition = position
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedItemPosition)
    }

    private fun showOverlay(binding: ThemeRowItemBinding, show: Boolean = false) {
        if (show) {
            binding.ivTickMark.show()
            binding.selectionOverlay.show()
        } else {
            binding.ivTickMark.hide()
            binding.selectionOverlay.hide()
        }
    }

    override fun getItemCount(): Int {
        // dataList must be non-null while the adapter is attached, because counting and binding
        // dereference it with !!.
        return dataList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the single ThemeViewHolder layout, so one constant view type is returned.
        return contentView
    }

    /*we use this function to update our data list and theme type*/
    fun updateDataList(list: ArrayList<Int>?, themeType: ThemeType) {
        // themeType is stored before the full refresh, so the rebind picks the row-0 key icon for
        // the new list.
        dataList = list
        this.themeType = themeType
        notifyDataSetChanged()
    }

    /*This function sets the position of the applied theme and refreshes the old and new rows*/
    fun setSelectedPosition(position: Int) {
        // The old row is notified before appliedPosition changes, so both rows rebind. The tick
        // they show still comes from SharedPrefs at bind time, so the stored theme has to be
        // updated first.
        notifyItemChanged(appliedPosition)
        appliedPosition = position
        notifyItemChanged(appliedPosition)
    }

    class ThemeViewHolder(val binding: ThemeRowItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
