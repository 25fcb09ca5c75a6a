package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.ThemeScope

// Content showing a status count of 2.
internal val menuStatusCountsContent: @Composable ThemeScope.() -> Unit = {
    MenuStatusCounts(2, Modifier)
}
