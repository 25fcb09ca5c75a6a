package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.config.GateType as ConfigScreen
import com.netflix.mediaclient.service.config.SdkConfigAgent
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [OnboardingGate] backed by the screen that [SdkConfigAgent] reports.
 * The gate stays closed when [showOnboardingEverySession] returns false, and closes
 * for the rest of the process once [markShown] has been called.
 */
class ConfigGate(
    private val sdkConfigAgent: SdkConfigAgent,
    private val showOnboardingEverySession: () -> Boolean,
) : OnboardingGate {
    /**
     * The lazy value reads showOnboardingEverySession once, on first access, so later changes in
     * its result do not affect this instance.
     */
    private val initialRetryCompleted by lazy { AtomicBoolean(!showOnboardingEverySession()) }

    override fun shouldShowDiscoveryHome(): Boolean {
        if (initialRetryCompleted.get()) return false
        return sdkConfigAgent.currentScreen() == ConfigScreen.DISCOVERY_HOME
    }

    override fun shouldShowProfileGate(): Boolean {
        if (initialRetryCompleted.get()) return false
        return sdkConfigAgent.currentScreen() == ConfigScreen.PROFILE_GATE
    }

    override fun markShown() {
        initialRetryCompleted.set(true)
    }
}
