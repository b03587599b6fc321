/*
 * Shows a full-width no-connection dialog on a transparent window, with a cancel button and a
 * button that opens the system wireless settings. In onCreate it registers a network callback that
 * dismisses the dialog once a network becomes available. The callback is unregistered both inside
 * that handler and in the dismiss listener, so listening stops however the dialog closes.
 */
package com.example.tigrinyakeyboard.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.ViewGroup
import com.example.tigrinyakeyboard.databinding.NoInternetDialogBinding
import com.example.tigrinyakeyboard.helpers.registerNetworkCallbacks
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.helpers.unregisterNetworkCallbacks

class NoInternetDialog(var activity: Activity) : Dialog(activity) {


    lateinit var binding: NoInternetDialogBinding
    /**
     * Stays null until onCreate looks it up, and every use goes through a safe call.
     */
    private var connectivityManager: ConnectivityManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NoInternetDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The width fills the parent and the height wraps the content.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        initializeClick(binding)

        connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Close the dialog as soon as a network becomes available
        connectivityManager?.registerNetworkCallbacks(
            activity,
            onConnected = {
                dismiss()
                connectivityManager?.unregisterNetworkCallbacks()
            }
        )
        // However the dialog closes, it stops listening.
        setOnDismissListener { connectivityManager?.unregisterNetworkCallbacks() }
    }

    private fun initializeClick(binding: NoInternetDialogBinding) {

        // Dismissing here also runs the dismiss listener set in onCreate, which unregisters the
        // network callback.
        binding.cancle.singleClick {
            dismiss()
        }

        binding.setting.singleClick {
          // The dialog stays open while settings is shown, so it can still close itself when a
          // connection comes up.
          val intent = Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS)
            activity.startActivity(intent)
        }
    }
}
