/*
 * Builds a decorated Hawkins text field by wrapping the caller's container slot in a bordered box
 * and passing it, with the other slots, to HawkinsInputLayout. The size and the dimensions do not
 * come in as parameters. They reach the layout through two static composition locals, which
 * ProvideHawkinsInputSize and ProvideHawkinsInputDimensions set for a subtree. Outside a
 * dimensions provider, the border and layout dimensions fall back to zero dp.
 */
package com.netflix.hawkins.internal.hawkins

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.InternalHawkinsInputTheme.InternalInputDimensions as HawkinsInputDimensions
import com.netflix.hawkins.consumer.component.input.HawkinsInputSize
import com.netflix.hawkins.internal.style.HawkinsTextFieldColors

/**
 * The enabled and isError flags are used here only to choose the border color, together with
 * interactionSource. Because of that, the color can follow the interaction state while the other
 * slots pass through unchanged.
 */
@Composable
fun HawkinsTextFieldImpl(
    // interaction.
    interactionSource: InteractionSource,

    // style.
    contentPadding: PaddingValues,
    colors: HawkinsTextFieldColors,

    // inner text field
    singleLine: Boolean,
    innerTextField: @Composable () -> Unit,

    // decorators.
    decoratedPlaceholder: (@Composable (Modifier) -> Unit)?,
    decoratedLabel: (@Composable () -> Unit)?,
    decoratedLeading: (@Composable () -> Unit)?,
    decoratedTrailing: (@Composable () -> Unit)?,
    decoratedPrefix: (@Composable () -> Unit)?,
    decoratedSuffix: (@Composable () -> Unit)?,
    decoratedSupporting: (@Composable () -> Unit)?,
    labelProgress: Float,
    container: @Composable () -> Unit,

    // modifier.
    modifier: Modifier = Modifier,

    // properties
    enabled: Boolean = true,
    isError: Boolean = false,
) {
    // Bordered box around the container, identified by its layout id.
    val decoratedContainer: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .layoutId("Container")
                .border(
                    width = LocalInputDimensions.current.borderWidth,
                    color = colors.indicatorColor(enabled, isError, interactionSource).value,
                    shape = RoundedCornerShape(LocalInputDimensions.current.borderRadius)
                ),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            // With propagateMinConstraints the box passes its minimum size on to the container, so
            // the container stretches to fill whatever size the layout gives the "Container" slot.
            container()
        }
    }

    // The locals are read once at this call site and handed to the layout as plain values.
    val dimensions = LocalInputDimensions.current
    val metric = LocalInputMetric.current

    // The arguments are positional, so their order must match HawkinsInputLayout's parameters.
    // Note that the label comes before the placeholder here, the reverse of this function's own
    // parameter order.
    HawkinsInputLayout(
        innerTextField,
        decoratedLabel,
        decoratedPlaceholder,
        decoratedLeading,
        decoratedTrailing,
        decoratedPrefix,
        decoratedSuffix,
        singleLine,
        labelProgress,
        decoratedContainer,
        decoratedSupporting,
        contentPadding,
        dimensions,
        metric,
        modifier
    )
}

/**
 * The default argument equals the local's default, so calling this without a size resets the
 * content to Standard.
 */
@Composable
fun ProvideHawkinsInputSize(
    size: HawkinsInputSize = HawkinsInputSize.Standard,
    content: @Composable () -> Unit
) = CompositionLocalProvider(LocalInputMetric provides size, content = content)

@Composable
internal fun ProvideHawkinsInputDimensions(
    dimensions: HawkinsInputDimensions,
    content: @Composable () -> Unit
) = CompositionLocalProvider(LocalInputDimensions provides dimensions, content = content)

/**
 * Because this is a static local, changing the provided value recomposes the whole provided
 * subtree instead of only the readers.
 */
private val LocalInputMetric: ProvidableCompositionLocal<HawkinsInputSize> =
    staticCompositionLocalOf { HawkinsInputSize.Standard }

private val LocalInputDimensions: ProvidableCompositionLocal<HawkinsInputDimensions> =
    staticCompositionLocalOf {
        // This zero-dp fallback gives a zero-width border with square corners until real
        // dimensions are provided.
        HawkinsInputDimensions(
            0.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp,
            0.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp
        )
    }
