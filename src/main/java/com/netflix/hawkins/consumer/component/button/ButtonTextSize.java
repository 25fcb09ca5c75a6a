/*
 * Holds a shared 12 sp button text size, kept as the packed long that a TextUnit is stored in.
 */
package com.netflix.hawkins.consumer.component.button;

import androidx.compose.ui.unit.TextUnitKt;

public final class ButtonTextSize {
    private static final long textSize = TextUnitKt.getSp(12);

    public static final long getTextSize() {
        return textSize;
    }
}
