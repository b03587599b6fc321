/*
 * Runs the home screen: it wires each tile to another activity or navigation destination, with
 * most navigations passed through an interstitial-ad helper, and it manages a small native ad
 * slot. onViewCreated loads the native ad, installs the shared hideShowNativeAd callback once the
 * view has been laid out, builds the exit sheet, registers back handling, and binds the click
 * listeners. Back press either closes the shared drawer or opens the exit sheet; the ad slot is
 * hidden while the sheet is up and restored when it is dismissed. A purchase flag in SharedPrefs
 * decides whether the subscription icon shows.
 */
package com.example.tigrinyakeyboard.ui.use_cases.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.ads.AdsManager
import com.example.tigrinyakeyboard.ads.NativeAdsManager
import com.example.tigrinyakeyboard.ads.displayTimeBasedOrEveryTimeInterstitial
import com.example.tigrinyakeyboard.ads.displayTimeBasedOrafterTwoClickInterstitial
import com.example.tigrinyakeyboard.ads.afterDelay
import com.example.tigrinyakeyboard.ads.hideShowNativeAd
import com.example.tigrinyakeyboard.ads.loadOrShowNativeLayout
import com.example.tigrinyakeyboard.ads.showLog
import com.example.tigrinyakeyboard.databinding.ExitBottomSheetDialogBinding
import com.example.tigrinyakeyboard.databinding.FragmentHomeBinding
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.helpers.consentFormForEurope
import com.example.tigrinyakeyboard.helpers.drawerLayoutGlobal
import com.example.tigrinyakeyboard.helpers.hide
import com.example.tigrinyakeyboard.helpers.isShowConsentButton
import com.example.tigrinyakeyboard.helpers.openActivityWithParameters
import com.example.tigrinyakeyboard.helpers.show
import com.example.tigrinyakeyboard.helpers.showDialogIfNoInternet
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.ui.base.BaseFragment
import com.example.tigrinyakeyboard.ui.use_cases.kb_settings.KeyboardSettingsActivity
import com.example.tigrinyakeyboard.ui.use_cases.localization.LanguagesLocalizationActivity
import com.example.tigrinyakeyboard.ui.use_cases.subscription.SubscriptionActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Built once in initExitDialog; stays null when no context is available then, and every later
     * exitDialog?. call is skipped.
     */
    private var exitDialog: BottomSheetDialog? = null
    /**
     * Holds the ad returned by showNative so that checkIfAdAllowed's listener re-binds it instead
     * of loading another.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Inflates with the fragment's own layoutInflater and no parent view.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentHomeBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the shared callback first, so a ?.invoke that arrives before the posted block
        // below runs does nothing instead of reaching a callback set by an earlier view.
        hideShowNativeAd = null
        checkIfAdAllowed()

        showConsentForm()

        // Posted so it runs after the view is attached; the callback takes true to set the ad slot
        // to GONE and false to load or show the native layout again with the same nativeHome flag.
        view.post {
            hideShowNativeAd = {
                if (it) binding.adLayout.root.visibility = View.GONE else activity?.let { activity ->
                    activity.loadOrShowNativeLayout(
                        binding.adLayout.root, binding.adLayout.shimmerContainerSmall,
                        remoteViewModel.currentRemoteConfig.nativeHome.isTrue(), {})
                }
            }
        }

        initExitDialog()
        // Bound to viewLifecycleOwner, so it is removed with the view; being enabled from the
        // start, it takes over back presses while this view exists.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeDrawer()
                }
            }
        )
        hideSubscriptionBtnIfPurchased()

        binding.apply {
            icConsentForm.singleClick(1000) {
                activity?.let { consentFormForEurope(it) }
            }
            ivSubscription.singleClick {
                activity?.let {
                    openActivityWithParameters(it, SubscriptionActivity::class.java) {
                        putString("from_activity", "MainActivity")
                    }
                }
            }

            ivSideMenu.singleClick {
                (activity as? HomeActivity)?.openNavigationDrawer()
            }

            ivGlobe.singleClick {
                startActivity(Intent(context, LanguagesLocalizationActivity::class.java))
            }

            btnEnableKeyboard.singleClick {
                // Keyboard settings uses the every-time variant while the other tiles use the
                // after-two-clicks variant; the remote-config flag selects time-based behaviour in
                // both. Navigation happens inside the lambda handed to the ad helper.
                requireActivity().displayTimeBasedOrEveryTimeInterstitial(
                    remoteViewModel.currentRemoteConfig.shouldShowTimeBasedAds.isTrue()
                ) {
                    startActivity(Intent(context, KeyboardSettingsActivity::class.java))
                }
            }

            layoutVT.singleClick {
                // Only the voice translator and dictionary tiles go through showDialogIfNoInternet
                // before the ad helper; the other tiles skip that check.
                activity?.showDialogIfNoInternet {
                    requireActivity().displayTimeBasedOrafterTwoClickInterstitial(
                        remoteViewModel.currentRemoteConfig.shouldShowTimeBasedAds.isTrue()
                    ) {
                        findNavController().navigate(R.id.nav_voice_translator)
                    }
                }
            }
            layoutVD.singleClick {
                activity?.showDialogIfNoInternet {
                    requireActivity().displayTimeBasedOrafterTwoClickInterstitial(
                        remoteViewModel.currentRemoteConfig.shouldShowTimeBasedAds.isTrue()
                    ) {
                        findNavController().navigate(R.id.nav_dictionary)
                    }
                }
            }
            layoutSP.singleClick {
                requireActivity().displayTimeBasedOrafterTwoClickInterstitial(
                    remoteViewModel.currentRemoteConfig.shouldShowTimeBasedAds.isTrue()
                ) {
                    findNavController().navigate(R.id.nav_spell_pronounce)
                }
            }
            layoutKT.singleClick {
                requireActivity().displayTimeBasedOrafterTwoClickInterstitial(
                    remoteViewModel.currentRemoteConfig.shouldShowTimeBasedAds.isTrue()
                ) {
                    findNavController().navigate(R.id.nav_themes)
                }
            }
            layoutPT.singleClick {
                activity?.let {
                    requireActivity().displayTimeBasedOrafterTwoClickInterstitial(
                        remoteViewModel.currentRemoteConfig.shouldShowTimeBasedAds.isTrue()
                    ) {
                        findNavController().navigate(R.id.nav_photo_theme)
                    }
                }

            }
            layoutKS.singleClick {
                requireActivity().displayTimeBasedOrafterTwoClickInterstitial(
                    remoteViewModel.currentRemoteConfig.shouldShowTimeBasedAds.isTrue()
                ) { findNavController().navigate(R.id.settingScreenFragment) }
            }
        }
    }

    private fun hideSubscriptionBtnIfPurchased() = binding.apply {
        // Requires an attached activity and a non-null lookup result, otherwise the !! throws;
        // when the stored flag is true the subscription icon is hidden.
        val isPurchased = activity?.let { SharedPrefs.getInstance(it)?.getBoolean(Constants.IS_PURCHASED) }!!
        ivSubscription.isVisible = !isPurchased
    }

    private fun initExitDialog() {
        val exitBinding = ExitBottomSheetDialogBinding.inflate(layoutInflater)
        // With a null context the dialog stays null, so back presses then only ever affect the
        // drawer.
        exitDialog = context?.let { BottomSheetDialog(it) }
        exitDialog?.setContentView(exitBinding.root)
        exitBinding.apply {
            btnExit.setOnClickListener {
                // finishAffinity closes this activity together with those below it in the same
                // task.
                activity?.finishAffinity()
            }
            btnCancel.setOnClickListener {
                exitDialog?.dismiss()
            }
        }
    }

    // Back press closes an open drawer, otherwise shows the exit dialog
    private fun closeDrawer() {
        // drawerLayoutGlobal is nullable; a null drawer makes the comparison false, so the exit
        // sheet path is taken.
        if (drawerLayoutGlobal?.isDrawerOpen(GravityCompat.START) == true) {
            drawerLayoutGlobal?.closeDrawer(GravityCompat.START)
        } else {
            // The dismiss listener is set again on each back press, replacing the previous one; on
            // dismiss invoke(false) reloads or shows the native ad.
            exitDialog?.setOnDismissListener {
                hideShowNativeAd?.invoke(false)
            }
            exitDialog?.show()
            // The ad slot is set to GONE 500 ms after the sheet opens; if the sheet is dismissed
            // within those 500 ms, this hide still runs after the restore.
            afterDelay(500) {
                hideShowNativeAd?.invoke(true)
            }
        }
    }

    /**
     * Passes the nativeHome flag to loadOrShowNativeLayout; its listener loads a fresh ad only
     * when none is held, otherwise binds the held ad into nativeAdFrame with the native_small
     * layout.
     */
    private fun checkIfAdAllowed() {
        activity?.let {
            it.loadOrShowNativeLayout(
                binding.adLayout.root,
                binding.adLayout.shimmerContainerSmall,
                remoteViewModel.currentRemoteConfig.nativeHome.isTrue(),
                addListener = {
                    if (nativeAd == null) {
                        showNative()
                    } else {
                        nativeAd?.let { ad ->
                            NativeAdsManager.showNativeAd(
                                it,
                                ad,
                                R.layout.native_small,
                                binding.adLayout.nativeAdFrame
                            )
                        }
                    }

                })
        }
    }

    private fun showNative() {
        // The slot is made visible before loading starts; the trailing lambda given to the manager
        // sets it back to GONE whenever the manager calls it.
        binding.adLayout.root.visibility = View.VISIBLE
        nativeAd = NativeAdsManager.loadAndShowNativeAd(
            requireActivity(),
            binding.adLayout.shimmerContainerSmall,
            getString(R.string.native_home),
            R.layout.native_small,
            binding.adLayout.nativeAdFrame
        ) {
            binding.adLayout.root.visibility = View.GONE
        }
        showLog("homeFragment**", nativeAd.toString())
    }

    override fun onResume() {
        super.onResume()
        // On every resume the shared AdsManager instance is given the host activity so it can show
        // its resume ad.
        AdsManager.getInstance().showAdAtResume(activity)
    }

    /**
     * isShowConsentButton is read only when the view is created, so a later change to it is not
     * reflected until the view is created again.
     */
    private fun showConsentForm() = if (isShowConsentButton) binding.icConsentForm.show()
    else binding.icConsentForm.hide()

}
