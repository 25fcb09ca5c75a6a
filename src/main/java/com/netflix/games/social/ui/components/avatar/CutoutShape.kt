/*
 * Builds a Compose outline that subtracts a circle from a rounded rectangle filling the given
 * size, converting the dp settings to pixels with the supplied density on each call.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Rounded rectangle with a circle of [circleRadius] cut out, its bounds starting at
 * ([offset], [offset]) from the top-left corner.
 */
internal open class CutoutShape(
    private val cornerRadius: Dp,
    private val circleRadius: Dp,
    private val offset: Dp
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val radius = with(density) { cornerRadius.toPx() }
        val mainPath = Path()
        mainPath.addRoundRect(RoundRect(size.toRect(), radius, radius))

        val notch = Path()
        // Diameter in pixels; for BigIndicatorCutout, an 11.5dp radius gives a 23dp square.
        val w = with(density) { circleRadius.toPx() } * 2f
        val d = with(density) { offset.toPx() }
        // The oval's top-left sits at (d, d), so with -5.8dp it spans -5.8dp to 17.2dp on each
        // axis and only its lower-right part bites into the rectangle's corner.
        notch.addOval(Rect(Offset(d, d), Size(w, w)))

        val p = Path.combine(PathOperation.Difference, mainPath, notch)
        return Outline.Generic(p)
    }
}
