/*
 * Defines the row composables that a player list renders. ItemContainer can wrap any row in an
 * entrance animation. SinglePlayerRow converts its action map with toInviteStates and hands it to
 * SuggestedFriendRow. TogglePlayerRow draws only the avatar and text.
 */
package com.netflix.games.social.ui.components.playerlist.row

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.ActionState
import com.netflix.games.social.ui.components.friends.suggested.SuggestedFriendRow
import com.netflix.games.social.ui.components.section.SocialSectionItem
import com.netflix.games.social.ui.models.Player
import com.netflix.games.social.ui.toInviteStates
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap

/** A row of a player list; with [allowAnimation] it fades in. */
@Composable
fun ItemContainer(allowAnimation: Boolean, content: @Composable () -> Unit) =
    if (allowAnimation) {
        // The transition state starts invisible with a visible target, so the entrance animation
        // runs on first composition. remember keeps that state across recompositions, so the
        // animation plays once each time the row enters composition, not on every recomposition.
        val state = remember { MutableTransitionState(false).apply { targetState = true } }
        // Without animation the content is emitted directly, with no wrapper.
        AnimatedVisibility(visibleState = state) { content() }
    } else content()

/** A suggested or found player's row ([SuggestedFriendRow]). */
@Composable
fun SinglePlayerRow(
    item: Player,
    actions: ImmutableMap<SocialAction, ActionState<Unit>>?,
    uiHandler: UiEventHandler,
    clHandler: ClEventHandler,
    view: AppView,
    modifier: Modifier,
) = SuggestedFriendRow(item, actions.toInviteStates(), uiHandler, clHandler, view, modifier)

/** A friend's row ([SocialSectionItem]). */
@Composable
fun TogglePlayerRow(item: Player, uiHandler: UiEventHandler, modifier: Modifier) = SocialSectionItem(item, modifier)
