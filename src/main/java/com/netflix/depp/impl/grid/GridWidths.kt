package com.netflix.depp.impl.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The width of a column of the page's grids ([GridColumnWidth]): a tile's, a game card's. */
@Composable
fun columnWidth(): Dp = GridColumnWidth.columnWidth(currentComposer).dp
