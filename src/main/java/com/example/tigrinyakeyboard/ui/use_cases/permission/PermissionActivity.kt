/*
 * Shows the permission screen and decides where the user goes next. onCreate picks the image and
 * text by whether Android 13's notification permission applies, records NOT_IS_FIRST_TIME, and
 * wires the buttons. Allow requests every permission from PermissionUtils.getAllPermissions unless
 * all are already held, while Not now and Back go straight to nextActivity. The launcher's
 * callback moves on only when every result is granted; otherwise it shows a PermissionUtils alert,
 * checking audio before notifications. nextActivity routes on the from_activity extra.
 */
package com.example.tigrinyakeyboard.ui.use_cases.permission

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.example.keyboard.helper.setShowAppOpen
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.databinding.ActivityPermissionBinding
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.PermissionUtils
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.helpers.openActivityWithParameters
import com.example.tigrinyakeyboard.ui.use_cases.home.HomeActivity
import com.example.tigrinyakeyboard.ui.use_cases.localization.LanguagesLocalizationActivity
import com.example.tigrinyakeyboard.ui.use_cases.subscription.SubscriptionActivity

class PermissionActivity : AppCompatActivity() {
    /**
     * Lazy, so inflation waits until onCreate first reads it, when layoutInflater is ready.
     */
    private val binding: ActivityPermissionBinding by lazy {
        ActivityPermissionBinding.inflate(layoutInflater)
    }

    /**
     * It is registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { it ->
            Log.e("TAG", "Result : ${it.values}, \n ${it.keys}")
            // an empty result counts as granted
            var isGranted: Boolean = true
            // The labelled run lets return@breaking stop the loop at the first denial. For
            // example, values true, false, true leave isGranted false, because the third value is
            // never reached.
            run breaking@{
                it.values.forEach {
                    if (!it) {
                        isGranted = false
                        return@breaking
                    }
                    isGranted = true
                }
            }
            if (!isGranted) {
                // Comparing with false also skips this branch when RECORD_AUDIO is missing from
                // the result map.
                if (it[Manifest.permission.RECORD_AUDIO] == false) {
                    // This is true after an ordinary denial and false once the user has chosen not
                    // to be asked again, so the second alert covers the case where the system
                    // dialog will no longer appear.
                    val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    )
                    if (shouldShowRationale) {
                        PermissionUtils.showRationalAlert(
                            this,
                            Manifest.permission.RECORD_AUDIO
                        )
                    } else {
                        PermissionUtils.showNoRationalAlert(
                            this,
                            "${getString(R.string.cant_record_audio_permission_is_not_enabled)}"
                        )
                    }
                } else {
                    // Reached when audio was granted but something else was denied. Below Android
                    // 13, or when notifications were granted too, no alert appears and the screen
                    // simply stays.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (it[Manifest.permission.POST_NOTIFICATIONS] == false) {
                            val shouldShowRationale =
                                ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.POST_NOTIFICATIONS
                                )
                            if (shouldShowRationale) {
                                PermissionUtils.showRationalAlert(
                                    this,
                                    Manifest.permission.POST_NOTIFICATIONS
                                )
                            } else {
                                PermissionUtils.showNoRationalAlert(
                                    this,
                                    "${getString(R.string.permission_necessary_to_recieve_notifications)}"
                                )
                            }
                        }
                    }
                }
            } else {
                // None of the denied branches call nextActivity, so the user remains here until
                // everything is granted or Not now or Back is used.
                nextActivity()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.appBarHome.ivBack.visibility = View.GONE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.ivPermission.setImageResource(R.drawable.perm_with_notifications)
            binding.tvPermissionInfo.text = getString(R.string.audio_notification_permission)
        } else {
            binding.ivPermission.setImageResource(R.drawable.perm_without_notifications)
            binding.tvPermissionInfo.text = getString(R.string.audio_permission)
        }


        // The flag is written as soon as the screen is created, whether or not any permission is
        // granted later.
        SharedPrefs.getInstance(this)?.saveData(Constants.NOT_IS_FIRST_TIME, true)

        binding.tvAllowPermission.setOnClickListener {
            // The spread operator passes the array as varargs.
            if (!PermissionUtils.hasPermissions(
                    this,
                    *PermissionUtils.getAllPermissions()
                )
            ) {
                permissionLauncher.launch(PermissionUtils.getAllPermissions())
            } else {
                nextActivity()
            }
        }

        binding.tvNotNow.setOnClickListener {
            nextActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the system permission dialog.
        setShowAppOpen(true)
    }


    private fun nextActivity() {
        // A missing or unrecognised from_activity does nothing. "splash" opens the language screen
        // without finishing, which leaves this activity on the back stack, while the other two
        // routes close it.
        intent.getStringExtra("from_activity")?.let {
            when (it) {
                "splash" -> {
                    openActivityWithParameters(this, LanguagesLocalizationActivity::class.java) {
                        putString("from_activity", "Permission")
                    }
                }

                "language" -> {
                    openActivityWithParameters(this, SubscriptionActivity::class.java) {
                        putString("from_activity", "Permission")
                    }
                    finish()
                }

                "fromKeyboard" -> {
                    openActivityWithParameters(this, HomeActivity::class.java) {
                        putString("from_activity", "Permission")
                    }
                    finish()
                }
            }

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super finishes this activity first, and the routed screen is then started from it.
        nextActivity()
    }

}
