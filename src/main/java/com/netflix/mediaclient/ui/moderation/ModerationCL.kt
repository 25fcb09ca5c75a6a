/*
 * Declares the logging calls of the moderation screen. A navigation is logged in two steps:
 * logNavigateStart returns a Session, and that Session must be passed to logNavigateEnd or
 * logNavigateFailed.
 */
package com.netflix.mediaclient.ui.moderation

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.game.ErrorType

/** The moderation screen's logging: its buttons, back presses and the navigations they start. */
interface ModerationCL {
    /**
     * parentView names the screen the button was pressed on.
     */
    fun logModerationAcknowledgementButtonPressed(parentView: AppView)

    fun logViewCommunityGuidelinesButtonPressed(parentView: AppView)

    fun logBackButtonPressed(parentView: AppView)

    fun logNavigateStart(appView: AppView, parentView: AppView, commandValue: CommandValue): Session

    fun logNavigateEnd(session: Session)

    fun logErrorOccurred(errorType: ErrorType, reason: String)

    fun logNavigateFailed(session: Session, reason: String)
}
