package com.netflix.hawkins.ui.component.metrics

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.ComponentTokens

// Every entry resolves to a 4dp rounded shape (top corners only for the Top entry), created once per entry.
public enum class CornerShapeToken : ComponentTokens.Metrics {
    CornerExtraSmall,
    CornerExtraSmallTop;

    /**
     * Built once per entry when the enum initializes, so reading shape never creates a new
     * instance.
     */
    public override val shape: RoundedCornerShape =
        if (name == "CornerExtraSmallTop") {
            RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
        } else {
            RoundedCornerShape(4.dp)
        }
}
