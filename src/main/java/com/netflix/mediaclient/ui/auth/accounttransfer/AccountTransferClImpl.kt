/*
 * Records analytics for the game-progress transfer screen through the injected ClLogger. Button
 * taps are sent as single Selected events. Actions with an outcome open a Navigate session
 * instead. Those start methods return the Session, and the caller later closes it with
 * SessionEnded on success or ActionFailed with an error code on failure. The confirmation
 * presentation is the only session this class holds itself, in presentationSession, so its start
 * call has to come before its end call.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.Presentation
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger

class AccountTransferClImpl(
    private val logger: ClLogger = DefaultClLogger(),
) : AccountTransferCl {

    // Confirmation presentation session, ended and cleared by logPresentationConfirmationEnd
    private var presentationSession: Session? = null

    override fun logSelectedGuestProgress() {
        logger.logEvent(Selected(AppView.keepGuestProgressButton, AppView.gameProgressTransfer, CommandValue.SelectCommand, null))
    }

    override fun logSelectedMemberProgress() {
        logger.logEvent(Selected(AppView.keepRegisteredMemberProgressButton, AppView.gameProgressTransfer, CommandValue.SelectCommand, null))
    }

    /**
     * Going back from the transfer screen has no outcome to wait for, so its Navigate session is
     * started and ended at once; also passes the same instance on to let.
     */
    override fun logNavigateBack() {
        Navigate(AppView.backButton, AppView.gameProgressTransfer, null, null)
            .also { logger.startSession(it) }
            .let { logger.endSession(SessionEnded(it)) }
    }

    override fun logPresentationConfirmationStart() {
        // The started Presentation is stored so that logPresentationConfirmationEnd can end this
        // same session instance.
        presentationSession = Presentation(AppView.moveToProfileConfirmation, null)
            .also { logger.startSession(it) }
    }

    override fun logPresentationConfirmationEnd() {
        // Does nothing when no presentation session is stored, so an early or repeated end call
        // logs nothing; clearing the field after ending stops a second call from ending it again.
        presentationSession?.let {
            logger.endSession(SessionEnded(it))
            presentationSession = null
        }
    }

    /**
     * Returns the started session, which the caller keeps and passes to
     * logNavigateMergeContinueSuccess or logNavigateMergeContinueFailure to close it.
     */
    override fun logNavigateMergeContinue(): Session {
        return Navigate(AppView.continueButton, AppView.gameProgressTransfer, null, null)
            .also { logger.startSession(it) }
    }

    override fun logNavigateMergeContinueSuccess(sessionNavigateMergeContinue: Session) {
        logger.endSession(SessionEnded(sessionNavigateMergeContinue))
    }

    override fun logNavigateMergeContinueFailure(
        sessionNavigateMergeContinue: Session,
        errorCode: String,
    ) {
        // A failure closes the session with ActionFailed carrying errorCode, in place of
        // SessionEnded.
        logger.endSession(ActionFailed(sessionNavigateMergeContinue, errorCode))
    }

    override fun logNavigateConfirmationContinue(): Session {
        // Builds the same Navigate event as logNavigateMergeContinue; only the pair of methods
        // used to close it tells the two flows apart.
        return Navigate(AppView.continueButton, AppView.gameProgressTransfer, null, null)
            .also { logger.startSession(it) }
    }

    override fun logNavigateConfirmationContinueSuccess(sessionNavigateConfirmationContinue: Session) {
        logger.endSession(SessionEnded(sessionNavigateConfirmationContinue))
    }

    override fun logNavigateConfirmationContinueFailure(
        sessionNavigateConfirmationContinue: Session,
        errorCode: String,
    ) {
        logger.endSession(ActionFailed(sessionNavigateConfirmationContinue, errorCode))
    }

    override fun logNavigateConfirmationBackStart(): Session {
        // Unlike logNavigateBack, this session belongs to the confirmation view and stays open
        // until its returned Session is passed to logNavigateConfirmationBackEnd.
        return Navigate(AppView.backButton, AppView.moveToProfileConfirmation, null, null)
            .also { logger.startSession(it) }
    }

    override fun logNavigateConfirmationBackEnd(sessionNavigateConfirmationBack: Session) {
        logger.endSession(SessionEnded(sessionNavigateConfirmationBack))
    }
}
