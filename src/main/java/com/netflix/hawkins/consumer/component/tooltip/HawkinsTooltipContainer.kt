/*
 * Draws a tooltip body as a rounded Card, with a triangular arrow on the side that faces the
 * anchor. The container sizes itself from the style and from optional pixel bounds. It then draws
 * the arrow as a separate background shape, placed outside the Card's own rectangle.
 * buildArrowPath picks which edge carries the arrow from the style's position and the layout
 * direction. The bias value slides the arrow along that edge, as a fraction of the edge's length.
 */
package com.netflix.hawkins.consumer.component.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.max
import com.netflix.hawkins.consumer.component.tooltip.HawkinsTooltip.Position.Bottom
import com.netflix.hawkins.consumer.component.tooltip.HawkinsTooltip.Position.BottomEnd
import com.netflix.hawkins.consumer.component.tooltip.HawkinsTooltip.Position.BottomStart
import com.netflix.hawkins.consumer.component.tooltip.HawkinsTooltip.Position.End
import com.netflix.hawkins.consumer.component.tooltip.HawkinsTooltip.Position.Start
import com.netflix.hawkins.consumer.component.tooltip.HawkinsTooltip.Position.Top
import com.netflix.hawkins.consumer.component.tooltip.HawkinsTooltip.Position.TopEnd
import com.netflix.hawkins.consumer.component.tooltip.HawkinsTooltip.Position.TopStart

/**
 * availableWidth and availableHeight are pixel limits converted to dp for maxWidth and maxHeight.
 * Null leaves that dimension unbounded.
 */
@Composable
internal fun HawkinsTooltipContainer(
    style: HawkinsTooltip.Style,
    modifier: Modifier = Modifier,
    availableWidth: Int? = null,
    availableHeight: Int? = null,
    bias: Float = 0.5f,
    alpha: Float = 1f,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    // The container must be large enough to hold the rounded corners plus the arrow.
    val visibleAreaOffset = (style.cornerRadiusValue * 2) + max(style.tipWidthValue, style.tipHeightValue)
    // Only the axis the arrow runs along gets a minimum. For example, a 8dp corner radius with a
    // 12dp by 6dp tip gives 16 + 12 = 28dp. The size bounds are applied before the style padding,
    // so they include that padding.
    val containerModifier = when (style.positionValue) {
        Top, TopStart, TopEnd,
        Bottom, BottomStart, BottomEnd,
            -> modifier.sizeIn(
            minWidth = visibleAreaOffset,
            maxWidth = availableWidth?.let { with(density) { it.toDp() } } ?: Dp.Unspecified,
            maxHeight = availableHeight?.let { with(density) { it.toDp() } } ?: Dp.Unspecified
        )

        // Start and End arrows sit on a vertical edge, so the minimum applies to height instead of
        // width.
        Start, End -> modifier.sizeIn(
            minHeight = visibleAreaOffset,
            maxWidth = availableWidth?.let { with(density) { it.toDp() } } ?: Dp.Unspecified,
            maxHeight = availableHeight?.let { with(density) { it.toDp() } } ?: Dp.Unspecified
        )
    }.padding(
        start = style.paddingStartValue,
        top = style.paddingTopValue,
        end = style.paddingEndValue,
        bottom = style.paddingBottomValue
    )
    // GenericShape's lambda receives only size and layout direction, so the density has to be
    // captured here from composition.
    val shapeDensity = LocalDensity.current

    /* View */
    Card(
        modifier = containerModifier
            .background(
                color = style.colorValue.copy(alpha = alpha),
                shape = GenericShape { size, direction ->
                    buildArrowPath(
                        density = shapeDensity,
                        style = style,
                        positioned = bias,
                        path = this,
                        size = size,
                        layoutDirection = direction
                    )
                }
            ).alpha(alpha = alpha),
        shape = RoundedCornerShape(style.cornerRadiusValue),
        colors = CardDefaults.cardColors(
            containerColor = style.colorValue
        )
    ) {
        // propagateMinConstraints is false, so the content is measured at its own size rather than
        // being stretched to the Card's minimum.
        Box(
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .padding(
                    horizontal = style.contentHorizontalPaddingValue,
                    vertical = style.contentVerticalPaddingValue
                )
        ) {
            /* Composable Content */
            content()
        }
    }
}

// Adds the arrow triangle on the side of the tooltip that faces its anchor.
private fun buildArrowPath(
    density: Density,
    style: HawkinsTooltip.Style,
    positioned: Float,
    path: Path,
    size: Size,
    layoutDirection: LayoutDirection,
) {
    // tipWidthValue is half the arrow's base, and tipHeightValue is how far the apex sticks out
    // past the edge.
    val arrowSize = Size(
        width = density.run { style.tipWidthValue.toPx() },
        height = density.run { style.tipHeightValue.toPx() }
    )

    when (style.positionValue) {
        // Top means the arrow hangs below the bottom edge, pointing down. Its position is not
        // mirrored for right-to-left layouts here.
        Top, TopStart, TopEnd -> {
            // For example, a width of 200px, a bias of 0.5 and an 8px tip width place the base
            // from 92 to 108, with the apex at y = height + tipHeight.
            val middle = size.width.times(positioned)
            path.moveTo(middle - arrowSize.width, size.height)
            path.lineTo(middle, arrowSize.height + size.height)
            path.lineTo(middle + arrowSize.width, size.height)
        }

        Bottom, BottomStart, BottomEnd -> {
            // Right-to-left layouts flip the bias, so a bias of 0.25 on a 200px width puts the
            // arrow at x = 150.
            val middle = if (layoutDirection == LayoutDirection.Rtl) {
                size.width.times(1 - positioned)
            } else {
                size.width.times(positioned)
            }
            // Negative y places the arrow above the top edge, pointing up.
            path.moveTo(middle - arrowSize.width, 0f)
            path.lineTo(middle, 0f - arrowSize.height)
            path.lineTo(middle + arrowSize.width, 0f)
        }

        // A tooltip placed at the start of its anchor needs its arrow on the facing edge. That is
        // the right edge in left-to-right layouts and the left edge in right-to-left ones.
        Start -> if (layoutDirection == LayoutDirection.Ltr) {
            addRightArrow(
                path = path,
                arrowSize = arrowSize,
                size = size,
                positioned = positioned
            )
        } else {
            addLeftArrow(
                path = path,
                arrowSize = arrowSize,
                size = size,
                positioned = positioned
            )
        }

        // End is the mirror case of Start, so its arrow goes on the left edge in left-to-right
        // layouts and on the right edge in right-to-left ones.
        End -> if (layoutDirection == LayoutDirection.Ltr) {
            addLeftArrow(
                path = path,
                arrowSize = arrowSize,
                size = size,
                positioned = positioned
            )
        } else {
            addRightArrow(
                path = path,
                arrowSize = arrowSize,
                size = size,
                positioned = positioned
            )
        }
    }
}

/**
 * Builds a triangle whose base lies on x = 0, centred at height times the bias, with its apex
 * tipHeight pixels to the left.
 */
private fun addLeftArrow(
    path: Path,
    arrowSize: Size,
    size: Size,
    positioned: Float,
) {
    val middle = size.height.times(positioned)
    path.moveTo(0f, middle - arrowSize.width)
    path.lineTo(0f - arrowSize.height, middle)
    path.lineTo(0f, middle + arrowSize.width)
}

/**
 * Builds the same triangle on the right edge, with its apex tipHeight pixels beyond size.width.
 */
private fun addRightArrow(
    path: Path,
    arrowSize: Size,
    size: Size,
    positioned: Float,
) {
    val middle = size.height.times(positioned)
    path.moveTo(size.width, middle - arrowSize.width)
    path.lineTo(arrowSize.height + size.width, middle)
    path.lineTo(size.width, middle + arrowSize.width)
}
