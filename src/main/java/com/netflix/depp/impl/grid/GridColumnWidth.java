package com.netflix.depp.impl.grid;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

/**
 * Determines the width of a column in our game grid.
 * This breaks down to:
 * - portrait: More columns for larger screens
 * - landscape: The columns share half of the screen width
 */
public final class GridColumnWidth {

    /**
     * Determines column width in dp based on orientation and screen size.
     * The value is computed once and remembered.
     *
     * @return The calculated column width in dp
     */
    public static final float columnWidth(Composer $composer) {
        // The two end calls below close these groups in reverse order. An early return before them
        // would leave the composer's groups unbalanced.
        $composer.startReplaceGroup(-760910423);
        ComposerKt.sourceInformationMarkerStart($composer, 2023513938, "CC(<get-current>):CompositionLocal.kt#9igjgp");
        Configuration config = $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        ComposerKt.sourceInformationMarkerEnd($composer);

        $composer.startReplaceGroup(1849434622);
        Object remembered = $composer.rememberedValue();
        // Empty means nothing has been stored yet. The width is computed on first composition and
        // reused after that.
        if (remembered == Composer.Companion.getEmpty()) {
            // Example: portrait, normal size, 360 dp wide gives 360 / 3.5 ≈ 102.9 dp. In landscape
            // the width is halved by integer division first, so 801 dp becomes 400, and 400 / 3.5
            // ≈ 114.3 dp.
            remembered = Float.valueOf((2 == config.orientation ?
                    // In landscape only half of the screen width is used
                    (config.screenWidthDp / 2) : config.screenWidthDp)
                    / caluclate(config));
            $composer.updateRememberedValue(remembered);
        }
        float width = (Float) remembered;
        $composer.endReplaceGroup();
        $composer.endReplaceGroup();
        return width;
    }

    /**
     * Returns the divisor for the available width. Larger screens get larger divisors, values may
     * be fractional, and unknown sizes fall back to 3.
     */
    private static float caluclate(Configuration config) {
        // 0x0F is the screen-size mask, so this leaves one of the SCREENLAYOUT_SIZE values.
        int screen = (config.screenLayout & 0x0F);

        if (Configuration.ORIENTATION_LANDSCAPE == config.orientation) {
            switch (screen) {
                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                    return 3F;
                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    return 3.5F;
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    return 4F;
                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                    return 4.5F;
                case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
                default:    // default is 3.
                    return 3F;
            }
        } else {
            // Portrait
            switch (screen) {
                case Configuration.SCREENLAYOUT_SIZE_SMALL:
                    return 2.5F;
                case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                    return 3.5F;
                case Configuration.SCREENLAYOUT_SIZE_LARGE:
                    return 4.5F;
                case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                    return 5.5F;
                case Configuration.SCREENLAYOUT_SIZE_UNDEFINED:
                default:
                    return 3F;
            }
        }
    }
}
