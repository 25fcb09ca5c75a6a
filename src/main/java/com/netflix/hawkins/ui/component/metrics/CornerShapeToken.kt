package com.netflix.hawkins.ui.component.metrics

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.ComponentTokens

// Every entry resolves to the same 4dp rounded shape, created once per entry.
public enum class CornerShapeToken : ComponentTokens.Metrics {
    CornerExtraSmall,
    CornerExtraSmallTop;

    /**
     * Built once per entry when the enum initializes, so reading shape never creates a new
     * instance.
     */
    public override val shape: RoundedCornerShape = RoundedCornerShape(4.dp)
}
