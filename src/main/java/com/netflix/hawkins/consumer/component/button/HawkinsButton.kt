/*
 * Draws a themed button by passing a public `HawkinsButton` call through `BasicHawkinsButton` and
 * then `InternalHawkinsButton`. `BasicHawkinsButton` turns the button type into Material
 * `ButtonColors`, a ripple color, an optional border and a size-based text style.
 * `InternalHawkinsButton` resolves padding and corner radius from the theme dimensions and renders
 * a Material `Button` whose content is an optional leading asset, a text or composable label, and
 * an optional trailing asset. While loading, a spinner is drawn over the content, the content is
 * hidden with zero alpha so the button keeps its measured size, and clicks are disabled. `Asset`
 * draws each icon slot, either as a theme icon or as caller content in an icon-sized box.
 */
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
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.component.loader.LoaderType
import com.netflix.hawkins.consumer.component.ripple.RippleStyle
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.HawkinsTextAutoSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.dimension.ButtonBorderWidth
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsThemeMode
import com.netflix.hawkins.consumer.tokens.compose.ValidityKey
import com.netflix.hawkins.consumer.tokens.compose.button
import com.netflix.hawkins.consumer.tokens.compose.resolveDimension
import com.netflix.hawkins.internal.hawkinsModifier

/**
 * Displays a button.
 *
 * @param type                  [HawkinsButtonType]
 * @param text                  The text to show on the button
 * @param onClick               Called when the button is tapped
 * @param modifier              [Modifier]
 * @param buttonTheme           [HawkinsTheme.Button]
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
    buttonTheme: HawkinsTheme.Button = ValidityKey.button(),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    loading: Boolean = false,
    textAutoSize: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
) {
    // Wraps the plain string in `ButtonLabel.Text` together with the auto-size flag and passes no
    // icons, so the text takes the whole content row and is centered by the alignment rule further
    // down.
    BasicHawkinsButton(
        type = type,
        body = ButtonLabel.Text(text, textAutoSize),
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
 * Legacy button using [HawkinsIcon] instead of [ButtonIconSource]
 */
@Deprecated(message = "Use `HawkinsButton` with `iconBefore: ButtonIconSource` parameter instead")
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
    // Always uses `ValidityKey.button()` as the theme and cannot show a loading state, because
    // `loading` falls back to its default of false. The `HawkinsIcon` is wrapped as a leading
    // `ButtonIconSource.Icon`, so it renders before the text.
    BasicHawkinsButton(
        type = type,
        buttonTheme = ValidityKey.button(),
        iconBefore = ButtonIconSource.Icon(icon),
        body = ButtonLabel.Text(text),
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
 * @param buttonTheme       [HawkinsTheme.Button]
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
    body: ButtonLabel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    buttonTheme: HawkinsTheme.Button = ValidityKey.button(),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    iconBefore: ButtonIconSource? = null,
    iconAfter: ButtonIconSource? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
) {

    // Get the button and ripple colors based on the button type
    val colors: ButtonColors
    // `colors` and `ripple` are declared without initial values, and each branch of the `when`
    // below assigns both exactly once. Adding a `HawkinsButtonType` value without a matching
    // branch leaves them unassigned, and the code then fails to compile.
    val ripple: RippleStyle
    when (type) {
        HawkinsButtonType.Primary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonTheme.colors.surfacePrimary,
                contentColor = buttonTheme.colors.foregroundPrimary,
                disabledContainerColor = buttonTheme.colors.surfacePrimaryDisabled,
                disabledContentColor = buttonTheme.colors.foregroundPrimaryDisabled,
            )
            // The ripple color for each type is wrapped in `RippleStyle` and later turned into the
            // `LocalRippleConfiguration` value, so the press feedback matches the button's
            // surface.
            ripple = RippleStyle(buttonTheme.colors.surfacePrimaryRipple)
        }

        HawkinsButtonType.Secondary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonTheme.colors.surfaceSecondary,
                contentColor = buttonTheme.colors.foregroundSecondary,
                disabledContainerColor = buttonTheme.colors.surfaceSecondaryDisabled,
                disabledContentColor = buttonTheme.colors.foregroundSecondaryDisabled,
            )
            ripple = RippleStyle(buttonTheme.colors.surfaceSecondaryRipple)
        }

        // Tertiary's disabled container color reuses the enabled `surfaceTertiary`, so a disabled
        // tertiary button changes only its foreground color.
        HawkinsButtonType.Tertiary -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonTheme.colors.surfaceTertiary,
                contentColor = buttonTheme.colors.foregroundTertiary,
                disabledContainerColor = buttonTheme.colors.surfaceTertiary,
                disabledContentColor = buttonTheme.colors.foregroundTertiaryDisabled,
            )
            ripple = RippleStyle(buttonTheme.colors.surfaceTertiaryRipple)
        }

        // Supplemental is the only type that also gets a border, which is built from the `stroke`
        // value below.
        HawkinsButtonType.Supplemental -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonTheme.colors.surfaceSupplemental,
                contentColor = buttonTheme.colors.foregroundSupplemental,
                disabledContainerColor = buttonTheme.colors.surfaceSupplementalDisabled,
                disabledContentColor = buttonTheme.colors.foregroundSupplementalDisabled,
            )
            ripple = RippleStyle(buttonTheme.colors.surfaceSupplementalRipple)
        }

        HawkinsButtonType.Brand -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = buttonTheme.colors.surfaceBrand,
                contentColor = buttonTheme.colors.foregroundBrand,
                disabledContainerColor = buttonTheme.colors.surfaceBrandDisabled,
                disabledContentColor = buttonTheme.colors.foregroundBrandDisabled,
            )
            ripple = RippleStyle(buttonTheme.colors.surfaceBrandRipple)
        }
    }

    // The border uses the disabled color whenever the button cannot be clicked, which matches the
    // `enabled && !loading` flag passed to `Button`. For example, `enabled = true` with `loading =
    // true` selects `borderSupplementalDisabled`. Every other type gets a null border.
    val stroke = if (type == HawkinsButtonType.Supplemental) {
        BorderStroke(
            buttonTheme.dimensions.borderWidth,
            when (enabled && !loading) {
                true -> buttonTheme.colors.borderSupplemental
                false -> buttonTheme.colors.borderSupplementalDisabled
            },
        )
    } else {
        null
    }

    // Text style follows button size: Small maps to `textSmall`, Standard to `text` and Large to
    // `textLarge`. The chosen style also feeds the auto-size font size further down.
    val style = when (size) {
        HawkinsButtonSize.Small -> buttonTheme.typographies.textSmall
        HawkinsButtonSize.Standard -> buttonTheme.typographies.text
        HawkinsButtonSize.Large -> buttonTheme.typographies.textLarge
    }

    // `isBranded` is true only for the Brand type and forces a dark color mode on the loading
    // spinner. The theme is wrapped in `ButtonTheme.Button`, so dimensions are taken from the
    // first branch of the resolver.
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
        theme = ButtonTheme.Button(buttonTheme),
        modifier = modifier,
        interactionSource = interactionSource,
        iconBefore = iconBefore,
        iconAfter = iconAfter,
        loading = loading,
    )
}

/**
 * Receives colors, ripple, border and text style already resolved, and works out the layout itself
 * from the `ButtonTheme` and `size`. It is reached only from `BasicHawkinsButton` in this
 * document.
 */
@Composable
private fun InternalHawkinsButton(
    onClick: () -> Unit,
    colors: ButtonColors,
    ripple: RippleStyle,
    borderStroke: BorderStroke?,
    textStyle: TextStyle,
    size: HawkinsButtonSize,
    body: ButtonLabel,
    enabled: Boolean,
    theme: ButtonTheme,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    iconBefore: ButtonIconSource? = null,
    iconAfter: ButtonIconSource? = null,
    loading: Boolean = false,
    isBranded: Boolean = false,
) {
    // Resolve the button dimensions from the given theme
    val dimensions = when (theme) {
        is ButtonTheme.Button -> {
            // Copies every field of the theme's dimensions into a new `Dimensions`, so both
            // `ButtonTheme` cases produce the same type for the padding and shape code below.
            val themeDimensions = theme.theme.dimensions
            HawkinsTheme.Button.Dimensions(
                spaceHorizontalSmall = themeDimensions.spaceHorizontalSmall,
                spaceHorizontal = themeDimensions.spaceHorizontal,
                spaceHorizontalLarge = themeDimensions.spaceHorizontalLarge,
                spaceTopSmall = themeDimensions.spaceTopSmall,
                spaceBottomSmall = themeDimensions.spaceBottomSmall,
                spaceTop = themeDimensions.spaceTop,
                spaceBottom = themeDimensions.spaceBottom,
                spaceTopLarge = themeDimensions.spaceTopLarge,
                spaceBottomLarge = themeDimensions.spaceBottomLarge,
                spaceBetweenIconText = themeDimensions.spaceBetweenIconText,
                borderRadius = themeDimensions.borderRadius,
                borderWidth = themeDimensions.borderWidth,
            )
        }

        is ButtonTheme.ButtonCountdown -> {
            // `!!` throws a NullPointerException if the countdown variant holds no theme. In this
            // branch, border width comes from the `ButtonBorderWidth` token through
            // `resolveDimension` rather than from the theme's own dimensions.
            val themeDimensions = theme.theme!!.dimensions
            HawkinsTheme.Button.Dimensions(
                spaceHorizontalSmall = themeDimensions.spaceHorizontalSmall,
                spaceHorizontal = themeDimensions.spaceHorizontal,
                spaceHorizontalLarge = themeDimensions.spaceHorizontalLarge,
                spaceTopSmall = themeDimensions.spaceTopSmall,
                spaceBottomSmall = themeDimensions.spaceBottomSmall,
                spaceTop = themeDimensions.spaceTop,
                spaceBottom = themeDimensions.spaceBottom,
                spaceTopLarge = themeDimensions.spaceTopLarge,
                spaceBottomLarge = themeDimensions.spaceBottomLarge,
                spaceBetweenIconText = themeDimensions.spaceBetweenIconText,
                borderRadius = themeDimensions.borderRadius,
                borderWidth = resolveDimension(ButtonBorderWidth),
            )
        }
    }

    // Setting the minimum interactive size to `Dp.Unspecified` drops Material's enlarged touch
    // target, so the button's size comes only from its padding and content. The ripple for the
    // whole subtree is set here from the type-specific `RippleStyle`.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides rippleConfiguration(ripple),
    ) {
        // Vertical padding is picked as a pair by size. For example, Small yields
        // (`spaceTopSmall`, `spaceBottomSmall`), and Large yields (`spaceTopLarge`,
        // `spaceBottomLarge`).
        val (paddingTop, paddingBottom) = when (size) {
            HawkinsButtonSize.Small -> dimensions.spaceTopSmall to dimensions.spaceBottomSmall
            HawkinsButtonSize.Standard -> dimensions.spaceTop to dimensions.spaceBottom
            HawkinsButtonSize.Large -> dimensions.spaceTopLarge to dimensions.spaceBottomLarge
        }
        val paddingHorizontal = when (size) {
            HawkinsButtonSize.Small -> dimensions.spaceHorizontalSmall
            HawkinsButtonSize.Standard -> dimensions.spaceHorizontal
            HawkinsButtonSize.Large -> dimensions.spaceHorizontalLarge
        }
        // Only the Small button uses a smaller spinner. Standard and Large both use the Standard
        // icon size.
        val loadingIndicatorSize = if (size == HawkinsButtonSize.Small) {
            HawkinsButtonSize.Small.iconSize
        } else {
            HawkinsButtonSize.Standard.iconSize
        }

        // A nonzero minimum height means Material's default minimum size no longer applies, so the
        // height comes from the padding and content alone. Elevation is null, so no shadow is
        // drawn.
        Button(
            modifier = modifier
                .heightIn(min = 1.dp)
                .hawkinsModifier(),
            onClick = onClick,
            enabled = enabled && !loading,
            shape = RoundedCornerShape(dimensions.borderRadius),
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
            // The centered `Box` stacks the spinner on top of the content row, so the spinner sits
            // in the middle of a button that keeps its loaded size.
            Box(contentAlignment = Alignment.Center) {
                // The spinner is composed only while loading. The content row below is always
                // composed.
                if (loading) {
                    CompositionLocalProvider(
                        LocalHawkinsThemeMode provides if (isBranded) {
                            ColorMode.Dark
                        } else {
                            LocalHawkinsThemeMode.current
                        },
                    ) {
                        // Stroke width is fixed at 2.dp whatever the button size. Only the
                        // spinner's box size changes with `loadingIndicatorSize`.
                        HawkinsLoader(
                            Modifier.size(loadingIndicatorSize),
                            type = LoaderType.Standard,
                            strokeWidth = 2.dp,
                        )
                    }
                }

                // The content stays measured but invisible while loading, so the button keeps its size
                Row(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .alpha(if (loading) 0.0f else 1.0f),
                    horizontalArrangement = Arrangement.spacedBy(dimensions.spaceBetweenIconText),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each icon slot is composed only when its source is non-null. `spacedBy` puts
                    // gaps only between children that are present, so a missing icon leaves no
                    // extra spacing.
                    iconBefore?.let {
                        Asset(
                            asset = it,
                            size = size,
                            colors = colors,
                        )
                    }

                    // The weighted box takes the row width left over after the icons, which have a
                    // fixed size, so long text wraps or ellipsizes instead of pushing the icons
                    // out.
                    Box(
                        modifier = Modifier.weight(1.0f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        when (body) {
                            is ButtonLabel.Text -> {
                                // Auto-sizing is built from the style's font size only when the
                                // label asks for it. Otherwise `autoSize` is null.
                                val textAutoSize = if (body.autoSize) {
                                    HawkinsTextAutoSize(textStyle.fontSize)
                                } else {
                                    null
                                }
                                // Remembered per `body.autoSize` and text style font size, so a
                                // change to either picks up a new auto-size.
                                val rememberedAutoSize = remember(body.autoSize, textStyle.fontSize) { textAutoSize }

                                // Reading the context ties the text to context changes
                                LocalContext.current

                                // The text color depends on `enabled` but not on `loading`. While
                                // loading, the text is hidden at zero alpha anyway. The text is
                                // limited to three lines and ends in an ellipsis when it
                                // overflows.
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
                                        // Text is centered only when both icon slots are empty.
                                        // With any icon present, the alignment is left unspecified
                                        // so the text lines up next to the icon.
                                        TextAlign.Center
                                    } else {
                                        TextAlign.Unspecified
                                    },
                                    maxLines = 3,
                                )
                            }

                            is ButtonLabel.Content -> body.content()
                        }
                    }

                    // The trailing asset uses the same sizing and colors as the leading one,
                    // through `Asset`.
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
 * [ButtonIconSource.Content] returns a [Box] sized by [HawkinsButtonSize.iconSize] with the content
 *
 * [ButtonIconSource.Icon] returns the icon in the icon size matching the button size
 *
 * @param asset     [ButtonIconSource]
 * @param size      [HawkinsButtonSize]
 * @param colors    [ButtonColors]
 */
@Composable
private fun Asset(
    asset: ButtonIconSource,
    size: HawkinsButtonSize,
    colors: ButtonColors,
) {
    // The branch depends on the kind of asset source. Caller content gets a fixed icon-sized box,
    // while theme icons are drawn by `HawkinsIconImage` at a size mapped from the button size.
    when (asset) {
        is ButtonIconSource.Content -> {
            // Sizing the box to `size.iconSize` makes custom content fill the same slot as a theme
            // icon would, so the row spacing stays the same either way.
            Box(
                modifier = Modifier
                    .size(size.iconSize),
                contentAlignment = Alignment.Center,
            ) {
                // Content assets read the button's current content color through `LocalContentColor`,
                // so anything inside that reads it picks up the button's color.
                CompositionLocalProvider(
                    value = LocalContentColor provides LocalContentColor.current,
                ) {
                    asset.content()
                }
            }
        }

        is ButtonIconSource.Icon -> {
            // The icon is given no content description, so it adds no accessible label of its own
            // beyond the button's text.
            HawkinsIconImage(
                icon = asset.icon,
                contentDescription = null,
                size = when (size) {
                    // Only Small buttons get small icons. Standard and Large both map to
                    // `HawkinsIconSize.Standard`, the same way the loading spinner size is chosen
                    // above.
                    HawkinsButtonSize.Small -> HawkinsIconSize.Small
                    else -> HawkinsIconSize.Standard
                },
            )
        }
    }
}
