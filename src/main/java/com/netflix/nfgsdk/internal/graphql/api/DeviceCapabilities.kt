package com.netflix.nfgsdk.internal.graphql.api

import com.netflix.mediaclient.util.DeviceTier

/** What the artwork requests read of the device. */
interface DeviceCapabilities {
    fun isBillboardOptionEnabled(): Boolean?

    fun getDeviceTier(): DeviceTier
}
