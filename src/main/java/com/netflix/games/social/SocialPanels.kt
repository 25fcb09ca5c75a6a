package com.netflix.games.social

import android.content.Context

/**
 * The in-game social panels the SDK's UI API opens for a player: the player card, block and report.
 * Their screen (InGameSocialActivity, with its view model, repository and composables) is not in
 * the build, so each call throws naming it.
 */
object SocialPanels {
    fun showSocialPanel(context: Context, playerId: String, newTask: Boolean): Unit = notInBuild("player card")

    fun blockPlayer(context: Context, playerId: String): Unit = notInBuild("block confirmation")

    fun reportPlayer(context: Context, playerId: String): Unit = notInBuild("report confirmation")

    private fun notInBuild(panel: String): Nothing =
        throw UnsupportedOperationException("The social $panel panel needs InGameSocialActivity, which is not in the build yet")
}
