package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.HawkinsTheme

/** [HawkinsButton] with its theme given as [style] and its enabled state as [isEnabled]. */
@Composable
fun HawkinsButton(
    type: HawkinsButtonType,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: HawkinsTheme.Button,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    isEnabled: Boolean = true,
) {
    HawkinsButton(type = type, text = text, onClick = onClick, modifier = modifier, buttonTheme = style, size = size, enabled = isEnabled)
}
