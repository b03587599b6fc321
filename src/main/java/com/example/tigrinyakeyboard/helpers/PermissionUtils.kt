/*
 * Checks and requests runtime permissions: the microphone, plus notifications from Android 13
 * onward. It also shows a custom dialog that sits at 95% of the screen width. showRationalAlert's
 * button asks for the permission again. showNoRationalAlert's button opens this app's system
 * settings page instead. Both alerts go through one shared dialog builder and differ only in their
 * text and button action.
 */
package com.example.tigrinyakeyboard.helpers

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.databinding.DialogPermissionBinding

object PermissionUtils {

    /**
     * The system reports request results to the activity's onRequestPermissionsResult under this
     * code, and every request made here uses it.
     */
    private const val PERMISSION_REQ_CODE = 100

    const val recordAudio = Manifest.permission.RECORD_AUDIO

    const val notificationPermission = Manifest.permission.POST_NOTIFICATIONS

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices get
     * an array holding the microphone permission alone.
     */
    fun getAllPermissions() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(recordAudio, notificationPermission)
    } else {
        arrayOf(recordAudio)
    }

    /**
     * When no permissions are passed, all returns true.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all {
            ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    internal fun requestPermissions(activity: Activity, permission: String) {
        // The system prompt is skipped when the permission is already granted, so callers can call
        // this without checking first.
        if (!hasPermissions(activity, permission)) {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), PERMISSION_REQ_CODE)
        }
    }

    fun showRationalAlert(activity: Activity, permission: String) {
        val title = activity.getString(R.string.mic_permission_needed)
        val btnText = activity.getString(R.string.allow)
        showPermissionAlert(
            activity,
            title,
            btnText
        ) { requestPermissions(activity, permission) }
    }

    fun showNoRationalAlert(activity: Activity, description: String) {
        val btnText = activity.getString(R.string.settings)
        showPermissionAlert(
            activity,
            description,
            btnText
        ) { openSettings(activity) }
    }

    internal fun openSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI sends settings to this app's own details page.
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
    }

    private fun showPermissionAlert(
        context: Context,
        permissionDescription: String,
        positiveButtonText: String,
        onPositiveButtonClick: () -> Unit
    ) {
        val dialog = Dialog(context)
        val binding = DialogPermissionBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.setContentView(binding.root)
        // The window is sized after show, to 95% of the screen width; for example, 1080 px wide
        // gives 1026.
        dialog.show()
        val screenWidth = (context.resources.displayMetrics.widthPixels * 0.95).toInt()
        dialog.window?.setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT)



        binding.tvPermissionDescription.text = permissionDescription
        binding.tvOk.text = positiveButtonText

        // The dialog is dismissed before the action runs, so the follow-up request or settings
        // screen starts with the dialog already closed.
        binding.tvOk.setOnClickListener {
            dialog.dismiss()
            onPositiveButtonClick()
        }

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }
}
