/*
 * Builds the theme's button entry from design tokens in three groups: dimensions, typographies and
 * colors. Each group has its own function, and button() joins the three into one
 * HawkinsTheme.Button. Every function is a read-only composable extension on ValidityKey, so it
 * must be called during composition, and its defaults are computed there. Each parameter's default
 * calls resolveDimension, resolveTypography or resolveColor with the token of the same name. A
 * caller overrides one value by passing it, and that parameter's token is then not resolved. No
 * state is kept between calls, and each call returns a new object.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ButtonBorderSupplemental
import com.netflix.hawkins.consumer.tokens.color.ButtonBorderSupplementalDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonBorderSupplementalPressed
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundBrand
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundBrandDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundPrimary
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundPrimaryDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundSecondary
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundSecondaryDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundSupplemental
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundSupplementalDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundTertiary
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundTertiaryDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceBrand
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceBrandDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceBrandPressed
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceBrandRipple
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfacePrimary
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfacePrimaryDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfacePrimaryPressed
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfacePrimaryRipple
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSecondary
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSecondaryDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSecondaryPressed
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSecondaryRipple
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSupplemental
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSupplementalDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSupplementalPressed
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSupplementalRipple
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceTertiary
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceTertiaryPressed
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceTertiaryRipple
import com.netflix.hawkins.consumer.tokens.dimension.ButtonBorderRadius
import com.netflix.hawkins.consumer.tokens.dimension.ButtonBorderWidth
import com.netflix.hawkins.consumer.tokens.dimension.ButtonSpaceBetweenIconText
import com.netflix.hawkins.consumer.tokens.dimension.ButtonSpaceBottom
import com.netflix.hawkins.consumer.tokens.dimension.ButtonSpaceBottomLarge
import com.netflix.hawkins.consumer.tokens.dimension.ButtonSpaceBottomSmall
import com.netflix.hawkins.consumer.tokens.dimension.ButtonSpaceHorizontal
import com.netflix.hawkins.consumer.tokens.dimension.ButtonSpaceHorizontalLarge
import com.netflix.hawkins.consumer.tokens.dimension.ButtonSpaceHorizontalSmall
import com.netflix.hawkins.consumer.tokens.dimension.ButtonSpaceTop
import com.netflix.hawkins.consumer.tokens.dimension.ButtonSpaceTopLarge
import com.netflix.hawkins.consumer.tokens.dimension.ButtonSpaceTopSmall
import com.netflix.hawkins.consumer.tokens.typography.ButtonText
import com.netflix.hawkins.consumer.tokens.typography.ButtonTextLarge
import com.netflix.hawkins.consumer.tokens.typography.ButtonTextSmall

/** Resolves the button tokens of the current theme into a [HawkinsTheme.Button]. */
@Composable
@ReadOnlyComposable
public fun ValidityKey.button(
    colors: HawkinsTheme.Button.Colors = buttonColors(),
    dimensions: HawkinsTheme.Button.Dimensions = buttonDimensions(),
    typographies: HawkinsTheme.Button.Typographies = buttonTypographies(),
): HawkinsTheme.Button =
    HawkinsTheme.Button(
        colors = colors,
        dimensions = dimensions,
        typographies = typographies,
    )

/**
 * Gathers the twelve Dp values for button borders and spacing into HawkinsTheme.Button.Dimensions.
 * Kotlin evaluates default arguments in declaration order, and only for parameters the caller
 * leaves out. So buttonDimensions(borderWidth = 2.dp) calls resolveDimension eleven times, skips
 * ButtonBorderWidth, and stores 2.dp as given. Values pass straight through by name, and this
 * function adds no checks or scaling. Spacing comes in plain, Large and Small variants for top,
 * bottom and horizontal, plus one gap between icon and text. A new size variant therefore needs a
 * parameter and a constructor argument for each of the three spacings.
 */
@Composable
@ReadOnlyComposable
public fun ValidityKey.buttonDimensions(
    borderRadius: Dp = resolveDimension(ButtonBorderRadius),
    borderWidth: Dp = resolveDimension(ButtonBorderWidth),
    spaceBetweenIconText: Dp = resolveDimension(ButtonSpaceBetweenIconText),
    spaceBottom: Dp = resolveDimension(ButtonSpaceBottom),
    spaceBottomLarge: Dp = resolveDimension(ButtonSpaceBottomLarge),
    spaceBottomSmall: Dp = resolveDimension(ButtonSpaceBottomSmall),
    spaceHorizontal: Dp = resolveDimension(ButtonSpaceHorizontal),
    spaceHorizontalLarge: Dp = resolveDimension(ButtonSpaceHorizontalLarge),
    spaceHorizontalSmall: Dp = resolveDimension(ButtonSpaceHorizontalSmall),
    spaceTop: Dp = resolveDimension(ButtonSpaceTop),
    spaceTopLarge: Dp = resolveDimension(ButtonSpaceTopLarge),
    spaceTopSmall: Dp = resolveDimension(ButtonSpaceTopSmall),
): HawkinsTheme.Button.Dimensions =
    HawkinsTheme.Button.Dimensions(
        borderRadius = borderRadius,
        borderWidth = borderWidth,
        spaceBetweenIconText = spaceBetweenIconText,
        spaceBottom = spaceBottom,
        spaceBottomLarge = spaceBottomLarge,
        spaceBottomSmall = spaceBottomSmall,
        spaceHorizontal = spaceHorizontal,
        spaceHorizontalLarge = spaceHorizontalLarge,
        spaceHorizontalSmall = spaceHorizontalSmall,
        spaceTop = spaceTop,
        spaceTopLarge = spaceTopLarge,
        spaceTopSmall = spaceTopSmall,
    )

/**
 * Builds the three label styles, one per button size: text, textLarge and textSmall. Each default
 * resolves the matching typography token. A passed TextStyle replaces that token's style outright
 * and is not merged with it. For example, buttonTypographies(textSmall = TextStyle(fontSize =
 * 12.sp)) stores a small style with only the font size set, while the other two still come from
 * their tokens. To adjust a token style instead, resolve it first, call copy on the result, and
 * pass that in.
 */
@Composable
@ReadOnlyComposable
public fun ValidityKey.buttonTypographies(
    text: TextStyle = resolveTypography(ButtonText),
    textLarge: TextStyle = resolveTypography(ButtonTextLarge),
    textSmall: TextStyle = resolveTypography(ButtonTextSmall),
): HawkinsTheme.Button.Typographies =
    HawkinsTheme.Button.Typographies(
        text = text,
        textLarge = textLarge,
        textSmall = textSmall,
    )

/**
 * Collects the 32 button colors into HawkinsTheme.Button.Colors. There are three border tokens,
 * all for the supplemental variant, and ten foreground tokens, a plain and a disabled one for each
 * of five variants. There are also nineteen surface tokens: brand, primary, secondary and
 * supplemental each have plain, disabled, pressed and ripple, while tertiary has no disabled
 * entry. Passing only surfacePrimaryPressed changes just that fill; the other 31 are still
 * resolved from their tokens in declaration order. Each value is forwarded unchanged by name. A
 * new color therefore needs its own parameter and a matching argument in the constructor call.
 */
@Composable
@ReadOnlyComposable
public fun ValidityKey.buttonColors(
    borderSupplemental: Color = resolveColor(ButtonBorderSupplemental),
    borderSupplementalDisabled: Color = resolveColor(ButtonBorderSupplementalDisabled),
    borderSupplementalPressed: Color = resolveColor(ButtonBorderSupplementalPressed),
    foregroundBrand: Color = resolveColor(ButtonForegroundBrand),
    foregroundBrandDisabled: Color = resolveColor(ButtonForegroundBrandDisabled),
    foregroundPrimary: Color = resolveColor(ButtonForegroundPrimary),
    foregroundPrimaryDisabled: Color = resolveColor(ButtonForegroundPrimaryDisabled),
    foregroundSecondary: Color = resolveColor(ButtonForegroundSecondary),
    foregroundSecondaryDisabled: Color = resolveColor(ButtonForegroundSecondaryDisabled),
    foregroundSupplemental: Color = resolveColor(ButtonForegroundSupplemental),
    foregroundSupplementalDisabled: Color = resolveColor(ButtonForegroundSupplementalDisabled),
    foregroundTertiary: Color = resolveColor(ButtonForegroundTertiary),
    foregroundTertiaryDisabled: Color = resolveColor(ButtonForegroundTertiaryDisabled),
    surfaceBrand: Color = resolveColor(ButtonSurfaceBrand),
    surfaceBrandDisabled: Color = resolveColor(ButtonSurfaceBrandDisabled),
    surfaceBrandPressed: Color = resolveColor(ButtonSurfaceBrandPressed),
    surfaceBrandRipple: Color = resolveColor(ButtonSurfaceBrandRipple),
    surfacePrimary: Color = resolveColor(ButtonSurfacePrimary),
    surfacePrimaryDisabled: Color = resolveColor(ButtonSurfacePrimaryDisabled),
    surfacePrimaryPressed: Color = resolveColor(ButtonSurfacePrimaryPressed),
    surfacePrimaryRipple: Color = resolveColor(ButtonSurfacePrimaryRipple),
    surfaceSecondary: Color = resolveColor(ButtonSurfaceSecondary),
    surfaceSecondaryDisabled: Color = resolveColor(ButtonSurfaceSecondaryDisabled),
    surfaceSecondaryPressed: Color = resolveColor(ButtonSurfaceSecondaryPressed),
    surfaceSecondaryRipple: Color = resolveColor(ButtonSurfaceSecondaryRipple),
    surfaceSupplemental: Color = resolveColor(ButtonSurfaceSupplemental),
    surfaceSupplementalDisabled: Color = resolveColor(ButtonSurfaceSupplementalDisabled),
    surfaceSupplementalPressed: Color = resolveColor(ButtonSurfaceSupplementalPressed),
    surfaceSupplementalRipple: Color = resolveColor(ButtonSurfaceSupplementalRipple),
    surfaceTertiary: Color = resolveColor(ButtonSurfaceTertiary),
    surfaceTertiaryPressed: Color = resolveColor(ButtonSurfaceTertiaryPressed),
    surfaceTertiaryRipple: Color = resolveColor(ButtonSurfaceTertiaryRipple),
): HawkinsTheme.Button.Colors =
    HawkinsTheme.Button.Colors(
        borderSupplemental = borderSupplemental,
        borderSupplementalDisabled = borderSupplementalDisabled,
        borderSupplementalPressed = borderSupplementalPressed,
        foregroundBrand = foregroundBrand,
        foregroundBrandDisabled = foregroundBrandDisabled,
        foregroundPrimary = foregroundPrimary,
        foregroundPrimaryDisabled = foregroundPrimaryDisabled,
        foregroundSecondary = foregroundSecondary,
        foregroundSecondaryDisabled = foregroundSecondaryDisabled,
        foregroundSupplemental = foregroundSupplemental,
        foregroundSupplementalDisabled = foregroundSupplementalDisabled,
        foregroundTertiary = foregroundTertiary,
        foregroundTertiaryDisabled = foregroundTertiaryDisabled,
        surfaceBrand = surfaceBrand,
        surfaceBrandDisabled = surfaceBrandDisabled,
        surfaceBrandPressed = surfaceBrandPressed,
        surfaceBrandRipple = surfaceBrandRipple,
        surfacePrimary = surfacePrimary,
        surfacePrimaryDisabled = surfacePrimaryDisabled,
        surfacePrimaryPressed = surfacePrimaryPressed,
        surfacePrimaryRipple = surfacePrimaryRipple,
        surfaceSecondary = surfaceSecondary,
        surfaceSecondaryDisabled = surfaceSecondaryDisabled,
        surfaceSecondaryPressed = surfaceSecondaryPressed,
        surfaceSecondaryRipple = surfaceSecondaryRipple,
        surfaceSupplemental = surfaceSupplemental,
        surfaceSupplementalDisabled = surfaceSupplementalDisabled,
        surfaceSupplementalPressed = surfaceSupplementalPressed,
        surfaceSupplementalRipple = surfaceSupplementalRipple,
        surfaceTertiary = surfaceTertiary,
        surfaceTertiaryPressed = surfaceTertiaryPressed,
        surfaceTertiaryRipple = surfaceTertiaryRipple,
    )
