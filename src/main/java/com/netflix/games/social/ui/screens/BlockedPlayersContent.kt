/*
 * Holds composable lambdas for the Blocked Players screen. The subtitle runs in
 * BoxWithConstraintsScope: centered secondary-colour text of at most three lines, followed by a
 * 12dp spacer. The empty message runs in BoxScope and builds on the caller's modifier, so the
 * caller's modifiers apply before the centering, padding and test tag. Both lambdas call the
 * scope's align, so they can only be invoked inside the matching box scope. Two private previews
 * in TokenScope render BlockedPlayersScreen with fixed arguments and differ only in which preview
 * player list they supply.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialUiState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TokenScope
import com.netflix.hawkins.consumer.tokens.color.textColor
import com.netflix.hawkins.consumer.tokens.typography.messageStyle
import com.netflix.hawkins.consumer.tokens.typography.subtitleStyle
import com.netflix.hawkins.consumer.tokens.values.ColorToken
import com.netflix.hawkins.consumer.tokens.values.TypographyToken
import com.netflix.mediaclient.ui.common.compose.EmptyClEventHandler
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentMapOf

/**
 * Composable builders for [BlockedPlayersScreen] composable functions.
 */
internal object BlockedPlayersContent {

    /**
     * Builds and adds screen subtitle to the Blocked Players screen.
     */
    val subtitle: @Composable BoxWithConstraintsScope.() -> Unit = {
        HawkinsText(
            text = stringResource(id = R.string.social_blocked_list_subtitle),
            modifier = Modifier
                .padding(vertical = 10.dp)
                .align(Alignment.Center)
                .wrapContentHeight()
                .fillMaxWidth()
                .withTestTag("test_tag_blocked_players_screen"),
            color = textColor(ColorToken.Secondary),
            style = subtitleStyle(TypographyToken.Medium),
            textAlign = TextAlign.Center,
            maxLines = 3,
        )

        Spacer(modifier = Modifier.size(12.dp))
    }

    /**
     * Builds the empty message of the Blocked Players screen.
     */
    val emptyMessage: @Composable BoxScope.(modifier: Modifier) -> Unit = { it ->
        HawkinsText(
            text = stringResource(id = R.string.social_blocked_list_empty_message),
            modifier = it
                .align(Alignment.Center)
                .padding(12.dp)
                .fillMaxWidth()
                .withTestTag("test_tag_empty_blocked_players"),
            style = messageStyle(TypographyToken.Medium),
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }

    /**
     * Renders BlockedPlayersScreen with fixed values throughout: three literal flags,
     * ShowError(false), the in-game player-card app view, SocialUiState.None, two UNKNOWN
     * impression pairs, an empty content-description map, and the Empty UI and CL handlers in
     * place of the view model's handlers. The player list comes from previewBlockedPlayers().
     */
    private val blockedPlayersPreview: @Composable TokenScope.() -> Unit = {
        BlockedPlayersScreen(
            false,
            false,
            true,
            ShowError(false),
            previewBlockedPlayers(),
            EmptyUiEventHandler(),
            EmptyClEventHandler(),
            AppView.gameSocialInGamePlayerCard,
            SocialUiState.None,
            Pair(AppView.UNKNOWN, SocialUiState.None),
            Pair(AppView.UNKNOWN, SocialUiState.None),
            persistentMapOf(),
            Modifier.fillMaxSize(),
        )
    }

    /**
     * Matches the preview above argument for argument except for the player list from
     * previewBlockedPlayersAlternate(). Keeping the other arguments identical means the two
     * previews differ only in their data, so any change to BlockedPlayersScreen's parameters must
     * be applied to both.
     */
    private val blockedPlayersAlternatePreview: @Composable TokenScope.() -> Unit = {
        BlockedPlayersScreen(
            false,
            false,
            true,
            ShowError(false),
            previewBlockedPlayersAlternate(),
            EmptyUiEventHandler(),
            EmptyClEventHandler(),
            AppView.gameSocialInGamePlayerCard,
            SocialUiState.None,
            Pair(AppView.UNKNOWN, SocialUiState.None),
            Pair(AppView.UNKNOWN, SocialUiState.None),
            persistentMapOf(),
            Modifier.fillMaxSize(),
        )
    }
}
