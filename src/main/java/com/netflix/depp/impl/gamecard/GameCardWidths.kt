package com.netflix.depp.impl.gamecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.netflix.depp.impl.grid.columnWidth

/** A game card's width: a column of the page's grid. */
@Composable
internal fun gameCardWidth(): Dp = columnWidth()

/** How a game card's image is loaded: as the screens' image repository loads every image. */
class ImageOptions private constructor() {
    companion object {
        fun defaults(): ImageOptions = ImageOptions()
    }
}
