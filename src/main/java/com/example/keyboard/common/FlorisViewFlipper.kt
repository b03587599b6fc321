package com.example.keyboard.common

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * The ViewFlipper the keyboard layouts use for their switchable areas.
 */
class FlorisViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs)
