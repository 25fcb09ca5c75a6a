package com.netflix.hawkins.consumer.component.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.typography.CaptionTypography

/** A debugging label naming the component under it. */
@Composable
fun ComponentInspectorLabel(title: String) = HawkinsText(text = title, color = Color.Magenta, style = CaptionTypography)
