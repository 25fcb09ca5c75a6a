package com.netflix.games.social

import android.content.Context
import com.netflix.cl.model.AppView

/**
 * The in-game social panels the SDK's UI API opens for a player: the player card, block and report,
 * each an [InGameSocialActivity] workflow started from the game, outside any SDK screen.
 */
object SocialPanels {
    fun showSocialPanel(context: Context, playerId: String, newTask: Boolean) =
        InGameSocialActivity.start(context, playerId, AppView.gameSocialInGamePlayerCard, InGameSocialActivity.WorkflowType.SOCIAL_PLAYER, newTask)

    fun blockPlayer(context: Context, playerId: String) =
        InGameSocialActivity.start(context, playerId, AppView.gameSocialInGamePlayerCard, InGameSocialActivity.WorkflowType.BLOCK_CONFIRMATION, true)

    fun reportPlayer(context: Context, playerId: String) =
        InGameSocialActivity.start(context, playerId, AppView.gameSocialInGamePlayerCard, InGameSocialActivity.WorkflowType.REPORT_CONFIRMATION, true)
}
