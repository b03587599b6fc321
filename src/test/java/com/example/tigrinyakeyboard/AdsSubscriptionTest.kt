package com.example.tigrinyakeyboard

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.keyboard.helper.showAppOpen
import com.example.keyboard.ime.core.Preferences
import com.example.tigrinyakeyboard.ads.AppOpenLoading
import com.example.tigrinyakeyboard.ads.OpenApp
import com.example.tigrinyakeyboard.ads.admobLoadingDialog
import com.example.tigrinyakeyboard.ads.displayTimeBasedOrEvenInterstitial
import com.example.tigrinyakeyboard.ads.displayTimeBasedOrEveryTimeInterstitial
import com.example.tigrinyakeyboard.ads.displayTimeBasedOrafterTwoClickInterstitial
import com.example.tigrinyakeyboard.ads.loadOrShowNativeLayout
import com.example.tigrinyakeyboard.ads.showBanner
import com.example.tigrinyakeyboard.billing.IapConnector
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.koin.MyApp
import com.example.tigrinyakeyboard.ui.use_cases.home.HomeActivity
import com.example.tigrinyakeyboard.ui.use_cases.kb_settings.KeyboardSettingsActivity
import com.example.tigrinyakeyboard.ui.use_cases.subscription.SubscriptionActivity
import com.facebook.shimmer.ShimmerFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

    /** MyApp starts Koin for each test's application. */
    @After
    fun tearDown() {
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
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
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
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        assertEquals(View.GONE, home.findViewById<View>(R.id.ivSubscription).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.ad_layout).visibility)
        home.findViewById<View>(R.id.layoutKT).performClick()
        idle()
        assertEquals(View.GONE, home.findViewById<View>(R.id.ivLocked).visibility)
    }

    @Test
    fun a11_homeGoesOnWhenNoAdFills_andStopsAskingOncePurchased() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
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
        val banner = FrameLayout(home)
        home.showBanner(banner)
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun a11_appOpenOnReturnToTheAppGoesAwayWhenNoAdFills() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        showAppOpen = true
        val appOpen = MyApp.appOpen!!
        appOpen.onStop(home)
        appOpen.onStart(home)
        val overlay = ShadowDialog.getLatestDialog()
        assertTrue(overlay is AppOpenLoading && overlay.isShowing)
        idle()
        assertFalse(overlay.isShowing)

        // After a full-screen dialog was announced, the next return shows none.
        OpenApp.setInterstitialShown(true)
        appOpen.onStop(home)
        appOpen.onStart(home)
        assertSame(overlay, ShadowDialog.getLatestDialog())
    }

    @Test
    fun bannerAndNativeHideWhenNoAdFills_nativeObeysItsFlag() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val banner = FrameLayout(activity)
        activity.showBanner(banner)
        assertEquals(View.VISIBLE, banner.visibility)
        idle()
        assertEquals(View.GONE, banner.visibility)

        val root = FrameLayout(activity).apply { visibility = View.GONE }
        var asked = 0
        activity.loadOrShowNativeLayout(root, ShimmerFrameLayout(activity), false) { asked++ }
        assertEquals(View.GONE, root.visibility)
        online(false)
        activity.loadOrShowNativeLayout(root, ShimmerFrameLayout(activity), true) { asked++ }
        assertEquals(0, asked)
        online(true)
        activity.loadOrShowNativeLayout(root, ShimmerFrameLayout(activity), true) { asked++ }
        assertEquals(View.VISIBLE, root.visibility)
        assertEquals(1, asked)
    }

    /** Runs one interstitial rule; true when it asked for an ad. onDone must have run either way. */
    private fun asks(rule: (() -> Unit) -> Unit): Boolean {
        val before = admobLoadingDialog
        var done = false
        rule { done = true }
        val asked = admobLoadingDialog !== before && admobLoadingDialog!!.isShowing
        idle(0)
        assertTrue(done)
        return asked
    }

    @Test
    fun interstitialRules_everyTime_everySecondCall_evenCounter_timeBased() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertTrue(asks { a.displayTimeBasedOrEveryTimeInterstitial(false, it) })
        assertTrue(asks { displayTimeBasedOrEveryTimeInterstitial(a, false, it) })

        val first = asks { a.displayTimeBasedOrafterTwoClickInterstitial(false, it) }
        assertNotEquals(first, asks { a.displayTimeBasedOrafterTwoClickInterstitial(false, it) })
        assertEquals(first, asks { a.displayTimeBasedOrafterTwoClickInterstitial(false, it) })

        assertFalse(asks { displayTimeBasedOrEvenInterstitial(a, false, 3, it) })
        assertTrue(asks { displayTimeBasedOrEvenInterstitial(a, false, 4, it) })

        // Time based: an ad was just asked for, so none until the remote "ads_timer" (10 s) has passed.
        assertFalse(asks { a.displayTimeBasedOrEveryTimeInterstitial(true, it) })
        idle(9)
        assertFalse(asks { displayTimeBasedOrEvenInterstitial(a, true, 4, it) })
        idle(1)
        assertTrue(asks { displayTimeBasedOrEvenInterstitial(a, true, 3, it) })
        assertFalse(asks { a.displayTimeBasedOrafterTwoClickInterstitial(true, it) })

        // Offline or purchased: never asked.
        online(false)
        assertFalse(asks { a.displayTimeBasedOrEveryTimeInterstitial(false, it) })
        online(true)
        prefs.saveData(Constants.IS_PURCHASED, true)
        assertFalse(asks { a.displayTimeBasedOrEveryTimeInterstitial(false, it) })
    }
}
