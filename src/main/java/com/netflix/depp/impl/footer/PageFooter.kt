package com.netflix.depp.impl.footer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.AnyElementData
import com.netflix.depp.impl.ShimmerCardPlaceholder

/** The page's footer while its next sections load: a shimmering card. */
object PageFooter {
    fun get(): PageFooter = this

    @Composable
    fun Render(element: AnyElementData, modifier: Modifier) = ShimmerCardPlaceholder(modifier)
}
