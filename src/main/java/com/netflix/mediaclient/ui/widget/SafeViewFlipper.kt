package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/** The view flipper of the web screens: shows one child (the loading logo, then the page). */
open class SafeViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewFlipper(context, attrs)
