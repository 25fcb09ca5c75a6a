/*
 * Renders server page data as a vertical list of sections, either as its own LazyColumn or by
 * adding items to a caller's LazyListScope. Every path goes through renderPage, which asks the
 * section renderer to emit each section in order. It reports Pending when a section is still
 * pending or when another page can be fetched. The composable lists add a footer item on Pending,
 * then pass their list state to the section renderer.
 */
package com.netflix.depp.impl.pinot.page

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.DomainCommand
import com.netflix.depp.api.AnyElementData as ElementData
import com.netflix.depp.api.PageRenderer
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.AnySectionRenderer as SectionRenderer
import com.netflix.depp.impl.footer.PageFooter
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.*

public class PageDataRenderer : PageRenderer {

    // The cast throws ClassCastException for page data that isn't ServerElementPageData.
    @Composable
    override fun Render(
        stateMachine: SectionRenderer,
        eventSink: DomainCommand,
        pageModel: ElementData,
        modifier: Modifier,
    ) {
        PageList(stateMachine, eventSink, pageModel as ServerElementPageData, modifier)
    }

    // Unlike the composable lists, this adds no footer; the Pending or Complete result goes back
    // to the caller to act on.
    override fun renderItems(
        stateMachine: SectionRenderer,
        eventSink: DomainCommand,
        pageModel: ElementData,
        scope: LazyListScope,
        modifier: Modifier,
    ): RenderResult {
        return renderPage(stateMachine, eventSink, pageModel as ServerElementPageData, scope, modifier)
    }

    // Same as PageList except for the content padding; each call site remembers its own
    // LazyListState, so scroll position survives recomposition.
    @Composable
    public fun PaddedPageList(
        stateMachine: SectionRenderer,
        eventSink: DomainCommand,
        pageModel: ServerElementPageData,
        contentPadding: PaddingValues,
        modifier: Modifier = Modifier,
    ) {
        val lazyListState = rememberLazyListState()
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            state = lazyListState,
            contentPadding = contentPadding,
        ) {
            // A pending page gets a footer item after its sections.
            if (renderPage(stateMachine, eventSink, pageModel, this, Modifier) == RenderResult.Pending) {
                // The footer comes last because the LazyColumn content lambda adds it after
                // renderPage has emitted all sections.
                item {
                    PageFooter.get().Render(pageModel as ElementData, Modifier)
                }
            }
        }
        // Called after the LazyColumn so that the section renderer gets the same state object the
        // list scrolls with.
        stateMachine.TrackListState(eventSink, pageModel as ElementData, lazyListState)
    }

    @Composable
    private fun PageList(
        stateMachine: SectionRenderer,
        eventSink: DomainCommand,
        pageModel: ServerElementPageData,
        modifier: Modifier,
    ) {
        // Separate remembered state from PaddedPageList; the two lists never share scroll
        // position.
        val lazyListState = rememberLazyListState()
        LazyColumn(
            modifier = modifier
                .fillMaxWidth(),
            state = lazyListState,
        ) {
            // A pending page gets a footer item after its sections.
            if (renderPage(stateMachine, eventSink, pageModel, this, Modifier) == RenderResult.Pending) {
                item {
                    PageFooter.get().Render(pageModel as ElementData, Modifier)
                }
            }
        }
        stateMachine.TrackListState(eventSink, pageModel as ElementData, lazyListState)
    }

    // Stops at the first pending section. With sections A, B and C, where B returns Pending, C is
    // never emitted and the result is Pending. Page data that isn't a PageData emits nothing and
    // returns Complete.
    private fun renderPage(
        stateMachine: SectionRenderer,
        eventSink: DomainCommand,
        pageModel: ServerElementPageData,
        scope: LazyListScope,
        modifier: Modifier,
    ): RenderResult {
        when (pageModel) {
            is ServerElementPageData.PageData -> {
                for (section in pageModel.sections) {
                    val rows = stateMachine.renderSection(eventSink, scope, section as ElementData)
                    if (rows == RenderResult.Pending) {
                        return RenderResult.Pending
                    }
                }
                val pageInfo = pageModel.page.connection?.pageInfo
                // A fully rendered page still counts as Pending when pageInfo says a next page
                // exists and pagination isn't blocked. A null connection or pageInfo gives
                // Complete.
                if (pageInfo != null && pageInfo.hasNextPage && !eventSink.isPaginationBlocked) {
                    return RenderResult.Pending
                }
            }
        }
        return RenderResult.Complete
    }
}
