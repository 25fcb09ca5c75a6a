/*
 * Draws a selectable chip from theme tokens, with an optional leading accessory, text and trailing
 * icon. The public HawkinsChip forwards to InternalHawkinsChip, which uses a default theme built
 * from resolved tokens. InternalHawkinsChip picks target colors from the enabled and selected
 * flags and animates them. It also picks size-specific metrics and shape, and decides whether the
 * chip is a square single-icon chip. It then wraps a selectable Surface in ripple and touch-target
 * locals and hands the resolved values to ChipContent, which draws the border, padding and row of
 * content.
 */
package com.netflix.hawkins.consumer.component.chip

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.a.ChipIcon as ChipAccessory
import com.netflix.hawkins.consumer.component.a.ChipSize
import com.netflix.hawkins.consumer.component.a.ChipVariant as ChipType
import com.netflix.hawkins.consumer.component.a.InternalHawkinsChipSize as ChipConfigValues
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.ripple.RippleStyle as RippleColors
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.Close as CloseIcon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ChipBorderColor
import com.netflix.hawkins.consumer.tokens.color.ChipBorderDisabledColor
import com.netflix.hawkins.consumer.tokens.color.ChipForegroundColor
import com.netflix.hawkins.consumer.tokens.color.ChipForegroundDisabledColor
import com.netflix.hawkins.consumer.tokens.color.ChipForegroundSelectedColor
import com.netflix.hawkins.consumer.tokens.color.ChipForegroundSelectedDisabledColor
import com.netflix.hawkins.consumer.tokens.color.ChipSurfaceColor
import com.netflix.hawkins.consumer.tokens.color.ChipSurfaceDisabledColor
import com.netflix.hawkins.consumer.tokens.color.ChipSurfacePressedColor
import com.netflix.hawkins.consumer.tokens.color.ChipSurfaceRippleColor
import com.netflix.hawkins.consumer.tokens.color.ChipSurfaceSelectedColor
import com.netflix.hawkins.consumer.tokens.color.ChipSurfaceSelectedDisabledColor
import com.netflix.hawkins.consumer.tokens.color.ChipSurfaceSelectedPressedColor
import com.netflix.hawkins.consumer.tokens.color.ChipSurfaceSelectedRippleColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.compose.resolveDimension
import com.netflix.hawkins.consumer.tokens.compose.resolveTypography
import com.netflix.hawkins.consumer.tokens.dimension.ChipBorderRadius
import com.netflix.hawkins.consumer.tokens.dimension.ChipBorderRadiusSingleIcon
import com.netflix.hawkins.consumer.tokens.dimension.ChipBorderRadiusSmall
import com.netflix.hawkins.consumer.tokens.dimension.ChipBorderWidth
import com.netflix.hawkins.consumer.tokens.dimension.ChipSpaceBetweenAccessoryText
import com.netflix.hawkins.consumer.tokens.dimension.ChipSpaceBottom
import com.netflix.hawkins.consumer.tokens.dimension.ChipSpaceBottomSmall
import com.netflix.hawkins.consumer.tokens.dimension.ChipSpaceHorizontal
import com.netflix.hawkins.consumer.tokens.dimension.ChipSpaceHorizontalSmall
import com.netflix.hawkins.consumer.tokens.dimension.ChipSpaceTop
import com.netflix.hawkins.consumer.tokens.dimension.ChipSpaceTopSmall
import com.netflix.hawkins.consumer.tokens.typography.ChipText
import com.netflix.hawkins.consumer.tokens.typography.ChipTextSmall
import com.netflix.hawkins.internal.hawkinsModifier
import com.netflix.nfgsdk.R

/**
 * Represents an interactive option within selection lists. Chips can be selected or unselected
 * independently of their presentation.
 *
 * @param onClick Callback to be invoked when the component has been clicked.
 * @param modifier Composable modifier to be applied to the chip.
 * @param chipTheme The composite chip tokens the chip is styled with.
 * @param size Chip size. Can be anything from [ChipSize].
 * @param type Chip type. Can be anything from [ChipType].
 * @param enabled Whether the chip takes clicks; a disabled chip is drawn with its disabled colors.
 * @param selected Whether the chip is currently active.
 * @param iconBefore Optional leading icon or pictogram to be placed before [text].
 * @param iconAfter Optional trailing icon to be placed after [text].
 * @param text Optional text to be displayed inside the chip.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InternalHawkinsChip (
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    chipTheme: HawkinsTheme.Chip = HawkinsTheme.Chip(
        HawkinsTheme.Chip.Colors(
            resolveColor(ChipBorderColor),
            resolveColor(ChipBorderDisabledColor),
            resolveColor(ChipForegroundColor),
            resolveColor(ChipForegroundDisabledColor),
            resolveColor(ChipForegroundSelectedColor),
            resolveColor(ChipForegroundSelectedDisabledColor),
            resolveColor(ChipSurfaceColor),
            resolveColor(ChipSurfaceDisabledColor),
            resolveColor(ChipSurfacePressedColor),
            resolveColor(ChipSurfaceRippleColor),
            resolveColor(ChipSurfaceSelectedColor),
            resolveColor(ChipSurfaceSelectedDisabledColor),
            resolveColor(ChipSurfaceSelectedPressedColor),
            resolveColor(ChipSurfaceSelectedRippleColor),
        ),
        HawkinsTheme.Chip.Dimensions(
            resolveDimension(ChipBorderRadius),
            resolveDimension(ChipBorderRadiusSmall),
            resolveDimension(ChipBorderWidth),
            resolveDimension(ChipSpaceBetweenAccessoryText),
            resolveDimension(ChipSpaceBottom),
            resolveDimension(ChipSpaceBottomSmall),
            resolveDimension(ChipSpaceHorizontal),
            resolveDimension(ChipSpaceHorizontalSmall),
            resolveDimension(ChipSpaceTop),
            resolveDimension(ChipSpaceTopSmall),
            // Per-corner radii of the standard chip
            resolveDimension(ChipBorderRadius),
            resolveDimension(ChipBorderRadius),
            resolveDimension(ChipBorderRadius),
            resolveDimension(ChipBorderRadius),
            // Per-corner radii of the small chip
            resolveDimension(ChipBorderRadiusSmall),
            resolveDimension(ChipBorderRadiusSmall),
            resolveDimension(ChipBorderRadiusSmall),
            resolveDimension(ChipBorderRadiusSmall),
        ),
        HawkinsTheme.Chip.Typographies(
            resolveTypography(ChipText),
            resolveTypography(ChipTextSmall),
        ),
    ),
    size: ChipSize = ChipSize.Standard,
    type: ChipType = ChipType.Borderless,
    enabled: Boolean = true,
    selected: Boolean = false,
    iconBefore: ChipAccessory? = null,
    iconAfter: HawkinsIcon? = null,
    text: String? = null,
) {
    // Four-way choice of target colors: selection picks the selected tokens, and a disabled chip
    // takes the disabled variant of that pair. For example, enabled=false with selected=true gives
    // surfaceSelectedDisabled behind foregroundSelectedDisabled. These are only targets; the drawn
    // colors come from the animations below.
    val (targetBackgroundColor, targetForegroundColor) = if (enabled && selected) {
        Pair(chipTheme.colors.surfaceSelected, chipTheme.colors.foregroundSelected)
    } else if (enabled) {
        Pair(chipTheme.colors.surface, chipTheme.colors.foreground)
    } else if (selected) {
        Pair(chipTheme.colors.surfaceSelectedDisabled, chipTheme.colors.foregroundSelectedDisabled)
    } else {
        Pair(chipTheme.colors.surfaceDisabled, chipTheme.colors.foregroundDisabled)
    }
    // Fades the text and icon tint to a new target over 150 ms at a linear rate whenever the
    // target changes. The call runs unconditionally on every composition, so its remembered
    // animation state keeps the same slot. Its State is read at the ChipContent call, so the
    // content recomposes on each frame of the fade.
    val foregroundColor = animateColorAsState(
        targetValue = targetForegroundColor,
        animationSpec = tween(durationMillis = 150, easing = LinearEasing),
        label = "Selected state fade in foreground",
    )
    // Bundles per-size metrics into one value for ChipContent: height in dp as a plain Int, top,
    // bottom and horizontal padding, and the icon size. It also holds the dp box a pictogram is
    // sized to next to text, the corner shape and the text style.
    val configValues = when (size) {
        // Small: 32dp tall, 21dp pictogram box, and the small paddings, radii and typography.
        ChipSize.Small -> ChipConfigValues(
            32,
            chipTheme.dimensions.spaceTopSmall,
            chipTheme.dimensions.spaceBottomSmall,
            chipTheme.dimensions.spaceHorizontalSmall,
            HawkinsIconSize.Small,
            21.dp,
            RoundedCornerShape(
                topStart = chipTheme.dimensions.borderRadiusSmallTopStart,
                topEnd = chipTheme.dimensions.borderRadiusSmallTopEnd,
                bottomEnd = chipTheme.dimensions.borderRadiusSmallBottomEnd,
                bottomStart = chipTheme.dimensions.borderRadiusSmallBottomStart,
            ),
            chipTheme.typographies.textSmall,
        )
        // Standard: 40dp tall, 24dp pictogram box, and the standard paddings, radii and
        // typography.
        ChipSize.Standard -> ChipConfigValues(
            40,
            chipTheme.dimensions.spaceTop,
            chipTheme.dimensions.spaceBottom,
            chipTheme.dimensions.spaceHorizontal,
            HawkinsIconSize.Standard,
            24.dp,
            RoundedCornerShape(
                topStart = chipTheme.dimensions.borderRadiusTopStart,
                topEnd = chipTheme.dimensions.borderRadiusTopEnd,
                bottomEnd = chipTheme.dimensions.borderRadiusBottomEnd,
                bottomStart = chipTheme.dimensions.borderRadiusBottomStart,
            ),
            chipTheme.typographies.text,
        )
    }
    // Applies the same 150 ms linear fade as the foreground to the Surface color; both targets
    // come from the one Pair chosen above, so they change on the same composition.
    val backgroundColor = animateColorAsState(
        targetValue = targetBackgroundColor,
        animationSpec = tween(durationMillis = 150, easing = LinearEasing),
        label = "Selected state fade in background",
    )

    // A chip without text shows at most one icon and is laid out as a square
    val hasSingleIcon = iconBefore == null && text == null && iconAfter == null ||
        iconBefore != null && text == null && iconAfter == null ||
        iconBefore == null && text == null
    // The ripple color follows only the selected flag, not enabled.
    val rippleColors = RippleColors(
        if (selected) chipTheme.colors.surfaceSelectedRipple else chipTheme.colors.surfaceRipple
    )
    // The border color depends only on enabled, and ChipContent draws it only for an unselected
    // Border chip.
    val borderColor = if (enabled) chipTheme.colors.border else chipTheme.colors.borderDisabled
    // A single-icon chip uses one radius for all corners, resolved here from its own token rather
    // than from chipTheme, so a custom chipTheme does not change it. Other chips use the
    // per-corner shape of their size. The same shape clips the Surface and outlines the border.
    val chipShape = if (hasSingleIcon) {
        RoundedCornerShape(resolveDimension(ChipBorderRadiusSingleIcon))
    } else {
        configValues.borderShape
    }

    // hasSingleIcon is true when text is null and at most one icon is set. For example, only
    // iconAfter gives true, while both icons without text gives false. Single-icon chips get a
    // fixed square of the size height (32dp Small, 40dp Standard). Other chips get that height
    // only as a minimum, so width follows content and height can grow.
    val sizeModifier = if (hasSingleIcon) modifier
        .hawkinsModifier()
        .size(configValues.height.dp)
    else modifier
        .hawkinsModifier()
        .defaultMinSize(minHeight = configValues.height.dp)
    // Gives the chip the checkbox role for accessibility services; the selected state itself comes
    // from the selectable Surface below.
    val roleForChip = sizeModifier.semantics {
        role = Role.Checkbox
    }
    // An unspecified minimum interactive size turns off Material's enlarged touch target, so the
    // chip keeps its 32dp or 40dp height. The ripple configuration built from rippleColors applies
    // to the Surface's click indication.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides rippleConfiguration(rippleColors),
    ) {
        // The selectable Surface overload handles clicks, the enabled state and selection. Its
        // color reads the animated background, so the surface repaints during the fade.
        Surface(
            selected = selected,
            onClick = onClick,
            modifier = roleForChip,
            enabled = enabled,
            shape = chipShape,
            color = backgroundColor.value,
        ) {
            // Passes chipShape as the border shape so the outline matches the Surface clip, and
            // passes the current animated foreground value as a plain Color.
            ChipContent(
                type = type,
                borderColor = borderColor,
                borderShape = chipShape,
                selected = selected,
                hasSingleIcon = hasSingleIcon,
                configValues = configValues,
                iconBefore = iconBefore,
                iconAfter = iconAfter,
                text = text,
                chipTheme = chipTheme,
                foregroundColor = foregroundColor.value,
            )
        }
    }
}

/**
 * Lays out the chip's inside: an optional border, padding by size, and a vertically centred row of
 * leading accessory, text and trailing icon. It keeps no state of its own; shape, colors and
 * metrics all arrive already resolved from the caller.
 */
@Composable
private fun ChipContent(
    type: ChipType,
    borderColor: Color,
    borderShape: RoundedCornerShape,
    selected: Boolean,
    hasSingleIcon: Boolean,
    configValues: ChipConfigValues,
    iconBefore: ChipAccessory?,
    iconAfter: HawkinsIcon?,
    text: String?,
    chipTheme: HawkinsTheme.Chip,
    foregroundColor: Color,
    modifier: Modifier = Modifier,
) {
    // Sets the gap placed between adjacent row children; with a single child it adds no space.
    val horizontalArrangement = Arrangement.spacedBy(chipTheme.dimensions.spaceBetweenAccessoryText)
    val borderWidth = chipTheme.dimensions.borderWidth
    // Only an unselected Border chip gets an outline. A selected Border chip and every Borderless
    // chip draw none, so Border with selected=true shows only the selected surface color.
    val borderModifier = when(type) {
        ChipType.Borderless -> modifier
        ChipType.Border -> if (selected) modifier else modifier.border(
            border = BorderStroke(
                borderWidth,
                borderColor,
            ),
            borderShape,
        )
    }
    // Single-icon chips get only top and bottom padding, since their width is already fixed to the
    // square size; other chips are padded on all four sides.
    val placementModifier = if (hasSingleIcon) {
        PaddingValues(
            top = configValues.topPadding,
            bottom = configValues.bottomPadding,
        )
    } else {
        PaddingValues(
            start = configValues.horizontalPadding,
            top = configValues.topPadding,
            end = configValues.horizontalPadding,
            bottom = configValues.bottomPadding,
        )
    }
    // The border modifier comes before the padding, so the outline sits at the row's outer edge
    // and the padding lies inside it.
    Row(
        modifier = borderModifier.padding(placementModifier),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null iconBefore, like any value not matched by the two branches, falls through to the
        // else branch.
        when (iconBefore) {
            is ChipAccessory.Icon -> {
                // A local composable lets both layouts below share one call with the animated tint
                // and the per-size icon size; this leading icon has no content description.
                @Composable
                fun ChipIcon(pictogramModifier: Modifier = Modifier) {
                    HawkinsIconImage(
                        iconBefore.image,
                        null,
                        pictogramModifier,
                        configValues.iconSize,
                        foregroundColor,
                    )
                }
                // With no text, the icon is centred in a Box that fills the available space, which
                // centres it in the square single-icon chip. Next to text, it sits in the row at
                // its own icon size.
                if (text == null) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        ChipIcon(pictogramModifier = Modifier.align(Alignment.Center))
                    }
                } else {
                    ChipIcon()
                }
            }
            is ChipAccessory.Pictogram -> {
                // Draws the pictogram's drawable resource without a tint, unlike icons. It adds
                // 4dp of vertical padding only when the chip is single-icon.
                @Composable
                fun ChipPictogram(pictogramModifier: Modifier) {
                    Image(
                        painter = painterResource(iconBefore.drawable),
                        contentDescription = null,
                        modifier = pictogramModifier.padding(vertical = if (hasSingleIcon) 4.dp else 0.dp),
                    )
                }
                // Without text, the pictogram is centred in a filling Box and gets no size of its
                // own. With text, it is sized to the per-size pictogram box of 21dp or 24dp.
                if (text == null) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        ChipPictogram(pictogramModifier = Modifier.align(Alignment.Center))
                    }
                } else {
                    ChipPictogram(pictogramModifier = Modifier.size(configValues.iconSizeDp))
                }
            }
            else -> {
                // Without any icon or text the chip shows a centred close icon
                if (iconBefore == null && text == null && iconAfter == null) {
                    // The close icon is always HawkinsIconSize.Small regardless of chip size.
                    // Unlike the leading icon, it carries a content description from the
                    // close-button string resource.
                    Box(modifier = Modifier.fillMaxSize()) {
                        HawkinsIconImage(
                            CloseIcon,
                            stringResource(R.string.accessibility_close_button),
                            Modifier.align(Alignment.Center),
                            HawkinsIconSize.Small,
                            foregroundColor,
                        )
                    }
                }
            }
        }
        // The text is tinted with the animated foreground and uses the per-size typography; the
        // Column's vertical centring matches the row's own alignment.
        if (text != null) {
            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                HawkinsText(
                    text,
                    foregroundColor,
                    configValues.typography,
                )
            }
        }
        // The trailing icon uses the per-size icon size and the animated tint, and takes its
        // content description from the icon's own iconName().
        if (iconAfter != null) {
            HawkinsIconImage(
                iconAfter,
                iconAfter.iconName(),
                size = configValues.iconSize,
                tint = foregroundColor,
            )
        }
    }
}

/**
 * The public chip: an interactive option within selection lists, styled with the chip tokens of the
 * current theme. See [InternalHawkinsChip] for the parameters.
 */
@Composable
fun HawkinsChip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ChipSize = ChipSize.Standard,
    type: ChipType = ChipType.Borderless,
    enabled: Boolean = true,
    selected: Boolean = false,
    iconBefore: ChipAccessory? = null,
    iconAfter: HawkinsIcon? = null,
    text: String? = null,
) {
    // Forwards every argument except chipTheme, so the default theme built from resolved tokens
    // always applies. Callers of this function cannot supply a custom chip theme.
    InternalHawkinsChip(
        onClick = onClick,
        modifier = modifier,
        size = size,
        type = type,
        enabled = enabled,
        selected = selected,
        iconBefore = iconBefore,
        iconAfter = iconAfter,
        text = text,
    )
}
