/*
 * Holds one Boolean LiveData that starts at false and is exposed both read-only and as a mutable
 * alias of the same object, so writes through mutableVersionClicked reach appVersionLive
 * observers.
 */
package com.example.tigrinyakeyboard.ui.use_cases.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    private val _versionClicked = MutableLiveData<Boolean>()
    val appVersionLive: LiveData<Boolean> = _versionClicked

    init {
        _versionClicked.value = false
    }
    val mutableVersionClicked: MutableLiveData<Boolean> = _versionClicked
}
