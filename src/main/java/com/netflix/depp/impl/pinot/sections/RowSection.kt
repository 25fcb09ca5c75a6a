/*
 * Renders a row section as a horizontally scrolling list of its entities inside a section
 * container. Each entity is drawn through the renderer's Render with a visibility modifier tied to
 * the list state, and it reports an impression event through the context once it becomes visible.
 * A trailing card built from the last entity may follow the items. Scroll events are tracked on
 * the same list state.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ElementContext
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.cards.trailingCard
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.container.SectionContainer
import com.netflix.depp.impl.scroll.TrackScrollEvents
import com.netflix.depp.impl.visibility.rememberVisibilityTracker
import com.netflix.depp.impl.visibility.trackVisibility
import kotlinx.coroutines.launch
import com.netflix.depp.impl.pinot.model.*

@Composable
public fun ElementRenderer.RowSection(
    context: ElementContext,
    section: ServerElementSectionData.RowSectionData,
) {
    val fragment = section.fragment
    // The visibility callback sends its impression event by launching into this scope, which is
    // bound to this composition.
    val scope = rememberCoroutineScope()
    // The LazyRow, the visibility tracker and TrackScrollEvents share this one list state, so all
    // three observe the same scroll position.
    val state = rememberLazyListState()
    val visibilityTracker = rememberVisibilityTracker(state)
    SectionContainer(
        context,
        section,
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            state = state,
            contentPadding = PaddingValues(start = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Keys join type name and position, e.g. "Show_2" for a Show entity at index 2. The
            // visibility tag below is built the same way, so both refer to the same item.
            itemsIndexed(
                items = section.entities,
                key = { index, entity -> "${entity.descriptor.typeName}_$index" },
                contentType = { _, entity -> entity.descriptor.typeName },
            ) { index, entityItem ->
                this@RowSection.Render(
                    context,
                    entityItem,
                    Modifier.trackVisibility(
                        "${entityItem.descriptor.typeName}_$index",
                        visibilityTracker,
                    ) {
                        // Report an impression once the item becomes visible
                        scope.launch {
                            context.onEvent(UiEvent(entityItem, UiEvent.EventType.Impression))
                        }
                    },
                )
            }
            // Trailing card built from the last entity of the row
            if (shouldShowTrailingCard(fragment.trailingItem?.variant)) {
                // With no entities, lastOrNull is null, so no trailing card or spacer is added
                // even when the variant asks for one.
                section.entities.lastOrNull()?.let { lastEntity ->
                    item {
                        trailingCard.Content(lastEntity, Modifier)
                        Spacer(modifier = Modifier.size(16.dp))
                    }
                }
            }
        }
    }

    // This is called after the container with the state the LazyRow uses, so scroll tracking
    // follows that list.
    TrackScrollEvents(context, section, state)
}
