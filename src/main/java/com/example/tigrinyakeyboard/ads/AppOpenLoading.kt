/*
 * Shows a full-screen, non-cancelable dialog with a transparent window over an activity; its
 * progress indicator and text are hidden when hideLoading is true.
 */
package com.example.tigrinyakeyboard.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.example.tigrinyakeyboard.databinding.LayoutAppOpenLoadingBinding

class AppOpenLoading(context: Activity, private var hideLoading: Boolean =false) :
    Dialog(context) {
    /**
     * Lazy, so the binding is inflated with the dialog's layoutInflater only when onCreate first
     * reads it.
     */
    private val binding: LayoutAppOpenLoadingBinding by lazy {
        LayoutAppOpenLoadingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // With both flags off, neither back press nor an outside touch dismisses the dialog; only
        // a dismiss call from code closes it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.setGravity(Gravity.CENTER)
        // The transparent background plus the MATCH_PARENT layout make the window cover the screen
        // without a default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (hideLoading) {
            binding.progress.visibility = View.GONE
            binding.instantTranslateTv.visibility = View.GONE
        } else {
            binding.progress.visibility = View.VISIBLE
            binding.instantTranslateTv.visibility = View.VISIBLE
        }
    }

}
