/*
 * Exposes two separate static composition locals of ColorMode, one for the theme and one for the
 * color mode; each reads ColorMode.Dark when no ancestor provides a value.
 */
package com.netflix.hawkins.consumer.tokens.locals;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.netflix.hawkins.consumer.tokens.ColorMode;
import com.netflix.hawkins.consumer.tokens.ColorMode;

public final class ThemeLocals {
    private static final ProvidableCompositionLocal<ColorMode> LocalTheme = CompositionLocalKt.staticCompositionLocalOf(ThemeLocals::defaultTheme);
    /**
     * Independent of LocalTheme: providing one does not set the other, so a subtree can see a
     * different value from each.
     */
    private static final ProvidableCompositionLocal<ColorMode> LocalColorMode = CompositionLocalKt.staticCompositionLocalOf(ThemeLocals::defaultColorMode);

    public static final ProvidableCompositionLocal<ColorMode> getLocalTheme() {
        return LocalTheme;
    }

    private static final ColorMode defaultTheme() {
        return ColorMode.Dark;
    }

    public static final ProvidableCompositionLocal<ColorMode> getLocalColorMode() {
        return LocalColorMode;
    }

    private static final ColorMode defaultColorMode() {
        return ColorMode.Dark;
    }
}
