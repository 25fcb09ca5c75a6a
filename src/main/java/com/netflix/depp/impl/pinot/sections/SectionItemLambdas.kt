/*
 * Holds shared composable lambdas for section lists: a no-op content block and a fixed-height
 * spacer item.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SectionItemLambdas {
    val emptyContent: @Composable () -> Unit = { }

    /**
     * Typed as a LazyItemScope extension, so it can be passed directly as the body of a lazy list
     * item.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        // 6dp vertical gap between list items
        Box(Modifier.height(6.dp))
    }
}
