package com.netflix.games.device

import android.content.Context
import android.os.Build

/** The device's maker and model, as the ESN names the device type. */
class DeviceInfoProvider(val manufacturer: String, val model: String) {
    /** Maker and model, upper case, letters and digits only, each cut to 5 characters: "GOOGL-PIXEL". */
    val deviceType: String
        get() = part(manufacturer) + "-" + part(model)

    private fun part(value: String) = value.uppercase().filter { it.isLetterOrDigit() }.take(5)

    companion object {
        @JvmStatic
        fun forContext(context: Context): DeviceInfoProvider = DeviceInfoProvider(Build.MANUFACTURER, Build.MODEL)
    }
}
