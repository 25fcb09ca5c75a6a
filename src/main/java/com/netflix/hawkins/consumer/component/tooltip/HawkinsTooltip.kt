/*
 * Defines tooltip styling for Compose. Style wraps each constructor argument in its own mutable
 * state and exposes it as a read-only delegated property, so composables that read a value are
 * tracked as readers of that state. rememberHawkinsTooltipStyle builds a Style from the current
 * appearance local and keeps it across recompositions until the appearance changes. Position is a
 * sealed set of eight placements whose string form is the object's simple name.
 */
package com.netflix.hawkins.consumer.component.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Appearance
import com.netflix.hawkins.consumer.tokens.color.TooltipBackground
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsThemeMode as LocalAppearance
import com.netflix.hawkins.consumer.tokens.compose.color as resolveColor
import kotlin.time.Duration

object HawkinsTooltip {
    // Style defaults, from the tooltip spacing values in HawkinsTooltipPopUp.kt.
    private val DefaultCornerRadius = itemSpacing
    /**
     * Tip width and height start from the same spacing value, so by default the tip is as wide as
     * it is tall.
     */
    private val DefaultTipWidth = tooltipSpacing
    private val DefaultTipHeight = tooltipSpacing
    private val DefaultContentVerticalPadding = popupPadding
    private val DefaultContentHorizontalPadding = contentPadding
    private val DefaultPosition: Position = defaultPlacement
    private val DefaultMargin = smallSpacing

    @Composable
    fun rememberHawkinsTooltipStyle(): Style {
        // Reading the composition local makes this call recompose whenever a different appearance
        // is provided.
        val appearance = LocalAppearance.current
        // remember is keyed on the appearance, so a later LocalAppearance change builds a new
        // Style with that appearance and its resolved color.
        return remember(appearance) {
            Style(
                appearance = appearance,
            )
        }
    }

    class Style(
        appearance: Appearance,
        cornerRadius: Dp = DefaultCornerRadius,
        tipWidth: Dp = DefaultTipWidth,
        tipHeight: Dp = DefaultTipHeight,
        contentVerticalPadding: Dp = DefaultContentVerticalPadding,
        contentHorizontalPadding: Dp = DefaultContentHorizontalPadding,
        position: Position = DefaultPosition,
        margin: Dp = DefaultMargin,
        dismissAfterDuration: Duration? = null,
        paddingStart: Dp = 0.dp,
        paddingEnd: Dp = 0.dp,
        paddingTop: Dp = 0.dp,
        paddingBottom: Dp = 0.dp,
    ) {
        /**
         * Only this state is public and writable, but colorState is resolved once from the
         * constructor argument, so assigning a new appearance here does not change colorValue.
         */
        val appearanceState = mutableStateOf(appearance)

        // The color is not configurable; it is resolved from the appearance's tokens.
        private val colorState = mutableStateOf(resolveColor(TooltipBackground, appearance))
        private val cornerRadiusState = mutableStateOf(cornerRadius)
        private val tipWidthState = mutableStateOf(tipWidth)
        private val tipHeightState = mutableStateOf(tipHeight)
        private val contentHorizontalPaddingState = mutableStateOf(contentHorizontalPadding)
        private val contentVerticalPaddingState = mutableStateOf(contentVerticalPadding)
        private val marginState = mutableStateOf(margin)
        private val positionState = mutableStateOf(position)
        private val dismissAfterDurationState = mutableStateOf(dismissAfterDuration)
        /**
         * These four paddings default to zero and are separate from the content paddings above.
         */
        private val paddingStartState = mutableStateOf(paddingStart)
        private val paddingEndState = mutableStateOf(paddingEnd)
        private val paddingTopState = mutableStateOf(paddingTop)
        private val paddingBottomState = mutableStateOf(paddingBottom)

        /**
         * Each property reads through its private state with the getValue delegate and has no
         * setter, so outside code cannot change these values after construction.
         */
        val colorValue: Color by colorState
        val cornerRadiusValue: Dp by cornerRadiusState
        val tipWidthValue: Dp by tipWidthState
        val tipHeightValue: Dp by tipHeightState
        val contentHorizontalPaddingValue: Dp by contentHorizontalPaddingState
        val contentVerticalPaddingValue: Dp by contentVerticalPaddingState
        val marginValue: Dp by marginState
        val positionValue: Position by positionState
        val dismissAfterDurationValue: Duration? by dismissAfterDurationState
        val paddingStartValue: Dp by paddingStartState
        val paddingEndValue: Dp by paddingEndState
        val paddingTopValue: Dp by paddingTopState
        val paddingBottomValue: Dp by paddingBottomState
    }

    /**
     * Being sealed, Position lets a when expression cover all eight objects without an else
     * branch.
     */
    sealed class Position {
        object Top : Position()

        object TopStart : Position()

        object TopEnd : Position()

        object Bottom : Position()

        object BottomStart : Position()

        object BottomEnd : Position()

        object Start : Position()

        object End : Position()

        /**
         * Position.BottomEnd gives "BottomEnd". simpleName is nullable, so an empty string is
         * returned when it is null.
         */
        override fun toString() = this::class.simpleName ?: ""
    }
}
