package com.netflix.mediaclient.ui.compose.contrib.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** [HawkinsScaffold] on [containerColor] instead of the surface colour. */
@Composable
fun HawkinsScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    containerColor: Color,
    content: @Composable (PaddingValues) -> Unit,
) = Scaffold(modifier = modifier, topBar = topBar, containerColor = containerColor, contentColor = Color.White, content = content)
