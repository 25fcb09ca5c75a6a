/*
 * Icon-only variants of HawkinsButton that end in the full HawkinsButton with empty text. The
 * accessibility text becomes a semantics content description on the modifier. The loading variant
 * switches to a loader button, and IconOnlyButton only reorders its arguments.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** A button that shows only [icon], described to accessibility services by [accessibilityDescription]. */
@Composable
fun HawkinsButton(
    onClick: () -> Unit,
    icon: HawkinsIcon,
    accessibilityDescription: String,
    modifier: Modifier = Modifier,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    type: HawkinsButtonType = HawkinsButtonType.Tertiary,
    enabled: Boolean = true,
) = HawkinsButton(type, "", onClick, icon, modifier.semantics { contentDescription = accessibilityDescription }, size, enabled)

/** A button that shows only [iconPainter], described by [iconDescription]; [isLoading] shows the loader. */
@Composable
fun HawkinsButton(
    buttonType: HawkinsButtonType,
    onClick: () -> Unit,
    iconPainter: HawkinsIcon,
    iconDescription: String,
    buttonSize: HawkinsButtonSize = HawkinsButtonSize.Standard,
    isLoading: Boolean = false,
    modifier: Modifier = Modifier,
) = if (isLoading) {
    // While loading, the icon is not passed on. Only the loader is requested, and type, size,
    // click handler and description are kept.
    HawkinsButton(buttonType, "", onClick, modifier.semantics { contentDescription = iconDescription }, size = buttonSize, loading = true)
} else {
    // When not loading, this resolves to the first overload above, which sets the description and
    // leaves enabled at true.
    HawkinsButton(onClick, iconPainter, iconDescription, modifier, buttonSize, buttonType)
}

/** A button that shows only [icon], described by [contentDescription]. */
@Composable
fun IconOnlyButton(
    type: HawkinsButtonType,
    icon: HawkinsIcon,
    contentDescription: String,
    modifier: Modifier = Modifier,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) = HawkinsButton(onClick, icon, contentDescription, modifier, size, type, isEnabled)
