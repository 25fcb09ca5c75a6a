package com.netflix.mediaclient.service.deviceauth.drm

import android.content.Context
import android.media.UnsupportedSchemeException
import com.netflix.mediaclient.service.deviceauth.DeviceAuthConfig
import com.netflix.mediaclient.service.deviceauth.DeviceAuthService

/** Creates and starts the device's crypto instance (a Widevine L3 DRM session). */
object CryptoInstanceFactory {
    @JvmStatic
    @Throws(UnsupportedSchemeException::class)
    fun create(
        context: Context,
        errorHandler: DrmErrorHandler,
        agent: DeviceAuthService,
        config: DeviceAuthConfig,
        listener: DrmManager.Listener,
    ): DrmManager =
        DrmManager(context, SecurityLevel.WIDEVINE_L3, agent, errorHandler, listener).also { it.start() }
}
