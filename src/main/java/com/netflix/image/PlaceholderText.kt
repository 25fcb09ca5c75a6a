package com.netflix.image

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Label colour and style of the preview placeholder (the frame around it is drawn green too). */
internal val DefaultTextColor: Color = Color.Green

internal val DefaultTextStyle: TextStyle = TextStyle.Default
