/*
 * Maps the Light or Dark app theme onto the matching token theme.
 */
package com.netflix.hawkins.consumer.component.theme

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenTheme

fun tokenThemeFor(theme: Theme): TokenTheme {
    // The when has no else, so a new Theme value won't compile until it is mapped here.
    return when (theme) {
        Theme.Light -> TokenTheme.Light
        Theme.Dark -> TokenTheme.Dark
    }
}
