/*
 * Renders one incoming invite as a clickable row holding the invite details, a decline control and
 * an accept control. While an action's state in `actions` is Loading or Completed, a spinner
 * replaces that action's button. A button click raises a remembered local flag, then sends a
 * ClEvent and a status UiEvent. Each LaunchedEffect reports InviteSucceeded only when its flag is
 * set and its action has reached Succeeded, so a success that this row's click did not start is
 * not reported here. The flags live in `remember`, so they reset if the row leaves composition.
 */
package com.netflix.games.social.ui.components.friends.invites

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.InviteState
import com.netflix.games.social.ui.events.invites.InviteClEvent
import com.netflix.games.social.ui.b.VisibilityEvent
import com.netflix.games.social.ui.components.friends.InviteDetails
import com.netflix.games.social.ui.isEnabled
import com.netflix.games.social.ui.stateOf
import com.netflix.games.social.ui.models.InviteModel
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.spinner.HawkinsSpinner
import com.netflix.hawkins.consumer.component.spinner.HawkinsSpinnerStyle
import com.netflix.hawkins.consumer.icons.CloseIcon
import com.netflix.hawkins.consumer.icons.NfLogo
import com.netflix.hawkins.consumer.tokens.color.colorOf
import com.netflix.hawkins.consumer.tokens.palette.SurfaceBackground
import com.netflix.hawkins.consumer.tokens.palette.SecondaryBackground
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

import kotlinx.collections.immutable.ImmutableMap

@Composable
fun IncomingInviteRow(
    invite: InviteModel,
    actions: ImmutableMap<SocialAction, InviteState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    modifier: Modifier = Modifier,
) {
    // Once the user declined and the decline action succeeded, report it.
    var isDeclining by remember { mutableStateOf(false) }
    // Keyed on both the flag and the map, the effect restarts when either changes. For example, a
    // click while the state is Loading sets the flag, but nothing is sent until a new `actions`
    // value carries Succeeded.
    LaunchedEffect(
        isDeclining,
        actions,
    ) {
        // The flag gate keeps a decline success started elsewhere from producing an event for this
        // row.
        if (isDeclining &&
            actions?.stateOf(SocialAction.DECLINE_INVITE) is InviteState.Succeeded
        ) {
            uiEventHandler.onUiEvent(
                VisibilityEvent.InviteSucceeded(
                    invite.inviteId(),
                    SocialAction.DECLINE_INVITE,
                ),
            )
        }
    }
    // Once the user accepted and the accept action succeeded, report it.
    var isAccepting by remember { mutableStateOf(false) }
    // This effect mirrors the decline effect, keyed on the accept flag and the same map.
    LaunchedEffect(
        isAccepting,
        actions,
    ) {
        if (isAccepting &&
            actions?.stateOf(SocialAction.ACCEPT_INVITE) is InviteState.Succeeded
        ) {
            uiEventHandler.onUiEvent(
                VisibilityEvent.InviteSucceeded(
                    invite.inviteId(),
                    SocialAction.ACCEPT_INVITE,
                ),
            )
        }
    }

    // Padding comes before `clip`, so the 4dp vertical gap sits outside the rounded background.
    // `clickable` comes after `clip`, so its touch feedback stays inside the rounded shape.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .testTag("incomingInviteRow")
                .padding(vertical = 4.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colorOf(SurfaceBackground))
                .clickable { onRowClick(uiEventHandler, invite) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the details whatever width the two fixed-size controls leave.
        InviteDetails(invite, Modifier.weight(1f))

        // A null map or a missing key falls back to Idle, so the decline button is shown.
        val declineActionState = actions?.get(SocialAction.DECLINE_INVITE) ?: InviteState.Idle
        // Loading is matched by equality and Completed by type. The spinner uses the same outer
        // padding as the button, which keeps the row height steady. Within the 32dp circle, the
        // 6dp inner padding leaves 32 − 12 = 20dp for the spinner.
        if (declineActionState == InviteState.Loading || declineActionState is InviteState.Completed) {
            HawkinsSpinner(
                modifier =
                    Modifier.padding(horizontal = 6.dp, vertical = 12.dp)
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(colorOf(SecondaryBackground))
                        .padding(6.dp),
                style = HawkinsSpinnerStyle.Standard,
                strokeWidth = 2.dp,
            )
        } else {
            // Both buttons take `enabled` from the same `actions.isEnabled`, so they are enabled
            // or disabled together.
            HawkinsButton(
                type = HawkinsButtonType.Secondary,
                onClick = {
                    onDeclineClick(
                        clEventHandler,
                        invite,
                        view,
                        uiEventHandler,
                        isDeclineClicked = { isDeclining = true },
                    )
                },
                icon = CloseIcon,
                text = stringResource(R.string.social_dismiss_request_cta),
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 12.dp),
                size = HawkinsButtonSize.Small,
                enabled = actions.isEnabled,
            )
        }

        // Same fallback as decline: with no accept entry, the state is Idle and the button shows.
        val acceptActionState = actions?.get(SocialAction.ACCEPT_INVITE) ?: InviteState.Idle
        // This branch matches the decline one, but with a 12dp end padding that closes off the
        // row's right edge.
        if (acceptActionState == InviteState.Loading || acceptActionState is InviteState.Completed) {
            HawkinsSpinner(
                modifier =
                    Modifier.padding(start = 6.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(colorOf(SecondaryBackground))
                        .padding(6.dp),
                style = HawkinsSpinnerStyle.Standard,
                strokeWidth = 2.dp,
            )
        } else {
            // This button raises `isAccepting` through the lambda, which arms the accept effect
            // above.
            HawkinsButton(
                type = HawkinsButtonType.Secondary,
                onClick = {
                    onAcceptClick(
                        clEventHandler,
                        invite,
                        view,
                        uiEventHandler,
                        isAcceptClicked = { isAccepting = true },
                    )
                },
                icon = NfLogo,
                text = stringResource(R.string.social_accept_request_cta),
                modifier = Modifier.padding(start = 6.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                size = HawkinsButtonSize.Small,
                enabled = actions.isEnabled,
            )
        }
    }
}

/**
 * Row taps send only the invite id. The buttons handle their own clicks and do not report a row
 * click.
 */
private fun onRowClick(
    uiEventHandler: UiEventHandler,
    invite: InviteModel,
) {
    uiEventHandler.onUiEvent(VisibilityEvent.InviteRowClicked(invite.inviteId()))
}

/**
 * Order of steps: raise the local flag, send the click ClEvent, then send a DeclineStatus UiEvent.
 */
private fun onDeclineClick(
    clEventHandler: ClEventHandler,
    invite: InviteModel,
    view: AppView,
    uiEventHandler: UiEventHandler,
    isDeclineClicked: () -> Unit,
) {
    // Raising the flag is what later lets the decline effect report success for this row.
    isDeclineClicked()
    // `view` is the screen passed in by the caller, while `appView` always names the decline icon
    // button.
    clEventHandler.onClEvent(
        InviteClEvent.InviteActionClicked(
            invite = invite,
            socialAction = SocialAction.DECLINE_INVITE,
            view = view,
            appView = AppView.declineFriendIconButton,
        ),
    )
    // Marks this invite's decline status as true, keyed by its id.
    uiEventHandler.onUiEvent(
        VisibilityEvent.DeclineStatus(
            invite.inviteId(),
            value = true,
        ),
    )
}

/**
 * Mirrors `onDeclineClick` using ACCEPT_INVITE, the accept icon button and AcceptStatus.
 */
private fun onAcceptClick(
    clEventHandler: ClEventHandler,
    invite: InviteModel,
    view: AppView,
    uiEventHandler: UiEventHandler,
    isAcceptClicked: () -> Unit,
) {
    // The flag is raised before any event, as in the decline path.
    isAcceptClicked()
    clEventHandler.onClEvent(
        InviteClEvent.InviteActionClicked(
            invite = invite,
            socialAction = SocialAction.ACCEPT_INVITE,
            view = view,
            appView = AppView.acceptFriendIconButton,
        ),
    )
    // Marks this invite's accept status as true, keyed by its id.
    uiEventHandler.onUiEvent(
        VisibilityEvent.AcceptStatus(
            invite.inviteId(),
            value = true,
        ),
    )
}
