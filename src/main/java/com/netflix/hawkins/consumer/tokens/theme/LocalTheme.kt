package com.netflix.hawkins.consumer.tokens.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.LocalHawkinsThemeMode

/** The current [Theme] (colour mode) the components resolve their tokens against. */
val LocalTheme: ProvidableCompositionLocal<Theme>
    get() = LocalHawkinsThemeMode
