package com.example.tigrinyakeyboard.ui.use_cases.home

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.databinding.ActivityHomeBinding
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.consentFormForEurope
import com.example.tigrinyakeyboard.helpers.drawerLayoutGlobal
import com.example.tigrinyakeyboard.helpers.openActivityWithParameters
import com.example.tigrinyakeyboard.ui.use_cases.feedback.FeedbackActivity
import com.example.tigrinyakeyboard.ui.use_cases.permission.PermissionActivity

/**
 * Hosts the home navigation graph and the side drawer. Opened from the keyboard with a
 * `fromKeyboard` extra it goes on to that screen; opened from a notification (extras title, body,
 * image) it shows the notification screen.
 */
class HomeActivity : AppCompatActivity() {
    lateinit var binding: ActivityHomeBinding

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The graph is a res/xml file (aapt v1 has no navigation type); a recreated host restores its back stack here.
        navController.setGraph(R.xml.nav_graph)
        drawerLayoutGlobal = binding.drawerLayout
        binding.navView.inflateMenu(R.menu.home_drawer_menu)
        binding.navView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            when (item.itemId) {
                R.id.app_menu_feedback -> startActivity(Intent(this, FeedbackActivity::class.java))
                R.id.app_menu_privacy_policy -> consentFormForEurope(this)
                R.id.nav_home -> navController.popBackStack(R.id.nav_home, false)
                else -> if (navController.currentDestination?.id != item.itemId) navController.navigate(item.itemId)
            }
            true
        }
        // A recreated activity (e.g. after a language change) keeps its back stack instead.
        if (savedInstanceState == null) route(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        route(intent)
    }

    private fun route(intent: Intent) {
        when (intent.getStringExtra("fromKeyboard")) {
            "voice_translator" -> navController.navigate(R.id.nav_voice_translator)
            "dictionary" -> navController.navigate(R.id.nav_dictionary)
            "spell_checker" -> navController.navigate(R.id.nav_spell_pronounce)
            "themes" -> navController.navigate(R.id.nav_themes)
            "permissions" -> openActivityWithParameters(this, PermissionActivity::class.java) {
                putString("from_activity", "fromKeyboard")
            }
        }
        if (intent.hasExtra(Constants.KEY_TITLE) || intent.hasExtra(Constants.KEY_BODY)) {
            navController.navigate(
                R.id.nav_notification, bundleOf(
                    Constants.KEY_TITLE to intent.getStringExtra(Constants.KEY_TITLE),
                    Constants.KEY_BODY to intent.getStringExtra(Constants.KEY_BODY),
                    Constants.KEY_IMAGE to intent.getStringExtra(Constants.KEY_IMAGE)
                )
            )
        }
    }

    fun openNavigationDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun onDestroy() {
        if (drawerLayoutGlobal === binding.drawerLayout) drawerLayoutGlobal = null
        super.onDestroy()
    }
}
