/*
 * Draws shimmering loading placeholders with Compose: a half-width header bar followed by caller
 * content, and a fixed-height card. Both use 6dp rounded clipping, a 1dp border in the resolved
 * BorderColor and shimmerBrush, and both end with a 32dp spacer.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.BorderColor
import com.netflix.hawkins.consumer.tokens.resolver.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.PlaceholderTypography
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

/**
 * Shimmering half-width header placeholder, followed by the given content and a spacer.
 */
@Composable
fun ShimmerHeaderSection(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column {
        // The caller's modifier applies only to this box, ahead of the fixed chain. Padding comes
        // before clip and border, so the outline and shimmer cover only the area inside the 4dp
        // top and 6dp bottom gaps.
        Box(
            modifier = modifier
                .padding(top = 4.dp, bottom = 6.dp)
                .fillMaxWidth(0.5f)
                .clip(RoundedCornerShape(6.dp))
                .border(1.dp, resolveColor(BorderColor), RoundedCornerShape(6.dp))
                .shimmerBrush()
        ) {
            // The box has no fixed height, so its height comes from this text measured with
            // PlaceholderTypography.
            HawkinsText(
                text = "",
                modifier = Modifier.fillMaxWidth(),
                typography = PlaceholderTypography,
            )
        }
        content()
        Spacer(Modifier.size(32.dp))
    }
}

/**
 * Shimmering full-width card placeholder, 120dp high, followed by a spacer.
 */
@Composable
fun ShimmerCardPlaceholder(
    modifier: Modifier = Modifier,
) {
    Column {
        // Height is set before the bottom padding, so only the inner 108dp of the 120dp is
        // clipped, outlined and shimmered. This leaves a 12dp gap below the card.
        Box(
            modifier = modifier
                .height(120.dp)
                .fillMaxWidth()
                .padding(bottom = 12.dp)
                .clip(RoundedCornerShape(6.dp))
                .border(1.dp, resolveColor(BorderColor), RoundedCornerShape(6.dp))
                .shimmerBrush()
        )
        Spacer(Modifier.size(32.dp))
    }
}
