package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.MutedForegroundColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.ComponentRegular12Typography

/** A section's title; clickable when [onClick] is given. */
@Composable
fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
) = HawkinsText(
    text = text,
    color = resolveColor(MutedForegroundColor),
    typography = ComponentRegular12Typography,
    modifier = if (onClick != null) modifier.clickable(enabled = enabled, onClick = onClick) else modifier,
)
