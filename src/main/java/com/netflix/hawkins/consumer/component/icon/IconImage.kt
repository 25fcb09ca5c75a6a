package com.netflix.hawkins.consumer.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** [HawkinsIconImage] under the name and parameters the screens call it with. */
@Composable
fun Icon(imageVector: HawkinsIcon, contentDescription: String?, modifier: Modifier = Modifier, tint: Color? = null) =
    HawkinsIconImage(icon = imageVector, contentDescription = contentDescription, modifier = modifier, tint = tint)
