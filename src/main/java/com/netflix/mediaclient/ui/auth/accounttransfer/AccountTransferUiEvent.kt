package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the player does on the account transfer screens, handled by [AccountTransferViewModel.uiEventHandler]. */
sealed interface AccountTransferUiEvent : UiEvent {
    /** Keep the member profile's progress (asks for confirmation). */
    data object OnUsingProfileProgress : AccountTransferUiEvent

    /** Keep the guest's progress (asks for confirmation). */
    data object OnUsingGuestProgress : AccountTransferUiEvent

    data object OnTransferConfirmed : AccountTransferUiEvent

    data object OnConfirmAnimationFinish : AccountTransferUiEvent

    data object OnConfirmationBackClicked : AccountTransferUiEvent

    /** Merge the guest's progress into the current profile. */
    data object OnMerge : AccountTransferUiEvent

    data object OnMergeAnimationFinish : AccountTransferUiEvent
}
