package com.netflix.depp.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.ServerElement

interface ServerElementRenderer {
    @Composable
    fun <T : Fragment.Data> render(element: ServerElement<T>?, modifier: Modifier)

    companion object Holder {
        // Shared renderer, created on first use.
        private val instance = lazy { ServerElementRendererImpl() }

        // All callers share one ServerElementRendererImpl; lazy's default synchronized mode builds it once,
        // even on concurrent first calls.
        fun renderer(): ServerElementRenderer = instance.value
    }
}
