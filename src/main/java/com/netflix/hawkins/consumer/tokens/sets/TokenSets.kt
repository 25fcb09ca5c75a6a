package com.netflix.hawkins.consumer.tokens.sets

import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.color.ComponentBorderDefault
import com.netflix.hawkins.consumer.tokens.colors.ContrastToken

/** A set of tokens for content drawn on a kind of surface; [borderReverse] is its border on the reverse surface. */
sealed class TokenSetRef(val borderReverse: ColorToken)

/** Content on the primary surface: its reverse border is the full contrast colour. */
object PrimaryTokens : TokenSetRef(ContrastToken)

/** Content on an overlay: its reverse border is the default component border. */
object OverlayTokens : TokenSetRef(ComponentBorderDefault)
