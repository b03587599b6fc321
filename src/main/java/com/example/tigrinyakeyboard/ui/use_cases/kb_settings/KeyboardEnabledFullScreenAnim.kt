/*
 * Shows a white, full-screen dialog that cannot be cancelled, then after three seconds closes it
 * and hands off to an interstitial ad helper whose callback finishes the settings activity. The
 * timing runs in the activity's lifecycleScope, so the sequence stops if that activity is
 * destroyed first.
 */
package com.example.tigrinyakeyboard.ui.use_cases.kb_settings

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.ads.afterDelay
import com.example.tigrinyakeyboard.ads.displayTimeBasedOrEveryTimeInterstitial
import com.example.tigrinyakeyboard.remoteconfig.RemoteAdSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KeyboardEnabledFullScreenAnim(
    context: Context,
    val activity: KeyboardSettingsActivity,
    val remoteConfig: RemoteAdSettings,
    val onCreateListener: () -> Unit
) : Dialog(context) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_keyboard_enabled_fullscreen,null)
        setContentView(view)
        // Back presses and outside taps cannot close it, so only the delayed dismiss does.
        setCancelable(false)
        window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            it.setBackgroundDrawableResource(R.color.white)
        }
        activity.lifecycleScope.launch(Dispatchers.Main) {
            delay(3000)
            // Any exception here is caught and ignored, so a failure in the ad call leaves the
            // activity unfinished.
            try {
                afterDelay(100) {
                    dismiss();
                }
                displayTimeBasedOrEveryTimeInterstitial(
                    activity,
                    remoteConfig.shouldShowTimeBasedAds.isTrue(),
                    {
                        // Passed as the callback, so the settings screen closes only when the ad
                        // helper invokes it.
                        activity.finish()
                    })

            } catch (e: Exception) {
            }
        }

    }
}
