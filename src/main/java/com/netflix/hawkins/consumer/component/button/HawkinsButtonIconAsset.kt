/*
 * Draws a button icon inside a fixed-size, rounded and optionally bordered surface whose colors
 * follow the enabled state. HawkinsButtonIconAsset resolves the palette, outer size, padding and
 * corner radius from the theme and size variant, then hands them to ButtonSurface. ButtonSurface
 * picks the container color and border, then nests ButtonIconContent to center either a Hawkins
 * icon or caller content inside the padding. The enabled flag defaults to the ambient
 * button-enabled local, so callers inside such a scope need not pass it.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.ValidityKey
import com.netflix.hawkins.consumer.tokens.compose.buttonIcon

/**
 * Renders a button icon asset for the Hawkins design system.
 *
 * Renders an icon or custom content inside a surface with appropriate styling, sizing,
 * and state handling based on button type and configuration.
 *
 * @param icon The icon source to display (either [ButtonIconSource.Icon] or [ButtonIconSource.Content])
 * @param size The size variant of the button (Small, Standard, Large)
 * @param type The visual type of the button
 * @param modifier Modifier to be applied to the button container
 * @param buttonIconTheme Styling tokens for the button icon
 * @param enabled Whether the button is shown in its enabled state
 */
@Composable
fun HawkinsButtonIconAsset(
    icon: ButtonIconSource,
    size: HawkinsButtonSize,
    type: HawkinsButtonType,
    modifier: Modifier = Modifier,
    buttonIconTheme: HawkinsTheme.ButtonIcon = ValidityKey.buttonIcon(),
    enabled: Boolean = ButtonEnabled.getLocalButtonEnabled().current,
) {

    // The palette carries both enabled and disabled colors; the choice between them is made below
    // from enabled.
    val buttonIconPalette = getButtonColors(buttonIconTheme, type)
    val buttonSize = buttonIconSize(size)


    // Padding scales with the size variant: Large takes spaceLarge, Standard takes space and Small
    // takes spaceSmall from the theme dimensions.
    val iconPadding = when (size) {
        HawkinsButtonSize.Large -> buttonIconTheme.dimensions.spaceLarge
        HawkinsButtonSize.Standard -> buttonIconTheme.dimensions.space
        HawkinsButtonSize.Small -> buttonIconTheme.dimensions.spaceSmall
    }
    // The result is a Dp used as the corner radius of a RoundedCornerShape in ButtonSurface, not a
    // Shape object.
    val shape = cornerRadius(buttonIconTheme, size)

    // Supplies the content color to everything composed inside, switching to the disabled content
    // color when enabled is false.
    CompositionLocalProvider(
        LocalContentColor provides if (enabled) {
            buttonIconPalette.contentColor
        } else {
            buttonIconPalette.disabledContentColor
        }
    ) {
        // Arguments are positional and must follow ButtonSurface's parameter order; shape,
        // buttonSize and iconPadding are all Dp, so swapping them would still compile.
        ButtonSurface(
            enabled,
            buttonIconPalette,
            shape,
            modifier,
            buttonSize,
            type,
            buttonIconTheme,
            iconPadding,
            icon,
            size
        )
    }
}

@Composable
private fun ButtonSurface(
    enabled: Boolean,
    buttonIconPalette: ButtonColors,
    shape: Dp,
    modifier: Modifier,
    buttonSize: Dp,
    type: HawkinsButtonType,
    buttonIconTheme: HawkinsTheme.ButtonIcon,
    iconPadding: Dp,
    icon: ButtonIconSource,
    size: HawkinsButtonSize
) {
    // When disabled, the palette's disabled container color is used instead.
    val containerClr = if (enabled) {
        buttonIconPalette.containerColor
    } else {
        buttonIconPalette.disabledContainerColor
    }

    // Pairing type with enabled selects one of four border colors; for example, Supplemental with
    // false gives borderSupplementalDisabled. Any other type yields null, so the surface draws no
    // border.
    val stk = when (type to enabled) {
        HawkinsButtonType.Brand to true -> BorderStroke(
            buttonIconTheme.dimensions.borderWidth,
            buttonIconTheme.colors.borderBrand
        )

        HawkinsButtonType.Brand to false -> BorderStroke(
            buttonIconTheme.dimensions.borderWidth,
            buttonIconTheme.colors.borderBrandDisabled
        )

        HawkinsButtonType.Supplemental to true -> BorderStroke(
            buttonIconTheme.dimensions.borderWidth,
            buttonIconTheme.colors.borderSupplemental
        )

        HawkinsButtonType.Supplemental to false -> BorderStroke(
            buttonIconTheme.dimensions.borderWidth,
            buttonIconTheme.colors.borderSupplementalDisabled
        )

        else -> null
    }

    // The size modifier is appended after the caller's modifier, fixing the surface to buttonSize
    // on both axes.
    Surface(
        modifier = modifier.size(buttonSize),
        shape = RoundedCornerShape(shape),
        color = containerClr,
        border = stk
    ) {
        ButtonIconContent(iconPadding, size, icon)
    }
}

@Composable
private fun ButtonIconContent(
    iconPadding: Dp,
    size: HawkinsButtonSize,
    icon: ButtonIconSource
) {
    // The padding removes iconPadding from every side, and the icon is centered in the remaining
    // area.
    Box(
        modifier = Modifier.padding(PaddingValues(iconPadding)),
        contentAlignment = Alignment.Center
    ) {
        // Theme icons use the Small icon size only for the Small variant; Standard and Large both
        // use Standard. Custom content is boxed at the variant's iconSize instead, for example 36
        // dp for Large.
        when (icon) {
            is ButtonIconSource.Icon -> HawkinsIconImage(
                icon = icon.icon,
                contentDescription = null,
                size = if (size == HawkinsButtonSize.Small) HawkinsIconSize.Small else HawkinsIconSize.Standard,
                tint = null
            )

            is ButtonIconSource.Content -> Box(
                modifier = Modifier.size(size.iconSize),
                contentAlignment = Alignment.Center
            ) {
                // Caller content is centered and constrained to the iconSize box, but the box does
                // not clip it.
                icon.content()
            }
        }
    }
}
