/*
 * Records analytics for the guest-mode welcome screen. The static billboard impression goes
 * through the injected logger, while navigation sessions go through the global Logger. The
 * play-as-guest flow is split in two: the start method returns its Session, and the caller must
 * pass it back to either the success method or the failure method to close it. Sign-in opens and
 * closes its session at once.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger

class WelcomeGuestClImpl(private val logger: ClLogger = DefaultClLogger()) : WelcomeGuestCl {

    override fun logBillboardImpression() {
        logger.logEvent(
            Presented(
                AppView.billboard,
                true,
                WelcomeGuestBillboardTrackingInfo("game", "nmLanding", "static")
            )
        )
    }

    override fun logPlayAsGuestSessionStart(): Session {
        val session = Navigate(AppView.playAsGuestButton, AppView.nmLanding, null, null)
        Logger.startSession(session)
        return session
    }

    override fun logPlayAsGuestCSessionSuccessful(session: Session) {
        Logger.endSession(session.id)
    }

    /**
     * Ends the session with an ActionFailed that wraps the session and error code, rather than
     * ending it by id as on success.
     */
    override fun logPlayAsGuestCSessionFailed(session: Session, errorCode: String) {
        Logger.endSession(ActionFailed(session, errorCode))
    }

    override fun logSignIn() {
        val session = Navigate(AppView.signInButton, AppView.nmLanding, null, null)
        Logger.startSession(session)
        Logger.endSession(session.id)
    }
}
