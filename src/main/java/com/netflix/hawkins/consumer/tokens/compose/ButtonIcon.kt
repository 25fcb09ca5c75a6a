/*
 * Assembles the button icon part of the HawkinsTheme from design tokens: buttonIcon() builds one
 * Colors value and one Dimensions value and wraps them in HawkinsTheme.ButtonIcon. Every entry is
 * resolved by a default parameter that calls resolveColor or resolveDimension on the ValidityKey
 * receiver, so a plain call fetches all 35 colors and 7 dimensions, while a caller that passes a
 * named argument replaces only that entry. The functions are marked ReadOnlyComposable, so they
 * may only read composition state and must be called from composable code. The aliased imports
 * shorten the token names so that each default parameter fits on one line.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.color.ButtonBorderBrand as BorderBrand
import com.netflix.hawkins.consumer.tokens.color.ButtonBorderBrandDisabled as BorderBrandDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonBorderBrandPressed as BorderBrandPressed
import com.netflix.hawkins.consumer.tokens.color.ButtonBorderSupplemental as BorderSupplemental
import com.netflix.hawkins.consumer.tokens.color.ButtonBorderSupplementalDisabled as BorderSupplementalDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonBorderSupplementalPressed as BorderSupplementalPressed
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundBrand as ForegroundBrand
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundBrandDisabled as ForegroundBrandDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundPrimary as ForegroundPrimary
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundPrimaryDisabled as ForegroundPrimaryDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundSecondary as ForegroundSecondary
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundSecondaryDisabled as ForegroundSecondaryDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundSupplemental as ForegroundSupplemental
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundSupplementalDisabled as ForegroundSupplementalDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundTertiary as ForegroundTertiary
import com.netflix.hawkins.consumer.tokens.color.ButtonForegroundTertiaryDisabled as ForegroundTertiaryDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceBrand as SurfaceBrand
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceBrandDisabled as SurfaceBrandDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceBrandPressed as SurfaceBrandPressed
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceBrandRipple as SurfaceBrandRipple
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfacePrimary as SurfacePrimary
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfacePrimaryDisabled as SurfacePrimaryDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfacePrimaryPressed as SurfacePrimaryPressed
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfacePrimaryRipple as SurfacePrimaryRipple
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSecondary as SurfaceSecondary
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSecondaryDisabled as SurfaceSecondaryDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSecondaryPressed as SurfaceSecondaryPressed
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSecondaryRipple as SurfaceSecondaryRipple
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSupplemental as SurfaceSupplemental
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSupplementalDisabled as SurfaceSupplementalDisabled
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSupplementalPressed as SurfaceSupplementalPressed
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceSupplementalRipple as SurfaceSupplementalRipple
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceTertiary as SurfaceTertiary
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceTertiaryPressed as SurfaceTertiaryPressed
import com.netflix.hawkins.consumer.tokens.color.ButtonSurfaceTertiaryRipple as SurfaceTertiaryRipple
import com.netflix.hawkins.consumer.tokens.dimension.ButtonIconBorderRadius as BorderRadius
import com.netflix.hawkins.consumer.tokens.dimension.ButtonIconBorderRadiusLarge as BorderRadiusLarge
import com.netflix.hawkins.consumer.tokens.dimension.ButtonIconBorderRadiusSmall as BorderRadiusSmall
import com.netflix.hawkins.consumer.tokens.dimension.ButtonIconBorderWidth as BorderWidth
import com.netflix.hawkins.consumer.tokens.dimension.ButtonIconSpace as Space
import com.netflix.hawkins.consumer.tokens.dimension.ButtonIconSpaceLarge as SpaceLarge
import com.netflix.hawkins.consumer.tokens.dimension.ButtonIconSpaceSmall as SpaceSmall

/**
 * Builds the button icon tokens from the default colors and dimensions.
 */
@Composable
@ReadOnlyComposable
public fun ValidityKey.buttonIcon(): HawkinsTheme.ButtonIcon = HawkinsTheme.ButtonIcon(
    colors = buttonIconColors(),
    dimensions = buttonIconDimensions(),
)

/**
 * Gathers the 35 color tokens: 6 border, 10 foreground and 19 surface entries, with the tertiary
 * surface having base, pressed and ripple but no disabled entry. Each default is evaluated only
 * when its argument is omitted, and it is evaluated at the call site because the function is
 * inline. buttonIcon() passes no arguments, so it resolves all 35 tokens. The values go to the
 * Colors constructor positionally, so the order in the body must match that constructor's
 * parameter order exactly. All 35 are Color, so swapping two lines still compiles but silently
 * puts each color in the other's slot. Adding a token means adding a parameter, an import alias
 * and a body line in the same position.
 */
@Composable
@ReadOnlyComposable
private inline fun ValidityKey.buttonIconColors(
    borderBrand: Color = resolveColor(BorderBrand),
    borderBrandDisabled: Color = resolveColor(BorderBrandDisabled),
    borderBrandPressed: Color = resolveColor(BorderBrandPressed),
    borderSupplemental: Color = resolveColor(BorderSupplemental),
    borderSupplementalDisabled: Color = resolveColor(BorderSupplementalDisabled),
    borderSupplementalPressed: Color = resolveColor(BorderSupplementalPressed),
    foregroundBrand: Color = resolveColor(ForegroundBrand),
    foregroundBrandDisabled: Color = resolveColor(ForegroundBrandDisabled),
    foregroundPrimary: Color = resolveColor(ForegroundPrimary),
    foregroundPrimaryDisabled: Color = resolveColor(ForegroundPrimaryDisabled),
    foregroundSecondary: Color = resolveColor(ForegroundSecondary),
    foregroundSecondaryDisabled: Color = resolveColor(ForegroundSecondaryDisabled),
    foregroundSupplemental: Color = resolveColor(ForegroundSupplemental),
    foregroundSupplementalDisabled: Color = resolveColor(ForegroundSupplementalDisabled),
    foregroundTertiary: Color = resolveColor(ForegroundTertiary),
    foregroundTertiaryDisabled: Color = resolveColor(ForegroundTertiaryDisabled),
    surfaceBrand: Color = resolveColor(SurfaceBrand),
    surfaceBrandDisabled: Color = resolveColor(SurfaceBrandDisabled),
    surfaceBrandPressed: Color = resolveColor(SurfaceBrandPressed),
    surfaceBrandRipple: Color = resolveColor(SurfaceBrandRipple),
    surfacePrimary: Color = resolveColor(SurfacePrimary),
    surfacePrimaryDisabled: Color = resolveColor(SurfacePrimaryDisabled),
    surfacePrimaryPressed: Color = resolveColor(SurfacePrimaryPressed),
    surfacePrimaryRipple: Color = resolveColor(SurfacePrimaryRipple),
    surfaceSecondary: Color = resolveColor(SurfaceSecondary),
    surfaceSecondaryDisabled: Color = resolveColor(SurfaceSecondaryDisabled),
    surfaceSecondaryPressed: Color = resolveColor(SurfaceSecondaryPressed),
    surfaceSecondaryRipple: Color = resolveColor(SurfaceSecondaryRipple),
    surfaceSupplemental: Color = resolveColor(SurfaceSupplemental),
    surfaceSupplementalDisabled: Color = resolveColor(SurfaceSupplementalDisabled),
    surfaceSupplementalPressed: Color = resolveColor(SurfaceSupplementalPressed),
    surfaceSupplementalRipple: Color = resolveColor(SurfaceSupplementalRipple),
    surfaceTertiary: Color = resolveColor(SurfaceTertiary),
    surfaceTertiaryPressed: Color = resolveColor(SurfaceTertiaryPressed),
    surfaceTertiaryRipple: Color = resolveColor(SurfaceTertiaryRipple),
): HawkinsTheme.ButtonIcon.Colors = HawkinsTheme.ButtonIcon.Colors(
    borderBrand,
    borderBrandDisabled,
    borderBrandPressed,
    borderSupplemental,
    borderSupplementalDisabled,
    borderSupplementalPressed,
    foregroundBrand,
    foregroundBrandDisabled,
    foregroundPrimary,
    foregroundPrimaryDisabled,
    foregroundSecondary,
    foregroundSecondaryDisabled,
    foregroundSupplemental,
    foregroundSupplementalDisabled,
    foregroundTertiary,
    foregroundTertiaryDisabled,
    surfaceBrand,
    surfaceBrandDisabled,
    surfaceBrandPressed,
    surfaceBrandRipple,
    surfacePrimary,
    surfacePrimaryDisabled,
    surfacePrimaryPressed,
    surfacePrimaryRipple,
    surfaceSecondary,
    surfaceSecondaryDisabled,
    surfaceSecondaryPressed,
    surfaceSecondaryRipple,
    surfaceSupplemental,
    surfaceSupplementalDisabled,
    surfaceSupplementalPressed,
    surfaceSupplementalRipple,
    surfaceTertiary,
    surfaceTertiaryPressed,
    surfaceTertiaryRipple,
)

/**
 * Resolves the seven icon dimensions, which are three border radii, one border width and three
 * spacings, and passes them positionally into Dimensions. This follows the same ordering rule as
 * the colors: all seven are Dp, so the body order must match the constructor order or the values
 * land in the wrong fields without any compile error. Unlike the color builder, this function is
 * internal, so other code in the module can call it with overrides. For example,
 * buttonIconDimensions(space = 4.dp) uses 4.dp for space and still resolves the other six entries
 * through resolveDimension.
 */
@Composable
@ReadOnlyComposable
internal inline fun ValidityKey.buttonIconDimensions(
    borderRadius: Dp = resolveDimension(BorderRadius),
    borderRadiusLarge: Dp = resolveDimension(BorderRadiusLarge),
    borderRadiusSmall: Dp = resolveDimension(BorderRadiusSmall),
    borderWidth: Dp = resolveDimension(BorderWidth),
    space: Dp = resolveDimension(Space),
    spaceLarge: Dp = resolveDimension(SpaceLarge),
    spaceSmall: Dp = resolveDimension(SpaceSmall),
): HawkinsTheme.ButtonIcon.Dimensions = HawkinsTheme.ButtonIcon.Dimensions(
    borderRadius,
    borderRadiusLarge,
    borderRadiusSmall,
    borderWidth,
    space,
    spaceLarge,
    spaceSmall,
)
