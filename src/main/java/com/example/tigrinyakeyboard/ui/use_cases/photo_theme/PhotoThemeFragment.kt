/*
 * Lets the user pick a gallery photo, crop it, and pass the cropped image on as a photo theme. The
 * crop launcher is registered when the fragment is built and its options are set up in
 * onViewCreated. The select button launches it only when the keyboard is both enabled and
 * selected; otherwise it sends the user to keyboard settings. A successful crop opens the
 * apply-theme screen and drops this screen from the back stack. The shared Constants flags
 * selectClicked and isCropClicked mark a select or crop in progress, and onResume clears them.
 */
package com.example.tigrinyakeyboard.ui.use_cases.photo_theme

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.example.keyboard.util.checkIfImeIsEnabled
import com.example.keyboard.util.checkIfImeIsSelected
import com.example.keyboard.util.showLog
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.ads.showBanner
import com.example.tigrinyakeyboard.databinding.FragmentPhotoThemeBinding
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.isNetworkConnected
import com.example.tigrinyakeyboard.helpers.showToast
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.ui.base.BaseFragment
import com.example.tigrinyakeyboard.ui.use_cases.kb_settings.KeyboardSettingsActivity

class PhotoThemeFragment : BaseFragment<FragmentPhotoThemeBinding>() {

    /**
     * Built once in onViewCreated and reused for every launch of the cropper.
     */
    private var options: CropImageContractOptions? = null
    /**
     * Set only by a successful crop, so it is still null when the options are first built and the
     * cropper is given no starting image.
     */
    private var resultUri: Uri? = null
    private var uriFilePath: String? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPhotoThemeBinding {
        return FragmentPhotoThemeBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a property so it exists before the fragment is started, as the Activity Result
     * API requires. A successful crop records the image and moves on, while a cancelled or failed
     * one only clears isCropClicked.
     */
    private val imageLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            showLog("PT", "PhotoThemeFragment: crop clicked!")
            Constants.selectClicked = false
            Constants.isCropClicked = true
            resultUri = result.uriContent
            // Stays null when the fragment is no longer attached to a context.
            uriFilePath = context?.let { result.getUriFilePath(it) }

            gotoApplyThemeFragment(returnedUri = resultUri)
        } else {
            showLog("PT", "PhotoThemeFragment: not cropped!")
            Constants.isCropClicked = false
        }
    }

    private fun gotoApplyThemeFragment(returnedUri: Uri?) {
        val bundle = Bundle().apply {
            // The uri travels as a string under keyPhotoSelected, and keyIsFromPhotoTheme is set
            // to true to mark that the photo came through this route.
            putString(Constants.keyPhotoSelected, returnedUri.toString())
            putBoolean(Constants.keyIsFromPhotoTheme, true)
        }

        // Popping up to nav_photo_theme inclusively removes this screen, so going back from the
        // apply-theme screen does not land here again.
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.nav_photo_theme, true)
            .build()

        findNavController().navigate(R.id.nav_apply_theme_fragment, bundle, options)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkIfAdAllowed()
        binding.apply {
            toolbar.apply {
                tvTitle.text = getString(R.string.photo_theme)
                ivBack.singleClick {
                    findNavController().popBackStack()
                }
            }

            // Cropper screen: gallery only, styled with the app's colours
            options =
                CropImageContractOptions(uri = resultUri, CropImageOptions().apply {
                    imageSourceIncludeGallery = true
                    imageSourceIncludeCamera = false
                    cropMenuCropButtonIcon = R.drawable.ic_done_white
                    cropperLabelTextColor = Color.BLACK
                    activityBackgroundColor = ContextCompat.getColor(btnSelectPhoto.context, R.color.black)
                    toolbarColor = ContextCompat.getColor(btnSelectPhoto.context, R.color.app_color_blue)
                    toolbarTitleColor = ContextCompat.getColor(btnSelectPhoto.context, R.color.white)
                    toolbarBackButtonColor = ContextCompat.getColor(btnSelectPhoto.context, R.color.white)
                })

            // selectClicked is set before the check so it is already true if the cropper opens;
            // performSelection resets it when nothing is launched.
            btnSelectPhoto.singleClick {
                Constants.selectClicked = true
                performSelection()
            }
        }
    }

    private fun FragmentPhotoThemeBinding.performSelection() {
        // Both checks must pass, so a keyboard that is enabled but not selected still leads to the
        // settings screen.
        if (btnSelectPhoto.context.checkIfImeIsEnabled() && btnSelectPhoto.context.checkIfImeIsSelected()) {
            imageLauncher.launch(options)
        } else {
            // The flags are cleared because this path launches no picker or crop.
            Constants.selectClicked = false
            Constants.isCropClicked = false

            btnSelectPhoto.context.showToast(getString(R.string.please_enable_keyboard_first))
            val intentKeyboardSettings = Intent(context, KeyboardSettingsActivity::class.java)
            startActivity(intentKeyboardSettings)
        }
    }

    override fun onResume() {
        super.onResume()

        // Clears the flags on return from the cropper or the settings screen, so a later resume
        // does not see a stale select or crop.
        if (Constants.isCropClicked || Constants.selectClicked) {
            showLog("PT", "PhotoThemeFragment onResume: called")
            Constants.isCropClicked = false
            Constants.selectClicked = false
        }
    }

    // Shows the banner ad when the network is connected and remote config allows it.
    private fun checkIfAdAllowed() {
        // Returns early once the fragment is detached, since requireActivity would throw there.
        if (!isAdded)
            return

        if (requireActivity().isNetworkConnected()) {
            // A missing config or flag yields null, and only an explicit true shows the banner;
            // for example, a null currentRemoteConfig hides it.
            remoteViewModel.currentRemoteConfig?.adaptiveBannerId?.isTrue.let { allowed ->
                if (allowed == true) {
                    binding.bannerLayout.isVisible = true
                    requireActivity().showBanner(binding.bannerLayout)
                } else binding.bannerLayout.isGone = true
            }
        } else {
            binding.bannerLayout.isGone = true
        }
    }

    private fun showNative() {
    }
}
