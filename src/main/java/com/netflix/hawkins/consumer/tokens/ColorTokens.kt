package com.netflix.hawkins.consumer.tokens

import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor

/** Colour tokens by role, as the screens name them. */
object ColorTokens {
    object Surface {
        val Default: ColorToken = SurfaceColor
    }

    object IconColors {
        val tint: ColorToken = com.netflix.hawkins.consumer.tokens.color.MutedForegroundColor
    }
}
