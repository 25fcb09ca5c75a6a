package com.netflix.hawkins.consumer.component.spinner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.component.loader.LoaderType

/** The spinner sizes the screens ask for. */
enum class SpinnerSize { Standard }

/** A spinning loader ([HawkinsLoader], standard colours); its size comes from [modifier]. */
@Composable
fun Spinner(modifier: Modifier = Modifier, size: SpinnerSize = SpinnerSize.Standard, strokeWidth: Dp) =
    HawkinsLoader(modifier = modifier, type = LoaderType.Standard, strokeWidth = strokeWidth)

typealias HawkinsSpinnerStyle = SpinnerSize

/** [Spinner] of [style]. */
@Composable
fun HawkinsSpinner(modifier: Modifier = Modifier, style: HawkinsSpinnerStyle = SpinnerSize.Standard, strokeWidth: Dp) =
    Spinner(modifier, style, strokeWidth)
