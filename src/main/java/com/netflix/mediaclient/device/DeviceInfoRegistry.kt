package com.netflix.mediaclient.device

import android.content.Context

/**
 * The device's identity for the rest of the SDK: the device ID the device auth agent holds,
 * registered when the user agent starts.
 */
object DeviceInfoRegistry {
    @Volatile
    var deviceId: String? = null
        private set

    @JvmStatic
    fun register(context: Context, deviceId: String?) {
        this.deviceId = deviceId
    }
}
