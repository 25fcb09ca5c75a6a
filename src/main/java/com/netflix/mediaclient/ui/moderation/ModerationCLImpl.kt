/*
 * Turns moderation screen actions into client logging events sent through a ClLogger. Button
 * presses become Selected events for the pressed view under the given parent view. Navigation is
 * tracked as a session: logNavigateStart opens a Navigate session and returns it, and the caller
 * must pass that same session to logNavigateEnd or logNavigateFailed to close it. A failed
 * navigation also logs an ErrorOccurred event before its session ends.
 */
package com.netflix.mediaclient.ui.moderation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * A different ClLogger can be passed in; otherwise each instance creates its own DefaultClLogger.
 */
class ModerationCLImpl(private val clLogger: ClLogger = DefaultClLogger()) : ModerationCL {
    override fun logModerationAcknowledgementButtonPressed(parentView: AppView) {
        clLogger.logEvent(
            Selected(
                AppView.gameAcknowledgeModerationButton,
                parentView,
                CommandValue.SelectCommand,
                null
            )
        )
    }
    override fun logViewCommunityGuidelinesButtonPressed(parentView: AppView) {
        clLogger.logEvent(
            Selected(
                AppView.communityGuideline,
                parentView,
                CommandValue.SelectCommand,
                null)
        )
    }

    /**
     * Unlike the other button events, this one records BackCommand rather than SelectCommand.
     */
    override fun logBackButtonPressed(parentView: AppView) {
        clLogger.logEvent(
            Selected(
                AppView.backButton,
                parentView,
                CommandValue.BackCommand,
                null
            )
        )
    }

    override fun logNavigateStart(
        appView: AppView,
        parentView: AppView,
        commandValue: CommandValue
    ): Session {
        // The session is started inside also, so the Navigate returned to the caller is already
        // open.
        return Navigate(
            appView,
            parentView,
            commandValue,
            null
        ).also { clLogger.startSession(it as Session) }
    }

    override fun logNavigateEnd(session: Session) {
        clLogger.endSession(SessionEnded(session))
    }

    /**
     * Only the reason text and the platform's game SDK type are filled in; the other fields are
     * null and the ErrorDetails flag is false.
     */
    override fun logErrorOccurred(errorType: ErrorType, reason: String) {
        clLogger.logEvent(
            ErrorOccurred(
                null,
                errorType,
                null,
                ErrorDetails(reason, null, false, null, null),
                null,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun logNavigateFailed(session: Session, reason: String) {
        // Every navigation failure is reported as internalServer, whatever the reason, and this
        // happens before the session is closed with ActionFailed.
        logErrorOccurred(ErrorType.internalServer, reason)
        clLogger.endSession(ActionFailed(session, reason) as SessionEnded)
    }
}
