/*
 * Holds the parameters of an artwork request. ArtworkParams chooses the artwork type, one format
 * or a list of formats, the dimensions, and an ArtworkOptions bundle of per-image options.
 * ArtworkParams reaches ArtworkOptions only through its features field. Every field in both
 * classes defaults to Optional.Absent, so a caller sets only the fields it needs and the unset
 * ones stay Absent. Each ArtworkOptions field wraps a nullable type, so it has three distinct
 * states: Absent, explicitly null, or set to a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Unlike ArtworkOptions, these fields wrap non-nullable types, so each one is either Absent or
 * holds a real value and can never be explicitly null. For example, ArtworkParams(format =
 * Optional.Present(x)) sets only the single format and leaves artworkType, formats, dimension and
 * features Absent. Nothing in this class stops a caller from setting both format and formats.
 */
data class ArtworkParams(
    val artworkType: Optional<ArtworkType> = Optional.Absent,
    val format: Optional<ArtworkFormat> = Optional.Absent,
    val formats: Optional<List<ArtworkFormat>> = Optional.Absent,
    val dimension: Optional<ArtworkDimensions> = Optional.Absent,
    val features: Optional<ArtworkOptions> = Optional.Absent
)

/**
 * The features of ArtworkParams: artwork options, in the order OnRequestStartedAdapter writes them.
 * Unset options stay Optional.Absent and are left out of the request.
 */
data class ArtworkOptions(
    val graybox: Optional<Boolean?> = Optional.Absent,
    val suppressTop10Badge: Optional<Boolean?> = Optional.Absent,
    val tone: Optional<Tone?> = Optional.Absent,
    val fallbackStrategy: Optional<ArtworkVariant?> = Optional.Absent,
    val brandSizeBoost: Optional<BrandSizeBoost?> = Optional.Absent,
    val brandPadGravity: Optional<BrandPadGravity?> = Optional.Absent,
    val brandLogoAlign: Optional<BrandLogoAlign?> = Optional.Absent,
    val enableLockBadgeChecks: Optional<Boolean?> = Optional.Absent,
    val forceGenreBranding: Optional<ForceGenreBranding?> = Optional.Absent,
    val forceBrandLogo: Optional<ArtworkContentBranding?> = Optional.Absent,
    val gradient: Optional<Gradient?> = Optional.Absent,
    val bottomBadgeLiveNow: Optional<Boolean?> = Optional.Absent,
    val disableBottomBadgeLive: Optional<Boolean?> = Optional.Absent,
    val enableAvifFormatTest: Optional<Boolean?> = Optional.Absent,
    val kidsBrandRealignment: Optional<Boolean?> = Optional.Absent,
    val tvuiCapability: Optional<TVUIArtworkCapability?> = Optional.Absent,
    val preferNonWebpForOriginals: Optional<Boolean?> = Optional.Absent,
    val badgeText: Optional<BadgeText?> = Optional.Absent,
    val roundedCorners: Optional<NotificationSource?> = Optional.Absent,
    val boxartForceUnbranded: Optional<Boolean?> = Optional.Absent,
    val iconIdentifier: Optional<ArtworkIdentifier?> = Optional.Absent,
    val performNewContentCheck: Optional<Boolean?> = Optional.Absent,
    val disableBottomBadgeInteractiveTrivia: Optional<Boolean?> = Optional.Absent,
    val disablePersonalization: Optional<Boolean?> = Optional.Absent,
    val identifier: Optional<Identifier?> = Optional.Absent,
    val theme: Optional<ArtworkThemeSupplemental?> = Optional.Absent,
    val topContentTypeBadge: Optional<Boolean?> = Optional.Absent,
    val brandingTest68119OptOut: Optional<Boolean?> = Optional.Absent,
    val supportsStudioBranding: Optional<Boolean?> = Optional.Absent,
    val liveBadgeIncludeTime: Optional<Boolean?> = Optional.Absent,
    val disableBadgeUseProfileLocale: Optional<Boolean?> = Optional.Absent,
    val topCornerBadgeResultExpose: Optional<Boolean?> = Optional.Absent,
    val partnerSensitiveSourceOverride: Optional<Boolean?> = Optional.Absent,
    val nonMemberBranding: Optional<Boolean?> = Optional.Absent,
    val bottomBadgeNewContentExtended: Optional<Boolean?> = Optional.Absent
)
