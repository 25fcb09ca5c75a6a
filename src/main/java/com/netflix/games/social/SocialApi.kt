/*
 * The public social API. Each query returns its answer through a Callback, and the modal and event
 * handler methods return nothing.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.player.profiles.Profile

/**
 * Friends, blocks, presence and the social modals.
 */
public interface SocialApi {
    public fun getFriends(callback: Callback<List<Profile>>)

    public fun removeFriend(playerId: String, callback: Callback<String>)

    public fun showSocialModal(playerId: String)

    public fun showBlockPlayerModal(playerId: String)

    public fun showReportPlayerModal(playerId: String)

    public fun registerEventHandler(handler: SocialEventHandler)

    public fun unregisterEventHandler(handler: SocialEventHandler)

    public fun getBlocks(callback: Callback<List<Profile>>)

    /**
     * Every entry holds either presence info or an error for that player.
     */
    public fun getPresenceInfo(playerIds: List<String>, callback: Callback<Map<String, PresenceInfoResult>>)
}
