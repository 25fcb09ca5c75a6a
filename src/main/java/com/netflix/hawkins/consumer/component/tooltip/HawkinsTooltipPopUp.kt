package com.netflix.hawkins.consumer.component.tooltip

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.delay

internal val popupPadding = 12.dp
internal val tooltipSpacing = 8.dp
internal val itemSpacing = 8.dp
internal val contentSpacing = 8.dp
internal val contentPadding = 16.dp
internal val smallSpacing = 4.dp

internal val defaultPlacement = HawkinsTooltip.Position.Top

/**
 * A Popup that displays [content] in a tooltip box.
 *
 * @param visible Whether the popup is shown.
 * @param modifier [Modifier]
 * @param style [a Hawkins Style object][HawkinsTooltip.Style]
 * @param popupProperties [PopupProperties] properties for further customization of this popup's behavior.
 * @param onDismissRequest Executes when the popup is dismissed or loses focus.
 * @param [content] Content of popup
 */
@Composable
internal fun HawkinsTooltipPopup(
    visible: Boolean,
    modifier: Modifier = Modifier,
    style: HawkinsTooltip.Style = HawkinsTooltip.rememberHawkinsTooltipStyle(),
    popupProperties: PopupProperties = PopupProperties(focusable = true),
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // If the current visible state doesn't match the visible parameter, we must recompose so we
    // re-trigger `transition.targetState = true` later.
    var visibleState by remember(visible) { mutableStateOf(visible) }
    // Tracks whether the popup has gained focus, so that losing it afterwards triggers
    // the `onDismissRequest` callback.
    var hasFocus by remember { mutableStateOf(false) }

    if (visibleState) {
        // Starting at false makes setting the target to true begin a transition.
        val transition = remember { MutableTransitionState(initialState = false) }
        transition.targetState = visibleState

        var tooltipWidth by remember { mutableStateOf<Int?>(null) }
        var tooltipHeight by remember { mutableStateOf<Int?>(null) }
        // Arrow position (bias) used until the first measurement arrives.
        var strokeWidth by remember { mutableFloatStateOf(0.5f) }
        var animateMe by remember { mutableStateOf(true) }

        // Only fade in, after a short delay
        val alpha: Float by
            animateFloatAsState(
                targetValue = if (animateMe) 0f else 1f,
                animationSpec =
                    tween(
                        durationMillis = 200,
                        delayMillis = 150,
                    ),
                label = "tooltip_alpha_animation",
            )

        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current

        // The provider is rebuilt on every recomposition, but the remembered callback keeps the
        // same lambda instance across them.
        val positionProvider =
            TooltipPositionProvider(
                density,
                layoutDirection,
                style,
                remember {
                    { measurement: TooltipPositionProvider.MetaData ->
                        tooltipWidth = measurement.availableWidth
                        tooltipHeight = measurement.availableHeight
                        strokeWidth = measurement.bias
                        // Clearing this flag flips the alpha target from 0 to 1, so the fade-in
                        // starts only once the position provider has reported a measurement and
                        // the box is placed.
                        animateMe = false
                    }
                },
            )

        Popup(
            popupPositionProvider = positionProvider,
            onDismissRequest = onDismissRequest,
            properties = popupProperties,
        ) {
            // The popup stops composing only once the transition has settled at false in both
            // current and target state.
            if (!transition.currentState && !transition.targetState) {
                visibleState = false
            }

            // Keyed on `onDismissRequest` so a new callback replaces the captured one.
            val tooltipFocusListener =
                remember(onDismissRequest) {
                    { focusState: FocusState ->
                        if (focusState.isFocused) {
                            hasFocus = true
                        } else if (hasFocus && !focusState.isFocused) {
                            onDismissRequest?.invoke()
                            hasFocus = false
                        }
                    }
                }

            HawkinsTooltipContainer(
                style = style,
                modifier = modifier.onFocusChanged(tooltipFocusListener).focusable(),
                availableWidth = tooltipWidth,
                availableHeight = tooltipHeight,
                bias = strokeWidth,
                alpha = alpha,
                content = { content() },
            )
        }

        // Runs once each time the popup enters the visible branch; after `timeout` it hides the
        // popup by clearing local state only, without calling `onDismissRequest`.
        style.dismissAfterDurationValue?.let { timeout ->
            LaunchedEffect(Unit) {
                delay(timeout)
                if (visibleState) {
                    visibleState = false
                }
            }
        }
    }
}
