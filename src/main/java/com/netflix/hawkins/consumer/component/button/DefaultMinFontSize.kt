package com.netflix.hawkins.consumer.component.button

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The smallest font size to which a button's auto-sized text shrinks. */
internal val DefaultMinFontSize: TextUnit = 12.sp
