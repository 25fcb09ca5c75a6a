/*
 * Draws one suggested-friend row and turns taps on it into events for the host's handlers. Tapping
 * the row sends a Select UI event. Tapping the invite button logs a CL event, sends an
 * InviteSnapshot UI event and sets a remembered flag. A LaunchedEffect keyed on that flag and on
 * the invite-state map sends InviteSent once the flag is set and the INVITE state is Sent. While
 * the INVITE state is Accepted or Pending, an avatar placeholder takes the place of the button.
 */
package com.netflix.games.social.ui.components.friends.suggested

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.InviteState
import com.netflix.games.social.ui.InviteStates
import com.netflix.games.social.ui.events.suggested.SuggestedFriendClEvents
import com.netflix.games.social.ui.events.suggested.SuggestedFriendEvents
import com.netflix.games.social.ui.components.friends.SuggestedFriendInfo
import com.netflix.games.social.ui.models.SuggestedFriend
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.avatar.AvatarPlaceholder
import com.netflix.hawkins.consumer.component.avatar.AvatarType
import com.netflix.hawkins.consumer.icons.AddFriendIcon
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.hawkins.consumer.tokens.semantic.AvatarToken
import com.netflix.hawkins.consumer.tokens.semantic.SurfaceToken
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag

import kotlinx.collections.immutable.ImmutableMap

/**
 * The inviteStates map may be null; the row then treats the INVITE state as Idle and shows the
 * invite button.
 */
@Composable
fun SuggestedFriendRow(
    friend: SuggestedFriend,
    inviteStates: ImmutableMap<SocialAction, InviteState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    modifier: Modifier = Modifier,
) {
    // Only onInviteClick writes this flag, always to true, so after the first tap it stays true
    // for as long as this composition remembers it.
    val inviteClicked = remember { mutableStateOf(false) }

    // Once the invite button was clicked, report the invite as soon as its state turns to sent.
    LaunchedEffect(inviteClicked.value, inviteStates) {
        // The effect restarts whenever the flag or the map instance changes, so each restart that
        // finds the flag set and the state Sent sends InviteSent again.
        if (inviteClicked.isInviteClicked()) {
            // This lookup goes through InviteStates, while the button branch below reads the map
            // directly with get.
            val inviteState = inviteStates?.let { InviteStates[it, SocialAction.INVITE] }

            // Idle, Pending, Accepted or any other state sends nothing here.
            if (inviteState is InviteState.Sent) {
                uiEventHandler.onUiEvent(
                    SuggestedFriendEvents.InviteSent(
                        profilePlaintextId = friend.profileId,
                        action = SocialAction.INVITE,
                    ),
                )
            }
        }
    }

    // The clickable modifier covers the whole row, so a tap outside the invite button still
    // reaches onRowClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(ColorResolver.resolve(SurfaceToken))
            .clickable(onClick = { onRowClick(uiEventHandler, friend) })
            .withTestTag("test_tag_suggested_friend_row"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SuggestedFriendInfo(
            friend = friend,
            modifier = Modifier.weight(1f),
        )
        // With a null map or no INVITE entry, the state falls back to Idle, which takes the else
        // branch and shows the button.
        val inviteState = inviteStates?.get(SocialAction.INVITE) ?: InviteState.Idle

        // An accepted or pending invite replaces the invite button.
        if (inviteState == InviteState.Accepted || inviteState is InviteState.Pending) {
            AvatarPlaceholder(
                modifier = Modifier
                    .padding(12.dp)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(ColorResolver.resolve(AvatarToken))
                    .padding(6.dp),
                avatarType = AvatarType.Standard,
                strokeWidth = 2.dp,
            )
        } else {
            // The loading spinner comes from InviteStates.isLoading on the whole map, not from the
            // INVITE state read just above.
            HawkinsButton(
                buttonType = HawkinsButtonType.Secondary,
                onClick = {
                    onInviteClick(
                        clHandler = clEventHandler,
                        friend = friend,
                        view = view,
                        uiEventHandler = uiEventHandler,
                        inviteClicked = inviteClicked,
                    )
                },
                iconPainter = AddFriendIcon,
                iconDescription = "Invite friend",
                buttonSize = HawkinsButtonSize.Small,
                isLoading = InviteStates.isLoading(inviteStates),
                modifier = Modifier.padding(12.dp),
            )
        }
    }
}

/**
 * Sends a Select event carrying only the friend's profileId; navigation or any other follow-up is
 * left to the handler.
 */
private fun onRowClick(
    uiEventHandler: UiEventHandler,
    friend: SuggestedFriend,
) {
    val event = SuggestedFriendEvents.Select(profilePlaintextId = friend.profileId)

    uiEventHandler.onUiEvent(uiEvent = event)
}

/**
 * Runs three steps in order: set the flag, log the CL event, then send the InviteSnapshot UI
 * event.
 */
private fun onInviteClick(
    clHandler: ClEventHandler,
    friend: SuggestedFriend,
    view: AppView,
    uiEventHandler: UiEventHandler,
    inviteClicked: MutableState<Boolean>,
) {
    val element = SuggestedFriendClEvents.InviteClick(
        friend = friend,
        action = SocialAction.INVITE,
        view = view,
        element = AppView.addFriendIconButton,
    )

    // Setting the flag changes a LaunchedEffect key, so the effect restarts and can send
    // InviteSent once the map reports Sent.
    inviteClicked.value = true
    clHandler.onClEvent(clEvent = element)
    // isCompleted is always true here, whatever the invite state is at the moment of the tap.
    val event = SuggestedFriendEvents.InviteSnapshot(
        profilePlaintextId = friend.profileId,
        isCompleted = true,
    )
    uiEventHandler.onUiEvent(uiEvent = event)
}

/**
 * Only reads the current value; a read inside composition or an effect is a snapshot-state read,
 * so it subscribes that scope to changes.
 */
fun MutableState<Boolean>.isInviteClicked() = value
