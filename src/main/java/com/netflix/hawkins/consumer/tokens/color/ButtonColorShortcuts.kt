/*
 * Each getter is an extension on ColorToken's companion and returns a button token object, not a
 * resolved Color, so callers still resolve it in the current theme. The getters hold no state, and
 * each read returns the same singleton. The pressed tokens have no shortcut here.
 */
package com.netflix.hawkins.consumer.tokens.color

/*
 * The button colour tokens under the role names components ask for (ColorToken.buttonPrimaryBackground, …):
 * background is the button's surface.
 */

val ColorToken.Companion.buttonPrimaryBackground: ColorToken get() = ButtonSurfacePrimary
val ColorToken.Companion.buttonPrimaryBackgroundDisabled: ColorToken get() = ButtonSurfacePrimaryDisabled
/**
 * The same token backs ButtonTextColor, so both names give one colour.
 */
val ColorToken.Companion.buttonPrimaryForeground: ColorToken get() = ButtonForegroundPrimary
val ColorToken.Companion.buttonPrimaryForegroundDisabled: ColorToken get() = ButtonForegroundPrimaryDisabled
/**
 * Every ripple shortcut leads, through its button token, to the same Gray20Token source, so all
 * five give the same colours.
 */
val ColorToken.Companion.buttonPrimaryRipple: ColorToken get() = ButtonSurfacePrimaryRipple
val ColorToken.Companion.buttonSecondaryBackground: ColorToken get() = ButtonSurfaceSecondary
val ColorToken.Companion.buttonSecondaryBackgroundDisabled: ColorToken get() = ButtonSurfaceSecondaryDisabled
val ColorToken.Companion.buttonSecondaryForeground: ColorToken get() = ButtonForegroundSecondary
val ColorToken.Companion.buttonSecondaryForegroundDisabled: ColorToken get() = ButtonForegroundSecondaryDisabled
val ColorToken.Companion.buttonSecondaryRipple: ColorToken get() = ButtonSurfaceSecondaryRipple
/**
 * Tertiary has only background, foreground, disabled foreground and ripple; no disabled surface
 * token exists for it.
 */
val ColorToken.Companion.buttonTertiaryBackground: ColorToken get() = ButtonSurfaceTertiary
val ColorToken.Companion.buttonTertiaryForeground: ColorToken get() = ButtonForegroundTertiary
val ColorToken.Companion.buttonTertiaryForegroundDisabled: ColorToken get() = ButtonForegroundTertiaryDisabled
val ColorToken.Companion.buttonTertiaryRipple: ColorToken get() = ButtonSurfaceTertiaryRipple
val ColorToken.Companion.buttonSupplementalBackground: ColorToken get() = ButtonSurfaceSupplemental
val ColorToken.Companion.buttonSupplementalBackgroundDisabled: ColorToken get() = ButtonSurfaceSupplementalDisabled
val ColorToken.Companion.buttonSupplementalForeground: ColorToken get() = ButtonForegroundSupplemental
val ColorToken.Companion.buttonSupplementalForegroundDisabled: ColorToken get() = ButtonForegroundSupplementalDisabled
/**
 * Only the supplemental and brand variants have border shortcuts.
 */
val ColorToken.Companion.buttonSupplementalBorder: ColorToken get() = ButtonBorderSupplemental
val ColorToken.Companion.buttonSupplementalBorderDisabled: ColorToken get() = ButtonBorderSupplementalDisabled
val ColorToken.Companion.buttonSupplementalRipple: ColorToken get() = ButtonSurfaceSupplementalRipple
/**
 * Brand's shortcuts are its surface, disabled surface, disabled foreground, border, disabled
 * border and ripple.
 */
val ColorToken.Companion.buttonBrandBackground: ColorToken get() = ButtonSurfaceBrand
val ColorToken.Companion.buttonBrandBackgroundDisabled: ColorToken get() = ButtonSurfaceBrandDisabled
val ColorToken.Companion.buttonBrandForegroundDisabled: ColorToken get() = ButtonForegroundBrandDisabled
val ColorToken.Companion.buttonBrandBorder: ColorToken get() = ButtonBorderBrand
val ColorToken.Companion.buttonBrandBorderDisabled: ColorToken get() = ButtonBorderBrandDisabled
/**
 * A new button token is reachable as ColorToken.button… only once it gets its own line here.
 */
val ColorToken.Companion.buttonBrandRipple: ColorToken get() = ButtonSurfaceBrandRipple
