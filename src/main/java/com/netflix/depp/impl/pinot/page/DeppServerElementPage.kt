/*
 * Links a page's data and renderers to the host's callbacks. One event sink sorts events by type.
 * Sections reach the sink's handler through a composition local, and the page renderer receives
 * the sink itself along with the content padding.
 */
package com.netflix.depp.impl.pinot.page

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.netflix.depp.api.DeppEventCallbacks
import com.netflix.depp.api.DomainCommand
import com.netflix.depp.api.ElementContext
import com.netflix.depp.api.ElementData
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.DeppPageConfig
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.sections.LocalElementContext

/**
 * A server-driven page: its sections in one list ([PageDataRenderer]); the user's actions go to
 * [DeppEventCallbacks.onUiEvent], impressions and scrolls to [DeppEventCallbacks.onTrackingEvent].
 */
class DeppServerElementPage {
    /**
     * The casts below only narrow the event's type parameters to what each callback takes, so they
     * are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Depp(
        config: DeppPageConfig,
        callbacks: DeppEventCallbacks,
        pageData: ServerElementPageData.PageData,
        contentPadding: PaddingValues,
        modifier: Modifier = Modifier,
    ) {
        // Events are routed by their type: user actions go to onUiEvent and system events to
        // onTrackingEvent.
        val sink = DomainCommand({ event ->
            when (event.type) {
                is UiEvent.UserAction -> callbacks.onUiEvent(event as UiEvent<*, ElementData<*>, UiEvent.ActionType>)
                is UiEvent.SystemEvent -> callbacks.onTrackingEvent(event as UiEvent<*, ElementData<*>, UiEvent.TrackingType>)
            }
        })
        // Sections that read LocalElementContext get the same onEvent as the sink passed to the
        // renderer, so both paths reach the same callbacks.
        CompositionLocalProvider(LocalElementContext provides ElementContext(sink.onEvent)) {
            config.pageRenderer.PaddedPageList(config.sectionRenderer, sink, pageData, contentPadding, modifier)
        }
    }
}
