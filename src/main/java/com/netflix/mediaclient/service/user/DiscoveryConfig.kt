package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.config.GateType
import com.netflix.mediaclient.service.config.SdkConfigAgent

/**
 * Whether the discovery home or its profile gate follows a granted access check, as the SDK
 * config says.
 */
interface DiscoveryConfig {
    /** After sign-in the player is taken to the discovery home. */
    fun isDiscoveryHome(): Boolean

    /** After sign-in the player is taken to the discovery profile gate. */
    fun isDiscoveryProfileGate(): Boolean

    /** The SDK shows the discovery home (its menu is the discovery home). */
    fun isDiscoveryHomeEnabled(): Boolean

    fun isDiscoveryProfileGateEnabled(): Boolean
}

/** [DiscoveryConfig] read from the SDK config: its post-login navigation and its home experience. */
class DiscoverySettings(private val configAgent: SdkConfigAgent) : DiscoveryConfig {
    override fun isDiscoveryHome(): Boolean = configAgent.getGateType() == GateType.DISCOVERY_HOME

    override fun isDiscoveryProfileGate(): Boolean = configAgent.getGateType() == GateType.PROFILE_GATE

    override fun isDiscoveryHomeEnabled(): Boolean = configAgent.isSdkEnabled()

    override fun isDiscoveryProfileGateEnabled(): Boolean = configAgent.isSdkEnabled()
}
