package com.netflix.games.social.ui.screens

import com.netflix.games.social.ui.components.playerlist.toPlayerSection
import com.netflix.games.social.ui.components.playerslist.SocialPlayersList

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.SectionTitle
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.header.SocialHeader
import com.netflix.games.social.ui.components.section.SectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.ComponentRegular16Typography
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag

/**
 * A social list screen with a [header] above its sections: the title with its back button (when
 * [showToolbar]), the header, then (once loaded) each section's players by handle; an
 * error shows the error dialog over it. The player card's states are passed on by the screens, but
 * the card is not in the build.
 */
@Composable
internal fun SocialListScreen(
    title: String,
    isLoading: Boolean,
    isEmpty: Boolean,
    showError: ShowError,
    isRefreshing: Boolean,
    sections: List<SectionData>,
    eventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    uiState: Any?,
    impressionData: Any?,
    parentImpressionData: Any?,
    contentDescriptions: Any?,
    modifier: Modifier,
    testTag: String,
    showToolbar: Boolean = true,
    header: @Composable () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxSize().withTestTag(testTag)) {
        if (showToolbar) SocialHeader(title = title, eventHandler = eventHandler)
        Box(modifier = Modifier.padding(horizontal = 12.dp)) { header() }
        Box(modifier = Modifier.fillMaxSize()) {
            // Until the list has loaded, only the title and the header show.
            if (!isLoading && !isRefreshing && !isEmpty) {
                SocialPlayersList(
                    sections.map { it.toPlayerSection() },
                    emptyMap(),
                    eventHandler,
                    clEventHandler,
                    appView,
                    isAddFriendsButtonEnabled = true,
                    modifier = Modifier.padding(horizontal = 12.dp),
                )
            }
        }
    }
    if (showError.isShowing()) {
        ErrorDialog(
            onDismiss = { eventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(showError.errorType())) },
            errorCode = showError.errorCode,
        )
    }
}
