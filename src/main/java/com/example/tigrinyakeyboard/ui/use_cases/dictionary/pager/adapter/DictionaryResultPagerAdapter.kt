/*
 * Feeds a ViewPager2 a fixed page count, building each page as a new DictionaryViewPagerFragment
 * that learns its own index from its arguments.
 */
package com.example.tigrinyakeyboard.ui.use_cases.dictionary.pager.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.ui.use_cases.dictionary.pager.DictionaryViewPagerFragment

class DictionaryResultPagerAdapter(
    fragment: Fragment,
    private val count: Int
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = count

    override fun createFragment(position: Int): Fragment {
        val fragment = DictionaryViewPagerFragment()
        val bundle = Bundle()
        // Fragment arguments survive recreation, so the page keeps its index after a restore.
        bundle.putInt(Constants.DICTIONARY_PAGER_POSITION,position)
        fragment.arguments = bundle
        return fragment
    }
}
