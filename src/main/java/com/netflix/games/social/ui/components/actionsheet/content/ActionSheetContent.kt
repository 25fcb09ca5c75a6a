/*
 * Adapts the action sheet's Loadable states to the RequestState that BlockConfirmationSheet takes,
 * for the player's load and for each action. A null actions map stays null, and every other
 * argument passes through unchanged.
 */
package com.netflix.games.social.ui.components.actionsheet.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialTypes
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.Loadable
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.components.sheet.block.BlockConfirmationSheet
import com.netflix.games.social.ui.models.PlayerModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap

/**
 * Maps each Loadable case to the RequestState case of the same meaning, so Success(player) becomes
 * RequestState.Success(player) with the same data.
 */
private fun <T> Loadable<T>.toRequestState(): RequestState<T> = when (this) {
    // Idle and Loading are matched by value, as single objects, while Success is matched by type.
    Loadable.Idle -> RequestState.Idle
    Loadable.Loading -> RequestState.Loading
    is Loadable.Success -> RequestState.Success(data)
}

/** What the action sheet ([com.netflix.games.social.ui.components.actionsheet.SocialActionSheet]) shows: the block confirmation of its player. */
@Composable
fun ActionSheetContent(
    playerPair: Pair<AppView, Loadable<PlayerModel>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    actions: ImmutableMap<SocialAction, Loadable<Unit>>?,
    onDismiss: (Boolean, UiEvent?) -> Unit,
    modifier: Modifier = Modifier,
    extras: SocialTypes.ContentExtras? = null,
) = BlockConfirmationSheet(
    playerPair.first to playerPair.second.toRequestState(), uiEventHandler, clEventHandler,
    actions?.mapValues { it.value.toRequestState() }?.toImmutableMap(), onDismiss, modifier, extras,
)
