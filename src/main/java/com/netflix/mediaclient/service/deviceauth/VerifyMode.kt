package com.netflix.mediaclient.service.deviceauth

/** When the device's credentials are checked: right away, or with the first request that needs them. */
enum class VerifyMode {
    IMMEDIATE_VERIFY,
    DELAYED_VERIFY,
}
