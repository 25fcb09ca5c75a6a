/*
 * Renders a bottom sheet that asks the user to confirm blocking a player, or to unblock one who is
 * already blocked, and reports analytics for what happens on it. BlockConfirmationSheet reads the
 * player from the request state, writes the file-level isBlocked flag, builds the header and
 * buttons, and hands them to PlayerActionBottomSheet with the education content as its body. The
 * layout composables, the subtitle and the click handlers all read that shared flag instead of
 * taking it as a parameter, so they see whatever value the sheet's latest composition wrote.
 * Clicks flow out through uiEventHandler for the block or unblock request, clEventHandler for
 * logging, and onDismissScreen for closing.
 */
package com.netflix.games.social.ui.components.sheet.block

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.social.config.SheetDismissConfig
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.isActionEnabled
import com.netflix.games.social.ui.isActionIdle
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.games.social.ui.playercard.events.PlayerCardClEvent
import com.netflix.games.social.ui.playercard.events.PlayerCardUiEvent
import com.netflix.hawkins.consumer.component.button.PrimaryButton
import com.netflix.hawkins.consumer.component.button.SecondaryButton
import com.netflix.hawkins.consumer.component.illustration.EducationIcon
import com.netflix.hawkins.consumer.component.sheet.header.SheetHeader
import com.netflix.hawkins.consumer.component.sheet.header.SheetHeaderAlignment
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.BodyMedium
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.BodySmall
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.LabelSmall
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.TextSecondary
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

import kotlinx.collections.immutable.ImmutableMap

/**
 * Block education content of the block confirmation sheet, laid out in a row on wide sheets
 * and in a column otherwise.
 */
@Composable
internal fun BlockConfirmationContent(
    scope: BoxWithConstraintsScope
) {
    // Takes the scope the sheet's bodyContent lambda runs in, so the width check below measures
    // the sheet's own constraints rather than the screen.
    BlockConfirmationLayout(scope = scope)
}

/**
 * A confirmation bottom sheet for blocking or unblocking a player.
 */
@Composable
internal fun BlockConfirmationSheet(
    state: Pair<AppView, RequestState<PlayerModel>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    actionStates: ImmutableMap<SocialAction, RequestState<Unit>>?,
    onDismissScreen: (Boolean, PlayerCardUiEvent?) -> Unit,
    modifier: Modifier = Modifier,
    dismissConfig: SheetDismissConfig? = null
) {
    // The pair carries the view the sheet was opened from, used as the source view in every logged
    // event, and the load state of the player.
    val view = state.first
    val initialState = state.second
    // An Idle request renders nothing at all, so no effects are launched and isBlocked keeps its
    // previous value.
    if (initialState == RequestState.Idle) return
    val context = LocalContext.current
    // Only a Success state yields a player. Any other state leaves user null, which makes the
    // header and the buttons null below.
    val user: PlayerModel? = if (initialState is RequestState.Success) initialState.data else null
    val relationship: SocialRelationship? = user?.relationship

    // Must run before the layout and the handlers read the flag. Because the flag lives at file
    // level, the value written here is the one every other function in this file sees.
    isBlocked = relationship == SocialRelationship.BLOCKED

    // Keyed on the player id, so the error is logged once per blocked player and not on every
    // recomposition. If isBlocked turns false, the effect leaves the composition.
    if (isBlocked) LaunchedEffect(user?.id) {
        // Reports the already-blocked case as a socialApi error, with the status code's numeric
        // value sent as a string.
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.socialApi,
                null,
                ErrorDetails(
                    "SOCIAL_INTERNAL_PLAYER_ALREADY_BLOCKED",
                    StatusCode.SOCIAL_INTERNAL_PLAYER_ALREADY_BLOCKED.value.toString(),
                    true,
                    null,
                    null
                ),
                null,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    // Keyed on the whole pair, so a change of view or request state relaunches the effect. For
    // example, Loading then Success runs it twice, but only the Success run has a user and logs
    // SheetPresented.
    LaunchedEffect(key1 = state) {
        user?.let {
            clEventHandler.onClEvent(
                PlayerCardClEvent.SheetPresented(it, view, AppView.blockPlayer)
            )
        }
    }

    val modifierWithTestTag = modifier.withTestTag("test_tag_block_confirmation_bottom_sheet")
    // The title switches between the already-blocked text and the block prompt. With no player, no
    // header is shown.
    val header = user?.let {
        SheetHeader(
            if (isBlocked) {
                context.getString(R.string.social_player_card_blocked_player_title)
            } else {
                context.getString(R.string.social_block_player_sheet_title)
            },
            SheetHeaderAlignment.Center
        )
    }

    // Buttons exist only once the player has loaded, so the click lambdas can capture a non-null
    // player.
    val buttons = if (initialState is RequestState.Success) {
        val player = initialState.data
        // Looks up the state of the action the primary button would trigger: UNBLOCK when the
        // player is blocked, BLOCK otherwise. A null map or a missing entry counts as Idle.
        val actionState = actionStates?.get(if (isBlocked) SocialAction.UNBLOCK else SocialAction.BLOCK)
            ?: RequestState.Idle
        // Refreshing counts as loading as well, so the button shows progress both on a first
        // request and on a repeat one.
        val isLoading = actionState == RequestState.Loading || actionState is RequestState.Refreshing
        val isSuccess = actionState is RequestState.Success
        // Both checks run over the whole map, not just the action chosen above, so any other
        // action's state can disable these buttons.
        val buttonsEnabled = isActionIdle(actionStates) && isActionEnabled(actionStates)

        val primaryButtonText = if (isBlocked) {
            context.getString(R.string.social_player_card_unblock_action)
        } else {
            context.getString(R.string.social_block)
        }

        // Arguments are, in order: primary button, its enabled flag, loading, success, a dismiss
        // callback, the cancel button, its enabled flag, and isCancelable. Once the action
        // succeeds, isCancelable is false.
        BlockSheetParams(
            PrimaryButton(
                primaryButtonText,
                onClick = {
                    onPrimaryAction(
                        uiEventHandler = uiEventHandler,
                        user = player,
                        clEventHandler = clEventHandler,
                        view = view
                    )
                }
            ),
            buttonsEnabled,
            isLoading,
            isSuccess,
            {
                // The dismiss callback reports the pending block or unblock to whoever closes the
                // screen.
                onDismiss(
                    onDismissScreen = onDismissScreen,
                    dismissConfig = dismissConfig,
                    user = player
                )
            },
            SecondaryButton(context.getString(R.string.social_action_cancel)) {
                // Cancel either closes the parent or reopens the player card, depending on
                // dismissConfig.
                onSecondaryAction(
                    dismissConfig = dismissConfig,
                    onDismissScreen = onDismissScreen,
                    user = player,
                    clEventHandler = clEventHandler,
                    view = view
                )
            },
            buttonsEnabled,
            isCancelable = !isSuccess
        )
    } else {
        null
    }

    // Passed to the sheet as well, so the sheet can react to an in-flight action and not just the
    // buttons.
    val actionIdle = isActionIdle(actionStates)

    PlayerActionBottomSheet(
        initialState,
        { _ -> },
        modifierWithTestTag,
        header,
        buttons,
        {
            // User may be null here, because closing is possible before the player has loaded.
            onSheetClosed(
                user = user,
                onDismissScreen = onDismissScreen,
                dismissConfig = dismissConfig,
                clEventHandler = clEventHandler,
                view = view
            )
        },
        actionIdle,
        bodyContent = { BlockConfirmationContent(this) }
    )
}

@Composable
private fun BlockConfirmationLayout(
    scope: BoxWithConstraintsScope
) {
    // The wide layout places the options side by side, and the narrow layout stacks them.
    if (scope.overBottomSheetWidthThreshold()) {
        WideBlockConfirmation()
    } else {
        NarrowBlockConfirmation()
    }
}

@Composable
private fun WideBlockConfirmation() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both layouts start with a 12dp gap. They differ in the gap before the subtitle: 18dp
        // here against 12dp in the narrow one.
        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // A blocked player gets two items and an unblocked one gets three. With weight(1f),
            // each item takes an equal share of the row, so three items each get one third.
            val options = if (isBlocked) blockedOptions else unblockedOptions
            options.forEach { option ->
                CenteredBlockOption(
                    option = option,
                    modifier = Modifier.weight(1f)
                )
            }
        }

        Spacer(modifier = Modifier.height(18.dp))

        BlockSheetSubtitle()
    }
}

@Composable
private fun NarrowBlockConfirmation() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Stacked items fill the width and sit 8dp apart, with icon and text aligned to the
            // start.
            val options = if (isBlocked) blockedOptions else unblockedOptions
            options.forEach { option ->
                StartBlockOption(
                    option = option,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        BlockSheetSubtitle()
    }
}

@Composable
private fun CenteredBlockOption(
    option: BlockInfoItem,
    modifier: Modifier = Modifier
) {
    // Icon above a centered label. Up to 4 lines are allowed because weighted columns can be
    // narrow.
    Column(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = option.icon.drawableRes),
            contentDescription = null
        )

        Spacer(modifier = Modifier.size(10.dp))

        // LabelSmall with centered alignment suits the narrow weighted column. The stacked variant
        // uses BodyMedium and start alignment.
        HawkinsText(
            text = stringResource(id = option.textRes),
            typography = LabelSmall,
            textAlign = TextAlign.Center,
            maxLines = 4
        )
    }
}

@Composable
private fun StartBlockOption(
    option: BlockInfoItem,
    modifier: Modifier = Modifier
) {
    // Icon beside the text, vertically centered. Text is capped at 3 lines because the row spans
    // the full width.
    Row(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = option.icon.drawableRes),
            contentDescription = null
        )

        Spacer(modifier = Modifier.size(10.dp))

        HawkinsText(
            text = stringResource(id = option.textRes),
            typography = BodyMedium,
            textAlign = TextAlign.Start,
            maxLines = 3
        )
    }
}

// Shown only while the player is not blocked yet.
@Composable
private fun BlockSheetSubtitle() {
    if (!isBlocked) {
        HawkinsText(
            text = stringResource(id = R.string.social_block_sheet_subtitle),
            modifier = Modifier.fillMaxWidth(),
            color = TextSecondary,
            typography = BodySmall,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

/**
 * Reads isBlocked when clicked, so it acts on the value from the latest composition. It sends the
 * UI request first, then logs the click. The target view logged differs by case: unblockButton for
 * unblock, blockPlayer for block.
 */
private fun onPrimaryAction(
    uiEventHandler: UiEventHandler,
    user: PlayerModel,
    clEventHandler: ClEventHandler,
    view: AppView
) {
    if (isBlocked) {
        uiEventHandler.onUiEvent(PlayerCardUiEvent.UnblockPlayer(user.id))
        clEventHandler.onClEvent(
            PlayerCardClEvent.ActionClicked(
                user,
                SocialAction.UNBLOCK,
                view,
                AppView.unblockButton
            )
        )
    } else {
        uiEventHandler.onUiEvent(PlayerCardUiEvent.BlockPlayer(user.id))
        clEventHandler.onClEvent(
            PlayerCardClEvent.ActionClicked(
                user,
                SocialAction.BLOCK,
                view,
                AppView.blockPlayer
            )
        )
    }
}

/**
 * A null config or a null field means the parent is dismissed. The pending action is UNBLOCK or
 * BLOCK to match the flag at the moment of dismissal.
 */
private fun onDismiss(
    onDismissScreen: (Boolean, PlayerCardUiEvent?) -> Unit,
    dismissConfig: SheetDismissConfig?,
    user: PlayerModel
) {
    onDismissScreen(
        dismissConfig?.dismissParentOnAction ?: true,
        PlayerCardUiEvent.PendingSocialAction(
            user.id,
            if (isBlocked) SocialAction.UNBLOCK else SocialAction.BLOCK
        )
    )
}

/**
 * Only an explicit true closes the parent. A null config or false keeps the parent and asks to
 * reopen the player card. CancelClicked is logged in both branches, after the dismissal call.
 */
private fun onSecondaryAction(
    dismissConfig: SheetDismissConfig?,
    onDismissScreen: (Boolean, PlayerCardUiEvent?) -> Unit,
    user: PlayerModel,
    clEventHandler: ClEventHandler,
    view: AppView
) {
    if (dismissConfig?.dismissParentOnCancel == true) {
        onDismissScreen(true, null)
    } else {
        onDismissScreen(false, PlayerCardUiEvent.ReopenPlayerCard(user.id))
    }
    clEventHandler.onClEvent(
        PlayerCardClEvent.CancelClicked(
            user,
            view,
            AppView.blockPlayer
        )
    )
}

/**
 * SheetDismissed is logged only when a player was loaded, but onDismissScreen is always called. It
 * passes no pending event, and a null config again means the parent is dismissed.
 */
private fun onSheetClosed(
    user: PlayerModel?,
    onDismissScreen: (Boolean, PlayerCardUiEvent?) -> Unit,
    dismissConfig: SheetDismissConfig?,
    clEventHandler: ClEventHandler,
    view: AppView
) {
    user?.let {
        clEventHandler.onClEvent(
            PlayerCardClEvent.SheetDismissed(
                it,
                view,
                AppView.blockPlayer
            )
        )
    }
    onDismissScreen(dismissConfig?.dismissParentOnClose ?: true, null)
}

// Whether the player shown in the sheet is already blocked; updated on each composition of the sheet.
private var isBlocked: Boolean by mutableStateOf(false)

// Education items shown when the player is already blocked.
private val blockedOptions = listOf(
    BlockInfoItem(
        EducationIcon.Primary,
        R.string.social_block_education_info_already_blocked
    ),
    BlockInfoItem(
        EducationIcon.Secondary,
        R.string.social_block_education_info_2
    )
)

// Education items shown before the player is blocked.
private val unblockedOptions = listOf(
    BlockInfoItem(
        EducationIcon.Primary,
        R.string.social_block_education_info_1
    ),
    BlockInfoItem(
        EducationIcon.Secondary,
        R.string.social_block_education_info_2
    ),
    BlockInfoItem(
        EducationIcon.Tertiary,
        R.string.social_block_education_info_3
    )
)
