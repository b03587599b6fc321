package com.example.tigrinyakeyboard

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.tigrinyakeyboard.ads.admobLoadingDialog
import com.example.tigrinyakeyboard.ads.displayTimeBasedOrEvenInterstitial
import com.example.tigrinyakeyboard.ads.displayTimeBasedOrEveryTimeInterstitial
import com.example.tigrinyakeyboard.ads.displayTimeBasedOrafterTwoClickInterstitial
import com.example.tigrinyakeyboard.ads.loadOrShowNativeLayout
import com.example.tigrinyakeyboard.ads.showBanner
import com.example.tigrinyakeyboard.billing.IapConnector
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.facebook.shimmer.ShimmerFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** A4 remove-ads subscription through the billing stand-in; A11 ads that never fill, under flags and purchase. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = Application::class)
class AdsSubscriptionTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val prefs get() = SharedPrefs.getInstance(app)!!

    @Before
    fun setUp() {
        IapConnector.clearPurchasesForTest()
        prefs.saveData(Constants.IS_PURCHASED, false)
        online(true)
    }

    private fun online(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))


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
