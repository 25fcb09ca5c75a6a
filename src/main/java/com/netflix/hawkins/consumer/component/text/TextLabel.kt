package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.color.ForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.ComponentMedium14Typography

/** A menu entry's label. */
@Composable
fun TextLabel(text: String, modifier: Modifier = Modifier) =
    HawkinsText(text = text, modifier = modifier, typography = ComponentMedium14Typography, color = resolveColor(ForegroundColor))
