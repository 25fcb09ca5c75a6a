package com.netflix.mediaclient.service.deviceauth.drm

/** Reads the Widevine system ID and device ID once per init; the ESN is built from them. */
class WidevineIdLoader(private val source: WidevineSupport) {
    val systemId: String?
        get() = source.drmSystemId

    val deviceId: ByteArray?
        get() = source.drmDeviceId

    fun loadWidevineIds() {
        source.retrieveDrmIds()
    }
}
