/*
 * Lets the user pick an app language from a list, then moves on to the next screen. On creation
 * the activity reads the stored language index and fills the list through LanguagesAdapterLocal.
 * Each tapped position goes into selectedAppLanguage. The Done button copies that index to
 * Constants.mAdapterPosition and SharedPrefs, applies it with changeLanguage, and calls
 * gotoHomeActivity. gotoHomeActivity uses isDoneBtnClicked to decide which index stays saved. It
 * opens PermissionActivity for a "splash" launch and HomeActivity otherwise, finishing this screen
 * in both cases.
 */
package com.example.tigrinyakeyboard.ui.use_cases.localization

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.keyboard.helper.showAppOpen
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.adapters.LanguagesAdapterLocal
import com.example.tigrinyakeyboard.databinding.ActivityLanguagesLocalizationBinding
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.helpers.changeLanguage
import com.example.tigrinyakeyboard.helpers.createArrayListLanguages
import com.example.tigrinyakeyboard.helpers.openActivityWithParameters
import com.example.tigrinyakeyboard.helpers.showToast
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.ui.use_cases.home.HomeActivity
import com.example.tigrinyakeyboard.ui.use_cases.permission.PermissionActivity

class LanguagesLocalizationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLanguagesLocalizationBinding
    /**
     * Only the Done handler sets this, so gotoHomeActivity keeps the new choice only after Done;
     * every other exit restores the earlier index.
     */
    private var isDoneBtnClicked: Boolean = false
    /**
     * This is the index stored when the screen opened, falling back to Constants.mAdapterPosition.
     * It is used to spot an unchanged choice and to restore the saved value on exit without Done.
     */
    private var previousSelectedLanguage: Int? = null
    /**
     * This stays null until a row is tapped.
     */
    private var selectedAppLanguage: Int? = null
    private val languagesAdapter: LanguagesAdapterLocal by lazy {
        LanguagesAdapterLocal()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguagesLocalizationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sharedPreferences = SharedPrefs.getInstance(this)
        previousSelectedLanguage = sharedPreferences?.getInt(
            Constants.KEY_LANGUAGE_INDEX,
            Constants.mAdapterPosition
        )
        backIconhandling()

        binding.toolbar.apply {
            tvTitle.text = getString(R.string.txt_select_language)
            ivBack.singleClick {
                gotoHomeActivity()
            }
            done.singleClick {
                // Outside a splash launch, confirming the index the screen opened with only shows
                // a toast and stays here. For example, if the user entered with 2 and tapped row
                // 2, Done just shows the toast.
                if (intent.getStringExtra("from_activity") != "splash") {
                    if (selectedAppLanguage == previousSelectedLanguage) {
                        showToast(getString(R.string.already_selected))
                    } else {
                        isDoneBtnClicked = true
                        Constants.mAdapterPosition = selectedAppLanguage!!
                        SharedPrefs.getInstance(this@LanguagesLocalizationActivity)
                            ?.saveData(Constants.KEY_LANGUAGE_INDEX, Constants.mAdapterPosition)
                        selectedAppLanguage?.let { changeLanguage(it) }
                        gotoHomeActivity()
                    }
                } else {
                    // After a splash launch there is no comparison, so confirming the
                    // already-stored language still applies it and moves on.
                    isDoneBtnClicked = true
                    Constants.mAdapterPosition = selectedAppLanguage!!
                    SharedPrefs.getInstance(this@LanguagesLocalizationActivity)
                        ?.saveData(Constants.KEY_LANGUAGE_INDEX, Constants.mAdapterPosition)
                    selectedAppLanguage?.let { changeLanguage(it) }
                    gotoHomeActivity()
                }

            }
        }

        binding.recyclerLanguages.apply {
            layoutManager = LinearLayoutManager(this@LanguagesLocalizationActivity)
            languagesAdapter.updateList(createArrayListLanguages())
            adapter = languagesAdapter
        }
        languagesAdapter.apply {
            onItemClick = { position ->
                selectedAppLanguage = position

                when (Constants.mAdapterPosition) {
                    -1 -> {
                        applicationContext?.showToast(getString(R.string.select_any_language))
                    }

                    else -> {
                        SharedPrefs.getInstance(this@LanguagesLocalizationActivity)
                            ?.saveData(Constants.KEY_LANGUAGE_INDEX, selectedAppLanguage)
                        binding.toolbar.done.visibility = View.VISIBLE
                    }
                }
            }

        }
    }

    private fun gotoHomeActivity() {
        // Taps already write their index to prefs, so this step puts previousSelectedLanguage back
        // unless Done was pressed. For example, if the user entered with 1, tapped 3 and left by
        // back, the stored index returns to 1.
        if (isDoneBtnClicked) {
            SharedPrefs.getInstance(this).apply {
                this?.saveData(Constants.KEY_LANGUAGE_INDEX, selectedAppLanguage)
            }
        } else {
            SharedPrefs.getInstance(this).apply {
                this?.saveData(Constants.KEY_LANGUAGE_INDEX, previousSelectedLanguage)
            }
        }
        val fromActivity = intent.getStringExtra("from_activity")

        // For a first-run flow, navigation continues to PermissionActivity and tells it the caller
        // was "language".
        if (fromActivity == "splash") {
            openActivityWithParameters(PermissionActivity::class.java) {
                putString("from_activity", "language")
            }
            finish()
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back runs the default handling and then gotoHomeActivity, so the restore-and-navigate
        // logic applies here as well.
        gotoHomeActivity()
    }

    override fun onResume() {
        super.onResume()
        showAppOpen = true
    }

    private fun backIconhandling() {
        val fromActivity = intent.getStringExtra("from_activity")
        // On a splash launch the toolbar back icon is hidden, so the toolbar offers no route back
        // to home.
        if (fromActivity == "splash")
            binding.toolbar.ivBack.visibility = View.GONE
        else
            binding.toolbar.ivBack.visibility = View.VISIBLE
    }
}
