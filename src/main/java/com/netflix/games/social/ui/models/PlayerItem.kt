/*
 * Wraps a SocialPlayer as one of four row kinds, and each kind passes the player's id up to the
 * shared base id field.
 */
package com.netflix.games.social.ui.models

sealed class PlayerItem(val id: String?) {
    data class MyFriendItem(val socialPlayer: SocialPlayer) : PlayerItem(socialPlayer.id)
    data class SuggestedFriendItem(val socialPlayer: SocialPlayer) : PlayerItem(socialPlayer.id)
    data class BlockedPlayerItem(val socialPlayer: SocialPlayer) : PlayerItem(socialPlayer.id)
    data class InviteItem(val socialPlayer: SocialPlayer) : PlayerItem(socialPlayer.id)
}
