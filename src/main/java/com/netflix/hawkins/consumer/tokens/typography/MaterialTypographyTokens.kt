/*
 * Maps the Material type scale onto existing Hawkins tokens, each object delegating the whole
 * TypographyTokens interface to one source token. Several roles share a source, so a change to
 * that source changes all of them: HeadlineText and TitleLargeText both use
 * FunctionalMedium20Typography.
 */
package com.netflix.hawkins.consumer.tokens.typography

import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyTokens
import com.netflix.hawkins.consumer.tokens.b.ComponentMediumTypography
import com.netflix.hawkins.consumer.tokens.b.FunctionalMediumTypography
import com.netflix.hawkins.consumer.tokens.b.FunctionalSmallTypography

/*
 * Typography tokens of the Material type scale (com.netflix.ui.theme.MetricsTheme), each on the
 * existing typography token of that size, largest first.
 */

object DisplayLargeText : TypographyTokens by FunctionalBlack40Typography
object DisplayText : TypographyTokens by FunctionalMedium24Typography
object HeadlineLargeText : TypographyTokens by ComponentMedium24Typography
object HeadlineText : TypographyTokens by FunctionalMedium20Typography
object TitleLargeText : TypographyTokens by FunctionalMedium20Typography
/**
 * Uses the same FunctionalMediumTypography as Header4Typography, so titles and level 4 headings
 * match.
 */
object TitleText : TypographyTokens by FunctionalMediumTypography
object BodyLargeText : TypographyTokens by ComponentMediumTypography
object BodyMediumText : TypographyTokens by FunctionalRegular14Typography
object BodySmallText : TypographyTokens by ComponentRegular12Typography
object LabelLargeText : TypographyTokens by FunctionalMedium14Typography
object LabelText : TypographyTokens by FunctionalSmallTypography
