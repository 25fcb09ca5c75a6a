/*
 * Checks the feature flag for each incoming social event, records the change in the state store,
 * then passes the event to every registered handler. Friend and presence events use the friends
 * flag, and block events use the blocking flag. When a flag is off, the event is dropped: neither
 * the store nor the handlers see it.
 */
package com.netflix.games.social.ui.events

import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.SocialFeatures
import com.netflix.games.social.state.SocialStateStore
import com.netflix.mediaclient.Log

/**
 * Forwards social events to the handlers registered by the game when the matching feature is enabled,
 * and records them in [SocialStateStore].
 */
class SocialEventDispatcher(
    private val friends: SocialStateStore,
    private val gate: SocialFeatures
) : SocialEventHandler {
    private val logTag = "nf_social_event_handler_manager"
    /**
     * Being a concurrent set, it can be changed from other threads during a dispatch without
     * throwing, and adding the same handler twice keeps one entry. A handler added mid-dispatch
     * may or may not get the current event.
     */
    private val handlers = java.util.concurrent.ConcurrentHashMap.newKeySet<SocialEventHandler>()

    /**
     * Games can register here.
     */
    fun addHandler(handler: SocialEventHandler) {
        Log.d(logTag, "registerSocialEventHandler")
        handlers.add(handler)
    }

    fun removeHandler(handler: SocialEventHandler) {
        handlers.remove(handler)
    }

    override fun onFriendAdded(profile: com.netflix.games.player.profiles.Profile) {
        if (gate.isFriendsEnabled()) {
            Log.d(logTag, "sending onFriendAdded (${profile.handle}) event to game (${handlers.size})")
            // The store is updated before any handler runs, so a handler that queries the store
            // sees the new friend.
            friends.addFriend(profile.playerId)
            handlers.forEach { it.onFriendAdded(profile) }
        }
    }

    override fun onFriendRemoved(profile: com.netflix.games.player.profiles.Profile) {
        if (gate.isFriendsEnabled()) {
            Log.d(logTag, "sending onFriendRemoved (${profile.handle}) event to game (${handlers.size})")
            friends.removeFriend(profile.playerId)
            handlers.forEach { it.onFriendRemoved(profile) }
        }
    }

    /**
     * Presence has no flag of its own and is gated by the friends flag.
     */
    override fun onPresenceUpdated(info: PresenceInfo) {
        if (gate.isFriendsEnabled()) {
            Log.d(logTag, "sending onPresenceUpdated event to game (${handlers.size})")
            friends.updatePresence(info.playerId, info.status)
            handlers.forEach { it.onPresenceUpdated(info) }
        }
    }

    override fun onBlockAdded(profile: com.netflix.games.player.profiles.Profile) {
        // Gated independently of the friends flag.
        if (gate.isBlockingEnabled()) {
            Log.d(logTag, "sending onBlockAdded event to game (${handlers.size})")
            friends.addBlocked(profile.playerId)
            handlers.forEach { it.onBlockAdded(profile) }
        }
    }

    override fun onBlockRemoved(profile: com.netflix.games.player.profiles.Profile) {
        if (gate.isBlockingEnabled()) {
            Log.d(logTag, "sending onBlockRemoved event to game (${handlers.size})")
            friends.removeBlocked(profile.playerId)
            handlers.forEach { it.onBlockRemoved(profile) }
        }
    }
}
