package com.netflix.nfgsdk.internal.graphql.api

import com.netflix.mediaclient.util.DeviceTier

/** What the device can show, as the artwork requests size their images by it. */
interface DeviceCapabilities {
    /** Whether the billboard asks for its device-dependent option; null when the device does not say. */
    fun isBillboardOptionEnabled(): Boolean?

    fun getDeviceTier(): DeviceTier
}
