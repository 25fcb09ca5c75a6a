/*
 * Supplies a Compose composition local that says whether buttons are enabled; it reads true where
 * no ancestor provides a value.
 */
package com.netflix.hawkins.consumer.component.button;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ButtonEnabled {
    /**
     * Reads of a static composition local are not tracked, so changing the provided value
     * recomposes the whole provided subtree.
     */
    private static final ProvidableCompositionLocal<Boolean> LocalButtonEnabled = CompositionLocalKt.staticCompositionLocalOf(ButtonEnabled::defaultEnabled);

    public static final ProvidableCompositionLocal<Boolean> getLocalButtonEnabled() {
        return LocalButtonEnabled;
    }

    private static final boolean defaultEnabled() {
        return true;
    }
}
