/*
 * Lets the user choose one of three keyboard heights (0, 100 or 200), stored in the shared
 * preferences, and see the result. On create, the stored height is read and mapped to a
 * highlighted option. Tapping an option only stages the value in currentKeyboardSize and retints
 * the three views. Apply or Reset writes the value to the preferences, hides the soft keyboard and
 * forces it up again 800 ms later. A banner ad is shown when the device is online and the remote
 * config allows it, and both the system back action and the toolbar arrow finish the screen.
 */
package com.example.tigrinyakeyboard.ui.use_cases.kb_settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.keyboard.ime.core.Preferences
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.ads.showBanner
import com.example.tigrinyakeyboard.databinding.ActivityKeyboardHeightBinding
import com.example.tigrinyakeyboard.helpers.KeyboardVisibilityObserver
import com.example.tigrinyakeyboard.helpers.hideKeyboard
import com.example.tigrinyakeyboard.helpers.isNetworkConnected
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.remoteconfig.RemoteViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class KeyboardHeightActivity : AppCompatActivity() {
    private val binding by lazy { ActivityKeyboardHeightBinding.inflate(layoutInflater) }
    private var keyboardVisibilityObserver: KeyboardVisibilityObserver? = null
    /**
     * Set to the stored height when the screen opens, and overwritten with resetKeyboardSize when
     * Reset is pressed.
     */
    private var previousKeyboardSize: Int? = null
    /**
     * The staged choice. It stays null until getKeyboardHeight matches the stored height or the
     * user taps an option, and Apply does nothing while it is null.
     */
    private var currentKeyboardSize: Int? = null
    /**
     * Set by Apply. Once it is true, leaving the screen skips backPress and its hideKeyboard call,
     * and only finish runs.
     */
    private var isApplyBtnClicked: Boolean = false
    val remoteViewModel: RemoteViewModel by viewModel()
    private val prefs: Preferences get() = Preferences.default()
    /**
     * The height that Reset stores, equal to the value of the medium option.
     */
    private var resetKeyboardSize = 100

    /**
     * The content view is set before the ad check and the view setup, so those steps work on the
     * attached layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        checkIfAdAllowed()
        keyboardObserver(binding)
        initializeViews(binding)
        initializeClickListeners(binding)
    }

    private fun keyboardObserver(viewBinding: ActivityKeyboardHeightBinding) {
        keyboardVisibilityObserver = KeyboardVisibilityObserver(
            rootView = viewBinding.root,
            onKeyboardVisibilityChanged = { isVisible ->

            }
        )
        keyboardVisibilityObserver?.unregister()
        keyboardVisibilityObserver?.register()
    }

    private fun initializeViews(viewBinding: ActivityKeyboardHeightBinding) {
        viewBinding.toolbar.tvTitle.text = getString(R.string.keyboard_height)
        // The same stored value is kept as previousKeyboardSize and passed to getKeyboardHeight to
        // preselect the matching option.
        previousKeyboardSize = prefs.myApplicationPrefs.keyboardHeight
        getKeyboardHeight(viewBinding, prefs.myApplicationPrefs.keyboardHeight)
    }

    private fun initializeClickListeners(viewBinding: ActivityKeyboardHeightBinding) {
        onBackPress()
        viewBinding.toolbar.ivBack.singleClick { if (!isApplyBtnClicked) backPress();finish() }

        // Option taps only stage a value. Nothing reaches the preferences until Apply is pressed.
        viewBinding.keyboardHeight.smallView.setOnClickListener {
            currentKeyboardSize = 0
            showSelectedView(
                viewBinding.keyboardHeight.smallView,
                viewBinding.keyboardHeight.mediumView,
                viewBinding.keyboardHeight.largeView
            )
        }
        viewBinding.keyboardHeight.mediumView.setOnClickListener {
            currentKeyboardSize = 100
            showSelectedView(
                viewBinding.keyboardHeight.mediumView,
                viewBinding.keyboardHeight.smallView,
                viewBinding.keyboardHeight.largeView
            )
        }
        viewBinding.keyboardHeight.largeView.setOnClickListener {
            currentKeyboardSize = 200
            showSelectedView(
                viewBinding.keyboardHeight.largeView,
                viewBinding.keyboardHeight.smallView,
                viewBinding.keyboardHeight.mediumView
            )
        }
        viewBinding.resetButton.singleClick {
            resetKeyboardSize(viewBinding)
        }
        viewBinding.applyButton.singleClick {
            isApplyBtnClicked = true
            // If the stored height was 100, medium is preselected, so Apply with no tap writes 100
            // again and still reshows the keyboard.
            currentKeyboardSize?.let { kbSize ->
                setKeyboardHeight(kbSize)
            }
        }
    }

    /**
     * Reset persists 100 at once without Apply, then rereads the preferences. For example, after a
     * stored 200, currentKeyboardSize becomes 100 and the blue tint moves from large to medium.
     */
    private fun resetKeyboardSize(viewBinding: ActivityKeyboardHeightBinding) {
        previousKeyboardSize = resetKeyboardSize
        setKeyboardHeight(resetKeyboardSize)
        getKeyboardHeight(viewBinding, prefs.myApplicationPrefs.keyboardHeight)
    }

    /**
     * Maps a stored height to its option. A value other than 0, 100 or 200 matches no branch, so
     * currentKeyboardSize and the tints stay as they were.
     */
    private fun getKeyboardHeight(viewBinding: ActivityKeyboardHeightBinding, height: Int) {
        when (height) {
            0 -> {
                currentKeyboardSize = 0
                showSelectedView(
                    viewBinding.keyboardHeight.smallView,
                    viewBinding.keyboardHeight.mediumView,
                    viewBinding.keyboardHeight.largeView
                )
            }

            100 -> {
                currentKeyboardSize = 100
                showSelectedView(
                    viewBinding.keyboardHeight.mediumView,
                    viewBinding.keyboardHeight.smallView,
                    viewBinding.keyboardHeight.largeView
                )
            }

            200 -> {
                currentKeyboardSize = 200
                showSelectedView(
                    viewBinding.keyboardHeight.largeView,
                    viewBinding.keyboardHeight.smallView,
                    viewBinding.keyboardHeight.mediumView
                )
            }
        }
    }

    /**
     * The caller passes the chosen view first. It is tinted blue and the other two get the line
     * colour, and the keyboard is hidden on every selection.
     */
    private fun showSelectedView(selectedView: View, unSelectedView1: View, unSelectedView2: View) {
        hideKeyboard(this, binding.root)
        selectedView.backgroundTintList =
            ContextCompat.getColorStateList(this, R.color.app_color_blue)
        unSelectedView1.backgroundTintList =
            ContextCompat.getColorStateList(this, R.color.line_color)
        unSelectedView2.backgroundTintList =
            ContextCompat.getColorStateList(this, R.color.line_color)
    }

    /**
     * Writes the preference first and then cycles the keyboard, so it comes back up after the new
     * value is stored.
     */
    private fun setKeyboardHeight(height: Int) {
        prefs.myApplicationPrefs.keyboardHeight = height
        showCustomKeyboard()
    }

    private fun showCustomKeyboard() {
        hideKeyboard(this, binding.root)
        showKeyboard()
    }

    private fun showKeyboard() {
        // Runs 800 ms later on the main thread, after the hide in showCustomKeyboard, and toggles
        // the soft input with SHOW_FORCED.
        Handler(Looper.getMainLooper()).postDelayed({
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        },800)
    }

    private fun onBackPress() {
        // Registered with this activity as lifecycle owner and enabled from the start, so every
        // back press goes through this callback while the activity is alive.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!isApplyBtnClicked) backPress()
                    finish()
                }
            })
    }

    private fun backPress(){
        hideKeyboard(this, binding.root)
        finish()
    }

    /**
     * When there is no network, neither branch runs and the banner layout keeps the visibility set
     * in the layout.
     */
    private fun checkIfAdAllowed() {
        if (isNetworkConnected(this)) {
            if (remoteViewModel.currentRemoteConfig.adaptiveBannerId.isTrue()) {
                binding.bannerLayout.visibility = View.VISIBLE
                showBannerAd()
            } else {
                binding.bannerLayout.visibility = View.GONE
            }
        }
        val nativeAdAction = { showNative() }
    }

    private fun showBannerAd() {
        showBanner(this, binding.bannerLayout)
    }

    private fun showNative() {
    }

    override fun onStart() {
        super.onStart()
    }
}
