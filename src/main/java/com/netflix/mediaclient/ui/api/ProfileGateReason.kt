/*
 * Enumerates eight profile gate reasons, with unknown first, as plain constants with no behavior.
 */
package com.netflix.mediaclient.ui.api

enum class ProfileGateReason {
    unknown,
    currentProfileIncomplete,
    currentProfileDeletedElsewhere,
    currentProfilePinLocked,
    ssoTokenSignIn,
    checkAccessProfileReselectionRequired,
    guest2MemberTransferRequired,
    guestCreationFailedToSelectProfile
}
