/*
 * Draws a row of selectable buttons, one per title, that both mirror and drive a Compose pager.
 * Each button is selected when its index equals the pager's current page. A click starts an
 * animated scroll in a scope tied to this composable. The buttons share the width equally, with
 * 8dp gaps.
 */
package com.netflix.games.social.ui.components.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.ButtonVariant
import com.netflix.hawkins.consumer.component.button.SelectableButton

import kotlinx.coroutines.launch

@Composable
fun PagerTabs(
    state: PagerState,
    list: List<String>,
    modifier: Modifier = Modifier,
) {
    // animateScrollToPage suspends, so clicks need a scope, and a remembered scope is cancelled
    // when this row leaves composition.
    val scope = rememberCoroutineScope()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The position of a title in the list is the page it targets, so three titles map to pages
        // 0, 1 and 2.
        list.forEachIndexed { index, title ->
            SelectableButton(
                title = title,
                selected = state.currentPage == index,
                onClick = {
                    scope.launch {
                        // A new tap during an animation starts another scroll, which cancels the
                        // one already running.
                        state.animateScrollToPage(index)
                    }
                },
                modifier = Modifier.weight(1f),
                variant = ButtonVariant.Border,
            )
        }
    }
}
