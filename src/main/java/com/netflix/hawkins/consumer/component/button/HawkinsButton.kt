package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIcon
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.progress.HawkinsProgressIndicator
import com.netflix.hawkins.consumer.component.progress.HawkinsProgressIndicatorType
import com.netflix.hawkins.consumer.component.ripple.HawkinsRipple
import com.netflix.hawkins.consumer.component.ripple.toRippleConfiguration
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.HawkinsTextAutoSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.HawkinsThemeMode
import com.netflix.hawkins.consumer.tokens.dimension.ButtonBorderWidth
import com.netflix.hawkins.consumer.tokens.theme.HawkinsThemeDefaults
import com.netflix.hawkins.consumer.tokens.theme.LocalHawkinsThemeMode
import com.netflix.hawkins.consumer.tokens.theme.button
import com.netflix.hawkins.consumer.tokens.theme.dimensionValue
import com.netflix.hawkins.modifier.hawkinsModifier

/**
 * Displays a button.
 *
 * @param type                  [HawkinsButtonType]
 * @param text                  The text to show on the button
 * @param onClick               Called when the button is tapped
 * @param modifier              [Modifier]
 * @param buttonTheme           [HawkinsTheme.HawkinsButtonTheme]
 * @param size                  [HawkinsButtonSize]
 * @param enabled               Whether the button is enabled, defaults to `true`
 * @param loading               Display the button in a loading state. (This must have the same height as the non-loading state)
 * @param textAutoSize          Whether to perform text auto sizing
 * @param interactionSource     A unique interaction source used for tracking interactions between the button
 *                              and other UI elements
 */
@Composable
fun HawkinsButton(
    type: HawkinsButtonType,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonTheme: HawkinsTheme.HawkinsButtonTheme = HawkinsThemeDefaults.button(),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    loading: Boolean = false,
    textAutoSize: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
) {
    // Text-only overload: it never shows icons. `textAutoSize` is carried inside the body rather
    // than passed as its own argument.
    BasicHawkinsButton(
        type = type,
        body = HawkinsButtonBody.Text(text, textAutoSize),
        onClick = onClick,
        modifier = modifier,
        buttonTheme = buttonTheme,
        size = size,
        iconBefore = null,
        iconAfter = null,
        enabled = enabled,
        loading = loading,
        interactionSource = interactionSource,
    )
}

/**
 * Legacy button using [HawkinsIcon] instead of [HawkinsButtonAsset]
 */
@Deprecated(message = "Use `HawkinsButton` with `iconBefore: HawkinsButtonAsset` parameter instead")
@Composable
fun HawkinsButton(
    type: HawkinsButtonType,
    text: String,
    onClick: () -> Unit,
    icon: HawkinsIcon,
    modifier: Modifier = Modifier,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
) {
    // Always uses the default button theme. Loading and text auto-size stay at their defaults, so
    // this overload cannot show a loading state.
    BasicHawkinsButton(
        type = type,
        buttonTheme = HawkinsThemeDefaults.button(),
        iconBefore = HawkinsButtonAsset.Icon(icon),
        body = HawkinsButtonBody.Text(text),
        onClick = onClick,
        modifier = modifier,
        size = size,
        iconAfter = null,
        enabled = enabled,
        interactionSource = interactionSource,
    )
}

/**
 * Displays a [HawkinsButton]
 *
 * @param type              [HawkinsButtonType]
 * @param body              Text or composable content to show on the button
 * @param onClick           Called when the button is tapped
 * @param modifier          [Modifier]
 * @param buttonTheme       [HawkinsTheme.HawkinsButtonTheme]
 * @param size              [HawkinsButtonSize]
 * @param iconBefore        Optional assets to show before body
 * @param iconAfter         Optional assets to show after body
 * @param enabled           Whether the button is enabled, defaults to `true`
 * @param loading           Display the button in a loading state. (This must have the same height as the non-loading state)
 * @param interactionSource A unique interaction source used for tracking interactions between the button
 *                          and other UI elements
 */
@Composable
private fun BasicHawkinsButton(
    type: HawkinsButtonType,
    body: HawkinsButtonBody,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonTheme: HawkinsTheme.HawkinsButtonTheme = HawkinsThemeDefaults.button(),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    iconBefore: HawkinsButtonAsset? = null,
    iconAfter: HawkinsButtonAsset? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
) {

    // Get the button and ripple colors based on the button type
    val colors: ButtonColors
    // Each branch below must assign both `colors` and `ripple` exactly once, so adding a button
    // type means adding a branch here.
    val ripple: HawkinsRipple
    when (type) {
        HawkinsButtonType.Primary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonTheme.colors.primaryContainerColor,
                contentColor = buttonTheme.colors.primaryContentColor,
                disabledContainerColor = buttonTheme.colors.primaryContainerColorDisabled,
                disabledContentColor = buttonTheme.colors.primaryContentColorDisabled,
            )
            ripple = HawkinsRipple(buttonTheme.colors.primaryRippleColor)
        }

        HawkinsButtonType.Secondary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonTheme.colors.secondaryContainerColor,
                contentColor = buttonTheme.colors.secondaryContentColor,
                disabledContainerColor = buttonTheme.colors.secondaryContainerColorDisabled,
                disabledContentColor = buttonTheme.colors.secondaryContentColorDisabled,
            )
            ripple = HawkinsRipple(buttonTheme.colors.secondaryRippleColor)
        }

        HawkinsButtonType.Tertiary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonTheme.colors.tertiaryContainerColor,
                contentColor = buttonTheme.colors.tertiaryContentColor,
                disabledContainerColor = buttonTheme.colors.tertiaryContainerColor,
                disabledContentColor = buttonTheme.colors.tertiaryContentColorDisabled,
            )
            ripple = HawkinsRipple(buttonTheme.colors.tertiaryRippleColor)
        }

        HawkinsButtonType.Supplemental -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonTheme.colors.supplementalContainerColor,
                contentColor = buttonTheme.colors.supplementalContentColor,
                disabledContainerColor = buttonTheme.colors.supplementalContainerColorDisabled,
                disabledContentColor = buttonTheme.colors.supplementalContentColorDisabled,
            )
            ripple = HawkinsRipple(buttonTheme.colors.supplementalRippleColor)
        }

        HawkinsButtonType.Brand -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonTheme.colors.brandContainerColor,
                contentColor = buttonTheme.colors.brandContentColor,
                disabledContainerColor = buttonTheme.colors.brandContainerColorDisabled,
                disabledContentColor = buttonTheme.colors.brandContentColorDisabled,
            )
            ripple = HawkinsRipple(buttonTheme.colors.brandRippleColor)
        }
    }

    // Only Supplemental buttons get a border; every other type passes no stroke.
    val stroke = if (type == HawkinsButtonType.Supplemental) {
        BorderStroke(
            buttonTheme.dimensions.borderWidth,
            when (enabled && !loading) {
                true -> buttonTheme.colors.supplementalBorderColor
                false -> buttonTheme.colors.supplementalBorderColorDisabled
            },
        )
    } else {
        null
    }

    // Text style is picked by size. The same size also picks padding and icon size further down.
    val style = when (size) {
        HawkinsButtonSize.Small -> buttonTheme.typography.smallTextStyle
        HawkinsButtonSize.Standard -> buttonTheme.typography.standardTextStyle
        HawkinsButtonSize.Large -> buttonTheme.typography.largeTextStyle
    }

    InternalHawkinsButton(
        onClick = onClick,
        colors = colors,
        ripple = ripple,
        borderStroke = stroke,
        textStyle = style,
        size = size,
        body = body,
        enabled = enabled,
        isBranded = type == HawkinsButtonType.Brand,
        theme = InternalButtonTheme.Button(buttonTheme),
        modifier = modifier,
        interactionSource = interactionSource,
        iconBefore = iconBefore,
        iconAfter = iconAfter,
        loading = loading,
    )
}

/**
 * Shared renderer behind every public button. Callers resolve colors, ripple, border and text
 * style before calling; this function turns size and theme into padding, shape and layout.
 */
@Composable
private fun InternalHawkinsButton(
    onClick: () -> Unit,
    colors: ButtonColors,
    ripple: HawkinsRipple,
    borderStroke: BorderStroke?,
    textStyle: TextStyle,
    size: HawkinsButtonSize,
    body: HawkinsButtonBody,
    enabled: Boolean,
    theme: InternalButtonTheme,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    iconBefore: HawkinsButtonAsset? = null,
    iconAfter: HawkinsButtonAsset? = null,
    loading: Boolean = false,
    isBranded: Boolean = false,
) {
    // Resolve the button dimensions from the given theme
    val dimensions = when (theme) {
        is InternalButtonTheme.Button -> {
            // Both theme kinds are copied into one `Dimensions` value so the code below reads a
            // single shape. Both branches must list every field.
            val themeDimensions = theme.buttonTheme.dimensions
            HawkinsTheme.HawkinsButtonTheme.Dimensions(
                smallPaddingHorizontal = themeDimensions.smallPaddingHorizontal,
                standardPaddingHorizontal = themeDimensions.standardPaddingHorizontal,
                largePaddingHorizontal = themeDimensions.largePaddingHorizontal,
                smallPaddingTop = themeDimensions.smallPaddingTop,
                smallPaddingBottom = themeDimensions.smallPaddingBottom,
                standardPaddingTop = themeDimensions.standardPaddingTop,
                standardPaddingBottom = themeDimensions.standardPaddingBottom,
                largePaddingTop = themeDimensions.largePaddingTop,
                largePaddingBottom = themeDimensions.largePaddingBottom,
                iconSpacing = themeDimensions.iconSpacing,
                cornerRadius = themeDimensions.cornerRadius,
                borderWidth = themeDimensions.borderWidth,
            )
        }

        is InternalButtonTheme.Custom -> {
            val themeDimensions = theme.customTheme.dimensions
            HawkinsTheme.HawkinsButtonTheme.Dimensions(
                smallPaddingHorizontal = themeDimensions.smallPaddingHorizontal,
                standardPaddingHorizontal = themeDimensions.standardPaddingHorizontal,
                largePaddingHorizontal = themeDimensions.largePaddingHorizontal,
                smallPaddingTop = themeDimensions.smallPaddingTop,
                smallPaddingBottom = themeDimensions.smallPaddingBottom,
                standardPaddingTop = themeDimensions.standardPaddingTop,
                standardPaddingBottom = themeDimensions.standardPaddingBottom,
                largePaddingTop = themeDimensions.largePaddingTop,
                largePaddingBottom = themeDimensions.largePaddingBottom,
                iconSpacing = themeDimensions.iconSpacing,
                cornerRadius = themeDimensions.cornerRadius,
                borderWidth = dimensionValue(ButtonBorderWidth),
            )
        }
    }

    // Turning off the minimum interactive size keeps Material from padding the button out to its
    // touch-target minimum. Height then comes only from the size's padding tokens and the content.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides ripple.toRippleConfiguration(),
    ) {
        val (paddingTop, paddingBottom) = when (size) {
            HawkinsButtonSize.Small -> dimensions.smallPaddingTop to dimensions.smallPaddingBottom
            HawkinsButtonSize.Standard -> dimensions.standardPaddingTop to dimensions.standardPaddingBottom
            HawkinsButtonSize.Large -> dimensions.largePaddingTop to dimensions.largePaddingBottom
        }
        val paddingHorizontal = when (size) {
            HawkinsButtonSize.Small -> dimensions.smallPaddingHorizontal
            HawkinsButtonSize.Standard -> dimensions.standardPaddingHorizontal
            HawkinsButtonSize.Large -> dimensions.largePaddingHorizontal
        }
        // Standard and Large buttons share the Standard icon size for the indicator; only Small
        // gets a smaller one.
        val loadingIndicatorSize = if (size == HawkinsButtonSize.Small) {
            HawkinsButtonSize.Small.iconSize
        } else {
            HawkinsButtonSize.Standard.iconSize
        }

        Button(
            modifier = modifier
                .heightIn(min = 1.dp)
                .hawkinsModifier(),
            onClick = onClick,
            enabled = enabled && !loading,
            shape = RoundedCornerShape(dimensions.cornerRadius),
            colors = colors,
            elevation = null,
            border = borderStroke,
            contentPadding = PaddingValues(
                start = paddingHorizontal,
                top = paddingTop,
                end = paddingHorizontal,
                bottom = paddingBottom,
            ),
            interactionSource = interactionSource,
        ) {
            // Indicator and row are stacked in one centered box, so the indicator overlays the
            // hidden content. This keeps the loading state the same height as the non-loading
            // state, as the parameter docs require.
            Box(contentAlignment = Alignment.Center) {
                if (loading) {
                    CompositionLocalProvider(
                        LocalHawkinsThemeMode provides if (isBranded) {
                            HawkinsThemeMode.Dark
                        } else {
                            LocalHawkinsThemeMode.current
                        },
                    ) {
                        HawkinsProgressIndicator(
                            Modifier.size(loadingIndicatorSize),
                            type = HawkinsProgressIndicatorType.Standard,
                            strokeWidth = 2.dp,
                        )
                    }
                }

                // The content stays measured but invisible while loading, so the button keeps its size
                Row(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .alpha(if (loading) 0.0f else 1.0f),
                    horizontalArrangement = Arrangement.spacedBy(dimensions.iconSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    iconBefore?.let {
                        Asset(
                            asset = it,
                            size = size,
                            colors = colors,
                        )
                    }

                    // The body takes all width left after the icons, so icons stay at the row's
                    // ends.
                    Box(
                        modifier = Modifier.weight(1.0f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        when (body) {
                            is HawkinsButtonBody.Text -> {
                                val textAutoSize = if (body.autoSize) {
                                    HawkinsTextAutoSize(textStyle.fontSize)
                                } else {
                                    null
                                }
                                // Remembered without keys, so the auto-size chosen on first
                                // composition stays for the life of this call site. Later changes
                                // to `body.autoSize` or to the text style's font size are not
                                // picked up here.
                                val rememberedAutoSize = remember { textAutoSize }

                                // Reading the context ties the text to context changes
                                LocalContext.current

                                HawkinsText(
                                    text = AnnotatedString(body.text),
                                    color = when (enabled) {
                                        true -> colors.contentColor
                                        false -> colors.disabledContentColor
                                    },
                                    style = textStyle,
                                    autoSize = rememberedAutoSize,
                                    overflow = TextOverflow.Ellipsis,
                                    textAlign = if (iconAfter == null && iconBefore == null) {
                                        TextAlign.Center
                                    } else {
                                        TextAlign.Unspecified
                                    },
                                    maxLines = 3,
                                )
                            }

                            is HawkinsButtonBody.Content -> body.content()
                        }
                    }

                    iconAfter?.let {
                        Asset(
                            asset = it,
                            size = size,
                            colors = colors,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draw the button Asset
 *
 * If asset is an instance of:
 *
 * [HawkinsButtonAsset.Content] returns a [Box] sized by [HawkinsButtonSize.iconSize] with the content
 *
 * [HawkinsButtonAsset.Icon] returns the icon in the icon size matching the button size
 *
 * @param asset     [HawkinsButtonAsset]
 * @param size      [HawkinsButtonSize]
 * @param colors    [ButtonColors]
 */
@Composable
private fun Asset(
    asset: HawkinsButtonAsset,
    size: HawkinsButtonSize,
    colors: ButtonColors,
) {
    when (asset) {
        is HawkinsButtonAsset.Content -> {
            // Content assets are clipped to the size's icon box and centered, so they line up with
            // icon assets of the same button size.
            Box(
                modifier = Modifier
                    .size(size.iconSize),
                contentAlignment = Alignment.Center,
            ) {
                // Content assets read the enabled content color through `LocalContentColor`, so
                // anything inside that reads it picks up the button's color.
                CompositionLocalProvider(
                    value = LocalContentColor provides colors.contentColor,
                ) {
                    asset.content()
                }
            }
        }

        is HawkinsButtonAsset.Icon -> {
            HawkinsIcon(
                icon = asset.icon,
                contentDescription = null,
                size = when (size) {
                    HawkinsButtonSize.Small -> HawkinsIconSize.Small
                    else -> HawkinsIconSize.Standard
                },
            )
        }
    }
}
