package com.netflix.hawkins.consumer.component.icon

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.netflix.hawkins.consumer.icons.HawkinsIcon

// The icon views the game menu and discovery screens call: each is a [HawkinsIconImage] or the
// material icon it draws with.

/** An icon's image at [size]; [iconType] names the same icon as [icon], as the profile gate passes it. */
@Composable
fun HawkinsIconView(
    icon: HawkinsIcon? = null,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: HawkinsIconSize = HawkinsIconSize.Standard,
    tint: Color? = null,
    iconType: HawkinsIcon? = null,
) = HawkinsIconImage(
    icon = requireNotNull(icon ?: iconType) { "an icon view needs its icon" },
    contentDescription = contentDescription,
    modifier = modifier,
    size = size,
    tint = tint,
)

/** A painted icon in [tint] (the content colour when unspecified). */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    androidx.compose.material3.Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = if (tint == Color.Unspecified) LocalContentColor.current else tint,
    )
