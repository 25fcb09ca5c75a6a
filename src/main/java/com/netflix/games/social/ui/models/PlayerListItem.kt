package com.netflix.games.social.ui.models

/** A player as a list screen's row. */
typealias Player = SocialPlayer

/** A player's presence as the list screens name it. */
typealias Presence = Availability

/** A row of a player list, by the row that draws it. */
sealed class PlayerListItem(val player: Player) {
    fun item(): Player = player

    /** The row's key in its list: its kind and its player. */
    fun key(): String = "${javaClass.simpleName}: ${player.id}"

    /** A suggested or found player, with the invite button. */
    class Single(player: Player) : PlayerListItem(player)

    /** A friend. */
    class Toggle(player: Player) : PlayerListItem(player)

    /** A blocked player, with the unblock button. */
    class Valid(player: Player) : PlayerListItem(player)

    /** A player who invited the current one, with the accept and decline buttons. */
    class Composite(player: Player) : PlayerListItem(player)

    companion object {
        /** A blocked player's row. */
        fun PlayerEntry(player: Player): PlayerListItem = Valid(player)

        /** The row of [player], as the screens' previews build one. */
        fun PlayerRow(player: Player): PlayerListItem = Valid(player)

        /** A suggested friend's row of the find friends screen. */
        fun Player(player: Player): FriendListItem = FriendListItem.Suggested(player)

        /** The row of a friends or find friends screen's [item]. */
        fun of(item: FriendListItem): PlayerListItem = when (item) {
            is FriendListItem.IncomingInvite -> Composite(item.player)
            is FriendListItem.Friend -> Toggle(item.player)
            is FriendListItem.Suggested -> Single(item.player)
        }
    }
}
