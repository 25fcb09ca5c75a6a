/*
 * Draws an icon centred inside a fixed 24 dp filled circle coloured by the theme's icon-container
 * token. The icon itself has no accessible label, so any description must come from the caller.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.color.IconContainerBackground
import com.netflix.hawkins.consumer.tokens.theme.ColorResolver

@Composable
fun CircleIcon(
    icon: HawkinsIcon,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, then size and background. A CircleShape background
    // over the square 24 dp bounds fills a full circle behind the icon.
    Box(
        modifier = modifier
            .size(24.dp)
            .background(
                color =
                    ColorResolver.resolve(IconContainerBackground),
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription leaves the glyph out of accessibility output. The Small size
        // token fixes the icon size whatever the container's size.
        com.netflix.hawkins.consumer.component.icon.Icon(
            icon = icon,
            contentDescription = null,
            size = HawkinsIconSize.Small,
        )
    }
}
