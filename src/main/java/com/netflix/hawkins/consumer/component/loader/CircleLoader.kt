package com.netflix.hawkins.consumer.component.loader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The brand loader ([HawkinsLoader]) under the name the discovery page calls it by. */
@Composable
fun CircleLoader(modifier: Modifier = Modifier) = HawkinsLoader(modifier = modifier)
