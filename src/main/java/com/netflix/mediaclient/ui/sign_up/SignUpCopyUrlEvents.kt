package com.netflix.mediaclient.ui.sign_up

/** What the copy-link screen asks its activity to do. */
internal sealed class Event {
    object DoItLaterClick : Event()
    data class OpenLink(val url: String) : Event()
    object SignOutClick : Event()
    object MemberRegistered : Event()
}
