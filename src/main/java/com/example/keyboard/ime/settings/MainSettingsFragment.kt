/*
 * Builds the keyboard's main settings screen. It inflates the view binding and shows the native ad
 * card only when an internet connection is reported. It nests NeonSettingsFragment in a container
 * as a child fragment, and wires three rows to open the keyboard settings activity, share the app
 * and rate it. The click handlers rely on the binding assigned at the start of onCreateView.
 */
package com.example.keyboard.ime.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.keyboard.databinding.MainSettingsFragmentBinding
import com.example.keyboard.helper.isInternetAvailable
import com.example.keyboard.helper.rateUs
import com.example.keyboard.helper.shareApp
import timber.log.Timber

class MainSettingsFragment : Fragment() {
    /**
     * Assigned first thing in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainSettingsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainSettingsFragmentBinding.inflate(inflater, container, false)

        // When the fragment is detached, activity is null, the let yields null rather than true,
        // and the ad card is hidden.
        if (activity?.let { isInternetAvailable(it) } == true) {
            binding.nativeAdCard.conversationAdParent.visibility = View.VISIBLE
        } else {
            binding.nativeAdCard.conversationAdParent.visibility = View.GONE
        }

        // A new preferences fragment is made on each onCreateView; replace swaps out any earlier
        // one in the same container.
        val fragment = NeonSettingsFragment()
        loadKeyboardPrefFragment(fragment, binding.keyboardPrefContainer.id)

        binding.enableDisableLayout.setOnClickListener {
            startNewActivityTask("com.example.tigrinyakeyboard.ui.use_cases.kb_settings.KeyboardSettingsActivity")
        }

        binding.shareAppLayout.setOnClickListener {
            shareApp(requireActivity())
        }

        binding.rateUsLayout.setOnClickListener {
            rateUs(requireActivity())
        }

        return binding.root
    }

    /**
     * childFragmentManager ties the nested fragment's lifecycle to this one; commit is
     * asynchronous, so the child attaches after this returns.
     */
    private fun loadKeyboardPrefFragment(fragment: Fragment, frameId: Int) {
        childFragmentManager.beginTransaction()
            .replace(frameId, fragment, "FRAGMENT_TAG")
            .commit()
    }

    private fun startNewActivityTask(screenName: String) {
        try {
            // The activity class is looked up by its fully qualified name at runtime.
            val intent = Intent(requireContext(), Class.forName(screenName))
            // With CLEAR_TOP, if the activity already runs in the task, the activities above it
            // are finished instead of a new copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d(e)
        }
    }
}
