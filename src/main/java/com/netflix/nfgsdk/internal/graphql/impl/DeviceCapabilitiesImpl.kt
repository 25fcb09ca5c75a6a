/*
 * Reports the device tier given at construction and leaves the billboard option flag unset.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.netflix.mediaclient.util.DeviceTier
import com.netflix.nfgsdk.internal.graphql.api.DeviceCapabilities

class DeviceCapabilitiesImpl(private val metric: DeviceTier): DeviceCapabilities{

    /**
     * Null counts as off.
     */
    override fun isBillboardOptionEnabled(): Boolean? {
        return null
    }

    override fun getDeviceTier(): DeviceTier {
        return metric
    }
}
