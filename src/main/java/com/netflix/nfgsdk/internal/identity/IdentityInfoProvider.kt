package com.netflix.nfgsdk.internal.identity

/** The correlation id the player identity events of one call share (the game play session's). */
fun interface IdentityInfoProvider {
    fun getInfo(): String?
}
