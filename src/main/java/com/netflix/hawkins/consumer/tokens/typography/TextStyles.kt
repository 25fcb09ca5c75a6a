/*
 * Picks a subtitle or message style by the weight enum and resolves it in the current theme. Only
 * TypographyToken.Medium selects the component token, and any other value falls back to
 * FunctionalRegular14Typography.
 */
package com.netflix.hawkins.consumer.tokens.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.tokens.compose.resolveTypography
import com.netflix.hawkins.consumer.tokens.values.TypographyToken

/* A screen's subtitle and message in the weight of [weight], in the current theme. */
@Composable
@ReadOnlyComposable
fun subtitleStyle(weight: TypographyToken): TextStyle = resolveTypography(
    if (weight == TypographyToken.Medium) ComponentMedium14Typography else FunctionalRegular14Typography,
)

/**
 * Here Medium selects ComponentRegular16Typography, so a medium message uses a different token
 * rather than a heavier weight.
 */
@Composable
@ReadOnlyComposable
fun messageStyle(weight: TypographyToken): TextStyle = resolveTypography(
    if (weight == TypographyToken.Medium) ComponentRegular16Typography else FunctionalRegular14Typography,
)
