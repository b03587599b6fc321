/*
 * Holds app-wide names for preference keys, notification fields and intent extras, plus fixed
 * strings such as the channel and authority names. It also has mutable fields that act as
 * process-wide shared state: any class can read or change them, and they live only in memory, so
 * they start over from their initial values whenever the process restarts.
 */
package com.example.tigrinyakeyboard.helpers

import com.permissionx.guolindev.R

object Constants {

    /**
     * These flags are plain global vars, not marked volatile and not guarded by any lock.
     */
    var selectClicked = false

    /**
     * The type is nullable even though the initial value is an empty list, so readers must handle
     * both null and empty.
     */
    var allWordsList: List<String>? = emptyList()

    var dictionaryResultGot: Boolean = false

    var applyBtnClicked: Boolean = false

    val IS_PURCHASED = "isPurchased"
    const val KEY_TITLE = "title"
    const val KEY_BODY = "body"
    const val KEY_IMAGE = "image"
    const val CHANNEL_ID = "notification_channel"
    const val CHANNEL_NAME = "com.tigrinyakeyboard.tigrinya.keyboard"
    const val MY_AUTHORITY = "com.tigrinyakeyboard.tigrinya.keyboard"

    const val NOTIFICATION_TITLE = "notification_title"
    const val NOTIFICATION_BODY = "notification_body"
    const val NOTIFICATION_IMAGE = "notification_image"
    const val NOTIFICATION_STATUS = "notification_status"

    val keyImageRetake = "keyImageRetake"
    val keyIsKeyboardEnabled1stTime = "keyIsKeyboardEnabled1stTime"
    val keyIsThemeAppliedForThe1stTime = "keyIsThemeAppliedForThe1stTime"
    val keyLastThemeApplied = "keyLastThemeApplied"
    /**
     * This drawable id comes from the permissionx library's R, not from the app's own resources.
     */
    val defaultThemeResourceValue = R.drawable.permissionx_default_dialog_bg
    val keyPrivacyCheckbox = "keyPrivacyCheckbox"
    val KEY_LANGUAGE_INDEX = "keyLanguageIndex"
    val KEY_LANGUAGE_NAME = "keyLanguageName"
    val NOT_IS_FIRST_TIME = "firstTime"
    const val KEY_FROM = "from"
    var TOKEN = ""
    const val DICTIONARY_PAGER_POSITION = "position"

    const val URL_PRIVACY_POLICY = "https://apps.example/privacy-policy.html"

    const val FEEDBACK_EMAIL = "feedback@apps.example"
    val keyIsFromPhotoTheme = "keyIsFromPhotoTheme"
    val keyPhotoSelected = "keyPhotoSelected"
    val keyMyTheme = "keyMyTheme"
    val keyCurrentType = "keyCurrentType"
    val keyThemePosition = "keyThemePosition"

    val kbAdHandling = "kbAdHandling"

    /**
     * The keys carry the gcm.notification prefix, the form in which notification fields appear in
     * a Firebase Cloud Messaging message's extras.
     */
    const val GCM_BODY = "gcm.notification.body"
    const val GCM_TITLE = "gcm.notification.title"
    const val GCM_IMAGE = "gcm.notification.image"

    val PREFS_NAME = "prefs"
    var isCropClicked = false

    var kbtButtonState: Int = 0

    var isNotificationAvailable = false

    var isIntentAvailable = false

    var isUserInteracting = false


    /**
     * A shared adapter position that starts at 0, the first item.
     */
    var mAdapterPosition = 0
}
