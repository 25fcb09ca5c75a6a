package com.netflix.mediaclient.service.deviceauth.drm

/** The Widevine security level a DRM session is opened at. */
enum class SecurityLevel {
    WIDEVINE_L1,
    WIDEVINE_L3,
}
