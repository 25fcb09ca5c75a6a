/*
 * Builds the player card bottom sheet that shows one player's social relationship and lets the
 * user act on it. Once the player state is valid, the relationship selects the header title, the
 * primary and secondary buttons, the subtitle and the dropdown entries; while it is not yet valid,
 * the sheet is still passed on but with no header or buttons. Each button click sends a UI event
 * to uiEventHandler and a CL event to clEventHandler. The per-action states in
 * expandedSocialActions decide whether each button is loading, done or enabled, and every
 * dismissal path reports back through onSheetDismissed.
 */
package com.netflix.games.social.ui.components.playercard.sheet

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.cl.clPlayerCardMainView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.db.getDropdownActions
import com.netflix.games.social.db.getPrimarySocialAction
import com.netflix.games.social.db.getSecondarySocialAction
import com.netflix.games.social.ui.GlobalState
import com.netflix.games.social.ui.areSocialActionStatesSettled
import com.netflix.games.social.ui.components.profile.PlayerProfile
import com.netflix.games.social.ui.event.playercard.PlayerCardClEvent
import com.netflix.games.social.ui.event.playercard.PlayerCardUiEvent
import com.netflix.games.social.ui.isSocialActionStateAvailable
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.button.PrimaryButtonConfig
import com.netflix.hawkins.consumer.component.button.SecondaryButtonConfig
import com.netflix.hawkins.consumer.component.sheet.header.SheetHeader
import com.netflix.hawkins.consumer.component.sheet.header.SheetHeaderAlignment
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.BlockIcon
import com.netflix.hawkins.consumer.icons.RemoveFriendIcon
import com.netflix.hawkins.consumer.icons.ReportIcon
import com.netflix.hawkins.consumer.tokens.typography.BodyTextStyle
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

/**
 * Renders the bottom sheet used to manage the social relationship with a player. Depending on the
 * relationship it shows a header, a primary and a secondary social action button, the player's
 * profile and a dropdown of further social actions.
 *
 * @param playerState The state of the player whose relationship is managed.
 * @param uiEventHandler See [UiEventHandler].
 * @param clEventHandler See [ClEventHandler].
 * @param appView See [AppView].
 * @param expandedSocialActions The current state of each social action, if known.
 * @param modifier See [Modifier].
 * @param onSheetDismissed A callback to the caller to indicate that the sheet is to be dismissed.
 * It also notifies the caller of a completed social action, if applicable.
 */
@Composable
fun SocialPlayerCard(
    playerState: GlobalState<SocialPlayer>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    expandedSocialActions: ImmutableMap<SocialAction, GlobalState<Unit>>?,
    modifier: Modifier = Modifier,
    onSheetDismissed: (shouldDismiss: Boolean, action: UiEvent?) -> Unit
) {
    // Don't render anything if the global state has not been initialized.
    if (playerState == GlobalState.Uninitialized) {
        // Only the Uninitialized state returns early, so nothing is composed at all; every other
        // non-valid state still reaches PlayerCardBottomSheet, with a null header and null
        // buttons.
        return
    }

    // The context is read here because getTextForSocialAction is a plain function and resolves its
    // strings with Context.getString rather than stringResource.
    val context = LocalContext.current

    // The effect restarts whenever playerState changes to an unequal value, so the Presented event
    // is sent again each time a new valid state arrives, not just once per sheet.
    LaunchedEffect(key1 = playerState) {
        if (playerState is GlobalState.Valid) {
            clEventHandler.onClEvent(
                PlayerCardClEvent.Presented(
                    playerState.valid,
                    appView,
                    clPlayerCardMainView(playerState.valid.relationship)
                )
            )
        }
    }

    // The test tag is added on top of the caller's modifier, so any modifiers the caller passes
    // are kept.
    val bottomSheetModifier = modifier.testTag("test_tag_manage_relationship_bottom_sheet")

    // The header exists only for a valid player, and its title depends on the relationship.
    val bottomSheetHeader = if (playerState is GlobalState.Valid) {
        val titleId = when (playerState.valid.relationship) {
            SocialRelationship.BLOCKED -> R.string.social_player_card_blocked_player_title
            SocialRelationship.NONE, SocialRelationship.SUGGESTED,
            SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE ->
                R.string.social_player_card_send_request_header
            // An outgoing invite shares the friend title with a connected player, while an
            // incoming or mutual invite uses the send-request header.
            SocialRelationship.OUTGOING_INVITE, SocialRelationship.CONNECTED ->
                R.string.social_player_card_friend_title
        }
        SheetHeader(stringResource(id = titleId), SheetHeaderAlignment.Center)
    } else {
        null
    }

    // Buttons are built only for a valid player; otherwise the sheet gets null for its buttons.
    val bottomSheetButtons = if (playerState !is GlobalState.Valid) {
        null
    } else {
        val player = playerState.valid

        // The primary action may be null; if so, its text, events, state and done callback below
        // are all null and no primary button is built.
        val primarySocialAction = player.relationship.getPrimarySocialAction()
        // BLOCK, REPORT and REMOVE_FRIEND give null text, so a relationship whose primary action
        // is one of these gets no primary button.
        val primaryText = primarySocialAction?.let { getTextForSocialAction(it, context) }
        val uiEventFromPrimarySocialAction = primarySocialAction?.let {
            getUiEventForSocialAction(it, player.playerId)
        }
        val clEventFromPrimarySocialAction = primarySocialAction?.let {
            PlayerCardClEvent.SocialActionClicked(player, it, appView, clPlayerCardMainView(player.relationship))
        }
        // When the action is known but the map is null or has no entry for it, the state falls
        // back to Uninitialized, which counts as neither loading nor done.
        val primarySocialActionState = primarySocialAction?.let {
            expandedSocialActions?.get(it) ?: GlobalState.Uninitialized
        }
        // Loading is the Loading object or any Processing state; e.g. a Processing entry for
        // INVITE blanks the button text and ignores clicks.
        val isPrimarySocialActionLoading = primarySocialActionState == GlobalState.Loading ||
            primarySocialActionState is GlobalState.Processing
        // A Valid entry in the map means the action has finished on the server side of this state
        // holder.
        val isPrimarySocialActionDone = primarySocialActionState is GlobalState.Valid
        // Completing the primary action dismisses the sheet and hands the caller a
        // SocialActionCompleted event with this player's id and the action.
        val onPrimarySocialActionDone: (() -> Unit)? = primarySocialAction?.let { action ->
            { onSheetDismissed(true, PlayerCardUiEvent.SocialActionCompleted(player.playerId, action)) }
        }

        // The secondary action goes through the same steps as the primary one, giving its own
        // text, events, state and done callback.
        val secondarySocialAction = player.relationship.getSecondarySocialAction()
        val secondaryText = secondarySocialAction?.let { getTextForSocialAction(it, context) }
        val uiEventFromSecondarySocialAction = secondarySocialAction?.let {
            getUiEventForSocialAction(it, player.playerId)
        }
        val clEventFromSecondarySocialAction = secondarySocialAction?.let {
            PlayerCardClEvent.SocialActionClicked(player, it, appView, clPlayerCardMainView(player.relationship))
        }
        val secondarySocialActionState = secondarySocialAction?.let {
            expandedSocialActions?.get(it) ?: GlobalState.Uninitialized
        }
        val isSecondarySocialActionLoading = secondarySocialActionState == GlobalState.Loading ||
            secondarySocialActionState is GlobalState.Processing
        val isSecondarySocialActionDone = secondarySocialActionState is GlobalState.Valid
        val onSecondarySocialActionDone: (() -> Unit)? = secondarySocialAction?.let { action ->
            { onSheetDismissed(true, PlayerCardUiEvent.SocialActionCompleted(player.playerId, action)) }
        }

        // Both buttons share this flag, so a pending action on either side disables both until
        // both checks on the whole map pass.
        val areSocialActionsEnabled = isSocialActionStateAvailable(expandedSocialActions) &&
            areSocialActionStatesSettled(expandedSocialActions)

        // While a social action is loading, its button shows no text and ignores clicks.
        val primaryButton = primaryText?.let { text ->
            PrimaryButtonConfig(
                text = if (isPrimarySocialActionLoading) "" else text,
                onClick = {
                    if (!isPrimarySocialActionLoading) {
                        // The UI event can be null while text exists; e.g. INVITE_SENT has label
                        // text but no UI event, so the click sends no UI event.
                        if (uiEventFromPrimarySocialAction != null) {
                            uiEventHandler.onUiEvent(uiEventFromPrimarySocialAction)
                        }
                        if (clEventFromPrimarySocialAction != null) {
                            clEventHandler.onClEvent(clEventFromPrimarySocialAction)
                        }
                    }
                }
            )
        }
        // Using the INVITE_SENT example, the button is shown with its label but stays disabled
        // because there is no UI event, whatever the map says.
        val isPrimaryButtonEnabled = uiEventFromPrimarySocialAction != null && areSocialActionsEnabled
        // Null when there is no primary action, so PlayerCardButtons gets no done callback for
        // that slot.
        val onPrimaryButtonDone = onPrimarySocialActionDone?.let { onDone -> { onDone() } }

        // SecondaryButtonConfig takes its click handler as a trailing lambda, with the same
        // loading guard and event order as the primary button.
        val secondaryButton = secondaryText?.let { text ->
            SecondaryButtonConfig(if (isSecondarySocialActionLoading) "" else text) {
                if (!isSecondarySocialActionLoading) {
                    if (uiEventFromSecondarySocialAction != null) {
                        uiEventHandler.onUiEvent(uiEventFromSecondarySocialAction)
                    }
                    if (clEventFromSecondarySocialAction != null) {
                        clEventHandler.onClEvent(clEventFromSecondarySocialAction)
                    }
                }
            }
        }
        // As for the primary button, a secondary action with no UI event stays disabled even when
        // the action states allow clicks.
        val isSecondaryButtonEnabled = uiEventFromSecondarySocialAction != null && areSocialActionsEnabled
        val onSecondaryButtonDone = onSecondarySocialActionDone?.let { onDone -> { onDone() } }

        // The arguments are positional, so their order must match PlayerCardButtons; the last one
        // becomes false once the primary action is done.
        PlayerCardButtons(
            primaryButton,
            isPrimaryButtonEnabled,
            isPrimarySocialActionLoading,
            isPrimarySocialActionDone,
            onPrimaryButtonDone,
            secondaryButton,
            isSecondaryButtonEnabled,
            isSecondarySocialActionLoading,
            isSecondarySocialActionDone,
            onSecondaryButtonDone,
            !isPrimarySocialActionDone
        )
    }

    // This local value shadows the helper function of the same name for the rest of the body and
    // is handed to the sheet.
    val isSocialActionStateAvailable = isSocialActionStateAvailable(expandedSocialActions)

    // The content lambda receives the player from the sheet, so PlayerCardContent is only composed
    // with a player value, not with the raw state.
    PlayerCardBottomSheet(
        playerState,
        { player ->
            PlayerCardContent(
                player,
                expandedSocialActions,
                uiEventHandler,
                clEventHandler,
                appView,
                onSheetDismissed
            )
        },
        bottomSheetModifier,
        bottomSheetHeader,
        bottomSheetButtons,
        {
            // The Dismissed event is logged only for a valid player, since it needs the player and
            // the relationship for its page view.
            if (playerState is GlobalState.Valid) {
                val player = playerState.valid
                clEventHandler.onClEvent(
                    PlayerCardClEvent.Dismissed(player, appView, clPlayerCardMainView(player.relationship))
                )
            }
            // A plain dismissal always closes the sheet and carries no completed action, unlike
            // the done callbacks, which carry SocialActionCompleted.
            onSheetDismissed(true, null)
        },
        isSocialActionStateAvailable,
        loadingContent = {}
    )
}

/**
 * Lays out the card body: an optional subtitle chosen by the relationship, then the player profile
 * with a dropdown of further social actions placed over its top-right corner. Dropdown items are
 * built from the relationship's dropdown actions, each with its own UI event and CL event.
 */
@Composable
private fun PlayerCardContent(
    player: SocialPlayer,
    expandedSocialActions: ImmutableMap<SocialAction, GlobalState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    onSheetDismissed: (shouldDismiss: Boolean, action: UiEvent?) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Blocked, outgoing-invite and connected players get no subtitle, so the spacer below is
        // skipped as well.
        val subtitleId = when (player.relationship) {
            SocialRelationship.BLOCKED, SocialRelationship.OUTGOING_INVITE, SocialRelationship.CONNECTED -> null
            SocialRelationship.NONE, SocialRelationship.SUGGESTED -> R.string.social_player_card_add_friend_subtitle
            SocialRelationship.INCOMING_INVITE, SocialRelationship.MUTUAL_INVITE ->
                R.string.social_player_card_incoming_invite_body
        }

        if (subtitleId != null) {
            HawkinsText(
                text = stringResource(id = subtitleId),
                textStyle = BodyTextStyle,
                textAlign = TextAlign.Center,
                maxLines = 2
            )

            // The spacer exists only together with the subtitle, so the gap never appears on its
            // own.
            Spacer(modifier = Modifier.height(8.dp))
        }

        // A Box is used so that the dropdown can overlap the full-width profile instead of taking
        // its own row.
        Box(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
            PlayerProfile(player, Modifier.align(Alignment.TopCenter).fillMaxWidth())

            // One page view is computed from the relationship and reused by every dropdown item's
            // CL event.
            val pageView = clPlayerCardMainView(player.relationship)
            val dropdownItems = mutableListOf<SocialActionDropdownItem>()
            // The items follow the order given by getDropdownActions; any action not matched below
            // is skipped without adding an item.
            for (action in player.relationship.getDropdownActions()) {
                when (action) {
                    SocialAction.REMOVE_FRIEND -> dropdownItems.add(
                        SocialActionDropdownItem(
                            SocialAction.REMOVE_FRIEND,
                            R.string.social_player_card_remove_friend_action,
                            RemoveFriendIcon,
                            PlayerCardUiEvent.RemoveFriend(player.playerId),
                            PlayerCardClEvent.SocialActionClicked(player, SocialAction.REMOVE_FRIEND, appView, pageView)
                        )
                    )
                    // Block does not act right away: it opens a block dialog, and its CL event
                    // records the move to the block-player view instead of a click.
                    SocialAction.BLOCK -> dropdownItems.add(
                        SocialActionDropdownItem(
                            SocialAction.BLOCK,
                            R.string.social_player_card_block_action,
                            BlockIcon,
                            PlayerCardUiEvent.ShowBlockDialog(player, pageView),
                            PlayerCardClEvent.NavigateToView(pageView, AppView.blockPlayer),
                            true,
                            false
                        )
                    )
                    // Unblock acts right away with an Unblock event and is marked as not
                    // destructive.
                    SocialAction.UNBLOCK -> dropdownItems.add(
                        SocialActionDropdownItem(
                            SocialAction.UNBLOCK,
                            R.string.social_player_card_unblock_action,
                            BlockIcon,
                            PlayerCardUiEvent.Unblock(player.playerId),
                            PlayerCardClEvent.SocialActionClicked(player, SocialAction.UNBLOCK, appView, pageView),
                            isDestructive = false
                        )
                    )
                    // Report works like Block, opening a report dialog and logging a move to the
                    // report-player view.
                    SocialAction.REPORT -> dropdownItems.add(
                        SocialActionDropdownItem(
                            SocialAction.REPORT,
                            R.string.social_player_card_report_action,
                            ReportIcon,
                            PlayerCardUiEvent.ShowReportDialog(player, pageView),
                            PlayerCardClEvent.NavigateToView(pageView, AppView.reportPlayer),
                            true,
                            false
                        )
                    )
                    else -> Unit
                }
            }

            // When the relationship gives no dropdown actions, no dropdown is composed at all.
            if (dropdownItems.isNotEmpty()) {
                val dropdownModifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .testTag("test_tag_manage_relationship_bottom_sheet_dropdown")
                SocialActionDropdown(
                    player.playerId,
                    expandedSocialActions,
                    dropdownItems,
                    uiEventHandler,
                    clEventHandler,
                    clPlayerCardMainView(player.relationship),
                    dropdownModifier,
                    onSheetDismissed
                )
            }
        }
    }
}

/**
 * Maps an action to its button label; dropdown-only actions return null, so they never become a
 * primary or secondary button.
 */
private fun getTextForSocialAction(socialAction: SocialAction, context: Context): String? =
    when (socialAction) {
        SocialAction.INVITE -> context.getString(R.string.social_player_card_send_friend_request_cta_button)
        // INVITE_SENT yields a status label even though it has no UI event, which is why its
        // button is shown but disabled.
        SocialAction.INVITE_SENT -> context.getString(R.string.social_player_card_player_sent_request)
        SocialAction.ACCEPT_INVITE -> context.getString(R.string.social_accept_request_cta)
        SocialAction.DECLINE_INVITE -> context.getString(R.string.social_dismiss_request_cta)
        SocialAction.UNBLOCK -> context.getString(R.string.social_unblock_player_cta)
        SocialAction.BLOCK, SocialAction.REPORT, SocialAction.REMOVE_FRIEND -> null
    }

/**
 * Maps an action to the event a button click sends; dropdown actions get their events in
 * PlayerCardContent instead, and INVITE_SENT has none.
 */
private fun getUiEventForSocialAction(socialAction: SocialAction, playerId: String): PlayerCardUiEvent? =
    when (socialAction) {
        SocialAction.INVITE -> PlayerCardUiEvent.SendInvite(playerId)
        SocialAction.INVITE_SENT, SocialAction.BLOCK, SocialAction.REPORT, SocialAction.REMOVE_FRIEND -> null
        SocialAction.ACCEPT_INVITE -> PlayerCardUiEvent.AcceptInvite(playerId)
        SocialAction.DECLINE_INVITE -> PlayerCardUiEvent.DeclineInvite(playerId)
        SocialAction.UNBLOCK -> PlayerCardUiEvent.Unblock(playerId)
    }
