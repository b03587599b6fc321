/*
 * Sets up the Firebase Remote Config singleton and registers one default entry: a serialized
 * RemoteAdSettings under the key taken from the remoteTopicName string resource. Each call repeats
 * this setup and returns the instance.
 */
package com.example.tigrinyakeyboard.remoteconfig

import android.content.Context
import com.example.tigrinyakeyboard.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

class RemoteRepo {
    private lateinit var remoteConfig: FirebaseRemoteConfig
    fun getFirebaseRemoteConfig(context: Context): FirebaseRemoteConfig {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // getString returns this default JSON until a fetched value has been activated.
        remoteConfig.setDefaultsAsync(
            mapOf(
                context.getString(R.string.remoteTopicName) to Gson().toJson(
                    RemoteAdSettings()
                )
            )
        )
        return remoteConfig
    }
}
