/*
 * Holds the voice translator screen state. On creation it loads the language list and flag ids
 * from the repository into LiveData. It also keeps the selected source and target positions, which
 * start at 15 and 51 and are exposed both as read-only LiveData and as plain Int accessors that
 * fall back to the same defaults.
 */
package com.example.tigrinyakeyboard.ui.use_cases.voice_translator

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.tigrinyakeyboard.models.Languages

class VoiceTranslatorViewModel(application: Application, repository: VoiceTranslatorRepository) : AndroidViewModel(application) {
    val _languagesListMutable = MutableLiveData<ArrayList<Languages>>()

    /**
     * Assigning value to a MutableLiveData requires the main thread, so this view model must be
     * constructed there. Init blocks run in textual order, so this one runs after the field above
     * exists.
     */
    init {
        _languagesListMutable.value = repository.getLanguageListFromJson(application.applicationContext)
    }

    val _flagsListMutable = MutableLiveData<IntArray>()

    init {
        _flagsListMutable.value = repository.createFlagsList()
    }
    /**
     * This is a plain list, not LiveData, so adding messages to it notifies no observer.
     */
    val chatList = ArrayList<ChatTranslatorModel>()


    private val _sourceLanguagePosition = MutableLiveData<Int>(15)
    val sourceLanguagePosition : LiveData<Int> get() = _sourceLanguagePosition

    // Distinct JVM name so it does not clash with the LiveData property getter
    @JvmName("getSourceLanguagePosition_2")
    fun getSourceLanguagePosition() : Int {
        return sourceLanguagePosition.value ?: 15
    }
    fun setSourceLanguagePosition(value: Int) {
        _sourceLanguagePosition.value = value
    }

    private val _targetLanguagePosition = MutableLiveData<Int>(51)
    val targetLanguagePosition : LiveData<Int> get() = _targetLanguagePosition

    // Distinct JVM name so it does not clash with the LiveData property getter
    @JvmName("getTargetLanguagePosition_2")
    fun getTargetLanguagePosition() : Int{
        return targetLanguagePosition.value ?: 51
    }
    fun setTargetLanguagePosition(value: Int){
        _targetLanguagePosition.value = value
    }

}
