package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.Fragment

// The core types of depp (the server-driven page renderer): one form of each, and the names its
// parts reach them by.

/** A piece of the server-driven page (a page, a section or an entity) over its GraphQL fragment [data]. */
interface Component<T : Fragment.Data> {
    val data: T

    fun data(): T = data
}

typealias ServerElement<T> = Component<T>
typealias FragmentDataHolder<T> = Component<T>
typealias DataHolder<T> = Component<T>
typealias ElementData<T> = Component<T>

/** Any piece of the page, whatever its fragment. */
typealias AnyElementData = Component<*>

/** A piece's event as the page's parts send it. */
typealias AnyUiEvent = UiEvent<*, *, *>

/** Handles the events a part of the page sends. */
fun interface UiEventHandler {
    fun onUiEvent(event: AnyUiEvent)
}

/** Where a part of the page sends its events. */
fun interface UiEventHost {
    fun onUiEvent(): (AnyUiEvent) -> Unit
}

/** The page's event sink: where its parts send their events, and whether the page may load more sections. */
class DomainCommand(
    val onEvent: (AnyUiEvent) -> Unit,
    val isPaginationBlocked: Boolean = false,
) : UiEventHandler, UiEventHost {
    override fun onUiEvent(event: AnyUiEvent) = onEvent(event)

    override fun onUiEvent(): (AnyUiEvent) -> Unit = onEvent
}

/** What a section or entity renders within: where its events go. */
class ElementContext(val onEvent: (AnyUiEvent) -> Unit) : UiEventHost {
    override fun onUiEvent(): (AnyUiEvent) -> Unit = onEvent
}

/** What a treatment renders within. */
class TreatmentContext(val events: UiEventHandler)

/** A section's parts within a section, and a section's parts within a page. */
typealias SectionHost = TreatmentContext
typealias SectionListener = UiEventHandler

/** Renders one piece of the page (an entity within a row), within [context]. */
fun interface ElementRenderer {
    @Composable
    fun Render(context: ElementContext, element: AnyElementData, modifier: Modifier)
}

/** The treatment of an entity of kind [T]: how it looks. */
interface ElementTreatment<T> {
    @Composable
    fun Content(dispatcher: TreatmentContext, uiSet: UiEventHandler, entityPerformanceData: T, modifierWithSize: Modifier)
}

/** A section's id within its page, and a page's key. */
typealias SectionId = String
typealias PageKey = String

/** How adding a section to a lazy list went. */
sealed class LazySectionResult {
    object Added : LazySectionResult()
}

/** Renders the page's sections of kind [T], as content or as items of the page's lazy list. */
interface SectionRenderer<T> {
    @Composable
    fun Content(sectionId: SectionId, parentPageKey: PageKey, data: T, modifier: Modifier)

    fun addToLazyList(sectionId: SectionId, parentPageKey: PageKey, data: T, lazyListScope: LazyListScope, modifier: Modifier): LazySectionResult

    /** Adds [section] to the page's list in [scope]; the page goes on with its next section. */
    @Suppress("UNCHECKED_CAST")
    fun renderSection(eventSink: DomainCommand, scope: LazyListScope, section: AnyElementData): RenderResult {
        addToLazyList(section.hashCode().toString(), "", section as T, scope, Modifier)
        return RenderResult.LazyItem
    }

    /** Tells [eventSink] when the page's list nears its end, so that more sections load. */
    @Composable
    fun TrackListState(eventSink: DomainCommand, pageModel: AnyElementData, state: LazyListState) =
        com.netflix.depp.impl.d.observeScrollEnd(eventSink, pageModel as DataHolder<Fragment.Data>, state)
}

/** A section renderer of any kind. */
typealias AnySectionRenderer = SectionRenderer<*>

/** Renders a whole page. */
interface PageRenderer {
    @Composable
    fun Render(stateMachine: AnySectionRenderer, eventSink: DomainCommand, pageModel: AnyElementData, modifier: Modifier)

    fun renderItems(stateMachine: AnySectionRenderer, eventSink: DomainCommand, pageModel: AnyElementData, scope: LazyListScope, modifier: Modifier): RenderResult
}

/** Renders any piece of the page: directly, as an item, or as a list of its own. */
interface FragmentRenderer {
    @Composable
    fun <T : Fragment.Data> Render(context: RendererContext, component: Component<T>?, modifier: Modifier)

    @Composable
    fun <T : Fragment.Data> RenderItem(context: RendererContext, component: Component<T>?)

    fun <T : Fragment.Data> renderInto(context: RendererContext, scope: LazyListScope, component: Component<T>?): RenderResult

    @Composable
    fun <T : Fragment.Data> RenderList(context: RendererContext, component: Component<T>, state: LazyListState)
}

/** Finds the renderer of a piece of the page, if there is one. */
interface LazyRendererProvider {
    fun <T : Fragment.Data> find(component: Component<T>): LazyRenderer<T, Component<T>>?
}

/** A fragment's result, as the fragment transformers take it. */
interface FragmentResult<T : Fragment.Data> {
    fun data(): T?
}

/** Turns a fragment's result of one kind into another. */
fun interface Transformer<T : Fragment.Data, U : FragmentResult<T>> {
    fun transform(result: FragmentResult<T>): U
}

/** Picks the transformer for a fragment's result. */
interface TransformerProvider {
    fun <T : Fragment.Data, U : FragmentResult<T>> transformerFor(result: FragmentResult<T>): Transformer<T, U>?
}

/** Transforms any fragment's result, or hands it back as it is. */
interface FragmentTransformer {
    fun <T : Fragment.Data> transform(result: FragmentResult<T>): FragmentResult<T>
}

/** Where the discovery page's events go: the user's actions, and the page's tracking events. */
class DeppEventCallbacks(
    val onUiEvent: (UiEvent<*, ElementData<*>, UiEvent.ActionType>) -> Unit,
    val onTrackingEvent: (UiEvent<*, ElementData<*>, UiEvent.TrackingType>) -> Unit,
)
