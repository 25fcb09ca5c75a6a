package com.netflix.mediaclient.util

import android.content.Context

/** The device's tier ([DeviceTier.of]), as the discovery agent sizes its artwork requests by it. */
object LoggerConfigProvider {
    fun createDelegate(context: Context): DeviceTier? = DeviceTier.of(context)
}
