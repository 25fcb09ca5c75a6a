package com.netflix.mediaclient.service.deviceauth.drm

import android.content.Context
import com.netflix.mediaclient.StatusCode

/** Which DRM failures only a device restart can clear: the Widevine plugin left in a bad state. */
object DeviceRestartChecker {
    @JvmStatic
    fun isRestartRecommended(context: Context?, statusCode: StatusCode): Boolean =
        statusCode == StatusCode.WIDEVINE_PLUGIN_IN_BAD_STATE
}
