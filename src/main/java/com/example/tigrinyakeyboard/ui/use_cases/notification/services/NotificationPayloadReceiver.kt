/*
 * Handles a broadcast whose extras may carry an FCM payload. It first sets NOTIFICATION_STATUS in
 * SharedPrefs to false. Only when the extras hold a title under GCM_TITLE does it copy the title,
 * body and image into the same preference keys MyFirebaseMessagingService writes, then set the
 * status back to true. A null context leaves everything untouched.
 */
package com.example.tigrinyakeyboard.ui.use_cases.notification.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs

class NotificationPayloadReceiver : BroadcastReceiver()  {

    override fun onReceive(context: Context?, intent: Intent?) {

        if (context != null) {
            SharedPrefs.getInstance(context)?.saveData(Constants.NOTIFICATION_STATUS, false)

            //fcm notification recieved
            val bundle: Bundle? = intent?.extras
            if (bundle != null) {
                // The title is the only field tested, so a payload with a title but no body or
                // image still stores nulls for those.
                if (bundle.getString(Constants.GCM_TITLE) != null) {
                    val body = bundle.getString(Constants.GCM_BODY)
                    val title = bundle.getString(Constants.GCM_TITLE)
                    val image = bundle.getString(Constants.GCM_IMAGE)



                    SharedPrefs.getInstance(context)?.saveData(Constants.NOTIFICATION_BODY, body)
                    SharedPrefs.getInstance(context)?.saveData(Constants.NOTIFICATION_TITLE, title)
                    SharedPrefs.getInstance(context)?.saveData(Constants.NOTIFICATION_IMAGE, image)
                    SharedPrefs.getInstance(context)?.saveData(Constants.NOTIFICATION_STATUS, true)

                    Log.i("FCM: ", "FCM: $title | $body | $image")

                }
            }
        }

    }
}
