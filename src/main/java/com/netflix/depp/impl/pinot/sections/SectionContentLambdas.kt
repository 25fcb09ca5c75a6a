/*
 * Holds a shared composable lambda that draws nothing, for empty content slots.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable

object SectionContentLambdas {
    val emptyContent: @Composable () -> Unit = { }
}
