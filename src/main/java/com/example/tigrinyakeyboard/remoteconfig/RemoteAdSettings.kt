package com.example.tigrinyakeyboard.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteAdSettings(
    @SerializedName("app_open") var appOpen: RemoteAdDetails = RemoteAdDetails(isEnabled = true),
    @SerializedName("adaptive_banner_id") var adaptiveBannerId: RemoteAdDetails = RemoteAdDetails(
        isEnabled = true
    ),
    @SerializedName("native_home") var nativeHome: RemoteAdDetails = RemoteAdDetails(
        isEnabled = true
    ),
    @SerializedName("native_keyboard_settings") var nativeKeyboardSettings: RemoteAdDetails = RemoteAdDetails(
        isEnabled = true
    ),
    @SerializedName("native_voice_translator") var nativeVoiceTranslator: RemoteAdDetails = RemoteAdDetails(
        isEnabled = true
    ),
    @SerializedName("native_face_to_face_chat") var nativeFaceToFaceChat: RemoteAdDetails = RemoteAdDetails(
        isEnabled = true
    ),
    @SerializedName("native_settings") var nativeSettings: RemoteAdDetails = RemoteAdDetails(
        isEnabled = true
    ),
    @SerializedName("native_dictionary") var nativeDictionary: RemoteAdDetails = RemoteAdDetails(
        isEnabled = true
    ),
    @SerializedName("native_themes") var nativeThemes: RemoteAdDetails = RemoteAdDetails(
        isEnabled = true
    ),
    @SerializedName("native_spell_checker") var nativeSpellChecker: RemoteAdDetails = RemoteAdDetails(
        isEnabled = true
    ),
    @SerializedName("native_notification") var nativeNotification: RemoteAdDetails = RemoteAdDetails(
        isEnabled = true
    ),
    @SerializedName("keyboard_banner") var keyboardBanner: RemoteAdDetails = RemoteAdDetails(
        isEnabled = true
    ),
    @SerializedName("splash_interstitial") var splashInterstitial: RemoteAdDetails = RemoteAdDetails(
        isEnabled = true
    ),
    @SerializedName("main_interstitial") var mainInterstitial: RemoteAdDetails = RemoteAdDetails(
        isEnabled = true
    ),

    @SerializedName("show_time_based_ads") var shouldShowTimeBasedAds:RemoteAdDetails=RemoteAdDetails(isEnabled = false),
    @SerializedName("ads_timer") val adsTime:RemoteAdDetails=RemoteAdDetails(time = 10),
    @SerializedName("native_ad_color") val nativeAdColor:RemoteAdDetails=RemoteAdDetails(id = "#2d9ea6"),
    @SerializedName("splash_appopen_ad") var splashAppOpenAd:RemoteAdDetails=RemoteAdDetails(isEnabled = true),
    @SerializedName("keyboard_banner_ad") var keyboardBannerAd:RemoteAdDetails=RemoteAdDetails(isEnabled = true),
    @SerializedName("native_keyboard_height") var nativeKeyboardHeight:RemoteAdDetails=RemoteAdDetails(isEnabled = true),
)
