package com.netflix.hawkins.consumer.tokens.color

/** The foreground of secondary text: the muted foreground. */
typealias SecondaryForegroundColor = MutedForegroundColor
