package com.netflix.hawkins.consumer.tokens.model

/*
 * The model names under which components ask for the colour and typography tokens.
 */

typealias ColorToken = com.netflix.hawkins.consumer.tokens.color.ColorToken
typealias TypographyToken = com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens

/** A variant of a set of tokens; [DEFAULT] is a set's default variant. */
@JvmInline
value class Token(val variant: String) {
    companion object {
        val DEFAULT = Token("default")
    }
}
