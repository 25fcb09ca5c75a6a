package com.netflix.mediaclient.util

import android.graphics.Color

/** Colours of the system bars behind the SDK's edge-to-edge screens. */
object SystemBarColors {
    /** The scrim behind the navigation bar of the SDK's (dark) screens. */
    @JvmStatic
    fun navigationBarColor(): Int = Color.BLACK
}
