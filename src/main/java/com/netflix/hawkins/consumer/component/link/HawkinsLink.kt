/*
 * Exposes the text link component under a second name, passing text, click handler and modifier
 * through unchanged.
 */
package com.netflix.hawkins.consumer.component.link

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.textlink.HawkinsTextLink

/** A text link ([HawkinsTextLink]). */
@Composable
fun HawkinsLink(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    HawkinsTextLink(text = text, onClick = onClick, modifier = modifier)
}
