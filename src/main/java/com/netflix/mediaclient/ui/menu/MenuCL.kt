package com.netflix.mediaclient.ui.menu

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClErrorLogger
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.ClLoggerImpl

/**
 * Client logging of the game menu: the entries the player taps (a Selected event of the entry's
 * view in the game menu) and the menu's errors, for the game play session it was opened in.
 */
class MenuCL(
    val gamePlaySessionId: String?,
    private val logger: ClLogger = ClLoggerImpl(),
) {
    private val errorLogger = ClErrorLogger(logger)

    fun logAchievementsTapped() = selected(AppView.achievementsList)

    fun logFriendsListTapped() = selected(AppView.gameSocialFriendsList)

    fun logGuestSignInButtonClicked() = selected(AppView.signInButton)

    fun logGuestStartMembershipButtonClicked() = selected(AppView.registration)

    /** An error the menu met, with the code it stands for (e.g. -9: no current game id). */
    fun logErrorOccurred(message: String, code: Int) = errorLogger.reportMessage(ErrorType.internalServer, message, code.toString())

    private fun selected(view: AppView) =
        logger.logEvent(Selected(view, AppView.netflixGameMenu, CommandValue.SelectCommand, null))
}
