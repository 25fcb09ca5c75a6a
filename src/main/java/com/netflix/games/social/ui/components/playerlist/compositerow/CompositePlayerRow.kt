package com.netflix.games.social.ui.components.playerlist.compositerow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.ActionState
import com.netflix.games.social.ui.components.friends.invites.IncomingInviteRow
import com.netflix.games.social.ui.models.Player
import com.netflix.games.social.ui.toInviteStates
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

/** A row of a player who invited the current one ([IncomingInviteRow]). */
@Composable
fun CompositePlayerRow(
    item: Player,
    actions: ImmutableMap<SocialAction, ActionState<Unit>>?,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    view: AppView,
    modifier: Modifier,
) = IncomingInviteRow(item, actions.toInviteStates(), uiHandler, clHandler, view, modifier)
