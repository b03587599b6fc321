package com.example.tigrinyakeyboard.helpers

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.databinding.DailogLoadingBinding
import com.example.tigrinyakeyboard.dialog.NoInternetDialog
import com.example.tigrinyakeyboard.models.Languages

/** The languages the app's screens can be shown in; the list index is what prefs store. */
fun createArrayListLanguages(): ArrayList<Languages> = arrayListOf(
    Languages(R.drawable.english, "en", "English", "English", "en"),
    Languages(R.drawable.app_flag_tigrinya, "ti", "Tigrinya", "ትግርኛ (Tigrinya)", "ti"),
    Languages(R.drawable.amharic, "am", "Amharic", "አማርኛ (Amharic)", "am"),
    Languages(R.drawable.arabic, "ar", "Arabic", "العربية (Arabic)", "ar")
)

/** Runs [block] when online, else shows the no-internet notice. */
fun Activity.showDialogIfNoInternet(block: () -> Unit) {
    if (isNetworkConnected()) block() else NoInternetDialog(this).show()
}

/** A non-cancelable "loading" dialog, not yet shown. */
fun Activity.createLoadingDialog(): Dialog = Dialog(this).apply {
    setContentView(DailogLoadingBinding.inflate(layoutInflater).root)
    setCancelable(false)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}
