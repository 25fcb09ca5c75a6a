package com.netflix.hawkins.consumer.component.loader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The loader's variant ([LoaderType]) under the name the action button passes it by. */
typealias HawkinsLoaderSize = LoaderType

/** [HawkinsLoader] with its variant given as [size]. */
@Composable
fun HawkinsLoader(
    modifier: Modifier = Modifier,
    size: HawkinsLoaderSize,
    strokeWidth: Dp,
) {
    HawkinsLoader(modifier = modifier, type = size, strokeWidth = strokeWidth)
}
