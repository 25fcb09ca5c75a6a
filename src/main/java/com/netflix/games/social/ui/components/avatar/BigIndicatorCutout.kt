/*
 * Cutout shape clipping big avatars where an availability indicator sits.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.unit.dp

internal object BigIndicatorCutout : CutoutShape(
    cornerRadius = 8.dp,
    circleRadius = 11.5f.dp,
    offset = -5.8f.dp
)
