/*
 * Supplies remote ad settings parsed from the Remote Config JSON string stored under the
 * remoteTopicName key. getRemoteConfigSplash fetches and activates the config, then posts the
 * parsed result to LiveData for observers. getRemoteConfig and currentRemoteConfig parse the
 * currently active or default value at once, without fetching.
 */
package com.example.tigrinyakeyboard.remoteconfig

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.ads.showLog
import com.google.gson.Gson
import javax.inject.Inject

class RemoteViewModel @Inject constructor(
    private val application: Application, private val repository: RemoteRepo
) : AndroidViewModel(application) {
    var remoteConfig = MutableLiveData<RemoteAdSettings>()
    val currentRemoteConfig: RemoteAdSettings get() = getRemoteConfig()
    fun getRemoteConfigSplash(context: Activity) {
        repository.getFirebaseRemoteConfig(context).fetchAndActivate()
            .addOnCompleteListener(context) { task ->
                if (task.isSuccessful) {
                    // A task that fails leaves the LiveData unchanged.
                    remoteConfig.value = Gson().fromJson(
                        repository.getFirebaseRemoteConfig(context)
                            .getString(context.getString(R.string.remoteTopicName)),
                        RemoteAdSettings::class.java
                    )
                    showLog("TAG", "getRemoteConfigSplash: ${remoteConfig.value.toString()}")
                }
            }.addOnFailureListener {
                showLog("TAG", "getRemoteConfigSplash: ${it.stackTrace}, reason:${it.message}")
            }
    }
    /**
     * The JVM name avoids a clash with the getRemoteConfig getter generated for the remoteConfig
     * property.
     */
    @JvmName("getRemoteConfigNow")
    fun getRemoteConfig() : RemoteAdSettings{
         return Gson().fromJson(
             repository.getFirebaseRemoteConfig(application)
                 .getString(application.getString(R.string.remoteTopicName)),
             RemoteAdSettings::class.java
         )
    }
}
