/*
 * Draws the account-transfer screen in Compose from view-model state and turns each user action
 * into a UI event sent to a UiEventHandler. The view-model overload collects four StateFlows with
 * lifecycle awareness and passes their values to a stateless overload. That overload draws a
 * scaffold with a back-arrow top bar, content chosen by transfer type, an optional confirmation
 * dialog and an error dialog. Merge state gates navigation: while a merge is confirmed or in
 * progress, both the system back press and the toolbar back arrow do nothing. The private on*
 * helpers each map one callback to one event, which keeps the choice of event out of the layout
 * code.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.hawkins.consumer.tokens.color.SysColorBase
import com.netflix.hawkins.consumer.tokens.compose.toComposeColor
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferUiEvent
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferViewModel
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge.MergeContent
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer.GuestToProfileContent
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferType
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.compose.contrib.component.HawkinsScaffold
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

/**
 * UI tests use these tags with testTag modifiers to find the screen root, the toolbar back arrow
 * and the error dialog.
 */
const val TEST_TAG_ACCOUNT_TRANSFER = "test_tag_account_transfer"
const val TEST_TAG_ACCOUNT_TRANSFER_BACK = "test_tag_account_transfer_back"
const val TEST_TAG_ACCOUNT_TRANSFER_ERROR_DIALOG = "test_tag_account_transfer_error_dialog"

/**
 * Main composable to display the AccountTransferScreen with given [AccountTransferViewModel].
 */
@Composable
fun AccountTransferScreen(
    model: AccountTransferViewModel,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle stops collecting when the lifecycle drops below STARTED, and
    // each new value recomposes the stateless overload below.
    val transferInfoData by model.transferInfoData.collectAsStateWithLifecycle()
    val state by model.mergeState.collectAsStateWithLifecycle()
    val confirmDialogState by model.confirmationDialogState.collectAsStateWithLifecycle()
    val showError by model.showErrorState.collectAsStateWithLifecycle()
    AccountTransferScreen(
        data = transferInfoData,
        confirmationState = confirmDialogState,
        mergeState = state,
        uiEventHandler = model.uiEventHandler,
        showError = showError,
        modifier = modifier.testTag(TEST_TAG_ACCOUNT_TRANSFER),
    )
}

/**
 * Takes plain state values instead of the view model, so what it draws depends only on its
 * parameters, and every action goes out through uiEventHandler.
 */
@Composable
fun AccountTransferScreen(
    data: TransferInfoData?,
    confirmationState: ConfirmationDialogState?,
    mergeState: MergeState,
    uiEventHandler: UiEventHandler,
    showError: ShowError,
    modifier: Modifier = Modifier,
) {
    // With null transfer data, only the error dialog can be drawn, so an error can still show
    // before any data has arrived.
    data?.let {
        // Swallows back presses while the merge is confirmed or in progress
        BackHandler(enabled = mergeState.isConfirmed || mergeState.isInProgress) {
        }
        // The top bar receives mergeState so its back arrow can be disabled under the same
        // condition as the BackHandler above.
        HawkinsScaffold(
            modifier = modifier,
            topBar = { AccountTransferTopBar(mergeState, uiEventHandler) },
            containerColor = Color.Transparent,
            content = { paddingValues ->
                TransferContent(
                    data = data,
                    uiEventHandler = uiEventHandler,
                    mergeState = mergeState,
                    contentPadding = paddingValues
                )
            },
        )
        // The confirmation dialog exists only while confirmationState is non-null; dismissing it
        // sends the back-clicked event, and onContinueExtra reports that the confirm animation has
        // ended.
        confirmationState?.also {
            ConfirmationDialog(
                state = it,
                onContinue = { onTransferConfirmed(uiEventHandler) },
                onDismiss = { onConfirmationBackClicked(uiEventHandler) },
                onContinueExtra = { onConfirmAnimationFinish(uiEventHandler) },
            )
        }
    }

    // Checked outside the data block, so the error dialog does not depend on transfer data being
    // present.
    if (showError.isShowing()) {
        ErrorDialog(
            onDismiss = { onCloseErrorDialog(uiEventHandler, showError) },
            modifier = modifier.testTag(TEST_TAG_ACCOUNT_TRANSFER_ERROR_DIALOG),
            errorCode = showError.errorCode
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AccountTransferTopBar(
    mergeState: MergeState,
    uiEventHandler: UiEventHandler,
) {
    // The empty title leaves only the navigation icon, and both container colors use the same
    // token, so the bar keeps one color when content scrolls beneath it.
    TopAppBar(title = { }, navigationIcon = {
        BackButton(mergeState, uiEventHandler)
    }, colors = TopAppBarDefaults.topAppBarColors(
        containerColor = SysColorBase.toComposeColor(),
        scrolledContainerColor = SysColorBase.toComposeColor()
    )
    )
}

@Composable
private fun BackButton(
    mergeState: MergeState,
    uiEventHandler: UiEventHandler,
) {
    // enabled is the negation of the BackHandler condition: when isInProgress is true, the arrow
    // is disabled while the system back press is also swallowed, so both back paths are blocked
    // together.
    IconButton(
        onClick = {
            navigateBack(uiEventHandler)
        },
        modifier = Modifier
            .testTag(TEST_TAG_ACCOUNT_TRANSFER_BACK),
        enabled = !mergeState.isInProgress && !mergeState.isConfirmed,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_arrow_content_description),
        )
    }
}

@Composable
private fun TransferContent(
    data: TransferInfoData,
    uiEventHandler: UiEventHandler,
    mergeState: MergeState,
    contentPadding: PaddingValues,
) {
    // GUEST_TO_MEMBER content gets no mergeState or merge callbacks; only the MERGE branch shows
    // merge progress and sends OnMerge and OnMergeAnimationFinish.
    when (data.transferType) {
        TransferType.GUEST_TO_MEMBER -> {
            GuestToProfileContent(
                data = data,
                uiEventHandler = uiEventHandler,
                modifier = Modifier.fillMaxSize().padding(contentPadding),
            )
        }

        TransferType.MERGE -> {
            MergeContent(
                data = data,
                mergeState = mergeState,
                onMerge = { onMerge(uiEventHandler) },
                onMergeComplete = { onMergeAnimationFinish(uiEventHandler) },
                modifier = Modifier.fillMaxSize().padding(contentPadding),
            )
        }
    }
}

private fun navigateBack(
    uiEventHandler: UiEventHandler,
) {
    // Sends the shared BaseUiEvent.NavigationBack rather than an AccountTransferUiEvent, so the
    // handler's common back handling applies.
    uiEventHandler.onUiEvent(BaseUiEvent.NavigationBack)
}

private fun onMerge(uiEventHandler: UiEventHandler) {
    uiEventHandler.onUiEvent(AccountTransferUiEvent.OnMerge)
}

private fun onMergeAnimationFinish(uiEventHandler: UiEventHandler) {
    uiEventHandler.onUiEvent(AccountTransferUiEvent.OnMergeAnimationFinish)
}

private fun onTransferConfirmed(uiEventHandler: UiEventHandler) {
    uiEventHandler.onUiEvent(AccountTransferUiEvent.OnTransferConfirmed)
}

private fun onConfirmationBackClicked(uiEventHandler: UiEventHandler) {
    uiEventHandler.onUiEvent(AccountTransferUiEvent.OnConfirmationBackClicked)
}

private fun onConfirmAnimationFinish(uiEventHandler: UiEventHandler) {
    uiEventHandler.onUiEvent(AccountTransferUiEvent.OnConfirmAnimationFinish)
}

/**
 * Passes the follow-up event of the error being closed, so the handler knows what to do after
 * it.
 */
private fun onCloseErrorDialog(uiEventHandler: UiEventHandler, showError: ShowError) {
    uiEventHandler.onUiEvent(
        BaseUiEvent.CloseErrorDialog(showError.uiEventOnClose)
    )
}
