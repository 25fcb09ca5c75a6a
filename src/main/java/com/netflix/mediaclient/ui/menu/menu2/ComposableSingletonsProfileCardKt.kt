package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.EXCLAMATION_MARK
import com.netflix.hawkins.consumer.icons.toPainter
import com.netflix.hawkins.consumer.tokens.ColorTokens
import com.netflix.hawkins.consumer.tokens.lookup.colorTokenOf
import com.netflix.hawkins.consumer.tokens.resolve.resolveColor

// Error content of the profile card: a single centered icon.
internal val profileCardErrorContent: @Composable BoxScope.(Throwable) -> Unit = {
    Icon(
        painter = HawkinsIcon.EXCLAMATION_MARK.toPainter(),
        contentDescription = "",
        modifier = Modifier.align(Alignment.Center), // Center error icon
        tint = resolveColor(colorTokenOf(ColorTokens.IconColors.tint)),
    )
}
