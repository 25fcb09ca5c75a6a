package com.netflix.hawkins.consumer.tokens.color

// The colour names the welcome screen uses, on the existing tokens.

/** Primary text: the foreground. */
typealias TextColorPrimary = ForegroundColor

/** Secondary text: the muted foreground. */
typealias TextColorSecondary = MutedForegroundColor

/** Top of the header gradient over the billboard: the scrim. */
typealias GradientStartColor = com.netflix.hawkins.consumer.tokens.palette.FoundationalScrim

/** Bottom of the header gradient: transparent. */
typealias GradientEndColor = ComponentTransparent

/** Fully transparent (text hidden while a button shows its loader). */
typealias TransparentColorToken = ComponentTransparent

/** Body text in dialogs: the muted foreground. */
typealias BodyTextColor = MutedForegroundColor

/** A dialog's card: the surface. */
typealias DialogBackgroundColor = SurfaceColor

/** The dimming behind a dialog: the scrim. */
typealias ScrimColor = com.netflix.hawkins.consumer.tokens.palette.FoundationalScrim

/** The screen's base colour (the account transfer top bar): the surface. */
typealias SysColorBase = SurfaceColor

/** A card's border (the transfer confirmation): the default component border. */
typealias BorderColor = ComponentBorderDefault

/** Content on the surface: the foreground. */
typealias OnSurfaceColor = ForegroundColor

/** Titles: the foreground. */
typealias TitleTextColor = ForegroundColor

/** Icons: the muted foreground. */
typealias IconDefaultColor = MutedForegroundColor
