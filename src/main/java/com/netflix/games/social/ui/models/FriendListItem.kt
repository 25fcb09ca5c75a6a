package com.netflix.games.social.ui.models

/** A row of the friends screen: a player who invited the current one, or a friend. */
sealed class FriendListItem(val player: SocialPlayer) {
    class IncomingInvite(player: SocialPlayer) : FriendListItem(player)
    class Friend(player: SocialPlayer) : FriendListItem(player)
    class Suggested(player: SocialPlayer) : FriendListItem(player)
}

/** A suggested or found player's row, as the find friends screen builds one. */
object SocialListItem {
    fun Profile(player: SocialPlayer): FriendListItem = FriendListItem.Suggested(player)
}

/** A player as the find friends screen's previews name one. */
typealias UserProfile = SocialPlayer

typealias OnlineStatus = Availability

/** A row of a screen section ([com.netflix.games.social.ui.components.section.SectionData]). */
typealias SectionItem = FriendListItem

/** A friend as the friends screen names one. */
typealias FriendProfile = SocialPlayer

/** A friend's presence as the friends screen names it. */
typealias PresenceStatus = Availability
