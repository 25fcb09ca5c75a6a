package com.netflix.games.social.ui

import com.netflix.games.social.ui.models.SocialProfile
import com.netflix.games.social.ui.viewmodel.EntryOrder

/** The social screens' base view model, as the list screens' view models extend it. */
typealias BaseSocialViewModel = com.netflix.games.social.ui.viewmodel.BaseSocialViewModel

/** The orders of the friends screen's lists. */
object FriendComparators {
    /** Received invitations: by presence, then handle. */
    fun incomingRequestComparator(): Comparator<SocialProfile> = EntryOrder.ordinalOrder
}

/** The order of the blocked players list: by handle, then id. */
object PlayerSorting {
    fun comparator(): Comparator<com.netflix.games.social.ui.models.Player> = EntryOrder.valueOrder
}

/** The order of the suggested friends: by handle, then id. */
fun suggestedFriendsComparator(): Comparator<com.netflix.games.social.ui.models.SocialPlayer> = EntryOrder.valueOrder

internal fun com.netflix.games.social.ui.models.SocialPlayer.playerId(): String = id
