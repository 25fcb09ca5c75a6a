package com.netflix.games.social.ui.components.bottomsheet.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.bottomsheet.BoxPlaceholder

/** An action's content while it loads. */
@Composable
internal fun ContentPlaceholder() = BoxPlaceholder()

/** A sheet's default content: nothing, as wide as the sheet. */
@Composable
internal fun DefaultContent() = Box(Modifier.fillMaxWidth())
