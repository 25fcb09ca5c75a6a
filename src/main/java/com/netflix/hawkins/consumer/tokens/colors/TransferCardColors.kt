package com.netflix.hawkins.consumer.tokens.colors

import com.netflix.hawkins.consumer.tokens.color.ComponentBorderDefault

// The colour names the account transfer cards use, on the existing tokens.

/** A card's fill: the solid background. */
typealias BackgroundColorToken = SolidBackground

/** A card's border: the default component border. */
typealias BorderColorToken = ComponentBorderDefault
