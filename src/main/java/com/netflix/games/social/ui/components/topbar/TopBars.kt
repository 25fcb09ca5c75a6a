/*
 * Builds a social screen's top bar. The title bar centres a one-line title and can add a back
 * button that sends BaseUiEvent.NavigationBack through the UiEventHandler. TopBar and TabbedTopBar
 * both go through TopBarContainer, which can put the logo at the start of a row and gives its
 * content the rest of the width. TabbedTopBar stacks the title over PagerTabs, so tapping a tab
 * scrolls the given PagerState.
 */
package com.netflix.games.social.ui.components.topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.tabs.PagerTabs
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.FunctionalMedium20Typography
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag

/** A social screen's title, with the back button ([MetricsPreviews.backArrowIcon]) that sends [BaseUiEvent.NavigationBack]. */
@Composable
fun TitleBar(title: String, eventHandler: UiEventHandler, modifier: Modifier = Modifier, showBackButton: Boolean = true) {
    // The Box lets the button and the title overlap and be aligned on their own, inside 4 dp of
    // horizontal padding and 8 dp of vertical padding.
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp)) {
        // With no back button the title stays in the same place, because it is aligned to the
        // Box's centre and not placed after the button.
        if (showBackButton) {
            // The test tag lets UI tests find the back button.
            IconButton(
                onClick = { eventHandler.onUiEvent(BaseUiEvent.NavigationBack) },
                modifier = Modifier.align(Alignment.CenterStart).withTestTag("test_tag_social_header_back"),
                content = MetricsPreviews.backArrowIcon,
            )
        }
        // The 56 dp on both sides keeps the title off the back button and keeps it centred. Only
        // one line is shown, so a long title is cut.
        HawkinsText(
            text = title,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 56.dp),
            typography = FunctionalMedium20Typography,
            color = resolveColor(ForegroundColor),
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

/** The top bar's frame: the logo ([MetricsPreviews.logoImage]) when [showLogo], then [content]. */
@Composable
fun TopBarContainer(showLogo: Boolean, onTabSelected: (Int) -> Unit, content: @Composable () -> Unit) {
    // The logo and the content are centred vertically against each other.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The logo keeps its own size, with 12 dp before it.
        if (showLogo) Box(Modifier.padding(start = 12.dp)) { MetricsPreviews.logoImage() }
        // weight(1f) gives the content all the width the logo leaves, so the title is centred in
        // that space and not across the whole row.
        Box(Modifier.weight(1f)) { content() }
    }
}

/** A top bar with [title]. */
@Composable
fun TopBar(showLogo: Boolean, eventHandler: UiEventHandler, title: String, onTabSelected: (Int) -> Unit) =
    TopBarContainer(showLogo, onTabSelected) { TitleBar(title, eventHandler) }

/** A top bar with [title] over the tabs of [pages] ([PagerTabs]). */
@Composable
fun TabbedTopBar(
    showLogo: Boolean,
    eventHandler: UiEventHandler,
    pagerState: PagerState,
    pages: List<String>,
    title: String,
    onTabSelected: (Int) -> Unit,
) = TopBarContainer(showLogo, onTabSelected) {
    // The tabs sit under the title in one column.
    Column {
        TitleBar(title, eventHandler)
        // The tabs are inset 12 dp on each side, and PagerTabs splits what is left equally among
        // the pages.
        PagerTabs(pagerState, pages, Modifier.padding(horizontal = 12.dp))
    }
}
