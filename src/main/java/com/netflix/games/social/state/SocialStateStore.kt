/*
 * Records friend and blocked player ids in concurrent sets and each friend's presence in a
 * concurrent map; writers add or remove single ids, and readers get copies.
 */
package com.netflix.games.social.state

import com.netflix.games.social.PresenceStatus
import java.util.concurrent.ConcurrentHashMap

/** What the game's social handlers were last told: the player's friends, blocked players and friends' presence. */
class SocialStateStore {
    private val friends = ConcurrentHashMap.newKeySet<String>()
    private val blocked = ConcurrentHashMap.newKeySet<String>()
    private val presence = ConcurrentHashMap<String, PresenceStatus>()

    fun addFriend(playerId: String) {
        friends.add(playerId)
    }

    fun removeFriend(playerId: String) {
        friends.remove(playerId)
        // Presence goes with the friendship, so presenceOf returns null for a removed friend.
        presence.remove(playerId)
    }

    fun updatePresence(playerId: String, status: PresenceStatus) {
        // Any id is accepted here, friend or not.
        presence[playerId] = status
    }

    fun addBlocked(playerId: String) {
        blocked.add(playerId)
    }

    fun removeBlocked(playerId: String) {
        blocked.remove(playerId)
    }

    /**
     * Returns a copy, so later changes don't alter a set already handed out.
     */
    fun friends(): Set<String> = friends.toSet()

    fun blocked(): Set<String> = blocked.toSet()

    fun presenceOf(playerId: String): PresenceStatus? = presence[playerId]
}
