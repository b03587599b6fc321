/*
 * Tells whether this app's keyboard service is enabled or is the selected input method. It matches
 * input method ids against this package and the service class. It also has small log and toast
 * helpers.
 */
package com.example.keyboard.util

import android.content.Context
import android.provider.Settings
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

private const val IME_SERVICE_CLASS = "com.example.keyboard.ime.core.FlorisBoard"

private fun Context.isThisIme(id: String?): Boolean {
    // Ids are flattened component names (package/class). A null or unparsable id counts as not
    // this keyboard.
    val component = id?.let { android.content.ComponentName.unflattenFromString(it) } ?: return false
    return component.packageName == packageName && component.className == IME_SERVICE_CLASS
}

/** True if FlorisBoard is in the list of enabled input methods. */
fun checkIfImeIsEnabled(context: Context): Boolean {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.enabledInputMethodList.any { context.isThisIme(it.id) }
}

/** True if FlorisBoard is the selected (default) input method. */
fun checkIfImeIsSelected(context: Context): Boolean {
    // The secure setting holds the selected input method's id. A null id gives false.
    return context.isThisIme(Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD))
}

fun showLog(tag: String, msg: String) {
    Log.d(tag, msg)
}

fun showToast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
