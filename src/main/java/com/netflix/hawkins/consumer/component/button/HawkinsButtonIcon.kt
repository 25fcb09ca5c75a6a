package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.ripple.RippleStyle
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.compose.ValidityKey
import com.netflix.hawkins.consumer.tokens.compose.buttonIcon
import com.netflix.hawkins.internal.hawkinsModifier as hawkinsStyle

/**
 * HawkinsButtonIcon is an icon button.
 *
 * @param type name and styling used to tune the visual appearance
 * @param onClick lambda to be invoked when icon button is clicked
 * @param icon icon shown inside the button
 * @param contentDescription text used by accessibility services to describe what action the button will take
 * @param modifier custom [Modifier] values to be applied to the root composable
 * @param buttonIconTheme theme to be applied
 * @param size size of the Button
 * @param enabled to enable button
 * @param interactionSource interaction source passed to the underlying button
 */
@Composable
public fun HawkinsButtonIcon(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    icon: HawkinsIcon,
    contentDescription: String,
    modifier: Modifier = Modifier,
    buttonIconTheme: HawkinsTheme.ButtonIcon = ValidityKey.buttonIcon(),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
) {
    // The public entry point wraps the icon in ButtonIconSource.Icon, so every public call goes
    // through the private overload.
    HawkinsButtonIcon(
        type = type,
        onClick = onClick,
        icon = ButtonIconSource.Icon(icon),
        contentDescription = contentDescription,
        modifier = modifier,
        buttonIconTheme = buttonIconTheme,
        size = size,
        enabled = enabled,
        interactionSource = interactionSource,
    )
}

/**
 * This overload takes ButtonIconSource rather than HawkinsIcon and does all the layout, color and
 * semantics work.
 */
@Composable
private fun HawkinsButtonIcon(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    icon: ButtonIconSource,
    contentDescription: String,
    modifier: Modifier = Modifier,
    buttonIconTheme: HawkinsTheme.ButtonIcon = ValidityKey.buttonIcon(),
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
) {
    // These colors are computed once per composition and used only to choose the content color.
    // The container colors passed to Button are overwritten with transparent.
    val buttonColors = getButtonColors(buttonIconTheme, type)
    val rippleStyle = RippleStyle(getRippleColor(buttonIconTheme.colors, type))
    val buttonSize = buttonIconSize(size)

    // The ripple configuration must wrap Button so Button's ripple reads this type-specific color
    // instead of the default one.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration(rippleStyle)) {
        val cornerSize = cornerRadius(buttonIconTheme, size)
        // hawkinsStyle runs before size, and size comes after the caller's modifier, so the button
        // is always a fixed square of 32, 40 or 48 dp. Semantics always sets the description and
        // Role.Button, even when the description is empty.
        val adjustedModifier = modifier.hawkinsStyle()
            .size(buttonSize)
            .semantics { setContentDescriptionAndRole(this, contentDescription) }

        // The button itself is fully transparent; the icon takes its color from LocalContentColor below.
        Button(
            onClick = onClick,
            modifier = adjustedModifier,
            enabled = enabled,
            shape = RoundedCornerShape(cornerSize),
            colors = buttonColors.copy(Color.Transparent, Color.Transparent, Color.Transparent, Color.Transparent),
            elevation = null,
            contentPadding = PaddingValues(0.dp),
            interactionSource = interactionSource,
        ) {
            // Button was given transparent colors, so it would hand its content a transparent
            // LocalContentColor. The real content color is therefore picked here from the
            // untouched buttonColors, switching to the disabled color when enabled is false.
            val contentColor = when (enabled) {
                true -> buttonColors.contentColor
                false -> buttonColors.disabledContentColor
            }

            // Re-providing LocalContentColor inside Button's content overrides the transparent
            // value Button set, so HawkinsButtonIconAsset draws in the type's own color.
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                HawkinsButtonIconAsset(
                    icon,
                    size,
                    type,
                    buttonIconTheme = buttonIconTheme,
                    enabled = enabled,
                )
            }
        }
    }
}

private fun setContentDescriptionAndRole(
    semanticsPropertyReceiver: SemanticsPropertyReceiver,
    contentDescription: String
) {
    semanticsPropertyReceiver.contentDescription = contentDescription
    semanticsPropertyReceiver.role = Role.Button
}

/**
 * The size is the button's width and height. The same HawkinsButtonSize also selects the corner
 * radius in cornerRadius.
 */
fun buttonIconSize(size: HawkinsButtonSize): Dp = when (size) {
    HawkinsButtonSize.Small -> 32.dp
    HawkinsButtonSize.Standard -> 40.dp
    HawkinsButtonSize.Large -> 48.dp
}

/**
 * The radius comes from the theme's radius for the same size as buttonIconSize, so corners scale
 * with the button.
 */
fun cornerRadius(
    buttonIconTheme: HawkinsTheme.ButtonIcon,
    size: HawkinsButtonSize,
): Dp =
    when (size) {
        HawkinsButtonSize.Small -> buttonIconTheme.dimensions.borderRadiusSmall
        HawkinsButtonSize.Standard -> buttonIconTheme.dimensions.borderRadius
        HawkinsButtonSize.Large -> buttonIconTheme.dimensions.borderRadiusLarge
    }

@Composable
fun getButtonColors(buttonIconTheme: HawkinsTheme.ButtonIcon, type: HawkinsButtonType): ButtonColors = when (type) {
    HawkinsButtonType.Primary -> ButtonDefaults.buttonColors(
        containerColor = buttonIconTheme.colors.surfacePrimary,
        contentColor = buttonIconTheme.colors.foregroundPrimary,
        disabledContainerColor = buttonIconTheme.colors.surfacePrimaryDisabled,
        disabledContentColor = buttonIconTheme.colors.foregroundPrimaryDisabled,
    )
    HawkinsButtonType.Secondary -> ButtonDefaults.buttonColors(
        containerColor = buttonIconTheme.colors.surfaceSecondary,
        contentColor = buttonIconTheme.colors.foregroundSecondary,
        disabledContainerColor = buttonIconTheme.colors.surfaceSecondaryDisabled,
        disabledContentColor = buttonIconTheme.colors.foregroundSecondaryDisabled,
    )
    HawkinsButtonType.Tertiary -> ButtonDefaults.buttonColors(
        containerColor = buttonIconTheme.colors.surfaceTertiary,
        contentColor = buttonIconTheme.colors.foregroundTertiary,
        disabledContainerColor = buttonIconTheme.colors.surfaceTertiary,
        disabledContentColor = buttonIconTheme.colors.foregroundTertiaryDisabled,
    )
    HawkinsButtonType.Supplemental -> ButtonDefaults.buttonColors(
        containerColor = buttonIconTheme.colors.surfaceSupplemental,
        contentColor = buttonIconTheme.colors.foregroundSupplemental,
        disabledContainerColor = buttonIconTheme.colors.surfaceSupplementalDisabled,
        disabledContentColor = buttonIconTheme.colors.foregroundSupplementalDisabled,
    )
    // Brand uses its own container colors but the supplemental content colors.
    HawkinsButtonType.Brand -> ButtonDefaults.buttonColors(
        containerColor = buttonIconTheme.colors.surfaceBrand,
        contentColor = buttonIconTheme.colors.foregroundSupplemental,
        disabledContainerColor = buttonIconTheme.colors.surfaceBrandDisabled,
        disabledContentColor = buttonIconTheme.colors.foregroundSupplementalDisabled,
    )
}

/**
 * The ripple color is chosen by the same type as the button colors, so press feedback matches the
 * variant.
 */
private fun getRippleColor(colors: HawkinsTheme.ButtonIcon.Colors, type: HawkinsButtonType): Color = when (type) {
    HawkinsButtonType.Primary -> colors.surfacePrimaryRipple
    HawkinsButtonType.Secondary -> colors.surfaceSecondaryRipple
    HawkinsButtonType.Tertiary -> colors.surfaceTertiaryRipple
    HawkinsButtonType.Supplemental -> colors.surfaceSupplementalRipple
    HawkinsButtonType.Brand -> colors.surfaceBrandRipple
}
