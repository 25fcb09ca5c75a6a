/*
 * Describes a renderer for one component type: Content draws it, and the default addItem wraps it
 * in one lazy-list item and reports LazyItem.
 */
package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.apollographql.apollo.api.Fragment.Data

/**
 * Renders components of type [T], either directly or as an item added to a
 * [LazyListScope].
 */
interface LazyRenderer<U : Data, T : Component<U>> {
    fun addItem(
        renderer: FragmentRenderer,
        context: RendererContext,
        item: T,
        scope: LazyListScope,
        modifier: Modifier
    ): RenderResult {
        // Keyed by the item itself, so equal items in one scope would collide; contentType groups
        // same-class items for reuse.
        scope.item(key = item, contentType = item::class.simpleName) {
            Content(renderer, context, item, modifier)
        }
        return RenderResult.LazyItem
    }

    @Composable
    fun Content(renderer: FragmentRenderer, context: RendererContext, item: T, modifier: Modifier)
}
