/*
 * Provides a Layout measure policy that measures one child with the incoming constraints and
 * places it at the origin at its own size. It also writes that size into a shared MutableState, so
 * composables reading the state recompose with it.
 */
package com.netflix.games.social.ui.components.bottomsheet.buttons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

private fun updateSize(sizeState: MutableState<IntSize>, size: IntSize) {
    sizeState.value = size
}

/**
 * Measures the first child with the incoming constraints and records its size in [sizeState].
 */
internal class SizeMeasurePolicy(
    private val sizeState: MutableState<IntSize>
) : MeasurePolicy {
    /**
     * Only the first measurable is measured and placed. first() throws on an empty list, so the
     * Layout must have a child. The state write happens during the measure pass.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurables.first().measure(constraints)
        updateSize(sizeState, IntSize(placeable.width, placeable.height))
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
