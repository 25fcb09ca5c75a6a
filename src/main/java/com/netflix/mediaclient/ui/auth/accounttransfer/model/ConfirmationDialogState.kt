package com.netflix.mediaclient.ui.auth.accounttransfer.model

/**
 * The transfer confirmation dialog: whose progress the player chose to keep
 * ([userChoseKeepGuest]), [isSubmitting] while the claim runs, [isComplete] once it succeeded.
 * The dialog reads the last two as [isInProgress] and [isConfirmed].
 */
data class ConfirmationDialogState(
    val guestPlayerId: String,
    val guestProfileName: String?,
    val memberProfileName: String?,
    val memberProfileHasProgress: Boolean,
    val userChoseKeepGuest: Boolean,
    val isSubmitting: Boolean,
    val isComplete: Boolean,
) {
    val isInProgress: Boolean get() = isSubmitting
    val isConfirmed: Boolean get() = isComplete
    val guestName: String? get() = guestProfileName
    val memberHasProgress: Boolean get() = memberProfileHasProgress
}
