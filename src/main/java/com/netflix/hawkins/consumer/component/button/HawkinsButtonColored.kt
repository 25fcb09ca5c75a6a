/*
 * Two thin Compose wrappers that forward to the main Hawkins button functions: one turns a set of
 * content colours into a button theme, and the other passes its arguments to HawkinsButtonIcon
 * under the name HawkinsIconButton.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.button.HawkinsButtonContentColors
import com.netflix.hawkins.consumer.tokens.button.HawkinsButtonDefaults
import com.netflix.hawkins.consumer.tokens.button.style

/** [HawkinsButton] with its content colours given as [colors]. */
@Composable
fun HawkinsButton(
    type: HawkinsButtonType,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: HawkinsButtonContentColors,
) {
    // The colours reach the button only through HawkinsButtonDefaults.style, and size and enabled
    // are not passed, so they keep that overload's defaults.
    HawkinsButton(type = type, text = text, onClick = onClick, modifier = modifier, buttonTheme = HawkinsButtonDefaults.style(colors))
}

/** An icon-only button ([HawkinsButtonIcon]). */
@Composable
fun HawkinsIconButton(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    icon: HawkinsIcon,
    contentDescription: String,
    modifier: Modifier = Modifier,
) {
    HawkinsButtonIcon(type = type, onClick = onClick, icon = icon, contentDescription = contentDescription, modifier = modifier)
}
