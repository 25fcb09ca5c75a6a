/*
 * Two thin wrappers forward to HawkinsIconImage by position, reordering their own
 * size-before-modifier parameters into its icon, description, modifier, size order.
 */
package com.netflix.hawkins.consumer.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/* [HawkinsIconImage] under the names and parameters the social components call it with. */
@Composable
fun IconImage(icon: HawkinsIcon, contentDescription: String?, size: HawkinsIconSize = HawkinsIconSize.Standard, modifier: Modifier = Modifier) =
    HawkinsIconImage(icon, contentDescription, modifier, size)

/**
 * Like IconImage, but size has no default, so every caller must choose one; no tint is passed.
 */
@Composable
fun Icon(icon: HawkinsIcon, contentDescription: String?, size: HawkinsIconSize, modifier: Modifier = Modifier) =
    HawkinsIconImage(icon, contentDescription, modifier, size)
