/*
 * Robolectric tests that drive the app's activities through their views, take each intent a screen
 * starts, and launch it as the next screen, checking preferences, toasts, dialogs and navigation
 * destinations along the way. Every launch and click is followed by idling the main looper's
 * clock, so posted and delayed work has run before an assertion reads state. Before each test the
 * SharedPrefs singleton is cleared, Constants.mAdapterPosition is reset and the network is marked
 * online. After each test Koin is stopped. Network, IME and permission state are set through
 * Robolectric shadows and secure settings rather than a real device.
 */
package com.example.tigrinyakeyboard

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.example.keyboard.ime.core.Preferences
import com.example.tigrinyakeyboard.dialog.NoInternetDialog
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.ui.use_cases.feedback.FeedbackActivity
import com.example.tigrinyakeyboard.ui.use_cases.home.HomeActivity
import com.example.tigrinyakeyboard.ui.use_cases.kb_settings.KeyboardEnabledFullScreenAnim
import com.example.tigrinyakeyboard.ui.use_cases.kb_settings.KeyboardHeightActivity
import com.example.tigrinyakeyboard.ui.use_cases.kb_settings.KeyboardSettingsActivity
import com.example.tigrinyakeyboard.ui.use_cases.localization.LanguagesLocalizationActivity
import com.example.tigrinyakeyboard.ui.use_cases.notification.services.MyFirebaseMessagingService
import com.example.tigrinyakeyboard.ui.use_cases.notification.services.NotificationPayloadReceiver
import com.example.tigrinyakeyboard.ui.use_cases.permission.PermissionActivity
import com.example.tigrinyakeyboard.ui.use_cases.splash.SplashActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The app's screens (jobs A1-A3, A5-A10, A12) driven through their views, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class AppScreensTest {
    /**
     * JUnit makes a new test instance per method and Robolectric a new Application per test, so
     * this is read once per test.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Opens the same named preferences file the app writes, without going through SharedPrefs, so
     * assertions see what the screens stored.
     */
    private val prefs get() = app.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Package and class joined by a slash, the form the system uses for an IME id in
     * DEFAULT_INPUT_METHOD.
     */
    private val imeId get() = "${app.packageName}/com.example.keyboard.ime.core.FlorisBoard"

    @Before
    fun setUp() {
        // SharedPrefs keeps its first instance for the process; each test has a fresh app.
        SharedPrefs::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // This field lives on Constants for the whole JVM, so without the reset a value left by an
        // earlier test would carry over.
        Constants.mAdapterPosition = 0
        // Each test starts connected; only the no-internet test turns the network off.
        online(true)
    }

    /**
     * Ends the global Koin context so that the next test's application can start Koin without
     * finding one already running.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Advances the fake clock by ms plus 700 and runs everything due by then, so idle() covers 0.7
     * s and idle(1000) covers 1.7 s.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms + 700))

    /**
     * setup() runs the activity through create, start, resume and becoming visible; the extras,
     * when given, reach it through the intent.
     */
    private fun <T : Activity> launch(cls: Class<T>, extras: Bundle? = null): T {
        val intent = Intent(app, cls).apply { extras?.let { putExtras(it) } }
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /**
     * Follows an intent captured from nextStartedActivity: the class is resolved by name, so an
     * intent without a component fails on !!, and a non-activity class fails in asSubclass.
     */
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get().also { idle() }

    /**
     * Idling after the click lets handlers and navigation posted by the click finish before the
     * caller checks anything.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Each call removes the oldest started intent from the shadow's queue, so two calls return two
     * different intents; the non-null return type makes a missing intent fail here.
     */
    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Only the capabilities of the active network change; registered network callbacks are not
     * told, which the no-internet test does by hand.
     */
    private fun online(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Null when the controller has no current destination, which then fails an equality check
     * against a destination id.
     */
    private fun HomeActivity.destination() = navController.currentDestination?.id

    /**
     * findViewHolderForAdapterPosition returns null for a row that has no bound holder, and the !!
     * turns that into a failure.
     */
    private fun pickLanguageRow(activity: Activity, row: Int) {
        activity.findViewById<RecyclerView>(R.id.recyclerLanguages).findViewHolderForAdapterPosition(row)!!
            .itemView.performClick()
        idle()
    }

    // A1: first run splash -> language -> permission -> subscription -> home
    @Test
    fun firstRunLeadsThroughOnboardingToHome() {
        val splash = launch(SplashActivity::class.java)
        // Gives the splash 1.7 s of clock for whatever it posts before Get Started is pressed.
        idle(1000)
        splash.click(R.id.btnGetStarted)
        val toLanguage = splash.next()
        assertEquals(LanguagesLocalizationActivity::class.java.name, toLanguage.component!!.className)
        assertEquals("splash", toLanguage.getStringExtra("from_activity"))

        // Launching the captured intent keeps its extras, so the language screen sees
        // from_activity set to "splash".
        val language = launch(toLanguage)
        pickLanguageRow(language, 0)
        language.click(R.id.done)
        val toPermission = language.next()
        assertEquals(PermissionActivity::class.java.name, toPermission.component!!.className)
        assertEquals("language", toPermission.getStringExtra("from_activity"))

        val permission = launch(toPermission)
        // The first-run flag is already stored once the permission screen is up; the later-run
        // test sets the same flag by hand.
        assertTrue(prefs.getBoolean(Constants.NOT_IS_FIRST_TIME, false))
        permission.click(R.id.tv_not_now)
        val toSubscription = permission.next()
        assertEquals("com.example.tigrinyakeyboard.ui.use_cases.subscription.SubscriptionActivity",
            toSubscription.component!!.className)

        val subscription = launch(toSubscription)
        subscription.click(R.id.img_cross)
        val toHome = subscription.next()
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)
        // Cast needed because launch(intent) is typed as a plain Activity.
        assertEquals(R.id.nav_home, (launch(toHome) as HomeActivity).destination())
    }

    // A1: a later run goes straight home, passing on the screen the keyboard asked for
    @Test
    fun laterRunGoesStraightHomeWithKeyboardExtra() {
        // commit() writes synchronously, so the splash reads the flag as soon as it is created.
        prefs.edit().putBoolean(Constants.NOT_IS_FIRST_TIME, true).commit()
        // The fromKeyboard extra is handed on to Home, which maps "spell_checker" to the
        // nav_spell_pronounce destination.
        val splash = launch(SplashActivity::class.java, Bundle().apply { putString("fromKeyboard", "spell_checker") })
        idle(1000)
        val toHome = splash.next()
        assertEquals(HomeActivity::class.java.name, toHome.component!!.className)
        assertEquals("spell_checker", toHome.getStringExtra("fromKeyboard"))
        assertEquals(R.id.nav_spell_pronounce, (launch(toHome) as HomeActivity).destination())
        // The keyboard's banner flag comes from Remote Config (its default is on).
        assertTrue(prefs.getBoolean(Constants.kbAdHandling, false))
    }

    // A2: already-selected toasts, a new pick applies on Done, back keeps the old one
    @Test
    fun appLanguagePickDoneAndBack() {
        // In a fresh preferences file row 0 is the current choice, so Done on it only toasts and
        // stores nothing.
        val language = launch(LanguagesLocalizationActivity::class.java)
        pickLanguageRow(language, 0)
        language.click(R.id.done)
        assertEquals(app.getString(R.string.already_selected), ShadowToast.getTextOfLatestToast())

        pickLanguageRow(language, 1)
        idle(1000)
        language.click(R.id.done)
        // Row 1 saved on Done: the index is 1 and the keyboard's localization becomes "ti".
        assertEquals(1, prefs.getInt(Constants.KEY_LANGUAGE_INDEX, -1))
        assertEquals("ti", Preferences.default().myApplicationPrefs.customLocalization)
        assertEquals(HomeActivity::class.java.name, language.next().component!!.className)

        // A second screen over the same preferences: picking row 2 and going back must leave the
        // stored index at 1.
        val again = launch(LanguagesLocalizationActivity::class.java)
        pickLanguageRow(again, 2)
        again.onBackPressed()
        idle()
        assertEquals(1, prefs.getInt(Constants.KEY_LANGUAGE_INDEX, -1))
    }

    // A3: a denied microphone points to settings, a granted one goes on
    @Test
    fun permissionsAskDialogThenContinue() {
        val permission = launch(PermissionActivity::class.java, Bundle().apply { putString("from_activity", "language") })
        permission.click(R.id.tv_allow_permission)
        val request = shadowOf(permission).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        // One PERMISSION_DENIED entry per requested permission, matching the array sizes the
        // callback expects.
        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        // The result is delivered directly because no system permission dialog runs in this
        // environment.
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.cant_record_audio_permission_is_not_enabled),
            dialog.findViewById<TextView>(R.id.tv_permission_description).text.toString())
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        // The first next() takes the settings intent, so the later next() returns the intent from
        // the second Allow click.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permission.next().action)

        // With every requested permission granted, the same Allow button goes on instead of
        // showing the dialog.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        permission.click(R.id.tv_allow_permission)
        assertEquals("Permission", permission.next().getStringExtra("from_activity"))
    }

    // A5: drawer opens and back closes it, a tile navigates, back offers exit
    @Test
    fun homeDrawerTilesAndBack() {
        val home = launch(HomeActivity::class.java)
        home.click(R.id.ivSideMenu)
        val drawer = home.binding.drawerLayout
        // No frames are drawn here: the drawer's slide advances as drawing would advance it.
        val frames = { repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); drawer.computeScroll() } }
        frames()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // Back first closes the open drawer and stays on Home.
        home.onBackPressed()
        frames()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        home.click(R.id.layoutKS)
        assertEquals(R.id.settingScreenFragment, home.destination())
        home.onBackPressed()
        idle()
        assertEquals(R.id.nav_home, home.destination())

        // Back at the home destination shows the exit bottom sheet rather than finishing.
        home.onBackPressed()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is BottomSheetDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        home.click(R.id.btnEnableKeyboard)
        assertEquals(KeyboardSettingsActivity::class.java.name, home.next().component!!.className)
    }

    // A6: the wizard follows the system's IME state, Done shows the animation and finishes
    @Test
    fun enableKeyboardWizardSteps() {
        val wizard = launch(KeyboardSettingsActivity::class.java)
        assertEquals(app.getString(R.string.txt_add_keyboard), wizard.text(R.id.textTitle))
        wizard.click(R.id.btnGotoSettingsMain)
        // The wizard opens input method settings for a result, so the intent and request code are
        // held by the shadow.
        val settings = shadowOf(wizard).nextStartedActivityForResult
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.action)

        val imm = app.getSystemService(InputMethodManager::class.java)
        // Marks the app's IME as enabled but not yet default; the wizard then moves to the select
        // step.
        shadowOf(imm).setEnabledInputMethodInfoList(
            listOf(InputMethodInfo(app.packageName, "com.example.keyboard.ime.core.FlorisBoard", "Tigrinya", null)))
        // The settings screen returns RESULT_CANCELED here; the title change shows that the wizard
        // checks the IME state again on any result.
        shadowOf(wizard).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(app.getString(R.string.txt_select_tigrinya_keyboard), wizard.text(R.id.textTitle))

        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, imeId)
        // Sends a change on the default-IME uri so observers registered on it see the new default.
        app.contentResolver.notifyChange(Settings.Secure.getUriFor(Settings.Secure.DEFAULT_INPUT_METHOD), null)
        idle()
        assertEquals(app.getString(R.string.txt_keyboard_enabled), wizard.text(R.id.textTitle))
        assertEquals(View.VISIBLE, wizard.findViewById<View>(R.id.btnDone).visibility)

        wizard.click(R.id.btnDone)
        assertTrue(ShadowDialog.getLatestDialog() is KeyboardEnabledFullScreenAnim)
        // 4.2 s of clock lets the animation dialog run its course, after which the wizard
        // finishes.
        idle(3500)
        assertTrue(wizard.isFinishing)
    }

    // A7: settings rows lead to the wizard, and to the height screen only with the IME ready
    @Test
    fun keyboardSettingsScreenRows() {
        val home = launch(HomeActivity::class.java) as HomeActivity
        // Goes straight to the settings fragment instead of through a tile.
        home.navController.navigate(R.id.settingScreenFragment)
        idle()
        assertNotNull(home.findViewById<View>(R.id.keyboardPrefContainer))
        // With the IME not enabled, the height row toasts and starts the wizard instead of the
        // height screen.
        home.click(R.id.layoutkeyboardHeightContainer)
        assertEquals(app.getString(R.string.please_enable_keyboard_first), ShadowToast.getTextOfLatestToast())
        assertEquals(KeyboardSettingsActivity::class.java.name, home.next().component!!.className)

        val imm = app.getSystemService(InputMethodManager::class.java)
        // Both enabled and default are set here, which is what lets the height row open the height
        // screen.
        shadowOf(imm).setEnabledInputMethodInfoList(
            listOf(InputMethodInfo(app.packageName, "com.example.keyboard.ime.core.FlorisBoard", "Tigrinya", null)))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, imeId)
        idle(1000)
        home.click(R.id.layoutkeyboardHeightContainer)
        assertEquals(KeyboardHeightActivity::class.java.name, home.next().component!!.className)
    }

    // A8: the picked height is saved on Apply, Reset saves medium
    @Test
    fun keyboardHeightSaved() {
        val height = launch(KeyboardHeightActivity::class.java)
        height.click(R.id.largeView)
        // Apply after choosing large stores 200; Reset stores 100 straight away.
        height.click(R.id.applyButton)
        assertEquals(200, Preferences.default().myApplicationPrefs.keyboardHeight)
        height.click(R.id.resetButton)
        assertEquals(100, Preferences.default().myApplicationPrefs.keyboardHeight)
    }

    // A9: an empty message toasts; a message opens an e-mail chooser with the device details
    @Test
    fun feedbackChooser() {
        val feedback = launch(FeedbackActivity::class.java)
        // An empty message only toasts and starts no intent.
        feedback.click(R.id.btnSendFeedback)
        assertEquals(app.getString(R.string.please_write_some_thing), ShadowToast.getTextOfLatestToast())

        feedback.findViewById<RadioButton>(R.id.issuesRadioButton).performClick()
        feedback.findViewById<EditText>(R.id.tvMsg).setText("Keys are slow")
        feedback.click(R.id.btnSendFeedback)
        val chooser = feedback.next()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent sits inside the chooser as EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The body starts with the typed message, then a newline and the device details.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Keys are slow\nDevice Name:"))
        // The subject ends with the label of the chosen radio button.
        assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(
            feedback.findViewById<RadioButton>(R.id.issuesRadioButton).text.toString()))
    }

    // A10: a message shows a notification and is stored; tapping it opens the notification screen on
    // that message, not an earlier one
    @Test
    fun pushNotificationShownStoredAndOpened() {
        // "gcm.n.e" set to "1" makes the bundle a notification message; its title and body come
        // from the gcm.n keys.
        fun message(title: String, body: String) = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", body)
        })
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message("Update", "Faster keys"))
        service.onMessageReceived(message("New themes", "Ten wallpapers added"))

        val nm = app.getSystemService(NotificationManager::class.java)
        // Two messages leave exactly one notification, whose title is the second one's; single()
        // throws on any other count.
        val notification = shadowOf(nm).allNotifications.single()
        assertEquals("New themes", shadowOf(notification).contentTitle)
        assertEquals("New themes", prefs.getString(Constants.NOTIFICATION_TITLE, null))
        assertEquals("Ten wallpapers added", prefs.getString(Constants.NOTIFICATION_BODY, null))

        // The tap's intent is taken from the PendingIntent and launched as Home, which must open
        // the latest message.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val home = launch(tap) as HomeActivity
        assertEquals(R.id.nav_notification, home.destination())
        assertEquals("New themes", home.text(R.id.tvTitleNotification))
        assertEquals("Ten wallpapers added", home.text(R.id.tvBody))
    }

    // A12: offline, a tile that needs the network shows the notice; it offers Wi-Fi and closes on reconnect
    @Test
    fun noInternetNoticeClosesOnReconnect() {
        val home = launch(HomeActivity::class.java)
        // Goes offline after launch, so only the tile's own connection check sees the change.
        online(false)
        home.click(R.id.layoutVD)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is NoInternetDialog && dialog.isShowing)
        // The notice's setting button opens wireless settings.
        dialog.findViewById<View>(R.id.setting).performClick()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, home.next().action)

        online(true)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Each registered callback is told the network is available, which is what closes the
        // notice.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        idle()
        assertFalse(dialog.isShowing)
        // The tile did not navigate while offline, so Home stays on its home destination.
        assertEquals(R.id.nav_home, (home as HomeActivity).destination())
    }

    // Rule: the keyboard's shortcut "permissions" opens the permission screen, which returns home
    @Test
    fun keyboardPermissionsShortcutRoutesThroughPermissionScreen() {
        // Home started with fromKeyboard "permissions" at once starts the permission screen,
        // tagging the intent with "fromKeyboard".
        val home = launch(HomeActivity::class.java, Bundle().apply { putString("fromKeyboard", "permissions") })
        val toPermission = home.next()
        assertEquals("fromKeyboard", toPermission.getStringExtra("from_activity"))
        val permission = launch(toPermission)
        // From that source, Not now returns to Home and finishes, instead of going on to
        // subscription as in onboarding.
        permission.click(R.id.tv_not_now)
        assertEquals(HomeActivity::class.java.name, permission.next().component!!.className)
        assertTrue(permission.isFinishing)
    }

    // Rule: on a first run without the keyboard, the wizard locks back until Skip
    @Test
    fun wizardFirstRunLocksBackUntilSkip() {
        val wizard = launch(KeyboardSettingsActivity::class.java)
        // Skip shows on a first run while the keyboard is not enabled, and back is ignored until
        // it is pressed.
        assertEquals(View.VISIBLE, wizard.findViewById<View>(R.id.tvSkip).visibility)
        wizard.onBackPressed()
        assertFalse(wizard.isFinishing)
        wizard.click(R.id.tvSkip)
        assertTrue(wizard.isFinishing)
        // Skip stores the first-time flag and finishes the wizard.
        assertTrue(prefs.getBoolean(Constants.keyIsKeyboardEnabled1stTime, false))
    }

    // Rule: the payload receiver stores a notification only when it carries a title
    @Test
    fun payloadReceiverStoresOnlyNotifications() {
        val receiver = NotificationPayloadReceiver()
        // An intent with a body but no title; the default true means the next assertion passes
        // only if false was actually stored.
        receiver.onReceive(app, Intent().putExtra("gcm.notification.body", "no title"))
        assertFalse(prefs.getBoolean(Constants.NOTIFICATION_STATUS, true))
        receiver.onReceive(app, Intent().putExtra(Constants.GCM_TITLE, "Hello").putExtra(Constants.GCM_BODY, "World"))
        // Here the default false means the assertion passes only if true was stored, along with
        // the title.
        assertTrue(prefs.getBoolean(Constants.NOTIFICATION_STATUS, false))
        assertEquals("Hello", prefs.getString(Constants.NOTIFICATION_TITLE, null))
    }
}
