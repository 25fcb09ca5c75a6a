package com.netflix.games.social.ui.components.playerlist.validrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.ActionState
import com.netflix.games.social.ui.components.player.blocked.BlockedPlayerRow
import com.netflix.games.social.ui.models.Player
import com.netflix.games.social.ui.toRequestStates
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

/** A blocked player's row ([BlockedPlayerRow]). */
@Composable
fun ValidPlayerRow(
    item: Player,
    actions: ImmutableMap<SocialAction, ActionState<Unit>>?,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    view: AppView,
    modifier: Modifier,
) = BlockedPlayerRow(item, actions.toRequestStates(), uiHandler, clHandler, view, modifier)
