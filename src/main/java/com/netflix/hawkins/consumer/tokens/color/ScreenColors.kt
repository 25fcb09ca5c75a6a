package com.netflix.hawkins.consumer.tokens.color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.colors.ContrastMedium
import com.netflix.hawkins.consumer.tokens.colors.SolidBackground
import com.netflix.hawkins.consumer.tokens.palette.ForegroundTertiary

// The colours the game menu, discovery and game detail screens name, on the existing tokens.

/** A text or icon colour: the primary foreground. */
object TextPrimary : ColorToken by ForegroundColor
object TitleColor : ColorToken by ForegroundColor
object TextColor : ColorToken by ForegroundColor
object IconColor : ColorToken by ForegroundColor
object AvatarInitialColor : ColorToken by ForegroundColor
object ContentDisplayPrimary : ColorToken by ForegroundColor

/** A secondary text or icon colour: the muted foreground. */
object TextSecondary : ColorToken by MutedForegroundColor
object DescriptionColor : ColorToken by MutedForegroundColor
object StandardColor : ColorToken by MutedForegroundColor
object LabelTextColor : ColorToken by MutedForegroundColor
object IconTintColor : ColorToken by MutedForegroundColor
object OfflineColor : ColorToken by MutedForegroundColor
object OfflineTextColor : ColorToken by MutedForegroundColor

/** A disabled foreground. */
object ForegroundDisabledColor : ColorToken by ForegroundTertiary

/** White (in the dark mode) at 40%: the menu's entries. */
object FoundationAlphaWhite40 : ColorToken by ContrastMedium

/** A player's presence: available (green), appearing offline (grey). */
object StatusAvailable : ColorToken by SuccessColor
object FriendsColor : ColorToken by SuccessColor
object OnlineColor : ColorToken by ComponentGrey

/** Surfaces: an avatar's fill, the collapsed play button, the profile gate's play button and its text. */
object AvatarBackgroundColor : ColorToken by ComponentGrey
object Sable : ColorToken by SurfaceColor
object ButtonBackgroundColor : ColorToken by ButtonSurfacePrimary
object ButtonTextColor : ColorToken by ButtonForegroundPrimary

/** No colour. */
object Transparent : ColorToken by com.netflix.hawkins.consumer.tokens.colors.Transparent

/** The settings sheet's background, its text, and the profile gate's icons. */
val HawkinsTokens.ColorToken.background: ColorToken get() = SolidBackground
val HawkinsTokens.ColorToken.textPrimary: ColorToken get() = ForegroundColor
val HawkinsTokens.ColorToken.iconColor: ColorToken get() = ForegroundColor

/** A count badge's fill: the brand red. */
object BadgeBackground : ColorToken by com.netflix.hawkins.consumer.tokens.palette.FunctionalBackgroundRed

/** A game card's placeholder border and its secondary text. */
val com.netflix.hawkins.consumer.tokens.core.ColorToken.placeholderBorder: ColorToken get() = ComponentBorderDefault
val com.netflix.hawkins.consumer.tokens.core.ColorToken.secondaryText: ColorToken get() = MutedForegroundColor

/** The game detail billboard's text colours: primary, secondary, tertiary. */
val com.netflix.hawkins.consumer.tokens.core.HawkinsColor.Primary: Color
    @Composable @ReadOnlyComposable get() = com.netflix.hawkins.consumer.tokens.compose.resolveColor(ForegroundColor)
val com.netflix.hawkins.consumer.tokens.core.HawkinsColor.Secondary: Color
    @Composable @ReadOnlyComposable get() = com.netflix.hawkins.consumer.tokens.compose.resolveColor(MutedForegroundColor)
val com.netflix.hawkins.consumer.tokens.core.HawkinsColor.Tertiary: Color
    @Composable @ReadOnlyComposable get() = com.netflix.hawkins.consumer.tokens.compose.resolveColor(com.netflix.hawkins.consumer.tokens.palette.ForegroundTertiary)

/** The landscape billboard's title, detail and game type colours, from a role's token. */
@Composable
@ReadOnlyComposable
fun titleTextColor(token: ColorToken): Color = com.netflix.hawkins.consumer.tokens.compose.resolveColor(token)

@Composable
@ReadOnlyComposable
fun detailTextColor(token: ColorToken): Color = com.netflix.hawkins.consumer.tokens.compose.resolveColor(MutedForegroundColor)

@Composable
@ReadOnlyComposable
fun gameTypeTextColor(token: ColorToken): Color = com.netflix.hawkins.consumer.tokens.compose.resolveColor(MutedForegroundColor)

/** The media viewer's canvas: the solid background. */
val com.netflix.hawkins.consumer.tokens.Token.Color.backgroundCanvas: ColorToken
    get() = com.netflix.hawkins.consumer.tokens.colors.SolidBackground
