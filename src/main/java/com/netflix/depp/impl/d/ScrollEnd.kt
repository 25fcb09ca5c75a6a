package com.netflix.depp.impl.d

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalInspectionMode

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.DataHolder
import com.netflix.depp.api.UiEventHost
import com.netflix.depp.impl.pinot.paging.PinotPagination
import com.netflix.depp.impl.pinot.model.*
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as ContainerFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as SectionFragment

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * Detects when a LazyList has scrolled to the end and sends a UiEvent with
 * ScrollToEnd to [eventHost] when [data] still has a fragment with more items to load.
 *
 * It monitors if the last visible item's index is within [lookAhead] count
 * of the total items in the list, indicating that more content might need to be loaded.
 *
 * @param eventHost The [UiEventHost] to which the event will be sent.
 * @param data The [DataHolder] for which the event will be sent.
 * @param state The [LazyListState] of the list to observe.
 * @param lookAhead How many items from the end should be considered "at the end".
 */
@Composable
fun observeScrollEnd(
    eventHost: UiEventHost,
    data: DataHolder<Fragment.Data>,
    state: LazyListState,
    lookAhead: Int = 2,
) {
    // Previews do not observe scrolling and never send events.
    if (LocalInspectionMode.current) return
    
    // Keyed on data, so new data builds a new derived state, which restarts the LaunchedEffect
    // below.
    val remoteScrollToEnd = remember(data) {
        derivedStateOf {
            itemsTotalIfAtEnd(state, lookAhead)
        }
    }

    LaunchedEffect(remoteScrollToEnd) {
        // drop(1) skips the value present at start so composition alone sends nothing;
        // distinctUntilChanged emits only when the total or the null state changes.
        snapshotFlow { remoteScrollToEnd.value }
            .drop(1)
            .distinctUntilChanged()
            .collect(ScrollEndCollector(data, eventHost))
    }
}

/**
 * Returns the total item count when the scroll position is near the end of the list, else null.
 */
private fun itemsTotalIfAtEnd(state: LazyListState, lookAhead: Int): Int? {
    val layoutInfo = state.layoutInfo
    val totalItemsCount = layoutInfo.totalItemsCount
    // With nothing visible, -lookAhead can never reach totalItemsCount - lookAhead for a positive
    // total, so the result is null.
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -lookAhead

    // Ensure we actually have items and the scroll has moved near the end boundary
    return if (totalItemsCount > 0 && lastVisibleItem >= totalItemsCount - lookAhead) {
        // Returning the total, not true, lets a later page with a larger total emit again while
        // still at the end.
        totalItemsCount
    } else {
        null
    }
}

/**
 * Recursively searches [fragment] and its nested sections for one that has more items to load.
 */
fun findSectionWithMoreItems(fragment: Fragment.Data?): Fragment.Data? {
    // Nested fragments are searched first, so the deepest match with more items wins over its
    // parent.
    return when (fragment) {
        is ContainerFragment -> {
            val nestedMatch =
                fragment.sections()?.edges().orEmpty().firstNotNullOfOrNull { impressionBuilder ->
                    val fieldCollector = impressionBuilder.node().section()?.fragment() as? Fragment.Data
                    findSectionWithMoreItems(fieldCollector)
                }
            // The container itself matches only when hasNextPage is explicitly true.
            nestedMatch ?: fragment.sections()?.pageInfo()?.hasNextPage()?.takeIf { it }
            ?.let { fragment }
        }
        is SectionFragment -> {
            when (fragment.typename()) {
                "PinotListSection" -> {
                    fragment.listSection()?.items()?.connection()?.edges()
                        ?.firstNotNullOfOrNull { impressionBuilder ->
                            val fieldCollector = impressionBuilder.node()?.fragment() as? Fragment.Data
                            findSectionWithMoreItems(fieldCollector)
                        }
                    ?: fragment.takeIf {
                        val size = it.listSection()?.items()?.connection()?.edges()?.size ?: 0
                        val metricData = it.listSection()?.items()?.connection()?.totalCount() ?: 0
                        // Missing counts become 0, so a section without totalCount never matches
                        // here.
                        size < metricData
                    }
                }
                "PinotCarouselSection" -> fragment.takeIf {
                    // Carousels are not searched for nested fragments.
                    PinotPagination.hasMoreItems(it.carouselSection()?.items())
                }
                "PinotGallerySection" -> fragment.gallerySection()?.items()?.connection()?.edges()
                    ?.firstNotNullOfOrNull { edge ->
                        val entityGallery =  edge.node()?.fragment() as? Fragment.Data
                        findSectionWithMoreItems(entityGallery)
                    }
                ?: fragment.takeIf {
                    val size = it.gallerySection()?.items()?.connection()?.edges()?.size ?: 0
                    val metricData = it.gallerySection()?.items()?.connection()?.totalCount() ?: 0
                    size < metricData
                }
                else -> null
            }
        }
        else -> null
    }
}
