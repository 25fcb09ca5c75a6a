/*
 * Lays the screen out as a Column: the header first, then a full-size Box whose content depends on
 * the load flags and the sections. While any load flag is set, nothing is shown. When every
 * section is empty, emptyContent is shown. Otherwise the players list is shown with mainContent
 * below it. The error dialog is composed after the Column rather than inside the Box, so it
 * appears whichever branch is chosen.
 */
package com.netflix.games.social.ui.screens

import com.netflix.games.social.ui.components.playerlist.toPlayerSection
import com.netflix.games.social.ui.components.playerslist.SocialPlayersList

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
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
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.header.SocialHeader
import com.netflix.games.social.ui.components.section.SectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.color.MutedForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.ComponentRegular12Typography
import com.netflix.hawkins.consumer.tokens.typography.ComponentRegular16Typography
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag

/**
 * A social list screen: the title with its back button, then (once loaded) the empty content or
 * the sections (each header, then its players with their presence), [mainContent] below
 * them; a load that failed shows the error dialog over it. The player card's states are passed on
 * by the screens, but the card is not in the build.
 */
@Composable
internal fun SocialScreenScaffold(
    title: String,
    isInitialLoading: Boolean,
    isRefreshing: Boolean,
    showError: ShowError,
    isLaunchingGame: Boolean,
    sections: List<SectionData>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    headerState: Any?,
    primarySection: Any?,
    secondarySection: Any?,
    itemStates: Any?,
    modifier: Modifier,
    testTag: String,
    mainContent: @Composable BoxWithConstraintsScope.() -> Unit,
    emptyContent: @Composable BoxScope.(Modifier) -> Unit,
) {
    // The caller's modifier comes first, and fillMaxSize and the test tag are added to it.
    Column(modifier = modifier.fillMaxSize().withTestTag(testTag)) {
        // The header is outside the when, so the title and back button show even while loading.
        // Its events go through the same uiEventHandler.
        SocialHeader(title = title, eventHandler = uiEventHandler)
        Box(modifier = Modifier.fillMaxSize()) {
            // The branch order matters. The load flags are tested before emptiness, so while
            // refreshing with all sections empty, nothing is drawn instead of emptyContent.
            when {
                // Until the lists have loaded, only the title shows.
                isInitialLoading || isRefreshing || isLaunchingGame -> Unit
                // all() is true for an empty list, so a screen with zero sections also shows
                // emptyContent. emptyContent receives a bare Modifier.
                sections.all { it.items.isEmpty() } -> emptyContent(Modifier)
                else -> Column(modifier = Modifier.fillMaxSize()) {
                    // Modifier.weight(1f) lets the list take whatever height the Column has left
                    // after mainContent is measured, so mainContent stays pinned below it.
                    SocialPlayersList(
                        sections.map { it.toPlayerSection() },
                        emptyMap(),
                        uiEventHandler,
                        clEventHandler,
                        appView,
                        isAddFriendsButtonEnabled = true,
                        modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                    )
                    // BoxWithConstraints gives mainContent the width constraints: the full width
                    // less 12.dp on each side.
                    BoxWithConstraints(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)) { mainContent() }
                }
            }
        }
    }
    // The dialog is checked on every recomposition, independent of the loading and section state.
    if (showError.isShowing()) {
        // Dismissing the dialog sends CloseErrorDialog, carrying the error's type, through the
        // screen's handler.
        ErrorDialog(
            onDismiss = { uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(showError.errorType())) },
            errorCode = showError.errorCode,
        )
    }
}
