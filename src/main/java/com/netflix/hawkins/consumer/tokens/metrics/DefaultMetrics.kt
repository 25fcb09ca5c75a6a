package com.netflix.hawkins.consumer.tokens.metrics

import com.netflix.hawkins.consumer.tokens.ComponentTokens
import com.netflix.hawkins.ui.component.metrics.CornerShapeToken

/** The shape token most components take: the extra-small (4dp) corner. */
val DefaultMetrics: ComponentTokens.Metrics = CornerShapeToken.CornerExtraSmall
