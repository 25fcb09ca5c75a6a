/*
 * Gives image loaders a shared error slot.
 */
package com.netflix.depp.impl.tiles

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import com.netflix.nfgsdk.R

object ErrorPlaceholder {
    /**
     * The BoxScope receiver is what allows matchParentSize. The throwable is ignored, and the same
     * flat color fills the box for every error. A null description leaves it out of accessibility.
     */
    val placeholder: @Composable BoxScope.(throwable: Throwable) -> Unit = {
        Image(
            painter = ColorPainter(colorResource(id = R.color.lolomo_row_dark_placeholder)),
            contentDescription = null,
            modifier = Modifier.matchParentSize()
        )
    }
}
