package com.netflix.hawkins.consumer.tokens.definitions

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.typography.FunctionalRegular14Typography

/** The colour tokens by role, as the game detail billboard names them. */
object ColorToken {
    val Primary: com.netflix.hawkins.consumer.tokens.color.ColorToken = ForegroundColor
}

/** The typography tokens by role, as the game detail billboard names them. */
object TypographyToken {
    val Body: TypographyTokens = FunctionalRegular14Typography
}
