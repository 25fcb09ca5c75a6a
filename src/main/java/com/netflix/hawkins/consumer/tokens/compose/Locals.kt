package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import com.netflix.hawkins.consumer.tokens.ColorMode
import com.netflix.hawkins.consumer.tokens.HawkinsTheme
import com.netflix.hawkins.consumer.tokens.locals.HawkinsThemeLocal
import com.netflix.hawkins.consumer.tokens.locals.ThemeLocals

/** The theme the tokens resolve against (Base when none is provided). */
val LocalHawkinsTheme: ProvidableCompositionLocal<HawkinsTheme>
    get() = HawkinsThemeLocal.getLocalHawkinsTheme()

/** The colour mode the colour tokens resolve against (Dark when none is provided). */
val LocalHawkinsThemeMode: ProvidableCompositionLocal<ColorMode>
    get() = ThemeLocals.getLocalColorMode()
