/*
 * Builds the keyboard settings screen: a toolbar with a back action, an embedded
 * NeonSettingsFragment, two rows that open other keyboard screens, and a native ad slot.
 * onViewCreated first runs a native ad check using the nativeSettings remote flag, then installs a
 * shared hideShowNativeAd handler that uses the nativeHome flag instead. Navigation from both rows
 * can pass through an interstitial controlled by the shouldShowTimeBasedAds remote flag.
 */
package com.example.tigrinyakeyboard.ui.use_cases.kb_settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.example.keyboard.ime.settings.NeonSettingsFragment
import com.example.keyboard.util.checkIfImeIsEnabled
import com.example.keyboard.util.checkIfImeIsSelected
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.ads.AdsManager
import com.example.tigrinyakeyboard.ads.NativeAdsManager
import com.example.tigrinyakeyboard.ads.displayTimeBasedOrEveryTimeInterstitial
import com.example.tigrinyakeyboard.ads.hideShowNativeAd
import com.example.tigrinyakeyboard.ads.loadOrShowNativeLayout
import com.example.tigrinyakeyboard.databinding.FragmentSettingScreenBinding
import com.example.tigrinyakeyboard.helpers.showToast
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.ui.base.BaseFragment

class SettingScreenFragment : BaseFragment<FragmentSettingScreenBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSettingScreenBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared handler is cleared before checkIfAdAllowed and reassigned afterwards, so the
        // initial check runs with no handler installed.
        hideShowNativeAd = null
        checkIfAdAllowed()
        // When the handler receives true, the ad container is hidden; when it receives false, the
        // native layout is loaded or shown with an empty completion callback.
        hideShowNativeAd = { it ->
            if (it) {
                binding.adLayout.root.visibility = View.GONE
            } else {
                activity?.let {
                    loadOrShowNativeLayout(
                        it,
                        binding.adLayout.root,
                        binding.adLayout.shimmerContainerSmall,
                        remoteViewModel.currentRemoteConfig.nativeHome.isTrue()
                    ) {

                    }
                }
            }
        }
        initializeViews()
    }

    private fun initializeViews() {
        binding.run {
            toolbar.run {
                tvTitle.text = getString(R.string.keyboard_settings)
                ivBack.singleClick {
                    findNavController().popBackStack()
                }
            }
            // The preference fragment is placed as a child fragment, so its lifecycle follows this
            // screen's view.
            loadKeyboardPrefFragment(NeonSettingsFragment(), keyboardPrefContainer.id)
            initClickListeners(this)
        }
    }

    private fun initClickListeners(binding: FragmentSettingScreenBinding) {
        binding.run {
            layoutEnableDisableContainer.singleClick {
                // The interstitial helper receives the time-based flag, and the settings activity
                // starts from its completion lambda.
                requireActivity().displayTimeBasedOrEveryTimeInterstitial(
                    remoteViewModel.currentRemoteConfig.shouldShowTimeBasedAds.isTrue()
                ) {
                    startActivity(Intent(context, KeyboardSettingsActivity::class.java))
                }
            }

            layoutkeyboardHeightContainer.singleClick {
                activity?.let { activity ->
                    if (activity.checkIfImeIsEnabled() && activity.checkIfImeIsSelected()) {
                        requireActivity().displayTimeBasedOrEveryTimeInterstitial(
                            remoteViewModel.currentRemoteConfig.shouldShowTimeBasedAds.isTrue()
                        ) {
                            startActivity(Intent(context, KeyboardHeightActivity::class.java))
                        }
                    } else {
                        // Otherwise the user sees a toast and goes straight to the enable screen
                        // with no interstitial.
                        activity.showToast(getString(R.string.please_enable_keyboard_first))
                        startActivity(Intent(context, KeyboardSettingsActivity::class.java))
                    }
                }
            }
        }
    }

    private fun loadKeyboardPrefFragment(fragment: Fragment, container: Int) {
        // Using replace rather than add means a new instance created on each view creation takes
        // the place of any fragment already in the container.
        childFragmentManager.beginTransaction().replace(container, fragment, "FRAGMENT_TAG")
            .commit()
    }

    private fun checkIfAdAllowed() {
        activity?.let {
            loadOrShowNativeLayout(
                it,
                binding.adLayout.root,
                binding.adLayout.shimmerContainerSmall,
                remoteViewModel.currentRemoteConfig.nativeSettings.isTrue()
            ) {
                // showNative is called only through loadOrShowNativeLayout's completion callback,
                // not directly.
                showNative()
            }
        }
    }

    private fun showNative() {
        binding.run {
            // The container is made visible before the load starts, so the shimmer placeholder can
            // show while the ad is pending.
            adLayout.root.visibility = View.VISIBLE
            NativeAdsManager.loadAndShowNativeAd(
                requireActivity(),
                adLayout.shimmerContainerSmall,
                getString(R.string.native_settings),
                R.layout.native_small,
                adLayout.nativeAdFrame
            ) {
                // Whenever NativeAdsManager invokes this trailing callback, the whole ad container
                // is hidden again.
                adLayout.root.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The activity may be null here; it is passed through without a check.
        AdsManager.getInstance().showAdAtResume(activity)
    }

}
