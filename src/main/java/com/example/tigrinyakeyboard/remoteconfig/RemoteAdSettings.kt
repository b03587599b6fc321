/*
 * Holds ad settings parsed by Gson from JSON, with each JSON key mapped to a field by its
 * @SerializedName string and each value wrapped in a RemoteAdDetails. Seventeen placement flags
 * default to isTrue = true, time-based ads default to isTrue = false, and the timer and native ad
 * colour carry a time or colour value instead of a flag.
 */
package com.example.tigrinyakeyboard.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson uses. Keys missing from the JSON therefore keep their defaults. For example, JSON holding
 * only "ads_timer" leaves mainInterstitial at isTrue = true and shouldShowTimeBasedAds at isTrue =
 * false. adsTime and nativeAdColor are val, so Kotlin code cannot reassign them after parsing,
 * while every other field can be replaced.
 */
data class RemoteAdSettings(
    @SerializedName("app_open") var appOpen: RemoteAdDetails = RemoteAdDetails(isTrue = true),
    @SerializedName("adaptive_banner_id") var adaptiveBannerId: RemoteAdDetails = RemoteAdDetails(
        isTrue = true
    ),
    @SerializedName("native_home") var nativeHome: RemoteAdDetails = RemoteAdDetails(
        isTrue = true
    ),
    @SerializedName("native_keyboard_settings") var nativeKeyboardSettings: RemoteAdDetails = RemoteAdDetails(
        isTrue = true
    ),
    @SerializedName("native_voice_translator") var nativeVoiceTranslator: RemoteAdDetails = RemoteAdDetails(
        isTrue = true
    ),
    @SerializedName("native_face_to_face_chat") var nativeFaceToFaceChat: RemoteAdDetails = RemoteAdDetails(
        isTrue = true
    ),
    @SerializedName("native_settings") var nativeSettings: RemoteAdDetails = RemoteAdDetails(
        isTrue = true
    ),
    @SerializedName("native_dictionary") var nativeDictionary: RemoteAdDetails = RemoteAdDetails(
        isTrue = true
    ),
    @SerializedName("native_themes") var nativeThemes: RemoteAdDetails = RemoteAdDetails(
        isTrue = true
    ),
    @SerializedName("native_spell_checker") var nativeSpellChecker: RemoteAdDetails = RemoteAdDetails(
        isTrue = true
    ),
    @SerializedName("native_notification") var nativeNotification: RemoteAdDetails = RemoteAdDetails(
        isTrue = true
    ),
    @SerializedName("keyboard_banner") var keyboardBanner: RemoteAdDetails = RemoteAdDetails(
        isTrue = true
    ),
    @SerializedName("splash_interstitial") var splashInterstitial: RemoteAdDetails = RemoteAdDetails(
        isTrue = true
    ),
    @SerializedName("main_interstitial") var mainInterstitial: RemoteAdDetails = RemoteAdDetails(
        isTrue = true
    ),

    @SerializedName("show_time_based_ads") var shouldShowTimeBasedAds:RemoteAdDetails=RemoteAdDetails(isTrue = false),
    @SerializedName("ads_timer") val adsTime:RemoteAdDetails=RemoteAdDetails(time = 10),
    @SerializedName("native_ad_color") val nativeAdColor:RemoteAdDetails=RemoteAdDetails(color = "#2d9ea6"),
    @SerializedName("splash_appopen_ad") var splashAppOpenAd:RemoteAdDetails=RemoteAdDetails(isTrue = true),
    @SerializedName("keyboard_banner_ad") var keyboardBannerAd:RemoteAdDetails=RemoteAdDetails(isTrue = true),
    @SerializedName("native_keyboard_height") var nativeKeyboardHeight:RemoteAdDetails=RemoteAdDetails(isTrue = true),
)
