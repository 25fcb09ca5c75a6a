/*
 * Draws a sheet's loading placeholder as one 48dp-tall bar that fills the width, with 8dp rounded
 * corners and the placeholder background color.
 */
package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.colors.PlaceholderBackgroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** A sheet's content while it loads: a placeholder bar as wide as the sheet. */
@Composable
fun BoxPlaceholder(modifier: Modifier = Modifier) {
    // The caller's modifier is applied outside all of these. The clip comes before the background,
    // so the fill takes the rounded corners.
    Box(
        modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(resolveColor(PlaceholderBackgroundColor))
    )
}
