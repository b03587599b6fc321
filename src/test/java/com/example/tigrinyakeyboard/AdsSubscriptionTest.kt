package com.example.tigrinyakeyboard

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.example.keyboard.helper.showAppOpen
import com.example.keyboard.ime.core.Preferences
import com.example.tigrinyakeyboard.ads.AppOpenLoading
import com.example.tigrinyakeyboard.ads.OpenApp
import com.example.tigrinyakeyboard.ads.admobLoadingDialog
import com.example.tigrinyakeyboard.billing.IapConnector
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.koin.MyApp
import com.example.tigrinyakeyboard.ui.use_cases.home.HomeActivity
import com.example.tigrinyakeyboard.ui.use_cases.kb_settings.KeyboardSettingsActivity
import com.example.tigrinyakeyboard.ui.use_cases.subscription.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** A4 remove-ads subscription through the billing stand-in; A11 ads that never fill, under flags and purchase. */
@RunWith(RobolectricTestRunner::class)
class AdsSubscriptionTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharedPrefs.getInstance(app)!!

    @Before
    fun setUp() {
        IapConnector.clearPurchasesForTest()
        prefs.saveData(Constants.IS_PURCHASED, false)
        Preferences.default().myApplicationPrefs.adPurchased = false
        online(true)
    }

    private val opened = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> launch(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().also { opened += it }.get()

    /**
     * Closes the screens so the app is in the background again, as the next test expects. The process
     * ends: its app-open observer leaves the (JVM-wide) process lifecycle, and MyApp starts Koin anew.
     */
    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        idle()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(MyApp.appOpen!!)
        stopKoin()
    }

    private fun online(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun purchased() = prefs.getBoolean(Constants.IS_PURCHASED) || Preferences.default().myApplicationPrefs.adPurchased

    @Test
    fun a4_plansShowPrices_unpaidPurchaseKeepsAds_recordedPurchaseUnlocks() {
        val activity = launch(SubscriptionActivity::class.java)
        idle()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        assertEquals("USD 1.99", text(R.id.tv_price_weekly))
        assertEquals("USD 4.99", text(R.id.tv_price_monthly))
        assertEquals("USD 29.99", text(R.id.tv_price_yearly))

        activity.findViewById<View>(R.id.cl_month_offer).performClick()
        activity.findViewById<View>(R.id.btn_purchase).performClick()
        idle()
        assertFalse(purchased())
        assertNull(shadowOf(activity).nextStartedActivity)

        IapConnector.recordPurchaseForTest("sku_removeads_monthly")
        activity.findViewById<View>(R.id.btn_purchase).performClick()
        idle()
        assertTrue(prefs.getBoolean(Constants.IS_PURCHASED))
        assertTrue(Preferences.default().myApplicationPrefs.adPurchased)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // Home hides the premium icon and asks for no ad; the themes screen shows neon unlocked.
        val home = launch(HomeActivity::class.java)
        idle()
        assertEquals(View.GONE, home.findViewById<View>(R.id.ivSubscription).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.ad_layout).visibility)
        home.findViewById<View>(R.id.layoutKT).performClick()
        idle()
        assertEquals(View.GONE, home.findViewById<View>(R.id.ivLocked).visibility)
    }

    @Test
    fun a11_homeGoesOnWhenNoAdFills_andStopsAskingOncePurchased() {
        val home = launch(HomeActivity::class.java)
        idle()
        // The native block was shown for the load and hidden when nothing filled.
        assertEquals(View.GONE, home.findViewById<View>(R.id.ad_layout).visibility)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ivSubscription).visibility)

        // "Enable keyboard" uses the every-time rule: an interstitial is asked for, then the screen goes on.
        home.findViewById<View>(R.id.btnEnableKeyboard).performClick()
        assertTrue(admobLoadingDialog!!.isShowing)
        assertNull(shadowOf(home).nextStartedActivity)
        idle()
        assertFalse(admobLoadingDialog!!.isShowing)
        assertEquals(KeyboardSettingsActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        // Purchased: nothing is asked for, the screen goes on at once; banner and native blocks stay hidden.
        prefs.saveData(Constants.IS_PURCHASED, true)
        val dialog = admobLoadingDialog
        home.findViewById<View>(R.id.btnEnableKeyboard).performClick()
        assertTrue(admobLoadingDialog === dialog && !dialog!!.isShowing)
        assertEquals(KeyboardSettingsActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun a11_appOpenOnReturnToTheAppGoesAwayWhenNoAdFills() {
        // The system installs the manifest's startup provider: it starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { opened += it }
        idle()
        showAppOpen = true
        // The user leaves the app and comes back: the process lifecycle tells OpenApp.
        fun leaveAndReturn() {
            home.pause().stop()
            idle()
            home.restart().resume()
        }
        leaveAndReturn()
        val overlay = ShadowDialog.getLatestDialog()
        assertTrue(overlay is AppOpenLoading && overlay.isShowing)
        idle()
        assertFalse(overlay.isShowing)

        // After a full-screen dialog was announced, the next return shows none.
        OpenApp.setInterstitialShown(true)
        leaveAndReturn()
        assertSame(overlay, ShadowDialog.getLatestDialog())
    }
}
