package com.netflix.hawkins.consumer.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** [Icon] in a given [size]. */
@Composable
fun Icon(imageVector: HawkinsIcon, contentDescription: String?, modifier: Modifier = Modifier, size: HawkinsIconSize, tint: Color? = null) =
    HawkinsIconImage(icon = imageVector, contentDescription = contentDescription, modifier = modifier, size = size, tint = tint)
