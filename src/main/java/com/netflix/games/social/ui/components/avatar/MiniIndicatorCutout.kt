/*
 * Cutout shape clipping mini avatars where an availability indicator sits.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.unit.dp

internal object MiniIndicatorCutout : CutoutShape(
    cornerRadius = 4.dp,
    circleRadius = 8.dp,
    offset = -5.3f.dp
)
