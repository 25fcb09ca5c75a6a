package com.netflix.games.social.session

import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.tracking.WebViewEventLogger
import com.netflix.games.social.tracking.WebViewEventTracker
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * The social web view's tracking session: the time the web view is presented, the alerts and
 * error codes shown in it, and the tracking id of the player it is shown to.
 */
interface SessionTracker {
    fun startSession(): Session?
    fun endSession(session: Session)
    fun abandonSession(session: Session)
    fun trackAlert(alert: WebViewAlert)
    fun trackErrorCode(code: Long)
    fun start(profile: UserProfile?)
    fun reset()
}

/** Logs the session and what happens in it through the web view's event logger. */
class SessionTrackerImpl(private val logger: WebViewEventLogger = WebViewEventTracker()) : SessionTracker {
    override fun startSession(): Session? = logger.startPresentationSession()

    override fun endSession(session: Session) = logger.endSession(session)

    override fun abandonSession(session: Session) = logger.cancelSession(session)

    override fun trackAlert(alert: WebViewAlert) = logger.onAlertPresented(alert)

    override fun trackErrorCode(code: Long) = logger.onErrorOccurred(code.toInt())

    /** Events from now on carry a tracking id of [profile]'s player; none without a profile. */
    override fun start(profile: UserProfile?) = WebViewEventTracker.updateTrackingId(profile?.ucid?.hashCode()?.toLong())

    override fun reset() = WebViewEventTracker.updateTrackingId(null)
}
