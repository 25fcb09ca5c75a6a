package com.netflix.games.social.ui.components.actions.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialConfig
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.common.events.SocialUiEvent
import com.netflix.games.social.ui.components.playercard.sheet.SocialPlayerCard
import com.netflix.games.social.ui.mapStates
import com.netflix.games.social.ui.models.PlayerProfile
import com.netflix.games.social.ui.toGlobalState
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

/**
 * What the player actions sheet ([com.netflix.games.social.ui.components.actions.PlayerActionsSheet]) shows:
 * the player card of its player with the player's actions; a card's closing reaches [onDismiss]
 * with the chosen action when it is one of the sheet's events. [builderBlocId] is not read.
 */
@Composable
fun SocialActionsSheetContent(
    metricArgs: Pair<AppView?, LoadState<PlayerProfile>>,
    actions: ImmutableMap<SocialAction, LoadState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    onDismiss: (Boolean, SocialUiEvent?) -> Unit,
    modifier: Modifier = Modifier,
    builderBlocId: SocialConfig.Options? = null,
) = SocialPlayerCard(
    metricArgs.second.toGlobalState(), uiEventHandler, clEventHandler, metricArgs.first ?: AppView.UNKNOWN,
    actions?.mapStates { it.toGlobalState() }, modifier,
) { shouldDismiss, action -> onDismiss(shouldDismiss, action as? SocialUiEvent) }
