/*
 * Checks whether the caller runs on the main looper's thread, and offers a shared Handler for
 * posting work to it. Each assert method throws IllegalStateException on the wrong thread and
 * otherwise returns true.
 */
package com.netflix.mediaclient.util;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        // A background thread without a looper gets null from myLooper, so it reads as not the
        // main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean assertMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        throw new IllegalStateException("Not on main thread when we should be there!");
    }

    public static boolean assertNotMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return true;
        }
        throw new IllegalStateException("On main thread when we should NOT be theres!");
    }
}
