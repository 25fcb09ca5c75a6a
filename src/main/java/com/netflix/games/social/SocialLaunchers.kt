package com.netflix.games.social

import android.app.Activity
import android.content.Context

/** How the game menu opens the online visibility screen; from outside an activity it starts in a new task. */
object OnlineVisibilityLauncher {
    fun openOnlineVisibility(context: Context) = OnlineVisibilityActivity.start(context, newTask = context !is Activity)
}

/** How the game menu opens the friends list; from outside an activity it starts in a new task. */
object FriendsLauncher {
    fun openFriends(context: Context) = FriendsListActivity.start(context, newTask = context !is Activity)
}

/** How the game menu opens the blocked players; from outside an activity it starts in a new task. */
object BlockedPlayersLauncher {
    fun openBlockedPlayers(context: Context) = BlockedPlayersActivity.start(context, isNewTask = context !is Activity)
}
