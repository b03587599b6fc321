/*
 * Receives Firebase Cloud Messaging pushes, shows each one that has a notification part as a
 * system notification, and saves its title, body and image URL in SharedPrefs under the
 * notification keys. onMessageReceived passes those fields to generateNotification. That method
 * puts them as extras on an intent for HomeActivity, wraps it in a PendingIntent, makes sure the
 * channel exists on Android 8 and later, and posts the notification.
 */
package com.example.tigrinyakeyboard.ui.use_cases.notification.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.ui.use_cases.home.HomeActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * The refreshed registration token is only logged; nothing here stores it or sends it
     * anywhere.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.i("TAG", "Token: $token")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // A message without a notification part (data only) posts and stores nothing; a missing
        // image stays null.
        if (message.notification == null) return
        generateNotification(message.notification?.title, message.notification?.body, message.notification?.imageUrl?.toString())

        Log.i("onReceive", "onReceive: service")

        // Saving happens after the notification is posted, and each field goes to saveData
        // unchanged even when it is null.
        SharedPrefs.getInstance(applicationContext)?.saveData(Constants.NOTIFICATION_BODY, message.notification?.body)
        SharedPrefs.getInstance(applicationContext)?.saveData(Constants.NOTIFICATION_TITLE, message.notification?.title)
        SharedPrefs.getInstance(applicationContext)?.saveData(Constants.NOTIFICATION_IMAGE, message.notification?.imageUrl?.toString())


    }


    fun generateNotification(title: String?, message: String?, image: String?) {
        // The same fields ride along as extras so HomeActivity can read them when the user taps
        // the notification.
        val intent = Intent(this@MyFirebaseMessagingService, HomeActivity::class.java)

        // If a HomeActivity is already in the task, the activities above it are closed instead of
        // stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(Constants.KEY_TITLE, title)
        intent.putExtra(Constants.KEY_BODY, message)
        intent.putExtra(Constants.KEY_IMAGE, image)

        // FLAG_ONE_SHOT lets the extras be delivered only once; FLAG_UPDATE_CURRENT gives them this
        // message's; Android 12+ requires FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(this@MyFirebaseMessagingService, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // The vibration pattern alternates off and on in milliseconds: a 1000 ms wait, 1000 ms
        // buzz, 1000 ms pause, then 1000 ms buzz. On Android 8 and later the channel's settings
        // govern alerts instead.
        val builder = NotificationCompat.Builder(applicationContext, Constants.CHANNEL_ID)
            .setSmallIcon(R.drawable.logo)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(message)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000))
            .setOnlyAlertOnce(true)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26. Creating the channel again on every message does not
        // change the importance of one that already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(Constants.CHANNEL_ID, Constants.CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The fixed id 0 means each new message replaces whichever notification from this service
        // is still showing.
        notificationManager.notify(0, builder.build())

    }
}
