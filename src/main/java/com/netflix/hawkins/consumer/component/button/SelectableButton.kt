package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** How a selectable button is drawn when not selected: outlined, or filled. */
enum class ButtonVariant { Border, Fill }

/** A button that shows whether it is [selected]: primary when it is, else by its [variant]. */
@Composable
fun SelectableButton(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: ButtonVariant = ButtonVariant.Border,
) = HawkinsButton(
    when {
        selected -> HawkinsButtonType.Primary
        variant == ButtonVariant.Border -> HawkinsButtonType.Supplemental
        else -> HawkinsButtonType.Secondary
    },
    title,
    onClick,
    modifier,
)
