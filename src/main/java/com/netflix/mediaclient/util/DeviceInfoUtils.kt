package com.netflix.mediaclient.util

import android.content.Context
import android.os.Build

/** The device details the game menu adds to the help-site pages it opens. */
object DeviceInfoUtils {
    /** The device's maker and model, e.g. "Google Pixel 7". */
    @Suppress("UNUSED_PARAMETER")
    fun getDeviceInfo(context: Context): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
