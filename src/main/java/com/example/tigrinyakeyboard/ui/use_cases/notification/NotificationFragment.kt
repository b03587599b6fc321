package com.example.tigrinyakeyboard.ui.use_cases.notification

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.tigrinyakeyboard.R
import com.example.tigrinyakeyboard.databinding.FragmentNotificationBinding
import com.example.tigrinyakeyboard.helpers.Constants
import com.example.tigrinyakeyboard.helpers.SharedPrefs
import com.example.tigrinyakeyboard.helpers.copyText
import com.example.tigrinyakeyboard.helpers.hide
import com.example.tigrinyakeyboard.helpers.shareText
import com.example.tigrinyakeyboard.helpers.show
import com.example.tigrinyakeyboard.helpers.singleClick
import com.example.tigrinyakeyboard.ui.base.BaseFragment

/** Shows the notification passed in the arguments, else the last one stored. */
class NotificationFragment : BaseFragment<FragmentNotificationBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentNotificationBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = SharedPrefs.getInstance(requireContext())
        val title = arguments?.getString(Constants.KEY_TITLE) ?: prefs?.getString(Constants.NOTIFICATION_TITLE, null)
        val body = arguments?.getString(Constants.KEY_BODY) ?: prefs?.getString(Constants.NOTIFICATION_BODY, null)
        // A missing image is stored as null, or as the text "null" by earlier versions.
        val image = (arguments?.getString(Constants.KEY_IMAGE) ?: prefs?.getString(Constants.NOTIFICATION_IMAGE, null))
            ?.takeUnless { it.isBlank() || it == "null" }
        binding.apply {
            adLayout.root.hide()
            toolbar.tvTitle.text = getString(R.string.app_menu_notifications)
            toolbar.ivBack.singleClick { findNavController().popBackStack() }
            if (title.isNullOrEmpty() && body.isNullOrEmpty()) {
                tvNoNotification.text = getString(R.string.app_no_notification)
                tvNoNotification.show()
                cardNotification.hide()
                listOf(tvTitleNotification, tvBody, ivImageNotification, ivCopy, ivShareAction, progressBar)
                    .forEach { it.hide() }
                return
            }
            tvNoNotification.hide()
            tvTitleNotification.text = title.orEmpty()
            tvBody.text = body.orEmpty()
            val text = listOfNotNull(title, body).joinToString("\n")
            ivCopy.singleClick { context?.copyText(text) }
            ivShareAction.singleClick { context?.shareText(text) }
            if (image == null) {
                ivImageNotification.hide()
                progressBar.hide()
            } else {
                progressBar.show()
                Glide.with(this@NotificationFragment).load(image)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            progressBar.hide()
                            ivImageNotification.hide()
                            return true
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            progressBar.hide()
                            return false
                        }
                    }).into(ivImageNotification)
            }
        }
    }
}
