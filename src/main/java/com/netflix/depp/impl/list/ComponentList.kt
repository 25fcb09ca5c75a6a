/*
 * Renders one component as the only item of a lazy column that scrolls by the caller's state, with
 * its data passed to the fallback renderer.
 */
package com.netflix.depp.impl.list

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.Component
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.FallbackComponent

/** A piece of the page as a list of its own. */
@Composable
fun <T : Fragment.Data> ComponentList(context: RendererContext, component: Component<T>, state: LazyListState) =
    LazyColumn(state = state) {
        // With a single item, the whole component composes and scrolls as one block.
        item { FallbackComponent(context, component.data()) }
    }
