package com.example.tigrinyakeyboard.ui.use_cases.kb_settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Holds a step index that starts at 0. mutableStep lets callers set it, and stepLive is
 * read-only.
 */
class KeyboardSettingsViewModel(application: Application) : AndroidViewModel(application) {
    private val _stepLive = MutableLiveData<Int>().apply { value = 0 }
    val stepLive: LiveData<Int> = _stepLive
    val mutableStep = _stepLive
}
