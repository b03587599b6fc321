package com.example.tigrinyakeyboard.helpers

import android.app.Activity
import com.example.tigrinyakeyboard.koin.MyApp

/** Applies the app language at [index] of [createArrayListLanguages]. */
fun Activity.changeLanguage(index: Int) {
    createArrayListLanguages().getOrNull(index)?.let { MyApp.changeLocale(this, it.code) }
}
