/*
 * Builds a vertical, full-size column whose children stack top to bottom: the header, the caller's
 * content, the subtitle from BlockedPlayersContent, then the players list. An error dialog may sit
 * above that column. Per-player action states reach the list as RequestState values, turned into
 * the list's own action states first. The list's UI and logging events go to the same two handlers
 * this screen receives. Its dialog dismissal goes to uiEventHandler too.
 */
package com.netflix.games.social.ui.blocked

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
import com.netflix.games.social.ui.screens.BlockedPlayersContent
import kotlinx.collections.immutable.toImmutableMap
import com.netflix.games.social.ui.toActionState
import com.netflix.games.social.ui.components.playerslist.SocialPlayersList

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.header.SocialHeader
import com.netflix.games.social.ui.components.sections.PlayerSection
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.ComponentRegular16Typography
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList

/**
 * A list screen of players: the title (with its back button when [showBackButton]), [content], then
 * each section's players (SocialPlayersList); a load that failed shows the error dialog over it. The search
 * field, the screen lock and the player card are not in the build: their states are passed on but
 * not shown.
 */
@Composable
fun PlayerListScreen(
    title: String,
    isScreenLocked: Boolean,
    isConnected: Boolean,
    error: ShowError?,
    pinAuthSuccess: Boolean,
    sections: PersistentList<PlayerSection>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    playerState: RequestState<SocialPlayer>?,
    primaryRequest: Pair<AppView, RequestState<SocialPlayer>>?,
    secondaryRequest: Pair<AppView, RequestState<SocialPlayer>>?,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, RequestState<Unit>>>,
    modifier: Modifier = Modifier,
    showSearch: Boolean = false,
    showBackButton: Boolean = true,
    animatedContent: @Composable AnimatedContentScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // The column fills all the space the caller's modifier allows, so the list below gets whatever
    // height the header, content and subtitle leave.
    Column(modifier = modifier.fillMaxSize()) {
        // The title is shown only inside SocialHeader, so with showBackButton false the screen has
        // no title at all.
        if (showBackButton) SocialHeader(title = title, eventHandler = uiEventHandler)
        content()
        // BoxWithConstraints hands its own scope to subtitle, which can read the available width;
        // the 12dp side padding matches the list's.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) { BlockedPlayersContent.subtitle(this) }
        // Each player id keeps its entry while every action's RequestState becomes an action
        // state. For example {"p1": {BLOCK: Loading}} becomes {"p1": {BLOCK:
        // Loading.toActionState()}}. Only the inner maps are rebuilt as immutable maps, and both
        // maps are built again on each recomposition. When the list has nothing to show,
        // defaultContent fills a box with the empty message for the given flag.
        SocialPlayersList(
            sections,
            actionStates.mapValues { (_, states) -> states.mapValues { it.value.toActionState() }.toImmutableMap() },
            uiEventHandler,
            clEventHandler,
            appView,
            isAddFriendsButtonEnabled = true,
            modifier = Modifier.padding(horizontal = 12.dp),
            defaultContent = { empty -> Box(Modifier.fillMaxSize()) { BlockedPlayersContent.emptyMessage(this, empty) } },
        )
    }
    // A null error or one not showing draws no dialog; the == true check also makes error non-null
    // inside the dismiss lambda.
    if (error?.isShowing() == true) {
        // Dismissing sends CloseErrorDialog carrying the error's type, and the dialog shows the
        // error's code.
        ErrorDialog(
            onDismiss = { uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.errorType())) },
            errorCode = error.errorCode,
        )
    }
}
