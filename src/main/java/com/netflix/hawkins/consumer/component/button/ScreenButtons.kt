package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.netflix.hawkins.consumer.icons.HawkinsIcon

// The buttons the game menu and discovery screens call, under the parameters they call them by:
// each is a [HawkinsButton].

/** A button with an icon and no text; [contentDescription] is what it reads as. */
@Composable
fun HawkinsButton(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    iconName: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    buttonSize: HawkinsButtonSize = HawkinsButtonSize.Standard,
) = HawkinsButton(
    type = type,
    text = "",
    onClick = onClick,
    icon = iconName,
    modifier = modifier.semantics { contentDescription?.let { this.contentDescription = it } },
    size = buttonSize,
)

/** A text button, its text given as [label]. */
@Composable
fun HawkinsButton(
    label: String,
    type: HawkinsButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
) = HawkinsButton(type = type, text = label, onClick = onClick, modifier = modifier, size = size)

/** A text button, its type given as [buttonType]. */
@Composable
fun HawkinsButton(
    buttonType: HawkinsButtonType,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
) = HawkinsButton(type = buttonType, text = text, onClick = onClick, modifier = modifier, size = size)

/** A text button ([HawkinsButton]) under its short name. */
@Composable
fun Button(
    text: String,
    type: HawkinsButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = HawkinsButton(type = type, text = text, onClick = onClick, modifier = modifier)

/** An icon button, its icon given as [leadingVisual] and its type as [buttonType]. */
@Composable
fun HawkinsIconButton(
    leadingVisual: HawkinsIcon,
    buttonType: HawkinsButtonType,
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
) = HawkinsIconButton(buttonType, onClick, leadingVisual, contentDescription, modifier)
