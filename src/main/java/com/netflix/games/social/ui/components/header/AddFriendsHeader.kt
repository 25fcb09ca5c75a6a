/*
 * Lays out the find friends screen's header as a Column that holds only the search by handle.
 */
package com.netflix.games.social.ui.components.header

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.components.search.SearchByHandle
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/** The find friends screen's header: the search by handle, showing [searchState]. */
@Composable
fun AddFriendsHeader(
    eventHandler: UiEventHandler,
    searchState: RequestState<Unit>,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier sizes and places the Column.
    Column(modifier = modifier) {
        // The screen's own handler goes to the search field unchanged.
        SearchByHandle(handler = eventHandler, metric = searchState)
    }
}
