/*
 * Renders a lazy, scrolling list of player sections, optionally topped by an add-friends header,
 * or shows the caller's default content instead when every section has no players. Each section's
 * expanded state lives in a snapshot state map keyed by section type, so toggling it from a
 * section's callback recomposes the list. Row client events from a section are re-indexed with
 * per-section offsets, so the reported position counts rows across all non-empty sections rather
 * than within one.
 */
package com.netflix.games.social.ui.components.playerslist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.ActionState
import com.netflix.games.social.ui.cl.events.PlayersListClEvents
import com.netflix.games.social.ui.components.playerslist.addfriends.AddFriendsContainer
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import kotlinx.collections.immutable.ImmutableMap

@Composable
fun SocialPlayersList(
    metricList: List<SocialPlayersSection>,
    metricMap: Map<String, ImmutableMap<SocialAction, ActionState<Unit>>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    interactionType: AppView,
    isAddFriendsButtonEnabled: Boolean,
    modifier: Modifier = Modifier,
    defaultContent: (@Composable (Modifier) -> Unit)? = null,
    lazyListState: LazyListState = rememberLazyListState(),
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    addFriendsContent: @Composable (() -> Unit)? = null
) {
    // An empty metricList does not take this path: it falls through and renders only the optional
    // header and the bottom inset spacer.
    if (metricList.isNotEmpty() && metricList.all { it.players().isEmpty() } && defaultContent != null) {
        defaultContent(Modifier)
        return
    }
    // The remember has no keys, so the map is seeded only from the first composition's sections;
    // types that appear later have no entry and are read as visible.
    val visibilityMap = remember {
        metricList.map { list -> list.type() to true }.toMutableStateMap()
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(top = paddingTop, bottom = paddingBottom)
    ) {
        // The item key and content type here are fixed strings, so at most one header row exists
        // and it keeps its identity across recompositions.
        addFriendsContent?.let { content ->
            item(
                "SocialPlayersList - Add friends",
                contentType = "Add friends type",
            ) {
                addFriendsHeader(isAddFriendsButtonEnabled, content)
            }
        }
        // Empty sections are dropped before indexing, so both the spacer index and the offsets
        // refer to positions in this filtered list, not in metricList.
        val nonEmptyList: List<SocialPlayersSection> = metricList.filterNot { it.players().isEmpty() }.toList()
        val sectionOffsetIndexMapping = nonEmptyList.mapIndexedAndHeaderIndexMapping()
        for (nonEmptyItemIndex in nonEmptyList.indices) {
            val nonEmptyItem = nonEmptyList[nonEmptyItemIndex]
            item(
                key = "SocialPlayersList - Section spacer: ${nonEmptyItem.type()}",
                contentType = "Spacer"
            ) {
                // Passing the filtered index makes the first visible section get a 0.dp spacer, so
                // no gap sits above it, while every later one gets 20.dp.
                sectionSpacer(nonEmptyItemIndex)
            }

            // A missing entry counts as expanded, so sections default to showing their rows.
            val sectionVisible = visibilityMap[nonEmptyItem.type()] ?: true
            socialPlayersSection(
                nonEmptyItem,
                metricMap,
                uiEventHandler,
                clEventHandler,
                interactionType,
                lazyListState,
                { setId, index ->
                    sectionClientEvent(
                        sectionOffsetIndexMapping[nonEmptyItemIndex] ?: 0,
                        index,
                        clEventHandler,
                        interactionType,
                        nonEmptyItem,
                        setId
                    )
                },
                isAddFriendsButtonEnabled,
                { sectionExpanded ->
                    toggleSectionVisibility(
                        visibilityMap,
                        nonEmptyItem,
                        sectionExpanded
                    )
                },
                Modifier,
                sectionVisible
            )
        }
        // Keeps the last row clear of the system navigation bar by adding its inset height after
        // all sections.
        item {
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

@Composable
private fun LazyItemScope.sectionSpacer(nonEmptyItemIndex: Int) {
    Spacer(modifier = Modifier.size(if (nonEmptyItemIndex == 0) 0.dp else 20.dp))
}

@Composable
private fun LazyItemScope.addFriendsHeader(
    isAddFriendButtonEnabled: Boolean,
    addFriendsContent: @Composable () -> Unit
) {
    AddFriendsContainer(isAddFriendButtonEnabled) {
        addFriendsContent()
    }
}

private fun toggleSectionVisibility(
    visibilityMap: SnapshotStateMap<SectionType, Boolean>,
    nonEmptyItem: SocialPlayersSection,
    it: SectionType
) {
    val mapKey = nonEmptyItem.type()
    val mapValue = visibilityMap[mapKey]

    visibilityMap[mapKey] =
        when {
            // A missing entry was being shown as visible, so its first toggle stores false and
            // hides the section; later toggles flip the stored value.
            mapValue == null -> false
            else -> !mapValue
        }
}

// Maps each section's index to the number of rows in all sections before it.
private fun List<SocialPlayersSection>.mapIndexedAndHeaderIndexMapping(): Map<Int, Int> {
    // For sections with 3, 0 and 2 players the map is {0=0, 1=3, 2=3}; the caller only passes
    // non-empty sections.
    val map = mutableMapOf<Int, Int>()
    var offsetIndex = 0
    forEachIndexed { index, it ->
        map[index] = offsetIndex
        offsetIndex += it.players().size
    }
    return map
}

private fun sectionClientEvent(
    offsetIndex: Int,
    index: Int,
    clEventHandler: ClEventHandler,
    interactionType: AppView,
    nonEmptyItem: SocialPlayersSection,
    setId: SocialPlayer
) {
    // The event carries the player, the screen's AppView, the section type and the offset-adjusted
    // row position.
    clEventHandler.onClEvent(
        PlayersListClEvents.RowEvent(
            setId,
            interactionType,
            nonEmptyItem.type(),
            offsetIndex + index
        )
    )
}
