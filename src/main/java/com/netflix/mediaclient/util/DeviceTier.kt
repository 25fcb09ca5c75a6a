package com.netflix.mediaclient.util

import android.app.ActivityManager
import android.content.Context

/** How capable the device is, from its memory: the artwork requests ask for smaller images on lower tiers. */
enum class DeviceTier {
    LOW,
    MEDIUM,
    HIGH;

    companion object {
        /** A low-RAM device is LOW; one whose apps may use 256 MB or more is HIGH; any other is MEDIUM. */
        fun of(context: Context): DeviceTier {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return MEDIUM
            return when {
                activityManager.isLowRamDevice -> LOW
                activityManager.memoryClass >= 256 -> HIGH
                else -> MEDIUM
            }
        }
    }
}
