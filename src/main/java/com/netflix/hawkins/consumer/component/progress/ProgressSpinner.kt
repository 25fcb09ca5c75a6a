package com.netflix.hawkins.consumer.component.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.component.loader.LoaderType

/** The spinner's variants: the loader's types. */
typealias SpinnerVariant = LoaderType

/** An indeterminate spinner ([HawkinsLoader]); its size comes from [modifier]. */
@Composable
fun ProgressSpinner(modifier: Modifier = Modifier, variant: SpinnerVariant = SpinnerVariant.Standard, strokeWidth: Dp) =
    HawkinsLoader(modifier = modifier, type = variant, strokeWidth = strokeWidth)
