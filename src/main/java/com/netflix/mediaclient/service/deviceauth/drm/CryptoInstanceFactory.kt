package com.netflix.mediaclient.service.deviceauth.drm

import android.content.Context
import android.media.UnsupportedSchemeException
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthConfig
import com.netflix.mediaclient.service.deviceauth.DeviceAuthService

/**
 * Creates and starts the device's crypto instance: a Widevine L3 DRM session
 * ([WidevineL3DrmManager], whose crypto errors go to its own crypto error manager).
 */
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
        WidevineL3DrmManager(context, agent as DeviceAuthAgent, listener, null, null).also { it.start() }
}
