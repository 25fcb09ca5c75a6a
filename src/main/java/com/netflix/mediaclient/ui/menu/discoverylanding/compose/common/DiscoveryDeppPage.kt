/*
 * Renders the discovery landing page as either a centered loader or a DEPP server-element page
 * drawn over a vertical gradient backdrop. While the first load is running and no data exists,
 * only the loader is shown. Otherwise the DEPP page draws the state's data. It reports element
 * events through DeppEventCallbacks, and these become DiscoveryMenuFragmentEventHandler events.
 * Tracking events are mapped inline, and action events go through handleUiEvent. Loading more
 * content and reacting to clicks are requested from the handler, not done here.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.netflix.depp.api.DeppEventCallbacks
import com.netflix.depp.api.ElementData
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.DeppPageConfig
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.page.DeppServerElementPage
import com.netflix.hawkins.consumer.component.loader.CircleLoader
import com.netflix.hawkins.consumer.tokens.colors.GradientBackgroundColor
import com.netflix.hawkins.consumer.tokens.resolver.ColorTokenResolver
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.util.withTestTag

/**
 * Both default brushColors entries resolve the same GradientBackgroundColor token; callers pass
 * their own list to get a visible gradient.
 */
@Composable
fun DiscoveryDeppPage(
    state: DiscoveryViewState,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    brushColors: List<Color> = listOf(
        ColorTokenResolver.resolve(GradientBackgroundColor),
        ColorTokenResolver.resolve(GradientBackgroundColor)
    ),
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Both conditions are needed. If data is already present while a reload is LOADING, the
        // existing page stays visible instead of being replaced by the spinner.
        if (state.pageLoadingState == LoadingState.LOADING && state.data == null) {
            // The padding makes the loader centre within the area left inside contentPadding, not
            // within the whole outer Box.
            Box(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize(),
            ) {
                CircleLoader(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .withTestTag("DiscoveryDeppPage_loader"),
                )
            }
        } else {
            // The backdrop is emitted before the page, so inside the parent Box the page draws on
            // top of the gradient.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            brushColors,
                        )
                    ),
            )
            // The context is read here, inside composition, because the event callbacks run later
            // outside it and cannot read composition locals. handleUiEvent passes it on with
            // entity clicks.
            val ctx = LocalContext.current

            val pageData = state.data
            // In any state other than the initial load where data is null, only the gradient
            // backdrop is shown.
            if (pageData != null) {
                DeppServerElementPage().Depp(
                    DeppPageConfig.defaultProvider(),
                    DeppEventCallbacks(
                        onUiEvent = { event -> handleUiEvent(handler, ctx, event) },
                        onTrackingEvent = { event: UiEvent<*, ElementData<*>, UiEvent.TrackingType> ->
                            when (event.type) {
                                UiEvent.TrackingType.Impression -> {
                                    val element = event.element()
                                    // Only entity elements report impressions to the handler;
                                    // impressions of any other element type are dropped.
                                    if (element is ServerElementEntityData) {
                                        handler.handleEvent(
                                            DiscoveryMenuFragmentEventHandler.Event.EntityImpression(element)
                                        )
                                    }
                                }

                                // Reaching the end of a section asks for more games in that
                                // section. Reaching the end of the page asks for more sections.
                                // Other element types are ignored.
                                UiEvent.TrackingType.ScrollToEnd -> {
                                    when (val element = event.element()) {
                                        is ServerElementSectionData -> {
                                            handler.handleEvent(
                                                DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection(element)
                                            )
                                        }

                                        is ServerElementPageData.PageData -> {
                                            handler.handleEvent(
                                                DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection(element)
                                            )
                                        }

                                        else -> {}
                                    }
                                }
                            }
                        },
                    ),
                    pageData,
                    contentPadding,
                    Modifier.withTestTag("DiscoveryDeppPage"),
                )
            }
        }
    }
}


/**
 * Maps DEPP action events to handler events. Only a click on an entity element produces one, and
 * it carries the context captured during composition.
 */
private fun handleUiEvent(
    handler: DiscoveryMenuFragmentEventHandler,
    ctx: Context,
    event: UiEvent<*, ElementData<*>, UiEvent.ActionType>,
) {
    when (event.type) {
        UiEvent.ActionType.Click -> {
            val data = event.element()
            when (data) {
                is ServerElementEntityData -> {
                    handler.handleEvent(
                        DiscoveryMenuFragmentEventHandler.Event.EntityClicked(
                            serverElementData = event.element() as ServerElementEntityData,
                            currentContext = ctx,
                        )
                    )
                }

                else -> {}
            }
        }
        // Play actions are accepted but produce no handler event.
        UiEvent.ActionType.Play -> {}
    }
}
