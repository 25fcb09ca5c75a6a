package com.netflix.games.social.ui.models

/** A player as a list screen's row. */
typealias Player = SocialPlayer

/** A player's presence as the list screens name it. */
typealias Presence = Availability

/** A row of a player list. */
sealed class PlayerListItem(val player: Player) {
    class PlayerEntry(player: Player) : PlayerListItem(player)

    companion object {
        /** The row of [player], as the screens' previews build one. */
        fun PlayerRow(player: Player): PlayerListItem = PlayerEntry(player)

        /** A suggested friend's row of the find friends screen. */
        fun Player(player: Player): FriendListItem = FriendListItem.Suggested(player)
    }
}
