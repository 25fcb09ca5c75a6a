/*
 * Exposes a static composition local that holds the current HawkinsTheme; composables read it
 * through getLocalHawkinsTheme and see HawkinsTheme.Base when no ancestor provides a value.
 */
package com.netflix.hawkins.consumer.tokens.locals;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.netflix.hawkins.consumer.tokens.HawkinsTheme;

public final class HawkinsThemeLocal {
    private static final ProvidableCompositionLocal<HawkinsTheme> LocalHawkinsTheme = CompositionLocalKt.staticCompositionLocalOf(HawkinsThemeLocal::defaultHawkinsTheme);

    public static final ProvidableCompositionLocal<HawkinsTheme> getLocalHawkinsTheme() {
        return LocalHawkinsTheme;
    }

    private static final HawkinsTheme defaultHawkinsTheme() {
        return HawkinsTheme.Base;
    }
}
