/*
 * Holds the log tag shared by the dictionary view model.
 */
@file:JvmName("DictionaryViewModelKt")

package com.example.tigrinyakeyboard.ui.use_cases.dictionary

const val TAG = "VoiceDictionaryFragment"
