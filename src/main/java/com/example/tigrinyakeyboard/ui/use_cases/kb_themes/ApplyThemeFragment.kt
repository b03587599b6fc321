package com.example.tigrinyakeyboard.ui.use_cases.kb_themes

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.keyboard.ime.theme.ThemeManager
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.ads.afterDelay
import com.example.tigrinyakeyboard.databinding.DialogKeyboardThemeFullscreenBinding
import com.example.tigrinyakeyboard.databinding.FragmentApplyThemeBinding
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.helpers.showToast
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.ui.base.BaseFragment
import java.io.File
import java.io.IOException

/**
 * Shows the theme picked on the themes screen (a drawable) or on the photo-theme screen (a cropped
 * picture) and applies it: the themes screen's prefs and the background the keyboard reads when its
 * window is shown.
 */
class ApplyThemeFragment : BaseFragment<FragmentApplyThemeBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentApplyThemeBinding =
        FragmentApplyThemeBinding.inflate(layoutInflater)

    private val isFromPhotoTheme get() = arguments?.getBoolean(Constants.keyIsFromPhotoTheme) ?: false
    private val myTheme get() = arguments?.getInt(Constants.keyMyTheme) ?: 0

    /** PhotoThemeFragment stores a missing Uri as the string "null". */
    private val photoUri: Uri?
        get() = arguments?.getString(Constants.keyPhotoSelected)?.takeIf { it != "null" }?.let { Uri.parse(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showNativeAd(binding.adLayout, remoteViewModel.currentRemoteConfig.nativeThemes.isTrue(), R.string.native_themes)
        binding.apply {
            toolbar.tvTitle.text = getString(R.string.txt_apply_theme)
            toolbar.ivBack.singleClick { findNavController().popBackStack() }
            btnCancel.singleClick { findNavController().popBackStack() }
            if (isFromPhotoTheme) Glide.with(ivThemeToBeApplied).load(photoUri).into(ivThemeToBeApplied)
            else ivThemeToBeApplied.setImageResource(myTheme)
            btnApplyTheme.singleClick { applyTheme() }
        }
    }

    private fun applyTheme() {
        val context = context ?: return
        val prefs = SharedPrefs.getInstance(context) ?: return
        val keyboardPrefs = context.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE).edit()
        if (isFromPhotoTheme) {
            val path = copyPhoto(context, photoUri ?: return context.showToast(getString(R.string.error)))
                ?: return context.showToast(getString(R.string.error))
            keyboardPrefs.putString(ThemeManager.KEY_THEME_IMAGE, path).remove(ThemeManager.KEY_THEME_DRAWABLE).apply()
            // No listed theme is the applied one now.
            prefs.saveData(Constants.keyLastThemeApplied, 0)
        } else {
            keyboardPrefs.putInt(ThemeManager.KEY_THEME_DRAWABLE, myTheme).remove(ThemeManager.KEY_THEME_IMAGE).apply()
            prefs.saveData(Constants.keyLastThemeApplied, myTheme)
        }
        prefs.saveData(Constants.keyIsThemeAppliedForThe1stTime, true)
        showAppliedDialog()
    }

    /** The cropper's file lives in its cache: the keyboard gets a copy in the app's files. */
    private fun copyPhoto(context: Context, uri: Uri): String? = try {
        val file = File(context.filesDir, PHOTO_THEME_FILE)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            file.absolutePath
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }

    private fun showAppliedDialog() {
        val dialogBinding = DialogKeyboardThemeFullscreenBinding.inflate(layoutInflater)
        dialogBinding.tvKbEnabled.text = getString(R.string.theme_applied_successfully)
        val dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        afterDelay(2000) {
            dialog.dismiss()
            if (isAdded) findNavController().popBackStack()
        }
    }

    companion object {
        private const val PHOTO_THEME_FILE = "keyboard_photo_theme.jpg"
    }
}
