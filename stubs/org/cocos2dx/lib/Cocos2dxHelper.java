// Stand-in for the Cocos2d-x engine's org.cocos2dx.lib.Cocos2dxHelper (not served by any registry): the
// static helpers the shell calls (the activity as context, work for the GL thread, the display's DPI).
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class Cocos2dxHelper {
    private static Activity sActivity = null;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static Context getContext() {
        return sActivity;
    }

    /** Hands the runnable to the engine's GL thread, where the native game's callbacks run. */
    public static void runOnGLThread(Runnable runnable) {
        ((Cocos2dxActivity) sActivity).runOnGLThread(runnable);
    }

    /** The larger of the display's horizontal and vertical DPI, or -1 without an activity. */
    public static float getMaxDPIValue() {
        if (sActivity == null) {
            return -1;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        sActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return Math.max(metrics.xdpi, metrics.ydpi);
    }
}
