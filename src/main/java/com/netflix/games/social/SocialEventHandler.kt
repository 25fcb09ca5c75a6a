package com.netflix.games.social

import com.netflix.games.player.profiles.Profile

/**
 * Receives changes to the player's friends, blocks and friends' presence.
 */
public interface SocialEventHandler {
    public fun onFriendAdded(profile: Profile)

    public fun onFriendRemoved(profile: Profile)

    public fun onPresenceUpdated(info: PresenceInfo)

    public fun onBlockAdded(profile: Profile)

    public fun onBlockRemoved(profile: Profile)
}
