package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The games screens' text button: a [HawkinsButton] with the default theme and size. */
@Composable
fun NFGHawkinsButton(
    type: HawkinsButtonType,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    HawkinsButton(type = type, text = text, onClick = onClick, modifier = modifier, enabled = enabled)
}
