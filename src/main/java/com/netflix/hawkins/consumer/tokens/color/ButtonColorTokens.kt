/*
 * Each object uses Kotlin class delegation: its colors() forwards to the object after `by`, so it
 * yields that object's whole theme-and-mode map, including any missing entries. The objects remain
 * distinct instances, so a token is equal only to itself and never to its source, even where the
 * colours match. Editing a source changes every button token built on it.
 */
package com.netflix.hawkins.consumer.tokens.color

/*
 * Button colour tokens. No object of their own came with the project; each stands on the existing
 * palette token of the same role (surface, foreground, border; disabled, pressed, ripple).
 */

object ButtonBorderSupplemental : ColorToken by com.netflix.hawkins.consumer.tokens.color.ComponentBorderDefault
/**
 * DisabledColors also backs the brand, primary and secondary disabled surfaces, so one change
 * moves all four.
 */
object ButtonBorderSupplementalDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.e.DisabledColors
object ButtonBorderSupplementalPressed : ColorToken by com.netflix.hawkins.consumer.tokens.colors.ContrastStrong
object ButtonForegroundBrand : ColorToken by com.netflix.hawkins.consumer.tokens.colors.SolidWhite
/**
 * All five disabled foregrounds rest on ForegroundTertiary, which the disabled checkbox text also
 * uses.
 */
object ButtonForegroundBrandDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ForegroundTertiary
object ButtonForegroundPrimary : ColorToken by com.netflix.hawkins.consumer.tokens.palette.FunctionalInverse
object ButtonForegroundPrimaryDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ForegroundTertiary
object ButtonForegroundSecondary : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ForegroundPrimary
object ButtonForegroundSecondaryDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ForegroundTertiary
object ButtonForegroundSupplemental : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ForegroundPrimary
object ButtonForegroundSupplementalDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ForegroundTertiary
object ButtonForegroundTertiary : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ForegroundPrimary
object ButtonForegroundTertiaryDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ForegroundTertiary
/**
 * The brand surface and BadgeBackground share FunctionalBackgroundRed.
 */
object ButtonSurfaceBrand : ColorToken by com.netflix.hawkins.consumer.tokens.palette.FunctionalBackgroundRed
object ButtonSurfaceBrandDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.e.DisabledColors
object ButtonSurfaceBrandPressed : ColorToken by com.netflix.hawkins.consumer.tokens.e.BrandRedColors
object ButtonSurfaceBrandRipple : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Gray20Token
/**
 * Both ButtonBackgroundColor and the buttonPrimaryBackground shortcut reach this token.
 */
object ButtonSurfacePrimary : ColorToken by com.netflix.hawkins.consumer.tokens.colors.ContrastToken
object ButtonSurfacePrimaryDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.e.DisabledColors
/**
 * ContrastStrong is shared with the supplemental pressed border and InputForegroundLabel.
 */
object ButtonSurfacePrimaryPressed : ColorToken by com.netflix.hawkins.consumer.tokens.colors.ContrastStrong
/**
 * All five ripples, plus the supplemental and tertiary pressed surfaces, rest on Gray20Token.
 */
object ButtonSurfacePrimaryRipple : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Gray20Token
object ButtonSurfaceSecondary : ColorToken by com.netflix.hawkins.consumer.tokens.color.ComponentPlaceholder
object ButtonSurfaceSecondaryDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.e.DisabledColors
object ButtonSurfaceSecondaryPressed : ColorToken by com.netflix.hawkins.consumer.tokens.palette.GrayTranslucentColor
object ButtonSurfaceSecondaryRipple : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Gray20Token
/**
 * The supplemental surface is clear both enabled and disabled, so disabling it shows only through
 * its border and foreground.
 */
object ButtonSurfaceSupplemental : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Transparent
object ButtonSurfaceSupplementalDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Transparent
object ButtonSurfaceSupplementalPressed : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Gray20Token
object ButtonSurfaceSupplementalRipple : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Gray20Token
/**
 * Tertiary declares no disabled surface token.
 */
object ButtonSurfaceTertiary : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Transparent
object ButtonSurfaceTertiaryPressed : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Gray20Token
object ButtonSurfaceTertiaryRipple : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Gray20Token
/**
 * Brand's three border states come from three different sources: ScClkTckMetrics, Gray30Token and
 * RedColor.
 */
object ButtonBorderBrand : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ScClkTckMetrics
object ButtonBorderBrandDisabled : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Gray30Token
object ButtonBorderBrandPressed : ColorToken by com.netflix.hawkins.consumer.tokens.palette.RedColor
