/*
 * Drives the screen that moves a guest account's game progress into a signed-in member account.
 * fetchUserData fills transferInfoFlow, or raises the error state when profile or guest data is
 * missing. UI events then go through uiEventHandler along one of two paths. One picks whose
 * progress to keep, confirms it in a dialog and claims the guest account. The other merges the
 * guest into the current profile. Both paths need transferInfoFlow to be loaded, log each step
 * through accountTransferCl with session values, and finish by emitting Event.Close on navigateTo.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AccountTransferViewModel : ViewModel {
    private val authRepository: AuthRepository
    private val accountTransferCl: AccountTransferCl
    private val ioDispatcher: CoroutineDispatcher

    companion object

    sealed interface Event {
        data class Close(val success: Boolean) : Event
    }

    /**
     * Emits Close(true) after a finished transfer or merge animation, and Close(false) when the
     * user navigates back.
     */
    val navigateTo = SingleLiveEvent<Event>()

    /**
     * The defaults mean callers only have to pass the repository, while the logger and dispatcher
     * can still be swapped.
     */
    constructor(
        authRepository: AuthRepository,
        accountTransferCl: AccountTransferCl = AccountTransferClImpl(),
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) : super() {
        this.authRepository = authRepository
        this.accountTransferCl = accountTransferCl
        this.ioDispatcher = ioDispatcher
    }

    /**
     * Loads the guest account and current member profile data shown on the transfer screen, or shows an error
     * when the profiles could not be loaded or there is no guest account data.
     */
    fun fetchUserData(context: Context) {
        // Runs off the main thread. The results are published by assigning MutableStateFlow
        // values, which is allowed from any thread.
        viewModelScope.launch(ioDispatcher) {
            val guestTransferType: TransferType = authRepository.fetchGuestTransferType()
            val profilesListResult: ProfilesResult = authRepository.getProfilesList()

            // Uses the context-based check first and asks the repository only when that check
            // returns null.
            val hasPlayedGame: Boolean =
                memberPlayedBefore(
                    context
                ) ?: authRepository.hasPlayedGame()
            // Any exception from getGuestAccountData becomes null here, which sends the call to
            // the error branch below.
            val guestAccountData: GuestAccountData? = runCatching { authRepository.getGuestAccountData() }.getOrNull()
            val currentProfile: UserProfile? = profilesListResult.currentProfile
            val profileName: String? = currentProfile?.profileName
            val profileImageUrl: String? = currentProfile?.avatarUrl
            // A null status counts as failure. A successful result with no current profile still
            // builds MemberData, with a null name and avatar.
            if (profilesListResult.status?.isSuccess() == true && guestAccountData != null) {
                transferInfoFlow.value = TransferInfoData(
                    GuestData(
                        guestAccountData.playerId,
                        guestAccountData.profileName,
                        guestAccountData.avatarUrl
                    ),
                    MemberData(
                        profileName,
                        profileImageUrl,
                        hasPlayedGame
                    ),
                    guestTransferType
                )
            } else {
                // If the profiles loaded but guest data is missing, this passes the successful
                // status's code. Because the close action is NavigationBack, dismissing the error
                // dialog closes the screen with Close(false).
                showErrorFlow.value =
                    ShowError(
                        true,
                        profilesListResult.status?.statusCode?.value,
                        BaseUiEvent.NavigationBack
                    )
            }
        }
    }

    // internal state
    private val showErrorFlow: MutableStateFlow<ShowError> = MutableStateFlow(
        ShowError(false, null, null)
    )

    val showErrorState: StateFlow<ShowError>
        get() = showErrorFlow.asStateFlow()

    /**
     * Null means no confirmation dialog is shown.
     */
    private val confirmationDialogFlow: MutableStateFlow<ConfirmationDialogState?> =
        MutableStateFlow(null)

    val confirmationDialogState: StateFlow<ConfirmationDialogState?>
        get() = confirmationDialogFlow

    /**
     * Stays null until fetchUserData succeeds. While it is null, the dialog and merge handlers
     * return without doing anything.
     */
    private val transferInfoFlow = MutableStateFlow<TransferInfoData?>(null)
    val transferInfoData: StateFlow<TransferInfoData?>
        get() = transferInfoFlow

    /**
     * By its use below, the first flag is set while a merge claim runs and the second once the
     * claim has succeeded.
     */
    private val mergeFlow = MutableStateFlow(MergeState(false, false))
    val mergeState: StateFlow<MergeState>
        get() = mergeFlow

    val uiEventHandler: UiEventHandler = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {
            when (uiEvent) {
                is AccountTransferUiEvent -> {
                    when (uiEvent) {
                        // Passing false records that the member's own progress is kept, as
                        // userChoseKeepGuest = false.
                        AccountTransferUiEvent.OnUsingProfileProgress -> {
                            showConfirmationDialog(false) {
                                accountTransferCl.logSelectedMemberProgress()
                            }
                        }

                        AccountTransferUiEvent.OnUsingGuestProgress -> {
                            showConfirmationDialog(true) {
                                accountTransferCl.logSelectedGuestProgress()
                            }
                        }

                        AccountTransferUiEvent.OnTransferConfirmed -> {
                            // The returned session is passed to the matching success or failure
                            // log call later, so both are tied to this one attempt.
                            val session = accountTransferCl.logNavigateConfirmationContinue()

                            // marks the dialog as submitting and keeps the state it had before
                            val confirmationDialogState = confirmationDialogFlow.getAndUpdate {
                                it?.copy(isSubmitting = true)
                            }
                            // getAndUpdate returns the value from before the update. Null
                            // therefore means no dialog was open, the flow stays null, and nothing
                            // is claimed.
                            if (confirmationDialogState == null) {
                                Log.e(
                                    "AccountTransferViewModel",
                                    "Confirmation dialog state is null"
                                )
                                return
                            }
                            // The claim uses the snapshot taken before isSubmitting was set, so
                            // the guest id and choice are those from when the dialog was shown.
                            viewModelScope.launch(ioDispatcher) {
                                val claimResponse =
                                    authRepository.claimGuestAccount(
                                        confirmationDialogState.guestPlayerId,
                                        confirmationDialogState.userChoseKeepGuest
                                    )
                                if (claimResponse.error != null) {
                                    Log.e(
                                        "AccountTransferViewModel",
                                        "Error transferring guest account data: ${claimResponse.error}"
                                    )
                                    // A missing code is passed as the string "null", since
                                    // toString is called on the nullable value.
                                    accountTransferCl.logNavigateConfirmationContinueFailure(
                                        session,
                                        (claimResponse.error?.code).toString()
                                    )
                                    // The dialog keeps isSubmitting = true after a failure. The
                                    // close action OnConfirmationBackClicked clears it once the
                                    // error is dismissed.
                                    showErrorFlow.value = ShowError(
                                        true,
                                        claimResponse.error?.code,
                                        AccountTransferUiEvent.OnConfirmationBackClicked
                                    )
                                } else {
                                    // SUCCESS -> Update view state
                                    accountTransferCl.logNavigateConfirmationContinueSuccess(
                                        session
                                    )
                                    // Setting isComplete lets the UI play its animation, which
                                    // then reports OnConfirmAnimationFinish.
                                    confirmationDialogFlow.value =
                                        confirmationDialogState.copy(isSubmitting = false, isComplete = true)
                                }
                            }
                        }

                        // Clears the dialog and ends its presentation log before closing the
                        // screen as a success.
                        AccountTransferUiEvent.OnConfirmAnimationFinish -> {
                            confirmationDialogFlow.value = null
                            accountTransferCl.logPresentationConfirmationEnd()
                            navigateTo.value = Event.Close(true)
                        }

                        AccountTransferUiEvent.OnConfirmationBackClicked -> {
                            // The back start is logged before the dialog is cleared and its
                            // presentation ends, and the back end after, using the same session.
                            val session = accountTransferCl.logNavigateConfirmationBackStart()
                            confirmationDialogFlow.value = null
                            accountTransferCl.logPresentationConfirmationEnd()
                            accountTransferCl.logNavigateConfirmationBackEnd(session)
                        }

                        AccountTransferUiEvent.OnMerge -> {
                            // merge into current profile
                            val session = accountTransferCl.logNavigateMergeContinue()

                            // Without loaded transfer info, this returns after the merge-continue
                            // log but before any state change or claim.
                            val transferInfo = transferInfoFlow.value ?: return

                            // copy(true) sets only the first flag, so the completion flag keeps
                            // its current value.
                            mergeFlow.update { it.copy(true) }

                            viewModelScope.launch(ioDispatcher) {
                                // A merge always claims with true, the same keep-guest flag the
                                // confirmation path sends when the guest's progress was chosen.
                                val claimResponse =
                                    authRepository.claimGuestAccount(
                                        transferInfo.guestData.guestPlayerId,
                                        true
                                    )
                                if (claimResponse.error != null) {
                                    Log.e(
                                        "AccountTransferViewModel",
                                        "Error merging guest account data: ${claimResponse.error}"
                                    )
                                    accountTransferCl.logNavigateMergeContinueFailure(
                                        session,
                                        (claimResponse.error?.code).toString()
                                    )
                                    // The merge flag stays set after a failure. Dismissing the
                                    // error runs NavigationBack, which closes the screen with
                                    // Close(false).
                                    showErrorFlow.value = ShowError(
                                        true,
                                        claimResponse.error?.code,
                                        BaseUiEvent.NavigationBack
                                    )
                                } else {
                                    // SUCCESS -> Update view state
                                    accountTransferCl.logNavigateMergeContinueSuccess(session)
                                    // Clears the in-progress flag and marks completion in one
                                    // assignment. The UI answers with OnMergeAnimationFinish.
                                    mergeFlow.value = MergeState(false, true)
                                }
                            }
                        }

                        AccountTransferUiEvent.OnMergeAnimationFinish -> {
                            // Only closes the screen. The merge state is not reset here.
                            navigateTo.value = Event.Close(true)
                        }
                    }
                }

                is BaseUiEvent -> {
                    // Only CloseErrorDialog and NavigationBack are handled. Every other base event
                    // is ignored.
                    when (uiEvent) {
                        is BaseUiEvent.CloseErrorDialog -> {
                            // Close the error dialog
                            showErrorFlow.value = ShowError(false, null, null)
                            // trigger per-error defined action
                            uiEvent.uiEventOnClose?.let { onClose ->
                                uiEventHandler.onUiEvent(onClose)
                            }
                        }

                        // This is also reached indirectly, when an error dialog whose close action
                        // is NavigationBack is dismissed.
                        BaseUiEvent.NavigationBack -> {
                            accountTransferCl.logNavigateBack()
                            navigateTo.value = Event.Close(false)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Does nothing, not even the onConfirm log, until transfer info is loaded. Otherwise it runs
     * the caller's log first, then builds the dialog state from the loaded guest and member data
     * with both progress flags false. Finally it logs the start of the dialog's presentation,
     * which is paired with logPresentationConfirmationEnd on finish or back.
     */
    private fun showConfirmationDialog(useGuestProgress: Boolean, onConfirm: () -> Unit) {
        val transferInfo = transferInfoFlow.value ?: return

        onConfirm()

        confirmationDialogFlow.value = ConfirmationDialogState(
            transferInfo.guestData.guestPlayerId,
            guestProfileName = transferInfo.guestData.guestProfileName,
            memberProfileName = transferInfo.memberData.memberProfileName,
            memberProfileHasProgress = transferInfo.memberData.memberProfileHasProgress,
            userChoseKeepGuest = useGuestProgress,
            isSubmitting = false,
            isComplete = false
        )
        accountTransferCl.logPresentationConfirmationStart()
    }

}
