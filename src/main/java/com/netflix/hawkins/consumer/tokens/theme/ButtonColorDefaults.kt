package com.netflix.hawkins.consumer.tokens.theme

import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.button.HawkinsButtonContentColors

/** Button colours a screen sets: [contentColors] (the text colour), then [buttonColors]. */
object ButtonColorDefaults

fun ButtonColorDefaults.contentColors(textColor: Color): HawkinsButtonContentColors =
    HawkinsButtonContentColors(contentColor = textColor)

fun ButtonColorDefaults.buttonColors(contentColors: HawkinsButtonContentColors): HawkinsButtonContentColors = contentColors
