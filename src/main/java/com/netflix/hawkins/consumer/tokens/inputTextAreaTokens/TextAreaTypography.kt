package com.netflix.hawkins.consumer.tokens.inputTextAreaTokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import com.netflix.hawkins.consumer.tokens.compose.resolveTypography
import com.netflix.hawkins.consumer.tokens.typography.ComponentRegular16Typography
import com.netflix.hawkins.consumer.tokens.typography.Header3Typography

/*
 * Typography of a text panel (a title over body text), in the current theme.
 */

val TitleTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(Header3Typography)

val BodyTypography: TextStyle
    @Composable @ReadOnlyComposable get() = resolveTypography(ComponentRegular16Typography)
