package com.netflix.mediaclient.service

/**
 * The platform agent registered as "GameFeaturesAgent" holds the player identity's auto-handle
 * agent (an AutoHandleAgent), which sign-in and guest account creation ask for a handle.
 */
interface HandleAgentHolder {
    fun autoHandleAgent(): Any?

    fun getAutoHandleAgent(): Any? = autoHandleAgent()
}
