package com.netflix.hawkins.consumer.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.icons.HawkinsIcon as IconAsset

/** [HawkinsIconImage] under the name the screens call it by. */
@Composable
fun HawkinsIcon(
    icon: IconAsset,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: HawkinsIconSize = HawkinsIconSize.Standard,
    tint: Color? = null,
) = HawkinsIconImage(icon = icon, contentDescription = contentDescription, modifier = modifier, size = size, tint = tint)
