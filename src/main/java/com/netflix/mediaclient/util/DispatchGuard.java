package com.netflix.mediaclient.util;

/**
 * Guards the SDK's event dispatch: events reach the game's handlers on the main thread only.
 */
public final class DispatchGuard {
    private DispatchGuard() {
    }

    public static void check() {
        MainThreadUtils.assertMainThread();
    }
}
