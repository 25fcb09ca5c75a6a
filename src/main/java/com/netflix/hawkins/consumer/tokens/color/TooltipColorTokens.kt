package com.netflix.hawkins.consumer.tokens.color

/*
 * Tooltip colour token: the bubble's background, on the unused full-contrast palette token.
 */

object TooltipBackground : ColorToken by com.netflix.hawkins.consumer.tokens.palette.ReaderMetrics
