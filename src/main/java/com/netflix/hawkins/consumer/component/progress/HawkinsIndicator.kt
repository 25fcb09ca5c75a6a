package com.netflix.hawkins.consumer.component.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.component.loader.LoaderType

typealias IndicatorStyle = LoaderType

/** A progress indicator: the [HawkinsLoader] of [style]; its size comes from [modifier]. */
@Composable
fun HawkinsIndicator(modifier: Modifier = Modifier, style: IndicatorStyle = LoaderType.Standard, strokeWidth: Dp) =
    HawkinsLoader(modifier = modifier, type = style, strokeWidth = strokeWidth)
