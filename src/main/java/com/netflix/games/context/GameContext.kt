package com.netflix.games.context

/**
 * The context of the game the SDK runs in: the platform's client context.
 */
typealias GameContext = com.netflix.nfgsdk.internal.PlatformClientContext
