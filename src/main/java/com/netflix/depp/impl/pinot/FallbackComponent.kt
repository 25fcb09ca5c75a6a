package com.netflix.depp.impl.pinot

import androidx.compose.runtime.Composable
import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.ElementContext
import com.netflix.depp.api.RendererContext

/** A piece of the page no renderer knows: only the component inspector's label, where it is on. */
@Composable
fun FallbackComponent(context: RendererContext, data: Fragment.Data) =
    ElementContext { event -> context.onUserInteraction(event as com.netflix.depp.api.UiEvent<*, com.netflix.depp.api.Component<*>, com.netflix.depp.api.UiEvent.UserAction>) }
        .ComponentInspector(data)
