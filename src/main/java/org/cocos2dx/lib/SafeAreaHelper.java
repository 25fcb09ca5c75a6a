/*
 * Static queries about the display cutout and edge-to-edge behavior. hasCameraCutout reads cutout
 * insets from a WindowInsetsCompat that the caller supplies. hasCameraCutoutApi35Plus looks the
 * cutout up from the activity's window, trying window metrics first and the decor view's root
 * insets second.
 */
package org.cocos2dx.lib;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

final class SafeAreaHelper {

    /**
     * True on API level 35 (VANILLA_ICE_CREAM) and above, the same level that
     * hasCameraCutoutApi35Plus requires.
     */
    public static boolean isEdgeToEdgeEnforced() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }

    /**
     * Any positive side counts: cutout insets of left 0, top 80, right 0, bottom 0 give true, and
     * all zeros give false.
     */
    public static boolean hasCameraCutout(WindowInsetsCompat insets) {
        Insets displayCutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
        return displayCutoutInsets.left > 0 || displayCutoutInsets.top > 0 || displayCutoutInsets.right > 0 || displayCutoutInsets.bottom > 0;
    }

    /**
     * Check for camera cutout using WindowInsets (API 35+) and fallbacks.
     */
    public static boolean hasCameraCutoutApi35Plus(GameActivity activity) {
        // Returns false below API 35 without looking at the window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return false;
        }
        // Try WindowMetrics API (API 30+)
        try {
            // With API 35 already required, this check passes here. An empty bounding-rect list
            // means this source shows no cutout, so the next source is tried; any Throwable is
            // swallowed for the same reason.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                android.view.WindowManager windowManager = activity.getWindowManager();
                android.view.WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
                WindowInsets metricsWindowInsets = windowMetrics.getWindowInsets();
                if (metricsWindowInsets != null) {
                    DisplayCutout displayCutout = metricsWindowInsets.getDisplayCutout();
                    if (displayCutout != null && !displayCutout.getBoundingRects().isEmpty()) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            // Ignore
        }

        // Fallback to getRootWindowInsets()
        try {
            WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (rootWindowInsets != null) {
                DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                if (displayCutout != null && !displayCutout.getBoundingRects().isEmpty()) {
                    return true;
                }
                // Once root insets exist, their answer is final. The posted fallback below is
                // reached only when they are null or the lookup threw.
                return false;
            }
        } catch (Throwable e) {
            // Ignore
        }

        // Last fallback: Use post() to ensure UI thread
        final boolean[] result = new boolean[] { false };
        final Object lock = new Object();
        // Runs on the UI thread when the decor view processes the posted task; it re-reads the
        // root insets and stores the outcome in result[0] under lock.
        activity.getWindow().getDecorView().post(() -> {
            boolean hasCutout = false;
            WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (rootWindowInsets != null) {
                DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                hasCutout = (displayCutout != null && !displayCutout.getBoundingRects().isEmpty());
            }
            synchronized (lock) {
                result[0] = hasCutout;
                lock.notifyAll();
            }
        });

        // The posted check runs later, so this returns the initial value.
        return result[0];
    }

}
