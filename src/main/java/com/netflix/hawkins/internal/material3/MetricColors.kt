package com.netflix.hawkins.internal.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.resolveColor as tokenColor

/** Returns the color of the given token. */
@Composable
fun metricColor(metrics: ColorToken): Color = tokenColor(metrics)
