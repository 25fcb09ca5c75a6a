package com.netflix.hawkins.consumer.tokens.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.b.FunctionalMediumTypography
import com.netflix.hawkins.consumer.tokens.compose.resolveTypography

// The type styles the game menu, discovery and game detail screens name, on the existing tokens.

/** Large display text (the billboard's buttons): medium 20. */
val DisplayMedium: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalMedium20Typography)

/** Body text: regular 14. */
val BodyMedium: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalRegular14Typography)
val TextBody: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalRegular14Typography)

/** A profile's name: medium 16; its handle: regular 12. */
val CmnTextLargeStrong: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalMediumTypography)
val CmnTextSmall: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(ComponentRegular12Typography)

/** Counts beside the menu's entries: medium 14; the entries: medium 16. */
val CountText: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalMedium14Typography)
val SansSemiBoldXs: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalMediumTypography)

/** Headings: medium 20; section headers: medium 16; links: medium 14. */
val HeadingTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalMedium20Typography)
val HeaderTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalMediumTypography)
val LinkTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalMedium14Typography)

/** "About this game" lines: regular 12. */
val StandardTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(ComponentRegular12Typography)

/** A section title in the settings sheet: medium 16. */
val HawkinsTokens.TextType.SubHeading: TypographyTokens get() = FunctionalMediumTypography

/** Button text. */
val ButtonTypography: TypographyTokens get() = ButtonText

/** An avatar's initial: large in the big avatar, small in the mini one. */
val LargeInitialTypography: TypographyTokens get() = FunctionalBlack40Typography
val SmallInitialTypography: TypographyTokens get() = FunctionalMedium20Typography

/** The height of one line of a loading placeholder. */
val PlaceholderTypography: TypographyTokens get() = ComponentMedium14Typography

/** A game card's title and placeholder (medium 14) and its caption (regular 12). */
val com.netflix.hawkins.consumer.tokens.core.TypographyToken.cardTitle: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalMedium14Typography)
val com.netflix.hawkins.consumer.tokens.core.TypographyToken.cardPlaceholder: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalMedium14Typography)
val com.netflix.hawkins.consumer.tokens.core.TypographyToken.cardCaption: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(ComponentRegular12Typography)

/** A section's debugging header (regular 12); a multi-headline section's headline (medium 20) and subheadline (regular 14). */
val SectionHeaderTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(ComponentRegular12Typography)
val HeadlineStyle: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalMedium20Typography)
val SubheadlineStyle: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(FunctionalRegular14Typography)

/** The game detail billboard's body (regular 14) and label (medium 13) styles. */
val com.netflix.hawkins.consumer.tokens.core.HawkinsTypography.Body: TypographyTokens get() = FunctionalRegular14Typography
val com.netflix.hawkins.consumer.tokens.core.HawkinsTypography.Label: TypographyTokens get() = FunctionalMedium13Typography

/** The landscape billboard's detail and game type styles, from a role's token. */
fun detailTextStyle(token: TypographyTokens): TypographyTokens = token

fun gameTypeTextStyle(token: TypographyTokens): TypographyTokens = FunctionalMedium13Typography
