package com.netflix.mediaclient.ui.compose.contrib.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.color.SurfaceColor
import com.netflix.hawkins.consumer.tokens.compose.resolveColor

/** A screen with a top bar over its content, on the Hawkins surface colour. */
@Composable
fun HawkinsScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) = Scaffold(modifier = modifier, topBar = topBar, containerColor = resolveColor(SurfaceColor), contentColor = Color.White, content = content)
