package com.netflix.hawkins.consumer.tokens.color

/*
 * Divider colour tokens: the component divider colour for high emphasis, the neutral divider for
 * low emphasis, the neutral text colour for its label.
 */

object DividerBorderHigh : ColorToken by com.netflix.hawkins.consumer.tokens.color.ComponentDivider
object DividerBorderLow : ColorToken by com.netflix.hawkins.consumer.tokens.palette.DividerNeutral
object DividerForeground : ColorToken by com.netflix.hawkins.consumer.tokens.palette.TextNeutral
