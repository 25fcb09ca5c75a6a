/*
 * Dispatches each component to the renderer the provider finds for it, in both composable and
 * lazy-list forms. Render draws directly, falling back to FallbackComponent with the component's
 * data. renderInto adds to a LazyListScope, using the renderer's addItem or else a generic item
 * that calls RenderItem, which in turn calls Render. RenderList hands the component and list state
 * to ComponentList.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.apollographql.apollo.api.Fragment.Data
import com.netflix.depp.api.Component
import com.netflix.depp.api.FragmentRenderer
import com.netflix.depp.api.LazyRendererProvider
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.list.ComponentList
import com.netflix.depp.impl.pinot.FallbackComponent

/** Routes each component to the renderer supplied by [provider], rendering a fallback
 * when there is none. */
class FragmentRouter
    (private val provider: LazyRendererProvider) : FragmentRenderer {
    /** @see FragmentRenderer.Render */
    @Composable
    override fun <T : Data> Render(
        context: RendererContext, component: Component<T>?, modifier: Modifier
    ) {
        if (component == null) return

        val renderer = provider.find(component)
        renderer?.Content(this, context, component, modifier) ?: FallbackComponent(context, component.data())
    }

    @Composable
    override fun <T : Data> RenderItem(context: RendererContext, component: Component<T>?) {
        Render(context, component, Modifier)
    }

    override fun <T : Data> renderInto(
        context: RendererContext,
        scope: LazyListScope,
        component: Component<T>?
    ): RenderResult {
        // A null component adds no item, yet this still reports LazyItem.
        if (component == null) return RenderResult.LazyItem

        val renderer = provider.find(component)
        // With no renderer found, the item gets no key and a shared contentType, and let turns
        // item's Unit result into LazyItem.
        return renderer?.addItem(this, context, component, scope, Modifier)
            ?: scope.item(contentType = "PinotFragmentRouter") {
                RenderItem(context, component)
            }.let { RenderResult.LazyItem }
    }

    @Composable
    override fun <T : Data> RenderList(
        context: RendererContext,
        component: Component<T>,
        state: LazyListState
    ) {
        ComponentList(context, component, state)
    }
}
