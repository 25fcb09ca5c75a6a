/*
 * Gives a sheet three typography tokens, each an object that delegates the whole TypographyTokens
 * interface to an existing component token, so each reads exactly as its source does.
 */
package com.netflix.hawkins.consumer.tokens.inputTextAreaTokens

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.typography.ComponentMedium14Typography
import com.netflix.hawkins.consumer.tokens.typography.ComponentRegular12Typography
import com.netflix.hawkins.consumer.tokens.typography.ComponentRegular16Typography

/* Typography of a sheet's education lines and its fine print. */
object LabelSmall : TypographyTokens by ComponentMedium14Typography
object BodySmall : TypographyTokens by ComponentRegular12Typography
object BodyMedium : TypographyTokens by ComponentRegular16Typography
