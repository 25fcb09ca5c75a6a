package com.netflix.mediaclient.service.deviceauth

import android.content.Context

/** Endpoints the device's services connect to. */
object DeviceAuthUtils {
    /** The push WebSocket of the environment in use ([EndpointRegistryProvider.getPushUrl]). */
    @JvmStatic
    fun getWebSocketUrl(context: Context): String? = EndpointRegistryProvider.getPushUrl(context)
}
