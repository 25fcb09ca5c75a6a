/*
 * Turns a server element into Compose UI by branching on its runtime type and calling itself again
 * for child elements. A page shows only its last element. A row section puts its last entity into
 * a SectionColumn and repeats it across a scrolling row. The other section kinds show
 * LoadingIndicator, and entities become shimmer or placeholder tiles.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.ServerElement
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.tiles.PlaceholderTile
import com.netflix.depp.impl.tiles.ShimmerTile
import com.netflix.depp.impl.pinot.model.*

internal class ServerElementRendererImpl : ServerElementRenderer {

    // This method calls itself for pages and row sections, so one call on a page can go down from
    // page to section to entity and end in a tile.
    @Composable
    override fun <T : Fragment.Data> render(
        element: ServerElement<T>?,
        modifier: Modifier
    ) {
        // A null element, or any type not matched below, reaches the else branch and composes
        // nothing.
        when (element) {
            is ServerElementPageData -> when (element) {
                is ServerElementPageData.PageData -> {
                    // Earlier elements of the page are never drawn. An empty list gives null,
                    // which composes nothing.
                    render(
                        element = element.elements().lastOrNull(),
                        modifier = modifier
                    )
                }
            }

            is ServerElementSectionData -> {
                when (element) {
                    is ServerElementSectionData.LoadingSectionData,
                    is ServerElementSectionData.PlaceholderSectionData,
                    is ServerElementSectionData.FallbackSectionData,
                    is ServerElementSectionData.SingleItemSectionData -> {
                        // Loading, placeholder, fallback and single-item sections all show this
                        // same indicator, and none of their data is read.
                        LoadingIndicator()
                    }

                    is ServerElementSectionData.RowSectionData -> element
                        .entities()
                        .lastOrNull()?.let {
                            // The padding is built on a fresh Modifier, so the caller's modifier
                            // reaches the tiles instead of the column. A section with no entities
                            // gives null from lastOrNull, and nothing is composed.
                            SectionColumn(modifier = Modifier.padding(start = 12.dp)) {
                                renderRow(
                                    data = it,
                                    modifier = modifier
                                )
                            }
                        }
                }
            }

            is ServerElementEntityData -> when (element) {
                is ServerElementEntityData.PendingEntityData,
                is ServerElementEntityData.LoadingEntityData -> {
                    // Pending and loading entities look the same, as one shimmering tile.
                    ShimmerTile(modifier = modifier)
                }
                is ServerElementEntityData.PlaceholderEntityData -> PlaceholderTile(modifier = modifier)
            }

            else -> {}
        }
    }

    // Horizontally scrolling row that renders the entity six times, separated by spacers.
    @Composable
    private fun renderRow(
        data: ServerElementEntityData,
        modifier: Modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.horizontalScroll(rememberScrollState())
        ) {
            // The leading gap is 12 dp, which is wider than the 8 dp gaps between tiles.
            Spacer(Modifier.size(12.dp))
            // Every call passes the same entity and modifier, so all six tiles are identical.
            render(element = data, modifier = modifier)
            Spacer(Modifier.size(8.dp))
            render(element = data, modifier = modifier)
            Spacer(Modifier.size(8.dp))
            render(element = data, modifier = modifier)
            Spacer(Modifier.size(8.dp))
            render(element = data, modifier = modifier)
            Spacer(Modifier.size(8.dp))
            render(element = data, modifier = modifier)
            Spacer(Modifier.size(8.dp))
            render(element = data, modifier = modifier)
        }
    }
}
