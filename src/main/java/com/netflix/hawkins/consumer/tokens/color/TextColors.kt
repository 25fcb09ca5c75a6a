package com.netflix.hawkins.consumer.tokens.color

/** Primary text: the foreground. */
typealias PrimaryTextColor = ForegroundColor

/** Secondary text: the muted foreground. */
typealias SecondaryTextColor = MutedForegroundColor
