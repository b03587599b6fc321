package com.example.tigrinyakeyboard.ui.use_cases.notification.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.example.tigrinyakeyboard.helpers.SharedPrefs

class NotificationPayloadReceiver : BroadcastReceiver()  {

    override fun onReceive(context: Context?, intent: Intent?) {

        if (context != null) {
            // The status is reset on every broadcast. It becomes true only when the extras carry
            // an FCM notification title.
            SharedPrefs.getInstance(context)?.saveData("notification_status", false)

            //fcm notification recieved
            val bundle: Bundle? = intent?.extras
            if (bundle != null) {
                // Broadcasts without this key are not treated as notifications. Unlike the
                // service, a missing image is stored as null, not as "null".
                if (bundle.getString("gcm.notification.title") != null) {
                    val body = bundle.getString("gcm.notification.body")
                    val title = bundle.getString("gcm.notification.title")
                    val image = bundle.getString("gcm.notification.image")



                    SharedPrefs.getInstance(context)?.saveData("notification_body", body)
                    SharedPrefs.getInstance(context)?.saveData("notification_title", title)
                    SharedPrefs.getInstance(context)?.saveData("notification_image", image)
                    SharedPrefs.getInstance(context)?.saveData("notification_status", true)

                    Log.i("FCM: ", "FCM: $title | $body | $image")

                }
            }
        }

    }
}
