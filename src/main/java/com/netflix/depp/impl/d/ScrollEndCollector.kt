package com.netflix.depp.impl.d

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.DataHolder
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiEventHost

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends a scroll-to-end [UiEvent] when [data] still has a fragment with more items to load.
 */
internal class ScrollEndCollector(
    private val data: DataHolder<Fragment.Data>,
    private val eventHost: UiEventHost,
): FlowCollector<Int?> {
    /**
     * The emitted total is ignored; the check reads the holder's data at emission time.
     */
    override suspend fun emit(value: Int?) {
        data.takeIf { findSectionWithMoreItems(it.data()) != null }?.let {
            // The whole holder is sent, not the fragment found.
            eventHost.onUiEvent().invoke(UiEvent(it, UiEvent.Action.ScrollToEnd))
        }
    }
}
