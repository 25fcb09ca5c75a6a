package com.netflix.hawkins.consumer.tokens.color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** The token's colour in the current theme, as the social rows import it. */
@Composable
@ReadOnlyComposable
fun colorOf(token: ColorToken): Color = resolveColor(token)

/** [com.netflix.hawkins.consumer.tokens.theme.HawkinsColorResolver] as the suggested friends' rows import it. */
typealias ColorResolver = com.netflix.hawkins.consumer.tokens.theme.HawkinsColorResolver
