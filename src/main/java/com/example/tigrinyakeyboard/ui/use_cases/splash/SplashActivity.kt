package com.example.tigrinyakeyboard.ui.use_cases.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.tigrinyakeyboard.databinding.ActivitySplashBinding
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.helpers.hide
import com.example.tigrinyakeyboard.helpers.openActivityWithParameters
import com.example.tigrinyakeyboard.helpers.show
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.remoteconfig.RemoteViewModel
import com.example.tigrinyakeyboard.ui.use_cases.home.HomeActivity
import com.example.tigrinyakeyboard.ui.use_cases.localization.LanguagesLocalizationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Launcher screen: reads the remote ad flags, then on the first run offers "Get started" into the
 * onboarding (language, permission, subscription), later goes straight home. A `fromKeyboard`
 * extra (the keyboard opens the app here when it was in the background) is passed on.
 */
class SplashActivity : AppCompatActivity() {
    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    private val remoteViewModel: RemoteViewModel by viewModel()
    private var configReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.btnGetStarted.hide()
        binding.linearProgress.show()
        binding.btnGetStarted.singleClick { next() }

        remoteViewModel.remoteConfig.observe(this) { settings ->
            // The keyboard shows its banner only when this flag allows it.
            settings?.let {
                SharedPrefs.getInstance(this)?.saveData(Constants.kbAdHandling, it.keyboardBannerAd.isTrue)
            }
            onConfigReady()
        }
        remoteViewModel.getRemoteConfigSplash(this)
    }

    private fun isFirstRun() = SharedPrefs.getInstance(this)?.getBoolean(Constants.NOT_IS_FIRST_TIME) != true

    private fun onConfigReady() {
        if (configReady || isFinishing) return
        configReady = true
        binding.linearProgress.hide()
        binding.tvProgress.hide()
        if (isFirstRun()) binding.btnGetStarted.show() else next()
    }

    private fun next() {
        val fromKeyboard = intent.getStringExtra("fromKeyboard")
        if (isFirstRun()) {
            openActivityWithParameters(LanguagesLocalizationActivity::class.java) {
                putString("from_activity", "splash")
                fromKeyboard?.let { putString("fromKeyboard", it) }
            }
        } else {
            openActivityWithParameters(HomeActivity::class.java) {
                fromKeyboard?.let { putString("fromKeyboard", it) }
            }
        }
        finish()
    }
}
