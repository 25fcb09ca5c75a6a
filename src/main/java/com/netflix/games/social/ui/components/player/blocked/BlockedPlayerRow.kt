/*
 * Renders one blocked player as a rounded row with the player's info and an unblock button, and
 * reports the unblock flow to the caller through event handlers. Tapping the button sets a local
 * flag and sends an unblock UI event plus a click analytics event. An effect then watches the
 * incoming per-action request states and emits a completion event once the unblock request reports
 * success. Non-guest users can also tap the row itself, which sends a separate request-unblock
 * event instead of unblocking directly.
 */
package com.netflix.games.social.ui.components.player.blocked

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.components.player.PlayerInfo
import com.netflix.games.social.ui.events.social.SocialClEvent
import com.netflix.games.social.ui.events.social.SocialUiEvent
import com.netflix.games.social.ui.getSocialActionMetric
import com.netflix.games.social.ui.isUnblockButtonEnabled
import com.netflix.games.social.ui.models.PlayerUiModel
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.tokens.colors.SurfaceSecondary
import com.netflix.hawkins.consumer.tokens.compose.toColor
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

import kotlinx.collections.immutable.ImmutableMap

@Composable
internal fun BlockedPlayerRow(
    player: PlayerUiModel,
    socialActionMetrics: ImmutableMap<SocialAction, out RequestState<Unit>>?,
    onUiEventHandler: UiEventHandler,
    onClEventHandler: ClEventHandler,
    appView: AppView,
    modifier: Modifier = Modifier,
    authRepository: SdkAuthRepository = SdkAuthRepository(),
) {
    // The flag lives only in this composition and is never reset to false here, so once set, every
    // later change to socialActionMetrics reruns the effect's check.
    var isUnblockRequested by remember { mutableStateOf(false) }
    // Keyed on both values so the effect restarts when the flag flips and whenever a new metrics
    // map arrives. A success already present in the map when the flag is set fires completion at
    // once.
    LaunchedEffect(key1 = isUnblockRequested, key2 = socialActionMetrics) {
        if (isUnblockRequested) {
            // A null map yields null here, which fails the Success check below, so no event is
            // sent.
            val socialActionMetric = socialActionMetrics?.getSocialActionMetric(SocialAction.UNBLOCK)
            // Only Success emits the completion event. Pending, Loading or any other state waits
            // for the next map to restart the effect.
            if (socialActionMetric is RequestState.Success) {
                onUiEventHandler.onUiEvent(SocialUiEvent.SocialActionCompleted(player.playerId, SocialAction.UNBLOCK))
            }
        }
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .withTestTag("test_tag_blocked_player_row")
            .padding(vertical = 4.dp)
            .clip(shape = RoundedCornerShape(size = 8.dp))
            .background(color = SurfaceSecondary.toColor())
            .then(
                other =
                    // Guest users get a row that is not clickable
                    if (authRepository.userType != UserType.GUEST) {
                        // Row taps send RequestUnblock, not UnblockPlayer, and leave
                        // isUnblockRequested untouched, so a row tap alone never leads to a
                        // completion event from this row.
                        Modifier.clickable(onClick = { onUiEventHandler.requestUnblock(player) })
                    } else {
                        Modifier
                    },
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PlayerInfo(
            player = player,
            modifier = Modifier.weight(weight = 1f),
        )
        // A missing map or a missing UNBLOCK entry falls back to Idle, which gives loading false
        // below.
        val unblockMetric = socialActionMetrics?.get(SocialAction.UNBLOCK) ?: RequestState.Idle
        // Pending is matched by equality and Loading by type. Either one turns on the button's
        // spinner, while the enabled state comes separately from the same map.
        val loading = unblockMetric == RequestState.Pending || unblockMetric is RequestState.Loading
        // In onClick the flag is set before the UnblockPlayer event, so the effect is already
        // armed when the resulting request state arrives. The analytics event then records the
        // caller's appView as source and the unblock button as target.
        ActionButton(
            actionText = stringResource(id = R.string.social_unblock_player_cta),
            modifier = Modifier
                .padding(horizontal = 6.dp),
            buttonType = HawkinsButtonType.Secondary,
            buttonSize = HawkinsButtonSize.Standard,
            isButtonEnabled = socialActionMetrics.isUnblockButtonEnabled(),
            loading = loading,
            actionButtonProperties = ActionButtonProperties(
                useCustomLoadingIndicator = true,
            ),
            onClick = {
                isUnblockRequested = true
                onUiEventHandler.onUiEvent(SocialUiEvent.UnblockPlayer(player.playerId))
                onClEventHandler.onClEvent(
                    SocialClEvent.ClickWithPartnerIdEvent(
                        player = player,
                        socialAction = SocialAction.UNBLOCK,
                        sourceView = appView,
                        targetView = AppView.unblockButton,
                    ),
                )
            },
        )
    }
}

/**
 * Wraps the row-click event so the clickable modifier passes only the player.
 */
private fun UiEventHandler.requestUnblock(player: PlayerUiModel) {
    onUiEvent(SocialUiEvent.RequestUnblock(player.playerId))
}
