/*
 * Guides the user through enabling the keyboard and then selecting it as the system input method,
 * as a three-step screen driven by a step value in KeyboardSettingsViewModel. onCreate works out
 * the starting step from the current input method state. After that the step changes on two paths:
 * the result of the input method settings screen, and a ContentObserver on the default input
 * method setting. Observing the step rewrites the texts, icon and buttons, while a
 * shared-preferences flag decides whether back press is locked and whether Skip or Back is
 * offered. Banner ads, resume ads and a full-screen dialog after Done are layered on top.
 */
package com.example.tigrinyakeyboard.ui.use_cases.kb_settings

import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.example.keyboard.helper.setShowAppOpen
import com.example.keyboard.util.checkIfImeIsEnabled
import com.example.keyboard.util.checkIfImeIsSelected
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.ads.AdsManager
import com.example.tigrinyakeyboard.ads.OpenApp
import com.example.tigrinyakeyboard.ads.afterDelay
import com.example.tigrinyakeyboard.ads.showBanner
import com.example.tigrinyakeyboard.databinding.ActivityKeyboardSettingsBinding
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.helpers.hide
import com.example.tigrinyakeyboard.helpers.isNetworkConnected
import com.example.tigrinyakeyboard.helpers.lockBackPress
import com.example.tigrinyakeyboard.helpers.show
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.helpers.unlockBackPress
import com.example.tigrinyakeyboard.remoteconfig.RemoteViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class KeyboardSettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityKeyboardSettingsBinding

    private val keyboardSettingsVM by viewModels<KeyboardSettingsViewModel>()
    private val remoteViewModel: RemoteViewModel by viewModel()
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so it only reports changes
     * while this activity exists.
     */
    private lateinit var myContentObserver: MyContentObserver


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before checkIfAdAllowed and the lazy dialog run, since both read
        // it.
        binding = ActivityKeyboardSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkIfAdAllowed()
        // The main-looper handler makes onChange run on the main thread, where the step value is
        // written.
        myContentObserver = MyContentObserver(keyboardSettingsVM, this, Handler(Looper.getMainLooper()))
        contentResolver.registerContentObserver(
            Settings.Secure.getUriFor(Settings.Secure.DEFAULT_INPUT_METHOD), true,
            myContentObserver
        )

        // A fully set-up keyboard gets a Back arrow; otherwise Skip is offered instead.
        if (checkIfImeIsEnabled(this) && checkIfImeIsSelected(this)) {
            binding.toolbar.ivBack.show()
            binding.toolbar.tvSkip.hide()
            unlockBackPress(this)
        } else {
            binding.toolbar.ivBack.hide()
            binding.toolbar.tvSkip.show()
            // If getInstance returns null, the comparison with false fails, so back press is not
            // locked.
            if (SharedPrefs.getInstance(binding.btnDone.context)
                    ?.getBoolean(Constants.keyIsKeyboardEnabled1stTime) == false
            ) {
                lockBackPress(this)
            }
        }

        binding.toolbar.tvTitle.text = getString(R.string.txt_enable_or_disable_keyboard)

        binding.toolbar.ivBack.singleClick {
            finish()
        }
        // Saving the flag as true means later visits neither lock back press nor hide the Back
        // arrow at step 1.
        binding.toolbar.tvSkip.singleClick {
            SharedPrefs.getInstance(binding.btnDone.context)
                ?.saveData(Constants.keyIsKeyboardEnabled1stTime, true)

            finish()
        }
        binding.btnGotoSettingsMain.singleClick {
            // Step 0, and any value outside 0 to 2, opens the system input method settings. Steps
            // 1 and 2 both open the input method picker, including at step 2 where the button
            // reads as the disable action.
            when (keyboardSettingsVM.stepLive.value) {
                0 -> {
                    settingLauncher.launch(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
                }

                1 -> {
                    val imeManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imeManager.showInputMethodPicker()
                }

                2 -> {
                    val imeManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imeManager.showInputMethodPicker()

                }

                else -> {
                    settingLauncher.launch(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
                }
            }
        }
        binding.btnDone.singleClick {
            SharedPrefs.getInstance(binding.btnDone.context)
                ?.saveData(Constants.keyIsKeyboardEnabled1stTime, true)
            // The dialog is not shown while the activity is paused.
            if (!isActivityPaused) {
                OpenApp.setInterstitialShown(true)
                fullScreenDialog.show()
            }
        }
        // Step 0: keyboard not enabled, 1: enabled but not selected, 2: enabled and selected
        if (checkIfImeIsEnabled(this) && checkIfImeIsSelected(this)) {
            keyboardSettingsVM.mutableStep.value = 2
        } else if (checkIfImeIsEnabled(this)) {
            keyboardSettingsVM.mutableStep.value = 1
        } else {
            keyboardSettingsVM.mutableStep.value = 0
        }
        // Each step rewrites the title, button label, tagline and icon. Done is visible only at
        // step 2.
        keyboardSettingsVM.stepLive.observe(this) {
            when (it) {
                0 -> {
                    binding.textTitle.text = getString(R.string.txt_add_keyboard)
                    binding.btnGotoSettingsMain.text = getString(R.string.txt_keyboard_settings)
                    binding.textTagline.text =
                        getString(R.string.txt_add_tigrinya_keyboard_in_your_nsetting)
                    binding.ivIconChanging.setImageResource(R.drawable.settings_icon)
                    binding.btnDone.hide()
                }

                1 -> {
                    binding.textTitle.text = getString(R.string.txt_select_tigrinya_keyboard)
                    binding.btnGotoSettingsMain.text = getString(R.string.txt_select_keyboard)
                    binding.textTagline.text =
                        getString(R.string.txt_now_select_keyboard_in_your_input_method)
                    binding.ivIconChanging.setImageResource(R.drawable.im_select_keyboard_icon)
                    binding.btnDone.hide()
                    // Rechecks the live input method state instead of trusting the step value
                    // alone.
                    if (checkIfImeIsEnabled(this) && checkIfImeIsSelected(this)) {
                        binding.toolbar.ivBack.show()
                        unlockBackPress(this)
                    } else {
                        binding.toolbar.ivBack.hide()
                        binding.toolbar.tvSkip.show()
                        if (SharedPrefs.getInstance(binding.btnDone.context)
                                ?.getBoolean(Constants.keyIsKeyboardEnabled1stTime) == false
                        ) {
                            lockBackPress(this)
                        }
                        // The flag is checked as true and as false separately. With a null prefs
                        // instance, neither branch runs and the toolbar keeps what was set above.
                        if (SharedPrefs.getInstance(binding.btnDone.context)
                                ?.getBoolean(Constants.keyIsKeyboardEnabled1stTime) == true
                        ) {
                            binding.toolbar.ivBack.show()
                            binding.toolbar.tvSkip.hide()
                        }
                    }

                    // Converts 100 dp to pixels. For example, a density of 2.75 gives 275 px for
                    // the icon width.
                    val width = (100 * resources.displayMetrics.density).toInt()
                    binding.ivIconChanging.layoutParams.width = width
                }

                2 -> {
                    binding.textTitle.text = getString(R.string.txt_keyboard_enabled)
                    binding.btnGotoSettingsMain.text = getString(R.string.txt_disable_keyboard)
                    binding.textTagline.text = getString(R.string.txt_congratulations)
                    binding.ivIconChanging.setImageResource(R.drawable.congrats_icon)
                    binding.btnDone.show()
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        contentResolver.unregisterContentObserver(myContentObserver)
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires. Only a RESULT_CANCELED return with the keyboard now
     * enabled moves the step to 1. Any other result leaves the step unchanged.
     */
    private val settingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_CANCELED && checkIfImeIsEnabled(this)) {
                keyboardSettingsVM.mutableStep.value = 1
            }
        }


    private fun showBannerAd() {
        showBanner(this, binding.bannerLayout)
    }

  private fun checkIfAdAllowed() {
        // Without a network connection, the banner layout keeps the visibility it has in the
        // layout file.
        if (isNetworkConnected(this)) {
            if (remoteViewModel.currentRemoteConfig.adaptiveBannerId.isTrue()) {
                binding.bannerLayout.visibility = View.VISIBLE
                showBannerAd()
            } else {
                binding.bannerLayout.visibility = View.GONE
            }
        }
        val showNativeAction = {
            showNative()
        }
    }

    private fun showNative() {
        // Fails if the layout has not been inflated yet
        binding
    }

    /**
     * Shared by the Done button, onResume and the dialog callback to keep the dialog and its
     * follow-up from running while the activity is in the background.
     */
    var isActivityPaused = false

    override fun onPause() {
        // Set before calling super so that any check made during pausing already sees the paused
        // state.
        isActivityPaused = true
        super.onPause()
    }

    override fun onResume() {
        isActivityPaused = false
        super.onResume()
        setShowAppOpen(true)
        // Reading isShowing here forces the lazy dialog to be built on the first resume. If it was
        // showing, it is shown again and the interstitial-shown flag is set once more.
        if (fullScreenDialog.isShowing && !isActivityPaused) {
            OpenApp.setInterstitialShown(true)
            fullScreenDialog.show()
        }
        AdsManager.getInstance().showAdAtResume(this)
    }


    /**
     * Nested and not inner, so it holds only the view model and context passed to it.
     */
    class MyContentObserver(
        val kbViewModel: KeyboardSettingsViewModel,
        val context: Context,
        handler: Handler
    ) : ContentObserver(handler) {
        /**
         * Chooses only between step 1 and step 2, so a change to the default input method never
         * moves the screen back to step 0.
         */
        override fun onChange(selfChange: Boolean) {
            if (checkIfImeIsSelected(context)) {
                kbViewModel.mutableStep.value = 2
            } else {
                kbViewModel.mutableStep.value = 1
            }
            super.onChange(selfChange)
        }

        /**
         * Returning true lets the observer also receive changes that it caused itself.
         */
        override fun deliverSelfNotifications(): Boolean {
            return true
        }
    }

    /**
     * Built on first access, which is why it can safely use binding and the remote config after
     * onCreate has run.
     */
    private val fullScreenDialog by lazy {

        KeyboardEnabledFullScreenAnim(
            binding.btnDone.context,
            this,
            remoteViewModel.currentRemoteConfig
        ) {
            try {
                afterDelay(100) {
                    if (!isActivityPaused) {
                    }
                }
            } catch (e: Exception) {

            }
        }

    }

    private fun loadSplashAdaptiveOrNative() {
    }


}
