package com.netflix.games.social.ui.models.list

/** A friend's row, as the friends screen builds one from a friend. */
typealias FriendListItem = com.netflix.games.social.ui.models.FriendListItem.Friend
