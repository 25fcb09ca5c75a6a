package com.netflix.hawkins.consumer.component.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.component.spinner.Spinner

typealias SpinnerSize = com.netflix.hawkins.consumer.component.spinner.SpinnerSize

/** A progress spinner's colours. */
enum class SpinnerVariant { Standard }

/** A [Spinner] as the social components call it; its size comes from [modifier]. */
@Composable
fun ProgressSpinner(
    modifier: Modifier = Modifier,
    size: SpinnerSize = SpinnerSize.Standard,
    variant: SpinnerVariant = SpinnerVariant.Standard,
    strokeWidth: Dp,
) =
    Spinner(modifier, size, strokeWidth)
