package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.cl.model.event.session.Session
import com.netflix.mediaclient.ui.common.compose.ClEvent

/** Client logging of the welcome screen ([WelcomeGuestClImpl]). */
interface WelcomeGuestCl {
    fun logBillboardImpression()

    fun logPlayAsGuestSessionStart(): Session

    fun logPlayAsGuestCSessionSuccessful(session: Session)

    fun logPlayAsGuestCSessionFailed(session: Session, errorCode: String)

    fun logSignIn()
}

/** What the welcome screen showed, for [WelcomeGuestCl]. */
sealed interface WelcomeGuestClEvent : ClEvent {
    data object OnBillboardImpression : WelcomeGuestClEvent
}
