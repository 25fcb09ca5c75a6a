package com.netflix.games.messaging.deeplinks

/**
 * What a created deep link carries: the game's [payload].
 */
public class DeepLinkConfig(public val payload: ByteArray?)
