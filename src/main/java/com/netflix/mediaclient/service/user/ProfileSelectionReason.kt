package com.netflix.mediaclient.service.user

/**
 * Why the store activates a profile: a cold start restores it, a switch selects it, the current
 * one was deleted, or a sign-in made the account's primary profile current (not activated: a
 * profile is still to be chosen).
 */
enum class ProfileSelectionReason {
    restoreProfile,
    switchProfile,
    currentProfileDeleted,
    login
}

/** The store's and the sign-in workflows' names for the reason. */
typealias login = ProfileSelectionReason
typealias UserEvent = ProfileSelectionReason
