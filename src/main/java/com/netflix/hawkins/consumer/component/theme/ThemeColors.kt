package com.netflix.hawkins.consumer.component.theme

import com.netflix.hawkins.consumer.tokens.Theme

/** The colours of a theme (colour mode), as a preview picks them: the mode itself. */
@JvmInline
value class ThemeColors(val mode: Theme)

/** The colours of [theme]. */
fun themeColors(theme: Theme): ThemeColors = ThemeColors(theme)

/** The colours of [theme], as the media viewer names them. */
fun colorScheme(theme: Theme): ThemeColors = themeColors(theme)
