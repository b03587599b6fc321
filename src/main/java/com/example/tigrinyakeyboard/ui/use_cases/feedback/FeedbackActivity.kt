/*
 * Collects a feedback message, a category from a radio group and an optional gallery image, then
 * hands them to an email app through a share chooser. The photo picker result is stored in
 * imageUri so that sendFeedback, run later from the send button, can attach it. The picker is
 * registered as a field because activity result launchers must be registered before the activity
 * starts.
 */
package com.example.tigrinyakeyboard.ui.use_cases.feedback

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RadioButton
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.databinding.ActivityFeedbackBinding
import com.example.tigrinyakeyboard.helpers.showToast

class FeedbackActivity : AppCompatActivity() {
    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so the layout exists
     * before any listener touches the views.
     */
    private val binding: ActivityFeedbackBinding by lazy {
        ActivityFeedbackBinding.inflate(layoutInflater)
    }
    private var imageUri: Uri? = null

    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                imageUri = uri
                binding.cameraButton.setImageURI(uri)
                showToast(this, getString(R.string.file_attached_successfully))
            } else showToast(this, getString(R.string.invalid_path))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.appBarHome.tvTitle.text = getString(R.string.feedback_support)

        binding.appBarHome.ivBack.setOnClickListener {
            finish()
        }
        binding.addImageButton.setOnClickListener {
            pickImgGallery()
        }
        binding.btnSendFeedback.setOnClickListener {
            sendFeedback()
        }


    }

    private fun sendFeedback() {
        var textMessage = binding.tvMsg.text.toString()
        // An empty message stops here with a toast and nothing is sent, while whitespace alone
        // still counts as text.
        if (textMessage != "") {
            val radioChecked =
                findViewById<RadioButton>(binding.radioGroup1.checkedRadioButtonId)
            // Read only for versionName in the email body.
            val packageInfo = applicationContext.packageManager
                .getPackageInfo(applicationContext.packageName, 0)
            val radioCheckedText = radioChecked.text
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.setData(Uri.parse("mailto:"))
            emailIntent.type = "text/plain"
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL, arrayOf("support@app.example")
            )

            // compose the mail
            emailIntent.putExtra(
                Intent.EXTRA_STREAM, imageUri
            )
            // Lets the receiving app read the attached image uri.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Feedback " + getString(R.string.app_name) + " : " + radioCheckedText
            )
            // The body is the message followed by the board name, the Android release and the app
            // version string.
            emailIntent.putExtra(
                Intent.EXTRA_TEXT, "${textMessage}\nDevice Name: ${Build.BOARD}\n" +
                        "Device OS Version: ${Build.VERSION.RELEASE}\n" +
                        "${getString(R.string.app_version)}${packageInfo.versionName}"
            )
                startActivity(Intent.createChooser(emailIntent, "Send_email"))
            } else {
                showToast(this, getString(R.string.please_write_some_thing))
            }
        }

    private fun pickImgGallery() {
        pickMedia.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }


}
