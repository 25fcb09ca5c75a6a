/*
 * Compose helpers that read values from the current composition: one converts a Dp to pixels with
 * the ambient density, and one rebuilds a PaddingValues with extra space added on top.
 */
package com.netflix.mediaclient.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun dpToPx(dp: Dp): Float {
    // Reads LocalDensity, so it must run inside a composition; for example, 4.dp at density 2.5
    // gives 10f.
    return LocalDensity.current.run { dp.toPx() }
}

/**
 * Returns a copy of [paddingValues] that keeps its start, end and bottom paddings and adds
 * [topPadding] to its top padding.
 */
@Composable
fun addTopPadding(paddingValues: PaddingValues, topPadding: Dp): PaddingValues {
    // Start and end are resolved for the current direction and passed back as start and end, so a
    // right-to-left layout keeps each side where it was.
    val layoutDirection = LocalLayoutDirection.current
    return PaddingValues(
        start = paddingValues.calculateStartPadding(layoutDirection) + 0.dp,
        top = paddingValues.calculateTopPadding() + topPadding,
        end = paddingValues.calculateEndPadding(layoutDirection) + 0.dp,
        bottom = paddingValues.calculateBottomPadding() + 0.dp,
    )
}
