package com.netflix.hawkins.consumer.component.tooltip

import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Popup position provider that places the tooltip around its anchor and reports, on every
 * placement, the room left and the pivot fraction through onPositionChanged.
 */
class TooltipPositionProvider(
    private val density: Density,
    private val layoutDirection: LayoutDirection,
    private val style: HawkinsTooltip.Style,
    private val onPositionChanged: (MetaData) -> Unit
) : PopupPositionProvider {

    /**
     * For above and below placements, bias is the horizontal pivot fraction; for side placements
     * it is the vertical one. Values are in pixels.
     */
    data class MetaData(val availableWidth: Int, val availableHeight: Int, val bias: Float)

    /**
     * Horizontal alignment of the tooltip relative to its anchor.
     */
    private enum class Alignment {
        START,
        CENTER,
        END
    }

    private val topInsetPx: Int
    private val bottomInsetPx: Int
    private val startInsetPx: Int
    private val endInsetPx: Int
    private val minMarginPx: Int
    private val gapPx: Int

    init {
        // The insets are the style's start, end, top and bottom paddings; toInt() truncates
        // fractional pixels.
        with(density) {
            topInsetPx = style.paddingTopValue.toPx().toInt()
            bottomInsetPx = style.paddingBottomValue.toPx().toInt()
            startInsetPx = style.paddingStartValue.toPx().toInt()
            endInsetPx = style.paddingEndValue.toPx().toInt()
            // These fixed window-edge margins are separate from the arrow (tip) height and the style
            // margin, which set the distance to the anchor.
            minMarginPx = 36.dp.toPx().toInt()
            gapPx = 8.dp.toPx().toInt()
        }
    }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset = when (style.positionValue) {
        HawkinsTooltip.Position.TopStart ->
            placeAbove(anchorBounds, windowSize, layoutDirection, popupContentSize, Alignment.START)

        HawkinsTooltip.Position.Top ->
            placeAbove(anchorBounds, windowSize, layoutDirection, popupContentSize, Alignment.CENTER)

        HawkinsTooltip.Position.TopEnd ->
            placeAbove(anchorBounds, windowSize, layoutDirection, popupContentSize, Alignment.END)

        HawkinsTooltip.Position.BottomStart ->
            placeBelow(
                anchorBounds,
                windowSize,
                layoutDirection,
                popupContentSize,
                Alignment.START
            )

        HawkinsTooltip.Position.Bottom ->
            placeBelow(
                anchorBounds,
                windowSize,
                layoutDirection,
                popupContentSize,
                Alignment.CENTER
            )

        HawkinsTooltip.Position.BottomEnd ->
            placeBelow(anchorBounds, windowSize, layoutDirection, popupContentSize, Alignment.END)

        HawkinsTooltip.Position.Start -> if (layoutDirection == LayoutDirection.Ltr) {
            placeLeft(anchorBounds, windowSize, popupContentSize)
        } else {
            placeRight(anchorBounds, windowSize, popupContentSize)
        }

        HawkinsTooltip.Position.End -> if (layoutDirection == LayoutDirection.Ltr) {
            placeRight(anchorBounds, windowSize, popupContentSize)
        } else {
            placeLeft(anchorBounds, windowSize, popupContentSize)
        }
    }

    /**
     * Places the [CompositeTooltip] above the [anchorBounds]. It aligns its content horizontally
     * based on the provided [align] parameter.
     */
    private fun placeAbove(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
        align: Alignment
    ): IntOffset = with(density) {
        val x =
            popupX(anchorBounds, layoutDirection, popupContentSize, windowSize, align)

        // The top is clamped between min(minMarginPx, anchor.top) and anchor.top. For an anchor top of 300, a 400px
        // popup, gap 16 and margin 0, the raw value -116 becomes 72 at density 2, so a tall popup
        // overlaps downward.
        val y =
            (anchorBounds.top - style.tipHeightValue.toPx().toInt() - popupContentSize.height - style.marginValue.toPx()
                .toInt())
                .coerceIn(min(minMarginPx, anchorBounds.top), anchorBounds.top)

        val arrowX = arrowX(
            anchorBounds,
            windowSize,
            layoutDirection,
            align
        )
        // This is the vertical room above the anchor once the top window margin and style margin
        // are removed.
        val availableHeight =
            anchorBounds.top - minMarginPx - style.marginValue.toPx()
                .toInt()
        val pivot = calculatePivot(
            anchorBounds, IntRect(
                x, y,
                min(popupContentSize.width + x, windowSize.width - gapPx),
                min(popupContentSize.height + y, anchorBounds.top)
            )
        )
        var pivotX = pivot.pivotFractionX
        // In RTL the fraction is mirrored for START and END only. CENTER keeps the computed value.
        if (align != Alignment.CENTER) {
            if (layoutDirection != LayoutDirection.Ltr) {
                pivotX = 1f - pivotX
            }
        }

        onPositionChanged(
            MetaData(
                arrowX,
                availableHeight,
                pivotX
            )
        )
        IntOffset(x, y)
    }

    /**
     * Places the [CompositeTooltip] below the [anchorBounds]. It aligns its content horizontally
     * based on the provided [align] parameter.
     */
    private fun placeBelow(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
        align: Alignment
    ): IntOffset = with(density) {
        val x =
            popupX(anchorBounds, layoutDirection, popupContentSize, windowSize, align)
        val y =
            (anchorBounds.bottom + style.tipHeightValue.toPx() + style.marginValue.toPx()
                .toInt()).roundToInt()
                .coerceIn(
                    anchorBounds.bottom,
                    windowSize.height - gapPx
                )

        val arrowX = arrowX(
            anchorBounds,
            windowSize,
            layoutDirection,
            align
        )
        val availableHeight =
            (windowSize.height - anchorBounds.bottom - gapPx - style.marginValue.toPx()
                .toInt())

        val pivot = calculatePivot(
            anchorBounds, IntRect(
                x, y,
                min(popupContentSize.width + x, windowSize.width - gapPx),
                min(popupContentSize.height + y, windowSize.height - gapPx)
            )
        )
        var pivotX = pivot.pivotFractionX
        // Unlike placeAbove, this mirrors the fraction in RTL for every alignment, CENTER
        // included.
        if (layoutDirection != LayoutDirection.Ltr) {
            pivotX = 1f - pivotX
        }

        onPositionChanged(
            MetaData(
                arrowX,
                availableHeight,
                pivotX
            )
        )
        IntOffset(x, y)
    }

    private fun arrowX(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        align: Alignment
    ): Int = when (align) {
        // This value goes out as MetaData.availableWidth. At density 2 with a 1080px window (gapPx
        // = 16) and an anchor left of 200, START in Ltr gives 1080 - 16 - 200 = 864.
        Alignment.CENTER -> windowSize.width - gapPx * 2
        Alignment.START -> {
            if (layoutDirection == LayoutDirection.Ltr) {
                windowSize.width - gapPx - anchorBounds.left
            } else {
                anchorBounds.right - gapPx
            }
        }

        Alignment.END -> {
            if (layoutDirection == LayoutDirection.Ltr) {
                anchorBounds.right - gapPx
            } else {
                windowSize.width - gapPx - anchorBounds.left
            }
        }
    }

    /**
     * Places the [CompositeTooltip] on the right side of the [anchorBounds].
     */
    private fun placeRight(
        anchorBounds: IntRect,
        windowSize: IntSize,
        popupContentSize: IntSize
    ): IntOffset = with(density) {
        // rr is where the popup's left edge would start. ll clamps it into the window, and rl is
        // the right limit.
        val rr = anchorBounds.right + style.tipHeightValue.toPx().toInt() + style.marginValue.toPx().toInt()
        val ll = rr.coerceIn(gapPx, windowSize.width - gapPx)
        val rl = windowSize.width - gapPx

        val y = centeredY(anchorBounds, popupContentSize, windowSize)

        val x = rr.coerceIn(ll, rl) // ensures both left and right constraints are respected
        val pivot = calculatePivot(
            anchorBounds, IntRect(
                x, y,
                min(popupContentSize.width + x, rl),
                min(popupContentSize.height + y, windowSize.height - gapPx)
            )
        )

        // This is the horizontal room from the popup's left edge to the right window limit.
        val availableWidth = rl - ll
        val availableHeight = windowSize.height - (minMarginPx + gapPx)

        onPositionChanged(MetaData(availableWidth, availableHeight, pivot.pivotFractionY))
        IntOffset(x, y)
    }

    /**
     * Places the [CompositeTooltip] on the left side of the [anchorBounds].
     */
    private fun placeLeft(
        anchorBounds: IntRect,
        windowSize: IntSize,
        popupContentSize: IntSize
    ): IntOffset = with(density) {
        // Here rr is the popup's right edge. x then subtracts the content width and is kept within
        // [gapPx, rl].
        val rr = anchorBounds.left - style.tipHeightValue.toPx().toInt() - style.marginValue.toPx().toInt()
        val rl = rr.coerceIn(gapPx, windowSize.width - gapPx)
        val ll = gapPx
        val x = (rl - popupContentSize.width).coerceIn(ll, rl)

        val y = centeredY(anchorBounds, popupContentSize, windowSize)
        val pivot = calculatePivot(
            anchorBounds, IntRect(
                x, y,
                min(popupContentSize.width + x, rl),
                min(popupContentSize.height + y, windowSize.height - gapPx)
            )
        )

        val availableWidth = rl - ll
        val availableHeight = windowSize.height - (minMarginPx + gapPx)

        onPositionChanged(MetaData(availableWidth, availableHeight, pivot.pivotFractionY))
        IntOffset(x, y)
    }

    private fun centeredY(
        anchorBounds: IntRect,
        popupContentSize: IntSize,
        windowSize: IntSize
    ) = with(density) {
        // Algebraically ya equals verticalAnchor - height / 2, because the arrow terms cancel. An
        // anchor with top 100 and height 40 gives 120; a 200px popup gives 20, which is raised to
        // minMarginPx.
        val verticalAnchor = anchorBounds.top + (0.5 * anchorBounds.height)
        val arrowSize = (2f * style.tipWidthValue + style.cornerRadiusValue).toPx()
        // y as if arrow is a rectangle having length as the heightPx
        val ya =
            verticalAnchor - (0.5 * arrowSize) - (0.5 * (popupContentSize.height - arrowSize))
        ya.roundToInt()
            .coerceIn(
                minMarginPx,
                windowSize.height - gapPx
            )       // in case it is too tall
    }

    /**
     * Calculates the horizontal position of the popup with respect to the anchor bounds based on the
     * alignment.
     * We limit the position to keep the popup in the screen area.
     */
    private fun popupX(
        anchorBounds: IntRect,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
        windowSize: IntSize,
        align: Alignment
    ): Int {
        val x = when (align) {
            Alignment.CENTER -> {
                if (layoutDirection == LayoutDirection.Ltr) {
                    (anchorBounds.left + (0.5 * anchorBounds.width)
                            - (popupContentSize.width / 2)).roundToInt()
                } else {
                    (anchorBounds.right - (0.5 * anchorBounds.width) - (0.5 * popupContentSize.width)).roundToInt()
                }
            }

            Alignment.START -> {
                anchorBounds.left
            }

            Alignment.END -> {
                anchorBounds.right - popupContentSize.width
            }
        }
        // Only the popup's left edge is kept inside [gapPx, width - gapPx].
        return x.coerceIn(gapPx, windowSize.width - gapPx)
    }

    /**
     * Calculates the [TransformOrigin] of the popup with respect to the anchor bounds.
     */
    private fun calculatePivot(anchorBounds: IntRect, popupRect: IntRect): TransformOrigin {
        /* Horizontal pivot */
        val pivotX = when {
            // A popup wholly to the right of the anchor pivots at its start, and one wholly to the
            // left pivots at its end.
            popupRect.left >= anchorBounds.right -> 0f
            popupRect.right <= anchorBounds.left -> 1f
            // A zero width returns early so the fraction below is never taken over an empty popup.
            popupRect.width == 0 -> 0f
            anchorBounds.left > popupRect.left -> {
                // If anchor start within popup, use the absolute position
                // of anchor bounds to calculate the origin.
                val raw = (anchorBounds.right - (0.5 * anchorBounds.width) - (popupRect.left + startInsetPx))
                    .toFloat() / (popupRect.width - (startInsetPx + endInsetPx))
                raw
            }

            else -> {
                // If anchor start before the popup, use the absolute position
                // of popup bounds to calculate the origin.
                val startExpectedX = popupRect.left + startInsetPx
                // Fractions are measured over the content between the insets. With a popup from
                // 100 to 500, insets of 20 and an anchor from 150 to 250, the range is 120..480,
                // the mean offset is 80, and 80 / 360 ≈ 0.22.
                val endExpectedX = popupRect.right - endInsetPx
                val anchorStart = max(anchorBounds.left, startExpectedX)
                val anchorEnd = min(anchorBounds.right, endExpectedX)
                val anchorMean = (anchorStart + anchorEnd) / 2 - startExpectedX
                anchorMean.toFloat() / (endExpectedX - startExpectedX)
            }
        }

        /* Vertical pivot */
        val pivotY = when {
            popupRect.top >= anchorBounds.bottom -> 0f
            popupRect.bottom <= anchorBounds.top -> 1f
            popupRect.height == 0 -> 0f
            // A popup no taller than its anchor pivots at its vertical middle.
            popupRect.height <= anchorBounds.height -> 0.5f // Vertically Centered
            anchorBounds.top > popupRect.top -> {
                // If anchor start within popup, use the absolute position
                // of anchor bounds to calculate the origin.
                val raw = (anchorBounds.bottom - (0.5 * anchorBounds.height)).coerceAtLeast(0.0)
                    .minus(popupRect.top + topInsetPx)
                    .toFloat() /
                        (popupRect.height - (topInsetPx + bottomInsetPx))
                raw
            }

            else -> {
                // If anchor start before the popup, use the absolute position
                // of popup bounds to calculate the origin.
                val startExpectedY = popupRect.top + topInsetPx
                val endExpectedY = popupRect.bottom - bottomInsetPx
                val anchorStart = max(anchorBounds.top, startExpectedY)
                val anchorEnd = min(anchorBounds.bottom, endExpectedY)
                val anchorMean = (anchorStart + anchorEnd) / 2 - startExpectedY
                anchorMean.toFloat() / (endExpectedY - startExpectedY)
            }
        }

        // The inset-adjusted fractions can fall outside 0..1, so both are clamped.
        return TransformOrigin(
            pivotFractionX = pivotX.coerceAtLeast(0f).coerceAtMost(1f),
            pivotFractionY = pivotY.coerceAtLeast(0f).coerceAtMost(1f)
        )
    }
}
