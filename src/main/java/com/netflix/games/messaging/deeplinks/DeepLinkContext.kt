package com.netflix.games.messaging.deeplinks

import com.netflix.games.player.profiles.Profile

/**
 * What an opened deep link carries: the game's payload and the profile that shared it.
 */
public class DeepLinkContext(
    public val payload: ByteArray?,
    public val profile: Profile?,
)
