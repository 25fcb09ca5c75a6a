/*
 * Maps the spinner API onto HawkinsLoader. The variant becomes the loader type and the stroke
 * width passes straight through. The drawn size depends on the modifier.
 */
package com.netflix.hawkins.consumer.component.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.component.loader.LoaderType

/**
 * Reuses the spinner package's size enum, whose only value is Standard, so callers of both
 * packages share one type.
 */
typealias SpinnerSize = com.netflix.hawkins.consumer.component.spinner.SpinnerSize

/** The spinner's variants: the loader's types. */
typealias SpinnerVariant = LoaderType

/** An indeterminate spinner ([HawkinsLoader]); its size comes from [modifier]. */
@Composable
fun ProgressSpinner(
    modifier: Modifier = Modifier,
    size: SpinnerSize = SpinnerSize.Standard,
    variant: SpinnerVariant = SpinnerVariant.Standard,
    strokeWidth: Dp,
) =
    HawkinsLoader(modifier = modifier, type = variant, strokeWidth = strokeWidth)
